/*
 * Connects the view fields of FlightFilterFragment to the views of an already inflated layout, and
 * later detaches them. The constructor looks up each view in source by resource id and writes it,
 * cast to the field's type, straight into the fragment's package-visible field. unbind nulls the
 * same fields so the fragment stops holding those views once it is torn down. The constructor must
 * run before the fragment reads any of these fields, and unbind may run at most once afterwards.
 */
package com.talletor.flights.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class FlightFilterFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind knows which fragment to clear; the first unbind sets it to null, which is how
     * a second call is detected.
     */
    private FlightFilterFragment target;

    /**
     * Each lookup throws an IllegalStateException naming the quoted field when the id is absent
     * from source or the view is not of the requested class, so a layout missing any of these ids
     * fails here rather than at first use.
     */
    public FlightFilterFragment_ViewBinding(FlightFilterFragment target, View source) {
        this.target = target;

        target.mRecStops = Utils.findRequiredViewAsType(source, R.id.rec_stop, "field 'mRecStops'", RecyclerView.class);
        target.mRecDepartureCity = Utils.findRequiredViewAsType(source, R.id.rec_origin_city, "field 'mRecDepartureCity'", RecyclerView.class);
        // The return-leg list here and the return-leg label below take the ids ending in 1, while
        // the outbound ones take the ids without it.
        target.mRecReturnDepartureCity = Utils.findRequiredViewAsType(source, R.id.rec_origin_city1, "field 'mRecReturnDepartureCity'", RecyclerView.class);
        target.mTxtClear = Utils.findRequiredViewAsType(source, R.id.txt_clear, "field 'mTxtClear'", CustomTextView.class);
        target.mTxtAll = Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'mTxtAll'", CustomTextView.class);
        target.mLayoutFlights = Utils.findRequiredViewAsType(source, R.id.layout_flights, "field 'mLayoutFlights'", ConstraintLayout.class);
        target.mRecAllFlights = Utils.findRequiredViewAsType(source, R.id.rec_all_flights, "field 'mRecAllFlights'", RecyclerView.class);
        target.mTxtMinPrice = Utils.findRequiredViewAsType(source, R.id.txt_min_price, "field 'mTxtMinPrice'", CustomTextView.class);
        target.mTxtMaxPrice = Utils.findRequiredViewAsType(source, R.id.txt_max_price, "field 'mTxtMaxPrice'", CustomTextView.class);
        target.mTxtMinhrs = Utils.findRequiredViewAsType(source, R.id.txt_min_hrs, "field 'mTxtMinhrs'", CustomTextView.class);
        target.mTxtMaxhrs = Utils.findRequiredViewAsType(source, R.id.txt_max_hrs, "field 'mTxtMaxhrs'", CustomTextView.class);
        target.mTxtMinLayoverHrs = Utils.findRequiredViewAsType(source, R.id.txt_min_layover_hrs, "field 'mTxtMinLayoverHrs'", CustomTextView.class);
        target.mTxtMaxLayoverHrs = Utils.findRequiredViewAsType(source, R.id.txt_max_layover_hrs, "field 'mTxtMaxLayoverHrs'", CustomTextView.class);
        target.mSeekPrice = Utils.findRequiredViewAsType(source, R.id.skPrice1, "field 'mSeekPrice'", AppCompatSeekBar.class);
        target.mSeekHrs = Utils.findRequiredViewAsType(source, R.id.skHrs, "field 'mSeekHrs'", AppCompatSeekBar.class);
        target.mSeekLayOver = Utils.findRequiredViewAsType(source, R.id.sklayover, "field 'mSeekLayOver'", AppCompatSeekBar.class);
        target.mCheckHideAirline = Utils.findRequiredViewAsType(source, R.id.cbHideAirline, "field 'mCheckHideAirline'", AppCompatCheckBox.class);
        target.mBtnApplyFilter = Utils.findRequiredViewAsType(source, R.id.btnApplyFilter, "field 'mBtnApplyFilter'", CustomButton.class);
        target.mTxtOriginCity = Utils.findRequiredViewAsType(source, R.id.txt_origin_city, "field 'mTxtOriginCity'", CustomTextView.class);
        target.mTxtReturnOriginCity = Utils.findRequiredViewAsType(source, R.id.txt_origin_city1, "field 'mTxtReturnOriginCity'", CustomTextView.class);
        // Bound as a CustomImageView, so the view with this id in the layout must be of that class
        // or the lookup throws.
        target.mDepartureDivider = Utils.findRequiredViewAsType(source, R.id.viewDivider2, "field 'mDepartureDivider'", CustomImageView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local before clearing the field lets the lines below null the fragment's
        // views while this binder already holds no reference to it.
        FlightFilterFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same twenty-one fields the constructor set, so none of them keeps the
        // discarded view tree reachable from the fragment.
        target.mRecStops = null;
        target.mRecDepartureCity = null;
        target.mRecReturnDepartureCity = null;
        target.mTxtClear = null;
        target.mTxtAll = null;
        target.mLayoutFlights = null;
        target.mRecAllFlights = null;
        target.mTxtMinPrice = null;
        target.mTxtMaxPrice = null;
        target.mTxtMinhrs = null;
        target.mTxtMaxhrs = null;
        target.mTxtMinLayoverHrs = null;
        target.mTxtMaxLayoverHrs = null;
        target.mSeekPrice = null;
        target.mSeekHrs = null;
        target.mSeekLayOver = null;
        target.mCheckHideAirline = null;
        target.mBtnApplyFilter = null;
        target.mTxtOriginCity = null;
        target.mTxtReturnOriginCity = null;
        target.mDepartureDivider = null;
    }
}
