/*
 * Drives the flight search form for one-way and round trips, collecting origin, destination,
 * dates, travellers and cabin class into a FlightSearchRequestModel that is copied to FlightUtils
 * after every change. Taps open a city list fragment, a date range picker or a bottom sheet owned
 * by FlightHomeFragment. The choices come back through a selection callback, onDateRangeSelected
 * and EventBus events, and each of these updates the static request and the matching text field.
 * onResume shows or hides the return fields from the round-trip flag and refills the form from the
 * shared request. validateInput checks the stored request before a search, and the lifecycle
 * methods reset the shared picker and request state.
 */
package com.talletor.flights.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.interfaces.RangeDatePickListener;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.flights.interfaces.SelectedFlightInterface;
import com.talletor.flights.model.FlightSearchRequestModel;
import com.talletor.flights.model.GetAirportListResponseModel;
import com.talletor.flights.model.TravellerTempModel;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SingleReturnWayFragment extends BaseFragment implements DialogInterface.OnClickListener, View.OnClickListener, RangeDatePickListener {

  @BindView(R.id.viewDivider1)
  View wayDivider;

  private View rootView;

  @BindView(R.id.etCityFrom)
  TextInputEditText mEdtCityFrom;

  @BindView(R.id.etCityTo)
  TextInputEditText mEdtCityTo;

  @BindView(R.id.tilCityFrom)
  TextInputLayout mTilCityFrom;

  @BindView(R.id.tilCityTo)
  TextInputLayout mTilCityTo;

  @BindView(R.id.etClass)
  TextInputEditText mEdtClass;

  @BindView(R.id.tilClass)
  TextInputLayout mTilClass;

  @BindView(R.id.etDeparture)
  TextInputEditText mEdtDeparture;

  @BindView(R.id.tilDeparture)
  TextInputLayout mTilDeparture;

  @BindView(R.id.ettraveller)
  TextInputEditText mEdtTraveller;

  @BindView(R.id.tiltraveller)
  TextInputLayout mTilTraveller;

  @BindView(R.id.etReturn)
  TextInputEditText mEdtReturn;

  @BindView(R.id.tilReturn)
  TextInputLayout mTilReturn;

  @BindView(R.id.imgReverse)
  CustomImageView mImgReverse;


  @BindView(R.id.imgReturn)
  CustomImageView mImgReturn;

  @BindView(R.id.linToCity)
  LinearLayout mLinToCity;

  @BindView(R.id.linFromCity)
  LinearLayout mLinFromCity;

  @BindView(R.id.linDate)
  LinearLayout mLinDate;

  @BindView(R.id.imgTraveller)
  CustomImageView mImgTraveller;

  @BindView(R.id.imgClass)
  CustomImageView mImgClass;

  @BindView(R.id.imgDeparture)
  CustomImageView mImgDeparture;

  /**
   * Dates re-rendered by validateInput for the order check; returnDateText is null there whenever
   * no return date parses.
   */
  String onwardDateText, returnDateText;
  /**
   * Static, so it outlives this view and is shared by any other instance; set in onCreateView and
   * nulled in onDestroy.
   */
  private static FlightSearchRequestModel searchRequest;
  private static SingleReturnWayFragment instance;
  /**
   * Set from FlightHomeFragment events and reset to false in onDestroyView. It decides which
   * fields onResume shows and whether validateInput demands a return date.
   */
  private static boolean isRoundTrip;
  private AppCompatActivity activity;
  /**
   * Kept between events, so a cabin name matching none of the four known names reuses the previous
   * code, or null if none was set yet.
   */
  private String cabinCode;
  /**
   * Records which end the city list was opened for; the selection callback reads it later.
   */
  private boolean selectingOrigin;
  /**
   * Airport list cached from the first selection and handed to every later city list.
   */
  private ArrayList<GetAirportListResponseModel> airportList = new ArrayList<>();

  /**
   * originCity and destinationCity are scratch values for the swap in onClick; departureDateText
   * mirrors the last picked departure.
   */
  private String originCity,destinationCity,departureDateText;


  public SingleReturnWayFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.fragment_flight_tab, container, false);
    activity = (AppCompatActivity) getActivity();

    // Binding has to come before init, which attaches listeners to the bound views.
    ButterKnife.bind(this, rootView);
    init();

    // A new view continues the shared request when there is one, so onResume refills the city and
    // date fields from FlightUtils.
    searchRequest = FlightUtils.getSearchRequest() != null ? FlightUtils.getSearchRequest() : new FlightSearchRequestModel();
    instance = this;

    return rootView;
  }


  /**
   * Routes every tappable part of the form to onClick, so a label, icon or layout around a field
   * triggers the same action as the field.
   */
  private void init() {
    mEdtCityFrom = rootView.findViewById(R.id.etCityFrom);
    mEdtCityFrom.setOnClickListener(this);
    mLinFromCity.setOnClickListener(this);
    mEdtCityTo.setOnClickListener(this);
    mLinToCity.setOnClickListener(this);
    mTilDeparture.setOnClickListener(this);
    mImgReturn.setOnClickListener(this);
    mImgDeparture.setOnClickListener(this);
    mTilReturn.setOnClickListener(this);
    mTilTraveller.setOnClickListener(this);
    mImgTraveller.setOnClickListener(this);
    mTilClass.setOnClickListener(this);
    mImgClass.setOnClickListener(this);
    mImgReverse.setOnClickListener(this);


    // Without focus the city fields cannot be typed into, so a city can only come from the list.
    mEdtCityFrom.setFocusable(false);
    mEdtCityFrom.setCursorVisible(false);
    mEdtCityTo.setFocusable(false);
    mEdtCityTo.setCursorVisible(false);
    mImgReverse.setOnClickListener(this);
    mEdtTraveller.setOnClickListener(this);
    mEdtClass.setOnClickListener(this);
    mEdtDeparture.setOnClickListener(this);
    mEdtReturn.setOnClickListener(this);
  }

  /**
   * Picks the action by the identity of the tapped view.
   */
  @Override
  public void onClick(View view) {
    if (view == mLinFromCity || view == mEdtCityFrom) {
      selectingOrigin = true;
      showCityList();

    } else if (view == mLinToCity || view == mEdtCityTo) {
      selectingOrigin = false;
      showCityList();

    } else if (view == mImgReverse) {
      try {
        // Swapping needs both cities; otherwise a dialog names the missing one and nothing
        // changes.
        if (!mEdtCityFrom.getText().toString().equals("")) {
          if (!mEdtCityTo.getText().toString().equals("")) {
            // switching origin and destination
            originCity = FlightUtils.getSearchRequest().getOrigin();
            destinationCity = FlightUtils.getSearchRequest().getDestination();
            String temp = originCity;
            originCity = destinationCity;
            destinationCity = temp;
            mEdtCityFrom.setText(originCity);
            mEdtCityTo.setText(destinationCity);
            searchRequest.setOrigin(mEdtCityFrom.getText().toString().trim());
            searchRequest.setDestination(mEdtCityTo.getText().toString().trim());
            // split "Name (CODE)" into the city name and code
            String[] arr = mEdtCityFrom.getText().toString().split("\\s*[()]\\s*");
            // For "City (ABC)" the split yields ["City", "ABC"], because String.split drops the
            // trailing empty piece after ")". Index 1 is the code that showCityList stored inside
            // the parentheses.
            String originCityName = arr[0];
            String originCityCode = arr[1];

            String[] destArr = mEdtCityTo.getText().toString().split("\\s*[()]\\s*");
            String destCityName = destArr[0];
            String destCityCode = destArr[1];

            searchRequest.setmOriginCityCode(originCityCode);
            searchRequest.setmOriginCityName(originCityName);
            searchRequest.setmDestCityCode(destCityCode);
            searchRequest.setmDestCityName(destCityName);
            FlightUtils.setSearchRequest(searchRequest);

          } else {
            Utils.showMessageDialog(activity, getString(R.string.error_select_destination), this);

          }
        } else {
          Utils.showMessageDialog(activity, getString(R.string.error_select_origin), this);

        }
      } catch (Exception e) {

      }
    } else if (view == mEdtTraveller || view == mTilTraveller || view == mImgTraveller) {
      // true is passed for the traveller sheet and false for the class sheet, matching the
      // hideSheet calls in getPassenger and getFlightClass, which receive the answers as events.
      FlightHomeFragment.getInstance().showSheet(true, "");

    } else if (view == mEdtClass || view == mTilClass || view == mImgClass) {
      FlightHomeFragment.getInstance().showSheet(false, mEdtClass.getText().toString());

    } else if (view == mEdtDeparture || view == mImgDeparture) {
      // Flag 0 marks a departure pick for onDateRangeSelected.
      Utils.showRangeDatePicker(activity, false, this, 0, getString(R.string.select_departure_date));

      // for round trip
    } else if (view == mEdtReturn || view == mImgReturn) {
      // A return date needs a departure first; the picker then runs with flag 1, so the callback
      // stores both ends of the range.
      if (searchRequest.getOnwardDate() != null) {
        Utils.hideKeyboard(getActivity());
        Utils.showRangeDatePicker(activity, true, this, 1, getString(R.string.select_return_date));
      } else {
        Utils.showMessageDialog(activity, getString(R.string.error_select_departure), this);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registered only between onStart and onStop, so events posted while the fragment is stopped
    // do not reach its handlers.
    EventBus.getDefault().register(this);
  }

  /**
   * EventBus delivers each posted FlightHomeFragment to all three subscriber methods for that type
   * here. Every post therefore updates the trip flag, and it may also set travellers and class.
   */
  @Subscribe
  public void onEvent(FlightHomeFragment fHomeFragment) {
    isRoundTrip = fHomeFragment.returnTrip;
  }

  @Override
  public void onResume() {
    super.onResume();
    FlightUtils.bindFlightToolbar(activity, 1, null, 4, getString(R.string.toolbar_flight));
    // Round trip: shows the return row and copies the return date from the shared request into
    // this one.
    if (isRoundTrip) {
      wayDivider.setVisibility(View.VISIBLE);
      mTilReturn.setVisibility(View.VISIBLE);
      mEdtReturn.setVisibility(View.VISIBLE);
      mImgReturn.setVisibility(View.VISIBLE);

      if (FlightUtils.getSearchRequest() != null) {
        searchRequest.setReturnDate(FlightUtils.getSearchRequest().getReturnDate());
        searchRequest.setmDisplayReturnDate(FlightUtils.getSearchRequest().getmDisplayReturnDate());
        FlightUtils.setSearchRequest(searchRequest);
      }
    } else {

      // One way: hides the return row and blanks the return date in the request and in the
      // picker's remembered selection.
      wayDivider.setVisibility(View.GONE);
      mTilReturn.setVisibility(View.GONE);
      mEdtReturn.setVisibility(View.GONE);
      mImgReturn.setVisibility(View.GONE);
      searchRequest.setReturnDate("");
      searchRequest.setmDisplayReturnDate("");

      // When two dates are picked, size 2 gives index 1, so only the end date is removed and the
      // departure stays selected.
      int selectedDateSize = Utils.selectedDates.size() - 1;
      if (Utils.selectedDates.size() == 2) {
        Utils.selectedDates.remove(selectedDateSize);
      }

      FlightUtils.setSearchRequest(searchRequest);

    }

    // Restores the fields from the shared request each time the fragment resumes. The date fields
    // are filled only once an onward date exists.
    if (FlightUtils.getSearchRequest() != null) {
      if (FlightUtils.getSearchRequest().getOrigin() != null) {
        mEdtCityFrom.setText(FlightUtils.getSearchRequest().getOrigin());
        mEdtCityTo.setText(FlightUtils.getSearchRequest().getDestination());
      }
    }

    if (FlightUtils.getSearchRequest() != null) {
      if (FlightUtils.getSearchRequest().getOnwardDate() != null) {
        mEdtDeparture.setText(FlightUtils.getSearchRequest().getmDisplayDepDate());
        mEdtReturn.setText(FlightUtils.getSearchRequest().getmDisplayReturnDate());
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void getPassenger(FlightHomeFragment event) {
    TravellerTempModel travellers = event.travellers;
    // Ignores events with no passenger summary. Otherwise it stores the three counts and the
    // summary text, then closes the traveller sheet.
    if (travellers != null && !TextUtils.isEmpty(travellers.getPassenger())) {
      mEdtTraveller.setText(travellers.getPassenger().trim());
      FlightHomeFragment.getInstance().hideSheet(true);
      searchRequest.setAdultPax(travellers.getAdultCount());
      searchRequest.setChildPax(travellers.getChildrenCount());
      searchRequest.setInfantPax(travellers.getInfantCount());
      searchRequest.setmPassenger(travellers.getPassenger());
      FlightUtils.setSearchRequest(searchRequest);
    }
  }

  @Subscribe
  public void getFlightClass(FlightHomeFragment event) {
    // Maps the cabin name case-insensitively to a one-letter code: economy gives E, first class F,
    // business B and premium economy P.
    if (!TextUtils.isEmpty(event.cabinName)) {
      mEdtClass.setText(event.cabinName.trim());
      if (event.cabinName.equalsIgnoreCase("economy")) {
        cabinCode = "E";
      } else if (event.cabinName.equalsIgnoreCase("first class")) {
        cabinCode = "F";
      } else if (event.cabinName.equalsIgnoreCase("business")) {
        cabinCode = "B";
      } else if (event.cabinName.equalsIgnoreCase("premium economy")) {
        cabinCode = "P";
      }

      searchRequest.setCabinName(event.cabinName.trim());
      searchRequest.setCabinType(cabinCode);
      FlightUtils.setSearchRequest(searchRequest);
      FlightHomeFragment.getInstance().hideSheet(false);
    }
  }


  @Override
  public void onDestroyView() {
    // Resets the round-trip flag and the date range held statically in Utils, so a new view starts
    // one-way with no picked dates, and rebinds the flight toolbar.
    super.onDestroyView();
    isRoundTrip = false;

    Utils.selectedDates.clear();
    Utils.startDate = null;
    Utils.endDate = null;
    Utils.selectedEndDate = "";
    Utils.selectedStartDate = "";
    FlightUtils.bindFlightToolbar(activity, 1, null, 4, getString(R.string.toolbar_flight));
  }

  /**
   * Opens the city list for the end chosen by selectingOrigin and passes it the cached airports.
   * The callback stores the pick as "Name (CODE)" plus the separate name and code, the form that
   * the swap in onClick splits again.
   */
  private void showCityList() {
    FlightCityListFragment fragment = new FlightCityListFragment(selectingOrigin);
    fragment.setSelectionData(new SelectedFlightInterface() {
      @Override
      public void onAirportSelected(GetAirportListResponseModel airportModel, ArrayList<GetAirportListResponseModel> airportList) {

        // Only the first callback fills the cache; once it holds data, later lists are not copied.
        if (SingleReturnWayFragment.this.airportList.isEmpty()) {
          SingleReturnWayFragment.this.airportList.addAll(airportList);
        }

        if (selectingOrigin) {
          searchRequest.setOrigin(airportModel.getName() + " (" + airportModel.getCode() + ")");
          searchRequest.setmOriginCityCode(airportModel.getCode());
          searchRequest.setmOriginCityName(airportModel.getName());
        } else {
          searchRequest.setDestination(airportModel.getName() + " (" + airportModel.getCode() + ")");
          searchRequest.setmDestCityCode(airportModel.getCode());
          searchRequest.setmDestCityName(airportModel.getName());
        }
        // Both fields are rewritten from the request, so the side that was not picked keeps its
        // value.
        mEdtCityFrom.setText(searchRequest.getOrigin());
        mEdtCityTo.setText(searchRequest.getDestination());
        FlightUtils.setSearchRequest(searchRequest);
      }
    }, airportList);
    ((FlightActivity) getActivity()).addFragment(fragment, R.id.flight_containerBase, true);
  }


  /**
   * Shared by every message dialog here; any button just closes the dialog.
   */
  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
  }


  @Override
  public void onDestroy() {
    // Clears both the static and the shared request, so onCreateView starts the next form with a
    // fresh model.
    super.onDestroy();
    searchRequest = null;
    FlightUtils.setSearchRequest(null);
  }


  /**
   * Checks the shared request in a fixed order (origin, destination, departure, travellers, class,
   * distinct cities, date order, then the return date for a round trip) and stops at the first
   * failure, showing its message and returning false. A null shared request returns false with no
   * message.
   */
  public final boolean validateInput() {
    try {
      // Parses and reformats the dates in the same "dd MMM yy" form used when they were stored; a
      // missing return date makes the parse throw, and the empty catch leaves returnDateText null.
      returnDateText = null;
      SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy");
      Date onDate = sdf.parse(FlightUtils.getSearchRequest().getOnwardDate());
      onwardDateText = sdf.format(onDate);

      Date returnDate = sdf.parse(FlightUtils.getSearchRequest().getReturnDate());
      returnDateText = sdf.format(returnDate);

    } catch (Exception e) {

    }

    if (FlightUtils.getSearchRequest() != null) {
      if (TextUtils.isEmpty(FlightUtils.getSearchRequest().getOrigin())) {
        Utils.showMessageDialog(activity, getString(R.string.origin_validation), this);
        return false;
      }
      if (TextUtils.isEmpty(FlightUtils.getSearchRequest().getDestination())) {
        Utils.showMessageDialog(activity, getString(R.string.destination_validation), this);
        return false;
      }
      if (TextUtils.isEmpty(FlightUtils.getSearchRequest().getOnwardDate())) {
        Utils.showMessageDialog(activity, getString(R.string.departure_date_validation), this);
        return false;
      }
      if (TextUtils.isEmpty(FlightUtils.getSearchRequest().getmPassenger())) {
        Utils.showMessageDialog(activity, getString(R.string.travellers_validation), this);
        return false;
      } else if (TextUtils.isEmpty(FlightUtils.getSearchRequest().getCabinName())) {
        Utils.showMessageDialog(activity, getString(R.string.class_validation), this);
        return false;
      } else if (FlightUtils.getSearchRequest().getOrigin().equalsIgnoreCase(FlightUtils.getSearchRequest().getDestination())) {
        Utils.showMessageDialog(activity, getString(R.string.same_city_validation), this);
        return false;

      } else if (!Validation.isDateNotAfter(onwardDateText, returnDateText, false)) {
        Utils.showMessageDialog(activity, getString(R.string.error_date), this);
        return false;
      }

      if (isRoundTrip) {
        if (TextUtils.isEmpty(FlightUtils.getSearchRequest().getReturnDate())) {
          Utils.showMessageDialog(activity, getString(R.string.return_date_validation), this);
          return false;
        } else {
          return true;
        }

      } else {
        // Only a successful one-way check clears the error state of the six input layouts.
        mTilCityFrom.setErrorEnabled(false);
        mTilCityTo.setErrorEnabled(false);
        mTilTraveller.setErrorEnabled(false);
        mTilClass.setErrorEnabled(false);
        mTilDeparture.setErrorEnabled(false);
        mTilReturn.setErrorEnabled(false);
        return true;
      }
    } else {
      return false;
    }
  }

  /**
   * Returns the fragment that most recently created its view, or null before any has.
   */
  public static SingleReturnWayFragment getInstance() {
    return instance;
  }

  /**
   * Converts the picker's dd-MM-yyyy strings to the dd MMM yy form that is stored in the request
   * and shown in the fields. An empty endDate is replaced by the current date.
   */
  @Override
  public void onDateRangeSelected(Integer returnFlag, String startDate, String endDate) {
    SimpleDateFormat dateSdf = new SimpleDateFormat("dd-MM-yyyy");
    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy");
    Date onDate = null, returnDate = null;

    try {
      onDate = dateSdf.parse(startDate);
      if (TextUtils.isEmpty(endDate)) {
        returnDate = new Date();
      } else {
        returnDate = dateSdf.parse(endDate);
      }
    } catch (ParseException exc) {
    }

    // sdf and format share one pattern, so the stored date and the displayed date are the same
    // string.
    SimpleDateFormat format = new SimpleDateFormat("dd MMM yy");
    // Flag 0 is a departure pick and clears the return date, because a new departure may
    // fall after the old return.
    if (returnFlag == 0) {
      searchRequest.setOnwardDate(sdf.format(onDate));
      searchRequest.setmDisplayDepDate(format.format(onDate));
      departureDateText = sdf.format(onDate);
      mEdtDeparture.setText(format.format(onDate));
      searchRequest.setReturnDate("");
      searchRequest.setmDisplayReturnDate("");
      mEdtReturn.setText("");

    } else {
      // Flag 1 stores the whole range, rewriting the departure as well as the return.
      searchRequest.setOnwardDate(sdf.format(onDate));
      searchRequest.setmDisplayDepDate(format.format(onDate));
      departureDateText = sdf.format(onDate);
      mEdtDeparture.setText(format.format(onDate));
      searchRequest.setReturnDate(sdf.format(returnDate));
      searchRequest.setmDisplayReturnDate(format.format(returnDate));
      mEdtReturn.setText(format.format(returnDate));
    }

    // Published after either branch so the shared request carries the new dates.
    FlightUtils.setSearchRequest(searchRequest);
  }
}
