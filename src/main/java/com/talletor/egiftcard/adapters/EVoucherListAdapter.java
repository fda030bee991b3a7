/*
 * Shows gift voucher products in a RecyclerView, filters them by name, and reports taps to a
 * listener. It keeps two lists: products, the list passed in, which each filter result rewrites,
 * and allProducts, a snapshot taken at construction that filtering always reads. A tap hides the
 * keyboard and passes the tapped product's id to the listener. compactMode caps the row count at
 * five and selects a smaller row layout.
 */
package com.talletor.egiftcard.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.egiftcard.models.EgvProductModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EVoucherListAdapter extends RecyclerView.Adapter implements Filterable {

    private List<EgvProductModel> products;
    private Context context;
    private OnClickEgvListener listener;
    private boolean compactMode;
    /**
     * The copy survives publishResults clearing products. Because products is the caller's own
     * list, filtering changes it in place.
     */
    private List<EgvProductModel> allProducts;

    public EVoucherListAdapter(Context context, List<EgvProductModel> products, OnClickEgvListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
        this.compactMode = false;
        allProducts = new ArrayList<>(products);
    }

    public interface OnClickEgvListener {
        void onEgvClick(String egvId);
    }

    private void onItemClick(int position, View view) {
        Utils.hideKeyboard(((Activity) context));
        // position is the one captured at bind time, and it indexes the current filtered list.
        listener.onEgvClick(products.get(position).getId());
    }

    @Override
    public int getItemCount() {
        if (products != null) {
            if (compactMode) {
                // For example, compact mode with 8 products shows 5, and with 3 products shows 3.
                // A null list shows none.
                if (products.size() > 5) {
                    return 5;
                }
                return products.size();
            } else {
                return products.size();
            }
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<EgvProductModel> filterlist = new ArrayList<>();
                // Length is checked before trimming. For example, "ca" restores the full list, and
                // "  a" passes the check and then matches any name containing "a", ignoring case.
                if (charSequence.length() < 3) {
                    filterlist.addAll(allProducts);
                } else {
                    String filterPattern = charSequence.toString().toLowerCase().trim();
                    for (EgvProductModel model : allProducts) {
                        if (model.getName().toLowerCase().contains(filterPattern)) {
                            filterlist.add(model);
                        }
                    }
                }
                final FilterResults results = new FilterResults();
                results.values = filterlist;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The list is replaced in place rather than reassigned, so the caller's list and
                // the adapter stay in step.
                products.clear();
                products.addAll((Collection<? extends EgvProductModel>) filterResults.values);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int resourceId;
        if (compactMode) {
            resourceId = R.layout.item_new_egv_layout;
        } else {
            resourceId = R.layout.item_voucher_layout;
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(resourceId, parent, false);
        return new EVoucherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EVoucherViewHolder holder = (EVoucherViewHolder) viewHolder;
        // Only the first image is shown. With no images the placeholder is shown.
        if (!products.get(position).getImageList().isEmpty()) {
            holder.ivEgvPic.loadImage(context, products.get(position).getImageList().get(0).getUrl(), R.drawable.ic_egv_placeholder);
        } else {
            holder.ivEgvPic.loadImage(context, null, R.drawable.ic_egv_placeholder);
        }
        if (!TextUtils.isEmpty(products.get(position).getName())) {
            holder.tvEgvName.setText(products.get(position).getName());
        }
        // The lambda captures this bind's position; a later rebind replaces it.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    /**
     * Looks up the name and image views once per inflated row, so binding does not search the view
     * tree again.
     */
    public class EVoucherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvEgvName)
        TextView tvEgvName;

        @BindView(R.id.ivEgvPic)
        CustomImageView ivEgvPic;

        public EVoucherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
