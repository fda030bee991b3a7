/*
 * Connects a SearchKeyPressFragment to its layout. The constructor finds ten views by id in the
 * given root view and stores each one in the matching fragment field. unbind() sets those same
 * fields back to null. Any id that is missing, or any view of the wrong class, makes the
 * constructor fail on that lookup, so the layout must contain all ten views. The binding serves
 * one target only and may be unbound once.
 */
package com.talletor.merchandise.fragments;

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
import com.talletor.common.customviews.CustomImageView;

public class SearchKeyPressFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment being bound. It is nulled on unbind, and that null is what marks the
     * binding as already cleared.
     */
    private SearchKeyPressFragment target;

    /**
     * The fields are assigned in the order they are looked up. If a lookup fails partway, the
     * earlier fields stay set.
     */
    public SearchKeyPressFragment_ViewBinding(SearchKeyPressFragment target, View source) {
        this.target = target;

        target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
        target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
        target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
        target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before this.target is cleared. The fields can still be
        // nulled afterwards, and any further unbind() call fails the null check.
        SearchKeyPressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relLayProductList = null;
        target.rvProductList = null;
        target.shimmerFrameLayout = null;
        target.ivErrorPic = null;
        target.tvErrorMsg = null;
        target.llBtnLayout = null;
        target.btnCancel = null;
        target.btnRetry = null;
        target.llEmptyLayout = null;
        target.progressBar = null;
    }
}
