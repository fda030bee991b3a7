/*
 * Lists traveller names, one per row. Tapping the name text passes the matching
 * TravellerDetailsModel to OnItemSelectedListener. The travellers list and listener are
 * package-visible fields and are read on every bind and click.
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
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.TravellerDetailsModel;

import java.util.ArrayList;

public class TravellerNameAdapter extends RecyclerView.Adapter {

    ArrayList<TravellerDetailsModel> travellers;
    private AppCompatActivity activity;
    OnItemSelectedListener listener;

    /**
     * Unlike the traveller-list callback, this one gets the model object itself rather than its
     * position.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(TravellerDetailsModel traveller);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_travellers_name, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The first, middle and last names are always joined with single spaces. An empty middle
        // name therefore leaves two spaces, e.g. "Ann  Lee".
        viewHolder.mTxtName.setText(travellers.get(position).getFirstName() + " " + travellers.get(position).getMiddleName() + " " + travellers.get(position).getLastName());

        // handle event
        viewHolder.mTxtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(travellers.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return travellers.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        CustomTextView mTxtName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
