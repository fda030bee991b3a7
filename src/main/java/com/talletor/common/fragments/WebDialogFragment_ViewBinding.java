/*
 * Connects WebDialogFragment's toolbar, title, two web views and progress bar to an inflated
 * layout, and routes clicks on the back icon to onClickBackButton. unbind nulls each field and
 * detaches that listener, and it may run only once.
 */
package com.talletor.common.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class WebDialogFragment_ViewBinding implements Unbinder {
    private WebDialogFragment target;

    /**
     * The back icon is kept here so unbind can remove its click listener.
     */
    private View ivBack;

    public WebDialogFragment_ViewBinding(final WebDialogFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
        // The layout id webview maps to the field mWebView, while webViewContent maps to its own
        // id of the same name.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.webViewContent = Utils.findRequiredViewAsType(source, R.id.webViewContent, "field 'webViewContent'", WebView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
        ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the receipt binding in TrackOrderFragment, this handler receives the
                // clicked view as its argument.
                target.onClickBackButton(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WebDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvToolbarTitle = null;
        target.mWebView = null;
        target.webViewContent = null;
        target.progressbar = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the fragment after unbind.
        ivBack.setOnClickListener(null);
        ivBack = null;
    }
}
