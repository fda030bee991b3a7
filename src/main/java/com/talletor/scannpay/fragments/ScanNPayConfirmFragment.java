/*
 * Shows the confirm step of a scan-and-pay payment and drives it through OTP to a status screen.
 * The amount is prefilled, capped by the session's available balance, and the debit labels follow
 * every edit. onProceedClick starts the payment and keeps the InitiateResponseModel, then shows an
 * OTP bottom sheet. onOtpEntered sends the OTP with that response's orderId to confirmOrder, so
 * initiateResponse must be set before any OTP callback runs. On success the whole back stack is
 * cleared and a status fragment is added. Resend requests and failed OTP generations are counted
 * separately, and either count reaching its limit sends the user home through a message dialog.
 */
package com.talletor.scannpay.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.SessionManager;
import com.talletor.payment.fragments.OtpBottomSheetDialogFragment;
import com.talletor.payment.interfaces.OtpInputDialogListener;
import com.talletor.scannpay.InputFilterMinMax;
import com.talletor.scannpay.activity.ScanNPayActivity;
import com.talletor.scannpay.apis.PaymentApisManager;
import com.talletor.scannpay.apis.ScanNPayApiManager;
import com.talletor.scannpay.models.InitiateResponseModel;
import com.talletor.scannpay.models.ScanConfirmResponseModel;
import com.talletor.utility.Utils;

public class ScanNPayConfirmFragment extends BaseFragment implements OtpInputDialogListener {

    @BindView(R.id.txtAddress)
    CustomTextView txtAddress;
    @BindView(R.id.txtOfferName)
    CustomTextView txtOfferName;
    @BindView(R.id.edtAmount)
    CustomEditText edtAmount;
    @BindView(R.id.txtMaxAmt)
    CustomTextView txtMaxAmt;
    @BindView(R.id.txtOrderNumber)
    CustomTextView txtOrderNumber;
    @BindView(R.id.txtIvoiceAmt)
    CustomTextView txtIvoiceAmt;
    @BindView(R.id.txt_amount_available)
    CustomTextView txtAmountAvailable;
    @BindView(R.id.txt_available)
    CustomTextView txt_available;
    @BindView(R.id.txt_merchant_name)
    CustomTextView txtMerchantName;
    @BindView(R.id.txtStoreName)
    CustomTextView txtStoreName;
    String orderNumber;
    private String address, merchantName, storeName, amount, memberId, authToken, otp;
    /**
     * Set only by onInitiateSuccess; onOtpEntered and onOtpResendRequested read its orderId.
     */
    InitiateResponseModel initiateResponse;
    /**
     * Created lazily and reused, so every show and dismiss acts on the same sheet instance.
     */
    OtpBottomSheetDialogFragment otpDialog;
    /**
     * Checked before it is incremented, so three resends go through and the fourth is blocked: 0,
     * 1 and 2 pass and rise to 3, then the next request sees 3.
     */
    private int otpAttempts = 0;
    /**
     * Incremented on each failed OTP generation; only the value exactly 3 ends the flow.
     */
    int invalidOtpCount = 0;


    /**
     * Public, so the system can re-instantiate the fragment; newInstance puts the values in
     * arguments, which a recreated fragment reads back.
     */
    public ScanNPayConfirmFragment() {

    }

    /**
     * The values are kept in arguments; amount must parse as a double, since onCreateView parses
     * it at once.
     */
    public static ScanNPayConfirmFragment newInstance(String orderNumber, String address, String merchantName, String storeName, String amount, String memberId, String authToken) {
        // The fields set here are overwritten from arguments in onCreateView, so the arguments are
        // what count.
        ScanNPayConfirmFragment fragment = new ScanNPayConfirmFragment();
        fragment.address = address;
        fragment.merchantName = merchantName;
        fragment.orderNumber = orderNumber;
        fragment.storeName = storeName;
        fragment.amount = amount;
        fragment.memberId = memberId;
        fragment.authToken = authToken;
        Bundle args = new Bundle();
        args.putString("orderNumber", orderNumber);
        args.putString("address", address);
        args.putString("merchantName", merchantName);
        args.putString("storeName", storeName);
        args.putString("amount", amount);
        args.putString("memberId", memberId);
        args.putString("authToken", authToken);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_scan_n_pay_confirm, container, false);
        ButterKnife.bind(this, view);
        // getArguments returns null when no arguments were set, so this relies on the fragment
        // coming from newInstance.
        Bundle args = getArguments();
        orderNumber = args.getString("orderNumber");
        address = args.getString("address");
        merchantName = args.getString("merchantName");
        storeName = args.getString("storeName");
        amount = args.getString("amount");
        memberId = args.getString("memberId");
        authToken = args.getString("authToken");

