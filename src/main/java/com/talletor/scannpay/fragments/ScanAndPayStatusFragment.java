/*
 * Shows the receipt of a finished scan-and-pay: the authorization code, the order id, the amount
 * and the time the screen was built. newInstance stores the values in the arguments bundle, and
 * onCreateView reads them back from it. Done sets result 1 on the host activity and finishes it.
 */
package com.talletor.scannpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.scannpay.activity.ScanNPayActivity;
import com.talletor.scannpay.models.ScanConfirmResponseModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScanAndPayStatusFragment extends BaseFragment {

    @BindView(R.id.txt_auth_code)
    CustomTextView txtAuthCode;

    @BindView(R.id.txt_date_time)
    CustomTextView txtDateTime;

    @BindView(R.id.txt_order_id)
    CustomTextView txtOrderId;

    @BindView(R.id.txt_amount)
    CustomTextView txtAmount;

    @BindView(R.id.buttonDone)
    CustomButton buttonDone;

    /**
     * Set by newInstance but not read here; the view takes its values from the arguments.
     */
    ScanConfirmResponseModel confirmResponse;

    String amount, orderId;

    /**
     * Public, so the system can re-instantiate the fragment; use newInstance to create one.
     */
    public ScanAndPayStatusFragment() {

    }

    /**
     * The values are also kept in arguments, so they survive if the system recreates the
     * fragment.
     */
    public static ScanAndPayStatusFragment newInstance(ScanConfirmResponseModel response, String orderId, String amount) {
        ScanAndPayStatusFragment fragment = new ScanAndPayStatusFragment();
        // response must be non-null, since its authCode is read a few lines below.
        fragment.confirmResponse = response;
        fragment.amount = amount;
        fragment.orderId = orderId;
        Bundle args = new Bundle();
        args.putString("authCode", response.authCode);
        args.putString("orderId", orderId);
        args.putString("amount", amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_and_pay_status, container, false);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        txtAuthCode.setText(args.getString("authCode"));
        txtOrderId.setText(args.getString("orderId"));
        // The currency string and the amount are joined with one space, so an amount of "250"
        // shows as that string, a space, then 250.
        txtAmount.setText(getString(R.string.rs) + " " + args.getString("amount"));

        // The time comes from the device clock when the view is created, not from the response. It
        // is formatted as day, short month, year, a bar, then 24-hour time with seconds.
        final String startDateStr = new SimpleDateFormat("dd MMM yyyy | HH:mm:ss",
                Locale.getDefault()).format(new Date());

        txtDateTime.setText(startDateStr);
        return view;
    }

    @OnClick(R.id.buttonDone)
    void BackToHome() {
        // Result code 1 is the value QrScannerFragment checks in onActivityResult to close itself
        // after the payment.
        getActivity().setResult(1);
        getActivity().finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        ((ScanNPayActivity)getActivity()).setToolbarVisible(false);
    }
}
