/*
 * Posts a recharge request and hands the request id issued by the server to a listener supplied by
 * the caller. requestRecharge fills a RechargeRequestModel with the account, amount, operator and
 * region codes, attaches the module headers that PaymentUtil builds for the given module id, and
 * sends the model through NetworkService with an inner RechargeRequestListener. The listener
 * passes on a successful response's non-null data as a String. Every other outcome (an
 * unsuccessful result, an onSuccess call or a RetrofitException) is shown as a long toast on the
 * context stored at construction.
 */
package com.talletor.recharge.apimanagers;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.recharge.model.RechargeRequestModel;
import com.talletor.utility.Utils;

public class RechargeRequestApi {

    /**
     * Used both for the AppCompatActivity cast in requestRecharge and for the toasts shown by the
     * inner listener, so it must be an activity of that type.
     */
    private Context context;

    public RechargeRequestApi(Context context) {
        this.context = context;
    }

    public interface RequestIdListener {
        void onRequestIdReceived(String requestId);
    }

    /**
     * Every string argument is sent exactly as given; region may be null, which is what the DTH
     * screen passes. The listener is kept by the inner listener until a response arrives.
     */
    public final void requestRecharge(String accountNo,
                                    String amount,
                                    String operator,
                                    String region,
                                    String moduleId,
                                    final RequestIdListener listener){

        RechargeRequestModel model = new RechargeRequestModel();
        model.setAccountNo(accountNo);
        model.setAmount(amount);
        model.setOperatorCode(operator);
        model.setRegionCode(region);
        model.setCategoryName("");

        // The activity context is set through a static call on RechargeRequestModel rather than on
        // this model instance.
        RechargeRequestModel.setmActivityContext((AppCompatActivity) this.context);
        model.setBaseUrl("https://recharge.example/V2/");
        model.setUrl("Recharge/Request");
        // The module id chooses the headers built by PaymentUtil; the DTH screen passes the same
        // id that it later stores on its payment details.
        model.setHeaders(PaymentUtil.getModuleHeaders(moduleId));
        // The response is parsed as an object model whose data holds the request id as a String.
        model.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {

        });
        NetworkService.getInstance().post(model,
                new RechargeRequestListener(listener), true);
    }

    public class RechargeRequestListener implements RetrofitListener {

        private RequestIdListener listener;

        public RechargeRequestListener(RequestIdListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResult(Object object) {

            CommonJsonObjModel model = (CommonJsonObjModel) object;

            // Both success and non-null data are needed; a successful response with null data, for
            // example, falls into the else branch and shows the server's message instead of
            // calling the listener.
            if(model.isSuccess() && model.getData() != null){

                listener.onRequestIdReceived((String) model.getData());
            }
            else {
                Utils.showToast(context, model.getMessage(), Toast.LENGTH_LONG);
            }
        }

        /**
         * A response that arrives through this path only shows its message as a toast, and the
         * request id listener is not called.
         */
        @Override
        public void onSuccess(CommonJsonObjModel commonJsonObjModel) {

            Utils.showToast(context, commonJsonObjModel.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onFailure(RetrofitException retrofitError) {

            Utils.showToast(context, retrofitError.getMessage(), Toast.LENGTH_LONG);
        }
    }
}
