/*
 * Lists bus operators, each with a price and a check box, and records which ones are ticked
 * directly in the shared BusNameModel list. Binding sets the name, the price formatted by
 * Utils.formatIndianGrouping after the rs string, and the box state from each model. It also
 * attaches a click listener that copies the box's new checked state back to the model. No callback
 * is raised, so the holder of the list reads the selections from the models.
 */
package com.talletor.bus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.bus.model.BusNameModel;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class FilterBusTypeAdapter extends RecyclerView.Adapter {

    ArrayList<BusNameModel> busList;
    private AppCompatActivity activity;

    public FilterBusTypeAdapter(AppCompatActivity activity, ArrayList<BusNameModel> busList) {
        this.busList = busList;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return busList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filter_bus_type, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.mTxtBusName.setText(busList.get(position).getmCompanyName());
        // The cast drops any fraction, so a price of 1499.75 is formatted as 1499.
        int priceInt = (int) busList.get(position).getmPrice();
        // The currency string and the formatted amount are joined with a single space.
        viewHolder.mTxtBusCost.setText(activity.getString(R.string.rs) + " " + Utils.formatIndianGrouping(priceInt));
        viewHolder.mCheckBus.setChecked(busList.get(position).isSelected());
        // The model is stored as the box's tag, so the click handler can reach the row's model
        // from the clicked view alone.
        viewHolder.mCheckBus.setTag(busList.get(position));
        viewHolder.mCheckBus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when its click listener runs, so isChecked gives the
                // new state that is written back to the model.
                CheckBox chk = (CheckBox) v;
                ((BusNameModel) chk.getTag()).setSelected(chk.isChecked());
                busList.get(position).setSelected(chk.isChecked());
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_bus_name)
        CustomTextView mTxtBusName;
        @BindView(R.id.txt_bus_cost)
        CustomTextView mTxtBusCost;
        @BindView(R.id.chck_bus)
        AppCompatCheckBox mCheckBus;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
