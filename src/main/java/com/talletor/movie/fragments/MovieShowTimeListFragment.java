/*
 * Loads every cinema's shows for the movie and region, builds a sorted strip of distinct days from
 * them, and rebuilds the theatre list each time a day is chosen. Proceed starts a chain of two
 * posts: a booking request whose reply gives requestId, then a seat availability check under that
 * id. Only a true answer opens MovieSeatFragment. The chosen area index and the ticket count are
 * static fields shared with TicketTypeAdapter, reset whenever the view is created. A failed load
 * shows the empty view, whose retry button loads again.
 */
package com.talletor.movie.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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
import com.talletor.movie.adapters.MovieDateListAdapter;
import com.talletor.movie.adapters.MovieVenueListAdapter;
import com.talletor.movie.adapters.TicketTypeAdapter;
import com.talletor.movie.interfaces.DateSelectionListener;
import com.talletor.movie.models.Area;
import com.talletor.movie.models.CreateBookingRequest;
import com.talletor.movie.models.EventShow;
import com.talletor.movie.models.MovieShowListModel;
import com.talletor.movie.models.MovieShowModel;
import com.talletor.movie.models.SeatAvailabilityRequest;
import com.talletor.movie.models.TimeModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Show times of one movie in one region (arguments "regionId", "eventId", "movieName",
 * "movieUrl"): a strip of show dates, the theatres showing it on the chosen date with their times,
 * and for the chosen time its ticket types and the ticket count. Proceed creates the booking
 * request, asks for that many seats of the chosen type and opens the seat screen.
 */
