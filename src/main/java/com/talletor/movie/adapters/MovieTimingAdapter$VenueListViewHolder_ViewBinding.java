/*
 * Binds a VenueListViewHolder's tvMovieTime field to the show-time view in its row and clears it
 * on unbind. A missing or wrongly typed view makes the constructor throw.
 */
package com.talletor.movie.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class MovieTimingAdapter$VenueListViewHolder_ViewBinding implements Unbinder {
  private MovieTimingAdapter.VenueListViewHolder target;

  public MovieTimingAdapter$VenueListViewHolder_ViewBinding(MovieTimingAdapter.VenueListViewHolder target, View source) {
    this.target = target;

    target.tvMovieTime = Utils.findRequiredViewAsType(source, R.id.tvMovieTime, "field 'tvMovieTime'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    MovieTimingAdapter.VenueListViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMovieTime = null;
  }
}
