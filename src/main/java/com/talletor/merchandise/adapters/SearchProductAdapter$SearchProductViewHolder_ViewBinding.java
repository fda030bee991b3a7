/*
 * Connects the three view fields of a SearchProductAdapter.SearchProductViewHolder to the views of
 * a search item, and clears them in unbind. Each lookup requires its id to exist in the source
 * view with the stated type. A second unbind call throws.
 */
package com.talletor.merchandise.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class SearchProductAdapter$SearchProductViewHolder_ViewBinding implements Unbinder {
  private SearchProductAdapter.SearchProductViewHolder target;

  @UiThread
  public SearchProductAdapter$SearchProductViewHolder_ViewBinding(
      SearchProductAdapter.SearchProductViewHolder target, View source) {
    this.target = target;

    target.tvSearchName = Utils.findRequiredViewAsType(source, R.id.tvSearchName, "field 'tvSearchName'", TextView.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", TextView.class);
    // The clickable root is bound as a ConstraintLayout, so the layout's clSearchItem must be one.
    target.clSearchItem = Utils.findRequiredViewAsType(source, R.id.clSearchItem, "field 'clSearchItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductAdapter.SearchProductViewHolder target = this.target;
    // A null target means unbind already ran once on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchName = null;
    target.tvProductCategory = null;
    target.clSearchItem = null;
  }
}
