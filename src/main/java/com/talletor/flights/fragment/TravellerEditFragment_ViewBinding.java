/*
 * Connects the fields of a traveller details form in TravellerEditFragment to the views of its
 * layout, and later releases them. The constructor finds each view by id under the root view and
 * assigns it directly to the fragment. If any id is missing or has the wrong view class,
 * construction stops with an exception. unbind reverses this only once: it drops the fragment
 * reference, then nulls the same fields. The two lists must stay in step, because a field bound
 * only in the constructor survives unbind.
 */
package com.talletor.flights.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomSpinner;
import com.talletor.common.customviews.CustomTextView;

/**
 * Implements ButterKnife's Unbinder; the instance keeps its target from construction until unbind
 * clears it.
 */
public class TravellerEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call, which uses this field to detect
   * repeated calls.
   */
  private TravellerEditFragment target;

  /**
   * Every lookup below is required, so the layout passed as source must contain all these ids with
   * matching view classes.
   */
  public TravellerEditFragment_ViewBinding(TravellerEditFragment target, View source) {
    this.target = target;

    // The group and its five buttons are bound separately. The buttons are found by their own ids,
    // radioButton1 to radioButton5, not by position in the group, so each field tracks one id
    // whatever the button order in the layout.
    target.mRadioPrefix = Utils.findRequiredViewAsType(source, R.id.radio_prefix, "field 'mRadioPrefix'", RadioGroup.class);
    target.mRadioMr = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'mRadioMr'", RadioButton.class);
    target.mRadioMrs = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'mRadioMrs'", RadioButton.class);
    target.mRadioMs = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'mRadioMs'", RadioButton.class);
    target.mRadioMstr = Utils.findRequiredViewAsType(source, R.id.radioButton4, "field 'mRadioMstr'", RadioButton.class);
    target.mRadioMiss = Utils.findRequiredViewAsType(source, R.id.radioButton5, "field 'mRadioMiss'", RadioButton.class);
    // Most inputs come as a pair: the TextInputLayout wrapper and its TextInputEditText. Both must
    // be present, and each has a different id, such as inputFirstName and userFirstName.
    target.mInputFirstName = Utils.findRequiredViewAsType(source, R.id.inputFirstName, "field 'mInputFirstName'", TextInputLayout.class);
    target.mEdtFirstName = Utils.findRequiredViewAsType(source, R.id.userFirstName, "field 'mEdtFirstName'", TextInputEditText.class);
    target.mInputMiddleName = Utils.findRequiredViewAsType(source, R.id.inputMiddleName, "field 'mInputMiddleName'", TextInputLayout.class);
    target.mEdtMiddleName = Utils.findRequiredViewAsType(source, R.id.userMiddleName, "field 'mEdtMiddleName'", TextInputEditText.class);
    target.mInputLastName = Utils.findRequiredViewAsType(source, R.id.inputLastName, "field 'mInputLastName'", TextInputLayout.class);
    target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.userLastName, "field 'mEdtLastName'", TextInputEditText.class);
    target.mInputPassportNumber = Utils.findRequiredViewAsType(source, R.id.inputPassportNumber, "field 'mInputPassportNumber'", TextInputLayout.class);
    target.mEdtPassportNumber = Utils.findRequiredViewAsType(source, R.id.userPassportNumber, "field 'mEdtPassportNumber'", TextInputEditText.class);
    target.mInputIssueDate = Utils.findRequiredViewAsType(source, R.id.inputissueDate, "field 'mInputIssueDate'", TextInputLayout.class);
    target.mEdtIssueDate = Utils.findRequiredViewAsType(source, R.id.issueDate, "field 'mEdtIssueDate'", TextInputEditText.class);
    // The country fields are AppCompatAutoCompleteTextView views bound on their own, without a
    // wrapper layout lookup, unlike the paired text inputs.
    target.mTxtIssueCountry = Utils.findRequiredViewAsType(source, R.id.issueCountry, "field 'mTxtIssueCountry'", AppCompatAutoCompleteTextView.class);
    target.mInputDob = Utils.findRequiredViewAsType(source, R.id.inputDob, "field 'mInputDob'", TextInputLayout.class);
    target.mEdtDob = Utils.findRequiredViewAsType(source, R.id.userDob, "field 'mEdtDob'", TextInputEditText.class);
    target.mTxtNationality = Utils.findRequiredViewAsType(source, R.id.txt_Nationality, "field 'mTxtNationality'", AppCompatAutoCompleteTextView.class);
    target.mTxtBirthCountry = Utils.findRequiredViewAsType(source, R.id.txt_birth_country, "field 'mTxtBirthCountry'", AppCompatAutoCompleteTextView.class);
    target.mInputIdCard = Utils.findRequiredViewAsType(source, R.id.inputIdCard, "field 'mInputIdCard'", TextInputLayout.class);
    target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'mEdtIdCard'", TextInputEditText.class);
    // The field name and the id differ here (spnPoiDetails), so search by id when changing this
    // spinner in the layout.
    target.mSpinIdCard = Utils.findRequiredViewAsType(source, R.id.spnPoiDetails, "field 'mSpinIdCard'", CustomSpinner.class);
    target.mInputExpiryDate = Utils.findRequiredViewAsType(source, R.id.inputExpiryDate, "field 'mInputExpiryDate'", TextInputLayout.class);
    target.mEdtExpiryDate = Utils.findRequiredViewAsType(source, R.id.userExpiryDate, "field 'mEdtExpiryDate'", TextInputEditText.class);
    target.mTxtPassportNote = Utils.findRequiredViewAsType(source, R.id.txtPassportNote, "field 'mTxtPassportNote'", CustomTextView.class);
    // The save button is the last lookup; a layout that is missing any earlier id throws before it
    // is reached.
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'mBtnSave'", CustomButton.class);
  }

  @Override
  public void unbind() {
    TravellerEditFragment target = this.target;
    // A repeated call finds the field null and throws instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer references the fragment once unbind returns.
    this.target = null;

    // Nulls, in constructor order, every field the constructor assigned so the fragment holds none
    // of this layout's views.
    target.mRadioPrefix = null;
    target.mRadioMr = null;
    target.mRadioMrs = null;
    target.mRadioMs = null;
    target.mRadioMstr = null;
    target.mRadioMiss = null;
    target.mInputFirstName = null;
    target.mEdtFirstName = null;
    target.mInputMiddleName = null;
    target.mEdtMiddleName = null;
    target.mInputLastName = null;
    target.mEdtLastName = null;
    target.mInputPassportNumber = null;
    target.mEdtPassportNumber = null;
    target.mInputIssueDate = null;
    target.mEdtIssueDate = null;
    target.mTxtIssueCountry = null;
    target.mInputDob = null;
    target.mEdtDob = null;
    target.mTxtNationality = null;
    target.mTxtBirthCountry = null;
    target.mInputIdCard = null;
    target.mEdtIdCard = null;
    target.mSpinIdCard = null;
    target.mInputExpiryDate = null;
    target.mEdtExpiryDate = null;
    target.mTxtPassportNote = null;
    target.mBtnSave = null;
  }
}
