/*
 * Collects one set of details per selected seat plus one contact name, email and mobile, then
 * posts a checkout request and, on success, opens the review screen. onCreateView reads the shared
 * bus data from the arguments and prefills the contact fields from the session when the user is
 * logged in. It also formats the travel date and pickup clock into the header and builds one
 * passenger row per comma-separated seat for the list adapter. The continue click checks the
 * adapter's rows, then the contact fields in order, and only then sends the request. The nested
 * listener stores the returned request id into the same bus data object before handing it to the
 * review screen, and while the fragment is started, review-screen events rewrite the pickup and
 * drop times.
 */
package com.talletor.bus.fragment;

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

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.adapter.BusPassengersDetailAdapter;
import com.talletor.bus.model.BusListResponseModel;
import com.talletor.bus.model.BusPassengerModel;
import com.talletor.bus.model.BusPassengerResponseModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.ContactInfoModel;
import com.talletor.bus.model.PassengerDepartureModel;
import com.talletor.bus.model.PassengerDetailModel;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.flights.FlightUtils;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BusPassengerDetailsFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Rows shown and edited through the adapter; cleared and rebuilt from the seat list on every
     * onCreateView, so each new view starts with blank passenger entries.
     */
    ArrayList<PassengerDetailModel> passengers = new ArrayList<>();
    @BindView(R.id.txt_bus_name)
    CustomTextView mBusName;
    @BindView(R.id.userFullName)
    TextInputEditText mEdtFullName;
    @BindView(R.id.userEmail)
    TextInputEditText mEdtEmail;
    @BindView(R.id.passengerDetails)
    RecyclerView mRecPassengerDetails;
    @BindView(R.id.tvTravellingInfo)
    CustomTextView mTravellerInfo;
    @BindView(R.id.txt_seat_value)
    CustomTextView mTxtSeatValue;
    /**
     * pickupTime holds the raw selected pickup string; displayDate first holds the yyyy-MM-dd part
     * and is then overwritten with a weekday label; departureTime is the HH:mm part of the first
     * pickup point.
     */
    String pickupTime, displayDate, departureTime;
    /**
     * Set in onCreateView; buildFlightBundle and onEvent both format with it, so they rely on
     * onCreateView having run first.
     */
    private SimpleDateFormat displayFormat;
    @BindView(R.id.userMobile)
    TextInputEditText mEdtMobile;
    @BindView(R.id.btnContinue)
    CustomButton mBtnSave;
    @BindView(R.id.inputFullName)
    TextInputLayout mInputFullName;
    @BindView(R.id.inputEmail)
    TextInputLayout mInputEmail;
    @BindView(R.id.inputMobile)
    TextInputLayout mInputMobile;
    private AppCompatActivity activity;
    private ArrayList<String> seatNumbers;
    private String travelDateText, pickupTimeText;
    private BusPassengersDetailAdapter passengerAdapter;
    /**
     * Parsed from the date part of the first pickup point, not from busData's travel date, and
     * stays null if that part fails to parse.
     */
    private Date travelDate = null;
    private CommonBusDataModel busData;
    private BusListResponseModel busDetailList;
    private Bundle arguments;
    private ApplicationDataModel sessionData;
    private PassengerDepartureModel departureModel;
    private ContactInfoModel contactInfo;

    private BusPassengerModel requestModel;
    private Bundle infoBundle;

    /**
     * Public, so the system can re-instantiate the fragment; it reads its bundle back from the
     * arguments.
     */
    public BusPassengerDetailsFragment() {
    }

    /**
     * Stores the bundle as the fragment arguments so it survives re-creation; onCreateView reads
     * the "common_bus_data" parcelable from it and uses it unconditionally.
     */
    public BusPassengerDetailsFragment(Bundle bundle) {
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_passenger_details, container, false);
        ButterKnife.bind(this, view);
        arguments = getArguments();
        busData = arguments.getParcelable("common_bus_data");
        busDetailList = arguments.getParcelable("bus_detail_list");

        SessionManager.getInstance();
        sessionData = SessionManager.getApplicationData();
        // Only a logged-in session prefills the contact fields; the full name is the first and
        // last name joined by one space.
        if (sessionData.isLogedin()) {
            sessionData = SessionManager.getApplicationData();
            mEdtFullName.setText(sessionData.getFirstName() + " " + sessionData.getLastName());
            mEdtEmail.setText(sessionData.getEmailId());
            mEdtMobile.setText(sessionData.getMobileNumber());
        }

        mRecPassengerDetails.setNestedScrollingEnabled(false);
        pickupTime = busData.getmSelectedPickupModel().getTime();
        // The pickup time is expected as a date, a space, then a clock; the first five characters
        // of the second token give HH:mm, so a clock part of "21:45:00" becomes "21:45".
        pickupTimeText = pickupTime.split(" ")[1].substring(0, 5);
        mBusName.setText(busData.getBusName());

        activity = (AppCompatActivity) getActivity();

        // The header date comes from the first pickup point in the list, not the selected one, and
        // its date part is parsed as yyyy-MM-dd.
        String pickupDateTime = busData.getmBusPickupList().get(0).getTime();
        displayDate = pickupDateTime.split(" ")[0];
        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            this.travelDate = oldFormat.parse(displayDate);
        } catch (ParseException pe) {
        }
        displayFormat = new SimpleDateFormat("dd MMM yy");
        // The header reads date, then from and to cities, then the pickup clock, separated by " |
        // ", with the date in dd MMM yy form.
        mTravellerInfo.setText(displayFormat.format(this.travelDate) + " | " + busData.getFromCity() + " - " + busData.getToCity() + " | " + pickupTimeText);
        DateFormat dateFormat = new SimpleDateFormat("EEE");
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd, MMM");
        // Reuses displayDate to hold a weekday abbreviation followed by the "dd, MMM" form of the
        // same date.
        displayDate = dateFormat.format(this.travelDate) + " " + outputDateFormat.format(this.travelDate);
        // HH:mm of the first pickup point; on submit it is appended to the travel date to form the
        // journey date.
        departureTime = pickupDateTime.split(" ")[1].substring(0, 5);
        DateFormat inputFormat = new SimpleDateFormat("dd/MMM/yyyy");
        try {
            // Converts busData's yyyy-MM-dd travel date to dd/MMM/yyyy; if parsing fails,
            // travelDateText stays null.
            this.travelDateText = inputFormat.format(oldFormat.parse(busData.getTravelDate()));
        } catch (ParseException pe) {
        }

        // Uses backStack 4, mode 4 and the passenger title; onDestroy calls the same helper with
        // backStack 3, mode 0 and an empty title.
        bindToolbar(4, buildFlightBundle(), 4, getString(R.string.txt_passenger));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecPassengerDetails.setLayoutManager(layoutManager);
        mRecPassengerDetails.setHasFixedSize(false);

        String selectedSeatString = busData.getSeatList();
        mTxtSeatValue.setText(selectedSeatString);

        // Seats are split on commas, so "4, 5,6" yields three rows whose seat numbers are trimmed
        // to "4", "5" and "6"; an empty seat string still yields one row with an empty seat.
        seatNumbers = new ArrayList<>(Arrays.asList(selectedSeatString.split(",")));

        passengers.clear();
        for (String seatNumber : seatNumbers) {
            // Each row starts with only its seat number filled; the other values stay blank, or
            // "0", until the adapter edits them.
            passengers.add(new PassengerDetailModel(seatNumber.trim(), "", "", "", "0"));
        }

        // validatePassengers reads the adapter's own passengers field, while the checkout request
        // sends this fragment's list.
        passengerAdapter = new BusPassengersDetailAdapter(activity, passengers, busData);
        mRecPassengerDetails.setAdapter(passengerAdapter);

        mBtnSave.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order: passenger rows, full name, email presence, email format, mobile
        // presence, mobile length. Only the first failure is reported, and nothing is sent.
        if (v == mBtnSave) {
            Utils.hideKeyboard(getActivity());
            if (validatePassengers()) {

                String fullName = mEdtFullName.getText().toString().trim();
                String email = mEdtEmail.getText().toString().trim();
                String mobile = mEdtMobile.getText().toString().trim();

                if (fullName.equalsIgnoreCase("")) {
                    mInputFullName.setError(getString(R.string.error_please_enter_full_name));
                } else {
                    if (email.equalsIgnoreCase("")) {
                        mInputEmail.setError(getString(R.string.error_please_enter_email));
                    } else {
                        if (Validation.isValidEmail(email)) {
                            if (mobile.equalsIgnoreCase("")) {
                                mInputMobile.setError(getString(R.string.error_enter_mobile_number));
                            } else {
                                // Only the length is checked here: exactly ten characters after
                                // trimming, so "9876543210" passes and an eleven-character number
                                // does not.
                                if (mobile.length() == 10) {
                                    contactInfo = buildContactInfo();

                                    PassengerDepartureModel passengerDepartureModel = new PassengerDepartureModel();
                                    passengerDepartureModel.setPassengers(passengers);
                                    passengerDepartureModel.setFromCityId(busData.getFromCityId());
                                    passengerDepartureModel.setToCityId(busData.getToCityId());
                                    // The journey date is busData's travel date and the HH:mm
                                    // departure clock, joined by a space.
                                    passengerDepartureModel.setJourneyDate(busData.getTravelDate() + " " + departureTime);
                                    passengerDepartureModel.setBusId(busData.getBusId());
                                    passengerDepartureModel.setPickUpCode(busData.getmSelectedPickupModel().getCode());
                                    passengerDepartureModel.setDropOffCode(busData.getmSelectedDropModel().getCode());

                                    departureModel = passengerDepartureModel;

                                    requestModel = new BusPassengerModel();
                                    requestModel.setBaseUrl("https://bus.example/V2/");
                                    requestModel.setUrl("Bus/Checkout");
                                    requestModel.setHeaders(ModuleHeaderGenerator.getBusHeaders());
                                    requestModel.setContactInfo(contactInfo);
                                    requestModel.setDeparture(departureModel);
                                    // Gson type token so the reply is parsed into a
                                    // CommonJsonObjModel wrapping BusPassengerResponseModel, which
                                    // onResult casts back.
                                    requestModel.setResponseType(new TypeToken<CommonJsonObjModel<BusPassengerResponseModel>>() {
                                    });

                                    // The outcome arrives in BusPassengerDetailResponse, which
                                    // handles the result, server-message and failure callbacks.
                                    NetworkService.getInstance().post(requestModel, new BusPassengerDetailResponse(), true);
                                    // Field errors are cleared only after a send; on any earlier
                                    // validation failure, errors set before stay visible.
                                    mInputMobile.setErrorEnabled(false);
                                    mInputEmail.setErrorEnabled(false);
                                    mInputFullName.setErrorEnabled(false);
                                } else {
                                    mInputMobile.setError(getString(R.string.error_please_enter_valid_mobile_number));
                                }
                            }
                        } else {
                            mInputEmail.setError(getString(R.string.error_enter_valid_email));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so review events are delivered only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the toolbar with an empty title; buildFlightBundle needs displayFormat and
        // travelDate, both set in onCreateView.
        bindToolbar(3, buildFlightBundle(), 0, "");
    }

    // Valid only when there is at least one passenger and every passenger is filled in
    private boolean validatePassengers() {
        ArrayList<PassengerDetailModel> tempPassengerList;
        try {
            seatNumbers.size();
            tempPassengerList = new ArrayList<>();
            // Copies the adapter's rows so the checks read a snapshot of them.
            tempPassengerList.addAll(passengerAdapter.passengers);
            boolean hasPassengers = false;
            // Each row is checked for gender, first name, last name, then age, and the message
            // numbers rows from one, so the third row reports "for Passenger 3".
            for (int i = 0; i < tempPassengerList.size(); i++) {
                PassengerDetailModel passenger = tempPassengerList.get(i);
                if (passenger.getGender().equalsIgnoreCase("")) {
                    Utils.showToast(activity, getString(R.string.error_please_select_gender) + " for Passenger " + (i + 1), Toast.LENGTH_SHORT);
                    return false;
                } else if (passenger.getFirstName().equalsIgnoreCase("")) {
                    Utils.showToast(activity, getString(R.string.error_please_enter_first_name) + " for Passenger " + (i + 1), Toast.LENGTH_SHORT);
                    return false;
                } else if (passenger.getLastName().equalsIgnoreCase("")) {
                    Utils.showToast(activity, getString(R.string.error_please_enter_last_name) + " for Passenger " + (i + 1), Toast.LENGTH_SHORT);
                    return false;
                } else if (String.valueOf(passenger.getAge()) == null || String.valueOf(passenger.getAge()).equalsIgnoreCase("")) {
                    Utils.showToast(activity, getString(R.string.error_please_enter_age) + " for Passenger " + (i + 1), Toast.LENGTH_SHORT);
                    return false;
                } else {
                    // Age must be strictly positive; 0 or a negative value fails with the same
                    // message as a blank age.
                    if (!(passenger.getAge() > 0.0)) {
                        Utils.showToast(activity, getString(R.string.error_please_enter_age) + " for Passenger " + (i + 1), Toast.LENGTH_SHORT);
                        return false;
                    }

                }
                hasPassengers = true;
            }
            // False when the adapter holds no rows, because hasPassengers is set only after a row
            // passes every check.
            return hasPassengers;
        } catch (Exception e) {
            // Any exception during the checks, such as a null seat list or adapter, counts as
            // invalid rather than crashing the click.
            return false;
        }
    }

    /**
     * Reads the contact fields at call time, so the later call in onResult picks up any edits made
     * while the request was pending.
     */
    private ContactInfoModel buildContactInfo() {
        ContactInfoModel contactInfoModel = new ContactInfoModel();
        contactInfoModel.setTitle("");
        contactInfoModel.setFirstName(mEdtFullName.getText().toString().trim());
        contactInfoModel.setMiddleName("");
        contactInfoModel.setLastName(mEdtFullName.getText().toString().trim());
        contactInfoModel.setEmail(mEdtEmail.getText().toString().trim());
        contactInfoModel.setMobile(mEdtMobile.getText().toString().trim());
        contactInfoModel.setPhone("");
        return contactInfoModel;
    }

    /**
     * Passes the stored activity through to FlightUtils.bindFlightToolbar along with the caller's
     * values.
     */
    private void bindToolbar(int backStack, Bundle bundle, int mode, String title) {
        FlightUtils.bindFlightToolbar(activity, backStack, bundle, mode, title);
    }

    /**
     * Toolbar data: the departure date in dd MMM yy form and the two cities, with the return date
     * and adult count left blank; the bundle is also kept in infoBundle.
     */
    private Bundle buildFlightBundle() {
        infoBundle = new Bundle();
        infoBundle.putString("departureDate", displayFormat.format(travelDate));
        infoBundle.putString("returnDate", "");
        infoBundle.putString("originCity", busData.getFromCity());
        infoBundle.putString("destinationCity", busData.getToCity());
        infoBundle.putString("noOfAdults", "");
        return infoBundle;
    }

    @Subscribe
    public void onEvent(BusReviewFragment fragment) {
            String info = fragment.pickupTime + "," + fragment.dropTime;
            String[] timeArray = info.split(",");
            String updatedPickupTime = timeArray[0];
            String updatedDropTime = timeArray[1];
            busData.getmSelectedPickupModel().setTime(updatedPickupTime);
            busData.getmSelectedDropModel().setTime(updatedDropTime);

            // Same HH:mm extraction as in onCreateView: the first five characters after the first
            // space.
            String pickupClock = updatedPickupTime.split(" ")[1].substring(0, 5);
            mTravellerInfo.setText(displayFormat.format(travelDate) + " | " + busData.getFromCity() + " - " + busData.getToCity() + " | " + pickupClock);
    }

    /**
     * Handles the checkout reply; as an inner class it reaches busData and the activity of the
     * enclosing fragment.
     */
    class BusPassengerDetailResponse implements RetrofitListener {

        @Override
        public final void onResult(Object result) {
            CommonJsonObjModel response = (CommonJsonObjModel) result;
            // Stops when the fragment is no longer attached, for example if the user left before
            // the reply arrived.
            if (getActivity() == null) return;
            if (response != null && response.isSuccess()) {
                Utils.hideKeyboard(activity);
                // Stores the server's request id in busData before busData is parceled for the
                // review screen.
                busData.setRequestID(((BusPassengerResponseModel) response.getData()).getRequestId());
                Bundle bundle = new Bundle();
                bundle.putParcelable("common_bus_data", busData);
                ((BusActivity) getActivity()).addFragment(new BusReviewFragment(bundle), R.id.bus_containerBase, true);
                // The contact info is rebuilt from the fields here and attached to busData after
                // the review fragment has been added.
                busData.setContactInfoModel(buildContactInfo());
            } else {
                // A null or unsuccessful response shows a generic error toast.
                Utils.showToast(activity, getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT);
            }
        }

        @Override
        public final void onSuccess(CommonJsonObjModel response) {
            // Shows the server's message as a toast.
            Utils.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onFailure(RetrofitException t) {
            // Shows the exception's text as a toast.
            Utils.showToast(activity, t.toString(), Toast.LENGTH_SHORT);
        }
    }
}
