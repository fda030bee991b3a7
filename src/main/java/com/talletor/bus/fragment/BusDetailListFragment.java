/*
 * Shows bus search results for one route and lets the user switch among three consecutive travel
 * days, sort the list, and open a filter or seat-selection screen. onCreateView reads the route
 * from the arguments, derives the three day tabs from its travel date, and calls loadBusList. The
 * reply reaches the inner BusDetailListResponse, which ignores replies for a date no longer
 * selected and passes good data to populateBuses. Three lists are shared: allBuses holds the last
 * reply, filteredBuses holds the last filter result received over EventBus, and displayedBuses is
 * the copy that each sort toggle rebuilds from whichever of the two is active.
 */
package com.talletor.bus.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.bus.BusUtils;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.adapter.BusDetailListAdapter;
import com.talletor.bus.model.BusFilterResultModel;
import com.talletor.bus.model.BusListRequestModel;
import com.talletor.bus.model.BusListResponseModel;
import com.talletor.bus.model.BusModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.GetBusCityListResponseModel;
import com.talletor.bus.model.PickupModel;
import com.talletor.bus.model.SelectBusFilterHolderModel;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Listens for two kinds of click: view clicks for the sort chips, the date tabs and the toolbar
 * filter; and dialog clicks for the no-buses dialog shown by populateBuses. It also receives row
 * taps from the adapter through onItemClick.
 */
