/*
 * Shows the sign-in form and logs a member in. onCreate reads the callBalanceApi flag set by
 * newInstance. onCreateView binds the views and starts an asynchronous Firebase instance-id lookup
 * whose token is kept for later, and onActivityCreated wires the four clickable views. A login tap
 * checks that user id and password are non-empty, encrypts both with Aes256Algorithm.encryptCbc,
 * and posts a LoginRequestModel, adding the token as an fcmId header once it has arrived. The
 * inner LoginResponse saves the token and session on success, then either asks
 * PointBalancePresenter for the point balance or leaves the screen directly.
 */
package com.talletor.member.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.member.models.LoginRequestModel;
import com.talletor.member.models.LoginResponseModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.tokenoperation.TokenOperator;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class SignInFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.userID)
    TextInputEditText edtLoginUserId;
    @BindView(R.id.inputUserID)
    TextInputLayout txtInputLoginUserId;
    @BindView(R.id.password)
    TextInputEditText edtLoginPassword;
    @BindView(R.id.inputPassword)
    TextInputLayout txtInputLoginPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.forgetuserid)
    CustomTextView txtForgetLoginId;
    @BindView(R.id.forgetpswd)
    CustomTextView txtForgetLoginPswd;
    @BindView(R.id.text_sign_up)
    CustomTextView mTxtSignUp;
    /**
     * Null until the Firebase lookup started in onCreateView succeeds; a login sent before then,
     * or after a failed lookup, goes out without the fcmId header.
     */
    private String fcmToken;
    /**
     * Written into both fields on every onResume, replacing whatever was typed before.
     */
    private String defaultText = "";
    private Activity activity;
    /**
     * Decides what follows a successful login: true requests the point balance before leaving,
     * while false leaves at once.
     */
    private boolean callBalanceApi;
    private PointBalancePresenter pointBalancePresenter;

    /**
     * Puts the flag into the arguments Bundle, where onCreate reads it back; arguments stay with
     * the fragment when the system recreates it.
     */
    public static SignInFragment newInstance(boolean callBalanceApi) {
        Bundle args = new Bundle();
        args.putBoolean("callBalanceApi", callBalanceApi);

        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            callBalanceApi = getArguments().getBoolean("callBalanceApi");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        activity = getActivity();
        ButterKnife.bind(this, view);

        //get FCM token
        FirebaseInstanceId.getInstance().getInstanceId().continueWith(t -> t.getResult().getToken()).addOnCompleteListener(task -> {
            // continueWith maps the instance-id result to its token string, so this listener
            // receives a Task<String>, which storeFcmToken keeps only if it succeeded.
            storeFcmToken(task);
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //disable whitespaces
        Validation.setNoWhitespaceFilter(edtLoginUserId);
        Validation.setNoWhitespaceFilter(edtLoginPassword);

        btnLogin.setOnClickListener(this);
        txtForgetLoginId.setOnClickListener(this);
        txtForgetLoginPswd.setOnClickListener(this);
        mTxtSignUp.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_signin));
        ((MemberActivity) getActivity()).toolbar.setElevation(10);
        ((MemberActivity) getActivity()).ivBack.setVisibility(View.GONE);

        // Runs on every resume, including a return from the forgot-id, forgot-password or sign-up
        // screens, so both fields are reset and focus goes to the user id.
        edtLoginUserId.setText(defaultText);
        edtLoginUserId.requestFocus();
        edtLoginPassword.setText(defaultText);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case (R.id.btn_login):
                // The keyboard is hidden before validation, so it stays hidden even when an error
                // is then shown.
                Utils.hideKeyboard(activity);
                boolean isValidated = true;
                // Only emptiness is checked, and the user id comes first; a missing user id skips
                // the password check, so one error shows at a time. Both layouts' errors are
                // cleared only when both fields are filled.
                if (Validation.isNullOrEmpty(edtLoginUserId.getText().toString().trim())) {
                    isValidated = false;
                    Utils.showInputError(edtLoginUserId, activity.getResources().getString(R.string.error_enter_user_id));
                } else if (Validation.isNullOrEmpty(edtLoginPassword.getText().toString().trim())) {
                    isValidated = false;
                    Utils.showInputError(edtLoginPassword, activity.getResources().getString(R.string.error_enter_password));
                } else {
                    txtInputLoginUserId.setErrorEnabled(false);
                    txtInputLoginPassword.setErrorEnabled(false);
                }

                if (isValidated) {
                    LoginRequestModel loginRequestModel = new LoginRequestModel();
                    // LoginResponse.onResult casts the reply to CommonJsonObjModel and casts its
                    // data to LoginResponseModel.LoginData.
                    loginRequestModel.setResponseType(new TypeToken<LoginResponseModel>() {
                    });
                    loginRequestModel.setmActivityContext((AppCompatActivity) getActivity());

                    loginRequestModel.setBaseUrl("https://members.example/V2/");
                    loginRequestModel.setUrl("Login");
                    loginRequestModel.setHeaders(ModuleHeaderGenerator.getDefaultHeaders());
                    if (fcmToken != null) {
                        loginRequestModel.getHeaders().put("fcmId", fcmToken);
                    }

                    // Fixed values sent with every login; the USERNAME identification method pairs
                    // with setValue below, which carries the encrypted user id.
                    loginRequestModel.setCommunicationModuleId("COMMUNICATION_MODULE_ID");
                    loginRequestModel.setRequestSource("ANDROID");
                    loginRequestModel.setCustomerIdentificationMethod("USERNAME");
                    try {
                        loginRequestModel.setValue(Aes256Algorithm.encryptCbc(edtLoginUserId.getText().toString().trim(), CommonController.encryptionKey));
                        loginRequestModel.setPassword(Aes256Algorithm.encryptCbc(edtLoginPassword.getText().toString().trim(), CommonController.encryptionKey));
                    } catch (Exception e) {
                    }

                    NetworkService.getInstance().post(loginRequestModel, new LoginResponse(), true);
                }
                break;
            case (R.id.forgetuserid):
                ((MemberActivity) getActivity()).addFragment(new ForgotUserIdFragment(), R.id.containerBase, true);
                break;
            case (R.id.forgetpswd):
                ((MemberActivity) getActivity()).addFragment(new ForgotPasswordFragment(), R.id.containerBase, true);
                break;
            case (R.id.text_sign_up):
                ((MemberActivity) getActivity()).addFragment(new SignUpFragment(), R.id.containerBase, true);
                break;
        }
    }

    /**
     * A failed task leaves fcmToken unchanged, so later logins go out without the header.
     */
    private void storeFcmToken(Task<String> task) {
        if (task.isSuccessful()) {
            fcmToken = task.getResult();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Same hand-off as in ResetPasswordFragment: the activity goes to Utils.resumeLastFragment
        // whenever this view is destroyed.
        Utils.resumeLastFragment((AppCompatActivity) getActivity());
    }

    /**
     * Serves both the login reply, through the RetrofitListener methods, and the point-balance
     * reply, through the no-argument onSuccess and onError, because the same object is handed to
     * PointBalancePresenter.
     */
    public class LoginResponse implements PointBalancePresenter.MemberPointListener, RetrofitListener {

        @Override
        public void onResult(Object data) {
            CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) data;
            try {
                if (commonJsonObjModel.isSuccess()) {
                    // The success flag is tested a second time together with the null check on
                    // data; a success that carries no data only shows the server message.
                    LoginResponseModel.LoginData loginData = (LoginResponseModel.LoginData) commonJsonObjModel.getData();
                    if (loginData != null && commonJsonObjModel.isSuccess()) {
                        // The token is saved first, then the data is marked logged in before
                        // SessionManager stores it, so the stored copy carries the flag.
                        TokenOperator tokenOperator = new TokenOperator(activity);
                        tokenOperator.saveGuestToken(loginData.getToken());
                        loginData.setLogedin(true);
                        SessionManager.getInstance().saveApplicationData(loginData);

                        if (callBalanceApi) {
                            // pointBalancePresenter is a fragment field, so it is built once, with
                            // the first LoginResponse as its listener, and reused by later logins
                            // from this fragment.
                            if (pointBalancePresenter == null) {
                                pointBalancePresenter = new PointBalancePresenter(getActivity(), this, true);
                            }
                            pointBalancePresenter.requestPointBalance();
                        } else {
                            // The pre_login boolean resource picks the exit: false finishes the
                            // activity and true launches the start screen; onSuccess() makes the
                            // same choice after the balance call.
                            if (!getActivity().getResources().getBoolean(R.bool.pre_login)) {
                                getActivity().finish();
                            } else {
                                Utils.launchStartScreen(getActivity());
                            }
                        }
                    } else {
                        Utils.showToast(activity, commonJsonObjModel.getMessage(), Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.showToast(activity, commonJsonObjModel.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel data) {
            Utils.showToast(activity, data.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onFailure(RetrofitException error) {
            Utils.showToast(activity, error.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onError(String errorMsg) {

        }

        @Override
        public void onSuccess() {
            // The balance reply may arrive after the fragment is detached; with no activity,
            // nothing further happens.
            if (getActivity() != null) {
                if (!getActivity().getResources().getBoolean(R.bool.pre_login)) {
                    getActivity().finish();
                } else {
                    Utils.launchStartScreen(getActivity());
                }
            }
        }
    }
}
