/*
 * Shows hotel search results as cards and lets the caller reorder or restore them. The adapter
 * sorts the hotels list it was given in place and keeps allHotels, a copy made at construction, so
 * resetHotels can put the first order back. Each bind takes price and points from the first room
 * rate, the facility count from that rate's inclusions, and the star rating, and it formats the
 * room and night counts with singular or plural labels. A tap on a card reports the hotel and its
 * id to the selection listener.
 */
package com.talletor.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.interfacce.HotelSelectionClickListener;
import com.talletor.hotel.model.Hotels;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class HotelListAdapter extends RecyclerView.Adapter {

    /**
     * The price comparators read the first room rate of each hotel, so every hotel must have at
     * least one rate before a price sort.
     */
    private static Comparator<Hotels> priceAscComparator = (first, second) -> comparePriceAsc(first, second);
    private static Comparator<Hotels> priceDescComparator = (first, second) -> comparePriceDesc(first, second);
    private static Comparator<Hotels> ratingDescComparator = (first, second) -> compareRatingDesc(first, second);
    private static Comparator<Hotels> ratingAscComparator = (first, second) -> compareRatingAsc(first, second);
    private Context context;
    private ArrayList<Hotels> hotels;
    private ArrayList<Hotels> allHotels = new ArrayList<>();
    /**
     * The room and night counts are fixed for the adapter and shown the same on every card.
     */
    private int roomCount;
    private String nightCount;
    private HotelSelectionClickListener selectionListener;

    public HotelListAdapter(Context context, ArrayList<Hotels> hotels, int roomCount, String nightCount, HotelSelectionClickListener listener) {
        this.context = context;
        this.hotels = hotels;
        this.roomCount = roomCount;
        this.nightCount = nightCount;
        this.selectionListener = listener;
        // This copy of the first order is what resetHotels restores.
        allHotels.addAll(hotels);
    }

    private void onHotelClicked(int position, View v) {
        selectionListener.onHotelSelected(hotels.get(position), hotels.get(position).getHotel_id());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cardview_hotel_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        String imageURL = hotels.get(position).getBasic_Info().getThumb_Nail_Image();

        // Load over https and use the wide image instead of the thumbnail
        if (imageURL != null && imageURL.contains(context.getString(R.string.text_http)))
            imageURL = imageURL.replace(context.getString(R.string.text_http)
                    , context.getString(R.string.text_https))
                    .replace(context.getString(R.string.text__tn_jpg), context.getString(R.string.text__w_jpg));
        viewHolder.ivHotel.loadImage(context, imageURL, R.drawable.hotel_placeholder);

        viewHolder.tvHotelName.setText(hotels.get(position).getBasic_Info().getHotel_Name());

        viewHolder.tvHotelAddress.setText(hotels.get(position).getBasic_Info().getAddress());

        // The first rate's total is rounded to a whole unit before formatting, so 1234.5 becomes
        // 1235.
        viewHolder.tvHotelPrice.setText(Utils.formatAmount(
                (int) Math.round(hotels.get(position).getRoom_Rates().get(0).getTotalAmount())).trim());

        // Points use the same first-rate total with a burn ratio and appear only when the
        // show_points resource is true; otherwise the text is cleared so a recycled card shows no
        // old points.
        if (context.getResources().getBoolean(R.bool.show_points)) {
            String points = Utils.formatDecimal(hotels.get(position).getRoom_Rates().get(0).getTotalAmount(),
                    Utils.getBurnRatio("e1427d3b-db3f-11e7-960e-00155dc90735")) + " " + context.getString(R.string.pts);
            viewHolder.tvPoints.setText(points);
        } else viewHolder.tvPoints.setText("");

        if (hotels.get(position).getRoom_Rates() != null) {

            String text = "";

            // The facility line counts the first rate's inclusions: a count of 1 takes the
            // singular label, 0 hides the view, and any larger count takes the plural label.
            int inclusionCount = hotels.get(position).getRoom_Rates().get(0).getInclusions().size();

            String facilityLabel = "";
            if (inclusionCount == 1) {
                viewHolder.tvNumberOfFacilities.setVisibility(View.VISIBLE);
                facilityLabel = " " + context.getResources().getString(R.string.text_facility);
            } else if (inclusionCount == 0) {
                viewHolder.tvNumberOfFacilities.setVisibility(View.GONE);
                facilityLabel = null;
            } else {
                viewHolder.tvNumberOfFacilities.setVisibility(View.VISIBLE);
                facilityLabel = " " + context.getResources().getString(R.string.text_facilities);
            }


            // When there are no inclusions, facilityLabel is null and the text ends in "null", but
            // the view is hidden by then.
            text = context.getString(R.string.filled_bullet) + " " + inclusionCount + facilityLabel;

            viewHolder.tvNumberOfFacilities.setText(text);
        }


        // The star rating is cut to an int, so 3.7 shows as "3/5 " and any rating below 1 hides
        // the view.
        if ((int) hotels.get(position).getBasic_Info().getStar_Rating() > 0) {
            viewHolder.tvHotelRating.setVisibility(View.VISIBLE);
            viewHolder.tvHotelRating.setText((int) hotels.get(position).getBasic_Info().getStar_Rating() + "/5 ");
        } else
            viewHolder.tvHotelRating.setVisibility(View.GONE);

        String label = "";
        if (nightCount != null && nightCount.equals("1"))
            label = " " + context.getResources().getString(R.string.text_room);
        else if (nightCount != null)
            label = " " + context.getResources().getString(R.string.text_rooms);
        else
            label = null;

        String roomText = context.getResources().getString(R.string.filled_bullet) + " " + roomCount + label;

        viewHolder.tvNumberOfRooms.setText(roomText);

        // For the night text, a nightCount of "3" gives " / 3" followed by a space and the plural
        // night label.
        if (nightCount != null && nightCount.equals("1"))
            label = " " + context.getString(R.string.night_label);
        else if (nightCount != null)
            label = " " + context.getString(R.string.nights_label);
        else
            label = null;

        String nightText = " / " + nightCount + label;

        viewHolder.tvNightStay.setText(nightText);

        // The position is taken at bind time, and each sort or reset calls notifyDataSetChanged,
        // so rows rebind with their new positions.
        viewHolder.hotel_row.setOnClickListener(v -> onHotelClicked(position, v));
    }

    @Override
    public int getItemCount() {
        return hotels != null ? hotels.size() : 0;
    }

    /**
     * Empties the shown list and refills it from the snapshot, undoing any sort; since hotels is
     * the caller's list, the caller sees the same change.
     */
    public final void resetHotels() {
        hotels.clear();
        hotels.addAll(allHotels);
        notifyDataSetChanged();
    }

    /**
     * Collections.sort is stable, so hotels with equal totals keep their current order relative to
     * each other.
     */
    public final void sortByPrice(boolean isAscending) {
        if (isAscending)
            Collections.sort(hotels, priceAscComparator);
        else
            Collections.sort(hotels, priceDescComparator);
        notifyDataSetChanged();
    }

    public final void sortByRating(boolean isAscending) {
        if (isAscending)
            Collections.sort(hotels, ratingDescComparator);
        else
            Collections.sort(hotels, ratingAscComparator);
        notifyDataSetChanged();
    }

    /**
     * Orders by the first rate's total, so totals of 120.0 and 95.5 give a positive result and
     * 95.5 comes first.
     */
    private static int comparePriceAsc(Hotels s1, Hotels s2) {
        return Double.compare(
                s1.getRoom_Rates().get(0).getTotalAmount(),
                s2.getRoom_Rates().get(0).getTotalAmount());
    }

    /**
     * The arguments are swapped so the higher total comes first.
     */
    private static int comparePriceDesc(Hotels s1, Hotels s2) {
        return Double.compare(
                s2.getRoom_Rates().get(0).getTotalAmount(),
                s1.getRoom_Rates().get(0).getTotalAmount());
    }

    /**
     * The arguments are swapped so a 4.0 rating comes before a 3.0 rating.
     */
    private static int compareRatingDesc(Hotels s1, Hotels s2) {
        return Double.compare(
                s2.getBasic_Info().getStar_Rating(),
                s1.getBasic_Info().getStar_Rating());
    }

    private static int compareRatingAsc(Hotels s1, Hotels s2) {
        return Double.compare(
                s1.getBasic_Info().getStar_Rating(),
                s2.getBasic_Info().getStar_Rating());
    }

    /**
     * ButterKnife sets these fields from the card layout, and hotel_row is the view that takes the
     * click.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHotel)
        CustomImageView ivHotel;
        @BindView(R.id.tvHotelName)
        CustomTextView tvHotelName;
        @BindView(R.id.tvHotelAddress)
        CustomTextView tvHotelAddress;
        @BindView(R.id.tvHotelPrice)
        CustomTextView tvHotelPrice;
        @BindView(R.id.tvNightStay)
        CustomTextView tvNightStay;
        @BindView(R.id.tvPoints)
        CustomTextView tvPoints;
        @BindView(R.id.tvNumberOfRooms)
        CustomTextView tvNumberOfRooms;
        @BindView(R.id.tvNumberOfFacilities)
        CustomTextView tvNumberOfFacilities;
        @BindView(R.id.tvHotelRating)
        CustomTextView tvHotelRating;
        @BindView(R.id.hotel_row)
        ConstraintLayout hotel_row;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
