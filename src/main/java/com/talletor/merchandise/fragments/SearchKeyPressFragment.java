/*
 * Shows products matching a search key, fetched 20 per page and appended to one list that an
 * adapter shows. newInstance stores the key in a field and in the arguments, onCreate reads it
 * back, and onResume starts the first search when the list is empty. A scroll listener requests
 * the next page at the bottom of the list while the last page reported more and no request is
 * pending, which isLoading tracks. GetSearchedProducts appends results and sets the paging state.
 * On a failed or empty later page, keepLoadedList steps pageIndex back and keeps the list on
 * screen; with nothing loaded, the no-products screen shows instead.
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

public class SearchKeyPressFragment extends Fragment implements
        SalesListAdapter.ItemClickListener {
    /**
     * Grows with each successful page. Empty means nothing is shown yet, which selects the shimmer
     * on request and the empty screen on failure.
     */
    private List<SalesProductModel.Products> products = new ArrayList<>();
    private SalesListAdapter adapter;

    @BindView(R.id.rvProductList)
    RecyclerView rvProductList;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.relLayProductList)
    RelativeLayout relLayProductList;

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

    private int pageSize = 20;
    /**
     * Page sent as e.pageIndex. It starts at 1 and the scroll listener raises it before each
     * next-page request.
     */
    Integer pageIndex = 1;
    /**
     * True after a page whose next page index is nonzero. A last page or a successful empty page
     * clears it.
     */
    boolean hasMorePages = false;
    /**
     * True from a scroll-triggered request until any of its callbacks runs, so repeated scroll
     * events at the bottom send no second request.
     */
    boolean isLoading = false;
    /**
     * Set by newInstance and again from the arguments in onCreate, then sent as e.key.
     */
    String searchKey;

    /**
     * The key is kept in arguments as well as the field, so a fragment rebuilt by the system keeps
     * its key.
     */
    public static SearchKeyPressFragment newInstance(String searchKey) {
        SearchKeyPressFragment fragment = new SearchKeyPressFragment();
        fragment.searchKey = searchKey;
        Bundle args = new Bundle();
        args.putString("searchKey", searchKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, searchKey keeps its current value, which is null for a fragment not
        // built through newInstance.
        if (getArguments() != null) {
            searchKey = getArguments().getString("searchKey");
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deals_product_details, container, false);
        ButterKnife.bind(this, view);
        // Without an activity the adapter and scroll listener are skipped, and the bare view is
        // returned.
        if (getActivity() == null) return view;

        adapter = new SalesListAdapter(getActivity(), products, this);
        rvProductList.setAdapter(adapter);

        rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(
                    @NonNull RecyclerView recyclerView,
                    int dx,
                    int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Both flags must allow the request. Setting isLoading first makes later scroll
                // callbacks at the bottom skip it until a response arrives. Example: with 20
                // products and a nonzero next index, reaching the bottom raises pageIndex to 2 and
                // requests that page.
                if (!rvProductList.canScrollVertically(1) && hasMorePages && !isLoading) {
                    isLoading = true;
                    pageIndex++;
                    searchProducts(searchKey);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        return view;
    }

    private void showProductList() {
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        rvProductList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Handles a failed or empty page while products are shown. It steps pageIndex back, redisplays
     * the list with the progress bar hidden, and returns true so the caller skips the empty
     * screen. Example: page 3 fails with 40 products loaded, pageIndex returns to 2, and because a
     * failure leaves hasMorePages true, the next bottom scroll requests page 3 again. With an
     * empty list it changes nothing and returns false.
     */
    private boolean keepLoadedList() {
        if (products.isEmpty()) return false;
        pageIndex--;
        showProductList();
        return true;
    }

    //To search Products
    final void searchProducts(String searchString) {

        // Only a first load shows the shimmer; later pages show the progress bar that the scroll
        // listener set.
        if (products.isEmpty()) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            llEmptyLayout.setVisibility(View.GONE);
        }

        //To load product
        Request<CommonJsonObjModel<SalesProductModel>> request = new Request<>();
        // The activity context is passed through a static method on Request.
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://shop-api.example/V2/merchandise/");
        // For the key shoes and pageIndex 2, the path becomes
        // Products?e.key=shoes&e.pageIndex=2&e.pageSize=20.
        request.setUrl("Products?"
                + "e.key=" + searchString
                + "&e.pageIndex=" + pageIndex
                + "&e.pageSize=" + pageSize);
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can parse the
        // response into CommonJsonObjModel<SalesProductModel>.
        request.setResponseType(new TypeToken<CommonJsonObjModel<SalesProductModel>>() {
        });
        // The result comes back to a new GetSearchedProducts listener.
        NetworkService.getInstance().get(request, new GetSearchedProducts(), false);
    }

    /**
     * Handles the response to each search request. Each callback clears isLoading first, so the
     * next scroll can request again.
     */
    class GetSearchedProducts implements RetrofitListener {

        @Override
        public final void onResult(Object model) {
            isLoading = false;

            CommonJsonObjModel<SalesProductModel> response =
                    (CommonJsonObjModel<SalesProductModel>) model;
            // A null, unsuccessful or detached response skips this block and goes to the
            // keep-or-empty handling below.
            if (response != null && getActivity() != null && response.isSuccess()) {
                if (response.isSuccess() &&
                        response.getData() != null &&
                        response.getData().getProducts() != null &&
                        !response.getData().getProducts().isEmpty()) {

                    // Results go after the loaded products, in arrival order.
                    products.addAll(response.getData().getProducts());
                    adapter.notifyDataSetChanged();
                    //Hide ProgressBar
                    progressBar.setVisibility(View.GONE);

                    // A next index of 0 marks the last page; any other value allows one more
                    // scroll request.
                    if (response.getData().getNextPageIndex() == 0)
                        hasMorePages = false;
                    else
                        hasMorePages = true;

                    //ShowProductList
                    showProductList();
                    return;
                }
                // A successful but empty page ends the paging; below, a later one keeps the list
                // loaded and a first one shows the empty screen.
                hasMorePages = false;
            }

            // Unlike the sale list, a failed page with products loaded keeps the list and steps the
            // page back, so scrolling asks for it again; otherwise the empty screen shows.
            if (getActivity() != null && !keepLoadedList()) {
                showProductList();
                rvProductList.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                relLayProductList.setVisibility(View.GONE);
                llEmptyLayout.setVisibility(View.VISIBLE);
                llBtnLayout.setVisibility(View.GONE);
                ivErrorPic.loadDrawable(getActivity(),
                        R.drawable.ic_merchandise_placeholder);
                tvErrorMsg.setText(R.string.no_products_txt);
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            isLoading = false;

            // With an empty list, a failure shows the same no-products screen as an empty result,
            // with the cancel and retry buttons hidden.
            if (getActivity() != null && !keepLoadedList()) {
                //Network or other failures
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

        @Override
        public final void onSuccess(CommonJsonObjModel body) {
            isLoading = false;

            // Handled the same way as onFailure.
            if (getActivity() != null && !keepLoadedList()) {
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
    }

    @Override
    public final void onProductSelected(SalesProductModel.Products model) {
        // Opens a ProductDetailFragment for the tapped product in the activity's
        // fragmentContainer, with the product id under the key productId.
        if (getActivity() == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("productId", model.getId());
        Fragment fragment = new ProductDetailFragment();
        fragment.setArguments(bundle);
        ((MerchandiseActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The fragment currently in fragmentContainer decides the toolbar. With a
            // SearchProductFragment there, the search box shows; otherwise the box and search icon
            // are hidden and MerchandiseActivity.cartCount is shown.
            Fragment fragment = getActivity().getSupportFragmentManager()
                                             .findFragmentById(R.id.fragmentContainer);
            if (fragment instanceof SearchProductFragment) {
                ((MerchandiseActivity) getActivity()).showSearchBox();
            } else {
                ((MerchandiseActivity) getActivity()).hideSearchBox();
                ((MerchandiseActivity) getActivity()).hideSearchIcon();
                ((MerchandiseActivity) getActivity()).showCartCount(MerchandiseActivity.cartCount);
            }
        }
        // Searching only with an empty list keeps loaded results on return to this screen. The
        // first resume after creation starts the search with the stored key.
        if (products.isEmpty()) {
            searchProducts(searchKey);
        }
    }
}
