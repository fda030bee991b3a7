/*
 * Fetches the signed-in member's point balance and stores it in the session. requestPointBalance
 * builds a GET to Member/{uniqueCustomerId}/GetPointBalance. MemberPointResponse writes a
 * successful result into the ApplicationDataModel, saves it, updates the program's redemption
 * point rate and calls onSuccess. The static isRequestAllowed flag is shared by every instance, so
 * after one successful fetch all presenters skip the network and report success at once. Every
 * failure path turns the flag back on and reports through onError.
 */
package com.talletor.member.commonapis;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.corprewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.member.SessionManager;
import com.talletor.member.models.MemberPointResponseModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

public class PointBalancePresenter {
    Context context;
    MemberPointListener listener;
    private boolean showLoader;

    // Once cleared, further calls skip the network request and report success directly.
    public static boolean isRequestAllowed = true;

    public PointBalancePresenter(Context context, MemberPointListener listener, boolean showLoader) {
        this.context = context;
        this.listener = listener;
        this.showLoader = showLoader;
    }

    public interface MemberPointListener {
        void onError(String errorMessage);

        void onSuccess();
    }

    public final void requestPointBalance() {
        if (!isRequestAllowed) {
            // A null listener is tolerated on this shortcut path.
            if (listener != null)
                listener.onSuccess();
            return;
        }
        // Cleared before the request is sent and set back when the fetch fails, so only a
        // successful fetch blocks later ones.
        isRequestAllowed = false;
        SessionManager.getInstance();
        // The customer id comes from saved session data, so getApplicationData must return a model
        // here. For example, id 42 gives Member/42/GetPointBalance.
        String url = "Member/" + SessionManager.getApplicationData().getUniqueCustomerId() + "/GetPointBalance";

        Request request = new Request<>();
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        Request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl("https://members.example/V2/");
        request.setUrl(url);
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        request.setResponseType(new TypeToken<MemberPointResponseModel>() {
        });

        NetworkService.getInstance().get(request, new MemberPointResponse(), showLoader);
    }

    class MemberPointResponse implements RetrofitListener {

        @Override
        public final void onResult(Object object) {
            CommonJsonObjModel<MemberPointResponseModel.ApoinData> pointBalanceModal

                    = (CommonJsonObjModel<MemberPointResponseModel.ApoinData>) object;

            if (pointBalanceModal != null) {
                if (pointBalanceModal.isSuccess() && pointBalanceModal.getData() != null) {
                    SessionManager.getInstance();
                    ApplicationDataModel applicationDataModel = SessionManager.getApplicationData();
                    // A value below zero in either field zeroes both. For example, point -5 with
                    // amount 20 is stored as point 0.0 and amount 0.0.
                    if (pointBalanceModal.getData().getPoint() < 0 || pointBalanceModal.getData().getAmount() < 0) {
                        pointBalanceModal.getData().setPoint(0.0);
                        pointBalanceModal.getData().setAmount(0.0);
                    }
                    // The whole data object and its separate values are both stored, and the model
                    // is then saved so later session reads see the new balance.
                    applicationDataModel.setMemberPointInfo(pointBalanceModal.getData());
                    applicationDataModel.setAvailablePoints(pointBalanceModal.getData().getPoint());
                    applicationDataModel.setUserAvailableBalance(pointBalanceModal.getData().getAmount());
                    applicationDataModel.setRedemptionPointRate(pointBalanceModal.getData().getPointRate());

                    SessionManager.getInstance();
                    SessionManager.saveApplicationData(applicationDataModel);

                    // The rate is copied into the ProgramConfiguration singleton as well as into
                    // the session model.
                    ProgramConfiguration.getInstance().setRedemptionPointRate(pointBalanceModal.getData().getPointRate());

                    listener.onSuccess();
                } else {
                    isRequestAllowed = true;
                    listener.onError(pointBalanceModal.getMessage());
                }
            } else {
                isRequestAllowed = true;
                listener.onError(context.getResources().getString(R.string.error_text));
            }
        }

        @Override
        public final void onFailure(RetrofitException e) {
            isRequestAllowed = true;
            listener.onError(e.getMessage());
        }

        @Override
        public final void onSuccess(CommonJsonObjModel responseModel){
            isRequestAllowed = true;
            listener.onError(responseModel.getMessage());
        }
    }

}
