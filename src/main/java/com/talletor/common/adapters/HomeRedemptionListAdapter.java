/*
 * Shows redemption options as rows, each with an image and a title taken from resource ids in its
 * model, and reports taps on a row. onCreateViewHolder inflates the row layout, and the holder
 * binds its views when it is built. onBindViewHolder fills those views and attaches a
 * RedemptionOptionClickListener. That listener holds this adapter and the row position, and reads
 * the package-visible context, list and callback fields.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.interfaces.OnClickRedemptionOption;
import com.talletor.common.model.RedemptionModel;

import java.util.ArrayList;

public class HomeRedemptionListAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<RedemptionModel> redemptionList;
    OnClickRedemptionOption clickListener;

    public HomeRedemptionListAdapter(Context context, ArrayList<RedemptionModel> redemptionList, OnClickRedemptionOption clickListener) {
        this.context = context;
        this.redemptionList = redemptionList;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so the row count follows the caller's list; a null list
        // fails here.
        return redemptionList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redemption_layout, parent, false);

        return new RedemptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RedemptionViewHolder redemptionHolder = (RedemptionViewHolder) holder;
        redemptionHolder.ivImage.setImageResource(redemptionList.get(position).getRedemptionImageId());
        // getRedemptionNameId is a string resource id resolved through the stored context; that
        // same id is what a tap later reports to the callback.
        redemptionHolder.tvTitle.setText(context.getString(redemptionList.get(position).getRedemptionNameId()));

        // A new listener is set on every bind because holders are reused for other positions. When
        // logged in, a tap passes the row's name id to the callback; otherwise it opens the member
        // screen.
        redemptionHolder.itemView.setOnClickListener(new RedemptionOptionClickListener(this, position)
        );
    }

    public class RedemptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        CustomImageView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public RedemptionViewHolder(View itemView) {
            super(itemView);
            // Binding fills ivImage and tvTitle from itemView; a layout missing either id makes
            // binding throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
