/*
 * Runs the forgot-password form: it takes a user ID plus a mobile number, an email or both, checks
 * them, encrypts them and posts a ForgotPassword request, then on a successful reply opens
 * ForgotOTPFragment with the returned data. onCreateView inflates the layout and binds the views,
 * and onActivityCreated then sets up focus, the keyboard, the mobile length limit and its hint.
 * The is_nri checkbox hides and empties the mobile row, which changes what onClick requires: with
 * it ticked, only the email is checked beyond the user ID. The activity captured at creation is
 * shared with the inner reply listener for toasts and hiding the keyboard.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnTextChanged;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.Application;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.LoginForgetRequestModel;
import com.talletor.member.models.LoginForgetResponseModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class ForgotPasswordFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.inputRegUserID)
    TextInputLayout inputRegUserId;
    @BindView(R.id.inputRegMobile)
    TextInputLayout inputRegMobileNo;
    @BindView(R.id.is_nri)
    CheckBox cbIsNri;
    @BindView(R.id.etEmailId)
    TextInputEditText edtRegisterEmailId;
    @BindView(R.id.registermobileNumber)
    TextInputEditText edtRegisterMobileNo;
    @BindView(R.id.registerUserID)
    TextInputEditText edtRegisterUserId;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tvMobileNoInfo)
    CustomTextView tvMobileNoInfo;
    @BindView(R.id.ll_mobile_view)
    LinearLayout llMobileView;
    /**
     * Set in onCreateView and read later by onClick and the reply listener, so it still points at
     * the host that created the view when a network reply arrives.
     */
    private AppCompatActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        activity = (AppCompatActivity) getActivity();
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the fields and the
        // submit button can stay reachable above it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Binding must follow inflation: it fills the @BindView fields and hooks onSelectedNri and
        // afterTextChanged, and every field above is null until it runs.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edtRegisterUserId.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtRegisterUserId, InputMethodManager.SHOW_IMPLICIT);
        // Caps typed input at the configured length; for example, with mobile_no_length of 10 an
        // eleventh character is rejected, so afterTextChanged never sees a longer value.
        edtRegisterMobileNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getActivity().getResources().getInteger(R.integer.mobile_no_length))});
        // if mobile number length is not 10 then we show a hint below the mobile text field, to notify user
        if (Application.getInstance().getResources().getInteger(R.integer.mobile_no_length) != 10) {
            tvMobileNoInfo.setVisibility(View.VISIBLE);
            // With a configured length of 8, this reads as text_enter_last, then " 8 ", then
            // text_digit_of_mob.
            tvMobileNoInfo.setText(getString(R.string.text_enter_last) + " " + Application.getInstance().getResources().getInteger(R.integer.mobile_no_length) + " " + getString(R.string.text_digit_of_mob));
        } else {
            tvMobileNoInfo.setVisibility(View.GONE);
        }
        // Pressing Next on the user ID field jumps straight to the mobile field; returning true
        // consumes the action, and other actions return false so the default handling still runs.
        edtRegisterUserId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    edtRegisterMobileNo.requestFocus();
                    return true;
                }
                return false;
            }
        });

        Validation.setNoWhitespaceFilter(edtRegisterUserId);
        // Clicks are routed to onClick below, which only acts when the view id is btn_submit.
        btnSubmit.setOnClickListener(this::onClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment may already be detached here, and the casts assume the host is
        // MemberActivity.
        if (getActivity() != null) {
            ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_forgotPassword));
            ((MemberActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ticking the box also empties the mobile field, because onClick adds the mobile to the
     * request whenever the field is non-empty, hidden or not.
     */
    @OnCheckedChanged(R.id.is_nri)
    void onSelectedNri(boolean checked) {
        if (checked) {
            edtRegisterMobileNo.setText("");
            llMobileView.setVisibility(View.GONE);
        } else {
            llMobileView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after every edit to the mobile field and only recolours the hint when the length is not
     * 10: with a length of 8, seven digits show red and the eighth turns it app_color.
     */
    @OnTextChanged(value = R.id.registermobileNumber, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        if (Application.getInstance().getResources().getInteger(R.integer.mobile_no_length) != 10) {
            if (edtRegisterMobileNo.getText().toString().length() < Application.getInstance().getResources().getInteger(R.integer.mobile_no_length))
                tvMobileNoInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            else
                tvMobileNoInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_color));
        }
    }

    /**
     * Returns false and marks the field for an empty trimmed value or one that is not digits of
     * exactly the configured length; both cases show the same message.
     */
    private boolean validateMobileNo() {
        if (Validation.isNullOrEmpty(edtRegisterMobileNo.getText().toString().trim())) {
            Utils.showInputError(edtRegisterMobileNo, getString(R.string.error_please_enter_valid_mobile_number));
            return false;
        } else if (!Validation.isDigitsOfLength(edtRegisterMobileNo.getText().toString().trim(), Application.getInstance().getResources().getInteger(R.integer.mobile_no_length))) {
            Utils.showInputError(edtRegisterMobileNo, getString(R.string.error_please_enter_valid_mobile_number));
            return false;
        }

        return true;
    }

    /**
     * Unlike the mobile check, a blank email and a malformed one get different messages.
     */
    private boolean validateEmail() {
        if (Validation.isNullOrEmpty(edtRegisterEmailId.getText().toString().trim())) {
            Utils.showInputError(edtRegisterEmailId, getString(R.string.error_blank_email));
            return false;
        } else if (!Validation.isValidEmail(edtRegisterEmailId.getText().toString().trim())) {
            Utils.showInputError(edtRegisterEmailId, getString(R.string.error_invalid_email));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                Utils.hideKeyboard(activity);
                boolean proceed;
                // A blank user ID stops the submit before any mobile or email check runs.
                if (Validation.isNullOrEmpty(edtRegisterUserId.getText().toString().trim())) {
                    proceed = false;
                    Utils.showInputError(edtRegisterUserId, getString(R.string.error_register_enter_user_id));
                } else {
                    if (!cbIsNri.isChecked()) {
                        // Neither contact given: both validators run only so that both fields show
                        // their errors, and their results are ignored.
                        if (TextUtils.isEmpty(edtRegisterMobileNo.getText().toString().trim()) && TextUtils.isEmpty(edtRegisterEmailId.getText().toString().trim())) {
                            validateMobileNo();
                            validateEmail();
                            proceed = false;
                        } else if (TextUtils.isEmpty(edtRegisterMobileNo.getText().toString().trim()) && !TextUtils.isEmpty(edtRegisterEmailId.getText().toString().trim())) {
                            proceed = validateEmail();
                        } else if (!TextUtils.isEmpty(edtRegisterMobileNo.getText().toString().trim()) && TextUtils.isEmpty(edtRegisterEmailId.getText().toString().trim())) {
                            proceed = validateMobileNo();
                        } else {
                            // The && short-circuits, so when the mobile is invalid the email is
                            // not checked and only the mobile error appears.
                            proceed = validateMobileNo() && validateEmail();
                        }
                    } else {
                        if (cbIsNri.isChecked()) {
                            // The ticked box has already emptied and hidden the mobile field, so
                            // the email alone decides.
                            proceed = validateEmail();
                        } else {
                            inputRegUserId.setErrorEnabled(false);
                            inputRegMobileNo.setErrorEnabled(false);
                            proceed = true;
                        }
                    }
                }

                if (proceed) {
                    LoginForgetRequestModel loginModel = new LoginForgetRequestModel();
                    // The activity context is set on the request class itself, not on this
                    // instance.
                    LoginForgetRequestModel.setmActivityContext((AppCompatActivity) getActivity());
                    loginModel.setCustomerIdentificationMethod("USERNAME");
                    loginModel.setBaseUrl("https://memb9.members.example/V2/");
                    loginModel.setCommunicationModuleId("YOUR_COMMUNICATION_MODULE_ID");
                    loginModel.setHeaders(ModuleHeaderGenerator.getHeaders());
                    // The anonymous TypeToken subclass keeps the generic type
                    // CommonJsonObjModel<LoginForgetResponseModel>, which onResult relies on when
                    // it casts getData().
                    loginModel.setResponseType(new TypeToken<CommonJsonObjModel<LoginForgetResponseModel>>() {
                    });
                    loginModel.setUrl("ForgotPassword");
                    try {
                        // The user ID is always encrypted, and the mobile and email only when
                        // non-empty, so an empty contact is left unset. If encryption throws, the
                        // remaining fields stay unset and the post below still runs.
                        loginModel.setValue(Aes256Algorithm.encryptCbc(edtRegisterUserId.getText().toString().trim(), CommonController.encryptionKey));
                        if (!TextUtils.isEmpty(edtRegisterMobileNo.getText().toString().trim())) {
                            loginModel.setMobile(Aes256Algorithm.encryptCbc(edtRegisterMobileNo.getText().toString().trim(), CommonController.encryptionKey));
                        }
                        if (!TextUtils.isEmpty(edtRegisterEmailId.getText().toString().trim())) {
                            loginModel.setEmail(Aes256Algorithm.encryptCbc(edtRegisterEmailId.getText().toString().trim(), CommonController.encryptionKey));
                        }
                    } catch (Exception e) {
                    }

                    NetworkService.getInstance().post(loginModel, new callForgatPasswordAPI(), true);
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // On teardown, for example when this screen is popped, the host activity is handed to
        // Utils.resumeLastFragment.
        Utils.resumeLastFragment((AppCompatActivity) getActivity());
    }

    /**
     * Handles the ForgotPassword reply; only onResult and onFailure act, and onSuccess is empty.
     */
    class callForgatPasswordAPI implements RetrofitListener {
        @Override
        public void onResult(Object response) {
            // On success, the data object is tagged FORGET_PASSWORD and then passed to
            // ForgotOTPFragment as a Parcelable under the key ForgotPasswordModel. On a false
            // isSuccess, the server message is shown instead.
            CommonJsonObjModel resBody = (CommonJsonObjModel) response;
            try {
                if (resBody.isSuccess()) {
                    ((LoginForgetResponseModel) resBody.getData()).setType("FORGET_PASSWORD");
                    Utils.showToast(activity, resBody.getMessage(), Toast.LENGTH_SHORT);
                    LoginForgetResponseModel data = (LoginForgetResponseModel) resBody.getData();
                    Utils.hideKeyboard(getActivity());
                    ForgotOTPFragment fragment = new ForgotOTPFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ForgotPasswordModel", data);
                    fragment.setArguments(bundle);
                    // The reply can arrive after the fragment has detached, so the OTP screen is
                    // only added while a host is present.
                    if (getActivity() != null)
                        ((MemberActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
                } else {
                    Utils.showToast(activity, resBody.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                // Any error while handling the reply, such as a failed cast of getData(), ends up
                // as a toast of its message.
                Utils.showToast(activity, e.getMessage(), Toast.LENGTH_SHORT);
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel commonJsonObjModel) {
        }

        @Override
        public void onFailure(RetrofitException e) {
            // Failures delivered as RetrofitException are shown as a toast; the empty onSuccess
            // above is never used by this screen.
            Utils.showToast(activity, e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

}
