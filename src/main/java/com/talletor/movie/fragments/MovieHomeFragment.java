/*
 * Shows a searchable list of regions and passes the chosen region to the next screen. On first
 * view creation it starts a shimmer placeholder and sends a GET for the region list. The response
 * listener then either fills the shared regions list and builds the adapter, or swaps the shimmer
 * for an empty or error panel. The regions list belongs to the fragment rather than the view, so
 * returning here with data already loaded skips the request and rebuilds the adapter at once.
 * Typing in the search box filters through the adapter, and selecting a region clears the search
 * and pushes a list fragment that carries the region.
 */
package com.talletor.movie.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.movie.activities.MovieHomeActivity;
import com.talletor.movie.adapters.MovieRegionListAdapter;
import com.talletor.movie.models.MovieRegionListModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;

/**
 * Registers itself as the adapter's selection listener, so a tap on a region row comes back to
 * onRegionSelected.
 */
public class MovieHomeFragment extends BaseFragment implements
        MovieRegionListAdapter.RegionSelectionLister {

    @BindView(R.id.recyclerViewRegion)
    RecyclerView recyclerViewRegion;
    @BindView(R.id.etSearchView)
    EditText etSearchView;
    @BindView(R.id.shimmerMovieRegionList)
    ShimmerFrameLayout shimmerMovieRegionList;
    @BindView(R.id.tvRegionTitle)
    CustomTextView tvRegionTitle;
    @BindView(R.id.layoutEmptyView)
    View layoutEmptyView;
    @BindView(R.id.tvErrorMsg)
    CustomTextView tvErrorMsg;
    @BindView(R.id.llBtnLayout)
    LinearLayout llBtnLayout;
    @BindView(R.id.ivErrorPic)
    CustomImageView ivErrorPic;
    /**
     * Outlives view teardown along with the fragment instance, so it decides whether onCreateView
     * reloads. It is only refilled in place, never reassigned.
     */
    private ArrayList<MovieRegionListModel> regions = new ArrayList<>();
    /**
     * Stays null until the first non-empty load, or a revisit with cached regions, builds it.
     * onSearchRegion checks for null before filtering.
     */
    private MovieRegionListAdapter adapter;

    public MovieHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_movie_home, container, false);
        // Binding must come before the branch below, because both paths touch bound views such as
        // the shimmer and the recycler view.
        ButterKnife.bind(this, view);

        // An empty list means either a first visit or that every earlier load failed or came back
        // empty, so both cases fetch again. For example, after going back from the movie list,
        // regions still holds the earlier results and no request is made.
        if (regions.size() == 0) {
            shimmerMovieRegionList.startShimmer();
            loadRegions();
        } else {
            showRegionList();
            setupRegionAdapter();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume because a pushed fragment may have changed the shared toolbar
        // title. The cast assumes the host is MovieHomeActivity.
        if (getActivity() != null)
            ((MovieHomeActivity) getActivity()).setToolbarTitle(getString(R.string.movie_title));
    }

    /**
     * Builds a one-shot request and sends it without waiting, so the result arrives in
     * RegionListResponseClass rather than as a return value. The Gson TypeToken names the
     * array-wrapper-of-regions type the response is parsed into.
     */
    private void loadRegions() {
        Request request = new Request();
        // Called on the class rather than on this request, and repeated before each load so it
        // refers to the current activity.
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<MovieRegionListModel>>() {
        });
        request.setBaseUrl("https://api.movies.example/V2/");
        request.setUrl("Search/Region/");
        request.setHeaders(ModuleHeaderGenerator.getMovieHeaders());
        NetworkService.getInstance().get(request, new RegionListResponseClass(), false);
    }

    /**
     * Stops and hides the placeholder only while it is still showing, so a repeated call just
     * shows the list again.
     */
    private void showRegionList() {
        if (shimmerMovieRegionList != null && shimmerMovieRegionList.isShimmerVisible()) {
            shimmerMovieRegionList.stopShimmer();
            shimmerMovieRegionList.setVisibility(View.GONE);
        }
        recyclerViewRegion.setVisibility(View.VISIBLE);
    }

    /**
     * An inner class so its callbacks can reach the fragment's views and its regions list. Only
     * onResult can show data; onSuccess and onFailure both end in the generic error panel.
     */
    class RegionListResponseClass implements RetrofitListener {

        @Override
        public final void onResult(Object object) {
            // This unchecked cast relies on the TypeToken set in loadRegions; any other response
            // type would throw ClassCastException here.
            CommonJsonArrayModel<MovieRegionListModel> regionList =
                    (CommonJsonArrayModel<MovieRegionListModel>) object;
            // Skips all UI work if the fragment is no longer attached to an activity when the
            // response arrives.
            if (getActivity() != null) {

                if (regionList != null && regionList.isSuccess()) {
                    // A successful call with null or empty data shows the no-region message plus
                    // the button row, so the user can retry or leave.
                    if (regionList.getData() == null || regionList.getData().isEmpty()) {
                        shimmerMovieRegionList.setVisibility(View.GONE);
                        layoutEmptyView.setVisibility(View.VISIBLE);
                        tvErrorMsg.setText(getString(R.string.error_no_region_found));
                        ivErrorPic.loadDrawable(getActivity(), R.drawable.ic_movies);
                        llBtnLayout.setVisibility(View.VISIBLE);
                    } else {
                        showRegionList();
                        // Clearing first means a later load replaces the list instead of appending
                        // to it. For example, two loads of 5 regions leave 5 entries, not 10.
                        regions.clear();
                        regions.addAll(regionList.getData());
                        // Builds a new adapter after each successful load instead of notifying the
                        // old one.
                        setupRegionAdapter();
                    }
                } else {
                    shimmerMovieRegionList.setVisibility(View.GONE);
                    layoutEmptyView.setVisibility(View.VISIBLE);
                    tvErrorMsg.setText(getString(R.string.error_text));
                    ivErrorPic.loadDrawable(getActivity(), R.drawable.ic_movies);
                }
            }

        }

        @Override
        public final void onSuccess(CommonJsonObjModel commonJsonObjModel) {
            if (getActivity() != null) {
                shimmerMovieRegionList.setVisibility(View.GONE);
                layoutEmptyView.setVisibility(View.VISIBLE);
                tvErrorMsg.setText(getString(R.string.error_text));
                ivErrorPic.loadDrawable(getActivity(), R.drawable.ic_movies);
            }
        }

        @Override
        public final void onFailure(RetrofitException exception) {
            if (getActivity() != null) {
                shimmerMovieRegionList.setVisibility(View.GONE);
                layoutEmptyView.setVisibility(View.VISIBLE);
                tvErrorMsg.setText(getString(R.string.error_text));
                ivErrorPic.loadDrawable(getActivity(), R.drawable.ic_movies);
            }
        }

    }

    /**
     * Creates the adapter over the shared regions list and reveals the title and search box. It
     * then requests focus so the search box is ready for typing.
     */
    private void setupRegionAdapter() {
        adapter = new
                MovieRegionListAdapter(getActivity(), regions, this);
        recyclerViewRegion.setAdapter(adapter);
        tvRegionTitle.setVisibility(View.VISIBLE);
        etSearchView.setVisibility(View.VISIBLE);
        etSearchView.requestFocus();
        etSearchView.setFocusableInTouchMode(true);
        etSearchView.setFocusable(true);
    }

    @Override
    public final void onRegionSelected(MovieRegionListModel region) {
        if (getActivity() != null) {
            Utils.hideKeyboard(getActivity());
            etSearchView.setText("");
            Bundle regionBundle = new Bundle();
            regionBundle.putParcelable("regionData", region);
            MovieListFragment movieListFragment = new MovieListFragment();
            movieListFragment.setArguments(regionBundle);
            ((MovieHomeActivity) getActivity()).addFragment(movieListFragment,
                    R.id.movieContainerBase, true);
        }
    }

    /**
     * Runs on each text change through the binding's TextWatcher. The guard skips filtering until
     * an adapter exists and regions are loaded; the adapter's Filter then does the matching.
     */
    @OnTextChanged(value = R.id.etSearchView, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onSearchRegion(Editable editable) {
        if (adapter != null && regions.size() > 0) {
            adapter.getFilter().filter(editable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.btnCancel)
    void onClickCancel() {
        // Leaves this screen the same way the back button would.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btnRetry)
    void onClickRetry() {
        // Hides the error panel and shows the placeholder before resending the same request, whose
        // result goes through RegionListResponseClass again.
        layoutEmptyView.setVisibility(View.GONE);
        shimmerMovieRegionList.setVisibility(View.VISIBLE);
        loadRegions();
    }
}
