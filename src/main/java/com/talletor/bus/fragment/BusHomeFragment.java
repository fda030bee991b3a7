/*
 * Runs the bus search form: the user picks origin and destination cities through a pushed
 * city-list screen and a travel date through today/tomorrow shortcuts or a date picker, then
 * launches the bus result list. City picks come back as an EventBus event that carries the
 * city-list fragment itself, and it fills the matching text field and city id. Display text lives
 * in the edit texts while city ids live in fields, so the swap and search steps read both. The
 * selected-date state in static Utils fields is cleared whenever a shortcut day is set and when
 * the fragment is destroyed.
 */
package com.talletor.bus.fragment;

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
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.GetBusCityListResponseModel;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.interfaces.RangeDatePickListener;
import com.talletor.flights.FlightUtils;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BusHomeFragment extends BaseFragment implements DialogInterface.OnClickListener, View.OnClickListener, RangeDatePickListener {

    @BindView(R.id.tilCityFrom)
    com.google.android.material.textfield.TextInputLayout mTilCityFrom;
    @BindView(R.id.linFromCity)
    LinearLayout mLinFromCity;
    @BindView(R.id.etCityFrom)
    com.google.android.material.textfield.TextInputEditText mEdtCityFrom;
    @BindView(R.id.linToCity)
    LinearLayout mLinToCity;
    @BindView(R.id.linDate)
    LinearLayout mLinTravelDate;
    @BindView(R.id.tilCityTo)
    com.google.android.material.textfield.TextInputLayout mTilCityTo;
    @BindView(R.id.etCityTo)
    com.google.android.material.textfield.TextInputEditText mEdtCityTo;
    @BindView(R.id.imgReverse)
    CustomImageView mImgReverse;
    @BindView(R.id.imgTravelDate)
    CustomImageView mImgTravelDate;
    @BindView(R.id.tilTavelDate)
    com.google.android.material.textfield.TextInputLayout mTilTravelDate;
    @BindView(R.id.etTravelDate)
    com.google.android.material.textfield.TextInputEditText mEdtTravelDate;
    @BindView(R.id.txt_today)
    CustomTextView mTxtToday;
    @BindView(R.id.txt_tomorrow)
    CustomTextView mTxtTommrow;
    @BindView(R.id.btnSearchBus)
    CustomButton mBtnSearchBus;


    /**
     * Set in onCreateView and used as the host for dialogs, the date picker and the city list;
     * openCityList casts it to BusActivity.
     */
    AppCompatActivity activity;
    private String fromCityName = "", toCityName = "";
    private String travelDateText = "";
    /**
     * Filled from city-list events and swapped along with the names by the reverse icon; search
     * sends them as they are, so they stay empty until a city is picked.
     */
    private String fromCityId = "";
    private String toCityId = "";
    private GetBusCityListResponseModel selectedCity;
    private Date travelDate;
    /**
     * True when the city list is opened for the origin field; the event's own isFromCity value
     * later replaces it.
     */
    private boolean fromCitySelected;
    private boolean dateSelected;
    /**
     * Cached city list handed to each BusCityListFragment; filled from the first event and reused
     * afterwards.
     */
    private ArrayList<GetBusCityListResponseModel> cityList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bus_home, container, false);
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, view);
        mLinFromCity.setOnClickListener(this::onClick);
        mLinToCity.setOnClickListener(this::onClick);
        mLinTravelDate.setOnClickListener(this::onClick);
        mEdtCityFrom.setOnClickListener(this::onClick);
        mEdtCityTo.setOnClickListener(this::onClick);
        mTxtToday.setOnClickListener(this::onClick);
        mTxtTommrow.setOnClickListener(this::onClick);
        mImgReverse.setOnClickListener(this::onClick);
        mEdtTravelDate.setOnClickListener(this::onClick);

        // The city fields take no focus, so a tap reaches onClick and opens the city list instead
        // of a keyboard; the date field stays focusable but hides its cursor.
        mEdtCityFrom.setFocusable(false);
        mEdtCityFrom.setCursorVisible(false);
        mEdtCityTo.setFocusable(false);
        mEdtCityTo.setCursorVisible(false);
        mEdtTravelDate.setCursorVisible(false);
        mImgReverse.setOnClickListener(this::onClick);
        mBtnSearchBus.setOnClickListener(this::onClick);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        FlightUtils.bindFlightToolbar(activity, 1, null, 4,
                getString(R.string.toolbar_bus));
        // Every resume sets the travel date back to today and clears the shared picker state.
        selectDay(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the EventBus calls paired, since
        // EventBus rejects a second register of the same subscriber. City events reach onEvent
        // only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity, so a row layout and the edit text inside it lead to the
        // same action.
        if (view == mLinFromCity || view == mEdtCityFrom) {
            fromCitySelected = true;
            openCityList();
        } else if (view == mLinToCity || view == mEdtCityTo) {
            fromCitySelected = false;
            openCityList();
        } else if (view == mImgReverse) {
            try {
                // The swap needs text in both fields and exchanges names and ids together. For
                // example, Pune (id a) to Goa (id b) becomes Goa (id b) to Pune (id a).
                if (!(mEdtCityFrom.getText().toString().equals(""))) {
                    if (!(mEdtCityTo.getText().toString().equals(""))) {
                        fromCityName = mEdtCityFrom.getText().toString().trim();
                        toCityName = mEdtCityTo.getText().toString().trim();
                        String cityName = fromCityName;
                        fromCityName = toCityName;
                        toCityName = cityName;
                        String cityId = fromCityId;
                        fromCityId = toCityId;
                        toCityId = cityId;
                        mEdtCityFrom.setText(fromCityName);
                        mEdtCityTo.setText(toCityName);
                    } else {
                        Utils.showMessageDialog(activity, getString(R.string.error_select_destination), this);
                    }

                } else {
                    Utils.showMessageDialog(activity, getString(R.string.error_select_origin), this);
                }
            } catch (Exception e) {

            }
        } else if (view == mLinTravelDate || view == mEdtTravelDate) {
            // The picker's result comes back through onDateRangeSelected on this listener.
            Utils.showRangeDatePicker(activity, false, this, 0, null);
        } else if (view == mTxtToday) {
            selectDay(true);
        } else if (view == mTxtTommrow) {
            selectDay(false);
        } else if (view == mBtnSearchBus) {
            try {
                // The checks run in order: origin, destination, distinct cities, then date. The
                // first failure shows one message and stops. The city comparison ignores case, so
                // "goa" and "Goa" count as the same city.
                if (!TextUtils.isEmpty(mEdtCityFrom.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(mEdtCityTo.getText().toString().trim())) {
                        if (mEdtCityFrom.getText().toString().trim().equalsIgnoreCase(mEdtCityTo.getText().toString().trim())) {
                            Utils.showMessageDialog(activity,
                                    getString(R.string.same_buscity_validation), this);
                        } else {
                            if (!TextUtils.isEmpty(mEdtTravelDate.getText().toString().trim())) {
                                Bundle args = new Bundle();
                                CommonBusDataModel commonBusDataModel = new CommonBusDataModel();
                                commonBusDataModel.setFromCity(mEdtCityFrom.getText().toString().trim());
                                commonBusDataModel.setToCity(mEdtCityTo.getText().toString().trim());
                                commonBusDataModel.setFromCityId(fromCityId);
                                commonBusDataModel.setToCityId(toCityId);
                                // The date goes out in its display text form (two-digit day, short
                                // month name, two-digit year), not as a Date.
                                commonBusDataModel.setTravelDate(mEdtTravelDate.getText().toString().trim());
                                args.putParcelable("common_bus_data", commonBusDataModel);
                                ((BusActivity) getActivity()).addFragment(new BusDetailListFragment(args),
                                        R.id.bus_containerBase, Boolean.TRUE);
                            } else {
                                Utils.showMessageDialog(activity, getString(R.string.travel_date_validation), this);
                            }
                        }

                    } else {
                        Utils.showMessageDialog(activity, getString(R.string.destination_validation), this);
                    }

                } else {
                    Utils.showMessageDialog(activity, getString(R.string.origin_validation), this);
                }
            } catch (Exception e) {
            }
        }
    }

    private void openCityList() {
        // Passes the current side flag and the cached list; the chosen city returns through
        // onEvent.
        BusCityListFragment cityListFragment = new BusCityListFragment(fromCitySelected, cityList);
        ((BusActivity) activity).addFragment(cityListFragment,
                R.id.bus_containerBase, Boolean.TRUE);
    }

    @Subscribe
    public void onEvent(BusCityListFragment fragment) {
        // The event object is the city-list fragment itself, so the chosen city and the full list
        // are read straight from its fields.
        selectedCity = fragment.selectedCity;
        // Copies the list only while the cache is empty, so later openings of the city list reuse
        // the first copy.
        if (cityList.isEmpty()) {
            cityList.addAll(fragment.cities);
        }
        // The chosen city's own flag decides which field to fill, so the reply lands in the right
        // field whatever this fragment's flag holds now.
        fromCitySelected = selectedCity.isFromCity();
        if (fromCitySelected) {
            mEdtCityFrom.setText(selectedCity.getName());
            fromCityId = selectedCity.getId();
        } else {
            mEdtCityTo.setText(selectedCity.getName());
            toCityId = selectedCity.getId();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This object is the button listener for every message dialog shown here, so any button
        // just closes the dialog.
        dialog.dismiss();
    }

    @Override
    public final void onDateRangeSelected(Integer purpose, String startDate, String endDate) {
        // Only startDate is used. It is parsed as dash-separated day-month-year and shown as
        // two-digit day, short month name and two-digit year, the same form that selectDay writes.
        // If parsing fails, date stays null.
        SimpleDateFormat inFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM yy");
        java.util.Date date = null;
        try {
            date = inFormat.parse(startDate);
        } catch (ParseException e) {
        }
        mEdtTravelDate.setText(outFormat.format(date));
    }

    private void selectDay(boolean today) {
        try {
            dateSelected = true;
            // Clears any range left in Utils by the picker, so the shortcut day replaces an
            // earlier picked date.
            resetSearchState();
            Calendar calendarMax = Calendar.getInstance();
            calendarMax.add(Calendar.YEAR, 1);
            Calendar calendar = Calendar.getInstance();
            travelDate = calendar.getTime();
            // Tomorrow adds one day through Calendar, so the last day of a month rolls over to the
            // first day of the next month.
            if (today) {
                calendar.setTime(travelDate);
            } else {
                calendar.setTime(travelDate);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.setTime(calendar.getTime());
                travelDate = calendar.getTime();
            }
            // Uses the same display pattern as onDateRangeSelected, so both paths leave identical
            // text for the search.
            SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM yy");
            String dateText = outFormat.format(travelDate);
            mEdtTravelDate.setText(dateText);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves no picked dates in the static Utils fields for the next screen that reads them.
        resetSearchState();
    }

    /**
     * Static because it touches only shared Utils state and no field of this fragment.
     */
    private static void resetSearchState() {
        Utils.selectedDates.clear();
        Utils.startDate = null;
        Utils.endDate = null;
        Utils.selectedEndDate = "";
        Utils.selectedStartDate = "";
    }


}
