/*
 * Asks the membership service which customer a mobile number belongs to. requestMembershipByMobile
 * builds a POST request with module headers and fixed source and identification fields, encrypts
 * the number, and sends it with the loader flag set. The inner GetMembershipResponse receives the
 * outcome. A parsed result goes to MembershipOtpListener.onMembershipFound, while the network
 * layer's onFailure and onSuccess callbacks only show a short toast.
 */
package com.talletor.member.commonapis;

import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.member.models.MembershipNoByMobileRequest;
import com.talletor.member.models.MembershipNoByMobileResponse;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

public class MembershipOtpRequest {
    private BaseActivity activity;
    private MembershipOtpListener listener;

    public MembershipOtpRequest(BaseActivity activity, MembershipOtpListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public interface MembershipOtpListener {
        void onMembershipFound(CommonJsonObjModel<MembershipNoByMobileResponse> responseModel);
    }

    public final void requestMembershipByMobile(String mobile) {
        MembershipNoByMobileRequest request = new MembershipNoByMobileRequest();
        // The activity context is set through a static setter called on the request class, not on
        // this request object.
        MembershipNoByMobileRequest.setmActivityContext(activity);
        request.setResponseType(new TypeToken<CommonJsonObjModel<MembershipNoByMobileResponse>>(){});
        request.setBaseUrl("https://members.example/V2/");
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        request.setUrl("Register/CustomerByMobile");
        request.setRequestSource("ANDROID");
        request.setCommunicationModuleId("YOUR_COMMUNICATION_MODULE_ID");
        request.setCustomerIdentificationMethod("CUSTOMERID");
        try {
            // The number is sent AES-256 CBC encrypted with the shared CommonController key
            // instead of as plain text.
            request.setMobile(Aes256Algorithm.encryptCbc(mobile, CommonController.encryptionKey));
        }catch (Exception ignored){}

        NetworkService.getInstance().post(request, new GetMembershipResponse(), true);
    }

    class GetMembershipResponse implements RetrofitListener {
        @Override
        public final void onResult(Object object) {
            // The cast model goes to the listener as it is, with no success-flag check here.
            CommonJsonObjModel responseModel = (CommonJsonObjModel) object;
            listener.onMembershipFound(responseModel);
        }

        @Override
        public final void onFailure(RetrofitException e) {
            Utils.showToast(activity, e.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onSuccess(CommonJsonObjModel responseModel){
            Utils.showToast(activity,responseModel.getMessage(),Toast.LENGTH_SHORT);
        }
    }
}
