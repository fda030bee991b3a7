/*
 * Shows redemption options as rows of image, title and description, and reports a tapped row to a
 * listener. RecyclerView calls getItemCount, then onCreateViewHolder to inflate a row whose views
 * RedemptionViewHolder binds through ButterKnife, then onBindViewHolder to fill that row from the
 * model at its position. The model list is held by reference, so the caller's later changes to it
 * appear only when the adapter is notified.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.interfaces.OnClickRedemptionOption;
import com.talletor.common.model.RedemptionModel;

import java.util.ArrayList;

public class CategoriesRedemptionListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Must be non-null, because getItemCount reads its size without a check.
     */
    ArrayList<RedemptionModel> redemptionModels;
    OnClickRedemptionOption clickListener;

    public CategoriesRedemptionListAdapter(Context context, ArrayList<RedemptionModel> redemptionModels, OnClickRedemptionOption clickListener) {
        this.context = context;
        this.redemptionModels = redemptionModels;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return redemptionModels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categories_layout, parent, false);
        return new RedemptionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RedemptionViewHolder categoriesViewHolder = (RedemptionViewHolder) holder;
        categoriesViewHolder.ivImage.setImageResource(redemptionModels.get(position).getRedemptionImageId());
        // The title is a string resource id resolved through the stored context, while the
        // description is set as given.
        categoriesViewHolder.tvTitle.setText(context.getString(redemptionModels.get(position).getRedemptionNameId()));
        categoriesViewHolder.tvDescription.setText(redemptionModels.get(position).getDescription());


        categoriesViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound. The listener receives
                // the option's name resource id, not the model or the index.
                clickListener.onOptionSelected(redemptionModels.get(position).getRedemptionNameId());
            }
        });

    }

    public class RedemptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDescription)
        TextView tvDescription;

        public RedemptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
