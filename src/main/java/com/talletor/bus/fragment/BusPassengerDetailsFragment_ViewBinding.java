/*
 * Fills the fragment's eleven view fields with views looked up by id in the inflated layout, and
 * clears them again on unbind. Each lookup is required and cast to the field's type, so a missing
 * id or a wrong view type fails during binding with the field name in the message. unbind may run
 * only once; a second call throws IllegalStateException because the target has already been set to
 * null.
 */
package com.talletor.bus.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public class BusPassengerDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it knows which fragment's fields to clear.
   */
  private BusPassengerDetailsFragment target;

  /**
   * Runs when the fragment calls ButterKnife.bind in onCreateView, so every bound field is set
   * before that method uses it.
   */
  public BusPassengerDetailsFragment_ViewBinding(BusPassengerDetailsFragment target, View source) {
    this.target = target;

    target.mBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'mBusName'", CustomTextView.class);
    target.mTravellerInfo = Utils.findRequiredViewAsType(source, R.id.tvTravellingInfo, "field 'mTravellerInfo'", CustomTextView.class);
    target.mRecPassengerDetails = Utils.findRequiredViewAsType(source, R.id.passengerDetails, "field 'mRecPassengerDetails'", RecyclerView.class);
    target.mInputFullName = Utils.findRequiredViewAsType(source, R.id.inputFullName, "field 'mInputFullName'", TextInputLayout.class);
    target.mEdtFullName = Utils.findRequiredViewAsType(source, R.id.userFullName, "field 'mEdtFullName'", TextInputEditText.class);
    target.mInputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'mInputEmail'", TextInputLayout.class);
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'mEdtEmail'", TextInputEditText.class);
    target.mInputMobile = Utils.findRequiredViewAsType(source, R.id.inputMobile, "field 'mInputMobile'", TextInputLayout.class);
    target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.userMobile, "field 'mEdtMobile'", TextInputEditText.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'mBtnSave'", CustomButton.class);
    target.mTxtSeatValue = Utils.findRequiredViewAsType(source, R.id.txt_seat_value, "field 'mTxtSeatValue'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    BusPassengerDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the guard above.
    this.target = null;

    // Dropping the view references lets the old view hierarchy be garbage collected while the
    // fragment object lives on.
    target.mBusName = null;
    target.mTravellerInfo = null;
    target.mRecPassengerDetails = null;
    target.mInputFullName = null;
    target.mEdtFullName = null;
    target.mInputEmail = null;
    target.mEdtEmail = null;
    target.mInputMobile = null;
    target.mEdtMobile = null;
    target.mBtnSave = null;
    target.mTxtSeatValue = null;
  }
}
