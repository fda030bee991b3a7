package com.talletor.bus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talletor.bus.adapter.FilterBusDepartureAdapter;
import com.talletor.bus.adapter.FilterBusTypeAdapter;
import com.talletor.bus.interfaces.BusFilterItemClickListener;
import com.talletor.bus.model.BusFilterResultModel;
import com.talletor.bus.model.BusModel;
import com.talletor.bus.model.BusNameModel;
import com.talletor.bus.model.SelectBusFilterHolderModel;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.model.FlightFilteredStopsModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Filters the buses of one search by departure time, bus type, operator, highest price and
 * m-ticket. The choices are kept in the static selectedFilterHolder so that they are shown again
 * the next time the screen opens; the result is posted as a BusFilterFragment carrying only
 * filterResult.
 */
public class BusFilterFragment extends BaseFragment implements View.OnClickListener, BusFilterItemClickListener {

    @BindView(R.id.rec_departure_time)
    RecyclerView mRecDepartureTime;
    @BindView(R.id.rec_bus_type)
    RecyclerView mRecBusType;
    @BindView(R.id.txt_clear)
    CustomTextView mTxtClear;
    @BindView(R.id.txt_all)
    CustomTextView mTxtAll;
    @BindView(R.id.txt_min_price)
    CustomTextView mTxtMinPrice;
    @BindView(R.id.txt_max_price)
    CustomTextView mTxtMaxPrice;
    @BindView(R.id.skPrice1)
    AppCompatSeekBar mSeekPrice;
    @BindView(R.id.layout_bus_operator)
    ConstraintLayout mLayoutBusOperator;
    @BindView(R.id.rec_bus_operator)
    RecyclerView mRecBusOperator;
    @BindView(R.id.cbmTicket)
    AppCompatCheckBox mCheckMTicket;
    @BindView(R.id.btnApplyFilter)
    CustomButton mBtnApplyFilter;
    @BindView(R.id.imgDown2)
    CustomImageView mImgDown;

    /**
     * Made new by the result list for every successful search, so choices never outlive their
     * search.
     */
    public static SelectBusFilterHolderModel selectedFilterHolder;
    BusFilterResultModel filterResult;
    private Bundle arguments;
    private AppCompatActivity activity;
    private View filterView;
    private boolean filterApplied;
    private String[] departureFilterOptions;
    private ArrayList<BusModel> allBuses = new ArrayList<>();
    private ArrayList<FlightFilteredStopsModel> departureList = new ArrayList<>();
    private ArrayList<BusNameModel> busTypeList = new ArrayList<>();
    private ArrayList<BusNameModel> operatorList = new ArrayList<>();
    private FilterBusTypeAdapter busTypeAdapter;
    private FilterBusTypeAdapter operatorAdapter;
    private double minPrice, maxPrice, selectedMaxPrice;

    public BusFilterFragment() {
    }

    /**
     * The bundle carries the search's toolbar values, every bus of the search under
     * "bus_detail_list" and whether a filter is active under "isFilterApply". It is kept as the
     * arguments, read back in onCreateView, so a recreated fragment has it too.
     */
    public BusFilterFragment(Bundle bundle) {
        arguments = bundle;
        setArguments(bundle);
    }

