/*
 * Shows a hotel's images in a RecyclerView, one inflated image view for each entry of the given
 * list. Each bind reads the entry's wide-angle image URL, swaps the http string resource for the
 * https one, and hands the result to the custom image view together with a placeholder drawable. A
 * null list shows no rows.
 */
package com.talletor.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.hotel.model.Images;

import java.util.List;

public class HotelDetailImageViewAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Images> images;

    public HotelDetailImageViewAdapter(Context context,List<Images> images) {
        this.images = images;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(context)
                            .inflate(R.layout.hotel_detail_imageview, parent, false);

        return new HotelImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {

        HotelImageViewHolder viewHolder = (HotelImageViewHolder) holder;

        // A null URL skips the rewrite and goes to loadImage as it is.
        String url = images.get(position).getWideAngleImageURL();

        // Load the image over https
        if(url!=null && url.contains(context.getString(R.string.text_http)))
            url = url.replace(context.getString(R.string.text_http), context.getString(R.string.text_https));

        viewHolder.ivHotelDetail.loadImage(context, url, R.drawable.hotel_placeholder);
    }

    @Override
    public int getItemCount() {
        return images != null ? images.size() : 0;
    }

    class HotelImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHotelDetail)
        CustomImageView ivHotelDetail;

        /**
         * The constructor is private, so only this adapter creates holders.
         */
        private HotelImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
