/*
 * Connects MovieHomeFragment's annotated fields and handlers to the inflated layout. The
 * constructor looks up each required view and fails with a message naming the field or method if
 * an id is missing or has the wrong type. It then assigns the fragment's fields, adds a text
 * watcher to the search box, and sets debounced click listeners on the retry and cancel buttons.
 * It keeps those views so unbind can detach the listeners and null the fragment's fields; unbind
 * may run only once.
 */
package com.talletor.movie.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class MovieHomeFragment_ViewBinding implements Unbinder {
  private MovieHomeFragment target;

  /**
   * Kept together with the watcher because removeTextChangedListener needs the same view and
   * listener instance that were registered.
   */
  private View searchView;

  private TextWatcher searchViewTextWatcher;

  private View retryButton;

  private View cancelButton;

  public MovieHomeFragment_ViewBinding(final MovieHomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewRegion = Utils.findRequiredViewAsType(source, R.id.recyclerViewRegion, "field 'recyclerViewRegion'", RecyclerView.class);
    // Looked up once and used both for the field and for the text watcher, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.etSearchView, "field 'etSearchView' and method 'onSearchRegion'");
    target.etSearchView = Utils.castView(view, R.id.etSearchView, "field 'etSearchView'", EditText.class);
    searchView = view;
    searchViewTextWatcher = new TextWatcher() {
      // Only onTextChanged forwards to the fragment; the other two callbacks do nothing. The
      // CharSequence is cast to Editable, which an EditText supplies.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onSearchRegion(Utils.castParam(s, "onTextChanged", 0, "onSearchRegion", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchViewTextWatcher);
    target.shimmerMovieRegionList = Utils.findRequiredViewAsType(source, R.id.shimmerMovieRegionList, "field 'shimmerMovieRegionList'", ShimmerFrameLayout.class);
    target.tvRegionTitle = Utils.findRequiredViewAsType(source, R.id.tvRegionTitle, "field 'tvRegionTitle'", CustomTextView.class);
    target.layoutEmptyView = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'layoutEmptyView'");
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", CustomTextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    retryButton = view;
    // The debouncing listener ignores clicks that arrive right after another one, so a quick
    // double tap on retry does not start two loads.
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
    MovieHomeFragment target = this.target;
    // A second call throws instead of clearing again; target is set to null first to mark the
    // bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRegion = null;
    target.etSearchView = null;
    target.shimmerMovieRegionList = null;
    target.tvRegionTitle = null;
    target.layoutEmptyView = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;
    target.ivErrorPic = null;

    ((TextView) searchView).removeTextChangedListener(searchViewTextWatcher);
    searchViewTextWatcher = null;
    searchView = null;
    // Removes the listeners before dropping the references, so the buttons no longer hold the
    // fragment through their click handlers.
    retryButton.setOnClickListener(null);
    retryButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
