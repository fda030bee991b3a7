/*
 * Shows a searchable list of e-gift vouchers, loaded through EgvProductPresenter for all products
 * or for the category named in the "category_id" argument. onResume requests a load only while the
 * cached vouchers list is empty, shows a shimmer placeholder meanwhile, and hooks the host's
 * search box to the adapter's filter. The presenter answers with onProductsLoaded, which fills the
 * list and builds the adapter, or onEmpty, which shows an error panel whose buttons retry or go
 * back. Tapping a voucher opens EgvDetailFragment for logged-in users and sends others to
 * MemberActivity. The host activity must be a GiftCardActivity, since it is cast to one.
 */
package com.talletor.egiftcard.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.apimanagers.EgvProductPresenter;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.egiftcard.adapters.EVoucherListAdapter;
import com.talletor.egiftcard.models.EgvProductModel;
import com.talletor.member.activities.MemberActivity;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class EVoucherFragment extends BaseFragment implements SearchView.OnQueryTextListener,
        EgvProductPresenter.EgvProductListener, EVoucherListAdapter.OnClickEgvListener {

    @BindView(R.id.llEmptyLayout)
    LinearLayout llEmptyLayout;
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
    @BindView(R.id.voucherList)
    RecyclerView rvVoucherList;

    private SearchView searchView;
    private EVoucherListAdapter listAdapter;
    /**
     * Created once in the constructor and kept when the view is re-created, so it acts as a cache:
     * while non-empty, loadVouchers does nothing and onCreateView reattaches the existing adapter.
     */
    private List<EgvProductModel> vouchers;
    private EgvProductPresenter presenter;
    /**
     * Null or empty means all products; read from the "category_id" argument on each onCreateView.
     */
    private String categoryId;

    public EVoucherFragment() {
        vouchers = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evoucher, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null && getArguments().getString("category_id") != null) {
            categoryId = (getArguments().getString("category_id"));
        }
        // With cached data no load will start, so the old adapter is put on the new RecyclerView
        // and the shimmer hidden here instead of in onProductsLoaded.
        if (!vouchers.isEmpty() && listAdapter != null) {
            rvVoucherList.setAdapter(listAdapter);
            hideShimmer();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadVouchers();
        if (getActivity() != null) {
            if (!vouchers.isEmpty())
                ((GiftCardActivity) getActivity()).restoreSearchIcon();

            // Re-registered on every resume so that this fragment is the search box's query
            // listener while it is shown.
            searchView = ((GiftCardActivity) getActivity())
                    .searchBox;
            searchView.setOnQueryTextListener(this);
        }
    }

    private void loadVouchers() {
        if (vouchers.isEmpty()) {
            if (getActivity() != null) {

                if (presenter == null) {
                    presenter = new EgvProductPresenter(getActivity(), this);
                }
                // TextUtils.isEmpty covers both null and "", so an argument of "" also loads all
                // products.
                if (TextUtils.isEmpty(categoryId)) {
                    presenter.loadProducts();
                } else {
                    presenter.loadProductsByCategory(categoryId);
                }
                // The shimmer stays until onProductsLoaded or onEmpty hides it.
                showShimmer();

            }
        }
    }

    private void showShimmer() {
        llEmptyLayout.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; filtering already
        // happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // listAdapter is only set in onProductsLoaded, so a query typed before the first
        // successful load is ignored.
        if (listAdapter != null) {
            // Filter results arrive on a worker thread and are then published to the adapter, so
            // the list updates shortly after the keystroke.
            listAdapter.getFilter().filter(newText);
        }
        return false;
    }

    @Override
    public final void onProductsLoaded(List<EgvProductModel> productList) {

        if(getActivity() != null) {
            ((GiftCardActivity) getActivity()).restoreSearchIcon();
            // The contents are replaced in place, so the list object stays the one cached across
            // view re-creation and handed to the adapter.
            vouchers.clear();
            vouchers.addAll(productList);
            if (getActivity() != null) {
                listAdapter = new EVoucherListAdapter(getActivity(), vouchers, this);
                rvVoucherList.setAdapter(listAdapter);
            }
            hideShimmer();
        }
    }

    @Override
    public final void onEmpty() {

        if (getActivity() != null) {
            // hideShimmer makes the list visible, so it is hidden again on the next line before
            // the error panel is shown.
            hideShimmer();
            rvVoucherList.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.VISIBLE);
            // vouchers is not changed here; it stays empty after a failed first load, which lets
            // retry request again.
            ivErrorPic.loadDrawable(getActivity(), R.drawable.ic_merchandise_placeholder);
            tvErrorMsg.setText(R.string.error_text);
        }
    }

    @Override
    public final void onEgvClick(String egvId) {

        if (getActivity() != null) {
            EgvDetailFragment buyVoucherFragment = new EgvDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("egvId", egvId);
            buyVoucherFragment.setArguments(bundle);
            // When not logged in, the detail fragment built above is discarded and the login
            // screen is started instead.
            if (Utils.isLoggedIn()) {
                ((GiftCardActivity) getActivity()).addFragment(buyVoucherFragment, R.id.fragmentContainer, true);
            } else {
                Utils.showToast(getContext(), getString(R.string.login_msg), Toast.LENGTH_SHORT);
                startActivity(new Intent(getActivity(), MemberActivity.class));
            }
        }
    }

    private void hideShimmer() {
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        // Undoes the GONE that onEmpty sets on the list.
        rvVoucherList.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnRetry)
    void retryApiCall() {
        // loadVouchers requests again only while vouchers is empty; on that path it also shows the
        // shimmer.
        llEmptyLayout.setVisibility(View.GONE);
        loadVouchers();
    }

    @OnClick(R.id.btnCancel)
    void cancel() {
        if (getActivity() != null) {
            // Leaves by delegating to the activity's back handling.
            getActivity().onBackPressed();
        }
    }

}
