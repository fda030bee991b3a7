/*
 * Shows a flight selection for review and turns it into a booking itinerary request. All input
 * arrives in the fragment's argument bundle, which onCreateView copies into fields.
 * onActivityCreated then flattens the routes, flights, segments, stops and fare into one typed row
 * list for the RecyclerView adapter, and that pass also records the airline names and fare basis
 * codes that openItinerary sends on later. Tapping the add-traveller button posts the itinerary
 * request. ItineraryResponseListener checks the reply and any repricing, and may update the shared
 * fareSummary before openItinerary pushes the next fragment with a bundle built from these fields.
 */
package com.talletor.flights.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.corprewardz.R;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.adapter.ReviewFlightAdapter;
import com.talletor.flights.model.BaggageAllowance;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.FlightReviewModel;
import com.talletor.flights.model.FlightSearchRequestModel;
import com.talletor.flights.model.ReviewFlightRequestModel;
import com.talletor.flights.model.ReviewFlightResponseModel;
import com.talletor.flights.model.ReviewRespFare;
import com.talletor.flights.model.ReviewRouteModel;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.StopDetail;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class FlightReviewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Routes picked on the search screen, read from the "RouteArrayList" argument. They are sent
     * as-is in the itinerary request, and buildReviewItems walks them to build the rows; index 0
     * is treated as onward and index 1, if present, as return.
     */
    ArrayList<ReviewFlightRequestModel.RoutesRequestModel> routes = new ArrayList<>();
    /**
     * Scratch objects reused while building rows. Each row gets a new Segment, so reassigning
     * these fields does not change rows already added.
     */
    private Segment segment, stopSegment;
    private String departureFlightName;
    private String arrivalFlightName;
    private String departureDate;
    private String returnDate;
    private String originCity;
    private String destinationCity;
    private String noOfAdults;
    private String originFormatTime;
    private String destinationFormatTime;
    private AppCompatActivity activity;
    private Bundle arguments;
    private FlightSearchRequestModel searchRequest;
    /**
     * Fare basis codes taken from the first pricing entry of the first fare breakup of route 1
     * (out) and route 0 (in). They stay null when that pricing list is null or empty, and are
     * passed on to the itinerary screen.
     */
    private String flyOutBasicCode, flyInBasicCode;
    private boolean isInternational;
    /**
     * Row models for the list. Only onwardHeader and returnHeader outlive a single loop pass: each
     * is one shared instance, so every segment time copied into it builds up across flights on its
     * side.
     */
    private FlightReviewModel flightItem, segmentItem, layoverItem, tripHeader, returnHeader, onwardHeader, baggageItem, nextLayoverItem;
    private String requestId;
    private String bookingFlyIn;
    private String bookingFlyOut;
    private String cabinType;
    private String originCityCode;
    private String destinationCityCode;
    private Bundle detailsBundle;
    private int adultTravellers;
    private int infantTravellers;
    private int childTravellers;
    /**
     * Fare totals from the arguments. The same object is placed on the flight rows and the closing
     * fare row, is overwritten in place by applyFareSummary after a reprice, and is forwarded to
     * the itinerary screen.
     */
    private FareSummary fareSummary;
    private String flightClass;

    @BindView(R.id.btn_add_traveller)
    CustomButton mBtnAddTravellerDetail;

    @BindView(R.id.recFlights)
    RecyclerView mRecFlights;

    /**
     * Public no-argument constructor so the framework can recreate the fragment. The data then
     * comes back through getArguments in onCreateView.
     */
    public FlightReviewFragment() {
    }

    /**
     * All screen data arrives through this bundle and is read in onCreateView; it is also set as
     * the fragment arguments so it is available when the fragment is recreated.
     */
    public FlightReviewFragment(Bundle arguments) {
        this.arguments = arguments;
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_flight, container, false);
        // Kept for toasts, dialogs, the toolbar and the adapter. It is cast to AppCompatActivity,
        // so the host must be one.
        activity = (AppCompatActivity) getActivity();

        ButterKnife.bind(this, view);
        // Read from getArguments rather than relying on the field, because after recreation only
        // the no-argument constructor runs and the field would be null.
        arguments = getArguments();
        Bundle bundle = arguments;

        routes.clear();
        // Replaces the list object instead of filling the cleared one. If the key is missing,
        // routes becomes null.
        routes = bundle.getParcelableArrayList("RouteArrayList");
        fareSummary = bundle.getParcelable("FareSummary");
        flightClass = bundle.getString("mFlightClass");
        adultTravellers = bundle.getInt("mAdultTravellers");
        childTravellers = bundle.getInt("mChildTravellers");
        infantTravellers = bundle.getInt("mInfantTravellers");
        originCity = bundle.getString("originCity");
        destinationCity = bundle.getString("destinationCity");
        isInternational = bundle.getBoolean("isInternational");
        departureDate = bundle.getString("departureDate");
        returnDate = bundle.getString("returnDate");
        noOfAdults = bundle.getString("noOfAdults");
        requestId = bundle.getString("request_id");
        bookingFlyIn = bundle.getString("booking_fly_in");
        bookingFlyOut = bundle.getString("booking_fly_out");
        cabinType = bundle.getString("cabin_type");
        originCityCode = bundle.getString("origin_city_code");
        destinationCityCode = bundle.getString("destination_city_code");
        originFormatTime = bundle.getString("origin_format_time");
        destinationFormatTime = bundle.getString("destination_format_time");

        // Only the layout manager is set here. The adapter is attached in onActivityCreated, once
        // every field read above is available to buildReviewItems.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecFlights.setLayoutManager(mLayoutManager);

        if (FlightUtils.getSearchRequest() != null)
            searchRequest = FlightUtils.getSearchRequest();

        mBtnAddTravellerDetail.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {

        if (view == mBtnAddTravellerDetail) {
            if (SessionManager.getInstance().getApplicationData().isLogedin()) {
                try {
                    ReviewFlightRequestModel requestModel = new ReviewFlightRequestModel();
                    // The routes go back exactly as received, together with a fresh search
                    // description built from the stored codes, traveller counts and cabin type,
                    // not from searchRequest.
                    requestModel.setRoutes(routes);
                    // Both stored display times are converted with the "dd MMM yy" pattern. If the
                    // conversion throws, or anything else in the try block does, the user only
                    // sees the unable-to-create-itinerary toast.
                    String departureDateTime = Utils.toIsoDateTime("dd MMM yy", originFormatTime);
                    String returnDateTime = Utils.toIsoDateTime("dd MMM yy", destinationFormatTime);
                    FlightSearchRequestModel searchRequestModel = new FlightSearchRequestModel();
                    // Request id, request number and airlines are sent as empty strings and stops
                    // as 3. No value from the earlier search is reused for them.
                    searchRequestModel.setRequestId("");
                    searchRequestModel.setRequestNo("");
                    searchRequestModel.setOrigin(originCityCode);
                    searchRequestModel.setDestination(destinationCityCode);
                    searchRequestModel.setAdultPax(adultTravellers);
                    searchRequestModel.setChildPax(childTravellers);
                    searchRequestModel.setInfantPax(infantTravellers);
                    searchRequestModel.setCabinType(cabinType);
                    searchRequestModel.setOnwardDate(departureDateTime);
                    searchRequestModel.setReturnDate(returnDateTime);
                    searchRequestModel.setAirlines("");
                    searchRequestModel.setStops(3);
                    requestModel.setSearchParameters(searchRequestModel);
                    requestModel.setBaseUrl("https://booking.example/V2/");
                    requestModel.setUrl("air/Itinerary/Create");
                    requestModel.setHeaders(ModuleHeaderGenerator.getFlightHeaders());
                    // Tells the network layer to read the reply as CommonJsonObjModel wrapping
                    // ReviewFlightResponseModel, which is why onResult can cast getData() to
                    // ReviewFlightResponseModel.
                    requestModel.setResponseType(new TypeToken<CommonJsonObjModel<ReviewFlightResponseModel>>() {
                    });
                    // Asynchronous call. The reply, or the failure, is handled by a new
                    // ItineraryResponseListener, whose callbacks use this fragment's fields.
                    NetworkService.getInstance().post(requestModel, new ItineraryResponseListener(), true);
                } catch (Exception ex) {
                    Utils.showToast(activity, getString(R.string.txt_unable_create_itinerary), Toast.LENGTH_SHORT);
                }
            } else {
                startActivity(new Intent(getActivity(), MemberActivity.class));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds the shared flight toolbar each time the screen returns to the foreground,
        // passing a fresh search bundle, the values 4 and 3, and the review title.
        updateHeader(4, 3, getString(R.string.txt_review_flight));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Binds the toolbar again with the values 3 and 1 and an empty title as this fragment is
        // destroyed.
        updateHeader(3, 1, "");
    }

    /**
     * Builds a new Bundle on every call and also stores it in detailsBundle. It carries only the
     * five display strings from the arguments.
     */
    private Bundle buildSearchBundle() {
        detailsBundle = new Bundle();
        detailsBundle.putString("departureDate", departureDate);
        detailsBundle.putString("returnDate", returnDate);
        detailsBundle.putString("originCity", originCity);
        detailsBundle.putString("destinationCity", destinationCity);
        detailsBundle.putString("noOfAdults", noOfAdults);
        return detailsBundle;
    }

    /**
     * Single route to FlightUtils.bindFlightToolbar, so onResume and onDestroy both send the same
     * search summary and differ only in the numbers and title.
     */
    private void updateHeader(int backStack, int toolbarMode, String title) {
        FlightUtils.bindFlightToolbar(activity, backStack, buildSearchBundle(), toolbarMode, title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // buildReviewItems runs once here, and that pass also sets departureFlightName,
        // arrivalFlightName and the fare basis codes. A click that reaches openItinerary therefore
        // depends on this having run first.
        mRecFlights.setAdapter(new ReviewFlightAdapter(activity, buildReviewItems(), arguments));
    }

    /**
     * Flattens the routes into adapter rows, in order. For each flight: a header (view type 7
     * onward, 6 return), a flight summary row (0), then for each segment a segment row (1) and a
     * baggage row (2), followed by any stop-derived leg (1) and layover (3) rows. A single fare
     * summary row (4) ends the list.
     */
    private ArrayList<FlightReviewModel> buildReviewItems() {
        // Out code only when a second route exists. Route 0 is read without a null or size check,
        // so routes must hold at least one entry.
        if (routes != null && routes.size() > 1) {
            if (routes.get(1).getFare().getFareBreakUp().get(0).getPricingInfoList() != null && routes.get(1).getFare().getFareBreakUp().get(0).getPricingInfoList().size() > 0) {
                flyOutBasicCode = routes.get(1).getFare().getFareBreakUp().get(0).getPricingInfoList().get(0).getFareBasisCode();
            }
        }

        if (routes.get(0).getFare().getFareBreakUp().get(0).getPricingInfoList() != null && routes.get(0).getFare().getFareBreakUp().get(0).getPricingInfoList().size() > 0) {
            flyInBasicCode = routes.get(0).getFare().getFareBreakUp().get(0).getPricingInfoList().get(0).getFareBasisCode();
        }

        ArrayList<FlightReviewModel> flightItems = new ArrayList<>();

        tripHeader = new FlightReviewModel();
        returnHeader = new FlightReviewModel();
        // tripHeader gets view type 5 but is never added to flightItems below. Only the onward and
        // return headers appear in the list.
        onwardHeader = new FlightReviewModel();
        tripHeader.setmViewType(5);

        for (int j = 0; j < routes.size(); j++) {
            List<Flight> itinerary = routes.get(j).getFlights();
            // A route without flights contributes no rows, but the loop still goes on to later
            // routes.
            if (itinerary == null) continue;
            for (int k = 0; k < itinerary.size(); k++) {
                flightItem = new FlightReviewModel();
                Flight trip = itinerary.get(k);
                // Sum of all traveller types, with the plural chosen by count. For example 2
                // adults, 1 child and 0 infants gives "3 Travellers", while exactly 1 gives "1
                // Traveller".
                int travellerCount = (adultTravellers + childTravellers + infantTravellers);
                if (travellerCount > 1)
                    flightItem.setmTotalTravellers(travellerCount + " Travellers");
                else
                    flightItem.setmTotalTravellers(travellerCount + " Traveller");
                flightItem.setmFareCategory(routes.get(j).getFareCategory());
                flightItem.setmViewType(0);
                flightItem.setmTotalStops(trip.getStops().intValue() + "");
                flightItem.setmFareSummary(fareSummary);

                try {
                    // Total time runs from the first segment's departure to the last segment's
                    // arrival, both parsed with FlightUtils.dateTimeFormat. If either fails to
                    // parse, the time becomes an empty string.
                    flightItem.setmTotalTravelTime(FlightUtils.formatElapsed(FlightUtils.dateTimeFormat.parse(itinerary.get(k).getSegments().get(0)
                                    .getDepartureDateTime()),
                            FlightUtils.dateTimeFormat.parse(itinerary.get(k).getSegments().get(itinerary.get(k)
                                    .getSegments().size() - 1).getArrivalDateTime())));
                } catch (ParseException e) {
                    flightItem.setmTotalTravelTime("");
                }

                flightItem.setmOriginCity(trip.getSegments().get(0).getDepartureAirportName());
                flightItem.setmToCityCode(trip.getSegments().get(0).getDepartureAirport());
                flightItem.setmDestinationCity(trip.getSegments().get(trip.getSegments()
                        .size() - 1).getArrivalAirportName());
                flightItem.setmFromCityCode(trip.getSegments().get(trip.getSegments()
                        .size() - 1).getArrivalAirport());
                // A flight counts as return if it belongs to the second route or is not the first
                // flight in its route. With one route holding two flights, flight 0 is onward and
                // flight 1 is return.
                if (j == 1 || k > 0) {
                    returnHeader.setmViewType(6);
                    flightItem.setReturnFlight(true);
                    // The airline of the first segment becomes the name sent as
                    // "arrival_flight_name". The last return flight processed wins.
                    arrivalFlightName = trip.getSegments().get(0).getAirlineName();
                    for (int i = 0; i < trip.getSegments().size(); i++) {
                        Segment segmentLoop = trip.getSegments().get(i);
                        segment = new Segment();
                        segment.setDepartureDateTime(segmentLoop.getDepartureDateTime());
                        segment.setArrivalDateTime(segmentLoop.getArrivalDateTime());
                        // Only the departure and arrival times are copied into the header's
                        // segments.
                        returnHeader.setmSegments(segment);
                    }
                    // The shared header instance is added again for each flight on its side, so it
                    // appears before every such flight's summary row.
                    flightItems.add(returnHeader);
                } else {
                    onwardHeader.setmViewType(7);
                    flightItem.setReturnFlight(false);
                    // Sent as "departure_flight_name". The last onward flight processed wins.
                    departureFlightName = trip.getSegments().get(0).getAirlineName();
                    for (int i = 0; i < trip.getSegments().size(); i++) {
                        Segment segmentLoop = trip.getSegments().get(i);
                        segment = new Segment();
                        segment.setDepartureDateTime(segmentLoop.getDepartureDateTime());
                        segment.setArrivalDateTime(segmentLoop.getArrivalDateTime());
                        onwardHeader.setmSegments(segment);
                    }
                    flightItems.add(onwardHeader);
                }
                flightItems.add(flightItem);
                for (int l = 0; l < trip.getSegments().size(); l++) {
                    Segment segmentSeg = trip.getSegments().get(l);
                    segment = new Segment();
                    // The real arrival airport and time are kept before any stop handling, because
                    // the last stop leg of this segment ends there.
                    String arrivalAirport = segmentSeg.getArrivalAirport();
                    String arrivalDateTime = segmentSeg.getArrivalDateTime();
                    segmentItem = new FlightReviewModel();
                    segmentItem.setmFlightClass(flightClass);
                    segmentItem.setmViewType(1);

                    segment.setDepartureAirport(segmentSeg.getDepartureAirport());
                    // Field-by-field copy into a new Segment, so the row never holds the
                    // response's segment object.
                    segment.setDepartureTermianl(segmentSeg.getDepartureTermianl());
                    segment.setArrivalAirport(segmentSeg.getArrivalAirport());
                    segment.setDuration(segmentSeg.getDuration());
                    segment.setArrivalTerminal(segmentSeg.getArrivalTerminal());
                    segment.setDepartureDateTime(segmentSeg.getDepartureDateTime());
                    segment.setArrivalDateTime(segmentSeg.getArrivalDateTime());
                    segment.setAirlineName(segmentSeg.getAirlineName());
                    segment.setFlightNumber(segmentSeg.getFlightNumber());
                    segment.setAirline(segmentSeg.getAirline());
                    segment.setOperatingAirline(segmentSeg.getOperatingAirline());

                    segmentItem.setmSegments(segment);
                    flightItems.add(segmentItem);

                    baggageItem = new FlightReviewModel();
                    // Every segment gets a baggage row. Only the first allowance entry is used,
                    // and when the list is null the row has no allowance. A non-null but empty
                    // list would throw here.
                    if (segmentSeg.getBaggageAllowance() != null) {
                        BaggageAllowance baggageAllowance = segmentSeg.getBaggageAllowance().get(0);
                        baggageItem.setmViewType(2);
                        baggageItem.setmBaggageAllowance(baggageAllowance);
                        baggageItem.setmSegments(segment);
                        flightItems.add(baggageItem);
                    } else {
                        baggageItem.setmViewType(2);
                        baggageItem.setmSegments(segment);
                        flightItems.add(baggageItem);
                    }
                    // Stops split one segment into legs. For stops [A, B]: m=0 adds layover A, leg
                    // A→B and layover B; m=1 adds leg B→segment arrival, then a layover before the
                    // next segment if there is one.
                    if (segmentSeg.getStopDetails() != null && segmentSeg.getStopDetails().size() > 0) {
                        for (int m = 0; m < segmentSeg.getStopDetails().size(); m++) {
                            if (m == 0) {
                                // this is the first layover of the segment
                                layoverItem = new FlightReviewModel();
                                layoverItem.setmViewType(3);
                                try {
                                    // Each layover runs from the stop's arrival time to its
                                    // departure time. A parse failure leaves the duration unset,
                                    // but the row is still added.
                                    layoverItem.setmLayoverDuration(FlightUtils.formatElapsed(FlightUtils.dateTimeFormat.parse(segmentSeg.getStopDetails().get(m).getArrivalDateTime()),
                                            FlightUtils.dateTimeFormat.parse(segmentSeg.getStopDetails().get(m).getDepartureDateTime())));
                                } catch (ParseException ignored) {
                                }
                                layoverItem.setmLayoverAirport(segmentSeg.getStopDetails().get(m).getLayoverAirport());
                                flightItems.add(layoverItem);
                            }
                            segmentItem = new FlightReviewModel();
                            stopSegment = new Segment();
                            // A leg starts at the stop airport, and its departure time is the
                            // stop's arrival time, as taken from the stop detail.
                            stopSegment.setDepartureDateTime(segmentSeg.getStopDetails().get(m).getArrivalDateTime());
                            stopSegment.setDepartureAirport(segmentSeg.getStopDetails().get(m).getLayoverAirport());
                            stopSegment.setOperatingAirline(segmentSeg.getOperatingAirline());
                            stopSegment.setDepartureTermianl(segmentSeg.getDepartureTermianl());
                            stopSegment.setArrivalTerminal(segmentSeg.getArrivalTerminal());
                            stopSegment.setAirlineName(segmentSeg.getAirlineName());
                            stopSegment.setFlightNumber(segmentSeg.getFlightNumber());
                            stopSegment.setAirline(segmentSeg.getAirline());
                            stopSegment.setOperatingAirline(segmentSeg.getOperatingAirline());
                            // A leg that is not the last ends at the next stop's airport and
                            // arrival time. The last leg ends at the segment's arrival airport,
                            // with the time taken from this stop's departure time.
                            if (m + 1 < segmentSeg.getStopDetails().size()) {
                                stopSegment.setArrivalAirport(segmentSeg.getStopDetails().get(m + 1).getLayoverAirport());
                                stopSegment.setArrivalDateTime(segmentSeg.getStopDetails().get(m + 1).getArrivalDateTime());
                            } else {
                                if (m == segmentSeg.getStopDetails().size() - 1) {
                                    stopSegment.setArrivalAirport(arrivalAirport);
                                    stopSegment.setArrivalDateTime(segmentSeg.getStopDetails().get(m).getDepartureDateTime());
                                } else {
                                    if (l + 1 < trip.getSegments().size()) {
                                        stopSegment.setArrivalAirport(trip.getSegments().get(l + 1).getDepartureAirport());
                                        stopSegment.setArrivalDateTime(trip.getSegments().get(l + 1).getDepartureDateTime());
                                    } else {
                                        stopSegment.setArrivalAirport(arrivalAirport);
                                        stopSegment.setArrivalDateTime(arrivalDateTime);
                                    }
                                }
                            }
                            segmentItem.setmFlightClass(flightClass);
                            segmentItem.setmViewType(1);
                            segmentItem.setmSegments(stopSegment);
                            flightItems.add(segmentItem);
                            nextLayoverItem = new FlightReviewModel();
                            nextLayoverItem.setmViewType(3);
                            // The layover after a leg is either the next stop or, after the last
                            // stop, the connection to the next segment. That connection row only
                            // comes from this stop-handling branch.
                            if (m + 1 < segmentSeg.getStopDetails().size()) {
                                try {
                                    nextLayoverItem.setmLayoverDuration(FlightUtils.formatElapsed(FlightUtils.dateTimeFormat.parse(segmentSeg.getStopDetails().get(m + 1).getArrivalDateTime()),
                                            FlightUtils.dateTimeFormat.parse(segmentSeg.getStopDetails().get(m + 1).getDepartureDateTime())));
                                } catch (ParseException ignored) {
                                }
                                nextLayoverItem.setmLayoverAirport(segmentSeg.getStopDetails().get(m + 1).getLayoverAirport());
                                flightItems.add(nextLayoverItem);
                            } else {
                                if (l + 1 < trip.getSegments().size()) {
                                    try {
                                        // Connection time runs from this segment's saved arrival
                                        // time to the next segment's departure time, and the row
                                        // is labelled with this segment's arrival airport.
                                        nextLayoverItem.setmLayoverDuration(FlightUtils.formatElapsed(FlightUtils.dateTimeFormat.parse(arrivalDateTime),
                                                FlightUtils.dateTimeFormat.parse(trip.getSegments().get(l + 1).getDepartureDateTime())));
                                    } catch (ParseException ignored) {
                                    }
                                    nextLayoverItem.setmLayoverAirport(segmentSeg.getArrivalAirport());
                                    flightItems.add(nextLayoverItem);
                                }
                            }
                        }

                        // Builds a layover model for every stop, but none is added to flightItems.
                        // The rows in the list come only from the loop above.
                        for (StopDetail stopDetails : segmentSeg.getStopDetails()) {
                            nextLayoverItem = new FlightReviewModel();
                            nextLayoverItem.setmViewType(3);
                            try {
                                nextLayoverItem.setmLayoverDuration(FlightUtils.formatElapsed(FlightUtils.dateTimeFormat.parse(stopDetails.getArrivalDateTime()),
                                        FlightUtils.dateTimeFormat.parse(stopDetails.getDepartureDateTime())));
                            } catch (ParseException ignored) {
                            }
                            nextLayoverItem.setmLayoverAirport(stopDetails.getLayoverAirport());
                        }
                    }
                }
            }
        }

        // Always added last, even when routes produced no flight rows.
        FlightReviewModel fareSummaryModel = new FlightReviewModel();
        fareSummaryModel.setmFareSummary(fareSummary);
        fareSummaryModel.setmViewType(4);
        flightItems.add(fareSummaryModel);

        return flightItems;
    }

    /**
     * Handles the itinerary-creation reply and is also passed as the dismiss handler for message
     * dialogs. Work happens in onResult, while onSuccess does nothing.
     */
    class ItineraryResponseListener implements RetrofitListener, DialogInterface.OnClickListener {

        @Override
        public final void onSuccess(CommonJsonObjModel commonJsonObjModel) {
        }

        @Override
        public final void onResult(Object result) {
            CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) result;
            // Nothing is shown if the fragment is no longer attached to an activity when the reply
            // arrives.
            if (getActivity() != null) {
                if (commonJsonObjModel == null || !commonJsonObjModel.isSuccess() || commonJsonObjModel.getData() == null) {
                    // Shows the server message when a reply exists, and the local unable-to-create
                    // text only when the reply itself is null.
                    Utils.showToast(activity, commonJsonObjModel != null ? commonJsonObjModel.getMessage() : getString(R.string.txt_unable_create_itinerary), Toast.LENGTH_SHORT);
                    return;
                }

                final ReviewFlightResponseModel data = (ReviewFlightResponseModel) commonJsonObjModel.getData();
                if (data == null) {
                    Utils.showToast(activity, commonJsonObjModel.getMessage(), Toast.LENGTH_SHORT);
                    return;
                }

                // On a reprice, the search price is compared with the itinerary price to choose
                // the dialog: a drop offers only OK, a rise offers proceed or redo search, and
                // equal prices go straight on.
                if (data.isRepriced()) {
                    double searchPrice = data.getSearchPrice();
                    double itineraryPrice = data.getItineraryPrice();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    if (searchPrice > itineraryPrice) {
                        // Prices are formatted to two decimals in the default locale. For example,
                        // a search price of 5000 and an itinerary price of 4800 show as "5000.00"
                        // and "4800.00".
                        String committedMessageWithoutFormat = getString(R.string.txt_congrats_price) + String.format("%.2f", searchPrice) + "' to 'Rs. " + String.format("%.2f", itineraryPrice) + getString(R.string.txt_grab_seat);
                        builder.setMessage(committedMessageWithoutFormat);
                        builder.setPositiveButton(getString(R.string.txt_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The fare is updated before the next screen opens, so the bundle
                                // carries the repriced totals.
                                applyFareSummary(data);
                                openItinerary(data);
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else if (searchPrice < itineraryPrice) {
                        // Unlike the drop message, these prices are joined unformatted, so 5200
                        // appears as "5200.0".
                        builder.setMessage(getString(R.string.txt_no_price_change) + searchPrice + "' to 'Rs. " + itineraryPrice + "'.\n" + getString(R.string.txt_book_price));
                        builder.setPositiveButton(getString(R.string.txt_proceed), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                applyFareSummary(data);
                                openItinerary(data);
                            }
                        });
                        builder.setNegativeButton(getString(R.string.txt_redo_search), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // Redo search pops the back stack to entry 1 of the host
                                // BaseActivity, which leaves this screen. The fare is not changed.
                                if (getFragmentManager() != null)
                                    ((BaseActivity) getActivity()).popBackStackTo(1);
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else if (searchPrice == itineraryPrice) {
                        if (((ReviewFlightResponseModel) commonJsonObjModel.getData()).getRoutes() == null) {
                            // Equal prices without routes show the server message. This listener's
                            // onClick only dismisses that dialog.
                            Utils.showMessageDialog(activity, commonJsonObjModel.getMessage(), this);
                        } else {
                            openItinerary(data);
                        }
                    }
                } else {
                    // Without a reprice, the reply must still carry routes. Otherwise only the
                    // server message is shown and the user stays on this screen.
                    if (data.getRoutes() == null) {
                        Utils.showMessageDialog(activity, commonJsonObjModel.getMessage(), this);
                        return;
                    }
                    openItinerary(data);
                }
            }
        }

        @Override
        public final void onFailure(RetrofitException retrofitError) {
            // Shows the exception's toString text directly to the user.
            Utils.showToast(activity, retrofitError.toString(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }

    /**
     * Copies six totals from the first returned route's fare summary into the existing fareSummary
     * object rather than replacing it. An empty or null routes list changes nothing, and a missing
     * fare shows the no-fare toast.
     */
    final void applyFareSummary(ReviewFlightResponseModel data) {
        final ArrayList<ReviewRouteModel> searchItinerary = data.getRoutes();
        if (searchItinerary != null && searchItinerary.size() > 0) {
            ReviewRespFare searchFare = searchItinerary.get(0).getFare();
            if (searchItinerary.get(0).getFare() == null) {
                Utils.showToast(activity, getString(R.string.txt_no_fare), Toast.LENGTH_SHORT);
            } else {
                if (searchFare != null && searchFare.getFareSummary() != null) {
                    fareSummary.setBaseFare(searchFare.getFareSummary().getBaseFare());
                    fareSummary.setDiscount(searchFare.getFareSummary().getDiscount());
                    fareSummary.setMarkup(searchFare.getFareSummary().getMarkup());
                    fareSummary.setTaxes(searchFare.getFareSummary().getTaxes());
                    fareSummary.setTotalFare(searchFare.getFareSummary().getTotalFare());
                    fareSummary.setTotalMiles(searchFare.getFareSummary().getTotalMiles());
                }
            }
        }
    }

    /**
     * Gathers the review state (names, dates, counts, class, booking values, fare basis codes,
     * display times, the updated fare summary and the whole response) into a new bundle, then adds
     * FlightItineraryFragment into flight_containerBase. A response without routes shows a toast
     * and nothing opens.
     */
    final void openItinerary(ReviewFlightResponseModel data) {
        if (data.getRoutes() == null) {
            Utils.showToast(activity, getString(R.string.txt_unable_create_itinerary), Toast.LENGTH_SHORT);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("originCity", originCity);
        bundle.putString("destinationCity", destinationCity);
        bundle.putString("departure_flight_name", departureFlightName);
        bundle.putString("departureDate", departureDate);
        bundle.putString("returnDate", returnDate);
        bundle.putString("noOfAdults", noOfAdults);
        bundle.putBoolean("isInternational", isInternational);
        bundle.putString("arrival_flight_name", arrivalFlightName);
        bundle.putParcelable("review_flight_response", data);
        bundle.putParcelable("FareSummary", fareSummary);
        bundle.putInt("mAdultTravellers", adultTravellers);
        bundle.putInt("mChildTravellers", childTravellers);
        bundle.putInt("mInfantTravellers", infantTravellers);
        bundle.putString("mFlightClass", flightClass);
        bundle.putString("booking_fly_in", bookingFlyIn);
        bundle.putString("booking_fly_out", bookingFlyOut);
        bundle.putString("fly_in_basic_code", flyInBasicCode);
        bundle.putString("fly_out_basic_code", flyOutBasicCode);
        bundle.putString("origin_format_time", originFormatTime);
        bundle.putString("destination_format_time", destinationFormatTime);
        ((BaseActivity) getActivity()).addFragment(new FlightItineraryFragment(bundle), R.id.flight_containerBase, true);
    }
}
