/*
 * Runs the DTH recharge form: choosing an operator, entering a subscriber id and an amount,
 * checking them, and handing off to payment. Operators are fetched through OperatorCallApi and
 * cached in the operators list, so later clicks and resumes reuse the cache to show the selection
 * dialog. The amount field keeps a rupee prefix, while the amount field of the class holds the
 * number without it, or null while the text is too short. On Continue, the checks run in a fixed
 * order and stop at the first failure. Only a fully valid form posts a recharge request, and the
 * returned id becomes a payment order that carries the receipt contact details shown on screen.
 */
package com.talletor.recharge.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.member.SessionManager;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.recharge.RechargeUtils;
import com.talletor.recharge.apimanagers.OperatorCallApi;
import com.talletor.recharge.apimanagers.RechargeRequestApi;
import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RegionListModel;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.ArrayList;

public class DTHRechargeFragment extends BaseFragment implements OperatorCallApi.OperatorInterface {

    @BindView(R.id.etDthAmount)
    TextInputEditText etDthAmount;

    @BindView(R.id.etDthOperator)
    EditText etDthOperator;

    @BindView(R.id.etDthSubscriber)
    TextInputEditText etDthSubscriber;

    @BindView(R.id.DthButtonContinue)
    CustomButton DthButtonContinue;

    @BindView(R.id.tilDthOperator)
    TextInputLayout tilDthOperator;
    @BindView(R.id.tilDthAmount)
    TextInputLayout tilDthAmount;
    @BindView(R.id.tilDthSubscriber)
    TextInputLayout tilDthSubscriber;

    @BindView(R.id.tvEmail)
    CustomTextView tvEmail;
    @BindView(R.id.rlReceiptDetails)
    RelativeLayout rlReceiptDetails;
    @BindView(R.id.tvReceiptMobileNumber)
    CustomTextView tvReceiptMobileNumber;

