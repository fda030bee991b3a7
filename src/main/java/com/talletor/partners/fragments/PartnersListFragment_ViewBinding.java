/*
 * Assigns PartnersListFragment's required partner list and message views from the inflated layout,
 * throwing if either id is missing or of another type; unbind nulls both and throws if called
 * again.
 */
package com.talletor.partners.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

/**
 * Binds the partner list and its message view into PartnersListFragment.
 */
public class PartnersListFragment_ViewBinding implements Unbinder {
  private PartnersListFragment target;

  public PartnersListFragment_ViewBinding(PartnersListFragment target, View source) {
    this.target = target;

    target.rvPartners = Utils.findRequiredViewAsType(source, R.id.rvPartners, "field 'rvPartners'", RecyclerView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnersListFragment target = this.target;
    // target is cleared before the fields, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPartners = null;
    target.tvErrorMsg = null;
  }
}
