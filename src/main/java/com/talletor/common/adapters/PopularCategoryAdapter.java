/*
 * Shows at most eight tiles for popular product groups: up to seven category tiles, then a "MORE"
 * tile in the eighth slot. A category tile shows the group name and its first image. A tap on it
 * opens the merchandise screen for that group. The "MORE" tile opens the merchandise screen in
 * view-more mode. Both taps check login first and send logged-out users to the member screen.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.member.activities.MemberActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.Group;
import com.talletor.utility.Utils;

import java.util.List;

public class PopularCategoryAdapter extends RecyclerView.Adapter {

    Context context;
    List<Group> groups;

    @Override
    public int getItemCount() {
        // Caps the count at eight. For example, 12 groups give 8 tiles, 5 groups give 5, and null
        // gives 0.
        if (groups != null) {
            if (groups.size() > 7)
                return 8;
            else
                return groups.size();
        }
        else
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_category, parent, false);

        return new PopularCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PopularCategoryViewHolder categoryHolder = (PopularCategoryViewHolder) holder;
        // Positions 0 to 6 are groups. Position 7 exists only when there are more than seven
        // groups, and it always becomes the "MORE" tile. For example, with 10 groups, groups 7 to
        // 9 are reached only through view-more.
        if(position < 7) {
            categoryHolder.tvTitle.setText(groups.get(position).getName());
            // Images are a list of lists, so the outer list and its first inner list must both be
            // non-null and non-empty before reading the first element.
            if (groups.get(position).getImages() != null && !groups.get(position).getImages().isEmpty()
                    && groups.get(position).getImages().get(0) != null && !groups.get(position).getImages().get(0).isEmpty()) {
                categoryHolder.ivImage.loadImage(context, groups.get(position).getImages().get(0).get(0).getPath(), R.drawable.ic_egv_placeholder);
            }
            // The lambda captures the bind-time position, which openSubCategory uses to look up
            // the group id.
            categoryHolder.itemView.setOnClickListener((view) -> {
                openSubCategory(position, view);
            });
        } else {
            categoryHolder.tvTitle.setText("MORE");
            // The "MORE" tile alone uses the light blue title colour and the view-more drawable in
            // place of a loaded image.
            categoryHolder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.light_blue));
            categoryHolder.ivImage.loadDrawable(context, R.drawable.ic_view_more);
            categoryHolder.itemView.setOnClickListener((view) -> {
                openViewMore(view);
            });
        }
    }

    /**
     * Passes the group's id as "subCategoryId" so the merchandise screen can open on that group;
     * the view argument is not read.
     */
    private void openSubCategory(int position, View view) {

        //Check if user has logged in or not
        if (Utils.isLoggedIn()) {
            Intent intent = new Intent(context, MerchandiseActivity.class);
            intent.putExtra("subCategoryId", groups.get(position).getId());
            context.startActivity(intent);
        } else {
            //If user is not logged in then send him to the member screen
            context.startActivity(new Intent(context, MemberActivity.class));
        }
    }

    /**
     * Sends only the "isViewMore" flag, with no group id, so the merchandise screen opens its full
     * listing mode.
     */
    private void openViewMore(View view) {

        //Check if user has logged in or not
        if (Utils.isLoggedIn()) {
            Intent intent = new Intent(context, MerchandiseActivity.class);
            intent.putExtra("isViewMore", true);
            context.startActivity(intent);
        } else {
            //If user is not logged in then send him to the member screen
            context.startActivity(new Intent(context, MemberActivity.class));
        }
    }

    class PopularCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        CustomImageView ivImage;
        @BindView(R.id.tvTitle)
        CustomTextView tvTitle;

        public PopularCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
