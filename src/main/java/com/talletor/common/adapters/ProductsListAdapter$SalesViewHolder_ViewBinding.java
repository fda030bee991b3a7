/*
 * Connects the view fields of a product list row holder to the matching views of its layout, and
 * clears them again later. The constructor looks up each view by id in the row's root view and
 * stores it in the holder. unbind reverses that once.
 */
package com.talletor.common.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class ProductsListAdapter$SalesViewHolder_ViewBinding implements Unbinder {
    private ProductsListAdapter.SalesViewHolder target;

    /**
     * Each lookup is required and typed. A missing id, or a view of another class, makes the
     * constructor fail, so the layout must contain all seven ids with these view types.
     */
    public ProductsListAdapter$SalesViewHolder_ViewBinding(ProductsListAdapter.SalesViewHolder target, View source) {
        this.target = target;

        target.cvProductItem = Utils.findRequiredViewAsType(source, R.id.cvProductItem, "field 'cvProductItem'", CardView.class);
        target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.ivProductImg, "field 'ivProductImg'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
        target.tvProductPoint = Utils.findRequiredViewAsType(source, R.id.tvProductPoint, "field 'tvProductPoint'", TextView.class);
        target.tvProductDiscount = Utils.findRequiredViewAsType(source, R.id.tvProductDiscount, "field 'tvProductDiscount'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductsListAdapter.SalesViewHolder target = this.target;
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of nulling an already released holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvProductItem = null;
        target.ivProductImg = null;
        target.tvProductName = null;
        target.tvProductPrice = null;
        target.tvProductPoint = null;
        target.tvProductDiscount = null;
        target.tvOriginalPrice = null;
    }
}
