/*
 * Shows the email addresses and mobile numbers from a registration response in two spinners so the
 * user can pick where the one-time code goes, then opens OtpFragmentSignUp. The response arrives
 * as a parcelable argument, and each spinner selection is written back into that same object. The
 * continue tap passes the object on under the same key, so the next screen reads the chosen values
 * from it. A spinner with no entries is hidden, and its selection stays whatever the response
 * already held.
 */
package com.talletor.member.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.corprewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomSpinner;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.RegisterApiResponseModel;
import com.talletor.utility.Utils;

public class MobileEmailForOtpFragment extends BaseFragment {

    @BindView(R.id.spinnerEmail)
    CustomSpinner spinnerEmail;

    @BindView(R.id.spinnerMobile)
    CustomSpinner spinnerMobile;

    private RegisterApiResponseModel registerResponse;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobile_email_for_otp, container, false);
        ButterKnife.bind(this, view);

        // Arguments must hold this key; a null result fails at the first getEmail call below.
        registerResponse = getArguments().getParcelable("REGISTER_API_RESPONSE");

        // A null or zero-length array hides the spinner instead of giving it an empty adapter.
        if (registerResponse.getEmail() != null && registerResponse.getEmail().length != 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, registerResponse.getEmail());
            spinnerEmail.setAdapter(adapter);
        } else {
            spinnerEmail.setVisibility(View.GONE);
        }

        if (registerResponse.getMobile() != null && registerResponse.getMobile().length != 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, registerResponse.getMobile());
            spinnerMobile.setAdapter(adapter);
        } else {
            spinnerMobile.setVisibility(View.GONE);
        }

        return view;
    }

    @OnItemSelected(R.id.spinnerEmail)
    void OnEmailSelected(Spinner spinner, int position) {
        // Stores the displayed text of the chosen item, not its position; for example, position 1
        // stores the second address.
        registerResponse.setSelectedEmailId(spinner.getSelectedItem().toString());
    }

    @OnItemSelected(R.id.spinnerMobile)
    void OnMobileSelected(Spinner spinner, int position) {
        registerResponse.setSelectedMobileNo(spinner.getSelectedItem().toString());
    }

    /**
     * Casts the host to MemberActivity, so this fragment only works inside that activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_signUp));
        ((MemberActivity) getActivity()).toolbar.setElevation(10);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Utils.resumeLastFragment((AppCompatActivity) getActivity());
    }

    @OnClick(R.id.buttonContinue)
    void onClickSubmitButton(View buttonSubmit) {
        OtpFragmentSignUp otpFragmentSignUp = new OtpFragmentSignUp();
        Bundle bundle = new Bundle();
        // This is the key the OTP screen reads, and the object carries the selections made above.
        bundle.putParcelable("REGISTER_API_RESPONSE", registerResponse);
        otpFragmentSignUp.setArguments(bundle);
        ((BaseActivity) getActivity()).addFragment(otpFragmentSignUp, R.id.containerBase, true);
    }

}
