/*
 * Connects an account or about-us row holder's icon, title and coming-soon label to views in its
 * layout, and clears them again. The constructor looks up all three views by id and assigns them
 * to the holder. unbind nulls each field and drops the holder, so a binding can be cleared only
 * once.
 */
package com.talletor.common.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class MyAccountAboutUsAdapter$AccountViewHolder_ViewBinding implements Unbinder {
    private MyAccountAboutUsAdapter.AccountViewHolder target;

    public MyAccountAboutUsAdapter$AccountViewHolder_ViewBinding(MyAccountAboutUsAdapter.AccountViewHolder target,
                                                                 View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", CustomTextView.class);
        target.textComingSoon = Utils.findRequiredViewAsType(source, R.id.textComingSoon, "field 'textComingSoon'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        MyAccountAboutUsAdapter.AccountViewHolder target = this.target;
        // A null target means unbind already ran, so a repeated call throws rather than clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.textTitle = null;
        target.textComingSoon = null;
    }
}
