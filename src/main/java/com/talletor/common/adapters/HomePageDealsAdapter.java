/*
 * Shows up to five home-page deal images and opens the deal that is tapped. onBindViewHolder
 * chooses an image path from the offer, loads it with Glide into the row's image, and attaches a
 * click handler. The handler passes the offer and the context, cast to BaseActivity, to
 * HomePageApiPresenter.openOffer.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.corprewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.apimanagers.HomePageApiPresenter;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.model.HomeOffersModel;

import java.util.ArrayList;

public class HomePageDealsAdapter extends RecyclerView.Adapter {
     /**
      * Package-private and assigned from outside. offers must be non-null before getItemCount
      * runs, and context must be set before onCreateViewHolder inflates a row.
      */
     ArrayList<HomeOffersModel> offers;
     Context context;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DealsHolder holder = (DealsHolder) viewHolder;
        if (!offers.get(position).getImages().isEmpty()) {
            // The last image exactly 800 wide wins, otherwise index 0. The outer check guarantees
            // that index 0 exists.
            int selectedImageIndex = 0;
            for (int i = 0; i < offers.get(position).getImages().size(); i++) {
                if (offers.get(position).getImages().get(i).getWidth() == 800)
                    selectedImageIndex = i;
            }
            String path = offers.get(position).getImages().get(selectedImageIndex).getPath();
            // This check only guards the image load: with a null context, the row keeps its
            // current image. Glide gets the application context, and the image is resized to 800
            // by 1200, with the placeholder also used on error.
            if (context != null) {
                Glide.with(context.getApplicationContext()).load(path)
                        .placeholder(AppCompatResources.getDrawable(context, R.drawable.ic_egv_placeholder))
                        .error(AppCompatResources.getDrawable(context, R.drawable.ic_egv_placeholder))
                        .apply(new RequestOptions().override(800, 1200)).into(holder.ivDeals);
            }
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. Throws ClassCastException if context is
                // not a BaseActivity.
                HomePageApiPresenter.openOffer(offers.get(position),(BaseActivity)context);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (offers.size() > 5){
            return 5;
        } else {
            return offers.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_home_deals, parent, false);
        return new DealsHolder(v);
    }

    class DealsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivDeals)
        public CustomImageView ivDeals;
        View rootView;


        public DealsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;

        }
    }
}
