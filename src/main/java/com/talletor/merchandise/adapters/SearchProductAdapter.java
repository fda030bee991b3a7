/*
 * Lists search results in a RecyclerView, one row per product, and reports the tapped product to a
 * SearchItemClickListener. onCreateViewHolder inflates a single row layout. onBindViewHolder shows
 * the product name and brand, collapsing whichever one is missing, and puts a click listener on
 * the row's root view.
 */
package com.talletor.merchandise.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.merchandise.models.SalesProductModel;

import java.util.List;

public class SearchProductAdapter extends RecyclerView.Adapter {
    /**
     * Read at bind and click time, so the list must not change size without the adapter being
     * notified.
     */
    List<SalesProductModel.Products> products;
    private Context context;
    SearchItemClickListener listener;

    public SearchProductAdapter(Context context, List<SalesProductModel.Products> products, SearchItemClickListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (products != null)
            return products.size();
        else return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_product, parent, false);
        return new SearchProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchProductViewHolder searchHolder = (SearchProductViewHolder) holder;
        // A null name or brand is turned into an empty string, so both cases are handled by the
        // isEmpty checks below.
        String search = products.get(position).getName() == null ? "" : products.get(position).getName();
        String productCategory = products.get(position).getBrand() == null ? "" : products.get(position).getBrand();
        if (!search.isEmpty()) {
            searchHolder.tvSearchName.setVisibility(View.VISIBLE);
            searchHolder.tvSearchName.setText(search);
        } else {
            // GONE removes the empty name line so the row closes up. VISIBLE is set again in the
            // other branch because rows are reused.
            searchHolder.tvSearchName.setVisibility(View.GONE);
        }
        if (!productCategory.isEmpty()) {
            searchHolder.tvProductCategory.setVisibility(View.VISIBLE);
            searchHolder.tvProductCategory.setText(productCategory);
        } else {
            searchHolder.tvProductCategory.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind and replaces the one from an earlier product.
        searchHolder.clSearchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound, not the row's current adapter
                // position.
                listener.onProductSelected(products.get(position));
            }
        });
    }

    public class SearchProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSearchName)
        TextView tvSearchName;
        @BindView(R.id.tvProductCategory)
        TextView tvProductCategory;
        @BindView(R.id.clSearchItem)
        ConstraintLayout clSearchItem;

        public SearchProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the product model of the search row that was tapped.
     */
    public interface SearchItemClickListener {
        void onProductSelected(SalesProductModel.Products product);
    }
}
