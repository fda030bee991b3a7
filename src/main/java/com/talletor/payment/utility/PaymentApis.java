/*
 * Sends the payment module's OTP, payment, order-confirm and cancel requests through
 * NetworkService, and handles each reply in an inner RetrofitListener that uses the outer context.
 * The payment path runs from submitPayment to PaymentResponseListener, which either shows the card
 * confirm dialog or calls confirmOrder. After a card confirm, CashConfirmResponseListener also
 * leads to confirmOrder. OrderConfirmResponseListener always ends in a payment status dialog.
 * CreateOrderResponseListener stores the new order id and fee, then opens PaymentActivity when the
 * point balance check passes. Each request method casts context to AppCompatActivity, so the
 * context must be an activity.
 */
package com.talletor.payment.utility;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.corprewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonConstants;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.member.SessionManager;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.interfaces.OtpReferenceListener;
import com.talletor.payment.interfaces.PaymentFailureListener;
import com.talletor.payment.models.CancelOrderRequest;
import com.talletor.payment.models.CancelOrderResponse;
import com.talletor.payment.models.CreateOrderResponseModel;
import com.talletor.payment.models.OrderConfirmResponseModel;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.models.PaymentOtpRequest;
import com.talletor.payment.models.PaymentOtpResponse;
import com.talletor.payment.models.PaymentRequestModel;
import com.talletor.payment.models.PaymentResponseModel;
import com.talletor.utility.Utils;

import java.util.HashMap;

public class PaymentApis {
    /**
     * Shared by every inner listener for toasts and dialogs. Listeners also cast it to Activity,
     * AppCompatActivity or BaseActivity, so a context of any other type throws ClassCastException.
     */
    public Context context;

    public PaymentApis(Context context) {
        this.context = context;
    }
    // region OTP
    public final void requestOtp(PaymentDetailsModel paymentDetailsModel, OtpReferenceListener otpListener) {
        PaymentOtpRequest paymentOtpRequest = new PaymentOtpRequest();
        // The call goes through the class name, so it sets a class-level activity context before
        // the request is posted, not a per-instance one.
        PaymentOtpRequest.setmActivityContext((AppCompatActivity) context);
        // The anonymous TypeToken subclass keeps the generic type, so the reply parses into
        // CommonJsonObjModel<PaymentOtpResponse>, the same type OtpApiResponseListener.onResult
        // casts to.
        paymentOtpRequest.setResponseType(new TypeToken<CommonJsonObjModel<PaymentOtpResponse>>(){});
        paymentOtpRequest.setBaseUrl("https://memb9.payments.example/V2/");
        paymentOtpRequest.setHeaders(ModuleHeaderGenerator.getCommonHeaders());
        paymentOtpRequest.setCommunicationModuleId(paymentDetailsModel.getModuleId());
        paymentOtpRequest.setUrl("SendOTP/PAYMENT/WEB/Anonymous");

        // The mobile number and customer id come from the session, not the argument; only the
        // module id is taken from paymentDetailsModel.
        paymentOtpRequest.setMobile(SessionManager.getInstance().getApplicationData().getMobileNumber());
        paymentOtpRequest.setUniqueCustomerId(SessionManager.getInstance().getApplicationData().getUniqueCustomerId());

        NetworkService.getInstance().post(paymentOtpRequest, new OtpApiResponseListener(otpListener), true);
    }

    /**
     * Wraps the caller's OtpReferenceListener. Only onResult can forward an OTP reference, while
     * onSuccess and onFailure just toast a message.
     */
    class OtpApiResponseListener implements RetrofitListener {
        private OtpReferenceListener otpListener;

        public OtpApiResponseListener(OtpReferenceListener otpReferenceListener) {
            this.otpListener = otpReferenceListener;
        }

