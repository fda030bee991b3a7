/*
 * Shows a paged list of popular sale products, fetched 20 at a time from the merchandise API and
 * appended to one list that an adapter displays. onResume starts the first request when the list
 * is empty. A scroll listener asks for the next page once the list reaches its bottom, but only if
 * the previous response reported more pages. The inner GetSalesProducts listener appends each
 * page, updates the paging state and switches between the shimmer, list, empty and error screens.
 * pageIndex and hasMorePages are shared by the scroll listener, the response callbacks and
 * restorePageAfterError. The sort dialog reports a choice through onSortSelected, which reorders
 * the loaded products in place.
 */
package com.talletor.merchandise.fragments;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.SalesListAdapter;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SaleFragment extends BaseFragment implements
        SalesListAdapter.ItemClickListener,
        SortDialogFragment.SortDialogListener {

    //ARRAY LIST
    private List<SalesProductModel.Products> products = new ArrayList<>();

    /**
     * Built in onCreateView over the products list, and notified after each append and each sort.
     */
    private SalesListAdapter adapter;

    /**
     * Number of products asked for per request, sent as e.pageSize.
     */
    private int pageSize = 20;
    /**
     * Page sent as e.pageIndex. It starts at 1, the scroll listener raises it before each
     * next-page request, and restorePageAfterError lowers it again when that request fails.
     */
    Integer pageIndex = 1;
    /**
     * Set true by a response with a nonzero next page index or by restorePageAfterError. It is
     * false after the last page and while a scroll-triggered request is pending.
     */
    boolean hasMorePages = false;

    @BindView(R.id.rvProductList)
    RecyclerView rvProductList;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.relLayProductList)
    RelativeLayout relLayProductList;

    @BindView(R.id.view_sort)
    ConstraintLayout clSortLayout;

    @BindView(R.id.ivErrorPic)
    CustomImageView ivErrorPic;

    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;

    @BindView(R.id.llBtnLayout)
    LinearLayout llBtnLayout;

    @BindView(R.id.btnCancel)
    CustomButton btnCancel;

    @BindView(R.id.btnRetry)
    CustomButton btnRetry;

    @BindView(R.id.shimmer_layout)
    ShimmerFrameLayout shimmerFrameLayout;

    @BindView(R.id.llEmptyLayout)
    LinearLayout llEmptyLayout;

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_sale, container, false);
        // ButterKnife fills the annotated view fields from the inflated layout, so the adapter and
        // scroll setup below must come after this call.
        ButterKnife.bind(this, rootView);
        // Without an attached activity the adapter and scroll listener are not set up, and the
        // bare view is returned.
        if (getActivity() == null) return rootView;

        // The adapter gets the products list and this fragment as its click listener, so taps
        // arrive in onProductSelected.
        adapter = new SalesListAdapter(getActivity(), products, this);
        rvProductList.setAdapter(adapter);
        rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(
                    @NonNull RecyclerView recyclerView,
                    int dx,
                    int dy
            ) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) is false once the list is at its bottom. hasMorePages
                // is cleared while a page request is in flight, so repeated scroll callbacks at
                // the bottom fire only one request.
                if (!rvProductList.canScrollVertically(1) && hasMorePages) {
                    hasMorePages = false;
                    // Example: after page 1 loads with a nonzero next index, reaching the bottom
                    // raises pageIndex to 2 and requests it with the footer progress bar shown.
                    pageIndex++;
                    loadProducts();
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        return rootView;
    }

    //To load Products
    final void loadProducts() {

        // Only a first load shows the shimmer placeholder; later pages rely on the progress bar
        // that the scroll listener shows.
        if (products.isEmpty()) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            llEmptyLayout.setVisibility(View.GONE);
        }

        //To load product
        Request<CommonJsonObjModel<SalesProductModel>> request = new Request<>();
        // The activity context is passed through a static method on Request, not through this
        // request object.
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://shop-api.example/V2/merchandise/");
        // The query asks for popular products at the current page. With pageIndex 2 it contains
        // e.pageIndex=2&e.pageSize=20 before the trailing e.IsPopular term.
        request.setUrl("Products?"
                + "e.IsPopular=true"
                + "&e.pageIndex=" + pageIndex
                + "&e.pageSize=" + pageSize
                + "&e.IsPopular=true");
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // parse the body into CommonJsonObjModel<SalesProductModel>.
        request.setResponseType(new
                TypeToken<CommonJsonObjModel<SalesProductModel>>()
        {
        });
        // The response is handled by a new GetSalesProducts listener, which reads and writes this
        // fragment's list and paging fields.
        NetworkService.getInstance().get(request, new GetSalesProducts(), false);
    }

    @Override
    public final void onProductSelected(SalesProductModel.Products model) {
        if (getActivity() == null) return;
        // Passes the tapped product's id under the key productId to a new ProductDetailFragment,
        // which the host, cast to MerchandiseActivity, places in its fragmentContainer.
        Bundle bundle = new Bundle();
        bundle.putString("productId", model.getId());
        Fragment fragment = new ProductDetailFragment();
        fragment.setArguments(bundle);
        ((MerchandiseActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
    }

    /**
     * Stops the shimmer and shows the list and sort bar. The empty and error paths call it first
     * to stop the shimmer, then hide the list parts again.
     */
    private void showProductList() {
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        rvProductList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        clSortLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.view_sort)
    public void openSortDialog() {
        // The dialog gets this fragment as its listener, so the chosen option comes back through
        // onSortSelected.
        new SortDialogFragment(this).show(getFragmentManager(), "sortDialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        //Load product if product list is empty
        if (products.isEmpty()) {
            // A return to this fragment with products already loaded therefore sends no request.
            loadProducts();
        }
        // The host is cast to MerchandiseActivity so it shows its search icon each time this
        // screen resumes.
        if (getActivity() != null)
            ((MerchandiseActivity) getActivity()).showSearchIcon();
    }

    @OnClick(R.id.btnRetry)
    void retryApiCall() {
        // The retry button is visible only on the error screen, which appears only with an empty
        // list. Clearing the list makes loadProducts show the shimmer and makes the callbacks
        // treat the response as a first load.
        llEmptyLayout.setVisibility(View.GONE);
        products.clear();
        loadProducts();
    }

    /**
     * Undoes the page step of a failed later request. With products loaded, pageIndex goes back
     * and hasMorePages is set again, so the next scroll to the bottom asks for the same page.
     * Example: page 3 fails with 40 products shown, pageIndex returns to 2, and the next bottom
     * scroll requests page 3 again. On a failed first load the list is empty and nothing changes.
     */
    private void restorePageAfterError() {
        if (getActivity() != null && !products.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            pageIndex--;
            hasMorePages = true;
        }
    }

    @OnClick(R.id.btnCancel)
    void cancel() {
        // Leaves this screen through the activity's back handling.
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    @Override
    public final void onSortSelected(int sortingType) {
        // Sorts the loaded products in place and redraws. Codes 0 to 2 each pick a comparator from
        // SalesProductModel; any other code, or an empty list, changes nothing.
        switch (sortingType) {
            case 1: // price, high to low
                if (products != null && products.size() > 0) {
                    Collections.sort(products, new SalesProductModel.ReverseOrderByPrice());
                    adapter.notifyDataSetChanged();
                }
                break;
            case 0: // price, low to high
                if (products != null && products.size() > 0) {
                    Collections.sort(products, new SalesProductModel.OrderByPrice());
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2: // discount, high to low
                if (products != null && products.size() > 0) {
                    Collections.sort(products, new SalesProductModel.ReverseOrderByDiscount());
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Handles the response to each page request. Its screen changes run only while an activity is
     * attached.
     */
    class GetSalesProducts implements RetrofitListener {

        @Override
        public final void onResult(Object model) {

            // The untyped result is cast to the type that the request's TypeToken declared.
            CommonJsonObjModel<SalesProductModel> response =
                    (CommonJsonObjModel<SalesProductModel>) model;
            if (response != null && getActivity() != null) {
                // A successful response returns after handling, whether or not it carried
                // products. Null, unsuccessful or detached responses fall through to the error
                // handling below.
                if (response.isSuccess()) {
                    if (response.getData() != null && response.getData().getProducts() != null &&
                            !response.getData().getProducts().isEmpty()) {

                        // New products go after the loaded ones, in arrival order.
                        products.addAll(response.getData().getProducts());
                        adapter.notifyDataSetChanged();
                        //Hide ProgressBar
                        progressBar.setVisibility(View.GONE);

                        // A next page index of 0 marks the last page. Any other value lets the
                        // scroll listener request pageIndex + 1.
                        if (response.getData().getNextPageIndex() == 0)
                            hasMorePages = false;
                        else
                            hasMorePages = true;

                        showProductList();

                    } else if (getActivity() != null && products.isEmpty()) {

                        // A successful but empty first page shows the no-products message with the
                        // cancel and retry buttons hidden. A successful empty later page changes
                        // nothing here, so hasMorePages stays false and paging stops.
                        showProductList();
                        clSortLayout.setVisibility(View.GONE);
                        rvProductList.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        relLayProductList.setVisibility(View.GONE);
                        llEmptyLayout.setVisibility(View.VISIBLE);
                        llBtnLayout.setVisibility(View.GONE);
                        ivErrorPic.loadDrawable(getActivity(),
                                R.drawable.ic_merchandise_placeholder);
                        tvErrorMsg.setText(R.string.no_products_txt);
                    }
                    return;
                }
            }
            // A null or unsuccessful response is handled like a failure. A later page steps back,
            // and an empty list gets the error message with the cancel and retry buttons.
            restorePageAfterError();
            if (getActivity() != null && products.isEmpty()) {
                showProductList();
                clSortLayout.setVisibility(View.GONE);
                rvProductList.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                relLayProductList.setVisibility(View.GONE);
                llEmptyLayout.setVisibility(View.VISIBLE);
                llBtnLayout.setVisibility(View.VISIBLE);
                ivErrorPic.loadDrawable(getActivity(), R.drawable.ic_merchandise_placeholder);
                tvErrorMsg.setText(R.string.error_text);
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {

            // Network failures take the same path as an unsuccessful result.
            restorePageAfterError();
            if (getActivity() != null && products.isEmpty()) {
                showProductList();
                clSortLayout.setVisibility(View.GONE);
                rvProductList.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                relLayProductList.setVisibility(View.GONE);
                llEmptyLayout.setVisibility(View.VISIBLE);
                llBtnLayout.setVisibility(View.VISIBLE);
                ivErrorPic.loadDrawable(getActivity(), R.drawable.ic_merchandise_placeholder);
                tvErrorMsg.setText(R.string.error_text);
            }
        }

        @Override
        public final void onSuccess(CommonJsonObjModel body) {

            // Handled exactly like onFailure: the page steps back, and an empty list shows the
            // error screen with the retry buttons.
            restorePageAfterError();
            if (getActivity() != null && products.isEmpty()) {
                showProductList();
                clSortLayout.setVisibility(View.GONE);
                rvProductList.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                relLayProductList.setVisibility(View.GONE);
                llEmptyLayout.setVisibility(View.VISIBLE);
                llBtnLayout.setVisibility(View.VISIBLE);
                ivErrorPic.loadDrawable(getActivity(), R.drawable.ic_merchandise_placeholder);
                tvErrorMsg.setText(R.string.error_text);
            }
        }
    }
}
