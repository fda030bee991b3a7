/*
 * Assigns RechargeFragment's tab layout and pager from the inflated view and nulls them on unbind.
 * A missing or wrongly typed view makes the constructor throw.
 */
package com.talletor.recharge.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;

/** @noinspection ALL */
public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.rechargeTabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.rechargePager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the guard above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
