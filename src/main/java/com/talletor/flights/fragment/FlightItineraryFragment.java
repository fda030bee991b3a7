/*
 * Shows the review step of a flight booking: the constructor's bundle supplies the itinerary,
 * traveller list and fare summary, which fill three collapsible lists and a fare breakdown, and
 * parts of the terms text open dialogs. Proceeding runs a fixed chain of calls: after the terms
 * and traveller checks, passenger details are posted; a true answer opens a contact dialog
 * prefilled from the session; the saved contact goes into a price check; that answer either starts
 * payment, asks the user to accept a changed price, or shows a message. Traveller edits return
 * through EventBus while the fragment is started and replace the entry at the returned position.
 * Fare rules text is fetched on the first tap of its link and kept for later taps.
 */
package com.talletor.flights.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.adapter.FlightReviewItineraryAdapter;
import com.talletor.flights.adapter.TravellerListAdapter;
import com.talletor.flights.model.ContactDetails;
import com.talletor.flights.model.FareSearchResponseModel;
import com.talletor.flights.model.FareSectionModel;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.FlightItineraryModel;
import com.talletor.flights.model.FlightPriceCheckRequestModel;
import com.talletor.flights.model.FlightPriceCheckResponseModel;
import com.talletor.flights.model.MiniFareResponseModel;
import com.talletor.flights.model.PassengerRequestModel;
import com.talletor.flights.model.ReviewFlightResponseModel;
import com.talletor.flights.model.ReviewRouteModel;
import com.talletor.flights.model.TravellerModel;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the click listener for its own header views and the proceed button, and as the row-tap
 * listener handed to TravellerListAdapter, so both kinds of click are routed through this one
 * object.
 */
public class FlightItineraryFragment extends BaseFragment implements View.OnClickListener, TravellerListAdapter.OnTravellerClickListener {

    /**
     * Session data read in onCreateView; it prefills the contact dialog and supplies the email and
     * mobile sent with the payment order.
     */
    public ApplicationDataModel userData;
    @BindView(R.id.txt_policy)
    CustomTextView mTxtPolicy;
    @BindView(R.id.rec_mini_fare)
    RecyclerView mRecMiniFare;
    @BindView(R.id.layout_mini_fare)
    ConstraintLayout mMiniFareLayout;
    @BindView(R.id.check_terms_cond)
    AppCompatCheckBox mCheckTermsCond;
    @BindView(R.id.btnProceedPayment)
    CustomButton mBtnProceedPayment;
    @BindView(R.id.rec_review)
    RecyclerView mRecReviewFlights;
    @BindView(R.id.layout_review)
    ConstraintLayout mItineraryLayout;
    @BindView(R.id.imgDown)
    CustomImageView mImgDownReview;
    @BindView(R.id.imgDown2)
    CustomImageView mImgDownTraveller;
    @BindView(R.id.imgDown3)
    CustomImageView mImgMiniFare;
    @BindView(R.id.imgDown4)
    CustomImageView mImgDownFare;
    @BindView(R.id.rec_traveller)
    RecyclerView mRecTravellers;
    @BindView(R.id.layout_traveller)
    ConstraintLayout mTravellerLayout;
    @BindView(R.id.txt_value_base_fare)
    CustomTextView mTxtBaseFare;
    @BindView(R.id.txt_value_taxes)
    CustomTextView mTxtTaxes;
    @BindView(R.id.txt_value_discount)
    CustomTextView mTxtDiscount;
    @BindView(R.id.txt_value_other_charges)
    CustomTextView mTxtOtherCharges;
    @BindView(R.id.txt_value_total_fare)
    CustomTextView mTxtTotalFare;
    @BindView(R.id.fare_layout)
    View mFareView;
    @BindView(R.id.layout_main_fare)
    ConstraintLayout mFareLayout;
    @BindView(R.id.txt_title_fare)
    CustomTextView mTxtTitleFare;
    @BindView(R.id.txt_fare_detail_title)
    CustomTextView mTxtFareDetailTitle;
    @BindView(R.id.view3)
    CustomImageView mViewDivider;
    @BindView(R.id.txt_title_discount)
    CustomTextView mTitleDiscount;
    @BindView(R.id.txt_title_mini_fare)
    CustomTextView mTxtTitleMiniFare;

