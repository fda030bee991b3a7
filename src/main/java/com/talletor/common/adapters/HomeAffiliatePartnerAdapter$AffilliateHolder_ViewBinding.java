/*
 * Binds the single partner image view of an AffilliateHolder by id and clears it on unbind.
 */
package com.talletor.common.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class HomeAffiliatePartnerAdapter$AffilliateHolder_ViewBinding implements Unbinder {
  private HomeAffiliatePartnerAdapter.AffilliateHolder target;

  public HomeAffiliatePartnerAdapter$AffilliateHolder_ViewBinding(
      HomeAffiliatePartnerAdapter.AffilliateHolder target, View source) {
    this.target = target;

    // Throws if ivAffilliatePartners is absent from the row or is not a CustomImageView.
    target.ivAffilliatePartners = Utils.findRequiredViewAsType(source, R.id.ivAffilliatePartners, "field 'ivAffilliatePartners'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    HomeAffiliatePartnerAdapter.AffilliateHolder target = this.target;
    // Calling unbind a second time throws here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAffilliatePartners = null;
  }
}
