/*
 * Shows offers as item_offers_list rows, with the same field filling, buy or know-more choice and
 * tag priority as HomeOfferAdapter, but with no affiliate check. Row taps report the offer's id,
 * brand name and model to OnItemClickListener. getItemCount tolerates a null list, but
 * onBindViewHolder and the tap handler index into items, so they rely on it being non-null
 * whenever rows exist.
 */
package com.talletor.offers.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.offers.OfferUtils;

import java.util.ArrayList;

public class OffersListAdapter extends RecyclerView.Adapter
{
    private Context context;
    private ArrayList<HomeOffersModel> items;
    private OnItemClickListener clickListener;

    public OffersListAdapter(Context context, ArrayList<HomeOffersModel> items, OnItemClickListener clickListener) {
        this.context = context;
        // The caller's list is stored as is, with no copy. It may be null here, which getItemCount
        // turns into zero rows.
        this.items = items;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offers_list, parent, false);
        return new OfferListViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        OfferListViewHolder viewHolder = (OfferListViewHolder) holder;

        // Empty values are written explicitly so a recycled row never shows the previous item's
        // brand or title. getLstBrandDetails() must be non-null.
        if (!TextUtils.isEmpty(items.get(position).getLstBrandDetails().getName())) {
            viewHolder.tvBrandName.setText(items.get(position).getLstBrandDetails().getName());
        } else {
            viewHolder.tvBrandName.setText("");
        }

        // get(0) runs only after the size check, so an empty image list falls through to the
        // placeholder. An empty first path does the same.
        if (items.get(position).getImages().size() > 0 && !TextUtils.isEmpty(items.get(position).getImages().get(0).getPath())) {
            viewHolder.ivBrandLogo.loadImage(context, items.get(position).getImages().get(0).getPath(), R.drawable.ic_egv_placeholder);
        } else {
            viewHolder.ivBrandLogo.loadDrawable(context, R.drawable.ic_egv_placeholder);
        }

        if (!TextUtils.isEmpty(items.get(position).getName())) {
            viewHolder.tvOfferTitle.setText(items.get(position).getName());
        } else {
            viewHolder.tvOfferTitle.setText("");
        }

        // Sellable items show the buy label, and all others show know-more. The two are never
        // visible together.
        if (items.get(position).isSellable()) {
            viewHolder.tvKnowMore.setVisibility(View.GONE);
            viewHolder.tvBuyNow.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvKnowMore.setVisibility(View.VISIBLE);
            viewHolder.tvBuyNow.setVisibility(View.GONE);
        }

        // The first matching rule wins: ending soon (red), then trending (yellow), then recently
        // started (green). For example, an item that is not trending, whose end date fails
        // isWithinNextSevenDays and whose start date passes isWithinPastSevenDays, shows the green
        // tag. Each branch sets all tag properties, or hides the tag.
        if (OfferUtils.isWithinNextSevenDays(items.get(position).getEndDate())) {
            viewHolder.tvOfferTag.setVisibility(View.VISIBLE);
            viewHolder.tvOfferTag.setText(context.getString(R.string.txt_expiring_soon));
            viewHolder.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_red_background));
        }
        else if (items.get(position).isTrending()){
            viewHolder.tvOfferTag.setVisibility(View.VISIBLE);
            viewHolder.tvOfferTag.setText(context.getString(R.string.txt_trending));
            viewHolder.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_yellow_background));

        }
        else if (OfferUtils.isWithinPastSevenDays(items.get(position).getStartDate())){
            viewHolder.tvOfferTag.setVisibility(View.VISIBLE);
            viewHolder.tvOfferTag.setText(context.getString(R.string.txt_new_offer));
            viewHolder.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_green_background));
        }else {
            viewHolder.tvOfferTag.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the offer id and brand name separately along with the full model.
     */
    public interface OnItemClickListener {
        void onItemClick(String id, String brandName, HomeOffersModel offersModel);
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows, so RecyclerView never calls onBindViewHolder with
        // a null list.
        if (items != null && !items.isEmpty()) {
            return items.size();
        }
        return 0;
    }

    class OfferListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivBrandLogo)
        CustomImageView ivBrandLogo;
        @BindView(R.id.tvBrandName)
        CustomTextView tvBrandName;
        @BindView(R.id.tvOfferTitle)
        CustomTextView tvOfferTitle;
        @BindView(R.id.tvKnowMore)
        CustomTextView tvKnowMore;
        @BindView(R.id.tvBuyNow)
        CustomTextView tvBuyNow;
        @BindView(R.id.tvOfferTag)
        CustomTextView tvOfferTag;

        public OfferListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is taken at tap time, so the callback receives whatever item
                    // currently sits at this holder's adapter position.
                    clickListener.onItemClick(items.get(getAdapterPosition()).getId(), items.get(getAdapterPosition()).getLstBrandDetails().getName(), items.get(getAdapterPosition()));
                }
            });

        }
    }
}
