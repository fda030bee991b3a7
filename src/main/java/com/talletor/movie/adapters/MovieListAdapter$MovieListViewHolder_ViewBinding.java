/*
 * Assigns a MovieListViewHolder's six view fields from its item view: poster image, name,
 * language, rating, book button and row container. It clears them on unbind. Each lookup throws if
 * the id is absent or the view is of another type. The btnBookNow field is read from the btnBook
 * id, matching the holder's annotation.
 */
package com.talletor.movie.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class MovieListAdapter$MovieListViewHolder_ViewBinding implements Unbinder {
  private MovieListAdapter.MovieListViewHolder target;

  public MovieListAdapter$MovieListViewHolder_ViewBinding(MovieListAdapter.MovieListViewHolder target, View source) {
    this.target = target;

    target.ivMoviePic = Utils.findRequiredViewAsType(source, R.id.ivMoviePic, "field 'ivMoviePic'", CustomImageView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tvMovieName, "field 'tvMovieName'", TextView.class);
    target.tvMovieLang = Utils.findRequiredViewAsType(source, R.id.tvMovieLang, "field 'tvMovieLang'", TextView.class);
    target.tvMovieRating = Utils.findRequiredViewAsType(source, R.id.tvMovieRating, "field 'tvMovieRating'", TextView.class);
    target.btnBookNow = Utils.findRequiredViewAsType(source, R.id.btnBook, "field 'btnBookNow'", Button.class);
    // llMovie is typed as a plain ViewGroup, so any container layout with this id passes the type
    // check.
    target.llMovie = Utils.findRequiredViewAsType(source, R.id.llMovie, "field 'llMovie'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MovieListAdapter.MovieListViewHolder target = this.target;
    // Unbinding twice throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMoviePic = null;
    target.tvMovieName = null;
    target.tvMovieLang = null;
    target.tvMovieRating = null;
    target.btnBookNow = null;
    target.llMovie = null;
  }
}
