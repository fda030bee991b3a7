/*
 * Lists stop-count filter options, each showing a stop label and a price, with a toggleable
 * selected flag stored on each FlightFilteredStopsModel. A tap flips that row's flag and reports
 * its position to the FilterItemClickListener. It then rebinds every row so white or aqua text and
 * the pressed/selected layout state match the flags. Flags toggle independently, so several stop
 * options can be active together.
 */
package com.talletor.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.interfaces.FilterItemClickListener;
import com.talletor.flights.model.FlightFilteredStopsModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class FilterStopsAdapter extends RecyclerView.Adapter {

    private AppCompatActivity activity;
    private ArrayList<FlightFilteredStopsModel> stops;
    /**
     * The last tapped position, -1 until a tap. It is only forwarded to the listener and plays no
     * part in binding.
     */
    private int selectedPosition = -1;
    private FilterItemClickListener itemClickListener;

    public FilterStopsAdapter(AppCompatActivity activity, ArrayList<FlightFilteredStopsModel> stops, FilterItemClickListener itemClickListener) {
        this.activity = activity;
        this.stops = stops;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return stops.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_stop, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyViewHolder viewHolder = (MyViewHolder) holder;

        // The heading holds the number of stops
        String stopCount = stops.get(position).getHeading();
        // "0" becomes Non-Stop, "1" becomes "1 Stop", and any other heading gets the plural, so
        // "2" shows "2 Stops".
        if(!stopCount.equalsIgnoreCase("0"))
        {
            if(stopCount.equalsIgnoreCase("1"))
                viewHolder.mTxtTime.setText(stopCount+" Stop");
            else
                viewHolder.mTxtTime.setText(stopCount+" Stops");
        }
        else
            viewHolder.mTxtTime.setText("Non-Stop");

        double cost = stops.get(position).getCost();
        // The cast to int drops any fraction before grouping, so a cost of 4599.75 is passed to
        // formatIndianGrouping as 4599 and follows the currency string.
        viewHolder.mTxtTimeValue.setText(activity.getString(R.string.rs)+" "+ Utils.formatIndianGrouping((int)cost));

        // Every property is set in both branches, so a recycled holder always reflects its current
        // model's flag.
        if (stops.get(position).isSelected()) {
            viewHolder.mMainStopLayout.setPressed(true);
            viewHolder.mMainStopLayout.setSelected(true);
            viewHolder.mTxtTime.setTextColor(activity.getResources().getColor(R.color.white));
            viewHolder.mTxtTimeValue.setTextColor(activity.getResources().getColor(R.color.white));
        }
        else {
            viewHolder.mMainStopLayout.setPressed(false);
            viewHolder.mMainStopLayout.setSelected(false);
            viewHolder.mTxtTime.setTextColor(activity.getResources().getColor(R.color.aqua_color));
            viewHolder.mTxtTimeValue.setTextColor(activity.getResources().getColor(R.color.aqua_color));
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTime)
        CustomTextView mTxtTime;
        @BindView(R.id.txtTimeValue)
        CustomTextView mTxtTimeValue;
        @BindView(R.id.layout_all_flights)
        ConstraintLayout mMainStopLayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Ignores taps while the holder has no valid adapter position, since
                    // stops.get(-1) would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    // Flips the selected flag of the tapped option. Tapping the same row twice
                    // restores its original state.
                    if(stops.get(getAdapterPosition()).isSelected()){
                        stops.get(getAdapterPosition()).setSelected(false);
                    }
                    else{
                        stops.get(getAdapterPosition()).setSelected(true);
                    }

                    selectedPosition = getAdapterPosition();
                    // The listener is called before notifyDataSetChanged here. The model flag is
                    // already flipped either way.
                    itemClickListener.onStopFilterSelected(selectedPosition);
                    notifyDataSetChanged();

                }
            });
        }
    }
}
