/*
 * Lets a member who arrived through the forgot-password flow set a new password. The layout is
 * inflated and bound by ButterKnife, and the arguments supply a LoginForgetResponseModel. A tap on
 * the update button runs doneValidation, then builds a ResetUserPasswordRequest with that model's
 * customer id and both passwords encrypted by Aes256Algorithm.encryptCbc, and posts it through
 * NetworkService to the inner ResetPassword listener. afterTextChanged gives live feedback while
 * the new password is typed. A successful reply pops the whole back stack, and onDestroyView then
 * passes the activity to Utils.resumeLastFragment.
 */
package com.talletor.member.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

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
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.LoginForgetResponseModel;
import com.talletor.member.models.ResetUserPasswordRequest;
import com.talletor.member.models.ResetUserPasswordResponse;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class ResetPasswordFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.edtNewPassword)
    TextInputEditText mEdtNewPassword;
    @BindView(R.id.edtConfirmPassword)
    TextInputEditText mEdtConfirmPassword;
    @BindView(R.id.inputNewPassword)
    TextInputLayout mInputNewPassword;
    @BindView(R.id.inputConfirmPassword)
    TextInputLayout mInputConfirmPassword;
    @BindView(R.id.btn_update)
    CustomButton mBtnUpdate;
    /**
     * Filled in onActivityCreated from the "ForgotPasswordModel" parcelable argument and null when
     * that argument is absent; while it is null, or its type is not FORGET_PASSWORD, the update
     * button validates input but sends nothing.
     */
    private LoginForgetResponseModel forgetPasswordModel;
    /**
     * Captured in onCreateView so the ResetPassword callbacks can show toasts through the activity
     * held at inflation time.
     */
    private AppCompatActivity hostActivity;
    /**
     * minPasswordLength and passwordPolicy are assigned only in the else branch of
     * afterTextChanged, from integer resources; until that branch runs, both hold Java's default
     * 0.
     */
    private int minPasswordLength;
    private int passwordPolicy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        hostActivity = (AppCompatActivity) getActivity();
        // Binding has to happen here, before onActivityCreated sets the click listener on
        // mBtnUpdate, a field that ButterKnife fills during this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.heading_reset_password));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("ForgotPasswordModel")) {
            forgetPasswordModel = getArguments().getParcelable("ForgotPasswordModel");
        }
        mBtnUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update:
                //input validation
                if (doneValidation()) {


                    //request parameter
                    //make resetPswd API call
                    if (forgetPasswordModel != null && forgetPasswordModel.getType().equalsIgnoreCase("FORGET_PASSWORD")) {
                        //hide keyboard
                        Utils.hideKeyboard(getActivity());

                        ResetUserPasswordRequest resetUserPasswordRequest = new ResetUserPasswordRequest();
                        resetUserPasswordRequest.setBaseUrl("https://members.example/V2/");
                        resetUserPasswordRequest.setUrl("ResetPassword");
                        resetUserPasswordRequest.setHeaders(ModuleHeaderGenerator.getDefaultHeaders());
                        // The anonymous TypeToken subclass keeps the generic type
                        // CommonJsonObjModel<ResetUserPasswordResponse> at runtime so the reply
                        // can be parsed into it; ResetPassword.onResult later casts the reply to
                        // CommonJsonObjModel.
                        resetUserPasswordRequest.setResponseType(new TypeToken<CommonJsonObjModel<ResetUserPasswordResponse>>() {
                        });
                        try {
                            resetUserPasswordRequest.setUniqueCustomerId(forgetPasswordModel.getUniqueCustomerId());
                            // Both passwords are trimmed before encryption, the same trimming
                            // doneValidation used when it compared them, so the encrypted values
                            // come from equal plaintexts.
                            resetUserPasswordRequest.setNewPassword(Aes256Algorithm.encryptCbc(mEdtNewPassword.getText().toString().trim(), CommonController.encryptionKey));
                            resetUserPasswordRequest.setConfirmPassword(Aes256Algorithm.encryptCbc(mEdtConfirmPassword.getText().toString().trim(), CommonController.encryptionKey));
                        } catch (Exception e) {
                        }
                        NetworkService.getInstance().post(resetUserPasswordRequest, new ResetPassword(), true);
                    }
                }
                break;
        }
    }

    /**
     * The generated binding calls this after every edit of the new-password field, through the
     * TextWatcher it registers.
     */
    @OnTextChanged(value = R.id.edtNewPassword, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        //input length validation
        if (mEdtNewPassword.getText().length() < minPasswordLength) {
            // Length is checked before the policy, and both failures show the same policy message
            // rather than a separate length message.
            mInputNewPassword.setError(Validation.getPasswordPolicyMessage(getActivity(), passwordPolicy));
        }
        //apply password policy
        else if (!Validation.matchesPasswordPolicy(mEdtNewPassword.getText().toString().trim(), passwordPolicy)) {
            mInputNewPassword.setError(Validation.getPasswordPolicyMessage(getActivity(), passwordPolicy));
        } else {
            // The limits are reloaded and the filters rebuilt on every edit that passes both
            // checks. setFilters replaces a field's whole filter array, so running it after
            // Validation.setNoWhitespaceFilter would discard any filter that call had set.
            minPasswordLength = getResources().getInteger(R.integer.min_password_length);
            passwordPolicy = getResources().getInteger(R.integer.password_policy);
            // 16 caps what can be typed into each field; doneValidation separately checks the
            // length against the max_password_length resource.
            mEdtNewPassword.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(16)
            });
            mEdtConfirmPassword.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(16)
            });

            //disable whitespaces
            Validation.setNoWhitespaceFilter(mEdtConfirmPassword);
            Validation.setNoWhitespaceFilter(mEdtNewPassword);

            // Hides any error that an earlier invalid keystroke left on the layout.
            mInputNewPassword.setErrorEnabled(false);
        }
        // Posting defers the focus and keyboard request until the view's message queue runs it,
        // after this text-change callback returns; it is posted after every edit, valid or not.
        mEdtNewPassword.post(new Runnable() {
            @Override
            public void run() {
                mEdtNewPassword.requestFocus();
                InputMethodManager imm = (InputMethodManager)
                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEdtNewPassword, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error shows at a
     * time: new password empty, length outside the min_password_length to max_password_length
     * range, policy, confirmation empty, then mismatch. Length counts untrimmed text, while the
     * emptiness and match checks use trimmed text. Only full success clears the error state on
     * both layouts.
     */
    private boolean doneValidation() {
        boolean isValidated = true;
        if (Validation.isNullOrEmpty(mEdtNewPassword.getText().toString().trim())) {
            isValidated = false;
            Utils.showInputError(mEdtNewPassword, getString(R.string.error_enter_new_password));
        }

        //input length validation
        else if (mEdtNewPassword.getText().length() < getResources().getInteger(R.integer.min_password_length) || mEdtNewPassword.getText().length() > getResources().getInteger(R.integer.max_password_length)) {
            isValidated = false;
            // The message joins the length error text, the two limits separated by " - ", and the
            // characters text; with limits 8 and 16 it reads "<error text> 8 - 16 <characters
            // text>".
            Utils.showInputError(mEdtNewPassword, getString(R.string.error_password_length) + " " + getResources().getInteger(R.integer.min_password_length) + " " +
                    "- " + getResources().getInteger(R.integer.max_password_length) + " " + getString(R.string.text_characters));
        }
        //apply password policy
        else if (!Validation.matchesPasswordPolicy(mEdtNewPassword.getText().toString().trim(), getResources().getInteger(R.integer.password_policy))) {
            isValidated = false;
            Utils.showInputError(mEdtNewPassword, Validation.getPasswordPolicyMessage(getActivity(), getResources().getInteger(R.integer.password_policy)));
        } else if (Validation.isNullOrEmpty(mEdtConfirmPassword.getText().toString().trim())) {
            isValidated = false;
            Utils.showInputError(mEdtConfirmPassword, getString(R.string.error_enter_confirm_password));
        } else if (!mEdtConfirmPassword.getText().toString().trim().equals(mEdtNewPassword.getText().toString().trim())) {
            isValidated = false;
            Utils.showInputError(mEdtConfirmPassword, getString(R.string.password_not_match));
        } else {
            mInputConfirmPassword.setErrorEnabled(false);
            mInputNewPassword.setErrorEnabled(false);
        }
        return isValidated;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs each time this view is destroyed, including after the back-stack pop done by
        // ResetPassword.onResult.
        Utils.resumeLastFragment((AppCompatActivity) getActivity());
    }

    /**
     * An inner class, so its callbacks read this fragment's hostActivity and getActivity().
     * onResult acts only when the success flag is set: it toasts the server message and then calls
     * popBackStack(null, POP_BACK_STACK_INCLUSIVE), which removes every back-stack entry, not just
     * this fragment. A reply with the flag false gets no message from onResult.
     */
    class ResetPassword implements RetrofitListener {
        @Override
        public void onResult(Object data) {
            CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) data;
            // A null activity means the fragment was detached before the reply arrived, and the
            // reply is then ignored.
            if (getActivity() != null) {
                if (commonJsonObjModel.isSuccess()) {
                    //show toast message
                    Utils.showToast(hostActivity, commonJsonObjModel.getMessage(), Toast.LENGTH_LONG);

                    //pop back stack
                    if (getActivity() != null)
                        ((MemberActivity) getActivity()).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel data) {
            Utils.showToast(hostActivity, data.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onFailure(RetrofitException error) {
            Utils.showToast(hostActivity, error.getMessage(), Toast.LENGTH_LONG);
        }
    }
}
