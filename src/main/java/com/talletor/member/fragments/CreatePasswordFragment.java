/*
 * Collects a new password twice, marks each password rule live as the user types, and on Continue
 * checks the rules and that both entries match. It then sends an activation request built from the
 * register response passed in the arguments. onCreateView reads that response and fills the rule
 * labels, afterTextChanged repaints the rule indicators on each edit, and onClick re-checks the
 * rules and encrypts the account fields with Aes256Algorithm before posting through
 * NetworkService. ActivateMembersResponse handles the reply, and on success it clears the back
 * stack. registerResponse must be supplied before Continue is pressed, because onClick reads it.
 */
package com.talletor.member.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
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
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.ActivateMemberRequestModel;
import com.talletor.member.models.RegisterApiResponseModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.regex.Pattern;

public class CreatePasswordFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.etPassword)
    TextInputEditText etPassword;

    @BindView(R.id.etConfirmPassword)
    TextInputEditText etConfirmPassword;

    @BindView(R.id.tilPassword)
    TextInputLayout tilPassword;

    @BindView(R.id.textPassLength)
    CustomTextView textPassLength;
    @BindView(R.id.textNumeric)
    CustomTextView textNumeric;
    @BindView(R.id.textCapsAndSmall)
    CustomTextView textCapsAndSmall;
    @BindView(R.id.textSpecialCharacter)
    CustomTextView textSpecialCharacter;

    @BindView(R.id.btnContinue)
    CustomButton btnContinue;

    @BindView(R.id.tilConfirmPassword)
    TextInputLayout tilConfirmPassword;

    /**
     * Set only from the REGISTER_API_RESPONSE argument. It supplies the username, customer id,
     * mobile and email for activation.
     */
    private RegisterApiResponseModel registerResponse;
    /**
     * A new instance is built on each Continue press that passes validation.
     */
    private ActivateMemberRequestModel activateRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_password, container, false);
        ButterKnife.bind(this, view);

        // The argument is optional here. Without it registerResponse stays null, the first
        // encryption block in onClick throws, and its catch returns without sending anything.
        if (null != getArguments() && getArguments().containsKey("REGISTER_API_RESPONSE")) {
            registerResponse = getArguments().getParcelable("REGISTER_API_RESPONSE");
        }

        Validation.setNoWhitespaceFilter(etPassword);
        Validation.setNoWhitespaceFilter(etConfirmPassword);
        // The label is built from the min and max length resources. With 8 and 16 it reads the
        // length text, then "8 - 16", then the character text. Only the minimum is checked in this
        // class.
        textPassLength.setText(getString(R.string.text_password_length) + " "+getResources().getInteger(R.integer.min_password_length)+" - "+ getResources().getInteger(R.integer.max_password_length) + " " + getString(R.string.text_character));
        textCapsAndSmall.setText(getString(R.string.text_small_capital_char_mandatory));
        textNumeric.setText(getString(R.string.text_numeric_mandatory));
        // Policy 2: a special character is required, 1: special characters are not allowed
        int passwordPolicy= getResources().getInteger(R.integer.password_policy);
        // The same policy value is read again in afterTextChanged and onClick, so their policy
        // branches must stay in step with these. Any value other than 1 or 2 hides the label.
        if(passwordPolicy==2) {
            textSpecialCharacter.setVisibility(View.VISIBLE);
            textSpecialCharacter.setText(getString(R.string.text_special_char_mandatory));
        }
        else if(passwordPolicy==1)
        {
            textSpecialCharacter.setVisibility(View.VISIBLE);
            textSpecialCharacter.setText(getString(R.string.text_special_character_no_allow));
        }
        else textSpecialCharacter.setVisibility(View.GONE);

        btnContinue.setOnClickListener(this);
        return view;
    }

    /**
     * Runs after every edit of the password field, through the TextWatcher attached by the view
     * binding. It recomputes every indicator from scratch using only the default and strong
     * drawables. Weak marks set by onClick are therefore replaced on the next keystroke.
     */
    @OnTextChanged(value = R.id.etPassword, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        tilPassword.setError(null);
        tilPassword.setErrorEnabled(false);
        String password = editable.toString();
        // find() succeeds on a single match anywhere in the text. With CASE_INSENSITIVE this class
        // matches anything other than letters, digits and space, so "abc@1" passes on "@".
        Pattern specialCharacters = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
        Pattern numeric = Pattern.compile("[0-9 ]");
        Pattern capitalLetters = Pattern.compile("[A-Z ]");
        Pattern smallLetter = Pattern.compile("[a-z ]");
        int passwordPolicy= getResources().getInteger(R.integer.password_policy);

        // Length is measured after trimming. With a minimum of 8, "  abc123 " trims to 6
        // characters and the indicator stays at default.
        if (password.trim().length() < getResources().getInteger(R.integer.min_password_length)) {
            textPassLength.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
        } else {
            textPassLength.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
        }

        if (numeric.matcher(password).find()) {
            textNumeric.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
        } else {
            textNumeric.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
        }
        if (passwordPolicy==2) {
            if (!specialCharacters.matcher(password).find()) {
                textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
            } else {
                textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
            }
        }
        if(passwordPolicy==1)
        {
            if (specialCharacters.matcher(password).find()) {
                textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
            } else {
                textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
            }
        }

        // One label covers both cases, so it turns strong only when at least one lower-case and
        // one upper-case match are both found.
        if (smallLetter.matcher(password).find() && capitalLetters.matcher(password).find()) {
            textCapsAndSmall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_strong_indicator, 0, 0, 0);
        } else {
            textCapsAndSmall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_default_indicator, 0, 0, 0);
        }
        // post defers the focus and keyboard request until the current event is handled. The
        // Runnable calls getActivity() when it runs.
        etPassword.post(new Runnable() {
                            public void run() {
                                etPassword.requestFocus();
                                InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                mgr.showSoftInput(etPassword, InputMethodManager.SHOW_IMPLICIT);
                            }
                        }
        );
    }

    /**
     * The cast requires the fragment to be hosted by MemberActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_setup_password));
    }

    /**
     * Only clears the confirm field's error and refocuses it. The two fields are compared only in
     * onClick.
     */
    @OnTextChanged(value = R.id.etConfirmPassword, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterConfirmChanged(Editable editable) {
        tilConfirmPassword.setError(null);
        tilConfirmPassword.setErrorEnabled(false);
        etConfirmPassword.post(new Runnable() {
                            public void run() {
                                etConfirmPassword.requestFocus();
                                InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                mgr.showSoftInput(etConfirmPassword, InputMethodManager.SHOW_IMPLICIT);
                            }
                        }
        );

    }

    @Override
    public void onClick(View v) {

        // btnContinue is the only id handled. Any other view falls through the switch and does
        // nothing.
        switch (v.getId()) {
            case R.id.btnContinue:
                Utils.hideKeyboard(getActivity());
                // isValid accumulates results, and every rule runs even after a failure. A single
                // press therefore marks every failed rule weak at once.
                boolean isValid = true;
                String password = etPassword.getText().toString();
                Pattern specialCharacters = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
                Pattern numeric = Pattern.compile("[0-9 ]");
                Pattern capitalLetters = Pattern.compile("[A-Z ]");
                Pattern smallLetter = Pattern.compile("[a-z ]");
                int passwordPolicy= getResources().getInteger(R.integer.password_policy);

                if (password.trim().length() < getResources().getInteger(R.integer.min_password_length)) {
                    textPassLength.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                    isValid = false;
                }
                if (!numeric.matcher(password).find()) {
                    textNumeric.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                    isValid = false;
                }

                if (passwordPolicy==2) {
                    if (!specialCharacters.matcher(password).find()) {
                        textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                        isValid = false;
                    }
                }
                if(passwordPolicy==1)
                {
                    if (specialCharacters.matcher(password).find()) {
                        textSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                        isValid = false;
                    }
                }

                // The upper-case and lower-case checks share textCapsAndSmall, so a password
                // missing either case turns that one label weak.
                if (!capitalLetters.matcher(password).find()) {
                    textCapsAndSmall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                    isValid = false;
                }

                if (!smallLetter.matcher(password).find()) {
                    textCapsAndSmall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password_strength_weak_indicator, 0, 0, 0);
                    isValid = false;
                }

                // The empty and match checks run only when every rule passed. Equality is
                // case-sensitive, so "Abc1" and "abc1" give the not-match error on the confirm
                // field. equalsIgnoreCase against "" is the same as an empty test.
                if (isValid) {
                    if (etPassword.getText().toString().equalsIgnoreCase("")) {
                        tilPassword.setError(getString(R.string.error_enter_password));
                        isValid = false;
                    } else if (etConfirmPassword.getText().toString().equalsIgnoreCase("")) {
                        tilConfirmPassword.setError(getString(R.string.confirm_password_empty));
                        isValid = false;
                    } else if (etPassword.getText().toString()
                            .equals(etConfirmPassword.getText().toString())) {
                        tilPassword.setErrorEnabled(false);
                        tilConfirmPassword.setErrorEnabled(false);
                        isValid = true;
                    } else {

                        tilConfirmPassword.setError(getString(R.string.password_not_match));
                        isValid = false;
                    }
                }

                if (isValid) {
                    activateRequest = new ActivateMemberRequestModel();
                    activateRequest.setEditable("false");
                    try {
                        // Username and password are encrypted in one try block. Any exception
                        // abandons the whole request with no message. The password comes from the
                        // trimmed confirm field, which equals the password field once the match
                        // check has passed.
                        activateRequest.setUsername(Aes256Algorithm.encryptCbc(registerResponse.getUserName(), CommonController.encryptionKey));

                        activateRequest.setUniqueCustomerId(registerResponse.getUniqueCustomerId());
                        activateRequest.setPassword(Aes256Algorithm.encryptCbc(etConfirmPassword.getText().toString().trim(), CommonController.encryptionKey));
                        activateRequest.setRequestSource("ANDROID");
                    } catch (Exception e) {
                        return;
                    }
                    // Mobile and email each get their own try block. If encrypting one fails, that
                    // field is left unset but the request is still sent.
                    try {
                        activateRequest.setMobile(Aes256Algorithm.encryptCbc(registerResponse.getSelectedMobileNo(), CommonController.encryptionKey));
                    } catch (Exception e) {
                    }
                    try {
                        activateRequest.setEmail1(Aes256Algorithm.encryptCbc(registerResponse.getSelectedEmailId(), CommonController.encryptionKey));
                    } catch (Exception e) {
                    }
                    activateRequest.setBaseUrl("https://api.service.example/V2/");
                    // The response is parsed as CommonJsonObjModel<Boolean>.
                    // ActivateMembersResponse.onResult casts to the raw CommonJsonObjModel.
                    activateRequest.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>(){});
                    activateRequest.setUrl("Register/ActivateMember");
                    activateRequest.setHeaders(ModuleHeaderGenerator.getMemberHeaders());
                    // Replies go to a new ActivateMembersResponse. Because it is an inner class,
                    // its callbacks read the fragment's activity at reply time, not at send time.
                    NetworkService.getInstance().post(activateRequest, new ActivateMembersResponse(), true);
                }
                break;
        }
    }

    /**
     * After the view is torn down, Utils.resumeLastFragment is called on the host activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Utils.resumeLastFragment((AppCompatActivity) getActivity());
    }

    /**
     * Receives the activation reply. Each callback reaches the enclosing fragment's getActivity().
     */
    class ActivateMembersResponse implements RetrofitListener {

        @Override
        public void onResult(Object mData) {
            CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) mData;
            // Acts only when the fragment is still attached and the reply reports success. A reply
            // without success shows nothing here.
            if (getActivity() != null && commonJsonObjModel.isSuccess()) {
                Utils.showToast(getActivity(), commonJsonObjModel.getMessage(), Toast.LENGTH_SHORT);
                ((MemberActivity) getActivity()).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel jsonObjModel) {
            // Only shows the reply message; it does no navigation.
            Utils.showToast(getActivity(), jsonObjModel.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onFailure(RetrofitException error) {
            // Shows the failure's message as a short toast.
            Utils.showToast(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
