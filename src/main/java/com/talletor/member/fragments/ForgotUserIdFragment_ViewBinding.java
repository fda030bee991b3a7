/*
 * Connects a ForgotUserIdFragment to views inside its inflated layout: the constructor looks up
 * the pager, tab strip and submit button by id and stores them in the fragment's fields, and
 * unbind clears those fields again. Each lookup throws an exception naming the field if the view
 * is absent or is of another type.
 */
package com.talletor.member.fragments;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;

public class ForgotUserIdFragment_ViewBinding implements Unbinder {
  private ForgotUserIdFragment target;

  public ForgotUserIdFragment_ViewBinding(ForgotUserIdFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ForgotUserIdFragment target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mBtnSubmit = null;
  }
}
