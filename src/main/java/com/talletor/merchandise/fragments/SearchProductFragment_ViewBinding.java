/*
 * Connects the searchProductList field of a SearchProductFragment to its RecyclerView and sets it
 * back to null on unbind. A second unbind throws an exception.
 */
package com.talletor.merchandise.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class SearchProductFragment_ViewBinding implements Unbinder {
    private SearchProductFragment target;

    public SearchProductFragment_ViewBinding(SearchProductFragment target, View source) {
        this.target = target;

        target.searchProductList = Utils.findRequiredViewAsType(source, R.id.searchProductList, "field 'searchProductList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchProductFragment target = this.target;
        // Because target is nulled right after this check, a repeated unbind is detected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchProductList = null;
    }
}
