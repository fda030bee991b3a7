package com.talletor.member.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.CommonController;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.models.RegisterApiRequestModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

/**
 * Registration and forgot-user-ID tab that identifies the member by card number. The input is
 * validated and then turned into an encrypted register request, as on the customer id tab.
 */
public class CardNumberTabFragment extends BaseFragment {

    @BindView(R.id.etCardNo)
    TextInputEditText etCardNo;

    @BindView(R.id.tilCardNo)
    TextInputLayout tilCardNo;

    private boolean fromDetails;

    public CardNumberTabFragment() {

    }

    /**
     * fromDetails true leaves the window's keyboard mode as it is, as on the customer id tab.
     */
    public CardNumberTabFragment(boolean fromDetails) {
        this.fromDetails = fromDetails;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_card_number_tab, container, false);
        ButterKnife.bind(this, rootView);
        if (!fromDetails) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return rootView;
    }

    /**
     * The card number must be 16 digits once the dashes that format it are removed.
     */
    public final boolean isInputValid() {
        // Dashes are removed before the check. For example, "1234-5678-9012-3456" becomes the 16
        // digits "1234567890123456". Spaces inside the number are not removed.
        String value = etCardNo.getText().toString().replace("-", "").trim();
        if (!Validation.isDigitsOfLength(value, 16)) {
            Utils.showInputError(etCardNo, getString(R.string.error_invalid_card_no));
            return false;
        }
        // The error is cleared only on success, so a failed attempt keeps its message showing.
        tilCardNo.setErrorEnabled(false);
        return true;
    }

    /**
     * Returns null when the input is not valid, so callers must handle null.
     */
    public final RegisterApiRequestModel buildRegisterRequest() {
        if (!isInputValid()) {
            return null;
        }
        RegisterApiRequestModel registerApiRequestModel = new RegisterApiRequestModel();
        registerApiRequestModel.setCustomerIdentificationMethod("CARDNUMBER");
        try {
            // The same dash removal and trim as in isInputValid, so the encrypted value is the
            // bare digits that were checked.
            registerApiRequestModel.setValue(Aes256Algorithm.encryptCbc(etCardNo.getText().toString().replace("-", "").trim(), CommonController.encryptionKey));
        } catch (Exception e) {
        }
        return registerApiRequestModel;
    }
}
