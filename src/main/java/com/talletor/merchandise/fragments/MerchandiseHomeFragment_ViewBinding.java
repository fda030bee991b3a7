/*
 * Fills the tab strip and pager fields of MerchandiseHomeFragment from its layout and nulls them
 * on unbind. A missing or mistyped view throws while binding.
 */
package com.talletor.merchandise.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;

public class MerchandiseHomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind throw IllegalStateException.
   */
  private MerchandiseHomeFragment target;

  public MerchandiseHomeFragment_ViewBinding(MerchandiseHomeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MerchandiseHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
