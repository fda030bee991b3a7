/*
 * Runs the server side of a hotel booking cancellation in two steps, then hands the result to a
 * payment cancel. getHotelCancelRequest asks whether bookingId can be cancelled.
 * CancelOrderRequestResponses calls getHotelCancellationIntiate only when it can, and
 * CancellationInitiateResponses passes the returned cancellation id, paymentMode and bookingId to
 * PaymentApis.cancelOrder. When the flow stops early, through a refusal, an unsuccessful response
 * or a failure, the handler dismisses the shared dialog and shows a long toast. The context must
 * be an AppCompatActivity because both requests cast it.
 */
package com.talletor.hotel.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.hotel.model.HotelCancellationInitiateRequest;
import com.talletor.hotel.model.HotelCancellationInitiateResponse;
import com.talletor.hotel.model.HotelCancellationRequestResponse;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.utility.PaymentApis;
import com.talletor.utility.Utils;

public class HotelCancelApis {
    Context context;
    String bookingId;
    /**
     * Progress dialog owned by the caller; it is dismissed wherever the flow stops here but left
     * open once the payment cancel starts.
     */
    private BottomSheetDialogFragment dialog;
    private String paymentMode;

    public HotelCancelApis(Context context, String bookingId, String paymentMode, BottomSheetDialogFragment dialog) {
        this.context = context;
        this.bookingId = bookingId;
        this.paymentMode = paymentMode;
        this.dialog = dialog;
    }

    void getHotelCancelRequest() {
        Request<CommonJsonObjModel<HotelCancellationRequestResponse>> request = new Request<>();
        // The cast throws ClassCastException when the context is not an AppCompatActivity.
        request.setmActivityContext((AppCompatActivity) context);
        request.setHeaders(ModuleHeaderGenerator.getHotelHeaders());
        request.setBaseUrl("https://hotel-api.example/V2/");
        // The booking id goes into the URL path of this GET request.
        request.setUrl("Hotel/Cancellation/Request/" + bookingId);
        request.setResponseType(new TypeToken<CommonJsonObjModel<HotelCancellationRequestResponse>>() {
        });
        // The reply is handled by CancelOrderRequestResponses, which decides whether the initiate
        // step runs.
        NetworkService.getInstance().get(request, new CancelOrderRequestResponses(), false);
    }


    void getHotelCancellationIntiate() {
        HotelCancellationInitiateRequest request = new HotelCancellationInitiateRequest();
        request.setmActivityContext((AppCompatActivity) context);
        request.setHeaders(ModuleHeaderGenerator.getHotelHeaders());
        request.setBaseUrl("https://hotel-api.example/V2/");
        request.setUrl("Hotel/Cancellation/Initiate");
        // Unlike the request check, the initiate step sends the booking id on the posted request
        // object, not in the URL.
        request.setBookingId(bookingId);
        request.setResponseType(new TypeToken<CommonJsonObjModel<HotelCancellationInitiateResponse>>() {
        });
        NetworkService.getInstance().post(request, new CancellationInitiateResponses(), false);
    }


    class CancellationInitiateResponses implements RetrofitListener {

        @Override
        public void onResult(Object object) {
            // Unchecked cast; it matches the TypeToken set when the initiate request was built.
            CommonJsonObjModel<HotelCancellationInitiateResponse> jsonObject = (CommonJsonObjModel<HotelCancellationInitiateResponse>) object;

            // Returns without dismissing the dialog or showing anything when either value is null.
            if (context == null || jsonObject == null) return;

            // An empty cancellation id is treated as failure, since the payment cancel needs it.
            // A null data block is treated like a failed response.
            if (jsonObject.isSuccess() && jsonObject.getData() != null && !TextUtils.isEmpty(jsonObject.getData().getCancellationId())) {
                //call cancellation api mode payment api
                PaymentApis paymentApis = new PaymentApis(context);
                // The hotel headers are reused for the payment call.
                paymentApis.cancelOrder(paymentMode, bookingId, jsonObject.getData().getCancellationId(), ModuleHeaderGenerator.getHotelHeaders());
            } else {
                dialog.dismiss();
                Utils.showToast(context, jsonObject.getMessage(), Toast.LENGTH_LONG);
            }
        }

        @Override
        public void onFailure(RetrofitException error) {
            // On a network or server error, the dialog closes and the exception message is shown.
            dialog.dismiss();
            Utils.showToast(context, error.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onSuccess(CommonJsonObjModel jsonObject) {
            // Ends the flow with the response message; no follow-up call is made from here.
            dialog.dismiss();
            Utils.showToast(context, jsonObject.getMessage(), Toast.LENGTH_LONG);
        }
    }

    class CancelOrderRequestResponses implements RetrofitListener {

        @Override
        public void onResult(Object object) {
            CommonJsonObjModel<HotelCancellationRequestResponse> jsonObject = (CommonJsonObjModel<HotelCancellationRequestResponse>) object;

            // Same silent return as the initiate handler: the dialog stays open when either value
            // is null.
            if (context == null || jsonObject == null) return;

            // A successful response without data is handled the same way as an unsuccessful one.
            if (jsonObject.isSuccess() && jsonObject.getData() != null) {
                if (jsonObject.getData().isCancellable()) {
                    // we have to call cancel initiate.
                    getHotelCancellationIntiate();
                } else {
                    dialog.dismiss();
                    // Shows fixed English text here, while the other branches show the server or
                    // exception message.
                    Utils.showToast(context, "Order can not be canceled.", Toast.LENGTH_LONG);
                }
            } else {
                dialog.dismiss();
                Utils.showToast(context, jsonObject.getMessage(), Toast.LENGTH_LONG);
            }
        }

        @Override
        public void onFailure(RetrofitException error) {
            dialog.dismiss();
            Utils.showToast(context, error.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onSuccess(CommonJsonObjModel jsonObject) {
            dialog.dismiss();
            Utils.showToast(context, jsonObject.getMessage(), Toast.LENGTH_LONG);
        }
    }
}
