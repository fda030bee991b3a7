/*
 * Shows the member's point-redemption history as a paged list. onResume starts the first load when
 * the list is empty, loadHistory posts a request for the current page, and
 * TransactionHistoryResponse appends each page to historyItems, which the adapter shares, then
 * switches between the shimmer placeholder, the list and the empty or error layout. Reaching the
 * bottom of the list asks for the next page only while hasMorePages is set, and clears that flag
 * first so one page is requested at a time. Tapping a history row either opens order tracking or
 * shows a payment receipt.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.adapters.RedeemPointAdapter;
import com.talletor.common.model.EarnRedeemPointRequest;
import com.talletor.common.model.PointRedemptionHistoryDto;
import com.talletor.common.model.RedemptionHistoryModel;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.utility.PaymentUtil;

import java.util.ArrayList;
import java.util.List;

public class RedeemPointFragment extends Fragment implements RedeemPointAdapter.OnClickRedeemedHistory {

    @BindView(R.id.rvRedeemHistory)
    RecyclerView rvHistory;
    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;
    @BindView(R.id.llBtnLayout)
    LinearLayout llBtnLayout;
    @BindView(R.id.llEmptyLayout)
    LinearLayout llEmptyLayout;

    /**
     * Built over historyItems itself, so appending to that list and notifying is all a new page
     * needs.
     */
    private RedeemPointAdapter adapter;
    /**
     * Items asked for per request; with a total of 45, pages 1 to 3 are needed.
     */
    private int pageSize = 20;
    private List<PointRedemptionHistoryDto> historyItems = new ArrayList<>();
    /**
     * Gate for the scroll listener: false until a response shows more items remain, and set back
     * to false before each next-page request so repeated scroll callbacks at the end do not stack
     * requests.
     */
    boolean hasMorePages = false;
    /**
     * 1-based page index sent with each request; it only grows, by one per end-of-list load.
     */
    Integer pageNumber = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem_point, container, false);
        ButterKnife.bind(this, view);
        adapter = new RedeemPointAdapter(getActivity(), historyItems, this);
        rvHistory.setAdapter(adapter);

        rvHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //Runs when reach the end of list
                if (!rvHistory.canScrollVertically(1)) {
                    if (hasMorePages) {
                        hasMorePages = false;
                        // Incremented before loadHistory because the request reads pageNumber
                        // directly.
                        pageNumber++;
                        loadHistory();
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The placeholder runs until the first response or failure stops it.
        shimmerLayout.startShimmer();

        return view;
    }

    /**
     * Builds the request from the current pageNumber and pageSize, the current time in
     * milliseconds as end date and the customer id from the session, and posts it; the result
     * arrives on a new TransactionHistoryResponse. The type token tells the network layer how to
     * parse the body.
     */
    final void loadHistory() {
        EarnRedeemPointRequest request = new EarnRedeemPointRequest();
        request.setPage(pageNumber);
        request.setSize(pageSize);
        // A static setter, so the context is shared by all requests of this type rather than set
        // on this one.
        EarnRedeemPointRequest.setmActivityContext(((AppCompatActivity) getActivity()));
        request.setEndDate(String.valueOf(System.currentTimeMillis()));
        request.setUniqueCustomerId(SessionManager.getInstance().getApplicationData().getUniqueCustomerId());
        request.setBaseUrl("https://members.service.example/V2/");
        request.setUrl("Member/RedemptionDetails");
        request.setHeaders(ModuleHeaderGenerator.getMemberHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<RedemptionHistoryModel>>() {
        });

        NetworkService.getInstance().post(request, new TransactionHistoryResponse(), false);
    }

    /**
     * Network callback: every path first checks the fragment is still attached, then hides the
     * progress bar and shimmer before showing either the list or the empty layout with a message.
     */
    class TransactionHistoryResponse implements RetrofitListener {
        @Override
        public final void onResult(Object object) {
            CommonJsonObjModel<RedemptionHistoryModel> response = (CommonJsonObjModel<RedemptionHistoryModel>) object;

            // A null activity returns early, since getString needs an attached fragment.
            if (getActivity() == null) {
                return;
            }
            // For an unsuccessful response the server's message is shown when present, otherwise a
            // generic error text.
            if (response == null || !response.isSuccess()) {
                if (response != null && response.getMessage() != null) {
                    progressBar.setVisibility(View.GONE);
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    llEmptyLayout.setVisibility(View.VISIBLE);
                    tvErrorMsg.setText(response.getMessage());
                } else {
                    progressBar.setVisibility(View.GONE);
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    llEmptyLayout.setVisibility(View.VISIBLE);
                    tvErrorMsg.setText(getString(R.string.txt_something_went_wrong));
                }
                return;
            }

            // Only a non-empty page is appended; an empty or missing page, on any page number,
            // shows the no-data text and hides the button row.
            if (response.getData() != null && (response.getData()).getRedemptionDtos() != null && !response.getData().getRedemptionDtos().isEmpty()) {
                historyItems.addAll(response.getData().getRedemptionDtos());
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);

                // More pages remain until the loaded count equals the reported total. Example:
                // total 45 with pages of 20 gives 20, 40, then 45, so the third response stops
                // paging.
                if (historyItems.size() == (response.getData()).getTotal()) {
                    hasMorePages = false;
                } else {
                    hasMorePages = true;
                }
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                rvHistory.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                llEmptyLayout.setVisibility(View.VISIBLE);
                tvErrorMsg.setText(getString(R.string.no_data_found));
                llBtnLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            if (getActivity() == null) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(getString(R.string.txt_something_went_wrong));
        }

        @Override
        public final void onSuccess(CommonJsonObjModel commonJSONObjectModel) {
            if (getActivity() == null) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(getString(R.string.txt_something_went_wrong));
        }
    }

    @Override
    public final void onHistoryClick(String receiptId, String moduleId, String requestId, boolean canCancelOrder) {
        // A shopping order opens its tracking screen, which offers the receipt in turn.
        if ("825362de-db45-11e7-960e-00155dc90735".equals(moduleId)) {
            TrackOrderFragment fragment = new TrackOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ORDER_ID", receiptId);
            fragment.setArguments(bundle);
            ((HomeActivity) getActivity()).addFragment(fragment, R.id.containerBase, Boolean.TRUE);
            return;
        }
        // Every other module opens a receipt dialog, passing canCancelOrder through unchanged.
        PaymentUtil.showPaymentReceiptDialog(
                getActivity(), receiptId, requestId, moduleId, canCancelOrder);
    }

    @OnClick(R.id.btnCancel)
    void onClickCancel() {
        // Cancel performs the host activity's back action.
        getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when nothing is held yet, so returning to the screen after pages were loaded
        // keeps them without a refetch.
        if (historyItems.isEmpty()) {
            loadHistory();
        }
    }

    @OnClick(R.id.btnRetry)
    void onClickRetry() {
        shimmerLayout.setVisibility(View.VISIBLE);
        llEmptyLayout.setVisibility(View.GONE);
        loadHistory();
    }
}
