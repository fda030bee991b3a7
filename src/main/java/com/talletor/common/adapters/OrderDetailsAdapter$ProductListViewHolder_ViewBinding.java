/*
 * Connects an order row holder's image, name, price, points, quantity, track and activate views to
 * views in its layout, and clears them again. The constructor looks up each of the seven views by
 * id and assigns it to the holder. unbind nulls every field and drops the holder, so a binding can
 * be cleared only once.
 */
package com.talletor.common.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class OrderDetailsAdapter$ProductListViewHolder_ViewBinding implements Unbinder {
    private OrderDetailsAdapter.ProductListViewHolder target;

    public OrderDetailsAdapter$ProductListViewHolder_ViewBinding(OrderDetailsAdapter.ProductListViewHolder target,
                                                                 View source) {
        this.target = target;

        // Each lookup checks both that the id exists and that the view has the given type; the
        // quoted field name is used in the failure message.
        target.ivItemPic = Utils.findRequiredViewAsType(source, R.id.ivItemPic, "field 'ivItemPic'", CustomImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", CustomTextView.class);
        target.tvItemAmt = Utils.findRequiredViewAsType(source, R.id.tvItemAmt, "field 'tvItemAmt'", CustomTextView.class);
        target.tvItemPoint = Utils.findRequiredViewAsType(source, R.id.tvItemPoint, "field 'tvItemPoint'", CustomTextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", CustomTextView.class);
        target.tvTrackOrder = Utils.findRequiredViewAsType(source, R.id.tvTrackOrder, "field 'tvTrackOrder'", CustomTextView.class);
        target.tvActivate = Utils.findRequiredViewAsType(source, R.id.tvActivate, "field 'tvActivate'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailsAdapter.ProductListViewHolder target = this.target;
        // Clearing the target before the fields means a second call fails fast instead of nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItemPic = null;
        target.tvProductName = null;
        target.tvItemAmt = null;
        target.tvItemPoint = null;
        target.tvQuantity = null;
        target.tvTrackOrder = null;
        target.tvActivate = null;
    }
}