    AppCompatActivity activity;
    ReviewFlightResponseModel reviewResponse;
    String fareRulesText;
    /**
     * Filled from a price check response and read later inside the dialog button callbacks, which
     * run after onResult has returned.
     */
    float oldPrice, updatedPrice;
    String prefix;
    String firstName;
    String middleName;
    String lastName;
    String mobile;
    String telephone;
    String email;
    String nationality;
    String itineraryId;
    String requestId;
    String programId;
    String providerDetailsCode;
    String originFormatTime;
    String destinationFormatTime;
    /**
     * The first entry is a placeholder the save button rejects, so the user must pick a real
     * salutation.
     */
    String[] salutations = {
            "Select",
            "Mr",
            "Mrs",
            "Ms",
    };
    TextInputEditText firstNameInput;
    Spinner salutationSpinner;
    private TextInputEditText middleNameInput;
    TextInputEditText lastNameInput, mobileInput, emailInput;
    private String departureFlightName;
    private String arrivalFlightName;
    private boolean isInternational;
    private String returnDate;
    private String departureDate;
    private String noOfAdults;
    private String originCity;
    private String flightClass;
    private String destinationCity;
    private FareSummary fareSummary;
    private String bookingFlyIn;
    private String bookingFlyOut;
    private String flyInBasicCode;
    private String flyOutBasicCode;
    private int adultTravellers;
    private int childTravellers;
    private int infantTravellers;
    /**
     * Only ever replaced by reviewResponse's own list in onCreateView; traveller edits then write
     * into that list by position.
     */
    public ArrayList<MiniFareResponseModel> miniFares=new ArrayList<>();
    private ArrayList<TravellerModel> travellers=new ArrayList<>();
    private Bundle arguments;
    /**
     * convertedTotal is the amount sent to payment; it starts as the rounded summary total and is
     * replaced by the rounded updated price when the user accepts a changed fare.
     */
    double convertedTotal=0.00;
    double payableAmount=0.00;

    public FlightItineraryFragment() {
    }

    /**
     * The bundle is also set as the fragment arguments, so a fragment the system recreates reads
     * it back in onCreateView.
     */
    public FlightItineraryFragment(Bundle arguments) {
        // Kept in the field as well, although onCreateView overwrites it from getArguments()
        // before reading any value.
        this.arguments = arguments;
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment machinery adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_itinerary, container, false);
        activity = (AppCompatActivity) getActivity();

        ButterKnife.bind(this, view);

        userData = SessionManager.getInstance().getApplicationData();

        // Contact fields start as empty strings rather than null, so the TextUtils checks and the
        // full-name concatenation in the price check see empty text for anything never filled.
        prefix = "";
        firstName = "";
        middleName = "";
        lastName = "";
        mobile = "";
        telephone = "";
        email = "";
        nationality = "";
        itineraryId = "";
        requestId = "";
        programId = "";
        providerDetailsCode = "";

        mTxtFareDetailTitle.setVisibility(View.GONE);


        //getting data from Bundle

        try {
            // Every value comes from the same bundle; a missing key gives null for strings and
            // objects, false for the boolean and 0 for the counts.
            arguments = getArguments();
            Bundle bundle = arguments;
            this.originCity = bundle.getString("originCity");
            this.destinationCity = bundle.getString("destinationCity");
            this.departureFlightName = bundle.getString("departure_flight_name");
            this.arrivalFlightName = bundle.getString("arrival_flight_name");
            this.isInternational = bundle.getBoolean("isInternational");
            this.reviewResponse = bundle.getParcelable("review_flight_response");
            this.fareSummary = bundle.getParcelable("FareSummary");
            this.adultTravellers = bundle.getInt("mAdultTravellers");
            this.childTravellers = bundle.getInt("mChildTravellers");
            this.infantTravellers = bundle.getInt("mInfantTravellers");
            this.returnDate = bundle.getString("returnDate");
            this.departureDate = bundle.getString("departureDate");
            this.bookingFlyIn = bundle.getString("booking_fly_in");
            this.bookingFlyOut = bundle.getString("booking_fly_out");
            this.flyInBasicCode = bundle.getString("fly_in_basic_code");
            this.flyOutBasicCode = bundle.getString("fly_out_basic_code");
            this.noOfAdults = bundle.getString("noOfAdults");
            this.flightClass = bundle.getString("mFlightClass");

            this.originFormatTime = bundle.getString("origin_format_time");
            this.destinationFormatTime = bundle.getString("destination_format_time");

        } catch (Exception e) {

        }

        //Review Itinerary Recyclerview Adapter
        mRecReviewFlights.setLayoutManager(new LinearLayoutManager(activity));

        //Traveller Recyclerview Adapter
        mRecTravellers.setLayoutManager(new LinearLayoutManager(getActivity()));

