/*
 * Connects MovieHomeActivity's annotated fields and its back-arrow handler to views under a root
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * the root, so the activity's content view must already be set.
 */
package com.talletor.movie.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class MovieHomeActivity_ViewBinding implements Unbinder {
  private MovieHomeActivity target;

  private View ivBack;

  public MovieHomeActivity_ViewBinding(MovieHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MovieHomeActivity_ViewBinding(final MovieHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the string names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBackArrow'");
    ivBack = view;
    // Clicks go through DebouncingOnClickListener, which ignores rapid repeat taps, and then call
    // clickBackArrow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackArrow();
      }
    });
  }

  @Override
  public void unbind() {
    MovieHomeActivity target = this.target;
    // Only one unbind is allowed; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;

    // Removing the listener drops the anonymous listener's reference to the activity held through
    // target.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
