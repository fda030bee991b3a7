/*
 * Shows bus trips in a RecyclerView, one row per BusModel in the list it is given.
 * onCreateViewHolder inflates the row layout, and ViewHolder binds its text views through
 * ButterKnife. onBindViewHolder then fills in the route, times, duration, operator, feature text
 * and price, plus a points figure when the show_points resource is true. Tapping a row passes that
 * row's BusModel to the OnItemClickListener.
 */
package com.talletor.bus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.bus.BusUtils;
import com.talletor.bus.model.BusModel;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.util.ArrayList;

public class BusDetailListAdapter extends RecyclerView.Adapter {
    private AppCompatActivity activity;
    /**
     * Stored by reference, so later changes to the caller's list show up once the adapter is
     * notified.
     */
    ArrayList<BusModel> buses;
    private BusDetailListAdapter.OnItemClickListener itemClickListener;
    /**
     * Scratch values for the feature line, overwritten on every bind; they carry nothing from one
     * row to the next.
     */
    private String acLabel = "", seating = "", make = "", axel = "", axelExtra = "";

    public interface OnItemClickListener {
        void onItemClick(BusModel model);
    }

    public BusDetailListAdapter(AppCompatActivity ctx, ArrayList<BusModel> buses, OnItemClickListener itemClickListener) {
        this.activity = ctx;
        this.buses = buses;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_bus_detail_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ((ViewHolder) viewHolder).mDepartureCity.setText(buses.get(position).getPickups().get(0).getName());

        // If the time cannot be parsed, the exception is swallowed and the view keeps whatever
        // text it already had.
        try {
            ((ViewHolder) viewHolder).mTxtDepartureTime.setText(BusUtils.formatTime(buses.get(position).getDepartureTime()));
        } catch (ParseException e) {
        }
        ((ViewHolder) viewHolder).mTotalDuration.setText(BusUtils.formatDuration(buses.get(position).getDuration()));
        ((ViewHolder) viewHolder).mArrivalCity.setText(buses.get(position).getDropoffs().get(0).getName());
        try {
            ((ViewHolder) viewHolder).mTxtArrivalTime.setText(BusUtils.formatTime(buses.get(position).getArrivalTime()));
        } catch (ParseException e) {
        }
        ((ViewHolder) viewHolder).mTxtBusName.setText(buses.get(position).getCompanyName());
        // The feature text joins acLabel, seating, make and the axel value with commas. For
        // example, an AC bus with seating "Sleeper", make "null" and axel "2" gives "A/C, Sleeper,
        // ,  2".
        acLabel = buses.get(position).getBusType().isAc() ? "A/C," : "";
        seating = buses.get(position).getBusType().getSeating();
        // Text that reads "null" in any letter case is shown as empty; for example, "NULL" becomes
        // "".
        seating = seating.equalsIgnoreCase("null") ? "" : seating;
        make = buses.get(position).getBusType().getMake();
        make = make.equalsIgnoreCase("null") ? "" : make;
        axel = buses.get(position).getBusType().getAxel();
        axel = axel.equalsIgnoreCase("null") ? "" : axel;
        axelExtra = buses.get(position).getBusType().getAxel();
        axelExtra = axelExtra.equalsIgnoreCase("null") ? "" : axelExtra;

        ((ViewHolder) viewHolder).mTxtBusFeature.setText(acLabel + " " + seating + ",  " + make + ",  " + axelExtra);
        // The displayed total is the first base fare plus the total tax, truncated by the int
        // cast. For example, 499.9 + 50.5 = 550.4 shows as the rs string, a space, then 550.
        double actualprice = buses.get(position).getBusStatus().getBaseFares().get(0);
        double tax = buses.get(position).getBusStatus().getTotalTax();
        double totalPrice = actualprice + tax;
        ((ViewHolder) viewHolder).mTxtBusPrice.setText(activity.getString(R.string.rs) + " " + String.valueOf((int) totalPrice));

        // When this flag is false, the points view is not written during this bind.
        if (activity.getResources().getBoolean(R.bool.show_points)) {
            // Points use the burn ratio looked up for this fixed id and are truncated to an int
            // before formatting.
            double burnRatio = Utils.getBurnRatio("df7691da-282f-11e8-931f-00155dc905b9");

            // Points are computed from the untruncated double totalPrice, not from the integer
            // shown as the price.
            int points = (int) Utils.divideRoundDown(totalPrice, burnRatio);
            ((ViewHolder) viewHolder).mTxtBusPoint.setText(
                    Utils.formatIndianGrouping(points) + " " + activity.getString(R.string.pts));
        }
    }

    @Override
    public int getItemCount() {
        return buses.size();
    }

    /**
     * This is a non-static inner class so its click listener can read the adapter's buses and
     * itemClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_departureCity)
        CustomTextView mDepartureCity;
        @BindView(R.id.txt_departure_time)
        CustomTextView mTxtDepartureTime;
        @BindView(R.id.txt_total_duration)
        CustomTextView mTotalDuration;
        @BindView(R.id.txt_arrivalCity)
        CustomTextView mArrivalCity;
        @BindView(R.id.txt_arrival_time)
        CustomTextView mTxtArrivalTime;
        @BindView(R.id.txt_bus_name)
        CustomTextView mTxtBusName;
        @BindView(R.id.txt_bus_feature)
        CustomTextView mTxtBusFeature;
        @BindView(R.id.txt_bus_price)
        CustomTextView mTxtBusPrice;
        @BindView(R.id.txt_bus_point)
        CustomTextView mTxtBusPoint;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the model passed on matches the row's
                    // current place in the adapter rather than the position it had when bound.
                    itemClickListener.onItemClick(buses.get(getAdapterPosition()));
                }
            });
        }
    }
}
