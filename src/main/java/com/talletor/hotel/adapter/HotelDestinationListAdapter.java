/*
 * Lists hotel destinations by name and narrows them by a typed query. The adapter keeps two lists:
 * destinations, the one shown, which starts as the caller's list, and allDestinations, a copy
 * taken at construction that filtering reads from. The Filter builds the matching list and swaps
 * it into destinations when it publishes, so after the first filter the caller's list is no longer
 * the one shown. A tap on a row passes the destination at that position to the listener.
 */
package com.talletor.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.interfacce.LocationClickListener;
import com.talletor.hotel.model.HotelDestinationResponseModel;

import java.util.ArrayList;

public class HotelDestinationListAdapter extends RecyclerView.Adapter implements Filterable {

    private Context context;
    private ArrayList<HotelDestinationResponseModel> destinations;
    private ArrayList<HotelDestinationResponseModel> allDestinations = new ArrayList<>();
    private HotelDestinationResponseModel boundDestination;
    private LocationClickListener clickListener;

    public HotelDestinationListAdapter(Context context, ArrayList<HotelDestinationResponseModel>
            destinations, LocationClickListener clickListener) {
        this.context = context;
        this.destinations = destinations;
        // The snapshot is taken once, so entries the caller adds to its list later are not part of
        // later filter results.
        allDestinations.addAll(destinations);
        this.clickListener = clickListener;
    }

    private void onLocationClicked(int position, View v) {
        // Reads from destinations, the currently filtered list, so the position must come from a
        // bind of that list.
        clickListener.onLocationSelected(destinations.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hotel_destination_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        if (destinations != null) {
            boundDestination = destinations.get(position);

            viewHolder.tvLocation.setText(boundDestination.getName());
        }

        // The lambda keeps the position from bind time, and each filter result calls
        // notifyDataSetChanged, which rebinds the rows with fresh positions.
        viewHolder.tvLocation.setOnClickListener(v -> onLocationClicked(position, v));
    }

    @Override
    public int getItemCount() {
        return destinations != null ? destinations.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // This starting value is kept only when the query is not empty but the snapshot
                // has no entries.
                ArrayList<HotelDestinationResponseModel> filtered = destinations;
                // An empty query brings back the full snapshot.
                if (charSequence.toString().isEmpty())
                    filtered = allDestinations;
                else {
                    if (allDestinations != null && allDestinations.size() > 0) {
                        ArrayList<HotelDestinationResponseModel> result = new ArrayList<>();
                        for (HotelDestinationResponseModel row : allDestinations) {
                            // Matching is case-insensitive and by substring, so the query "PAR"
                            // matches a destination named "Paris".
                            if (row.getName().toLowerCase().contains(charSequence.toString().toLowerCase()))
                                result.add(row);
                        }
                        filtered = result;
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown list is replaced by the filter's list, which for an empty query is the
                // snapshot itself.
                destinations = (ArrayList<HotelDestinationResponseModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The field is set by ButterKnife through the generated binding class when the holder is
     * built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvLocationName)
        CustomTextView tvLocation;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
