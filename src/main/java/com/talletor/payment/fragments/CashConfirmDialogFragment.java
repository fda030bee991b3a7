package com.talletor.payment.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.corprewardz.R;
import com.talletor.networking.service.NetworkService;
import com.talletor.payment.models.CashConfirmRequestModel;
import com.talletor.payment.utility.BooleanResponseTypeToken;
import com.talletor.payment.utility.PaymentApis;
import com.talletor.payment.utility.PaymentUtil;

/**
 * Full-screen dialog that shows the card gateway's form for a card payment and waits for the
 * gateway to send the page to the program's CPG success or failure URL. On the success URL the
 * payment token is confirmed with the server, which then confirms the order; on the failure URL
 * the failed payment status is shown.
 */
public class CashConfirmDialogFragment extends DialogFragment {

    WebView webView;
    ProgressBar progressbar;

    private String moduleId, orderId, htmlForm, token;
    /**
     * Set on the first gateway answer. The same URL can reach both shouldOverrideUrlLoading and
     * onPageStarted, and only the first may start a confirm call or a status dialog.
     */
    private boolean gatewayReported;

    public CashConfirmDialogFragment() {
        // Required empty public constructor
    }

    public static CashConfirmDialogFragment newInstance(String moduleId, String orderId, String htmlForm, String token) {
        Bundle args = new Bundle();
        args.putString("moduleId", moduleId);
        args.putString("orderId", orderId);
        args.putString("htmlForm", htmlForm);
        args.putString("token", token);
        CashConfirmDialogFragment fragment = new CashConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full app theme makes the dialog fill the screen.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        if (getArguments() != null) {
            moduleId = getArguments().getString("moduleId");
            orderId = getArguments().getString("orderId");
            htmlForm = getArguments().getString("htmlForm");
            token = getArguments().getString("token");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash_confirm_dialog, container, false);
        webView = view.findViewById(R.id.webView);
        progressbar = view.findViewById(R.id.progressbar);
        // The payment is in progress at the gateway: the user leaves only through its answer.
        setCancelable(false);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return onGatewayUrl(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Catches answer URLs that start loading without passing shouldOverrideUrlLoading.
                // For those, the default handling is skipped.
                if (!onGatewayUrl(url)) {
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressbar.setVisibility(View.GONE);
            }
        });
        // The form is loaded from the HTML string. With a null base URL the page has no origin of
        // its own.
        webView.loadDataWithBaseURL(null, htmlForm, "text/html", "UTF-8", null);
        return view;
    }

    /**
     * True when the url is the gateway's answer (the CPG success or failure URL), which is then
     * handled once; any other page is left to the WebView.
     */
    private boolean onGatewayUrl(String url) {
        String successUrl = PaymentUtil.getCpgSuccessUrl();
        String failureUrl = PaymentUtil.getCpgFailureUrl();
        // The URLs are matched by prefix, so an answer URL with query parameters added after the
        // configured URL still matches.
        boolean success = successUrl != null && url != null && url.startsWith(successUrl);
        // Failure is checked only when the URL is not a success URL, so a URL matching both counts
        // as success.
        boolean failure = !success && failureUrl != null && url != null && url.startsWith(failureUrl);
        if (!success && !failure) {
            return false;
        }
        // True is still returned when the answer was already handled, so the WebView never loads
        // the answer page.
        if (gatewayReported || getActivity() == null) {
            return true;
        }
        gatewayReported = true;
        // Taken before dismiss so the calls below do not depend on the fragment staying attached.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        dismiss();
        if (success) {
            PaymentApis paymentApis = new PaymentApis(activity);
            CashConfirmRequestModel request = new CashConfirmRequestModel();
            CashConfirmRequestModel.setmActivityContext(activity);
            request.setTokenNo(token);
            request.setBaseUrl("https://payb9.payments.example/V2/");
            request.setUrl("Payment/CashConfirm");
            request.setHeaders(PaymentUtil.getModuleHeaders(moduleId));
            request.setResponseType(new BooleanResponseTypeToken(paymentApis));
            // The listener gets moduleId and orderId so that, once the token is confirmed, it can
            // go on to the order.
            NetworkService.getInstance().post(request, paymentApis.new CashConfirmResponseListener(moduleId, orderId), true);
        } else {
            // A failure makes no server call; it only shows the failed payment status.
            PaymentUtil.showPaymentStatusDialog(activity, moduleId, orderId, false);
        }
        return true;
    }
}
