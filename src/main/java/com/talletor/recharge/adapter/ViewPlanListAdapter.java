/*
 * Lists recharge plans as rows showing the full description, the validity and a rupee amount. A
 * card tap passes that plan's amount, with trailing zeros stripped, to the click listener. Holders
 * get their views through ButterKnife.
 */
package com.talletor.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.recharge.interfaces.RechargePlanClickListener;
import com.talletor.recharge.model.Plans;

import java.util.List;

public class ViewPlanListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Must be non-null, because getItemCount reads its size directly.
     */
    List<Plans> plans;
    RechargePlanClickListener clickListener;

    public ViewPlanListAdapter(Context context, List<Plans> plans, RechargePlanClickListener clickListener) {
        this.context = context;
        this.plans = plans;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context)
                .inflate(R.layout.cardview_recharge_plan_item, parent, false);

        return new ViewPlanHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewPlanHolder viewPlanHolder = (ViewPlanHolder) holder;
        viewPlanHolder.tvTitle.setText(plans.get(position).getFullDescription());
        viewPlanHolder.tvDescription.setText("Validity  "+plans.get(position).getValidity());

        String amt = plans.get(position).getAmount()+"";
        if(amt!=null) {
            // The pattern removes a final dot and any zeros after it, so "199.00" becomes "199".
            // "199.50" stays as it is because a non-zero digit follows the dot.
            amt = context.getResources().getString(R.string.rupee_item) + " " + amt.replaceAll("\\.0*$", "");
        }
        else
        {
            amt = amt.replaceAll("\\.0*$", "");
        }
        viewPlanHolder.tvAmount.setText(amt);

        viewPlanHolder.cardViewRechargePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the bare number without the rupee prefix, so "249.0" arrives
                // as "249". The position is the one captured at bind time.
                String amt = plans.get(position).getAmount().replaceAll("\\.0*$", "");
                if(clickListener!=null)
                {
                clickListener.onRechargePlanClick(amt);
                }
            }
        });
    }


    /**
     * Fields are package-visible so the binding class can assign them.
     */
    protected class ViewPlanHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        CustomTextView tvTitle;

        @BindView(R.id.tvDescription)
        CustomTextView tvDescription;

        @BindView(R.id.tvAmount)
        CustomTextView tvAmount;

        @BindView(R.id.cardview_recharge_plan)
        RelativeLayout cardViewRechargePlan;

        public ViewPlanHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
