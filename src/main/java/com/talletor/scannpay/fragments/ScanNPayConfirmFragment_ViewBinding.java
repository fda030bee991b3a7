/*
 * Connects ScanNPayConfirmFragment's fields to its inflated layout and routes the proceed button
 * to onProceedClick. The constructor finds each required view by id, checks its type and assigns
 * it to the matching package-private field. A missing or wrongly typed view fails at bind time
 * rather than on first use. unbind clears every field and the button listener, so that the
 * fragment holds no views afterwards.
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

public class ScanNPayConfirmFragment_ViewBinding implements Unbinder {
    private ScanNPayConfirmFragment target;

    private View btnProceedView;

    @UiThread
    public ScanNPayConfirmFragment_ViewBinding(final ScanNPayConfirmFragment target, View source) {
        this.target = target;

        View view;
        // The quoted field name is used in the error message if the view is missing or has the
        // wrong type.
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", CustomTextView.class);
        target.txtOfferName = Utils.findRequiredViewAsType(source, R.id.txtOfferName, "field 'txtOfferName'", CustomTextView.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", CustomEditText.class);
        target.txtMaxAmt = Utils.findRequiredViewAsType(source, R.id.txtMaxAmt, "field 'txtMaxAmt'", CustomTextView.class);
        target.txtOrderNumber = Utils.findRequiredViewAsType(source, R.id.txtOrderNumber, "field 'txtOrderNumber'", CustomTextView.class);
        target.txtIvoiceAmt = Utils.findRequiredViewAsType(source, R.id.txtIvoiceAmt, "field 'txtIvoiceAmt'", CustomTextView.class);
        target.txtMerchantName = Utils.findRequiredViewAsType(source, R.id.txt_merchant_name, "field 'txtMerchantName'", CustomTextView.class);
        target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txtStoreName, "field 'txtStoreName'", CustomTextView.class);
        target.txtAmountAvailable = Utils.findRequiredViewAsType(source, R.id.txt_amount_available, "field 'txtAmountAvailable'", CustomTextView.class);
        target.txt_available = Utils.findRequiredViewAsType(source, R.id.txt_available, "field 'txt_available'", CustomTextView.class);
        // The button is kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onProceedClick'");
        this.btnProceedView = view;
        // The debouncing listener drops repeat clicks that arrive before the current one is
        // handled, so a double tap does not start two payments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProceedClick();
            }
        });
    }

    @Override
    public void unbind() {
        ScanNPayConfirmFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtAddress = null;
        target.txtOfferName = null;
        target.edtAmount = null;
        target.txtMaxAmt = null;
        target.txtOrderNumber = null;
        target.txtIvoiceAmt = null;
        target.txtMerchantName = null;
        target.txtStoreName = null;
        target.txtAmountAvailable = null;
        target.txt_available = null;

        // Removing the listener stops the button from calling back into the unbound fragment.
        this.btnProceedView.setOnClickListener(null);
        this.btnProceedView = null;
    }
}
