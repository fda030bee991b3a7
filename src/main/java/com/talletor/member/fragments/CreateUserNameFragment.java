/*
 * Lets a user pick or type a user id, checks it with the server, and passes the result on to the
 * password step. The spinner offers "create new" plus email and mobile options, built from the
 * registration data in the arguments. Choosing an option fills or clears the id field. Each text
 * change then runs local checks (only for a new id) and posts a verify request, and
 * UserNameAPIResponse shows the available or unavailable label. Continue moves on only while the
 * available label is visible, passing along the same registration object, which by then holds the
 * verified user name.
 */
package com.talletor.member.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomSpinner;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.RegisterApiResponseModel;
import com.talletor.member.models.VerifyUserNameRequestModel;
import com.talletor.member.models.VerifyUserNameResponseModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.ArrayList;

public class CreateUserNameFragment extends BaseFragment {

    @BindView(R.id.spinnerUserId)
    CustomSpinner spinnerUserId;

    @BindView(R.id.etUserId)
    TextInputEditText etUserId;

    @BindView(R.id.tilUserId)
    TextInputLayout tilUserId;

    @BindView(R.id.progressBar)
    ContentLoadingProgressBar progressBar;

    @BindView(R.id.textUsernameAvailable)
    CustomTextView textUsernameAvailable;

    @BindView(R.id.textUsernameUnavailable)
    CustomTextView textUsernameUnavailable;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Registration data from the arguments: its email and mobile decide the spinner options, and
     * it carries the verified user name to CreatePasswordFragment.
     */
    private RegisterApiResponseModel registerResponse;

