/*
 * Looks up the views of a layout under a given root and stores them in fields of a
 * CreatePHFLPasswordFragment, and routes text changes in the password field to the fragment's
 * afterTextChanged. The constructor does all lookups and registers one TextWatcher. unbind later
 * clears every field it set and removes that watcher. The instance keeps the target, the password
 * view and the watcher between these two calls. unbind can run only once; a second call throws.
 */
package com.talletor.member.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public class CreatePHFLPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is the sign that the bindings were already cleared.
     */
    private CreatePHFLPasswordFragment target;

    /**
     * The password view kept as a plain View, so unbind can remove the watcher from the same view
     * even after the fragment's own field for it has been nulled.
     */
    private View passwordView;

    /**
     * Holds the exact watcher instance added in the constructor, because removeTextChangedListener
     * needs that same object to detach it.
     */
    private TextWatcher passwordTextWatcher;

    /**
     * source must contain every id looked up below. Each lookup throws IllegalStateException if
     * its id is missing or the view has the wrong type. Lookups run in order, so if one fails, the
     * fields assigned before it stay set and the constructor does not finish.
     */
    public CreatePHFLPasswordFragment_ViewBinding(final CreatePHFLPasswordFragment target, View source) {
        this.target = target;

        // Local used only for the password field, which needs both a typed field and a listener on
        // the raw view.
        View view;
        // The quoted description is used only to build the error message when the lookup fails, so
        // it names the field that could not be bound.
        target.mBtnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'mBtnContinue'", CustomButton.class);
        target.mEdtFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'mEdtFirstName'", TextInputEditText.class);
        target.mInputFirstName = Utils.findRequiredViewAsType(source, R.id.text_input_first_name, "field 'mInputFirstName'", TextInputLayout.class);
        target.mInputLastName = Utils.findRequiredViewAsType(source, R.id.text_input_last_name, "field 'mInputLastName'", TextInputLayout.class);
        target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'mEdtLastName'", TextInputEditText.class);
        target.mInputUserId = Utils.findRequiredViewAsType(source, R.id.text_input_user_id, "field 'mInputUserId'", TextInputLayout.class);
        target.mEdtUserId = Utils.findRequiredViewAsType(source, R.id.etUserId, "field 'mEdtUserId'", TextInputEditText.class);
        target.mInputDesignation = Utils.findRequiredViewAsType(source, R.id.text_input_designation, "field 'mInputDesignation'", TextInputLayout.class);
        target.mEdtDesignation = Utils.findRequiredViewAsType(source, R.id.etDesignation, "field 'mEdtDesignation'", TextInputEditText.class);
        target.mInputLocation = Utils.findRequiredViewAsType(source, R.id.text_input_location, "field 'mInputLocation'", TextInputLayout.class);
        target.mEdtLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'mEdtLocation'", TextInputEditText.class);
        target.mInputTeamLead = Utils.findRequiredViewAsType(source, R.id.text_input_team_lead, "field 'mInputTeamLead'", TextInputLayout.class);
        target.mEdtTeamLead = Utils.findRequiredViewAsType(source, R.id.etTeamLead, "field 'mEdtTeamLead'", TextInputEditText.class);
        target.mInputSm = Utils.findRequiredViewAsType(source, R.id.text_input_sm, "field 'mInputSm'", TextInputLayout.class);
        target.mEdtSm = Utils.findRequiredViewAsType(source, R.id.etsm, "field 'mEdtSm'", TextInputEditText.class);
        target.mInputBh = Utils.findRequiredViewAsType(source, R.id.text_input_bh, "field 'mInputBh'", TextInputLayout.class);
        target.mEdtBh = Utils.findRequiredViewAsType(source, R.id.etBh, "field 'mEdtBh'", TextInputEditText.class);
        target.mInputAddress1 = Utils.findRequiredViewAsType(source, R.id.text_input_address1, "field 'mInputAddress1'", TextInputLayout.class);
        target.mEdtAddress1 = Utils.findRequiredViewAsType(source, R.id.etAddress1, "field 'mEdtAddress1'", TextInputEditText.class);
        target.mInputAddress2 = Utils.findRequiredViewAsType(source, R.id.text_input_address2, "field 'mInputAddress2'", TextInputLayout.class);
        target.mEdtAddress2 = Utils.findRequiredViewAsType(source, R.id.etAddress2, "field 'mEdtAddress2'", TextInputEditText.class);
        target.mInputCity = Utils.findRequiredViewAsType(source, R.id.text_input_city, "field 'mInputCity'", TextInputLayout.class);
        target.mEdtCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'mEdtCity'", TextInputEditText.class);
        target.mInputPincode = Utils.findRequiredViewAsType(source, R.id.text_input_pincode, "field 'mInputPincode'", TextInputLayout.class);
        target.mEdtPincode = Utils.findRequiredViewAsType(source, R.id.etPincode, "field 'mEdtPincode'", TextInputEditText.class);
        target.mInputCountry = Utils.findRequiredViewAsType(source, R.id.text_input_country, "field 'mInputCountry'", TextInputLayout.class);
        target.mEdtCountry = Utils.findRequiredViewAsType(source, R.id.etCountry, "field 'mEdtCountry'", TextInputEditText.class);
        target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.text_input_phone, "field 'mInputPhone'", TextInputLayout.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEdtPhone'", TextInputEditText.class);
        target.mInputMobile = Utils.findRequiredViewAsType(source, R.id.text_input_mobile, "field 'mInputMobile'", TextInputLayout.class);
        target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'mEdtMobile'", TextInputEditText.class);
        target.mInputEmail = Utils.findRequiredViewAsType(source, R.id.text_input_email, "field 'mInputEmail'", TextInputLayout.class);
        target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'mEdtEmail'", TextInputEditText.class);
        target.mInputDob = Utils.findRequiredViewAsType(source, R.id.text_input_dob, "field 'mInputDob'", TextInputLayout.class);
        target.mEdtDob = Utils.findRequiredViewAsType(source, R.id.etDob, "field 'mEdtDob'", TextInputEditText.class);
        target.mInputJoiningDate = Utils.findRequiredViewAsType(source, R.id.text_input_joining_date, "field 'mInputJoiningDate'", TextInputLayout.class);
        target.mEdtJoiningDate = Utils.findRequiredViewAsType(source, R.id.etJoiningDate, "field 'mEdtJoiningDate'", TextInputEditText.class);
        target.mInputDateOfMarriage = Utils.findRequiredViewAsType(source, R.id.text_input_dom, "field 'mInputDateOfMarriage'", TextInputLayout.class);
        target.mEdtDateOfMarriage = Utils.findRequiredViewAsType(source, R.id.etDateOfMarriage, "field 'mEdtDateOfMarriage'", TextInputEditText.class);
        target.mInputPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'mInputPassword'", TextInputLayout.class);
        // Found as a raw View first, not with findRequiredViewAsType, because the same object must
        // be cast for the field, stored in passwordView and given a listener. The description
        // names both the field and the method, since this view feeds both.
        view = Utils.findRequiredView(source, R.id.etPassword, "field 'mEdtPassword' and method 'afterTextChanged'");
        // castView checks the type separately and throws if the view under etPassword is not a
        // TextInputEditText, using the shorter field description in its message.
        target.mEdtPassword = Utils.castView(view, R.id.etPassword, "field 'mEdtPassword'", TextInputEditText.class);
        // Stored before the watcher is built so that unbind has the view to detach from.
        passwordView = view;
        // Of the three TextWatcher callbacks, afterTextChanged is the one this watcher passes on
        // to the fragment; the other two are left empty.
        passwordTextWatcher = new TextWatcher() {
            // Empty: the fragment is not told about text that is about to change.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Empty: the fragment is not told about the change range while it happens.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // TextView calls this after each edit to its text, whether typed or set in code, so
            // the fragment sees every new value of the password field.
            @Override
            public void afterTextChanged(Editable s) {
                // s is the field's current Editable, not a copy, so the fragment reads the full
                // text as it stands after the edit.
                target.afterTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(passwordTextWatcher);
        // Lookups after the watcher follow the same rule as those above: a missing id or wrong
        // type throws.
        target.mInputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tilConfirmPassword, "field 'mInputConfirmPassword'", TextInputLayout.class);
        target.mEdtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'mEdtConfirmPassword'", TextInputEditText.class);
        target.mTxtUserId = Utils.findRequiredViewAsType(source, R.id.tvUserId, "field 'mTxtUserId'", CustomTextView.class);
        target.textPassLength = Utils.findRequiredViewAsType(source, R.id.textPassLength, "field 'textPassLength'", CustomTextView.class);
        target.textNumeric = Utils.findRequiredViewAsType(source, R.id.textNumeric, "field 'textNumeric'", CustomTextView.class);
        target.textCapsAndSmall = Utils.findRequiredViewAsType(source, R.id.textCapsAndSmall, "field 'textCapsAndSmall'", CustomTextView.class);
        target.textSpecialCharacter = Utils.findRequiredViewAsType(source, R.id.textSpecialCharacter, "field 'textSpecialCharacter'", CustomTextView.class);
        target.mInputState = Utils.findRequiredViewAsType(source, R.id.text_input_state, "field 'mInputState'", TextInputLayout.class);
        target.mAutoCompleteState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'mAutoCompleteState'", AutoCompleteTextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'mScrollView'", NestedScrollView.class);
    }

    /**
     * Undoes the constructor: every field set on the target is nulled and the password watcher is
     * removed. After this, the fragment's view fields read as null until a new binding is made.
     */
    @Override
    public void unbind() {
        // Read into a local because the field is nulled just below, but the nulling steps still
        // need the target.
        CreatePHFLPasswordFragment target = this.target;
        // A second call finds target already null and throws, so unbind cannot clear twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that any later call fails at the check above.
        this.target = null;

        // Nulling the fragment's password field here does not affect watcher removal further down,
        // because removal goes through passwordView, which is held by this object, not by the
        // target.
        target.mBtnContinue = null;
        target.mEdtFirstName = null;
        target.mInputFirstName = null;
        target.mInputLastName = null;
        target.mEdtLastName = null;
        target.mInputUserId = null;
        target.mEdtUserId = null;
        target.mInputDesignation = null;
        target.mEdtDesignation = null;
        target.mInputLocation = null;
        target.mEdtLocation = null;
        target.mInputTeamLead = null;
        target.mEdtTeamLead = null;
        target.mInputSm = null;
        target.mEdtSm = null;
        target.mInputBh = null;
        target.mEdtBh = null;
        target.mInputAddress1 = null;
        target.mEdtAddress1 = null;
        target.mInputAddress2 = null;
        target.mEdtAddress2 = null;
        target.mInputCity = null;
        target.mEdtCity = null;
        target.mInputPincode = null;
        target.mEdtPincode = null;
        target.mInputCountry = null;
        target.mEdtCountry = null;
        target.mInputPhone = null;
        target.mEdtPhone = null;
        target.mInputMobile = null;
        target.mEdtMobile = null;
        target.mInputEmail = null;
        target.mEdtEmail = null;
        target.mInputDob = null;
        target.mEdtDob = null;
        target.mInputJoiningDate = null;
        target.mEdtJoiningDate = null;
        target.mInputDateOfMarriage = null;
        target.mEdtDateOfMarriage = null;
        target.mInputPassword = null;
        target.mEdtPassword = null;
        target.mInputConfirmPassword = null;
        target.mEdtConfirmPassword = null;
        target.mTxtUserId = null;
        target.textPassLength = null;
        target.textNumeric = null;
        target.textCapsAndSmall = null;
        target.textSpecialCharacter = null;
        target.mInputState = null;
        target.mAutoCompleteState = null;
        target.mScrollView = null;

        ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
        // Once the watcher is removed from the view, edits to the password field no longer reach
        // the fragment. Dropping both references lets the view and the watcher be collected
        // independently of this object.
        passwordTextWatcher = null;
        passwordView = null;

    }
}
