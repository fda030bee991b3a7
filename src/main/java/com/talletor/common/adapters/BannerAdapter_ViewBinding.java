/*
 * Binds the shimmer layout and banner image of one inflated page onto BannerAdapter's fields, and
 * nulls them in unbind. It has only the two-argument constructor, because the source is a page
 * view passed in by instantiateItem, not a window.
 */
package com.talletor.common.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class BannerAdapter_ViewBinding implements Unbinder {
  private BannerAdapter target;

  public BannerAdapter_ViewBinding(BannerAdapter target, View source) {
    this.target = target;

    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    BannerAdapter target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shimmerFrameLayout = null;
    target.ivBanner = null;
  }
}
