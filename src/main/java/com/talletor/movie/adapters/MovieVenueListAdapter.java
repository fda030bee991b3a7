/*
 * Lists theatres for one movie, and each row shows the theatre name and a five-column grid of its
 * show times, fed to a nested timing adapter. `shows` is what the list displays, while `mainShows`
 * is a copy taken at construction that the name filter always searches, so a blank query brings
 * back every venue. A tap on a time in any grid comes back through onTimeSelected and is passed to
 * the ShowTicketListener given to the constructor.
 */
package com.talletor.movie.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.movie.models.MovieShowModel;
import com.talletor.movie.models.TimeModel;

import java.util.ArrayList;

public class MovieVenueListAdapter extends RecyclerView.Adapter implements Filterable, MovieTimingAdapter.OnTimeSelectedListener {

    public ArrayList<MovieShowModel> shows;
    private Context context;
    private ShowTicketListener showTicketListener;
    /**
     * Filled once in the constructor and never reassigned here, so every query searches the full
     * starting set of venues rather than the last filtered result.
     */
    private ArrayList<MovieShowModel> mainShows = new ArrayList<>();
    private MovieTimingAdapter timingAdapter;

    public MovieVenueListAdapter(Context context, ArrayList<MovieShowModel> shows, ShowTicketListener showTicketListener) {
        this.context = context;
        this.shows = shows;
        this.showTicketListener = showTicketListener;
        mainShows.addAll(shows);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewVenue = LayoutInflater.from(context).inflate(R.layout.item_movie_venue, parent, false);
        return new VenueViewHolder(viewVenue);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        VenueViewHolder viewHolder = (VenueViewHolder) holder;

        viewHolder.tvVenueName.setText(shows.get(position).getTheatreName());

        ArrayList<TimeModel> dataObjects = shows.get(position).getTime();
        // Five timings per grid row: seven shows wrap into a row of five and a row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        viewHolder.rvVenueShowTimings.setLayoutManager(gridLayoutManager);
        // A new timing adapter is built on every bind, with this adapter as its time-selection
        // callback.
        timingAdapter = new MovieTimingAdapter(context, dataObjects, this);
        viewHolder.rvVenueShowTimings.setAdapter(timingAdapter);
    }

    @Override
    public int getItemCount() {
        return (shows != null) ? shows.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<MovieShowModel> result = shows;
                // An empty query returns the full copy. Otherwise matching is a case-insensitive
                // substring test on both sides, so "plaza" keeps "Central Plaza" and "PLAZA 2"
                // alike.
                if (charSequence.toString().isEmpty()) {
                    result = mainShows;
                } else {
                    // If the copy is null or empty, the result stays as the current shows list.
                    if (mainShows != null && mainShows.size() > 0) {
                        ArrayList<MovieShowModel> filteredList = new ArrayList<>();
                        for (MovieShowModel venue : mainShows) {
                            if (venue.getTheatreName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                filteredList.add(venue);
                            }
                        }
                        result = filteredList;
                    }
                }
                FilterResults filterResults = new FilterResults();
                // shows is only assigned in publishResults, on the main thread.
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread; swapping the reference and then notifying redraws all
                // rows against the new list.
                shows = (ArrayList<MovieShowModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public final void onTimeSelected(TimeModel time) {
        showTicketListener.onTimeChosen(time);
    }

    public class VenueViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvVenueName)
        CustomTextView tvVenueName;
        @BindView(R.id.rvVenueShowTimings)
        RecyclerView rvVenueShowTimings;
        @BindView(R.id.llDateItemView)
        LinearLayout llDateItemView;


        public VenueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ShowTicketListener {
        void onTimeChosen(TimeModel time);
    }
}
