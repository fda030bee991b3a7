/*
 * Lists a member's point redemption history, one row per entry with no cap on the count.
 * onBindViewHolder fills the description, channel and amount, the day and month-year of the
 * transaction date, and a status label and colour. The label and colour come from two separate
 * switches on the lower-cased status. Tapping a row passes the entry's order id, module id,
 * request id and a cancel flag to the listener given at construction.
 */
package com.talletor.common.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.model.PointRedemptionHistoryDto;
import com.talletor.utility.Utils;

import java.util.List;

public class RedeemPointAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * history and listener are package-visible and held exactly as passed.
     */
    List<PointRedemptionHistoryDto> history;
    OnClickRedeemedHistory listener;

    public RedeemPointAdapter(Context context, List<PointRedemptionHistoryDto> history, OnClickRedeemedHistory listener) {
        this.context = context;
        this.history = history;
        this.listener = listener;
    }

    public interface OnClickRedeemedHistory {
        /**
         * canCancelOrder is true only for the two module ids tested in onBindViewHolder.
         */
        void onHistoryClick(String referenceNumber, String moduleId, String requestId, boolean canCancelOrder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_redeem_layout, parent, false);
        return new TransactionViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TransactionViewHolder viewHolder = (TransactionViewHolder) holder;

        if (history.get(position).getDescription() != null) {
            viewHolder.tvDetail.setText(history.get(position).getDescription());
        } else {
            viewHolder.tvDetail.setText("");
        }
        // A null or empty channel shows "NA".
        if (!TextUtils.isEmpty(history.get(position).getChannel())) {
            viewHolder.tvBookingType.setText(history.get(position).getChannel());
        } else {
            viewHolder.tvBookingType.setText("NA");
        }
        // The amount is converted to double and formatted with the pattern "#.##".
        viewHolder.tvEarnAmt.setText(context.getString(R.string.Rs) + " " + Utils.formatDecimal(history.get(position).getAmount().doubleValue(), "#.##"));
        // The transaction date is turned into a string by concatenation and formatted twice: with
        // "dd" for the day, and with "MMM yyyy" for month and year.
        viewHolder.tvEarnDate.setText(Utils.formatTimestamp("dd", history.get(position).getTransactionDate() + ""));
        viewHolder.tvEarnMonth.setText(Utils.formatTimestamp("MMM yyyy", history.get(position).getTransactionDate() + ""));

        // Only two statuses are renamed: paymentrefunded shows as Refunded and paymentcancelled as
        // Failed. Any other status is shown in its original case.
        switch (history.get(position).getStatus().toLowerCase()) {
            case "paymentrefunded":
                viewHolder.tvStatus.setText("Refunded");
                break;
            case "paymentcancelled":
                viewHolder.tvStatus.setText("Failed");
                break;
            default:
                viewHolder.tvStatus.setText(history.get(position).getStatus());
        }

        // Colour follows the raw status, not the shown label. paymentrefunded and successful get
        // the success colour; failed, paymentcancelled and cancelled get the failed colour;
        // anything else gets the in-process colour. The default sits mid-switch but still only
        // catches unmatched values.
        switch (history.get(position).getStatus().toLowerCase()) {
            case "paymentrefunded":
            case "successful":
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.trans_success));
                break;
            default:
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.trans_process));
                break;
            case "failed":
            case "paymentcancelled":
            case "cancelled":
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.trans_failed));
                break;
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id is passed as the reference number. The cancel flag compares the
                // module id against two fixed id strings.
                listener.onHistoryClick(history.get(position).getOrderId(),
                        history.get(position).getModuleId(),
                        history.get(position).getRequestId(),
                        history.get(position).getModuleId().equals("e1427d3b-db3f-11e7-960e-00155dc90735") || history.get(position).getModuleId().equals("ba28f740-da29-11e7-960e-00155dc90735"));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (history != null) {
            return history.size();
        } else {
            return 0;
        }
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvEarnDate)
        TextView tvEarnDate;
        @BindView(R.id.tvEarnMonth)
        TextView tvEarnMonth;
        @BindView(R.id.tvDetail)
        TextView tvDetail;
        @BindView(R.id.tvBookingType)
        TextView tvBookingType;
        @BindView(R.id.tvEarnAmt)
        TextView tvEarnAmt;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
