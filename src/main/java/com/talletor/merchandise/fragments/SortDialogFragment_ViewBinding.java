/*
 * Connects a SortDialogFragment to its inflated sheet. The constructor finds each of the three
 * option views, stores it in the matching fragment field, and sets a click listener that calls the
 * fragment's handler for that option. Each view is also kept here, so unbind can remove its
 * listener after the fragment fields are nulled. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.talletor.merchandise.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class SortDialogFragment_ViewBinding implements Unbinder {
  private SortDialogFragment target;

  private View priceAscView;

  private View priceDesView;

  private View discountDesView;

  public SortDialogFragment_ViewBinding(final SortDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if tvPriceAsc is missing from source, and castView then throws if it is not a
    // TextView. Both messages name the field and the handler.
    view = Utils.findRequiredView(source, R.id.tvPriceAsc, "field 'tvPriceAsc' and method 'sortPriceAsc'");
    target.tvPriceAsc = Utils.castView(view, R.id.tvPriceAsc, "field 'tvPriceAsc'", TextView.class);
    priceAscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortPriceAsc();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPriceDes, "field 'tvPriceDes' and method 'sortPriceDes'");
    target.tvPriceDes = Utils.castView(view, R.id.tvPriceDes, "field 'tvPriceDes'", TextView.class);
    priceDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortPriceDes();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDiscountDes, "field 'tvDiscountDes' and method 'sortDiscountDes'");
    target.tvDiscountDes = Utils.castView(view, R.id.tvDiscountDes, "field 'tvDiscountDes'", TextView.class);
    discountDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortDiscountDes();
      }
    });
  }

  @Override
  public void unbind() {
    SortDialogFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceAsc = null;
    target.tvPriceDes = null;
    target.tvDiscountDes = null;

    // Clearing the listeners releases the anonymous classes holding the final target, which would
    // otherwise keep the fragment reachable from its views.
    priceAscView.setOnClickListener(null);
    priceAscView = null;
    priceDesView.setOnClickListener(null);
    priceDesView = null;
    discountDesView.setOnClickListener(null);
    discountDesView = null;
  }
}
