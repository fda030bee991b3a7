/*
 * Shows offers as cards built from the same row layout as the elite offer list, with the brand
 * name and the offer tag always hidden. The list passed to the constructor is kept as the same
 * object and read on every bind and count. A tap on a card passes that row's offer model to the
 * supplied listener.
 */
package com.talletor.offers.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.HomeOffersModel;

import java.util.ArrayList;

public class HomeDealsListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Overwritten by the constructor's list, so this empty initial list is never read.
     */
    ArrayList<HomeOffersModel> offers = new ArrayList<>();
    OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(HomeOffersModel offersModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_elite_offer, parent, false);
        return new HomeOfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        HomeOfferViewHolder thisHolder = (HomeOfferViewHolder) holder;
        thisHolder.tvBrandName.setVisibility(View.GONE);
        // Uses the last image whose width is exactly 800 and falls back to the first image
        // otherwise. For example, widths 400, 800, 1200 give index 1, and widths 400, 600 give
        // index 0.
        if (!offers.get(pos).getImages().isEmpty()) {
            int imageIndex = 0;
            for (int i = 0; i < offers.get(pos).getImages().size(); i++) {
                if (offers.get(pos).getImages().get(i).getWidth() == 800)
                    imageIndex = i;
            }
            thisHolder.ivBrandLogo.loadImage(context, offers.get(pos).getImages().get(imageIndex).getPath(), R.drawable.ic_egv_placeholder);
        } else
            thisHolder.ivBrandLogo.loadDrawable(context, R.drawable.ic_egv_placeholder);

        // The title is always set, even to empty text, so a recycled holder never keeps the
        // previous row's title.
        if (!TextUtils.isEmpty(offers.get(pos).getName()))
            thisHolder.tvOfferTitle.setText(offers.get(pos).getName());
        else
            thisHolder.tvOfferTitle.setText("");
        // Exactly one of the two action labels is visible: sellable offers show tvBuyNow and all
        // others show tvKnowMore.
        if (offers.get(pos).isSellable()) {
            thisHolder.tvKnowMore.setVisibility(View.GONE);
            thisHolder.tvBuyNow.setVisibility(View.VISIBLE);
        } else {
            thisHolder.tvKnowMore.setVisibility(View.VISIBLE);
            thisHolder.tvBuyNow.setVisibility(View.GONE);
        }
        thisHolder.tvOfferTag.setVisibility(View.GONE);
        // The click listener is replaced on every bind and looks the offer up with the position
        // captured at bind time.
        thisHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(offers.get(pos));
            }
        });
    }

    public HomeDealsListAdapter(Context context, ArrayList<HomeOffersModel> offers, OnItemClickListener listener) {
        this.context = context;
        this.offers = offers;
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    class HomeOfferViewHolder extends RecyclerView.ViewHolder {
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
        View rootView;

        public HomeOfferViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
