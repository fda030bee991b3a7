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

/**
 * Registration and forgot-user-ID tab that identifies the member by account number. The input is
 * validated and then turned into an encrypted register request, as on the customer id tab.
 */
public class AccountNumberTabFragment extends BaseFragment {

    @BindView(R.id.etAccountNo)
    TextInputEditText etAccountNo;

    @BindView(R.id.tilAccountNo)
    TextInputLayout tilAccountNo;

    private boolean fromDetails;

    /**
     * The system re-creates fragments with this constructor, so after re-creation fromDetails is
     * false.
     */
    public AccountNumberTabFragment() {

    }

    /**
     * fromDetails true leaves the window's keyboard mode as it is, as on the customer id tab.
     */
    public AccountNumberTabFragment(boolean fromDetails) {
        this.fromDetails = fromDetails;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_account_number_tab, container, false);
        ButterKnife.bind(this, rootView);
        // This changes the host activity's window, so the resize mode stays in effect for other
        // screens in that activity.
        if (!fromDetails) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return rootView;
    }

    /**
     * The account number must be 9 to 18 digits.
     */
    public final boolean isInputValid() {
        String value = etAccountNo.getText().toString().trim();
        // The pattern must match the whole trimmed text. For example, 8 digits fail, 9 to 18 pass,
        // and a space inside the number fails.
        if (!value.matches("[0-9]{9,18}")) {
            Utils.showInputError(etAccountNo, getString(R.string.error_invalid_account_no));
            return false;
        }
        // The error is cleared only on success, so a failed attempt keeps its message showing.
        tilAccountNo.setErrorEnabled(false);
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
        registerApiRequestModel.setCustomerIdentificationMethod("ACCOUNTNUMBER");
        try {
            // The value is trimmed as in isInputValid, so the encrypted text is the one that was
            // checked.
            registerApiRequestModel.setValue(Aes256Algorithm.encryptCbc(etAccountNo.getText().toString().trim(), CommonController.encryptionKey));
        } catch (Exception e) {
        }
        return registerApiRequestModel;
    }
}
