/*
 * Binds SubscriptionFragment's list and confirm button to views in its layout and sends confirm
 * taps to subscribe; unbind clears the fields and the listener.
 */
package com.talletor.member.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomButton;

public class SubscriptionFragment_ViewBinding implements Unbinder {

    private com.talletor.member.fragments.SubscriptionFragment target;

    private View viewBtnConfirm;

    public SubscriptionFragment_ViewBinding(final com.talletor.member.fragments
                                                    .SubscriptionFragment target, View source) {
        this.target = target;

        target.rvRedemption = Utils.findRequiredViewAsType(source, R.id.rvRedemption, "field 'rvRedemption'", RecyclerView.class);
        // One lookup serves both the btnConfirm field and the click binding; castView then checks
        // that the view is a CustomButton.
        View view = Utils.findRequiredView(source, R.id
                .btnConfirm, "field 'btnConfirm' and method 'subscribe'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", CustomButton.class);
        viewBtnConfirm = view;
        // The debounced listener ignores clicks that follow one another too quickly, so confirm
        // runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.subscribe();
            }
        });
    }

    @Override
    public void unbind() {
        com.talletor.member.fragments.SubscriptionFragment target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRedemption = null;
        target.btnConfirm = null;

        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
