/*
 * Binds the product detail fragment's views from its layout. The constructor looks up each
 * required view by id and stores it, cast to the field's type, on the fragment. It also wires the
 * add-to-cart and go-to-cart buttons to addToCart and gotoCart through debounced click listeners.
 * The button views are kept here as well, so unbind can remove their listeners after clearing
 * every bound field. Each binding is meant to be released once; a second unbind call throws.
 */
package com.talletor.merchandise.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;

public class ProductDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private ProductDetailFragment target;

  private View btnAddCartView;

  private View btnGotoCartView;

  public ProductDetailFragment_ViewBinding(final ProductDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description when the id is absent or the view has the
    // wrong type, so a layout without these ids fails as soon as it is bound.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvItemDetail = Utils.findRequiredViewAsType(source, R.id.tvItemDetail, "field 'tvItemDetail'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPrice, "field 'tvItemPrice'", TextView.class);
    // The divider is stored as a plain View, so no type cast is needed here.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvItemPoint = Utils.findRequiredViewAsType(source, R.id.tvItemPoint, "field 'tvItemPoint'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvDetailLabel = Utils.findRequiredViewAsType(source, R.id.tvDetailLabel, "field 'tvDetailLabel'", TextView.class);
    target.ivItemImage = Utils.findRequiredViewAsType(source, R.id.ivItemImage, "field 'ivItemImage'", CustomImageView.class);
    target.tvShippingPrice = Utils.findRequiredViewAsType(source, R.id.tvShippingPrice, "field 'tvShippingPrice'", TextView.class);
    target.shippingLayout = Utils.findRequiredViewAsType(source, R.id.shippingLayout, "field 'shippingLayout'", ConstraintLayout.class);
    target.tvProductDiscount = Utils.findRequiredViewAsType(source, R.id.tvProductDiscount, "field 'tvProductDiscount'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // The description names both the field and the click method, because this single view serves
    // both bindings.
    view = Utils.findRequiredView(source, R.id.btnAddCart, "field 'btnAddCart' and method 'addToCart'");
    target.btnAddCart = Utils.castView(view, R.id.btnAddCart, "field 'btnAddCart'", Button.class);
    btnAddCartView = view;
    // The debounced listener ignores a second tap before the first is handled, so a double tap
    // posts one add-to-cart request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGotoCart, "field 'btnGotoCart' and method 'gotoCart'");
    target.btnGotoCart = Utils.castView(view, R.id.btnGotoCart, "field 'btnGotoCart'", Button.class);
    btnGotoCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCart();
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailFragment target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.tvItemDetail = null;
    target.tvItemPrice = null;
    target.divider = null;
    target.tvItemPoint = null;
    target.tvOriginalPrice = null;
    target.tvDetailLabel = null;
    target.ivItemImage = null;
    target.tvShippingPrice = null;
    target.shippingLayout = null;
    target.tvProductDiscount = null;
    target.nestedScrollView = null;
    target.shimmerFrameLayout = null;
    target.btnAddCart = null;
    target.btnGotoCart = null;

    // The saved button views are used here because target.btnAddCart and target.btnGotoCart were
    // already set to null above.
    btnAddCartView.setOnClickListener(null);
    btnAddCartView = null;
    btnGotoCartView.setOnClickListener(null);
    btnGotoCartView = null;
  }
}
