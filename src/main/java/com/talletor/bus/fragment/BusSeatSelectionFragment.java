/*
 * Requests the seat chart of the bus in "common_bus_data" and has the response listener either
 * build the deck adapters in showSeats or leave through showError. The deck adapters report each
 * pick back into two per-deck seat-number lists. Continue then runs a chain of callbacks: onClick
 * opens the boarding sheet, onPickupSelected opens the dropping sheet, and onPointsSelected writes
 * seats, fares and points into busData. That same busData object, together with the untouched bus
 * list, is then passed on to the passenger form. Fares come from the seats list that showSeats
 * stored, so picks can only be priced after the chart has loaded.
 */
package com.talletor.bus.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.bus.BusDropPickupManager;
import com.talletor.bus.BusUtils;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.adapter.BusLowerSeatAdapter;
import com.talletor.bus.adapter.BusUpperSeatAdapter;
import com.talletor.bus.interfaces.BusDeckSeatSelectListener;
import com.talletor.bus.interfaces.BusPointsSelectListener;
import com.talletor.bus.model.BusListResponseModel;
import com.talletor.bus.model.BusSeatRowModel;
import com.talletor.bus.model.BusSeatsAvailDepartureModel;
import com.talletor.bus.model.BusSeatsAvailModel;
import com.talletor.bus.model.BusSeatsAvailRequestModel;
import com.talletor.bus.model.BusSeatsAvailResponseModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.DeckInfoModel;
import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;
import com.talletor.bus.model.SelectBusFilterHolderModel;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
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

/**
 * Seat chart of the chosen bus, one deck at a time (tabs when the bus has two decks). Continue
 * asks for the boarding point and then the dropping point and opens the passenger form with the
 * chosen seats, their fares and both points in "common_bus_data".
 */
