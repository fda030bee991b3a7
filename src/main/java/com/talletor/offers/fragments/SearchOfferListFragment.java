/*
 * Shows the offers that match one search key as a paged list. The key arrives through
 * newInstance() and the arguments bundle, and loadOffers() asks the offers API for the page held
 * in pageIndex. The nested OfferListResponseListener appends the returned offers, updates
 * hasMorePages and switches between the shimmer placeholder, the list and the empty message. A
 * scroll listener requests the next page when the list reaches its bottom, and a failed later page
 * rolls pageIndex back so that page is asked for again. Tapping an offer opens a bottom sheet, a
 * merchandise screen or a detail fragment, depending on the offer type.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.apimanagers.HomePageApiPresenter;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.offers.EliteOfferAPIManager;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.offers.adapters.HomeOfferAdapter;

import java.util.ArrayList;

public class SearchOfferListFragment extends BaseFragment
        implements HomeOfferAdapter.OnItemClickListener {

    // region @BindViews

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

    // endregion
    private HomeOfferAdapter adapter;
    /**
     * Number of offers asked for per request, sent as request.pageSize.
     */
    private  int pageSize = 20;
    /**
     * One-based page number put into the next request; the scroll listener raises it and
     * onFailure() lowers it again when a later page fails.
     */
    Integer pageIndex = 1;
    /**
     * True only while the server's totalRecords exceeds the offers held; it gates the scroll
     * listener so that one bottom reach starts only one request.
     */
    boolean hasMorePages = false;
    /**
     * Grows across pages and is the adapter's backing list; because it is a field, it outlives the
     * view, so onResume() reloads only when nothing has been fetched yet.
     */
    private ArrayList<HomeOffersModel> offers = new ArrayList<>();

    /**
     * Set by newInstance() and also kept in the arguments bundle, so a fragment the system
     * recreates reads the same key back.
     */
    String searchKey = "";

    public SearchOfferListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the key both in the field and in the arguments, so onCreateView() gets it from either
     * source.
     */
    public static SearchOfferListFragment newInstance(String searchedkey) {
        SearchOfferListFragment fragment = new SearchOfferListFragment();
        Bundle args = new Bundle();
        args.putString("search_key", searchedkey);
        fragment.setArguments(args);
        fragment.searchKey = searchedkey;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_offers_list, container, false);
        ButterKnife.bind(this, view);
        // The current field value is the default, so a bundle without the key leaves searchKey as
        // newInstance() set it.
        if (getArguments() != null)
            searchKey = getArguments().getString("search_key", searchKey);
        showLoading();
        // The adapter shares the offers list itself, so calling addAll() and then
        // notifyDataSetChanged() in the response listener is enough to show a new page.
        adapter = new HomeOfferAdapter(getActivity(), offers, this);
        rvOfferList.setAdapter(adapter);

        rvOfferList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // when its last item is on screen.
                if (!rvOfferList.canScrollVertically(1) && hasMorePages) {
                    // hasMorePages is cleared until the response arrives, so further scroll
                    // events cannot raise pageIndex again.
                    hasMorePages = false;
                    pageIndex += 1;
                    loadOffers();
                    // This is set after loadOffers() because loadOffers() calls showLoading() when
                    // offers is empty, and showLoading() hides this bar; with offers present, the
                    // bar stays visible as the footer spinner.
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        // This fragment attaches no handler to either button, so both stay hidden.
        btnCancel.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when nothing is held yet, so returning to this screen keeps the pages already
        // fetched and the current pageIndex.
        if (offers.isEmpty()) {
            showLoading();
            loadOffers();
        }
    }

    final void loadOffers() {
        // A first load replaces the list with the shimmer; loads of later pages keep the list on
        // screen.
        if (offers.isEmpty())
            showLoading();

        Request<CommonJsonObjModel<HomePageDataModel>> request = new Request<>();
        // The activity context is set on Request through a static call before the request is sent.
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://offers-api.example/V4/");
        // Example: with pageIndex 2, pageSize 20 and key shoes, the query carries
        // request.pageIndex=2&request.pageSize=20&request.key=shoes.
        request.setUrl("eliteoffers/offers?request.pageIndex=" + pageIndex +
                "&request.pageSize=" + pageSize + "&request.key=" + searchKey);
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        // The anonymous TypeToken subclass keeps the full generic type, so the response can be
        // parsed as CommonJsonObjModel<HomePageDataModel>.
        TypeToken<CommonJsonObjModel<HomePageDataModel>> typeToken = new TypeToken<CommonJsonObjModel<HomePageDataModel>>() {};
        request.setResponseType(typeToken);

        // A new listener is created for each request, and every listener reads and writes this
        // fragment's shared paging fields.
        OfferListResponseListener responseListener = new OfferListResponseListener();
        NetworkService.getInstance().get(request, responseListener, false);
    }

    @Override
    public void onItemClick(final String offerId, String offerTitle, HomeOffersModel model) {
        // Types are compared case-insensitively; an offer that matches neither the affiliate type
        // nor the deal type falls through to the detail fragment.
        if (model.getType().equalsIgnoreCase(HomePageApiPresenter.affiliateType)) {
            AffiliateBottomSheetDialogFragment bottomSheetDialogFragment = new AffiliateBottomSheetDialogFragment(
                    new AffiliateBottomSheetDialogFragment.IProceedClick() {
                        @Override
                        public void onProceed(String cardFirstSix, String cardLastFour, String mobileNumber) {
                            // Tracking uses the id of the model captured from the tapped row,
                            // together with the card digits and mobile number that the sheet
                            // passes back.
                            new EliteOfferAPIManager((BaseActivity) getActivity()).
                                    trackOffer(model.getId(), cardFirstSix, cardLastFour, mobileNumber);
                        }
                    }, (AppCompatActivity) getActivity());
            if (!bottomSheetDialogFragment.isVisible()) {
                bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), "");
            }
        } else if (model.getType().equalsIgnoreCase(HomePageApiPresenter.dealType)) {
            // Deal offers open in MerchandiseActivity, which receives the offer's online URL under
            // the key deals_url.
            Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
            intent.putExtra("deals_url", model.getOnlineUrl());
            startActivity(intent);
        } else {
            OffersDetailFragment offersDetailFragment = new OffersDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("offer_id", offerId);
            bundle.putString("offer_title", offerTitle);
            // The detail fragment is added through the host activity, which must be an
            // OffersActivity or the cast throws.
            offersDetailFragment.setArguments(bundle);

            ((OffersActivity) getActivity()).addFragment(offersDetailFragment, R.id.fragmentContainer,
                    true);
        }

    }

    // region Loading indicator
    private void showLoading() {
        // Hides the list, its container, the empty message and the footer bar, so only the
        // animated shimmer shows.
        llEmptyLayout.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        rvOfferList.setVisibility(View.GONE);
        relLayProductList.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * This does not touch llEmptyLayout, so callers that find no offers show the empty message
     * themselves afterwards.
     */
    private void showContent() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        rvOfferList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
    // endregion

    public class OfferListResponseListener implements RetrofitListener {
        // region Request response listener
        @Override
        public void onSuccess(CommonJsonObjModel model) {
            showContent();

            // The empty message appears only for the first page when no offers are held; an empty
            // later page leaves the list as it is.
            if (pageIndex <= 1) {
                if (offers.isEmpty()) {
                    relLayProductList.setVisibility(View.GONE);
                    llEmptyLayout.setVisibility(View.VISIBLE);
                    tvErrorMsg.setText(R.string.no_offers_found);
                }
            }
        }

        @Override
        public void onResult(Object result) {
            CommonJsonObjModel<HomePageDataModel> response = (CommonJsonObjModel<HomePageDataModel>) result;
            // A null response, null data or a null offer list is handled the same way as an empty
            // page.
            if (response != null && response.getData() != null && response.getData().getLstOffers() != null) {
                if (response.getData().getLstOffers().size() > 0) {
                    offers.addAll(response.getData().getLstOffers());
                    adapter.notifyDataSetChanged();
                    showContent();

                    // Example: with totalRecords 45, this is true after page 1 (20 held) and page
                    // 2 (40 held), and false after page 3 brings the count to 45.
                    if (response.getData().getTotalRecords() <= offers.size())
                        hasMorePages = false;
                    else
                        hasMorePages = true;
                } else {
                    showContent();
                    // An empty later page shows the list again without changing hasMorePages; the
                    // scroll listener has already cleared it, so paging stops.
                    if (pageIndex <= 1) {
                        if (offers.isEmpty()) {
                            relLayProductList.setVisibility(View.GONE);
                            llEmptyLayout.setVisibility(View.VISIBLE);
                            tvErrorMsg.setText(R.string.no_offers_found);
                        }
                    }
                }
            } else {
                showContent();
                if (pageIndex <= 1) {
                    if (offers.isEmpty()) {
                        relLayProductList.setVisibility(View.GONE);
                        llEmptyLayout.setVisibility(View.VISIBLE);
                        tvErrorMsg.setText(R.string.no_offers_found);
                    }
                }
            }
        }

        @Override
        public void onFailure(RetrofitException error) {
            showContent();

            if (pageIndex <= 1) {
                if (offers.isEmpty()) {
                    relLayProductList.setVisibility(View.GONE);
                    llEmptyLayout.setVisibility(View.VISIBLE);
                    tvErrorMsg.setText(R.string.no_offers_found);
                }
            }
            // Example: if page 3 fails, pageIndex goes back to 2 and hasMorePages becomes true, so
            // the next scroll to the bottom asks for page 3 again.
            if (pageIndex > 1) {
                pageIndex -= 1;
                hasMorePages = true;
            }
        }
        // endregion
    }
}
