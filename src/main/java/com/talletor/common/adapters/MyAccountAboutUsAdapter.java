/*
 * Lists account or about-us options from two parallel typed arrays of resources: one for string
 * titles and one for icons. Each row shows the icon and title at its position. A tap reports the
 * title's string resource id to the callback, which is how the caller tells which option was
 * chosen. Both arrays are read on every bind, so they must stay unrecycled while the list is
 * shown.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class MyAccountAboutUsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Read at the same index as titleArray, so it needs at least as many entries.
     */
    private TypedArray iconArray;
    TypedArray titleArray;
    OnClickAboutUsOrAccountOptions clickListener;

    public MyAccountAboutUsAdapter(Context context, TypedArray titleArray, TypedArray iconArray, OnClickAboutUsOrAccountOptions clickListener) {
        this.context = context;
        this.titleArray = titleArray;
        this.iconArray = iconArray;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // The title array alone sets the row count; e.g. five titles with four icons fails when
        // binding position 4.
        return titleArray.length();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountViewHolder(LayoutInflater.from(context).inflate(R.layout.my_account_about_us_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountViewHolder accountHolder = (AccountViewHolder) holder;
        // A missing icon entry gives resource id 0 rather than an exception.
        accountHolder.imageView.setImageResource(iconArray.getResourceId(position, 0));
        // The first title is resolved on every bind because only position 0 can be relabelled, and
        // only when the first entry reads "Select your Program" in any letter case.
        String first = context.getResources().getString(titleArray.getResourceId(0, 0));

        // A first entry for selecting the program is shown as a program change option
        if (position == 0 && first.equalsIgnoreCase("Select your Program")) {
            accountHolder.textTitle.setText("Change Program");
        } else {
            // Titles are string resource ids, so the default 0 would fail in getString.
            accountHolder.textTitle.setText(context.getResources().getString(titleArray.getResourceId(position, 0)));
        }


        accountHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time, and the reported value is the resource
                // id, not the index.
                clickListener.onOptionSelected(titleArray.getResourceId(position, 0));
            }
        });

        // Only the refer-and-earn row shows the coming-soon label; the else branch hides it on
        // recycled holders.
        if (titleArray.getResourceId(position, 0) == R.string.text_refer_and_earn) {
            accountHolder.textComingSoon.setVisibility(View.VISIBLE);
        } else {
            accountHolder.textComingSoon.setVisibility(View.GONE);
        }
    }

    public interface OnClickAboutUsOrAccountOptions {
        void onOptionSelected(int tag);
    }

    class AccountViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.textTitle)
        CustomTextView textTitle;
        @BindView(R.id.textComingSoon)
        CustomTextView textComingSoon;

        public AccountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
