/*
 * Loads the tracking data for one order and lists its booking items, from which the user can
 * activate a gift card or open tracking for a single item. onCreateView shows a shimmer
 * placeholder, hands the bookingDetails list to the adapter and starts a GET for the order.
 * TrackOrderResponse then swaps the placeholder for the content, refills that same list in place
 * and keeps the shipping address. The adapter calls back into onActivateClick, which opens a
 * bottom sheet that leads to activateGiftCard, and into onTrackOrderClick, which opens a dialog
 * with the stored address.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.adapters.OrderDetailsAdapter;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.model.ActivateGiftCardRequest;
import com.talletor.common.model.ActivateGiftCardResponseModel;
import com.talletor.common.model.BookingDetailsModel;
import com.talletor.common.model.TrackOrderResponseModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class TrackOrderFragment extends BaseFragment implements OrderDetailsAdapter.OnClickActivateTrackOrder {

    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.viewMain)
    View viewMain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * A new sheet is built on each onActivateClick, and its button listeners read this field, so
     * they dismiss whichever sheet was shown last.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Stays null until a track-order response succeeds with data, and is passed as is to
     * TrackOrderDialogFragment.
     */
    private TrackOrderResponseModel.TrackShippingAddressModel shippingAddress;
    /**
     * The adapter holds this exact instance, so it must be changed in place with clear and addAll,
     * never reassigned, or the list on screen stops following the data.
     */
    private ArrayList<BookingDetailsModel> bookingDetails = new ArrayList<>();
    private OrderDetailsAdapter adapter;
    private String orderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_track_order, container, false);
        ButterKnife.bind(this, root);
        // The content stays hidden and the shimmer keeps running until a successful response swaps
        // them.
        viewMain.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        // The argument bundle is expected to carry the order id under the key ORDER_ID. The id is
        // used both in the tracking path and for the receipt.
        orderId = getArguments().getString("ORDER_ID");
        adapter = new OrderDetailsAdapter(getActivity(), bookingDetails, this);
        recyclerView.setAdapter(adapter);
        Request<CommonJsonObjModel<TrackOrderResponseModel>> request = new Request<>();
        // The context is set through a static setter on the Request class, so it is set here,
        // before the request is sent.
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://orders-api.example/V2/");
        // For an order id of A12, the path becomes Order/A12/TrackOrder, resolved against the base
        // URL.
        request.setUrl("Order/" + orderId + "/TrackOrder");
        // The anonymous TypeToken subclass keeps the full generic type, so the parser can build
        // CommonJsonObjModel<TrackOrderResponseModel> rather than a raw model.
        request.setResponseType(new TypeToken<CommonJsonObjModel<TrackOrderResponseModel>>() {
        });
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        NetworkService.getInstance().get(request, new TrackOrderResponse(), false);
        return root;
    }

    @Override
    public void onResume() {
        // The host activity's toolbar is reset each time this fragment resumes: elevation 10, back
        // icon visible and the merchandise title.
        super.onResume();
        ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
        ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.merchandise_title));
    }

    @OnClick(R.id.btnViewReceipt)
    void onClickViewReceipt() {
        // Only the order id is supplied; the other receipt arguments are null or false.
        PaymentUtil.showPaymentReceiptDialog(getActivity(), orderId, null, null, false);
    }

    @Override
    public void onActivateClick(final String bookingDetailId) {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        View view = View.inflate(getActivity(), R.layout.sbicard_activate_dialog, null);
        bottomSheetDialog.setContentView(view);
        // Both outside touches and cancel are disabled, so the sheet closes only through Cancel or
        // through a valid Submit.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        CustomButton buttonCancel = bottomSheetDialog.findViewById(R.id.buttonCancel);
        CustomButton buttonSubmit = bottomSheetDialog.findViewById(R.id.buttonSubmit);
        TextInputEditText etReferenceId = bottomSheetDialog.findViewById(R.id.etReferenceId);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is empty or only whitespace shows an inline error and leaves the
                // sheet open. Otherwise the trimmed value is what gets sent.
                if (etReferenceId.getText().toString().trim().isEmpty()) {
                    Utils.showInputError(etReferenceId, getString(R.string.error_specify_ref_id));
                    return;
                }
                // The sheet is dismissed before the request starts, and its result comes back as a
                // dialog or a toast from ActivateGiftCardResponse.
                bottomSheetDialog.dismiss();
                activateGiftCard(bookingDetailId, etReferenceId.getText().toString().trim());
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    public void onTrackOrderClick(String orderStatusInfo) {
        // shippingAddress is the value stored by the last successful track-order response, or null
        // if there has been none yet.
        TrackOrderDialogFragment trackOrderDialogFragment = new TrackOrderDialogFragment(orderStatusInfo, shippingAddress);
        trackOrderDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Posts the booking detail id and the user's reference number to the gift card validation
     * endpoint and routes the reply to ActivateGiftCardResponse.
     */
    private void activateGiftCard(String bookingDetailId, String giftCardReferenceID) {
        ActivateGiftCardRequest giftCardRequest = new ActivateGiftCardRequest();
        ActivateGiftCardRequest.setmActivityContext((AppCompatActivity) getActivity());
        giftCardRequest.setBaseUrl("https://merchandise-api.example/V2/merchandise/");
        giftCardRequest.setUrl("GiftCard/Validate");
        giftCardRequest.setResponseType(new TypeToken<CommonJsonObjModel<ActivateGiftCardResponseModel>>() {
        });
        giftCardRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
        giftCardRequest.setBookingDetailId(bookingDetailId);
        giftCardRequest.setGiftCardReferenceNumber(giftCardReferenceID);
        NetworkService.getInstance().post(giftCardRequest, new ActivateGiftCardResponse(), true);
    }

    /**
     * Handles the reply to the track-order GET from onCreateView.
     */
    class TrackOrderResponse implements RetrofitListener {

        @Override
        public void onSuccess(CommonJsonObjModel model) {
            Utils.showToast(getActivity(), model.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onResult(Object response) {
            CommonJsonObjModel<TrackOrderResponseModel> commonJsonObjModel = (CommonJsonObjModel) response;
            // If the fragment is detached by the time the reply arrives, the reply is dropped, so
            // no views or toasts are touched without an activity.
            if (getActivity() == null) return;
            if (commonJsonObjModel != null) {
                // Only a reply that is successful and has data reveals the content. Any other
                // reply leaves the shimmer running and the content hidden, but its message is
                // still shown as a toast.
                if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null) {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    viewMain.setVisibility(View.VISIBLE);
                    // The list is cleared before adding, so a repeated load replaces the items
                    // instead of appending duplicates.
                    bookingDetails.clear();
                    bookingDetails.addAll(commonJsonObjModel.getData().getBookingDetail());
                    adapter.notifyDataSetChanged();
                    shippingAddress = commonJsonObjModel.getData().getShippingAddress();
                }
                Utils.showToast(getActivity(), commonJsonObjModel.getMessage(), Toast.LENGTH_SHORT);
            }
        }

        @Override
        public void onFailure(RetrofitException error) {
            // Transport or parsing failures come here and show only the error's message.
            Utils.showToast(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Handles the reply to the gift card POST from activateGiftCard.
     */
    class ActivateGiftCardResponse implements RetrofitListener {

        @Override
        public void onSuccess(CommonJsonObjModel model) {
            Utils.showToast(getActivity(), model.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onResult(Object response) {
            CommonJsonObjModel<ActivateGiftCardResponseModel> commonJsonObjModel = (CommonJsonObjModel) response;
            if (getActivity() == null) return;
            if (commonJsonObjModel != null) {
                // On success with data, the message from the data is shown in a dialog. Any other
                // reply shows the envelope's message as a short toast.
                if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null) {
                    Utils.showMessageDialog(getActivity(), commonJsonObjModel.getData().getMessage(), null);
                } else
                    Utils.showToast(getActivity(), commonJsonObjModel.getMessage(), Toast.LENGTH_SHORT);
            }
        }

        @Override
        public void onFailure(RetrofitException error) {
            // Same handling as a track-order failure: only a toast, with nothing changed on
            // screen.
            Utils.showToast(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
