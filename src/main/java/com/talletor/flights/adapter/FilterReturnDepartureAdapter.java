/*
 * Shows a list of FlightFilteredStopsModel entries as toggleable filter rows, each with a heading
 * and a timings text. Selection state is kept in each model's departure-selected flag, not in the
 * adapter. A tap flips the tapped row's flag, rebinds every row so colours and pressed/selected
 * state follow the flags, then reports the tapped position to the FilterItemClickListener. Each
 * flag toggles on its own, so several rows can be selected at once. The list is stored as passed,
 * so whoever holds it sees the flag changes.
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

import java.util.ArrayList;

public class FilterReturnDepartureAdapter extends RecyclerView.Adapter{

    private AppCompatActivity activity;
    private ArrayList<FlightFilteredStopsModel> stops;
    /**
     * Holds the last tapped position, or -1 before any tap. It is only passed to the listener and
     * is never read when binding.
     */
    private int selectedPosition = -1;
    private FilterItemClickListener itemClickListener;

    public FilterReturnDepartureAdapter(AppCompatActivity activity, ArrayList<FlightFilteredStopsModel> stops, FilterItemClickListener itemClickListener) {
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
        viewHolder.mTxtDepartTime.setText(stops.get(position).getHeading());
        viewHolder.mTxtDepartTimeValue.setText(stops.get(position).getTimings());

        // Both branches set the same four properties, so a recycled holder never keeps the
        // previous row's look. Selected rows get pressed and selected layouts with white text;
        // other rows get aqua text.
        if (stops.get(position).isDepartureSelected()) {
            viewHolder.mMainDepartLayout.setPressed(true);
            viewHolder.mMainDepartLayout.setSelected(true);
            viewHolder.mTxtDepartTime.setTextColor(activity.getResources().getColor(R.color.white));
            viewHolder.mTxtDepartTimeValue.setTextColor(activity.getResources().getColor(R.color.white));
        }
        else {
            viewHolder.mMainDepartLayout.setPressed(false);
            viewHolder.mMainDepartLayout.setSelected(false);
            viewHolder.mTxtDepartTime.setTextColor(activity.getResources().getColor(R.color.aqua_color));
            viewHolder.mTxtDepartTimeValue.setTextColor(activity.getResources().getColor(R.color.aqua_color));
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTime)
        CustomTextView mTxtDepartTime;
        @BindView(R.id.txtTimeValue)
        CustomTextView mTxtDepartTimeValue;
        @BindView(R.id.layout_all_flights)
        ConstraintLayout mMainDepartLayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // NO_POSITION means the holder is not currently laid out at a valid adapter
                    // position. Indexing stops with -1 would throw, so the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // A selected row becomes unselected and the reverse. For example, tapping row
                    // 2 twice leaves its flag as it started.
                    if(stops.get(getAdapterPosition()).isDepartureSelected()){
                        stops.get(getAdapterPosition()).setDepartureSelected(false);
                    }
                    else{
                        stops.get(getAdapterPosition()).setDepartureSelected(true);
                    }

                    selectedPosition = getAdapterPosition();
                    // Rebinds all rows, not just the tapped one. This runs before the listener is
                    // called, and by then the model flag has already been flipped.
                    notifyDataSetChanged();
                    itemClickListener.onReturnDepartureFilterSelected(selectedPosition);
                }
            });
        }
    }
}
