/*
 * Connects MovieSummaryFragment's annotated fields to the views of its inflated layout and routes
 * btnProceed taps to gotoPayment. The constructor does every lookup and the click wiring in one
 * pass on the UI thread. unbind reverses it by nulling each field and removing the click listener,
 * and it may be called only once per binding.
 */
package com.talletor.movie.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;

public class MovieSummaryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind nulls this field to mark the binding as cleared.
   */
  private MovieSummaryFragment target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View btnProceedView;

  @UiThread
  public MovieSummaryFragment_ViewBinding(final MovieSummaryFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type.
    target.rlSummary = Utils.findRequiredViewAsType(source, R.id.rlSummary, "field 'rlSummary'", ViewGroup.class);
    target.ivMoviePic = Utils.findRequiredViewAsType(source, R.id.ivMoviePic, "field 'ivMoviePic'", CustomImageView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tvMovieName, "field 'tvMovieName'", TextView.class);
    target.tvTheaterName = Utils.findRequiredViewAsType(source, R.id.tvTheaterName, "field 'tvTheaterName'", TextView.class);
    target.tvMovieTime = Utils.findRequiredViewAsType(source, R.id.tvMovieTime, "field 'tvMovieTime'", TextView.class);
    target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tvSeats, "field 'tvSeats'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    // The button is looked up untyped first, so the same view can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.btnProceed, "field 'btnProceed' and method 'gotoPayment'");
    target.btnProceed = Utils.castView(view, R.id.btnProceed, "field 'btnProceed'", CustomButton.class);
    btnProceedView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // does not start payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPayment();
      }
    });
    target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieSummaryFragment target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSummary = null;
    target.ivMoviePic = null;
    target.tvMovieName = null;
    target.tvTheaterName = null;
    target.tvMovieTime = null;
    target.tvSeats = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvPrice = null;
    target.tvPoint = null;
    target.btnProceed = null;
    target.cbTnC = null;
    target.tvTnC = null;

    // Removing the listener drops its reference to the fragment, which it holds through the
    // captured target.
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
  }
}
