/*
 * Shows a searchable list of airports for choosing the departure or the return side of a flight
 * search, and reports the chosen airport through the SelectedFlightInterface given to
 * setSelectionData. onCreateView binds the views, hooks a watcher onto the activity's toolbar
 * search field, then either shows an airport list already supplied or calls loadAirports.
 * loadAirports puts up a shimmer placeholder and sends a GET whose outcome goes to an
 * AirportListResponse. That callback fills airportList and builds the adapter through
 * showCityList, or shows the empty view with retry and cancel. airportList is shared: the list
 * passed to setSelectionData is refilled in place and passed back with each selection.
 */
package com.talletor.flights.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.talletor.flights.adapter.CityListAdapter;
import com.talletor.flights.interfaces.SelectedFlightInterface;
import com.talletor.flights.model.GetAirportListResponseModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class FlightCityListFragment extends BaseFragment implements View.OnClickListener,
        CityListAdapter.SelectedAirportListener {

    /**
     * Host activity, cast to AppCompatActivity in both onAttach and onCreateView; the toolbar
     * lookups and the FlightActivity casts below need the host to be of those types.
     */
    private AppCompatActivity activity;
    @BindView(R.id.recities)
    RecyclerView mRecCities;
    @BindView(R.id.main_layout)
    RelativeLayout mMainLayout;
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
     * Created only in showCityList, so it is null while airports load; the search watcher and the
     * clear icon check for null before filtering.
     */
    CityListAdapter cityListAdapter;
    /**
     * Toolbar icon that is visible only while the search text is non-empty; resetSearch makes a
     * tap on it clear the text.
     */
    ImageView searchIcon;
    private Toolbar toolbar;
    private EditText searchEditText;
    /**
     * Kept in a field so onDestroyView can remove exactly this watcher from the toolbar field,
     * which outlives this view.
     */
    private TextWatcher searchWatcher;
    private View searchView;

    /**
     * setSelectionData may replace this with the caller's list; onResult then clears and refills
     * that same object, so the caller's list ends up holding the loaded airports.
     */
    private ArrayList<GetAirportListResponseModel> airportList = new ArrayList<>();
    private SelectedFlightInterface flightListener;

    /**
     * True when choosing the departure airport; it is copied onto every selected model and picks
     * the search hint.
     */
    private boolean fromCity;

    public FlightCityListFragment() {

    }

    /**
     * fromCity is kept as the arguments, read in onCreateView, so a fragment the system recreates
     * with the no-argument constructor serves the same side.
     */
    public FlightCityListFragment(boolean isFromCity) {
        this.fromCity = isFromCity;
        Bundle args = new Bundle();
        args.putBoolean("fromCity", isFromCity);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_flight_city_list,
                container, false);
        activity = (AppCompatActivity) getActivity();

        // Fills the @BindView fields from the inflated view; showShimmer, showResults and the
        // response callbacks all use them, so this must come first.
        ButterKnife.bind(this, fragmentView);
        // Needs arguments that hold fromCity, as the one-argument constructor sets them.
        fromCity = getArguments().getBoolean("fromCity");

        // The search widgets belong to the activity's toolbar, not to this fragment's layout, so
        // they are looked up through the activity.
        toolbar = activity.findViewById(R.id.mToolbar);
        searchIcon = toolbar.findViewById(R.id.imgSearch);
        searchEditText = toolbar.findViewById(R.id.etSearchCity);
        searchView = toolbar.findViewById(R.id.flight_search_view);

        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering starts at three characters: "de" leaves the list as it was, while
                // "del" filters it. Deleting all the text filters with the empty text, so the list
                // resets. One or two characters keep the previous result.
                if (charSequence.length() >= 3) {
                    if (cityListAdapter != null) {
                        cityListAdapter.getFilter().filter(charSequence);
                    }
                } else if (charSequence.length() == 0) {
                    if (cityListAdapter != null) {
                        cityListAdapter.getFilter().filter(charSequence);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    searchIcon.setVisibility(View.GONE);
                } else {
                    searchIcon.setVisibility(View.VISIBLE);
                }
            }

        };
        searchEditText.addTextChangedListener(searchWatcher);

        // A non-empty list handed in through setSelectionData is shown without a network call;
        // only an empty list triggers loadAirports.
        if (airportList.isEmpty()) loadAirports();
        else showCityList(airportList);

        return fragmentView;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Makes the toolbar search ready for use: visible, empty, focused with the keyboard up, and
     * hinted for the departure or return side. showResults calls it, so it runs whether data or
     * the empty view follows.
     */
    private void resetSearch() {
        searchView.setVisibility(View.VISIBLE);
        searchEditText.setHintTextColor(getResources().getColor(R.color.toolbar_hint_color));
        // Emptying the text runs the watcher, which hides the clear icon and, once an adapter
        // exists, filters with the empty text.
        searchEditText.setText("");
        searchEditText.requestFocus();
        Utils.showKeyboard(searchEditText, getActivity());
        if (fromCity)
            searchEditText.setHint(getString(R.string.hint_depart_from));
        else
            searchEditText.setHint(getString(R.string.hint_return_from));

        // Set again on each call, replacing the previous listener rather than adding one.
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.setText("");
                // Filtering on the empty string brings back every airport; there is nothing to
                // filter until showCityList has created the adapter.
                if (cityListAdapter != null) {
                    cityListAdapter.getFilter().filter("");
                }
            }
        });
    }

    /**
     * Hides the search while loading, rebinds the toolbar, starts the shimmer and sends the
     * airport request. It is public and is called again by every retry button; each call builds a
     * new request and a new AirportListResponse.
     */
    public final void loadAirports() {
        searchView.setVisibility(View.GONE);
        FlightUtils.bindFlightToolbar(activity, 2,
                null, 4,
                getString(R.string.toolbar_flight));
        showShimmer();
        try {
            Request<GetAirportListResponseModel> request
                    = new Request();
            // This is set on the Request class rather than on this request object.
            Request.setmActivityContext(activity);
            request.setBaseUrl("https://api.example/V2/");
            request.setUrl("air/Airports");
            request.setHeaders(ModuleHeaderGenerator.getFlightHeaders());
            // The TypeToken makes the body parse as a CommonJsonArrayModel of airports, the type
            // that onResult casts back to.
            request.setResponseType(new TypeToken<CommonJsonArrayModel<GetAirportListResponseModel>>() {
            });
            NetworkService.getInstance().get(request,
                    new AirportListResponse(), false);

        } catch (Exception ignored) {
        }
    }

    /**
     * CityListAdapter calls this on a tap. It marks the model with the side being chosen and
     * restores the toolbar. It then reports the choice together with the full airport list and
     * pops back through FlightActivity.popBackStackTo(1).
     */
    @Override
    public final void onAirportSelected(GetAirportListResponseModel responseModel) {
        Utils.hideKeyboard(getActivity());
        responseModel.setFromCity(fromCity);
        FlightUtils.bindFlightToolbar(activity, 1,
                null, 4,
                getString(R.string.toolbar_flight));
        // A fragment the system recreated has no listener; the tap then only closes the list.
        if (flightListener != null)
            flightListener.onAirportSelected(responseModel, airportList);
        ((FlightActivity) activity).popBackStackTo(1);
    }

    /**
     * Call this before the view is created: onCreateView reads airportList to decide between
     * reusing the list and fetching it.
     */
    public final void setSelectionData(SelectedFlightInterface flightListener, ArrayList<GetAirportListResponseModel> airportList) {
        this.flightListener = flightListener;
        this.airportList = airportList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The toolbar search belongs to the activity and outlives this view, so it is hidden here
        // or it would stay on the next screen; this view's watcher is taken off it too, or each
        // opening of the list would leave one more behind.
        searchView.setVisibility(View.GONE);
        searchEditText.removeTextChangedListener(searchWatcher);
    }

    /**
     * Builds a new adapter on each call, with this fragment as its selection listener; both
     * callers pass airportList, so the adapter works on the shared list.
     */
    private void showCityList(ArrayList<GetAirportListResponseModel> cities) {
        showResults();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecCities.setLayoutManager(layoutManager);
        cityListAdapter = new CityListAdapter(activity, cities, this);
        // Lets RecyclerView skip re-measuring itself when items change.
        mRecCities.setHasFixedSize(true);
        mRecCities.setAdapter(cityListAdapter);
        mRecCities.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Replaces the main layout with the animated placeholder on a white background; showResults
     * undoes each of these steps.
     */
    private void showShimmer() {
        mMainContent.setBackgroundColor(activity.getResources().getColor(R.color.white));
        mShimmerLayout.setVisibility(View.VISIBLE);
        mMainLayout.setVisibility(View.GONE);
        mShimmerLayout.startShimmer();
    }

    /**
     * Does nothing once the fragment has no activity, for example when a reply arrives after it
     * was detached; otherwise it resets the search and swaps the shimmer for the main layout.
     */
    public final void showResults() {
        if (getActivity() != null) {
            resetSearch();
            mMainContent.setBackgroundColor(activity.getResources().getColor(R.color.grey_1a0));
            mShimmerLayout.setVisibility(View.GONE);
            mMainLayout.setVisibility(View.VISIBLE);
            mShimmerLayout.stopShimmer();
        }
    }

    /**
     * Receives the airport request's outcome. Each callback checks getActivity() first, so a late
     * reply does not touch the views of a fragment that has left its activity.
     */
    class AirportListResponse implements RetrofitListener, CityListAdapter.SelectedAirportListener,
            DialogInterface.OnClickListener {
        @Override
        public final void onSuccess(CommonJsonObjModel result) {
            // Builds the same error screen as onFailure: error text, picture, and a visible button
            // row with cancel and retry.
            if (getActivity() != null) {
                showResults();
                mBtnLayout.setVisibility(View.VISIBLE);
                mTxtErrorMsg.setText(getString(R.string.error_text));
                mMainLayout.setVisibility(View.GONE);
                mErrorPic.loadDrawable(activity, R.drawable.ic_no_flight);
                mEmptyView.setVisibility(View.VISIBLE);
                mBtnCancel.setOnClickListener(new View.OnClickListener() {
                    // Cancel acts like the back key on the FlightActivity host.
                    @Override
                    public void onClick(View v) {
                        ((FlightActivity) getActivity()).onBackPressed();
                    }
                });

                mBtnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry shows the main layout again and reloads; loadAirports then swaps
                        // it for the shimmer straight away.
                        mMainLayout.setVisibility(View.VISIBLE);
                        mEmptyView.setVisibility(View.GONE);
                        loadAirports();
                    }
                });
            }

        }

        /**
         * If the activity is gone or the reply is null, this returns before showResults, so the
         * placeholder stays on screen.
         */
        @Override
        public final void onResult(Object result) {
            CommonJsonArrayModel<GetAirportListResponseModel>
                    listResponse = (CommonJsonArrayModel<GetAirportListResponseModel>) result;
            if (getActivity() == null || listResponse == null)
                return;
            // A non-empty list is shown, and a successful but empty list gets the "no city found"
            // text with the button row hidden. An unsuccessful reply gets the error text with
            // retry and cancel.
            if (listResponse.isSuccess()) {
                if (listResponse.getData() != null && !listResponse.getData().isEmpty()) {
                    showResults();
                    // Clears and refills instead of reassigning, so a list handed in through
                    // setSelectionData receives the loaded airports too.
                    airportList.clear();
                    airportList.addAll(listResponse.getData());
                    showCityList(airportList);
                } else {
                    showResults();
                    // No buttons for an empty result; only the message and picture are shown.
                    mBtnLayout.setVisibility(View.GONE);
                    mTxtErrorMsg.setText(getString(R.string.text_no_city_found));
                    mMainLayout.setVisibility(View.GONE);
                    mErrorPic.loadDrawable(activity, R.drawable.ic_no_flight);
                    mEmptyView.setVisibility(View.VISIBLE);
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
                            loadAirports();
                        }
                    });
                }
            } else {
                // Same screen as onFailure, with retry and cancel available.
                showResults();
                mBtnLayout.setVisibility(View.VISIBLE);
                mTxtErrorMsg.setText(getString(R.string.error_text));
                mMainLayout.setVisibility(View.GONE);
                mErrorPic.loadDrawable(activity, R.drawable.ic_no_flight);
                mEmptyView.setVisibility(View.VISIBLE);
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
                        loadAirports();
                    }
                });
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            // Request errors show the error text with the retry and cancel row.
            if (getActivity() != null) {
                showResults();
                mBtnLayout.setVisibility(View.VISIBLE);
                mTxtErrorMsg.setText(getString(R.string.error_text));
                mMainLayout.setVisibility(View.GONE);
                mErrorPic.loadDrawable(activity, R.drawable.ic_no_flight);
                mEmptyView.setVisibility(View.VISIBLE);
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
                        loadAirports();
                    }
                });
            }
        }

        /**
         * Same steps as the outer onAirportSelected, except that the toolbar is left as it is.
         */
        @Override
        public final void onAirportSelected(GetAirportListResponseModel responseModel) {
            Utils.hideKeyboard(getActivity());
            responseModel.setFromCity(fromCity);
            flightListener.onAirportSelected(responseModel, airportList);
            ((FlightActivity) activity).popBackStackTo(1);
        }

        /**
         * Dismisses the dialog whichever button was pressed.
         */
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }

}
