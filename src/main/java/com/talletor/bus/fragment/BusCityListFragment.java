/*
 * Shows a searchable list of bus cities for choosing one end of a trip, and loads that list from
 * the bus city endpoint when the caller passes an empty list. onCreateView hooks a watcher to the
 * toolbar's search field, then either requests the list, with a shimmer placeholder meanwhile, or
 * shows the given list at once. BusCityListResponse takes the reply and shows the list, or an
 * empty or error view whose retry calls loadCities again. Picking a city marks it with fromCity,
 * posts it on the default EventBus inside a new fragment instance and pops the back stack to entry
 * 1.
 */
package com.talletor.bus.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.adapter.BusCityListAdapter;
import com.talletor.bus.model.GetBusCityListResponseModel;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BusCityListFragment extends BaseFragment implements View.OnClickListener, BusCityListAdapter.SelectedBusListener {
    @BindView(R.id.recities)
    RecyclerView mRecCities;
    @BindView(R.id.main_layout)
    ConstraintLayout mMainLayout;
    @BindView(R.id.main_content)
    ConstraintLayout mMainContent;
    @BindView(R.id.shimmer_layout)
    ShimmerFrameLayout mShimmerLayout;
    @BindView(R.id.empty_list_view)
    View mEmptyView;

    @BindView(R.id.ivErrorPic)
    CustomImageView mErrorPic;
    @BindView(R.id.btnRetry)
    CustomButton mBtnRetry;
    @BindView(R.id.btnCancel)
    CustomButton mBtnCancel;
    @BindView(R.id.llBtnLayout)
    LinearLayout mBtnLayout;
    @BindView(R.id.tvErrorMsg)
    CustomTextView mTxtErrorMsg;
    /**
     * Toolbar container of the search field; setupSearch shows it, while loadCities and
     * onDestroyView hide it.
     */
    private View flightSearchView;
    /**
     * Shared with the caller when passed in; both the adapter and onResult work on this same list
     * object.
     */
    ArrayList<GetBusCityListResponseModel> cities = new ArrayList<>();
    /**
     * Only the private constructor sets a real city here, for EventBus subscribers to read.
     */
    GetBusCityListResponseModel selectedCity = new GetBusCityListResponseModel();
    BusCityListAdapter adapter;
    /**
     * Picks the search hint (depart or return) and is stamped on the chosen city.
     */
    private boolean fromCity;
    private EditText searchField;
    private TextWatcher searchWatcher;
    private AppCompatActivity activity;
    private Toolbar toolbar;
    ImageView searchImage;

    public BusCityListFragment() {
    }

    /**
     * Stores the caller's list by reference. A non-empty list skips the network load in
     * onCreateView, and loadCities later clears and refills this same list. fromCity is kept as
     * the arguments, read in onCreateView, so a recreated fragment serves the same trip end; its
     * list then starts empty and is loaded again.
     */
    public BusCityListFragment(boolean fromCity, final ArrayList<GetBusCityListResponseModel> cities) {
        this.fromCity = fromCity;
        this.cities = cities;
        Bundle args = new Bundle();
        args.putBoolean("fromCity", fromCity);
        setArguments(args);
    }

    /**
     * Used only by onCitySelected to wrap the chosen city for EventBus; it sets no arguments and
     * no list.
     */
    private BusCityListFragment(GetBusCityListResponseModel city) {
        super();
        selectedCity = city;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_city_list, container, false);
        ButterKnife.bind(this, view);
        fromCity = getArguments().getBoolean("fromCity");
        activity = (AppCompatActivity) getActivity();
        // The search views belong to the activity's toolbar, not to this fragment's layout, so
        // other screens of the activity share them.
        toolbar = activity.findViewById(R.id.mToolbar);
        searchImage = toolbar.findViewById(R.id.imgSearch);
        searchField = toolbar.findViewById(R.id.etSearchCity);
        flightSearchView = toolbar.findViewById(R.id.flight_search_view);
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Filtering runs from three characters up; one or two characters leave the last
                // filter in place. For example, "Pu" changes nothing and "Pun" filters, while
                // clearing the field to zero characters passes the empty text to the adapter's
                // filter.
                if (charSequence.length() >= 3) {
                    if (adapter != null)
                        adapter.getFilter().filter(charSequence);
                } else if (charSequence.length() == 0) {
                    if (adapter != null)
                        adapter.getFilter().filter(charSequence);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the field holds text.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchImage.setVisibility(View.GONE);
                } else {
                    searchImage.setVisibility(View.VISIBLE);
                }

            }
        };
        searchField.addTextChangedListener(searchWatcher);
        // An empty list means nothing was handed over (or the fragment was recreated), so the list
        // is fetched; otherwise it is shown with no request.
        if (cities.isEmpty()) {
            loadCities();
        } else {
            showCities(cities);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setupSearch() {
        // Search is set up only while a BusCityListFragment occupies bus_containerBase.
        Fragment currentFragment = activity.getSupportFragmentManager().
                findFragmentById(R.id.bus_containerBase);
        if (activity != null && currentFragment instanceof BusCityListFragment) {
            flightSearchView.setVisibility(View.VISIBLE);
            final EditText editText = searchField;
            final AppCompatActivity act = activity;
            if (act != null && editText != null) {
                // Posting runs the focus and keyboard request after the current UI-thread work,
                // once the field has been made visible.
                editText.post(new Runnable() {
                    public final void run() {
                        editText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }

            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
            // Setting empty text fires the watcher with length 0, which resets the adapter filter
            // and hides the clear icon.
            searchField.setText("");

            if (fromCity) {
                searchField.setHint(activity.getResources().getString(R.string.hint_depart_from));
            } else {
                searchField.setHint(activity.getResources().getString(R.string.hint_return_from));
            }
            // The clear icon empties the field and resets the filter in one tap.
            searchImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchField.setText("");
                    if (adapter != null)
                        adapter.getFilter().filter("");
                }
            });
        }

    }

    /**
     * Hides the search field and resets the toolbar to the bus title before the request, so
     * nothing can be filtered while the shimmer runs; the reply arrives in BusCityListResponse.
     */
    public final void loadCities() {
        flightSearchView.setVisibility(View.GONE);
        FlightUtils.bindFlightToolbar(activity, 1, null, 4, getString(R.string.toolbar_bus));
        showShimmer();
        try {
            Request<CommonJsonArrayModel<GetBusCityListResponseModel>> request = new Request<>();
            Request.setmActivityContext(activity);
            request.setBaseUrl("https://bus.api.example/V2/");
            request.setUrl("Bus/City");
            request.setHeaders(ModuleHeaderGenerator.getBusHeaders());
            request.setResponseType(new TypeToken<CommonJsonArrayModel<GetBusCityListResponseModel>>() {
            });
            NetworkService.getInstance().get(request,
                    new BusCityListResponse(), false);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCitySelected(final GetBusCityListResponseModel city) {
        Utils.hideKeyboard(getActivity());
        // Tells subscribers which end of the trip this city is for.
        city.setFromCity(fromCity);
        // Restores the plain bus toolbar, since the search field is leaving with this screen.
        FlightUtils.bindFlightToolbar(activity, 1, null, 4, getString(R.string.toolbar_bus));
        // The selected city is delivered to subscribers wrapped in a fragment instance
        EventBus.getDefault().post(new BusCityListFragment(city));
        ((BusActivity) activity).popBackStackTo(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The toolbar outlives this fragment, so its search field is hidden here. Otherwise it
        // stays visible on the next screen. This view's watcher is taken off it too, or each
        // opening of the list leaves one more behind.
        flightSearchView.setVisibility(View.GONE);
        searchField.removeTextChangedListener(searchWatcher);
    }

    public void onClick(View v) {
    }

    /**
     * Each call builds a new adapter over the given list, replacing the previous one and its
     * filter state; the watcher and clear icon reach it through the adapter field.
     */
    private void showCities(ArrayList<GetBusCityListResponseModel> cities) {
        // showResults also runs setupSearch, which clears the search text and sets the hint.
        showResults();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecCities.setLayoutManager(layoutManager);
        adapter = new BusCityListAdapter(activity, cities, this);
        mRecCities.setHasFixedSize(true);
        mRecCities.setAdapter(adapter);
        mRecCities.setItemAnimator(new DefaultItemAnimator());
    }

    private void showShimmer() {
        mShimmerLayout.setVisibility(View.VISIBLE);
        mRecCities.setVisibility(View.GONE);
        mShimmerLayout.startShimmer();
    }

    /**
     * Because setupSearch runs first, each switch from shimmer to list clears the search text and
     * resets the hint.
     */
    public final void showResults() {
        setupSearch();
        mShimmerLayout.setVisibility(View.GONE);
        mRecCities.setVisibility(View.VISIBLE);
        mShimmerLayout.stopShimmer();
    }

    /**
     * forNoData true is a successful reply with no cities: message only, no buttons. false is a
     * failed or unsuccessful reply: error message with retry and cancel.
     */
    private void showEmptyState(boolean forNoData) {
        if (forNoData) {
            mBtnLayout.setVisibility(View.GONE);
            mTxtErrorMsg.setText(getString(R.string.text_no_city_found));
        } else {
            mBtnLayout.setVisibility(View.VISIBLE);
            mTxtErrorMsg.setText(getString(R.string.error_text));
        }
        // The main layout is hidden and the empty view shown in its place; retry reverses this
        // before reloading.
        mMainLayout.setVisibility(View.GONE);
        mErrorPic.loadDrawable(activity, R.drawable.ic_no_flight);

        mEmptyView.setVisibility(View.VISIBLE);
        // Listeners are set on each call, replacing those from any earlier error.
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BusActivity) getActivity()).onBackPressed();
            }
        });

        mBtnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainLayout.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                loadCities();
            }
        });
    }

    /**
     * Receives the city-list reply; each callback acts only while getActivity() is non-null, since
     * the views and strings it uses need an attached activity.
     */
    class BusCityListResponse implements DialogInterface.OnClickListener, RetrofitListener {
        @Override
        public final void onResult(Object result) {
            CommonJsonArrayModel<GetBusCityListResponseModel> commonJsonArrayModel = (CommonJsonArrayModel<GetBusCityListResponseModel>) result;
            if (getActivity() != null) {
                // Three outcomes: success with a non-empty list shows it, success with a null or
                // empty list shows the no-city message, and any other reply shows the error with
                // retry.
                if (commonJsonArrayModel != null && commonJsonArrayModel.isSuccess()) {
                    if (commonJsonArrayModel.getData() != null && !commonJsonArrayModel.getData().isEmpty()) {
                        showResults();
                        // Clearing then adding refills the caller's list in place, so a caller
                        // that kept its reference holds the loaded cities and can pass them back
                        // to skip the load next time.
                        cities.clear();
                        cities.addAll(commonJsonArrayModel.getData());
                        showCities(cities);
                    } else {
                        showEmptyState(true);
                    }
                } else {
                    showEmptyState(false);
                }
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            if (getActivity() != null) {
                showEmptyState(false);
                showResults();
            }
        }

        @Override
        public final void onSuccess(CommonJsonObjModel result) {
            if (getActivity() != null) {
                showEmptyState(false);
                showResults();
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
