/*
 * Fetches the list of recharge operators with a GET request and hands a copy of it to the caller's
 * OperatorInterface. loadOperators builds a Request from a base URL, a path, the caller's headers
 * and a Gson TypeToken that describes the array response, then gives it to the shared
 * NetworkService along with an inner listener. When the parsed response reports success, the
 * listener copies its data into a new ArrayList and calls onOperatorsLoaded on the callback stored
 * at construction. An unsuccessful response produces no callback.
 */
package com.talletor.recharge.apimanagers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.recharge.model.OperatorListModel;

import java.util.ArrayList;
import java.util.HashMap;

public class OperatorCallApi {

    Context context;
    /**
     * Read by the inner listener when a response arrives, which is why
     * GetOperatorListResponseClass is a non-static inner class.
     */
    OperatorInterface callback;

    public OperatorCallApi(Context context, OperatorInterface callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Called only for a successful response, and the list passed is a fresh copy, so the receiver
     * may keep it or change it.
     */
    public interface OperatorInterface {
        void onOperatorsLoaded(ArrayList<OperatorListModel> operators);
    }

    /**
     * The context parameter, not the field, is used here; if it is not an AppCompatActivity, the
     * cast throws ClassCastException before any request is sent.
     */
    public final void loadOperators(Context context, HashMap<String, String> headerVal) {
        Request request = new Request();
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl("https://recharge.example/V2/");
        request.setUrl("Recharge/Operators/");
        request.setHeaders(headerVal);
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so the
        // response can be parsed into a CommonJsonArrayModel of OperatorListModel.
        request.setResponseType(new TypeToken<CommonJsonArrayModel<OperatorListModel>>() {
        });
        NetworkService.getInstance().get(request,
                new GetOperatorListResponseClass(context), true);
    }

    public class GetOperatorListResponseClass implements RetrofitListener {

        Context context;

        private GetOperatorListResponseClass(Context context) {
            this.context = context;
        }

        @Override
        public void onResult(Object object) {

            // The cast relies on the response type set in loadOperators; because the model is raw,
            // the elements of getData are added to the typed list unchecked.
            CommonJsonArrayModel responseModel = (CommonJsonArrayModel) object;

            if (responseModel.isSuccess()) {

                ArrayList<OperatorListModel> operatorList = new ArrayList<>();
                // A null data value would make addAll throw NullPointerException; otherwise every
                // element is copied, and an empty array gives an empty list that is still
                // delivered.
                operatorList.addAll(responseModel.getData());
                callback.onOperatorsLoaded(operatorList);
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel commonJsonObjModel) {
        }

        @Override
        public void onFailure(RetrofitException retrofitError) {
        }
    }
}