        @Override
        public void onSuccess(CommonJsonObjModel commonJsonObjModel) {
            Utils.showToast(context, commonJsonObjModel.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onFailure(RetrofitException retrofitException) {
            Utils.showToast(context, retrofitException.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onResult(Object response) {
            CommonJsonObjModel<PaymentOtpResponse> commonJsonObjModel = (CommonJsonObjModel<PaymentOtpResponse>) response;
            // With a null context or null reply, nothing is shown and the caller gets no callback.
            if (context != null && commonJsonObjModel != null) {
                // The caller hears back only when the reply is successful and carries data;
                // otherwise it only sees a toast and is never called.
                if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData()!=null) {
                    Utils.showToast(context,commonJsonObjModel.getMessage(),Toast.LENGTH_LONG);
                    otpListener.onOtpReferenceReceived(commonJsonObjModel.getData().getOtpReference());
                } else {
                    Utils.showToast(context,commonJsonObjModel.getMessage(),Toast.LENGTH_LONG);
                }
            }
        }
    }

    // endregion
    // region PaymentApi
    public final void submitPayment(PaymentRequestModel paymentRequestModel, String moduleId, PaymentFailureListener failureListener) {
        // Both static flags are set before the post and are not reset anywhere in this class, even
        // when the payment later fails.
        PointBalancePresenter.isRequestAllowed = true;
        CommonConstants.isPaymentInitiated = true;
        PaymentRequestModel.setmActivityContext((AppCompatActivity) context);
        paymentRequestModel.setBaseUrl("https://payb9.payments.example/V2/");
        paymentRequestModel.setUrl("Payment");
        // Headers come from the module id, the same way confirmOrder builds its headers for the
        // follow-up request.
        paymentRequestModel.setHeaders(PaymentUtil.getModuleHeaders(moduleId));
        paymentRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<PaymentResponseModel>>(){});
        // The order id and card amount are captured now, so PaymentResponseListener can branch on
        // them without the request object.
        NetworkService.getInstance().post(paymentRequestModel,new PaymentResponseListener(moduleId,paymentRequestModel.getOrderId(),paymentRequestModel.getPayByCardAmount(),failureListener),true);
    }

    // Confirms the given order; the module id picks the request headers
    private void confirmOrder(String moduleId, String orderId) {
        // Called from two places: PaymentResponseListener when nothing is paid by card, and
        // CashConfirmResponseListener after a successful confirm. Either way, the outcome ends in
        // a status dialog.
        Request<OrderConfirmResponseModel> paymentRequest = new Request<>();
        Request.setmActivityContext((AppCompatActivity) context);
        paymentRequest.setBaseUrl("https://ordb9.payments.example/V2/");
        String url = "Order/"+orderId+"/Confirm";
        paymentRequest.setUrl(url);
        paymentRequest.setHeaders(PaymentUtil.getModuleHeaders(moduleId));
        paymentRequest.setResponseType(new TypeToken<CommonJsonObjModel<OrderConfirmResponseModel>>(){});
        NetworkService.getInstance().post(paymentRequest,new OrderConfirmResponseListener(moduleId,orderId),true);
    }

    /**
     * Keeps the submit-time module id, order id and card amount for the branch in onResult.
     */
    class PaymentResponseListener implements RetrofitListener {

        private String moduleId;
        private String orderId;
        private double cardAmount;
        private PaymentFailureListener failureListener;


        public PaymentResponseListener(String moduleId, String orderId, double payByCardAmount, PaymentFailureListener failureListener) {
           this.moduleId = moduleId;
           this.orderId = orderId;
           this.cardAmount = payByCardAmount;
           this.failureListener = failureListener;

        }

        @Override
        public void onSuccess(CommonJsonObjModel commonJsonObjModel) {
            // onSuccess and onFailure both report through onPaymentFailed; the success path runs
            // only through onResult.
            failureListener.onPaymentFailed(commonJsonObjModel.getMessage());
        }

        @Override
        public void onFailure(RetrofitException retrofitException) {
            failureListener.onPaymentFailed(retrofitException.getMessage());

        }

        @Override
        public void onResult(Object response) {
            CommonJsonObjModel<PaymentResponseModel> commonJsonObjModel = (CommonJsonObjModel<PaymentResponseModel>) response;
            // A null reply does nothing here, and failureListener is not called.
            if (commonJsonObjModel != null ) {
                if (commonJsonObjModel.isSuccess()) {
                    // For example, a card amount of 250.0 shows the confirm dialog with the
                    // returned HTML form and token. A card amount of 0.0, or a negative one,
                    // confirms the order straight away.
                    if (cardAmount>0){
                        PaymentUtil.showCashConfirmDialog(context,moduleId,orderId,commonJsonObjModel.getData().getHtmlForm(),commonJsonObjModel.getData().getToken());
                    } else {
                        confirmOrder(moduleId, orderId);
                  }
                } else {
                    failureListener.onPaymentFailed(commonJsonObjModel.getMessage());
                }
            }
        }
    }

    /**
     * Every path ends in showPaymentStatusDialog. Only a status equal to "Successful", ignoring
     * case, passes true: "SUCCESSFUL" gives true, while "Pending", null data or a null status
     * gives false.
     */
    class OrderConfirmResponseListener implements RetrofitListener {

        private String moduleId;
        private String orderId;

        public OrderConfirmResponseListener(String moduleId, String orderId) {
            this.moduleId = moduleId;
            this.orderId = orderId;
        }

        @Override
        public void onSuccess(CommonJsonObjModel commonJsonObjModel) {
            PaymentUtil.showPaymentStatusDialog(context, moduleId, orderId, false);
        }

        @Override
        public void onFailure(RetrofitException retrofitException) {
            PaymentUtil.showPaymentStatusDialog(context, moduleId, orderId, false);
        }

        @Override
        public void onResult(Object response) {
            CommonJsonObjModel<OrderConfirmResponseModel> commonJsonObjModel = (CommonJsonObjModel<OrderConfirmResponseModel>) response;
            if (commonJsonObjModel != null && commonJsonObjModel.getData()!=null && commonJsonObjModel.getData().getStatus()!=null) {
                if (commonJsonObjModel.getData().getStatus().equalsIgnoreCase("Successful")){
                    PaymentUtil.showPaymentStatusDialog(context, moduleId, orderId, true);
                } else {
                    PaymentUtil.showPaymentStatusDialog(context, moduleId, orderId, false);
                }
            } else {
                PaymentUtil.showPaymentStatusDialog(context, moduleId, orderId, false);
            }
        }
    }

    /**
     * Public inner class, so creating it needs an enclosing PaymentApis instance. Its reply is
     * cast to CommonJsonObjModel<Boolean>, the type that BooleanResponseTypeToken describes.
     */
    public class CashConfirmResponseListener implements RetrofitListener {
        private String moduleId;
        private String orderId;

        public CashConfirmResponseListener(String moduleId,String orderId) {
            this.moduleId = moduleId;
            this.orderId = orderId;
        }

        @Override
        public void onSuccess(CommonJsonObjModel commonJsonObjModel) {
            Utils.showToast(context,commonJsonObjModel.getMessage(),Toast.LENGTH_LONG);
            // Unlike the other listeners, the error and success-message paths here also navigate
            // home, and they cast the context to Activity.
            Utils.openHomeActivity((Activity) context);
        }

        @Override
        public void onFailure(RetrofitException retrofitException) {
            Utils.showToast(context,retrofitException.getMessage(),Toast.LENGTH_LONG);
            Utils.openHomeActivity((Activity) context);
        }

        @Override
        public void onResult(Object response) {
            CommonJsonObjModel<Boolean> commonJsonObjModel = (CommonJsonObjModel<Boolean>) response;
            if (commonJsonObjModel != null) {
                if (commonJsonObjModel.isSuccess()){
                    // Returning here skips the home navigation below, so confirmOrder's status
                    // dialog takes over the flow.
                    confirmOrder(moduleId, orderId);
                    return;
                } else {
                    Utils.showToast(context,commonJsonObjModel.getMessage(),Toast.LENGTH_LONG);
                }
            }
            // Reached on a null reply or an unsuccessful one, so both cases leave the payment
            // screen for home.
            Utils.openHomeActivity((Activity) context);
        }
    }

    //endregion
    // region CreateOrderApi
   class CreateOrderResponseListener implements RetrofitListener {
        /**
         * The same object the caller created; onResult writes the order id and fee into it before
         * passing it on.
         */
        private PaymentDetailsModel paymentDetails;

        public CreateOrderResponseListener(PaymentDetailsModel paymentDetails) {
            this.paymentDetails = paymentDetails;
        }

        @Override
        public void onSuccess(CommonJsonObjModel commonJsonObjModel) {
            Utils.showToast(context, commonJsonObjModel.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onFailure(RetrofitException retrofitException) {
            Utils.showToast(context, retrofitException.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onResult(Object response) {
            CommonJsonObjModel<CreateOrderResponseModel> commonJsonObjModel = (CommonJsonObjModel<CreateOrderResponseModel>) response;
            if (commonJsonObjModel != null) {
                if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData()!=null) {
                    // A null or empty order id shows a generic error dialog, and its button
                    // finishes the current activity.
                    if (TextUtils.isEmpty(commonJsonObjModel.getData().getOrderId())){
                        Utils.showMessageDialog(context, context.getResources().getString(R.string.txt_something_went_wrong), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((AppCompatActivity) context).finish();
                            }
                        });
                    } else {
                        // Mutates the caller's PaymentDetailsModel in place. The fee must be set
                        // before checkPointBalance, because that call reads it back through
                        // getProcessingFee.
                        paymentDetails.setOrderId(commonJsonObjModel.getData().getOrderId());
                        paymentDetails.setProcessingFee(commonJsonObjModel.getData().getProcessingFee());
                        // PaymentActivity starts only when the balance check returns true;
                        // otherwise this listener does nothing more.
                        if (PaymentUtil.checkPointBalance(context,paymentDetails.getModuleId(),paymentDetails.getTotalAmount(),paymentDetails.getProcessingFee())){
                            Intent intent = new Intent(context, PaymentActivity.class);
                            // The model is parceled under the key "PaymentDetailsModel", so any
                            // reader must use that exact key.
                            intent.putExtra("PaymentDetailsModel", paymentDetails);
                            context.startActivity(intent);
                        }
                    }
                } else {
                    Utils.showToast(context, commonJsonObjModel.getMessage(), Toast.LENGTH_LONG);
                }
            } else {
                // A null reply gets a generic toast here, whereas the OTP and cancel listeners
                // stay silent in that case.
                Utils.showToast(context, context.getResources().getString(R.string.txt_something_went_wrong), Toast.LENGTH_LONG);
            }
        }
    }
//endregion

    //region CancelOrder
    public final void cancelOrder(String orderId,String requestId,String cancellationId,HashMap<String,String> headers){
        // Unlike submitPayment, the headers come from the caller instead of being built from a
        // module id. The base URL matches the host used by confirmOrder.
        CancelOrderRequest request = new CancelOrderRequest();
        CancelOrderRequest.setmActivityContext((AppCompatActivity) context);
        request.setHeaders(headers);
        request.setBaseUrl("https://ordb9.payments.example/V2/");
        request.setUrl("Order/" +orderId+ "/Cancel");
        // The cancellation id and request id travel as request fields; the order id goes into the
        // URL path.
        request.setCancellationRequestId(cancellationId);
        request.setRequestId(requestId);
        request.setResponseType(new TypeToken<CommonJsonObjModel<CancelOrderResponse>>(){});
        // No callback is passed back to the caller, so the outcome of the cancel is only shown to
        // the user.
        NetworkService.getInstance().post(request,new CancelOrderApiResponse(),true);
    }

    class CancelOrderApiResponse implements RetrofitListener {

        @Override
        public void onSuccess(CommonJsonObjModel commonJsonObjModel) {
            Utils.showToast(context, commonJsonObjModel.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onFailure(RetrofitException retrofitException) {
            Utils.showToast(context, retrofitException.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onResult(Object response) {
            CommonJsonObjModel<CancelOrderResponse> commonJsonObjModel = (CommonJsonObjModel<CancelOrderResponse>) response;
            // A null context skips all UI, which also avoids the BaseActivity cast below.
            if (context != null && commonJsonObjModel != null) {
                if (commonJsonObjModel.isSuccess()) {
                    // On success, pressing the dialog's button pops the back stack to entry 1,
                    // which requires the context to be a BaseActivity.
                    Utils.showMessageDialog(context, context.getString(R.string.booking_cancelled_successfully), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((BaseActivity)context).popBackStackTo(1);
                        }
                    });
                } else {
                    Utils.showToast(context, commonJsonObjModel.getMessage(), Toast.LENGTH_LONG);
                }
            }
        }
    }
    //endregion
}
