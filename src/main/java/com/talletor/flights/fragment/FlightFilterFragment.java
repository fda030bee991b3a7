/*
 * Implements the filter screen for a flight search. It builds stop-count, departure-time, airline,
 * price, trip-duration and layover controls from the solutions in its arguments. On Apply it
 * narrows those solutions through a chain of private steps, where each step passes what it keeps
 * to the next. A one-way or combined search runs one chain. A search with a separate return route
 * runs the outbound chain first and then a parallel chain over the return list, and showResults
 * posts only once filteredReturn holds solutions. The last step sorts by total fare, posts a
 * FilterResultModel wrapped in a new instance of this class on EventBus, and pops the back stack.
 * Selections live in the static selectedFilters holder and the static departure flags, so the next
 * instance can restore them, and onCreateView must run before any handler because it fills the
 * lists, adapters and ranges those handlers read.
 */
package com.talletor.flights.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.adapter.FilterAirlineAdapter;
import com.talletor.flights.adapter.FilterDepartureAdapter;
import com.talletor.flights.adapter.FilterReturnDepartureAdapter;
import com.talletor.flights.adapter.FilterStopsAdapter;
import com.talletor.flights.interfaces.FilterItemClickListener;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.FilterResultModel;
import com.talletor.flights.model.FlightDetailsResponseModel;
import com.talletor.flights.model.FlightFilteredStopsModel;
import com.talletor.flights.model.FlightNamesModel;
import com.talletor.flights.model.Route;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.SelectedFilterHolderModel;
import com.talletor.flights.model.Solution;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives its own Apply, Clear and All taps through onClick, and chip taps from the filter
 * adapters through FilterItemClickListener. An instance built with the private constructor is used
 * here only as the EventBus payload that carries filterResult.
 */
public class FlightFilterFragment extends BaseFragment implements View.OnClickListener, FilterItemClickListener {

    /**
     * The views below are bound by ButterKnife in onCreateView. mLayoutFlights wraps the airline
     * section and is hidden when no airline name can be built from the routes.
     */
    @BindView(R.id.layout_flights)
    ConstraintLayout mLayoutFlights;
    /**
     * Horizontal row of stop-count chips, one per distinct stop count built by buildStopFilters.
     */
    @BindView(R.id.rec_stop)
    RecyclerView mRecStops;
    @BindView(R.id.cbHideAirline)
    AppCompatCheckBox mCheckHideAirline;
    /**
     * Outbound departure-time row. It always holds the four options from the DepartureFilter
     * array.
     */
    @BindView(R.id.rec_origin_city)
    RecyclerView mRecDepartureCity;
    /**
     * Return departure-time row. onCreateView hides it first and shows it only when solutions
     * carry two flights or a second route exists.
     */
    @BindView(R.id.rec_origin_city1)
    RecyclerView mRecReturnDepartureCity;
    @BindView(R.id.rec_all_flights)
    RecyclerView mRecAllFlights;
    /**
     * The price bar runs from 0 to the highest fare, and its listener adds minPriceLimit to the
     * progress, so progress 0 stands for the cheapest fare.
     */
    @BindView(R.id.skPrice1)
    AppCompatSeekBar mSeekPrice;
    /**
     * The trip-duration bar counts whole hours, or minutes when the longest duration is under one
     * hour. The layover bar below follows the same scheme.
     */
    @BindView(R.id.skHrs)
    AppCompatSeekBar mSeekHrs;
    @BindView(R.id.sklayover)
    AppCompatSeekBar mSeekLayOver;
    @BindView(R.id.txt_min_price)
    CustomTextView mTxtMinPrice;
    @BindView(R.id.txt_max_price)
    CustomTextView mTxtMaxPrice;
    @BindView(R.id.txt_min_hrs)
    CustomTextView mTxtMinhrs;
    @BindView(R.id.txt_max_hrs)
    CustomTextView mTxtMaxhrs;
    @BindView(R.id.txt_min_layover_hrs)
    CustomTextView mTxtMinLayoverHrs;
    @BindView(R.id.txt_max_layover_hrs)
    CustomTextView mTxtMaxLayoverHrs;
    @BindView(R.id.txt_origin_city)
    CustomTextView mTxtOriginCity;
    @BindView(R.id.txt_origin_city1)
    CustomTextView mTxtReturnOriginCity;
    @BindView(R.id.txt_clear)
    CustomTextView mTxtClear;
    @BindView(R.id.txt_all)
    CustomTextView mTxtAll;
    @BindView(R.id.btnApplyFilter)
    CustomButton mBtnApplyFilter;
    /**
     * Divider above the return departure row. It is shown and hidden together with that row.
     */
    @BindView(R.id.viewDivider2)
    CustomImageView mDepartureDivider;
    /**
     * Toolbar view returned by FlightUtils.bindFlightToolbar. onResume looks up the reset text
     * inside it, so it is replaced on every resume and on onDestroyView.
     */
    private View filterView;
    /**
     * Set by Apply. When true, most single-leg steps pass an empty result on to showResults
     * instead of showing a toast, so the return chain can still run.
     */
    private boolean hasReturnRoutes = false;
    /**
     * Each adapter wraps one of the list fields below. The departure adapters are notified after
     * in-place refills on reset, while the stop adapter is recreated because buildStopFilters
     * returns a new list.
     */
    private FilterStopsAdapter stopsAdapter;
    private FilterDepartureAdapter departureAdapter;
    private FilterReturnDepartureAdapter returnDepartureAdapter;
    private FilterAirlineAdapter airlineAdapter;
    /**
     * Written by the chip callbacks. The filter chain does not read these headings and takes
     * selection state from the chip lists in saveSelection instead.
     */
    private String selectedStopHeading, selectedDepartureHeading = "", selectedReturnHeading = "";
    /**
     * airlineMatched is scratch output shared by hasOutboundAirline and hasReturnAirline.
     * filterApplied comes from the arguments, becomes true on Apply and travels in the posted
     * result.
     */
    private boolean airlineMatched = true, filterApplied;
    /**
     * Price range in whole fare units. minPriceLimit is the slider's zero point and maxPriceLimit
     * its top. selectedMaxPrice is also reused as scratch by the duration and layover listeners.
     */
    private double minPriceLimit = 0, maxPriceLimit = 0, minReturnFare = 0, maxReturnFare = 0, minOutboundFare = 0,
            maxOutboundFare = 0, selectedMaxPrice;
    /**
     * Reset text found in filterView. It only gets a click handler if it is visible when onResume
     * runs.
     */
    private CustomTextView resetText;
    /**
     * Loaded from the DepartureFilter string array. Entries 0 to 3 are headings matched by
     * selectDepartureWindow, and entries 4 to 7 are the second texts shown under them.
     */
    private String[] departureFilterOptions;
    /**
     * These flags are static, so they outlive the instance. The departure callbacks set them, and
     * saveSelection gathers departure windows only while the matching flag is true.
     */
    private static boolean returnDepartureSelected, departureSelected;
    /**
     * Cached in onCreateView and used as the context for adapters, layout managers and toasts.
     */
    private AppCompatActivity activity;
    /**
     * Solutions of route 0 and, when present, route 1. They start as empty lists in onCreateView
     * and are replaced by the route lists from the arguments.
     */
    private ArrayList<Solution> outboundSolutions, returnSolutions;
    /**
     * Values restored from selectedFilters when a filter was applied before. The duration and
     * layover values here are in seconds, while the holder keeps hours.
     */
    double selectedMinPrice = 0, selectedMaxPriceValue = 0, selectedMinTripDuration = 0, selectedMaxTripDuration = 0,
            selectedMinLayover = 0, selectedMaxLayover = 0, maxPriceLimitValue = 0, tripDurationLimit = 0, layoverLimit = 0;
    /**
     * Restored state of the hide-multiple-airlines checkbox. It is applied before the checkbox
     * listener is attached.
     */
    private boolean hideMultipleAirlines = false;
    /**
     * Bundle from the constructor or, after recreation, from getArguments. It is also handed to
     * the toolbar binder.
     */
    private Bundle arguments;
    private FlightDetailsResponseModel flightDetails;
    /**
     * Working copies of the solutions filtered on Apply. showResults replaces their contents, and
     * both airline builders clear filteredOutbound as a side effect.
     */
    private ArrayList<Solution> filteredOutbound = new ArrayList<>();
    private ArrayList<Solution> filteredReturn = new ArrayList<>();

    /**
     * Selections restored from selectedFilters. When non-empty, each replaces the list that would
     * otherwise be built from the solutions.
     */
    ArrayList<FlightFilteredStopsModel> departureFilterList, stopsFilterList, returnFilterList;
    ArrayList<FlightNamesModel> airlineFilterList;
    /**
     * Static holder shared by every instance. The seek bars and checkbox write into it, the filter
     * steps read it, and the durations in it are hours that the steps multiply by 3600.
     */
    static SelectedFilterHolderModel selectedFilters = new SelectedFilterHolderModel();
    /**
     * Read from the flight details. On Apply it sends two-flight solutions into the combined chain
     * and makes the separate return route's stop check read the second flight.
     */
    private boolean international;
    /**
     * Hour window set by selectDepartureWindow and read by isInDepartureRange. Because it lives in
     * fields, every range check must follow the window selection it belongs to.
     */
    private int minDepartureHour, maxDepartureHour;
    /**
     * Per-leg and overall trip duration bounds in seconds, written by computeTripDurationRange and
     * read by the duration seek bar setup and listener.
     */
    private double minOutboundDuration;
    private double maxOutboundDuration;
    private double minReturnDuration;
    private double maxReturnDuration;
    private double minTripDuration;
    private double maxTripDuration;
    /**
     * Per-leg and overall layover bounds in seconds, written by computeLayoverRange and read by
     * the layover seek bar setup and listener.
     */
    private double minOutboundLayover;
    private double maxOutboundLayover;
    private double minReturnLayover;
    private double maxReturnLayover;
    private double minLayoverDuration;
    private double maxLayoverDuration;
    /**
     * Payload carried when this class is used as an EventBus event. It is set only by the private
     * constructor.
     */
    FilterResultModel filterResult;
    /**
     * Headings gathered from the chip lists by saveSelection right before each step uses them. The
     * outbound and return lists are filled from the same chips.
     */
    private ArrayList<String> selectedStopsOutbound = new ArrayList<>();
    private ArrayList<String> selectedStopsReturn = new ArrayList<>();
    private ArrayList<String> selectedDepartureWindowsOutbound = new ArrayList<>();
    private ArrayList<String> selectedDepartureWindowsReturn = new ArrayList<>();
    private ArrayList<String> selectedAirlineNamesOutbound = new ArrayList<>();
    private ArrayList<String> selectedAirlineNamesReturn = new ArrayList<>();
    /**
     * Lists bound to the adapters. Reset and the Clear and All buttons mutate them in place before
     * notifying their adapters.
     */
    private ArrayList<FlightNamesModel> airlineNames = new ArrayList<>();
    private ArrayList<FlightFilteredStopsModel> stopsList = new ArrayList<>();
    private ArrayList<FlightFilteredStopsModel> departureList = new ArrayList<>();
    private ArrayList<FlightFilteredStopsModel> returnDepartureList = new ArrayList<>();
    /**
     * Routes from the flight details. The size check routes.size() > 1 is how several methods tell
     * a separate return route apart from a single route.
     */
    private ArrayList<Route> routes = new ArrayList<>();
    /**
     * One result model reused for every post. Each Apply overwrites its lists and flag before
     * posting it.
     */
    private FilterResultModel filterResultModel = new FilterResultModel();

    /**
     * Used when the system recreates the fragment. onCreateView then reads the bundle back through
     * getArguments.
     */
    public FlightFilterFragment() {

    }

    /**
     * Arguments are kept in a field and also passed to setArguments, so a system-recreated
     * instance, built with the empty constructor, reads them back.
     */
    public FlightFilterFragment(Bundle bundle) {
        arguments = bundle;
        setArguments(bundle);
    }

    /**
     * Used only by showResults to wrap the result model for EventBus. It sets no arguments, so
     * this instance is not built to be displayed.
     */
    private FlightFilterFragment(FilterResultModel filterResultModel) {
        filterResult = filterResultModel;
    }

