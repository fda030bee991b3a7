/*
 * Searches flights for one request and shows the results in one of three layouts: a grouped
 * one-way list, a grouped international list, or two domestic leg lists with an airline strip. It
 * then hands the chosen routes to a review screen. Creation posts the search, and the response
 * callback either shows an error screen with retry or calls showSearchResults, which fills the
 * working, display and full-route lists and builds the adapters. Filter events from the filter
 * screen replace the lists, airline chips narrow the working lists, and price or time taps reorder
 * them. After a chip, All flights or sort tap, the first shown solution of each leg becomes the
 * default onward and return route, which Continue sums into one fare summary before review. The
 * booking classes, cabin type and time-sort directions are static fields, shared by every
 * instance.
 */
package com.talletor.flights.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.flights.adapter.DomesticDestOriginAdapter;
import com.talletor.flights.adapter.DomesticOriginDestAdapter;
import com.talletor.flights.adapter.FlightNamesAdapter;
import com.talletor.flights.adapter.InternationalReturnWayAdapter;
import com.talletor.flights.adapter.SingleWayAdapter;
import com.talletor.flights.interfaces.OnItemClickListener;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.FilterResultModel;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.FlightDetailsResponseModel;
import com.talletor.flights.model.FlightNamesModel;
import com.talletor.flights.model.FlightSearchRequestModel;
import com.talletor.flights.model.ReviewFlightRequestModel;
import com.talletor.flights.model.Route;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener for the sort arrows, labels, Continue and the airline strip, and
 * as the item listener its adapters report row and chip taps to.
 */
public class FlightDetailListFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener {

    /**
     * Time-sort directions are static, so a new instance starts in whichever direction the
     * previous one left; false means the next tap sorts ascending and then sets it to true.
     */
    private static boolean outboundTimeToggled;
    private static boolean returnTimeToggled;
    /**
     * Booking class from the first fare break-up of the current onward choice; bookingFlyOut is
     * the same for the return choice. Both are static and openReviewScreen reads them, so they
     * hold the latest selection made in any instance.
     */
    private static String bookingFlyIn;
    private static String bookingFlyOut;
    /**
     * Static, copied from the request in onCreateView and passed to review unchanged.
     */
    private static String cabinType;

    @BindView(R.id.originCity)
    CustomTextView mOriginCity;
    @BindView(R.id.destinationCity)
    CustomTextView mDestionationCity;

    @BindView(R.id.main_layout)
    ConstraintLayout mMainLayout;

    @BindView(R.id.recAllFlights)
    RecyclerView mRecAllFlights;

    @BindView(R.id.recDestOriginList)
    RecyclerView mRecDestOriginList;

    @BindView(R.id.recOriginDestList)
    RecyclerView mRecOriginDestList;

    @BindView(R.id.recDepartureList)
    RecyclerView mRecDepartureList;

    @BindView(R.id.layoutOriginDest)
    ConstraintLayout mLayoutOriginDest;

    @BindView(R.id.layoutMainReturn)
    ConstraintLayout mLayoutReturnMain;

    @BindView(R.id.btnContinue)
    CustomButton mBtnContinue;

    @BindView(R.id.time1)
    CustomTextView mFlyOutTime;

    @BindView(R.id.time)
    CustomTextView mFlyInTime;

    @BindView(R.id.img_time_up)
    CustomImageView mImgTimeUp;

    @BindView(R.id.img_time_down)
    CustomImageView mImgTimeDown;

    @BindView(R.id.img_price_up)
    CustomImageView mImgPriceUp;

    @BindView(R.id.img_price_down)
    CustomImageView mImgPriceDown;

    @BindView(R.id.price)
    CustomTextView mPrice;

    @BindView(R.id.price1)
    CustomTextView mReturnPrice;

    @BindView(R.id.layout_all_flights)
    ConstraintLayout mLayoutAllFlights;

    @BindView(R.id.txtAllFlight)
    CustomTextView mTxtAllFlights;

    @BindView(R.id.viewDivider)
    View mViewDivider;

    @BindView(R.id.empty_list_view)
    View mEmptyView;

    @BindView(R.id.shimmer_layout)
    ShimmerFrameLayout shimmerFrameLayout;

    @BindView(R.id.tvErrorMsg)
    CustomTextView mTxtErrorMsg;

    @BindView(R.id.ivErrorPic)
    CustomImageView mErrorPic;

    @BindView(R.id.btnCancel)
    CustomButton mBtnCancel;

    @BindView(R.id.btnRetry)
    CustomButton mBtnRetry;

    @BindView(R.id.llBtnLayout)
    LinearLayout mBtnLayout;

    /**
     * Copied from the last filter event and handed back to the filter screen when it is reopened,
     * so it can show the filter as on.
     */
    boolean filterApplied;

    /**
     * The traveller counts and cabin name below are copied from the request in onCreateView and
     * passed to review unchanged.
     */
    private int adultPax;

    private int infantPax;

    private int childPax;

    private String cabinName;

    /**
     * Taken from the request at creation, then replaced in showSearchResults by the id in the
     * search response, which goes to review.
     */
    private String requestId;

    /**
     * Empty when the search had no return date; together with a response of exactly one route,
     * that selects the one-way layout.
     */
    private String displayReturnDate;

    private String originCityName;

    private String destCityName;

    /**
     * Working lists of the domestic adapters: new objects in each showSearchResults, refilled in
     * place by the airline strip and sorted by the price and time taps.
     */
    private ArrayList<Solution> outboundSolutions;

    private ArrayList<Solution> returnSolutions;

    private DomesticDestOriginAdapter returnAdapter;

    private DomesticOriginDestAdapter outboundAdapter;

    private InternationalReturnWayAdapter internationalAdapter;

    private boolean isInternational;

    private FlightNamesAdapter flightNamesAdapter;

    /**
     * Text of the last tapped airline chip, or empty after All flights; sortByPrice checks it to
     * decide what to rebuild the display list from.
     */
    private String selectedAirline;

    private SingleWayAdapter singleWayAdapter;

    /**
     * Fare handed to review: replaced by the first route's summary on a list tap, or overwritten
     * on Continue with the sum of both legs.
     */
    private FareSummary mFareSummary;

    private double onwardTotalFare;

    private double onwardFareSum;

    private double returnTotalFare;

    private double returnFareSum;

    /**
     * Current onward and return choices. updateOnwardRoute and updateReturnRoute fill these
     * objects in place from the first shown solution; a row tap replaces the object outright.
     */
    private ReviewFlightRequestModel.RoutesRequestModel mOnwardRoute;

    private ReviewFlightRequestModel.RoutesRequestModel mReturnRoute;

    /**
     * After showSearchResults this is the solution list of the last route in the response, the
     * same list object; the one-way and international lists are grouped from it.
     */
    private ArrayList<Solution> routeSolutions;

    FlightDetailsResponseModel flightDetails;

    /**
     * The display lists hold what the adapters show after filtering, until an airline chip is
     * tapped. The *Solutions lists are the working copies that the airline strip fills from them.
     */
    ArrayList<Solution> outboundDisplayList = new ArrayList<>();

    ArrayList<Solution> returnDisplayList = new ArrayList<>();

    /**
     * Rebuilt on each Continue tap as [onward, return] before the two fare summaries are added.
     */
    ArrayList<ReviewFlightRequestModel.RoutesRequestModel> selectedRoutes = new ArrayList<>();

    /**
     * Which leg a sort tap targets: 1 for the outbound list, 2 for return. onClick sets it just
     * before calling sortByTime; priceSortLeg works the same for sortByPrice.
     */
    private int timeSortLeg;

    private int priceSortLeg;

    /**
     * Unfiltered solutions of each leg as the response gave them; sortByPrice rebuilds the display
     * list from these while an airline chip is active.
     */
    ArrayList<Solution> outboundRouteSolutions = new ArrayList<>();

    ArrayList<Solution> returnRouteSolutions = new ArrayList<>();

    /**
     * Starts as an empty model; its isFilterApply flag decides whether a sort works on the
     * adapter's list or on the working and display lists.
     */
    FilterResultModel filterResult = new FilterResultModel();

    private AppCompatActivity activity;

    private Bundle searchBundle;

