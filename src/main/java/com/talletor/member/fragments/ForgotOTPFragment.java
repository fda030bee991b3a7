/*
 * Runs the OTP step of a forgot-password or forgot-username flow: it reads the flow's
 * LoginForgetResponseModel from its arguments, checks the entered code, encrypts it and posts it
 * to the verify endpoint chosen by the model's type. A resend link posts a new request, stores the
 * returned OTP reference back in the same model, and hides itself behind a countdown until it can
 * be tapped again. Three listener classes handle the responses and share the fragment's counters:
 * invalidOtpCount across both verify paths and resendCount for resends. Reaching three of either
 * ends in a dialog that opens the home screen.
 */
package com.talletor.member.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.LoginForgetResponseModel;
import com.talletor.member.models.ResendOTPRequestModel;
import com.talletor.member.models.VerifyOtpRequestModel;
import com.talletor.member.models.resendOTPResponseModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class ForgotOTPFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.edtEnterOTP) TextInputEditText mEdtEnterOTP;
    @BindView(R.id.inputEnterOTP) TextInputLayout mInptEnterOTP;
    @BindView(R.id.text_resend_otp) CustomTextView mTxtResendOTP;
    @BindView(R.id.btn_verify_otp) Button mBtnVerifyOTP;
    @BindView(R.id.tvResendTimerMsg) CustomTextView tvResendTimerMsg;

    /**
     * Supplies type, unique customer id, status and OTP reference for every request; both click
     * paths read it, so the fragment must be opened with the ForgotPasswordModel argument.
     */
    private LoginForgetResponseModel loginForgetResponse;
    /**
     * Cached in onCreateView and used for keyboard hiding and for toasts in the response
     * callbacks.
     */
    private AppCompatActivity activity;

    /**
     * Counts successful resends only; after three successes the next tap shows the blocked dialog
     * instead of posting.
     */
    private int resendCount = 0;
    /**
     * The timer runs resendTotalMs in steps of resendTickMs, and their quotient gives the first
     * countdown figure: 30000 / 1000 = 30 seconds.
     */
    private int resendTotalMs = 30000; // default 30 seconds
    private int resendTickMs = 1000; // default tick after 1 second
    private CountDownTimer resendTimer;
    /**
     * Shared by both verify listeners' onSuccess and compared with == 3, so the dialog appears on
     * the third such call and not again after it.
     */
    private int invalidOtpCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_otp, container, false);
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host is a MemberActivity; the null check skips this while the
        // fragment is detached.
        if(getActivity() != null){
            ((MemberActivity)getActivity()).setToolbarTitle(getString(R.string.toolbar_verifyAccount));
            ((MemberActivity) getActivity()).toolbar.setElevation(10);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getArguments() != null && getArguments().containsKey("ForgotPasswordModel")){
            loginForgetResponse = getArguments().getParcelable("ForgotPasswordModel");
        }

        // Both views route to the same onClick, which tells them apart by id.
        mTxtResendOTP.setOnClickListener(this::onClick);
        mBtnVerifyOTP.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_verify_otp:
                Utils.hideKeyboard(activity);
                //validate OTP
                boolean valid = false;
                // The length check runs on the raw text, while the value sent is trimmed, so
                // exactly six characters must be typed before any request is built.
                if (Validation.isNullOrEmpty(mEdtEnterOTP.getText().toString())) {
                    Utils.showInputError(mEdtEnterOTP, getString(R.string.error_otp_number_empty));
                } else if (mEdtEnterOTP.getText().toString().length() != 6) {
                    Utils.showInputError(mEdtEnterOTP, getString(R.string.error_otp_number_invalid));
                } else {
                    valid = true;
                    mInptEnterOTP.setErrorEnabled(false);
                }

                if(valid){
                    VerifyOtpRequestModel verifyOtpRequestModel = new VerifyOtpRequestModel();
                    try{
                        // The code is passed through Aes256Algorithm.encryptCbc with
                        // CommonController.encryptionKey. Status, customer id and OTP reference
                        // come from the model, the reference being the latest one a resend stored.
                        verifyOtpRequestModel.setOtp(Aes256Algorithm.encryptCbc(mEdtEnterOTP.getText().toString().trim(), CommonController.encryptionKey));
                        verifyOtpRequestModel.setoStatus(loginForgetResponse.getoStatus());
                        verifyOtpRequestModel.setUniqueCustomerId(loginForgetResponse.getUniqueCustomerId());
                        verifyOtpRequestModel.setBaseUrl("https://api.member.example/V2/");
                        verifyOtpRequestModel.setOtpReference(loginForgetResponse.getOtpReference());
                        verifyOtpRequestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
                        // The model's type picks the endpoint, response type and listener; a type
                        // other than these two sends nothing.
                        if(loginForgetResponse.getType().equalsIgnoreCase("FORGET_PASSWORD")){
                            verifyOtpRequestModel.setUrl("ForgotPassword/VerifyOtp");
                            verifyOtpRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
                            });
                            NetworkService.getInstance().post(verifyOtpRequestModel, new VerifyOtPPswrdRespAPI(), true);
                        }else if(loginForgetResponse.getType().equalsIgnoreCase("FORGET_USERNAME")){
                            verifyOtpRequestModel.setUrl("ForgotUserName/VerifyOtp");
                            verifyOtpRequestModel.setResponseType(new TypeToken<resendOTPResponseModel>() {
                            });
                            NetworkService.getInstance().post(verifyOtpRequestModel, new VerifyOtPUserNameRespAPI(), true);
                        }
                    }catch (Exception e){

                    }
                }
                break;
            case R.id.text_resend_otp:
                // limit resend to 3 only
                if (resendCount == 3){
                    showDialog(getString(R.string.otp_blocked_msg));
                }else{
                    // Asks for a new code for the same type and customer; on success
                    // ResendOTPResponse replaces the stored OTP reference.
                    ResendOTPRequestModel resendOTPRequest = new ResendOTPRequestModel();
                    resendOTPRequest.setType(loginForgetResponse.getType());
                    resendOTPRequest.setUniqueCustomerId(loginForgetResponse.getUniqueCustomerId());
                    resendOTPRequest.setBaseUrl("https://api.member.example/V2/");
                    resendOTPRequest.setCommunicationModuleId("YOUR_COMMUNICATION_MODULE_ID");
                    resendOTPRequest.setResponseType(new TypeToken<resendOTPResponseModel>() {
                    });
                    resendOTPRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
                    resendOTPRequest.setUrl("ResendOtp");

                    NetworkService.getInstance().post(resendOTPRequest, new ResendOTPResponse(), true);
                }

                break;
        }
    }

    /**
     * Handles the password path's verification result; on success it replaces this screen with
     * ResetPasswordFragment and passes the same model on, so the reset step has the customer's
     * details.
     */
    class VerifyOtPPswrdRespAPI implements RetrofitListener<CommonJsonObjModel> {

        @Override
        public final void onResult(final CommonJsonObjModel result) {
            if (null == getActivity())
                return;
            if (null == result)
                return;

            if(result.isSuccess())
            {
                // The top back-stack entry is popped before the reset screen is added, so that
                // entry is not returned to from there.
                getActivity().getSupportFragmentManager().popBackStack();
                ResetPasswordFragment resetPasswordFragment = new ResetPasswordFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("ForgotPasswordModel", loginForgetResponse);
                resetPasswordFragment.setArguments(bundle);
                ((MemberActivity)getActivity()).addFragment(resetPasswordFragment, R.id.containerBase, true);
            }else
            {
                Utils.showToast(activity, result.getMessage(), Toast.LENGTH_SHORT);
            }
        }

        @Override
        public final void onFailure(final RetrofitException error) {
            Utils.showToast(activity, error.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onSuccess(final CommonJsonObjModel msg) {
            if(getActivity() != null){
                Utils.showToast(activity, msg.getMessage(), Toast.LENGTH_SHORT);
                // Counts toward the three-strike limit shared with the username path; the third
                // call shows a dialog whose button opens the home screen.
                invalidOtpCount++;
                if(invalidOtpCount == 3){
                    showDialog(getString(R.string.invalid_otp_try));
                }
            }
        }
    }

    /**
     * Handles the username path: on success it toasts the server message and pops the whole back
     * stack, since a null name with POP_BACK_STACK_INCLUSIVE removes every entry.
     */
    class VerifyOtPUserNameRespAPI implements RetrofitListener<resendOTPResponseModel> {

        @Override
        public final void onResult(final resendOTPResponseModel result) {
            if (null == getActivity() || null == result)
                return;

            if(result.isSuccess())
            {
                Utils.showToast(activity, result.getMessage(), Toast.LENGTH_LONG);
                ((MemberActivity)getActivity()).getSupportFragmentManager().popBackStack(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }else
            {
                Utils.showToast(activity, result.getMessage(), Toast.LENGTH_LONG);
            }
        }

        @Override
        public final void onFailure(final RetrofitException error) {
            Utils.showToast(activity, error.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public final void onSuccess(final CommonJsonObjModel msg) {
            if(getActivity() != null){
                Utils.showToast(activity, msg.getMessage(), Toast.LENGTH_LONG);
                invalidOtpCount++;
                if(invalidOtpCount == 3){
                    showDialog(getString(R.string.invalid_otp_try));
                }
            }
        }
    }

    /**
     * Handles resend results; the toast at the end shows the server message whether or not the
     * resend succeeded.
     */
    class ResendOTPResponse implements RetrofitListener<resendOTPResponseModel> {

        @Override
        public final void onResult(final resendOTPResponseModel result) {
            if (null == getActivity() || null == result)
                return;

            // On success the returned OTP reference overwrites the stored one, so the next verify
            // sends the reference of the newest code; the resend count then rises by one.
            if(result.isSuccess())
            {
                //show timer for otp resend
                loginForgetResponse.setOtpReference(result.getData().getOtpReference());
                resendCount++;
                int secondsLeft = resendTotalMs / resendTickMs;
                // The link stays hidden until the timer finishes; the message starts at
                // secondsLeft, 30 with the defaults, before the first tick.
                mTxtResendOTP.setVisibility(View.GONE);
                tvResendTimerMsg.setText(getString(R.string.resend_otp_activation) + " " +
                        secondsLeft + " seconds");
                tvResendTimerMsg.setVisibility(View.VISIBLE);

                // Any earlier timer is cancelled before a new one is created on each resend, so
                // only one runs, and onDestroyView cancels it.
                if(resendTimer != null)
                    resendTimer.cancel();
                resendTimer = new CountDownTimer(resendTotalMs, resendTickMs) {
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the fraction, so 29,400 ms left shows as 29
                        // seconds.
                        tvResendTimerMsg.setText(getString(R.string.resend_otp_activation) + " " +
                                millisUntilFinished / 1000 + " seconds");
                    }

                    // Swaps the message back for the resend link so another request can be made.
                    public void onFinish() {
                        tvResendTimerMsg.setVisibility(View.GONE);
                        mTxtResendOTP.setVisibility(View.VISIBLE);
                    }
                };
                resendTimer.start();
            }
            Utils.showToast(activity, result.getMessage(), Toast.LENGTH_LONG);

        }

        @Override
        public final void onFailure(final RetrofitException error) {
            Utils.showToast(activity, error.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public final void onSuccess(final CommonJsonObjModel msg) {
            Utils.showToast(activity, msg.getMessage(), Toast.LENGTH_LONG);
        }
    }

    /**
     * The dialog's click listener leaves this flow by opening the home activity, so blocked
     * resends and repeated bad codes both end the attempt.
     */
    private void showDialog(String message){
        Utils.showMessageDialog(getContext(), message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Utils.openHomeActivity(getActivity());
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled first so its ticks and finish stop writing to this fragment's
        // text views once the view is gone.
        if(resendTimer != null)
            resendTimer.cancel();
        super.onDestroyView();
        Utils.resumeLastFragment((AppCompatActivity) getActivity());
    }
}