    /**
     * True only while the "create new user id" option is selected; it decides whether
     * afterTextChanged applies the length and space checks before calling the server.
     */
    private boolean createNewUserId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_user_name, container, false);
        ButterKnife.bind(this, view);
        // getArguments() returns null when no arguments were set, so this fragment must be created
        // with a bundle holding this key.
        registerResponse = getArguments().getParcelable("REGISTER_API_RESPONSE");
        // The create-new option is always present and always first; the email and mobile options
        // are added only when those values are non-empty, so the list holds one to three entries.
        ArrayList list = new ArrayList<>();
        list.add(getString(R.string.text_create_new_user_id));
        if (!Validation.isNullOrEmpty(registerResponse.getSelectedEmailId()))
            list.add(getString(R.string.text_set_email_as_user_id));
        if (!Validation.isNullOrEmpty(registerResponse.getSelectedMobileNo()))
            list.add(getString(R.string.text_set_mob_as_user_id));
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item, list);
        spinnerUserId.setAdapter(arrayAdapter);
        return view;
    }

    /**
     * Called from the spinner's item-selected listener. Options are matched by their display text
     * rather than by position, because positions shift when the email option is absent.
     */
    void onOptionSelected(Spinner spinner, int position) {
        // Reset the flag and hide both result labels, so Continue stays blocked until a new check
        // for the new value completes.
        createNewUserId = false;
        textUsernameAvailable.setVisibility(View.GONE);
        textUsernameUnavailable.setVisibility(View.GONE);
        if (spinner.getSelectedItem().toString().equals(getString(R.string.text_create_new_user_id))) {
            // The flag is set before setText because setText fires afterTextChanged at once. The
            // cleared, empty text then goes through the length check for a new id.
            createNewUserId = true;
            etUserId.setText("");
            etUserId.setEnabled(true);

        } else if (spinner.getSelectedItem().toString().equals(getString(R.string.text_set_email_as_user_id))) {
            // Email and mobile ids are prefilled and locked; the text change they trigger goes
            // straight to server verification with no local checks.
            etUserId.setText(registerResponse.getSelectedEmailId());
            etUserId.setEnabled(false);
        } else if (spinner.getSelectedItem().toString().equals(getString(R.string.text_set_mob_as_user_id))) {
            etUserId.setText(registerResponse.getSelectedMobileNo());
            etUserId.setEnabled(false);
        }
    }

    /**
     * Runs after every edit to the id field, including the programmatic setText calls in
     * onOptionSelected, so every keystroke in a valid range sends one request.
     */
    @OnTextChanged(value = R.id.etUserId, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        if (createNewUserId) {
            // Length bounds come from integer resources. With bounds of 6 and 20, for example, the
            // error ends with "6 - 20 digits". Out-of-range text hides the progress and both
            // labels, so Continue is blocked.
            if (editable.length() < getResources().getInteger(R.integer.user_id_min_length) ||
                    editable.length() > getResources().getInteger(R.integer.user_id_max_length)) {
                progressBar.setVisibility(View.GONE);
                textUsernameAvailable.setVisibility(View.GONE);
                textUsernameUnavailable.setVisibility(View.GONE);
                tilUserId.setError(getResources().getString(R.string.error_invalid_user_id) + " " +
                        getResources().getInteger(R.integer.user_id_min_length) + " - " +
                        getResources().getInteger(R.integer.user_id_max_length) + " digits");
            } else if (editable.toString().contains(" ")) {
                // Any space anywhere in the text rejects it without a server call.
                progressBar.setVisibility(View.GONE);
                textUsernameAvailable.setVisibility(View.GONE);
                textUsernameUnavailable.setVisibility(View.GONE);
                tilUserId.setError("Space is not allowed in user id");
            } else {
                // Clearing the error before the request removes any message left by an earlier
                // invalid entry.
                tilUserId.setError("");
                verifyUserName();
            }
        } else {
            // Prefilled email or mobile ids skip the local checks and are verified as they are.
            tilUserId.setError("");
            verifyUserName();
        }
    }

    @OnClick(R.id.buttonContinue)
    void onClickContinueButton(View view) {
        Utils.hideKeyboard(getActivity());
        // The visible available label is the only record that verification succeeded. The keyboard
        // is hidden even when the click does nothing.
        if (textUsernameAvailable.getVisibility() == View.VISIBLE) {
            CreatePasswordFragment createPasswordFragment = new CreatePasswordFragment();
            Bundle bundle = new Bundle();
            // The same registration object is forwarded; its user name was set by the last
            // successful check.
            bundle.putParcelable("REGISTER_API_RESPONSE", registerResponse);
            createPasswordFragment.setArguments(bundle);
            ((BaseActivity) getActivity()).addFragment(createPasswordFragment, R.id.containerBase, true);
        }
    }

    /**
     * Shows the progress bar, then builds a request with member headers, the V2 base address, the
     * verify endpoint and a response type token. The token lets NetworkService parse the reply as
     * CommonJsonObjModel<VerifyUserNameResponseModel>. The user name is trimmed and AES-encrypted
     * before it is posted.
     */
    private void verifyUserName() {
        progressBar.setVisibility(View.VISIBLE);
        VerifyUserNameRequestModel verifyUserNameRequestModel = new VerifyUserNameRequestModel();
        verifyUserNameRequestModel.setHeaders(ModuleHeaderGenerator.getMemberHeaders());
        verifyUserNameRequestModel.setBaseUrl("https://service.example/V2/");
        verifyUserNameRequestModel.setUrl("Register/VerifyUserName");
        verifyUserNameRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<VerifyUserNameResponseModel>>() {
        });
        try {
            verifyUserNameRequestModel.setUsername(Aes256Algorithm.encryptCbc(etUserId.getText().toString().trim(), CommonController.encryptionKey));
        } catch (Exception e) {
        }
        NetworkService.getInstance().post(verifyUserNameRequestModel, new UserNameAPIResponse(), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Utils.resumeLastFragment((AppCompatActivity) getActivity());
    }

    /**
     * In all three callbacks the progress bar is hidden. Only onResult with a successful model
     * shows the available label, which is what unlocks Continue.
     */
    private class UserNameAPIResponse implements RetrofitListener {
        @Override
        public final void onResult(Object response) {
            CommonJsonObjModel responseModel = (CommonJsonObjModel) response;
            progressBar.setVisibility(View.GONE);

            if (responseModel.isSuccess()) {
                // Stores the field's trimmed text as read when the response arrives.
                registerResponse.setUserName(etUserId.getText().toString().trim());
                textUsernameAvailable.setVisibility(View.VISIBLE);
                textUsernameUnavailable.setVisibility(View.GONE);
            } else {
                textUsernameUnavailable.setVisibility(View.VISIBLE);
                textUsernameAvailable.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            // A network failure is shown as "unavailable", so Continue stays blocked.
            progressBar.setVisibility(View.GONE);
            textUsernameUnavailable.setVisibility(View.VISIBLE);
            textUsernameAvailable.setVisibility(View.GONE);
        }

        @Override
        public final void onSuccess(CommonJsonObjModel commonJsonObjModel) {
            // This callback also marks the name unavailable; only onResult can mark it available.
            progressBar.setVisibility(View.GONE);
            textUsernameUnavailable.setVisibility(View.VISIBLE);
            textUsernameAvailable.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // The cast means this fragment must be hosted in MemberActivity.
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_create_user_id));
    }
}
