/*
 * ButterKnife binder for CommonActivity: it looks up the toolbar, title and back views by ID,
 * stores them in the activity's fields and wires the back view to onBackClick, and unbind clears
 * all of it.
 */
package com.talletor.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class CommonActivity_ViewBinding implements Unbinder {
    private CommonActivity target;

    private View ivBackView;

    @UiThread
    public CommonActivity_ViewBinding(CommonActivity target) {
        // Uses the window's decor view as the root for the lookups, so it must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonActivity_ViewBinding(final CommonActivity target, View source) {
        this.target = target;

        // The findRequired helpers throw if a view with the ID is missing or has another type,
        // naming the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);

        ivBackView = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");

        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvToolbarTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
