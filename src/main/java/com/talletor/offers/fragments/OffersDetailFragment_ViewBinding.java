/*
 * Connects OffersDetailFragment's view fields and click handlers to the inflated layout. The
 * constructor finds each required view by id and casts it to the field's type. For clickable views
 * it installs a debouncing listener that calls the matching fragment method. The six clickable
 * views are kept so unbind can remove their listeners. unbind clears the target and every bound
 * field, and calling it twice throws.
 */
package com.talletor.offers.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class OffersDetailFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which uses the null value to detect a second call.
   */
  private OffersDetailFragment target;

  /**
   * These views are held only so unbind can detach their click listeners.
   */
  private View viewGetOffer;
  private View viewTnc;
  private View viewBookOffer;
  private View viewMinus;
  private View viewPlus;
  private View viewTerms;

  /**
   * The description strings name the field or method in the error raised when a required view is
   * absent or has another type.
   */
  public OffersDetailFragment_ViewBinding(final OffersDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'mShimmerLayout'", ShimmerFrameLayout.class);
    // This view is both a field and a click target, so it is found first and then cast separately
    // before the listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_get_offer, "field 'mBtnGetOffer' and method 'onGetOffer'");
    target.mBtnGetOffer = Utils.castView(view, R.id.btn_get_offer, "field 'mBtnGetOffer'", CustomButton.class);
    viewGetOffer = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens one confirmation
    // sheet rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetOffer();
      }
    });
    target.mImgOfferLogo = Utils.findRequiredViewAsType(source, R.id.ivOfferLogo, "field 'mImgOfferLogo'", CustomImageView.class);
    target.mTxtProductName = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'mTxtProductName'", CustomTextView.class);
    target.mTxtProductOffer = Utils.findRequiredViewAsType(source, R.id.txt_product_offer, "field 'mTxtProductOffer'", CustomTextView.class);
    target.mTxtOfferValid = Utils.findRequiredViewAsType(source, R.id.txt_offer_valid, "field 'mTxtOfferValid'", CustomTextView.class);
    target.mTxtPromoCode = Utils.findRequiredViewAsType(source, R.id.txt_product_code, "field 'mTxtPromoCode'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_tnc, "field 'mLayoutTnc' and method 'onTncClick'");
    target.mLayoutTnc = Utils.castView(view, R.id.layout_tnc, "field 'mLayoutTnc'", RelativeLayout.class);
    viewTnc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTncClick();
      }
    });
    target.mTxtAboutOfferDetail = Utils.findRequiredViewAsType(source, R.id.txt_about_offer_detail, "field 'mTxtAboutOfferDetail'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_book_offer, "field 'btnBookOffer' and method 'onBookOfferClick'");
    target.btnBookOffer = Utils.castView(view, R.id.btn_book_offer, "field 'btnBookOffer'", CustomButton.class);
    viewBookOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookOfferClick();
      }
    });
    target.tvOfferTag = Utils.findRequiredViewAsType(source, R.id.tvOfferTag, "field 'tvOfferTag'", CustomTextView.class);
    target.linLayAmount = Utils.findRequiredViewAsType(source, R.id.linLayAmount, "field 'linLayAmount'", LinearLayout.class);
    target.linLayPromoCode = Utils.findRequiredViewAsType(source, R.id.linLayPromoCode, "field 'linLayPromoCode'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", CustomTextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", CustomTextView.class);
    target.llTermLayout = Utils.findRequiredViewAsType(source, R.id.llTermLayout, "field 'llTermLayout'", LinearLayout.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", CustomTextView.class);
    target.check_terms_cond = Utils.findRequiredViewAsType(source, R.id.check_terms_cond, "field 'check_terms_cond'", AppCompatCheckBox.class);
    // Minus, plus and the terms text have no fields; only their views are kept so their listeners
    // can be removed.
    view = Utils.findRequiredView(source, R.id.ivMinus, "method 'onMinusClick'");
    viewMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMinusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlus, "method 'onPlusClick'");
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tnc, "method 'onTermsClick'");
    viewTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsClick();
      }
    });
  }

  @Override
  public void unbind() {
    OffersDetailFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.mScrollView = null;
    target.mShimmerLayout = null;
    target.mBtnGetOffer = null;
    target.mImgOfferLogo = null;
    target.mTxtProductName = null;
    target.mTxtProductOffer = null;
    target.mTxtOfferValid = null;
    target.mTxtPromoCode = null;
    target.mLayoutTnc = null;
    target.mTxtAboutOfferDetail = null;
    target.btnBookOffer = null;
    target.tvOfferTag = null;
    target.linLayAmount = null;
    target.linLayPromoCode = null;
    target.tvAmount = null;
    target.tvPoints = null;
    target.llTermLayout = null;
    target.tvQuantity = null;
    target.check_terms_cond = null;

    // Removing the listeners stops the views from calling back into a fragment whose fields are
    // now null.
    viewGetOffer.setOnClickListener(null);
    viewGetOffer = null;
    viewTnc.setOnClickListener(null);
    viewTnc = null;
    viewBookOffer.setOnClickListener(null);
    viewBookOffer = null;
    viewMinus.setOnClickListener(null);
    viewMinus = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewTerms.setOnClickListener(null);
    viewTerms = null;
  }
}
