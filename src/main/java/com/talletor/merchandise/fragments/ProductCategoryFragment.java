/*
 * Fetches the merchandise category groups and shows them in an expandable list where only one
 * group is open at a time. onResume starts the request whenever the category list is empty.
 * GetCategoriesList either fills that list or switches to an empty or error panel, and in the
 * error panel retry repeats the request and cancel goes back. Choosing a child row opens
 * ProductListFragment for that row's group in the activity's fragment container.
 */
package com.talletor.merchandise.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.CategoryListAdapter;
import com.talletor.merchandise.models.Group;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryFragment extends BaseFragment {
    @BindView(R.id.categoryList)
    ExpandableListView elvCategoryList;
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
    private CategoryListAdapter categoryAdapter;
    /**
     * The adapter reads this same list, so responses append to it and notify the adapter.
     */
    private List<Group> categories;


    public ProductCategoryFragment() {
        categories = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_category, container, false);
        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            // Cleared before the adapter is built, so each new view starts empty and onResume
            // fetches the categories again.
            categories.clear();
            categoryAdapter = new CategoryListAdapter(getActivity(), categories);
            elvCategoryList.setAdapter(categoryAdapter);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stops repeat requests on each resume once categories are shown. Error and empty
        // responses add nothing, so the next resume tries again.
        if (categories.isEmpty())
            loadCategories();
    }

    private void loadCategories() {
        llEmptyLayout.setVisibility(View.GONE);
        Request<CommonJsonArrayModel<Group>> request = new Request<>();
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.example/V2/merchandise/");
        request.setUrl("Categories?categoryId= ");
        request.setHeaders(ModuleHeaderGenerator.getMerchandiseHeaders());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<Group>>() {
        });
        NetworkService.getInstance().get(request, new GetCategoriesList(), true);
    }

    @OnClick(R.id.btnRetry)
    void retryApiCall() {
        llEmptyLayout.setVisibility(View.GONE);
        loadCategories();
    }

    @OnClick(R.id.btnCancel)
    void cancel() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    class GetCategoriesList implements RetrofitListener<CommonJsonArrayModel<Group>> {

        @Override
        public void onResult(CommonJsonArrayModel<Group> response) {
            // A null body or a detached fragment falls to the error branch below, which does
            // nothing while detached.
            if (response != null && getActivity() != null && response.isSuccess()) {
                if (response.getData() != null && !response.getData().isEmpty()) {
                    categories.addAll(response.getData());
                    categoryAdapter.notifyDataSetChanged();
                    elvCategoryList.setVisibility(View.VISIBLE);

                    // Set again on every successful load, replacing the earlier listener and the
                    // group it remembered.
                    elvCategoryList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                        // -1 means no group has been opened yet, so the first expansion passes -1
                        // to collapseGroup. Opening group 2 and then group 5 collapses 2 and
                        // remembers 5; opening 5 again skips the collapse.
                        int expandedGroup = -1;

                        @Override
                        public void onGroupExpand(int groupPosition) {
                            if (groupPosition != expandedGroup) {
                                elvCategoryList.collapseGroup(expandedGroup);
                            }
                            expandedGroup = groupPosition;
                        }
                    });

                    // Assigned straight to the adapter's field. It forwards every argument, but
                    // openCategoryProducts uses only group.
                    categoryAdapter.childClickListener = (parent, v, groupPosition, childPosition, id, group) -> {
                        openCategoryProducts(parent, v, groupPosition, childPosition, id, group);
                    };
                } else {
                    // An empty or missing list shows the no-products panel without retry or
                    // cancel, unlike the error branches below.
                    if (getActivity() != null) {
                        elvCategoryList.setVisibility(View.GONE);
                        llEmptyLayout.setVisibility(View.VISIBLE);
                        llBtnLayout.setVisibility(View.GONE);
                        ivErrorPic.loadDrawable(getActivity(), R.drawable.ic_merchandise_placeholder);
                        tvErrorMsg.setText(R.string.no_products_txt);
                    }
                }
            } else {
                if (getActivity() != null) {
                    elvCategoryList.setVisibility(View.GONE);
                    llEmptyLayout.setVisibility(View.VISIBLE);
                    llBtnLayout.setVisibility(View.VISIBLE);
                    ivErrorPic.loadDrawable(getActivity(), R.drawable.ic_merchandise_placeholder);
                    tvErrorMsg.setText(R.string.error_text);
                }
            }
        }

        private void openCategoryProducts(ExpandableListView parent, View v, int groupPosition, int childPosition, long id, Group group) {
            if (getActivity() != null) {
                // The product list is keyed by the group's id, not by the child row's position.
                ProductListFragment fragment = ProductListFragment.newInstance(group.getId());
                ((MerchandiseActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
            }
        }

        @Override
        public void onFailure(RetrofitException error) {
            if (getActivity() != null) {
                elvCategoryList.setVisibility(View.GONE);
                llEmptyLayout.setVisibility(View.VISIBLE);
                llBtnLayout.setVisibility(View.VISIBLE);
                ivErrorPic.loadDrawable(getActivity(), R.drawable.ic_merchandise_placeholder);
                tvErrorMsg.setText(R.string.error_text);
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel response) {
            if (getActivity() != null) {
                elvCategoryList.setVisibility(View.GONE);
                llEmptyLayout.setVisibility(View.VISIBLE);
                llBtnLayout.setVisibility(View.VISIBLE);
                ivErrorPic.loadDrawable(getActivity(), R.drawable.ic_merchandise_placeholder);
                tvErrorMsg.setText(R.string.error_text);
            }
        }
    }
}
