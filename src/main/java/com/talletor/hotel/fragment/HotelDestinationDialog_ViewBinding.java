/*
 * Connects HotelDestinationDialog to its layout: assigns twelve view fields and sends clicks on
 * four views and text changes in the search box to the dialog's methods. The views with listeners
 * and the text watcher are kept here so unbind() can detach them; ivBack, btnRetry and btnCancel
 * are held only here, as the dialog has no fields for them. unbind() clears fields and listeners
 * and throws IllegalStateException if called a second time.
 */
package com.talletor.hotel.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class HotelDestinationDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which the guard there relies on.
   */
  private HotelDestinationDialog target;

  // Views and watcher kept so their listeners can be cleared in unbind()
  private View ivCloseView;

  private View editTextSearchView;

  /**
   * Kept because removing a text watcher needs the exact instance that was added.
   */
  private TextWatcher editTextSearchTextWatcher;

  private View ivBackView;

  private View btnRetryView;

  private View btnCancelView;

  /**
   * Every lookup under source throws, with the quoted text in the message, if its id is missing or
   * of another type, stopping binding partway.
   */
  public HotelDestinationDialog_ViewBinding(final HotelDestinationDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerViewHotelLocation = Utils.findRequiredViewAsType(source, R.id.recyclerViewHotelDestinations, "field 'recyclerViewHotelLocation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClickClose'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", CustomImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextSearch, "field 'editTextSearch' and method 'onTextChange'");
    target.editTextSearch = Utils.castView(view, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
    editTextSearchView = view;
    // Only onTextChanged forwards; castParam hands the dialog the CharSequence as an Editable and
    // throws naming onTextChange if it is not one. The watcher fires on every edit, including
    // setText calls made by the dialog itself.
    editTextSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChange(Utils.castParam(s, "onTextChanged", 0, "onTextChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextSearchTextWatcher);
    target.shimmerHotelDestinationList = Utils.findRequiredViewAsType(source, R.id.shimmerHotelDestinationList, "field 'shimmerHotelDestinationList'", ShimmerFrameLayout.class);
    target.searchBarLayout = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBarLayout'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.layoutEmptyView = Utils.findRequiredViewAsType(source, R.id.layoutEmptyView, "field 'layoutEmptyView'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", CustomTextView.class);
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    // Bound for its click only, but still required: a layout without ivBack fails here.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the target usable for the clears below after the field is set to null,
    // so a repeat call hits the guard.
    HotelDestinationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHotelLocation = null;
    target.ivClose = null;
    target.editTextSearch = null;
    target.shimmerHotelDestinationList = null;
    target.searchBarLayout = null;
    target.tvToolbarTitle = null;
    target.mToolbar = null;
    target.titleLayout = null;
    target.layoutEmptyView = null;
    target.tvErrorMsg = null;
    target.ivErrorPic = null;
    target.llBtnLayout = null;

    // The click listeners and watcher capture the dialog from the constructor parameter, so each
    // is detached before its view is released; otherwise the views could still call into the
    // dialog after its fields were cleared.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ((TextView) editTextSearchView).removeTextChangedListener(editTextSearchTextWatcher);
    // The watcher reference is dropped only after removeTextChangedListener above has used it.
    editTextSearchTextWatcher = null;
    editTextSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
