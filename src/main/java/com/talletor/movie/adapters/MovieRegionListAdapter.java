/*
 * Lists regions by display name and narrows them with a text filter. allRegions holds a copy of
 * the full list taken in the constructor, while regions is the list on screen. Filtering searches
 * allRegions, and publishResults replaces regions with the result. A tap reports the
 * MovieRegionListModel shown at that position.
 */
package com.talletor.movie.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.movie.models.MovieRegionListModel;

import java.util.ArrayList;

public class MovieRegionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context context;
    /**
     * The list currently displayed; it starts as the caller's list and is replaced by each
     * published filter result.
     */
    private ArrayList<MovieRegionListModel> regions;
    /**
     * Filled once in the constructor, so items added to the caller's list later are not searched
     * by the filter.
     */
    private ArrayList<MovieRegionListModel> allRegions = new ArrayList<>();
    private RegionSelectionLister listener;

    public interface RegionSelectionLister {
        void onRegionSelected(MovieRegionListModel region);
    }

    public MovieRegionListAdapter(Context context, ArrayList<MovieRegionListModel> regions, RegionSelectionLister listener) {
        this.context = context;
        this.regions = regions;
        this.allRegions.addAll(regions);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows reuse the hotel destination row layout, whose tvLocationName view holds the name.
        View itemView = LayoutInflater.from(context).inflate(R.layout.hotel_destination_row, parent, false);
        return new RegionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        RegionViewHolder regionViewHolder = (RegionViewHolder) holder;
        regionViewHolder.tvRegionName.setText(regions.get(position).getDisplayName());
        regionViewHolder.tvRegionName.setOnClickListener(view -> onRegionClicked(position, view));
    }

    private void onRegionClicked(int position, View view) {
        // Reads from regions, the filtered list, so the position refers to what is displayed;
        // after a filter leaves two rows, position 1 is the second match, not the second of all
        // regions.
        listener.onRegionSelected(regions.get(position));
    }

    @Override
    public int getItemCount() {
        if (regions != null)
            return regions.size();
        else
            return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Starts as the current list, which is kept only when the query is non-empty and
                // allRegions is empty. An empty query returns allRegions itself.
                ArrayList<MovieRegionListModel> result = regions;
                if (charSequence.toString().isEmpty())
                    result = allRegions;
                else if (allRegions != null && allRegions.size() > 0) {
                    ArrayList<MovieRegionListModel> filteredList = new ArrayList<>();
                    for (MovieRegionListModel movieRegionListModel : allRegions) {
                        // Case-insensitive substring test on the display name; the query "ORTH"
                        // matches "North Side" because both sides are lowercased.
                        if (movieRegionListModel.getDisplayName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filteredList.add(movieRegionListModel);
                        }
                    }

                    // This runs on the filter's worker thread; publishResults sets regions
                    // from this list on the main thread.
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Takes the list built in performFiltering; after an empty query this is
                // allRegions itself, so regions and allRegions then refer to the same list.
                regions = (ArrayList<MovieRegionListModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLocationName)
        CustomTextView tvRegionName;

        public RegionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
