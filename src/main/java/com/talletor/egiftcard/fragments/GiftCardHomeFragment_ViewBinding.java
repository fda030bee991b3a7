/*
 * Fills GiftCardHomeFragment's tab and pager fields from an inflated root and clears them again on
 * unbind; no click handlers are attached.
 */
package com.talletor.egiftcard.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;

public class GiftCardHomeFragment_ViewBinding implements Unbinder {
  private GiftCardHomeFragment target;

  public GiftCardHomeFragment_ViewBinding(GiftCardHomeFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type, rather than
    // leaving a null field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GiftCardHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
