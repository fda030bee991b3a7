/*
 * Connects the six view fields of a HomeOfferAdapter.HomeOfferViewHolder to child views of its
 * item layout, and later clears them. The constructor looks up each view by id under the given
 * root and writes it straight into the holder's fields. unbind drops those references and this
 * object's link to the holder, and it may run only once per instance.
 */
package com.talletor.offers.adapters;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class HomeOfferAdapter$HomeOfferViewHolder_ViewBinding implements Unbinder {
  private HomeOfferAdapter.HomeOfferViewHolder target;

  public HomeOfferAdapter$HomeOfferViewHolder_ViewBinding(HomeOfferAdapter.HomeOfferViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or if the view is not of the stated
    // class. The quoted field name appears in that error.
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.ivBrandLogo, "field 'ivBrandLogo'", CustomImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", CustomTextView.class);
    target.tvOfferTitle = Utils.findRequiredViewAsType(source, R.id.tvOfferTitle, "field 'tvOfferTitle'", CustomTextView.class);
    target.tvKnowMore = Utils.findRequiredViewAsType(source, R.id.tvKnowMore, "field 'tvKnowMore'", CustomTextView.class);
    target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tvBuyNow, "field 'tvBuyNow'", CustomTextView.class);
    target.tvOfferTag = Utils.findRequiredViewAsType(source, R.id.tvOfferTag, "field 'tvOfferTag'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOfferAdapter.HomeOfferViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of doing nothing.
    // Clearing target first keeps that guard true for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrandLogo = null;
    target.tvBrandName = null;
    target.tvOfferTitle = null;
    target.tvKnowMore = null;
    target.tvBuyNow = null;
    target.tvOfferTag = null;
  }
}
