/*
 * Fills the six view fields of a HomeDealsListAdapter row holder from its item view and clears
 * them again on unbind. The holder's constructor runs this binding, so every field is set before
 * onBindViewHolder reads it. rootView is not touched here and is assigned by the constructor
 * itself.
 */
package com.talletor.offers.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class HomeDealsListAdapter$HomeOfferViewHolder_ViewBinding implements Unbinder {
  private HomeDealsListAdapter.HomeOfferViewHolder target;

  public HomeDealsListAdapter$HomeOfferViewHolder_ViewBinding(
      HomeDealsListAdapter.HomeOfferViewHolder target, View source) {
    this.target = target;

    // Every view is required; a row layout lacking one of these ids, or holding it as another view
    // type, throws while the holder is being created.
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.ivBrandLogo, "field 'ivBrandLogo'", CustomImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", CustomTextView.class);
    target.tvOfferTitle = Utils.findRequiredViewAsType(source, R.id.tvOfferTitle, "field 'tvOfferTitle'", CustomTextView.class);
    target.tvKnowMore = Utils.findRequiredViewAsType(source, R.id.tvKnowMore, "field 'tvKnowMore'", CustomTextView.class);
    target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tvBuyNow, "field 'tvBuyNow'", CustomTextView.class);
    target.tvOfferTag = Utils.findRequiredViewAsType(source, R.id.tvOfferTag, "field 'tvOfferTag'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    HomeDealsListAdapter.HomeOfferViewHolder target = this.target;
    // target is nulled first, so a repeated unbind throws an IllegalStateException instead of
    // clearing fields twice.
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
