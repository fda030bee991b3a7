/*
 * Fills a DateViewHolder's day, date and container fields from its item view, and clears them in
 * unbind. A missing or differently typed view makes the constructor throw. The holder's
 * constructor reaches this binding through ButterKnife.bind.
 */
package com.talletor.movie.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class MovieDateListAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private MovieDateListAdapter.DateViewHolder target;

  public MovieDateListAdapter$DateViewHolder_ViewBinding(MovieDateListAdapter.DateViewHolder target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", CustomTextView.class);
    target.llMovieTimeItemView = Utils.findRequiredViewAsType(source, R.id.llMovieTimeItemView, "field 'llMovieTimeItemView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MovieDateListAdapter.DateViewHolder target = this.target;
    // unbind may run only once; after target is cleared, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvDate = null;
    target.llMovieTimeItemView = null;
  }
}