        //Mini fare Recyclerview Adapter
        mRecMiniFare.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The mini fare list starts collapsed; tapping its header toggles it.
        mRecMiniFare.setVisibility(View.GONE);

        // The span ranges below are fixed character offsets into this string resource, so changing
        // its wording or a translation that is shorter than 86 characters would move or break the
        // links; setSpan throws if an end offset passes the text length.
        SpannableString termsText = new SpannableString(getString(R.string.flight_terms_condition));


        // Span types 1, 2 and 3 open the fare rules, the booking policy and the terms and
        // conditions, as chosen in mClickableSpan.onClick.
        termsText.setSpan(new mClickableSpan(1), 32, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setSpan(new mClickableSpan(2), 70, 84, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setSpan(new mClickableSpan(3), 86, getString(R.string.flight_terms_condition).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTxtPolicy.setText(termsText);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans, so
        // the links would not react.
        mTxtPolicy.setMovementMethod(LinkMovementMethod.getInstance());


        //Traveller Adapter
        travellers.clear();
        // The traveller adapter is set only when a review response was passed, and it shares this
        // same list object, so in-place edits just need notifyDataSetChanged.
        if (reviewResponse != null) {
            travellers = reviewResponse.getTraveller();
            mRecTravellers.setAdapter(new TravellerListAdapter(activity, travellers, this));
        }

        //Review Adapter
        mRecReviewFlights.setAdapter(new FlightReviewItineraryAdapter(activity, buildItineraryModels()));

        // Every amount is shown with the currency string prefix and two decimals, for example
        // 4523.5 becomes the prefix followed by 4523.50.
        mTxtBaseFare.setText(getString(R.string.rs) + String.format("%.2f", fareSummary.getBaseFare()));
        mTxtTaxes.setText(getString(R.string.rs) + String.format("%.2f", fareSummary.getTaxes()));

        // A zero discount hides the discount value, its title and the divider above them, so the
        // breakdown shows no empty row.
        if (fareSummary.getDiscount() != 0) {
            mTxtDiscount.setText(getString(R.string.rs) + String.format("%.2f", fareSummary.getDiscount()));
        } else {
            mTxtDiscount.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
            mTitleDiscount.setVisibility(View.GONE);
        }

        mTxtOtherCharges.setText(getString(R.string.rs) + String.format("%.2f", fareSummary.getMarkup()));
        mTxtTotalFare.setText(getString(R.string.rs) + String.format("%.2f", fareSummary.getTotalFare()));


        // The total is rounded to two decimals once here; startPayment sends this value unless a
        // price change later replaces it.
        convertedTotal = Utils.roundTwoDecimals(fareSummary.getTotalFare());
        // Divides the rounded total by the burn ratio looked up for this module id string,
        // rounding down.
        payableAmount = Utils.divideRoundDown(convertedTotal, Utils.getBurnRatio("ba28f740-da29-11e7-960e-00155dc90735"));

        mItineraryLayout.setOnClickListener(this);
        mMiniFareLayout.setOnClickListener(this);
        mFareLayout.setOnClickListener(this);
        mTxtTitleFare.setOnClickListener(this);
        mBtnProceedPayment.setOnClickListener(this);


        return view;
    }

    @Override
    public void onClick(View v) {

        // Each header toggles its section between GONE and VISIBLE and turns its arrow by 180
        // degrees, so the arrow flips on each tap; the rotation value keeps growing (0, 180, 360,
        // and so on) but looks the same every other tap.
        if (v == mItineraryLayout) {
            if (mRecReviewFlights.getVisibility() == View.GONE)
                mRecReviewFlights.setVisibility(View.VISIBLE);
            else
                mRecReviewFlights.setVisibility(View.GONE);

            mImgDownReview.setRotation(mImgDownReview.getRotation() + 180);
        } else if (v == mMiniFareLayout) {
            if (mRecMiniFare.getVisibility() == View.GONE)
                mRecMiniFare.setVisibility(View.VISIBLE);
            else
                mRecMiniFare.setVisibility(View.GONE);

            mImgMiniFare.setRotation(mImgMiniFare.getRotation() + 180);
        } else if (v == mFareLayout) {
            if (mFareView.getVisibility() == View.GONE)
                mFareView.setVisibility(View.VISIBLE);
            else
                mFareView.setVisibility(View.GONE);

            mImgDownFare.setRotation(mImgDownFare.getRotation() + 180);
        } else if (v == mBtnProceedPayment) {

            // Proceeding needs the terms box ticked and a non-empty first name on every traveller;
            // the first traveller that fails stops the loop with one toast.
            boolean canSend = true;

            if (mCheckTermsCond.isChecked()) {

                for (TravellerModel travellerModel : travellers) {
                    if (travellerModel.getFirstName() == null || travellerModel.getFirstName().isEmpty()) {
                        canSend = false;
                        Utils.showToast(activity, getString(R.string.error_please_fill_traveller_details), Toast.LENGTH_SHORT);
                        break;
                    }
                }

            } else {
                canSend = false;
                Utils.showToast(activity, getString(R.string.error_please_accept_tnc), Toast.LENGTH_SHORT);
            }

            // Only the passenger call starts here; the contact dialog, price check and payment
            // follow from its response.
            if (canSend) {
                if (mCheckTermsCond.isChecked()) {
                    callPassenger();
                }
            }
        }
    }

    /**
     * Handles the fare rules GET started by requestFareRules; the response is read as an array
     * whose first item's first fare section carries the rules text.
     */
    public class FareRulesListener implements RetrofitListener {
        @Override
        public final void onSuccess(CommonJsonObjModel responseData) {
            Utils.showToast(activity, responseData.toString(), Toast.LENGTH_SHORT);

        }

        @Override
        public final void onResult(Object result) {
            // The cast matches the response type token set in requestFareRules.
            CommonJsonArrayModel<FareSearchResponseModel> fareRulesResponse = (CommonJsonArrayModel<FareSearchResponseModel>) result;
            if (getActivity() != null && fareRulesResponse != null && fareRulesResponse.isSuccess() &&
                    fareRulesResponse.getData() != null && (fareRulesResponse.getData().size() > 0)) {
                ArrayList<FareSectionModel> fareSections = fareRulesResponse.getData().get(0).getFareSections();
                if (fareSections.size() > 0) {
                    // Caching the text here lets the next tap on the fare rules link open the
                    // dialog straight away without another request.
                    fareRulesText = fareSections.get(0).getText();
                }
            }

            // The dialog opens whenever a result arrives while the fragment is attached, even if
            // the response was unsuccessful.
            if (getActivity() != null)
                WebDialogFragment.showWebDialog(getFragmentManager(), getString(R.string.flight_rules_regulation),
                        fareRulesText, getString(R.string.rules_and_restraction));
        }

        @Override
        public final void onFailure(RetrofitException error) {
            Utils.showToast(activity, error.toString(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Sends the request id and the current traveller list, edits included, to the passenger
     * endpoint; the response body is a single boolean handled by PassengerResponseListener.
     */
    private void callPassenger() {

        PassengerRequestModel passengerRequestModel = new PassengerRequestModel();
        passengerRequestModel.setRequestId(reviewResponse.getRequestId());
        passengerRequestModel.setPaxDetail(travellers);

        // The activity context is set through a static setter, so it applies to the class, not
        // just to this request object.
        PassengerRequestModel.setmActivityContext(activity);
        passengerRequestModel.setBaseUrl("https://flight-api.example/V2/");
        passengerRequestModel.setUrl("air/Itinerary/Passenger");

        passengerRequestModel.setHeaders(ModuleHeaderGenerator.getFlightHeaders());
        passengerRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {
        });
        NetworkService.getInstance().post(passengerRequestModel, new PassengerResponseListener(), true);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the flight toolbar with type 5, the summary title and a bundle of the search
        // values each time the fragment resumes.
        openFlightScreen(5,getString(R.string.txt_summary_flight));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy the toolbar is rebound with type 4 and the review title, so the screen shown
        // after this one gets that header back.
        openFlightScreen(4,getString(R.string.txt_review_flight));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so traveller edit events posted while this
        // fragment is stopped do not reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public final void onTravellerClick(int position) {

        Bundle args = new Bundle();
        // The position goes into the edit screen's arguments so the edited traveller can be
        // written back to the same index in onEvent.
        args.putParcelable("traveller", travellers.get(position));
        args.putString("traveller_type", travellers.get(position).getPaxType());
        args.putInt("position", position);
        // The formatted origin and destination times are passed under the departureDate and
        // returnDate keys the edit screen reads.
        args.putString("returnDate",destinationFormatTime);
        args.putString("departureDate",originFormatTime);
        ((BaseActivity) getActivity()).addFragment(new TravellerEditFragment(args), R.id.flight_containerBase, true);
    }

    @Subscribe
    public void onEvent(TravellerEditFragment event) {
        if (event != null && event.resultBundle != null) {
            Bundle bundle = event.resultBundle;
            // Replaces the traveller at the index the edit screen sent back; an index outside the
            // list would throw IndexOutOfBoundsException.
            travellers.set(bundle.getInt("position"), bundle.getParcelable("traveller"));
            mRecTravellers.getAdapter().notifyDataSetChanged();
        }
    }

    private ArrayList<FlightItineraryModel> buildItineraryModels() {
        // Flattens routes into one list, route by route and flight by flight within each route,
        // giving one row per flight.
        ArrayList<FlightItineraryModel> itineraryModels = new ArrayList<>();

        ArrayList<ReviewRouteModel> routes = reviewResponse.getRoutes();

        for (int route = 0; route < routes.size(); route++) {
            for (int flight = 0; flight < routes.get(route).getFlights().size(); flight++) {

                FlightItineraryModel itineraryModel = new FlightItineraryModel();
                // Both branches set the same class, cities and departure date; they differ only in
                // the airline name and whether the return date is filled.
                itineraryModel.setFlights(routes.get(route).getFlights().get(flight));

                // Only the first flight of every route except route index 1 gets the departure
                // airline and an empty return date. Every other flight is a return leg (route 1 of
                // a domestic round trip, or flight 1 of an international one, whose single route
                // holds both legs; a connection is a segment of its flight, not a flight) and is
                // tagged with the arrival airline and the return date.
                if (route != 1 && flight <= 0) {
                    itineraryModel.setmFlightClass(flightClass);
                    itineraryModel.setmAirlineName(departureFlightName);
                    itineraryModel.setmOriginCity(originCity);
                    itineraryModel.setmDepartureCity(destinationCity);
                    itineraryModel.setmReturnDate("");
                    itineraryModel.setmDepartureDate(departureDate);

                } else {
                    itineraryModel.setmFlightClass(flightClass);
                    itineraryModel.setmAirlineName(arrivalFlightName);
                    itineraryModel.setmOriginCity(originCity);
                    itineraryModel.setmDepartureCity(destinationCity);
                    itineraryModel.setmDepartureDate(departureDate);
                    itineraryModel.setmReturnDate(returnDate);

                }

                itineraryModels.add(itineraryModel);

            }
        }
        return itineraryModels;
    }

    /**
     * Each instance remembers which of the three links in the terms text it covers.
     */
    public class mClickableSpan extends ClickableSpan {

        int linkType;

        public mClickableSpan(int linkType) {
            this.linkType = linkType;
        }

        @Override
        public void onClick(View view) {

            if (linkType == 1) {

                // The first tap, while no rules text is stored, starts the network request;
                // FareRulesListener then opens the dialog.
                if (TextUtils.isEmpty(fareRulesText))
                    requestFareRules();
                else
                    WebDialogFragment.showWebDialog(getFragmentManager(), getString(R.string.flight_rules_regulation), fareRulesText, getString(R.string.rules_and_restraction));

            } else if (linkType == 2) {
                Utils.showWebDialog((AppCompatActivity) FlightItineraryFragment.this.getActivity(), getString(R.string.flight_booking_policy), getString(R.string.booking_policy));
            } else if (linkType == 3) {
                Utils.showWebDialog((AppCompatActivity) FlightItineraryFragment.this.getActivity(), getString(R.string.flight_terms_condition_link), getString(R.string.text_terms_condition));
            }
        }
    }

    /**
     * Handles the passenger POST: a successful response whose data is true moves on to the contact
     * dialog, false shows a generic error, and an unsuccessful response shows nothing.
     */
    class PassengerResponseListener implements RetrofitListener {

        @Override
        public final void onSuccess(CommonJsonObjModel responseData) {
            Utils.showToast(activity, responseData.getMessage(), Toast.LENGTH_SHORT);


        }

        @Override
        public final void onResult(Object result) {


            CommonJsonObjModel<Boolean> passengerResponse = (CommonJsonObjModel<Boolean>) result;
            // Responses that arrive after the fragment is detached are ignored, since the dialog
            // needs an activity.
            if (getActivity() != null) {
                if (passengerResponse != null) {
                    if (passengerResponse.isSuccess()) {

                        if (passengerResponse.getData()) {

                            showContactDetailsDialog();
                        } else {

                            Utils.showToast(activity, getString(R.string.error_something_wrong), Toast.LENGTH_SHORT);


                        }

                    }
                }
            }


        }

        @Override
        public final void onFailure(RetrofitException error) {

            Utils.showToast(activity, error.getMessage(), Toast.LENGTH_SHORT);


        }
    }

    /**
     * Handles the price check response and also serves as the click listener that closes the
     * message dialog shown when the booking cannot continue.
     */
    class flightPriceCheckResponse implements RetrofitListener,DialogInterface.OnClickListener{

        @Override
        public void onSuccess(CommonJsonObjModel model) {


            Utils.showToast(activity, model.getMessage(), Toast.LENGTH_SHORT);

        }

        @Override
        public void onResult(Object result) {
            CommonJsonObjModel<FlightPriceCheckResponseModel> priceCheckResult = (CommonJsonObjModel<FlightPriceCheckResponseModel>) result;
            if (getActivity() != null) {
                try {
                    if (priceCheckResult.isSuccess()) {
                        // Booking can continue at the same price, so payment starts at once with
                        // the total computed in onCreateView.
                        if (priceCheckResult.getData().isBookingContinue() && !priceCheckResult.getData().isPriceChanged()) {
                            startPayment();
                        } else if (priceCheckResult.getData().isPriceChanged() && priceCheckResult.getData().isBookingContinue()) {

                            oldPrice = priceCheckResult.getData().getOldPrice();
                            updatedPrice = priceCheckResult.getData().getUpdatedPrice();

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            // A lower price is reported with both values to two decimals, and
                            // accepting it rounds the new price into convertedTotal before
                            // payment; for example old 5000 and updated 4800 make convertedTotal
                            // 4800.00.
                            if (updatedPrice < oldPrice) {
                                builder.setMessage(getString(R.string.txt_congrats_price) + String.format("%.2f", oldPrice) + "' to 'Rs." +
                                        String.format("%.2f", updatedPrice) + getString(R.string.txt_grab_seat));

                                builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        convertedTotal = Utils.roundTwoDecimals(updatedPrice);
                                        payableAmount = Utils.divideRoundDown(convertedTotal, Utils.getBurnRatio("ba28f740-da29-11e7-960e-00155dc90735"));

                                        startPayment();
                                    }
                                });

                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();

                            } else if (updatedPrice > oldPrice) {
                                builder.setMessage(getString(R.string.txt_no_price_change) + oldPrice + "' to 'Rs." +
                                        updatedPrice + "'.\n" + getString(R.string.txt_book_price));


                                builder.setPositiveButton(getString(R.string.txt_proceed), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        convertedTotal = Utils.roundTwoDecimals(updatedPrice);
                                        payableAmount = Utils.divideRoundDown(convertedTotal, Utils.getBurnRatio("ba28f740-da29-11e7-960e-00155dc90735"));

                                        startPayment();
                                    }
                                });
                                builder.setNegativeButton(getString(R.string.txt_redo_search), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((BaseActivity)getActivity()).popBackStackTo(1);
                                    }
                                });

                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();

                            }

                        } else if (!priceCheckResult.getData().isPriceChanged() && !priceCheckResult.getData().isBookingContinue()) {
                            // Prefers the response's own message and falls back to the provider
                            // message only when the response message is empty.
                            String message = "";
                            if (!priceCheckResult.getMessage().equalsIgnoreCase(""))
                                message = priceCheckResult.getMessage();
                            else
                                message = priceCheckResult.getData().getProviderMessage();
                            Utils.showMessageDialog(activity, message, this);
                        }
                    } else {
                        Utils.showToast(activity, getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT);
                    }
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public void onFailure(RetrofitException error) {
            Utils.showToast(activity, error.getMessage(), Toast.LENGTH_SHORT);

        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();

        }
    }

    // Fills the contact details from the session and asks the user to complete them before the price check
    private void showContactDetailsDialog() {
        // Contact fields are taken from the session each time this runs, so a previous dialog
        // entry for names, mobile or email is replaced; prefix is not reset.
        firstName = userData.getFirstName();
        middleName = "";
        lastName = userData.getLastName();
        mobile = userData.getMobileNumber();
        email = userData.getEmailId();
        requestId = reviewResponse.getRequestId();
        itineraryId = reviewResponse.getItineraryId();

        if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)
                && !TextUtils.isEmpty(middleName) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(email)
                && !TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(itineraryId)) {
            requestFlightPriceCheck();
            return;
        }

