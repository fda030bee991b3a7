/*
 * Connects FlightCancelOrderFragment to its inflated layout: the constructor looks up each
 * required view by id into the fragment's fields and wires the cancel button to
 * onClickCancelTicket, and unbind undoes both. unbind may run only once, because it clears target
 * and a second call throws.
 */
package com.talletor.flights.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomRecyclerView;
import com.talletor.common.customviews.CustomTextView;

public class FlightCancelOrderFragment_ViewBinding implements Unbinder {
    private FlightCancelOrderFragment target;

    /**
     * Remembers the cancel button so unbind can detach its click listener.
     */
    private View view2131361888;

    public FlightCancelOrderFragment_ViewBinding(final FlightCancelOrderFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field in that error.
        target.viewReturnJourney = Utils.findRequiredView(source, R.id.viewReturnJourney, "field 'viewReturnJourney'");
        target.tvOnwardJourney = Utils.findRequiredViewAsType(source, R.id.tvOnwardJourney, "field 'tvOnwardJourney'", CustomTextView.class);
        target.recyclerOnwardJourney = Utils.findRequiredViewAsType(source, R.id.recyclerOnwardJourney, "field 'recyclerOnwardJourney'", CustomRecyclerView.class);
        target.tvReturnJourney = Utils.findRequiredViewAsType(source, R.id.tvReturnJourney, "field 'tvReturnJourney'", CustomTextView.class);
        target.recyclerReturnJourney = Utils.findRequiredViewAsType(source, R.id.recyclerReturnJourney, "field 'recyclerReturnJourney'", CustomRecyclerView.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
        target.viewMain = Utils.findRequiredView(source, R.id.viewMain, "field 'viewMain'");
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancelTicket'");
        view2131361888 = view;
        // DebouncingOnClickListener ignores a click that follows another before its reset runs, so
        // a quick double tap calls onClickCancelTicket once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancelTicket();
            }
        });
    }

    @Override
    public void unbind() {
        FlightCancelOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind throw.
        this.target = null;

        target.viewReturnJourney = null;
        target.tvOnwardJourney = null;
        target.recyclerOnwardJourney = null;
        target.tvReturnJourney = null;
        target.recyclerReturnJourney = null;
        target.shimmerLayout = null;
        target.viewMain = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        view2131361888.setOnClickListener(null);
        view2131361888 = null;
    }
}
