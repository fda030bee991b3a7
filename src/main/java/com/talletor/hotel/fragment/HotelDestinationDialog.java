/*
 * Shows a full-screen list of hotel destinations with a search box that filters it. The view
 * starts with a shimmer placeholder; showDestinations fills the shared list, attaches a fresh
 * adapter and swaps the placeholder for the list and search bar. A pick reported by the adapter
 * arrives in onLocationSelected, which forwards it to the listener passed to showDestinations and
 * dismisses. showDestinations touches bound views, so it must be called after onCreateView has
 * run.
 */
package com.talletor.hotel.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.adapter.HotelDestinationListAdapter;
import com.talletor.hotel.interfacce.LocationClickListener;
import com.talletor.hotel.model.HotelDestinationResponseModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

/**
 * The dialog itself is the adapter's click listener, so it can clear the search and dismiss around
 * forwarding each pick.
 */
public class HotelDestinationDialog extends DialogFragment implements LocationClickListener {
    @BindView(R.id.recyclerViewHotelDestinations)
    RecyclerView recyclerViewHotelLocation;
    @BindView(R.id.editTextSearch)
    EditText editTextSearch;
    @BindView(R.id.ivClose)
    CustomImageView ivClose;
    @BindView(R.id.shimmerHotelDestinationList)
    ShimmerFrameLayout shimmerHotelDestinationList;
    @BindView(R.id.searchBar)
    RelativeLayout searchBarLayout;
    @BindView(R.id.tvToolbarTitle)
    CustomTextView tvToolbarTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.layoutEmptyView)
    LinearLayout layoutEmptyView;
    @BindView(R.id.tvErrorMsg)
    CustomTextView tvErrorMsg;
    @BindView(R.id.ivErrorPic)
    CustomImageView ivErrorPic;
    @BindView(R.id.llBtnLayout)
    LinearLayout llBtnLayout;

    /**
     * Owned by the dialog and handed to each adapter by reference; showDestinations refills it in
     * place, and it outlives view recreation, which is why onCreateView checks it.
     */
    private ArrayList<HotelDestinationResponseModel> destinations = new ArrayList<>();
    private HotelDestinationListAdapter destinationAdapter;
    /**
     * Set only by showDestinations; while null, a pick still clears the search and dismisses but
     * is forwarded to no one.
     */
    private LocationClickListener selectionListener;
    RetryInterface retryListener;

    public HotelDestinationDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.hotel_destination_bottomsheet_dialog, null);
        ButterKnife.bind(this, contentView);
        destinationAdapter = new HotelDestinationListAdapter(getActivity(), destinations, this);
        recyclerViewHotelLocation.setAdapter(destinationAdapter);
        tvToolbarTitle.setText(getString(R.string.hotel));
        // With no data yet the placeholder animates; if the list was filled before this view was
        // recreated, the results and search bar show at once.
        if (destinations.isEmpty()) {
            shimmerHotelDestinationList.startShimmer();
        } else {
            showResultList();
        }

        return contentView;
    }

    /**
     * An empty list only stores the listener and leaves the placeholder running. The argument must
     * not be this dialog's own list, because that list is cleared before the copy and would end up
     * empty.
     */
    public final void showDestinations(ArrayList<HotelDestinationResponseModel> destinations, LocationClickListener listener) {
        this.selectionListener = listener;
        if (!destinations.isEmpty()) {
            this.destinations.clear();
            this.destinations.addAll(destinations);
            destinationAdapter = new HotelDestinationListAdapter(getActivity(), this.destinations, this);
            recyclerViewHotelLocation.setAdapter(destinationAdapter);
            showResultList();
        }
    }

    @OnTextChanged(value = R.id.editTextSearch, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChange(Editable editable) {
        // The close icon shows only for non-empty text with an adapter present and hides for empty
        // text; every change, empty included, is then passed to the adapter's filter.
        if (destinationAdapter != null && !TextUtils.isEmpty(editable)) {
            ivClose.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(editable)) {
            ivClose.setVisibility(View.GONE);
        }
        destinationAdapter.getFilter().filter(editable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void showResultList() {
        // The shimmer is stopped only if running, then hidden either way.
        if (shimmerHotelDestinationList.isShimmerVisible()) {
            shimmerHotelDestinationList.stopShimmer();
        }
        shimmerHotelDestinationList.setVisibility(View.GONE);
        recyclerViewHotelLocation.setVisibility(View.VISIBLE);
        showSearchBar();
    }

    private void showSearchBar() {
        titleLayout.setVisibility(View.GONE);
        searchBarLayout.setVisibility(View.VISIBLE);
        editTextSearch.requestFocus();
        Utils.showKeyboard(editTextSearch, getActivity());
    }

    @Override
    public final void onLocationSelected(HotelDestinationResponseModel destination) {
        if (selectionListener != null) {
            selectionListener.onLocationSelected(destination);
        }
        // Clearing the text fires onTextChange through the bound watcher, hiding the close icon
        // and passing empty text to the filter before dismissing.
        editTextSearch.setText("");
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.ivClose)
    void onClickClose() {
        // Clears the query only; the dialog stays open.
        editTextSearch.setText("");
    }

    @OnClick(R.id.ivBack)
    void onClickBack() {
        editTextSearch.setText("");
        dismiss();
    }

    @OnClick(R.id.btnRetry)
    void onClickRetry() {
        // Shows the placeholder and hides the empty view before calling retryListener; with no
        // listener set, only the visibility changes.
        shimmerHotelDestinationList.setVisibility(View.VISIBLE);
        layoutEmptyView.setVisibility(View.GONE);
        if (retryListener != null)
            retryListener.onRetry();
    }

    @OnClick(R.id.btnCancel)
    void onClickCancel() {
        dismiss();
    }

    public interface RetryInterface {
        void onRetry();
    }

}
