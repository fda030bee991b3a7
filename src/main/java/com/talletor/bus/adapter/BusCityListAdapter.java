/*
 * Lists bus cities and narrows them as a query is typed. getFilter makes a Filter:
 * performFiltering builds the matching list, and publishResults swaps it into filteredCities and
 * redraws. Item count, binding and row clicks all read filteredCities, so they match the last
 * published query. A tapped row hands its city to SelectedBusListener.
 */
package com.talletor.bus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.bus.model.GetBusCityListResponseModel;
import com.talletor.common.customviews.CustomTextView;

import java.util.ArrayList;

/**
 * Shows bus cities filtered by a case-insensitive substring of the name. allCities is never
 * changed; only filteredCities is replaced.
 */
public class BusCityListAdapter extends RecyclerView.Adapter<BusCityListAdapter.ViewHolder> implements Filterable {

    private ArrayList<GetBusCityListResponseModel> allCities;
    private ArrayList<GetBusCityListResponseModel> filteredCities;
    public AppCompatActivity activity;
    private SelectedBusListener listener;

    public BusCityListAdapter(AppCompatActivity activity, ArrayList<GetBusCityListResponseModel> allCities, SelectedBusListener listener) {
        this.activity = activity;
        this.allCities = allCities;
        // Both fields start as the same list, so until the first filter runs every city is shown.
        this.filteredCities = allCities;
        this.listener = listener;
    }

    @Override
    public BusCityListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View childView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.row_flight_city_list, viewGroup, false);
        return new BusCityListAdapter.ViewHolder(childView);
    }

    @Override
    public int getItemCount() {
        return filteredCities.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // For example, "del" matches "Delhi" and "New Delhi" but not "Pune". Both sides
                // are lowercased before the substring check.
                String charString = charSequence.toString();
                ArrayList<GetBusCityListResponseModel> result;
                if (charString.isEmpty()) {
                    // An empty query publishes allCities itself, not a copy, so clearing the
                    // search brings back the full list.
                    result = allCities;
                } else {
                    ArrayList<GetBusCityListResponseModel> filteredList = new ArrayList<>();
                    for (GetBusCityListResponseModel city : allCities) {
                        if (city.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(city);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering only ever stores an ArrayList of cities
                // in values.
                filteredCities = (ArrayList<GetBusCityListResponseModel>) filterResults.values;
                // The whole list is redrawn, since the filtered list can grow or shrink by any
                // number of rows.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(final BusCityListAdapter.ViewHolder viewHolder, final int position) {
        // Positions past the end of the current filtered list are skipped instead of throwing.
        if (filteredCities.size() > position) {
            GetBusCityListResponseModel city = filteredCities.get(position);
            viewHolder.mTxtCityName.setText(city.getName());
            viewHolder.mTxtStateName.setText(city.getState());
        }
    }

    /**
     * The host gets the city model of the tapped row, taken from the filtered list.
     */
    public interface SelectedBusListener {
        void onCitySelected(GetBusCityListResponseModel city);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtCityName)
        CustomTextView mTxtCityName;
        @BindView(R.id.txtAirportName)
        CustomTextView mTxtStateName;

        public ViewHolder(final View view) {
            super(view);
            // Fills the two BindView fields from the row's views before they are used in binding.
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click uses the filtered list, so the city picked matches the row shown
                    // under the current query.
                    listener.onCitySelected(filteredCities.get(getAdapterPosition()));
                }
            });
        }
    }
}
