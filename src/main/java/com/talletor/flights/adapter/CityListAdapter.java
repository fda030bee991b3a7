/*
 * Shows airports in a searchable list. The full list is kept as given, and a second reference
 * holds what is shown. The Filter from getFilter builds a new shown list from a name search and
 * swaps it in. After that, item count, binding and click handling all read the shown list, and a
 * tap reports the airport at the tapped position of that list through SelectedAirportListener.
 */
package com.talletor.flights.adapter;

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
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.GetAirportListResponseModel;

import java.util.ArrayList;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> implements Filterable {

    private ArrayList<GetAirportListResponseModel> allAirports;
    /**
     * Starts as the same list object as allAirports, so until a non-empty search runs, changes to
     * the caller's list show here too.
     */
    private ArrayList<GetAirportListResponseModel> filteredAirports;
    public AppCompatActivity activity;
    private SelectedAirportListener listener;

    public CityListAdapter(AppCompatActivity activity, ArrayList<GetAirportListResponseModel> allAirports, SelectedAirportListener listener) {
        this.activity = activity;
        this.allAirports = allAirports;
        this.filteredAirports = allAirports;
        this.listener = listener;
    }

    @Override
    public CityListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View childView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.row_flight_city_list, viewGroup, false);
        return new CityListAdapter.ViewHolder(childView);
    }

    @Override
    public int getItemCount() {
        return filteredAirports.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<GetAirportListResponseModel> results;
                // An empty query brings back the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    results = allAirports;
                } else {
                    ArrayList<GetAirportListResponseModel> filteredList = new ArrayList<>();
                    for (GetAirportListResponseModel airport : allAirports) {
                        // case-insensitive match on the airport name
                        if (airport.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filteredList.add(airport);
                        }
                    }

                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread, where the shown list is swapped and the whole list
                // redrawn.
                filteredAirports = (ArrayList<GetAirportListResponseModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(final CityListAdapter.ViewHolder viewHolder, final int position) {
        // A position past the end of the shown list is skipped, and the row keeps its old text.
        if (filteredAirports.size() > position) {
            GetAirportListResponseModel airportModel = filteredAirports.get(position);
            // The row title is name and code: name "Delhi" with code "DEL" gives "Delhi (DEL)".
            String name = airportModel.getName() + " (" + airportModel.getCode() + ")";
            viewHolder.mTxtCityName.setText(name);
            viewHolder.mTxtAirportName.setText(airportModel.getDisplyText());
        }
    }

    public interface SelectedAirportListener {
        public void onAirportSelected(final GetAirportListResponseModel airportSelected);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtCityName)
        CustomTextView mTxtCityName;
        @BindView(R.id.txtAirportName)
        CustomTextView mTxtAirportName;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time and checked against NO_POSITION. The
                    // airport comes from the shown list, so a tap after a filter change maps to
                    // the row on screen.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onAirportSelected(filteredAirports.get(position));
                    }
                }
            });
        }
    }
}
