/*
 * Makes the two scan-and-pay calls that come before the OTP step: a GET that looks up a store by
 * merchant and store id, and a POST that starts an order for an amount. Each builds its request
 * with the base URL, a path, the common headers and a TypeToken for CommonJsonObjModel of the
 * reply. It then sends the request through NetworkService with a listener that unwraps the data.
 * The store lookup reports only a success. The initiate call reports success only for a successful
 * reply that carries data, and otherwise passes a possibly null message to onInitiateFailure.
 */
package com.talletor.scannpay.apis;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.scannpay.models.InitiateRequestModel;
import com.talletor.scannpay.models.InitiateResponseModel;
import com.talletor.scannpay.models.StoreResponseModel;

/**
 * Looks up the store of a scanned QR code and starts a scan-and-pay order for it.
 */
public class ScanNPayApiManager {

    public interface IStoreResponse {
        void onStoreSuccess(StoreResponseModel store);
    }

    public interface IInitiateResponse {
        void onInitiateSuccess(InitiateResponseModel response);

        void onInitiateFailure(String cause);
    }

    public final void sendStoreApiCall(BaseActivity activity, String mid, String sid, IStoreResponse listener) {
        // The plain generic Request is enough here because the GET sends no body; the store is
        // named only in the path.
        Request<CommonJsonObjModel<StoreResponseModel>> request = new Request<>();
        Request.setmActivityContext(activity);
        request.setBaseUrl("https://payb9.payments.example/V2/");
        // For mid "M1" and sid "S2", the path is "ScanNPay/Merchant/M1/Store/S2".
        request.setUrl("ScanNPay/Merchant/" + mid + "/Store/" + sid);
        request.setHeaders(ModuleHeaderGenerator.getCommonHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<StoreResponseModel>>() {
        });
        NetworkService.getInstance().get(request, new StoreResponseListener(listener), true);
    }

    /**
     * The store's MID and SID come from the scanning activity's extras; the member's session token
     * travels in the Authorization header that every request carries.
     */
    public final void initiatePayment(BaseActivity activity, String memberId, String authToken, String orderNumber, String amount, IInitiateResponse listener) {
        InitiateRequestModel request = new InitiateRequestModel();
        request.memberId = memberId;
        // getStringExtra gives null when the extra is absent, so a missing MID or SID is sent as
        // null in the body rather than failing here.
        request.MID = activity.getIntent().getStringExtra("MID");
        request.SID = activity.getIntent().getStringExtra("SID");
        request.orderNumber = orderNumber;
        // The amount is sent as the text the caller passes, with no parsing or formatting here.
        request.amount = amount;
        InitiateRequestModel.setmActivityContext(activity);
        request.setBaseUrl("https://payb9.payments.example/V2/");
        request.setUrl("ScanNPay/Initiate");
        request.setHeaders(ModuleHeaderGenerator.getCommonHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<InitiateResponseModel>>() {
        });
        NetworkService.getInstance().post(request, new InitiateResponseListener(listener), true);
    }

    /**
     * A store that is not found ends silently; the scanner keeps running.
     */
    class StoreResponseListener implements RetrofitListener {
        private IStoreResponse listener;

        StoreResponseListener(IStoreResponse listener) {
            this.listener = listener;
        }

        @Override
        public void onResult(Object result) {
            CommonJsonObjModel<StoreResponseModel> model = (CommonJsonObjModel<StoreResponseModel>) result;
            // Only a successful reply that carries data reaches the listener; any other reply
            // produces no callback.
            if (model != null && model.isSuccess() && model.getData() != null) {
                listener.onStoreSuccess(model.getData());
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel model) {
        }

        /**
         * Network failures are dropped as well, so after a failed lookup the caller gets no
         * callback at all.
         */
        @Override
        public void onFailure(RetrofitException exception) {
        }
    }

    class InitiateResponseListener implements RetrofitListener {
        private IInitiateResponse listener;

        InitiateResponseListener(IInitiateResponse listener) {
            this.listener = listener;
        }

        @Override
        public void onResult(Object result) {
            CommonJsonObjModel<InitiateResponseModel> model = (CommonJsonObjModel<InitiateResponseModel>) result;
            if (model != null && model.isSuccess() && model.getData() != null) {
                listener.onInitiateSuccess(model.getData());
            } else {
                listener.onInitiateFailure(model == null ? null : model.getMessage());
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel model) {
            // This callback counts as a failed initiate, and the model's message is passed on as
            // the cause.
            listener.onInitiateFailure(model.getMessage());
        }

        @Override
        public void onFailure(RetrofitException exception) {
            listener.onInitiateFailure(exception.getMessage());
        }
    }
}
