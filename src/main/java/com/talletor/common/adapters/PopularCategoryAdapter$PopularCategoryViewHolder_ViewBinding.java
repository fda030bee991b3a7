/*
 * Connects a popular category tile holder's image and title to views in its layout, and clears
 * them again. The constructor looks up both views by id and assigns them to the holder. unbind
 * nulls both fields and drops the holder, so it may run only once.
 */
package com.talletor.common.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class PopularCategoryAdapter$PopularCategoryViewHolder_ViewBinding implements Unbinder {
    private PopularCategoryAdapter.PopularCategoryViewHolder target;

    public PopularCategoryAdapter$PopularCategoryViewHolder_ViewBinding(PopularCategoryAdapter.PopularCategoryViewHolder target,
                                                                        View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", CustomImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        PopularCategoryAdapter.PopularCategoryViewHolder target = this.target;
        // A null target means bindings were already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvTitle = null;
    }
}
