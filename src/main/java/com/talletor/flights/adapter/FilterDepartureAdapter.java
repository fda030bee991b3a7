/*
 * Shows the departure-time filter buckets, with each FlightFilteredStopsModel row giving a heading
 * and a timing text. A tap flips that model's departure-selected flag in the shared list and
 * rebinds every row, so selected buckets look pressed with white text and the others use aqua. The
 * tapped position is then reported to FilterItemClickListener. Several buckets can be selected at
 * once, because the selection lives in each model rather than in selectedPosition.
 */
package com.talletor.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class FilterDepartureAdapter extends RecyclerView.Adapter<FilterDepartureAdapter.MyViewHolder> {

    private AppCompatActivity activity;
    private ArrayList<FlightFilteredStopsModel> filteredStops;
    /**
     * Only records the last tapped position for the listener call; how a row looks depends on each
     * model's flag, not on this value.
     */
    private int selectedPosition = -1;
    private FilterItemClickListener clickListener;

    public FilterDepartureAdapter(AppCompatActivity activity, ArrayList<FlightFilteredStopsModel> filteredStops, FilterItemClickListener clickListener) {

        this.activity = activity;
        this.filteredStops = filteredStops;
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filter_stop, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.mTxtDepartTime.setText(filteredStops.get(position).getHeading());
        holder.mTxtDepartTimeValue.setText(filteredStops.get(position).getTimings());

        // Pressed, selected and both text colours are set on every bind, because a recycled row
        // otherwise keeps the state of the row it showed last.
        if (filteredStops.get(position).isDepartureSelected()) {
            holder.mMainDepartLayout.setPressed(true);
            holder.mMainDepartLayout.setSelected(true);
            holder.mTxtDepartTime.setTextColor(activity.getResources().getColor(R.color.white));
            holder.mTxtDepartTimeValue.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            holder.mMainDepartLayout.setPressed(false);
            holder.mMainDepartLayout.setSelected(false);
            holder.mTxtDepartTime.setTextColor(activity.getResources().getColor(R.color.aqua_color));
            holder.mTxtDepartTimeValue.setTextColor(activity.getResources().getColor(R.color.aqua_color));
        }
    }

    @Override
    public int getItemCount() {
        return filteredStops.size();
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
                public void onClick(View view) {

                    // Ignores taps while the holder has no adapter position, for example during a
                    // pending removal.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Toggles the flag, so tapping the same bucket twice leaves it unselected.
                    if (filteredStops.get(getAdapterPosition()).isDepartureSelected()) {
                        filteredStops.get(getAdapterPosition()).setDepartureSelected(false);
                    } else {
                        filteredStops.get(getAdapterPosition()).setDepartureSelected(true);
                    }

                    selectedPosition = getAdapterPosition();
                    // The model's flag is already updated when the listener runs, but the listener
                    // receives only the position and must read the model to learn the new state.
                    notifyDataSetChanged();
                    clickListener.onDepartureFilterSelected(selectedPosition);
                }
            });
        }
    }
}