    /**
     * Rebinds the toolbar on every resume. When the toolbar's reset text is visible, it attaches a
     * handler that puts every control back to its unfiltered state.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Replaces filterView with a toolbar bound in flag 2, operation 4 mode. onDestroyView
        // later rebinds with 1 and 3.
        createFilterView(2, 4);
        if (filterView != null) {
            resetText = filterView.findViewById(R.id.txtReset);
            // The reset handler is attached only if the text is visible at this moment. A text
            // made visible later gets no handler until the next resume.
            if (resetText.getVisibility() == View.VISIBLE) {
                resetText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The reset starts from every outbound solution. The stop chips below are
                        // built from this copy even when a separate return route exists, unlike
                        // onCreateView.
                        if (filteredOutbound.size() > 0)
                            filteredOutbound.clear();

                        filteredOutbound.addAll(outboundSolutions);

                        //Filter Stops
                        if (stopsList.size() > 0)
                            stopsList.clear();
                        // buildStopFilters returns a new list object, so a new adapter is created
                        // instead of notifying the old one.
                        stopsList = buildStopFilters(filteredOutbound);
                        stopsAdapter = new FilterStopsAdapter(activity, stopsList, FlightFilterFragment.this);
                        mRecStops.setAdapter(stopsAdapter);

                        //Departure time filters
                        ArrayList<FlightFilteredStopsModel> tempDepartureList = new ArrayList<>();
                        ArrayList<FlightFilteredStopsModel> tempReturnList = new ArrayList<>();
                        // Four default options with nothing selected, taken from entries 0 to 7 of
                        // departureFilterOptions.
                        addDepartureTimeOptions(tempDepartureList);

                        // departureList is refilled in place, since it is the same object given to
                        // the departure adapter in onCreateView. Clearing departureSelected stops
                        // saveSelection from gathering outbound windows on the next Apply.
                        if (departureList.size() > 0)
                            departureList.clear();
                        departureSelected = false;
                        departureList.addAll(tempDepartureList);
                        departureAdapter.notifyDataSetChanged();

                        // Return options are rebuilt only when the return row had been filled,
                        // which happens only for two-flight solutions or a second route.
                        if (returnDepartureList.size() > 0) {
                            addDepartureTimeOptions(tempReturnList);
                            returnDepartureSelected = false;
                            returnDepartureList.clear();
                            returnDepartureList.addAll(tempReturnList);
                            returnDepartureAdapter.notifyDataSetChanged();
                        }

                        //Build AirlineNames List
                        if (airlineNames.size() > 0)
                            airlineNames.clear();

                        // Two-flight solutions take airline names from the second flight. Both
                        // builders clear filteredOutbound, so the copy made at the top of this
                        // handler is emptied here.
                        if (outboundSolutions.get(0).getFlights().size() > 1) {
                            airlineNames.addAll(buildReturnAirlineFilters(routes));
                            returnDepartureSelected = false;
                        } else {
                            airlineNames.addAll(buildAirlineFilters(routes, false));
                        }
                        airlineAdapter.notifyDataSetChanged();

                        //Uncheck hide multiple airlines
                        if (selectedFilters.isHideMultipleAirlines()) {
                            mCheckHideAirline.setChecked(false);
                        }

                        //For Seekbar filters
                        setupPriceSeekBar(selectedMinPrice, 0);
                        setupTripDurationSeekBar(selectedMinTripDuration, 0);
                        setupLayoverSeekBar(0);
                    }
                });
            }
        }
    }

    /**
     * Inflates and binds the layout, reads the solutions from the arguments, restores earlier
     * selections when a filter was applied, then builds the chip lists, adapters, seek bars and
     * checkbox in that order. The seek bar setups need the solution lists, and the airline section
     * needs routes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_filter, container, false);
        // Cached before any adapter or layout manager is built, since all of them take it as their
        // context.
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, view);
        departureFilterList = new ArrayList<>();
        stopsFilterList = new ArrayList<>();
        returnFilterList = new ArrayList<>();
        airlineFilterList = new ArrayList<>();
        outboundSolutions = new ArrayList<>();
        returnSolutions = new ArrayList<>();

        // arguments is null when the system used the empty constructor. The bundle saved through
        // setArguments is read back here.
        if (arguments == null) {
            arguments = getArguments();
        }
        // The code below reads outboundSolutions.get(0) in several places, so the bundle is
        // expected to hold at least one outbound solution under this key.
        if (arguments != null && arguments.containsKey("main_solution_list")) {
            flightDetails = arguments.getParcelable("main_solution_list");
            // Route 0 supplies the outbound list and route 1, when present, the return list. A
            // single route whose solutions carry two flights is the combined round-trip form.
            outboundSolutions = flightDetails.getRoutes().get(0).getSolutions();
            if (flightDetails.getRoutes().size() > 1) {
                returnSolutions = flightDetails.getRoutes().get(1).getSolutions();
            }
            routes = flightDetails.getRoutes();
            international = flightDetails.getInternational();
            mTxtOriginCity.setText(getString(R.string.txt_departure_from) + " "+ arguments.getString("originCity"));
            // When true, the next block restores the chip lists and seek bar values saved in
            // selectedFilters.
            filterApplied = arguments.getBoolean("isFilterApply");
        }
        //Initial Setup
        mTxtReturnOriginCity.setVisibility(View.GONE);
        mRecReturnDepartureCity.setVisibility(View.GONE);
        mDepartureDivider.setVisibility(View.GONE);

        //Load the departure time options
        departureFilterOptions = getResources().getStringArray(R.array.DepartureFilter);

        mRecStops.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRecDepartureCity.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRecReturnDepartureCity.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRecAllFlights.setLayoutManager(new LinearLayoutManager(activity));

        //Clear all filter lists
        departureFilterList.clear();
        stopsFilterList.clear();
        returnFilterList.clear();
        airlineFilterList.clear();

        // Restore branch. Saved lists replace the empty ones, and the hour values in the holder
        // become seconds; for example, a saved maximum trip of 6 hours becomes 21600.
        if (filterApplied) {
            stopsFilterList = selectedFilters.getmFlightStopsList();
            departureFilterList = selectedFilters.getmFlightDepartureList();
            returnFilterList = selectedFilters.getmReturnDepartureList();
            airlineFilterList = selectedFilters.getmSelectedAirline();
            selectedMinPrice = selectedFilters.getmMinSeekPrice();
            selectedMaxPriceValue = selectedFilters.getmMaxSeekPrice();
            selectedMinTripDuration = selectedFilters.getmMinTripDuration() * 60 * 60;
            selectedMaxTripDuration = selectedFilters.getmMaxTripDuration() * 60 * 60;
            selectedMinLayover = selectedFilters.getmMinLayoverDuration() * 60 * 60;
            selectedMaxLayover = selectedFilters.getmMaxLayoverDuration() * 60 * 60;
            hideMultipleAirlines = selectedFilters.isHideMultipleAirlines();
        }

        // Fill the filter items based on total routes
        ArrayList<FlightFilteredStopsModel> tempStopList = stopsFilterList;
        stopsList.clear();
        if (returnSolutions != null && returnSolutions.size() > 0) {
            if (tempStopList != null && tempStopList.size() > 0) {
                stopsList = tempStopList;
            } else {
                stopsList = buildStopFilters(returnSolutions);
            }
            stopsAdapter = new FilterStopsAdapter(activity, stopsList, this);
        } else {
            if (tempStopList != null && tempStopList.size() > 0) {
                stopsList = tempStopList;
            } else {
                stopsList = buildStopFilters(outboundSolutions);
            }
            stopsAdapter = new FilterStopsAdapter(activity, stopsList, this);
        }

        mRecStops.setHasFixedSize(true);
        mRecStops.setAdapter(stopsAdapter);

        //Departure time filters
        ArrayList<FlightFilteredStopsModel> tempDepartureList = departureFilterList;
        ArrayList<FlightFilteredStopsModel> tempReturnList = returnFilterList;
        departureList.clear();
        returnDepartureList.clear();
        //Outbound departure time options
        ArrayList<FlightFilteredStopsModel> departureOptions = new ArrayList<>();
        ArrayList<FlightFilteredStopsModel> returnDepartureOptions = new ArrayList<>();
        addDepartureTimeOptions(departureOptions);

        //Return departure time options when a solution carries both legs
        if (outboundSolutions.get(0).getFlights().size() > 1) {
            returnDepartureOptions.clear();
            addDepartureTimeOptions(returnDepartureOptions);

            // A saved outbound selection replaces the defaults. In that case departureList points
            // to the holder's list rather than the field's own list.
            if (tempDepartureList != null && tempDepartureList.size() > 0) {
                departureList = tempDepartureList;
            } else {
                departureList.addAll(departureOptions);
            }
            if (tempReturnList != null && tempReturnList.size() > 0) {
                returnDepartureList = tempReturnList;
            } else {
                returnDepartureList.addAll(returnDepartureOptions);
            }
            mRecReturnDepartureCity.setVisibility(View.VISIBLE);
            mTxtReturnOriginCity.setVisibility(View.VISIBLE);
            mDepartureDivider.setVisibility(View.VISIBLE);
            if (arguments != null) {
                mTxtReturnOriginCity.setText(getString(R.string.txt_departure_from) + " " + arguments.getString("destinationCity"));
            }
            // The return adapter is created only in this branch or the second-route branch, so
            // reset touches it only when returnDepartureList is non-empty.
            returnDepartureAdapter = new FilterReturnDepartureAdapter(activity, returnDepartureList, this);
            mRecReturnDepartureCity.setHasFixedSize(true);
            mRecReturnDepartureCity.setAdapter(returnDepartureAdapter);
        } else {
            if (tempDepartureList != null && tempDepartureList.size() > 0) {
                departureList = tempDepartureList;
            } else {
                departureList.addAll(departureOptions);
            }
        }
        // The outbound departure row is built in every case, after the branch above has chosen
        // between saved and default options.
        departureAdapter = new FilterDepartureAdapter(activity, departureList, this);
        mRecDepartureCity.setHasFixedSize(true);
        mRecDepartureCity.setAdapter(departureAdapter);

        // Separate return route form. It fills and shows the same return row from the return list.
        if (returnSolutions != null && returnSolutions.size() > 0) {
            returnDepartureOptions.clear();
            addDepartureTimeOptions(returnDepartureOptions);
            if (tempReturnList != null && tempReturnList.size() > 0) {
                returnDepartureList = tempReturnList;
            } else {
                returnDepartureList.addAll(returnDepartureOptions);
            }
            mRecReturnDepartureCity.setVisibility(View.VISIBLE);
            mTxtReturnOriginCity.setVisibility(View.VISIBLE);
            mDepartureDivider.setVisibility(View.VISIBLE);
            if (arguments != null) {
                mTxtReturnOriginCity.setText(getString(R.string.txt_departure_from) + " " + arguments.getString("destinationCity"));
            }
            returnDepartureAdapter = new FilterReturnDepartureAdapter(activity, returnDepartureList, this);
            mRecReturnDepartureCity.setHasFixedSize(true);
            mRecReturnDepartureCity.setAdapter(returnDepartureAdapter);
        }

        //Fill AirLine Names
        ArrayList<FlightNamesModel> tempAirlineNames = airlineFilterList;
        airlineNames.clear();
        if (tempAirlineNames != null && tempAirlineNames.size() > 0) {
            airlineNames = tempAirlineNames;
        } else if (outboundSolutions.get(0).getFlights().size() > 1) {
            airlineNames.addAll(buildReturnAirlineFilters(routes));
        } else {
            airlineNames.addAll(buildAirlineFilters(routes, false));
        }
        // With no airline names the whole airline section is hidden rather than shown empty.
        if (airlineNames.size() == 0) {
            mLayoutFlights.setVisibility(View.GONE);
        } else {
            mLayoutFlights.setVisibility(View.VISIBLE);
        }
        airlineAdapter = new FilterAirlineAdapter(activity, airlineNames, this);
        mRecAllFlights.setHasFixedSize(true);
        mRecAllFlights.setAdapter(airlineAdapter);

        //Set Seekbar Filter Values
        setupPriceSeekBar(selectedMinPrice, selectedMaxPriceValue);
        setupTripDurationSeekBar(selectedMinTripDuration, selectedMaxTripDuration);
        // Only the layover maximum is restored. The minimum is always recomputed from the solution
        // lists.
        setupLayoverSeekBar(selectedMaxLayover);

        // The state is set before the listener is attached, so restoring it does not write back
        // into selectedFilters.
        mCheckHideAirline.setSelected(hideMultipleAirlines);
        mCheckHideAirline.setChecked(hideMultipleAirlines);
        mCheckHideAirline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the holder is updated. The filter steps read
                // selectedFilters.isHideMultipleAirlines() when they run.
                selectedFilters.setHideMultipleAirlines(isChecked);
            }
        });
        // The three buttons share onClick, which tells them apart by view identity.
        mBtnApplyFilter.setOnClickListener(this::onClick);
        mTxtClear.setOnClickListener(this::onClick);
        mTxtAll.setOnClickListener(this::onClick);
        return view;
    }

    /**
     * Apply rebuilds the working lists and starts the matching filter chain. Clear and All rebuild
     * the airline chips with no names selected, or with all of them selected for single-flight
     * solutions.
     */
    @Override
    public void onClick(View v) {
        if (v == mBtnApplyFilter) {

            // The working lists are emptied so survivors of an earlier Apply do not leak into this
            // one.
            filteredOutbound.clear();
            filteredReturn.clear();

            // filterApplied is passed in the result model, so the next instance restores these
            // selections.
            filterApplied = true;
            // For a separate return route, the outbound chain runs first while filteredReturn is
            // still empty, so its showResults call only stores outbound survivors. The return
            // chain's showResults call then finds filteredReturn filled and posts both lists.
            if (returnSolutions != null && returnSolutions.size() > 0) {
                hasReturnRoutes = true;
                if (outboundSolutions.size() > 0) {
                    filteredOutbound.addAll(outboundSolutions);
                    // filterByStops receives filteredOutbound itself, not a copy.
                    filterByStops(filteredOutbound);
                }

                if (returnSolutions.size() > 0) {
                    filteredReturn.addAll(returnSolutions);
                    // tempResults is an alias of filteredReturn, not a copy.
                    ArrayList<Solution> tempResults = filteredReturn;
                    if (tempResults.size() > 0) {
                        // Refreshes selectedStopsReturn from the chips. saveSelection fills the
                        // outbound and return stop lists with the same headings.
                        saveSelection(getString(R.string.txt_stop));
                        ArrayList<Solution> resultSet = new ArrayList<>();
                        if (selectedStopsReturn.size() > 0) {
                            for (int i = 0; i <= tempResults.size() - 1; i++) {
                                String stopToMatch;
                                for (int j = 0; j < selectedStopsReturn.size(); j++) {
                                    stopToMatch = selectedStopsReturn.get(j);
                                    // For international searches the stop count of the second
                                    // flight is compared. Setting j to the list size ends the
                                    // inner loop after the first matching heading, so each
                                    // solution is added once.
                                    if (matchesStop(tempResults.get(i), stopToMatch, international)) {
                                        resultSet.add(tempResults.get(i));
                                        j = selectedStopsReturn.size();
                                    }
                                }
                            }
                            // If no return solution matches the stop chips, the return chain ends
                            // here with a toast and nothing is posted.
                            if (resultSet.size() > 0) {
                                filterByReturnDepartureTime(resultSet);
                            } else
                                Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
                        } else
                            filterByReturnDepartureTime(tempResults);

                    }

                } else
                    return;

            } else {
                // One-way or combined search. Domestic searches use the single-leg chain even for
                // two-flight solutions, and that chain switches to filterByTripDurationReturn at
                // the price step.
                hasReturnRoutes = false;
                if (outboundSolutions.size() > 0) {
                    filteredOutbound.addAll(outboundSolutions);
                    if (international) {
                        // International two-flight solutions go through the combined chain, which
                        // checks both legs for stops, departure time and airline.
                        if (outboundSolutions.get(0).getFlights().size() > 1) {
                            filterByStopsReturn(filteredOutbound);
                        } else {
                            filterByStops(filteredOutbound);
                        }
                    } else {
                        filterByStops(filteredOutbound);
                    }
                }
            }
        } else if (v == mTxtClear) {
            // Clear rebuilds the airline chips. Both builders also clear filteredOutbound, and for
            // single-flight solutions nothing is preselected.
            if (airlineNames.size() > 0) {
                airlineNames.clear();
            }
            if (outboundSolutions.get(0).getFlights().size() > 1) {
                airlineNames.addAll(buildReturnAirlineFilters(routes));
            } else {
                airlineNames.addAll(buildAirlineFilters(routes, false));
            }
            airlineAdapter.notifyDataSetChanged();
        } else if (v == mTxtAll) {
            // All rebuilds the chips with isSelectAll true for single-flight solutions. The
            // two-flight builder always passes false.
            if (airlineNames.size() > 0) {
                airlineNames.clear();
            }
            if (outboundSolutions.get(0).getFlights().size() > 1) {
                airlineNames.addAll(buildReturnAirlineFilters(routes));
            } else {
                airlineNames.addAll(buildAirlineFilters(routes, true));
            }
            // Prefills the outbound airline selection with every distinct name. The next Apply
            // rebuilds this list in saveSelection from each model's isSelected state.
            selectedAirlineNamesOutbound.clear();
            if (airlineNames.size() > 0) {
                for (FlightNamesModel fmodel : airlineNames) {
                    String airlineName = fmodel.getmFlightName();
                    if (!selectedAirlineNamesOutbound.contains(airlineName)) {
                        selectedAirlineNamesOutbound.add(fmodel.getmFlightName());
                    }
                }
            }
            airlineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * First step of the single-leg chain. It keeps solutions whose first-flight stop count, as
     * text, equals a selected heading, and passes them to filterByDepartureTime, or passes every
     * solution on when no stop chip is selected.
     */
    private void filterByStops(ArrayList<Solution> tempResults) {
        if (tempResults.size() > 0) {
            ArrayList<Solution> resultSet = new ArrayList<>();
            // saveSelection must run first, because selectedStopsOutbound is rebuilt from the chip
            // states there.
            saveSelection(getString(R.string.txt_stop));
            if (selectedStopsOutbound.size() > 0) {
                for (int i = 0; i <= tempResults.size() - 1; i++) {
                    String stopToMatch;
                    for (int j = 0; j < selectedStopsOutbound.size(); j++) {
                        stopToMatch = selectedStopsOutbound.get(j);
                        // false selects the first flight. Setting j to the list size ends the
                        // heading loop at the first match.
                        if (matchesStop(tempResults.get(i), stopToMatch, false)) {
                            resultSet.add(tempResults.get(i));
                            j = selectedStopsOutbound.size();
                        }
                    }
                }
                if (resultSet.size() > 0) {
                    filterByDepartureTime(resultSet);
                } else {
                    // In a round trip, an empty result goes to showResults, which ignores empty
                    // lists, so filteredOutbound keeps what it held and the return chain still
                    // runs.
                    if (hasReturnRoutes) {
                        showResults(resultSet, true);
                    } else
                        Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
                }
            } else {
                filterByDepartureTime(tempResults);
            }
        }
    }

    /**
     * Keeps solutions whose first departure hour falls inside any selected outbound window, then
     * hands them to filterByAirlineNames. The txt_airlines heading selects the departure-window
     * branch of saveSelection.
     */
    private void filterByDepartureTime(ArrayList<Solution> tempResults) {
        if (tempResults.size() > 0) {
            saveSelection(getString(R.string.txt_airlines));
            ArrayList<Solution> resultSet = new ArrayList<>();
            if (selectedDepartureWindowsOutbound.size() > 0) {
                // Windows form the outer loop. selectDepartureWindow sets the shared hour fields
                // that isInDepartureRange then reads for every solution.
                for (int i = 0; i < selectedDepartureWindowsOutbound.size(); i++) {
                    selectDepartureWindow(selectedDepartureWindowsOutbound.get(i));
                    for (int j = 0; j <= tempResults.size() - 1; j++) {

                        // Departure time of the first segment of the first flight. The two
                        // FlightUtils calls must yield hour and minute separated by a colon, as
                        // the split and parses below require.
                        String departureTimeToMatch = tempResults.get(j).getFlights().get(0).getSegments().get(0).getDepartureDateTime();
                        departureTimeToMatch = FlightUtils.getTimePart(departureTimeToMatch);
                        String[] splittedDepartureArr = FlightUtils.getHourMinute(departureTimeToMatch).split(":");
                        int departureHour = Integer.parseInt(splittedDepartureArr[0]);
                        int minutesFromTime = Integer.parseInt(splittedDepartureArr[1]);
                        // An hour of 6, 12 or 18 with minutes past the hour is pushed up by one.
                        // For example, 12:00 stays 12 in the 6 to 12 window, 12:30 becomes 13 in
                        // the 13 to 18 window, and 18:10 becomes 19.
                        if (minutesFromTime > 0 && (departureHour == 6 || departureHour == 12 || departureHour == 18)) {
                            departureHour = departureHour + 1;
                        }


                        //Matching the time between range
                        if (isInDepartureRange(departureHour)) {
                            resultSet.add(tempResults.get(j));
                        }
                    }
                }
                // Any match continues to the airline step. With no match, a round trip hands an
                // empty list on and a one-way search shows the toast.
                if (resultSet.size() > 0) {
                    filterByAirlineNames(resultSet);
                } else {
                    if (hasReturnRoutes) {
                        showResults(resultSet, true);
                    } else
                        Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
                }
            } else {
                //No departure time filter set.
                filterByAirlineNames(tempResults);

            }
        } else
            Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
    }

    /**
     * Keeps solutions whose first flight matches a selected airline name through
     * hasOutboundAirline, then moves to filterByPrice. There is no early exit, so every selected
     * name is tried against every solution.
     */
    private void filterByAirlineNames(ArrayList<Solution> tempResults) {
        if (tempResults.size() > 0) {
            // Rebuilds both airline selections from the chip models before they are read.
            saveSelection(getString(R.string.txt_airline_name));
            ArrayList<Solution> resultSet = new ArrayList<>();
            if (selectedAirlineNamesOutbound.size() > 0) {
                String airlineToMatch;
                for (int i = 0; i <= tempResults.size() - 1; i++) {
                    for (int j = 0; j <= selectedAirlineNamesOutbound.size() - 1; j++) {

                        airlineToMatch = selectedAirlineNamesOutbound.get(j);
                        if (hasOutboundAirline(tempResults.get(i), airlineToMatch)) {
                            resultSet.add(tempResults.get(i));
                        }
                    }
                }
                if (resultSet.size() > 0) {
                    filterByPrice(resultSet);
                } else {
                    // In a round trip with no airline match, the unfiltered input is handed to
                    // showResults instead of an empty list.
                    if (hasReturnRoutes) {
                        showResults(tempResults, true);
                    } else
                        Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
                }
            } else {
                // With no airline chip selected and hide-multiple set, the checkbox is ticked,
                // which writes true back to the holder. A copy is passed on and no solution is
                // removed on this path.
                if (selectedFilters.isHideMultipleAirlines()) {
                    mCheckHideAirline.setChecked(true);
                    resultSet.addAll(tempResults);
                    filterByPrice(resultSet);
                } else
                    filterByPrice(tempResults);
            }
        } else
            Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
    }

    /**
     * Tests a total fare against the holder's price bounds, inclusive at both ends. A bound of -1
     * means unset and rejects every fare, and any exception returns false; with bounds 3000 and
     * 8000, a fare of 8000 passes and 8001 does not.
     */
    private boolean isPriceInRange(double fare) {
        try {
            if (returnSolutions != null && returnSolutions.size() > 0) {
                if (selectedFilters.mMinSeekPrice != -1 && selectedFilters.getmMaxSeekPrice() != -1) {
                    if (fare <= selectedFilters.getmMaxSeekPrice() && fare >= selectedFilters.getmMinSeekPrice())
                        return true;
                    else return false;
                } else
                    return false;

            } else {
                if (selectedFilters.getmMinSeekPrice() != -1 && selectedFilters.getmMaxSeekPrice() != -1) {
                    if (fare <= selectedFilters.getmMaxSeekPrice() && fare >= selectedFilters.getmMinSeekPrice())
                        return true;
                    else return false;
                } else
                    return false;
            }
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Keeps solutions whose first fare total is in range. The step is skipped when the stored
     * maximum is 0 or less, which the price bar stores when dragged back to its start.
     */
    private void filterByPrice(ArrayList<Solution> tempResults) {
        if (tempResults.size() > 0) {
            ArrayList<Solution> resultSet = new ArrayList<>();
            if (selectedFilters.getmMaxSeekPrice() > 0) {
                for (int i = 0; i <= tempResults.size() - 1; i++) {
                    // Only the first fare of each solution is compared.
                    double totalFare = tempResults.get(i).getFares().get(0).getFareSummary().getTotalFare();
                    if (isPriceInRange(totalFare)) {
                        resultSet.add(tempResults.get(i));
                    }
                }
                if (resultSet.size() > 0) {
                    // The next step depends on whether the first outbound solution carries two
                    // flights, which selects the return-leg duration check.
                    if (outboundSolutions.get(0).getFlights().size() > 1) {
                        filterByTripDurationReturn(resultSet);
                    } else
                        filterByTripDuration(resultSet);
                } else {
                    if (hasReturnRoutes) {
                        showResults(resultSet, true);
                    } else
                        Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
                }
            } else {
                if (outboundSolutions.get(0).getFlights().size() > 1) {
                    filterByTripDurationReturn(tempResults);
                } else
                    filterByTripDuration(tempResults);
            }
        } else
            Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
    }

    /**
     * Measures the first flight from its first departure to its last arrival and keeps solutions
     * within the stored hour bounds. It is skipped when the stored maximum is 0 or less.
     */
    private void filterByTripDuration(ArrayList<Solution> tempResults) {
        if (tempResults.size() > 0) {
            ArrayList<Solution> resultSet = new ArrayList<>();
            if (selectedFilters.getmMaxTripDuration() > 0) {
                for (int i = 0; i <= tempResults.size() - 1; i++) {
                    // The holder keeps hours, so the bounds become seconds here; for example, 3
                    // hours becomes 10800.
                    double minDuration = selectedFilters.getmMinTripDuration() * 60 * 60;
                    double maxDuration = selectedFilters.getmMaxTripDuration() * 60 * 60;
                    Date first = null, last = null;
                    try {
                        first = FlightUtils.dateTimeFormat.parse(tempResults.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                        int lastIndx = tempResults.get(i).getFlights().get(0).getSegments().size() - 1;
                        last = FlightUtils.dateTimeFormat.parse(tempResults.get(i).getFlights().get(0).getSegments().get(lastIndx).getArrivalDateTime());
                    } catch (ParseException e) {
                    }
                    // getTime gives milliseconds, and the long division truncates to whole
                    // seconds. For example, 09:00 to 11:45 gives 9,900,000 ms, which is 9900 s,
                    // and it is kept with bounds of 2 and 3 hours.
                    double tripDuration = last.getTime() - first.getTime();
                    tripDuration = (long) tripDuration / 1000;
                    if (minDuration <= tripDuration && maxDuration >= tripDuration) {
                        resultSet.add(tempResults.get(i));
                    }
                }
                if (resultSet.size() > 0) {
                    // Survivors go on to the layover step, which ends this chain by calling
                    // showResults.
                    filterByLayover(resultSet);
                } else {
                    // In this branch a round trip passes the empty result on, and a one-way search
                    // shows the toast.
                    if (hasReturnRoutes) {
                        showResults(resultSet, true);
                    } else
                        Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
                }
            } else {
                filterByLayover(tempResults);
            }
        } else
            Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
    }

    /**
     * Sums the gaps between each arrival and the next segment's departure on the first flight and
     * keeps solutions whose total lies within the stored bounds. The results reach showResults as
     * outbound.
     */
    private void filterByLayover(ArrayList<Solution> tempResults) {
        if (tempResults.size() > 0) {
            ArrayList<Solution> resultSet = new ArrayList<>();
            if (selectedFilters.getmMaxLayoverDuration() > 0) {
                for (int i = 0; i <= tempResults.size() - 1; i++) {
                    double minDuration = selectedFilters.getmMinLayoverDuration() * 60 * 60;
                    double maxDuration = selectedFilters.getmMaxLayoverDuration() * 60 * 60;
                    double partialDuration = 0;
                    int segmentsLength = tempResults.get(i).getFlights().get(0).getSegments().size();
                    // A solution with a single segment has no layover (0 s) and is checked against
                    // the range like the others.
                    if (segmentsLength > 0) {
                        // Every segment's arrival is parsed, but only pairs with a following
                        // segment add a gap. For example, arrivals at 10:00 and 14:00 with next
                        // departures at 11:30 and 14:45 give 5400 + 2700 = 8100 s.
                        for (int k = 0; k < segmentsLength; k++) {
                            try {
                                Date arrival = FlightUtils.dateTimeFormat.parse(tempResults.get(i).getFlights().get(0).getSegments().get(k).getArrivalDateTime());
                                int next = k + 1;
                                if (next < segmentsLength) {
                                    Date departure = FlightUtils.dateTimeFormat.parse(tempResults.get(i).getFlights().get(0).getSegments().get(next).getDepartureDateTime());
                                    partialDuration = partialDuration + (departure.getTime() - arrival.getTime()) / 1000L;
                                }
                            } catch (ParseException e) {
                                // Unparseable times are skipped
                            }
                        }
                        // Both bounds are inclusive. With bounds of 2 and 3 hours (7200 to 10800
                        // s), the 8100 s example is kept.
                        if (minDuration <= partialDuration) {
                            if (partialDuration <= maxDuration) {
                                resultSet.add(tempResults.get(i));
                            }
                        }
                    }
                }
                if (resultSet.size() > 0) {
                    // true tells showResults to store these survivors in filteredOutbound.
                    showResults(resultSet, true);
                } else {
                    if (hasReturnRoutes) {
                        showResults(tempResults, true);
                    } else
                        Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
                }
            } else {
                // showResults clears filteredOutbound before adding from solutionList, and
                // tempResults can be filteredOutbound itself when no earlier step filtered. The
                // copy keeps that clear from emptying the list being added.
                ArrayList<Solution> resultCopy = new ArrayList<>();
                resultCopy.addAll(tempResults);
                showResults(resultCopy, true);
            }
        } else
            Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
    }

    /**
     * Applies the departure windows chosen on the return row to the second route's solutions, each
     * of which holds its own leg as flight 0. An empty input ends the chain without a toast, and
     * no match ends it with one.
     */
    private void filterByReturnDepartureTime(ArrayList<Solution> tempResults) {
        if (tempResults.size() > 0) {
            saveSelection(getString(R.string.txt_airlines));
            ArrayList<Solution> resultSet = new ArrayList<>();
            if (selectedDepartureWindowsReturn.size() > 0) {
                for (int i = 0; i < selectedDepartureWindowsReturn.size(); i++) {
                    selectDepartureWindow(selectedDepartureWindowsReturn.get(i));
                    for (int j = 0; j <= tempResults.size() - 1; j++) {

                        // The hour is derived exactly as in filterByDepartureTime, including the
                        // push past 6, 12 and 18.
                        String departureTimeToMatch = tempResults.get(j).getFlights().get(0).getSegments().get(0).getDepartureDateTime();
                        departureTimeToMatch = FlightUtils.getTimePart(departureTimeToMatch);
                        String[] splittedDepartureArr = FlightUtils.getHourMinute(departureTimeToMatch).split(":");
                        int departureHour = Integer.parseInt(splittedDepartureArr[0]);
                        int minutesFromTime = Integer.parseInt(splittedDepartureArr[1]);
                        if (minutesFromTime > 0 && (departureHour == 6 || departureHour == 12 || departureHour == 18)) {
                            departureHour = departureHour + 1;
                        }
                        //Matching the time between range
                        if (isInDepartureRange(departureHour)) {
                            resultSet.add(tempResults.get(j));
                        }
                    }
                }
                if (resultSet.size() > 0) {
                    // Matches continue to the return airline step.
                    filterByReturnAirlineNames(resultSet);
                } else
                    Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
            } else {
                //No departure time filter set.
                filterByReturnAirlineNames(tempResults);

            }
        }
    }

    /**
     * Filters the second route's solutions by the selected return airline names.
     * hasOutboundAirline is used because each of these solutions holds its leg as flight 0.
     */
    private void filterByReturnAirlineNames(ArrayList<Solution> tempResults) {
        if (tempResults.size() > 0) {
            saveSelection(getString(R.string.txt_airline_name));
            ArrayList<Solution> resultSet = new ArrayList<>();
            if (selectedAirlineNamesReturn.size() > 0) {
                String airlineToMatch;
                for (int i = 0; i <= tempResults.size() - 1; i++) {
                    for (int j = 0; j <= selectedAirlineNamesReturn.size() - 1; j++) {

                        airlineToMatch = selectedAirlineNamesReturn.get(j);
                        if (hasOutboundAirline(tempResults.get(i), airlineToMatch)) {
                            resultSet.add(tempResults.get(i));
                        }
                    }
                }

                // Unlike the single-leg chain, an empty result here always ends with a toast and
                // nothing is posted.
                if (resultSet.size() > 0) {
                    filterByPriceAll(resultSet);
                } else
                    Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
            } else {
                // With no name selected and hide-multiple set, the checkbox is ticked and a copy
                // is passed on unchanged.
                if (selectedFilters.isHideMultipleAirlines()) {
                    mCheckHideAirline.setChecked(true);
                    resultSet.addAll(tempResults);
                    filterByPriceAll(resultSet);
                } else
                    filterByPriceAll(tempResults);
            }
        } else
            Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
    }

    /**
     * Price step of the return chain, with the same inclusive test as filterByPrice, then
     * continues to filterByTripDurationAll.
     */
    private void filterByPriceAll(ArrayList<Solution> tempResults) {
        if (tempResults.size() > 0) {
            ArrayList<Solution> resultSet = new ArrayList<>();
            if (selectedFilters.getmMaxSeekPrice() > 0) {
                for (int i = 0; i <= tempResults.size() - 1; i++) {
                    double totalFare = tempResults.get(i).getFares().get(0).getFareSummary().getTotalFare();
                    if (isPriceInRange(totalFare)) {
                        resultSet.add(tempResults.get(i));
                    }
                }

                if (resultSet.size() > 0) {
                    filterByTripDurationAll(resultSet);
                } else
                    Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
            } else {
                // This chain runs only when returnSolutions is non-empty, which happens only with
                // a second route, so routes.size() > 1 holds whenever this branch is reached from
                // it.
                if (routes.size() > 1) {
                    filterByTripDurationAll(tempResults);
                } else {
                    if (resultSet.size() > 0) {
                        filterByTripDurationReturn(resultSet);
                    } else
                        Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
                }
            }
        } else
            Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
    }

    /**
     * Duration step of the return chain. It uses the same first-departure to last-arrival measure
     * in seconds as filterByTripDuration, and an empty result shows a toast instead of being
     * passed on.
     */
    private void filterByTripDurationAll(ArrayList<Solution> tempResults) {
        if (tempResults.size() > 0) {
            ArrayList<Solution> resultSet = new ArrayList<>();
            if (selectedFilters.getmMaxTripDuration() > 0) {
                for (int i = 0; i <= tempResults.size() - 1; i++) {
                    // Hour bounds become seconds; for example, 4 hours becomes 14400.
                    double minDuration = selectedFilters.getmMinTripDuration() * 60 * 60;
                    double maxDuration = selectedFilters.getmMaxTripDuration() * 60 * 60;
                    Date first = null, last = null;
                    try {
                        first = FlightUtils.dateTimeFormat.parse(tempResults.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                        int lastIndex = tempResults.get(i).getFlights().get(0).getSegments().size() - 1;
                        last = FlightUtils.dateTimeFormat.parse(tempResults.get(i).getFlights().get(0).getSegments().get(lastIndex).getArrivalDateTime());
                    } catch (ParseException e) {
                    }
                    double tripDuration = last.getTime() - first.getTime();
                    tripDuration = (long) tripDuration / 1000;
                    if (minDuration <= tripDuration && maxDuration >= tripDuration) {
                        resultSet.add(tempResults.get(i));
                    }
                }
                if (resultSet.size() > 0) {
                    // Survivors continue to filterByLayoverAll, the last step of the return chain.
                    filterByLayoverAll(resultSet);
                } else
                    Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
            } else {
                filterByLayoverAll(tempResults);
            }
        } else
            Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);

    }

    /**
     * Last step of the return chain. It uses the same gap sum as filterByLayover, and the
     * survivors go to showResults with false, so they are stored as filteredReturn and posted
     * together with filteredOutbound.
     */
    private void filterByLayoverAll(ArrayList<Solution> tempResults) {
        // The null check is extra here. Every caller passes a list it has already sized.
        if (tempResults != null && tempResults.size() > 0) {
            ArrayList<Solution> resultSet = new ArrayList<>();
            if (selectedFilters.getmMaxLayoverDuration() > 0) {
                for (int i = 0; i <= tempResults.size() - 1; i++) {
                    double minDuration = selectedFilters.getmMinLayoverDuration() * 60 * 60;
                    double maxDuration = selectedFilters.getmMaxLayoverDuration() * 60 * 60;
                    double partialDuration = 0;
                    int segmentsLength = tempResults.get(i).getFlights().get(0).getSegments().size();
                    if (segmentsLength > 0) {
                        for (int k = 0; k < segmentsLength; k++) {
                            try {
                                Date arrival = FlightUtils.dateTimeFormat.parse(tempResults.get(i).getFlights().get(0).getSegments().get(k).getArrivalDateTime());
                                int next = k + 1;
                                if (next < segmentsLength) {
                                    Date departure = FlightUtils.dateTimeFormat.parse(tempResults.get(i).getFlights().get(0).getSegments().get(next).getDepartureDateTime());
                                    partialDuration = partialDuration + (departure.getTime() - arrival.getTime()) / 1000L;
                                }
                            } catch (ParseException e) {
                                // Unparseable times are skipped
                            }
                        }
                        if (minDuration <= partialDuration) {
                            if (partialDuration <= maxDuration) {
                                resultSet.add(tempResults.get(i));
                            }
                        }
                    }
                }
                if (resultSet.size() > 0) {
                    // false tells showResults to store this list in filteredReturn, which is the
                    // condition for posting.
                    showResults(resultSet, false);
                } else
                    Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);

            } else {
                // The copy keeps showResults from clearing filteredReturn while it is the very
                // list being added, since tempResults can still be the filteredReturn alias when
                // no step filtered.
                ArrayList<Solution> resultCopy = new ArrayList<>();
                resultCopy.addAll(tempResults);
                showResults(resultCopy, false);
            }
        } else
            Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
    }

    /**
     * First step of the combined chain for international two-flight solutions. It tests stop
     * counts on one or both flights before filterByDepartureTimeAll.
     */
    private void filterByStopsReturn(ArrayList<Solution> tempResults) {
        if (tempResults.size() > 0) {
            ArrayList<Solution> resultSet = new ArrayList<>();
            saveSelection(getString(R.string.txt_stop));
            // saveSelection fills both stop lists from the same chips, so after it they are either
            // both empty or both non-empty. Only the pass-through or the last branch below is
            // reached from this caller.
            if (selectedStopsOutbound.size() > 0 || selectedStopsReturn.size() > 0) {
                for (int i = 0; i <= tempResults.size() - 1; i++) {
                    String stopToMatch;
                    // Outbound-only selection. Both this branch and the return-only one compare
                    // against the second flight, since true is passed.
                    if (selectedStopsOutbound.size() > 0 && selectedStopsReturn.size() == 0) {
                        for (int j = 0; j < selectedStopsOutbound.size(); j++) {
                            stopToMatch = selectedStopsOutbound.get(j);
                            if (matchesStop(tempResults.get(i), stopToMatch, true)) {
                                resultSet.add(tempResults.get(i));
                                j = selectedStopsOutbound.size();
                            }
                        }
                    } else if (selectedStopsOutbound.size() == 0 && selectedStopsReturn.size() > 0) {
                        for (int j = 0; j < selectedStopsReturn.size(); j++) {
                            stopToMatch = selectedStopsReturn.get(j);
                            if (matchesStop(tempResults.get(i), stopToMatch, true)) {
                                resultSet.add(tempResults.get(i));
                                j = selectedStopsReturn.size();
                            }
                        }
                    } else if (selectedStopsOutbound.size() > 0 && selectedStopsReturn.size() > 0) {
                        // Every outbound selection is tried with every return selection
                        int j = 0;
                        // With both stop lists set, every pair of outbound and return selections
                        // is tried. A match ends both loops.
                        while (j < selectedStopsOutbound.size()) {
                            int k = 0;
                            while (k < selectedStopsReturn.size()) {
                                String returnStopToMatch;
                                stopToMatch = selectedStopsOutbound.get(j);
                                returnStopToMatch = selectedStopsReturn.get(k);
                                // The outbound heading is compared with the first flight and the
                                // return heading with the second. For example, headings 0 and 1
                                // keep a solution that is nonstop out with one stop back.
                                if (matchesStop(tempResults.get(i), stopToMatch, false) && matchesStop(tempResults.get(i), returnStopToMatch, true)) {
                                    resultSet.add(tempResults.get(i));
                                    j = selectedStopsOutbound.size();
                                    k = selectedStopsReturn.size();
                                    // continue skips k++. With j and k pushed to the list sizes,
                                    // the inner loop exits and j++ moves j past the end, so both
                                    // loops stop.
                                    continue;
                                }
                                k++;
                            }
                            j++;
                        }
                    }
                }
                // Matches continue to the combined departure step. An empty result shows a toast.
                if (resultSet.size() > 0) {
                    filterByDepartureTimeAll(resultSet);
                } else
                    Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
            } else {
                //No Stop filter Set
                filterByDepartureTimeAll(tempResults);
            }
        } else
            Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
    }

    /**
     * Derives departure hours for both flights of each solution, with the same push past 6, 12 and
     * 18 as the single-leg step, and keeps solutions matching the selected windows. Every solution
     * must carry two flights, because flight 1 is read unconditionally.
     */
    private void filterByDepartureTimeAll(ArrayList<Solution> tempResults) {
        if (tempResults.size() > 0) {
            saveSelection(getString(R.string.txt_airlines));
            ArrayList<Solution> resultSet = new ArrayList<>();
            if ((selectedDepartureWindowsOutbound.size() > 0) || (selectedDepartureWindowsReturn.size() > 0)) {
                for (int i = 0; i <= tempResults.size() - 1; i++) {
                    String departureTimeToMatchMain, departureTimeToMatchReturn;
                    String[] splittedDepartureArrMain, splittedDepartureArrReturn;
                    int departureHourMain, departureHourReturn;
                    int minutesFromTimeMain, minutesFromTimeReturn;

                    departureTimeToMatchMain = tempResults.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime();
                    departureTimeToMatchMain = FlightUtils.getTimePart(departureTimeToMatchMain);
                    departureTimeToMatchMain = FlightUtils.getHourMinute(departureTimeToMatchMain);

                    // Return leg hour, taken from the first segment of the second flight.
                    departureTimeToMatchReturn = tempResults.get(i).getFlights().get(1).getSegments().get(0).getDepartureDateTime();
                    departureTimeToMatchReturn = FlightUtils.getTimePart(departureTimeToMatchReturn);
                    departureTimeToMatchReturn = FlightUtils.getHourMinute(departureTimeToMatchReturn);

                    splittedDepartureArrMain = departureTimeToMatchMain.split(":");
                    splittedDepartureArrReturn = departureTimeToMatchReturn.split(":");
                    departureHourMain = Integer.parseInt(splittedDepartureArrMain[0]);
                    minutesFromTimeMain = Integer.parseInt(splittedDepartureArrMain[1]);
                    if (minutesFromTimeMain > 0 && (departureHourMain == 6 || departureHourMain == 12 || departureHourMain == 18)) {
                        departureHourMain = departureHourMain + 1;
                    }
                    departureHourReturn = Integer.parseInt(splittedDepartureArrReturn[0]);
                    minutesFromTimeReturn = Integer.parseInt(splittedDepartureArrReturn[1]);
                    if (minutesFromTimeReturn > 0 && (departureHourReturn == 6 || departureHourReturn == 12 || departureHourReturn == 18)) {
                        departureHourReturn = departureHourReturn + 1;
                    }


                    //No return selected, Only check outbound
                    if (selectedDepartureWindowsOutbound.size() > 0 && selectedDepartureWindowsReturn.size() == 0) {
                        for (int j = 0; j < selectedDepartureWindowsOutbound.size(); j++) {
                            selectDepartureWindow(selectedDepartureWindowsOutbound.get(j));
                            //Matching the time between range
                            if (isInDepartureRange(departureHourMain)) {
                                resultSet.add(tempResults.get(i));
                            }
                        }

                    }
                    //No Outbound selected, Only Check return
                    else if (selectedDepartureWindowsOutbound.size() == 0 && selectedDepartureWindowsReturn.size() > 0) {
                        for (int k = 0; k < selectedDepartureWindowsReturn.size(); k++) {
                            selectDepartureWindow(selectedDepartureWindowsReturn.get(k));
                            //Matching the time between range
                            if (isInDepartureRange(departureHourReturn)) {
                                resultSet.add(tempResults.get(i));
                            }
                        }
                    }
                    //Check both for match
                    else if (selectedDepartureWindowsOutbound.size() > 0 && selectedDepartureWindowsReturn.size() > 0) {
                        for (int j = 0; j < selectedDepartureWindowsOutbound.size(); j++) {
                            for (int k = 0; k < selectedDepartureWindowsReturn.size(); k++) {
                                String outboundHeading = selectedDepartureWindowsOutbound.get(j);
                                String returnHeading = selectedDepartureWindowsReturn.get(k);
                                // The window is kept in shared fields, so the outbound leg is
                                // tested before the return heading's window replaces it.
                                selectDepartureWindow(outboundHeading);
                                boolean outboundInRange = isInDepartureRange(departureHourMain);
                                selectDepartureWindow(returnHeading);
                                //Matching the time between range
                                if (outboundInRange && isInDepartureRange(departureHourReturn)) {
                                    resultSet.add(tempResults.get(i));
                                }
                            }
                        }
                    }
                }
                // Matches continue to the combined airline step.
                if (resultSet.size() > 0) {
                    filterByAirlineNamesAll(resultSet);
                } else
                    Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
            } else {
                //No departure time filter set.
                filterByAirlineNamesAll(tempResults);

            }
        } else
            Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
    }

    /**
     * Airline step of the combined chain, then filterByPrice, which is shared with the single-leg
     * chain and goes on to filterByTripDurationReturn for two-flight solutions.
     */
    private void filterByAirlineNamesAll(ArrayList<Solution> tempResults) {
        if (tempResults.size() > 0) {
            ArrayList<Solution> resultSet = new ArrayList<>();
            saveSelection(getString(R.string.txt_airline_name));
            if (selectedAirlineNamesOutbound.size() > 0 || selectedAirlineNamesReturn.size() > 0) {
                for (int i = 0; i <= tempResults.size() - 1; i++) {
                    //Check Both Conditions
                    if (selectedAirlineNamesOutbound.size() > 0 && selectedAirlineNamesReturn.size() == 0) {
                        for (int j = 0; j <= selectedAirlineNamesOutbound.size() - 1; j++) {
                            String airlineNameToMatch = selectedAirlineNamesOutbound.get(j);
                            if (hasReturnAirline(tempResults.get(i), airlineNameToMatch)) {
                                resultSet.add(tempResults.get(i));
                            } else {
                                // With hide-multiple set, a non-matching name removes one earlier
                                // occurrence of this solution from the result.
                                if (selectedFilters.isHideMultipleAirlines()) {
                                    resultSet.remove(tempResults.get(i));
                                }
                            }
                        }
                    } else if (selectedAirlineNamesOutbound.size() == 0 && selectedAirlineNamesReturn.size() > 0) {
                        for (int k = 0; k <= selectedAirlineNamesReturn.size() - 1; k++) {
                            String airlineNameToMatch = selectedAirlineNamesReturn.get(k);
                            if (hasReturnAirline(tempResults.get(i), airlineNameToMatch)) {
                                resultSet.add(tempResults.get(i));
                            } else {
                                if (selectedFilters.isHideMultipleAirlines()) {
                                    resultSet.remove(tempResults.get(k));
                                }
                            }
                        }
                    } else if (selectedAirlineNamesOutbound.size() > 0 && selectedAirlineNamesReturn.size() > 0) {
                        // Outbound and return names are paired by index, and the lists have equal
                        // length because saveSelection builds them together. Both inner branches
                        // add, so only the outbound-name test decides.
                        for (int k = 0; k <= selectedAirlineNamesOutbound.size() - 1; k++) {
                            String outbound = selectedAirlineNamesOutbound.get(k);
                            String inbound = selectedAirlineNamesReturn.get(k);
                            if (hasOutboundAirline(tempResults.get(i), outbound)) {
                                if (hasOutboundAirline(tempResults.get(i), inbound)) {
                                    resultSet.add(tempResults.get(i));
                                } else {
                                    resultSet.add(tempResults.get(i));
                                }
                            }
                        }
                    }
                }
                if (resultSet.size() > 0) {
                    // Continues into the shared price step.
                    filterByPrice(resultSet);
                } else
                    Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
            } else {
                // With nothing selected, hide-multiple only decides whether a copy or the input
                // itself is passed on.
                if (selectedFilters.isHideMultipleAirlines()) {
                    resultSet.addAll(tempResults);
                    filterByPrice(resultSet);
                } else
                    filterByPrice(tempResults);
            }
        } else
            Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
    }

    /**
     * Computes durations for both flights in the same way as the single-leg step, then filters on
     * the return leg as noted below. Survivors go to filterByLayoverReturn, and an empty result
     * shows a toast.
     */
    private void filterByTripDurationReturn(ArrayList<Solution> tempResults) {
        if (tempResults.size() > 0) {
            ArrayList<Solution> resultSet = new ArrayList<>();
            if (selectedFilters.getmMaxTripDuration() > 0) {
                for (int i = 0; i <= tempResults.size() - 1; i++) {
                    double minDuration = selectedFilters.getmMinTripDuration() * 60 * 60;
                    double maxDuration = selectedFilters.getmMaxTripDuration() * 60 * 60;
                    Date mainFirstTiming = null, mainLastTiming = null, returnFirstTiming = null, returnLastTiming = null;
                    try {
                        //Main Route
                        mainFirstTiming = FlightUtils.dateTimeFormat.parse(tempResults.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                        int mainLastIndex = tempResults.get(i).getFlights().get(0).getSegments().size() - 1;
                        mainLastTiming = FlightUtils.dateTimeFormat.parse(tempResults.get(i).getFlights().get(0).getSegments().get(mainLastIndex).getArrivalDateTime());

                        //Return Route
                        returnFirstTiming = FlightUtils.dateTimeFormat.parse(tempResults.get(i).getFlights().get(1).getSegments().get(0).getDepartureDateTime());
                        int returnLastIndex = tempResults.get(i).getFlights().get(1).getSegments().size() - 1;
                        returnLastTiming = FlightUtils.dateTimeFormat.parse(tempResults.get(i).getFlights().get(1).getSegments().get(returnLastIndex).getArrivalDateTime());
                    } catch (ParseException e) {
                    }

                    // The outbound duration is computed but not compared. For example, a return
                    // leg departing 20:00 and arriving 23:30 gives 12,600,000 ms, which is 12600 s
                    // or 3.5 hours.
                    double outboundDuration = mainLastTiming.getTime() - mainFirstTiming.getTime();
                    double returnDuration = returnLastTiming.getTime() - returnFirstTiming.getTime();
                    // Only the return leg's duration is compared
                    double totalDuration = returnDuration;
                    totalDuration = (long) totalDuration / 1000;
                    if (minDuration <= totalDuration) {
                        if (totalDuration <= maxDuration) {
                            resultSet.add(tempResults.get(i));
                        }
                    }
                }

                // Survivors continue to filterByLayoverReturn, which ends this chain.
                if (resultSet.size() > 0) {
                    filterByLayoverReturn(resultSet);
                } else
                    Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);


            } else {
                filterByLayoverReturn(tempResults);
            }
        } else
            Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
    }

    /**
     * Sums layover gaps on both flights and keeps solutions according to the rule noted below,
     * then sends the survivors to showResults as outbound.
     */
    private void filterByLayoverReturn(ArrayList<Solution> tempResults) {
        if (tempResults.size() > 0) {
            ArrayList<Solution> resultSet = new ArrayList<>();
            if (selectedFilters.getmMaxLayoverDuration() > 0) {
                for (int i = 0; i <= tempResults.size() - 1; i++) {
                    double minDuration = selectedFilters.getmMinLayoverDuration() * 60 * 60;
                    double maxDuration = selectedFilters.getmMaxLayoverDuration() * 60 * 60;
                    double partialDuration = 0, secondPartialDuration = 0;
                    int mainSegmentsIndex = tempResults.get(i).getFlights().get(0).getSegments().size();
                    int returnSegmentsIndex = tempResults.get(i).getFlights().get(1).getSegments().size();
                    // Outbound gap sum, built exactly as in filterByLayover. A single-segment leg
                    // leaves it at 0.
                    if (mainSegmentsIndex > 0) {
                        for (int k = 0; k < mainSegmentsIndex; k++) {
                            try {
                                Date arrival = FlightUtils.dateTimeFormat.parse(tempResults.get(i).getFlights().get(0).getSegments().get(k).getArrivalDateTime());
                                int next = k + 1;
                                if (next < mainSegmentsIndex) {
                                    Date departure = FlightUtils.dateTimeFormat.parse(tempResults.get(i).getFlights().get(0).getSegments().get(next).getDepartureDateTime());
                                    partialDuration = partialDuration + (departure.getTime() - arrival.getTime()) / 1000L;
                                }
                            } catch (ParseException e) {
                                // Unparseable times are skipped
                            }
                        }
                    }

                    // The return sum is built only when the second flight has connections, so a
                    // nonstop return leaves it at 0. For example, one gap of an hour on the way
                    // back gives 3600 s.
                    if (returnSegmentsIndex > 1) {
                        for (int k = 0; k < returnSegmentsIndex; k++) {
                            try {
                                Date arrival = FlightUtils.dateTimeFormat.parse(tempResults.get(i).getFlights().get(1).getSegments().get(k).getArrivalDateTime());
                                int next = k + 1;
                                if (next < returnSegmentsIndex) {
                                    Date departure = FlightUtils.dateTimeFormat.parse(tempResults.get(i).getFlights().get(1).getSegments().get(next).getDepartureDateTime());
                                    secondPartialDuration = secondPartialDuration + (departure.getTime() - arrival.getTime()) / 1000L;
                                }
                            } catch (ParseException e) {
                                // Unparseable times are skipped
                            }
                        }
                    }

                    // When the outbound leg has more than one segment, its own layover total is
                    // tested. Otherwise the return leg's total is tested if it has connections, and
                    // two nonstop legs have a layover of 0 s, checked against the minimum.
                    if (mainSegmentsIndex > 1) {
                        if (minDuration <= partialDuration) {
                            if (partialDuration <= maxDuration) {
                                resultSet.add(tempResults.get(i));
                            }
                        }
                    } else if (returnSegmentsIndex > 1) {
                        if (minDuration <= secondPartialDuration) {
                            if (secondPartialDuration <= maxDuration) {
                                resultSet.add(tempResults.get(i));
                            }
                        }
                    } else if (minDuration <= partialDuration) {
                        resultSet.add(tempResults.get(i));
                    }
                }

                // This check runs once, after the per-solution loop.
                if (resultSet.size() > 0) {
                    // In a single-route search, showResults stores these survivors as
                    // filteredOutbound and posts at once.
                    showResults(resultSet, true);
                } else
                    Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
            } else {
                ArrayList<Solution> resultCopy = new ArrayList<>();
                resultCopy.addAll(tempResults);
                showResults(resultCopy, true);
            }
        } else
            Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);

    }

    /**
     * Stores the final list into the outbound or return working list, sorts by total fare, posts
     * the result model on EventBus and returns through BaseActivity.popBackStackTo(1). An empty
     * list never overwrites a working list.
     */
    private void showResults(ArrayList<Solution> solutionList, boolean isOutbound) {
        // Any exception while storing, sorting, posting or popping is swallowed, so a failure
        // leaves this screen open with no message.
        try {
            // With a second route, the flag decides which working list receives the survivors. A
            // single route always uses filteredOutbound.
            if (routes.size() > 1) {
                if (solutionList.size() > 0) {
                    if (!isOutbound) {
                        filteredReturn.clear();
                        filteredReturn.addAll(solutionList);
                    } else {
                        filteredOutbound.clear();
                        filteredOutbound.addAll(solutionList);
                    }
                }
            } else {
                if (solutionList.size() > 0) {
                    filteredOutbound.clear();
                    filteredOutbound.addAll(solutionList);
                }
            }
            // With a second route, posting waits until filteredReturn holds solutions. An outbound
            // call while it is empty does nothing, and a return call that finds it empty shows a
            // toast.
            if (routes.size() > 1) {
                if (filteredReturn.size() > 0) {
                    // Orders solutionList ascending by the total of its first fare. Double.compare
                    // keeps equal fares together.
                    Collections.sort(solutionList, (o1, o2) -> {
                        double order1 = o1.getFares().get(0).getFareSummary().getTotalFare();
                        double order2 = o2.getFares().get(0).getFareSummary().getTotalFare();
                        return Double.compare(order1, order2);
                    });

                    filterResultModel.setMainSolutionList(filteredOutbound);
                    filterResultModel.setMainFlybackSolutionList(filteredReturn);
                    filterResultModel.setFilterApply(filterApplied);
                    // The same filterResultModel object is posted on every Apply, wrapped in a
                    // fresh instance built by the private constructor.
                    EventBus.getDefault().post(new FlightFilterFragment(filterResultModel));
                    ((BaseActivity) getActivity()).popBackStackTo(1);
                } else {
                    if (!isOutbound)
                        Utils.showToast(activity, getString(R.string.no_flights_found), Toast.LENGTH_SHORT);
                }
            } else {
                // Single-route search, where only the outbound list is sent and the return list of
                // the model is left as it was.
                Collections.sort(solutionList, (o1, o2) -> {
                    double order1 = o1.getFares().get(0).getFareSummary().getTotalFare();
                    double order2 = o2.getFares().get(0).getFareSummary().getTotalFare();
                    return Double.compare(order1, order2);
                });

                filterResultModel.setMainSolutionList(filteredOutbound);
                filterResultModel.setFilterApply(filterApplied);
                EventBus.getDefault().post(new FlightFilterFragment(filterResultModel));
                ((BaseActivity) getActivity()).popBackStackTo(1);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Records the heading of the tapped stop chip. Position -1 is ignored, and the chip's selected
     * state itself is read later from stopsList by saveSelection.
     */
    @Override
    public final void onStopFilterSelected(int position) {
        if (position != -1) {
            if (returnSolutions != null && returnSolutions.size() > 0) {
                // The list is rebuilt from the same source onCreateView used, so a position maps
                // to the same heading as long as no saved list replaced it.
                selectedStopHeading = buildStopFilters(returnSolutions).get(position).getHeading();
            } else
                selectedStopHeading = buildStopFilters(outboundSolutions).get(position).getHeading();
        }
    }

    /**
     * Records the tapped outbound option's heading and copies its selected state into the static
     * flag.
     */
    @Override
    public final void onDepartureFilterSelected(int position) {
        selectedDepartureHeading = departureList.get(position).getHeading();
        // saveSelection gathers outbound windows only while the flag is true, and the flag follows
        // the last tapped option. So the last tap decides whether any outbound window is applied
        // on the next Apply.
        if (departureList.get(position).isDepartureSelected()) {
            departureSelected = true;
        } else {
            departureSelected = false;
        }
    }

    /**
     * Same as the outbound callback, for the return row and its static flag.
     */
    @Override
    public final void onReturnDepartureFilterSelected(int position) {
        selectedReturnHeading = returnDepartureList.get(position).getHeading();
        if (returnDepartureList.get(position).isDepartureSelected()) {
            returnDepartureSelected = true;
        } else {
            returnDepartureSelected = false;
        }
    }

    /**
     * Rebinds the toolbar in flag 1, operation 3 mode as the view goes away, replacing filterView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        createFilterView(1, 3);
    }

    /**
     * Passes the arguments and an empty string to the toolbar binder and keeps the returned view
     * for onResume.
     */
    private void createFilterView(int flag, int operation) {
        filterView = FlightUtils.bindFlightToolbar(activity, operation, arguments, flag, "");
    }

    /**
     * Finds an airline by name, ignoring case, and lowers its cost when this fare is cheaper. For
     * example, stored 6200 and price 5800 leaves 5800, and it returns false only when the name is
     * absent, so callers add a new entry.
     */
    private static boolean matchesAirline(ArrayList<FlightNamesModel> airlines, String airlineName, double price) {
        for (FlightNamesModel model : airlines) {
            if (model.getmFlightName().equalsIgnoreCase(airlineName)) {
                if (model.getmFlightCost() > price) {
                    model.setmFlightCost(price);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * To set the departure hour range for a filter heading
     *
     * @param heading
     */
    private void selectDepartureWindow(String heading) {
        // Maps a departure-time heading to an inclusive hour window: option 0 is 0 to 5, option 1
        // is 6 to 12, option 2 is 13 to 18 and option 3 is 19 to 24. The comparison ignores case.
        // A heading that matches none of the four options leaves the previous window in place,
        // because the window is kept in fields rather than returned.
        if (heading.equalsIgnoreCase(departureFilterOptions[0])) {
            minDepartureHour = 0;
            maxDepartureHour = 5;
        } else if (heading.equalsIgnoreCase(departureFilterOptions[1])) {
            minDepartureHour = 6;
            maxDepartureHour = 12;
        } else if (heading.equalsIgnoreCase(departureFilterOptions[2])) {
            minDepartureHour = 13;
            maxDepartureHour = 18;
        } else if (heading.equalsIgnoreCase(departureFilterOptions[3])) {
            minDepartureHour = 19;
            maxDepartureHour = 24;
        }
    }

    /**
     * To check whether current hour is in between the range
     *
     * @param currentHour
     * @return
     */
    private boolean isInDepartureRange(int currentHour) {
        if (routes.size() > 1) {
            // A window with a zero upper bound means no window has been chosen yet, so nothing
            // matches.
            // Both branches apply the same inclusive test. For example, with the window 13 to 18,
            // hours 13 and 18 match and hour 19 does not.
            if (maxDepartureHour != 0)
                return currentHour >= minDepartureHour && currentHour <= maxDepartureHour;
            else return false;
        } else {
            if (maxDepartureHour != 0)
                return currentHour >= minDepartureHour && currentHour <= maxDepartureHour;
            else return false;
        }
    }

    /**
     * @param tempResult Solution Object
     * @param airline    Airline Name
     * @return
     */
    private boolean hasOutboundAirline(Solution tempResult, String airline) {
        // On any exception, such as a missing flight or segment or a null name, the method returns
        // false.
        try {
            int segmentsSize = tempResult.getFlights().get(0).getSegments().size();
            // For several segments, the loop stops before the last one and each pass overwrites
            // the flag, so the result is the comparison at index size - 2. For example, with
            // segments named A, B and A and the name A, index 1 is B and the result is false.
            if (segmentsSize > 1) {
                for (int i = 0; i < segmentsSize - 1; i++) {
                    if (tempResult.getFlights().get(0).getSegments().get(i).getAirlineName().equalsIgnoreCase(airline))
                        airlineMatched = true;
                    else
                        airlineMatched = false;
                }
            } else {
                // A single segment is compared directly. An empty segment list throws and lands in
                // the catch.
                if (tempResult.getFlights().get(0).getSegments().get(0).getAirlineName().equalsIgnoreCase(airline)) {
                    airlineMatched = true;
                } else
                    airlineMatched = false;
            }
            // The result is also left in the shared airlineMatched field, which hasReturnAirline
            // writes too.
            return airlineMatched;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * To match the airline name for solutions that carry a return flight
     *
     * @param tempResult Solution Object
     * @param airline    Airline Name
     * @return
     */
    private boolean hasReturnAirline(Solution tempResult, String airline) {
        // The segment count comes from the second flight, but the names compared are those of the
        // first flight at the same indices. A solution without a second flight throws and returns
        // false.
        try {
            int segmentsSize = tempResult.getFlights().get(1).getSegments().size();
            if (segmentsSize > 1) {
                for (int i = 0; i < segmentsSize - 1; i++) {
                    // As in hasOutboundAirline, each pass overwrites the flag. For example, a
                    // second flight with two segments leads to one comparison, against the first
                    // flight's segment 0.
                    if (tempResult.getFlights().get(0).getSegments().get(i).getAirlineName().equalsIgnoreCase(airline))
                        airlineMatched = true;
                    else
                        airlineMatched = false;
                }
            } else {
                if (tempResult.getFlights().get(0).getSegments().get(0).getAirlineName().equalsIgnoreCase(airline)) {
                    airlineMatched = true;
                } else
                    airlineMatched = false;
            }
            return airlineMatched;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * To save all filter options in a static object
     *
     * @param heading Filter Heading String
     */
    private void saveSelection(String heading) {
        // The heading picks one of three branches: stops, departure windows (keyed by
        // txt_airlines) or airline names. Each branch rebuilds its selected lists from the chip
        // models and saves the chip list in the static holder.
        if (heading.equalsIgnoreCase(getString(R.string.txt_stop))) {
            selectedStopsOutbound.clear();
            selectedStopsReturn.clear();
            for (int i = 0; i < stopsList.size(); i++) {
                if (stopsList.get(i).isSelected()) {
                    // The same heading goes into both lists, which is why the stop steps that read
                    // both lists find them equal.
                    selectedStopsOutbound.add(stopsList.get(i).getHeading());
                    selectedStopsReturn.add(stopsList.get(i).getHeading());
                }
            }
            // Saved so the next instance can restore the chips when a filter has been applied.
            selectedFilters.setmFlightStopsList(stopsList);
        } else if (heading.equalsIgnoreCase(getString(R.string.txt_airlines))) {
            // The outbound windows are always cleared, so an unset departureSelected flag means no
            // outbound window is applied.
            selectedDepartureWindowsOutbound.clear();
            // Two-flight solutions gather both rows here. The holder is updated only when the
            // matching flag is set.
            if (outboundSolutions.get(0).getFlights().size() > 1) {
                if (departureSelected) {
                    for (int i = 0; i < departureList.size(); i++) {
                        if (departureList.get(i).isDepartureSelected()) {
                            selectedDepartureWindowsOutbound.add(departureList.get(i).getHeading());
                        }
                    }
                    selectedFilters.setmFlightDepartureList(departureList);
                }
                selectedDepartureWindowsReturn.clear();
                if (returnDepartureSelected) {
                    for (int i = 0; i < returnDepartureList.size(); i++) {
                        if (returnDepartureList.get(i).isDepartureSelected()) {
                            selectedDepartureWindowsReturn.add(returnDepartureList.get(i).getHeading());
                        }
                    }
                    selectedFilters.setmReturnDepartureList(returnDepartureList);
                }

            } else {
                if (departureSelected) {
                    for (int i = 0; i < departureList.size(); i++) {
                        if (departureList.get(i).isDepartureSelected()) {
                            selectedDepartureWindowsOutbound.add(departureList.get(i).getHeading());
                        }
                    }
                    selectedFilters.setmFlightDepartureList(departureList);
                }

            }
            // With a second route, the return windows are cleared and gathered again. Both forms
            // therefore end with the current return selection.
            if (routes.size() > 1) {
                selectedDepartureWindowsReturn.clear();
                if (returnDepartureSelected) {
                    for (int i = 0; i < returnDepartureList.size(); i++) {
                        if (returnDepartureList.get(i).isDepartureSelected()) {
                            selectedDepartureWindowsReturn.add(returnDepartureList.get(i).getHeading());
                        }
                    }
                    selectedFilters.setmReturnDepartureList(returnDepartureList);
                }
            }
        } else if (heading.equalsIgnoreCase(getString(R.string.txt_airline_name))) {
            // Both name lists receive every chip marked selected, in list order.
            selectedAirlineNamesOutbound.clear();
            selectedAirlineNamesReturn.clear();
            for (int i = 0; i < airlineNames.size(); i++) {
                if (airlineNames.get(i).isSelected()) {
                    selectedAirlineNamesOutbound.add(airlineNames.get(i).getmFlightName());
                    selectedAirlineNamesReturn.add(airlineNames.get(i).getmFlightName());
                }
            }
            selectedFilters.setmSelectedAirline(airlineNames);
        }
    }

    /**
     * This Method is used to match stops based on required Flight Route
     *
     * @param tempResult Solution Object
     * @param stop       Stop Count as String
     * @param isReturn   State of FlightRoute which is being checked
     * @return
     */
    private static boolean matchesStop(Solution tempResult, String stop, boolean isReturn) {
        // Compares the heading with the stop count of the chosen flight written as a decimal
        // integer, such as 0 or 1, which is the form buildStopFilters uses for headings. Any
        // exception, such as asking a single-flight solution for flight 1, returns false.
        if (isReturn) {
            try {
                return stop.equals(String.valueOf(tempResult.getFlights().get(1).getStops().intValue()));
            } catch (Exception e) {
                return false;
            }
        } else {
            try {
                return stop.equals(String.valueOf(tempResult.getFlights().get(0).getStops().intValue()));
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * To validate and create Stop options along with minimum cost of stops
     *
     * @param solutions
     * @return
     */
    private static ArrayList<FlightFilteredStopsModel> buildStopFilters(ArrayList<Solution> solutions) {
        // Makes one option per distinct stop count of each solution's first flight, costed at the
        // cheapest total fare with that count. For example, fares 5000 nonstop, 4200 one-stop and
        // 3900 one-stop give the options 0 at 5000 and 1 at 3900.
        ArrayList<FlightFilteredStopsModel> stops = new ArrayList<>();

        for (Solution solution : solutions) {
            String heading = "";
            heading = String.valueOf(solution.getFlights().get(0).getStops().intValue());
            double cost = solution.getFares().get(0).getFareSummary().getTotalFare();
            if (!addOrUpdateStop(stops, heading, cost)) {
                stops.add(new FlightFilteredStopsModel(heading, cost));
            }
        }
        // Options are sorted by heading text, not by number, so 10 would come before 2.
        Collections.sort(stops, (o1, o2) -> o1.getHeading().compareTo(o2.getHeading()));
        return stops;
    }

    /**
     * Returns true when the heading is already listed, ignoring case, after lowering its cost to
     * the smaller of the two. The caller adds a new option only on false.
     */
    private static boolean addOrUpdateStop(ArrayList<FlightFilteredStopsModel> stops, String heading, double cost) {
        for (FlightFilteredStopsModel model : stops) {
            if (model.getHeading().equalsIgnoreCase(heading)) {
                if (model.getCost() > cost)
                    model.setCost(cost);
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one airline chip per name from the first flight of every solution on every route,
     * with the cheapest total fare for that name. Calling it empties filteredOutbound and
     * filteredReturn as a side effect.
     */
    private ArrayList<FlightNamesModel> buildAirlineFilters(ArrayList<Route> routes, boolean isSelectAll) {
        filteredOutbound.clear();
        filteredReturn.clear();
        ArrayList<FlightNamesModel> flightNames = new ArrayList<>();
        boolean sameAirline = false;
        for (Route route : routes) {
            for (Solution solution : route.getSolutions()) {
                Segment segment = solution.getFlights().get(0).getSegments().get(0);
                int segmentsSize = solution.getFlights().get(0).getSegments().size();
                Fare fare = solution.getFares().get(0);
                // For a connecting first flight, each segment's airline is compared with segment
                // 0, and each mismatching segment adds the solution to filteredOutbound once more.
                // The flag ends holding the last segment's comparison.
                if (segmentsSize > 1) {
                    String referenceName = solution.getFlights().get(0).getSegments().get(0).getAirlineName();
                    for (int i = 0; i <= segmentsSize - 1; i++) {

                        if (referenceName.equalsIgnoreCase(solution.getFlights().get(0).getSegments().get(i).getAirlineName()))
                            sameAirline = true;
                        else {
                            sameAirline = false;
                            filteredOutbound.add(solution);
                        }

                    }
                    // The solution is listed only when its last segment matches the first. For
                    // example, segments A, B and A are listed under A, while A, A and B are not
                    // listed.
                    if (sameAirline) {
                        boolean isUpdated = matchesAirline(flightNames, referenceName, fare.getFareSummary().getTotalFare());
                        if (!isUpdated) {
                            // isSelectAll is passed into each new model, and the All button calls
                            // with true.
                            flightNames.add(new FlightNamesModel(referenceName, solution.getFares().get(0).getFareSummary().getTotalFare(), segment.getAirline(), isSelectAll));
                        }
                    }
                } else {
                    // A single-segment flight is always listed under its own airline name.
                    boolean isUpdated = matchesAirline(flightNames, segment.getAirlineName(), fare.getFareSummary().getTotalFare());
                    if (!isUpdated) {
                        flightNames.add(new FlightNamesModel(segment.getAirlineName(), solution.getFares().get(0).getFareSummary().getTotalFare(), segment.getAirline(), isSelectAll));
                    }
                }
            }
        }
        // Sorting by name uses case-sensitive compareTo, while the merge above ignores case.
        Collections.sort(flightNames, (o1, o2) -> o1.getmFlightName().compareTo(o2.getmFlightName()));
        return flightNames;
    }

    /**
     * To build return flight filters with its name and price
     *
     * @param routes
     * @return
     */
    private ArrayList<FlightNamesModel> buildReturnAirlineFilters(ArrayList<Route> routes) {
        // Like buildAirlineFilters but reads the second flight of route 0's solutions and never
        // preselects. It clears only filteredOutbound.
        filteredOutbound.clear();
        ArrayList<FlightNamesModel> flightNames = new ArrayList<>();
        boolean sameAirline = false;
        for (Route route : routes) {
            // The inner loop always reads route 0's solutions, so the body repeats once per route
            // over the same list. matchesAirline merges the repeats, so names and cheapest fares
            // match a single pass.
            for (Solution solution : routes.get(0).getSolutions()) {
                // Every route 0 solution must carry two flights, since flight 1 is read
                // unconditionally.
                Segment segment = solution.getFlights().get(1).getSegments().get(0);
                Fare fare = solution.getFares().get(0);
                int segmentsSize = solution.getFlights().get(1).getSegments().size();
                if (segmentsSize > 1) {
                    String referenceName = solution.getFlights().get(1).getSegments().get(0).getAirlineName();
                    for (int i = 0; i <= segmentsSize - 1; i++) {

                        if (referenceName.equalsIgnoreCase(solution.getFlights().get(1).getSegments().get(i).getAirlineName()))
                            sameAirline = true;
                        else {
                            sameAirline = false;
                            filteredOutbound.add(solution);
                        }

                    }
                    if (sameAirline) {
                        boolean isUpdated = matchesAirline(flightNames, referenceName, fare.getFareSummary().getTotalFare());
                        if (!isUpdated) {
                            flightNames.add(new FlightNamesModel(referenceName, solution.getFares().get(0).getFareSummary().getTotalFare(), segment.getAirline(), false));
                        }
                    }
                } else {
                    boolean isUpdated = matchesAirline(flightNames, segment.getAirlineName(), fare.getFareSummary().getTotalFare());
                    if (!isUpdated) {
                        flightNames.add(new FlightNamesModel(segment.getAirlineName(), solution.getFares().get(0).getFareSummary().getTotalFare(), segment.getAirline(), false));
                    }
                }
            }
        }
        Collections.sort(flightNames, (o1, o2) -> o1.getmFlightName().compareTo(o2.getmFlightName()));
        return flightNames;
    }

    /**
     * Sets the price bar range, progress, labels and listener, and writes the chosen bounds into
     * selectedFilters. A positive selectedMax restores an earlier choice, and 0 starts from the
     * full range.
     */
    private void setupPriceSeekBar(double minOption, double selectedMax) {
        // Restore mode. The minimum comes from the caller, and the top of the bar is the last fare
        // of each list, which assumes the lists are ordered by ascending fare.
        if (selectedMax > 0) {
            minPriceLimit = minOption;
            maxPriceLimitValue = selectedMax;
            //Assign to maxPriceLimit for actual upper limit
            maxOutboundFare = outboundSolutions.get(outboundSolutions.size() - 1).getFares().get(0).getFareSummary().getTotalFare();
            if (returnSolutions != null && returnSolutions.size() > 0) {
                maxReturnFare = returnSolutions.get(returnSolutions.size() - 1).getFares().get(0).getFareSummary().getTotalFare();
                maxPriceLimit = Math.max(maxOutboundFare, maxReturnFare);
            } else {
                maxPriceLimit = maxOutboundFare;
            }
            selectedFilters.setmMaxSeekPrice(maxPriceLimitValue);
            selectedFilters.setmMinSeekPrice(minPriceLimit);
            // The bar runs from 0 to the top fare in whole units, and the thumb is placed at the
            // saved maximum.
            mSeekPrice.setMax((int) maxPriceLimit);
            mSeekPrice.setProgress((int) maxPriceLimitValue);
        } else {
            /*
             Sets the price range from the lowest to the highest fare of the outbound list and,
             when there is a return route, of the return list as well.
             */

            minOutboundFare = outboundSolutions.get(0).getFares().get(0).getFareSummary().getTotalFare();
            maxOutboundFare = outboundSolutions.get(outboundSolutions.size() - 1).getFares().get(0).getFareSummary().getTotalFare();

            if (returnSolutions != null && returnSolutions.size() > 0) {
                minReturnFare = returnSolutions.get(0).getFares().get(0).getFareSummary().getTotalFare();
                maxReturnFare = returnSolutions.get(returnSolutions.size() - 1).getFares().get(0).getFareSummary().getTotalFare();
                minPriceLimit = Math.min(minOutboundFare, minReturnFare);
                maxPriceLimit = Math.max(maxOutboundFare, maxReturnFare);
            } else {
                minPriceLimit = minOutboundFare;
                maxPriceLimit = maxOutboundFare;
            }

            maxPriceLimitValue = maxPriceLimit;
            selectedFilters.setmMaxSeekPrice(maxPriceLimitValue);
            selectedFilters.setmMinSeekPrice(minPriceLimit);
            mSeekPrice.setMax((int) maxPriceLimit);
            mSeekPrice.setProgress((int) maxPriceLimitValue);
        }

        // Both labels use Utils.formatIndianGrouping on whole units, prefixed with the currency
        // string.
        mTxtMinPrice.setText(getString(R.string.rs) + " " + Utils.formatIndianGrouping((int) minPriceLimit));
        mTxtMaxPrice.setText(getString(R.string.rs) + " " + Utils.formatIndianGrouping((int) maxPriceLimitValue));

        mSeekPrice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The chosen maximum is minPriceLimit plus progress. For example, a minimum of
                // 3500 and progress 5000 store 8500.
                int total = (int) minPriceLimit + progress;
                // A sum beyond the bar's top is clamped. For example, with a top of 12000,
                // progress 9000 gives 12500, so the thumb jumps to 12000 and 12000 is stored.
                if (total > seekBar.getMax()) {
                    int max = seekBar.getMax();
                    seekBar.setProgress(max);
                    mTxtMaxPrice.setText(getString(R.string.rs) + " " + Utils.formatIndianGrouping(max));
                    selectedMaxPrice = toPrice(max);
                    selectedFilters.setmMaxSeekPrice(selectedMaxPrice);
                } else if (total == minPriceLimit) {
                    mTxtMaxPrice.setText(getString(R.string.rs) + " " + Utils.formatIndianGrouping(0));
                    selectedFilters.setmMaxSeekPrice(0);
                } else {
                    mTxtMaxPrice.setText(getString(R.string.rs) + " " + Utils.formatIndianGrouping(total));
                    selectedMaxPrice = toPrice(total);
                    selectedFilters.setmMaxSeekPrice(selectedMaxPrice);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Fills the duration bounds through computeTripDurationRange, then sets the bar, labels and
     * listener, and writes the bounds into selectedFilters in hours. The bar switches to minutes
     * when a value is under one hour.
     */
    private void setupTripDurationSeekBar(double minOption, double selectedMaxTripDuration) {

        // Without a return route, an empty list makes computeTripDurationRange fall back to the
        // outbound list alone.
        if (returnSolutions != null && returnSolutions.size() > 0) {
            computeTripDurationRange(outboundSolutions, returnSolutions, minOption, selectedMaxTripDuration);
        } else {
            computeTripDurationRange(outboundSolutions, new ArrayList<Solution>(), minOption, selectedMaxTripDuration);
        }
        // Restore mode, where the saved limit is in seconds. For example, a longest trip of 36000
        // s and a limit of 21600 s give a bar of 0 to 10, the thumb at 6, the label 6 Hrs and 6
        // stored.
        if (selectedMaxTripDuration > 0) {
            double maxTempDuration = maxTripDuration / 3600;
            double minTempDuration = tripDurationLimit / 3600;
            // If either value is under one hour, the bar top is turned into minutes and the holder
            // gets the limit times 60.
            if (maxTempDuration < 1 || minTempDuration < 1) {
                maxTempDuration = maxTempDuration * 60;
                mSeekHrs.setMax((int) maxTempDuration);
                mTxtMaxhrs.setText((int) minTempDuration + " Min");
                mSeekHrs.setProgress((int) minTempDuration);
                selectedFilters.setmMaxTripDuration(minTempDuration * 60);
            } else {
                mSeekHrs.setMax((int) maxTempDuration);
                mTxtMaxhrs.setText((int) minTempDuration + " Hrs");
                mSeekHrs.setProgress((int) minTempDuration);
                selectedFilters.setmMaxTripDuration(minTempDuration);
            }

        } else {
            // Default mode. For example, 27000 s gives 7.5, so the bar top is 7, the label reads 7
            // Hrs and 7.5 is stored.
            double maxTempDuration = maxTripDuration / 3600;
            // When the longest trip is under an hour, the bar is in minutes; for example, 2400 s
            // gives 40. The stored 0 means no duration filter.
            if (maxTempDuration < 1) {
                maxTempDuration = maxTempDuration * 60;
                mSeekHrs.setMax((int) maxTempDuration);
                mTxtMaxhrs.setText("0" + " Min");
                selectedFilters.setmMaxTripDuration(0);
                mSeekHrs.setProgress(0);
            } else {
                mSeekHrs.setMax((int) maxTempDuration);
                mTxtMaxhrs.setText((int) maxTempDuration + " Hrs");
                selectedFilters.setmMaxTripDuration(maxTempDuration);
                mSeekHrs.setProgress((int) maxTempDuration);
            }
        }


        // Minimum label and stored minimum. For example, 9000 s shows 3 Hrs through
        // Math.round(2.5) but stores 2.5, while 2700 s shows and stores 45 as minutes.
        double minTempDuration = minTripDuration / 3600;
        if (minTempDuration < 1) {
            minTempDuration = minTempDuration * 60;
            mTxtMinhrs.setText((int) minTempDuration + " Min");
            selectedFilters.setmMinTripDuration(minTempDuration);
        } else {
            mTxtMinhrs.setText(Math.round(minTempDuration) + " Hrs");
            selectedFilters.setmMinTripDuration(minTempDuration);
        }

        mSeekHrs.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The listener rebuilds the minimum the same way, as whole hours or minutes under
                // an hour, and adds the progress to it.
                double minTempDuration = minTripDuration / 3600;
                if (minTempDuration < 1) {
                    minTempDuration = minTempDuration * 60;
                }
                int total = (int) minTempDuration + progress;
                // Past the bar's top the thumb is clamped, and the top value is stored.
                // selectedMaxPrice is used only as a temporary here.
                if (total > seekBar.getMax()) {
                    int max = seekBar.getMax();
                    seekBar.setProgress(max);
                    double maxTempDuration = maxTripDuration / 3600;
                    if (maxTempDuration < 1) {
                        mTxtMaxhrs.setText(max + " Min");
                        selectedFilters.setmMaxTripDuration(max);
                    } else {
                        mTxtMaxhrs.setText(max + " Hrs");
                        selectedFilters.setmMaxTripDuration(max);
                    }

                    selectedMaxPrice = max;
                    selectedFilters.setmMaxTripDuration(selectedMaxPrice);
                } else {
                    double maxTempDuration = maxTripDuration / 3600;
                    double minDuration = minTripDuration / 3600;
                    if (maxTempDuration < 1) {

                        // A total equal to the whole-hour minimum stores 0, which disables the
                        // duration step. For example, a minimum of 2.5 hours with progress 0 gives
                        // 2 and stores 0, while progress 4 gives 6 and stores 6.
                        if (total == (int) minDuration) {
                            mTxtMaxhrs.setText("0 Min");
                            selectedFilters.setmMaxTripDuration(0);
                        } else {
                            mTxtMaxhrs.setText(total + " Min");
                            selectedFilters.setmMaxTripDuration(total);
                        }

                    } else {
                        if (total == (int) (minTripDuration / 3600)) {
                            mTxtMaxhrs.setText("0 Hrs");
                            selectedFilters.setmMaxTripDuration(0);
                        } else {
                            mTxtMaxhrs.setText(total + " Hrs");
                            selectedFilters.setmMaxTripDuration(total);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * The parameters shadow the fields of the same names. this.outboundSolutions reads the field
     * to learn whether solutions carry two flights, and every result is written to the range
     * fields in seconds.
     */
    private void computeTripDurationRange(ArrayList<Solution> outboundSolutions, ArrayList<Solution> returnSolutions, double selectedMin, double selectedMax) {
        if (returnSolutions != null && returnSolutions.size() > 0) {
            // Separate return route. Every outbound and return duration is collected from flight 0
            // of each list, and unlike the other branches non-positive durations are kept.
            ArrayList<Double> outboundDurations = new ArrayList<>();
            ArrayList<Double> returnDurations = new ArrayList<>();
            // Every solution's duration enters the range, including the last one.
            for (int i = 0; i < outboundSolutions.size(); i++) {
                Date first = null, last = null;
                try {
                    first = FlightUtils.dateTimeFormat.parse(outboundSolutions.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                    int lastIndex = outboundSolutions.get(i).getFlights().get(0).getSegments().size() - 1;
                    last = FlightUtils.dateTimeFormat.parse(outboundSolutions.get(i).getFlights().get(0).getSegments().get(lastIndex).getArrivalDateTime());
                } catch (ParseException e) {
                }
                double tripDuration = last.getTime() - first.getTime();
                tripDuration = (long) tripDuration / 1000;
                outboundDurations.add(tripDuration);
            }
            for (int j = 0; j < returnSolutions.size(); j++) {
                Date first = null, last = null;
                // A one-segment flight is measured from its own departure to its own arrival.
                int segmentsSize = returnSolutions.get(j).getFlights().get(0).getSegments().size();
                try {
                    first = FlightUtils.dateTimeFormat.parse(returnSolutions.get(j).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                    if (segmentsSize > 1) {
                        int lastIndex = returnSolutions.get(j).getFlights().get(0).getSegments().size() - 1;
                        last = FlightUtils.dateTimeFormat.parse(returnSolutions.get(j).getFlights().get(0).getSegments().get(lastIndex).getArrivalDateTime());
                    } else {
                        last = FlightUtils.dateTimeFormat.parse(returnSolutions.get(j).getFlights().get(0).getSegments().get(0).getArrivalDateTime());
                    }
                } catch (ParseException e) {
                }
                double tripDuration = last.getTime() - first.getTime();
                tripDuration = (long) tripDuration / 1000;
                returnDurations.add(tripDuration);
            }
            Collections.sort(returnDurations);
            Collections.sort(outboundDurations);

            // Restore mode. The top comes from the outbound list only, while the minimum and limit
            // are the caller's saved seconds.
            if (selectedMax > 0) {
                maxTripDuration = outboundDurations.get(outboundDurations.size() - 1);
                minTripDuration = selectedMin;
                tripDurationLimit = selectedMax;
            } else {
                minReturnDuration = returnDurations.get(0);
                maxReturnDuration = returnDurations.get(returnDurations.size() - 1);

                minOutboundDuration = outboundDurations.get(0);
                maxOutboundDuration = outboundDurations.get(outboundDurations.size() - 1);

                // Default mode. For example, outbound 7200 to 10800 s and return 5400 to 14400 s
                // give 5400 to 14400.
                minTripDuration = Math.min(minOutboundDuration, minReturnDuration);
                maxTripDuration = Math.max(maxOutboundDuration, maxReturnDuration);
            }

        } else {
            // Combined form, where the range is taken only from each solution's second flight.
            if (this.outboundSolutions.get(0).getFlights().size() > 1) {
                ArrayList<Double> returnDurations = new ArrayList<>();
                for (int k = 0; k < outboundSolutions.size(); k++) {
                    Date first = null, last = null;
                    int segmentsSize = outboundSolutions.get(k).getFlights().get(1).getSegments().size();
                    try {
                        first = FlightUtils.dateTimeFormat.parse(outboundSolutions.get(k).getFlights().get(1).getSegments().get(0).getDepartureDateTime());
                        if (segmentsSize > 1) {
                            int lastIndex = outboundSolutions.get(k).getFlights().get(1).getSegments().size() - 1;
                            last = FlightUtils.dateTimeFormat.parse(outboundSolutions.get(k).getFlights().get(1).getSegments().get(lastIndex).getArrivalDateTime());
                        } else {
                            last = FlightUtils.dateTimeFormat.parse(outboundSolutions.get(k).getFlights().get(1).getSegments().get(0).getArrivalDateTime());
                        }
                    } catch (ParseException e) {
                    }
                    double tripDuration = last.getTime() - first.getTime();
                    // Durations of zero or less are left out of the range.
                    if (tripDuration > 0) {
                        tripDuration = (long) tripDuration / 1000;
                        returnDurations.add(tripDuration);
                    }

                }
                Collections.sort(returnDurations);

                if (selectedMax > 0) {
                    maxTripDuration = returnDurations.get(returnDurations.size() - 1);
                    minTripDuration = selectedMin;
                    tripDurationLimit = selectedMax;
                } else {
                    minOutboundDuration = returnDurations.get(0);
                    maxOutboundDuration = returnDurations.get(returnDurations.size() - 1);
                    minTripDuration = minOutboundDuration;
                    maxTripDuration = maxOutboundDuration;
                }
            } else {
                // One-way form, using the first flight of each solution and dropping non-positive
                // durations as above.
                ArrayList<Double> outboundDurations = new ArrayList<>();
                for (int l = 0; l < outboundSolutions.size(); l++) {
                    Date first = null, last = null;
                    int segmentsSize = outboundSolutions.get(l).getFlights().get(0).getSegments().size();
                    try {
                        first = FlightUtils.dateTimeFormat.parse(outboundSolutions.get(l).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                        if (segmentsSize > 1) {
                            int lastIndex = outboundSolutions.get(l).getFlights().get(0).getSegments().size() - 1;
                            last = FlightUtils.dateTimeFormat.parse(outboundSolutions.get(l).getFlights().get(0).getSegments().get(lastIndex).getArrivalDateTime());
                        } else {
                            last = FlightUtils.dateTimeFormat.parse(outboundSolutions.get(l).getFlights().get(0).getSegments().get(0).getArrivalDateTime());
                        }
                    } catch (ParseException e) {
                    }
                    double tripDuration = last.getTime() - first.getTime();
                    if (tripDuration > 0) {
                        tripDuration = (long) tripDuration / 1000;
                        outboundDurations.add(tripDuration);
                    }

                }
                Collections.sort(outboundDurations);

                if (selectedMax > 0) {
                    maxTripDuration = outboundDurations.get(outboundDurations.size() - 1);
                    minTripDuration = selectedMin;
                    tripDurationLimit = selectedMax;
                } else {
                    minOutboundDuration = outboundDurations.get(0);
                    maxOutboundDuration = outboundDurations.get(outboundDurations.size() - 1);
                    minTripDuration = minOutboundDuration;
                    maxTripDuration = maxOutboundDuration;
                }
            }
        }
    }

    /**
     * Mirrors setupTripDurationSeekBar for layovers. It fills the layover bounds through
     * computeLayoverRange, then sets the bar, labels and listener in hours, or minutes under one
     * hour.
     */
    private void setupLayoverSeekBar(double selectedMaxLayover) {
        if (returnSolutions != null && returnSolutions.size() > 0) {
            computeLayoverRange(outboundSolutions, returnSolutions, selectedMaxLayover);
        } else {
            computeLayoverRange(outboundSolutions, new ArrayList<Solution>(), selectedMaxLayover);
        }

        // Restore mode. For example, a largest layover of 10800 s and a saved limit of 7200 s give
        // a bar of 0 to 3, the thumb at 2, the label 2 Hrs and 2 stored.
        if (selectedMaxLayover > 0) {
            double maxTempDuration = maxLayoverDuration / 3600;
            double minTempDuration = layoverLimit / 3600;
            if (maxTempDuration < 1 || minTempDuration < 1) {
                maxTempDuration = maxTempDuration * 60;
                mSeekLayOver.setMax((int) maxTempDuration);
                mTxtMaxLayoverHrs.setText((int) minTempDuration + " Min");
                mSeekLayOver.setProgress((int) minTempDuration);
                selectedFilters.setmMaxLayoverDuration(minTempDuration * 60);
            } else {
                mSeekLayOver.setMax((int) maxTempDuration);
                mTxtMaxLayoverHrs.setText((int) minTempDuration + " Hrs");
                mSeekLayOver.setProgress((int) minTempDuration);
                selectedFilters.setmMaxLayoverDuration(minTempDuration);
            }

        } else {
            // Default mode. For example, 5400 s gives 1.5, so the bar top is 1, the label reads 1
            // Hrs and 1.5 is stored. If every solution is nonstop, the top is 0 and 0 is stored,
            // which disables the layover step.
            double maxTempDuration = maxLayoverDuration / 3600;
            if (maxTempDuration < 1) {
                maxTempDuration = maxTempDuration * 60;
                mSeekLayOver.setMax((int) maxTempDuration);
                mTxtMaxLayoverHrs.setText("0" + " Min");
                mSeekLayOver.setProgress(0);
                selectedFilters.setmMaxLayoverDuration(0);
            } else {
                mSeekLayOver.setMax((int) maxTempDuration);
                mTxtMaxLayoverHrs.setText((int) maxTempDuration + " Hrs");
                mSeekLayOver.setProgress((int) maxTempDuration);
                selectedFilters.setmMaxLayoverDuration(maxTempDuration);
            }
        }
        // The minimum is labelled and stored as in the trip bar. For example, 1800 s shows and
        // stores 30 as minutes.
        double minTempDuration = minLayoverDuration / 3600;
        if (minTempDuration < 1) {
            minTempDuration = minTempDuration * 60;
            mTxtMinLayoverHrs.setText((int) minTempDuration + " Min");
            selectedFilters.setmMinLayoverDuration(minTempDuration);
        } else {
            mTxtMinLayoverHrs.setText(Math.round(minTempDuration) + " Hrs");
            selectedFilters.setmMinLayoverDuration(minTempDuration);
        }


        mSeekLayOver.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The listener works like the trip listener: the minimum plus the progress,
                // clamped at the top, with a total equal to the whole-hour minimum storing 0.
                double minTempDuration = minLayoverDuration / 3600;
                if (minTempDuration < 1) {
                    minTempDuration = minTempDuration * 60;
                }
                int total = (int) minTempDuration + progress;
                if (total > seekBar.getMax()) {
                    int max = seekBar.getMax();
                    seekBar.setProgress(max);
                    double maxTempDuration = maxLayoverDuration / 3600;
                    if (maxTempDuration < 1) {
                        mTxtMaxLayoverHrs.setText(max + " Min");
                        selectedFilters.setmMaxLayoverDuration(max);
                    } else {
                        mTxtMaxLayoverHrs.setText(max + " Hrs");
                        selectedFilters.setmMaxLayoverDuration(max);
                    }

                    selectedMaxPrice = max;
                    selectedFilters.setmMaxLayoverDuration(selectedMaxPrice);
                } else {
                    double maxTempDuration = maxLayoverDuration / 3600;
                    double minDuration = minLayoverDuration / 3600;
                    if (maxTempDuration < 1) {

                        if (total == (int) minDuration) {
                            mTxtMaxLayoverHrs.setText("0 Min");
                            selectedFilters.setmMaxLayoverDuration(0);
                        } else {
                            mTxtMaxLayoverHrs.setText(total + " Min");
                            selectedFilters.setmMaxLayoverDuration(total);
                        }

                    } else {
                        if (total == (int) (minLayoverDuration / 3600)) {
                            mTxtMaxLayoverHrs.setText("0 Hrs");
                            selectedFilters.setmMaxLayoverDuration(0);
                        } else {
                            mTxtMaxLayoverHrs.setText(total + " Hrs");
                            selectedFilters.setmMaxLayoverDuration(total);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Sums layover gaps per solution and stores the smallest and largest sums in seconds. Any
     * exception, such as a parse failure or a missing flight, is swallowed before the range fields
     * are assigned, so they keep their earlier values.
     */
    private void computeLayoverRange(ArrayList<Solution> outboundSolutions, ArrayList<Solution> returnSolutions, double selectedMax) {
        try {
            if (returnSolutions.size() > 0) {
                ArrayList<Double> outboundLayoverList = new ArrayList<>();
                ArrayList<Double> returnLayoverList = new ArrayList<>();
                // Each outbound solution adds one sum, and a nonstop one adds 0. For example, gaps
                // of 1.5 hours and 45 minutes give 8100 s.
                for (int i = 0; i < outboundSolutions.size(); i++) {
                    double partialDuration = 0;
                    double durationTime = 0;
                    int segmentsLength = outboundSolutions.get(i).getFlights().get(0).getSegments().size();
                    if (segmentsLength > 1) {
                        for (int k = 0; k < segmentsLength; k++) {
                            Date arrival = FlightUtils.dateTimeFormat.parse(outboundSolutions.get(i).getFlights().get(0).getSegments().get(k).getArrivalDateTime());
                            int next = k + 1;
                            if (next < segmentsLength) {
                                Date departure = FlightUtils.dateTimeFormat.parse(outboundSolutions.get(i).getFlights().get(0).getSegments().get(next).getDepartureDateTime());
                                //Get Duration Time
                                durationTime = departure.getTime() - arrival.getTime();
                                // Only positive gaps are counted, so a segment that departs before
                                // the previous one arrives adds nothing.
                                if (durationTime > 0) {
                                    partialDuration = partialDuration + (departure.getTime() - arrival.getTime()) / 1000L;
                                }
                            }

                        }
                        outboundLayoverList.add(partialDuration);
                    } else {
                        outboundLayoverList.add(partialDuration);
                    }
                }

                for (int j = 0; j < returnSolutions.size(); j++) {
                    double partialDuration = 0;
                    double durationTime = 0;
                    int segmentsLength = returnSolutions.get(j).getFlights().get(0).getSegments().size();
                    if (segmentsLength > 1) {
                        for (int k = 0; k < segmentsLength; k++) {
                            Date arrival = FlightUtils.dateTimeFormat.parse(returnSolutions.get(j).getFlights().get(0).getSegments().get(k).getArrivalDateTime());
                            int next = k + 1;
                            if (next < segmentsLength) {
                                Date departure = FlightUtils.dateTimeFormat.parse(returnSolutions.get(j).getFlights().get(0).getSegments().get(next).getDepartureDateTime());
                                durationTime = departure.getTime() - arrival.getTime();
                                if (durationTime > 0) {
                                    partialDuration = partialDuration + (departure.getTime() - arrival.getTime()) / 1000L;
                                }
                            }

                        }
                        returnLayoverList.add(partialDuration);
                    } else {
                        returnLayoverList.add(partialDuration);
                    }

                }
                if (outboundLayoverList.size() > 0 && returnLayoverList.size() > 0) {
                    Collections.sort(outboundLayoverList);
                    Collections.sort(returnLayoverList);

                    // Restore mode. The bounds come from the outbound list only, and layoverLimit
                    // takes the caller's saved seconds.
                    if (selectedMax > 0) {
                        minLayoverDuration = outboundLayoverList.get(0);
                        maxLayoverDuration = outboundLayoverList.get(outboundLayoverList.size() - 1);
                        layoverLimit = selectedMax;
                    } else {
                        minOutboundLayover = outboundLayoverList.get(0);
                        maxOutboundLayover = outboundLayoverList.get(outboundLayoverList.size() - 1);
                        minReturnLayover = returnLayoverList.get(0);
                        maxReturnLayover = returnLayoverList.get(returnLayoverList.size() - 1);
                        // Default mode. The bounds span both lists; for example, outbound 0 to
                        // 5400 s and return 1800 to 9000 s give 0 to 9000.
                        minLayoverDuration = Math.min(minOutboundLayover, minReturnLayover);
                        maxLayoverDuration = Math.max(maxOutboundLayover, maxReturnLayover);
                    }
                }
            } else {
                ArrayList<Double> outboundLayoverList = new ArrayList<>();
                for (int k = 0; k < outboundSolutions.size(); k++) {
                    double partialDuration = 0;
                    double durationTime = 0;
                    // Without a return route, two-flight solutions are measured on their second
                    // flight and single-flight ones on their first.
                    if (this.outboundSolutions.get(0).getFlights().size() > 1) {
                        int segmentsIndex = outboundSolutions.get(k).getFlights().get(1).getSegments().size();
                        if (segmentsIndex > 1) {
                            for (int l = 0; l < segmentsIndex; l++) {
                                Date arrival = FlightUtils.dateTimeFormat.parse(outboundSolutions.get(k).getFlights().get(1).getSegments().get(l).getArrivalDateTime());
                                int next = l + 1;
                                if (next < segmentsIndex) {
                                    Date departure = FlightUtils.dateTimeFormat.parse(outboundSolutions.get(k).getFlights().get(1).getSegments().get(next).getDepartureDateTime());
                                    durationTime = departure.getTime() - arrival.getTime();
                                    if (durationTime > 0) {
                                        partialDuration = partialDuration + (departure.getTime() - arrival.getTime()) / 1000L;
                                    }
                                }
                            }
                            outboundLayoverList.add(partialDuration);
                        } else {
                            outboundLayoverList.add(partialDuration);
                        }
                    } else {
                        int segmentSizes = outboundSolutions.get(k).getFlights().get(0).getSegments().size();
                        if (segmentSizes > 1) {
                            for (int m = 0; m < segmentSizes; m++) {
                                Date arrival = FlightUtils.dateTimeFormat.parse(outboundSolutions.get(k).getFlights().get(0).getSegments().get(m).getArrivalDateTime());
                                int next = m + 1;
                                if (next < segmentSizes) {
                                    Date departure = FlightUtils.dateTimeFormat.parse(outboundSolutions.get(k).getFlights().get(0).getSegments().get(next).getDepartureDateTime());
                                    durationTime = departure.getTime() - arrival.getTime();
                                    if (durationTime > 0) {
                                        partialDuration = partialDuration + (departure.getTime() - arrival.getTime()) / 1000L;
                                    }
                                }

                            }
                            outboundLayoverList.add(partialDuration);
                        } else {
                            outboundLayoverList.add(partialDuration);
                        }
                    }
                }
                if (outboundLayoverList.size() > 0) {
                    Collections.sort(outboundLayoverList);
                    if (selectedMax > 0) {
                        minLayoverDuration = outboundLayoverList.get(0);
                        maxLayoverDuration = outboundLayoverList.get(outboundLayoverList.size() - 1);
                        layoverLimit = selectedMax;
                    } else {
                        minOutboundLayover = outboundLayoverList.get(0);
                        maxOutboundLayover = outboundLayoverList.get(outboundLayoverList.size() - 1);
                        minLayoverDuration = minOutboundLayover;
                        maxLayoverDuration = maxOutboundLayover;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Widens a seek bar value to a boxed Double for storing as a price or duration.
     */
    public static Double toPrice(int value) {
        return (double) value;
    }

    /**
     * Adds the departure time options
     *
     * @param list Array List
     */
    private void addDepartureTimeOptions(ArrayList<FlightFilteredStopsModel> list) {
        // Adds the four departure options in the order selectDepartureWindow expects, each
        // unselected. The string array must have at least eight entries, since the second texts
        // come from entries 4 to 7.
        list.add(new FlightFilteredStopsModel(departureFilterOptions[0], departureFilterOptions[4], false));
        list.add(new FlightFilteredStopsModel(departureFilterOptions[1], departureFilterOptions[5], false));
        list.add(new FlightFilteredStopsModel(departureFilterOptions[2], departureFilterOptions[6], false));
        list.add(new FlightFilteredStopsModel(departureFilterOptions[3], departureFilterOptions[7], false));
    }
}
