/*
 * Lists point-accrual history entries, one row per entry showing the day, the month and year, the
 * transaction details and the points earned. onCreateViewHolder inflates a row bound by
 * EarnPointViewHolder, and onBindViewHolder copies the entry at that position into the row's four
 * text views.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.model.PointAccrualHistoryDto;
import com.talletor.utility.Utils;

import java.util.List;

public class EarnPointAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PointAccrualHistoryDto> history;

    public EarnPointAdapter(Context context, List<PointAccrualHistoryDto> history) {
        this.context = context;
        this.history = history;
    }

    @Override
    public int getItemCount() {
        // A null history yields zero rows, so onBindViewHolder is never called against a null
        // list.
        return history != null ? history.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_earned_layout, parent, false);
        return new EarnPointViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EarnPointViewHolder earnPointViewHolder = (EarnPointViewHolder) holder;
        PointAccrualHistoryDto accrualHistoryDto = history.get(position);

        // A null entry in the list is skipped, and the row's text views are not touched.
        if (accrualHistoryDto != null) {
            // Transaction details that are null or empty are shown as NA.
            if (!TextUtils.isEmpty(history.get(position).getTransactiondetails()))
                earnPointViewHolder.tvDetail.setText(history.get(position).getTransactiondetails());
            else earnPointViewHolder.tvDetail.setText("NA");

            // The points text is the denomination, a space, and the pts string when the
            // show_points resource is true. For example, a denomination of 150 with show_points
            // false gives "150 " with a trailing space.
            earnPointViewHolder.tvEarnPoints.setText(history.get(position).getDenomination() + " " + (context.getResources().getBoolean(R.bool.show_points) ? context.getString(R.string.pts) : ""));
            // The accrual date is turned into a string by concatenation and formatted twice: with
            // dd for the day view and with MMM yyyy for the month view.
            earnPointViewHolder.tvEarnDate.setText(Utils.formatTimestamp("dd", history.get(position).getAccrualDate() + ""));
            earnPointViewHolder.tvEarnMonth.setText(Utils.formatTimestamp("MMM yyyy", history.get(position).getAccrualDate() + ""));
        }
    }

    // Provide a reference to the views for each data item
    public class EarnPointViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvEarnDate)
        TextView tvEarnDate;
        @BindView(R.id.tvEarnMonth)
        TextView tvEarnMonth;
        @BindView(R.id.tvDetail)
        TextView tvDetail;
        @BindView(R.id.tvEarnPoints)
        TextView tvEarnPoints;

        public EarnPointViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
