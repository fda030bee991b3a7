/*
 * Attaches the views of a guest details layout to fields of GuestDetailsFragment, and routes focus
 * changes of four text inputs and clicks on two views to the fragment's methods. The constructor
 * looks up every id under the given root view, casts it and stores it on the fragment. The views
 * that receive listeners are also kept here. unbind() undoes both steps and may run only once per
 * instance, because a second call finds target already null and throws IllegalStateException.
 */
package com.talletor.hotel.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class GuestDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null is what marks the bindings as cleared.
   */
  private GuestDetailsFragment target;

  // Views kept so their listeners can be cleared in unbind()
  private View etGuestFirstNameView;

  private View etGuestLastNameView;

  private View etGuestEmailView;

  private View etGuestMobileNumberView;

  private View btnGuestContinueView;

  private View constraintFareLayoutView;

  /**
   * source is the root view to search. Each lookup throws if the id is absent or the view has
   * another type, using the quoted text in the message, so construction stops at the first missing
   * view and the fields assigned before it stay set.
   */
  public GuestDetailsFragment_ViewBinding(final GuestDetailsFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, so the untyped view is at hand both for the cast
    // and for setting the listener.
    View view;
    target.ivHotel = Utils.findRequiredViewAsType(source, R.id.ivHotel, "field 'ivHotel'", CustomImageView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tvHotelName, "field 'tvHotelName'", CustomTextView.class);
    target.tvHotelDate = Utils.findRequiredViewAsType(source, R.id.tvHotelDate, "field 'tvHotelDate'", CustomTextView.class);
    target.tvHotelRoomType = Utils.findRequiredViewAsType(source, R.id.tvHotelRoomType, "field 'tvHotelRoomType'", CustomTextView.class);
    target.tvRoomCount = Utils.findRequiredViewAsType(source, R.id.tvRoomCount, "field 'tvRoomCount'", CustomTextView.class);
    // The field tvRoomDetail is filled from the view with id tvFareDetails, so a change to that
    // layout id affects this field rather than one named after the id.
    target.tvRoomDetail = Utils.findRequiredViewAsType(source, R.id.tvFareDetails, "field 'tvRoomDetail'", CustomTextView.class);
    target.ivViewFareDetail = Utils.findRequiredViewAsType(source, R.id.ivViewFareDetail, "field 'ivViewFareDetail'", CustomImageView.class);
    // The view is fetched untyped first and then cast, because the same object is also stored
    // below for unbinding and given the listener.
    view = Utils.findRequiredView(source, R.id.etGuestFirstName, "field 'etGuestFirstName' and method 'onFocusChangeFirstName'");
    target.etGuestFirstName = Utils.castView(view, R.id.etGuestFirstName, "field 'etGuestFirstName'", TextInputEditText.class);
    etGuestFirstNameView = view;
    // Only hasFocus is forwarded; each input has its own fragment method, so the fragment knows
    // which field changed without the view argument.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeFirstName(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.etGuestLastName, "field 'etGuestLastName' and method 'onFocusChangeLastName'");
    target.etGuestLastName = Utils.castView(view, R.id.etGuestLastName, "field 'etGuestLastName'", TextInputEditText.class);
    etGuestLastNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeLastName(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.etGuestEmail, "field 'etGuestEmail' and method 'onFocusChangeEmail'");
    target.etGuestEmail = Utils.castView(view, R.id.etGuestEmail, "field 'etGuestEmail'", TextInputEditText.class);
    etGuestEmailView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeEmail(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.etGuestMobileNumber, "field 'etGuestMobileNumber' and method 'onFocusChangeMobile'");
    target.etGuestMobileNumber = Utils.castView(view, R.id.etGuestMobileNumber, "field 'etGuestMobileNumber'", TextInputEditText.class);
    etGuestMobileNumberView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeMobile(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGuestContinue, "field 'btnGuestContinue' and method 'OnClickContinue'");
    target.btnGuestContinue = Utils.castView(view, R.id.btnGuestContinue, "field 'btnGuestContinue'", CustomButton.class);
    btnGuestContinueView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished being handled, so a quick double tap on continue calls OnClickContinue once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickContinue();
      }
    });
    // fareConstraintLayout and constraintFareLayout are two different ids bound to two fields;
    // only constraintFareLayout, bound below, reacts to clicks.
    target.fareConstraintLayout = Utils.findRequiredViewAsType(source, R.id.fareConstraintLayout, "field 'fareConstraintLayout'", ConstraintLayout.class);
    target.tvBaseFare = Utils.findRequiredViewAsType(source, R.id.tvBaseFare, "field 'tvBaseFare'", CustomTextView.class);
    target.tvTaxes = Utils.findRequiredViewAsType(source, R.id.tvTaxes, "field 'tvTaxes'", CustomTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", CustomTextView.class);
    target.tvDiscountLabel = Utils.findRequiredViewAsType(source, R.id.tvDiscountLabel, "field 'tvDiscountLabel'", CustomTextView.class);
    target.tvOtherCharges = Utils.findRequiredViewAsType(source, R.id.tvOtherCharges, "field 'tvOtherCharges'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.constraintFareLayout, "field 'constraintFareLayout' and method 'onClickViewFareDetail'");
    target.constraintFareLayout = Utils.castView(view, R.id.constraintFareLayout, "field 'constraintFareLayout'", ConstraintLayout.class);
    constraintFareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewFareDetail();
      }
    });
    // The TextInputLayout wrappers are bound apart from the edit texts inside them, so the
    // fragment holds both for each of the four inputs.
    target.tilGuestFirstName = Utils.findRequiredViewAsType(source, R.id.tilGuestFirstName, "field 'tilGuestFirstName'", TextInputLayout.class);
    target.tilGuestLastName = Utils.findRequiredViewAsType(source, R.id.tilGuestLastName, "field 'tilGuestLastName'", TextInputLayout.class);
    target.tilGuestMobileNumber = Utils.findRequiredViewAsType(source, R.id.tilGuestMobileNumber, "field 'tilGuestMobileNumber'", TextInputLayout.class);
    target.tilGuestEmail = Utils.findRequiredViewAsType(source, R.id.tilGuestEmail, "field 'tilGuestEmail'", TextInputLayout.class);
    target.guestScrollView = Utils.findRequiredViewAsType(source, R.id.guestScrollView, "field 'guestScrollView'", ScrollView.class);
    target.tvHotelTotalAmt = Utils.findRequiredViewAsType(source, R.id.tvHotelTotalAmt, "field 'tvHotelTotalAmt'", CustomTextView.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
    target.spinner_title = Utils.findRequiredViewAsType(source, R.id.spinner_title, "field 'spinner_title'", Spinner.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared first, so the guard fails on any later
    // call while the clears below still reach the fragment.
    GuestDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the views be collected once the fragment drops its
    // view; any fragment code touching them after this sees null.
    target.ivHotel = null;
    target.tvHotelName = null;
    target.tvHotelDate = null;
    target.tvHotelRoomType = null;
    target.tvRoomCount = null;
    target.tvRoomDetail = null;
    target.ivViewFareDetail = null;
    target.etGuestFirstName = null;
    target.etGuestLastName = null;
    target.etGuestEmail = null;
    target.etGuestMobileNumber = null;
    target.btnGuestContinue = null;
    target.fareConstraintLayout = null;
    target.tvBaseFare = null;
    target.tvTaxes = null;
    target.tvDiscount = null;
    target.tvDiscountLabel = null;
    target.tvOtherCharges = null;
    target.constraintFareLayout = null;
    target.tilGuestFirstName = null;
    target.tilGuestLastName = null;
    target.tilGuestMobileNumber = null;
    target.tilGuestEmail = null;
    target.guestScrollView = null;
    target.tvHotelTotalAmt = null;
    target.tvTnC = null;
    target.cbTnC = null;
    target.spinner_title = null;

    // The anonymous listeners hold the fragment captured from the constructor parameter, not
    // this.target, so nulling target alone would still let a view call the fragment; detaching
    // each listener cuts that path before the stored view is released.
    etGuestFirstNameView.setOnFocusChangeListener(null);
    etGuestFirstNameView = null;
    etGuestLastNameView.setOnFocusChangeListener(null);
    etGuestLastNameView = null;
    etGuestEmailView.setOnFocusChangeListener(null);
    etGuestEmailView = null;
    etGuestMobileNumberView.setOnFocusChangeListener(null);
    etGuestMobileNumberView = null;
    btnGuestContinueView.setOnClickListener(null);
    btnGuestContinueView = null;
    constraintFareLayoutView.setOnClickListener(null);
    constraintFareLayoutView = null;
  }
}
