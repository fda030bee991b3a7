/*
 * Feeds an ExpandableListView with exactly one group, the given category, whose children are that
 * category's sub-categories. getGroupView shows the category name with a plus or minus icon
 * depending on whether the group is expanded. getChildView casts each list element to
 * SubCategories and shows its name. Row views are inflated once and then reused through
 * convertView.
 */
package com.talletor.merchandise.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.corprewardz.R;
import com.talletor.merchandise.models.SubCategories;

class SubCategoryListAdapter extends BaseExpandableListAdapter {
    private SubCategories category;
    private Context context;

    public SubCategoryListAdapter(Context context, SubCategories category) {
        this.context = context;
        this.category = category;
    }

    @Override
      public int getChildrenCount(int i) {
        // The group index is ignored, because there is only one group.
        return category.getSubCategories().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Every group position returns the same category object.
        return category;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the whole sub-category list whatever childPosition is.
        return category.getSubCategories();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds below reports false, so the list does not rely
        // on them after data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final String subCategoryTitle = this.category.getName();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout parameters from the root of the layout file
            // are not applied.
            convertView = inflater.inflate(R.layout.merchandise_list_1, null);
        }
        TextView subCategory = convertView.findViewById(R.id.tvSubCategory);
        ImageView ivExpand = convertView.findViewById(R.id.ivSubExpand);
        subCategory.setText(subCategoryTitle);
        // Minus means the group is open and plus means it is closed.
        if (isExpanded) ivExpand.setImageResource(R.drawable.ic_minus_symbol);
        else ivExpand.setImageResource(R.drawable.ic_plus_symbol);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Each element of getSubCategories must be a SubCategories, or this cast throws.
        final String item = ((SubCategories) category.getSubCategories().get(childPosition)).getName();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.merchandise_list_2, null);
        }
        TextView item1 = convertView.findViewById(R.id.tvItem);
        item1.setText(item);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        // Fixed at one group, matching getGroup and getChildrenCount, which ignore their position
        // arguments.
        return 1;
    }
}
