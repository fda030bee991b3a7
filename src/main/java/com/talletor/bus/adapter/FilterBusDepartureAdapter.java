/*
 * Lists departure filter options, each showing a heading and a timings text, and lets each one be
 * toggled on or off on its own. Selection lives in each FlightFilteredStopsModel's departure flag.
 * A tap flips that flag, records the tapped position, refreshes the list and tells the listener
 * which position was tapped. Binding then paints selected rows with the selected and pressed
 * states and white text, and unselected rows with the aqua color, so the display follows the model
 * flags.
 */
package com.talletor.bus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.bus.interfaces.BusFilterItemClickListener;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.FlightFilteredStopsModel;

import java.util.ArrayList;

public class FilterBusDepartureAdapter extends RecyclerView.Adapter {

    private ArrayList<FlightFilteredStopsModel> stopList;
    private BusFilterItemClickListener filterClickListener;
    private AppCompatActivity activity;
    /**
     * Holds the last tapped position, -1 before any tap. It is not a record of which options are
     * selected, since several flags can be on at once and a tap may also turn one off.
     */
    private int selectedPosition = -1;

    public FilterBusDepartureAdapter(AppCompatActivity activity, ArrayList<FlightFilteredStopsModel> stopList,
                                     BusFilterItemClickListener filterClickListener) {
        this.activity = activity;
        this.stopList = stopList;
        this.filterClickListener = filterClickListener;
    }

    @Override
    public int getItemCount() {
        return stopList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filter_stop, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.mTxtDepartTime.setText(stopList.get(position).getHeading());
        viewHolder.mTxtDepartTimeValue.setText(stopList.get(position).getTimings());
        // Both branches set the layout's pressed and selected states and both text colors, so a
        // recycled holder never keeps the look of the row it showed before.
        if (stopList.get(position).isDepartureSelected()) {
            viewHolder.mMainDepartLayout.setPressed(true);
            viewHolder.mMainDepartLayout.setSelected(true);
            viewHolder.mTxtDepartTime.setTextColor(activity.getResources().getColor(R.color.white));
            viewHolder.mTxtDepartTimeValue.setTextColor(activity.getResources().getColor(R.color.white));

        } else {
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

                    // A holder whose row was removed or is not yet laid out reports NO_POSITION.
                    // Indexing the list with -1 would throw, so such taps are ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // This is a toggle. Tapping the selected second row, for example, clears its
                    // flag and still reports position 1.
                    if (stopList.get(getAdapterPosition()).isDepartureSelected()) {
                        stopList.get(getAdapterPosition()).setDepartureSelected(false);
                    } else {
                        stopList.get(getAdapterPosition()).setDepartureSelected(true);
                    }

                    selectedPosition = getAdapterPosition();
                    // The full refresh rebinds every row, so the tapped row's colors and states
                    // match its new flag.
                    notifyDataSetChanged();

                    // The listener receives only the position, not the new flag value, which stays
                    // in the shared list.
                    filterClickListener.onFilterItemClick(selectedPosition);

                }
            });
        }
    }
}
