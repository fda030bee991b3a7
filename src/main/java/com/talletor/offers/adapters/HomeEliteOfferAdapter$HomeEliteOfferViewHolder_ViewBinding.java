/*
 * Looks up the six views of an elite offer row and stores them in the HomeEliteOfferViewHolder
 * fields; unbind nulls them again and can run only once. The holder's constructor runs this
 * binding before attaching the row click listener, so the fields are ready by the time
 * onBindViewHolder uses them.
 */
package com.talletor.offers.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class HomeEliteOfferAdapter$HomeEliteOfferViewHolder_ViewBinding implements Unbinder {
  private HomeEliteOfferAdapter.HomeEliteOfferViewHolder target;

  public HomeEliteOfferAdapter$HomeEliteOfferViewHolder_ViewBinding(
      HomeEliteOfferAdapter.HomeEliteOfferViewHolder target, View source) {
    this.target = target;

    // Each id must exist in the row layout with the stated view type, or creating the holder
    // throws.
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.ivBrandLogo, "field 'ivBrandLogo'", CustomImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", CustomTextView.class);
    target.tvOfferTitle = Utils.findRequiredViewAsType(source, R.id.tvOfferTitle, "field 'tvOfferTitle'", CustomTextView.class);
    target.tvKnowMore = Utils.findRequiredViewAsType(source, R.id.tvKnowMore, "field 'tvKnowMore'", CustomTextView.class);
    target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tvBuyNow, "field 'tvBuyNow'", CustomTextView.class);
    target.tvOfferTag = Utils.findRequiredViewAsType(source, R.id.tvOfferTag, "field 'tvOfferTag'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    HomeEliteOfferAdapter.HomeEliteOfferViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind throws an IllegalStateException.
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
