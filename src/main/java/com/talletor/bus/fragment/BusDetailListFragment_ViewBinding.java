/*
 * Looks up each view that the bus result list screen uses in an inflated layout and stores it into
 * the matching field of a BusDetailListFragment, then nulls those fields again on unbind. The
 * constructor does every lookup at once, so the fragment's fields are ready as soon as the binding
 * object exists. The stored target is the only state, and it records whether unbind has already
 * run.
 */
package com.talletor.bus.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class BusDetailListFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private BusDetailListFragment target;

    /**
     * Each Butter Knife lookup throws IllegalStateException naming the quoted field if the id is
     * absent from source or the view is not of the given class. A layout that lacks any of these
     * ids therefore fails here, not later with a null field.
     */
    public BusDetailListFragment_ViewBinding(BusDetailListFragment target, View source) {
        this.target = target;

        target.mTodayDate = Utils.findRequiredViewAsType(source, R.id.date1, "field 'mTodayDate'", CustomTextView.class);
        target.mTommrowDate = Utils.findRequiredViewAsType(source, R.id.date2, "field 'mTommrowDate'", CustomTextView.class);
        target.mTommrowNextDate = Utils.findRequiredViewAsType(source, R.id.date3, "field 'mTommrowNextDate'", CustomTextView.class);
        target.mFilterEarliest = Utils.findRequiredViewAsType(source, R.id.filter_earliest, "field 'mFilterEarliest'", CustomTextView.class);
        target.mFilterPrice = Utils.findRequiredViewAsType(source, R.id.filter_price, "field 'mFilterPrice'", CustomTextView.class);
        target.mFilterFastest = Utils.findRequiredViewAsType(source, R.id.filter_fastest, "field 'mFilterFastest'", CustomTextView.class);
        target.mRecyclerBus = Utils.findRequiredViewAsType(source, R.id.rec_bus_list, "field 'mRecyclerBus'", RecyclerView.class);
        target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'mShimmerLayout'", ShimmerFrameLayout.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainLayout'", ConstraintLayout.class);
        // Found as a plain View with no cast, so any view type at this id is accepted.
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_list_view, "field 'mEmptyView'");
        target.mErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'mErrorPic'", CustomImageView.class);
        target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'mBtnRetry'", CustomButton.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", CustomButton.class);
        target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'mBtnLayout'", LinearLayout.class);
        target.mTxtErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'mTxtErrorMsg'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        BusDetailListFragment target = this.target;
        // A second call throws, because the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the old views be freed while the fragment instance
        // itself is kept.
        target.mTodayDate = null;
        target.mTommrowDate = null;
        target.mTommrowNextDate = null;
        target.mFilterEarliest = null;
        target.mFilterPrice = null;
        target.mFilterFastest = null;
        target.mRecyclerBus = null;
        target.mShimmerLayout = null;
        target.mMainLayout = null;
        target.mEmptyView = null;
        target.mErrorPic = null;
        target.mBtnRetry = null;
        target.mBtnCancel = null;
        target.mBtnLayout = null;
        target.mTxtErrorMsg = null;
    }
}