        try {
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.add_user_details_popup);
            // The dialog is stretched to the screen width, with height fitting its contents.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            salutationSpinner = dialog.findViewById(R.id.salutation);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, salutations);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            salutationSpinner.setAdapter(adapter);

            firstNameInput = dialog.findViewById(R.id.userFirstName);
            if (firstName != null && !firstName.equals("")) {
                firstNameInput.setText(firstName);
            }

            middleNameInput = dialog.findViewById(R.id.userMiddleName);
            if (middleName != null && !middleName.equals("")) {
                middleNameInput.setText(middleName);
            }

            lastNameInput = dialog.findViewById(R.id.userlastName);
            if (lastName != null && !lastName.equals("")) {
                lastNameInput.setText(lastName);
            }
            // Warns up front when the stored last name is shorter than 3 characters, the minimum
            // the save button enforces.
            if (lastName != null && lastName.length() < 3) {
                Toast.makeText(getContext(), R.string.error_last_name_length_validation, Toast.LENGTH_SHORT).show();
            }

            mobileInput = dialog.findViewById(R.id.userMobile);
            if (mobile != null && !mobile.equals("")) {
                mobileInput.setText(mobile);
            }

            emailInput = dialog.findViewById(R.id.userEmail);
            if (email != null && !email.equals("")) {
                emailInput.setText(email);
            }

