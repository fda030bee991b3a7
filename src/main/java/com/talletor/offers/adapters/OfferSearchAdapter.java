/*
 * Lists search result offers as rows with the offer name and brand name, and passes the tapped
 * offer to an OfferSearchFragment.IOfferClick. The items list and the listener are held by
 * reference and read again on each bind and tap.
 */
package com.talletor.offers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.offers.fragments.OfferSearchFragment;

import java.util.ArrayList;

public class OfferSearchAdapter extends RecyclerView.Adapter {

    private Context context;
    ArrayList<HomeOffersModel> items = new ArrayList<>();
    OfferSearchFragment.IOfferClick clickListener;

    public OfferSearchAdapter(Context context, ArrayList<HomeOffersModel> items, OfferSearchFragment.IOfferClick clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the adapter's own context rather than parent's. parent still supplies
        // layout params, and attachToRoot stays false.
        View view = LayoutInflater.from(context).inflate(R.layout.search_adapter,viewGroup,false);
        return new SearchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        SearchHolder holder = (SearchHolder)viewHolder;

        // Names are set as returned, with no empty check. getLstBrandDetails() must not return
        // null.
        holder.txtSearch.setText(items.get(i).getName());
        holder.tvBrandName.setText(items.get(i).getLstBrandDetails().getName());
        // A new listener is set on each bind. It captures this bind's index i, so it replaces any
        // listener left from the row's earlier item.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onOfferClick(items.get(i));
            }
        });

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    class SearchHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvDescription)
        CustomTextView txtSearch;

        @BindView(R.id.tvBrandName)
        CustomTextView tvBrandName;

        View rootView;
        
        public SearchHolder(@NonNull View itemView) {
            super(itemView);
            // The row root is kept so onBindViewHolder can attach its click listener there.
            rootView = itemView;
            ButterKnife.bind(this,itemView);
        }


    }


}
