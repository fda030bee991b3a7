/*
 * Fills the annotated view fields of BusCityListFragment from an inflated layout and clears them
 * again. The constructor looks up each id under the given root view and casts it to the field's
 * type; unbind nulls the same fields and drops the target.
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

public class BusCityListFragment_ViewBinding implements Unbinder {
    private BusCityListFragment target;

    /**
     * Each lookup is required, so a layout missing one of these ids, or holding a view of another
     * type there, makes construction throw with a message naming the field.
     */
    public BusCityListFragment_ViewBinding(BusCityListFragment target, View source) {
        this.target = target;

        target.mRecCities = Utils.findRequiredViewAsType(source, R.id.recities, "field 'mRecCities'", RecyclerView.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", ConstraintLayout.class);
        target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", ConstraintLayout.class);
        target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'mShimmerLayout'", ShimmerFrameLayout.class);
        // mEmptyView is a plain View, so this lookup needs no cast.
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_list_view, "field 'mEmptyView'");
        target.mErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'mErrorPic'", CustomImageView.class);
        target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'mBtnRetry'", CustomButton.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", CustomButton.class);
        target.mBtnLayout = Utils.findRequiredViewAsType(source,R.id.llBtnLayout,"field 'mBtnLayout'", LinearLayout.class);
        target.mTxtErrorMsg=Utils.findRequiredViewAsType(source,R.id.tvErrorMsg,"field 'mTxtErrorMsg'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        BusCityListFragment target = this.target;
        // A second unbind finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree; code that
        // touches them after unbind sees null.
        target.mRecCities = null;
        target.mMainLayout = null;
        target.mMainContent = null;
        target.mShimmerLayout = null;
        target.mEmptyView = null;
        target.mErrorPic = null;
        target.mBtnRetry = null;
        target.mBtnCancel = null;
        target.mBtnLayout=null;
        target.mTxtErrorMsg=null;
    }
}
