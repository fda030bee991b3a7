/*
 * Runs the sign-up one-time-code step. As soon as its view is created, it posts a create-profile
 * request with the chosen email and mobile encrypted, and the reply supplies the otp reference
 * kept for verification. Resend taps post a resend request answered by the same listener, which
 * swaps in the newest reference and starts a 30-second countdown that hides the resend link.
 * Continue validates a six-character entry, encrypts it and posts it with that reference, and a
 * verified reply moves on to a password or username screen. Three counted resends or three
 * rejected codes end in a dialog that opens the home screen.
 */
package com.talletor.member.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.CreateProfileRequestModel;
import com.talletor.member.models.CreateProfileResponseModel;
import com.talletor.member.models.RegisterApiResponseModel;
import com.talletor.member.models.ResendOTPRequestModel;
import com.talletor.member.models.VerifyOtpRequestModel;
import com.talletor.member.models.VerifyOtpResponseModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class OtpFragmentSignUp extends BaseFragment {

    @BindView(R.id.etOtp)
    TextInputEditText etOtp;

    @BindView(R.id.tvResendTimerMsg)
    CustomTextView tvResendTimerMsg;

    @BindView(R.id.txtResendOtp)
    CustomTextView mTxtResendOTP;
    /**
     * Counts successful resends; it rises only when a resend reply succeeds, and reaching 3 blocks
     * further resends.
     */
    private int resendCount = 0;
    /**
     * Parcelable taken from the arguments, holding the email and mobile chosen on the previous
     * screen and the unique customer id sent with every request here.
     */
    RegisterApiResponseModel registerResponse;
    /**
     * Set from each successful create-profile or resend reply and sent with verification; it stays
     * null until the first such reply arrives.
     */
    private String otpReference;
    private CountDownTimer countDownTimer;
    /**
     * Countdown length and tick step; 30000 / 1000 gives the 30 shown in the first timer message.
     */
    private int timerDurationMillis = 30000;
    private int tickIntervalMillis = 1000;
    /**
     * Counts calls to VerifyOtpApiResponse.onSuccess, and the dialog appears when it equals 3.
     */
    private int invalidOtpCount = 0;
    /**
     * Set by the first resend tap and never cleared, so from then on every successful reply to
     * CreateProfileApiResponse is treated as a resend.
     */
    private boolean resendRequested = false;



    public OtpFragmentSignUp() {
        // Required empty public constructor
    }




    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_otp, container, false);
        ButterKnife.bind(this, rootView);

        // Arguments must carry this key. A null result fails at getUniqueCustomerId below, because
        // the two encryption steps catch every exception.
        registerResponse = getArguments().getParcelable("REGISTER_API_RESPONSE");

        Utils.showKeyboard(etOtp, getActivity());

        CreateProfileRequestModel createProfileRequestModel = new CreateProfileRequestModel();

        // Any exception here is swallowed and leaves the email unset on the request, which is
        // still sent.
        try {
            String mail = Aes256Algorithm.encryptCbc(registerResponse.getSelectedEmailId(), CommonController.encryptionKey);
            createProfileRequestModel.setEmail(mail);
        } catch (Exception e) {

        }
        try {
            String mobile = Aes256Algorithm.encryptCbc(registerResponse.getSelectedMobileNo(), CommonController.encryptionKey);
            createProfileRequestModel.setMobile(mobile);
        } catch (Exception e) {

        }

        createProfileRequestModel.setRequestSource("ANDROID");
        createProfileRequestModel.setCustomerIdentificationMethod("CUSTOMERID");
        createProfileRequestModel.setCommunicationModuleId("YOUR_COMMUNICATION_MODULE_ID");
        createProfileRequestModel.setUniqueCustomerId(registerResponse.getUniqueCustomerId());
        // The anonymous subclass captures the full generic type, and
        // CreateProfileApiResponse.onResult casts the reply to that same type.
        createProfileRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<CreateProfileResponseModel>>() {
        });
        createProfileRequestModel.setBaseUrl("https://member-api.example/V2/");
        createProfileRequestModel.setUrl("Register/CreateProfile");
        createProfileRequestModel.setHeaders(ModuleHeaderGenerator.getMemberHeaders());
        // Posting from onCreateView means a code is requested each time the view is created again,
        // for example on coming back to this screen from the back stack.
        NetworkService.getInstance().post(createProfileRequestModel, new CreateProfileApiResponse(), true);


        return rootView;
    }

    /**
     * Replies are handled by CreateProfileApiResponse, which increments resendCount. After three
     * successful resends the count is 3, so the fourth tap shows the blocking dialog and posts
     * nothing. Taps made before a reply arrives still post, because the count has not risen yet.
     */
    @OnClick(R.id.txtResendOtp)
    public void onClickResendOtp(View view) {
        // Set before the limit check, so even a blocked tap marks later replies as resends.
        resendRequested = true;
        if (resendCount == 3){
            showMessageDialog(getString(R.string.otp_blocked_msg));
            return;
        }
        ResendOTPRequestModel resendOTPRequestModel = new ResendOTPRequestModel();
        resendOTPRequestModel.setUniqueCustomerId(registerResponse.getUniqueCustomerId());
        resendOTPRequestModel.setType("REGISTRATION");
        resendOTPRequestModel.setBaseUrl("https://member-api.example/V2/");
        resendOTPRequestModel.setHeaders(ModuleHeaderGenerator.getMemberHeaders());
        resendOTPRequestModel.setUrl("ResendOtp");
        resendOTPRequestModel.setCommunicationModuleId("YOUR_COMMUNICATION_MODULE_ID");
        // The reply is parsed as a create-profile response so the shared listener can read its otp
        // reference.
        resendOTPRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<CreateProfileResponseModel>>() {
        });
        NetworkService.getInstance().post(resendOTPRequestModel, new CreateProfileApiResponse(), true);
    }

    @OnClick(R.id.buttonContinue)
    public void onClickContinueButton(View v) {
        boolean isVerified = true;
        Utils.hideKeyboard(getActivity());

        // Checks run in order: empty text shows the empty error, otherwise any length other than 6
        // shows the invalid error, and only input that passes both is posted.
        if (Validation.isNullOrEmpty(etOtp.getText().toString())) {
            Utils.showInputError(etOtp
                , getString(R.string.error_otp_number_empty));
            isVerified = false;

        }  else if (etOtp.getText().toString().length() != 6) {
            Utils.showInputError(etOtp
                , getString(R.string.error_otp_number_invalid));
            isVerified = false;
        }
        if (isVerified) {
            VerifyOtpRequestModel requestModel = new VerifyOtpRequestModel();
            requestModel.setoStatus("PENDING");
            try {
                // Length was checked on the raw text but the trimmed text is sent, so "12345 "
                // passes as six characters and is sent as five. If encryption throws, the otp
                // stays unset and the request is still posted.
                String encryptedOtp = Aes256Algorithm.encryptCbc(etOtp.getText().toString().trim(), CommonController.encryptionKey);
                requestModel.setOtp(encryptedOtp);
            } catch (Exception e) {

            }
            requestModel.setUniqueCustomerId(registerResponse.getUniqueCustomerId());
            requestModel.setBaseUrl("https://member-api.example/V2/");
            // Null if no create-profile or resend reply has succeeded yet.
            requestModel.setOtpReference(otpReference);
            requestModel.setHeaders(ModuleHeaderGenerator.getMemberHeaders());
            requestModel.setUrl("Register/VerifyOtp");
            requestModel.setResponseType(new TypeToken<CommonJsonObjModel<VerifyOtpResponseModel>>() {
            });
            NetworkService.getInstance().post(requestModel, new VerifyOtpApiResponse(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.verify_otp));
        ((MemberActivity) getActivity()).toolbar.setElevation(10);
    }

    /**
     * The dialog's button leaves sign-up by opening the home activity; both the resend limit and
     * the invalid-code limit use it.
     */
    private void showMessageDialog(String message) {
        Utils.showMessageDialog(getContext(), message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Utils.openHomeActivity(getActivity());
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the views are released, so no tick or finish callback writes to text
        // views after the view is gone.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        super.onDestroyView();
        Utils.resumeLastFragment((AppCompatActivity) getActivity());
    }


    //******************************** RESTCALLBACKS sets*************************//

    class VerifyOtpApiResponse implements RetrofitListener {

        /**
         * A successful reply with data moves on. Utils.isNotSupported() chooses between the
         * password screen, which gets the verification data, and the username screen, which gets
         * the registration response. Any other reply shows the server message, and a null reply or
         * a detached fragment is ignored.
         */
        @Override
        public void onResult(Object model) {
            CommonJsonObjModel<VerifyOtpResponseModel> responseData = (CommonJsonObjModel<VerifyOtpResponseModel>) model;
            if (responseData != null && getActivity() != null) {

                if (responseData.isSuccess() && responseData.getData() != null) {
                    Utils.hideKeyboard(getActivity());
                    if (Utils.isNotSupported()) {
                        CreatePHFLPasswordFragment pHFLPasswordFragment = new CreatePHFLPasswordFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("VERIFY_OTP_RESPONSE", responseData.getData());
                        pHFLPasswordFragment.setArguments(bundle);
                        ((BaseActivity) getActivity()).addFragment(pHFLPasswordFragment, R.id.containerBase, true);
                    } else {
                        CreateUserNameFragment createUserNameFragment = new CreateUserNameFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("REGISTER_API_RESPONSE", registerResponse);
                        createUserNameFragment.setArguments(bundle);
                        ((BaseActivity) getActivity()).addFragment(createUserNameFragment, R.id.containerBase, true);
                    }
                } else {
                    Utils.showToast(getActivity(), responseData.getMessage(), Toast.LENGTH_LONG);
                }
            }
        }

        @Override
        public void onFailure(RetrofitException error) {
            Utils.showToast(getActivity(), error.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onSuccess(CommonJsonObjModel responseData) {

            if (getActivity() != null) {
                Utils.showToast(getActivity(), responseData.getMessage(), Toast.LENGTH_LONG);
                // Each call counts as a rejected code. The equality test means only the third call
                // shows the dialog, and a fourth or later call shows just the toast.
                invalidOtpCount = invalidOtpCount + 1;
                if (invalidOtpCount == 3){
                    showMessageDialog(getString(R.string.invalid_otp_try));
                }
            }

        }
    }


    class CreateProfileApiResponse implements RetrofitListener {

        @Override
        public void onResult(Object model) {
            // Serves both the first create-profile request and every resend, since both post with
            // this listener and the same response type.
            CommonJsonObjModel<CreateProfileResponseModel> responseData = (CommonJsonObjModel<CreateProfileResponseModel>) model;
            if (responseData != null && getActivity() != null) {

                if (responseData.isSuccess() && responseData.getData() != null) {
                    Utils.hideKeyboard(getActivity());

                    // Replaced on each success, so verification always uses the reference from the
                    // latest code sent.
                    otpReference = responseData.getData().getOtpReference();

                    Utils.showToast(getActivity(), responseData.getMessage(), Toast.LENGTH_SHORT);
                    if (resendRequested){
                        resendCount++;
                        // 30000 / 1000 = 30, matching the timer's length, so the message starts at
                        // the full count before the first tick.
                        int seconds = timerDurationMillis / tickIntervalMillis;
                        mTxtResendOTP.setVisibility(View.GONE);
                        tvResendTimerMsg.setText(getString(R.string.resend_otp_activation) + " " + seconds + " seconds");
                        tvResendTimerMsg.setVisibility(View.VISIBLE);


                        // Any earlier timer is cancelled before a new one replaces the field;
                        // onFinish restores the resend link.
                        if (countDownTimer != null)
                            countDownTimer.cancel();
                        countDownTimer = new CountDownTimer(timerDurationMillis, tickIntervalMillis) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Integer division truncates, so 29,400 ms left shows 29 seconds.
                                long seconds = millisUntilFinished / 1000;
                                tvResendTimerMsg.setText(getString(R.string.resend_otp_activation) + " " + seconds + " seconds");
                            }

                            @Override
                            public void onFinish() {
                                // Hides the countdown and shows the resend link again, ending the
                                // wait.
                                tvResendTimerMsg.setVisibility(View.GONE);
                                mTxtResendOTP.setVisibility(View.VISIBLE);
                            }
                        };

                        countDownTimer.start();
                      }
                } else {
                    Utils.showToast(getActivity(), responseData.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }

        @Override
        public void onFailure(RetrofitException error) {
            Utils.showToast(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onSuccess(CommonJsonObjModel responseData) {
                // Shows the server message without changing the reference, the counters or the
                // timer.
                Utils.showToast(getActivity(), responseData.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
