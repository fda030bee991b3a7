/*
 * Runs a mobile recharge form where the user enters a number, chooses an operator and region,
 * enters an amount, and then submits a recharge request that leads to a payment order. A valid
 * 10-digit number, whether typed, picked from contacts or prefilled in onResume, triggers
 * fetchOperators. onOperatorsLoaded then shows an operator dialog, and the chosen operator starts
 * a region load. onRegionsLoaded shows a region dialog, and the chosen region is stored and shown
 * as "operator | region" in etOperator. The amount field keeps a rupee_item prefix, and the field
 * amount holds the text with that prefix removed. onClickButtonContinue validates the number, the
 * operator and region codes and the amount range before calling RechargeRequestApi, whose request
 * id callback builds a PaymentDetailsModel for PaymentUtil.createPaymentOrder.
 */
package com.talletor.recharge.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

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
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.member.SessionManager;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.recharge.RechargeUtils;
import com.talletor.recharge.activity.RechargeBaseActivity;
import com.talletor.recharge.apimanagers.OperatorCallApi;
import com.talletor.recharge.apimanagers.RechargeRequestApi;
import com.talletor.recharge.apimanagers.RegionCallApi;
import com.talletor.recharge.model.OperatorAndRegionResponse;
import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RechargeHistoryModel;
import com.talletor.recharge.model.RegionListModel;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link BaseFragment} subclass.
 */

