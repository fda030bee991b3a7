/*
 * Shows drop-off points as rows, each with a radio button and a formatted time, and turns a tap on
 * a row into a single selection. Each row's checked state lives in its DropoffModel rather than in
 * the views, so binding only reflects the list. A click clears every model's flag, sets the tapped
 * one, refreshes the whole list and then reports the choice together with the pickup point passed
 * in at construction. The list is stored by reference, so the flag changes made here are visible
 * through the caller's list.
 */
package com.talletor.bus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.bus.BusUtils;
import com.talletor.bus.interfaces.BusPointsSelectListener;
import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;
import com.talletor.common.customviews.CustomTextView;

import java.text.ParseException;
import java.util.ArrayList;

public class DroppingPointAdapter extends RecyclerView.Adapter {

    private ArrayList<DropoffModel> dropoffList;
    private BusPointsSelectListener selectListener;
    private AppCompatActivity activity;
    /**
     * Passed unchanged to every selection callback, so the listener receives the chosen drop-off
     * together with this pickup.
     */
    private PickupModel pickupModel;

    public DroppingPointAdapter(AppCompatActivity activity, ArrayList<DropoffModel> dropoffList,
                                PickupModel pickupModel, BusPointsSelectListener selectListener) {
        this.activity = activity;
        this.dropoffList = dropoffList;
        this.selectListener = selectListener;
        this.pickupModel = pickupModel;
    }

    @Override
    public int getItemCount() {
        return dropoffList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bus_points_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.mRadioPlaceSelected.setText(dropoffList.get(position).getName());
        try {
            myViewHolder.mTxtTiming.setText(BusUtils.formatTime(dropoffList.get(position).getTime()));
        } catch (ParseException ignored) {
            // an unparsable time leaves the timing text as it is
        }
        // The checked state is set from the model on every bind, which keeps a recycled radio
        // button from carrying over a selection from another row.
        myViewHolder.mRadioPlaceSelected.setChecked(dropoffList.get(position).isChecked());

    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.radio_place_selected)
        AppCompatRadioButton mRadioPlaceSelected;
        @BindView(R.id.txt_bus_timing)
        CustomTextView mTxtTiming;
        @BindView(R.id.main_layout)
        ConstraintLayout mMainLayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The radio button and the surrounding layout route to the same handler, so tapping
            // anywhere on the row selects it.
            mRadioPlaceSelected.setOnClickListener(this::onClick);
            mMainLayout.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            // The identity check limits handling to the two views wired in the constructor.
            if (v == mRadioPlaceSelected || v == mMainLayout) {
                int position = getAdapterPosition();
                // Example: with three points where the first is checked, tapping the third clears
                // all three flags and sets the third. It then rebinds every row so only the third
                // radio shows checked, and calls the listener with position 2.
                DropoffModel dropoffModel = dropoffList.get(position);
                for (DropoffModel model : dropoffList) {
                    model.setChecked(false);
                }
                dropoffModel.setChecked(true);
                // The whole list is refreshed because clearing the old selection changes a row
                // other than the tapped one.
                notifyDataSetChanged();
                selectListener.onPointsSelected(position,
                        dropoffModel, pickupModel);
            }
        }
    }
}
