/*
 * Lists airlines with their lowest price formatted after the currency string. One position can be
 * highlighted, recorded in selectedPosition and drawn with app_color text. A tap on a row stores
 * that row's bound position and passes the airline name view to the OnItemClickListener.
 * clearSelection() resets the highlight and rebinds all rows.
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
import com.talletor.flights.interfaces.OnItemClickListener;
import com.talletor.flights.model.FlightNamesModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class FlightNamesAdapter extends RecyclerView.Adapter {

    private AppCompatActivity activity;
    private ArrayList<FlightNamesModel> flights;
    /**
     * Index of the highlighted row. -1 matches no position, so no row is highlighted.
     */
    int selectedPosition = -1;
    OnItemClickListener itemClickListener;

    public FlightNamesAdapter(AppCompatActivity activity, ArrayList<FlightNamesModel> flights, OnItemClickListener itemClickListener) {
        this.activity = activity;
        this.flights = flights;
        this.itemClickListener = itemClickListener;
    }
    /**
     * Resets selectedPosition to -1 and rebinds every row, so each name and price goes back to
     * tertiary_text_color.
     */
    public void clearSelection(){
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return flights.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_flights, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyViewHolder viewHolder = (MyViewHolder) holder;

        // intValue() truncates the cost, so 12500.9 is formatted as 12500.
        int i = flights.get(position).getmFlightCost().intValue();
        viewHolder.mTxtAirlineName.setText(flights.get(position).getmFlightName());
        viewHolder.mTxtAirlinePrice.setText(activity.getString(R.string.rs)+" "+Utils.formatIndianGrouping(i));


        // Only the row at selectedPosition gets app_color text. The background is white in both
        // branches, so only the text colour shows the selection.
        if(selectedPosition == position){
            viewHolder.mTxtAirlineName.setTextColor(activity.getResources().getColor(R.color.app_color));
            viewHolder.mTxtAirlinePrice.setTextColor(activity.getResources().getColor(R.color.app_color));
            viewHolder.mLayoutAllFlights.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        else{
            viewHolder.mTxtAirlineName.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
            viewHolder.mTxtAirlinePrice.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
            viewHolder.mLayoutAllFlights.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }



        // A new listener is set on each bind and replaces the one from the holder's previous row.
        viewHolder.mLayoutAllFlights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the position this row had when bound. No refresh is triggered here, so
                // the highlight appears only the next time rows are rebound.
                selectedPosition = position;
                // Passes the airline name view, not the position or the model, so the listener
                // works from that view.
                itemClickListener.onViewClick(viewHolder.mTxtAirlineName);
            }
        });


    }



    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtAirlineName)
        CustomTextView mTxtAirlineName;
        @BindView(R.id.txtAirlinePrice)
        CustomTextView mTxtAirlinePrice;
        @BindView(R.id.layout_all_flights)
        ConstraintLayout mLayoutAllFlights;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
