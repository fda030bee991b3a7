/*
 * Shows the order summary for buying an offer and starts its payment. The offer, amount, points,
 * quantity and offer id come from newInstance and are restored from the arguments after
 * recreation. The buyer and receiver rows start from the logged-in member's session data, and the
 * receiver rows can be replaced through a details dialog. Proceeding validates the receiver rows
 * and posts a booking request, and BookingResponse turns a successful reply into a payment order
 * built from the booking id, the receiver details and the amount.
 */
package com.talletor.offers.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.offers.OfferDialogFragment;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.offers.models.EliteOfferDetails;
import com.talletor.offers.models.OfferBookingRequest;
import com.talletor.offers.models.OfferBookingResponse;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

/**
 * Acts as the click listener for the validation message dialogs; must be hosted by OffersActivity,
 * since onCreateView casts getActivity() to it.
 */
public class OfferReviewFragment extends BaseFragment implements DialogInterface.OnClickListener {

    @BindView(R.id.ivOfferLogo)
    CustomImageView ivOfferLogo;
    @BindView(R.id.tvOfferName)
    CustomTextView tvOfferName;
    @BindView(R.id.tvOfferQuantity)
    CustomTextView tvOfferQuantity;
    @BindView(R.id.tvReceiverName)
    CustomTextView tvReceiverName;
    @BindView(R.id.tvReceiverEmail)
    CustomTextView tvReceiverEmail;
    @BindView(R.id.tvReceiverMobile)
    CustomTextView tvReceiverMobile;
    @BindView(R.id.tvReceipName)
    CustomTextView tvReceName;
    @BindView(R.id.tvReceipEmail)
    CustomTextView tvReceEmail;
    @BindView(R.id.tvReceipMobile)
    CustomTextView tvReceMobile;
    @BindView(R.id.tvAmount)
    CustomTextView tvAmount;
    @BindView(R.id.tvPoints)
    CustomTextView tvPoints;
    @BindView(R.id.tvTotalAmtTobe)
    CustomTextView tvTotalAmtTobe;
    @BindView(R.id.tvTotalPointTobe)
    CustomTextView tvTotalPointTobe;
    @BindView(R.id.tvTotalAmtSumm)
    CustomTextView tvTotalAmtSumm;
    /**
     * These values come from newInstance and are also stored in the arguments bundle, so they are
     * restored in onCreateView if the system recreates the fragment.
     */
    private double amount, points;
    private int quantity;
    /**
     * Must be non-null by the end of the restore step, because onCreateView reads its price, brand
     * and images without a check.
     */
    private EliteOfferDetails offerDetails;
    private String offerId;

    public static OfferReviewFragment newInstance(EliteOfferDetails offerDetails, double amount,
                                                  double earnpoint, int quantity, String offerId) {
        Bundle args = new Bundle();
        OfferReviewFragment fragment = new OfferReviewFragment();
        fragment.offerDetails = offerDetails;
        fragment.amount = amount;
        fragment.points = earnpoint;
        fragment.quantity = quantity;
        fragment.offerId = offerId;
        // The bundle keeps the values so they survive recreation of the fragment.
        args.putString("offerDetails", new Gson().toJson(offerDetails));
        args.putDouble("amount", amount);
        args.putDouble("points", earnpoint);
        args.putInt("quantity", quantity);
        args.putString("offerId", offerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offer_review, container, false);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        // A null offerDetails means newInstance did not fill this instance, as after the system
        // recreates it; every value is then read from the bundle, and absent number keys give 0.
        if (offerDetails == null && args != null) {
            offerDetails = new Gson().fromJson(args.getString("offerDetails"), EliteOfferDetails.class);
            amount = args.getDouble("amount");
            points = args.getDouble("points");
            quantity = args.getInt("quantity");
            offerId = args.getString("offerId");
        }

        // The tvRece* rows and the tvReceiver* rows both start with the member's own name, email
        // and mobile; only the tvReceiver* rows change later, and they feed validation and
        // payment.
        ApplicationDataModel applicationDataModel = SessionManager.getInstance().getApplicationData();
        tvReceName.setText(applicationDataModel.getFirstName()+" "+applicationDataModel.getLastName());
        tvReceiverName.setText(applicationDataModel.getFirstName()+" "+applicationDataModel.getLastName());
        tvReceEmail.setText(applicationDataModel.getEmailId());
        tvReceiverEmail.setText(applicationDataModel.getEmailId());
        tvReceMobile.setText(applicationDataModel.getMobileNumber());
        tvReceiverMobile.setText(applicationDataModel.getMobileNumber());

        // Values print through double-to-string conversion, so an amount of 500 shows as 500.0 and
        // 25 points as (25.0 Pts.).
        tvAmount.setText(""+amount);
        tvPoints.setText("("+points+" Pts.)");
        tvTotalAmtSumm.setText(getString(R.string.rupee_item)+" "+amount);
        tvTotalAmtTobe.setText(getString(R.string.rupee_item)+" "+amount);
        tvTotalPointTobe.setText(points+" Pts.");

        // For quantity 2 this reads Quantity: 2 X followed by the retail price as the model
        // returns it.
        tvOfferQuantity.setText("Quantity: "+quantity+" X "+offerDetails.getRetailPrice());
        tvOfferName.setText(offerDetails.getBrandName());
        // Uses the first image only when the list has one with a non-empty path and otherwise
        // shows the placeholder drawable; getImages() must not return null.
        if(offerDetails.getImages().size() > 0 &&
                ! TextUtils.isEmpty(offerDetails.getImages().get(0).getPath())){
            ivOfferLogo.loadImage(getActivity(), offerDetails
                    .getImages().get(0).getPath(), R.drawable.ic_egv_placeholder);
        } else {
            ivOfferLogo.loadDrawable(getActivity(), R.drawable.ic_egv_placeholder);
        }

        ((OffersActivity)getActivity()).setToolbarTitle(getString(R.string.order_summary_title));

        return view;
    }

