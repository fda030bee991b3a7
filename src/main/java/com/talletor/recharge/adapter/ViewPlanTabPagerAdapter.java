/*
 * Shows one tab per plan category, titled with the category name, and each tab is a
 * RechargePlansFragment listing that category's plans. Plans reach the fragment through its
 * arguments under "rechargePlanList". The click listener is set as a field, in getItem and again
 * in instantiateItem, so chosen amounts flow back to the listener given to the constructor.
 */
package com.talletor.recharge.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talletor.recharge.fragment.RechargePlansFragment;
import com.talletor.recharge.interfaces.RechargePlanClickListener;
import com.talletor.recharge.model.RechargePlans;

import java.util.ArrayList;

public class ViewPlanTabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Must be non-null. Position i maps to element i for the page content, the count and the
     * titles.
     */
    private ArrayList<RechargePlans> rechargePlans;
    Context context;
    private RechargePlanClickListener clickListener;

    public ViewPlanTabPagerAdapter(Context context,FragmentManager fm, ArrayList<RechargePlans> rechargePlans, RechargePlanClickListener clickListener) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.rechargePlans = rechargePlans;
        this.context = context;
        this.clickListener = clickListener;
    }


    @Override
    public Fragment getItem(int i) {
        RechargePlansFragment fragment = new RechargePlansFragment();
        // This wrapper forwards the amount to the constructor's listener, but instantiateItem then
        // replaces it with that listener directly.
        fragment.planClickListener = new RechargePlanClickListener() {
            @Override
            public void onRechargePlanClick(String amt) {
                clickListener.onRechargePlanClick(amt);
            }
        };
        Bundle data = new Bundle();//Use bundle to pass data
        // Only the plan list is passed on; the category name stays with the adapter for the tab
        // title.
        data.putParcelableArrayList("rechargePlanList", rechargePlans.get(i).getPlans());
        fragment.setArguments(data);

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Fragments restored from saved state skip getItem, so the listener is attached here as
        // well; it is passed as it is, since a restored screen may have none.
        if (item instanceof RechargePlansFragment) {
            ((RechargePlansFragment) item).planClickListener = clickListener;
        }
        return item;
    }

    @Override
    public int getCount() {
        // One page per category, so an empty list gives a pager with no tabs.
        return rechargePlans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return rechargePlans.get(position).getCategoryName();
    }
}
