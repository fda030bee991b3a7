/*
 * Connects FlightCityListFragment's @BindView fields to the views in its inflated layout, and
 * clears them again. The constructor looks up each id in source and casts it to the field's type,
 * failing if a view is missing. unbind sets every field to null and works once; a second call
 * throws IllegalStateException.
 */
package com.talletor.flights.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class FlightCityListFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private FlightCityListFragment target;

    public FlightCityListFragment_ViewBinding(FlightCityListFragment target, View source) {
        this.target = target;

        target.mRecCities = Utils.findRequiredViewAsType(source, R.id.recities, "field 'mRecCities'", RecyclerView.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", RelativeLayout.class);
        target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", ConstraintLayout.class);
        target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'mShimmerLayout'", ShimmerFrameLayout.class);
        // mEmptyView is a plain View, so it is looked up without a type cast.
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_list_view, "field 'mEmptyView'");
        target.mErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'mErrorPic'", CustomImageView.class);
        target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'mBtnRetry'", CustomButton.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", CustomButton.class);
        target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'mBtnLayout'", LinearLayout.class);
        target.mTxtErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'mTxtErrorMsg'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        FlightCityListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind hits the check above.
        this.target = null;

        // Nulls each field bound in the constructor, so the fragment keeps no views after unbind;
        // a field added above needs a matching line here.
        target.mRecCities = null;
        target.mMainLayout = null;
        target.mMainContent = null;
        target.mShimmerLayout = null;
        target.mEmptyView = null;
        target.mErrorPic = null;
        target.mBtnRetry = null;
        target.mBtnCancel = null;
        target.mBtnLayout = null;
        target.mTxtErrorMsg = null;
    }
}
