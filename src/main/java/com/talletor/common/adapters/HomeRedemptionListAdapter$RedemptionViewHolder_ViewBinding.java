/*
 * Connects a redemption row holder's title and image fields to views in its layout, and clears
 * them again. The constructor looks up each view by id in the source view and assigns it to the
 * holder. unbind nulls those fields and drops the holder, so it can run only once per binding.
 */
package com.talletor.common.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class HomeRedemptionListAdapter$RedemptionViewHolder_ViewBinding implements Unbinder {
    private HomeRedemptionListAdapter.RedemptionViewHolder target;

    public HomeRedemptionListAdapter$RedemptionViewHolder_ViewBinding(HomeRedemptionListAdapter.RedemptionViewHolder target,
                                                                      View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", CustomImageView.class);
    }

    @Override
    public void unbind() {
        HomeRedemptionListAdapter.RedemptionViewHolder target = this.target;
        // A second unbind finds the holder already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivImage = null;
    }
}
