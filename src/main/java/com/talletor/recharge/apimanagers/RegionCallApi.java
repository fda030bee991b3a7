/*
 * Fetches the regions for a single operator and hands them to a RegionInterface callback.
 * loadRegions builds the path from the operator's code, attaches the caller's headers and a
 * TypeToken for an array of RegionListModel, and sends a GET request through NetworkService with
 * an inner listener. When the response reports success, the listener copies its data into a new
 * list and calls onRegionsLoaded on the callback given at construction. Other outcomes produce no
 * callback.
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
import com.talletor.recharge.model.RegionListModel;

import java.util.ArrayList;
import java.util.HashMap;

public class RegionCallApi {
    Context context;
    RegionInterface callback;
    public RegionCallApi(Context context, RegionInterface callback){
        this.context = context;
        this.callback = callback;
    }
    public interface RegionInterface{
        void onRegionsLoaded(ArrayList<RegionListModel> regions);
    }
    /**
     * The operator must not be null, because its code is placed between path segments; a code of
     * AB, for example, gives Recharge/Operators/AB/Region. The context must be an
     * AppCompatActivity or the cast throws.
     */
    public final void loadRegions(Context context, OperatorListModel operator, HashMap<String, String> headerVal) {
        Request request = new Request();
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl("https://recharge.example/V2/");
        request.setUrl("Recharge/Operators/" + operator.getCode() + "/Region");
        request.setHeaders(headerVal);
        // The anonymous TypeToken subclass keeps the RegionListModel element type at runtime so
        // the array response can be parsed.
        request.setResponseType(new TypeToken<CommonJsonArrayModel<RegionListModel>>(){});
        NetworkService.getInstance().get(request,
                new GetRegionListResponseClass(context), true);
    }

    class GetRegionListResponseClass implements RetrofitListener {
        Context context;
        private GetRegionListResponseClass(Context context) {
            this.context = context;
        }

        @Override
        public void onResult(Object object) {
            // The cast relies on the response type set in loadRegions.
            CommonJsonArrayModel responseModel = (CommonJsonArrayModel) object;
            if (responseModel.isSuccess()){
                if (responseModel.isSuccess()){
                ArrayList<RegionListModel> regionList = new ArrayList<>();
                // The data is copied into a fresh list, so the callback does not share the
                // response model's collection; null data would make addAll throw
                // NullPointerException.
                regionList.addAll(responseModel.getData());
                callback.onRegionsLoaded(regionList);
                }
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