    /**
     * Sent to review; it changes only in onRoutesListClick, so it stays empty for a Continue from
     * the domestic lists unless a list tap happened first.
     */
    private String fareCategory = "";

    FlightSearchRequestModel searchRequest;

    private View headerView;

    private CustomTextView filterTitleView;

    /**
     * Rebuilt before each toolbar bind and each opening of the filter screen.
     */
    Bundle filterBundle;

    /**
     * Instance fields, unlike the static time toggles, so every new fragment starts price sorting
     * with a descending tap.
     */
    private boolean outboundPriceToggled = false;
    private boolean returnPriceToggled = false;

    /**
     * Public no-argument constructor for the system to use when it recreates the fragment; fields
     * then come only from the arguments.
     */
    public FlightDetailListFragment() {
    }

    /**
     * The search request is kept in a field. Every network call, bundle and review hand-off reads
     * it; it is also put in the arguments, so a fragment the system recreates reads it back in
     * onCreateView.
     */
    public FlightDetailListFragment(FlightSearchRequestModel searchRequest) {
        this.searchRequest = searchRequest;
        Bundle args = new Bundle();
        args.putParcelable("search_request", searchRequest);
        setArguments(args);
    }

    /**
     * Inflates and binds the layout, and when a request is present starts the search and copies
     * its counts and cabin; the click listeners are attached either way.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_flight_details_listing, container, false);
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, view);
        // Overwrites the field set by the constructor, so a recreated instance and a new one both
        // read the same source.
        searchRequest = getArguments().getParcelable("search_request");

        // Created here so the route updaters and Continue always have objects to fill and read
        // before any row is tapped.
        mFareSummary = new FareSummary();
        mOnwardRoute = new ReviewFlightRequestModel.RoutesRequestModel();
        mReturnRoute = new ReviewFlightRequestModel.RoutesRequestModel();

        if (searchRequest != null) {
            // Binds the toolbar first because it sets headerView, which the filter title lookup
            // below needs.
            initToolbar(5);

            // The search runs through the network service and reports back to
            // FlightDetailListResponse.
            searchFlights(searchRequest);

            requestId = searchRequest.getRequestId();

            adultPax = searchRequest.getAdultPax();
            childPax = searchRequest.getChildPax();
            infantPax = searchRequest.getInfantPax();

            cabinName = searchRequest.getCabinName();
            cabinType = searchRequest.getCabinType();

            if (headerView != null) {
                filterTitleView = headerView.findViewById(R.id.title_filter);
            }
        }

        // One handler serves Continue, the four sort arrows, the time and price labels and the All
        // flights strip; onClick tells them apart by reference.
        mBtnContinue.setOnClickListener(this);
        mImgTimeUp.setOnClickListener(this);
        mImgTimeDown.setOnClickListener(this);
        mImgPriceUp.setOnClickListener(this);
        mImgPriceDown.setOnClickListener(this);
        mFlyOutTime.setOnClickListener(this);
        mFlyInTime.setOnClickListener(this);
        mLayoutAllFlights.setOnClickListener(this);
        mPrice.setOnClickListener(this);
        mReturnPrice.setOnClickListener(this);
        return view;
    }

    /**
     * Sets the activity as soon as the fragment is attached, ahead of onCreateView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
    }

    /**
     * onEvent receives filter events only between this registration and the unregistration in
     * onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the filter screen itself as the event and reads its filterResult. The chip
     * selection is cleared because the filtered lists replace whatever a chip had narrowed. Any
     * exception is caught and dropped, leaving the lists as far as the update got.
     */
    @Subscribe
    public void onEvent(FlightFilterFragment flightFilterFragment) {

        try {
            filterResult = flightFilterFragment.filterResult;
            filterApplied = filterResult.isFilterApply();

            if (flightNamesAdapter != null)
                flightNamesAdapter.clearSelection();

            // One-way: the filtered list is regrouped by price and airline before it is shown, as
            // showSearchResults did for the full list.
            if (TextUtils.isEmpty(displayReturnDate) && flightDetails.getRoutes().size() == 1) {
                outboundDisplayList.clear();
                outboundDisplayList.addAll(groupByPriceAndAirline(filterResult.getMainSolutionList()));
                singleWayAdapter.solutions = outboundDisplayList;
                singleWayAdapter.notifyDataSetChanged();
            } else {
                // Domestic round trip: both display lists take the filtered lists and the adapters
                // are pointed at them, so later sorts with the filter on reorder exactly what is
                // shown.
                if (!isInternational) {
                    outboundDisplayList.clear();
                    outboundDisplayList.addAll(filterResult.getMainSolutionList());
                    outboundAdapter.notifyDataSetChanged();
                    outboundAdapter.solutions = outboundDisplayList;
                    outboundAdapter.notifyDataSetChanged();

                    returnDisplayList.clear();
                    returnDisplayList.addAll(filterResult.getMainFlybackSolutionList());
                    returnAdapter.notifyDataSetChanged();
                    returnAdapter.solutions = returnDisplayList;
                    returnAdapter.notifyDataSetChanged();
                } else {
                    // International: the filtered list is regrouped by fare and both legs'
                    // airlines.
                    outboundDisplayList.clear();
                    outboundDisplayList.addAll(groupInternationalSolutions(filterResult.getMainSolutionList()));
                    internationalAdapter.solutionList = outboundDisplayList;
                    internationalAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        // Puts both current choices in order [onward, return], adds each fare component of the two
        // into mFareSummary and opens review; for example totals 4500 and 5200 give 9700. The size
        // check always passes after the two adds. If any getter throws, the exception is caught
        // and review is not opened.
        if (v == mBtnContinue) {
            selectedRoutes.clear();
            selectedRoutes.add(mOnwardRoute);
            selectedRoutes.add(mReturnRoute);
            try {
                if (selectedRoutes.size() == 2) {
                    if (mFareSummary != null) {
                        mFareSummary.setBaseFare(selectedRoutes.get(0).getFareSummary().getBaseFare() + selectedRoutes.get(1).getFareSummary().getBaseFare());
                        mFareSummary.setDiscount(selectedRoutes.get(0).getFareSummary().getDiscount() + selectedRoutes.get(1).getFareSummary().getDiscount());
                        mFareSummary.setTaxes(selectedRoutes.get(0).getFareSummary().getTaxes() + selectedRoutes.get(1).getFareSummary().getTaxes());
                        mFareSummary.setMarkup(selectedRoutes.get(0).getFareSummary().getMarkup() + selectedRoutes.get(1).getFareSummary().getMarkup());
                        mFareSummary.setTotalFare(selectedRoutes.get(0).getFareSummary().getTotalFare() + selectedRoutes.get(1).getFareSummary().getTotalFare());
                        mFareSummary.setTotalMiles(selectedRoutes.get(0).getFareSummary().getTotalMiles() + selectedRoutes.get(1).getFareSummary().getTotalMiles());
                        openReviewScreen(selectedRoutes);
                    }
                }
            } catch (Exception e) {
            }
        } else if (v == mImgTimeUp || v == mFlyInTime) {
            // Time sort on the outbound leg. Arrow rotation grows by 180 per tap (0, 180, 360,
            // ...), and the price arrow of the same leg is turned back only when it stands at
            // exactly 180.
            timeSortLeg = 1;
            sortByTime();
            mImgTimeUp.setRotation(mImgTimeUp.getRotation() + 180);
            if (mImgPriceUp.getRotation() == 180) {
                mImgPriceUp.setRotation(mImgPriceUp.getRotation() - 180);
            }
            outboundAdapter.notifyDataSetChanged();
        } else if (v == mImgTimeDown || v == mFlyOutTime) {
            // Time sort on the return leg, with the down arrows.
            timeSortLeg = 2;
            sortByTime();
            mImgTimeDown.setRotation(mImgTimeDown.getRotation() + 180);
            if (mImgPriceDown.getRotation() == 180) {
                mImgPriceDown.setRotation(mImgPriceDown.getRotation() - 180);
            }
            returnAdapter.notifyDataSetChanged();
        } else if (v == mImgPriceUp || v == mPrice) {
            // Price sort on the outbound leg; the outbound time arrow is reset in the same way.
            priceSortLeg = 1;
            sortByPrice();
            mImgPriceUp.setRotation(mImgPriceUp.getRotation() + 180);
            if (mImgTimeUp.getRotation() == 180) {
                mImgTimeUp.setRotation(mImgTimeUp.getRotation() - 180);
            }
            outboundAdapter.notifyDataSetChanged();
        } else if (v == mImgPriceDown || v == mReturnPrice) {
            // Price sort on the return leg.
            priceSortLeg = 2;
            sortByPrice();
            mImgPriceDown.setRotation(mImgPriceDown.getRotation() + 180);
            if (mImgTimeDown.getRotation() == 180) {
                mImgTimeDown.setRotation(mImgTimeDown.getRotation() - 180);
            }
            returnAdapter.notifyDataSetChanged();
        } else if (v == mLayoutAllFlights) {
            // All flights: clears the airline choice and, for a domestic round trip, restores the
            // working lists from the display lists, undoing a chip. Then, as after a sort, the
            // first shown solution of each leg becomes the default route and row highlights are
            // cleared.
            mTxtAllFlights.setTextColor(getResources().getColor(R.color.app_color));
            selectedAirline = "";
            if (!displayReturnDate.equals("") && !isInternational) {

                if (outboundAdapter != null) {
                    if (outboundSolutions.size() > 0)
                        outboundSolutions.clear();

                    outboundSolutions.addAll(outboundDisplayList);
                    outboundAdapter.notifyDataSetChanged();
                }

                if (returnAdapter != null && returnDisplayList != null) {
                    if (returnSolutions.size() > 0)
                        returnSolutions.clear();

                    returnSolutions.addAll(returnDisplayList);
                    returnAdapter.notifyDataSetChanged();
                }
                flightNamesAdapter.clearSelection();
            }

            updateOnwardRoute();
            updateReturnRoute();
            outboundAdapter.clearSelection();
            returnAdapter.resetSelection();
        }
    }

    /**
     * If the toolbar header is still visible when this view goes away, it is rebound as the plain
     * flight toolbar with the flight title.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (headerView != null && headerView.getVisibility() == View.VISIBLE) {
            FlightUtils.bindFlightToolbar(activity, 1, null, 4, getString(R.string.toolbar_flight));
        }
    }

    /**
     * Intended to order solutions by their first fare's total before grouping. The grouping
     * methods rely on equal fares being adjacent. A null or empty list is left as is.
     */
    private void sortSolutions(ArrayList<Solution> solutions) {

        if (solutions == null || solutions.isEmpty())
            return;

        Double fare1 = solutions.get(0).getFares().get(0).getFareSummary().getTotalFare();
        Double fare2 = solutions.get(0).getFares().get(0).getFareSummary().getTotalFare();
        if (fare1 != fare2) {
            Collections.sort(solutions, (Solution item1, Solution item2) -> compareFareAscending(item1, item2));
        } else {
            Comparator comparator =
                    new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            Solution solution1 = (Solution) o1;
                            Solution solution2 = (Solution) o2;

                            String name1 = solution1.getFlights().get(0).getSegments().get(0).getOperatingAirline();
                            String name2 = solution2.getFlights().get(0).getSegments().get(0).getOperatingAirline();
                            int val = name1.compareTo(name2);
                            if (solutions.get(0).getFlights().size() == 1 && solutions.get(0).getFlights().size() == 1) {
                                return val;
                            } else if (val != 0) {
                                return val;
                            } else {
                                String subName1 = solution1.getFlights().get(1).getSegments().get(0).getOperatingAirline();
                                String subName2 = solution2.getFlights().get(1).getSegments().get(0).getOperatingAirline();
                                return subName1.compareTo(subName2);
                            }
                        }
                    };
        }
    }

    /**
     * Ascending order of the first fare's total, for example 4200 before 5000.
     */
    private static int compareFareAscending(Solution item1, Solution item2) {
        return Double.compare(
                item1.getFares().get(0).getFareSummary().getTotalFare(),
                item2.getFares().get(0).getFareSummary().getTotalFare());
    }

    /**
     * Collapses runs of adjacent solutions that share the first fare's total and the first
     * segment's operating airline. The first solution of each run is kept and gets the others as
     * its samePriceAirlineList; the others are left out. For [4200 A, 4200 A, 5000 B], index 0
     * collects index 1, stops at index 2 and jumps there; index 2 is last and gets an empty group,
     * giving [s0 with [s1], s2]. Empty input gives an empty list.
     */
    private ArrayList<Solution> groupByPriceAndAirline(ArrayList<Solution> solutions) {

        sortSolutions(solutions);
        ArrayList<Solution> list = new ArrayList<>();
        int j;
        for (int i = 0; i < solutions.size(); i++) {
            ArrayList<Solution> samePriceAndAirline = new ArrayList<>();
            // The last solution cannot start a run, so it is added with an empty group.
            if (i == solutions.size() - 1) {
                solutions.get(i).setSamePriceAirlineList(samePriceAndAirline);
                list.add(solutions.get(i));
                break;
            }
            for (j = i + 1; j < solutions.size(); j++) {
                if (solutions.get(i).getFares().get(0).getFareSummary().getTotalFare() ==
                        solutions.get(j).getFares().get(0).getFareSummary().getTotalFare()) {
                    String airline1 = solutions.get(i).getFlights().get(0).getSegments().get(0).getOperatingAirline();
                    String airline2 = solutions.get(j).getFlights().get(0).getSegments().get(0).getOperatingAirline();
                    if (airline1.equals(airline2)) {
                        samePriceAndAirline.add(solutions.get(j));
                        // A run that reaches the end of the list ends the grouping at once.
                        if (j == solutions.size() - 1) {
                            solutions.get(i).setSamePriceAirlineList(samePriceAndAirline);
                            list.add(solutions.get(i));
                            return list;
                        }
                    } else {
                        solutions.get(i).setSamePriceAirlineList(samePriceAndAirline);
                        list.add(solutions.get(i));
                        // Setting i to j - 1 makes the loop's i++ land on the first solution that
                        // did not match.
                        i = j - 1;
                        break;
                    }
                } else {
                    solutions.get(i).setSamePriceAirlineList(samePriceAndAirline);
                    list.add(solutions.get(i));
                    i = j - 1;
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Rebuilds the search bundle and binds the flight toolbar with it and the given flag, keeping
     * the returned header view so the filter button and title can be found in it.
     */
    private void initToolbar(int flag) {
        filterBundle = buildSearchBundle();
        headerView = FlightUtils.bindFlightToolbar(activity, 3, filterBundle, flag, "");
    }

    /**
     * Builds the airline strip: one entry per airline name, matched case-insensitively, across all
     * routes, holding the lowest first-fare total seen. An airline seen at 5000 and then 4200 ends
     * at 4200. Each time a new airline is added, routeSolutions, which is the last route's own
     * solution list, is sorted by ascending fare in place.
     */
    private ArrayList<FlightNamesModel> buildFlightNames(ArrayList<Route> mainSolution) {

        ArrayList<FlightNamesModel> flightNamesList = new ArrayList<>();
        for (Route route : mainSolution) {
            ArrayList<Solution> solutions = route.getSolutions();
            for (int i = 0; i < solutions.size(); i++) {
                Segment segment = solutions.get(i).getFlights().get(0).getSegments().get(0);
                Fare mFare = solutions.get(i).getFares().get(0);

                if (!tryUpdateFlightCost(flightNamesList, segment.getAirlineName(), mFare.getFareSummary().getTotalFare())) {
                    Collections.sort(routeSolutions, (Solution item1, Solution item2) -> compareFareAscendingByRoute(item1, item2));
                    flightNamesList.add(new FlightNamesModel(segment.getAirlineName(), solutions.get(i).getFares().get(0).getFareSummary().getTotalFare(), segment.getAirline(), false));
                }
            }
        }
        return flightNamesList;
    }

    /**
     * Ascending order of the first fare's total, used for the in-place sort of routeSolutions.
     */
    private static int compareFareAscendingByRoute(Solution item1, Solution item2) {
        return Double.compare(
                item1.getFares().get(0).getFareSummary().getTotalFare(),
                item2.getFares().get(0).getFareSummary().getTotalFare());
    }

    /**
     * Returns true and lowers the stored cost when an entry with this name exists, keeping the
     * smaller of the two; false tells the caller to add a new entry. Only the first matching entry
     * is checked.
     */
    private static boolean tryUpdateFlightCost(ArrayList<FlightNamesModel> list, String name, double cost) {
        for (FlightNamesModel entry : list) {
            if (entry.getmFlightName().equalsIgnoreCase(name)) {
                if (entry.getmFlightCost() > cost)
                    entry.setmFlightCost(cost);
                return true;
            }
        }
        return false;
    }

    /**
     * Same run grouping as groupByPriceAndAirline, but a run also needs the same operating airline
     * on the first segment of the second flight, so equal-fare solutions must carry at least two
     * flights. For example, [6000 A then B, 6000 A then C] stays as two entries because the second
     * airlines differ.
     */
    private ArrayList<Solution> groupInternationalSolutions(ArrayList<Solution> solutions) {

        sortSolutions(solutions);
        ArrayList<Solution> list = new ArrayList<>();
        int j;
        for (int i = 0; i < solutions.size(); i++) {
            ArrayList<Solution> samePriceAndAirline = new ArrayList<>();
            if (i == solutions.size() - 1) {
                solutions.get(i).setSamePriceAirlineList(samePriceAndAirline);
                list.add(solutions.get(i));
                break;
            }
            for (j = i + 1; j < solutions.size(); j++) {
                if (solutions.get(i).getFares().get(0).getFareSummary().getTotalFare() ==
                        solutions.get(j).getFares().get(0).getFareSummary().getTotalFare()) {
                    String airline1 = solutions.get(i).getFlights().get(0).getSegments().get(0).getOperatingAirline();
                    String airline2 = solutions.get(j).getFlights().get(0).getSegments().get(0).getOperatingAirline();
                    if (airline1.equals(airline2)
                            && solutions.get(i).getFlights().get(1).getSegments().get(0).getOperatingAirline()
                            .equals(solutions.get(j).getFlights().get(1).getSegments().get(0).getOperatingAirline())) {
                        samePriceAndAirline.add(solutions.get(j));
                        if (j == solutions.size() - 1) {
                            solutions.get(i).setSamePriceAirlineList(samePriceAndAirline);
                            list.add(solutions.get(i));
                            return list;
                        }
                    } else {
                        solutions.get(i).setSamePriceAirlineList(samePriceAndAirline);
                        list.add(solutions.get(i));
                        i = j - 1;
                        break;
                    }
                } else {
                    solutions.get(i).setSamePriceAirlineList(samePriceAndAirline);
                    list.add(solutions.get(i));
                    i = j - 1;
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Takes the fare category, fare summary and onward booking class from the first route of the
     * list and opens review with the whole list, without Continue's summing of two legs.
     */
    @Override
    public final void onRoutesListClick(ArrayList<ReviewFlightRequestModel.RoutesRequestModel> item) {

        fareCategory = item.get(0).getFareCategory();
        mFareSummary = item.get(0).getFareSummary();

        bookingFlyIn = item.get(0).getFare().getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();

        openReviewScreen(item);
    }

    /**
     * Adds the review screen on top of the flight container, with the search bundle plus
     * travellers, cabin, fare category, fare summary, chosen routes and request id. The booking
     * classes and cabin type come from the static fields.
     */
    private void openReviewScreen(ArrayList<ReviewFlightRequestModel.RoutesRequestModel> item) {
        Bundle reviewFlightRequest = buildSearchBundle();
        reviewFlightRequest.putInt("mAdultTravellers", adultPax);
        reviewFlightRequest.putInt("mChildTravellers", childPax);
        reviewFlightRequest.putInt("mInfantTravellers", infantPax);
        reviewFlightRequest.putString("mFlightClass", cabinName);
        reviewFlightRequest.putString("mFareCategory", fareCategory);
        reviewFlightRequest.putBoolean("isInternational", isInternational);
        reviewFlightRequest.putParcelableArrayList("RouteArrayList", item);
        reviewFlightRequest.putParcelable("FareSummary", mFareSummary);
        reviewFlightRequest.putString("request_id", requestId);
        reviewFlightRequest.putString("booking_fly_in", bookingFlyIn);
        reviewFlightRequest.putString("booking_fly_out", bookingFlyOut);
        reviewFlightRequest.putString("cabin_type", cabinType);
        // Codes and dates come from the original request; the dates are in the dd MMM yy form that
        // searchFlights converts from.
        reviewFlightRequest.putString("origin_city_code", searchRequest.getmOriginCityCode());
        reviewFlightRequest.putString("destination_city_code", searchRequest.getmDestCityCode());
        reviewFlightRequest.putString("origin_format_time", searchRequest.getOnwardDate());
        reviewFlightRequest.putString("destination_format_time", searchRequest.getReturnDate());
        ((FlightActivity) getActivity()).addFragment(new FlightReviewFragment(reviewFlightRequest), R.id.flight_containerBase, true);
    }

    /**
     * A tapped outbound row replaces the default onward route, so Continue uses it; its first fare
     * break-up's booking class becomes bookingFlyIn.
     */
    @Override
    public final void onRouteClick(ReviewFlightRequestModel.RoutesRequestModel routesRequest) {

        onwardTotalFare = routesRequest.getFare().getFareSummary().getTotalFare();
        double markup = routesRequest.getFare().getFareSummary().getMarkup();
        double tax = routesRequest.getFare().getFareSummary().getTaxes();
        double baseFare = routesRequest.getFare().getFareSummary().getBaseFare();
        onwardFareSum = baseFare + markup + tax;

        routesRequest.setFareCategory(routesRequest.getFareCategory());

        bookingFlyIn = routesRequest.getFare().getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();

        mOnwardRoute = routesRequest;
    }

    /**
     * A tapped return row replaces the default return route and sets bookingFlyOut from its first
     * fare break-up's booking class.
     */
    @Override
    public final void onReturnRouteClick(ReviewFlightRequestModel.RoutesRequestModel routesRequest) {

        returnTotalFare = routesRequest.getFare().getFareSummary().getTotalFare();

        double markup = routesRequest.getFare().getFareSummary().getMarkup();
        double tax = routesRequest.getFare().getFareSummary().getTaxes();
        double baseFare = routesRequest.getFare().getFareSummary().getBaseFare();
        returnFareSum = baseFare + markup + tax;

        routesRequest.setFareCategory(routesRequest.getFareCategory());

        bookingFlyOut = routesRequest.getFare().getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();

        mReturnRoute = routesRequest;
    }

    /**
     * Airline chip tap: the chip's text is taken as the airline name. Both working lists are
     * refilled with the display-list solutions whose first segment has that airline name.
     */
    @Override
    public final void onViewClick(View view) {
        mTxtAllFlights.setTextColor(getResources().getColor(R.color.app_color));
        String name = ((TextView) view).getText().toString();
        selectedAirline = name;
        if (outboundAdapter != null) {
            // The working lists are refilled in place, and the adapters, which show the display
            // lists after a filter, are pointed back at them.
            if (outboundSolutions.size() > 0)
                outboundSolutions.clear();

            outboundSolutions.addAll(filterByAirline(outboundDisplayList, name));
            outboundAdapter.solutions = outboundSolutions;
        }

        if (returnAdapter != null) {
            if (returnSolutions.size() > 0)
                returnSolutions.clear();

            returnSolutions.addAll(filterByAirline(returnDisplayList, name));
            returnAdapter.solutions = returnSolutions;
        }

        outboundAdapter.notifyDataSetChanged();
        returnAdapter.notifyDataSetChanged();
        flightNamesAdapter.notifyDataSetChanged();
        // As for "all flights", the first item of each narrowed list becomes the default
        // selection, and any highlighted row is cleared.
        updateOnwardRoute();
        updateReturnRoute();
        outboundAdapter.clearSelection();
        returnAdapter.resetSelection();
    }

    /**
     * Returns a new list and leaves the input as it is. Entries whose trimmed first-segment
     * airline name is not exactly equal (case-sensitive) are removed, walking backwards so a
     * removal does not shift entries not yet checked. [A, B, A] with A gives [A, A].
     */
    private static ArrayList<Solution> filterByAirline(ArrayList<Solution> solutions, String airlineName) {
        ArrayList<Solution> dupList = new ArrayList<>();
        dupList.addAll(solutions);
        for (int i = dupList.size() - 1; i >= 0; i--) {
            String name = dupList.get(i).getFlights().get(0).getSegments().get(0).getAirlineName().trim();
            if (!name.equals(airlineName))
                dupList.remove(i);
        }
        return dupList;
    }

    /**
     * Shows the shimmer and posts a new request built from the given one: empty id and number,
     * route codes, travellers and cabin, dates converted from dd MMM yy to ISO date-time, no
     * airline filter and stops set to 3. FlightDetailListResponse receives the outcome; an
     * exception while building or posting is caught and dropped.
     */
    public final void searchFlights(FlightSearchRequestModel flightSearchRequest) {

        try {
            showShimmer();
            FlightSearchRequestModel searchRequestModel = new FlightSearchRequestModel();
            searchRequestModel.setRequestId("");
            searchRequestModel.setRequestNo("");
            searchRequestModel.setOrigin(flightSearchRequest.getmOriginCityCode());
            searchRequestModel.setDestination(flightSearchRequest.getmDestCityCode());
            searchRequestModel.setAdultPax(flightSearchRequest.getAdultPax());
            searchRequestModel.setChildPax(flightSearchRequest.getChildPax());
            searchRequestModel.setInfantPax(flightSearchRequest.getInfantPax());
            searchRequestModel.setCabinType(flightSearchRequest.getCabinType());
            searchRequestModel.setOnwardDate(Utils.toIsoDateTime("dd MMM yy", flightSearchRequest.getOnwardDate()));
            searchRequestModel.setReturnDate(Utils.toIsoDateTime("dd MMM yy", flightSearchRequest.getReturnDate()));
            searchRequestModel.setAirlines("");
            searchRequestModel.setStops(3);
            searchRequestModel.setBaseUrl("https://flights.example/V2/");
            searchRequestModel.setUrl("air/Search");
            searchRequestModel.setHeaders(ModuleHeaderGenerator.getFlightHeaders());
            // Makes the network layer parse the body as a CommonJsonObjModel wrapping
            // FlightDetailsResponseModel, which onResult casts back to.
            searchRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<FlightDetailsResponseModel>>() {
            });

            NetworkService.getInstance().post(searchRequestModel, new FlightDetailListResponse(), false);

        } catch (Exception e) {
        }

    }

    /**
     * Turns a successful response into the visible lists. The toolbar is rebound first so that the
     * filter button below is looked up in the current header.
     */
    public final void showSearchResults(CommonJsonObjModel<FlightDetailsResponseModel> data) {

        FlightDetailsResponseModel flightDetailsResponse = data.getData();
        activity = (AppCompatActivity) getActivity();
        initToolbar(1);
        if (flightDetailsResponse != null) {
            flightDetails = flightDetailsResponse;
            routeSolutions = new ArrayList<>();
            // Each pass overwrites routeSolutions, so it ends as the last route's list.
            for (int i = 0; i < flightDetailsResponse.getRoutes().size(); i++)
                routeSolutions = flightDetailsResponse.getRoutes().get(i).getSolutions();
            isInternational = flightDetailsResponse.getInternational();
            displayReturnDate = searchRequest.getmDisplayReturnDate();
            originCityName = searchRequest.getmOriginCityName();
            destCityName = searchRequest.getmDestCityName();
            // The server's request id replaces the local one and is also stored on searchRequest.
            requestId = flightDetails.getSearchRequest().getRequestId();
            searchRequest.setRequestId(requestId);
        }

        // Working lists are new objects on each call, while the display and full-route lists are
        // cleared in place; the domestic adapters built below hold the new working lists.
        outboundSolutions = new ArrayList<>();
        returnSolutions = new ArrayList<>();
        outboundDisplayList.clear();
        returnDisplayList.clear();
        outboundRouteSolutions.clear();
        returnRouteSolutions.clear();

        outboundRouteSolutions.addAll(flightDetailsResponse.getRoutes().get(0).getSolutions());

        if (flightDetailsResponse.getRoutes().size() > 1) {

            // The return full list becomes the response's own list object, whereas the outbound
            // one is a copy.
            returnRouteSolutions = flightDetailsResponse.getRoutes().get(1).getSolutions();
        }

        // Working and display lists start as copies of the full lists, in the server's order.
        outboundSolutions.addAll(outboundRouteSolutions);
        returnSolutions.addAll(returnRouteSolutions);
        outboundDisplayList.addAll(outboundSolutions);
        returnDisplayList.addAll(returnSolutions);

        if (headerView != null) {
            CustomTextView filterView = headerView.findViewById(R.id.txtFilter);
            if (filterView.getVisibility() == View.VISIBLE) {
                // Opens the filter screen with the whole response and the current filter flag; its
                // result comes back through onEvent.
                filterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        filterBundle = buildSearchBundle();
                        filterBundle.putParcelable("main_solution_list", flightDetailsResponse);
                        filterBundle.putBoolean("isFilterApply", filterApplied);
                        ((FlightActivity) getActivity()).addFragment(new FlightFilterFragment(filterBundle), R.id.flight_containerBase, true);
                    }
                });
            }
        }

        // One-way layout: no return date and a single route. Only the grouped departure list is
        // shown, and Continue is hidden.
        if (TextUtils.isEmpty(displayReturnDate) && flightDetailsResponse.getRoutes().size() == 1) {
            mLayoutReturnMain.setVisibility(View.GONE);
            mRecDepartureList.setVisibility(View.VISIBLE);
            mBtnContinue.setVisibility(View.GONE);
            LinearLayoutManager departureLayoutManager = new LinearLayoutManager(activity);
            mRecDepartureList.setLayoutManager(departureLayoutManager);
            singleWayAdapter = new SingleWayAdapter(activity, groupByPriceAndAirline(routeSolutions), this);
            mRecDepartureList.setHasFixedSize(true);
            mRecDepartureList.setAdapter(singleWayAdapter);
            mRecDepartureList.setItemAnimator(new DefaultItemAnimator());
        } else {
            // Domestic round trip: airline strip, one list per leg, and Continue to combine the
            // two choices.
            if (!isInternational) {
                mLayoutReturnMain.setVisibility(View.VISIBLE);
                mRecDepartureList.setVisibility(View.GONE);
                mBtnContinue.setVisibility(View.VISIBLE);
                LinearLayoutManager airlineLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                mRecAllFlights.setLayoutManager(airlineLayoutManager);
                flightNamesAdapter = new FlightNamesAdapter(activity, buildFlightNames(flightDetailsResponse.getRoutes()), this);
                mRecAllFlights.setHasFixedSize(true);
                mRecAllFlights.setAdapter(flightNamesAdapter);
                mRecAllFlights.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL));

                LinearLayoutManager outboundLayoutManager = new LinearLayoutManager(activity);
                mRecOriginDestList.setLayoutManager(outboundLayoutManager);
                outboundAdapter = new DomesticOriginDestAdapter(activity, outboundSolutions, this);
                mRecOriginDestList.setHasFixedSize(true);
                mRecOriginDestList.setAdapter(outboundAdapter);

                mOriginCity.setText(originCityName + " - " + destCityName);

                // The return list and its title are built only when the response has a second
                // route.
                if (flightDetailsResponse.getRoutes().size() > 1) {
                    LinearLayoutManager returnLayoutManager = new LinearLayoutManager(activity);
                    mRecDestOriginList.setLayoutManager(returnLayoutManager);
                    returnAdapter = new DomesticDestOriginAdapter(activity, returnSolutions, this);
                    mRecDestOriginList.setHasFixedSize(true);
                    mRecDestOriginList.setAdapter(returnAdapter);
                    mDestionationCity.setText(destCityName + " - " + originCityName);
                }
            } else {
                // International layout: a single grouped list built from routeSolutions, with
                // Continue hidden.
                mLayoutReturnMain.setVisibility(View.GONE);
                mRecDepartureList.setVisibility(View.VISIBLE);
                mBtnContinue.setVisibility(View.GONE);
                LinearLayoutManager departureLayoutManager = new LinearLayoutManager(activity);
                mRecDepartureList.setLayoutManager(departureLayoutManager);
                internationalAdapter = new InternationalReturnWayAdapter(activity, groupInternationalSolutions(routeSolutions), this);
                mRecDepartureList.setHasFixedSize(true);
                mRecDepartureList.setAdapter(internationalAdapter);
                mRecDepartureList.setItemAnimator(new DefaultItemAnimator());
            }
        }
    }

    /**
     * Shows the shimmer in place of the round-trip layout while a search runs.
     */
    private void showShimmer() {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        mLayoutReturnMain.setVisibility(View.GONE);
        shimmerFrameLayout.startShimmer();
    }

    /**
     * Reverses showShimmer; the response callback calls it before any result or error view is set.
     */
    public final void hideShimmer() {
        shimmerFrameLayout.setVisibility(View.GONE);
        mLayoutReturnMain.setVisibility(View.VISIBLE);
        shimmerFrameLayout.stopShimmer();
    }

    /**
     * Network callback for the search. Only onResult can render results; onFailure and onSuccess
     * show the generic error screen. Each error screen wires cancel to go back and retry to rerun
     * the stored request. The three result callbacks do nothing once the fragment has no activity.
     */
    public class FlightDetailListResponse implements DialogInterface.OnClickListener, RetrofitListener {

        /**
         * Success with data renders results if the solutions are usable; success without data
         * shows no-flights; an unsuccessful response shows the generic error.
         */
        @Override
        public final void onResult(Object result) {

            // The cast matches the response type set in searchFlights.
            CommonJsonObjModel<FlightDetailsResponseModel> response = (CommonJsonObjModel<FlightDetailsResponseModel>) result;
            if (getActivity() != null)
                if (response != null && response.isSuccess()) {

                    // The shimmer goes off before the layout is chosen, because showSearchResults
                    // may hide the round-trip layout that hideShimmer makes visible.
                    hideShimmer();

                    if (response.getData() != null) {
                        // With more than one route, both of the first two routes need at least one
                        // solution; otherwise the generic error with retry is shown.
                        if (response.getData().getRoutes().size() > 1) {

                            if (response.getData().getRoutes().get(0).getSolutions().size() > 0 &&
                                    response.getData().getRoutes().get(1).getSolutions().size() > 0)
                                showSearchResults(response);
                            else {
                                mBtnLayout.setVisibility(View.VISIBLE);
                                mTxtErrorMsg.setText(getString(R.string.error_text));
                                mMainLayout.setVisibility(View.GONE);
                                mEmptyView.setVisibility(View.VISIBLE);
                                mErrorPic.loadDrawable(activity, R.drawable.ic_no_flight);

                                mBtnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((FlightActivity) getActivity()).onBackPressed();
                                    }
                                });

                                mBtnRetry.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mMainLayout.setVisibility(View.VISIBLE);
                                        mEmptyView.setVisibility(View.GONE);
                                        searchFlights(searchRequest);
                                    }
                                });
                            }
                        } else {
                            // A response with a single route goes straight to showSearchResults.
                            showSearchResults(response);
                        }
                    } else {
                        // No data: the no-flights message is shown with the cancel and retry row
                        // hidden.
                        hideShimmer();
                        mBtnLayout.setVisibility(View.GONE);
                        mTxtErrorMsg.setText(getString(R.string.no_flights_found));
                        mMainLayout.setVisibility(View.GONE);
                        mEmptyView.setVisibility(View.VISIBLE);
                        mErrorPic.loadDrawable(activity, R.drawable.ic_no_flight);

                        mBtnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((FlightActivity) getActivity()).onBackPressed();
                            }
                        });

                        mBtnRetry.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMainLayout.setVisibility(View.VISIBLE);
                                mEmptyView.setVisibility(View.GONE);
                                searchFlights(searchRequest);
                            }
                        });
                    }
                } else {
                    // Unsuccessful response: generic error with cancel and retry.
                    hideShimmer();
                    mBtnLayout.setVisibility(View.VISIBLE);
                    mTxtErrorMsg.setText(getString(R.string.error_text));
                    mMainLayout.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                    mErrorPic.loadDrawable(activity, R.drawable.ic_no_flight);

                    mBtnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((FlightActivity) getActivity()).onBackPressed();
                        }
                    });

                    mBtnRetry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMainLayout.setVisibility(View.VISIBLE);
                            mEmptyView.setVisibility(View.GONE);
                            searchFlights(searchRequest);
                        }
                    });
                }
        }

        /**
         * Transport failure: same generic error screen with cancel and retry.
         */
        @Override
        public final void onFailure(RetrofitException e) {
            if (getActivity() != null) {
                hideShimmer();
                mBtnLayout.setVisibility(View.VISIBLE);
                mTxtErrorMsg.setText(getString(R.string.error_text));
                mMainLayout.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                mErrorPic.loadDrawable(activity, R.drawable.ic_no_flight);

                mBtnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((FlightActivity) getActivity()).onBackPressed();
                    }
                });

                mBtnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMainLayout.setVisibility(View.VISIBLE);
                        mEmptyView.setVisibility(View.GONE);
                        searchFlights(searchRequest);
                    }
                });
            }
        }

        /**
         * Also handled as an error; results are rendered only through onResult.
         */
        @Override
        public final void onSuccess(CommonJsonObjModel response) {
            if (getActivity() != null) {
                hideShimmer();
                mBtnLayout.setVisibility(View.VISIBLE);
                mTxtErrorMsg.setText(getString(R.string.error_text));
                mMainLayout.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                mErrorPic.loadDrawable(activity, R.drawable.ic_no_flight);

                mBtnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((FlightActivity) getActivity()).onBackPressed();
                    }
                });

                mBtnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMainLayout.setVisibility(View.VISIBLE);
                        mEmptyView.setVisibility(View.GONE);
                        searchFlights(searchRequest);
                    }
                });
            }
        }

        /**
         * Dialog button: dismisses the dialog and leaves the screen.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {

            dialog.dismiss();
            ((FlightActivity) getActivity()).onBackPressed();
        }

    }

    /**
     * Creates a fresh bundle on each call, also kept in searchBundle, with dates, city names and
     * the passenger text from the request; the toolbar, filter and review screens each start from
     * it.
     */
    final Bundle buildSearchBundle() {
        searchBundle = new Bundle();
        searchBundle.putString("departureDate", searchRequest.getOnwardDate());
        searchBundle.putString("returnDate", searchRequest.getReturnDate());
        searchBundle.putString("originCity", searchRequest.getmOriginCityName());
        searchBundle.putString("destinationCity", searchRequest.getmDestCityName());
        searchBundle.putString("noOfAdults", searchRequest.getmPassenger());
        return searchBundle;
    }

    /**
     * Toggles the price order for the leg chosen by priceSortLeg. The first tap gives descending,
     * the next ascending. With a filter active, the filtered list shown is sorted in place.
     * Otherwise the working list is sorted and the display list is rebuilt from it, or from the
     * full route list, sorted the same way, when an airline is selected.
     */
    private void sortByPrice() {

        // Any exception during sorting or the route update is caught and dropped.
        try {

            if (priceSortLeg == 1) {
                if (!outboundPriceToggled) {
                    // With a filter on, the adapter's list, which onEvent or the last chip set, is
                    // the only list sorted.
                    if (filterResult.isFilterApply())
                        Collections.sort(outboundAdapter.solutions, (Solution s1, Solution s2) -> compareFilteredOutboundFareDescending(s1, s2));
                    else {
                        // No filter: the working list is sorted first, then the display list is
                        // rebuilt. Without an airline choice it becomes a copy of the sorted
                        // working list, so both keep the same order.
                        Collections.sort(outboundSolutions, (Solution s1, Solution s2) -> compareOutboundFareDescending(s1, s2));

                        if (outboundDisplayList != null && outboundDisplayList.size() > 0)
                            outboundDisplayList.clear();

                        // The working list is narrowed by the airline chip, so the display list is
                        // rebuilt from the full route list and sorted the same way.
                        if (selectedAirline != null && !selectedAirline.equals("")) {
                            outboundDisplayList.addAll(outboundRouteSolutions);
                            Collections.sort(outboundDisplayList, (Solution s1, Solution s2) -> compareOutboundFareDescending(s1, s2));
                            outboundAdapter.notifyDataSetChanged();
                        } else
                            outboundDisplayList.addAll(outboundSolutions);
                    }

                    outboundPriceToggled = true;
                    outboundAdapter.notifyDataSetChanged();
                } else {
                    if (filterResult.isFilterApply())
                        Collections.sort(outboundAdapter.solutions, (Solution s1, Solution s2) -> compareFilteredOutboundFareAscending(s1, s2));
                    else {
                        Collections.sort(outboundSolutions, (Solution s1, Solution s2) -> compareOutboundFareAscending(s1, s2));

                        if (outboundDisplayList != null && outboundDisplayList.size() > 0)
                            outboundDisplayList.clear();

                        if (selectedAirline != null && !selectedAirline.equals("")) {
                            outboundDisplayList.addAll(outboundRouteSolutions);
                            Collections.sort(outboundDisplayList, (Solution s1, Solution s2) -> compareOutboundFareAscending(s1, s2));
                            outboundAdapter.notifyDataSetChanged();
                        } else
                            outboundDisplayList.addAll(outboundSolutions);
                    }

                    outboundPriceToggled = false;
                    outboundAdapter.notifyDataSetChanged();
                }
            }

            // Return leg, same steps on the return lists and returnPriceToggled.
            if (priceSortLeg == 2) {
                if (!returnPriceToggled) {

                    if (filterResult.isFilterApply())
                        Collections.sort(returnAdapter.solutions, (Solution s1, Solution s2) -> compareFilteredReturnFareDescending(s1, s2));
                    else {
                        Collections.sort(returnSolutions, (Solution s1, Solution s2) -> compareReturnFareDescending(s1, s2));

                        if (returnDisplayList != null && returnDisplayList.size() > 0)
                            returnDisplayList.clear();

                        if (selectedAirline != null && !selectedAirline.equals("")) {
                            returnDisplayList.addAll(returnRouteSolutions);
                            Collections.sort(returnDisplayList, (Solution s1, Solution s2) -> compareReturnFareDescending(s1, s2));
                            returnAdapter.notifyDataSetChanged();
                        } else
                            returnDisplayList.addAll(returnSolutions);
                    }

                    returnPriceToggled = true;
                    returnAdapter.notifyDataSetChanged();
                } else {
                    if (filterResult.isFilterApply())
                        Collections.sort(returnAdapter.solutions, (Solution s1, Solution s2) -> compareFilteredReturnFareAscending(s1, s2));
                    else {
                        Collections.sort(returnSolutions, (Solution s1, Solution s2) -> compareReturnFareAscending(s1, s2));

                        if (returnDisplayList != null && returnDisplayList.size() > 0)
                            returnDisplayList.clear();

                        if (selectedAirline != null && !selectedAirline.equals("")) {
                            returnDisplayList.addAll(returnRouteSolutions);
                            Collections.sort(returnDisplayList, (Solution s1, Solution s2) -> compareReturnFareAscending(s1, s2));
                            returnAdapter.notifyDataSetChanged();
                        } else
                            returnDisplayList.addAll(returnSolutions);
                    }

                    returnPriceToggled = false;
                    returnAdapter.notifyDataSetChanged();
                }
            }

            // Whatever order results, the first shown solution of each leg becomes the default
            // route and row highlights are cleared, so Continue matches the top rows.
            updateOnwardRoute();
            updateReturnRoute();
            outboundAdapter.clearSelection();
            returnAdapter.resetSelection();

        } catch (Exception e) {
        }
    }

    /**
     * Descending by the first fare's total: the arguments are swapped, so 6100 sorts before 4200.
     * The filtered and unfiltered variants compare the same way.
     */
    private static int compareFilteredOutboundFareDescending(Solution s1, Solution s2) {
        return Double.compare(
                s2.getFares().get(0).getFareSummary().getTotalFare(),
                s1.getFares().get(0).getFareSummary().getTotalFare());
    }

    private static int compareOutboundFareDescending(Solution s1, Solution s2) {
        return Double.compare(
                s2.getFares().get(0).getFareSummary().getTotalFare(),
                s1.getFares().get(0).getFareSummary().getTotalFare());
    }

    /**
     * Ascending counterpart: 4200 sorts before 6100.
     */
    private static int compareFilteredOutboundFareAscending(Solution item1, Solution item2) {
        return Double.compare(
                item1.getFares().get(0).getFareSummary().getTotalFare(),
                item2.getFares().get(0).getFareSummary().getTotalFare());
    }

    private static int compareOutboundFareAscending(Solution item1, Solution item2) {
        return Double.compare(
                item1.getFares().get(0).getFareSummary().getTotalFare(),
                item2.getFares().get(0).getFareSummary().getTotalFare());
    }

    /**
     * Return-leg descending order, compared as for the outbound leg.
     */
    private static int compareFilteredReturnFareDescending(Solution s1, Solution s2) {
        return Double.compare(
                s2.getFares().get(0).getFareSummary().getTotalFare(),
                s1.getFares().get(0).getFareSummary().getTotalFare());
    }

    private static int compareReturnFareDescending(Solution s1, Solution s2) {
        return Double.compare(
                s2.getFares().get(0).getFareSummary().getTotalFare(),
                s1.getFares().get(0).getFareSummary().getTotalFare());
    }

    /**
     * Return-leg ascending order.
     */
    private static int compareFilteredReturnFareAscending(Solution item1, Solution item2) {
        return Double.compare(
                item1.getFares().get(0).getFareSummary().getTotalFare(),
                item2.getFares().get(0).getFareSummary().getTotalFare());
    }

    private static int compareReturnFareAscending(Solution item1, Solution item2) {
        return Double.compare(
                item1.getFares().get(0).getFareSummary().getTotalFare(),
                item2.getFares().get(0).getFareSummary().getTotalFare());
    }

    /**
     * Makes the first solution that the outbound list shows the current onward route. The first
     * flight object is updated in place with airline name, full name, fare key and class before it
     * is wrapped. The route's name is "departure-arrival" airports of the first segment, for example
     * "BOM-DEL".
     */
    private void updateOnwardRoute() {

        // The adapter's list is what is on screen after a chip or filter; the display list is used
        // when there is no outbound adapter.
        ArrayList<Solution> shown = outboundAdapter != null ? outboundAdapter.solutions : outboundDisplayList;
        // An empty list leaves the onward route and bookingFlyIn as they were.
        if (shown.size() > 0) {
            Solution detailOutbound = shown.get(0);
            Segment segment = detailOutbound.getFlights().get(0).getSegments().get(0);
            Fare detailFare = detailOutbound.getFares().get(0);
            ArrayList<Flight> tempFlightList = new ArrayList<>();
            // This is the solution's own flight object, so the fields set below also stay on the
            // listed solution.
            Flight tempFlight = detailOutbound.getFlights().get(0);
            tempFlight.setName(segment.getAirline());
            tempFlight.setFullName(segment.getAirlineName());
            tempFlight.setFareKey(detailOutbound.getFlights().get(0).getFareKey());
            tempFlight.setFlyingClass(segment.getAvailClass());
            tempFlightList.add(tempFlight);

            bookingFlyIn = detailOutbound.getFares().get(0).getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();

            // The summary object is shared with the fare and is not copied.
            FareSummary fs = detailFare.getFareSummary();

            mOnwardRoute.setFlights(tempFlightList);
            mOnwardRoute.setFareSummary(fs);
            mOnwardRoute.setArrivalDateTime(segment.getArrivalDateTime());
            mOnwardRoute.setDepartureDateTime(segment.getDepartureDateTime());
            mOnwardRoute.setFareCategory(detailFare.getFareCategory());
            mOnwardRoute.setName(segment.getDepartureAirport() + "-" + segment.getArrivalAirport());
            mOnwardRoute.setComboCode(detailFare.getComboCode());
            mOnwardRoute.setComboFlightNumbers(detailFare.getComboFlightNumbers());
            mOnwardRoute.setFullName(segment.getAirlineName());
            mOnwardRoute.setFare(detailFare);

            onwardTotalFare = detailFare.getFareSummary().getTotalFare();

            double markup = detailFare.getFareSummary().getMarkup();
            double tax = detailFare.getFareSummary().getTaxes();
            double baseFare = detailFare.getFareSummary().getBaseFare();
            onwardFareSum = baseFare + markup + tax;
        }
    }

    /**
     * Return-leg counterpart of updateOnwardRoute, reading the list the return list shows and
     * setting mReturnRoute and bookingFlyOut.
     */
    private void updateReturnRoute() {

        // With one route there is no return adapter and returnDisplayList is empty, so
        // mReturnRoute and bookingFlyOut stay as they were.
        ArrayList<Solution> shown = returnAdapter != null ? returnAdapter.solutions : returnDisplayList;
        if (shown.size() > 0) {
            Solution detailReturn = shown.get(0);
            Segment segment = detailReturn.getFlights().get(0).getSegments().get(0);
            Fare detailFare = detailReturn.getFares().get(0);
            ArrayList<Flight> tempFlightList = new ArrayList<>();
            // As on the onward side, the listed solution's own flight object is changed in place.
            Flight tempFlight = detailReturn.getFlights().get(0);
            tempFlight.setName(segment.getAirline());
            tempFlight.setFullName(segment.getAirlineName());
            tempFlight.setFareKey(detailReturn.getFlights().get(0).getFareKey());
            tempFlight.setFlyingClass(segment.getAvailClass());
            tempFlightList.add(tempFlight);

            bookingFlyOut = detailReturn.getFares().get(0).getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();

            FareSummary fs = detailFare.getFareSummary();

            mReturnRoute.setFlights(tempFlightList);
            mReturnRoute.setFareSummary(fs);
            mReturnRoute.setArrivalDateTime(segment.getArrivalDateTime());
            mReturnRoute.setDepartureDateTime(segment.getDepartureDateTime());
            mReturnRoute.setFareCategory(detailFare.getFareCategory());
            mReturnRoute.setName(segment.getDepartureAirport() + "-" + segment.getArrivalAirport());
            mReturnRoute.setComboCode(detailFare.getComboCode());
            mReturnRoute.setComboFlightNumbers(detailFare.getComboFlightNumbers());
            mReturnRoute.setFullName(segment.getAirlineName());
            mReturnRoute.setFare(detailFare);

            returnTotalFare = detailFare.getFareSummary().getTotalFare();

            double markup = detailFare.getFareSummary().getMarkup();
            double tax = detailFare.getFareSummary().getTaxes();
            double baseFare = detailFare.getFareSummary().getBaseFare();
            returnFareSum = baseFare + markup + tax;
        }
    }

    private static ArrayList<Solution> filterByAirlineName(ArrayList<Solution> solutions, String airlineName) {
        ArrayList<Solution> dupList = new ArrayList<>();

        dupList.addAll(solutions);
        for (int i = dupList.size() - 1; i >= 0; i--) {
            if (!dupList.get(i).getFlights().get(0).getSegments().get(0).getAirlineName().trim().equals(airlineName))
                dupList.remove(i);
        }
        return dupList;
    }

    /**
     * Toggles the departure-time order for the leg chosen by timeSortLeg. The first tap gives
     * ascending. With a filter active, the list shown is sorted. Otherwise the working and
     * display lists are both sorted.
     */
    private void sortByTime() {

        // Any exception during sorting or the route update is caught and dropped.
        try {
            if (timeSortLeg == 1) {
                if (!outboundTimeToggled) {
                    // With a filter on, only the adapter's list is sorted.
                    if (filterResult.isFilterApply())
                        Collections.sort(outboundAdapter.solutions, (Solution s1, Solution s2) -> compareFilteredOutboundDepartureAsc(s1, s2));
                    else {
                        // The working and display lists are sorted separately with the same
                        // comparator, so they end in the same order without a rebuild.
                        Collections.sort(outboundSolutions, (Solution s1, Solution s2) -> compareOutboundDepartureAsc(s1, s2));
                        Collections.sort(outboundDisplayList, (Solution s1, Solution s2) -> compareOutboundDepartureAsc(s1, s2));
                    }

                    outboundTimeToggled = true;
                    outboundAdapter.notifyDataSetChanged();
                } else {
                    if (filterResult.isFilterApply())
                        Collections.sort(outboundAdapter.solutions, (Solution s1, Solution s2) -> compareOutboundDepartureDesc(s1, s2));
                    else {
                        Collections.sort(outboundSolutions, (Solution s1, Solution s2) -> compareOutboundDepartureDesc(s1, s2));
                        Collections.sort(outboundDisplayList, (Solution s1, Solution s2) -> compareOutboundDepartureDesc(s1, s2));
                    }

                    outboundTimeToggled = false;
                    outboundAdapter.notifyDataSetChanged();
                }
            } else if (timeSortLeg == 2) {
                // Return leg, same steps on the return lists and returnTimeToggled.
                if (!returnTimeToggled) {
                    if (filterResult.isFilterApply())
                        Collections.sort(returnAdapter.solutions, (Solution s1, Solution s2) -> compareFilteredReturnDepartureAsc(s1, s2));
                    else {
                        Collections.sort(returnSolutions, (Solution s1, Solution s2) -> compareReturnDepartureAsc(s1, s2));
                        Collections.sort(returnDisplayList, (Solution s1, Solution s2) -> compareReturnDepartureAsc(s1, s2));
                    }

                    returnTimeToggled = true;
                    returnAdapter.notifyDataSetChanged();
                } else {
                    if (filterResult.isFilterApply())
                        Collections.sort(returnAdapter.solutions, (Solution s1, Solution s2) -> compareReturnDepartureDesc(s1, s2));
                    else {
                        Collections.sort(returnSolutions, (Solution s1, Solution s2) -> compareReturnDepartureDesc(s1, s2));
                        Collections.sort(returnDisplayList, (Solution s1, Solution s2) -> compareReturnDepartureDesc(s1, s2));
                    }

                    returnTimeToggled = false;
                    returnAdapter.notifyDataSetChanged();
                }
            }

            // As after a price sort, the top row of each leg becomes the default route and
            // highlights are cleared.
            updateOnwardRoute();
            updateReturnRoute();
            outboundAdapter.clearSelection();
            returnAdapter.resetSelection();
        } catch (Exception e) {
        }
    }

    /**
     * Ascending by the first segment's departure date-time, using that value's compareTo; the Desc
     * versions swap the arguments.
     */
    private static int compareFilteredOutboundDepartureAsc(Solution s1, Solution s2) {
        return s1.getFlights().get(0).getSegments().get(0).getDepartureDateTime().compareTo(
                s2.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
    }

    private static int compareOutboundDepartureAsc(Solution s1, Solution s2) {
        return s1.getFlights().get(0).getSegments().get(0).getDepartureDateTime().compareTo(
                s2.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
    }

    private static int compareFilteredOutboundDepartureOrder(Solution s1, Solution s2) {
        return s1.getFlights().get(0).getSegments().get(0).getDepartureDateTime().compareTo(
                s2.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
    }

    /**
     * Descending: the later departure comes first.
     */
    private static int compareOutboundDepartureDesc(Solution s1, Solution s2) {
        return s2.getFlights().get(0).getSegments().get(0).getDepartureDateTime().compareTo(
                s1.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
    }

    /**
     * Return-leg ascending order by first-segment departure, used when a filter is on.
     */
    private static int compareFilteredReturnDepartureAsc(Solution s1, Solution s2) {
        return s1.getFlights().get(0).getSegments().get(0).getDepartureDateTime().compareTo(
                s2.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
    }

    /**
     * Return-leg ascending order for the working and display lists.
     */
    private static int compareReturnDepartureAsc(Solution s1, Solution s2) {
        return s1.getFlights().get(0).getSegments().get(0).getDepartureDateTime().compareTo(
                s2.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
    }

    private static int compareFilteredReturnDepartureOrder(Solution s1, Solution s2) {
        return s1.getFlights().get(0).getSegments().get(0).getDepartureDateTime().compareTo(
                s2.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
    }

    /**
     * Return-leg descending order, used with or without a filter.
     */
    private static int compareReturnDepartureDesc(Solution s1, Solution s2) {
        return s2.getFlights().get(0).getSegments().get(0).getDepartureDateTime().compareTo(
                s1.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
    }
}
