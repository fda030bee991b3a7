/*
 * Shows a flat list of amenity entries in which each entry's view type picks its row: type 0 is a
 * category heading and type 1 is a single amenity. getItemViewType reads the type from the entry,
 * onCreateViewHolder inflates the layout for that type, the ViewHolder looks up only the text view
 * that layout has, and onBindViewHolder fills that one view. The adapter reads the list it was
 * handed rather than a copy of it.
 */
package com.talletor.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.model.AmenitiesDetail;

import java.util.ArrayList;

public class HotelAmenitiesAdapter extends RecyclerView.Adapter{

    private Context context;
    private ArrayList<AmenitiesDetail> amenities;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // This switch must agree with the one in the ViewHolder constructor, because type 0 sets
        // only categoryText and type 1 sets only amenityText, so each case touches just the field
        // its layout filled.
        switch (amenities.get(position).getAmenityViewType()) {
            case 0:
                viewHolder.categoryText.setText(amenities.get(position).getAmenityCategory());
                break;
            case 1:
                viewHolder.amenityText.setText(amenities.get(position).getAmenity());
                break;
        }
    }

    public HotelAmenitiesAdapter(Context context, ArrayList<AmenitiesDetail> amenities) {
        this.context = context;
        this.amenities = amenities;
    }

    @Override
    public int getItemCount() {
        return amenities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same value drives onCreateViewHolder, so only entries of type 0 or 1 get a row
        // layout.
        return amenities.get(position).getAmenityViewType();
    }

    @Override
    public long getItemId(int position) {
        return amenities.get(position).getAmenityViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 0 inflates the category heading layout and type 1 the single amenity layout.
        switch (viewType) {
            case 0:
                return new ViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.hotel_amenities_category, parent, false), viewType);
            case 1:
                return new ViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.hotel_amenities_item, parent, false), viewType);
            default:
                return null;
        }
    }

    /**
     * Holds whichever text view the layout for the given view type provides, and the other field
     * stays null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView, int viewType) {

            super(itemView);

            switch (viewType) {
                case 0:
                    categoryText = itemView.findViewById(R.id.tvAmenityCategory);
                    break;
                case 1:
                    amenityText = itemView.findViewById(R.id.tvAmenity);
                    break;
            }

        }
        CustomTextView categoryText,amenityText;

    }
}
