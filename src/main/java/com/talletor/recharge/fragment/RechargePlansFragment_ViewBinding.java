/*
 * Assigns RechargePlansFragment's RecyclerView from the inflated view and nulls it on unbind. A
 * missing or wrongly typed view makes the constructor throw, and a second unbind throws.
 */
package com.talletor.recharge.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

/** @noinspection ALL */
public class RechargePlansFragment_ViewBinding implements Unbinder {
  private RechargePlansFragment target;

  public RechargePlansFragment_ViewBinding(RechargePlansFragment target, View source) {
    this.target = target;

    target.recyclerViewRechargePlans = Utils.findRequiredViewAsType(source, R.id.recyclerViewRechargePlans, "field 'recyclerViewRechargePlans'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RechargePlansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRechargePlans = null;
  }
}
