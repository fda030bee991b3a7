/*
 * Lists cabin options as radio-button rows. Each row's label and checked state come from its
 * FlightCabinListModel, and a tap only reports the row position through OnItemClickListener. The
 * adapter itself never changes isChecked, so the listener must update the models and refresh the
 * list for the tick to move.
 */
package com.talletor.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.flights.model.FlightCabinListModel;

import java.util.ArrayList;

public class CabinListAdapter extends RecyclerView.Adapter<CabinListAdapter.ViewHolder> {


    private ArrayList<FlightCabinListModel> cabins;
    /**
     * Overwritten on every bind with the row just bound, so it tracks the last bound row and not
     * the user's choice.
     */
    private FlightCabinListModel selectedCabin;
    private OnItemClickListener listener;
    private AppCompatActivity activity;

    public CabinListAdapter(AppCompatActivity activity, ArrayList<FlightCabinListModel> cabins, OnItemClickListener listener) {
        this.activity = activity;
        this.cabins = cabins;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View childView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.row_flight_cabin_list, viewGroup, false);
        return new ViewHolder(childView);
    }

    @Override
    public int getItemCount() {
        return cabins.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        selectedCabin = cabins.get(position);
        viewHolder.mRadioSelected.setText(selectedCabin.getName());

        if(cabins != null){
           // The divider is hidden only under the last row.
           if(position == (cabins.size()-1)){

               viewHolder.divider.setVisibility(View.GONE);
           }else {
               viewHolder.divider.setVisibility(View.VISIBLE);
           }
        }
        // The checked state is set on every bind, so a recycled row drops the tick of the cabin it
        // showed before.
        viewHolder.mRadioSelected.setChecked(cabins.get(position).isChecked());
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.radio_cabin_selected)
        RadioButton mRadioSelected;
        @BindView(R.id.viewDivider)
        View divider;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Only the radio button reports taps; the rest of the row has no listener here.
            mRadioSelected.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) while the list is being changed; such a
            // tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onItemClick(getAdapterPosition());

        }
    }
}
