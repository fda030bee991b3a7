/*
 * ButterKnife binding for DashboardFragment: the constructor looks up each required view in the
 * inflated layout, assigns it to the fragment's field and wires the sign-in button to gotoSignIn.
 * unbind nulls every field and detaches the click listener, and may run only once.
 */
package com.talletor.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.AutoScrollViewPager;
import com.talletor.common.customviews.HorizontalDottedProgress;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the sign-in button.
   */
  private View signInClickView;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time rather than later.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vpBanner, "field 'vpBanner'", AutoScrollViewPager.class);
    target.cvLogin = Utils.findRequiredViewAsType(source, R.id.cvLogin, "field 'cvLogin'", CardView.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", ViewGroup.class);
    target.llLogOut = Utils.findRequiredViewAsType(source, R.id.llLogOut, "field 'llLogOut'", ViewGroup.class);
    target.gvRedemption = Utils.findRequiredViewAsType(source, R.id.gvRedemption, "field 'gvRedemption'", RecyclerView.class);
    // One lookup serves both the btnSignIn field and the click handler; the description names
    // both, so a missing view reports each use.
    View view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'gotoSignIn'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", Button.class);
    signInClickView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable, so a quick
    // double tap calls gotoSignIn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoSignIn();
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserPoints = Utils.findRequiredViewAsType(source, R.id.tvUserPoints, "field 'tvUserPoints'", TextView.class);
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.tvUserBalance, "field 'tvUserBalance'", TextView.class);
    target.tlDots = Utils.findRequiredViewAsType(source, R.id.tlDots, "field 'tlDots'", TabLayout.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    target.loadDots = Utils.findRequiredViewAsType(source, R.id.loadDots, "field 'loadDots'", HorizontalDottedProgress.class);
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.llPoints, "field 'llPoints'", LinearLayout.class);
    target.llInAppUpdate = Utils.findRequiredViewAsType(source, R.id.llInAppUpdate, "field 'llInAppUpdate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    // Fails on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.cvLogin = null;
    target.llLogin = null;
    target.llLogOut = null;
    target.gvRedemption = null;
    target.btnSignIn = null;
    target.tvUserName = null;
    target.tvUserPoints = null;
    target.tvUserBalance = null;
    target.tlDots = null;
    target.flBanner = null;
    target.loadDots = null;
    target.llPoints = null;
    target.llInAppUpdate = null;

    // Removing the listener drops the anonymous listener's reference to the old fragment.
    signInClickView.setOnClickListener(null);
    signInClickView = null;
  }
}
