/*
 * Connects a BuyVoucherNewFragment's fields to the views in its layout, wires two click handlers,
 * and undoes both in unbind. The constructor finds each view by resource id under source and casts
 * it to the field's type. A missing or wrongly typed view throws, with the quoted field text in
 * the message. The amount and submit views are also kept here, so unbind can still reach them
 * after the fragment's fields are nulled. Bindings are torn down once; target is cleared first, so
 * a second unbind throws.
 */
package com.talletor.egiftcard.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomImageView;

public class BuyVoucherNewFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it as a flag to detect a repeat call.
     */
    private BuyVoucherNewFragment target;

    private View atvAmountView;
    private View btnSubmitView;

    public BuyVoucherNewFragment_ViewBinding(final BuyVoucherNewFragment fragment, View source) {
        this.target = fragment;

        fragment.tvEgvName = Utils.findRequiredViewAsType(source, R.id.tvEgvName, "field 'tvEgvName'", TextView.class);
        fragment.ivEgvPic = Utils.findRequiredViewAsType(source, R.id.ivEgvPic, "field 'ivEgvPic'", CustomImageView.class);
        fragment.txtAmtLayout = Utils.findRequiredViewAsType(source, R.id.txtAmtLayout, "field 'txtAmtLayout'", TextInputLayout.class);
        fragment.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", TextInputEditText.class);
        fragment.tvAmtLimit = Utils.findRequiredViewAsType(source, R.id.tvAmtLimit, "field 'tvAmtLimit'", TextView.class);
        fragment.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
        fragment.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.atvAmount, "field 'atvAmount' and method 'selectAmount'");
        fragment.atvAmount = Utils.castView(view, R.id.atvAmount, "field 'atvAmount'", AutoCompleteTextView.class);
        atvAmountView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls selectAmount once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                fragment.selectAmount();
            }
        });
        fragment.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);

        View view2 = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmit'");
        fragment.btnSubmit = Utils.castView(view2, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view2;
        // Also debounced, so a double tap on submit reaches onSubmit once rather than twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                fragment.onSubmit();
            }
        });

        fragment.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'NestedScrollView'", NestedScrollView.class);
        fragment.tvPfNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvPfNote'", TextView.class);
    }

    @Override
    public void unbind() {
        BuyVoucherNewFragment fragment = this.target;
        // Keeps unbind to a single run; the view fields below would already be null on a second
        // pass.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.tvEgvName = null;
        fragment.ivEgvPic = null;
        fragment.txtAmtLayout = null;
        fragment.etAmount = null;
        fragment.tvAmtLimit = null;
        fragment.cbTnC = null;
        fragment.tvTnC = null;
        fragment.atvAmount = null;
        fragment.shimmerLayout = null;
        fragment.btnSubmit = null;
        fragment.NestedScrollView = null;
        fragment.tvPfNote = null;

        // Uses the copy held here, since fragment.atvAmount was nulled above; removing the
        // listener drops the anonymous class's reference to the fragment.
        atvAmountView.setOnClickListener(null);
        atvAmountView = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