    @OnClick(R.id.tvAddNewDetails)
    void onAddNewDetailsClick() {
        OfferDialogFragment offerDialogFragment = new OfferDialogFragment(getActivity(),
                "", "", "", new OfferDialogFragment.OnButtonClick() {
            @Override
            public void onDetailsSubmitted(String name, String email, String phone) {
                tvReceiverName.setText(name);
                tvReceiverEmail.setText(email);
                tvReceiverMobile.setText(phone);
            }
        });
        offerDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    @OnClick(R.id.tvEditDetails)
    void onEditDetailsClick() {
        OfferDialogFragment offerDialogFragment = new OfferDialogFragment(getActivity(),
                tvReceiverName.getText().toString()
                , tvReceiverEmail.getText().toString(),
                tvReceiverMobile.getText().toString(), new OfferDialogFragment.OnButtonClick() {
            @Override
            public void onDetailsSubmitted(String name, String email, String phone) {
                tvReceiverName.setText(name);
                tvReceiverEmail.setText(email);
                tvReceiverMobile.setText(phone);
            }
        });
        offerDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    @OnClick(R.id.btnProceedForPayment)
    void OnPaymentClick() {
        boolean isValid = false;
        if (TextUtils.isEmpty(tvReceiverName.getText().toString())) {
            Utils.showMessageDialog(getActivity(), getString(R.string.error_please_enter_full_name),this);
        } else if (TextUtils.isEmpty(tvReceiverEmail.getText().toString())) {
            Utils.showMessageDialog(getActivity(), getString(R.string.error_please_enter_email),this);
        }else if (TextUtils.isEmpty(tvReceiverMobile.getText().toString()) ||
                !Validation.isTenDigits(tvReceiverMobile.getText().toString())) {
            Utils.showMessageDialog(getActivity(), getString(R.string.error_please_enter_valid_mobile_number),this);
        }else if (!Validation.isValidEmail(tvReceiverEmail.getText().toString())) {
            Utils.showMessageDialog(getActivity(),getString(R.string.error_enter_valid_email),this);
        }
        else isValid = true;

        // Besides headers and addresses, the request carries the offer id and quantity; the type
        // token lets BookingResponse cast the reply to CommonJsonObjModel of OfferBookingResponse.
        if (isValid && offerDetails!=null) {
            OfferBookingRequest request = new OfferBookingRequest();
            // The activity context is set on the request class itself, not on this request
            // instance.
            OfferBookingRequest.setmActivityContext((AppCompatActivity) getActivity());
            request.setHeaders(ModuleHeaderGenerator.getHeaders());
            request.setResponseType(new TypeToken<CommonJsonObjModel<OfferBookingResponse>>() {
            });
            request.setOfferId(offerId);
            request.setQuantity(quantity);
            request.setBaseUrl("https://offers-api.example/V4/");
            request.setUrl("eliteoffers/initiate");
            NetworkService.getInstance().post(request, new BookingResponse(), true);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    /**
     * Receives the booking reply for this fragment and reads the fragment's current views and
     * fields when it builds the payment.
     */
    class BookingResponse implements RetrofitListener {
        @Override
        public void onSuccess(CommonJsonObjModel response) {

        }

        @Override
        public void onResult(Object response) {
            // Replies arrive here; the response is cast to the booking model.
            CommonJsonObjModel<OfferBookingResponse> model = (CommonJsonObjModel<OfferBookingResponse>) response;

            // A null reply, or one not marked as success, shows a generic error dialog instead.
            if (model != null && model.isSuccess()) {
                PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
                paymentDetailsModel.setModuleId("a3a6b4c5-b031-11e8-8b08-00155dc9974a");
                // The booking id from the reply becomes the payment request id, which ties the
                // payment to this booking; the whole receiver name text goes in as the first name
                // with an empty last name, and the total is the amount shown on screen.
                paymentDetailsModel.setRequestId(model.getData().getBookingId());
                paymentDetailsModel.setMobileNumber(tvReceiverMobile.getText().toString());
                paymentDetailsModel.setEmailId(tvReceiverEmail.getText().toString());
                paymentDetailsModel.setTotalAmount(amount);
                paymentDetailsModel.setDescription(offerDetails.getShortDescription());
                paymentDetailsModel.setFirstName(tvReceiverName.getText().toString());
                paymentDetailsModel.setLastName("");
                PaymentUtil.createPaymentOrder(getActivity(),paymentDetailsModel);
            } else {
                Utils.showMessageDialog(getActivity(), getActivity()
                        .getString(R.string.txt_something_went_wrong), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
        }

        @Override
        public void onFailure(RetrofitException error) {
        }
    }
}
