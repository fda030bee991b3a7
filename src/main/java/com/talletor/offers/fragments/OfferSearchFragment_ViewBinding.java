/*
 * Binds OfferSearchFragment's RecyclerView field to the view with that id in the inflated layout,
 * and unbind nulls it again; a second unbind throws because the first clears the stored target.
 */
package com.talletor.offers.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class OfferSearchFragment_ViewBinding implements Unbinder {
    private OfferSearchFragment target;

    public OfferSearchFragment_ViewBinding(OfferSearchFragment target, View source) {
        this.target = target;

        // This throws if the layout lacks rvOfferSearch or that view is not a RecyclerView.
        target.rvOfferSearch = Utils.findRequiredViewAsType(source, R.id.rvOfferSearch, "field 'rvOfferSearch'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OfferSearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvOfferSearch = null;
    }
}
