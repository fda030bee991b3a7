/*
 * Connects a HotelDetailFragment to its inflated layout: the constructor looks up each required
 * view in the source hierarchy by resource id, casts it where a class is given, and stores it in
 * the fragment's fields. It then gives the continue button a click handler that forwards to the
 * fragment's onClickContinue. unbind reverses this by dropping the fragment reference, nulling
 * every bound field and detaching the listener. The constructor must run before the fragment reads
 * those fields, and unbind can succeed only once per binding.
 */
package com.talletor.hotel.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomTextView;

public class HotelDetailFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which also marks the binding as already cleared.
     */
    private HotelDetailFragment target;

    /**
     * Kept so unbind can still reach the button to remove its listener.
     */
    private View continueButtonView;
    public HotelDetailFragment_ViewBinding(final HotelDetailFragment target, View source) {
        this.target = target;

        // Each lookup is required: if the id is missing from source or the view is not of the
        // given class, Utils throws, and the quoted text names the field in that error, so a
        // layout change fails here rather than as a later null.
        target.tvHotelDescription = Utils.findRequiredViewAsType(source, R.id.tvHotelDescription, "field 'tvHotelDescription'", CustomTextView.class);
        target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tvHotelName, "field 'tvHotelName'", CustomTextView.class);
        target.tvHotelPrice = Utils.findRequiredViewAsType(source, R.id.tvHotelPrice, "field 'tvHotelPrice'", CustomTextView.class);
        target.tvNightStay = Utils.findRequiredViewAsType(source, R.id.tvNightStay, "field 'tvNightStay'", CustomTextView.class);
        target.roomRating = Utils.findRequiredViewAsType(source, R.id.roomRating, "field 'roomRating'", RatingBar.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", CustomTextView.class);
        target.recyclerViewHotelImages = Utils.findRequiredViewAsType(source, R.id.recyclerViewImage, "field 'recyclerViewHotelImages'", RecyclerView.class);
        target.recyclerViewRooms = Utils.findRequiredViewAsType(source, R.id.recyclerViewRooms, "field 'recyclerViewRooms'", RecyclerView.class);
        target.recyclerViewAmenities = Utils.findRequiredViewAsType(source, R.id.recyclerViewAmenities, "field 'recyclerViewAmenities'", RecyclerView.class);
        target.hotelAddress = Utils.findRequiredViewAsType(source, R.id.hotelAddress, "field 'hotelAddress'", CustomTextView.class);
        target.nestedScrollViewHotelDetails = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewHotelDetails, "field 'nestedScrollViewHotelDetails'", NestedScrollView.class);
        // These four section containers are bound as plain View, so no cast is made and any view
        // type is accepted.
        target.layoutDescription = Utils.findRequiredView(source, R.id.layoutDescription, "field 'layoutDescription'");
        target.layoutRoomList = Utils.findRequiredView(source, R.id.layoutRoomList, "field 'layoutRoomList'");
        target.layoutLocation = Utils.findRequiredView(source, R.id.layoutLocation, "field 'layoutLocation'");
        target.layoutAmenities = Utils.findRequiredView(source, R.id.layoutAmenities, "field 'layoutAmenities'");
        target.HotelDetailTabLayout = Utils.findRequiredViewAsType(source, R.id.HotelDetailTabLayout, "field 'HotelDetailTabLayout'", TabLayout.class);
        target.llMainLayout = Utils.findRequiredViewAsType(source, R.id.llMainLayout, "field 'llMainLayout'", LinearLayout.class);
        target.tvDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.tvDescriptionLabel, "field 'tvDescriptionLabel'", CustomTextView.class);
        target.tvRoomTypeLabel = Utils.findRequiredViewAsType(source, R.id.tvRoomTypeLabel, "field 'tvRoomTypeLabel'", CustomTextView.class);
        target.tvLocationLabel = Utils.findRequiredViewAsType(source, R.id.tvLocationLabel, "field 'tvLocationLabel'", CustomTextView.class);
        target.tvAmenitiesLabel = Utils.findRequiredViewAsType(source, R.id.tvAmenitiesLabel, "field 'tvAmenitiesLabel'", CustomTextView.class);
        target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tvShowMore, "field 'tvShowMore'", CustomTextView.class);
        // The error text names the method rather than a field, because this view is only used to
        // route clicks.
        View view = Utils.findRequiredView(source, R.id.customButtonContinue, "method 'onClickContinue'");
        continueButtonView = view;
        // The debouncing listener ignores taps that arrive before the previous click is released,
        // so a quick double tap does not call onClickContinue twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls through the captured constructor parameter, not this.target, so it would
                // still reach the fragment after unbind cleared the field; that is why unbind also
                // removes the listener.
                target.onClickContinue();
            }
        });
    }
    @Override
    public void unbind() {
        HotelDetailFragment t = this.target;
        // A second unbind call throws here instead of passing silently.
        if (t == null) {
            throw new java.lang.IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, any fragment code that reads these view fields gets null.
        t.tvHotelDescription = null;
        t.tvHotelName = null;
        t.tvHotelPrice = null;
        t.tvNightStay = null;
        t.roomRating = null;
        t.tvPoints = null;
        t.recyclerViewHotelImages = null;
        t.recyclerViewRooms = null;
        t.recyclerViewAmenities = null;
        t.hotelAddress = null;
        t.nestedScrollViewHotelDetails = null;
        t.layoutDescription = null;
        t.layoutRoomList = null;
        t.layoutLocation = null;
        t.layoutAmenities = null;
        t.HotelDetailTabLayout = null;
        t.llMainLayout = null;
        t.tvDescriptionLabel = null;
        t.tvRoomTypeLabel = null;
        t.tvLocationLabel = null;
        t.tvAmenitiesLabel = null;
        t.tvShowMore = null;

        // Stops later taps on the button from reaching the fragment through the captured
        // reference.
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
    }
}
