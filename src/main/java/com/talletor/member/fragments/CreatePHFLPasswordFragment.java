/*
 * Collects a member's activation details and new password after OTP verification, then posts them
 * for activation. onCreateView binds the views, fills the form from the VerifyOtpResponseModel
 * passed in the arguments, hides optional fields whose values are null, and sets up the state
 * suggestions and the password-policy hints. While the password is typed, afterTextChanged updates
 * each hint's indicator. Tapping Continue checks the fields in order, re-checks the password
 * rules, and only if all pass builds an ActivateMemberRequestModel with encrypted identity and
 * password values and posts it. ActivateMembersResponse handles the reply, and the date fields are
 * filled through onClick and onDateSelected.
 */
package com.talletor.member.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.interfaces.DatePickerListener;
import com.talletor.member.models.ActivateMemberRequestModel;
import com.talletor.member.models.VerifyOtpResponseModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.regex.Pattern;

/**
 * Acts as its own click listener for the date fields and the Continue button, and as the
 * DatePickerListener that receives the chosen date for whichever field opened the picker.
 */
public class CreatePHFLPasswordFragment extends BaseFragment implements View.OnClickListener, DatePickerListener {

    /**
     * Cached in onCreateView and used later by ActivateMembersResponse for toasts and navigation
     * after the network reply arrives.
     */
    private AppCompatActivity activity;
    /**
     * Every annotated view below is bound by ButterKnife.bind in onCreateView, so none of them may
     * be used before that call.
     */
    @BindView(R.id.etFirstName)
    TextInputEditText mEdtFirstName;
    @BindView(R.id.etLastName)
    TextInputEditText mEdtLastName;
    @BindView(R.id.etDesignation)
    TextInputEditText mEdtDesignation;
    @BindView(R.id.etLocation)
    TextInputEditText mEdtLocation;
    @BindView(R.id.etUserId)
    TextInputEditText mEdtUserId;
    @BindView(R.id.etDob)
    TextInputEditText mEdtDob;
    @BindView(R.id.etJoiningDate)
    TextInputEditText mEdtJoiningDate;
    @BindView(R.id.etTeamLead)
    TextInputEditText mEdtTeamLead;
    @BindView(R.id.etsm)
    TextInputEditText mEdtSm;
    @BindView(R.id.etBh)
    TextInputEditText mEdtBh;
    @BindView(R.id.etAddress1)
    TextInputEditText mEdtAddress1;
    @BindView(R.id.etAddress2)
    TextInputEditText mEdtAddress2;
    @BindView(R.id.etCity)
    TextInputEditText mEdtCity;
    @BindView(R.id.etPincode)
    TextInputEditText mEdtPincode;
    @BindView(R.id.etMobileNo)
    TextInputEditText mEdtMobile;
    @BindView(R.id.etEmail)
    TextInputEditText mEdtEmail;
    @BindView(R.id.etCountry)
    TextInputEditText mEdtCountry;
    @BindView(R.id.etPhone)
    TextInputEditText mEdtPhone;
    @BindView(R.id.etDateOfMarriage)
    TextInputEditText mEdtDateOfMarriage;
    @BindView(R.id.etPassword)
    TextInputEditText mEdtPassword;
    @BindView(R.id.etConfirmPassword)
    TextInputEditText mEdtConfirmPassword;
    @BindView(R.id.btnContinue)
    CustomButton mBtnContinue;
    @BindView(R.id.text_input_first_name)
    TextInputLayout mInputFirstName;
    @BindView(R.id.text_input_last_name)
    TextInputLayout mInputLastName;
    @BindView(R.id.text_input_designation)
    TextInputLayout mInputDesignation;
    @BindView(R.id.text_input_location)
    TextInputLayout mInputLocation;
    @BindView(R.id.text_input_user_id)
    TextInputLayout mInputUserId;
    @BindView(R.id.text_input_dob)
    TextInputLayout mInputDob;
    @BindView(R.id.text_input_joining_date)
    TextInputLayout mInputJoiningDate;
    @BindView(R.id.text_input_team_lead)
    TextInputLayout mInputTeamLead;
    @BindView(R.id.text_input_sm)
    TextInputLayout mInputSm;
    @BindView(R.id.text_input_bh)
    TextInputLayout mInputBh;
    @BindView(R.id.text_input_address1)
    TextInputLayout mInputAddress1;
    @BindView(R.id.text_input_address2)
    TextInputLayout mInputAddress2;
    @BindView(R.id.text_input_city)
    TextInputLayout mInputCity;
    @BindView(R.id.text_input_pincode)
    TextInputLayout mInputPincode;
    @BindView(R.id.text_input_mobile)
    TextInputLayout mInputMobile;
    @BindView(R.id.text_input_email)
    TextInputLayout mInputEmail;
    @BindView(R.id.text_input_country)
    TextInputLayout mInputCountry;
    @BindView(R.id.text_input_phone)
    TextInputLayout mInputPhone;
    @BindView(R.id.text_input_dom)
    TextInputLayout mInputDateOfMarriage;
    @BindView(R.id.tilPassword)
    TextInputLayout mInputPassword;
    @BindView(R.id.tilConfirmPassword)
    TextInputLayout mInputConfirmPassword;
    /**
     * These four texts show one password rule each, and their left drawable serves as the rule's
     * indicator: default when not met while typing, strong when met, and weak when a failing
     * submit marks it.
     */
    @BindView(R.id.textPassLength)
    CustomTextView textPassLength;
    @BindView(R.id.textNumeric)
    CustomTextView textNumeric;
    @BindView(R.id.textSpecialCharacter)
    CustomTextView textSpecialCharacter;
    @BindView(R.id.textCapsAndSmall)
    CustomTextView textCapsAndSmall;
    @BindView(R.id.tvState)
    AutoCompleteTextView mAutoCompleteState;
    @BindView(R.id.text_input_state)
    TextInputLayout mInputState;
    @BindView(R.id.nested_scroll)
    NestedScrollView mScrollView;
    @BindView(R.id.tvUserId)
    CustomTextView mTxtUserId;

