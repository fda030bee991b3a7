/*
 * Shows a home-screen list of sale products as cards, at most ten of them. Each row is inflated
 * from one layout and its views are bound through ButterKnife in the holder. onBindViewHolder then
 * fills the row from the product at that position: name, image, price, point cost, struck-through
 * list price and discount badge. Tapping a card sends users who are not logged in to the member
 * screen.
 */
package com.talletor.common.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.corprewardz.R;
import com.talletor.member.activities.MemberActivity;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.utility.Utils;

import java.util.List;

public class ProductsListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list is stored as passed, not copied, and getItemCount reads its size on each call.
     */
    private List<SalesProductModel.Products> products;

    public ProductsListAdapter(Context context, List<SalesProductModel.Products> products) {
        this.context = context;
        this.products = products;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_products_home, parent, false);
        return new SalesViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SalesViewHolder viewHolder = (SalesViewHolder) holder;
        viewHolder.tvProductName.setText(products.get(position).getName());
        // Only the first image of the first image group is used. An empty outer or inner list
        // falls back to the placeholder.
        if (products.get(position).getImages().size() > 0 && products.get(position).getImages().get(0).size() > 0) {
            // A null or empty path loads the placeholder drawable directly. Glide is tied to the
            // application context, so these loads follow the app's lifecycle, not the screen's.
            if (!TextUtils.isEmpty(products.get(position).getImages().get(0).get(0).getPath()))
                Glide.with(context.getApplicationContext()).load(products.get(position).getImages().get(0).get(0).getPath())
                        .placeholder(R.drawable.ic_merchandise_placeholder).into(viewHolder.ivProductImg);
            else {
                Glide.with(context.getApplicationContext()).load(R.drawable.ic_merchandise_placeholder)
                        .into(viewHolder.ivProductImg);
            }
        } else {
            Glide.with(context.getApplicationContext()).load(R.drawable.ic_merchandise_placeholder)
                    .into(viewHolder.ivProductImg);
        }

        // Both prices are doubles, so the text uses Java's default double form: an offer price of
        // 499 shows as 499.0 after the currency string.
        double offerPrice = products.get(position).getOfferPrice(), maxRetailPrice = products.get(position).getMaxRetailPrice();

        viewHolder.tvProductPrice.setText(context.getResources().getString(R.string.Rs) + " " + offerPrice);
        // Points are the offer price passed to divideRoundDown together with the ratio that
        // getBurnRatio returns for a fixed id string.
        viewHolder.tvProductPoint.setText(Utils.divideRoundDown(offerPrice, Utils.getBurnRatio("825362de-db45-11e7-960e-00155dc90735")) + " " + context.getString(R.string.pts));
        // The list price appears only when it is above the offer price. Otherwise the text is
        // emptied so a recycled row does not keep the previous product's value.
        if (offerPrice < maxRetailPrice) {
            viewHolder.tvOriginalPrice.setText(context.getResources().getString(R.string.Rs) + " " + maxRetailPrice);
            viewHolder.tvOriginalPrice.setPaintFlags(viewHolder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            viewHolder.tvOriginalPrice.setText("");
        }

        // Each branch sets the badge's visibility so recycled rows stay consistent. INVISIBLE
        // keeps the badge's space in the card. Math.round turns a discount of 12.5 into 13, giving
        // "13% OFF".
        if (products.get(position).getDiscount() > 0) {
            if (viewHolder.tvProductDiscount.getVisibility() == View.INVISIBLE) {
                viewHolder.tvProductDiscount.setVisibility(View.VISIBLE);
            }
            viewHolder.tvProductDiscount.setText(Math.round(products.get(position).getDiscount()) + "% OFF");
        } else{
            viewHolder.tvProductDiscount.setVisibility(View.INVISIBLE);
        }

        // The lambda captures the position passed to this bind call.
        viewHolder.cvProductItem.setOnClickListener(v -> onProductClick(position, v));

    }

    /**
     * Users who are not logged in are sent to the member screen, started from the adapter's
     * context.
     */
    private void onProductClick(int position, View v) {
        if (Utils.isLoggedIn()) {
            products.get(position);
        } else {
            context.startActivity(new Intent(context, MemberActivity.class));
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at ten: 25 products give 10 rows, 4 give 4, and a null list gives
        // none.
        if (products != null)
            if (products.size() > 10)
                return 10;
            else
                return products.size();
        else
            return 0;
    }

    /**
     * Inner class whose package-visible fields are filled by the matching ViewBinding class during
     * ButterKnife.bind in the constructor.
     */
    public class SalesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cvProductItem)
        CardView cvProductItem;
        @BindView(R.id.ivProductImg)
        ImageView ivProductImg;
        @BindView(R.id.tvProductName)
        TextView tvProductName;
        @BindView(R.id.tvProductPrice)
        TextView tvProductPrice;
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
