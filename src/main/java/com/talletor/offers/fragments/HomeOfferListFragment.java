/*
 * Shows a paged list of offers of one type, fetching 20 at a time and appending each page as the
 * user scrolls to the bottom. onResume starts the first load while the list is empty. loadOffers
 * sends the request, and the API manager answers through onOffersLoaded or onOffersEmpty, which
 * append a sorted page or roll the page index back. pageIndex, hasMoreData and isLoading are
 * shared by the scroll listener and these callbacks and decide when the next request may go out.
 * Tapping an offer opens a bottom sheet for affiliate offers and otherwise hands a detail fragment
 * to the activity.
 */
package com.talletor.offers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.talletor.offers.adapters.HomeEliteOfferAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Must be hosted by OffersActivity, because onResume and onItemClick cast getActivity() to it and
 * loadOffers casts it to BaseActivity.
 */
public class HomeOfferListFragment extends BaseFragment implements EliteOfferAPIManager.IOfferResponse,
        HomeEliteOfferAdapter.OnItemClickListener {

    /**
     * Page size and 1-based page index sent with each request; pageIndex moves forward in the
     * scroll listener and back in onOffersEmpty.
     */
    private int pageSize = 20;
    int pageIndex = 1;
    /**
     * hasMoreData stays false until a response reports more total records than the list holds;
     * isLoading is true from loadOffers until either callback runs.
     */
    boolean hasMoreData = false;
    boolean isLoading = false;
    private ArrayList<HomeOffersModel> offers = new ArrayList<>();
    @BindView(R.id.rvOfferList)
    RecyclerView rvOfferList;
    @BindView(R.id.shimmer_layout)
    ShimmerFrameLayout shimmerLayout;
    private HomeEliteOfferAdapter adapter;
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
    private String title = "Offers";
    private String offerType = "";

    /**
     * The title and offer type go into the fields and into the arguments bundle, so an instance
     * recreated through the no-argument constructor gets them back in onCreateView.
     */
    public HomeOfferListFragment(String title, String offerType) {
        this.title = title;
        this.offerType = offerType;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("offer_type", offerType);
        setArguments(args);
    }

    public HomeOfferListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Bundle values take priority; the field values are used only when a key is absent.
        if (getArguments() != null) {
            title = getArguments().getString("title", title);
            offerType = getArguments().getString("offer_type", offerType);
        }
        View view = inflater.inflate(R.layout.home_offer_list, container, false);
        ButterKnife.bind(this, view);

        adapter = new HomeEliteOfferAdapter(getActivity(), offers, offerType, this);
        rvOfferList.setAdapter(adapter);
        rvOfferList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the bottom is reached. onScrolled can fire
                // again while a page is still loading, so no new page is requested until the
                // response arrives.
                if (!rvOfferList.canScrollVertically(1)) {
                    if (hasMoreData && !isLoading) {
                        pageIndex++;
                        loadOffers();
                        // Shown after loadOffers because that method hides the bar only when the
                        // list is empty, and it cannot be empty here since hasMoreData needs a
                        // loaded page; showContent or onOffersEmpty hides the bar again.
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Cancel and retry stay hidden; nothing in this fragment shows them again.
        btnCancel.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        return view;
    }

    private void showContent() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        rvOfferList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public final void loadOffers() {
        // Only the first load swaps the list for the shimmer placeholder; later pages keep the
        // list on screen with the footer spinner.
        if (offers.isEmpty()) {
            llEmptyLayout.setVisibility(View.GONE);
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            rvOfferList.setVisibility(View.GONE);
            relLayProductList.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

        // Set before the request so the scroll listener cannot start a second one; a new API
        // manager is made per call and replies to this fragment.
        isLoading = true;
        EliteOfferAPIManager offerAPIManager = new EliteOfferAPIManager((BaseActivity) getActivity());
        offerAPIManager.getOffers(pageSize, pageIndex, offerType, this);
    }

    @Override
    public void onOffersLoaded(CommonJsonObjModel<HomePageDataModel> model) {
        isLoading = false;
        // A page with no offers only clears isLoading and leaves the indicators as they were.
        if (model.getData().getLstOffers().size() > 0) {
            // Each page is sorted by ascending display order on its own and then appended, so the
            // order holds within a page but not across pages: a page with orders 3, 1, 2 is added
            // as 1, 2, 3 after the rows already shown.
            Collections.sort(model.getData().getLstOffers(), new Comparator()
            {
                @Override
                public int compare(Object o1, Object o2)
                {
                    HomeOffersModel h1 = (HomeOffersModel)o1;
                    HomeOffersModel h2 = (HomeOffersModel)o2;

                    return h1.getDisplayOrder() - h2.getDisplayOrder();
                }
            });
            offers.addAll(model.getData().getLstOffers());
            adapter.notifyDataSetChanged();
            showContent();

            // With 45 total records and a page size of 20, the list holds 20, then 40 (more data),
            // then 45, which stops further requests.
            if (model.getData().getTotalRecords() <= offers.size()) {
                hasMoreData = false;
            } else {
                hasMoreData = true;
            }
        }
    }

    @Override
    public void onOffersEmpty() {
        isLoading = false;
        showContent();
        // The empty message is shown only when the first page is empty. An empty or failed later
        // page hides the loading indicators, keeps the list and steps the page back, so the next
        // scroll asks for it again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (pageIndex <= 1 && offers.isEmpty()) {
            relLayProductList.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(R.string.no_offers_found);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((OffersActivity) getActivity()).applyAppBarElevation();
        ((OffersActivity) getActivity()).setToolbarTitle(title);
        if (offers.isEmpty()) loadOffers();
    }

    @Override
    public void onItemClick(final String offerId, String offerTitle, final HomeOffersModel model) {
        if (offerType.equals(HomePageApiPresenter.affiliateType)){
            final AffiliateBottomSheetDialogFragment fragment = new AffiliateBottomSheetDialogFragment(model, new AffiliateBottomSheetDialogFragment.IProceedClick() {
                @Override
                public void onProceed(String cardFirstSix, String cardLastFour, String mobileNumber) {
                    new EliteOfferAPIManager((BaseActivity) getActivity()).trackOffer(model.getId(), cardFirstSix, cardLastFour, mobileNumber);
                }
            }, (AppCompatActivity) getActivity());

            if (!fragment.isVisible()){
                fragment.show(getActivity().getSupportFragmentManager(), "");
            }
        } else {
            OffersDetailFragment offersDetailFragment = new OffersDetailFragment();
            Bundle args = new Bundle();
            args.putString("offer_id", offerId);
            args.putString("offer_title", offerTitle);
            offersDetailFragment.setArguments(args);
            ((OffersActivity) getActivity()).addFragment(offersDetailFragment, R.id.fragmentContainer, true);
        }
    }
}
