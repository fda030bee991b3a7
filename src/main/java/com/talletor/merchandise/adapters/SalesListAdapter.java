/*
 * Shows merchandise products as cards in a RecyclerView and reports taps to an ItemClickListener.
 * onCreateViewHolder inflates one of two item layouts, and SalesViewHolder gets its views through
 * ButterKnife. onBindViewHolder then fills a card from the product at that position: name, first
 * image, offer price, optional points, struck-through list price and discount badge. The homeMode
 * flag controls both the layout choice and the item count.
 */
package com.talletor.merchandise.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.utility.Utils;

import java.util.List;

public class SalesListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SalesProductModel.Products> products;
    private ItemClickListener itemClickListener;
    /**
     * When true, getItemCount shows at most five items and cards use the home layout. The
     * constructor sets it to false.
     */
    private boolean homeMode;

    public SalesListAdapter(Context context, List<SalesProductModel.Products> products, ItemClickListener itemClickListener) {
        this.context = context;
        this.products = products;
        this.itemClickListener = itemClickListener;
        homeMode = false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SalesViewHolder salesHolder = (SalesViewHolder) holder;
        salesHolder.tvProductName.setText(products.get(position).getName());

        // Only the first image of the first image group is shown; with no images the placeholder
        // is shown instead.
        if (products.get(position).getImages() != null && !products.get(position).getImages().isEmpty()
                && products.get(position).getImages().get(0) != null && !products.get(position).getImages().get(0).isEmpty()) {
            salesHolder.ivProductImg.loadImage(context, products.get(position).getImages().get(0).get(0).getPath(), R.drawable.ic_merchandise_placeholder);
        } else {
            salesHolder.ivProductImg.loadImage(context, null, R.drawable.ic_merchandise_placeholder);
        }

        // The offer price is the price shown. The maximum retail price is shown struck through
        // only when it is higher.
        double price = products.get(position).getOfferPrice();
        double cutPrice = products.get(position).getMaxRetailPrice();

        // The price prints as a double, so an offer price of 499 shows as the rupee string, a
        // space, then "499.0".
        salesHolder.tvProductPrice.setText(context.getResources().getString(R.string.Rs) + " " + price);

        if (context.getResources().getBoolean(R.bool.show_points)) {
            // Points are the offer price formatted with a burn ratio looked up by a fixed id,
            // followed by the points label.
            salesHolder.tvProductPoint.setText(Utils.formatDecimal(price, Utils.getBurnRatio("825362de-db45-11e7-960e-00155dc90735"))
                    + " " + context.getString(R.string.pts));
        } else {
            // The divider only separates price from points, so it is hidden together with the
            // points text.
            salesHolder.divider.setVisibility(View.GONE);
            salesHolder.tvProductPoint.setVisibility(View.GONE);
        }

        // Example: offer 400 and list price 500 gives a struck "500.0" label. Equal prices clear
        // the text, but the strike flag stays on the reused view.
        if (price < cutPrice) {
            salesHolder.tvOriginalPrice.setText(context.getResources().getString(R.string.Rs) + " " + cutPrice);
            salesHolder.tvOriginalPrice.setPaintFlags(salesHolder.tvOriginalPrice.getPaintFlags() |
                    Paint.STRIKE_THRU_TEXT_FLAG);
        } else salesHolder.tvOriginalPrice.setText("");

        if (products.get(position).getDiscount() > 0) {
            if (salesHolder.tvProductDiscount.getVisibility() == View.INVISIBLE)
                salesHolder.tvProductDiscount.setVisibility(View.VISIBLE);

            // Math.round turns a discount of 12.5 into "13% OFF".
            salesHolder.tvProductDiscount.setText(Math.round(products.get(position).getDiscount()) + "% OFF");
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the card layout does not
            // shift.
            salesHolder.tvProductDiscount.setVisibility(View.INVISIBLE);
        }
        // The lambda captures the position at bind time and passes it to onItemClicked.
        salesHolder.cvProductItem.setOnClickListener(view -> onItemClicked(position, view));
    }

    private void onItemClicked(int position, View view) {
        itemClickListener.onProductSelected(products.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing. In home mode the count is capped, so 8 products show 5 cards
        // and 3 products show 3.
        if (products != null)
            if (homeMode) return products.size() > 5 ? 5 : products.size();
            else return products.size();
        else return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen from homeMode. Both layouts must provide every id that
        // SalesViewHolder binds.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(homeMode ? R.layout.item_products_home : R.layout.item_sales_product, parent, false);
        return new SalesViewHolder(view);
    }

    /**
     * Receives the product model of the card that was tapped.
     */
    public interface ItemClickListener {
        void onProductSelected(SalesProductModel.Products product);
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor and are read by
     * onBindViewHolder.
     */
    public class SalesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvProductItem)
        CardView cvProductItem;
        @BindView(R.id.ivProductImg)
        CustomImageView ivProductImg;
        @BindView(R.id.tvProductName)
        TextView tvProductName;
        @BindView(R.id.tvProductPrice)
        TextView tvProductPrice;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.tvProductPoint)
        TextView tvProductPoint;
        @BindView(R.id.tvProductDiscount)
        TextView tvProductDiscount;
        @BindView(R.id.tvOriginalPrice)
        TextView tvOriginalPrice;

        public SalesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