public class BusSeatSelectionFragment extends BaseFragment implements View.OnClickListener,
        BusDeckSeatSelectListener, BusPointsSelectListener {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.btnContinue)
    CustomButton mBtnContinue;
    @BindView(R.id.shimmer_layout)
    ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.main_content)
    ConstraintLayout mMainLayout;
    @BindView(R.id.txt_bus_name)
    CustomTextView mTxtBusName;
    @BindView(R.id.txt_bus_seats)
    CustomTextView mTxtBusSeatsAvail;
    @BindView(R.id.txt_bus_time)
    CustomTextView mTxtBusTime;
    @BindView(R.id.rec_seat_type)
    RecyclerView mRecBusType;
    @BindView(R.id.main_tab_layout)
    ConstraintLayout mLayoutSeat;
    @BindView(R.id.layout_bus_seat)
    View mLayoutBusSeat;
    @BindView(R.id.cvTabs)
    MaterialCardView mTabView;
    @BindView(R.id.cv_seat_indicator)
    MaterialCardView cvSeatIndicator;

    private AppCompatActivity activity;
    private Bundle arguments;
    private CommonBusDataModel busData;
    /**
     * Never read here; it is only handed on to the passenger form under the same key it came in
     * with.
     */
    private BusListResponseModel busDetailList;
    /**
     * Shared by both deck adapters: it holds the seats picked on each deck and their counts.
     */
    private SelectBusFilterHolderModel seatHolder = new SelectBusFilterHolderModel();
    /**
     * Every seat of the response across all decks. onPointsSelected looks picked seat numbers up
     * here to get their fares.
     */
    private ArrayList<BusSeatsAvailModel> seats = new ArrayList<>();
    /**
     * Separate per-deck lists, so a tap on one deck never overwrites the picks made on the other.
     */
    private ArrayList<String> lowerSeats = new ArrayList<>();
    private ArrayList<String> upperSeats = new ArrayList<>();
    /**
     * showSeats uses a null lowerAdapter to tell that it is building the first deck of the
     * response.
     */
    private BusLowerSeatAdapter lowerAdapter;
    /**
     * Stays null for a single-deck bus, and that null is what hides the deck tabs.
     */
    private BusUpperSeatAdapter upperAdapter;

    /**
     * Public, so the system can re-instantiate the fragment; it reads its bundle back from the
     * arguments.
     */
    public BusSeatSelectionFragment() {
    }

    public BusSeatSelectionFragment(Bundle bundle) {
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_seat_selection, container, false);
        ButterKnife.bind(this, view);
        arguments = getArguments();
        busData = arguments.getParcelable("common_bus_data");
        busDetailList = arguments.getParcelable("bus_detail_list");
        activity = (AppCompatActivity) getActivity();

        // Toolbar mode 0 shows the route of this trip: the reformatted date and both cities, with
        // no return date or passenger count.
        FlightUtils.bindFlightToolbar(activity, 3, buildRouteBundle(), 0, "");

        mTxtBusName.setText(busData.getBusName());
        try {
            // formatTime can throw on an unexpected time string; the catch then shows the duration
            // alone.
            mTxtBusTime.setText(BusUtils.formatTime(busData.getDepartureTime()) + " | " + busData.getDuration());
        } catch (ParseException e) {
            mTxtBusTime.setText(busData.getDuration());
        }
        mRecBusType.setLayoutManager(new LinearLayoutManager(activity));
        mBtnContinue.setOnClickListener(this);
        // The shimmer stays up and the seat layout hidden until the response listener calls
        // showSeats or showError.
        loadSeats();
        return view;
    }

    @Override
    public void onDestroy() {
        // Runs in onDestroy, not onDestroyView, so the toolbar is restored only when the fragment
        // itself goes away.
        super.onDestroy();
        // Gives the result list its filter action back.
        FlightUtils.bindFlightToolbar(activity, 2, buildRouteBundle(), 1, "");
    }

    /**
     * Builds the bundle bindFlightToolbar reads. Both onCreateView and onDestroy call it, so the
     * two toolbar bindings get the same route.
     */
    private Bundle buildRouteBundle() {
        Bundle bundle = new Bundle();
        String departureDate = "";
        try {
            // The travel date is reparsed with yearMonthDayFormat and printed as "dd MMM yy". If
            // the parse fails, departureDate keeps its empty starting value.
            departureDate = new SimpleDateFormat("dd MMM yy").format(BusUtils.yearMonthDayFormat.parse(busData.getTravelDate()));
        } catch (ParseException e) {
        }
        bundle.putString("departureDate", departureDate);
        bundle.putString("returnDate", "");
        bundle.putString("originCity", busData.getFromCity());
        bundle.putString("destinationCity", busData.getToCity());
        bundle.putString("noOfAdults", "");
        return bundle;
    }

    private void loadSeats() {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        mLayoutBusSeat.setVisibility(View.GONE);
        try {
            BusSeatsAvailRequestModel requestModel = new BusSeatsAvailRequestModel();
            requestModel.setFromCityId(busData.getFromCityId());
            requestModel.setToCityId(busData.getToCityId());
            // The server expects the travel date in the flight date-time format, so it is parsed
            // from the year-month-day form and formatted again.
            requestModel.setDepartureDate(FlightUtils.dateTimeFormat.format(BusUtils.yearMonthDayFormat.parse(busData.getTravelDate())));
            // A null return date and return bus id, with roundTrip false, ask for the one-way
            // chart of this bus only.
            requestModel.setReturnDate(null);
            requestModel.setDepartureBusId(busData.getBusId());
            requestModel.setReturnBusId(null);
            requestModel.setRoundTrip(false);
            requestModel.setBaseUrl("https://bus-api.example/V2/");
            requestModel.setUrl("Bus/Seats");
            requestModel.setHeaders(ModuleHeaderGenerator.getBusHeaders());
            // The TypeToken carries the generic response type, which lets the network layer turn
            // the body into CommonJsonObjModel<BusSeatsAvailResponseModel>.
            requestModel.setResponseType(new TypeToken<CommonJsonObjModel<BusSeatsAvailResponseModel>>() {
            });
            NetworkService.getInstance().post(requestModel, new BusSeatsAvailResponse(), false);
        } catch (Exception e) {
        }
    }

    /**
     * Lays out each deck as rows of seats: a seat goes to the row given by its row number, and
     * the adapters place it in the slot given by its column. Deck "1" is the lower deck.
     */
    private void showSeats(BusSeatsAvailDepartureModel departure) {
        seats = departure.getSeats();
        int availableSeats = 0;
        ArrayList<DeckInfoModel> decks = departure.getChartInfo().getDeckInfo();
        for (DeckInfoModel deck : decks) {
            // The total counts free seats over all decks. For example, a lower deck with 12 free
            // and an upper deck with 8 free shows 20.
            availableSeats += (int) deck.getAvailSeats();
            ArrayList<BusSeatRowModel> rows = new ArrayList<>();
            // Row lists are indexed from 0, so a deck with maxRows 10 gets rows 0 to 9.
            for (int i = 0; i < (int) deck.getMaxRows(); i++) {
                rows.add(new BusSeatRowModel());
            }
            for (BusSeatsAvailModel seat : seats) {
                // A seat joins this deck only if its deck id matches ignoring case and its row
                // number is inside the deck. With maxRows 10, a seat with rowNo 10 is left out of
                // the chart.
                if (deck.getId().equalsIgnoreCase(seat.getDeck()) && (int) seat.getRowNo() < rows.size()) {
                    rows.get((int) seat.getRowNo()).getmBusSeatNumberModel().add(seat);
                }
            }
            // The adapters take the highest column index, not the column count. A deck with 5
            // columns passes 4.
            int deckType = (int) deck.getMaxCols() - 1;
            // The first deck in the response goes to the lower adapter and each later deck to the
            // upper adapter. Both share this fragment as listener and the same seatHolder.
            if (lowerAdapter == null) {
                lowerAdapter = new BusLowerSeatAdapter(activity, rows, deckType, this, seatHolder);
            } else {
                upperAdapter = new BusUpperSeatAdapter(activity, rows, deckType, this, seatHolder);
            }
        }
        mTxtBusSeatsAvail.setText(availableSeats + " " + getString(R.string.bus_seats_available));
        // The lower deck is shown first, which matches the first tab being selected when the tabs
        // are added.
        mRecBusType.setAdapter(lowerAdapter);
        if (upperAdapter != null) {
            mTabView.setVisibility(View.VISIBLE);
            mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.bus_lower_deck)));
            mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.bus_upper_deck)));
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Each deck keeps its own adapter, so picks made on it survive the switch.
                    if (tab.getPosition() == 0) {
                        mRecBusType.setAdapter(lowerAdapter);
                    } else {
                        mRecBusType.setAdapter(upperAdapter);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } else {
            mTabView.setVisibility(View.GONE);
        }
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        mLayoutBusSeat.setVisibility(View.VISIBLE);
    }

    /**
     * The lower deck reports every tap here with its whole current pick list.
     */
    @Override
    public void onLowerDeckSeatsChanged(BusSeatsAvailModel seat, ArrayList<String> seatNumbers) {
        // Copied, so the fragment keeps its own list even if the adapter later changes the list it
        // passed in.
        lowerSeats = new ArrayList<>(seatNumbers);
    }

    /**
     * The upper deck reports every tap here with its whole current pick list.
     */
    @Override
    public void onUpperDeckSeatsChanged(BusSeatsAvailModel seat, ArrayList<String> seatNumbers) {
        upperSeats = new ArrayList<>(seatNumbers);
    }

    /**
     * Lower-deck picks come before upper-deck picks. With ["L1","L2"] below and ["U5"] above, the
     * result is ["L1","L2","U5"], and that order becomes the saved seat list "L1,L2,U5".
     */
    private ArrayList<String> selectedSeats() {
        ArrayList<String> selected = new ArrayList<>(lowerSeats);
        selected.addAll(upperSeats);
        return selected;
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnContinue) {
            // Continue without a pick only shows a toast, so the point sheets never open with an
            // empty seat list.
            if (selectedSeats().isEmpty()) {
                Utils.showToast(activity, getString(R.string.bus_select_seat), Toast.LENGTH_SHORT);
            } else {
                BusDropPickupManager.showPickupSheet(activity, busData.getmBusPickupList(), this);
            }
        }
    }

    @Override
    public void onPickupSelected(int index, PickupModel pickup) {
        // The boarding sheet is closed through the dialog field that BusDropPickupManager shares,
        // before the dropping sheet takes its place. The index and pickup given here are not kept.
        BusDropPickupManager.dialog.dismiss();
        BusDropPickupManager.showDropoffSheet(activity, busData.getmBusDropOffList(), this);
    }

    /**
     * Both points are known here, so the passenger form opens with the seats, their fares (base
     * fare and tax summed over the seats) and the two points.
     */
    @Override
    public void onPointsSelected(int index, DropoffModel drop, PickupModel pickup) {
        BusDropPickupManager.dialog.dismiss();
        // With no boarding point, the toast is shown and busData stays untouched, so the user can
        // pick again.
        if (pickup == null) {
            Utils.showToast(activity, getString(R.string.txt_error_select_boarding_point), Toast.LENGTH_SHORT);
            return;
        }
        ArrayList<String> seatNumbers = selectedSeats();
        ArrayList<BusSeatsAvailModel> selectedModels = new ArrayList<>();
        double baseFare = 0, tax = 0;
        // Fares are summed only over seats whose number was picked. Two seats with base fares 500
        // and 450 and a tax of 25 each give singleFare "950.00" and tax "50.00".
        for (BusSeatsAvailModel seat : seats) {
            if (seatNumbers.contains(seat.getSeatNo())) {
                selectedModels.add(seat);
                baseFare += seat.getBaseFare();
                tax += seat.getTax();
            }
        }
        // These setters change busData in place, and that same object is then put into the bundle
        // for the passenger form.
        busData.setSeatList(TextUtils.join(",", seatNumbers));
        busData.setSeatCount(String.valueOf(seatNumbers.size()));
        busData.setSingleFare(String.format("%.2f", baseFare));
        busData.setTax(String.format("%.2f", tax));
        busData.setmBusSeatsAvailModel(selectedModels);
        busData.setmSelectedPickupModel(pickup);
        busData.setmSelectedDropModel(drop);

        Bundle bundle = new Bundle();
        bundle.putParcelable("bus_detail_list", busDetailList);
        bundle.putParcelable("common_bus_data", busData);
        ((BusActivity) activity).addFragment(new BusPassengerDetailsFragment(bundle), R.id.bus_containerBase, true);
    }

    /**
     * Receives the outcome of the seat request. Every path first checks getActivity, so no views
     * are touched once the fragment has been detached.
     */
    class BusSeatsAvailResponse implements RetrofitListener {

        @Override
        public final void onResult(Object result) {
            CommonJsonObjModel<BusSeatsAvailResponseModel> response = (CommonJsonObjModel<BusSeatsAvailResponseModel>) result;
            if (getActivity() == null) return;
            // Each link of the chain is checked, so a successful reply without data or without a
            // departure model still goes to showError.
            if (response != null && response.isSuccess() && response.getData() != null
                    && response.getData().getDepartureModel() != null) {
                showSeats(response.getData().getDepartureModel());
            } else {
                showError(response != null ? response.getMessage() : null);
            }
        }

        @Override
        public final void onSuccess(CommonJsonObjModel response) {
            // This callback carries only the generic response model, so its message is shown as an
            // error and the list is returned to.
            if (getActivity() != null) showError(response.getMessage());
        }

        @Override
        public final void onFailure(RetrofitException error) {
            // A network failure carries no message for the user, so showError falls back to the
            // generic error text.
            if (getActivity() != null) showError(null);
        }
    }

    /**
     * The seat chart could not be had: the message is shown and the bus list comes back.
     */
    private void showError(String message) {
        // The shimmer is stopped but the seat layout stays hidden, because the fragment is popped
        // straight back to the bus list.
        shimmerFrameLayout.stopShimmer();
        Utils.showToast(activity, TextUtils.isEmpty(message) ? getString(R.string.error_text) : message, Toast.LENGTH_SHORT);
        ((BusActivity) activity).popBackStackTo(1);
    }
}
