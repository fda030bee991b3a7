/*
 * Connects ProductListFragment's view fields and click handlers to the views of an inflated
 * layout, and undoes this in unbind. The constructor looks up each view by id and assigns it to
 * the matching fragment field. The sort bar, cancel and retry views also get a
 * DebouncingOnClickListener that calls openSortDialog, cancel or retryApiCall. Those three views
 * are kept in fields so that unbind can remove their listeners after clearing the fragment's
 * references.
 */
package com.talletor.merchandise.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;

public class ProductListFragment_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind; null means the binding has already been cleared.
     */
    private ProductListFragment target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View viewSort;

    private View viewCancel;

    private View viewRetry;

    public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view and checks its type in one call; the description
        // string names the field in the error raised when the id is missing or the type differs.
        target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        // view_sort is both a field and a click target, so it is found once, then cast, and its
        // message names both uses.
        view = Utils.findRequiredView(source, R.id.view_sort, "field 'clSortLayout' and method 'openSortDialog'");
        target.clSortLayout = Utils.castView(view, R.id.view_sort, "field 'clSortLayout'", ConstraintLayout.class);
        viewSort = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // opens a single sort dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSortDialog();
            }
        });
        target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
        target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
        target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
        viewRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryApiCall();
            }
        });
        target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProductListFragment target = this.target;
        // A second unbind throws instead of passing silently; target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field leaves the fragment with no references to these views.
        target.relLayProductList = null;
        target.progressBar = null;
        target.rvProductList = null;
        target.shimmerFrameLayout = null;
        target.clSortLayout = null;
        target.ivErrorPic = null;
        target.tvErrorMsg = null;
        target.llBtnLayout = null;
        target.btnCancel = null;
        target.btnRetry = null;
        target.llEmptyLayout = null;

        // Removing the listeners breaks the link from each view back to the fragment through its
        // click callback.
        viewSort.setOnClickListener(null);
        viewSort = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewRetry.setOnClickListener(null);
        viewRetry = null;
    }
}
