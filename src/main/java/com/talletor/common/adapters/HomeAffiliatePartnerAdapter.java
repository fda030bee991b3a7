/*
 * Shows up to five affiliate partner brand images in a RecyclerView. For each position,
 * onBindViewHolder picks one image from the offer's brand details and passes its path to the row's
 * CustomImageView along with a placeholder drawable.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.model.HomeOffersModel;

import java.util.ArrayList;

public class HomeAffiliatePartnerAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Must be non-null, because getItemCount and onBindViewHolder dereference it without a check.
     */
    private ArrayList<HomeOffersModel> offers;
    private IAffiliateClick clickListener;

    public HomeAffiliatePartnerAdapter(Context context, ArrayList<HomeOffersModel> offers, IAffiliateClick clickListener) {
        this.context = context;
        this.offers = offers;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AffilliateHolder holder = (AffilliateHolder) viewHolder;
        // Picks the last image whose width is exactly 800, otherwise the first. For example,
        // widths 400, 800, 1200, 800 select index 3, and widths 400, 600 keep index 0.
        int selectedImageIndex = 0;
        for (int i = 0; i < offers.get(position).getLstBrandDetails().getLstImages().size(); i++) {
            if (offers.get(position).getLstBrandDetails().getLstImages().get(i).getWidth() == 800)
                selectedImageIndex = i;
        }
        // This check guards the get call, since index 0 does not exist in an empty image list.
        if (!offers.get(position).getLstBrandDetails().getLstImages().isEmpty()) {
            holder.ivAffilliatePartners.loadImage(context, offers.get(position).getLstBrandDetails().getLstImages().get(selectedImageIndex).getPath(), R.drawable.ic_egv_placeholder);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five. With eight offers, only positions 0 to 4 are bound.
        if (offers.size() > 5){
            return 5;
        } else {
            return offers.size();

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the stored context rather than the parent's context.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_affiliate_partners, parent, false);
        return new AffilliateHolder(v);
    }

    class AffilliateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAffilliatePartners)
        CustomImageView ivAffilliatePartners;

        public AffilliateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    offers.get(getAdapterPosition());
                }
            });
        }
    }

    public interface IAffiliateClick {

    }
}
