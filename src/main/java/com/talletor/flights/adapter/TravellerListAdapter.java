/*
 * Shows one row per traveller in an itinerary. A traveller without a first name shows a faded type
 * label (Adult, Child or Infant); once a first name is present, the row shows the full name in
 * darker text. A divider separates rows but is hidden under the last one. Tapping a row reports
 * the position captured at bind time to OnTravellerClickListener.
 */
package com.talletor.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.TravellerModel;

import java.util.ArrayList;

public class TravellerListAdapter extends RecyclerView.Adapter {

    private ArrayList<TravellerModel> travellers;
    private AppCompatActivity activity;
    OnTravellerClickListener clickListener;

    /**
     * The callback receives only the row position; the receiver looks the traveller up in its own
     * list.
     */
    public interface OnTravellerClickListener {
        void onTravellerClick(int position);
    }

    public TravellerListAdapter(AppCompatActivity activity, ArrayList<TravellerModel> travellers, OnTravellerClickListener clickListener) {

        this.travellers = travellers;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.row_itinerary_traveller, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        // The faded colour is reset on every bind because holders are recycled. Without it, a row
        // that showed a name could keep the dark colour for a traveller who has none.
        viewHolder.mTxtName.setTextColor(activity.getResources().getColor(R.color.black_alpha50));

        // Only "ADT" and "CHD" are matched; any other type, including an empty string, is labelled
        // "Infant". A null type makes the string switch throw a NullPointerException.
        switch (travellers.get(position).getPaxType()) {
            case "ADT":
                viewHolder.mTxtName.setText("Adult");
                break;
            case "CHD":
                viewHolder.mTxtName.setText("Child");
                break;
            default:
                viewHolder.mTxtName.setText("Infant");
                break;
        }

        // Only the first name decides the override; the last name is joined after a space as
        // given.
        if (travellers.get(position).getFirstName() != null) {
            viewHolder.mTxtName.setText(travellers.get(position).getFirstName() + " " + travellers.get(position).getLastName());
            viewHolder.mTxtName.setTextColor(activity.getResources().getColor(R.color.black_alpha90));
        }

        // For example, with three travellers, rows 0 and 1 show the divider and row 2 hides it.
        if (position != travellers.size() - 1) {
            viewHolder.mViewDivider.setVisibility(View.VISIBLE);
        } else
            viewHolder.mViewDivider.setVisibility(View.GONE);


        // The position captured here is reported as-is, so it holds only until the list changes
        // and the rows are rebound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onTravellerClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return travellers.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        CustomTextView mTxtName;

        @BindView(R.id.viewDivider)
        CustomImageView mViewDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
