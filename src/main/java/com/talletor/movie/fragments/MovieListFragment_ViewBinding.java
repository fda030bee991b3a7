/*
 * Connects MovieListFragment's annotated fields and its retry and cancel handlers to the inflated
 * layout. The constructor fails with a message naming the field or method when a required id is
 * missing or has the wrong type, then sets debounced click listeners. unbind clears those
 * listeners and the fragment's view fields, and throws if called a second time.
 */
package com.talletor.movie.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class MovieListFragment_ViewBinding implements Unbinder {
  private MovieListFragment target;

  /**
   * Held so unbind can detach the click listener, since the fragment keeps no field for either
   * button.
   */
  private View retryButton;

  private View cancelButton;

  public MovieListFragment_ViewBinding(final MovieListFragment target, View source) {
    this.target = target;

    View view;
    target.rvMovieList = Utils.findRequiredViewAsType(source, R.id.rvMovieList, "field 'rvMovieList'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    // Looked up as a plain View because the fragment only toggles its visibility.
    target.layoutEmptyView = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'layoutEmptyView'");
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", CustomTextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    retryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    MovieListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so the guard above catches any repeat call.
    this.target = null;

    target.rvMovieList = null;
    target.shimmerLayout = null;
    target.layoutEmptyView = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;
    target.ivErrorPic = null;

    // Removing the listeners drops the anonymous classes that capture target, so the buttons stop
    // referring to the fragment.
    retryButton.setOnClickListener(null);
    retryButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