    /**
     * Read once in onCreateView to fill or hide the receipt contact fields.
     */
    private ApplicationDataModel sessionData;
    /**
     * An empty list means the operators have not been loaded yet, which starts a fetch instead of
     * opening the dialog.
     */
    private ArrayList<OperatorListModel> operators = new ArrayList<>();
    /**
     * Set only by selectOperator; it stays null until the user picks an operator, and Continue
     * rejects the form while it is null.
     */
    private OperatorListModel selectedOperator;
    /**
     * Holds the amount text with the rupee prefix removed and trimmed, so a field holding the
     * prefix, a space and 250 gives 250. It is null while the field holds two characters or fewer.
     */
    String amount;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_dth_recharge, container, false);
        ButterKnife.bind(DTHRechargeFragment.this, parentView);
        Utils.hideKeyboard(getActivity());
        // Moves the cursor to the end of any text already in the amount field.
        Selection.setSelection(etDthAmount.getText(), etDthAmount.getText().length());

        // getInstance is called before the static getApplicationData read.
        SessionManager.getInstance();
        sessionData = SessionManager.getApplicationData();
            // The four branches cover each combination of a null email and a null mobile number:
            // with both present, both views are filled; with neither, the whole receipt block is
            // hidden; with only one, that view is filled and the other is hidden.
            if (sessionData.getEmailId() != null && sessionData.getMobileNumber() != null) {
                tvEmail.setText(sessionData.getEmailId());
                tvReceiptMobileNumber.setText(sessionData.getMobileNumber());

            } else if (sessionData.getEmailId() == null && sessionData.getMobileNumber() == null) {
                rlReceiptDetails.setVisibility(View.GONE);
                tvEmail.setVisibility(View.GONE);
                tvReceiptMobileNumber.setVisibility(View.GONE);
            } else if (sessionData.getEmailId() != null && sessionData.getMobileNumber() == null) {
                tvEmail.setText(sessionData.getEmailId());
                tvReceiptMobileNumber.setVisibility(View.GONE);
            } else if (sessionData.getMobileNumber() != null && sessionData.getEmailId() == null) {
                tvReceiptMobileNumber.setText(sessionData.getMobileNumber());
                tvEmail.setVisibility(View.GONE);
            }

        return parentView;
    }

    @OnClick(R.id.etDthOperator)
    void onClickOperator() {

        Utils.hideKeyboard(getActivity());

        // The cached list is reused when it has entries; otherwise the fetch ends in
        // onOperatorsLoaded, which opens the dialog.
        if (operators.size() > 0) {

            showOperatorDialog();
        } else {

            OperatorCallApi caller = new OperatorCallApi(getActivity(), this);
            caller.loadOperators(getActivity(), ModuleHeaderGenerator.getRechargeHeaders());
        }
    }

    @Override
    public void onOperatorsLoaded(ArrayList<OperatorListModel> operators) {

        // The response can arrive after the fragment has lost its activity; in that case the list
        // is not cached and no dialog opens, so the next click or resume fetches again.
        if (getActivity() != null) {

            this.operators.clear();
            this.operators.addAll(operators);
            showOperatorDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While no operator name is shown, each resume either reopens the selection dialog or
        // starts a fetch, so the user is prompted on entry and again after coming back without
        // choosing.
        if (etDthOperator.getText().length()==0) {
            if (operators.size() > 0) {
                showOperatorDialog();
            } else {
                OperatorCallApi caller = new OperatorCallApi(getActivity(), this);
                caller.loadOperators(getActivity(), ModuleHeaderGenerator.getRechargeHeaders());
            }
        }
    }


    private void showOperatorDialog() {

        // No region list is passed; selectOperator receives the chosen operator and does not use
        // the region argument.
        RechargeUtils.showSelectionDialog(getActivity(), operators, null, this::selectOperator);
    }
    private void selectOperator(OperatorListModel operator, RegionListModel region){
        this.selectedOperator = operator;
        etDthOperator.setText(operator.getName());
        tilDthOperator.setErrorEnabled(false);
        tilDthOperator.setError(null);
        // A validation pattern that contains a letter range moves the subscriber field away from
        // numeric input, while any other pattern, or none, keeps it numeric; a pattern of
        // [A-Z0-9]+, for example, takes the first branch.
        if (this.selectedOperator.getValidation() != null && (this.selectedOperator.getValidation().contains("A-Z")  || this.selectedOperator.getValidation().contains("a-z"))) {

            etDthSubscriber.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }else{

            etDthSubscriber.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    @OnFocusChange(R.id.etDthOperator)
    void OnFocusChangeOperator(View v, boolean hasFocus) {

        if (hasFocus){

            tilDthOperator.setErrorEnabled(false);
            tilDthOperator.setError(null);
        }
    }
    @OnFocusChange(R.id.etDthSubscriber)
    void onFocusChangeSubscriber(View v, boolean hasFocus) {

        if (hasFocus){

            tilDthSubscriber.setErrorEnabled(false);
            tilDthSubscriber.setError(null);
        }
    }
    @OnFocusChange(R.id.etDthAmount)
    void onFocusChangeAmount(View v, boolean hasFocus) {

        if (hasFocus){

            tilDthAmount.setErrorEnabled(false);
            tilDthAmount.setError(null);
            // When the amount field gains focus and its text does not start with the rupee prefix,
            // the text is replaced by the prefix and a space, and any other text in it is
            // discarded.
            if (null != etDthAmount.getText() && !etDthAmount.getText().toString().startsWith(getString(R.string.rupee_item))) {

                etDthAmount.setText(getString(R.string.rupee_item) + " ");
            }
        }
    }
    @OnTextChanged(value = R.id.etDthSubscriber, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChangeSubscriber() {

        tilDthSubscriber.setErrorEnabled(false);
        tilDthSubscriber.setError(null);
    }
    @OnTextChanged(value = R.id.etDthAmount, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChangeAmount() {

        tilDthAmount.setErrorEnabled(false);
        tilDthAmount.setError(null);
    }
    @OnTextChanged(value = R.id.etDthAmount, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterChangeAmount(Editable editable) {

        // Text longer than two characters is treated as the prefix plus a number. Shorter text has
        // the prefix put back if it is missing, the cursor moved to the end, and amount cleared.
        // The setText here runs this callback again, but the new text starts with the prefix, so
        // it is not rewritten a second time.
        if (null != etDthAmount.getText() && etDthAmount.getText().length() > 2) {
            this.amount = etDthAmount.getText().toString().replace(getResources().getString(R.string.rupee_item), "").trim();
        } else {

            if (!editable.toString().startsWith(getString(R.string.rupee_item))) {

                etDthAmount.setText(getString(R.string.rupee_item) + " ");
                Selection.setSelection(etDthAmount.getText(), etDthAmount.getText().length());
            }
            this.amount = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // bottomSheetDialog is a static field of RechargeUtils, so a dialog still showing from
        // this screen is closed when the fragment stops, and onResume can open a new one.
        if (RechargeUtils.bottomSheetDialog != null && RechargeUtils.bottomSheetDialog.isShowing()){
            RechargeUtils.bottomSheetDialog.dismiss();
        }
    }

    @OnClick(R.id.DthButtonContinue)
    void onClickButtonContinue() {
        // All three errors are cleared first, so only the first failing check below shows an
        // error.
        boolean isValid = true;
        tilDthOperator.setErrorEnabled(false);
        tilDthOperator.setError(null);
        tilDthSubscriber.setErrorEnabled(false);
        tilDthSubscriber.setError(null);
        tilDthAmount.setErrorEnabled(false);
        tilDthAmount.setError(null);
        // The checks run in this order: an operator is chosen and has an id, the subscriber id is
        // not blank, it matches the operator's trimmed pattern when one is set, amount is present,
        // the field is longer than two characters, amount can be parsed, and it lies within the
        // operator's minimum and maximum.
        if (this.selectedOperator == null) {
            isValid = false;
            tilDthOperator.setErrorEnabled(true);
            tilDthOperator.setError(getString(R.string.error_blank_operator));
        } else if (this.selectedOperator.getOperatorId() == null) {
            isValid = false;
            tilDthOperator.setErrorEnabled(true);
            tilDthOperator.setError(getString(R.string.error_blank_operator));
        } else if (etDthSubscriber.getText().toString().trim().isEmpty()) {
            isValid = false;
            tilDthSubscriber.setErrorEnabled(true);
            tilDthSubscriber.setError(getString(R.string.error_blank_dth_subscriber));
        } else if (this.selectedOperator.getValidation() != null &&
                !this.selectedOperator.getValidation().trim().equals("") &&
                !etDthSubscriber.getText().toString().trim().matches(this.selectedOperator.getValidation().trim())) {
            isValid = false;
            tilDthSubscriber.setErrorEnabled(true);
            tilDthSubscriber.setError(getString(R.string.error_invalid_dth_subscriber));
        } else if (this.amount == null) {
            isValid = false;
            tilDthAmount.setErrorEnabled(true);
            tilDthAmount.setError(getString(R.string.error_blank_amount));
        } else if (etDthAmount.getText().toString().trim().equals("") || etDthAmount.length() <= 2) {
            isValid = false;
            tilDthAmount.setErrorEnabled(true);
            tilDthAmount.setError(getString(R.string.error_blank_amount));
        } else if (!Validation.isParsableAmount(this.amount)) {
            isValid = false;
            tilDthAmount.setErrorEnabled(true);
            tilDthAmount.setError(getString(R.string.error_blank_amount));
        } else if (etDthAmount.getText() != null && etDthAmount.getText().length() > 2 && Double.parseDouble(etDthAmount.getText().toString().trim().replace(getString(R.string.rupee_item), "")) < this.selectedOperator.getMinAmount()) {
            isValid = false;
            tilDthAmount.setErrorEnabled(true);
            tilDthAmount.setError(getString(R.string.error_invalid_amount_min) + Utils.formatAmount(this.selectedOperator.getMinAmount()));
        } else if ((Double.parseDouble(etDthAmount.getText().toString().trim().replace(getString(R.string.rupee_item), ""))) > this.selectedOperator.getMaxAmount()) {
            isValid = false;
            tilDthAmount.setErrorEnabled(true);
            tilDthAmount.setError(getString(R.string.error_invalid_amount_max) + Utils.formatAmount(this.selectedOperator.getMaxAmount()));
        }

        // The subscriber id is sent untrimmed while the amount is trimmed, and region is null for
        // DTH; the same module id is used both for the request headers and for the payment details
        // below.
        if (isValid) {

            RechargeRequestApi requestApi = new RechargeRequestApi(getActivity());
            requestApi.requestRecharge(etDthSubscriber.getText().toString(),
                    amount.trim(),
                    this.selectedOperator.getCode(),
                    null,
                    "f5bd690b-d9cd-11e7-960e-00155dc90735",

                    new RechargeRequestApi.RequestIdListener() {
                        @Override
                        public void onRequestIdReceived(String requestId) {

                            // Runs only when the server returned a successful response with a
                            // request id; the total is parsed from amount, which has already
                            // passed isParsableAmount, and the receipt contacts are taken from the
                            // text currently in the views.
                            PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
                            paymentDetailsModel.setModuleId("f5bd690b-d9cd-11e7-960e-00155dc90735");
                            paymentDetailsModel.setRequestId(requestId);
                            paymentDetailsModel.setMobileNumber(tvReceiptMobileNumber.getText().toString());
                            paymentDetailsModel.setEmailId(tvEmail.getText().toString());
                            paymentDetailsModel.setTotalAmount(Double.parseDouble(amount.trim()));
                            paymentDetailsModel.setDescription(getString(R.string.dth_rec_description) + " " + amount + " " + getString(R.string.text_for) + " " + etDthSubscriber.getText().toString());

                            PaymentUtil.createPaymentOrder(getActivity(), paymentDetailsModel);
                        }
                    });
        }
    }

}
