/*
 * Binds the name text, cost text and check box of a bus-type filter row holder by resource id and
 * type, and clears those fields on unbind. Unbind can run once; a second call throws because the
 * target is already cleared.
 */
package com.talletor.bus.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class FilterBusTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FilterBusTypeAdapter.MyViewHolder target;

  public FilterBusTypeAdapter$MyViewHolder_ViewBinding(FilterBusTypeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id in the row layout makes this lookup fail, with the field name in the message.
    target.mTxtBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'mTxtBusName'", CustomTextView.class);
    target.mTxtBusCost = Utils.findRequiredViewAsType(source, R.id.txt_bus_cost, "field 'mTxtBusCost'", CustomTextView.class);
    target.mCheckBus = Utils.findRequiredViewAsType(source, R.id.chck_bus, "field 'mCheckBus'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    FilterBusTypeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtBusName = null;
    target.mTxtBusCost = null;
    target.mCheckBus = null;
  }
}
