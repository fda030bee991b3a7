/*
 * Shows the items of a booking, one row each, with picture, name, price in rupees, price in
 * points, quantity, and buttons to activate or track. onBindViewHolder reads every value from the
 * BookingDetailsModel at the row's position. The activate button appears only when the item's
 * tracking details say activation is required. Taps go to the caller through
 * OnClickActivateTrackOrder, carrying the booking detail id or the tracking status.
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
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.BookingDetailsModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class OrderDetailsAdapter extends RecyclerView.Adapter {

    ArrayList<BookingDetailsModel> bookingList;

    /**
     * Callbacks for the two row buttons: activation gets the item's id, and tracking gets its
     * current status string.
     */
    public interface OnClickActivateTrackOrder {
        void onActivateClick(String bookingDetailId);

        void onTrackOrderClick(String status);
    }

    OnClickActivateTrackOrder clickListener;
    private Context context;

    public OrderDetailsAdapter(Context context, ArrayList<BookingDetailsModel> bookingList, OnClickActivateTrackOrder clickListener) {
        this.context = context;
        this.bookingList = bookingList;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return bookingList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details, parent, false);

        return new ProductListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductListViewHolder productHolder = (ProductListViewHolder) holder;
        // With no images the placeholder is shown.
        if (bookingList.get(position).getImages() != null && !bookingList.get(position).getImages().isEmpty()) {
            // Only the first image path is used; the placeholder also covers a failed or pending
            // load.
            productHolder.ivItemPic.loadImage(context, bookingList.get(position).getImages().get(0).getPath(), R.drawable.ic_merchandise_placeholder);
        } else {
            productHolder.ivItemPic.loadImage(context, null, R.drawable.ic_merchandise_placeholder);
        }

        productHolder.tvProductName.setText(bookingList.get(position).getName());
        // The currency symbol comes from resources and is joined with the raw total price, with no
        // formatting.
        productHolder.tvItemAmt.setText(context.getResources().getString(R.string.rs) + " " + bookingList.get(position).getTotalPrice());
        // Points are computed from the same total price and the burn ratio looked up for a fixed
        // id string, then formatted and suffixed with the points label.
        productHolder.tvItemPoint.setText(Utils.formatDecimal(bookingList.get(position).getTotalPrice(), Utils.getBurnRatio("825362de-db45-11e7-960e-00155dc90735")) + " " + context.getResources().getString(R.string.pts));
        productHolder.tvQuantity.setText(bookingList.get(position).getQuantity());
        // getTrackingDetails must be non-null here, or binding throws.
        if (bookingList.get(position).getTrackingDetails().isActivationRequired()) {
            productHolder.tvActivate.setVisibility(View.VISIBLE);
        } else {
            productHolder.tvActivate.setVisibility(View.GONE);
        }
        // Both click listeners are reset on every bind so a reused holder never acts on a previous
        // item; the activate listener is set even when the button is hidden.
        productHolder.tvActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onActivateClick(bookingList.get(position).getId());
            }
        });
        productHolder.tvTrackOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read from the list when tapped, not at bind time.
                clickListener.onTrackOrderClick(bookingList.get(position).getTrackingDetails().getStatus());
            }
        });
    }

    public class ProductListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivItemPic)
        CustomImageView ivItemPic;
        @BindView(R.id.tvProductName)
        CustomTextView tvProductName;
        @BindView(R.id.tvItemAmt)
        CustomTextView tvItemAmt;
        @BindView(R.id.tvItemPoint)
        CustomTextView tvItemPoint;
        @BindView(R.id.tvQuantity)
        CustomTextView tvQuantity;
        @BindView(R.id.tvTrackOrder)
        CustomTextView tvTrackOrder;
        @BindView(R.id.tvActivate)
        CustomTextView tvActivate;

        public ProductListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
