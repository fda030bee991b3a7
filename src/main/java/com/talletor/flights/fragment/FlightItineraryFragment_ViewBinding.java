/*
 * Wires FlightItineraryFragment's view fields to views found in an inflated layout, and clears
 * them again. The constructor keeps the fragment and assigns each field from the source view by
 * resource id. unbind nulls the kept fragment first and then every field the constructor set, so
 * unbind must follow construction and may run only once. The itinerary screen's three recycler
 * lists, their expand arrows and container layouts, the fare breakdown texts, the terms checkbox
 * and the payment button all come through here.
 */
package com.talletor.flights.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class FlightItineraryFragment_ViewBinding implements Unbinder {

  /**
   * The fragment whose fields get filled; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private FlightItineraryFragment target;

  /**
   * Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is absent from
   * source or the view is not of the given class, naming the quoted field in the message. A layout
   * change that drops or retypes one of these ids therefore fails here at bind time rather than
   * later as a null field.
   */
  public FlightItineraryFragment_ViewBinding(FlightItineraryFragment target, View source) {
    this.target = target;

    target.mRecReviewFlights = Utils
        .findRequiredViewAsType(source, R.id.rec_review, "field 'mRecReviewFlights'",
            RecyclerView.class);
    target.mImgDownReview = Utils.findRequiredViewAsType(source, R.id.imgDown, "field 'mImgDownReview'",
        CustomImageView.class);
    target.mRecTravellers = Utils
        .findRequiredViewAsType(source, R.id.rec_traveller, "field 'mRecTravellers'",
            RecyclerView.class);
    target.mImgDownTraveller = Utils
        .findRequiredViewAsType(source, R.id.imgDown2, "field 'mImgDownTraveller'",
            CustomImageView.class);
    target.mRecMiniFare = Utils
        .findRequiredViewAsType(source, R.id.rec_mini_fare, "field 'mRecMiniFare'",
            RecyclerView.class);
    target.mTxtTitleMiniFare = Utils.findRequiredViewAsType(source, R.id.txt_title_mini_fare,
        "field 'mTxtTitleMiniFare'", CustomTextView.class);
    target.mImgMiniFare = Utils
        .findRequiredViewAsType(source, R.id.imgDown3, "field 'mImgMiniFare'",
            CustomImageView.class);
    target.mTxtFareDetailTitle = Utils
        .findRequiredViewAsType(source, R.id.txt_fare_detail_title, "field 'mTxtFareDetailTitle'",
            CustomTextView.class);
    target.mTxtPolicy = Utils
        .findRequiredViewAsType(source, R.id.txt_policy, "field 'mTxtPolicy'",
            CustomTextView.class);
    target.mCheckTermsCond = Utils
        .findRequiredViewAsType(source, R.id.check_terms_cond, "field 'mCheckTermsCond'",
            AppCompatCheckBox.class);
    target.mTxtBaseFare = Utils
        .findRequiredViewAsType(source, R.id.txt_value_base_fare, "field 'mTxtBaseFare'",
            CustomTextView.class);
    target.mTxtDiscount = Utils
        .findRequiredViewAsType(source, R.id.txt_value_discount, "field 'mTxtDiscount'",
            CustomTextView.class);
    target.mTitleDiscount = Utils
        .findRequiredViewAsType(source, R.id.txt_title_discount, "field 'mTitleDiscount'",
            CustomTextView.class);
    target.mTxtOtherCharges = Utils
        .findRequiredViewAsType(source, R.id.txt_value_other_charges, "field 'mTxtOtherCharges'",
            CustomTextView.class);
    target.mTxtTaxes = Utils.findRequiredViewAsType(source, R.id.txt_value_taxes, "field 'mTxtTaxes'",
        CustomTextView.class);
    target.mTxtTotalFare = Utils
        .findRequiredViewAsType(source, R.id.txt_value_total_fare, "field 'mTxtTotalFare'",
            CustomTextView.class);
    target.mViewDivider = Utils
        .findRequiredViewAsType(source, R.id.view3, "field 'mViewDivider'", CustomImageView.class);
    target.mItineraryLayout = Utils
        .findRequiredViewAsType(source, R.id.layout_review, "field 'mItineraryLayout'",
            ConstraintLayout.class);
    target.mTravellerLayout = Utils
        .findRequiredViewAsType(source, R.id.layout_traveller, "field 'mTravellerLayout'",
            ConstraintLayout.class);
    target.mMiniFareLayout = Utils
        .findRequiredViewAsType(source, R.id.layout_mini_fare, "field 'mMiniFareLayout'",
            ConstraintLayout.class);
    target.mFareLayout = Utils
        .findRequiredViewAsType(source, R.id.layout_main_fare, "field 'mFareLayout'",
            ConstraintLayout.class);
    // Bound with findRequiredView, so only the view's presence is checked and the field keeps the
    // plain View type.
    target.mFareView = Utils.findRequiredView(source, R.id.fare_layout, "field 'mFareView'");
    target.mImgDownFare = Utils
        .findRequiredViewAsType(source, R.id.imgDown4, "field 'mImgDownFare'",
            CustomImageView.class);
    target.mTxtTitleFare = Utils
        .findRequiredViewAsType(source, R.id.txt_title_fare, "field 'mTxtTitleFare'",
            CustomTextView.class);
    target.mBtnProceedPayment = Utils
        .findRequiredViewAsType(source, R.id.btnProceedPayment, "field 'mBtnProceedPayment'",
            CustomButton.class);
  }

  @Override
  public void unbind() {
    // Reads the fragment into a local before the field is cleared, so the nulling below still
    // reaches the fragment after this binding has let go of it.
    FlightItineraryFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping each reference lets these views be collected once the fragment's view is gone while
    // the fragment itself lives on. Any field added to the constructor needs a matching line here.
    target.mRecReviewFlights = null;
    target.mImgDownReview = null;
    target.mRecTravellers = null;
    target.mImgDownTraveller = null;
    target.mRecMiniFare = null;
    target.mTxtTitleMiniFare = null;
    target.mImgMiniFare = null;
    target.mTxtFareDetailTitle = null;
    target.mTxtPolicy = null;
    target.mCheckTermsCond = null;
    target.mTxtBaseFare = null;
    target.mTxtDiscount = null;
    target.mTitleDiscount = null;
    target.mTxtOtherCharges = null;
    target.mTxtTaxes = null;
    target.mTxtTotalFare = null;
    target.mViewDivider = null;
    target.mItineraryLayout = null;
    target.mTravellerLayout = null;
    target.mMiniFareLayout = null;
    target.mFareLayout = null;
    target.mFareView = null;
    target.mImgDownFare = null;
    target.mTxtTitleFare = null;
    target.mBtnProceedPayment = null;
  }
}
