/*
 * Connects TrackOrderFragment's view fields and its receipt button to an inflated layout, and
 * undoes that link in unbind. The constructor looks up each id in source and assigns the result
 * straight into the fragment's package-private fields.
 */
package com.talletor.common.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class TrackOrderFragment_ViewBinding implements Unbinder {
    private TrackOrderFragment target;

    /**
     * The button is kept here so unbind can detach its listener.
     */
    private View btnViewReceipt;

    public TrackOrderFragment_ViewBinding(final TrackOrderFragment target, View source) {
        this.target = target;

        // A view that is missing or of the wrong type raises an error naming the field given in
        // the description string.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
        target.viewMain = Utils.findRequiredView(source, R.id.viewMain, "field 'viewMain'");
        View view;
        view = Utils.findRequiredView(source, R.id.btnViewReceipt, "method 'onClickViewReceipt'");
        btnViewReceipt = view;
        // A debouncing listener filters out rapid repeat taps, so the receipt dialog is not opened
        // twice by one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewReceipt();
            }
        });
    }

    @Override
    public void unbind() {
        TrackOrderFragment target = this.target;
        // target is cleared first and checked on entry, so a second unbind fails instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.shimmerLayout = null;
        target.viewMain = null;

        btnViewReceipt.setOnClickListener(null);
        btnViewReceipt = null;
    }
}
