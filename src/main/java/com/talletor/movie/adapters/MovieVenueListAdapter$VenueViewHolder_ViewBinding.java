/*
 * Wires a venue row's views into its holder and later releases them. The constructor looks up each
 * id in the inflated row and casts the view to the holder field's type. It fails instead of
 * returning null when an id is absent. unbind clears the fields and may run only once.
 */
package com.talletor.movie.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class MovieVenueListAdapter$VenueViewHolder_ViewBinding implements Unbinder {
  private MovieVenueListAdapter.VenueViewHolder target;

  public MovieVenueListAdapter$VenueViewHolder_ViewBinding(
      MovieVenueListAdapter.VenueViewHolder target, View source) {
    this.target = target;

    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tvVenueName, "field 'tvVenueName'", CustomTextView.class);
    target.rvVenueShowTimings = Utils.findRequiredViewAsType(source, R.id.rvVenueShowTimings, "field 'rvVenueShowTimings'", RecyclerView.class);
    target.llDateItemView = Utils.findRequiredViewAsType(source, R.id.llDateItemView, "field 'llDateItemView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MovieVenueListAdapter.VenueViewHolder target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVenueName = null;
    target.rvVenueShowTimings = null;
    target.llDateItemView = null;
  }
}