public class MovieShowTimeListFragment extends BaseFragment implements DateSelectionListener,
        MovieVenueListAdapter.ShowTicketListener {

    /** Index of the ticket type (area) chosen in TicketTypeAdapter. */
    public static int selectedAreaIndex = 0;
    /** Number of tickets; TicketTypeAdapter shows each area's price times this. */
    public static int ticketCount = 1;
    /**
     * Upper limit for ticketCount, kept by onClickPlus; onClickMinus keeps the lower limit of 1.
     */
    private static final int MAX_TICKETS = 10;

    @BindView(R.id.rvDates)
    RecyclerView rvDates;
    @BindView(R.id.etSearchVenue)
    EditText etSearchVenue;
    @BindView(R.id.rvVenues)
    RecyclerView rvVenues;
    @BindView(R.id.llTicketType)
    LinearLayout llTicketType;
    @BindView(R.id.tvShowTime)
    CustomTextView tvShowTime;
    @BindView(R.id.tvTicketCount)
    CustomTextView tvTicketCount;
    @BindView(R.id.rvTicketType)
    RecyclerView rvTicketType;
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

    private String regionId;
    private String eventId;
    private String movieName;
    private String movieUrl;
    /**
     * Only cinemas with a non-empty show list, as filtered in ShowListResponse; the date and venue
     * lists are both built from it.
     */
    private ArrayList<MovieShowListModel> cinemaShows = new ArrayList<>();
    /**
     * One entry per distinct day label, in time order.
     */
    private ArrayList<MovieShowModel> dates = new ArrayList<>();
    private MovieVenueListAdapter venueAdapter;
    private TicketTypeAdapter ticketTypeAdapter;
    /**
     * Null until a time is tapped, and set back to null on every date change; onClickProceed
     * refuses to go on while it is null.
     */
    private TimeModel selectedTime;
    /**
     * Booking request id from CreateBookingResponse; requestSeats and openSeats both read it, so
     * it must be set before either runs.
     */
    private String requestId;

    public MovieShowTimeListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_show_time_list, container, false);
        ButterKnife.bind(this, view);

        // Without arguments all four fields stay null; the show path is then built from regionId
        // and eventId by string concatenation.
        if (getArguments() != null) {
            regionId = getArguments().getString("regionId");
            eventId = getArguments().getString("eventId");
            movieName = getArguments().getString("movieName");
            movieUrl = getArguments().getString("movieUrl");
        }
        // The static fields outlive this fragment, so they are reset here. Otherwise a previous
        // movie's ticket type and count would carry over.
        selectedAreaIndex = 0;
        ticketCount = 1;
        tvTicketCount.setText(String.valueOf(ticketCount));

        loadShows();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a MovieHomeActivity or the cast throws.
        if (getActivity() != null)
            ((MovieHomeActivity) getActivity()).setToolbarTitle(movieName);
    }

    private void loadShows() {
        // The shimmer runs until ShowListResponse either shows the lists or calls showError.
        shimmerLayout.startShimmer();

        Request request = new Request();
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.movies.example/V2/");
        // Example: regionId 5 and eventId 42 give Search/Region/5/Event/42/Show under the base
        // URL.
        request.setUrl("Search/Region/" + regionId + "/Event/" + eventId + "/Show");
        request.setHeaders(ModuleHeaderGenerator.getMovieHeaders());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<MovieShowListModel>>() {
        });

        // Replies go to ShowListResponse, which fills cinemaShows.
        NetworkService.getInstance().get(request, new ShowListResponse(), false);
    }

    /** The show dates in order, labelled "dd MMM" with the weekday; the first one is shown. */
    private void showDates() {
        // Show times from all cinemas are pooled and sorted as raw strings. This gives time order
        // as long as the strings share one format and offset.
        ArrayList<String> showTimes = new ArrayList<>();
        for (MovieShowListModel cinema : cinemaShows) {
            for (EventShow show : cinema.getEventShow()) {
                showTimes.add(show.getShowTime());
            }
        }
        Collections.sort(showTimes);

        dates.clear();
        for (String showTime : showTimes) {
            String date = Utils.fromIsoDateTime("dd MMM", showTime);
            // Sorting puts equal day labels next to each other, so comparing with the last entry
            // drops the duplicates. Example: three shows on one day and two on the next give two
            // entries.
            if (dates.isEmpty() || !dates.get(dates.size() - 1).getDate().equals(date)) {
                MovieShowModel dateModel = new MovieShowModel();
                dateModel.setDate(date);
                dateModel.setDay(Utils.fromIsoDateTime("EEE", showTime));
                dates.add(dateModel);
            }
        }
        rvDates.setAdapter(new MovieDateListAdapter(getActivity(), dates, this));
        // ShowListResponse calls this only when cinemaShows holds shows, so dates has at least one
        // entry. The first day is selected at once and fills the venue list.
        onDateSelected(dates.get(0).getDate());
    }

    /** The theatres with shows on this date, each with its times in order. */
    @Override
    public final void onDateSelected(String date) {
        ArrayList<MovieShowModel> venues = new ArrayList<>();
        for (MovieShowListModel cinema : cinemaShows) {
            // Each cinema gets a new venue, kept only if at least one of its shows has the chosen
            // day label.
            MovieShowModel venue = new MovieShowModel();
            venue.setTheatreName(cinema.getCinema().getName());
            for (EventShow show : cinema.getEventShow()) {
                if (Utils.fromIsoDateTime("dd MMM", show.getShowTime()).equals(date)) {
                    // Each time carries what the booking and seat steps need later: event, cinema,
                    // session, provider and its ticket areas.
                    TimeModel time = new TimeModel();
                    time.setActualDateTime(show.getShowTime());
                    time.setCutoffTime(show.getCutOff());
                    time.setSessionID(show.getSessionId());
                    time.setEventId(show.getEventId());
                    time.setCinemaId(cinema.getCinema().getCinemaId());
                    time.setProviderMasterId(show.getProviderMasterId());
                    time.setTheatreName(cinema.getCinema().getName());
                    time.setArea(show.getArea());
                    venue.getTime().add(time);
                }
            }
            if (!venue.getTime().isEmpty()) {
                // Times within a venue are ordered by their raw date-time strings.
                Collections.sort(venue.getTime(), (a, b) -> a.getActualDateTime().compareTo(b.getActualDateTime()));
                venues.add(venue);
            }
        }
        // A new date cancels any earlier time choice, so the ticket panel stays hidden until a
        // time is tapped again.
        selectedTime = null;
        llTicketType.setVisibility(View.GONE);
        venueAdapter = new MovieVenueListAdapter(getActivity(), venues, this);
        rvVenues.setAdapter(venueAdapter);
        // The new adapter starts unfiltered, so any text already in the search box is applied
        // again.
        if (etSearchVenue.getText().length() > 0) {
            venueAdapter.getFilter().filter(etSearchVenue.getText());
        }
    }

    @OnTextChanged(value = R.id.etSearchVenue, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onSearchVenue(Editable editable) {
        // The adapter is null until the first date is selected, so typing before shows load
        // applies no filter.
        if (venueAdapter != null) {
            venueAdapter.getFilter().filter(editable);
        }
    }

    /** A bookable time was tapped: its ticket types are offered, the first one chosen. */
    @Override
    public final void onTimeChosen(TimeModel time) {
        selectedTime = time;
        // The area index goes back to 0 because the new time may offer other ticket types; the
        // ticket count is kept.
        selectedAreaIndex = 0;
        tvShowTime.setText(time.getTheatreName() + " | "
                + Utils.fromIsoDateTime("MMM dd,yyyy | HH:mm", time.getActualDateTime()));
        ticketTypeAdapter = new TicketTypeAdapter(getActivity(), time.getArea());
        rvTicketType.setAdapter(ticketTypeAdapter);
        llTicketType.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tvMinus)
    void onClickMinus() {
        // Minus stops at 1, so the count never reaches zero.
        if (ticketCount > 1) {
            ticketCount--;
            onTicketCountChanged();
        }
    }

    @OnClick(R.id.tvPlus)
    void onClickPlus() {
        // Plus stops at MAX_TICKETS; at 10, another tap changes nothing.
        if (ticketCount < MAX_TICKETS) {
            ticketCount++;
            onTicketCountChanged();
        }
    }

    private void onTicketCountChanged() {
        tvTicketCount.setText(String.valueOf(ticketCount));
        // Refreshing the ticket adapter redraws its rows with the new count.
        if (ticketTypeAdapter != null)
            ticketTypeAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btnProceed)
    void onClickProceed() {
        // This check is needed because every date change clears selectedTime.
        if (selectedTime == null) {
            Utils.showToast(getActivity(), getString(R.string.error_select_show_time), Toast.LENGTH_SHORT);
            return;
        }
        // Only the show itself is posted here; the ticket type and count go with the later seat
        // request.
        CreateBookingRequest request = new CreateBookingRequest();
        CreateBookingRequest.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.example/V2/");
        request.setUrl("Booking/Request");
        request.setHeaders(ModuleHeaderGenerator.getMovieHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
        });
        request.setEventId(selectedTime.getEventId());
        request.setCinemaId(selectedTime.getCinemaId());
        request.setSessionId(selectedTime.getSessionID());
        request.setProviderMasterId(selectedTime.getProviderMasterId());
        NetworkService.getInstance().post(request, new CreateBookingResponse(), true);
    }

    private Area selectedArea() {
        // Needs selectedAreaIndex to be within the chosen time's area list; onTimeChosen resets it
        // to 0.
        return selectedTime.getArea().get(selectedAreaIndex);
    }

    /** Asks the booking request for ticketCount seats of the chosen ticket type. */
    private void requestSeats() {
        SeatAvailabilityRequest request = new SeatAvailabilityRequest();
        SeatAvailabilityRequest.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.example/V2/");
        // Example: a requestId of abc gives Booking/Request/abc/SeatAvailability.
        request.setUrl("Booking/Request/" + requestId + "/SeatAvailability");
        request.setHeaders(ModuleHeaderGenerator.getMovieHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {
        });
        // The price id and the count are read when the booking reply arrives, not when Proceed was
        // tapped, so a change in between is the one that is sent.
        request.setPriceId(selectedArea().getPriceId());
        request.setTicketQuantity(ticketCount);
        NetworkService.getInstance().post(request, new SeatAvailabilityResponse(), true);
    }

    private void openSeats() {
        Bundle bundle = new Bundle();
        bundle.putString("movieName", movieName);
        bundle.putString("requestId", requestId);
        // The total is the unit price times the count. For example, a price of "250.00" with 3
        // tickets gives 750.0. The price must parse as a double, or Double.parseDouble throws
        // NumberFormatException.
        bundle.putDouble("totalAmount", Double.parseDouble(selectedArea().getPrice()) * ticketCount);
        bundle.putInt("seatCount", ticketCount);
        bundle.putString("priceCode", selectedArea().getPriceCode());
        bundle.putString("theaterName", selectedTime.getTheatreName());
        bundle.putString("dateTime", selectedTime.getActualDateTime());
        bundle.putString("movieUrl", movieUrl);

        MovieSeatFragment seatFragment = new MovieSeatFragment();
        seatFragment.setArguments(bundle);
        ((MovieHomeActivity) getActivity()).addFragment(seatFragment, R.id.movieContainerBase, true);
    }

    private void showError(String message) {
        // Stops the loader and shows the empty view in place of the lists; onClickRetry brings the
        // shimmer back.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        layoutEmptyView.setVisibility(View.VISIBLE);
        tvErrorMsg.setText(message);
        // SRC_IN tints the error image grey, keeping its shape but replacing its colours.
        ivErrorPic.setColorFilter(ContextCompat.getColor(getActivity(),
                R.color.gray_medium), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    class ShowListResponse implements RetrofitListener {

        @Override
        public final void onResult(Object object) {
            CommonJsonArrayModel<MovieShowListModel> shows = (CommonJsonArrayModel<MovieShowListModel>) object;
            if (getActivity() != null) {
                // A null or unsuccessful envelope gets the generic error. A successful one with no
                // usable cinema gets the no-show message instead.
                if (shows != null && shows.isSuccess()) {
                    cinemaShows.clear();
                    if (shows.getData() != null) {
                        for (MovieShowListModel cinema : shows.getData()) {
                            // Cinemas with a null or empty show list are dropped, so every entry
                            // in cinemaShows has at least one show.
                            if (cinema.getEventShow() != null && !cinema.getEventShow().isEmpty())
                                cinemaShows.add(cinema);
                        }
                    }
                    if (cinemaShows.isEmpty()) {
                        showError(getString(R.string.error_no_show_found));
                        // Buttons are hidden only in the no-show case; the generic error keeps
                        // them, and with them retry.
                        llBtnLayout.setVisibility(View.GONE);
                    } else {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        rvDates.setVisibility(View.VISIBLE);
                        etSearchVenue.setVisibility(View.VISIBLE);
                        rvVenues.setVisibility(View.VISIBLE);
                        showDates();
                    }
                } else {
                    showError(getString(R.string.error_text));
                }
            }
        }

        @Override
        public final void onSuccess(CommonJsonObjModel commonJsonObjModel) {
            // For this listener, onSuccess and onFailure both count as a failed load.
            if (getActivity() != null)
                showError(getString(R.string.error_text));
        }

        @Override
        public final void onFailure(RetrofitException exception) {
            if (getActivity() != null)
                showError(getString(R.string.error_text));
        }
    }

    class CreateBookingResponse implements RetrofitListener {

        @Override
        public final void onResult(Object result) {
            CommonJsonObjModel<String> response = (CommonJsonObjModel<String>) result;
            if (response != null && getActivity() != null) {
                // A successful reply with no data is handled like a refusal, and its message is
                // shown.
                if (response.isSuccess() && response.getData() != null) {
                    // requestId is stored before requestSeats runs, because that method builds its
                    // path from it.
                    requestId = response.getData();
                    requestSeats();
                } else {
                    Utils.showToast(getActivity(), response.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }

        @Override
        public final void onSuccess(CommonJsonObjModel responseData) {
            Utils.showToast(getActivity(), responseData.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onFailure(RetrofitException re) {
            Utils.showToast(getActivity(), re.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    class SeatAvailabilityResponse implements RetrofitListener {

        @Override
        public final void onResult(Object result) {
            CommonJsonObjModel<Boolean> response = (CommonJsonObjModel<Boolean>) result;
            if (response != null && getActivity() != null) {
                // Only a data value of true opens the seat screen; false or null shows the server
                // message.
                if (response.isSuccess() && Boolean.TRUE.equals(response.getData())) {
                    openSeats();
                } else {
                    Utils.showToast(getActivity(), response.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }

        @Override
        public final void onSuccess(CommonJsonObjModel responseData) {
            Utils.showToast(getActivity(), responseData.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onFailure(RetrofitException re) {
            Utils.showToast(getActivity(), re.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @OnClick(R.id.btnCancel)
    void onClickCancel() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btnRetry)
    void onClickRetry() {
        // Hides the error view and brings the shimmer back; loadShows then restarts it and repeats
        // the same request.
        layoutEmptyView.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        loadShows();
    }
}
