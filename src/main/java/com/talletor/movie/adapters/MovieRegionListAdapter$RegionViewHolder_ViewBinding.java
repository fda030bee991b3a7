/*
 * Binds a RegionViewHolder's tvRegionName field to the tvLocationName view in its row and clears
 * it on unbind. A missing or wrongly typed view makes the constructor throw.
 */
package com.talletor.movie.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class MovieRegionListAdapter$RegionViewHolder_ViewBinding implements Unbinder {
  private MovieRegionListAdapter.RegionViewHolder target;

  public MovieRegionListAdapter$RegionViewHolder_ViewBinding(MovieRegionListAdapter.RegionViewHolder target, View source) {
    this.target = target;

    target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'tvRegionName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    MovieRegionListAdapter.RegionViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegionName = null;
  }
}
