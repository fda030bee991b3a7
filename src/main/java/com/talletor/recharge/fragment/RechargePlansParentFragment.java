/*
 * Fetches recharge plans for an operator and region and shows them in tabs, with a shimmer
 * placeholder while loading and an error panel with retry and cancel buttons. onCreateView reads
 * "OperatorCode" and "RegionCode" and calls loadPlans. loadPlans builds a GET request with module
 * headers and a list response type and hands it, with a GetRechargePlanResponseClass listener, to
 * NetworkService. The listener replaces the placeholder with either a tab pager built by
 * ViewPlanTabPagerAdapter or the error panel. onClickRetry sends the request again with the stored
 * codes, and onClickClose leaves the screen.
 */
package com.talletor.recharge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomNonScrollViewPager;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.recharge.activity.RechargeBaseActivity;
import com.talletor.recharge.adapter.ViewPlanTabPagerAdapter;
import com.talletor.recharge.interfaces.RechargePlanClickListener;
import com.talletor.recharge.model.RechargePlans;

import java.util.ArrayList;

public class RechargePlansParentFragment extends BaseFragment {

    public RechargePlansParentFragment() {
        // Required empty public constructor
    }

    @BindView(R.id.viewPlansTabLayout)
    TabLayout viewPlansTabLayout;
    @BindView(R.id.viewPlansPager)
    CustomNonScrollViewPager viewPlansPager;
    @BindView(R.id.shimmerLayoutRechargePlans)
    ShimmerFrameLayout shimmerLayoutRechargePlans;
    @BindView(R.id.layoutEmptyView)
    LinearLayout layoutEmptyView;
    @BindView(R.id.ivErrorPic)
    CustomImageView ivErrorPic;
    @BindView(R.id.tvErrorMsg)
    CustomTextView tvErrorMsg;
    @BindView(R.id.llBtnLayout)
    LinearLayout llBtnLayout;

    /**
     * Kept from the arguments so a retry can rebuild the same URL; if the arguments were absent
     * both stay null, and a retry would put the text "null" into the path.
     */
    private String operatorCode, regionCode;
    /**
     * Passed unchanged to ViewPlanTabPagerAdapter when plans load.
     */
    RechargePlanClickListener planClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recharge_plan, container, false);
        ButterKnife.bind(this, view);
        // The animation starts once here; loadPlans only toggles the placeholder's visibility.
        shimmerLayoutRechargePlans.startShimmer();

        // Without arguments no request is sent.
        if(getArguments()!=null) {
            operatorCode = getArguments().getString("OperatorCode");
            regionCode = getArguments().getString("RegionCode");
            loadPlans(operatorCode, regionCode);
        }

        return view;
    }

    private void loadPlans(String operatorCode, String regionCode) {
        // Every load, including a retry, first shows the placeholder and hides the error panel.
        shimmerLayoutRechargePlans.setVisibility(View.VISIBLE);
        layoutEmptyView.setVisibility(View.GONE);

        Request request = new Request();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://plans.example/V2/");
        // For example, operatorCode "AB" and regionCode "7" give
        // "Recharge/Operator/AB/Region/7/Plans", which is resolved against the base URL above.
        String url = "Recharge/Operator/"+operatorCode+"/Region/"+regionCode+"/Plans";
        request.setUrl(url);
        request.setHeaders(ModuleHeaderGenerator.getMobileRechargeHeaders());
        // The TypeToken tells the network layer to parse the body as a list of RechargePlans,
        // which the onResult(Object) cast relies on.
        TypeToken type = new TypeToken<CommonJsonArrayModel<RechargePlans>>(){};
        request.setResponseType(type);

        // The screen changes only in the listener's callbacks, not here.
        NetworkService.getInstance().get(request, new GetRechargePlanResponseClass(), false);
    }

    /**
     * As an inner class it reaches the fragment's views directly. Each callback first checks
     * getActivity, so a response that arrives after the fragment is detached changes nothing.
     */
    class GetRechargePlanResponseClass implements RetrofitListener {

        @Override
        public void onSuccess(CommonJsonObjModel response) {
            if (getActivity() != null) {
                shimmerLayoutRechargePlans.setVisibility(View.GONE);
                layoutEmptyView.setVisibility(View.VISIBLE);
                tvErrorMsg.setText(getString(R.string.error_text));
            }
        }

        @Override
        public void onResult(Object result) {

            // A null result passes the cast and takes the generic error branch below.
            CommonJsonArrayModel<RechargePlans> response = (CommonJsonArrayModel<RechargePlans>) result;

            if (getActivity() != null) {
                if (response != null && response.isSuccess()) {
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        // Copying into a new ArrayList gives the pager adapter its own list
                        // instead of the response's.
                        ArrayList<RechargePlans> rechargePlans = new ArrayList<>();
                        rechargePlans.addAll(response.getData());

                        //stop the shimmer view as the response is successful
                        shimmerLayoutRechargePlans.stopShimmer();
                        shimmerLayoutRechargePlans.setVisibility(View.GONE);
                        viewPlansTabLayout.setVisibility(View.VISIBLE);

                        // The tab layout is linked to the pager before the adapter is set, so its
                        // tabs follow the adapter once it is attached.
                        viewPlansTabLayout.setupWithViewPager(viewPlansPager);

                        viewPlansTabLayout.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.app_color));

                        ViewPlanTabPagerAdapter adapter = new ViewPlanTabPagerAdapter(getActivity(), getChildFragmentManager(), rechargePlans, planClickListener);
                        viewPlansPager.setAdapter(adapter);
                    } else {
                        shimmerLayoutRechargePlans.setVisibility(View.GONE);
                        layoutEmptyView.setVisibility(View.VISIBLE);
                        tvErrorMsg.setText(getString(R.string.no_recharge_plan_found));
                        llBtnLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A null reply or one not marked successful shows the generic error and leaves
                    // the button row visible for a retry.
                    shimmerLayoutRechargePlans.setVisibility(View.GONE);
                    layoutEmptyView.setVisibility(View.VISIBLE);
                    tvErrorMsg.setText(getString(R.string.error_text));
                }
            }
        }

        @Override
        public void onFailure(RetrofitException error) {
            if (getActivity() != null) {
                shimmerLayoutRechargePlans.setVisibility(View.GONE);
                layoutEmptyView.setVisibility(View.VISIBLE);
                tvErrorMsg.setText(getString(R.string.error_text));
            }
        }
    }

    @Override
    public void onResume() {
        // The host must be a RechargeBaseActivity, or this cast throws.
        super.onResume();
        ((RechargeBaseActivity)getActivity()).setToolbarTitle(getString(R.string.toolbar_recharge_plan));
    }

    @OnClick(R.id.btnRetry)
    void onClickRetry(){
        // Reuses the codes read in onCreateView; loadPlans resets the visibility before sending.
        loadPlans(operatorCode, regionCode);
    }

    @OnClick(R.id.btnCancel)
    void onClickClose(){
        // Unlike the network callbacks, this does no attachment check before using getActivity.
        getActivity().onBackPressed();
    }
}
