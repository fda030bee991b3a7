/*
 * Lists a booking's passengers with a checkbox each, for choosing whose leg to cancel. The
 * outbound flag fixes which leg every row works on: index 0 of each passenger's flight details
 * when true, index 1 when false. Ticking a row records the choice in two places. checkedPositions
 * lets recycled rows be redrawn, and setSelectedForCancel marks that passenger's leg.
 */
package com.talletor.flights.adapter;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.PaxDetails;

import java.util.ArrayList;

public class CancelFlightBookingAdapter extends RecyclerView.Adapter<CancelFlightBookingAdapter.ViewHolder> {

    ArrayList<PaxDetails> paxList;
    boolean outbound;
    /**
     * Tick state keyed by adapter position; a position that was never ticked reads as false.
     */
    private final SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public CancelFlightBookingAdapter(ArrayList<PaxDetails> paxList, boolean outbound) {
        this.paxList = paxList;
        this.outbound = outbound;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View childView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.row_cancel_flight_booking, viewGroup, false);
        return new ViewHolder(childView);
    }

    @Override
    public int getItemCount() {
        return paxList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Joins prefix, first name and last name, skipping empty parts. A prefix "Mr", an empty
        // first name and a last name "X" give "Mr X".
        viewHolder.checkedTextView.setText((TextUtils.isEmpty(paxList.get(position).getPrefix()) ? ""
                : paxList.get(position).getPrefix() + " ")
                + (TextUtils.isEmpty(paxList.get(position).getPaxFirstName()) ? ""
                : paxList.get(position).getPaxFirstName() + " ")
                + (TextUtils.isEmpty(paxList.get(position).getPaxLastName()) ? ""
                : paxList.get(position).getPaxLastName()));

        viewHolder.tvPaxType.setText("| " + paxList.get(position).getPaxType());

        // A row is disabled when its leg is not cancellable or is already cancelled. With outbound
        // false, get(1) needs at least two flight details entries.
        if ((outbound && (!paxList.get(position).getFlightDetails().get(0).isCancellable()
                || paxList.get(position).getFlightDetails().get(0).isCancelled())) ||
                (!outbound && (!paxList.get(position).getFlightDetails().get(1).isCancellable()
                        || paxList.get(position).getFlightDetails().get(1).isCancelled()))) {
            // A disabled row still shows its remembered tick; only toggling by the user is
            // blocked.
            viewHolder.checkedTextView.setEnabled(false);
        } else
            viewHolder.checkedTextView.setEnabled(true);


        // The old listener is cleared before the checked state is restored for this row's passenger,
        // so a recycled row shows only its own tick and writes only into its own passenger.
        viewHolder.checkedTextView.setOnCheckedChangeListener(null);
        viewHolder.checkedTextView.setChecked(checkedPositions.get(position));
        viewHolder.checkedTextView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Both stores change on every toggle, unticking included, so the row and the
                // passenger's leg stay in step.
                checkedPositions.put(position, b);
                if (b) {
                    if (outbound)
                        paxList.get(position).getFlightDetails().get(0).setSelectedForCancel(true);
                    else
                        paxList.get(position).getFlightDetails().get(1).setSelectedForCancel(true);
                } else {
                    if (outbound)
                        paxList.get(position).getFlightDetails().get(0).setSelectedForCancel(false);
                    else
                        paxList.get(position).getFlightDetails().get(1).setSelectedForCancel(false);
                }

            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        AppCompatCheckBox checkedTextView;
        @BindView(R.id.tvPaxType)
        CustomTextView tvPaxType;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
