/*
 * Fetches the current programme's partner list through NetworkService and reports the outcome to a
 * PartnerResponseListener. requestPartnerList builds the request and registers a new
 * getPartnerList callback. That callback parses the reply and calls either onPartnersLoaded with
 * the partners or onError with a localized message. The presenter's context and listener are
 * shared by the request and every callback.
 */
package com.talletor.partners.apimanager;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.corprewardz.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.partners.models.PartnerListModel;
import com.talletor.partners.models.WrapRequest;
import com.talletor.partners.models.WrapResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnersPresenter {
    PartnerResponseListener listener;
    public Context context;

    public PartnersPresenter(Context context, PartnerResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Asks the Wrap gateway for the programme's partners, the way BinValidationApi asks it for the
     * BIN list; the answer arrives in getPartnerList.
     */
    public final void requestPartnerList() {
        JsonObject apiParameters = new JsonObject();
        // The only API parameter is the programme id read from CommonController when this runs, so
        // it must be set before then.
        apiParameters.addProperty("programid", CommonController.programId);

        WrapRequest request = new WrapRequest();
        request.setApiKey("GetAllPartners");
        request.setApiParameters(apiParameters);
        request.setContent(new JSONObject().toString());
        request.setUrl("");
        request.setBaseUrl("https://comb9.api.example/V2/Wrap/G/");
        // Stores the context statically on WrapRequest; the cast means the presenter must have
        // been built with an AppCompatActivity, or this throws ClassCastException.
        WrapRequest.setmActivityContext((AppCompatActivity) context);
        request.setHeaders(ModuleHeaderGenerator.getCommonHeaders());
        // Gives the request the reflectable type CommonJsonObjModel<WrapResponse> for
        // deserializing the gateway reply.
        request.setResponseType(new WrapResponseToken(this));

        NetworkService.getInstance().post(request, new getPartnerList(), true);
    }

    public interface PartnerResponseListener {
        void onError(String error);

        void onPartnersLoaded(ArrayList<PartnerListModel> partnerList);
    }

    public class getPartnerList implements RetrofitListener {

        /**
         * Only the presenter can create this callback; as an inner class it reads the presenter's
         * context and listener.
         */
        private getPartnerList() {
        }

        @Override
        public final void onSuccess(CommonJsonObjModel wrapper) {
            if (context != null) {
                listener.onError(context.getString(R.string.error_text));
            }
        }

        @Override
        public final void onResult(Object data) {
            CommonJsonObjModel wrapper = (CommonJsonObjModel) data;

            if (wrapper != null && wrapper.isSuccess()) {

                if (wrapper.getData() != null) {
                    Gson gson = new Gson();
                    TypeToken receivedObj = new PartnerListToken(this);
                    try {
                        ArrayList<PartnerListModel> partnersList = new ArrayList<>();
                        // The reply carries the real answer as a JSON string in WrapResponse
                        // content, whose "payload" array holds the partners. Unparsable content or
                        // a missing or non-array payload raises JSONException and ends the call
                        // with no listener callback.
                        JSONObject jsonObject = new JSONObject(((WrapResponse) wrapper.getData()).getContent());
                        // JSONArray.toString yields "[]" for an empty array, so this test passes
                        // and an empty payload is delivered as an empty list rather than as an
                        // error.
                        if (!TextUtils.isEmpty(jsonObject.getJSONArray("payload").toString())) {
                            partnersList.addAll(gson.fromJson(jsonObject.getJSONArray("payload").toString(), receivedObj.getType()));
                            listener.onPartnersLoaded(partnersList);
                        }

                    } catch (JSONException e) {
                        // an unparsable payload is ignored
                    }
                } else if (context != null) {
                    // Each error path checks context first, so a presenter built with a null
                    // context reports no errors.
                    listener.onError(context.getString(R.string.no_partners_text));
                }
            } else if (context != null) {
                listener.onError(context.getString(R.string.error_text));
            }

        }

        @Override
        public final void onFailure(RetrofitException error) {
            if (context != null) {
                listener.onError(context.getString(R.string.error_text));
            }
        }
    }
}