        // Prefill rule, e.g. balance 500.75: amount "300" passes the check and is shown as is;
        // amount "800" fails it and (int) truncation shows "500". An equal amount also takes the
        // else branch, so "300.5" against a balance of 300.5 becomes "300".
        if (SessionManager.getInstance().getApplicationData().getUserAvailableBalance() > Double.parseDouble(amount)) {
            // The text watcher is added further down, so this setText does not trigger it; that is
            // why the labels are updated explicitly here.
            setAmountText(this.amount);
            updateAmountLabels(amount);
        } else {
            setAmountText((int) SessionManager.getInstance().getApplicationData().getUserAvailableBalance() + "");
            updateAmountLabels((int) SessionManager.getInstance().getApplicationData().getUserAvailableBalance() + "");
        }

        txtAddress.setText(address);
        txtOrderNumber.setText(orderNumber);
        txtOfferName.setText("Paying to " + merchantName);
        txtMerchantName.setText(merchantName.toUpperCase());
        txtStoreName.setText(storeName);
        txtAmountAvailable.setText((getString(R.string.rupee_item) + SessionManager.getInstance().getApplicationData().getUserAvailableBalance() + " (" +
                SessionManager.getInstance().getApplicationData().getAvailablePoints() + " .Pts)"));
        // The bounds are passed as strings, 0 and the balance truncated to an int (500 for
        // 500.75).
        edtAmount.setFilters(new InputFilter[]{new InputFilterMinMax("0", String.valueOf((int) SessionManager.getInstance().getApplicationData().getUserAvailableBalance()))});
        //set current focus on the amount field
        edtAmount.requestFocus();
        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Resets the red colours that onProceedClick sets when the amount exceeds the
                // balance.
                txt_available.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_90));
                txtAmountAvailable.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                // An empty field is shown as 0, because Double.parseDouble on an empty string
                // would throw.
                if (!TextUtils.isEmpty(edtAmount.getText().toString())) {
                    updateAmountLabels(edtAmount.getText().toString());
                } else updateAmountLabels(0 + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host is ScanNPayActivity; any other host throws ClassCastException
        // here.
        Utils.hideKeyboard(getActivity());
        ((ScanNPayActivity) getActivity()).setToolbarVisible(true);
    }

    private void setAmountText(String amount) {
        edtAmount.setText(amount);
    }

    /**
     * Parses the amount, so non-numeric text throws NumberFormatException. The points figure comes
     * from Utils.formatDecimal applied to the amount and the burn ratio that getBurnRatio returns
     * for the fixed id. Both labels show the amount string as given, not the parsed value.
     */
    void updateAmountLabels(String amount) {
        double amt = Double.parseDouble(amount);
        double pointsAmount = Utils.formatDecimal(amt, Utils.getBurnRatio("fa69d163-ba2c-11e7-8376-00155d0a0867"));
        txtMaxAmt.setText(getString(R.string.rupee_item) + " " + amount + " (" + pointsAmount + " Points) will be debited \nfrom your Northwind Perks");
        txtIvoiceAmt.setText(getString(R.string.rs) + " " + amount);
    }

    @OnClick(R.id.btnProceed)
    void onProceedClick() {
        boolean validated = true;

        // An empty field gets a toast. An amount above the balance turns both balance labels red
        // with no toast. An amount equal to the balance passes.
        if (TextUtils.isEmpty(edtAmount.getText().toString())) {
            Utils.showToast(getActivity(), getString(R.string.error_blank_amount), Toast.LENGTH_SHORT);
            validated = false;
        } else if (Double.parseDouble(edtAmount.getText().toString()) > SessionManager.getInstance().getApplicationData().getUserAvailableBalance()) {
            validated = false;
            txtAmountAvailable.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            txt_available.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
        }

        if (!validated) {
            return;
        }

        // The amount goes to the server as the raw field text.
        new ScanNPayApiManager().initiatePayment((BaseActivity) getActivity(), memberId, authToken, orderNumber, edtAmount.getText().toString(), new ScanNPayApiManager.IInitiateResponse() {
            @Override
            public void onInitiateSuccess(InitiateResponseModel response) {

                if (response != null) {
                    initiateResponse = response;
                    if (otpDialog == null) {
                        otpDialog = new OtpBottomSheetDialogFragment();
                    }
                    // Adding the sheet only when it is not already added avoids adding the same
                    // fragment twice. Requiring this fragment to be added and resumed avoids
                    // showing it after state is saved; in that case the sheet is not shown and
                    // nothing retries.
                    if (!otpDialog.isAdded() && isAdded() && isResumed()) {
                        otpDialog.show(
                                getChildFragmentManager(), "");
                    }
                }
            }

            @Override
            public void onInitiateFailure(String cause) {
                Utils.showToast(getActivity(), cause, Toast.LENGTH_SHORT);
            }
        });
    }


    @Override
    public void onOtpEntered(String otp) {
        this.otp = otp;
        // The sheet is closed before the confirm call, and onConfirmFailure reopens it.
        otpDialog.dismiss();
        Utils.hideKeyboard(getActivity());

        new PaymentApisManager().confirmOrder((BaseActivity) getActivity(), this.otp, initiateResponse.orderId, new PaymentApisManager.IConfirmResponse() {
            @Override
            public void onConfirmSuccess(ScanConfirmResponseModel responseModel) {
                // The callback can arrive after the fragment has left its activity, so it does
                // nothing once getActivity is null.
                if (getActivity() != null) {
                    Utils.hideKeyboard(getActivity());
                    ((ScanNPayActivity) getActivity()).fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    ((BaseActivity) getActivity()).addFragment(ScanAndPayStatusFragment.newInstance(responseModel, orderNumber, edtAmount.getText().toString()), R.id.fragmentContainer, false);
                }
            }

            @Override
            public void onConfirmFailure(String cause) {
                // The toast is shown first, then the sheet is reopened so the user can enter the
                // OTP again.
                Utils.showToast(getActivity(), cause, Toast.LENGTH_LONG);
                showOtpDialogIfNeeded();

            }
        });
    }

    @Override
    public void onOtpDialogDismissed() {
        otpDialog.dismiss();
    }


    @Override
    public void onOtpResendRequested() {
        // The limit dialog opens the home activity only when its button is pressed; the sheet is
        // closed first.
        if (otpAttempts == 3) {
            otpDialog.dismiss();
            Utils.showMessageDialog(getContext(), getString(R.string.otp_blocked_msg), (DialogInterface dialog, int which) -> {
                Utils.openHomeActivity(getActivity());
            });
            return;
        }
        String orderId = "";
        // With no orderId no new OTP is requested, but the counter below still rises.
        if (!TextUtils.isEmpty(initiateResponse.orderId)) {
            orderId = initiateResponse.orderId;

            new PaymentApisManager().generateOtp(
                    (BaseActivity) getActivity(),
                    orderId, new PaymentApisManager.IOtpResponse() {
                        @Override
                        public void onOtpSuccess() {
                            Utils.showToast(getActivity(), getString(R.string.input_otp_sent_on_registered_mobile), Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onOtpFailure(String cause) {
                            // Skipped once the fragment has left its activity, so late failures
                            // neither toast nor count.
                            if (getActivity() != null) {
                                Utils.showToast(getActivity(), cause,Toast.LENGTH_LONG);
                                invalidOtpCount++;
                                // Three failed OTP generations send the user home. Other failures
                                // show the sheet again on the child fragment manager.
                                if (invalidOtpCount == 3) {

                                    Utils.showMessageDialog(getContext(), getString(R.string.invalid_otp_try), (DialogInterface dialog, int which) -> {
                                        Utils.openHomeActivity(getActivity());
                                    });

                                } else {
                                    showOtpDialogIfNeeded();
                                }

                            }
                        }

                    }
            );
        }
        // Counts every request that passes the limit check, whether or not a generate call was
        // made.
        otpAttempts++;
    }

    /**
     * Uses the same guard as the sheet shown after a successful initiate, so reopening is skipped
     * while the sheet is already added or this fragment is not resumed.
     */
    private void showOtpDialogIfNeeded() {
        if (otpDialog == null) {
            otpDialog = new OtpBottomSheetDialogFragment();
        }
        if (!otpDialog.isAdded() && isAdded() && isResumed()) {
            otpDialog.show(getChildFragmentManager(), "");
        }
    }
}
