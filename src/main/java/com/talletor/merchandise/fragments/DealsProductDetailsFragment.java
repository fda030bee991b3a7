/*
 * Requests products for a key in pages and renders them through SalesListAdapter, which calls back
 * into onProductSelected when a row is chosen. onResume asks for the first page while the list is
 * still empty. The scroll listener asks for each later page. GetSearchedProducts receives every
 * response, appends its rows and sets hasMorePages again. Both load paths read key, so it must
 * come from newInstance or from the saved state before onResume runs.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.SalesListAdapter;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the products for one key, one page at a time, and appends each page as the list is
 * scrolled to its end. An empty first page, or any failed or unexpected response, switches the
 * screen to the "no products" state.
 */
public class DealsProductDetailsFragment extends Fragment implements SalesListAdapter.ItemClickListener {

    @BindView(R.id.rvProductList)
    RecyclerView rvProductList;
    @BindView(R.id.shimmer_layout)
    ShimmerFrameLayout shimmerFrameLayout;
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
    @BindView(R.id.llEmptyLayout)
    LinearLayout llEmptyLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.relLayProductList)
    RelativeLayout relLayProductList;
    private SalesListAdapter productAdapter;
    /**
     * The adapter is built over this same list, so appending here and calling notifyDataSetChanged
     * is how new rows appear. Rows are only ever added, never removed, so an empty list means the
     * first page has not loaded yet.
     */
    private List<SalesProductModel.Products> products = new ArrayList<>();
    /**
     * Sent unchanged with every request as e.pageSize.
     */
    private int pageSize = 20;
    /**
     * Index of the page last requested. The scroll listener increments it before calling
     * loadProducts, so the second request asks for page 2. It is not lowered again when a request
     * fails.
     */
    Integer pageIndex = 1;
    /**
     * Set from the server's next page index, where 0 means there are no more pages, and cleared
     * while a page request is pending. While false, scrolling to the end never sends a request.
     */
    boolean hasMorePages = false;

    /**
     * Set through newInstance, not through fragment arguments, and kept in the saved instance
     * state so it is restored when the system recreates the fragment.
     */
    String key;

    /**
     * Writes key straight onto the new instance. A fragment the system recreates with the
     * no-argument constructor gets its key back only in onCreate.
     */
    public static DealsProductDetailsFragment newInstance(String key) {
        DealsProductDetailsFragment fragment = new DealsProductDetailsFragment();
        fragment.key = key;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString falls back to the current key when the bundle holds no "key" entry.
        if (savedInstanceState != null)
            key = savedInstanceState.getString("key", key);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("key", key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deals_product_details, container, false);
        // Fills the @BindView fields from the inflated layout, and every later method that touches
        // a view depends on this.
        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            // Rebuilt with each new view but over the same products list, so rows loaded before
            // are shown again without another request.
            productAdapter = new SalesListAdapter(getActivity(), products, this);
            rvProductList.setAdapter(productAdapter);

            rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Direction 1 is downward, so this is true once the last row is fully visible.
                    // It fires on every scroll event at the end, so hasMorePages is cleared while
                    // a request is pending and the response sets it again.
                    if (!rvProductList.canScrollVertically(1)) {
                        // Load next page
                        if (hasMorePages) {
                            hasMorePages = false;
                            // Advanced before the request, so loadProducts builds the URL for the
                            // next page.
                            pageIndex++;
                            // With an empty key no request is sent and the screen switches to the
                            // empty state instead.
                            if (!key.isEmpty())
                            {
                                loadProducts();
                                // The bottom progress bar marks a later page as loading. Both
                                // branches of onResult and showEmptyState hide it again.
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            else
                                showEmptyState();

                        }

                    }
                }
            });
        }

        return view;
    }

    /**
     * Swaps the shimmer placeholder for the list. showEmptyState also calls it, just to stop the
     * shimmer before hiding the list again.
     */
    private void showProductList() {
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        rvProductList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Does nothing once the fragment is detached, because loading the placeholder drawable needs
     * the activity. The retry and cancel buttons stay hidden in this state.
     */
    void showEmptyState() {
        if (getActivity() != null) {
            showProductList();
            rvProductList.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            relLayProductList.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.VISIBLE);
            llBtnLayout.setVisibility(View.GONE);
            ivErrorPic.loadDrawable(getActivity(), R.drawable.ic_merchandise_placeholder);
            tvErrorMsg.setText(R.string.no_products_txt);
        }
    }

    void loadProducts() {
        // The shimmer covers only the first load. Later pages keep the list visible and rely on
        // the bottom progress bar.
        if (products.isEmpty()) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            llEmptyLayout.setVisibility(View.GONE);
        }

        Request<CommonJsonObjModel<SalesProductModel>> request = new Request<>();
        // Set on the Request class itself rather than on this request, and set again before each
        // call.
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.example/V2/merchandise/");
        // For example, key "k" on page 2 gives Products?e.key=k&e.pageIndex=2&e.pageSize=20.
        request.setUrl("Products?e.key=" + key + "&e.pageIndex=" + pageIndex + "&e.pageSize=" + pageSize);
        request.setHeaders(ModuleHeaderGenerator.getMerchandiseHeaders());
        // The anonymous TypeToken subclass keeps the generic type for Gson, which is the type
        // onResult casts the result back to.
        request.setResponseType(new TypeToken<CommonJsonObjModel<SalesProductModel>>() {
        });
        // Each call gets its own GetSearchedProducts listener, which reads and updates this
        // fragment's fields.
        NetworkService.getInstance().get(request, new GetSearchedProducts(), false);
    }

    @Override
    public void onProductSelected(SalesProductModel.Products product) {
        if(getActivity() != null) {
            // ProductDetailFragment receives the product id through its arguments under
            // "productId".
            Bundle args = new Bundle();
            args.putString("productId", product.getId());

            Fragment fragment = new ProductDetailFragment();
            fragment.setArguments(args);
            ((MerchandiseActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets up the activity's toolbar for whichever fragment fills fragmentContainer. The
        // search fragment gets the search box; any other hides search and shows the shared
        // MerchandiseActivity.cartCount.
        if (getActivity()!=null) {
            if (getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof SearchProductFragment)
                ((MerchandiseActivity) getActivity()).showSearchBox();
            else {
                ((MerchandiseActivity) getActivity()).hideSearchBox();
                ((MerchandiseActivity) getActivity()).hideSearchIcon();
                ((MerchandiseActivity) getActivity()).showCartCount(MerchandiseActivity.cartCount);
            }
        }
        // Loads only while nothing has been shown. Coming back from a product detail keeps the
        // pages already loaded and the current pageIndex.
        if (products.isEmpty()) {
            if (!key.isEmpty())
                loadProducts();
            else
                showEmptyState();
        }

    }

    class GetSearchedProducts implements RetrofitListener {

        @Override
        @SuppressWarnings("unchecked")
        public void onResult(Object result) {
            // The cast matches the response type set with the TypeToken in loadProducts.
            CommonJsonObjModel<SalesProductModel> response = (CommonJsonObjModel<SalesProductModel>) result;
            if (response != null && getActivity() != null && response.isSuccess()) {
                // An empty first page shows the empty state; an empty later page only ends the
                // paging, and the pages already shown stay.
                if (response.isSuccess() && response.getData() != null && response.getData().getProducts() != null && !response.getData().getProducts().isEmpty()) {
                    products.addAll(response.getData().getProducts());
                    productAdapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                    if (response.getData().getNextPageIndex() == 0)
                        hasMorePages = false;
                    else
                        hasMorePages = true;
                    showProductList();
                } else if (products.isEmpty()) {
                    showEmptyState();
                } else {
                    // Only the bottom progress bar needs hiding, since hasMorePages is still false
                    // from the scroll listener.
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                // A null or unsuccessful response replaces even rows already shown with the empty
                // state. A detached fragment also lands here, where showEmptyState does nothing.
                showEmptyState();
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel response) {
            // This callback is handled like a failure, so every call through it shows the empty
            // state.
            showEmptyState();
        }

        @Override
        public void onFailure(RetrofitException error) {
            showEmptyState();

        }
    }

}
