/*
 * Shows the hotel search results for a request passed in the fragment arguments, lets the user
 * re-sort them and opens a detail screen for the chosen hotel. onCreateView reads the search
 * fields, posts the request through NetworkService and wires the sort tabs. The inner listener
 * later swaps the shimmer placeholder for either the list or an error panel. The tab handlers and
 * onHotelSelected rely on state filled in by that response: the adapter and the search id. The
 * retry button re-sends the same stored request.
 */
package com.talletor.hotel.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.adapter.HotelListAdapter;
import com.talletor.hotel.interfacce.HotelSelectionClickListener;
import com.talletor.hotel.model.HotelListRequest;
import com.talletor.hotel.model.HotelListResponseModel;
import com.talletor.hotel.model.Hotels;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class HotelsListFragment extends BaseFragment implements HotelSelectionClickListener {

    @BindView(R.id.recyclerViewHotelList)
    RecyclerView recyclerViewHotelList;
    @BindView(R.id.HotelListTabLayout)
    TabLayout HotelListTabLayout;
    @BindView(R.id.shimmerHotelListView)
    ShimmerFrameLayout shimmerHotelListView;

    @BindView(R.id.layoutEmptyView)
    LinearLayout layoutEmptyView;
    @BindView(R.id.tvErrorMsg)
    CustomTextView tvErrorMsg;
    @BindView(R.id.llBtnLayout)
    LinearLayout llBtnLayout;
    @BindView(R.id.ivErrorPic)
    CustomImageView ivErrorPic;

    /**
     * Null until the first response that contains hotels, so every tab handler checks it before
     * sorting or resetting.
     */
    HotelListAdapter adapter;
    private String displayDateList;
    /**
     * hotelSearchId comes from the search response rather than the arguments, and is forwarded to
     * the detail screen with the other search fields.
     */
    private String hotelSearchId, location, hotelRoomText, locationCode, checkInDate, checkOutDate, duration;
    private int roomCount, adultCount, childCount;
    /**
     * Kept so the retry button can post the same request again without rebuilding it.
     */
    private HotelListRequest hotelListRequest;
    /**
     * Flipped before each price sort, so the first price tap sorts with false and shows the
     * descending label.
     */
    boolean priceAscending = true;
    /**
     * Read before each rating sort and flipped after it, so consecutive rating taps alternate
     * between true and false.
     */
    boolean ratingAscending = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_list, container, false);
        // Binding must happen before any bound view field is used, including the tab styling just
        // below.
        ButterKnife.bind(this, view);
        Utils.styleTabDividers(HotelListTabLayout, getActivity());
        Bundle bundle = getArguments();
        // The hotel request is only sent when arguments exist; without them the shimmer keeps
        // running and nothing loads.
        if (bundle != null) {
            hotelListRequest = bundle.getParcelable("HOTEL_LIST_REQUEST");
            location = bundle.getString("LOCATION");
            checkInDate = bundle.getString("CHECKIN_DATE");
            checkOutDate = bundle.getString("CHECKOUT_DATE");
            roomCount = bundle.getInt("ROOM_COUNT");
            duration = bundle.getString("DURATION");
            displayDateList = getArguments().getString("DISPLAY_mDateList");
            adultCount = getArguments().getInt("ADULT_COUNT");
            childCount = getArguments().getInt("CHILD_COUNT");
            locationCode = getArguments().getString("LOCATION_CODE");

            loadHotels(hotelListRequest);

        }
        HotelListTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 restores the adapter's original order, tab 1 sorts by price and tab 2
                // sorts by rating; moving to one tab resets the other tab's label.
                int tabPosition = tab.getPosition();
                switch (tabPosition) {
                    case 0:
                        if (adapter != null) {
                            HotelListTabLayout.getTabAt(1).setText(getString(R.string.text_price));
                            HotelListTabLayout.getTabAt(2).setText(getString(R.string.text_rating));
                            adapter.resetHotels();
                        }
                        break;
                    case 1:// Price tab
                        if (adapter != null) {
                            // Toggling here and in onTabReselected means each tap on the price tab
                            // reverses the order, whether it selects the tab or taps it again.
                            priceAscending = !priceAscending;
                            HotelListTabLayout.getTabAt(2).setText(getString(R.string.text_rating));
                            if (priceAscending) {
                                tab.setText(getString(R.string.text_price_ascending));
                            } else {
                                tab.setText(getString(R.string.text_price_descending));
                            }
                            adapter.sortByPrice(priceAscending);
                        }
                        break;
                    case 2: // Rating Tab
                        if (adapter != null) {
                            HotelListTabLayout.getTabAt(1).setText(getString(R.string.text_price));
                            // The label is picked from the flag before it flips: starting from
                            // true, the first tap shows the descending label and calls
                            // sortByRating(true), and the next tap shows ascending with false.
                            if (!ratingAscending)
                                tab.setText(getString(R.string.text_rating_ascending));
                            else
                                tab.setText(getString(R.string.text_rating_descending));
                            adapter.sortByRating(ratingAscending);
                            ratingAscending = !ratingAscending;
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection repeats the selection logic, because a tab that is already selected
                // only raises this callback, and a second tap must still reverse the order.
                int tabPosition = tab.getPosition();
                switch (tabPosition) {
                    case 0:
                        if (adapter != null) {
                            adapter.resetHotels();
                            HotelListTabLayout.getTabAt(1).setText(getString(R.string.text_price));
                            HotelListTabLayout.getTabAt(2).setText(getString(R.string.text_rating));
                        }
                        break;
                    case 1:
                        if (adapter != null) {
                            priceAscending = !priceAscending;
                            HotelListTabLayout.getTabAt(2).setText(getString(R.string.text_rating));
                            if (priceAscending) {
                                tab.setText(getString(R.string.text_price_ascending));
                            } else {
                                tab.setText(getString(R.string.text_price_descending));
                            }
                            adapter.sortByPrice(priceAscending);
                        }
                        break;
                    case 2:
                        if (adapter != null) {
                            HotelListTabLayout.getTabAt(1).setText(getString(R.string.text_price));
                            if (!ratingAscending)
                                tab.setText(getString(R.string.text_rating_ascending));
                            else
                                tab.setText(getString(R.string.text_rating_descending));
                            adapter.sortByRating(ratingAscending);
                            ratingAscending = !ratingAscending;
                        }
                        break;
                }
            }
        });
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so that only the edit action from this layout appears in the
        // toolbar.
        menu.clear();
        inflater.inflate(R.menu.edit_option, menu);
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // setVisible(true) makes the edit item show whenever the menu is prepared.
        menu.findItem(R.id.menuEdit).setVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuEdit:
                // Edit returns to the search form. The pop target depends on how many fragments
                // the manager holds: exactly 3 gives popBackStackTo(2), any other count gives
                // popBackStackTo(1).
                if (getFragmentManager() != null && getActivity() != null) {
                    if (getFragmentManager().getFragments().size() == 3) {
                        ((HotelActivity) getActivity()).popBackStackTo(2);
                    } else {
                        ((HotelActivity) getActivity()).popBackStackTo(1);
                    }
                    ((HotelActivity) getActivity()).hideSearchView();
                    ((HotelActivity) getActivity()).hideToolbarSubTitle();
                    ((HotelActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_hotel));

                }
                break;
        }
        // The call to super still runs after the edit action, so the returned value comes from the
        // base implementation.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        String toolbarTitle = "";
        // Only the text before the first comma becomes the title, for example "Goa, India" gives
        // "Goa"; a location with no comma leaves the title empty.
        if (location.contains(",")) {
            toolbarTitle = location.split(",")[0];
        }
        ((HotelActivity) getActivity()).setToolbarTitle(toolbarTitle);
        ((HotelActivity) getActivity()).setToolbarSubTitle(displayDateList);
        // The shimmer restarts on every resume. Only a response that contains hotels stops it.
        shimmerHotelListView.startShimmer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the animation here keeps it from running on a view that is being torn down.
        shimmerHotelListView.stopShimmer();
    }

    private void loadHotels(HotelListRequest hotelListRequest) {
        try {
            // Sets the endpoint, headers and expected response type on the request, then posts it;
            // the TypeToken lets the network layer parse the body into
            // CommonJsonObjModel<HotelListResponseModel> before calling onResult.
            hotelListRequest.setBaseUrl("https://hotel-search.example/V2/");
            hotelListRequest.setUrl("Hotel/Search");
            hotelListRequest.setHeaders(ModuleHeaderGenerator.getHotelHeaders());
            hotelListRequest.setResponseType(new TypeToken<CommonJsonObjModel<HotelListResponseModel>>() {
            });

            // The response is delivered to a new HotelListResponseClass, which updates this
            // fragment's views.
            NetworkService.getInstance().post(hotelListRequest, new HotelListResponseClass(), false);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onHotelSelected(Hotels hotel, String hotelId) {
        try {
            // The detail fragment receives the chosen hotel plus the same search parameters this
            // screen got, so it can query rooms without going back to the form.
            HotelDetailFragment hotelDetailFragment = new HotelDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("HOTEL_DETAIL", hotel);
            bundle.putString("HOTEL_SEARCH_ID", hotelSearchId);
            bundle.putString("CHECKIN_DATE", checkInDate);
            bundle.putString("CHECKOUT_DATE", this.checkOutDate);
            bundle.putString("HOTEL_ID", hotelId);
            bundle.putInt("ADULT_COUNT", adultCount);
            bundle.putInt("CHILD_COUNT", childCount);
            bundle.putInt("ROOM_COUNT", roomCount);
            bundle.putString("DISPLAY_mDateList", displayDateList);
            bundle.putString("LOCATION", location);
            bundle.putString("HOTEL_ROOM_TEXT", hotelRoomText);
            bundle.putString("LOCATION_CODE", locationCode);
            hotelDetailFragment.setArguments(bundle);
            ((HotelActivity) getActivity()).addFragment(hotelDetailFragment, R.id.hotel_containerBase, Boolean.TRUE);
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.btnRetry})
    void onClickRetry() {
        // The placeholder is shown again and the error panel hidden before re-sending the stored
        // request.
        shimmerHotelListView.setVisibility(View.VISIBLE);
        layoutEmptyView.setVisibility(View.GONE);
        loadHotels(hotelListRequest);
    }

    @OnClick({R.id.btnCancel})
    void onClickCancel() {
        getActivity().onBackPressed();
    }

    /**
     * Network callbacks that run after the request completes. Each one returns early when the
     * fragment is no longer attached to an activity, so getString and the view updates are
     * skipped.
     */
    class HotelListResponseClass implements RetrofitListener {
        @Override
        public void onResult(Object response) {

            // The cast assumes the response type set in loadHotels, so any response reaching this
            // point is treated as a CommonJsonObjModel<HotelListResponseModel>.
            CommonJsonObjModel<HotelListResponseModel> model = (CommonJsonObjModel<HotelListResponseModel>) response;
            if (getActivity() == null)
                return;
            if (model != null && model.isSuccess()) {
                // Only a non-empty hotel list builds the adapter. Every other outcome hides the
                // shimmer without stopping its animation and shows the error panel.
                if (model.getData() != null && !model.getData().getHotels().isEmpty()) {
                    shimmerHotelListView.stopShimmer();
                    shimmerHotelListView.setVisibility(View.GONE);
                    recyclerViewHotelList.setVisibility(View.VISIBLE);
                    HotelListResponseModel data = model.getData();
                    hotelSearchId = data.getHotelSearchId();
                    ArrayList<Hotels> hotels = data.getHotels();
                    // The adapter receives this fragment as its click listener, so item taps reach
                    // onHotelSelected; roomCount and duration come from the arguments.
                    adapter = new HotelListAdapter(getActivity(), hotels, roomCount, duration, HotelsListFragment.this);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    recyclerViewHotelList.setHasFixedSize(true);
                    recyclerViewHotelList.setLayoutManager(layoutManager);
                    recyclerViewHotelList.setAdapter(adapter);
                } else {
                    shimmerHotelListView.setVisibility(View.GONE);
                    layoutEmptyView.setVisibility(View.VISIBLE);
                    tvErrorMsg.setText(getString(R.string.no_hotel_found));
                    // For an empty result the button row is hidden, while the error branches below
                    // leave it as it was.
                    llBtnLayout.setVisibility(View.GONE);
                }
            } else if (model != null && model.getMessage() != null) {
                shimmerHotelListView.setVisibility(View.GONE);
                layoutEmptyView.setVisibility(View.VISIBLE);
                tvErrorMsg.setText(model.getMessage());
            } else {
                shimmerHotelListView.setVisibility(View.GONE);
                layoutEmptyView.setVisibility(View.VISIBLE);
                tvErrorMsg.setText(getString(R.string.error_text));
            }
        }

        @Override
        public void onFailure(RetrofitException e) {
            if (getActivity() == null)
                return;

            shimmerHotelListView.setVisibility(View.GONE);
            layoutEmptyView.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(getString(R.string.error_text));
        }

        /**
         * This callback shows the same generic error panel as onFailure.
         */
        @Override
        public void onSuccess(CommonJsonObjModel response) {
            if (getActivity() == null)
                return;
            shimmerHotelListView.setVisibility(View.GONE);
            layoutEmptyView.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(getString(R.string.error_text));
        }
    }
}
