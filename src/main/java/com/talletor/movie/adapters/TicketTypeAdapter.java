/*
 * Shows one row per seating area with its code, a total price and a radio button, and behaves as a
 * single-choice list. The selected row and the ticket count live in static fields of
 * MovieShowTimeListFragment, so the price and check state shown depend on those fields at bind
 * time. Tapping either the radio button or the row stores that row's position as the selection and
 * rebinds all rows, which unchecks the others.
 */
package com.talletor.movie.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.movie.fragments.MovieShowTimeListFragment;
import com.talletor.movie.models.Area;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class TicketTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<Area> areas;

    public TicketTypeAdapter(Context context, ArrayList<Area> areas) {
        this.context = context;
        this.areas = areas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewSeat = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_type, parent, false);
        return new TicketTypeViewHolder(viewSeat);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketTypeViewHolder viewHolder = (TicketTypeViewHolder) holder;

        viewHolder.tvTicketClass.setText(areas.get(position).getPriceCode());
        // total price for the chosen number of tickets
        Double ticketPrice = Double.parseDouble(areas.get(position).getPrice()) * MovieShowTimeListFragment.ticketCount;
        // A boolean resource decides whether a points figure, from formatDecimal with a burn
        // ratio, is added in brackets after the amount.
        if (context.getResources().getBoolean(R.bool.show_points)) {
            viewHolder.tvPrice.setText(context.getString(R.string.Rs) + " " + ticketPrice + " ("
                    + Utils.formatDecimal(ticketPrice, Utils.getBurnRatio("ac8469c0-d430-11e7-960e-00155dc90735"))
                    + " " + context.getString(R.string.pts) + ")");
        } else {
            viewHolder.tvPrice.setText(context.getString(R.string.Rs) + " " + ticketPrice);
        }
        viewHolder.rbSelect.setChecked(position == MovieShowTimeListFragment.selectedAreaIndex);
        viewHolder.rbSelect.setOnClickListener(view -> onRadioSelected(position, view));
        viewHolder.itemView.setOnClickListener(view -> onItemSelected(position, view));

    }

    private void onRadioSelected(int position, View view) {
        MovieShowTimeListFragment.selectedAreaIndex = position;
        // The full refresh is what clears the radio button of the previously chosen row.
        notifyDataSetChanged();
    }

    private void onItemSelected(int position, View view) {
        MovieShowTimeListFragment.selectedAreaIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (areas != null) ? areas.size() : 0;
    }

    class TicketTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTicketClass)
        TextView tvTicketClass;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.rbSelect)
        RadioButton rbSelect;

        public TicketTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
