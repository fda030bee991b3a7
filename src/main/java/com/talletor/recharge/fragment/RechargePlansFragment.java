/*
 * Shows the recharge plans passed in the "rechargePlanList" argument as a vertical list and
 * reports the chosen plan. onCreateView builds a ViewPlanListAdapter whose click callback forwards
 * the plan string to planClickListener and then calls the activity's onBackPressed to leave this
 * screen. With no arguments or no list under that key, the RecyclerView gets no adapter and stays
 * empty.
 */
package com.talletor.recharge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.recharge.adapter.ViewPlanListAdapter;
import com.talletor.recharge.interfaces.RechargePlanClickListener;
import com.talletor.recharge.model.Plans;

import java.util.ArrayList;

public class RechargePlansFragment extends BaseFragment {

    public RechargePlansFragment() {
        // Required empty public constructor
    }

    /**
     * Public and not assigned in this class; a null value only skips the forwarding, and the
     * screen is still left on click.
     */
    public RechargePlanClickListener planClickListener;

    @BindView(R.id.recyclerViewRechargePlans)
    RecyclerView recyclerViewRechargePlans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_view_recharge_plans, container, false);
        ButterKnife.bind(this,view);

        ArrayList<Plans> rechargePlanList = null;
        if(getArguments()!=null)
            rechargePlanList = getArguments().getParcelableArrayList("rechargePlanList");

        if(rechargePlanList!=null) {
            ViewPlanListAdapter adapter = new ViewPlanListAdapter(getActivity(), rechargePlanList, new RechargePlanClickListener() {
                @Override
                public void onRechargePlanClick(String rechargePlan) {
                    // The plan is forwarded before back navigation. Navigation runs only while
                    // attached, since getActivity returns null otherwise.
                    if(planClickListener != null){
                        planClickListener.onRechargePlanClick(rechargePlan);
                    }
                    if(getActivity() != null){
                        getActivity().onBackPressed();
                    }
                }
            });
            // LinearLayoutManager lays rows out vertically by default.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerViewRechargePlans.setLayoutManager(layoutManager);
            recyclerViewRechargePlans.setAdapter(adapter);
        }
        return view;
    }
}
