/*
 * Fetches the program's bin numbers as soon as it is constructed and passes them to a
 * BinListResponseListener. The constructor builds a POST request keyed "GetAllBins" that carries
 * the current program id, and NetworkService sends the reply to the inner getBinResponseList
 * callback. That callback parses the JSON string in the response content and takes its "payload"
 * array. handleBinsResponse then maps each payload entry to its number. A reply ends in
 * onBinsLoaded with a non-empty list, or in onError with the generic something-went-wrong text.
 */
package com.talletor.common.apimanagers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.corprewardz.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.member.models.AllBinsModel;
import com.talletor.member.models.BinRequestModel;
import com.talletor.member.models.BinResponseModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BinValidationApi {

    private Context context;
    private BinListResponseListener listener;

    /**
     * The request is sent from inside the constructor, so creating an instance starts the call.
     * The context must be an AppCompatActivity because it is cast to one for the request's
     * activity context.
     */
    public BinValidationApi(Context context, BinListResponseListener listener) {
        this.context = context;
        this.listener = listener;

        try {
            // This object stays empty, so the content sent is "{}" and the real input travels in
            // apiParameters.
            JSONObject jsonObject = new JSONObject();

            JsonObject apiParameters = new JsonObject();
            // The program id is read at construction time, so the value current at that moment is
            // the one sent.
            apiParameters.addProperty("programid", CommonController.programId);

            BinRequestModel request = new BinRequestModel();
            request.setApiKey("GetAllBins");
            request.setApiParameters(apiParameters);
            request.setContent(jsonObject.toString());
            request.setUrl("");
            request.setBaseUrl("https://comb9.api.example/V2/Wrap/G/");
            BinRequestModel.setmActivityContext((AppCompatActivity) context);
            request.setHeaders(ModuleHeaderGenerator.getCommonHeaders());

            // The anonymous TypeToken subclass keeps CommonJsonObjModel<BinResponseModel>
            // available at runtime, which is what lets onResult cast getData() to
            // BinResponseModel.
            request.setResponseType(new TypeToken<CommonJsonObjModel<BinResponseModel>>() {
            });

            NetworkService.getInstance().post(request, new getBinResponseList(), true);
        } catch (Exception e) {
        }
    }

    public interface BinListResponseListener {
        void onBinsLoaded(ArrayList<String> list);

        void onError(String msg);
    }


    class getBinResponseList implements RetrofitListener {

        @Override
        public void onResult(Object object) {
            CommonJsonObjModel model = (CommonJsonObjModel) object;
            if (model.isSuccess() && model.getData() != null) {

                try {
                    // The content is itself a JSON string that must be an object with a "payload"
                    // array. A missing key or malformed text throws JSONException and falls
                    // through to onError below.
                    JSONObject jsonObject = new JSONObject(((BinResponseModel) model.getData()).getContent());
                    JSONArray jsonArray = jsonObject.getJSONArray("payload");

                    handleBinsResponse(jsonArray);
                    // Returning here keeps the error callback below from also firing after a
                    // payload was parsed.
                    return;

                } catch (JSONException e) {
                }
            }

            listener.onError(context.getResources().getString(R.string.txt_something_went_wrong));
        }

        @Override
        public void onSuccess(CommonJsonObjModel auth) {
            listener.onError(context.getResources().getString(R.string.txt_something_went_wrong));
        }

        @Override
        public void onFailure(RetrofitException error) {
            listener.onError(context.getResources().getString(R.string.txt_something_went_wrong));
        }
    }

    /**
     * Turns the array back into text and lets Gson map it to AllBinsModel objects, then keeps only
     * each object's number in the same order. For example, a two-entry payload yields a
     * two-element string list, while an empty array yields onError rather than an empty list.
     */
    final void handleBinsResponse(JSONArray jsonArray) {
        Type type = new TypeToken<List<AllBinsModel>>() {
        }.getType();
        ArrayList<AllBinsModel> list = new Gson().fromJson(String.valueOf(jsonArray), type);


        ArrayList<String> binList = new ArrayList<>();

        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                binList.add(list.get(i).getNumber());
            }

            listener.onBinsLoaded(binList);
            return;
        }

        listener.onError(context.getResources().getString(R.string.txt_something_went_wrong));
    }
}
