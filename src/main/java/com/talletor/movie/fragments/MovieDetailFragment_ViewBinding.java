/*
 * Connects MovieDetailFragment's annotated fields to views in its layout and routes clicks on the
 * book button and the play button to bookTicket and playYoutube. Each lookup fails when the id is
 * missing or the view has the wrong type, so layout changes must keep these ids. The two clickable
 * views are also kept here so unbind can detach their listeners after clearing the fragment's
 * fields.
 */
package com.talletor.movie.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class MovieDetailFragment_ViewBinding implements Unbinder {
  private MovieDetailFragment target;

  /**
   * Held only so unbind can remove the click listener, since the fragment's own field is nulled
   * first.
   */
  private View btnBookView;

  private View ivPlayBtnView;

  public MovieDetailFragment_ViewBinding(final MovieDetailFragment target, View source) {
    this.target = target;

    target.tvCastData = Utils.findRequiredViewAsType(source, R.id.tvCastData, "field 'tvCastData'", TextView.class);
    target.tvDirectorData = Utils.findRequiredViewAsType(source, R.id.tvDirectorData, "field 'tvDirectorData'", TextView.class);
    target.tvLanguageData = Utils.findRequiredViewAsType(source, R.id.tvLanguageData, "field 'tvLanguageData'", TextView.class);
    target.tvMusicData = Utils.findRequiredViewAsType(source, R.id.tvMusicData, "field 'tvMusicData'", TextView.class);
    target.tvDurationData = Utils.findRequiredViewAsType(source, R.id.tvDurationData, "field 'tvDurationData'", TextView.class);
    target.tvCensorData = Utils.findRequiredViewAsType(source, R.id.tvCensorData, "field 'tvCensorData'", TextView.class);
    target.tvDescriptionData = Utils.findRequiredViewAsType(source, R.id.tvDescriptionData, "field 'tvDescriptionData'", TextView.class);
    View view;
    // The message names both the field and the method because this one view serves both; castView
    // then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btnBook, "field 'btnBook' and method 'bookTicket'");
    target.btnBook = Utils.castView(view, R.id.btnBook, "field 'btnBook'", Button.class);
    btnBookView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession, so a double
    // tap calls bookTicket once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookTicket();
      }
    });
    target.ivMoviePic = Utils.findRequiredViewAsType(source, R.id.ivMoviePic, "field 'ivMoviePic'", CustomImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPlayBtn, "field 'ivPlayBtn' and method 'playYoutube'");
    target.ivPlayBtn = Utils.castView(view, R.id.ivPlayBtn, "field 'ivPlayBtn'", CustomImageView.class);
    ivPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playYoutube();
      }
    });
    target.llDescription = Utils.findRequiredViewAsType(source, R.id.llDescription, "field 'llDescription'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MovieDetailFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCastData = null;
    target.tvDirectorData = null;
    target.tvLanguageData = null;
    target.tvMusicData = null;
    target.tvDurationData = null;
    target.tvCensorData = null;
    target.tvDescriptionData = null;
    target.btnBook = null;
    target.ivMoviePic = null;
    target.ivPlayBtn = null;
    target.llDescription = null;

    // Removing the listeners stops the views from calling into the fragment after it has been
    // released.
    btnBookView.setOnClickListener(null);
    btnBookView = null;
    ivPlayBtnView.setOnClickListener(null);
    ivPlayBtnView = null;
  }
}
