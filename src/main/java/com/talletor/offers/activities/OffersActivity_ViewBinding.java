/*
 * Assigns the views of OffersActivity's layout to the activity's fields and connects the back
 * icon's click to onClickBackButton. unbind reverses all of it and can run only once.
 */
package com.talletor.offers.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.appbar.AppBarLayout;

public class OffersActivity_ViewBinding implements Unbinder {
  private OffersActivity target;

  private View view2131362277;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run, as
   * it does before ButterKnife.bind in onCreate.
   */
  public OffersActivity_ViewBinding(OffersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OffersActivity_ViewBinding(final OffersActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view, or one of another type, fails the bind with an
    // exception naming the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", SearchView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
    view2131362277 = view;
    // Taps in quick succession are collapsed into a single call to onClickBackButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OffersActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;
    target.ivSearch = null;
    target.searchBox = null;
    target.mAppBarLayout = null;

    // Removing the listener stops the back icon from keeping a reference to the activity, and the
    // stored view is then dropped as well.
    view2131362277.setOnClickListener(null);
    view2131362277 = null;
  }
}
