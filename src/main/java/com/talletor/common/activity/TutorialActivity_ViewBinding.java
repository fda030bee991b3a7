/*
 * Fills TutorialActivity's pager and its two layout fields from a view tree, and clears them again
 * on unbind; there are no click handlers. The one-argument constructor searches the activity's
 * decor view, and a missing or wrongly typed id throws during construction.
 */
package com.talletor.common.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  public TutorialActivity_ViewBinding(TutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llButtonPanel = Utils.findRequiredViewAsType(source, R.id.llButtonPanel, "field 'llButtonPanel'", LinearLayout.class);
    target.llCircleIndicator = Utils.findRequiredViewAsType(source, R.id.llCircleIndicator, "field 'llCircleIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llButtonPanel = null;
    target.llCircleIndicator = null;
  }
}
