/*
 * Wires each bound view field of BusReviewFragment to the view with the matching id in the
 * inflated layout, and clears those fields again on unbind. The constructor runs inside
 * ButterKnife.bind with the fragment and its root view, filling every field in one pass. unbind
 * drops the fragment reference before clearing, so a second call throws instead of clearing twice.
 */
package com.talletor.bus.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * Review Fragment UI Mapping with Data Binder Class
 */
public class BusReviewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets it to null, which is how a finished binding is
   * recognised.
   */
  private BusReviewFragment target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is missing from source or its
   * view is not of the given class, and the quoted field name appears in that message. No click
   * listeners are added here; the fragment sets them itself in onCreateView.
   */
  public BusReviewFragment_ViewBinding(BusReviewFragment target, View source) {
    this.target = target;

    target.mTxtBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'mTxtBusName'", CustomTextView.class);
    target.mTxtTravellingInfo = Utils.findRequiredViewAsType(source, R.id.tvTravellingInfo, "field 'mTxtTravellingInfo'", CustomTextView.class);
    target.mTxtDepartureTime = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'mTxtDepartureTime'", CustomTextView.class);
    target.mTxtDepartureCity = Utils.findRequiredViewAsType(source, R.id.txt_departure_city, "field 'mTxtDepartureCity'", CustomTextView.class);
    target.mTxtTotalDuration = Utils.findRequiredViewAsType(source, R.id.txt_total_duration, "field 'mTxtTotalDuration'", CustomTextView.class);
    target.mTxtArrrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_arrival_time, "field 'mTxtArrrivalTime'", CustomTextView.class);
    target.mTxtArrivalCity = Utils.findRequiredViewAsType(source, R.id.txt_arrivalCity, "field 'mTxtArrivalCity'", CustomTextView.class);
    target.mTxtBoardingValue = Utils.findRequiredViewAsType(source, R.id.txt_boarding_value, "field 'mTxtBoardingValue'", CustomTextView.class);
    target.mTxtBoardingChange = Utils.findRequiredViewAsType(source, R.id.txt_boarding_change, "field 'mTxtBoardingChange'", CustomTextView.class);
    target.mTxtDropValue = Utils.findRequiredViewAsType(source, R.id.txt_drop_value, "field 'mTxtDropValue'", CustomTextView.class);
    target.mTxtDropChange = Utils.findRequiredViewAsType(source, R.id.txt_drop_change, "field 'mTxtDropChange'", CustomTextView.class);
    target.mTxtSeatValue = Utils.findRequiredViewAsType(source, R.id.txt_seat_value, "field 'mTxtSeatValue'", CustomTextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", CustomTextView.class);
    target.mTxtEmailId = Utils.findRequiredViewAsType(source, R.id.txt_email_id, "field 'mTxtEmailId'", CustomTextView.class);
    target.mTxtMobileNum = Utils.findRequiredViewAsType(source, R.id.txt_mobile_no, "field 'mTxtMobileNum'", CustomTextView.class);
    target.mCheckTermsnCond = Utils.findRequiredViewAsType(source, R.id.check_terms_cond, "field 'mCheckTermsnCond'", AppCompatCheckBox.class);
    target.mLayoutReview = Utils.findRequiredViewAsType(source, R.id.layout_review, "field 'mLayoutReview'", ConstraintLayout.class);
    target.mLayoutTraveller = Utils.findRequiredViewAsType(source, R.id.layout_traveller, "field 'mLayoutTraveller'", ConstraintLayout.class);
    target.mTxtBaseFare = Utils.findRequiredViewAsType(source, R.id.txt_value_base_fare, "field 'mTxtBaseFare'", CustomTextView.class);
    target.mTxtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_value_discount, "field 'mTxtDiscount'", CustomTextView.class);
    target.mTitleDiscount = Utils.findRequiredViewAsType(source, R.id.txt_title_discount, "field 'mTitleDiscount'", CustomTextView.class);
    target.mTxtOtherCharges = Utils.findRequiredViewAsType(source, R.id.txt_value_other_charges, "field 'mTxtOtherCharges'", CustomTextView.class);
    target.mTxtOnward = Utils.findRequiredViewAsType(source, R.id.txt_value_onward, "field 'mTxtOnward'", CustomTextView.class);
    target.mTxtTotalFare = Utils.findRequiredViewAsType(source, R.id.txt_value_total_fare, "field 'mTxtTotalFare'", CustomTextView.class);
    // The divider is declared as a plain View, so findRequiredView is used and no class check is
    // done.
    target.mViewDivider = Utils.findRequiredView(source, R.id.bus_view, "field 'mViewDivider'");
    target.mLayoutMainFare = Utils.findRequiredViewAsType(source, R.id.layout_main_fare, "field 'mLayoutMainFare'", ConstraintLayout.class);
    target.mLayoutItinerary = Utils.findRequiredViewAsType(source, R.id.itinerary_details, "field 'mLayoutItinerary'", ConstraintLayout.class);
    target.mImgDownItinerary = Utils.findRequiredViewAsType(source, R.id.imgDown, "field 'mImgDownItinerary'", CustomImageView.class);
    target.mLayoutTravellerDetails = Utils.findRequiredViewAsType(source, R.id.traveller_values, "field 'mLayoutTravellerDetails'", ConstraintLayout.class);
    target.mImgDownTraveller = Utils.findRequiredViewAsType(source, R.id.imgDown2, "field 'mImgDownTraveller'", CustomImageView.class);
    target.mLayoutFareDetails = Utils.findRequiredViewAsType(source, R.id.fare_layout, "field 'mLayoutFareDetails'", ConstraintLayout.class);
    target.mImgDownFare = Utils.findRequiredViewAsType(source, R.id.imgDown4, "field 'mImgDownFare'", CustomImageView.class);
    target.mTxtPolicy = Utils.findRequiredViewAsType(source, R.id.txt_policy, "field 'mTxtPolicy'", CustomTextView.class);
    target.mBtnProceed = Utils.findRequiredViewAsType(source, R.id.btnProceedPayment, "field 'mBtnProceed'", CustomButton.class);
  }

  @Override
  public void unbind() {
    BusReviewFragment target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    // Each field the constructor set is nulled, so the fragment no longer holds the old view tree.
    target.mTxtBusName = null;
    target.mTxtTravellingInfo = null;
    target.mTxtDepartureTime = null;
    target.mTxtDepartureCity = null;
    target.mTxtTotalDuration = null;
    target.mTxtArrrivalTime = null;
    target.mTxtArrivalCity = null;
    target.mTxtBoardingValue = null;
    target.mTxtBoardingChange = null;
    target.mTxtDropValue = null;
    target.mTxtDropChange = null;
    target.mTxtSeatValue = null;
    target.mTxtName = null;
    target.mTxtEmailId = null;
    target.mTxtMobileNum = null;
    target.mCheckTermsnCond = null;
    target.mLayoutReview = null;
    target.mLayoutTraveller = null;
    target.mTxtBaseFare = null;
    target.mTxtDiscount = null;
    target.mTitleDiscount = null;
    target.mTxtOtherCharges = null;
    target.mTxtOnward = null;
    target.mTxtTotalFare = null;
    target.mViewDivider = null;
    target.mLayoutMainFare = null;
    target.mLayoutItinerary = null;
    target.mImgDownItinerary = null;
    target.mLayoutTravellerDetails = null;
    target.mImgDownTraveller = null;
    target.mLayoutFareDetails = null;
    target.mImgDownFare = null;
    target.mTxtPolicy = null;
    target.mBtnProceed = null;
  }
}