    /**
     * Source of the prefilled member data and of the unique customer id sent as username;
     * onCreateView reads it without a null check, so the arguments must carry it under
     * "VERIFY_OTP_RESPONSE".
     */
    private VerifyOtpResponseModel verifyOtpResponse;
    ArrayAdapter<String> stateAdapter;

    public CreatePHFLPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated before binding because ButterKnife resolves every annotated field
        // against this view.
        View view = inflater.inflate(R.layout.fragment_phfl_create_password, container, false);
        ButterKnife.bind(this, view);

        activity = (AppCompatActivity) getActivity();
        mScrollView.setNestedScrollingEnabled(false);

        // Each row uses row_layout_state_list with its text placed in tv_state_name, and the rows
        // come from the india_states string array.
        stateAdapter = new ArrayAdapter<>(activity, R.layout.row_layout_state_list, R.id.tv_state_name,
                getResources().getStringArray(R.array.india_states));
        // With a threshold of 1, suggestions start after the first typed character.
        mAutoCompleteState.setThreshold(1);
        mAutoCompleteState.setAdapter(stateAdapter);
        // Opens the full state list on touch, even when text is already present.
        mAutoCompleteState.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                // A non-empty field would keep the list filtered to matches; filtering with null
                // resets it so every state shows.
                if (!mAutoCompleteState.getText().toString().equals(""))
                    stateAdapter.getFilter().filter(null);
                mAutoCompleteState.showDropDown();
                // Returning false lets the touch continue to the view's normal handling, so focus
                // and cursor placement still work.
                return false;
            }
        });

        // A missing argument leaves verifyOtpResponse null, and the setText calls below would then
        // throw.
        if (getArguments() != null && getArguments().containsKey("VERIFY_OTP_RESPONSE"))
            verifyOtpResponse = getArguments().getParcelable("VERIFY_OTP_RESPONSE");

        // Both password fields get the whitespace filter, so the typed password and its
        // confirmation are compared on the same terms.
        Validation.setNoWhitespaceFilter(mEdtPassword);
        Validation.setNoWhitespaceFilter(mEdtConfirmPassword);

        //Password Policy
        textPassLength.setText(getString(R.string.text_password_length) + " "
                + getResources().getInteger(R.integer.min_password_length)
                + " - " + getResources().getInteger(R.integer.max_password_length) + " "
                + getString(R.string.text_character));
        // The length hint is built above from the min and max length resources; for example, min 8
        // and max 16 would read as the length text followed by "8 - 16" and the character text.
        textCapsAndSmall.setText(getString(R.string.text_small_capital_char_mandatory));
        textNumeric.setText(getString(R.string.text_numeric_mandatory));
        // The password_policy resource chooses the special-character rule: 2 makes it mandatory, 1
        // forbids it, and any other value hides the hint and applies no special-character check.
        if (getResources().getInteger(R.integer.password_policy) == 2) {
            textSpecialCharacter.setVisibility(View.VISIBLE);
            textSpecialCharacter.setText(getString(R.string.text_special_char_mandatory));
        } else if (getResources().getInteger(R.integer.password_policy) == 1) {
            textSpecialCharacter.setVisibility(View.VISIBLE);
            textSpecialCharacter.setText(getString(R.string.text_special_character_no_allow));
        } else {
            textSpecialCharacter.setVisibility(View.GONE);
        }

        // The fields filled here show the response values as they are; only the visibility of some
        // wrapping layouts depends on null below.
        mEdtFirstName.setText(verifyOtpResponse.getFirstName());
        mEdtUserId.setText(verifyOtpResponse.getUniqueCustomerId());
        mEdtTeamLead.setText(verifyOtpResponse.getLevel1Name());
        mEdtSm.setText(verifyOtpResponse.getLevel2Name());
        mEdtBh.setText(verifyOtpResponse.getLevel3Name());
        mEdtAddress1.setText(verifyOtpResponse.getAddressLine1());
        mEdtAddress2.setText(verifyOtpResponse.getAddressLine2());
        mEdtPincode.setText(verifyOtpResponse.getPincode());
        mEdtMobile.setText(verifyOtpResponse.getMobile());
        mEdtEmail.setText(verifyOtpResponse.getEmail());
        mEdtLocation.setText(verifyOtpResponse.getBankBranchCode());
        mEdtCountry.setText(verifyOtpResponse.getCountry());
        mEdtPhone.setText(verifyOtpResponse.getHomePhone());
        mEdtLastName.setText(verifyOtpResponse.getLastName());
        mEdtDesignation.setText(verifyOtpResponse.getDesignation());

        // Each optional field's layout is hidden when its response value is null and shown
        // otherwise; first name, user id, address, pincode, mobile and email are never hidden
        // here.
        if(verifyOtpResponse.getCountry()==null){
            mInputCountry.setVisibility(View.GONE);
        }else{
            mInputCountry.setVisibility(View.VISIBLE);
        }

        if(verifyOtpResponse.getHomePhone()==null){
            mInputPhone.setVisibility(View.GONE);
        }else{
            mInputPhone.setVisibility(View.VISIBLE);
        }

        if(verifyOtpResponse.getAnniversaryDate()==null){
            mInputDateOfMarriage.setVisibility(View.GONE);
        }else{
            mInputDateOfMarriage.setVisibility(View.VISIBLE);
        }


        if(verifyOtpResponse.getLastName()==null){
            mInputLastName.setVisibility(View.GONE);
        }else{
            mInputLastName.setVisibility(View.VISIBLE);
        }

        if(verifyOtpResponse.getDesignation()==null){
            mInputDesignation.setVisibility(View.GONE);
        }else{
            mInputDesignation.setVisibility(View.VISIBLE);
        }

        if(verifyOtpResponse.getBankBranchCode()==null){
            mInputLocation.setVisibility(View.GONE);
        }else{
            mInputLocation.setVisibility(View.VISIBLE);
        }

        if(verifyOtpResponse.getLevel1Name()==null){
            mInputTeamLead.setVisibility(View.GONE);
        }else{
            mInputTeamLead.setVisibility(View.VISIBLE);
        }

        if(verifyOtpResponse.getLevel2Name()==null){
            mInputSm.setVisibility(View.GONE);
        }else{
            mInputSm.setVisibility(View.VISIBLE);
        }

        if(verifyOtpResponse.getLevel3Name()==null){
            mInputBh.setVisibility(View.GONE);
        }else{
            mInputBh.setVisibility(View.VISIBLE);
        }

        // Dates arrive as timestamps and are shown as dd-MM-yyyy, the same pattern the picker and
        // parseDateToMillis use at submit, so the text can be converted back.
        if(verifyOtpResponse.getDateOfBirth()==null){
            mEdtDob.setText("");
        }else{
            mEdtDob.setText(""+ Utils.formatTimestamp("dd-MM-yyyy",verifyOtpResponse.getDateOfBirth()));
        }

        if(verifyOtpResponse.getEnrolmentDate()==null){
            mEdtJoiningDate.setText("");
        }else{
            mEdtJoiningDate.setText(""+ Utils.formatTimestamp("dd-MM-yyyy",verifyOtpResponse.getEnrolmentDate()));
        }
        if(verifyOtpResponse.getAnniversaryDate()==null){
            mEdtDateOfMarriage.setText("");
        }else{
            mEdtDateOfMarriage.setText(""+ Utils.formatTimestamp("dd-MM-yyyy",verifyOtpResponse.getAnniversaryDate()));
        }


        // Clicks on the three date fields open the picker instead of relying on typing, and the
        // Continue click runs validation.
        mEdtDob.setOnClickListener(this);
        mEdtJoiningDate.setOnClickListener(this);
        mEdtDateOfMarriage.setOnClickListener(this);
        mBtnContinue.setOnClickListener(this);

        return view;
    }

    /**
     * Runs after each edit of the password field and only repaints the rule indicators between
     * default and strong; blocking a weak password is left to the Continue handler.
     */
    @OnTextChanged(value = R.id.etPassword, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        String password = s.toString();
        // The same four patterns are compiled again in onClick, so a change to one rule has to be
        // made in both places to keep the live hints and the submit check in agreement.
        Pattern SPECIALCHARACTERS = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
        Pattern CAPITAL_LETTERS = Pattern.compile("[A-Z ]");
        Pattern SMALL_LETTERS = Pattern.compile("[a-z ]");
        Pattern NUMBERS = Pattern.compile("[0-9 ]");

        // Read on each keystroke so the live hints follow the same policy value that decided the
        // hint texts in onCreateView.
        int policy_option = getResources().getInteger(R.integer.password_policy);

        // Length is measured after trim; for example, with a minimum of 8, "Abcdef1" (7
        // characters) keeps the default indicator and "Abcdef12" turns it strong.
        if (password.trim().length() < getResources().getInteger(R.integer.min_password_length)) {
            textPassLength.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
        } else {
            textPassLength.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
        }
        if (NUMBERS.matcher(password).find()) {
            textNumeric.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
        } else {
            textNumeric.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
        }

        //'mandatory' condition check
        if (policy_option == 2) {
            // Under the mandatory policy, any character outside letters and digits is needed:
            // "Abc12" has none, so it stays default, while "Abc@12" turns strong.
            if (!SPECIALCHARACTERS.matcher(password).find()) {
                textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
            } else {
                textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
            }
        }
        //'no_allow' condition check
        if (policy_option == 1) {
            // Under the no-allow policy the test is inverted: "Abc12" turns strong, and any
            // special character sends it back to default.
            if (SPECIALCHARACTERS.matcher(password).find()) {
                textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
            } else {
                textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
            }
        }

        // One indicator covers both cases, so it turns strong only when both a lower-case and an
        // upper-case match exist; "abc12" stays default.
        if (!SMALL_LETTERS.matcher(password).find() || !CAPITAL_LETTERS.matcher(password).find()) {
            textCapsAndSmall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
        } else {
            textCapsAndSmall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
        }

        // Posted so it runs after the current text-change callback finishes; it keeps focus on the
        // password field and asks for the soft keyboard after every edit.
        mEdtPassword.post(new Runnable() {
            @Override
            public void run() {
                mEdtPassword.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEdtPassword, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The three date cases differ only in the field id passed to the picker, which comes back
        // to onDateSelected to pick the field to fill.
        switch (v.getId()) {
            case R.id.etDob:
                Utils.showDatePicker(getActivity(), this, mEdtDob.getId(),
                        "dd-MM-yyyy", 0);
                break;
            case R.id.etJoiningDate:
                Utils.showDatePicker(getActivity(), this, mEdtJoiningDate.getId(),
                        "dd-MM-yyyy", 0);
                break;

            case R.id.etDateOfMarriage:
                Utils.showDatePicker(getActivity(), this, mEdtDateOfMarriage.getId(),
                        "dd-MM-yyyy", 0);
                break;

            case R.id.btnContinue:
                // The keyboard is hidden first so an error shown below is not covered by it.
                Utils.hideKeyboard(getActivity());

                // Stays false unless every field check in the chain below passes.
                boolean valid = false;
                // Checks stop at the first failure, which gets an error and focus, so one tap
                // marks at most one field; earlier errors stay shown until a fully valid tap
                // clears them.
                if(Validation.isNullOrEmpty(mEdtDob.getText().toString())){
                    mInputDob.setError(getString(R.string.error_enter_dob));
                    mEdtDob.requestFocus();
                } else if(Validation.isNullOrEmpty(mEdtAddress1.getText().toString())){
                    mInputAddress1.setError(getString(R.string.error_enter_addressline1));
                    mEdtAddress1.requestFocus();
                } else if(Validation.isNullOrEmpty(mEdtAddress2.getText().toString())){
                    mInputAddress2.setError(getString(R.string.error_enter_addressline2));
                    mEdtAddress2.requestFocus();
                } else if(Validation.isNullOrEmpty(mEdtCity.getText().toString())){
                    mInputCity.setError(getString(R.string.error_enter_city));
                    mEdtCity.requestFocus();
                } else if(Validation.isNullOrEmpty(mEdtPincode.getText().toString()) ||
                        mEdtPincode.getText().toString().trim().length()<6){
                    // Trimmed length below 6 fails: "4000" is rejected and "400001" passes.
                    mInputPincode.setError(getString(R.string.error_enter_pincode));
                    mEdtPincode.requestFocus();
                } else if(Validation.isNullOrEmpty(mAutoCompleteState.getText().toString())){
                    mInputState.setError(getString(R.string.error_enter_state));
                    mAutoCompleteState.requestFocus();
                } else if(Validation.isNullOrEmpty(mEdtPassword.getText().toString())){
                    mInputPassword.setError(getString(R.string.error_enter_password));
                    mEdtPassword.requestFocus();
                } else if(Validation.isNullOrEmpty(mEdtConfirmPassword.getText().toString())){
                    mInputConfirmPassword.setError(getString(R.string.confirm_password_empty));
                    mEdtConfirmPassword.requestFocus();
                } else if (!mEdtPassword.getText().toString().equals(mEdtConfirmPassword.getText().toString())) {
                    // The texts are compared exactly; both fields reject whitespace through the
                    // filter set in onCreateView.
                    mInputConfirmPassword.setError(getString(R.string.password_not_match));
                    mInputConfirmPassword.requestFocus();
                } else {
                    // Errors are cleared only on this path, which wipes the marks left on earlier
                    // failed taps.
                    mInputDob.setErrorEnabled(false);
                    mInputAddress1.setErrorEnabled(false);
                    mInputAddress2.setErrorEnabled(false);
                    mInputCity.setErrorEnabled(false);
                    mInputPincode.setErrorEnabled(false);
                    mInputState.setErrorEnabled(false);
                    mInputEmail.setErrorEnabled(false);
                    mInputConfirmPassword.setErrorEnabled(false);
                    mInputPassword.setErrorEnabled(false);
                    valid = true;
                }
                // Passing the field checks is not enough to send: the password rules below must
                // also hold.
                if (valid) {
                    // Compiled again here, this set must stay in line with the patterns in
                    // afterTextChanged.
                    String password = mEdtPassword.getText().toString();
                    // evaluating filter conditions
                    Pattern SPECIALCHARACTERS = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
                    Pattern CAPITAL_LETTERS = Pattern.compile("[A-Z ]");
                    Pattern SMALL_LETTERS = Pattern.compile("[a-z ]");
                    Pattern NUMBERS = Pattern.compile("[0-9 ]");
                    // Unlike the typing pass, every rule is checked here and any failure paints
                    // its indicator weak, so all broken rules show at once rather than only the
                    // first.
                    int policy_option = getResources().getInteger(R.integer.password_policy);

                    // Starts true and is cleared by any failing rule, so one failure is enough to
                    // stop the request.
                    boolean isFilterSatisfy = true;
                    if (password.trim().length() < getResources().getInteger(R.integer.min_password_length)) {
                        isFilterSatisfy = false;
                        textPassLength.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                    }
                    if (!NUMBERS.matcher(password).find()) {
                        isFilterSatisfy = false;
                        textNumeric.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                    }
                    //'mandatory' condition check
                    if (policy_option == 2 && !SPECIALCHARACTERS.matcher(password).find()) {
                        isFilterSatisfy = false;
                        textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                    }
                    //'no_allow' condition check
                    if (policy_option == 1 && SPECIALCHARACTERS.matcher(password).find()) {
                        isFilterSatisfy = false;
                        textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                    }
                    // Upper and lower case are checked on their own here but share one indicator,
                    // so a password with either case missing marks textCapsAndSmall weak.
                    if (!CAPITAL_LETTERS.matcher(password).find()) {
                        isFilterSatisfy = false;
                        textCapsAndSmall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                    }
                    if (!SMALL_LETTERS.matcher(password).find()) {
                        isFilterSatisfy = false;
                        textCapsAndSmall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                    }
                    // Request fields are read from the form after trimming; the identity fields
                    // below are encrypted before they are set.
                    if (isFilterSatisfy) {
                        ActivateMemberRequestModel requestModel = new ActivateMemberRequestModel();
                        // The editable flag is sent as the string "false", not as a boolean.
                        requestModel.setEditable("false");
                        requestModel.setFirstName(mEdtFirstName.getText().toString().trim());
                        requestModel.setLastName(mEdtLastName.getText().toString().trim());
                        requestModel.setDesignation(mEdtDesignation.getText().toString().trim());
                        requestModel.setBankBranchCode(mEdtLocation.getText().toString().trim());
                        requestModel.setLevel1Name(mEdtTeamLead.getText().toString().trim());
                        requestModel.setLevel2Name(mEdtSm.getText().toString().trim());
                        requestModel.setLevel3Name(mEdtBh.getText().toString().trim());
                        requestModel.setAddressLine1(mEdtAddress1.getText().toString().trim());
                        requestModel.setAddressLine2(mEdtAddress2.getText().toString().trim());
                        requestModel.setCity(mEdtCity.getText().toString().trim());
                        requestModel.setPincode(mEdtPincode.getText().toString().trim());
                        requestModel.setCountry(mEdtCountry.getText().toString().trim());
                        requestModel.setHomePhone(mEdtPhone.getText().toString().trim());
                        requestModel.setState(mAutoCompleteState.getText().toString().trim());
                        // Each date field's dd-MM-yyyy text is turned back into milliseconds and
                        // sent as a string through the + "" concatenation.
                        requestModel.setDateOfBirth(Utils.parseDateToMillis(mEdtDob
                                .getText().toString().trim(), "dd-MM-yyyy") + "");
                        requestModel.setEnrolmentDate(Utils.parseDateToMillis(mEdtJoiningDate
                                .getText().toString().trim(), "dd-MM-yyyy") + "");
                        requestModel.setAnniversaryDate(Utils.parseDateToMillis(mEdtDateOfMarriage
                                .getText().toString().trim(), "dd-MM-yyyy") + "");

                        // If any call in this block throws, the fields after it stay unset, and
                        // the request is still built and posted below.
                        try {
                            // The unique customer id goes out twice: encrypted as the username and
                            // as plain text in uniqueCustomerId.
                            requestModel.setUsername(Aes256Algorithm.encryptCbc(verifyOtpResponse.getUniqueCustomerId(), CommonController.encryptionKey));
                            requestModel.setUniqueCustomerId(verifyOtpResponse.getUniqueCustomerId());
                            requestModel.setMobile(Aes256Algorithm.encryptCbc(mEdtMobile.getText().toString().trim(), CommonController.encryptionKey));
                            requestModel.setEmail1(Aes256Algorithm.encryptCbc(mEdtEmail.getText().toString().trim(), CommonController.encryptionKey));
                            // The password is read from the confirmation field, which by this
                            // point equals the password field.
                            requestModel.setPassword(Aes256Algorithm.encryptCbc(mEdtConfirmPassword.getText().toString().trim(), CommonController.encryptionKey));
                            // The request source is set inside the same try block, so it is set
                            // only if every encryption before it succeeds.
                            requestModel.setRequestSource("ANDROID");
                        } catch (Exception ignored) {

                        }

                        requestModel.setBaseUrl("https://api.service.example/V2/");
                        // The TypeToken tells the network layer to parse the reply as
                        // CommonJsonObjModel wrapping a Boolean.
                        requestModel.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {
                        });
                        requestModel.setUrl("Register/ActivateMember");
                        // Member headers come from ModuleHeaderGenerator and are attached with the
                        // endpoint path set just above.
                        requestModel.setHeaders(ModuleHeaderGenerator.getMemberHeaders());
                        // The ActivateMembersResponse instance receives exactly one of onResult,
                        // onFailure or onSuccess.
                        NetworkService.getInstance().post(requestModel, new ActivateMembersResponse(), true);
                    }
                }
                break;
        }
    }

    /**
     * Called back by the date picker with the field id passed in onClick; an id that matches no
     * case is ignored.
     */
    @Override
    public final void onDateSelected(Integer viewId, String date) {
        switch (viewId) {
            case R.id.etDob:
                mEdtDob.setText(date);
                break;
            case R.id.etJoiningDate:
                mEdtJoiningDate.setText(date);
                break;

            case R.id.etDateOfMarriage:
                mEdtDateOfMarriage.setText(date);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this view is torn down, the host activity is told to resume the fragment beneath
        // it.
        Utils.resumeLastFragment((AppCompatActivity) getActivity());
    }

    @Override
    public void onResume() {
        // The host must be a MemberActivity, since the cast would fail for any other activity.
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_setup_password));
    }

    /**
     * Kept as an inner class so it can reach the cached activity and getActivity of this fragment
     * when the reply arrives.
     */
    class ActivateMembersResponse implements RetrofitListener {
        @Override
        public final void onResult(Object response) {
            // The result is cast to CommonJsonObjModel, matching the response type set on the
            // request.
            CommonJsonObjModel data = (CommonJsonObjModel) response;
            // Only a successful result shows the message, clears the session and opens the home
            // screen; an unsuccessful result shows nothing.
            if (data.isSuccess()) {
                Utils.showToast(activity, data.getMessage(), Toast.LENGTH_LONG);
                SessionManager.getInstance().resetSession(getActivity());
                Utils.openHomeActivity(activity);
            }
        }

        /**
         * Shows the exception's message as a long toast, and the user stays on the form.
         */
        @Override
        public final void onFailure(RetrofitException e) {
            Utils.showToast(activity, e.getMessage(), Toast.LENGTH_LONG);
        }

        /**
         * Shows the model's message only; unlike onResult, it neither resets the session nor
         * leaves this screen.
         */
        @Override
        public final void onSuccess(CommonJsonObjModel model) {
            Utils.showToast(activity, model.getMessage(), Toast.LENGTH_LONG);
        }
    }
}
