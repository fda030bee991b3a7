/*
 * Looks up the five views of a partner row by resource id in the inflated row and stores them in
 * the holder's fields, then clears them on unbind. Each lookup throws with a message naming the
 * field when the id is absent or the view has another type, so the row layout must contain all
 * five ids. A binding can be unbound at most once.
 */
package com.talletor.partners.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class UnionPartnersAdapter$PartnerViewHolder_ViewBinding implements Unbinder {
  private UnionPartnersAdapter.PartnerViewHolder target;

  public UnionPartnersAdapter$PartnerViewHolder_ViewBinding(UnionPartnersAdapter.PartnerViewHolder target, View source) {
    this.target = target;

    target.tvPointsTitle = Utils.findRequiredViewAsType(source, R.id.tvPointsTitle, "field 'tvPointsTitle'", CustomTextView.class);
    target.tvPartnerDescription = Utils.findRequiredViewAsType(source, R.id.tvPartnerDescription, "field 'tvPartnerDescription'", CustomTextView.class);
    target.ivPartnerLogo = Utils.findRequiredViewAsType(source, R.id.ivPartnerLogo, "field 'ivPartnerLogo'", CustomImageView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", CustomTextView.class);
    target.llPartnerItem = Utils.findRequiredViewAsType(source, R.id.llPartnerItem, "field 'llPartnerItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnionPartnersAdapter.PartnerViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call nulls
    // this.target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPointsTitle = null;
    target.tvPartnerDescription = null;
    target.ivPartnerLogo = null;
    target.tvPoints = null;
    target.llPartnerItem = null;
  }
}