            dialog.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Checks run in order (salutation, first name, last name, email, mobile) and
                    // stop at the first failure; each field is stored as soon as its own check
                    // passes, so a later failure keeps the earlier values.
                    if (salutationSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                        Utils.showToast(activity, getString(R.string.error_please_select_salutation), Toast.LENGTH_SHORT);
                        return;
                    }
                    prefix = salutationSpinner.getSelectedItem().toString().trim();

                    if (firstNameInput.getText().toString().trim().equalsIgnoreCase("")) {
                        Utils.showToast(activity, getString(R.string.error_please_enter_first_name), Toast.LENGTH_SHORT);
                        return;
                    }
                    // The 3 to 25 character range is measured on the untrimmed text, while the
                    // stored name is trimmed.
                    if (firstNameInput.getText().toString().length() < 3 || firstNameInput.getText().toString().length() > 25) {
                        Utils.showToast(activity, getString(R.string.error_first_name_length_validation), Toast.LENGTH_SHORT);
                        return;
                    }
                    firstName = firstNameInput.getText().toString().trim();

                    if (lastNameInput.getText().toString().trim().equalsIgnoreCase("")) {
                        Utils.showToast(activity, getString(R.string.error_please_enter_last_name), Toast.LENGTH_SHORT);
                        return;
                    }
                    if (lastNameInput.getText().toString().length() < 3 || lastNameInput.getText().toString().length() > 25) {
                        Utils.showToast(activity, getString(R.string.error_last_name_length_validation), Toast.LENGTH_SHORT);
                        return;
                    }
                    lastName = lastNameInput.getText().toString().trim();