public class BusDetailListFragment extends BaseFragment implements
        DialogInterface.OnClickListener, View.OnClickListener, BusDetailListAdapter.OnItemClickListener {

    /**
     * Placeholder animation shown in place of the recycler while a search is in flight.
     */
    @BindView(R.id.shimmer_layout)
    ShimmerFrameLayout mShimmerLayout;
    @BindView(R.id.rec_bus_list)
    RecyclerView mRecyclerBus;
    /**
     * The three date tabs, labelled in onCreateView with the travel day and the two days after it.
     */
    @BindView(R.id.date1)
    CustomTextView mTodayDate;
    @BindView(R.id.date2)
    CustomTextView mTommrowDate;
    @BindView(R.id.date3)
    CustomTextView mTommrowNextDate;

    /**
     * Last successful reply. It is handed whole to the seat-selection screen when a row is tapped.
     */
    private BusListResponseModel busListResponse;
    private BusDetailListAdapter adapter;

    /**
     * Buses of the last reply, unsorted and unfiltered; a sort or filter never reorders this list
     * directly.
     */
    private ArrayList<BusModel> allBuses;
    /**
     * The list currently bound to the recycler after a sort. Each sort click clears it and refills
     * it from filteredBuses or allBuses before sorting.
     */
    private ArrayList<BusModel> displayedBuses = new ArrayList<>();
    /**
     * Filter result copied from the event in onFilterResult; a sort uses it only while filterModel
     * reports a filter applied.
     */
    private ArrayList<BusModel> filteredBuses = new ArrayList<>();
    /**
     * Each flag records whether its chip is in the ascending state. Pressing one chip clears the
     * other two, so at most one is true at a time.
     */
    private boolean priceSorted;
    private boolean durationSorted;
    private boolean earliestSorted;
    private CustomTextView filterTextView;
    private Bundle detailBundle;
    /**
     * Copied from the filter result and passed back to the filter screen, so it can show whether a
     * filter is active.
     */
    private boolean filterApplied;
    /**
     * False from each new search until a reply with data arrives; while false, the toolbar filter
     * does nothing.
     */
    private boolean responseLoaded;
    /**
     * Date currently searched. Each date tab swaps it for one of the three dates below, and every
     * reply is checked against it.
     */
    private Date travelDate;
    private SimpleDateFormat dateFormat;
    /**
     * Fixed in onCreateView as the parsed travel day plus one and plus two. They do not move when
     * another tab is chosen.
     */
    Date tomorrowDate = new Date();
    Date dayAfterTomorrowDate = new Date();
    Date todayDate = new Date();
    private BusFilterResultModel filterModel = new BusFilterResultModel();
    /**
     * The *ApiDate strings come from BusUtils.formatDate for the same three days. onItemClick
     * forwards the tomorrow and day-after values unchanged.
     */
    String tomorrowDateText = "", dayAfterDateText = "", todayDateText = "",
            todayApiDate = "", tomorrowApiDate = "", dayAfterApiDate = "", travelDateApi = "";
    private ArrayList<GetBusCityListResponseModel> cityList = new ArrayList<>();
    @BindView(R.id.filter_fastest)
    CustomTextView mFilterFastest;
    @BindView(R.id.filter_price)
    CustomTextView mFilterPrice;
    @BindView(R.id.filter_earliest)
    CustomTextView mFilterEarliest;
    @BindView(R.id.empty_list_view)
    View mEmptyView;
    @BindView(R.id.main_content)
    ConstraintLayout mMainLayout;
    @BindView(R.id.tvErrorMsg)
    CustomTextView mTxtErrorMsg;
    @BindView(R.id.ivErrorPic)
    CustomImageView mErrorPic;
    @BindView(R.id.btnRetry)
    CustomButton mBtnRetry;
    @BindView(R.id.btnCancel)
    CustomButton mBtnCancel;
    @BindView(R.id.llBtnLayout)
    LinearLayout mBtnLayout;
    private Bundle argsBundle;
    private View filterView;
    /**
     * Tab code read by updateTabColors: 4, 5 and 6 mark the first, second and third date tab as
     * selected.
     */
    private int selectedTab;
    private String busId, companyName, departureTime, duration;
    private ArrayList<PickupModel> pickups;
    private ArrayList<DropoffModel> dropoffs;
    /**
     * Route data from the arguments. It is the only source of city ids and names for requests and
     * for the bundles built here.
     */
    private CommonBusDataModel commonBusData;
    /**
     * Cached in onCreateView. The sort handlers and adapters use it for resources and as the
     * context.
     */
    private AppCompatActivity activity;

    /**
     * Public, so the system can re-instantiate the fragment; it reads its bundle back from the
     * arguments.
     */
    public BusDetailListFragment() {
    }

    /**
     * The bundle must carry a "common_bus_data" parcelable. Its travel date, city names and city
     * ids drive every request and label here. It is kept as the arguments, read in onCreateView.
     */
    public BusDetailListFragment(Bundle argsBundle) {
        setArguments(argsBundle);
    }

    /**
     * Sets up the three-day strip from the travel date, starts the first search, and attaches the
     * filter toolbar before wiring the click listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_detail_list, container, false);
        activity = (AppCompatActivity) getActivity();
        // Binding must precede any use of the @BindView fields, including updateTabColors two
        // steps later.
        ButterKnife.bind(this, view);
        argsBundle = getArguments();
        // A missing arguments bundle or parcelable makes the reads below throw, since nothing
        // checks for null here.
        commonBusData = argsBundle.getParcelable("common_bus_data");

        responseLoaded = false;
        allBuses = new ArrayList<>();
        // Starts on the first date tab, which is the travel date itself.
        selectedTab = 4;
        updateTabColors();
        this.dateFormat = new SimpleDateFormat("dd MMM yy");
        Calendar cal = Calendar.getInstance();
        // The travel date must be in dd MMM yy form. If parsing fails, the exception is swallowed,
        // travelDate keeps its prior value, and cal stays at the current time.
        try {
            this.travelDate = dateFormat.parse(commonBusData.getTravelDate());
            cal.setTime(travelDate);
        } catch (ParseException e) {
        }
        try {
            SimpleDateFormat apiDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat dateTabFormat = new SimpleDateFormat("dd, MMM");
            SimpleDateFormat dayFormat = new SimpleDateFormat("EEE");
            this.todayDate = travelDate;
            todayApiDate = BusUtils.formatDate(todayDate);
            // The same Calendar is advanced twice, so tomorrowDate is travel day plus one and
            // dayAfterTomorrowDate is travel day plus two. Calendar rolls month and year ends
            // over.
            cal.add(Calendar.DATE, 1);
            tomorrowDate = cal.getTime();
            tomorrowApiDate = BusUtils.formatDate(tomorrowDate);
            tomorrowDateText = apiDateFormat.format(tomorrowDate);
            cal.add(Calendar.DATE, 1);
            dayAfterTomorrowDate = cal.getTime();
            dayAfterApiDate = BusUtils.formatDate(dayAfterTomorrowDate);
            dayAfterDateText = apiDateFormat.format(dayAfterTomorrowDate);

            String today = dayFormat.format(travelDate);
            String tomorrow = dayFormat.format(tomorrowDate);
            String dayAftrTomorrow = dayFormat.format(dayAfterTomorrowDate);

            // Tab labels join a short weekday with the dd, MMM date, giving text shaped like a
            // weekday abbreviation, a space, then day number, comma and month.
            todayDateText = today + " " + dateTabFormat.format(travelDate);
            tomorrowDateText = tomorrow + " " + dateTabFormat.format(tomorrowDate);
            dayAfterDateText = dayAftrTomorrow + " " + dateTabFormat.format(dayAfterTomorrowDate);

            mTodayDate.setText(todayDateText);
            mTommrowDate.setText(tomorrowDateText);
            mTommrowNextDate.setText(dayAfterDateText);
        } catch (Exception e) {
        }
        // Starts the search for the parsed travel date; the shimmer shows until the reply arrives.
        loadBusList();
        // Mounts the shared toolbar with the filter text and rewires filterTextView to this
        // fragment. It runs again with a different mode once data arrives.
        attachFilterView(2, buildDetailBundle(), 8, "");

        // All six chips and tabs route to the single onClick below, which tells them apart by
        // identity.
        mFilterFastest.setOnClickListener(this::onClick);
        mFilterPrice.setOnClickListener(this::onClick);
        mFilterEarliest.setOnClickListener(this::onClick);
        mTodayDate.setOnClickListener(this::onClick);
        mTommrowNextDate.setOnClickListener(this::onClick);
        mTommrowDate.setOnClickListener(this::onClick);

        return view;
    }

    /**
     * Highlights the selected date tab in the app colour and greys every other tab and all sort
     * chips. The default branch greys everything and also resets the price chip's drawable tint.
     */
    private void updateTabColors() {
        switch (selectedTab) {
            case 4:
                mTodayDate.setTextColor(getContext().getResources().getColor(R.color.app_color));
                mTommrowDate.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                mTommrowNextDate.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                mFilterEarliest.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                mFilterFastest.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                mFilterPrice.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                break;
            case 5:
                mTommrowDate.setTextColor(getContext().getResources().getColor(R.color.app_color));
                mTodayDate.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                mTommrowNextDate.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                mFilterEarliest.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                mFilterFastest.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                mFilterPrice.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                break;
            case 6:
                mTommrowNextDate.setTextColor(getContext().getResources().getColor(R.color.app_color));
                mTodayDate.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                mTommrowDate.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                mFilterEarliest.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                mFilterFastest.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                mFilterPrice.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                break;
            default:
                mFilterEarliest.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                mFilterFastest.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                mFilterPrice.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                BusUtils.tintDrawables(mFilterPrice, R.color.tertiary_text_color);
                mTodayDate.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                mTommrowDate.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                mTommrowNextDate.setTextColor(getContext().getResources().getColor(R.color.tertiary_text_color));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Earliest chip: the first press sorts by departure ascending and highlights the chip; the
        // next press sorts descending and greys it, alternating after that.
        if (view == mFilterEarliest) {
            mFilterPrice.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
            mFilterFastest.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
            BusUtils.tintDrawables(mFilterPrice, R.color.tertiary_text_color);

            priceSorted = false;
            durationSorted = false;

            // Flips the flag; a fresh press after another chip was active always starts ascending,
            // because that chip's handler cleared this flag.
            if (!earliestSorted)
                earliestSorted = true;
            else
                earliestSorted = false;

            try {
                if (displayedBuses.size() > 0) {
                    displayedBuses.clear();
                }

                // Rebuilds from the filter result only while a filter is applied; otherwise from
                // the full reply. For example, 10 buses loaded and 4 passing the filter give a
                // 4-row list.
                if (filterModel.isFilterApply())
                    displayedBuses.addAll(filteredBuses);
                else
                    displayedBuses.addAll(allBuses);

                // Departure times are compared as the values BusModel returns, so the order is
                // whatever their compareTo gives.
                if (!earliestSorted) {
                    Collections.sort(displayedBuses, (o1, o2) -> compareDepartureDescendingForFilter(o1, o2));
                    mFilterEarliest.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
                } else {
                    Collections.sort(displayedBuses, (o1, o2) -> compareDepartureAscending(o1, o2));
                    mFilterEarliest.setTextColor(activity.getResources().getColor(R.color.app_color));
                }
                // A new adapter is bound on every press, so the list is redrawn from the top.
                setupAdapter(displayedBuses);
            } catch (Exception e) {
            }
        } else if (view == mFilterFastest) {
            mFilterPrice.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
            mFilterEarliest.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
            BusUtils.tintDrawables(mFilterPrice, R.color.tertiary_text_color);

            priceSorted = false;
            earliestSorted = false;

            if (!durationSorted)
                durationSorted = true;
            else
                durationSorted = false;
            try {
                // Unlike the other two chips, this one only refills and sorts when displayedBuses
                // already holds rows; with it empty the adapter is rebound to the empty list.
                if (displayedBuses.size() > 0) {

                    displayedBuses.clear();
                    if (filterModel.isFilterApply())
                        displayedBuses.addAll(filteredBuses);
                    else
                        displayedBuses.addAll(allBuses);

                    if (!durationSorted) {
                        Collections.sort(displayedBuses, (o1, o2) -> compareDurationDescending(o1, o2));
                        mFilterFastest.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
                    } else {
                        Collections.sort(displayedBuses, (o1, o2) -> compareDurationAscending(o1, o2));
                        mFilterFastest.setTextColor(activity.getResources().getColor(R.color.app_color));
                    }
                }
                // Rebinds even when nothing was re-sorted, replacing whatever adapter a filter had
                // set.
                setupAdapter(displayedBuses);
            } catch (Exception e) {
            }

        } else if (view == mFilterPrice) {
            // Price chip: ascending fare highlights the chip and tints its drawable in the app
            // colour; the next press sorts descending and restores the grey tint.
            mFilterEarliest.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
            mFilterFastest.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
            earliestSorted = false;
            durationSorted = false;

            if (!priceSorted)
                priceSorted = true;
            else
                priceSorted = false;
            try {
                if (displayedBuses.size() > 0)
                    displayedBuses.clear();
                if (filterModel.isFilterApply())
                    displayedBuses.addAll(filteredBuses);
                else
                    displayedBuses.addAll(allBuses);

                // The fare compared is the first entry of each bus's base fares, so a bus with an
                // empty fare list throws and the catch below leaves the list unsorted.
                if (!priceSorted) {
                    Collections.sort(displayedBuses, (o1, o2) -> compareFareDescendingPrice(o1, o2));
                    mFilterPrice.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
                    BusUtils.tintDrawables(mFilterPrice, R.color.tertiary_text_color);
                } else {
                    Collections.sort(displayedBuses, (o1, o2) -> compareFareAscending(o1, o2));
                    BusUtils.tintDrawables(mFilterPrice, R.color.app_color);
                    mFilterPrice.setTextColor(activity.getResources().getColor(R.color.app_color));
                }
                setupAdapter(displayedBuses);

            } catch (Exception e) {
            }
        } else if (view == mTodayDate) {
            // Each date tab resets responseLoaded, so the filter stays unusable until the new
            // reply lands, then searches again for that date.
            travelDate = todayDate;
            responseLoaded = false;
            selectedTab = 4;
            updateTabColors();
            loadBusList();
        } else if (view == mTommrowDate) {
            travelDate = tomorrowDate;
            responseLoaded = false;
            selectedTab = 5;
            updateTabColors();
            loadBusList();
        } else if (view == mTommrowNextDate) {
            travelDate = dayAfterTomorrowDate;
            responseLoaded = false;
            selectedTab = 6;
            updateTabColors();
            loadBusList();
        } else {
            // Toolbar filter: opens the filter screen with the full unfiltered list and the
            // current filter flag, but only after a reply has loaded.
            if (view == filterTextView) {
                if (responseLoaded) {
                    detailBundle = buildDetailBundle();
                    detailBundle.putParcelableArrayList("bus_detail_list", allBuses);
                    detailBundle.putBoolean("isFilterApply", filterApplied);
                    ((BaseActivity) getActivity()).addFragment(new BusFilterFragment(detailBundle), R.id.bus_containerBase, true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Adds nothing to the base behaviour.
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Puts the toolbar back in its plain mode with the bus title as this screen leaves.
        attachFilterView(1, null, 4, getString(R.string.toolbar_bus));
        // Clears the shared static filter selection, so the next search screen starts with no
        // saved filter choices.
        BusFilterFragment.selectedFilterHolder = null;
    }

    /**
     * The toolbar view is rebuilt by FlightUtils on each call, so the filter listener has to be
     * attached again every time.
     */
    private void attachFilterView(int toolbarType,
                                  Bundle bundle,
                                  int mode, String title) {
        filterView = FlightUtils.bindFlightToolbar(activity, toolbarType, bundle, mode, title);
        filterTextView = filterView.findViewById(R.id.txtFilter);
        filterTextView.setOnClickListener(this::onClick);
    }

    /**
     * Produces the header data for the toolbar: the current travel date in dd MMM yy form and the
     * two city names with their codes removed; the return date and adult count are left empty.
     */
    private Bundle buildDetailBundle() {
        // This replaces the arguments bundle in the field. Only the fields built here survive
        // after the first call.
        argsBundle = new Bundle();
        SimpleDateFormat detailDateFormat = new SimpleDateFormat("dd MMM yy");
        argsBundle.putString("departureDate", detailDateFormat.format(travelDate));
        argsBundle.putString("returnDate", "");
        argsBundle.putString("originCity", stripCityCode(commonBusData.getFromCity()).trim());
        argsBundle.putString("destinationCity", stripCityCode(commonBusData.getToCity()).trim());
        argsBundle.putString("noOfAdults", "");
        return argsBundle;
    }

    private void showShimmer() {
        mShimmerLayout.setVisibility(View.VISIBLE);
        mRecyclerBus.setVisibility(View.GONE);
        mShimmerLayout.startShimmer();
    }

    public final void showList() {
        mShimmerLayout.setVisibility(View.GONE);
        mRecyclerBus.setVisibility(View.VISIBLE);
        mShimmerLayout.stopShimmer();
    }

    // Drops the second bracketed/comma-separated part (the city code) and joins the rest
    private static String stripCityCode(String target) {
        // The character class splits on parentheses, bars and commas. For example, "Pune (PNQ)"
        // splits into "Pune " and "PNQ"; piece 1 is skipped, leaving "Pune ", which callers trim
        // to "Pune".
        String[] split = target.split("[\\(||\\)\\,]");
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < split.length; i++) {
            String str = split[i];
            // Blank pieces are skipped as well, so a separator directly at the start does not
            // shift anything into the output.
            if (str.trim().length() <= 0 || i == 1) {
            } else {
                stringBuffer.append(str);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Used only by populateBuses as the first, tie-breaking pass; larger departure values come
     * first.
     */
    private static int compareDepartureDescending(BusModel o1, BusModel o2) {
        return o2.getDepartureTime().compareTo(o1.getDepartureTime());
    }

    /**
     * Orders by first base fare, highest first. It is applied after the departure sort in
     * populateBuses.
     */
    private static int compareFareDescending(BusModel o1, BusModel o2) {
        double p1 = o1.getBusStatus().getBaseFares().get(0);
        double p2 = o2.getBusStatus().getBaseFares().get(0);
        return Double.compare(p2, p1);
    }

    private static int compareFareDescendingPrice(BusModel o1, BusModel o2) {
        double p1 = o1.getBusStatus().getBaseFares().get(0);
        double p2 = o2.getBusStatus().getBaseFares().get(0);
        return Double.compare(p2, p1);
    }

    private static int compareFareAscending(BusModel o1, BusModel o2) {
        double p1 = o1.getBusStatus().getBaseFares().get(0);
        double p2 = o2.getBusStatus().getBaseFares().get(0);
        return Double.compare(p1, p2);
    }

    /**
     * Same order as compareDepartureDescending; the earliest chip uses it for its second press.
     */
    private static int compareDepartureDescendingForFilter(BusModel o1, BusModel o2) {
        return o2.getDepartureTime().compareTo(o1.getDepartureTime());
    }

    private static int compareDepartureAscending(BusModel o1, BusModel o2) {
        return o1.getDepartureTime().compareTo(o2.getDepartureTime());
    }

    /**
     * Durations compare with the compareTo of whatever type getDuration returns, longest first in
     * that order.
     */
    private static int compareDurationDescending(BusModel o1, BusModel o2) {
        return o2.getDuration().compareTo(o1.getDuration());
    }

    private static int compareDurationAscending(BusModel o1, BusModel o2) {
        return o1.getDuration().compareTo(o2.getDuration());
    }

    /**
     * Each call shows the shimmer and posts a fresh search for the current travelDate. showList
     * runs only in the response callbacks, so the shimmer stays until one of them fires for the
     * date still selected.
     */
    public final void loadBusList() {
        try {
            // Shows the shimmer before building the request, so a failure inside the try leaves
            // the shimmer running.
            showShimmer();
            BusListRequestModel requestModel = new BusListRequestModel();
            requestModel.setFromCityId(commonBusData.getFromCityId());
            requestModel.setToCityId(commonBusData.getToCityId());
            // The date is formatted with FlightUtils.dateTimeFormat, not the dd-MM-yyyy or dd MMM
            // yy formats used for labels.
            requestModel.setDepartureDate(FlightUtils.dateTimeFormat.format(travelDate));
            requestModel.setReturnDate(null);
            requestModel.setRoundTrip(false);
            requestModel.setBaseUrl("https://bus-api.example/V2/");
            requestModel.setUrl("Bus/Search");
            requestModel.setHeaders(ModuleHeaderGenerator.getBusHeaders());
            // The anonymous TypeToken subclass keeps the generic type, so the reply is parsed as a
            // CommonJsonObjModel wrapping a BusListResponseModel.
            requestModel.setResponseType(new TypeToken<CommonJsonObjModel<BusListResponseModel>>() {
            });
            // A new callback object is made per request; it captures travelDate at this moment to
            // detect stale replies.
            NetworkService.getInstance().post(requestModel, new BusDetailListResponse(), false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((BusActivity) getActivity()).popBackStackTo(1);
    }

    @Override
    public void onItemClick(BusModel selectedItem) {
        // Builds a fresh CommonBusDataModel for the tapped bus and pushes the seat-selection
        // screen. Any exception along the way is swallowed and nothing opens.
        try {
            busId = selectedItem.getBusId();
            companyName = selectedItem.getCompanyName();
            departureTime = selectedItem.getDepartureTime();
            pickups = selectedItem.getPickups();
            dropoffs = selectedItem.getDropoffs();
            duration = BusUtils.formatDuration(selectedItem.getDuration());
            // travelDateApi follows the currently selected tab, while tomorrow and day-after below
            // stay the dates derived from the original travel day.
            travelDateApi = BusUtils.formatDate(travelDate);

            Bundle bundle = new Bundle();
            CommonBusDataModel commonBusDataModel = new CommonBusDataModel();
            commonBusDataModel.setBusName(companyName);
            commonBusDataModel.setTommorrowDate(tomorrowApiDate);
            commonBusDataModel.setDayAfterTommorrowDate(dayAfterApiDate);
            commonBusDataModel.setTravelDate(travelDateApi);
            commonBusDataModel.setBusId(busId);
            commonBusDataModel.setFromCityId(commonBusData.getFromCityId());
            commonBusDataModel.setToCityId(commonBusData.getToCityId());
            commonBusDataModel.setDepartureTime(departureTime);
            commonBusDataModel.setDuration(duration);
            commonBusDataModel.setmBusPickupList(pickups);
            commonBusDataModel.setmBusDropOffList(dropoffs);
            commonBusDataModel.setFromCity(stripCityCode(commonBusData.getFromCity()).trim());
            commonBusDataModel.setToCity(stripCityCode(commonBusData.getToCity()).trim());
            // The seat screen gets the full last reply, not only the tapped bus.
            bundle.putParcelable("bus_detail_list", busListResponse);
            bundle.putParcelable("common_bus_data", commonBusDataModel);
            ((BusActivity) getActivity()).addFragment(new BusSeatSelectionFragment(bundle), R.id.bus_containerBase, true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is limited to the started period, so a filter result posted while the
        // fragment is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onFilterResult(BusFilterFragment busFilterFragment) {
        // The event is the filter fragment itself; its filterResult field carries both the applied
        // flag and the matching buses.
        filterModel = busFilterFragment.filterResult;
        filterApplied = filterModel.isFilterApply();
        // Cleared and refilled rather than replaced, so the list object that the sort handlers
        // read stays the same.
        filteredBuses.clear();
        filteredBuses.addAll(filterModel.getBusDetailsList());
        setupAdapter(filteredBuses);
        // All chips return to the unsorted, grey state, since the filtered list arrives in the
        // filter's own order.
        earliestSorted = false;
        durationSorted = false;
        priceSorted = false;
        mFilterEarliest.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
        mFilterPrice.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
        mFilterFastest.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
        BusUtils.tintDrawables(mFilterPrice, R.color.tertiary_text_color);
    }

    private void setupAdapter(ArrayList<BusModel> allBuses) {
        // Each call creates a new adapter over the given list and a new layout manager, which
        // drops the previous scroll position.
        adapter = new BusDetailListAdapter(activity, allBuses, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerBus.setLayoutManager(layoutManager);
        mRecyclerBus.setHasFixedSize(true);
        mRecyclerBus.setAdapter(adapter);
    }

    private void showEmptyState(boolean isNodataFound) {

        // True means the search succeeded with no data: no buttons, only the no-buses message.
        // False means an error: Retry and Cancel are shown with the generic error text.
        if (isNodataFound) {
            mBtnLayout.setVisibility(View.GONE);
            mTxtErrorMsg.setText(getString(R.string.text_no_bus_found));
        } else {
            mBtnLayout.setVisibility(View.VISIBLE);
            mTxtErrorMsg.setText(getString(R.string.error_text));

        }
        // The whole main layout is hidden, so date tabs and sort chips are unreachable until Retry
        // restores it.
        mMainLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mErrorPic.loadDrawable(activity, R.drawable.ic_no_flight);

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BusActivity) getActivity()).onBackPressed();
            }
        });
        // Retry searches again for the current travelDate.
        mBtnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainLayout.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                loadBusList();
            }
        });
    }

    private void populateBuses(BusListResponseModel busDetailModel) {
        // Resets all three sort flags and clears the filter-applied state, so a new reply always
        // starts unfiltered and unsorted by the chips.
        try {
            durationSorted = false;
            priceSorted = false;
            earliestSorted = false;

            BusUtils.tintDrawables(mFilterPrice, R.color.tertiary_text_color);
            // Takes the departure leg's bus list from the reply; a null part of the chain throws
            // into the catch below and nothing is shown.
            allBuses = busDetailModel.getmDepartureModel().getBuses();
            filterModel.setFilterApply(false);
            if (displayedBuses.size() > 0) {

                displayedBuses.clear();
            }
            displayedBuses.addAll(allBuses);

            // An empty bus list shows a message dialog instead of rows. Its click returns the
            // activity to the first back-stack entry through onClick(DialogInterface, int).
            if (allBuses.size() > 0) {
                if (adapter == null) {
                    adapter = new BusDetailListAdapter(activity, displayedBuses, this);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    mRecyclerBus.setLayoutManager(layoutManager);
                    mRecyclerBus.setHasFixedSize(true);
                    mRecyclerBus.setAdapter(adapter);
                } else {
                    // A filter or sort may have bound the adapter to another list, so it is bound
                    // to displayedBuses again.
                    setupAdapter(displayedBuses);
                }

                // Collections.sort is stable, so the second sort by fare keeps departure order
                // among equal fares. Fares 500, 800, 500 with departures 09:00, 07:00, 11:00 end
                // as 800, then 500 at 11:00, then 500 at 09:00.
                Collections.sort(displayedBuses, (o1, o2) -> compareDepartureDescending(o1, o2));
                Collections.sort(displayedBuses, (o1, o2) -> compareFareDescending(o1, o2));
            } else {
                // The dialog's listener is this fragment, not the response callback.
                Utils.showMessageDialog(activity, getString(R.string.no_buses_found), this);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Receives the search reply on the fragment's behalf; each of the three result methods acts
     * only while the fragment is attached and its date is still selected.
     */
    class BusDetailListResponse implements DialogInterface.OnClickListener, RetrofitListener {
        // The date this search was sent for: a reply for a date tab left meanwhile is dropped
        private final Date searchDate = travelDate;

        @Override
        public final void onResult(Object obj) {
            CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) obj;
            // A reply arriving after the user picked another tab, or after the fragment detached,
            // changes nothing, and the shimmer keeps waiting for the current request.
            if (getActivity() != null && searchDate.equals(travelDate)) {
                if (commonJsonObjModel != null && commonJsonObjModel.isSuccess()) {
                    showList();
                    // A successful reply without data counts as "no buses found", not as an error.
                    if (commonJsonObjModel.getData() != null) {
                        // Switches the toolbar to the mode used once results exist, then marks the
                        // reply loaded so the filter opens.
                        attachFilterView(2, buildDetailBundle(), 1, "");
                        responseLoaded = true;
                        // A fresh filter holder per reply, so choices made for the previous date
                        // do not carry over.
                        BusFilterFragment.selectedFilterHolder = new SelectBusFilterHolderModel();
                        busListResponse = (BusListResponseModel) commonJsonObjModel.getData();
                        populateBuses(busListResponse);
                    } else {
                        showEmptyState(true);
                    }
                } else {
                    // An unsuccessful or null reply shows the error state with Retry and Cancel.
                    showEmptyState(false);
                }
            }
        }

        @Override
        public final void onFailure(RetrofitException retrofitException) {
            // Network or parse failures end the shimmer and show the error state with Retry.
            if (getActivity() != null && searchDate.equals(travelDate)) {
                showList();
                showEmptyState(false);
            }
        }

        @Override
        public final void onSuccess(CommonJsonObjModel commonJsonObjModel) {
            // This path treats the call as an error: it shows the error state with Retry.
            if (getActivity() != null && searchDate.equals(travelDate)) {
                showList();
                showEmptyState(false);
            }
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Stops the shimmer and leaves the screen through the activity's back handling.
            showList();
            ((BaseActivity) getActivity()).onBackPressed();
        }
    }
}
