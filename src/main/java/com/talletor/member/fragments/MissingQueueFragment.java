/*
 * Collects a person's name, email and mobile number and files them as a support ticket through
 * NetworkService. Submit checks the first name, email and mobile in that order. It then fills the
 * ticket details with fixed channel, category, priority and status values plus a text description,
 * and fills the customer details with the names and the encrypted contact values. Identifiers
 * passed in the arguments under CUSTOMER_ID, CARD_NO and ACCOUNT_NO are added in encrypted form
 * when present. A successful answer shows its data as a reference number in a dialog; other
 * answers and network errors appear as toasts.
 */
package com.talletor.member.fragments;

import android.content.Context;
import android.content.DialogInterface;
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
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.MissingQueueRequestModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class MissingQueueFragment extends BaseFragment {

    @BindView(R.id.etFirstName)
    TextInputEditText etFirstName;
    @BindView(R.id.etMiddleName)
    TextInputEditText etMiddleName;
    @BindView(R.id.etLastName)
    TextInputEditText etLastName;
    @BindView(R.id.etEmailId)
    TextInputEditText etEmailId;
    @BindView(R.id.etMobileNo)
    TextInputEditText etMobileNo;

    @BindView(R.id.tilFirstName)
    TextInputLayout tilFirstName;
    @BindView(R.id.tilEmailId)
    TextInputLayout tilEmailId;
    @BindView(R.id.tilMobileNo)
    TextInputLayout tilMobileNo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_missing_queue, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @OnClick(R.id.buttonSubmit)
    void onClickSubmitButton(View view) {
        Utils.hideKeyboard(getActivity());

        // canSubmit turns false on the first failed check, and any single failure blocks the whole
        // request.
        boolean canSubmit = true;

        // Only the first invalid field gets an error
        if (Validation.isNullOrEmpty(etFirstName.getText().toString())) {
            tilFirstName.setError(getString(R.string.error_invalid_first_name));
            canSubmit = false;
        } else if(!Validation.isValidEmail(etEmailId.getText().toString())){
            tilEmailId.setError(getString(R.string.error_invalid_email));
            canSubmit = false;
        } else if (!Validation.isTenDigits(etMobileNo.getText().toString())) {
            tilMobileNo.setError(getString(R.string.error_invalid_mobile_no));
            canSubmit = false;
        }

        if (canSubmit) {
            MissingQueueRequestModel missingQueueRequestModel = new MissingQueueRequestModel();
            // The description joins the raw, untrimmed text. For example, first name Ana and
            // mobile 9876543210 give Name:Ana,EMAIL:<email>,Mobile:9876543210. The middle and last
            // names are left out of the description.
            missingQueueRequestModel.getTicketDetails().setDescription("Name:" + etFirstName.getText().toString() +
                    ",EMAIL:" + etEmailId.getText().toString() +
                    ",Mobile:" + etMobileNo.getText().toString());
            // The channel, category, subcategory, priority and status are the same for every
            // ticket sent from this screen; only the program id comes from CommonController.
            missingQueueRequestModel.getTicketDetails().setTicketChannel("PHONE");
            missingQueueRequestModel.getTicketDetails().setCategory("Missing Queue");
            missingQueueRequestModel.getTicketDetails().setSubcategory("MQS");
            missingQueueRequestModel.getTicketDetails().setProgramId(CommonController.programId);
            missingQueueRequestModel.getTicketDetails().setTicketPriority("MEDIUM");
            missingQueueRequestModel.getTicketDetails().setTicketStatus("NEW");
            // The reply address is the trimmed email, while the encrypted copy below is built from
            // the untrimmed text.
            missingQueueRequestModel.getTicketDetails().setToEmail(etEmailId.getText().toString().trim());
            // getArguments must be non-null even when none of the three keys is present. Each
            // identifier that is present is encrypted with the shared key and is left out if
            // encryption throws.
            if (getArguments().containsKey("CUSTOMER_ID")) {
                try {
                    String encryptedCustId = Aes256Algorithm.encryptCbc(getArguments().getString("CUSTOMER_ID"), CommonController.encryptionKey);
                    missingQueueRequestModel.getCustomerDetails().setCustomerId(encryptedCustId);
                } catch (Exception e) {}
            }
            if (getArguments().containsKey("CARD_NO")) {
                try {
                    String encryptedCardNo = Aes256Algorithm.encryptCbc(getArguments().getString("CARD_NO"), CommonController.encryptionKey);
                    missingQueueRequestModel.getCustomerDetails().setCardNumber(encryptedCardNo);
                } catch (Exception e) {}
            }
            if (getArguments().containsKey("ACCOUNT_NO")) {
                try {
                    String encryptedAccountNo = Aes256Algorithm.encryptCbc(getArguments().getString("ACCOUNT_NO"), CommonController.encryptionKey);
                    missingQueueRequestModel.getCustomerDetails().setAccountNumber(encryptedAccountNo);
                } catch (Exception e) {}
            }
                // Names are trimmed and sent as plain text. The middle and last names are not
                // validated and may be empty strings.
                missingQueueRequestModel.getCustomerDetails().setFirstName(etFirstName.getText().toString().trim());
                missingQueueRequestModel.getCustomerDetails().setMiddleName(etMiddleName.getText().toString().trim());
                missingQueueRequestModel.getCustomerDetails().setLastName(etLastName.getText().toString().trim());
                try {
                    // Mobile and email are encrypted inside one try, so if the mobile throws, the
                    // email is not set either.
                    String encryptedMobileNo = Aes256Algorithm.encryptCbc(etMobileNo.getText().toString(), CommonController.encryptionKey);
                    missingQueueRequestModel.getCustomerDetails().setMobile(encryptedMobileNo);
                    String encryptedEmail = Aes256Algorithm.encryptCbc(etEmailId.getText().toString(), CommonController.encryptionKey);
                    missingQueueRequestModel.getCustomerDetails().setEmail1(encryptedEmail);
                } catch (Exception e) {}


                // The hosting activity is stored statically on MissingQueueRequestModel before the
                // request is sent.
                MissingQueueRequestModel.setmActivityContext((AppCompatActivity) getActivity());
                final String MEMBERSHIP_URL = "https://membership-api.example/V2/";
                final String MISSING_QUEUE_URL = "Register/MissingQueue/v2";
                missingQueueRequestModel.setBaseUrl(MEMBERSHIP_URL);
                missingQueueRequestModel.setUrl(MISSING_QUEUE_URL);
                missingQueueRequestModel.setHeaders(ModuleHeaderGenerator.getMemberHeaders());
                // The response data is a plain String, which onResult shows as the reference
                // number.
                missingQueueRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {});
                // A new MissingQueueAPIResponse receives the answer and reads getActivity when the
                // answer arrives.
                NetworkService.getInstance().post(missingQueueRequestModel, new MissingQueueAPIResponse(), true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Utils.resumeLastFragment((AppCompatActivity) getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host is cast to MemberActivity for its title and toolbar. The elevation value is in
        // pixels.
        if (getActivity() != null) {
            ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_missing_q_form));
            ((MemberActivity) getActivity()).toolbar.setElevation(10f);
        }
    }

    class MissingQueueAPIResponse implements RetrofitListener, DialogInterface.OnClickListener{

        @Override
        public final void onResult(Object responseObj) {
            CommonJsonObjModel<String> response = (CommonJsonObjModel<String>) responseObj;

            // A detached fragment, a failed answer or missing data all go to the toast branch. The
            // dialog uses this object as its click handler.
            if (getActivity() != null && response.isSuccess() && response.getData() != null)
                Utils.showMessageDialog(getActivity(), getActivity().getString(R.string.missing_queue_reference_no) + " " + response.getData(), this);
            else
                Utils.showToast(getActivity(), response.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onFailure(RetrofitException error) {
            // A network error appears only as a short toast of the exception's message.
            Utils.showToast(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onSuccess(CommonJsonObjModel response) {
            // A generic success response only shows its message; the reference number comes
            // through onResult instead.
            Utils.showToast(getActivity(), response.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Any dialog button just dismisses the dialog, and nothing else happens after the
            // reference number is shown.
            dialog.dismiss();
        }
    }
}
