/*
 * Verifies the one-time code sent after a membership lookup, then routes the user onward. The
 * arguments must hold the mobile number and the lookup data stored by MembershipMobileFragment;
 * the lookup data supplies the customer id and the code reference sent with the verify request.
 * Resend repeats the lookup with the same number and, on success, replaces the stored lookup data,
 * so the next verify uses the new reference. A successful verify unwinds the back stack and opens
 * ForgotUserIdFragment for an already registered member or SignUpFragment otherwise. Both receive
 * the mobile number and the returned membership number.
 */
package com.talletor.member.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.commonapis.MembershipOtpRequest;
import com.talletor.member.interfaces.MembershipDetailsListener;
import com.talletor.member.models.MembershipNoByMobileResponse;
import com.talletor.member.models.VerifyOtpRequestModel;
import com.talletor.member.models.VerifyOtpResponseModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

public class MembershipOtpFragment extends BaseFragment implements MembershipOtpRequest.MembershipOtpListener {

    @BindView(R.id.etOtp)
    TextInputEditText etOtp;
    @BindView(R.id.tilOtp)
    TextInputLayout tilOtp;

    private MembershipNoByMobileResponse membershipResponse;

    private MembershipDetailsListener listener;

    public MembershipOtpFragment() {
    }

    public MembershipOtpFragment(MembershipDetailsListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_membership_otp, container, false);
        ButterKnife.bind(this, view);

        // getArguments must be non-null here. The data is read on every view creation, so if the
        // view is recreated, data from an earlier successful resend is replaced by the original
        // argument.
        membershipResponse = getArguments().getParcelable("membership_otp_response");

        return view;
    }

    @OnClick(R.id.txtResendOtp)
    void onClickResendOtp(View view) {
        // The number comes from the arguments, not from a field, so a resend uses the number
        // entered on the previous screen.
        new MembershipOtpRequest((BaseActivity)getActivity(), this).requestMembershipByMobile(getArguments().getString("mobile_number"));
    }

    @OnClick(R.id.buttonContinue)
    void onClickContinueButton(View view) {
        Utils.hideKeyboard(getActivity());

        boolean canContinue = true;

        // The code is trimmed before its length is counted, so "123456 " passes and "12345" is
        // rejected.
        if(etOtp.getText().toString().trim().length() != 6) {
            tilOtp.setError(getString(R.string.error_invalid_otp));
            canContinue = false;
        }

        if (canContinue) {
            final String MEMBERSHIP_URL = "https://membership-api.example/V2/";
            final String VERIFY_OTP_URL = "Register/VerifyCustomerByMobile";

            VerifyOtpRequestModel verifyOtpRequestModel = new VerifyOtpRequestModel();

            verifyOtpRequestModel.setoStatus("PENDING");
            try {
                // The code and the mobile number are each encrypted with the shared key from
                // CommonController. Any exception is caught here, and the request is still built
                // and sent without the value that failed.
                String encryptedOtp = Aes256Algorithm.encryptCbc(etOtp.getText().toString().trim(), CommonController.encryptionKey);
                verifyOtpRequestModel.setOtp(encryptedOtp);
                String encryptedMobile = Aes256Algorithm.encryptCbc(getArguments().getString("mobile_number").trim(), CommonController.encryptionKey);
                verifyOtpRequestModel.setMobile(encryptedMobile);
            } catch (Exception e) {}
            // membershipResponse must be non-null here. It holds the latest lookup data, taken
            // either from the arguments or from a successful resend.
            verifyOtpRequestModel.setUniqueCustomerId(membershipResponse.getUniqueCustomerId());
            verifyOtpRequestModel.setBaseUrl(MEMBERSHIP_URL);
            verifyOtpRequestModel.setOtpReference(membershipResponse.getOtpReference());
            verifyOtpRequestModel.setHeaders(ModuleHeaderGenerator.getMemberHeaders());
            verifyOtpRequestModel.setUrl(VERIFY_OTP_URL);
            // Must stay in step with the cast in VerifyOtpApiResponse.onResult, which expects
            // this same type.
            verifyOtpRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<VerifyOtpResponseModel>>() {});
            // Each send uses a new VerifyOtpApiResponse, which reads getActivity and
            // membershipResponse when the answer arrives, not when the request is sent.
            NetworkService.getInstance().post(verifyOtpRequestModel, new VerifyOtpApiResponse(), true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Resumes the fragment beneath once this view is torn down, in the same way as the mobile
        // screen.
        Utils.resumeLastFragment((AppCompatActivity) getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_verifyAccount));
    }

    @Override
    public final void onMembershipFound(CommonJsonObjModel<MembershipNoByMobileResponse> response) {
        if (response.isSuccess() && response.getData() != null) {
            // Only a successful lookup with data replaces the stored data, so a failed resend
            // leaves the earlier reference in use.
            membershipResponse = response.getData();
        } else
            Utils.showToast(getActivity(), response.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * Callbacks for the verify request. An answer that arrives after the user has left the screen
     * (the fragment is detached) is dropped.
     */
    class VerifyOtpApiResponse implements RetrofitListener {

        @Override
        public final void onResult(Object responseObj) {
            if (getActivity() == null) return;
            CommonJsonObjModel<VerifyOtpResponseModel> response = (CommonJsonObjModel<VerifyOtpResponseModel>) responseObj;

            // On success, the back stack is unwound through BaseActivity.popBackStackTo before the
            // next screen is added on top.
            if (response.isSuccess() && response.getData() != null) {
                ((BaseActivity) getActivity()).popBackStackTo(3);

                // The choice between screens uses isRegistered from the lookup data, not from the
                // verify answer. The membership number passed on comes from the verify answer.
                if (membershipResponse.isRegistered()) {
                    ForgotUserIdFragment fragment = new ForgotUserIdFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile_number", getArguments().getString("mobile_number"));
                    bundle.putString("membership_number", response.getData().getUniqueCustomerId());
                    fragment.setArguments(bundle);
                    ((BaseActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
                } else {
                    SignUpFragment fragment = new SignUpFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile_number", getArguments().getString("mobile_number"));
                    bundle.putString("membership_number", response.getData().getUniqueCustomerId());
                    fragment.setArguments(bundle);
                    ((BaseActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
                }
            } else
                Utils.showToast(getActivity(), response.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onFailure(RetrofitException error) {
            // A network error appears only as a short toast of the exception's message.
            Utils.showToast(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onSuccess(CommonJsonObjModel response) {
            // This only shows the message of a generic response; the verify result itself is
            // handled in onResult.
            Utils.showToast(getActivity(), response.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
