/*
 * Fills FlightDetailListFragment's view fields from its inflated layout and clears them on unbind,
 * following the same pattern as the city list binding. The fields cover an all-flights section
 * with its list and several lists next to origin and destination labels. They also cover a return
 * section with a continue button, up and down images for price and time with their labels, a
 * shimmer layout, and the empty and error views with retry and cancel. Every lookup is required,
 * so the layout must contain each id listed, or construction fails.
 */
package com.talletor.flights.fragment;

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

public class FlightDetailListFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; setting it to null marks the bindings as cleared and guards against a
     * second unbind.
     */
    private FlightDetailListFragment target;

    public FlightDetailListFragment_ViewBinding(FlightDetailListFragment target, View source) {
        this.target = target;

        // Each lookup casts the found view to the field's declared class, so the layout's view
        // types must match these classes.
        target.mLayoutAllFlights = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mLayoutAllFlights'", ConstraintLayout.class);
        target.mTxtAllFlights = Utils.findRequiredViewAsType(source, R.id.txtAllFlight, "field 'mTxtAllFlights'", CustomTextView.class);
        target.mRecAllFlights = Utils.findRequiredViewAsType(source, R.id.recAllFlights, "field 'mRecAllFlights'", RecyclerView.class);
        target.mLayoutOriginDest = Utils.findRequiredViewAsType(source, R.id.layoutOriginDest, "field 'mLayoutOriginDest'", ConstraintLayout.class);
        target.mOriginCity = Utils.findRequiredViewAsType(source, R.id.originCity, "field 'mOriginCity'", CustomTextView.class);
        target.mDestionationCity = Utils.findRequiredViewAsType(source, R.id.destinationCity, "field 'mDestionationCity'", CustomTextView.class);
        // mViewDivider is bound as a plain View, with no cast.
        target.mViewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'mViewDivider'");
        target.mRecOriginDestList = Utils.findRequiredViewAsType(source, R.id.recOriginDestList, "field 'mRecOriginDestList'", RecyclerView.class);
        target.mRecDestOriginList = Utils.findRequiredViewAsType(source, R.id.recDestOriginList, "field 'mRecDestOriginList'", RecyclerView.class);
        target.mRecDepartureList = Utils.findRequiredViewAsType(source, R.id.recDepartureList, "field 'mRecDepartureList'", RecyclerView.class);
        target.mLayoutReturnMain = Utils.findRequiredViewAsType(source, R.id.layoutMainReturn, "field 'mLayoutReturnMain'", ConstraintLayout.class);
        target.mBtnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'mBtnContinue'", CustomButton.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        target.mImgPriceUp = Utils.findRequiredViewAsType(source, R.id.img_price_up, "field 'mImgPriceUp'", CustomImageView.class);
        target.mImgPriceDown = Utils.findRequiredViewAsType(source, R.id.img_price_down, "field 'mImgPriceDown'", CustomImageView.class);
        target.mImgTimeUp = Utils.findRequiredViewAsType(source, R.id.img_time_up, "field 'mImgTimeUp'", CustomImageView.class);
        target.mImgTimeDown = Utils.findRequiredViewAsType(source, R.id.img_time_down, "field 'mImgTimeDown'", CustomImageView.class);
        // This id comes from butterknife.R rather than the app's R, unlike every other lookup
        // here.
        target.mFlyInTime = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'mFlyInTime'", CustomTextView.class);
        // time1 and price1 pair with the time and price views bound next to them.
        target.mFlyOutTime = Utils.findRequiredViewAsType(source, R.id.time1, "field 'mFlyOutTime'", CustomTextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", CustomTextView.class);
        target.mReturnPrice = Utils.findRequiredViewAsType(source, R.id.price1, "field 'mReturnPrice'", CustomTextView.class);
        // mMainLayout is bound as a ConstraintLayout here, while the city list binding uses a
        // RelativeLayout for the same id.
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", ConstraintLayout.class);
        // The empty view is a plain View, as in the city list binding; the error picture, text,
        // buttons and button row inside it are bound one by one below.
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_list_view, "field 'mEmptyView'");
        target.mErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'mErrorPic'", CustomImageView.class);
        target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'mBtnRetry'", CustomButton.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", CustomButton.class);
        target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'mBtnLayout'", LinearLayout.class);
        target.mTxtErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'mTxtErrorMsg'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        FlightDetailListFragment target = this.target;
        // Throws if bindings were already cleared, so unbind can succeed only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field that the constructor bound, in the same order, so the fragment keeps
        // no views; a field added above needs a matching line here.
        target.mLayoutAllFlights = null;
        target.mTxtAllFlights = null;
        target.mRecAllFlights = null;
        target.mLayoutOriginDest = null;
        target.mOriginCity = null;
        target.mDestionationCity = null;
        target.mViewDivider = null;
        target.mRecOriginDestList = null;
        target.mRecDestOriginList = null;
        target.mRecDepartureList = null;
        target.mLayoutReturnMain = null;
        target.mBtnContinue = null;
        target.shimmerFrameLayout = null;
        target.mImgPriceUp = null;
        target.mImgPriceDown = null;
        target.mImgTimeUp = null;
        target.mImgTimeDown = null;
        target.mFlyInTime = null;
        target.mFlyOutTime = null;
        target.mPrice = null;
        target.mReturnPrice = null;
        target.mMainLayout = null;
        target.mEmptyView = null;
        target.mErrorPic = null;
        target.mBtnRetry = null;
        target.mBtnCancel = null;
        target.mBtnLayout = null;
        target.mTxtErrorMsg = null;
    }
}