    /**
     * Used only as the EventBus payload carrying the filter result.
     */
    private BusFilterFragment(BusFilterResultModel filterResult) {
        this.filterResult = filterResult;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_filter, container, false);
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, view);

        arguments = getArguments();
        allBuses = arguments.getParcelableArrayList("bus_detail_list");
        filterApplied = arguments.getBoolean("isFilterApply");
        if (selectedFilterHolder == null) {
            selectedFilterHolder = new SelectBusFilterHolderModel();
        }
        departureFilterOptions = getResources().getStringArray(R.array.DepartureFilter);

        minPrice = 0;
        maxPrice = 0;
        for (int i = 0; i < allBuses.size(); i++) {
            double price = fareOf(allBuses.get(i));
            if (i == 0 || price < minPrice) minPrice = price;
            if (price > maxPrice) maxPrice = price;
        }

        // A filter that is in force is shown as it was chosen; otherwise every option starts
        // unticked and the price bar at the highest fare.
        if (filterApplied && selectedFilterHolder.getmBusDepartureList() != null) {
            departureList = selectedFilterHolder.getmBusDepartureList();
            busTypeList = selectedFilterHolder.getmSelectedBusType();
            operatorList = selectedFilterHolder.getmSelectedBusOperator();
            selectedMaxPrice = selectedFilterHolder.getmMaxSeekPrice();
            mCheckMTicket.setChecked(selectedFilterHolder.isMTicket());
        } else {
            buildOptions();
        }

        mRecDepartureTime.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRecDepartureTime.setAdapter(new FilterBusDepartureAdapter(activity, departureList, this));
        mRecBusType.setLayoutManager(new LinearLayoutManager(activity));
        busTypeAdapter = new FilterBusTypeAdapter(activity, busTypeList);
        mRecBusType.setAdapter(busTypeAdapter);
        mRecBusOperator.setLayoutManager(new LinearLayoutManager(activity));
        operatorAdapter = new FilterBusTypeAdapter(activity, operatorList);
        mRecBusOperator.setAdapter(operatorAdapter);
        mLayoutBusOperator.setVisibility(operatorList.isEmpty() ? View.GONE : View.VISIBLE);
        setupPriceSeekBar();

        mBtnApplyFilter.setOnClickListener(this);
        mTxtClear.setOnClickListener(this);
        mTxtAll.setOnClickListener(this);
        mImgDown.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mode 2 shows the filter title and the reset action in the shared toolbar.
        filterView = FlightUtils.bindFlightToolbar(activity, 3, arguments, 2, "");
        if (filterView != null) {
            filterView.findViewById(R.id.txtReset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buildOptions();
                    mRecDepartureTime.getAdapter().notifyDataSetChanged();
                    busTypeAdapter.notifyDataSetChanged();
                    operatorAdapter.notifyDataSetChanged();
                    mCheckMTicket.setChecked(false);
                    setupPriceSeekBar();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Gives the result list its filter action back.
        FlightUtils.bindFlightToolbar(activity, 2, arguments, 1, "");
    }

    /**
     * Fills the option lists in place (the adapters hold these same lists): the four departure
     * windows, one bus type and one operator per distinct value, each with its lowest fare.
     */
    private void buildOptions() {
        departureList.clear();
        for (int i = 0; i < 4; i++) {
            departureList.add(new FlightFilteredStopsModel(departureFilterOptions[i], departureFilterOptions[i + 4], false));
        }
        busTypeList.clear();
        operatorList.clear();
        for (BusModel bus : allBuses) {
            addOrUpdate(busTypeList, busTypeOf(bus), fareOf(bus));
            addOrUpdate(operatorList, bus.getCompanyName(), fareOf(bus));
        }
        selectedMaxPrice = maxPrice;
    }

    private static void addOrUpdate(ArrayList<BusNameModel> options, String name, double price) {
        for (BusNameModel option : options) {
            if (option.getmCompanyName().equalsIgnoreCase(name)) {
                if (option.getmPrice() > price) {
                    option.setmPrice(price);
                }
                return;
            }
        }
        options.add(new BusNameModel(name, price, false));
    }

    /**
     * The fare shown on a result row: first base fare plus total tax.
     */
    private static double fareOf(BusModel bus) {
        return bus.getBusStatus().getBaseFares().get(0) + bus.getBusStatus().getTotalTax();
    }

    private static String busTypeOf(BusModel bus) {
        return (bus.getBusType().isAc() ? "A/C " : "Non A/C ") + bus.getBusType().getSeating();
    }

    /**
     * The bar runs from the lowest to the highest fare, in whole currency units; its value is
     * the highest fare let through.
     */
    private void setupPriceSeekBar() {
        mSeekPrice.setOnSeekBarChangeListener(null);
        mSeekPrice.setMax((int) Math.ceil(maxPrice) - (int) minPrice);
        mSeekPrice.setProgress((int) Math.ceil(selectedMaxPrice) - (int) minPrice);
        mTxtMinPrice.setText(getString(R.string.rs) + " " + Utils.formatIndianGrouping((int) minPrice));
        mTxtMaxPrice.setText(getString(R.string.rs) + " " + Utils.formatIndianGrouping((int) Math.ceil(selectedMaxPrice)));
        mSeekPrice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                selectedMaxPrice = (int) minPrice + progress;
                mTxtMaxPrice.setText(getString(R.string.rs) + " " + Utils.formatIndianGrouping((int) selectedMaxPrice));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onFilterItemClick(int pos) {
        // The departure adapter has already flipped the tapped window; it is read on apply.
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnApplyFilter) {
            ArrayList<BusModel> result = new ArrayList<>();
            for (BusModel bus : allBuses) {
                if (matchesDeparture(bus) && matchesOption(busTypeList, busTypeOf(bus))
                        && matchesOption(operatorList, bus.getCompanyName())
                        && fareOf(bus) <= selectedMaxPrice
                        && (!mCheckMTicket.isChecked() || bus.isMTicket())) {
                    result.add(bus);
                }
            }
            if (result.isEmpty()) {
                Utils.showToast(activity, getString(R.string.text_no_bus_found), Toast.LENGTH_SHORT);
                return;
            }
            selectedFilterHolder.setmBusDepartureList(departureList);
            selectedFilterHolder.setmSelectedBusType(busTypeList);
            selectedFilterHolder.setmSelectedBusOperator(operatorList);
            selectedFilterHolder.setmMinSeekPrice(minPrice);
            selectedFilterHolder.setmMaxSeekPrice(selectedMaxPrice);
            selectedFilterHolder.setMTicket(mCheckMTicket.isChecked());

            BusFilterResultModel resultModel = new BusFilterResultModel();
            resultModel.setBusDetailsList(result);
            resultModel.setFilterApply(true);
            EventBus.getDefault().post(new BusFilterFragment(resultModel));
            ((BaseActivity) getActivity()).popBackStackTo(1);
        } else if (v == mTxtAll || v == mTxtClear) {
            for (BusNameModel operator : operatorList) {
                operator.setSelected(v == mTxtAll);
            }
            operatorAdapter.notifyDataSetChanged();
        } else if (v == mImgDown) {
            mRecBusOperator.setVisibility(mRecBusOperator.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            mImgDown.setRotation(mImgDown.getRotation() + 180);
        }
    }

    /**
     * With no window ticked every bus passes; otherwise the departure hour must fall in a ticked
     * window: window i covers the hours 6*i to 6*i+5.
     */
    private boolean matchesDeparture(BusModel bus) {
        boolean anySelected = false;
        int hour = Integer.parseInt(bus.getDepartureTime().split(" ")[1].substring(0, 2));
        for (int i = 0; i < departureList.size(); i++) {
            if (departureList.get(i).isDepartureSelected()) {
                anySelected = true;
                if (hour / 6 == i) {
                    return true;
                }
            }
        }
        return !anySelected;
    }

    private static boolean matchesOption(ArrayList<BusNameModel> options, String name) {
        boolean anySelected = false;
        for (BusNameModel option : options) {
            if (option.isSelected()) {
                anySelected = true;
                if (option.getmCompanyName().equalsIgnoreCase(name)) {
                    return true;
                }
            }
        }
        return !anySelected;
    }
}
