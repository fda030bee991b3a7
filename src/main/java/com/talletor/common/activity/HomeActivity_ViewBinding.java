/*
 * Connects HomeActivity's toolbar, search, back, cart and points views from a view tree to its
 * fields, wires three click handlers, and undoes all of it in unbind. The constructor looks up
 * each id under the source view, casts the view to the field's type and stores it on the target.
 * The three clickable views are also kept here so that unbind can detach their listeners.
 * Construction must come before unbind, and unbind may run only once per instance.
 */
package com.talletor.common.activity;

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

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private HomeActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners after the activity's
   * own fields have been cleared.
   */
  private View viewSearch;

  private View viewBack;

  private View viewMyCart;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'toolbar'", Toolbar.class);
    // Found as a plain View first because the same view serves both the field and the click
    // listener; a missing id makes the lookup throw, with the field and method named in the
    // message.
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'showSearchBox'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one burst of taps
    // calls showSearchBox once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearchBox();
      }
    });
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.ivBankLogo, "field 'ivBankLogo'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ivMic = Utils.findRequiredViewAsType(source, R.id.ivMic, "field 'ivMic'", ImageView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", SearchView.class);
    target.linLaySearch = Utils.findRequiredViewAsType(source, R.id.linLaySearch, "field 'linLaySearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'clickBackArrow'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackArrow();
      }
    });
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tvCartCount, "field 'tvCartCount'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMyCart, "field 'ivMyCart' and method 'gotoCart'");
    target.ivMyCart = Utils.castView(view, R.id.ivMyCart, "field 'ivMyCart'", ImageView.class);
    viewMyCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCart();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call finds target already null and fails instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivSearch = null;
    target.ivBankLogo = null;
    target.tvToolbarTitle = null;
    target.ivMic = null;
    target.searchBox = null;
    target.linLaySearch = null;
    target.ivBack = null;
    target.tvCartCount = null;
    target.tvPoints = null;
    target.ivMyCart = null;

    // Listeners are removed through the kept views, because the activity's ivSearch and the other
    // fields are already null at this point.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMyCart.setOnClickListener(null);
    viewMyCart = null;
  }
}
