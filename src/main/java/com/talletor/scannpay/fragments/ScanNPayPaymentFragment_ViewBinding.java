/*
 * Connects ScanNPayPaymentFragment's six view fields to its layout by id and type, and sends
 * proceed button clicks to onProceedClick. Any missing view fails when binding happens. unbind
 * reverses all of this and may be called only once.
 */
package com.talletor.scannpay.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;

public class ScanNPayPaymentFragment_ViewBinding implements Unbinder {
    private ScanNPayPaymentFragment target;

    private View btnProceedView;

    @UiThread
    public ScanNPayPaymentFragment_ViewBinding(final ScanNPayPaymentFragment target, View source) {
        this.target = target;

        View view;
        target.edtOrderId = Utils.findRequiredViewAsType(source, R.id.edtOrderId, "field 'edtOrderId'", CustomEditText.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", CustomEditText.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", CustomTextView.class);
        target.txtOfferName = Utils.findRequiredViewAsType(source, R.id.txtOfferName, "field 'txtOfferName'", CustomTextView.class);
        target.txtMerchantName = Utils.findRequiredViewAsType(source, R.id.txt_merchant_name, "field 'txtMerchantName'", CustomTextView.class);
        target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txtStoreName, "field 'txtStoreName'", CustomTextView.class);
        // The button is kept so unbind can later remove its listener.
        view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onProceedClick'");
        this.btnProceedView = view;
        // Debouncing ignores repeat taps that arrive before the current one is handled, so one tap
        // starts one balance request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProceedClick();
            }
        });
    }

    @Override
    public void unbind() {
        ScanNPayPaymentFragment target = this.target;
        // Clearing target first makes a repeated unbind fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtOrderId = null;
        target.edtAmount = null;
        target.txtAddress = null;
        target.txtOfferName = null;
        target.txtMerchantName = null;
        target.txtStoreName = null;

        // Without this, the button would still call onProceedClick on a fragment whose view fields
        // are now null.
        this.btnProceedView.setOnClickListener(null);
        this.btnProceedView = null;
    }
}
