/*
 * Shows the redemption categories as a list and opens the screen matching a tapped category.
 * onCreateView inflates and binds the layout, then hands the bound RecyclerView to a
 * RedemptionOptionsList with this fragment as its click listener, and that list reports taps back
 * through onOptionSelected. onResume turns the host HomeActivity toolbar into a plain titled bar.
 */
package com.talletor.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.interfaces.OnClickRedemptionOption;

public class CategoriesFragment extends BaseFragment implements OnClickRedemptionOption {

    @BindView(R.id.rvCategories)
    RecyclerView rvCategories;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        // Binding has to come first: rvCategories stays null until ButterKnife fills it, and
        // setupCategoriesView passes it on.
        ButterKnife.bind(this, view);
        setupCategoriesView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // getActivity is null once the fragment is detached; when present it is cast to
        // HomeActivity, so this fragment only works hosted there. Points, search, bank logo, back
        // arrow and cart icons are hidden and the categories title is shown.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.categories_tab_txt));
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).hideCartIcons();
        }
    }

    private void setupCategoriesView() {
        // The list object is not stored here; it only has to fill rvCategories and call back into
        // this fragment.
        new RedemptionOptionsList(getActivity(), rvCategories, false, this);
    }

    @Override
    public void onOptionSelected(int titleResId) {
        // titleResId is the string resource id of the tapped option; each of the eight known ids
        // calls its static opener with the host activity, and any other id does nothing.
        switch (titleResId) {

            case R.string.mobile:
                RedemptionOptionsList.openMobileRecharge(getActivity());
                break;

            case R.string.dth:
                RedemptionOptionsList.openDthRecharge(getActivity());
                break;

            case R.string.flight:
                RedemptionOptionsList.openFlights(getActivity());
                break;

            case R.string.hotel:
                RedemptionOptionsList.openHotels(getActivity());
                break;

            case R.string.bus:
                RedemptionOptionsList.openBus(getActivity());
                break;

            case R.string.movie:
                RedemptionOptionsList.openMovies(getActivity());
                break;

            case R.string.gift_card:
                RedemptionOptionsList.openGiftCards(getActivity());
                break;

            case R.string.shopping:
                RedemptionOptionsList.openMerchandise(getActivity());
                break;
        }
    }
}
