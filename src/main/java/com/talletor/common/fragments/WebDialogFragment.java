/*
 * Shows a full-screen dialog with a toolbar title and either a remote page or supplied HTML.
 * showWebDialog packs the address, HTML and title into the arguments. onCreate picks a titleless
 * app theme, onCreateView chooses which WebView to use, and onStart stretches the dialog window
 * over the whole screen.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

/**
 * Full-screen in-app page: a web address is loaded in mWebView, or, without one, the given HTML
 * text is shown in webViewContent. The back arrow closes it.
 */
public class WebDialogFragment extends DialogFragment {

    private static final String ARG_URL = "url";
    private static final String ARG_CONTENT = "content";
    private static final String ARG_TITLE = "title";

    Toolbar mToolbar;
    CustomTextView tvToolbarTitle;
    WebView mWebView;
    WebView webViewContent;
    ProgressBar progressbar;

    /**
     * The values travel in the arguments bundle, so they are available again when the fragment is
     * recreated.
     */
    public static void showWebDialog(FragmentManager fragmentManager, String url, String content, String title) {
        WebDialogFragment fragment = new WebDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_CONTENT, content);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        fragment.show(fragmentManager, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_dialog, container, false);
        ButterKnife.bind(this, view);
        String url = getArguments().getString(ARG_URL);
        String title = getArguments().getString(ARG_TITLE);
        String content = getArguments().getString(ARG_CONTENT);
        // A null title becomes an empty string.
        tvToolbarTitle.setText(title == null ? "" : title);

        // Given text is shown as it is; the address is loaded when there is none.
        if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(url)) {
            // For example, a url with empty content loads the page. Non-empty content is shown
            // even if a url is also set. When both are empty, an empty HTML page is shown.
            webViewContent.setVisibility(View.GONE);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String loadedUrl) {
                    // The page can finish after the view is gone, so the progress bar is checked
                    // before use.
                    if (progressbar != null) {
                        progressbar.setVisibility(View.GONE);
                    }
                }
            });
            mWebView.loadUrl(url);
        } else {
            mWebView.setVisibility(View.GONE);
            // Nothing is loaded over the network on this path, so the progress bar is hidden at
            // once.
            progressbar.setVisibility(View.GONE);
            // With a null base URL, WebView uses about:blank as the page's address. Null content
            // is shown as an empty page.
            webViewContent.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dialog windows wrap their content by default; setting both sizes to MATCH_PARENT makes
        // this one cover the screen. This is done in onStart, when the dialog's window exists.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    void onClickBackButton(View view) {
        // The back arrow only closes the dialog.
        dismiss();
    }
}
