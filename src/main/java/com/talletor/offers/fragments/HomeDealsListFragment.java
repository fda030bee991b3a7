/*
 * Shows a paged list of deal offers fetched over the network, and opens a destination chosen from
 * each offer's SKU prefix when it is tapped. onResume starts the first load when the list is
 * empty, and scrolling to the bottom while hasMore is set advances pageIndex and loads again.
 * OfferListResponseListener sorts each returned page by display order, appends it to the offers
 * list the adapter reads, and sets hasMore from the reported total. On failure it steps pageIndex
 * back and re-arms hasMore. showLoading and hideLoading toggle the shimmer, list, footer spinner
 * and empty message around each load.
 */
package com.talletor.offers.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.RedemptionOptionsList;
import com.talletor.common.apimanagers.HomePageApiPresenter;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.fragments.DealsProductDetailsFragment;
import com.talletor.merchandise.fragments.SearchProductFragment;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.offers.adapters.HomeDealsListAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class HomeDealsListFragment extends BaseFragment {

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

    /**
     * Sent as request.pageSize; with 20 per page and a total of 45, three pages are needed.
     */
    private int pageSize = 20;
    private HomeDealsListAdapter adapter;

    /**
     * 1-based page number, raised only by the scroll listener and lowered only by onFailure.
     */
    int pageIndex = 1;
    /**
     * Gates the next page: cleared before a load starts and set again only by onResult when more
     * records remain, or by onFailure for a retry.
     */
    boolean hasMore = false;

    /**
     * Shared by reference with the adapter and only appended to here, so onResume reloads only
     * while nothing has arrived yet.
     */
    private ArrayList<HomeOffersModel> offers = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_offer_list, container, false);
        ButterKnife.bind(this, rootView);
        // Tapping an offer does nothing when its SKU is empty. A "MER" SKU opens product details
        // with the text after the last underscore, e.g. "MER_AB_123" gives "123".
        adapter = new HomeDealsListAdapter(getActivity(), offers, (offer) -> {
            if (!TextUtils.isEmpty(offer.getSKU())) {
                if (offer.getSKU().startsWith("MER")) {
                    DealsProductDetailsFragment frg = DealsProductDetailsFragment.
                            newInstance(offer.getSKU().substring(offer.getSKU().lastIndexOf("_") + 1));
                    ((MerchandiseActivity) getActivity()).addFragment(frg, R.id.fragmentContainer, true);
                } else if (offer.getSKU().startsWith("EGV")) {
                    // The "product" test runs first, so a URL holding both words takes the egvId
                    // path; that id is the text after the last "/".
                    if (!TextUtils.isEmpty(offer.getOnlineUrl()) && offer.getOnlineUrl().contains("product")) {
                        Intent intent = new Intent(getActivity(), GiftCardActivity.class);
                        intent.putExtra("egvId", offer.getOnlineUrl().substring(offer.getOnlineUrl().lastIndexOf("/") + 1));
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(offer.getOnlineUrl()) && offer.getOnlineUrl().contains("categoryId")) {
                        Intent intent = new Intent(getActivity(), GiftCardActivity.class);
                        // Passes the text after the last "=", e.g. "...?categoryId=42" gives "42";
                        // with neither word, the gift card screen opens with no extra.
                        intent.putExtra("category_id", offer.getOnlineUrl().substring(offer.getOnlineUrl().lastIndexOf("=") + 1));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), GiftCardActivity.class);
                        startActivity(intent);
                    }
                } else if (offer.getSKU().startsWith("FLT")) {
                    // Each of these prefixes opens a fixed screen; a SKU with an unknown prefix
                    // does nothing.
                    RedemptionOptionsList.openFlights(getActivity());
                } else if (offer.getSKU().startsWith("HTL")) {
                    RedemptionOptionsList.openHotels(getActivity());
                } else if (offer.getSKU().startsWith("REC")) {
                    RedemptionOptionsList.openMobileRecharge(getActivity());
                } else if (offer.getSKU().startsWith("DTH")) {
                    RedemptionOptionsList.openDthRecharge(getActivity());
                } else if (offer.getSKU().startsWith("BUS")) {
                    RedemptionOptionsList.openBus(getActivity());
                }
            }
        });
        rvOfferList.setAdapter(adapter);


        rvOfferList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Load the next page once the list can no longer scroll down
                if (rvOfferList.canScrollVertically(1)) {

                } else if (hasMore) {
                    hasMore = false;
                    pageIndex++;
                    loadOffers();
                    // The footer spinner is shown for later pages; hideLoading hides it when any
                    // callback arrives.
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        btnCancel.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        return rootView;
    }

    /**
     * Used only while offers is empty, so for later pages the list stays visible and only the
     * footer spinner shows.
     */
    private void showLoading() {
        llEmptyLayout.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        rvOfferList.setVisibility(View.GONE);
        relLayProductList.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void hideLoading() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        rvOfferList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The fragment inside fragmentContainer decides the toolbar state; the casts require
            // the host to be MerchandiseActivity.
            Fragment currentFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (currentFragment instanceof SearchProductFragment) {
                ((MerchandiseActivity) getActivity()).showSearchBox();
            } else {
                ((MerchandiseActivity) getActivity()).hideSearchBox();
                ((MerchandiseActivity) getActivity()).hideSearchIcon();
                ((MerchandiseActivity) getActivity()).showCartCount(MerchandiseActivity.cartCount);
            }
        }

        // Loads only when empty, so returning to this screen keeps the pages already loaded.
        if (offers.isEmpty()) {
            loadOffers();
        }
    }

    public final void loadOffers() {
        if (offers.isEmpty()) {
            showLoading();
        }

        Request request = new Request<>();
        // A static setter, so the context is set on the Request class, not on this one request.
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://offers-api.example/V4/");
        // With pageIndex 2 and pageSize 20, this asks for the second block of 20; the type comes
        // from HomePageApiPresenter.dealType.
        request.setUrl("eliteoffers/offers?request.pageIndex=" + pageIndex + "&request.pageSize=" + pageSize + "&request.type=" + HomePageApiPresenter.dealType);
        request.setHeaders(ModuleHeaderGenerator.getOfferHeaders());
        // The TypeToken tells the network layer to parse the body as CommonJsonObjModel wrapping
        // HomePageDataModel, which reaches onResult.
        request.setResponseType(new TypeToken<CommonJsonObjModel<HomePageDataModel>>() {
        });
        NetworkService.getInstance().get(request, new OfferListResponseListener(), false);
    }

    public class OfferListResponseListener implements RetrofitListener {
        @Override
        public void onSuccess(CommonJsonObjModel response) {
            hideLoading();
            if (pageIndex <= 1 && offers.isEmpty()) {
                relLayProductList.setVisibility(View.GONE);
                llEmptyLayout.setVisibility(View.VISIBLE);
                tvErrorMsg.setText(R.string.no_offers_found);
            }
        }

        @Override
        public void onFailure(RetrofitException retrofitException) {
            hideLoading();
            // Undoes the scroll listener's increment and re-arms hasMore, so the next scroll to
            // the bottom retries the same page. For example, if page 3 fails, pageIndex goes back
            // to 2 and the next load asks for 3 again.
            if (pageIndex > 1) {
                pageIndex--;
                hasMore = true;
            }
            if (pageIndex <= 1 && offers.isEmpty()) {
                relLayProductList.setVisibility(View.GONE);
                llEmptyLayout.setVisibility(View.VISIBLE);
                tvErrorMsg.setText(R.string.no_offers_found);
            }
        }

        @Override
        public void onResult(Object specificResponse) {
            CommonJsonObjModel response = (CommonJsonObjModel) specificResponse;
            if (response != null) {
                if (response.getData() != null && ((HomePageDataModel) response.getData()).getLstOffers() != null) {
                    if (((HomePageDataModel) response.getData()).getLstOffers().size() > 0) {
                        // Sorted ascending by display order within this page only; pages already
                        // appended are not re-sorted.
                        Collections.sort(((HomePageDataModel) response.getData()).getLstOffers(), (obj1, obj2) -> obj1.getDisplayOrder() - obj2.getDisplayOrder());
                        offers.addAll(((HomePageDataModel) response.getData()).getLstOffers());
                        adapter.notifyDataSetChanged();
                        hideLoading();

                        // Compares the total with everything loaded so far. For example, with a
                        // total of 45, after two pages of 20 the list holds 40, so hasMore is
                        // true; after the third page of 5 it holds 45, so hasMore is false.
                        if (((HomePageDataModel) response.getData()).getTotalRecords() > offers.size()) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                    } else {
                        // An empty page leaves hasMore false, as the scroll listener set it, so
                        // paging stops.
                        hideLoading();
                        if (pageIndex <= 1 && offers.isEmpty()) {
                            relLayProductList.setVisibility(View.GONE);
                            llEmptyLayout.setVisibility(View.VISIBLE);
                            tvErrorMsg.setText(R.string.no_offers_found);
                        }
                    }
                } else {
                    // A missing body or offer list gets the same empty-state rule as an empty
                    // page.
                    hideLoading();
                    if (pageIndex <= 1 && offers.isEmpty()) {
                        relLayProductList.setVisibility(View.GONE);
                        llEmptyLayout.setVisibility(View.VISIBLE);
                        tvErrorMsg.setText(R.string.no_offers_found);
                    }
                }
            } else {
                hideLoading();
                if (pageIndex <= 1 && offers.isEmpty()) {
                    relLayProductList.setVisibility(View.GONE);
                    llEmptyLayout.setVisibility(View.VISIBLE);
                    tvErrorMsg.setText(R.string.no_offers_found);
                }
            }
        }
    }
}
