/*
 * Shows a tabbed forgot-user-ID screen whose tabs, card number, customer ID and account number,
 * are chosen by CommonConfiguration flags. On submit, the visible tab's fragment builds a request
 * that is posted as ForgotUserName, and a successful reply opens ForgotOTPFragment. tabFragments
 * is filled in onActivityCreated and is then shared with onResume, for the toolbar elevation, and
 * onClick, where the pager position indexes into it. Incoming arguments carrying both
 * mobile_number and membership_number are forwarded to the customer-ID tab and select pager
 * position 1.
 */
package com.talletor.member.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.CommonConfiguration;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.adapters.SignUpPagerTabAdapter;
import com.talletor.member.models.LoginForgetResponseModel;
import com.talletor.member.models.RegisterApiRequestModel;
import com.talletor.member.models.SignUpSignInTabFragModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class ForgotUserIdFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.button_submit)
    Button mBtnSubmit;
    private AppCompatActivity activity;
    private Fragment currentFragment;
    /**
     * Order here is tab order: position i of the pager is element i, and onClick reads it by
     * index.
     */
    private ArrayList<SignUpSignInTabFragModel> tabFragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_userid, container, false);
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_forgotid));
        ((MemberActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                // Elevation is removed only with two or more tabs, when the TabLayout is visible.
                // onResume runs after onActivityCreated, so the list is filled by the time this
                // check runs.
                if (tabFragments.size() > 1)
            ((MemberActivity) getActivity()).toolbar.setElevation(0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBtnSubmit.setOnClickListener(this::onClick);
        CommonConfiguration commonConfiguration = new CommonConfiguration();
        // Either flag alone enables the card-number tab.
        if (commonConfiguration.optionB || commonConfiguration.optionA) {
            tabFragments.add(new SignUpSignInTabFragModel(new CardNumberTabFragment(false), getString(R.string.card_number)));
        }
        if (commonConfiguration.showCustomerIdTab) {
            CustomerIdTabFragment fragment = new CustomerIdTabFragment(false);
            if (getArguments() != null) {
                // Arguments go to the customer-ID tab only when both keys are present; otherwise
                // it is created without them.
                if (getArguments().containsKey("mobile_number") && getArguments().containsKey("membership_number")) {
                    fragment.setArguments(getArguments());
                }
            }
            tabFragments.add(new SignUpSignInTabFragModel(fragment, getString(R.string.customer_id)));
        }
        if (commonConfiguration.showAccountNumberTab) {
            tabFragments.add(new SignUpSignInTabFragModel(new AccountNumberTabFragment(false), getString(R.string.account_numb)));
        }
        // Tabs are nested fragments, so they are managed by this fragment's child manager rather
        // than the activity's.
        mViewPager.setAdapter(new SignUpPagerTabAdapter(getChildFragmentManager(), tabFragments));
        mTabLayout.setupWithViewPager(mViewPager);
        if (tabFragments.size() == 1) {
            // With a single tab there is nothing to switch between, so the tab strip is hidden.
            mTabLayout.setVisibility(View.GONE);
        }

        if (getArguments() != null) {
            if (getArguments().containsKey("mobile_number") && getArguments().containsKey("membership_number")) {
                // Position 1 is the customer-ID tab only when the card-number tab is also present;
                // without it, the next enabled tab or none sits at index 1.
                mViewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                Utils.hideKeyboard(activity);
                RegisterApiRequestModel requestModel = null;
                // Each tab type builds its own request. If the current tab returns null, or is
                // none of the three types, nothing is sent.
                currentFragment = tabFragments.get(mViewPager.getCurrentItem()).getFragment();
                if (currentFragment instanceof CardNumberTabFragment) {
                    requestModel = ((CardNumberTabFragment) currentFragment).buildRegisterRequest();
                } else if (currentFragment instanceof CustomerIdTabFragment) {
                    requestModel = ((CustomerIdTabFragment) currentFragment).buildRegisterRequest();
                } else if (currentFragment instanceof AccountNumberTabFragment) {
                    requestModel = ((AccountNumberTabFragment) currentFragment).buildRegisterRequest();
                }
                if (requestModel != null) {
                    RegisterApiRequestModel.setmActivityContext((AppCompatActivity) getActivity());
                    // The TypeToken records CommonJsonObjModel<LoginForgetResponseModel>, which
                    // the cast of getData() in the response handler depends on.
                    requestModel.setResponseType(new TypeToken<CommonJsonObjModel<LoginForgetResponseModel>>() {
                    });
                    requestModel.setCommunicationModuleId("YOUR_COMMUNICATION_MODULE_ID");
                    requestModel.setBaseUrl("https://memb9.members.example/V2/");
                    requestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
                    requestModel.setUrl("ForgotUserName");
                    requestModel.setRequestSource("ANDROID");
                    // The reply goes to ForgotUserNameResponse below.
                    NetworkService.getInstance().post(requestModel, new ForgotUserNameResponse(), true);
                }
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // As in the password screen, teardown hands the host activity to Utils.resumeLastFragment.
        Utils.resumeLastFragment((AppCompatActivity) getActivity());
    }

    /**
     * Mirrors the password flow's listener: both hand ForgotOTPFragment a LoginForgetResponseModel
     * under the key ForgotPasswordModel, and the type set here, FORGET_USERNAME, marks it as the
     * user-name flow.
     */
    class ForgotUserNameResponse implements RetrofitListener {
        @Override
        public void onResult(Object response) {
            CommonJsonObjModel resBody = (CommonJsonObjModel) response;
            try {
                if (resBody.isSuccess()) {
                    ((LoginForgetResponseModel) resBody.getData()).setType("FORGET_USERNAME");
                    Utils.showToast(activity, resBody.getMessage(), Toast.LENGTH_SHORT);
                    LoginForgetResponseModel data = (LoginForgetResponseModel) resBody.getData();
                    Fragment fragment = new ForgotOTPFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ForgotPasswordModel", data);
                    fragment.setArguments(bundle);
                    ((MemberActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
                } else {
                    // A reply whose isSuccess is false only shows the server's message, and the
                    // user stays on the tabs.
                    Utils.showToast(getActivity(), resBody.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                if (isAdded()) {
                    getActivity();
                }
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel commonJsonObjModel) {
        }

        @Override
        public void onFailure(RetrofitException e) {
            // Failures delivered as RetrofitException are shown as a toast; the empty onSuccess
            // above is not used.
            Utils.showToast(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
