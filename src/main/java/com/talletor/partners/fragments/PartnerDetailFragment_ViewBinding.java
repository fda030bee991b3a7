/*
 * Connects PartnerDetailFragment to its layout: each annotated field is looked up by id, and the
 * view-stores and show-more views also get click listeners that call the fragment's
 * showPartnerStores and showMore. Lookups throw with a message naming the field, and the method
 * where one is bound, when an id is missing or has the wrong type. unbind may run only once; it
 * clears every field and removes both listeners.
 */
package com.talletor.partners.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class PartnerDetailFragment_ViewBinding implements Unbinder {
  private PartnerDetailFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View viewStoresView;

  private View showMoreView;

  public PartnerDetailFragment_ViewBinding(final PartnerDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivPartner = Utils.findRequiredViewAsType(source, R.id.ivPartner, "field 'ivPartner'", CustomImageView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tvOffer, "field 'tvOffer'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    target.clAddress = Utils.findRequiredViewAsType(source, R.id.clAddress, "field 'clAddress'", ViewGroup.class);
    target.clDescription = Utils.findRequiredViewAsType(source, R.id.clDescription, "field 'clDescription'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tvViewStores, "field 'tvViewStores' and method 'showPartnerStores'");
    target.tvViewStores = Utils.castView(view, R.id.tvViewStores, "field 'tvViewStores'", TextView.class);
    viewStoresView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on the next main-thread
    // post, so a rapid double tap calls showPartnerStores once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPartnerStores();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowMore, "field 'tvShowMore' and method 'showMore'");
    target.tvShowMore = Utils.castView(view, R.id.tvShowMore, "field 'tvShowMore'", TextView.class);
    showMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMore();
      }
    });
  }

  @Override
  public void unbind() {
    PartnerDetailFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivPartner = null;
    target.tvOffer = null;
    target.tvDescription = null;
    target.tvAddress = null;
    target.tvTnC = null;
    target.clAddress = null;
    target.clDescription = null;
    target.tvViewStores = null;
    target.tvShowMore = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer reach it.
    viewStoresView.setOnClickListener(null);
    viewStoresView = null;
    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}