                    if (emailInput.getText().toString().trim().equalsIgnoreCase("")) {
                        Utils.showToast(activity, getString(R.string.error_please_enter_email), Toast.LENGTH_SHORT);
                        return;
                    }
                    email = emailInput.getText().toString().trim();
                    if (!Validation.isValidEmail(email)) {
                        Utils.showToast(activity, getString(R.string.error_invalid_email), Toast.LENGTH_SHORT);
                        return;
                    }

                    if (mobileInput.getText().toString().trim().equalsIgnoreCase("")) {
                        Utils.showToast(activity, getString(R.string.error_please_enter_valid_mobile_number), Toast.LENGTH_SHORT);
                        return;
                    }
                    // The mobile number must be exactly 10 characters after trimming; no other
                    // format check is made.
                    if (mobileInput.getText().toString().trim().length() != 10) {
                        Utils.showToast(activity, getString(R.string.error_please_enter_valid_mobile_number), Toast.LENGTH_SHORT);
                        return;
                    }
                    mobile = mobileInput.getText().toString().trim();

                    // The dialog closes only when every check passes, and the price check uses the
                    // fields just stored.
                    dialog.dismiss();
                    requestFlightPriceCheck();
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Builds the contact block from the stored contact fields and posts it with the request and
     * itinerary ids; flightPriceCheckResponse decides what happens next.
     */
    final void requestFlightPriceCheck() {
        try {
            ContactDetails contactDetails = new ContactDetails();
            contactDetails.setPrefix(prefix);
            contactDetails.setFirstName(firstName);
            contactDetails.setMiddleName(middleName);
            contactDetails.setLastName(lastName);
            // The full name joins all four parts with single spaces, so an empty middle name
            // leaves two spaces between first and last name.
            contactDetails.setFullName(prefix + " " + firstName + " " + middleName + " " + lastName);
            contactDetails.setEmail(email);
            contactDetails.setMobile(mobile);
            // The telephone field is filled with the mobile number, since no separate telephone
            // input is collected.
            contactDetails.setTelephone(mobile);
            contactDetails.setNationality(nationality);

            FlightPriceCheckRequestModel flightPriceCheckRequestModel = new FlightPriceCheckRequestModel();

            FlightPriceCheckRequestModel.setmActivityContext(activity);


            flightPriceCheckRequestModel.setRequestId(requestId);
            flightPriceCheckRequestModel.setItineraryId(itineraryId);

            flightPriceCheckRequestModel.setProgramId(programId);
            flightPriceCheckRequestModel.setProviderDetailsCode(providerDetailsCode);
            flightPriceCheckRequestModel.setContactDetails(contactDetails);

            // The contact email and mobile are saved into the session as receipt details before
            // the request is sent, whatever the result.
            ApplicationDataModel applicationDataModel = SessionManager.getInstance().getApplicationData();
            applicationDataModel.setUserEmailNoForReceipt(email);
            applicationDataModel.setUserMobileNoForReceipt(mobile);

            SessionManager.getInstance().saveApplicationData(applicationDataModel);

            flightPriceCheckRequestModel.setHeaders(ModuleHeaderGenerator.getFlightHeaders());
            flightPriceCheckRequestModel.setBaseUrl("https://flight-api.example/V2/");
            flightPriceCheckRequestModel.setUrl("air/Itinerary/PriceCheck");
            flightPriceCheckRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<FlightPriceCheckResponseModel>>() {
            });
            NetworkService.getInstance().post(flightPriceCheckRequestModel, new flightPriceCheckResponse(), true);

        } catch (Exception e) {

        }

    }

    /**
     * Builds the payment order from convertedTotal, the review request id and the session's email
     * and mobile, then hands it to PaymentUtil.
     */
    public final void startPayment() {

        PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();

        paymentDetailsModel.setModuleId("ba28f740-da29-11e7-960e-00155dc90735");
        paymentDetailsModel.setTotalAmount(convertedTotal);
        paymentDetailsModel.setRequestId(reviewResponse.getRequestId());
        paymentDetailsModel.setEmailId(userData.getEmailId());
        paymentDetailsModel.setMobileNumber(userData.getMobileNumber());

        String desc = "";

        // With a return date the description repeats the same origin-to-destination phrase twice,
        // once with the departure date and once with the return date; without one it has only the
        // first phrase.
        if (!TextUtils.isEmpty(returnDate)) {
            desc = originCity + " to " + destinationCity + " Flight for " + departureDate + " and " + originCity + " to " + destinationCity + " Flight for " + returnDate;
        } else
            desc = originCity + " to " + destinationCity + " Flight for " + departureDate;

        paymentDetailsModel.setDescription(desc);

        PaymentUtil.createPaymentOrder(getActivity(), paymentDetailsModel);
    }

    /**
     * Requests the rules for this review's request id; the result reaches FareRulesListener, which
     * caches the text and opens the dialog.
     */
    private void requestFareRules() {

        try {

            // Skips the request once rules text has been stored.
            if (fareRulesText == null) {
                Request fareRulesRequest = new Request();
                Request.setmActivityContext(activity);
                fareRulesRequest.setBaseUrl("https://flight-api.example/V2/");
                fareRulesRequest.setUrl("air/request/" + reviewResponse.getRequestId() + "/FareRules");

                fareRulesRequest.setHeaders(ModuleHeaderGenerator.getFlightHeaders());

                fareRulesRequest.setResponseType(new TypeToken<CommonJsonArrayModel<FareSearchResponseModel>>() {
                });
                NetworkService.getInstance().get(fareRulesRequest, new FareRulesListener(), true);

            }
        } catch (Exception e) {
        }
    }

    private void openFlightScreen(int type,String title) {
        FlightUtils.bindFlightToolbar(activity,type,buildNavigationBundle(),3,title);
    }

    /**
     * Carries the search dates, cities and adult count for the toolbar, so it works from the
     * values read in onCreateView.
     */
    private Bundle buildNavigationBundle() {
        Bundle args = new Bundle();
        args.putString("departureDate",this.departureDate);
        args.putString("returnDate",this.returnDate);
        args.putString("originCity",this.originCity);
        args.putString("destinationCity",this.destinationCity);
        args.putString("noOfAdults",this.noOfAdults);

        return args;
    }
}
