/*
 * Shows an order's receipt in a dialog styled with the app theme. newInstance packs the order id,
 * request id, module id and cancel flag into arguments, onCreate reads them back, and onCreateView
 * sets up a zoomable WebView and requests the receipt for the order. ReceiptResponseListener loads
 * the returned markup into the WebView; on an unsuccessful call or an empty receipt it shows a
 * toast with the message and closes the dialog. The cancel button stays hidden until the page
 * finishes loading, then appears only if canCancelOrder is set. Tapping it opens a cancellation
 * screen chosen by moduleId.
 */
package com.talletor.payment.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.fragment.FlightCancelOrderFragment;
import com.talletor.hotel.common.HotelCancellationDialogFragment;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.models.ReceiptResponseModel;
import com.talletor.utility.Utils;

public class PaymentReceiptDialogFragment extends DialogFragment {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvToolbarTitle)
    CustomTextView tvToolbarTitle;
    @BindView(R.id.btnCancel)
    CustomButton btnCancel;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    private String orderId;
    private String requestId;
    /**
     * Read from the page-progress callback to decide whether the cancel button becomes visible
     * once loading ends.
     */
    boolean canCancelOrder;
    private String moduleId;

    /**
     * Values travel in the argument Bundle rather than constructor parameters, so they are still
     * available when the system recreates the fragment through the empty constructor.
     */
    public static PaymentReceiptDialogFragment newInstance(String orderId, String requestId, String moduleId, boolean canCancelOrder) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("requestId", requestId);
        args.putString("moduleId", moduleId);
        args.putBoolean("canCancelOrder", canCancelOrder);
        PaymentReceiptDialogFragment fragment = new PaymentReceiptDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public PaymentReceiptDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);

        // Without arguments, the ids stay null and canCancelOrder stays false, so the cancel
        // button never shows.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            requestId = getArguments().getString("requestId");
            moduleId = getArguments().getString("moduleId");
            canCancelOrder = getArguments().getBoolean("canCancelOrder");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_receipt_dialog, container, false);
        ButterKnife.bind(this, view);
        // Hidden first so cancellation is not offered before the receipt has loaded; the progress
        // callback settles its final visibility.
        btnCancel.setVisibility(View.GONE);
        tvToolbarTitle.setText(R.string.text_receipt);

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // A wide viewport plus an initial scale of 1 percent opens the page zoomed out to fit the
        // screen width. Pinch zoom is enabled, but the on-screen zoom buttons are hidden.
        webView.getSettings().setUseWideViewPort(true);
        webView.setInitialScale(1);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);

                // Progress runs from 0 to 100, and only 100 counts as loaded. At that point the
                // bar is hidden and the cancel button shown or hidden according to canCancelOrder.
                progressbar.setProgress(progress);
                if (progress == 100) {
                    progressbar.setVisibility(View.GONE);
                    if (canCancelOrder)
                        btnCancel.setVisibility(View.VISIBLE);
                    else
                        btnCancel.setVisibility(View.GONE);
                }
            }
        });

        Request<CommonJsonObjModel<ReceiptResponseModel>> request = new Request<>();
        // Called on the class itself, so the activity set here is shared state rather than part of
        // this one request.
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://orders.example/V2/");
        request.setUrl("Order/" + orderId + "/Receipt");
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can parse the body
        // into CommonJsonObjModel holding a ReceiptResponseModel.
        request.setResponseType(new TypeToken<CommonJsonObjModel<ReceiptResponseModel>>() {
        });
        NetworkService.getInstance().get(request, new ReceiptResponseListener(), false);

        return view;
    }

    @OnClick(R.id.btnCancel)
    void onClickCancelOrder() {
        // Only two fixed module ids lead anywhere; any other moduleId makes this tap do nothing.
        // The first adds a FlightCancelOrderFragment to containerBase and dismisses this dialog.
        // The second shows a HotelCancellationDialogFragment on top and leaves this dialog open.
        if (moduleId.equals("ba28f740-da29-11e7-960e-00155dc90735")) {

            FlightCancelOrderFragment fragment = new FlightCancelOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ORDER_ID", orderId);
            bundle.putString("REQUEST_ID", requestId);
            fragment.setArguments(bundle);
            ((HomeActivity) getActivity()).addFragment(fragment, R.id.containerBase, Boolean.TRUE);
            dismiss();
        } else if (moduleId.equals("e1427d3b-db3f-11e7-960e-00155dc90735"))
            new HotelCancellationDialogFragment(orderId, requestId).show(getActivity().getSupportFragmentManager(), "");


    }

    @OnClick(R.id.ivBack)
    void onClickBackButton(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * An inner, non-static class, so its callbacks can reach webView, getActivity and dismiss of
     * the enclosing fragment.
     */
    class ReceiptResponseListener implements RetrofitListener<CommonJsonObjModel<ReceiptResponseModel>> {

        @Override
        public void onResult(CommonJsonObjModel<ReceiptResponseModel> response) {

            // Three outcomes are possible. A success with non-empty markup in the email field is
            // loaded. A success with no data or an empty email field closes the dialog after a
            // toast. An unsuccessful response does the same.
            if (response.isSuccess()) {
                if (response.getData() == null || TextUtils.isEmpty(response.getData().getEmail())) {
                    Utils.showToast(getActivity(), response.getMessage(), Toast.LENGTH_LONG);
                    dismiss();
                } else {
                    // Skips loading if the views were unbound or the fragment detached before the
                    // response arrived.
                    if (webView != null && getActivity() != null) {

                        // With a null MIME type, WebView treats the string as text/html; it is
                        // decoded as UTF-8, with an empty base URL and no history URL.
                        webView.loadDataWithBaseURL("", response.getData().getEmail(), null, "UTF-8", null);
                    }
                }
            } else {
                Utils.showToast(getActivity(), response.getMessage(), Toast.LENGTH_LONG);
                dismiss();
            }
        }

        @Override
        public void onFailure(RetrofitException error) {
            Utils.showToast(getActivity(), error.getMessage(), Toast.LENGTH_LONG);
            dismiss();
        }

        /**
         * Handled like a failure: the message is shown and the dialog closed, with nothing loaded.
         */
        @Override
        public void onSuccess(CommonJsonObjModel response) {
            Utils.showToast(getActivity(), response.getMessage(), Toast.LENGTH_LONG);
            dismiss();
        }
    }

    @Override
    public void onStop() {
        // Acts only when hosted by PaymentActivity. onStop also runs when the app goes to the
        // background, so leaving the app from this dialog also opens the home screen.
        if (getActivity() instanceof PaymentActivity) {

            Utils.openHomeActivity(getActivity());

        }
        super.onStop();
    }
}
