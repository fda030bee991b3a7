/*
 * Lists the member's earned-point history, fetched from the member service one page at a time.
 * onResume starts the first fetch when nothing is loaded yet, and the scroll listener fetches each
 * later page. EarnedHistoryResponse appends the results to historyItems, which the adapter shares,
 * and switches between the shimmer, the list and the error/empty panel. historyItems, pageNumber
 * and hasMorePages are fields of the fragment, so they outlast a recreated view.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.adapters.EarnPointAdapter;
import com.talletor.common.model.EarnRedeemPointRequest;
import com.talletor.common.model.PointAccrualHistoryDto;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the points the member has earned, page by page like the redemption history: the next page
 * of 20 is requested when the list is scrolled to its bottom and the last page came back full.
 */
public class EarnedPointFragment extends Fragment {

    @BindView(R.id.rvEarned)
    RecyclerView rvEarned;
    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.llBtnLayout)
    LinearLayout llBtnLayout;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;
    @BindView(R.id.llEmptyLayout)
    LinearLayout llEmptyLayout;

    private EarnPointAdapter adapter;
    private int pageSize = 20;
    /**
     * The adapter is built on this same list, so new rows appear by adding to this list and
     * calling notifyDataSetChanged.
     */
    private List<PointAccrualHistoryDto> historyItems = new ArrayList<>();
    /**
     * True only after a page came back with exactly pageSize rows. It gates the next
     * scroll-triggered load.
     */
    boolean hasMorePages = false;
    /**
     * The 1-based page index sent to the server. It advances before each further load and is not
     * reset on retry, so Retry fetches the page that failed again.
     */
    Integer pageNumber = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earned_point, container, false);
        ButterKnife.bind(this, view);
        adapter = new EarnPointAdapter(getActivity(), historyItems);
        rvEarned.setAdapter(adapter);
        rvEarned.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list can't move further down.
                // hasMorePages is cleared before the call so that the many onScrolled events of
                // one fling don't request the same page twice; the response sets it again. For
                // example, page 1 returns 20 rows, so it becomes true; reaching the bottom loads
                // page 2, which returns 7 rows, so it becomes false and paging stops.
                if (!rvEarned.canScrollVertically(1) && hasMorePages) {
                    hasMorePages = false;
                    pageNumber++;
                    loadHistory();
                }
            }
        });
        // When the view is recreated while rows are already held, the list is shown at once
        // instead of the loading shimmer.
        if (historyItems.isEmpty()) {
            shimmerLayout.startShimmer();
        } else {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            rvEarned.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when nothing is held, so returning to the screen neither refetches nor
        // duplicates rows.
        if (historyItems.isEmpty()) {
            loadHistory();
        }
    }

    final void loadHistory() {
        EarnRedeemPointRequest request = new EarnRedeemPointRequest();
        request.setPage(pageNumber);
        request.setSize(pageSize);
        // The activity context is set through a static call on the request class before the
        // request is sent.
        EarnRedeemPointRequest.setmActivityContext(((AppCompatActivity) getActivity()));
        // The end date is the current time, in epoch milliseconds, as text.
        request.setEndDate(String.valueOf(System.currentTimeMillis()));
        request.setUniqueCustomerId(SessionManager.getInstance().getApplicationData().getUniqueCustomerId());
        request.setBaseUrl("https://members.service.example/V2/");
        request.setUrl("Member/AccrualDetails");
        request.setHeaders(ModuleHeaderGenerator.getMemberHeaders());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<PointAccrualHistoryDto>>() {
        });
        NetworkService.getInstance().post(request, new EarnedHistoryResponse(), false);
    }

    private void showMessage(String message, boolean canRetry) {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        llEmptyLayout.setVisibility(View.VISIBLE);
        llBtnLayout.setVisibility(canRetry ? View.VISIBLE : View.GONE);
        tvErrorMsg.setText(message);
    }

    class EarnedHistoryResponse implements RetrofitListener {
        @Override
        public final void onResult(Object object) {
            CommonJsonArrayModel<PointAccrualHistoryDto> response = (CommonJsonArrayModel<PointAccrualHistoryDto>) object;
            // The result is dropped if the fragment is no longer attached, since getString and the
            // views need an activity.
            if (getActivity() == null) return;
            // A missing or unsuccessful response shows the server's message when it has one, or a
            // generic message otherwise, with Retry offered.
            if (response == null || !response.isSuccess()) {
                showMessage(response != null && response.getMessage() != null ? response.getMessage()
                        : getString(R.string.txt_something_went_wrong), true);
            } else if (response.getData() != null && !response.getData().isEmpty()) {
                historyItems.addAll(response.getData());
                adapter.notifyDataSetChanged();
                // A full page means more may follow; a shorter page ends paging.
                hasMorePages = response.getData().size() == pageSize;
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                rvEarned.setVisibility(View.VISIBLE);
            } else if (historyItems.isEmpty()) {
                showMessage(getString(R.string.no_data_found), false);
            }
        }

        @Override
        public final void onSuccess(CommonJsonObjModel commonJSONObjectModel) {
            // An object-shaped response is not the expected list, so it is shown as an error with
            // Retry.
            if (getActivity() != null) showMessage(getString(R.string.txt_something_went_wrong), true);
        }

        @Override
        public final void onFailure(RetrofitException error) {
            if (getActivity() != null) showMessage(getString(R.string.txt_something_went_wrong), true);
        }
    }

    @OnClick(R.id.btnCancel)
    void onClickCancel() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btnRetry)
    void onClickRetry() {
        // Brings back the shimmer and hides the panel, then requests the current pageNumber again.
        shimmerLayout.setVisibility(View.VISIBLE);
        llEmptyLayout.setVisibility(View.GONE);
        loadHistory();
    }
}
