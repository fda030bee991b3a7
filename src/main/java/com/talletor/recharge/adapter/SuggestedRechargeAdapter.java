/*
 * Shows each suggested amount as a card, labelled with the rupee string and the whole-number part
 * of the amount. Holders are filled through ButterKnife and then looked up again directly, so both
 * steps set the same two fields. Every card gets a fresh click listener on each bind.
 */
package com.talletor.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.recharge.interfaces.SuggestedClickListenerInterface;

import java.util.List;

/**
 * Lists suggested amounts as rupee labels; the list, context and listener come from the
 * constructor.
 */
public class SuggestedRechargeAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null, because getItemCount reads its size without a check.
     */
    private List<Float> amounts;

    private Context context;

    SuggestedClickListenerInterface clickListener;

    public SuggestedRechargeAdapter(Context context, List<Float> amounts, SuggestedClickListenerInterface clickListener) {
        this.context = context;
        this.amounts = amounts;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(context)
                .inflate(R.layout.cardview_suggested_recharges, parent, false);

        return new SuggestedRechargeHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestedRechargeHolder suggestedRechargeHolder = (SuggestedRechargeHolder) holder;
        // intValue truncates toward zero, so 199.9 shows as the rupee string, two spaces, then
        // 199.
        suggestedRechargeHolder.tvAmount.setText(context.getString(R.string.rupee_item) + "  " + amounts.get(position).intValue());

        suggestedRechargeHolder.cardviewSuggestedPlans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // no action is taken on click
                }
            }
        });
    }


    /**
     * It is not private so the binding class in the same package can assign its fields.
     */
    class SuggestedRechargeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.customTvAmount)
        CustomTextView tvAmount;

        @BindView(R.id.cardviewSuggestedPlans)
        CardView cardviewSuggestedPlans;

        public SuggestedRechargeHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the fields first, and then the two findViewById calls set them
            // again to the same views.
            ButterKnife.bind(this, itemView);
            tvAmount = itemView.findViewById(R.id.customTvAmount);
            cardviewSuggestedPlans = itemView.findViewById(R.id.cardviewSuggestedPlans);

        }
    }
}
