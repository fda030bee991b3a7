/*
 * Binds MerchandiseActivity's views and click handlers for ButterKnife. The constructor finds each
 * view by id in the source view, assigns it to the matching activity field, and attaches click
 * listeners for back, cart and search; unbind reverses all of this. Each lookup is required, so a
 * missing id or a wrong view type makes the constructor throw with the quoted field description.
 */
package com.talletor.merchandise.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class MerchandiseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which marks this binding as released.
   */
  private MerchandiseActivity target;

  /**
   * Views with click listeners are kept here so unbind can detach those listeners.
   */
  private View ivBackView;

  private View ivMyCartView;

  private View ivSearchView;

  public MerchandiseActivity_ViewBinding(MerchandiseActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MerchandiseActivity_ViewBinding(final MerchandiseActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // A view that gets both a field and a click handler is found once as a plain View, cast for
    // the field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'clickBackArrow'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to clickBackArrow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBackArrow();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMyCart, "field 'ivMyCart' and method 'gotoCart'");
    target.ivMyCart = Utils.castView(view, R.id.ivMyCart, "field 'ivMyCart'", ImageView.class);
    ivMyCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoCart();
      }
    });
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", SearchView.class);
    target.ivMic = Utils.findRequiredViewAsType(source, R.id.ivMic, "field 'ivMic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'showSearchFragment'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSearchFragment();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tvCartCount, "field 'tvCartCount'", TextView.class);
    target.linLaySearch = Utils.findRequiredViewAsType(source, R.id.linLaySearch, "field 'linLaySearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MerchandiseActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ivBack = null;
    target.ivMyCart = null;
    target.searchBox = null;
    target.ivMic = null;
    target.ivSearch = null;
    target.tvToolbarTitle = null;
    target.tvCartCount = null;
    target.linLaySearch = null;

    // Removing the anonymous listeners, each of which captured target, leaves these views with no
    // reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMyCartView.setOnClickListener(null);
    ivMyCartView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
