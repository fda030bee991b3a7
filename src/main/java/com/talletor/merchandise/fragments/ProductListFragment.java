/*
 * Shows a paged list of products for one subcategory, fetched 20 at a time from a remote API, with
 * a shimmer placeholder, an empty state and an error state with retry and cancel buttons. onResume
 * starts the first load while the list is empty, and the scroll listener asks for the next page
 * while hasMorePages is true. The GetProductList callbacks append results, update hasMorePages and
 * choose which layout to show. products, pageIndex and hasMorePages are shared by the loader, the
 * callbacks, the sort handler and the error path, which is why a failed later page rolls pageIndex
 * back. Selecting an item opens its detail either inside MerchandiseActivity or by starting that
 * activity.
 */
package com.talletor.merchandise.fragments;

import android.app.Activity;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.egiftcard.activities.GiftCardActivity;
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

/**
 * Receives both the adapter's item clicks and the sort dialog's choice, and both act on the same
 * products list.
 */
public class ProductListFragment extends BaseFragment implements SalesListAdapter.ItemClickListener,
        SortDialogFragment.SortDialogListener {

    @BindView(R.id.relLayProductList)
    RelativeLayout relLayProductList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvProductList)
    RecyclerView rvProductList;
    @BindView(R.id.shimmer_layout)
    ShimmerFrameLayout shimmerFrameLayout;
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
    @BindView(R.id.llEmptyLayout)
    LinearLayout llEmptyLayout;

    /**
     * Built once in onCreateView with products, then notified after every in-place change to that
     * list.
     */
    private SalesListAdapter adapter;
    private String subCategoryId;
    /**
     * Reassigned only in onCreate, before the adapter gets it; later pages are appended and sorts
     * reorder it in place.
     */
    private List<SalesProductModel.Products> products = new ArrayList<>();
    private int pageSize = 20;
    /**
     * One-based page number sent as e.pageIndex; the scroll listener raises it and showLoadError
     * lowers it again when a later page fails.
     */
    Integer pageIndex = 1;
    /**
     * Set true only after a page whose nextPageIndex is non-zero, and cleared before each
     * scroll-triggered request.
     */
    boolean hasMorePages = false;

    /**
     * Only subCategoryId is stored; the "productList" argument that onCreate also reads is never
     * set here.
     */
    public static ProductListFragment newInstance(String subCategoryId) {
        Bundle args = new Bundle();
        ProductListFragment fragment = new ProductListFragment();
        args.putString("subCategoryId", subCategoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subCategoryId = getArguments().getString("subCategoryId");
            // When a product list is passed in, it becomes the starting data, so onResume finds
            // products non-empty and skips the fetch.
            ArrayList<SalesProductModel.Products> productList = getArguments().getParcelableArrayList("productList");
            if (productList != null) {
                products = getArguments().getParcelableArrayList("productList");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale, container, false);
        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            // Hides the shimmer and shows the list frame before any data arrives.
            showContent();
            adapter = new SalesListAdapter(getActivity(), products, this);
            rvProductList.setAdapter(adapter);

            // Fires on every scroll event at the bottom edge. The flag is cleared when a request
            // starts, so pageIndex rises only once until a response arrives.
            rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // canScrollVertically(1) is false once the list cannot move further down,
                    // meaning the last row is on screen.
                    if (!rvProductList.canScrollVertically(1) && hasMorePages) {
                        hasMorePages = false;
                        pageIndex++;
                        loadProducts();
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
        return view;
    }

    final void loadProducts() {
        // The shimmer covers only the first load; later pages show the progress bar set by the
        // scroll listener instead.
        if (products.isEmpty()) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            llEmptyLayout.setVisibility(View.GONE);
            relLayProductList.setVisibility(View.GONE);
        }
        // Example: subCategoryId "12" and pageIndex 2 give
        // "Products?&e.categoryId=12&e.pageIndex=2&e.pageSize=20".
        String fetchProducts = "Products?&e.categoryId=" + subCategoryId + "&e.pageIndex=" +
                pageIndex + "&e.pageSize=" + pageSize;

        // The anonymous TypeToken subclass keeps the generic type, so the body is parsed into the
        // CommonJsonObjModel<SalesProductModel> that onResult casts to.
        TypeToken<CommonJsonObjModel<SalesProductModel>> tokenType = new TypeToken<CommonJsonObjModel<SalesProductModel>>() {
        };
        Request<SalesProductModel.Products> request = new Request<>();
        // The activity context is set through a static setter on Request, not on this request
        // object.
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.example/V2/merchandise/");
        request.setUrl(fetchProducts);
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        request.setResponseType(tokenType);
        // A new GetProductList is passed with each call and receives that request's outcome.
        NetworkService.getInstance().get(request, new GetProductList(), false);
    }

    // A failed next page steps the index back and allows scrolling to request it again.
    private void showLoadError() {
        // Example: page 2 fails after page 1 loaded, so pageIndex goes back to 1 and hasMorePages
        // to true, and the next scroll to the bottom asks for page 2 again. On a failed first page
        // products is empty, pageIndex stays 1 and the retry layout shows instead.
        if (!products.isEmpty()) {
            pageIndex--;
            hasMorePages = true;
            progressBar.setVisibility(View.GONE);
        }
        // With items already shown, showErrorLayout does nothing and the list stays on screen.
        showErrorLayout(true);
    }

    // Shows the empty state; showRetry selects the error variant with retry/cancel buttons.
    private void showErrorLayout(boolean showRetry) {
        // Acts only while nothing has loaded; both variants use the same placeholder image and
        // differ only in the button row and the message.
        if (getActivity() != null && products.isEmpty()) {
            showContent();
            clSortLayout.setVisibility(View.GONE);
            rvProductList.setVisibility(View.GONE);
            relLayProductList.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.VISIBLE);
            if (showRetry) {
                llBtnLayout.setVisibility(View.VISIBLE);
                ivErrorPic.loadDrawable(getActivity(), R.drawable.ic_merchandise_placeholder);
                tvErrorMsg.setText(R.string.error_text);
                // Returning here keeps the no-products message below from replacing the error
                // text.
                return;
            }
            llBtnLayout.setVisibility(View.GONE);
            ivErrorPic.loadDrawable(getActivity(), R.drawable.ic_merchandise_placeholder);
            tvErrorMsg.setText(R.string.no_products_txt);
        }
    }

    /**
     * An inner class, so its callbacks read and change the fragment's fields directly.
     */
    class GetProductList implements RetrofitListener {
        @Override
        public final void onSuccess(CommonJsonObjModel commonJsonObjectModel) {
            showLoadError();
        }

        @Override
        public final void onResult(Object result) {
            CommonJsonObjModel<SalesProductModel> response = (CommonJsonObjModel<SalesProductModel>) result;
            // A null or unsuccessful response, or one that arrives while the fragment has no
            // activity, goes through the same path as a network failure.
            if (response == null || getActivity() == null || !response.isSuccess()) {
                showLoadError();
                return;
            }
            // An empty page after earlier pages falls through to showErrorLayout, which does
            // nothing because products is non-empty. The progress bar is hidden there.
            if (response.getData().getProducts() != null && !response.getData().getProducts().isEmpty()) {
                products.addAll(response.getData().getProducts());
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);

                // A nextPageIndex of 0 marks the last page; any other value, such as 3 after page
                // 2, lets the scroll listener load again.
                if (response.getData().getNextPageIndex() == 0) {
                    hasMorePages = false;
                } else {
                    hasMorePages = true;
                }
                // Stops the shimmer that loadProducts started for the first page.
                showContent();
            } else {
                progressBar.setVisibility(View.GONE);
                // false selects the "no products" message without buttons; hasMorePages stays
                // false, so scrolling requests nothing more.
                showErrorLayout(false);
            }
        }

        @Override
        public final void onFailure(RetrofitException exception) {
            showLoadError();
        }
    }

    @Override
    public final void onProductSelected(SalesProductModel.Products product) {
        if (getActivity() == null) return;
        Activity activity = getActivity();
        // Inside MerchandiseActivity the detail fragment goes into its fragmentContainer; any
        // other host starts MerchandiseActivity with the productId extra.
        if (activity instanceof MerchandiseActivity) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", product.getId());
            ProductDetailFragment productDetailFragment = new ProductDetailFragment();
            productDetailFragment.setArguments(bundle);
            ((MerchandiseActivity) activity).addFragment(productDetailFragment, R.id.fragmentContainer, true);
        } else {
            Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
            intent.putExtra("productId", product.getId());
            startActivity(intent);
        }
    }

    private void showContent() {
        // Stops the shimmer only while it is visible, so calls after the first load skip it.
        if (shimmerFrameLayout != null && shimmerFrameLayout.isShimmerVisible()) {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
        }
        relLayProductList.setVisibility(View.VISIBLE);
        rvProductList.setVisibility(View.VISIBLE);

        // The sort bar appears only in MerchandiseActivity and HomeActivity hosts.
        if (getActivity() != null
                && (getActivity() instanceof MerchandiseActivity || getActivity() instanceof HomeActivity)) {
            clSortLayout.setVisibility(View.VISIBLE);
        } else {
            clSortLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.view_sort)
    public void openSortDialog() {
        // Passing this makes the dialog's choice come back through onSortSelected.
        SortDialogFragment filterFragment = new SortDialogFragment(this);
        filterFragment.show(getFragmentManager(), "sortDialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets up the host's toolbar by activity type; other host types are left as they are.
        if (getActivity() != null) {
            if (getActivity() instanceof MerchandiseActivity) {
                ((MerchandiseActivity) getActivity()).hideSearchBox();
                ((MerchandiseActivity) getActivity()).showCartCount(MerchandiseActivity.cartCount);
            } else if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).getSupportActionBar().setElevation(4f);
                ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.exclusive_product_txt));
                ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).hideCartIcons();
            } else if (getActivity() instanceof GiftCardActivity) {
                ((GiftCardActivity) getActivity()).closeSearch();
                ((GiftCardActivity) getActivity()).hideSearchIcon();
            }
        }
        // The first fetch starts here rather than in onCreateView, and it is tried again on each
        // resume while the list is still empty.
        if (products.isEmpty())
            loadProducts();
    }

    @Override
    public final void onSortSelected(int sortOption) {
        // Codes 0, 1 and 2 pick a comparator from SalesProductModel; any other value leaves the
        // order as it is. Only loaded items are sorted, and later pages are appended after them
        // unsorted.
        switch (sortOption) {
            case 0:
                if (products != null && products.size() > 0) {
                    Collections.sort(products, new SalesProductModel.OrderByPrice());
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                if (products != null && products.size() > 0) {
                    Collections.sort(products, new SalesProductModel.ReverseOrderByPrice());
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (products != null && products.size() > 0) {
                    Collections.sort(products, new SalesProductModel.ReverseOrderByDiscount());
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @OnClick(R.id.btnRetry)
    void retryApiCall() {
        // The empty layout is hidden first; since products is still empty, loadProducts then
        // brings the shimmer back.
        llEmptyLayout.setVisibility(View.GONE);
        loadProducts();
    }

    @OnClick(R.id.btnCancel)
    void cancel() {
        if (getActivity() != null) {
            // Hands cancel to the host's back handling.
            getActivity().onBackPressed();
        }
    }

}
