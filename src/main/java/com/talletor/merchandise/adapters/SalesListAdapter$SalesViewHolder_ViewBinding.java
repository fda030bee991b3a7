/*
 * Connects the view fields of a SalesListAdapter.SalesViewHolder to the child views of its item
 * layout, and disconnects them again. The constructor looks up each id inside the source view and
 * stores the result in the holder. unbind sets the same fields back to null and may run only once
 * for each binding object.
 */
package com.talletor.merchandise.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class SalesListAdapter$SalesViewHolder_ViewBinding implements Unbinder {
  private SalesListAdapter.SalesViewHolder target;

  @UiThread
  public SalesListAdapter$SalesViewHolder_ViewBinding(SalesListAdapter.SalesViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is missing or
    // the view has a different type. The layout must therefore contain all eight ids with matching
    // view classes.
    target.cvProductItem = Utils.findRequiredViewAsType(source, R.id.cvProductItem, "field 'cvProductItem'", CardView.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.ivProductImg, "field 'ivProductImg'", CustomImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    // The divider is kept as a plain View, so only its presence is checked, not its class.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvProductPoint = Utils.findRequiredViewAsType(source, R.id.tvProductPoint, "field 'tvProductPoint'", TextView.class);
    target.tvProductDiscount = Utils.findRequiredViewAsType(source, R.id.tvProductDiscount, "field 'tvProductDiscount'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesListAdapter.SalesViewHolder target = this.target;
    // A target that is already null means unbind has run before, so a second call fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // holder.
    this.target = null;

    target.cvProductItem = null;
    target.ivProductImg = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.divider = null;
    target.tvProductPoint = null;
    target.tvProductDiscount = null;
    target.tvOriginalPrice = null;
  }
}
