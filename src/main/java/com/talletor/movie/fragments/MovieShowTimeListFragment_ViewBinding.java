/*
 * Binds the views of a fragment's layout into the fragment's fields and wires the venue search box
 * and five buttons to the fragment's handler methods. The constructor looks up every view by id in
 * the source view; ButterKnife's required-view lookups fail with the quoted field or method
 * description when a view is missing. unbind undoes all of this and must run after the constructor
 * and only once, because it clears the fields and detaches each listener that the constructor
 * attached.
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

public class MovieShowTimeListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null on unbind, so a null value means the bindings are
   * already cleared.
   */
  private MovieShowTimeListFragment target;

  /**
   * The search box and its watcher are kept so that unbind can remove exactly the watcher instance
   * that was added.
   */
  private View searchView;

  private TextWatcher searchViewTextWatcher;

  /**
   * The click-only views have no field in the fragment, so these references are the only way for
   * unbind to reach them.
   */
  private View minusButton;

  private View plusButton;

  private View proceedButton;

  private View retryButton;

  private View cancelButton;

  public MovieShowTimeListFragment_ViewBinding(final MovieShowTimeListFragment target, View source) {
    this.target = target;

    View view;
    target.rvDates = Utils.findRequiredViewAsType(source, R.id.rvDates, "field 'rvDates'", RecyclerView.class);
    // One lookup serves both purposes: the same view is cast into the fragment's field and
    // receives the text watcher.
    view = Utils.findRequiredView(source, R.id.etSearchVenue, "field 'etSearchVenue' and method 'onSearchVenue'");
    target.etSearchVenue = Utils.castView(view, R.id.etSearchVenue, "field 'etSearchVenue'", EditText.class);
    searchView = view;
    // Only afterTextChanged acts, so the fragment gets the whole current text once per edit rather
    // than the individual changed ranges.
    searchViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onSearchVenue(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchViewTextWatcher);
    target.rvVenues = Utils.findRequiredViewAsType(source, R.id.rvVenues, "field 'rvVenues'", RecyclerView.class);
    target.llTicketType = Utils.findRequiredViewAsType(source, R.id.llTicketType, "field 'llTicketType'", LinearLayout.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tvShowTime, "field 'tvShowTime'", CustomTextView.class);
    target.tvTicketCount = Utils.findRequiredViewAsType(source, R.id.tvTicketCount, "field 'tvTicketCount'", CustomTextView.class);
    target.rvTicketType = Utils.findRequiredViewAsType(source, R.id.rvTicketType, "field 'rvTicketType'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.layoutEmptyView = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'layoutEmptyView'");
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", CustomTextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    // The view stays a local reference only, and its click is forwarded to the fragment.
    view = Utils.findRequiredView(source, R.id.tvMinus, "method 'onClickMinus'");
    minusButton = view;
    // ButterKnife's debouncing listener ignores a rapid repeated click, so a double tap does not
    // call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPlus, "method 'onClickPlus'");
    plusButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onClickProceed'");
    proceedButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickProceed();
      }
    });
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
    MovieShowTimeListFragment target = this.target;
    // Reading target into a local and nulling the field first makes any later call throw here
    // instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields leaves it no references to the unbound views.
    target.rvDates = null;
    target.etSearchVenue = null;
    target.rvVenues = null;
    target.llTicketType = null;
    target.tvShowTime = null;
    target.tvTicketCount = null;
    target.rvTicketType = null;
    target.shimmerLayout = null;
    target.layoutEmptyView = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;
    target.ivErrorPic = null;

    ((TextView) searchView).removeTextChangedListener(searchViewTextWatcher);
    searchViewTextWatcher = null;
    searchView = null;
    // Clearing each click listener drops the anonymous listener, which captured the fragment
    // through target.
    minusButton.setOnClickListener(null);
    minusButton = null;
    plusButton.setOnClickListener(null);
    plusButton = null;
    proceedButton.setOnClickListener(null);
    proceedButton = null;
    retryButton.setOnClickListener(null);
    retryButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
