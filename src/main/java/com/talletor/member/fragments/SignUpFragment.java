/*
 * Builds a sign-up screen whose tabs (card number, customer ID, account number) are chosen from
 * CommonConfiguration flags. On submit it asks the visible tab for a registration request and
 * posts it to the Register endpoint. The nested RegisterApiResponse receives the network outcome.
 * A successful result leads to an OTP contact chooser or straight to the OTP screen, depending on
 * how many emails and mobiles come back. Specific failure codes lead to a toast, a missing-queue
 * screen or a dialog that returns home. tabFragments links pager positions to tab fragments, and
 * selectedFragment, set on submit, tells the response handler which tab's input to read.
 */
package com.talletor.member.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.CommonConfiguration;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.adapters.SignUpPagerTabAdapter;
import com.talletor.member.models.RegisterApiRequestModel;
import com.talletor.member.models.RegisterApiResponseModel;
import com.talletor.member.models.SignUpSignInTabFragModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.model.FailureReason;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class SignUpFragment extends BaseFragment {

    /**
     * Tab entries in display order; the pager adapter and submitButton both index this list by
     * pager position, so a tab's list index is its page index.
     */
    ArrayList<SignUpSignInTabFragModel> tabFragments = new ArrayList<>();
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab that was visible at the last submit; the 40051 branch of onSuccess reads it to decide
     * which input field to forward.
     */
    private Fragment selectedFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        ButterKnife.bind(this, view);

        CommonConfiguration commonConfiguration = new CommonConfiguration();

        // The card-number tab comes first whenever either optionA or optionB is set.
        if (commonConfiguration.optionA || commonConfiguration.optionB) {
            CardNumberTabFragment cardNumberTabFragment = new CardNumberTabFragment(true);
            tabFragments.add(new SignUpSignInTabFragModel(cardNumberTabFragment, getString(R
                    .string.card_number)));
        }

        if (commonConfiguration.showCustomerIdTab) {
            CustomerIdTabFragment customerIdTabFragment = new CustomerIdTabFragment(true);
            // The customer-ID tab gets this fragment's arguments only when both mobile_number and
            // membership_number are present.
            if (getArguments() != null && getArguments().containsKey("mobile_number") && getArguments()
                    .containsKey("membership_number")) {
                customerIdTabFragment.setArguments(getArguments());
            }
            tabFragments.add(new SignUpSignInTabFragModel(customerIdTabFragment, getString(R.string
                    .customer_id)));
        }

        if (commonConfiguration.showAccountNumberTab) {
            AccountNumberTabFragment accountNumberTabFragment = new AccountNumberTabFragment(true);
            tabFragments.add(new SignUpSignInTabFragModel(accountNumberTabFragment, getString(R
                    .string.account_numb)));
        }

        // The adapter is created after the list is filled, so pages follow the add order above.
        viewPager.setAdapter(new SignUpPagerTabAdapter(getChildFragmentManager(), tabFragments));
        tabLayout.setupWithViewPager(viewPager);

        // With a single tab the strip is hidden and only that page shows; onResume applies the
        // same size test to the toolbar elevation.
        if (tabFragments.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        }

        if (getArguments() != null && getArguments().containsKey("mobile_number") &&
                getArguments().containsKey("membership_number")) {
            // Opens the second page; when all three tabs are enabled that is the customer-ID tab,
            // which was given the same arguments above.
            viewPager.setCurrentItem(1);
        }

        return view;
    }

    @OnClick(R.id.buttonSubmit)
    void submitButton(View view) {

        Utils.hideKeyboard(getActivity());

        // Maps the current pager page back to its tab fragment through tabFragments and keeps it
        // for the response handler.
        selectedFragment = tabFragments.get(viewPager.getCurrentItem()).getFragment();
        RegisterApiRequestModel apiRequest = null;

        // Each tab type builds its own request; a fragment of any other type leaves apiRequest
        // null.
        if (selectedFragment instanceof CardNumberTabFragment) {
            CardNumberTabFragment cardNumberTabFragment = (CardNumberTabFragment) selectedFragment;
            apiRequest = cardNumberTabFragment.buildRegisterRequest();
        } else if (selectedFragment instanceof CustomerIdTabFragment) {
            CustomerIdTabFragment customerIdTabFragment = (CustomerIdTabFragment) selectedFragment;
            apiRequest = customerIdTabFragment.buildRegisterRequest();
        } else if (selectedFragment instanceof AccountNumberTabFragment) {
            AccountNumberTabFragment accountNumberTabFragment = (AccountNumberTabFragment)
                    selectedFragment;
            apiRequest = accountNumberTabFragment.buildRegisterRequest();
        }

        // When the tab returns null, nothing is posted and this method gives no further feedback.
        if (apiRequest != null) {
            apiRequest.setmActivityContext(((AppCompatActivity) getActivity()));
            // The TypeToken makes the networking layer parse the body as CommonJsonObjModel
            // wrapping RegisterApiResponseModel, the type onResult casts back to.
            apiRequest.setResponseType(new TypeToken<CommonJsonObjModel<RegisterApiResponseModel>>() {
            });
            apiRequest.setBaseUrl("https://api.member-service.example/V2/");
            apiRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
            apiRequest.setUrl("Register");
            apiRequest.setRequestSource("ANDROID");
            // Results come back through a new RegisterApiResponse, an inner class that reads this
            // fragment's selectedFragment and activity.
            NetworkService.getInstance().post(apiRequest, new RegisterApiResponse(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_signUp));
        ((MemberActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);

        // Toolbar elevation is removed only when the tab strip is visible, that is, when there is
        // more than one tab.
        if (tabFragments.size() > 1) {
            ((MemberActivity) getActivity()).toolbar.setElevation(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Utils.resumeLastFragment(((AppCompatActivity) getActivity()));
    }

    /**
     * Network callback for the Register call, and also the click listener for the dialog shown on
     * failure code 40041.
     */
    class RegisterApiResponse implements DialogInterface.OnClickListener, RetrofitListener {

        @Override
        public final void onResult(Object response) {
            // Unchecked cast that relies on the response type set in submitButton.
            CommonJsonObjModel<RegisterApiResponseModel> apiResponse =
                    (CommonJsonObjModel<RegisterApiResponseModel>) response;

            if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                Utils.hideKeyboard(getActivity());

                // When neither the email array nor the mobile array has an entry, there is no OTP
                // target, so only a toast is shown.
                if (!(apiResponse.getData().getEmail() != null && apiResponse.getData().getEmail().length != 0)
                        && !(apiResponse.getData().getMobile() != null && apiResponse.getData().getMobile().length != 0)) {

                    Utils.showToast(getActivity(), getString(R.string
                            .error_no_mobile_email_found), Toast.LENGTH_SHORT);
                } else if ((apiResponse.getData().getEmail() != null && apiResponse.getData().getEmail().length > 1) ||
                        (apiResponse.getData().getMobile() != null && apiResponse.getData().getMobile().length > 1)) {
                    // Reached when email or mobile has two or more entries, for example emails [a,
                    // b] with mobiles [m]; the user picks a target in MobileEmailForOtpFragment,
                    // which receives the whole response.
                    MobileEmailForOtpFragment mobileEmailForOtpFragment = new
                            MobileEmailForOtpFragment();
                    Bundle otpFargData = new Bundle();
                    otpFargData.putParcelable("REGISTER_API_RESPONSE", apiResponse.getData());
                    mobileEmailForOtpFragment.setArguments(otpFargData);
                    ((BaseActivity) getActivity()).addFragment(mobileEmailForOtpFragment, R.id
                            .containerBase, true);
                } else {

                    // Here each array has at most one entry and at least one array is non-empty.
                    // For example, emails [] with mobiles [m] selects m and leaves the email
                    // unselected.
                    RegisterApiResponseModel registerApiResponse = apiResponse.getData();

                    if (registerApiResponse.getMobile() != null && registerApiResponse.getMobile()
                            .length > 0) {
                        registerApiResponse.setSelectedMobileNo(registerApiResponse.getMobile()[0]);
                    }

                    if (registerApiResponse.getEmail() != null && registerApiResponse.getEmail
                            ().length > 0) {
                        registerApiResponse.setSelectedEmailId(registerApiResponse.getEmail()[0
                                ]);
                    }

                    OtpFragmentSignUp otpFragment = new OtpFragmentSignUp();
                    Bundle otpFargData = new Bundle();
                    otpFargData.putParcelable("REGISTER_API_RESPONSE", registerApiResponse);
                    otpFragment.setArguments(otpFargData);
                    // The OTP screen is added only while an activity is still attached when the
                    // response arrives.
                    if (getActivity() != null)
                        ((BaseActivity) getActivity()).addFragment(otpFragment, R.id
                                .containerBase, true);
                }
            } else {
                // An unsuccessful result, or one with null data, shows the server's message.
                Utils.showToast(getActivity(), apiResponse.getMessage(), Toast.LENGTH_SHORT);
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            Utils.showToast(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            Utils.openHomeActivity(getActivity());
        }

        @Override
        public final void onSuccess(CommonJsonObjModel response) {
            // Only the first failure reason's code picks the branch; any other code leaves the
            // screen unchanged.
            switch (((FailureReason) response.getFailureReasons().get(0)).getCode()) {
                case 4007:
                    Utils.showToast(getActivity(), ((FailureReason) response.getFailureReasons()
                            .get(0)).getMessage(), Toast.LENGTH_SHORT);
                    break;

                case 40051:
                    // Values default to empty strings, so the bundle carries an empty value when
                    // the tab's validation fails.
                    String cardNumber = "", customerId = "", accountId = "";
                    Bundle bundle = new Bundle();

                    if (selectedFragment instanceof CardNumberTabFragment) {
                        CardNumberTabFragment cardNumberTabFragment = (CardNumberTabFragment)
                                selectedFragment;

                        if (cardNumberTabFragment.isInputValid()) {
                            // Dashes are stripped from the card number; for example, 1234-5678
                            // becomes 12345678.
                            cardNumber = cardNumberTabFragment.etCardNo.getText().toString().replace("-", "").trim();
                        }
                        bundle.putString("CARD_NO", cardNumber);

                    } else if (selectedFragment instanceof CustomerIdTabFragment) {

                        CustomerIdTabFragment customerIdTabFragment = (CustomerIdTabFragment)
                                selectedFragment;

                        if (customerIdTabFragment.validateCustomerId()) {
                            customerId = customerIdTabFragment.etCustomerId.getText().toString();
                        }
                        bundle.putString("CUSTOMER_ID", customerId);

                    } else if (selectedFragment instanceof AccountNumberTabFragment) {
                        AccountNumberTabFragment accountNumberTabFragment = (AccountNumberTabFragment)
                                selectedFragment;
                        if (accountNumberTabFragment.isInputValid()) {
                            accountId = accountNumberTabFragment.etAccountNo.getText().toString();
                        }
                        bundle.putString("ACCOUNT_NO", accountId);
                    }
                    // MissingQueueFragment receives at most one of CARD_NO, CUSTOMER_ID or
                    // ACCOUNT_NO, keyed by the tab that was submitted.
                    MissingQueueFragment missingQueueFragment = new MissingQueueFragment();
                    missingQueueFragment.setArguments(bundle);
                    ((BaseActivity) getActivity()).addFragment(missingQueueFragment, R.id
                            .containerBase, true);
                    break;

                case 40041:
                    // Passing this makes onClick the dialog's button handler, which dismisses the
                    // dialog and opens the home activity.
                    Utils.showMessageDialog(getActivity(), ((FailureReason) response
                            .getFailureReasons().get(0)).getMessage(), this);
                    break;
            }
        }
    }
}
