/*
 * Connects the list fragment's view fields to the views of its inflated layout and later clears
 * them. The constructor looks up each id in the given root view. unbind nulls every field, so the
 * fragment holds no views once its layout is gone.
 */
package com.talletor.offers.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;

public class HomeOfferListFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private HomeOfferListFragment target;

    public HomeOfferListFragment_ViewBinding(HomeOfferListFragment target, View source) {
        this.target = target;

        // Each lookup fails at once, naming the field, when the id is missing from the layout or
        // the view has another type.
        target.rvOfferList = Utils.findRequiredViewAsType(source, R.id.rvOfferList, "field 'rvOfferList'", RecyclerView.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
        target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeOfferListFragment target = this.target;
        // A second unbind throws; the target is cleared before its fields so this object cannot be
        // used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOfferList = null;
        target.shimmerLayout = null;
        target.btnCancel = null;
        target.btnRetry = null;
        target.tvErrorMsg = null;
        target.llEmptyLayout = null;
        target.progressBar = null;
        target.relLayProductList = null;
    }
}
