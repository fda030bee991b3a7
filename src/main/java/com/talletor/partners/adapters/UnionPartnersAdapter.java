/*
 * Shows up to five partner rows in a RecyclerView, each with the partner's logo and either its
 * extra-points offer or a fallback text, and opens PartnersActivity with the partner when a row is
 * tapped. onCreateViewHolder inflates a row and binds its views through PartnerViewHolder.
 * onBindViewHolder fills those views from the list item at the same position. The list is kept as
 * passed in, and context is used for strings, inflation and starting the activity.
 */
package com.talletor.partners.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.partners.activities.PartnersActivity;
import com.talletor.partners.models.PartnerListModel;

import java.util.ArrayList;

public class UnionPartnersAdapter extends RecyclerView.Adapter {

    private ArrayList<PartnerListModel> partners;
    private Context context;

    public UnionPartnersAdapter(Context context, ArrayList<PartnerListModel> partners) {
        this.context = context;
        this.partners = partners;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final PartnerViewHolder partnerViewHolder = (PartnerViewHolder) holder;
        // The offer value must be null, empty or numeric text, since parseDouble throws otherwise;
        // "0" and "0.0" both take the fallback branch. Both branches set visibility because rows
        // are recycled and may still show the other state.
        if (!TextUtils.isEmpty(partners.get(i).getOfferValue()) && Double.parseDouble(partners.get(i).getOfferValue()) != 0) {
            partnerViewHolder.tvPointsTitle.setText(context.getResources().getString(R.string.earn_extra) + "\n" + partners.get(i).getOfferValue() + " " + context.getResources().getString(R.string.points));
            partnerViewHolder.tvPoints.setVisibility(View.VISIBLE);
            partnerViewHolder.tvPartnerDescription.setVisibility(View.VISIBLE);
            partnerViewHolder.tvPartnerDescription.setText(context.getResources().getString(R.string.for_every) + " " + context.getResources().getString(R.string.rupee_item) + " " + partners.get(i).getOfferValueOn() + " " + context.getResources().getString(R.string.text_spent));
            // For offerValue "2" the badge reads "2x " followed by the points string.
            partnerViewHolder.tvPoints.setText(partners.get(i).getOfferValue() + "x " + context.getResources().getString(R.string.points));
        } else {
            partnerViewHolder.tvPointsTitle.setText(context.getResources().getString(R.string.partner_null_text));
            // INVISIBLE rather than GONE keeps the hidden views' space, so rows with and without
            // an offer keep the same height.
            partnerViewHolder.tvPartnerDescription.setVisibility(View.INVISIBLE);
            partnerViewHolder.tvPoints.setVisibility(View.INVISIBLE);
        }
        // The model's logo path is appended directly to a fixed image host, so it must be a path
        // relative to that host.
        String url = "https://images.partner-media.example/" + partners.get(i).getProgramLogoURL();
        partnerViewHolder.ivPartnerLogo.loadImage(context.getApplicationContext(), url, R.drawable.ic_egv_placeholder);

        partnerViewHolder.llPartnerItem.setOnClickListener(view -> onPartnerClick(i, view));

    }

    private void onPartnerClick(int i, View view) {
        // Reads the item at the position captured when the row was bound and sends it under
        // "partnerDetail", the key PartnerDetailFragment reads its argument from.
        PartnerListModel partnerDetail = partners.get(i);
        Intent intent = new Intent(context, PartnersActivity.class);
        intent.putExtra("partnerDetail", partnerDetail);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        if (partners != null) {
            // Caps the row count at five: eight partners give five rows, three give three, and a
            // null list gives zero.
            if (partners.size() > 5) {
                return 5;
            }
            return partners.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row root's layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.item_union_partner_home, viewGroup, false);
        return new PartnerViewHolder(view);
    }

    class PartnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPointsTitle)
        CustomTextView tvPointsTitle;
        @BindView(R.id.tvPartnerDescription)
        CustomTextView tvPartnerDescription;
        @BindView(R.id.ivPartnerLogo)
        CustomImageView ivPartnerLogo;
        @BindView(R.id.tvPoints)
        CustomTextView tvPoints;
        @BindView(R.id.llPartnerItem)
        LinearLayout llPartnerItem;

        public PartnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
