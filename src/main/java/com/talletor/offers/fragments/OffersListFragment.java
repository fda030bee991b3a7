/*
 * Fetches the offers of one type through EliteOfferAPIManager in pages of pageSize and appends
 * each page to offers, which backs the list adapter and is read by OffersHomeFragment for "View
 * all". The first load shows a shimmer placeholder in place of the list. Later pages, requested
 * when the list is scrolled to its bottom while hasMoreData is set, show only the bottom progress
 * bar. Each loaded page recomputes hasMoreData from the reported total, and both callbacks return
 * early once the fragment is detached.
 */
package com.talletor.offers.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.apimanagers.HomePageApiPresenter;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.offers.EliteOfferAPIManager;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.offers.adapters.OffersListAdapter;

import java.util.ArrayList;

/**
 * One tab of the offers home: the offers of one type, page by page as the list is scrolled to its
 * bottom.
 */
public class OffersListFragment extends BaseFragment implements EliteOfferAPIManager.IOfferResponse,
        OffersListAdapter.OnItemClickListener {

    @BindView(R.id.rvOfferList)
    RecyclerView rvOfferList;
    @BindView(R.id.shimmer_layout)
    ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.btnCancel)
    CustomButton btnCancel;
    @BindView(R.id.btnRetry)
    CustomButton btnRetry;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;
    @BindView(R.id.llEmptyLayout)
    LinearLayout llEmptyLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.relLayProductList)
    RelativeLayout relLayProductList;

    private int pageSize = 20;
    /**
     * One-based page number, advanced before each scroll-triggered request and reused unchanged by
     * retry.
     */
    int pageIndex = 1;
    /**
     * Cleared before each further request, so repeated scroll events at the bottom ask for the
     * next page only once; set again only when a response reports more records than are held.
     */
    boolean hasMoreData = false;
    /**
     * Package-visible because OffersHomeFragment passes it on to the View-all screen.
     */
    ArrayList<HomeOffersModel> offers = new ArrayList<>();
    private OffersListAdapter adapter;
    String offerType = "";

    public OffersListFragment() {
    }

    /**
     * The type travels in the arguments bundle, which Android restores with the fragment, and
     * onCreateView reads it back.
     */
    public static OffersListFragment newInstance(String offerType) {
        OffersListFragment fragment = new OffersListFragment();
        Bundle args = new Bundle();
        args.putString("offer_type", offerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offers_list, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            offerType = getArguments().getString("offer_type", "");
        }

        adapter = new OffersListAdapter(getActivity(), offers, this);
        rvOfferList.setAdapter(adapter);
        rvOfferList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list can't move further down, that is,
                // once its last row is on screen.
                if (!rvOfferList.canScrollVertically(1) && hasMoreData) {
                    hasMoreData = false;
                    pageIndex++;
                    loadOffers();
                    // The bar stays until showContent hides it in either response callback.
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        // Retry appears only together with the empty message.
        btnCancel.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when nothing is held, so coming back to the tab keeps the pages loaded.
        if (offers.isEmpty()) {
            loadOffers();
        }
    }

    final void loadOffers() {
        // Only a first load, with nothing held, replaces the list with the shimmer; later pages
        // keep the loaded rows visible.
        if (offers.isEmpty()) {
            llEmptyLayout.setVisibility(View.GONE);
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            relLayProductList.setVisibility(View.GONE);
        }
        new EliteOfferAPIManager((BaseActivity) getActivity()).getOffers(pageSize, pageIndex, offerType, this);
    }

    private void showContent() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onOffersLoaded(CommonJsonObjModel<HomePageDataModel> model) {
        // The response may land after the user has left the tab, when its views must not be
        // touched.
        if (!isAdded()) {
            return;
        }
        // Appends, so pages accumulate in arrival order; nothing is cleared, since a first load
        // happens only with an empty list.
        offers.addAll(model.getData().getLstOffers());
        adapter.notifyDataSetChanged();
        showContent();
        if (offers.isEmpty()) {
            onOffersEmpty();
        }
        // Example with totalRecords 45 and pageSize 20: after page 1, 20 < 45 keeps paging on;
        // after page 2, 40 < 45; after page 3, 45 is not below 45 and paging stops.
        hasMoreData = model.getData().getTotalRecords() > offers.size();
    }

    @Override
    public void onOffersEmpty() {
        if (!isAdded()) {
            return;
        }
        showContent();
        // Only an empty first page shows the message; a failed later page keeps the list.
        if (offers.isEmpty()) {
            relLayProductList.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(R.string.no_offers_found);
        }
    }

    @OnClick(R.id.btnRetry)
    void retryApiCall() {
        // Reloads the same pageIndex; loadOffers shows the shimmer again because the list is still
        // empty.
        llEmptyLayout.setVisibility(View.GONE);
        loadOffers();
    }

    @OnClick(R.id.btnCancel)
    void cancel() {
        llEmptyLayout.setVisibility(View.GONE);
    }

    /**
     * Affiliate offers are tracked through the card sheet; deals open the module their SKU names;
     * other offers open their details.
     */
    @Override
    public void onItemClick(String id, String brandName, HomeOffersModel offersModel) {
        // Routes by the offer's own type, not by this tab's offerType, and compares ignoring case.
        if (HomePageApiPresenter.affiliateType.equalsIgnoreCase(offersModel.getType())) {
            // The sheet collects the card's first six and last four digits and a mobile number,
            // and its callback sends them with this offer's id to trackOffer.
            AffiliateBottomSheetDialogFragment sheet = new AffiliateBottomSheetDialogFragment(offersModel,
                    (cardFirstSix, cardLastFour, mobileNumber) -> new EliteOfferAPIManager((BaseActivity) getActivity())
                            .trackOffer(offersModel.getId(), cardFirstSix, cardLastFour, mobileNumber),
                    (AppCompatActivity) getActivity());
            sheet.show(getActivity().getSupportFragmentManager(), "");
        } else if (HomePageApiPresenter.dealType.equalsIgnoreCase(offersModel.getType())) {
            HomePageApiPresenter.openOffer(offersModel, (BaseActivity) getActivity());
        } else {
            // id and brandName come from the tapped row through the adapter.
            Intent intent = new Intent(getActivity(), OffersActivity.class);
            intent.putExtra("offer_id", id);
            intent.putExtra("offer_title", brandName);
            startActivity(intent);
        }
    }
}
