/*
 * Connects the two text fields of an OfferSearchAdapter.SearchHolder to views in its row and
 * clears them on unbind. unbind may run only once per instance.
 */
package com.talletor.offers.adapters;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class OfferSearchAdapter$SearchHolder_ViewBinding implements Unbinder {
  private OfferSearchAdapter.SearchHolder target;

  public OfferSearchAdapter$SearchHolder_ViewBinding(OfferSearchAdapter.SearchHolder target, View source) {
    this.target = target;

    // The txtSearch field is filled from the tvDescription id, not from an id matching its name. A
    // missing view or a wrong type throws.
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'txtSearch'", CustomTextView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferSearchAdapter.SearchHolder target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSearch = null;
    target.tvBrandName = null;
  }
}
