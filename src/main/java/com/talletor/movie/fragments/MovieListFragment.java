/*
 * Lists the shows playing in the region passed from the previous screen and routes each row action
 * onward. Each time its view is created it reads the region from the "regionData" argument, builds
 * an adapter over the shared shows list and sends a GET for that region's events. The response
 * listener either refills shows in place and notifies the adapter, or hides the shimmer and shows
 * an empty or error panel. A row tap opens a detail fragment and a book action opens a showtime
 * list, both fed by position from shows along with the region id.
 */
package com.talletor.movie.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.movie.activities.MovieHomeActivity;
import com.talletor.movie.adapters.MovieListAdapter;
import com.talletor.movie.models.MovieRegionListModel;
import com.talletor.movie.models.MovieShowDetail;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.List;

/**
 * As the adapter's listener it receives row indices that index shows directly, so the adapter and
 * shows must keep the same order.
 */
public class MovieListFragment extends BaseFragment implements MovieListAdapter.MovieSelectListener {

    @BindView(R.id.rvMovieList)
    RecyclerView rvMovieList;
    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.layoutEmptyView)
    View layoutEmptyView;
    @BindView(R.id.tvErrorMsg)
    CustomTextView tvErrorMsg;
    @BindView(R.id.llBtnLayout)
    LinearLayout llBtnLayout;
    @BindView(R.id.ivErrorPic)
    CustomImageView ivErrorPic;
    /**
     * Set from the arguments in onCreateView and then dereferenced by loadShows, onResume and both
     * navigation handlers.
     */
    private MovieRegionListModel region;
    /**
     * Passed to the adapter by reference, so the response handler changes this same list and calls
     * notifyDataSetChanged instead of building a new adapter.
     */
    private List<MovieShowDetail> shows = new ArrayList<>();
    private MovieListAdapter adapter;

    public MovieListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_movie_list, container, false);
        ButterKnife.bind(this, view);

        // Arguments are read on every view creation, so coming back from a pushed fragment reads
        // the same region again.
        if (getArguments() != null)
            region = getArguments().getParcelable("regionData");

        // The adapter is bound to whatever shows holds before the request goes out, and updates in
        // place once data arrives.
        adapter = new MovieListAdapter(getActivity(),
                shows, this);
        rvMovieList.setAdapter(adapter);

        // Unlike the region screen there is no cache check, so every view creation reloads the
        // shows.
        loadShows();

        return view;
    }

    private void loadShows() {
        // Starting the shimmer here means both the first load and a retry begin with the
        // placeholder animating.
        shimmerLayout.startShimmer();

        Request request = new Request();
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.movies.example/V2/");
        // The region id becomes a path segment. For example, an id of "ABC" gives
        // "Search/Region/ABC/Event" relative to the base URL.
        request.setUrl("Search/Region/" + region.getRegionId() + "/Event");
        request.setHeaders(ModuleHeaderGenerator.getMovieHeaders());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<MovieShowDetail>>() {
        });

        NetworkService.getInstance().get(request, new MovieListResponse(), false);
    }

    @Override
    public final void onBookClicked(String eventId, int position) {
        if (getActivity() != null) {
            MovieShowTimeListFragment showTimingsFragment = new MovieShowTimeListFragment();

            Bundle bundleEventId = new Bundle();
            bundleEventId.putString("regionId", region.getRegionId());
            bundleEventId.putString("eventId", eventId);
            bundleEventId.putString("movieName", shows.get(position).getTitle());
            bundleEventId.putString("movieUrl", shows.get(position).getPosterUrl());

            showTimingsFragment.setArguments(bundleEventId);
            ((BaseActivity) getActivity()).addFragment(showTimingsFragment, R.id.movieContainerBase, true);
        }
    }

    @Override
    public final void onMovieSelected(int position) {
        if (getActivity() != null) {
            Bundle bundleMovieData = new Bundle();
            bundleMovieData.putParcelable("movieData", shows.get(position));
            bundleMovieData.putString("regionId", region.getRegionId());

            MovieDetailFragment movieDetailFragment = new MovieDetailFragment();
            movieDetailFragment.setArguments(bundleMovieData);

            ((MovieHomeActivity) getActivity()).addFragment(movieDetailFragment,
                    R.id.movieContainerBase, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar to the region's display name on every resume, which restores it after a
        // pushed detail or showtime screen is popped.
        if (getActivity() != null)
            ((MovieHomeActivity) getActivity()).setToolbarTitle(region.getDisplayName());
    }

    /**
     * Handles responses the same three ways as the region screen: onResult for parsed array
     * responses, while onSuccess and onFailure both show the generic error panel.
     */
    class MovieListResponse implements RetrofitListener {

        @Override
        public final void onResult(Object object) {
            // This local named shows hides the field, so MovieListFragment.this.shows is needed
            // below to reach the fragment's list.
            CommonJsonArrayModel<MovieShowDetail> shows = (CommonJsonArrayModel<MovieShowDetail>) object;
            if (getActivity() != null) {

                if (shows != null && shows.isSuccess()) {
                    // Empty data hides the button row, unlike the region screen. The icon is
                    // tinted medium gray with SRC_IN, which keeps its shape but replaces its
                    // colours.
                    if (shows.getData() == null || shows.getData().isEmpty()) {
                        shimmerLayout.setVisibility(View.GONE);
                        layoutEmptyView.setVisibility(View.VISIBLE);
                        tvErrorMsg.setText(getString(R.string.error_no_movie_found));
                        ivErrorPic.setColorFilter(ContextCompat.getColor(getActivity(),
                                R.color.gray_medium), android.graphics.PorterDuff.Mode.SRC_IN);
                        llBtnLayout.setVisibility(View.GONE);
                    } else {
                        // Replaces the list contents in place so the adapter's reference stays
                        // valid, then notifies it so every row rebinds.
                        MovieListFragment.this.shows.clear();
                        MovieListFragment.this.shows.addAll(shows.getData());
                        MovieListFragment.this.adapter.notifyDataSetChanged();
                        // Stops the animation before hiding it, so it does not keep running while
                        // invisible.
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        rvMovieList.setVisibility(View.VISIBLE);
                    }
                } else {
                    shimmerLayout.setVisibility(View.GONE);
                    layoutEmptyView.setVisibility(View.VISIBLE);
                    tvErrorMsg.setText(getString(R.string.error_text));
                    ivErrorPic.setColorFilter(ContextCompat.getColor(getActivity(),
                            R.color.gray_medium), android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }

        }

        @Override
        public final void onSuccess(CommonJsonObjModel commonJsonObjModel) {
            if (getActivity() != null) {
                shimmerLayout.setVisibility(View.GONE);
                layoutEmptyView.setVisibility(View.VISIBLE);
                tvErrorMsg.setText(getString(R.string.error_text));
                ivErrorPic.setColorFilter(ContextCompat.getColor(getActivity(),
                        R.color.gray_medium), android.graphics.PorterDuff.Mode.SRC_IN);
            }
        }

        @Override
        public final void onFailure(RetrofitException exception) {
            if (getActivity() != null) {
                shimmerLayout.setVisibility(View.GONE);
                layoutEmptyView.setVisibility(View.VISIBLE);
                tvErrorMsg.setText(getString(R.string.error_text));
                ivErrorPic.setColorFilter(ContextCompat.getColor(getActivity(),
                        R.color.gray_medium), android.graphics.PorterDuff.Mode.SRC_IN);
            }
        }

    }

    @OnClick(R.id.btnCancel)
    void onClickCancel() {
        // Leaves through the activity's back handling, which returns to the previous screen.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btnRetry)
    void onClickRetry() {
        // Hides the error panel and shows the placeholder; loadShows restarts the shimmer and
        // resends the request.
        layoutEmptyView.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        loadShows();
    }
}
