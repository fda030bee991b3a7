/*
 * Connects the views of one passenger row to the fields of a MyViewHolder, and later releases
 * them. The constructor looks up each view by id inside the row and assigns it to the matching
 * holder field. Butter Knife's Utils checks that each view exists and has the expected class.
 * unbind may be called only once, and it leaves every view field of the holder null.
 */
package com.talletor.bus.adapter;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomTextView;

public class BusPassengersDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. It becomes null once unbind has run, which is how
   * a second unbind is detected.
   */
  private BusPassengersDetailAdapter.MyViewHolder target;

  /**
   * This is reached through ButterKnife.bind in MyViewHolder's constructor, with the inflated row
   * as source.
   */
  public BusPassengersDetailAdapter$MyViewHolder_ViewBinding(BusPassengersDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the subtree of source by id. If the view is missing, or is of another
    // class, an exception names the field, so the layout ids and field types must agree.
    target.mNumPassengers = Utils.findRequiredViewAsType(source, R.id.noOfPassengers, "field 'mNumPassengers'", CustomTextView.class);
    target.mSeatNumber = Utils.findRequiredViewAsType(source, R.id.txt_seat_number, "field 'mSeatNumber'", CustomTextView.class);
    target.mRggender = Utils.findRequiredViewAsType(source, R.id.rgGender, "field 'mRggender'", RadioGroup.class);
    target.mRadioMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'mRadioMale'", AppCompatRadioButton.class);
    target.mRadioFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'mRadioFemale'", AppCompatRadioButton.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.inputFirstName, "field 'mFirstName'", TextInputLayout.class);
    target.mEdtFirstName = Utils.findRequiredViewAsType(source, R.id.userFirstName, "field 'mEdtFirstName'", TextInputEditText.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.inputLastName, "field 'mLastName'", TextInputLayout.class);
    target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.userLastName, "field 'mEdtLastName'", TextInputEditText.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.inputAge, "field 'mAge'", TextInputLayout.class);
    target.mEdtAge = Utils.findRequiredViewAsType(source, R.id.userAge, "field 'mEdtAge'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusPassengersDetailAdapter.MyViewHolder target = this.target;
    // Bindings can be cleared only once, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so this binding keeps no reference to
    // the holder.
    this.target = null;

    // Nulling the view references lets the row's views be freed even while the holder object lives
    // on.
    target.mNumPassengers = null;
    target.mSeatNumber = null;
    target.mRggender = null;
    target.mRadioMale = null;
    target.mRadioFemale = null;
    target.mFirstName = null;
    target.mEdtFirstName = null;
    target.mLastName = null;
    target.mEdtLastName = null;
    target.mAge = null;
    target.mEdtAge = null;
  }
}
