/*
 * Binds elite offers to cards showing brand name, image, title, one action label and at most one
 * status tag. Whether a tag appears depends on the source type given at construction and on the
 * offer's dates, which are checked through OfferUtils. Each holder gets its click listener once,
 * when it is created. The listener reads the offer at the holder's current adapter position and
 * hands its id, brand name and model to the supplied listener.
 */
package com.talletor.offers.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.apimanagers.HomePageApiPresenter;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.offers.OfferUtils;

import java.util.ArrayList;

public class HomeEliteOfferAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<HomeOffersModel> offers = new ArrayList<>();

    private OnItemClickListener itemClickListener;
    /**
     * Compared with HomePageApiPresenter.affiliateType on every bind; when they match, no tag is
     * ever shown.
     */
    private String sourceType = "";

    public interface OnItemClickListener {
        void onItemClick(String id, String brandName, HomeOffersModel offersModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_elite_offer, parent, false);
        return new HomeEliteOfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        HomeEliteOfferViewHolder thisHolder = (HomeEliteOfferViewHolder) holder;

        // The brand name comes from the offer's brand details, and an empty name clears the text
        // so a recycled holder does not keep the previous row's brand.
        if (!TextUtils.isEmpty((offers.get(pos).getLstBrandDetails().getName())))
            thisHolder.tvBrandName.setText(offers.get(pos).getLstBrandDetails().getName());
        else
            thisHolder.tvBrandName.setText("");

        // Only the first image is considered, and only when its path is non-empty; otherwise the
        // placeholder drawable is loaded.
        if (offers.get(pos).getImages().size() > 0 && !TextUtils.isEmpty(offers.get(pos).getImages().get(0).getPath()))
            thisHolder.ivBrandLogo.loadImage(context, offers.get(pos).getImages().get(0).getPath(), R.drawable.ic_egv_placeholder);
        else
            thisHolder.ivBrandLogo.loadDrawable(context, R.drawable.ic_egv_placeholder);
        if (!TextUtils.isEmpty(offers.get(pos).getName()))
            thisHolder.tvOfferTitle.setText(offers.get(pos).getName());
        else
            thisHolder.tvOfferTitle.setText("");
        if (offers.get(pos).isSellable()) {
            thisHolder.tvKnowMore.setVisibility(View.GONE);
            thisHolder.tvBuyNow.setVisibility(View.VISIBLE);
        } else {
            thisHolder.tvKnowMore.setVisibility(View.VISIBLE);
            thisHolder.tvBuyNow.setVisibility(View.GONE);
        }

        // Tags follow a fixed priority: expiring soon, then trending, then new. An offer ending
        // within seven days that is also trending therefore gets the red expiring tag. Each branch
        // sets visibility, text and background together because holders are reused across rows.
        if (!sourceType.equals(HomePageApiPresenter.affiliateType)) {
            if (OfferUtils.isWithinNextSevenDays(offers.get(pos).getEndDate())) {
                thisHolder.tvOfferTag.setVisibility(View.VISIBLE);
                thisHolder.tvOfferTag.setText(context.getString(R.string.txt_expiring_soon));
                thisHolder.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_red_background));
            } else if (offers.get(pos).isTrending()) {
                thisHolder.tvOfferTag.setVisibility(View.VISIBLE);
                thisHolder.tvOfferTag.setText(context.getString(R.string.txt_trending));
                thisHolder.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_yellow_background));
            } else if (OfferUtils.isWithinPastSevenDays(offers.get(pos).getStartDate())) {
                thisHolder.tvOfferTag.setVisibility(View.VISIBLE);
                thisHolder.tvOfferTag.setText(context.getString(R.string.txt_new_offer));
                thisHolder.tvOfferTag.setBackground(ContextCompat.getDrawable(context, R.drawable.txt_green_background));
            } else
                thisHolder.tvOfferTag.setVisibility(View.GONE);
        } else
            thisHolder.tvOfferTag.setVisibility(View.GONE);
    }

    public HomeEliteOfferAdapter(Context context, ArrayList<HomeOffersModel> offers, String sourceType, OnItemClickListener listener) {
        this.context = context;
        this.offers = offers;
        this.itemClickListener = listener;
        this.sourceType = sourceType;
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public class HomeEliteOfferViewHolder extends RecyclerView.ViewHolder {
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

        public HomeEliteOfferViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder and calls getAdapterPosition at click time,
            // so a tap reports the offer at that position when the tap happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(offers.get(getAdapterPosition()).getId(),
                            offers.get(getAdapterPosition()).getLstBrandDetails().getName(),
                            offers.get(getAdapterPosition()));
                }
            });
        }
    }
}
