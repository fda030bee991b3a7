/*
 * Connects HotelActivity's annotated fields and click handler to its views. The constructors look
 * each id up under a root view and fail if a view is missing or of the wrong type, then wire the
 * back icon to onClickBackButton through a listener that ignores rapid repeat clicks. unbind
 * reverses this once, clearing the fields and the listener.
 */
package com.talletor.hotel.activity;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class HotelActivity_ViewBinding implements Unbinder {
  private HotelActivity target;

  private View ivBackView;

  public HotelActivity_ViewBinding(HotelActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HotelActivity_ViewBinding(final HotelActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mHotelToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    target.tvToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarSubTitle, "field 'tvToolbarSubTitle'", CustomTextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    // The message names the handler, so a missing ivBack view fails with an error that points at
    // onClickBackButton.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBackButton(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HotelActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;
    target.tvToolbarSubTitle = null;
    target.searchView = null;

    // ivBackView is kept as a field only so its listener can be removed here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
