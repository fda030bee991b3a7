/*
 * Sends the two scan-and-pay order calls: confirm with an OTP, and send a new OTP. Each call ends
 * in exactly one callback on an interface the caller supplies. Each method fills a request model
 * with the base URL, an order-specific path, the common headers and a Gson TypeToken for the
 * reply, then posts it through NetworkService with a listener. The listener reports success only
 * when the reply carries usable data. Every other outcome, including onSuccess and a network
 * failure, becomes the failure callback, with a message that may be null.
 */
package com.talletor.scannpay.apis;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.scannpay.models.OtpRequestModel;
import com.talletor.scannpay.models.OtpResponseModel;
import com.talletor.scannpay.models.ScanConfirmRequestModel;
import com.talletor.scannpay.models.ScanConfirmResponseModel;

/**
 * Confirms a scan-and-pay order with its OTP and asks for a new OTP.
 */
public class PaymentApisManager {

    public interface IConfirmResponse {
        void onConfirmSuccess(ScanConfirmResponseModel responseModel);

        void onConfirmFailure(String cause);
    }

    public interface IOtpResponse {
        void onOtpSuccess();

        void onOtpFailure(String cause);
    }

    public final void confirmOrder(BaseActivity activity, String otp, String orderId, IConfirmResponse listener) {
        ScanConfirmRequestModel request = new ScanConfirmRequestModel();
        // The order id travels twice: in the body as scanCode and in the URL path below.
        request.scanCode = orderId;
        request.otp = otp;
        ScanConfirmRequestModel.setmActivityContext(activity);
        request.setBaseUrl("https://payb9.payments.example/V2/");
        // For an order id "A1", the path becomes "ScanNPay/Order/A1/Confirm", which is appended to
        // the base URL.
        request.setUrl("ScanNPay/Order/" + orderId + "/Confirm");
        request.setHeaders(ModuleHeaderGenerator.getCommonHeaders());
        // The anonymous TypeToken subclass keeps the full generic type so that Gson can parse the
        // reply as CommonJsonObjModel of ScanConfirmResponseModel; onResult below casts back to
        // that same type.
        request.setResponseType(new TypeToken<CommonJsonObjModel<ScanConfirmResponseModel>>() {
        });
        NetworkService.getInstance().post(request, new ConfirmResponseListener(listener), true);
    }

    public final void generateOtp(BaseActivity activity, String orderId, IOtpResponse listener) {
        OtpRequestModel request = new OtpRequestModel();
        OtpRequestModel.setmActivityContext(activity);
        request.setBaseUrl("https://payb9.payments.example/V2/");
        // The OTP request carries no fields of its own here; the order is named only in the path,
        // for example "ScanNPay/Order/A1/SendOTP".
        request.setUrl("ScanNPay/Order/" + orderId + "/SendOTP");
        request.setHeaders(ModuleHeaderGenerator.getCommonHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<OtpResponseModel>>() {
        });
        NetworkService.getInstance().post(request, new OtpResponseListener(listener), true);
    }

    class ConfirmResponseListener implements RetrofitListener {
        private IConfirmResponse listener;

        ConfirmResponseListener(IConfirmResponse listener) {
            this.listener = listener;
        }

        @Override
        public void onResult(Object result) {
            // This unchecked cast holds only while the response type set in confirmOrder stays
            // CommonJsonObjModel of ScanConfirmResponseModel.
            CommonJsonObjModel<ScanConfirmResponseModel> model = (CommonJsonObjModel<ScanConfirmResponseModel>) result;
            if (model != null && model.isSuccess() && model.getData() != null) {
                listener.onConfirmSuccess(model.getData());
            } else {
                // A missing reply gives a null cause, so onConfirmFailure must accept null.
                listener.onConfirmFailure(model == null ? null : model.getMessage());
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel model) {
            // This callback is treated as a failure, and the model's message is passed on as the
            // cause.
            listener.onConfirmFailure(model.getMessage());
        }

        @Override
        public void onFailure(RetrofitException exception) {
            listener.onConfirmFailure(exception.getMessage());
        }
    }

    class OtpResponseListener implements RetrofitListener {
        private IOtpResponse listener;

        OtpResponseListener(IOtpResponse listener) {
            this.listener = listener;
        }

        @Override
        public void onResult(Object result) {
            CommonJsonObjModel<OtpResponseModel> model = (CommonJsonObjModel<OtpResponseModel>) result;
            // OTP success is judged by the success flag inside the data, not by the envelope's
            // isSuccess; a reply with no data counts as failure.
            if (model != null && model.getData() != null && model.getData().success) {
                listener.onOtpSuccess();
            } else {
                listener.onOtpFailure(model == null ? null : model.getMessage());
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel model) {
            listener.onOtpFailure(model.getMessage());
        }

        @Override
        public void onFailure(RetrofitException exception) {
            listener.onOtpFailure(exception.getMessage());
        }
    }
}
