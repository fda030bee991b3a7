/*
 * Backs the selection sheet's list. Each row is one text item showing an operator name or a region
 * display name, and a tap reports that item to the listener. The adapter runs in a single mode
 * chosen by which list is non-null, with operators taking precedence. Count, binding and click
 * handling all use that same check.
 */
package com.talletor.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.talletor.recharge.interfaces.OperatorClickListener;
import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RegionListModel;

import java.util.List;

public class OperatorListAdapter extends RecyclerView.Adapter {

    private Context context;
    List<OperatorListModel> operators;
    List<RegionListModel> regions;
    OperatorClickListener listener;

    public OperatorListAdapter(Context context, List<OperatorListModel> operators, List<RegionListModel> regions,OperatorClickListener listener) {
        this.context = context;
        this.operators = operators;
        this.regions = regions;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 5 operators and 30 regions give 5 rows, because regions is then ignored. If
        // both lists are null, the list is empty.
        if (operators != null)
            return operators.size();
        else if (regions != null)
            return regions.size();
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(context)
                .inflate(R.layout.cardview_single_text_item, parent, false);

        return new OperatorViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OperatorViewHolder.
        OperatorViewHolder operatorViewHolder = (OperatorViewHolder) holder;
        if (operators != null) {
            operatorViewHolder.operatorText.setText(operators.get(position).getName());
        } else if (regions != null) {
            operatorViewHolder.operatorText.setText(regions.get(position).getDisplayName());
        }

        // Each bind sets a new listener, which replaces the one from the holder's previous
        // position when it is recycled. The position used is the one captured at bind time.
        operatorViewHolder.operatorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(operators!=null) {
                    listener.onOperatorListClick(operators.get(position),null);
                }
                else if(regions!=null)
                {
                    listener.onOperatorListClick(null,regions.get(position));
                }
                else
                {
                    // Sends two nulls when both lists are null; the handler in RechargeUtils
                    // ignores that pair.
                    listener.onOperatorListClick(null,null);
                }
            }
        });
    }

    /**
     * Holds the one text view per row. That view is also the click target, so taps elsewhere in
     * the row are not reported.
     */
    protected class OperatorViewHolder extends RecyclerView.ViewHolder {
        TextView operatorText;

        public OperatorViewHolder(View itemView) {
            super(itemView);
            operatorText = itemView.findViewById(R.id.tvOperatorItem);

        }
    }

}
