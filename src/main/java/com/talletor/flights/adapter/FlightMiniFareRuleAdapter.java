/*
 * Shows one fare-rule card per MiniFareResponseModel. Each card lists the provider's and the
 * airline's cancellation and change fees, each after the currency string. The origin and
 * destination passed in are used only to build route headings when there are two or more fares.
 * Airline fees come from the adult fare's before-departure rule, and a missing adult entry is
 * shown as 0.0.
 */
package com.talletor.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.MiniFareResponseModel;

import java.util.ArrayList;

public class FlightMiniFareRuleAdapter extends RecyclerView.Adapter {

    private AppCompatActivity activity;
    private ArrayList<MiniFareResponseModel> fares;
    /**
     * Route endpoints used only to build the headings for rows 0 and 1.
     */
    private String origin,destination;

    public FlightMiniFareRuleAdapter(AppCompatActivity activity, ArrayList<MiniFareResponseModel> fares, String origin, String destination) {
        this.activity = activity;
        this.fares = fares;
        this.origin = origin;
        this.destination = destination;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates from the activity rather than the parent's context, with attachToRoot false so
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_minifare_rule, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        // Headings are only shown for round trips: outbound first, return second
        if(fares.size() > 1)
        {
            // With two fares, origin A and destination B, row 0 reads "A - B" and row 1 reads "B -
            // A". A single fare hides the heading entirely.
            if(position == 0)
                viewHolder.mTxtHeadingSol.setText(origin+" - "+destination);

            if(position == 1)
                viewHolder.mTxtHeadingSol.setText(destination+" - "+origin);
        }
        else
            viewHolder.mTxtHeadingSol.setVisibility(View.GONE);

        // Provider cancellation and change fees are appended after the currency string exactly as
        // the model returns them, with no number formatting.
        viewHolder.mTxtProviderFeeValue.setText(activity.getString(R.string.rs)+" "+fares.get(position).getCleartripCancellationFee());
        viewHolder.mTxtChangeFeeValue.setText(activity.getString(R.string.rs)+" "+fares.get(position).getCleartripAmendmentFee());

        // Airline fees come from the adult entry's before-departure rule model. When the adult
        // entry is null, both airline fields show 0.0 instead.
        if(fares.get(position).getAdult() != null)
        {
            viewHolder.mTxtAirlineFeeValue.setText(activity.getString(R.string.rs)+" "+fares.get(position).getAdult().getBeforeDepartureRuleModel().getAirlineCancellationFee());
            viewHolder.mTxtChangeAirlineFeeValue.setText(activity.getString(R.string.rs)+" "+fares.get(position).getAdult().getBeforeDepartureRuleModel().getAirlineAmendmentFee());
        }
        else
        {
            viewHolder.mTxtAirlineFeeValue.setText(activity.getString(R.string.rs)+" 0.0");
            viewHolder.mTxtChangeAirlineFeeValue.setText(activity.getString(R.string.rs)+" 0.0");
        }
    }

    @Override
    public int getItemCount() {
        return fares.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_sol)
        CustomTextView mTxtHeadingSol;
        @BindView(R.id.txt_provider_fee_value)
        CustomTextView mTxtProviderFeeValue;
        @BindView(R.id.txt_provider_fee_value1)
        CustomTextView mTxtChangeFeeValue;
        @BindView(R.id.txt_airline_fee)
        CustomTextView mTxtAirlineFeeValue;
        @BindView(R.id.txt_airline_fee1)
        CustomTextView mTxtChangeAirlineFeeValue;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
