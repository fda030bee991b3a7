/*
 * Connects GiftCardActivity's toolbar, title, search icon and search box to the views with
 * matching ids. It also sends clicks on the search icon and the back arrow to showSearchFragment
 * and clickBackArrow. Each lookup is required, so a missing id or a view of the wrong type throws
 * during binding.
 */
package com.talletor.egiftcard.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class GiftCardActivity_ViewBinding implements Unbinder {
  private GiftCardActivity target;

  private View searchIconView;

  private View backArrowView;

  public GiftCardActivity_ViewBinding(GiftCardActivity target) {
    // With no root given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GiftCardActivity_ViewBinding(final GiftCardActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'showSearchFragment'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    searchIconView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearchFragment();
      }
    });
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBackArrow'");
    // The back arrow has no field on the activity. It is kept here only so unbind can remove its
    // listener.
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackArrow();
      }
    });
  }

  @Override
  public void unbind() {
    GiftCardActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;
    target.ivSearch = null;
    target.searchBox = null;

    // Removing the listeners stops the click lambdas from keeping the activity reachable.
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
