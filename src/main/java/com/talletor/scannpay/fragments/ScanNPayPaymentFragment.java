/*
 * Collects an order id and an amount for a scanned store, then opens ScanNPayConfirmFragment with
 * them. The store name, address and merchant name are kept as arguments and shown on screen, and
 * are passed on to the confirm fragment unchanged. On proceed, both fields are checked for
 * emptiness and a point balance request is made. The confirm screen is added, with a back stack
 * entry, only when that request succeeds.
 */
package com.talletor.scannpay.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.scannpay.activity.ScanNPayActivity;
import com.talletor.scannpay.models.StoreResponseModel;
import com.talletor.utility.Utils;

public class ScanNPayPaymentFragment extends BaseFragment {

    @BindView(R.id.edtOrderId)
    CustomEditText edtOrderId;
    @BindView(R.id.edtAmount)
    CustomEditText edtAmount;
    @BindView(R.id.txt_merchant_name)
    CustomTextView txtMerchantName;
    @BindView(R.id.txtAddress)
    CustomTextView txtAddress;
    @BindView(R.id.txtStoreName)
    CustomTextView txtStoreName;
    @BindView(R.id.txtOfferName)
    CustomTextView txtOfferName;
    private String memberId;

    /**
     * The store details, memberId and authToken are kept in arguments so they survive if the
     * fragment is recreated.
     */
    public static ScanNPayPaymentFragment newInstance(StoreResponseModel store, String memberId, String authToken) {
        // The fields set here give immediate access; onCreateView takes memberId and authToken
        // again from arguments.
        ScanNPayPaymentFragment fragment = new ScanNPayPaymentFragment();
        fragment.store = store;
        fragment.memberId = memberId;
        fragment.authToken = authToken;
        Bundle args = new Bundle();
        args.putString("merchantName", store.merchantName);
        args.putString("address", store.address);
        args.putString("storeName", store.storeName);
        args.putString("memberId", memberId);
        args.putString("authToken", authToken);
        fragment.setArguments(args);
        return fragment;
    }

    private StoreResponseModel store;
    private String authToken;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_scan_n_pay_payment, container, false);
        ButterKnife.bind(this, view);

        // Arguments come only from newInstance; without them getArguments is null and this method
        // throws.
        Bundle args = getArguments();
        memberId = args.getString("memberId");
        authToken = args.getString("authToken");
        // merchantName must be non-null or this throws.
        txtMerchantName.setText(args.getString("merchantName").toUpperCase());
        txtAddress.setText(args.getString("address"));
        txtOfferName.setText("Paying to " + args.getString("merchantName"));
        txtStoreName.setText(args.getString("storeName"));
        edtOrderId.requestFocus();
        // The order id field is focused and its keyboard requested, because it is the first input
        // the user fills in.
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edtOrderId, InputMethodManager.SHOW_IMPLICIT);

        return view;
    }

    @OnClick(R.id.btnProceed)
    void onProceedClick() {
        // The keyboard is hidden before validation so that the error shown next is not covered.
        Utils.hideKeyboard(getActivity());
        boolean validated = true;

        // Only the first failing field gets an error: an empty order id hides any problem with the
        // amount.
        if (TextUtils.isEmpty(edtOrderId.getText().toString())) {
            Utils.showInputError(edtOrderId, getString(R.string.error_empty_order_id));
            validated = false;
        } else if (TextUtils.isEmpty(edtAmount.getText().toString())) {
            Utils.showInputError(edtAmount, getString(R.string.enter_amount_hint));
            validated = false;
        }

        if (!validated) {
            return;
        }

        // The confirm fragment is created only in onSuccess. onError does nothing, so a failed
        // balance request leaves the user on this screen with no message.
        PointBalancePresenter pointBalancePresenter = new PointBalancePresenter(getActivity(), new PointBalancePresenter.MemberPointListener() {
            @Override
            public void onSuccess() {
                ((BaseActivity) getActivity()).addFragment(ScanNPayConfirmFragment.newInstance(edtOrderId.getText().toString(), getArguments().getString("address"), getArguments().getString("merchantName"),
                        getArguments().getString("storeName"), edtAmount.getText().toString(), memberId, authToken), R.id.fragmentContainer, true);

            }

            @Override
            public void onError(String errorMsg) {

            }
        }, true);

        // The request is asynchronous; the field texts are read when onSuccess runs, not at click
        // time.
        pointBalancePresenter.requestPointBalance();


    }

    @Override
    public void onResume() {
        // As in the confirm fragment, the host must be ScanNPayActivity for this cast.
        super.onResume();
        ((ScanNPayActivity) getActivity()).setToolbarVisible(true);
    }
}