public class MobileRechargeFragment extends BaseFragment implements OperatorCallApi.OperatorInterface,
        RegionCallApi.RegionInterface {

    /**
     * Passed to startActivityForResult and matched in onActivityResult to recognise the
     * contact-pick result.
     */
    private static final int PHONE_NUMBER_REQUEST_CODE = 1;

    @BindView(R.id.tilMobileNumber)
    TextInputLayout tilMobileNumber;

    @BindView(R.id.etMobileNumber)
    TextInputEditText etMobileNumber;

    @BindView(R.id.tilOperator)
    TextInputLayout tilOperator;

    @BindView(R.id.tilAmount)
    TextInputLayout tilAmount;

    @BindView(R.id.etAmount)
    TextInputEditText etAmount;

    @BindView(R.id.ivViewContact)
    CustomImageView ivPhoneBook;

    @BindView(R.id.customButtonContinue)
    CustomButton customButtonContinue;

    /**
     * Numeric amount text without the rupee_item prefix, set by onTextChangeAmount and
     * setAmountText, and null when the field holds two characters or fewer; it is used for
     * validation, the request and the payment total.
     */
    String amount;
    private RechargeHistoryModel rechargeHistory;

    @BindView(R.id.tvLabelSuggestedRecharge)
    CustomTextView tvLabelSuggestedRecharge;

    @BindView(R.id.recyclerViewSuggestedRecharge)
    RecyclerView recyclerViewSuggestedRecharge;

    @BindView(R.id.rlReceiptDetails)
    RelativeLayout rlReceiptDetails;

    @BindView(R.id.etOperator)
    EditText etOperator;

    @BindView(R.id.tvEmail)
    CustomTextView tvEmail;

    @BindView(R.id.tvReceiptMobileNumber)
    CustomTextView tvReceiptMobileNumber;

    @BindView(R.id.tvEditOperator)
    CustomTextView tvEditOperator;

    @BindView(R.id.tvViewPlan)
    CustomTextView tvViewPlan;

    /**
     * Null until the first operator load; onClickOperator uses null to choose between fetching
     * operators and reusing this cached list.
     */
    private ArrayList<OperatorListModel> operatorList;
    /**
     * Set when an operator is chosen, or filled from recharge history in onResume; its code,
     * minimum and maximum drive the checks in onClickButtonContinue.
     */
    private OperatorListModel selectedOperator;
    private RegionListModel selectedRegion;
    private ArrayList<OperatorAndRegionResponse> operatorRegionList;

    private ApplicationDataModel userData;
    private List<Float> amountOptions = new ArrayList<>();

    /**
     * Assigned in onResume and passed to loadOperators by fetchOperators.
     */
    private AppCompatActivity activity;

    public MobileRechargeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mobile_recharge, container, false);
        // Injects the @BindView fields and the @OnClick, @OnFocusChange and @OnTextChanged
        // handlers of this class against the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick(R.id.ivViewContact)
    void onClickViewContacts(){
        Utils.hideKeyboard(getActivity());
        // The contact icon stays disabled until onActivityResult re-enables it, so a second tap
        // cannot launch another picker while one is open.
        ivPhoneBook.setClickable(false);
        ivPhoneBook.setFocusable(false);
        ivPhoneBook.setEnabled(false);
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        // Setting the phone content type limits the picker to phone entries, so the returned URI
        // refers to a number.
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, PHONE_NUMBER_REQUEST_CODE);
    }


    @OnClick({R.id.tvEditOperator,R.id.etOperator})
    void onClickOperator(){
        Utils.hideKeyboard(getActivity());
        // Four outcomes: blank gives the blank-number error; 10 characters with no cached list
        // validates and fetches; 10 characters with a cached list reopens the dialog; any other
        // length, e.g. "98765", gives the invalid-number error.
        if (etMobileNumber.getText().toString().trim().isEmpty()) {
            tilMobileNumber.setErrorEnabled(true);
            tilMobileNumber.setError(getString(R.string.error_blank_mobile_number));
        } else {

            if (etMobileNumber.getText().toString().trim().length() == 10 && operatorList == null) {

                if (Validation.isValidMobileNumber(etMobileNumber.getText().toString())) {
                    fetchOperators();

                } else {
                    tilMobileNumber.setErrorEnabled(true);
                    tilMobileNumber.setError(getString(R.string.error_invalid_mobile_number));
                }

            } else if (etMobileNumber.getText().toString().trim().length() == 10 && operatorList != null) {
                // Reuses the operators from the earlier load, and the choice goes on to load that
                // operator's regions.
                RechargeUtils.showSelectionDialog(getActivity(), operatorList, null, (operator, region) -> fetchRegions(operator, region));
            } else {
                tilMobileNumber.setErrorEnabled(true);
                tilMobileNumber.setError(getString(R.string.error_invalid_mobile_number));
            }
        }
    }

    private void fetchRegions(OperatorListModel operator, RegionListModel region) {
        // Stored before the load so showOperatorRegion can read the operator's name once a region
        // is chosen.
        selectedOperator = operator;
        new RegionCallApi(getActivity(), this).loadRegions(getActivity(),selectedOperator, ModuleHeaderGenerator.getMobileRechargeHeaders());

    }

    @OnClick(R.id.tvViewPlan)
    void onClickViewPlans(){
        Utils.hideKeyboard(getActivity());
        // Both codes exist only after a completed operator and region choice, or after onResume
        // restores them from history.
        if (selectedOperator.getCode() != null && selectedRegion.getCode() != null) {
            RechargePlansParentFragment plansParentFragment = new RechargePlansParentFragment();
            // When a plan is picked, the plans screen sends its amount back through setAmountText.
            plansParentFragment.planClickListener = MobileRechargeFragment.this::setAmountText;
            Bundle bundle = new Bundle();
            bundle.putString("OperatorCode", selectedOperator.getCode());
            bundle.putString("RegionCode", selectedRegion.getCode());
            plansParentFragment.setArguments(bundle);
            ((RechargeBaseActivity) getActivity()).addFragment(plansParentFragment, R.id.recharge_containerBase, true);

        } else {
            tilOperator.setErrorEnabled(true);
            tilOperator.setError(getString(R.string.error_blank_operator));
        }
    }

    private void setAmountText(String amountText) {
        // For amountText "199", the field becomes rupee_item + " 199" and the cursor moves to the
        // end, ready for further typing.
        String amountTextPlanSelected = getString(R.string.rupee_item) + " " + amountText;
        etAmount.setText(amountTextPlanSelected);
        if (etAmount.getText() != null) {
            Selection.setSelection(etAmount.getText(), etAmount.getText().length());
        }
        // setText already runs the amount watchers; this assignment makes the plan's raw text the
        // final value of amount.
        amount = amountText;
    }

    @OnFocusChange(R.id.etMobileNumber)
    void onFocusChangeMobileNumber(View view, boolean hasFocus) {
        if (hasFocus) {
            tilMobileNumber.setErrorEnabled(false);
            tilMobileNumber.setError(null);
        } else {
            if (!etMobileNumber.isFocused() && etMobileNumber.length() > 0) {
            }
        }
    }

    @OnFocusChange(R.id.etOperator)
    void onFocusChangeOperator(View view, boolean hasFocus) {
        if (hasFocus) {
            tilOperator.setErrorEnabled(false);
            tilOperator.setError(null);

        }
    }

    @OnFocusChange(R.id.etAmount)
    void onFocusChangeAmount(View view, boolean hasFocus) {
        if (hasFocus) {
            tilAmount.setErrorEnabled(false);
            tilAmount.setError(null);
            // Focusing an amount field that lacks the prefix replaces its content with the prefix
            // and a space, so the user types only digits after it.
            if (!etAmount.getText().toString().startsWith(getString(R.string.rupee_item)))
                etAmount.setText(getString(R.string.rupee_item) + " ");
        }
    }

    /**
     * Runs after every edit, including text set by onResume and onActivityResult, so a prefilled
     * or picked 10-character number also starts an operator fetch.
     */
    @OnTextChanged(value = R.id.etMobileNumber, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangeMobileNumber() {

        tilMobileNumber.setErrorEnabled(false);
        tilMobileNumber.setError(null);

        // Reaching 10 trimmed characters hides the keyboard and validates; each time it is
        // reached, a new fetch runs even if a list is cached.
        if (etMobileNumber.getText().toString().trim().length() == 10) {

            Utils.hideKeyboardFromView(etMobileNumber, getActivity());

            if (Validation.isValidMobileNumber(etMobileNumber.getText().toString())) {
                    fetchOperators();

            } else {
                tilMobileNumber.setErrorEnabled(true);
                tilMobileNumber.setError(getActivity().getResources().getString(R.string.error_invalid_mobile_number));
            }
        }
    }

    @OnTextChanged(value = R.id.etOperator, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChangedOperator() {

        tilOperator.setErrorEnabled(false);
        tilOperator.setError(null);

    }

    @OnTextChanged(value = R.id.etAmount, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChangeAmount() {

        tilAmount.setErrorEnabled(false);
        tilAmount.setError(null);

        // Texts of two characters or fewer count as no amount; e.g. prefix, space and "50" becomes
        // amount "50" after removing the prefix and trimming.
        if (etAmount.getText() != null && etAmount.getText().length() > 2) {
            amount = etAmount.getText().toString().replace(getString(R.string.rupee_item), "").trim();
        } else amount = null;
    }

    @OnTextChanged(value = R.id.etAmount, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // If the user deletes the prefix, the field resets to the prefix and a space, and any
        // digits typed in that edit are lost. The reset text starts with the prefix, so this
        // handler does not loop.
        if (!editable.toString().startsWith(getString(R.string.rupee_item) + " ")) {
            etAmount.setText(getString(R.string.rupee_item) + " ");
            Selection.setSelection(etAmount.getText(), etAmount.getText().length());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Kept for fetchOperators; the cast requires the host to be an AppCompatActivity.
        activity = (AppCompatActivity) getActivity();

        userData = SessionManager.getInstance().getApplicationData();
        rechargeHistory = SessionManager.getInstance().getRechargeHistory();

        // A phone number held by the host RechargeBaseActivity takes priority; otherwise the
        // account's mobile number is used, but only when the field is still empty.
        if (!TextUtils.isEmpty(((RechargeBaseActivity) getActivity()).phoneNumber.trim())) {
            etMobileNumber.setText(((RechargeBaseActivity) getActivity()).phoneNumber);
        } else {
            if (etMobileNumber.getText().length() == 0 && userData.getMobileNumber() != null) {
                etMobileNumber.setText(userData.getMobileNumber());
            }
        }

        // These three defaults make the later getName and getCode calls here and in
        // onClickButtonContinue work before any selection has been made.
        if (operatorRegionList == null) {
            operatorRegionList = new ArrayList<>();
        }

        if (selectedOperator == null) {
            selectedOperator = new OperatorListModel();
        }

        if (selectedRegion == null) {
            selectedRegion = new RegionListModel();
        }

        // The selection counts as missing if either name is null, blank or the literal text
        // "null". The last recharge from history is restored only when the number field is still
        // empty; otherwise the existing choice is shown as "operator | region".
        if (selectedOperator.getName() == null || selectedOperator.getName().trim().equals("") || selectedOperator.getName().trim().equals("null") || selectedRegion.getName() == null || selectedRegion.getName().trim().equals("") || selectedRegion.getName().trim().equals("null")) {
            if (etMobileNumber.getText().length() == 0 && rechargeHistory.getLastMobileNumber() != null &&
                    !rechargeHistory.getLastMobileNumber().isEmpty()) {
                etMobileNumber.setText(rechargeHistory.getLastMobileNumber());
                selectedOperator.setOperatorId(rechargeHistory.getLastMobileOperator());
                selectedOperator.setName(rechargeHistory.getLastMobileOperatorName());
                selectedRegion.setRegionId(rechargeHistory.getLastMobileRegion());
                selectedRegion.setName(rechargeHistory.getLastMobileRegionName());
                selectedOperator.setCode(rechargeHistory.getLastMobileOperatorCode());
                selectedRegion.setCode(rechargeHistory.getLastMobileRegionCode());
                selectedOperator.setMinAmount(rechargeHistory.getLastMobileMinRecharge());
                selectedOperator.setMaxAmount(rechargeHistory.getLastMobileMaxRecharge());
                selectedOperator.setValidation(rechargeHistory.getLastMobileValidation());
            }
        } else {
            String operatorRegion = selectedOperator.getName() + " | " + selectedRegion.getName();
            tilOperator.setErrorEnabled(false);
            tilOperator.setError(null);
            etOperator.setText(operatorRegion);
        }
        // Moves each cursor to the end of any restored text.
        Selection.setSelection(etAmount.getText(), etAmount.getText().length());
        Selection.setSelection(etMobileNumber.getText(), etMobileNumber.getText().length());

        // Four cases by which of email and mobile are null: both are shown, the whole receipt
        // block is hidden, or only the present one is shown.
        if (userData.getEmailId() != null && userData.getMobileNumber() != null) {
            tvEmail.setText(userData.getEmailId());
            tvReceiptMobileNumber.setText(userData.getMobileNumber());
        } else if (userData.getEmailId() == null && userData.getMobileNumber() == null) {
            rlReceiptDetails.setVisibility(View.GONE);
            tvEmail.setVisibility(View.GONE);
            tvReceiptMobileNumber.setVisibility(View.GONE);
        } else if (userData.getEmailId() != null && userData.getMobileNumber() == null) {
            tvEmail.setText(userData.getEmailId());
            tvReceiptMobileNumber.setVisibility(View.GONE);
        } else if (userData.getMobileNumber() != null && userData.getEmailId() == null) {
            tvReceiptMobileNumber.setText(userData.getMobileNumber());
            tvEmail.setVisibility(View.GONE);
        }
    }

    private void fetchOperators() {
        OperatorCallApi operatorCallApi = new OperatorCallApi(getActivity(), this);
        // Results arrive later in onOperatorsLoaded, which this class receives as
        // OperatorInterface.
        operatorCallApi.loadOperators(activity, ModuleHeaderGenerator.getMobileRechargeHeaders());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Re-enabled for every result, so a cancelled pick does not leave the contact icon
        // disabled.
        ivPhoneBook.setClickable(true);
        ivPhoneBook.setFocusable(true);
        ivPhoneBook.setEnabled(true);
        // The number is set only for an OK result carrying data, and setting it triggers
        // onTextChangeMobileNumber.
        if (resultCode == Activity.RESULT_OK && requestCode == PHONE_NUMBER_REQUEST_CODE && data != null) {
                String phoneNumber = Utils.getPhoneFromContact(data.getData(), getActivity());
                etMobileNumber.setText(phoneNumber);
        }
    }

    @Override
    public final void onOperatorsLoaded(ArrayList<OperatorListModel> operators) {
        // If the fragment is no longer attached when the response arrives, the list is not cached
        // and no dialog is shown.
        if (getActivity() != null) {
            operatorList = operators;
            RechargeUtils.showSelectionDialog(getActivity(), operatorList, null, (operator, region) -> fetchRegionsForOperator(operator, region));
        }
    }


    private void fetchRegionsForOperator(OperatorListModel operator, RegionListModel region) {

        // Stored so that showOperatorRegion and the later validation use this operator's name,
        // code and limits.
        selectedOperator = operator;
        new RegionCallApi(getActivity(), this).loadRegions(getActivity(),selectedOperator, ModuleHeaderGenerator.getMobileRechargeHeaders());
    }


    @Override
    public final void onRegionsLoaded(ArrayList<RegionListModel> regions) {

        // Passes only the region list; the choice goes to showOperatorRegion, which pairs it with
        // the stored operator.
        RechargeUtils.showSelectionDialog(getActivity(), null, regions, (operator, region) -> showOperatorRegion(operator, region));
    }

    private void showOperatorRegion(OperatorListModel operator, RegionListModel region) {

        tilOperator.setErrorEnabled(false);
        tilOperator.setError(null);
        selectedRegion = region;
        // Here the region's display name is shown, while onResume builds the same text from
        // getName.
        String operatorRegion = selectedOperator.getName() + " | " + region.getDisplayName();
        etOperator.setText(operatorRegion);
    }

    @Override
    public void onStop() {
        super.onStop();
        // bottomSheetDialog is a static field shared through RechargeUtils; dismissing it on stop
        // keeps an open selection dialog from outliving this screen.
        if (RechargeUtils.bottomSheetDialog != null && RechargeUtils.bottomSheetDialog.isShowing())
            RechargeUtils.bottomSheetDialog.dismiss();
    }

    @OnClick(R.id.customButtonContinue)
    void onClickButtonContinue() {

        // All errors are cleared first, so only the failures found in this pass are shown.
        boolean isValid = true;

        tilMobileNumber.setErrorEnabled(false);
        tilMobileNumber.setError(null);
        tilOperator.setErrorEnabled(false);
        tilOperator.setError(null);
        tilAmount.setErrorEnabled(false);
        tilAmount.setError(null);


        // Only blank and shorter-than-10 numbers fail here; a longer number passes to the operator
        // check.
        if (etMobileNumber.getText() != null && etMobileNumber.getText().toString().trim().equalsIgnoreCase("")) {
            tilMobileNumber.setErrorEnabled(true);
            tilMobileNumber.setError(getString(R.string.error_blank_mobile_number));

            isValid = false;
        } else if (etMobileNumber.getText() != null && etMobileNumber.getText().toString().trim().length() < 10) {
            tilMobileNumber.setErrorEnabled(true);
            tilMobileNumber.setError(getString(R.string.error_invalid_mobile_number));
            isValid = false;
        } else {

            if (selectedOperator == null) {
                selectedOperator = new OperatorListModel();
            }

            if (selectedRegion == null) {
                selectedRegion = new RegionListModel();
            }

            // Amount checks run only once both codes exist; otherwise the operator error is shown
            // instead.
            if (selectedOperator.getCode() != null && selectedRegion.getCode() != null) {

                if (etAmount.getText() == null) {
                    tilAmount.setErrorEnabled(true);
                    tilAmount.setError(getString(R.string.error_blank_amount));
                    isValid = false;

                } else if (etAmount.getText() != null && etAmount.getText().length() <= 2) {
                    tilAmount.setErrorEnabled(true);
                    tilAmount.setError(getString(R.string.error_blank_amount));
                    isValid = false;

                } else if (this.amount != null && !Validation.isParsableAmount(this.amount)) {
                    tilAmount.setErrorEnabled(true);
                    tilAmount.setError(getString(R.string.error_blank_amount));
                    isValid = false;

                } else if (selectedOperator != null && this.amount != null
                        && Double.parseDouble(this.amount) < selectedOperator.getMinAmount()) {

                    tilAmount.setErrorEnabled(true);
                    tilAmount.setError(getString(R.string.error_invalid_amount_min)
                            + Utils.formatAmount(selectedOperator.getMinAmount()));
                    isValid = false;


                } else if (selectedOperator != null && this.amount != null
                        && Double.parseDouble(this.amount) > selectedOperator.getMaxAmount()) {
                    tilAmount.setErrorEnabled(true);
                    tilAmount.setError(getString(R.string.error_invalid_amount_max)
                            + Utils.formatAmount(selectedOperator.getMaxAmount()));
                    isValid = false;

                }
            } else {
                tilOperator.setErrorEnabled(true);
                tilOperator.setError(getString(R.string.error_blank_operator));
                isValid = false;
            }
        }

        // The request is sent only when every check above passed.
        if (isValid) {
            RechargeRequestApi rechargeRequestApi = new RechargeRequestApi(getActivity());

            // Sends the typed number, the stripped amount, the operator and region codes, and the
            // module id string that is reused for the payment.
            rechargeRequestApi.requestRecharge(etMobileNumber.getText().toString(), this.amount,
                    selectedOperator.getCode(), selectedRegion.getCode(),
                    "99aff46f-bdfa-11e7-8376-00155d0a0867",
                    new RechargeRequestApi.RequestIdListener() {
                        @Override
                        public final void onRequestIdReceived(String requestId) {

                            // Runs when the server returns a request id and turns it into a
                            // payment order using the same module id.
                            PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
                            paymentDetailsModel.setModuleId("99aff46f-bdfa-11e7-8376-00155d0a0867");
                            paymentDetailsModel.setRequestId(requestId);
                            // Receipt contact details come from the receipt views, which hold text
                            // only where onResume filled them.
                            paymentDetailsModel.setMobileNumber(tvReceiptMobileNumber.getText().toString());
                            paymentDetailsModel.setEmailId(tvEmail.getText().toString());
                            paymentDetailsModel.setTotalAmount(Double.parseDouble(amount));
                            // For example, amount "199" builds the mobile_rec_description text,
                            // then "199", then text_for and the typed number, joined by spaces.
                            paymentDetailsModel.setDescription(getString(R.string.mobile_rec_description) + amount + " " + getString(R.string.text_for) + " " + etMobileNumber.getText().toString());

                            PaymentUtil.createPaymentOrder(getActivity(), paymentDetailsModel);
                        }
                    });
        }

    }
}
