/*
 * Builds a two-level category menu in which a child that has subcategories of its own is drawn as
 * a nested ExpandableListView with a SubCategoryListAdapter. Group rows show the name with an
 * arrow for the expanded state, and leaf children are plain text rows. A tap inside a nested list
 * is resolved to a Group and passed to childClickListener, which must be set before such a tap.
 * Screen height is read once, at construction, and caps the nested list's measured height.
 */
package com.talletor.merchandise.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.corprewardz.R;
import com.talletor.merchandise.models.Group;
import com.talletor.merchandise.models.SubCategories;

import java.util.List;

public class CategoryListAdapter extends BaseExpandableListAdapter {

    private FragmentActivity activity;
    private List<Group> groups;
    private List<SubCategories> subCategories;

    private int screenWidth;
    private int screenHeight;

    public onChildClick childClickListener;

    public CategoryListAdapter(final FragmentActivity activity, List<Group> groups) {
        this.activity = activity;
        this.groups = groups;

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with null subcategories reports zero children, so none of its children are asked
        // for.
        return groups.get(groupPosition).getSubCategories() != null ?
                groups.get(groupPosition).getSubCategories().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getSubCategories().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions: a group's id is its index, and a child's id is its index within its
        // group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(
            int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled group row is reused; only its title and arrow are reset.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.merchandise_group, null);
        }
        TextView title_text = convertView.findViewById(R.id.tvCategory);
        ImageView image = convertView.findViewById(R.id.ivCategoryExpand);
        title_text.setText(groups.get(groupPosition).getName());
        if (isExpanded) {
            image.setImageResource(R.drawable.ic_uparrow);
        }
        else {
            image.setImageResource(R.drawable.ic_downarrow);
        }
        return convertView;

    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
        // Cached in a field so onChildClicked can resolve taps. The click listener sets it again
        // to the tapped group before resolving the click.
        subCategories = groups.get(groupPosition).getSubCategories();

        if (subCategories.get(childPosition).getSubCategories().isEmpty()) {
            final String name = subCategories.get(childPosition).getName();
            // A recycled view can be a nested list from a non-leaf child, which has no tvItem, so
            // it is replaced with a fresh text row.
            if (convertView == null || convertView instanceof ExpandableListView) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.merchandise_list_2, null);
            }
            TextView tv = convertView.findViewById(R.id.tvItem);
            tv.setText(name);
            return convertView;
        }
        else {
            // The nested list takes the parent's exact width and at most twice the screen height.
            // On a 1920 px tall screen its height limit is 3840 px.
            ExpandableListView subCategoryList = new ExpandableListView(activity) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    int width = MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), MeasureSpec.EXACTLY);
                    int height = MeasureSpec.makeMeasureSpec(screenHeight * 2, MeasureSpec.AT_MOST);
                    setMeasuredDimension(width, height);
                    super.onMeasure(width, height);
                }
            };
            SubCategoryListAdapter subCategoryListAdapter = new SubCategoryListAdapter(activity, subCategories.get(childPosition));

            subCategoryList.setAdapter(subCategoryListAdapter);

            subCategoryList.setGroupIndicator(null);
            subCategoryList.setDivider(null);
            subCategoryList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                // Keeps one nested group open: expanding group 2 after group 0 collapses 0. On the
                // first expansion collapseGroup is called with -1.
                int lastExpanded = -1;

                @Override
                public void onGroupExpand(int i) {
                    if (i != lastExpanded) {
                        subCategoryList.collapseGroup(lastExpanded);
                    }
                    lastExpanded = i;
                }
            });
            // The reset is needed because binding any other group after this row was built may
            // have overwritten the field.
            subCategoryList.setOnChildClickListener((adapterView, view, groupPos, childPos, id) -> {
                    subCategories = groups.get(groupPosition).getSubCategories();
                    return onChildClicked(childPosition, adapterView, view, groupPos, childPos, id);
            });

            return subCategoryList;
        }
    }

    /**
     * position is this child's slot in the outer list and childPos is the tapped entry. Slot 1
     * with childPos 3 resolves to subCategories[1].getSubCategories()[3], cast to Group. Returning
     * false leaves the nested list's default click handling in place.
     */
    private boolean onChildClicked(final int position, ExpandableListView v, View view, int groupPos, final int childPos, long id) {
        Group child = (Group) subCategories.get(position).getSubCategories().get(childPos);

        childClickListener.onClick(v, view, position, childPos, id, child);

        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface onChildClick {
        void onClick(ExpandableListView exListView, View view, int groupPosition,
                     int childPos, long index, Group child);
    }
}
