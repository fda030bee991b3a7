/*
 * Builds the home dashboard: a rotating banner pager, a grid of redemption options, an in-app
 * update panel and a card that shows either a sign-in button or the member's name and balance.
 * onCreateView binds the views and sets up the update panel, options grid and banners; onResume
 * then picks the signed-in or signed-out card, adjusts the HomeActivity toolbar and cart icons,
 * and requests the point balance. The balance arrives in onSuccess, option taps in
 * onOptionSelected, and Observable notifications in update, which rebuilds the banners.
 */
package com.talletor.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.adapters.BannerAdapter;
import com.talletor.common.customviews.AutoScrollViewPager;
import com.talletor.common.customviews.HorizontalDottedProgress;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.interfaces.OnClickRedemptionOption;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.utility.Utils;

import java.util.Observable;
import java.util.Observer;

public class DashboardFragment extends BaseFragment implements BannerAdapter.NoBannersListener, OnClickRedemptionOption,
        PointBalancePresenter.MemberPointListener, Observer {

    @BindView(R.id.vpBanner)
    AutoScrollViewPager vpBanner;
    @BindView(R.id.cvLogin)
    CardView cvLogin;
    @BindView(R.id.llLogin)
    ViewGroup llLogin;
    @BindView(R.id.llLogOut)
    ViewGroup llLogOut;
    @BindView(R.id.gvRedemption)
    RecyclerView gvRedemption;
    @BindView(R.id.btnSignIn)
    Button btnSignIn;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserPoints)
    TextView tvUserPoints;
    @BindView(R.id.tvUserBalance)
    TextView tvUserBalance;
    @BindView(R.id.tlDots)
    TabLayout tlDots;
    @BindView(R.id.flBanner)
    FrameLayout flBanner;
    @BindView(R.id.loadDots)
    HorizontalDottedProgress loadDots;
    @BindView(R.id.llPoints)
    LinearLayout llPoints;
    @BindView(R.id.llInAppUpdate)
    LinearLayout llInAppUpdate;

    private BannerAdapter bannerAdapter;
    private PointBalancePresenter pointBalancePresenter;
    /**
     * One shared instance, created lazily by getInstance and not reset in this class, so every
     * caller gets the same fragment object.
     */
    public static DashboardFragment instance;

    public static DashboardFragment getInstance() {
        if (instance == null) {
            instance = new DashboardFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Views must be bound before the helpers below run, since each reads a bound field.
        ButterKnife.bind(this, view);
        // initialise the inAppUpdate
        new InAppUpdate(llInAppUpdate,getActivity());
        setupMoreOptionsView();
        setupBanners();
        return view;
    }

    /**
     * Any notification from the observed Observable rebuilds the banner adapter; the argument is
     * ignored.
     */
    @Override
    public void update(Observable observable, Object o) {
        setupBanners();
    }

    private void setupMoreOptionsView() {
        new RedemptionOptionsList(getActivity(), gvRedemption, true, this);
    }

    private void setupBanners() {

        // flBanner is null before binding, so a notification that arrives before the view exists
        // is dropped.
        if (flBanner == null)
            return;

        flBanner.setVisibility(View.VISIBLE);
        // A fresh adapter replaces any earlier one on each call, with this fragment as its
        // no-banner listener.
        bannerAdapter = new BannerAdapter(getContext(), this);
        vpBanner.setAdapter(bannerAdapter);

        // Dots and auto-scroll are used only with two or more banners; with a count of 1 or 0 the
        // dots are hidden and auto-scroll is not started here.
        if (bannerAdapter.getCount() > 1) {
            tlDots.setVisibility(View.VISIBLE);
            tlDots.setupWithViewPager(vpBanner, true);
            vpBanner.startAutoScroll();
        } else {
            tlDots.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnSignIn)
    void gotoSignIn() {
        startActivity(new Intent(getActivity(), MemberActivity.class));
    }

    @Override
    public void onDestroyView() {
        // Auto-scroll is stopped while the pager is still bound, before super tears the view down.
        vpBanner.stopAutoScroll();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.GONE);
        }

        // Signed-in path: show the member card, refresh cart icons on the first home page, greet
        // the member and fetch a fresh balance.
        if (Utils.isLoggedIn()) {

            llLogin.setVisibility(View.VISIBLE);
            llLogOut.setVisibility(View.GONE);

            // Cart icons are only touched while the host reports its first home page; otherwise
            // they keep their current state.
            if (getActivity() != null && ((HomeActivity) getActivity()).isOnHomeFirstPage()) {
                if (SessionManager.getInstance().getCartCount() > 0) {
                    HomeActivity activity = (HomeActivity) getActivity();
                    int cartCount = SessionManager.getInstance().getCartCount();
                    // Cart icons are shown only on the home page without fragments on the back stack
                    if (Utils.isLoggedIn() && activity.fragmentManager.getBackStackEntryCount() == 0
                            && activity.isOnHomeFirstPage() && cartCount != 0) {
                        activity.ivMyCart.setVisibility(View.VISIBLE);
                        activity.tvCartCount.setVisibility(View.VISIBLE);
                        activity.tvCartCount.setText(String.valueOf(cartCount));
                    } else {
                        activity.hideCartIcons();
                    }
                } else {
                    ((HomeActivity) getActivity()).hideCartIcons();
                }
            }

            tvUserName.setText("Hi, " + SessionManager.getInstance().getApplicationData().getFirstName());

            // Loading dots replace the points row until onSuccess swaps them back; onError leaves
            // the dots showing.
            loadDots.setVisibility(View.VISIBLE);
            loadDots.startBounceAnimation();
            llPoints.setVisibility(View.GONE);
            // A new presenter is made on every resume, so each return to the dashboard requests
            // the balance again.
            pointBalancePresenter = new PointBalancePresenter(getActivity(), this, false);
            pointBalancePresenter.requestPointBalance();
        } else {
            // Signed-out path shows the sign-in card and hides the cart icons.
            llLogin.setVisibility(View.GONE);
            llLogOut.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).hideCartIcons();
        }
    }

    @Override
    public void onOptionSelected(int titleResId) {
        // Same mapping as the categories screen: each of the eight known title ids opens its
        // screen, and others are ignored.
        switch (titleResId) {
            case R.string.mobile:
                RedemptionOptionsList.openMobileRecharge(getActivity());
                break;

            case R.string.dth:
                RedemptionOptionsList.openDthRecharge(getActivity());
                break;

            case R.string.flight:
                RedemptionOptionsList.openFlights(getActivity());
                break;

            case R.string.hotel:
                RedemptionOptionsList.openHotels(getActivity());
                break;

            case R.string.bus:
                RedemptionOptionsList.openBus(getActivity());
                break;

            case R.string.movie:
                RedemptionOptionsList.openMovies(getActivity());
                break;

            case R.string.gift_card:
                RedemptionOptionsList.openGiftCards(getActivity());
                break;

            case R.string.shopping:
                RedemptionOptionsList.openMerchandise(getActivity());
                break;
        }
    }

    @Override
    public void onSuccess() {
        // The response may arrive after the fragment is detached; with no activity the views are
        // left untouched.
        if (getActivity() != null) {
            loadDots.clearAnimation();
            loadDots.setVisibility(View.GONE);
            llPoints.setVisibility(View.VISIBLE);
            // Points and balance are both read from the session data and formatted with the
            // pattern #.##, points followed by the pts label and balance preceded by the currency
            // label.
            tvUserPoints.setText(Utils.formatDecimal(SessionManager.getInstance().getApplicationData().getAvailablePoints(),
                    "#.##") + " " + getActivity().getString(R.string.pts));
            tvUserBalance.setText(getActivity().getString(R.string.Rs) + " " +
                    Utils.formatDecimal(SessionManager.getInstance().getApplicationData().getUserAvailableBalance(), "#.##"));
        }
    }

    /**
     * Errors are not shown, and the loading dots started in onResume stay visible.
     */
    @Override
    public void onError(String message) {
    }
}
