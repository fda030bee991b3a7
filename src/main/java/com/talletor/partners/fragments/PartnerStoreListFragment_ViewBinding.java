/*
 * Assigns PartnerStoreListFragment's required store list and message views from the inflated
 * layout, throwing if either id is missing or has another type; unbind nulls both and throws on a
 * second call.
 */
package com.talletor.partners.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

/**
 * Binds the store list and its message view into PartnerStoreListFragment.
 */
public class PartnerStoreListFragment_ViewBinding implements Unbinder {
  private PartnerStoreListFragment target;

  public PartnerStoreListFragment_ViewBinding(PartnerStoreListFragment target, View source) {
    this.target = target;

    target.rvStores = Utils.findRequiredViewAsType(source, R.id.rvStores, "field 'rvStores'", RecyclerView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnerStoreListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.rvStores = null;
    target.tvErrorMsg = null;
  }
}
