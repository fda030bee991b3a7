/*
 * Lists the airlines for a filter screen, one row per FlightNamesModel, showing the name, logo, a
 * cost and a checkbox. Binding copies the model's selected flag into the checkbox and stores the
 * model as the checkbox's tag. Ticking the box writes the new state back into that model, so the
 * shared list itself holds the user's airline choices for whoever reads it afterwards.
 */
package com.talletor.flights.adapter;

import android.content.Context;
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
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.interfaces.FilterItemClickListener;
import com.talletor.flights.model.FlightNamesModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class FilterAirlineAdapter extends RecyclerView.Adapter<FilterAirlineAdapter.MyViewHolder> {

    private Context context;
    /**
     * Package-private and held by reference, so selection changes made here are visible to the
     * list's owner.
     */
    ArrayList<FlightNamesModel> flightNames;
    private FilterItemClickListener clickListener;

    public FilterAirlineAdapter(AppCompatActivity context, ArrayList<FlightNamesModel> flightNames, FilterItemClickListener clickListener) {

        this.flightNames = flightNames;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filter_airline, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

            holder.mTxtAirlineName.setText(flightNames.get(position).getmFlightName());
            // The cost is cut to an int before Indian grouping, so a cost of 4999.99 is formatted
            // as 4999.
            int amount = flightNames.get(position).getmFlightCost().intValue();
            holder.mTxtAirlineCost.setText(context.getString(R.string.rs) + " " + Utils.formatIndianGrouping(amount));

            String logoUrl = "https://media.airline-logos.example/AirlineLogos/" + flightNames.get(position).getmFlightCode() + ".gif";
            holder.mImgAirline.loadAirlineLogo(context, logoUrl);

            // setChecked runs before the new listener is attached, and a click listener fires only
            // on user clicks, so restoring the state on a recycled row never writes back into a
            // model.
            holder.mCheckAirlineName.setChecked(flightNames.get(position).isSelected());
            holder.mCheckAirlineName.setTag(flightNames.get(position));
            holder.mCheckAirlineName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckBox mCheckbox = (CheckBox) view;
                    FlightNamesModel mFlightModel = (FlightNamesModel) mCheckbox.getTag();
                    // The tag is the model bound to this row at bind time, so the new checked
                    // state reaches that entry.
                    mFlightModel.setSelected(mCheckbox.isChecked());
                    flightNames.get(position).setSelected(mCheckbox.isChecked());
                }
            });
    }

    @Override
    public int getItemCount() {
        return flightNames.size();
    }

    /**
     * Only binds the views; every listener is attached in onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_airline)
        CustomImageView mImgAirline;
        @BindView(R.id.txt_airline_name)
        CustomTextView mTxtAirlineName;
        @BindView(R.id.chck_airline_name)
        AppCompatCheckBox mCheckAirlineName;
        @BindView(R.id.txt_airline_cost)
        CustomTextView mTxtAirlineCost;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
