/*
 * Shows a list of offers as rows of the item_offers_list layout and reports row taps to a
 * caller-supplied listener. For each row, onBindViewHolder fills the brand name, logo and title,
 * shows either the buy or the know-more label, and picks at most one tag. The adapter and its
 * holders share the items list and the clickListener. The holder reads items at tap time, so the
 * list must still match what is shown when a row is tapped.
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
import com.talletor.common.apimanagers.HomePageApiPresenter;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.offers.OfferUtils;

import java.util.ArrayList;

public class HomeOfferAdapter extends RecyclerView.Adapter
{
    private Context context;
    private ArrayList<HomeOffersModel> items = new ArrayList<>();
    private OnItemClickListener clickListener;
    /**
     * Compared against HomePageApiPresenter.affiliateType in onBindViewHolder to decide whether
     * any tag is shown.
     */
    private String sourceType = "";


    public HomeOfferAdapter(Context context, ArrayList<HomeOffersModel> items, OnItemClickListener clickListener) {
        this.context = context;
        // The caller's list is kept by reference, not copied. Later changes to it are read by this
        // adapter, and the caller must notify the adapter of them.
        this.items = items;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // parent supplies layout params. attachToRoot is false because RecyclerView attaches the
        // row itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offers_list, parent, false);
        return new HomeOfferViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HomeOfferViewHolder viewHolder = (HomeOfferViewHolder) holder;

        // Every branch sets a value, including an empty one, because holders are recycled and
        // would otherwise keep the previous item's text. getLstBrandDetails() must not return null
        // here.
        if (!TextUtils.isEmpty(items.get(position).getLstBrandDetails().getName())) {
            viewHolder.tvBrandName.setText(items.get(position).getLstBrandDetails().getName());
        } else {
            viewHolder.tvBrandName.setText("");
        }

        // The size check runs before get(0), so an empty image list never reaches the index call.
        // Both an empty list and an empty first path fall back to the placeholder drawable.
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

        // Exactly one of the two action labels is visible for any item.
        if (items.get(position).isSellable()) {
            viewHolder.tvKnowMore.setVisibility(View.GONE);
            viewHolder.tvBuyNow.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvKnowMore.setVisibility(View.VISIBLE);
            viewHolder.tvBuyNow.setVisibility(View.GONE);
        }

        // Affiliate rows get no tag. The early return skips the date and trending checks below.
        if (sourceType.equals(HomePageApiPresenter.affiliateType)){
            viewHolder.tvOfferTag.setVisibility(View.GONE);
            return;
        }
        // Tag priority is: ending soon, then trending, then recently started. For example, an item
        // that is trending and whose end date passes isWithinNextSevenDays gets the red expiring
        // tag. Each branch sets visibility, text and background together, so a recycled row's old
        // tag is fully replaced, and the last branch hides it.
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
     * Receives the tapped offer's id and brand name, plus the whole model, so callers can use
     * either.
     */
    public interface OnItemClickListener {
        void onItemClick(String id, String brandName, HomeOffersModel model);
    }

    @Override
    public int getItemCount() {
        return items.size();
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

        public HomeOfferViewHolder(View itemView) {
            super(itemView);
            // Binding must happen before the listener below runs, because the listener reads
            // nothing but bound data through items.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not when the row was bound, so
                    // the callback gets the item now at this row's adapter position.
                    clickListener.onItemClick(items.get(getAdapterPosition()).getId(),items.get(getAdapterPosition()).getLstBrandDetails().getName(), items.get(getAdapterPosition()));
                }
            });

        }
    }
}
