/*
 * Collects a customer id, mobile number, email and NRI flag for registration, and turns them into
 * an encrypted request. Setup in onCreateView caps the mobile length, shows a digit-count hint
 * when that length is not 10, and prefills fields from arguments. When not opened from details, it
 * also focuses the id field and opens the keyboard. The host calls buildRegisterRequest, which
 * runs the validators in order and returns either a populated RegisterApiRequestModel or null,
 * with the errors already shown on the fields.
 */
package com.talletor.member.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.Application;
import com.talletor.common.CommonController;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.interfaces.MembershipDetailsListener;
import com.talletor.member.models.RegisterApiRequestModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class CustomerIdTabFragment extends BaseFragment implements MembershipDetailsListener {

    @BindView(R.id.etCustomerId)
    TextInputEditText etCustomerId;

    @BindView(R.id.etMobileNo)
    TextInputEditText etMobileNo;

    @BindView(R.id.etEmailId)
    TextInputEditText etEmailId;

    @BindView(R.id.tilCustomerId)
    TextInputLayout tilCustomerId;

    @BindView(R.id.tilMobileNo)
    TextInputLayout tilMobileNo;

    @BindView(R.id.tilEmailId)
    TextInputLayout tilEmailId;

    @BindView(R.id.tvMembershipNo)
    CustomTextView tvMembershipNo;

    @BindView(R.id.tvMobileNoInfo)
    CustomTextView tvMobileNoInfo;

    @BindView(R.id.rel_know_more)
    RelativeLayout mRelKnowMore;

    @BindView(R.id.ll_mobile_view)
    LinearLayout llMobileView;

    @BindView(R.id.is_nri)
    CheckBox cbIsNri;

    /**
     * False unless the one-argument constructor is given true; it decides whether onCreateView
     * does the focus, keyboard and "next" key setup.
     */
    private boolean fromDetails;

    /**
     * Leaves fromDetails false, so the full keyboard setup runs.
     */
    public CustomerIdTabFragment() {

    }

    public CustomerIdTabFragment(boolean fromDetails) {
        this.fromDetails = fromDetails;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_customer_id_tab, container, false);
        ButterKnife.bind(this, rootView);
        // The length filter stops input at the configured mobile length, so validateMobileNo only
        // ever sees that many characters or fewer.
        etMobileNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getActivity().getResources().getInteger(R.integer.mobile_no_length))});
        // A hint appears only for lengths other than 10. With a length of 8, for example, the text
        // reads "<enter last> 8 <digit of mob>".
        if (Application.getInstance().getResources().getInteger(R.integer.mobile_no_length) != 10) {
            tvMobileNoInfo.setVisibility(View.VISIBLE);
            tvMobileNoInfo.setText(getString(R.string.text_enter_last) + " " + Application.getInstance().getResources().getInteger(R.integer.mobile_no_length) + " " + getString(R.string.text_digit_of_mob));
        } else {
            tvMobileNoInfo.setVisibility(View.GONE);
        }
        try {
            if (!fromDetails) {
                // Resize mode lets the layout shrink above the keyboard that is opened just below.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mRelKnowMore.setVisibility(View.GONE);
                etCustomerId.requestFocus();
                final InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr.showSoftInput(etCustomerId, InputMethodManager.SHOW_IMPLICIT);
                etCustomerId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // "next" on the customer id moves focus to the mobile field.
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            etMobileNo.requestFocus();
                            return true;
                        }
                        return false;
                    }
                });
            }
            // Prefill needs both keys present; each value is then applied only if it is non-null.
            if (getArguments() != null && getArguments().containsKey("mobile_number") && getArguments().containsKey("membership_number")) {
                String membershipNumber = getArguments().getString("membership_number");
                String mobileNumber = getArguments().getString("mobile_number");
                if (membershipNumber != null) {
                    etCustomerId.setText(membershipNumber);
                }
                if (mobileNumber != null) {
                    etMobileNo.setText(mobileNumber);

                }
            }
        } catch (Exception e) {

        }


        return rootView;
    }

    @OnCheckedChanged(R.id.is_nri)
    void onSelectedNri(boolean checked) {
        // Checking NRI hides the mobile row and clears it, so buildRegisterRequest sees an empty
        // mobile and leaves it out of the request.
        if (checked) {
            llMobileView.setVisibility(View.GONE);
            etMobileNo.setText("");
        } else {
            llMobileView.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged(value = R.id.etMobileNo, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // Recoloring runs only when the hint is shown (length not 10). The hint is red while fewer
        // digits than required are entered and switches to the app color at the full length.
        if (Application.getInstance().getResources().getInteger(R.integer.mobile_no_length) != 10) {
            if (etMobileNo.getText().toString().length() < Application.getInstance().getResources().getInteger(R.integer.mobile_no_length)) {
                tvMobileNoInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            } else {
                tvMobileNoInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_color));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @OnClick(R.id.txtKnowMore)
    void onClick(View view) {
        Utils.showWebDialog((AppCompatActivity) getActivity(),
                getString(R.string.security),
                getString(R.string.text_security));
    }

    @OnClick(R.id.tvMembershipNo)
    void onClickMembershipNumber(View view) {
        ((BaseActivity) getActivity()).addFragment(new MembershipMobileFragment(this), R.id.containerBase, true);
    }

    /**
     * Checks the trimmed length against the min and max resources and puts the error on the field
     * on failure. It is public so the host can check the id on its own.
     */
    public final boolean validateCustomerId() {
        if (etCustomerId.getText().toString().trim().length() < getResources().getInteger(R.integer.customer_id_min_length)
                || etCustomerId.getText().toString().trim().length() > (getResources().getInteger(R.integer.customer_id_max_length))) {
            Utils.showInputError(etCustomerId, getString(R.string.error_invalid_customer_id));
            return false;
        }
        return true;
    }

    /**
     * Requires digits only, exactly at the configured length. Unlike validateEmail, it does not
     * clear a previous error on success.
     */
    private boolean validateMobileNo() {
        if (!Validation.isDigitsOfLength(etMobileNo.getText().toString(), Application.getInstance().getResources().getInteger(R.integer.mobile_no_length))) {
            Utils.showInputError(etMobileNo, getString(R.string.error_invalid_mobile_no));
            return false;
        }
        return true;
    }

    private boolean validateEmail() {
        // On success the email error is cleared by disabling it on the layout.
        if (!Validation.isValidEmail(etEmailId.getText().toString())) {
            Utils.showInputError(etEmailId, getString(R.string.invalid_email_msg));
            return false;
        } else {
            tilEmailId.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * Returns null if the customer id fails or the contact checks fail. Without NRI, at least one
     * of mobile or email is needed and every non-blank one must be valid. With NRI, a valid email
     * is required.
     */
    public final RegisterApiRequestModel buildRegisterRequest() {
        RegisterApiRequestModel registerApiRequestModel = new RegisterApiRequestModel();
        boolean validate = true;
        if (validateCustomerId()) {

            if (!cbIsNri.isChecked()) {
                // When both fields are blank, both validators still run so that both fields show
                // an error; the result stays false whatever they return.
                if (TextUtils.isEmpty(etMobileNo.getText().toString().trim()) && TextUtils.isEmpty(etEmailId.getText().toString().trim())) {
                    validate = false;
                    validateMobileNo();
                    validateEmail();
                } else if (TextUtils.isEmpty(etMobileNo.getText().toString().trim()) && !TextUtils.isEmpty(etEmailId.getText().toString().trim())) {
                    validate = validateEmail();
                } else if (!TextUtils.isEmpty(etMobileNo.getText().toString().trim()) && TextUtils.isEmpty(etEmailId.getText().toString().trim())) {
                    validate = validateMobileNo();
                } else {
                    // Because of short-circuit evaluation, the email is not validated and shows no
                    // error when the mobile already fails.
                    if (!validateMobileNo() || !validateEmail()) {
                        validate = false;
                    }
                }
            } else {
                // NRI users have no mobile row, so a valid email is the only contact check.
                if (cbIsNri.isChecked()) {
                    validate = validateEmail();
                } else {
                    tilMobileNo.setErrorEnabled(false);
                    tilEmailId.setErrorEnabled(false);
                }
            }

            if (validate) {
                // Customer id, mobile and email are encrypted as typed, without trimming; mobile
                // and email are set only when their trimmed text is non-empty.
                registerApiRequestModel.setCustomerIdentificationMethod("CUSTOMERID");

                try {
                    registerApiRequestModel.setValue(Aes256Algorithm.encryptCbc(etCustomerId.getText().toString(), CommonController.encryptionKey));

                    if (!TextUtils.isEmpty(etMobileNo.getText().toString().trim())) {
                        registerApiRequestModel.setMobile(Aes256Algorithm.encryptCbc(etMobileNo.getText().toString(), CommonController.encryptionKey));
                    }
                    if (!TextUtils.isEmpty(etEmailId.getText().toString().trim())) {
                        registerApiRequestModel.setEmail(Aes256Algorithm.encryptCbc(etEmailId.getText().toString(), CommonController.encryptionKey));
                    }
                } catch (Exception e) {
                }

                return registerApiRequestModel;
            }
        }
        // Reached when any validation fails.
        return null;
    }
}
