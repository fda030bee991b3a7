/*
 * Binds the deals image view of a DealsHolder by id and clears it on unbind.
 */
package com.talletor.common.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class HomePageDealsAdapter$DealsHolder_ViewBinding implements Unbinder {
  private HomePageDealsAdapter.DealsHolder target;

  public HomePageDealsAdapter$DealsHolder_ViewBinding(HomePageDealsAdapter.DealsHolder target,
      View source) {
    this.target = target;

    // Throws if ivDeals is missing or is not a CustomImageView. The holder assigns rootView
    // itself, so it is not set here.
    target.ivDeals = Utils.findRequiredViewAsType(source, R.id.ivDeals, "field 'ivDeals'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    HomePageDealsAdapter.DealsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat unbind fails at the check above.
    this.target = null;

    target.ivDeals = null;
  }
}
