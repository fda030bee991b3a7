/*
 * Connects the six view fields of an OffersListAdapter.OfferListViewHolder to views in its item
 * layout and clears them on unbind. The ids and types are the same ones HomeOfferAdapter's holder
 * uses, because both adapters inflate item_offers_list.
 */
package com.talletor.offers.adapters;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class OffersListAdapter$OfferListViewHolder_ViewBinding implements Unbinder {
  private OffersListAdapter.OfferListViewHolder target;

  public OffersListAdapter$OfferListViewHolder_ViewBinding(OffersListAdapter.OfferListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different class. The
    // quoted name labels the field in that error.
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
    OffersListAdapter.OfferListViewHolder target = this.target;
    // unbind may run only once. target is nulled before the fields, so a repeat call hits this
    // check and throws.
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
