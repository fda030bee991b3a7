/*
 * Connects EVoucherFragment's @BindView fields to views in its layout and routes the cancel and
 * retry buttons to cancel and retryApiCall, reversing this in unbind. Each lookup finds a view by
 * id under source and casts it to the field's type, throwing with the quoted field text if the
 * view is absent or mistyped. The two button views are kept here so unbind can remove their
 * listeners after the fragment's fields are nulled. Bindings are torn down once; a repeat unbind
 * throws.
 */
package com.talletor.egiftcard.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;

public class EVoucherFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it as a flag to detect a repeat call.
     */
    private EVoucherFragment target;

    private View btnCancelView;
    private View btnRetryView;

    public EVoucherFragment_ViewBinding(final EVoucherFragment fragment, View source) {
        this.target = fragment;

        fragment.rvVoucherList = Utils.findRequiredViewAsType(source, R.id.voucherList, "field 'rvVoucherList'", RecyclerView.class);
        fragment.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        fragment.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
        fragment.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
        fragment.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);

        View view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
        fragment.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
        btnCancelView = view;

        // Debounced, so a double tap calls cancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                fragment.cancel();
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
        fragment.btnRetry = Utils.castView(view2, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
        btnRetryView = view2;

        // Debounced likewise, so a double tap starts one retry, not two.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                fragment.retryApiCall();
            }
        });

        fragment.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EVoucherFragment fragment = this.target;
        // Stops a second unbind, which would otherwise clear fields that are already null.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.rvVoucherList = null;
        fragment.shimmerFrameLayout = null;
        fragment.ivErrorPic = null;
        fragment.tvErrorMsg = null;
        fragment.llBtnLayout = null;
        fragment.btnCancel = null;
        fragment.btnRetry = null;
        fragment.llEmptyLayout = null;

        // Uses the held view because fragment.btnCancel is already null; clearing the listener
        // removes its reference to the fragment.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;

        btnRetryView.setOnClickListener(null);
        btnRetryView = null;
    }
}
