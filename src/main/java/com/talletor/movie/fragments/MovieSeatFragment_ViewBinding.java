/*
 * Binds MovieSeatFragment's views: it finds the layout container and the book button in the source
 * view, assigns the container to the target's field and routes button clicks to onClickBookShow,
 * and unbind undoes both.
 */
package com.talletor.movie.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class MovieSeatFragment_ViewBinding implements Unbinder {
  private MovieSeatFragment target;

  private View bookShowButton;

  public MovieSeatFragment_ViewBinding(final MovieSeatFragment target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bookShowBtn, "method 'onClickBookShow'");
    bookShowButton = view;
    // DebouncingOnClickListener ignores a click that comes straight after another, so a quick
    // double tap calls onClickBookShow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBookShow();
      }
    });
  }

  @Override
  public void unbind() {
    MovieSeatFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;

    bookShowButton.setOnClickListener(null);
    bookShowButton = null;
  }
}
