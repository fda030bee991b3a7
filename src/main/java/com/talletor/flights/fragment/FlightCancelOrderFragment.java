/*
 * Shows a flight booking's passengers so the user can choose whom to cancel, then sends that
 * cancellation. onCreateView reads ORDER_ID and REQUEST_ID from the arguments, shows a shimmer
 * placeholder and fetches the cancellation details for the request. CancelOrderRequestResponses
 * stores paxDetails and international, then fills the onward list and, for non-international round
 * trips, the return list. Pressing the cancel button turns the selections into
 * CancellationInfoList entries, asks for confirmation and posts them to the initiate endpoint.
 * CancellationInitiateResponses passes the returned cancellation id, with orderId and requestId,
 * to PaymentApis.cancelOrder; the click handler reads paxDetails, which only that first response
 * assigns.
 */
package com.talletor.flights.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomRecyclerView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.ConfirmationDialogFragment;
import com.talletor.flights.adapter.CancelFlightBookingAdapter;
import com.talletor.flights.model.CancellationInfoList;
import com.talletor.flights.model.FlightCancellationInitiateRequest;
import com.talletor.flights.model.FlightCancellationInitiateResponse;
import com.talletor.flights.model.FlightCancellationResponseModel;
import com.talletor.flights.model.PaxDetails;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.utility.PaymentApis;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class FlightCancelOrderFragment extends BaseFragment {

    @BindView(R.id.viewReturnJourney)
    View viewReturnJourney;
    @BindView(R.id.tvOnwardJourney)
    CustomTextView tvOnwardJourney;
    @BindView(R.id.recyclerOnwardJourney)
    CustomRecyclerView recyclerOnwardJourney;
    @BindView(R.id.tvReturnJourney)
    CustomTextView tvReturnJourney;
    @BindView(R.id.recyclerReturnJourney)
    CustomRecyclerView recyclerReturnJourney;
    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.viewMain)
    View viewMain;

    /**
     * Set from the fetched booking; when true only the onward list is shown and each passenger's
     * return flag copies the first flight entry's selection.
     */
    private boolean international;
    /**
     * Passengers from the fetched booking, shared by both adapters and read back on cancel; flight
     * entry 0 is labelled as the onward leg and entry 1, when present, as the return leg.
     */
    private ArrayList<PaxDetails> paxDetails;
    /**
     * Kept only for the final PaymentApis.cancelOrder call once initiation returns a cancellation
     * id.
     */
    private String orderId;
    /**
     * Used both in the details URL path and in the initiate request body.
     */
    String requestId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_cancel_order,
                container, false);

        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();

        // Content stays hidden behind the shimmer until a successful details response with data
        // swaps them back.
        viewMain.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        orderId = bundle.getString("ORDER_ID");
        requestId = bundle.getString("REQUEST_ID");
        Request request = new Request<>();
        // Set through a static method on Request, before the request is issued.
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setHeaders(ModuleHeaderGenerator.getFlightHeaders());
        request.setBaseUrl("https://flights.example/V2/");
        // The request id is appended to the path, e.g. a REQUEST_ID of 42 gives
        // air/Cancellation/Request/42 under the V2 base URL.
        request.setUrl("air/Cancellation/Request/" + requestId);
        // The anonymous TypeToken subclass keeps the generic type, so the response is parsed into
        // CommonJsonObjModel<FlightCancellationResponseModel>, which onResult then casts back.
        request.setResponseType(new TypeToken<CommonJsonObjModel<FlightCancellationResponseModel>>() {
        });
        // The response arrives later in CancelOrderRequestResponses, which updates views that are
        // already bound by then.
        NetworkService.getInstance().get(request, new CancelOrderRequestResponses(), false);

        return view;
    }

    @Override
    public void onResume() {
        // Restyles the toolbar each time the fragment resumes; the casts require the host activity
        // to be HomeActivity.
        super.onResume();
        ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
        ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.title_select_seat));
    }

    @OnClick(R.id.btnCancel)
    void onClickCancelTicket() {
        // Declared final so the confirmation callback can capture it; it ends up holding only
        // passengers with at least one leg selected.
        final ArrayList<CancellationInfoList> cancellationList = new ArrayList<>();

        for (PaxDetails item : paxDetails) {
            CancellationInfoList model = new CancellationInfoList();
            model.setPaxDetailId(item.getPaxDetailId());

            // Each passenger's first flight entry drives the onward flag.
            model.setOnwardJourneyCancell((item.getFlightDetails().get(0).isSelectedForCancel()));

            // A one-way booking has a single flight entry, so here the return flag keeps the
            // model's default.
            if (item.getFlightDetails().size() > 1) {
                model.setReturnJourneyCancell((item.getFlightDetails().get(1).isSelectedForCancel()));
            }

            // for international bookings the return flag follows the first flight entry
            if (international) {
                model.setReturnJourneyCancell(item.getFlightDetails().get(0).isSelectedForCancel());
            }

            // Passengers with neither leg selected are left out; e.g. of three passengers where
            // only one ticks the onward leg, the list gets one entry.
            if (model.isOnwardJourneyCancell() || model.isReturnJourneyCancell()) {
                cancellationList.add(model);
            }
        }

        // An empty list shows a message and sends nothing; the dialog's click listener does
        // nothing itself.
        if (cancellationList.isEmpty()) {
            Utils.showMessageDialog(getActivity(), "Select passenger to cancel booking.",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
        } else {
            Utils.showConfirmationDialog(getActivity(), null,
                    getString(R.string.cancel_booking_confirmation),
                    getString(R.string.yes_btn_txt),
                    getString(R.string.no_btn_txt),
                    true, new ConfirmationDialogFragment.OnConfirmationListener() {
                        @Override
                        public void onConfirmed() {
                            // Runs only after the user confirms; the request carries the request
                            // id and the filtered passenger list.
                            FlightCancellationInitiateRequest request = new FlightCancellationInitiateRequest();
                            FlightCancellationInitiateRequest.setmActivityContext((AppCompatActivity) getActivity());
                            request.setHeaders(ModuleHeaderGenerator.getFlightHeaders());
                            request.setBaseUrl("https://flights.example/V2/");
                            request.setUrl("air/Cancellation/Initiate");
                            request.setRequestId(requestId);
                            request.setCancellationInfoList(cancellationList);
                            request.setResponseType(new TypeToken<CommonJsonObjModel<FlightCancellationInitiateResponse>>() {
                            });
                            // The result is delivered to CancellationInitiateResponses.
                            NetworkService.getInstance().post(request, new CancellationInitiateResponses(), true);
                        }

                        @Override
                        public void onCancelled() {

                        }
                    });
        }
    }

    /**
     * Handles the details fetch: fills the lists and reveals the content on success, otherwise
     * shows the server or error message.
     */
    class CancelOrderRequestResponses implements RetrofitListener {

        @Override
        public void onResult(Object result) {
            CommonJsonObjModel<FlightCancellationResponseModel> jsonObjModel =
                    (CommonJsonObjModel<FlightCancellationResponseModel>) result;
            // Skips all work when the fragment is no longer attached, since getString and the
            // toasts need the activity.
            if (getActivity() != null && jsonObjModel != null) {
                if (jsonObjModel.isSuccess() && jsonObjModel.getData() != null) {
                    international = jsonObjModel.getData().isInternational();
                    paxDetails = jsonObjModel.getData().getPaxDetails();
                    // Both adapters get the same passenger list, with true here and false for the
                    // return adapter below.
                    CancelFlightBookingAdapter onwardAdapter = new CancelFlightBookingAdapter(paxDetails, true);
                    // Labels use the first passenger's flight entries, e.g. from DEL and to BOM
                    // gives the select_passenger_for text, DEL, the text_to text and BOM joined by
                    // spaces.
                    tvOnwardJourney.setText(getString(R.string.select_passenger_for) + " "
                            + paxDetails.get(0).getFlightDetails().get(0).getFrom() + " "
                            + getString(R.string.text_to) + " "
                            + paxDetails.get(0).getFlightDetails().get(0).getTo());
                    recyclerOnwardJourney.setAdapter(onwardAdapter);

                    // The return section appears only for non-international bookings whose first
                    // passenger has two or more flight entries.
                    if (international || paxDetails.get(0).getFlightDetails().size() <= 1) {
                        viewReturnJourney.setVisibility(View.GONE);
                    } else {
                        viewReturnJourney.setVisibility(View.VISIBLE);
                        tvReturnJourney.setText(getString(R.string.select_passenger_for) + " "
                                + paxDetails.get(0).getFlightDetails().get(1).getFrom() + " "
                                + getString(R.string.text_to) + " "
                                + paxDetails.get(0).getFlightDetails().get(1).getTo());
                        CancelFlightBookingAdapter returnAdapter = new CancelFlightBookingAdapter(paxDetails, false);
                        recyclerReturnJourney.setAdapter(returnAdapter);
                    }

                    // The placeholder is swapped for the content only after both lists are set up.
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    viewMain.setVisibility(View.VISIBLE);
                } else {
                    // An unsuccessful or data-less response shows the server message while the
                    // shimmer keeps running.
                    Utils.showToast(getActivity(), jsonObjModel.getMessage(), Toast.LENGTH_LONG);
                }
            }
        }

        @Override
        public void onFailure(RetrofitException error) {
            // Request failures show the exception's message.
            Utils.showToast(getActivity(), error.getMessage(),
                    Toast.LENGTH_LONG);
        }

        @Override
        public void onSuccess(CommonJsonObjModel jsonObjModel) {
            // Shows only the common model's message; the lists are filled in onResult.
            Utils.showToast(getActivity(), jsonObjModel.getMessage(),
                    Toast.LENGTH_LONG);
        }
    }

    /**
     * Handles the initiate call: a non-empty cancellation id hands off to PaymentApis to cancel
     * the order, anything else shows the server message.
     */
    class CancellationInitiateResponses implements RetrofitListener {

        @Override
        public void onResult(Object result) {
            CommonJsonObjModel<FlightCancellationInitiateResponse> jsonObjModel =
                    (CommonJsonObjModel<FlightCancellationInitiateResponse>) result;
            if (getActivity() != null && jsonObjModel != null) {
                // A null data object and a null or empty cancellation id all take the failure
                // branch.
                if (jsonObjModel.isSuccess() && jsonObjModel.getData() != null
                        && !TextUtils.isEmpty(jsonObjModel.getData().getCancellationId())) {

                    PaymentApis paymentApis = new PaymentApis(getActivity());
                    // The rest of the cancellation is left to PaymentApis; the fragment does no
                    // further UI work here.
                    paymentApis.cancelOrder(orderId, requestId, jsonObjModel.getData().getCancellationId(), ModuleHeaderGenerator.getFlightHeaders());
                } else {
                    Utils.showToast(getActivity(), jsonObjModel.getMessage(), Toast.LENGTH_LONG);
                }
            }
        }

        @Override
        public void onFailure(RetrofitException error) {
            // Request failures show the exception's message.
            Utils.showToast(getActivity(), error.getMessage(),
                    Toast.LENGTH_LONG);
        }

        @Override
        public void onSuccess(CommonJsonObjModel jsonObjModel) {
            // Shows only the common model's message; the hand-off to PaymentApis happens in
            // onResult.
            Utils.showToast(getActivity(), jsonObjModel.getMessage(),
                    Toast.LENGTH_LONG);
        }
    }
}
