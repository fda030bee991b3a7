/*
 * Binds the ten views of one cart row to the holder's fields and clears them again. Each view is
 * found by id and checked against its field type, except divider. A missing or mismatched view
 * makes the constructor fail. unbind nulls every field and throws if called twice.
 */
package com.talletor.merchandise.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class CartListAdapter$CartListViewHolder_ViewBinding implements Unbinder {
  private CartListAdapter.CartListViewHolder target;

  public CartListAdapter$CartListViewHolder_ViewBinding(CartListAdapter.CartListViewHolder target, View source) {
    this.target = target;

    target.ivItemPic = Utils.findRequiredViewAsType(source, R.id.ivItemPic, "field 'ivItemPic'", CustomImageView.class);
    target.tvItemDes = Utils.findRequiredViewAsType(source, R.id.tvItemDes, "field 'tvItemDes'", TextView.class);
    target.tvItemAmt = Utils.findRequiredViewAsType(source, R.id.tvItemAmt, "field 'tvItemAmt'", TextView.class);
    // divider is looked up without a type check because its field is a plain View.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvItemPoint = Utils.findRequiredViewAsType(source, R.id.tvItemPoint, "field 'tvItemPoint'", TextView.class);
    target.tvItemRemove = Utils.findRequiredViewAsType(source, R.id.tvItemRemove, "field 'tvItemRemove'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.btnMinus, "field 'btnMinus'", Button.class);
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.btnPlus, "field 'btnPlus'", Button.class);
    // llQuantity is typed only as a ViewGroup, so any container in the layout passes the check.
    target.llQuantity = Utils.findRequiredViewAsType(source, R.id.llQuantity, "field 'llQuantity'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CartListAdapter.CartListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind finds null and throws.
    this.target = null;

    target.ivItemPic = null;
    target.tvItemDes = null;
    target.tvItemAmt = null;
    target.divider = null;
    target.tvItemPoint = null;
    target.tvItemRemove = null;
    target.tvQuantity = null;
    target.btnMinus = null;
    target.btnPlus = null;
    target.llQuantity = null;
  }
}
