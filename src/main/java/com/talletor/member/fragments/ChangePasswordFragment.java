/*
 * Checks the old password, then the new one twice, when update is tapped, and then posts a change
 * request with all three values encrypted under the shared key. Calls run in a fixed order: bind
 * the views, validate, hide the keyboard, build and post the request, then react in the
 * ChangePassword listener. Each resume sets up the host activity's toolbar for this screen. When
 * the view is destroyed, the previous fragment is resumed.
 */
package com.talletor.member.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.SessionManager;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.ChangePasswordRequest;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

/**
 * Account screen where a signed-in member changes the password: the current one, then the new one
 * twice. The new password follows the same length and policy rules as the reset screen.
 */
public class ChangePasswordFragment extends BaseFragment {

    @BindView(R.id.edtOldPassword)
    TextInputEditText mEdtOldPassword;
    @BindView(R.id.edtNewPassword)
    TextInputEditText mEdtNewPassword;
    @BindView(R.id.edtConfirmPassword)
    TextInputEditText mEdtConfirmPassword;
    @BindView(R.id.inputOldPassword)
    TextInputLayout mInputOldPassword;
    @BindView(R.id.inputNewPassword)
    TextInputLayout mInputNewPassword;
    @BindView(R.id.inputConfirmPassword)
    TextInputLayout mInputConfirmPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);
        // Only the new and confirm fields refuse whitespace; the old-password field accepts it,
        // though all three values are trimmed before use.
        Validation.setNoWhitespaceFilter(mEdtNewPassword);
        Validation.setNoWhitespaceFilter(mEdtConfirmPassword);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a HomeActivity or these casts throw; the null check skips toolbar setup
        // while the fragment is detached.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(R.string.text_change_password);
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).hideCartIcons();
        }
    }

    @OnClick(R.id.btn_update)
    void onClickUpdate(View view) {
        // Nothing is sent unless every check in doneValidation passes; a failed check has already
        // put its error on the field.
        if (doneValidation()) {
            Utils.hideKeyboard(getActivity());
            ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
            // The activity context goes through a static setter, so it is set on the request class
            // rather than held by this instance.
            ChangePasswordRequest.setmActivityContext((AppCompatActivity) getActivity());
            changePasswordRequest.setBaseUrl("https://members.example/V2/");
            changePasswordRequest.setUrl("ChangePassword");
            changePasswordRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
            changePasswordRequest.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
            });
            // The returned instance is discarded; the customer id is read through the static
            // getApplicationData.
            SessionManager.getInstance();
            changePasswordRequest.setUniqueCustomerId(SessionManager.getApplicationData().getUniqueCustomerId());
            // Each value is trimmed before it is encrypted, so the text sent matches the text
            // doneValidation checked.
            try {
                changePasswordRequest.setOldPassword(Aes256Algorithm.encryptCbc(mEdtOldPassword.getText().toString().trim(), CommonController.encryptionKey));
                changePasswordRequest.setNewPassword(Aes256Algorithm.encryptCbc(mEdtNewPassword.getText().toString().trim(), CommonController.encryptionKey));
                changePasswordRequest.setConfirmPassword(Aes256Algorithm.encryptCbc(mEdtConfirmPassword.getText().toString().trim(), CommonController.encryptionKey));
            } catch (Exception e) {
            }
            // The reply goes to a new ChangePassword listener, which reads the fragment's activity
            // when it arrives.
            NetworkService.getInstance().post(changePasswordRequest, new ChangePassword(), true);
        }
    }

    /**
     * Checks run in order and stop at the first failure, as on the reset screen.
     */
    private boolean doneValidation() {
        // Limits come from integer resources. Example: with a minimum of 8 and a maximum of 16, a
        // 7-character new password stops at the length check, and the field shows the length text
        // followed by "8 - 16" and the characters text.
        int minLength = getResources().getInteger(R.integer.min_password_length);
        int maxLength = getResources().getInteger(R.integer.max_password_length);
        int passwordPolicy = getResources().getInteger(R.integer.password_policy);
        String newPassword = mEdtNewPassword.getText().toString().trim();
        // The old password only has to be non-empty; no length or policy check is applied to it.
        if (Validation.isNullOrEmpty(mEdtOldPassword.getText().toString().trim())) {
            Utils.showInputError(mEdtOldPassword, getString(R.string.error_enter_password));
            return false;
        } else if (Validation.isNullOrEmpty(newPassword)) {
            Utils.showInputError(mEdtNewPassword, getString(R.string.error_enter_new_password));
            return false;
        } else if (newPassword.length() < minLength || newPassword.length() > maxLength) {
            Utils.showInputError(mEdtNewPassword, getString(R.string.error_password_length) + " " + minLength + " - " + maxLength + " " + getString(R.string.text_characters));
            return false;
        } else if (!Validation.matchesPasswordPolicy(newPassword, passwordPolicy)) {
            Utils.showInputError(mEdtNewPassword, Validation.getPasswordPolicyMessage(getActivity(), passwordPolicy));
            return false;
        } else if (!mEdtConfirmPassword.getText().toString().trim().equals(newPassword)) {
            Utils.showInputError(mEdtConfirmPassword, getString(R.string.password_not_match));
            return false;
        }
        // Errors are cleared on all three layouts only after every check passes.
        mInputOldPassword.setErrorEnabled(false);
        mInputNewPassword.setErrorEnabled(false);
        mInputConfirmPassword.setErrorEnabled(false);
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hands control back to the previous fragment once this view is gone.
        Utils.resumeLastFragment((AppCompatActivity) getActivity());
    }

    /**
     * A changed password shows the server message and returns to the account screen; a refused one
     * shows the message and keeps the form.
     */
    class ChangePassword implements RetrofitListener {
        @Override
        public void onResult(Object data) {
            CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) data;
            // The activity check covers a reply that arrives after the fragment has left its
            // activity; the server message is shown whether or not the change succeeded.
            if (getActivity() != null) {
                Utils.showToast(getActivity(), commonJsonObjModel.getMessage(), Toast.LENGTH_LONG);
                if (commonJsonObjModel.isSuccess()) {
                    getActivity().onBackPressed();
                }
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel data) {
            // Shows only the envelope's message; this path never leaves the screen.
            Utils.showToast(getActivity(), data.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onFailure(RetrofitException error) {
            // The exception's message is shown as it is, and the form stays for another try.
            Utils.showToast(getActivity(), error.getMessage(), Toast.LENGTH_LONG);
        }
    }
}
