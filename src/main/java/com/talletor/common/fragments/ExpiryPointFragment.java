/*
 * Fetches the member's expiring points with a single GET to the member service and shows them as a
 * list. onCreateView starts the shimmer. onResume either starts the load or, when expiryPoints
 * already holds data from an earlier view, shows the list straight away. ExpiryPointResponse then
 * fills the list or shows the error/empty panel. There is no paging; one response fills the whole
 * list.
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
import com.talletor.common.adapters.ExpiryPointAdapter;
import com.talletor.common.model.ExpiryPointModel;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the member's points that are due to expire, one row per expiry date.
 */
public class ExpiryPointFragment extends Fragment {

    @BindView(R.id.rvExpiry)
    RecyclerView rvExpiry;
    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.llBtnLayout)
    LinearLayout llBtnLayout;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;
    @BindView(R.id.llEmptyLayout)
    LinearLayout llEmptyLayout;

    private ExpiryPointAdapter adapter;
    /**
     * Shared with the adapter. It grows only on a successful response, so after a failure it stays
     * empty and the next onResume or Retry loads again.
     */
    private List<ExpiryPointModel> expiryPoints = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expiry_point, container, false);
        ButterKnife.bind(this, view);
        adapter = new ExpiryPointAdapter(getActivity(), expiryPoints);
        rvExpiry.setAdapter(adapter);
        // The shimmer is always started here; onResume stops it again if data is already held.
        shimmerLayout.startShimmer();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, on returning to this screen with rows held, no request is sent: the shimmer
        // from onCreateView is stopped and the list is shown.
        if (expiryPoints.isEmpty()) {
            loadExpiryPoints();
        } else {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            rvExpiry.setVisibility(View.VISIBLE);
        }
    }

    final void loadExpiryPoints() {
        Request<CommonJsonArrayModel<ExpiryPointModel>> request = new Request<>();
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://members.service.example/V2/");
        // The customer id goes into the path, as Member/{id}/ExpiryPoints, and no request body is
        // sent.
        request.setUrl("Member/" + SessionManager.getInstance().getApplicationData().getUniqueCustomerId() + "/ExpiryPoints");
        // getHeaders gives an empty map, so unlike the earned-points request, this one sends no
        // Module header.
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<ExpiryPointModel>>() {
        });
        NetworkService.getInstance().get(request, new ExpiryPointResponse(), false);
    }

    private void showMessage(String message, boolean canRetry) {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        llEmptyLayout.setVisibility(View.VISIBLE);
        llBtnLayout.setVisibility(canRetry ? View.VISIBLE : View.GONE);
        tvErrorMsg.setText(message);
    }

    class ExpiryPointResponse implements RetrofitListener {
        @Override
        public final void onResult(Object object) {
            CommonJsonArrayModel<ExpiryPointModel> response = (CommonJsonArrayModel<ExpiryPointModel>) object;
            // Nothing is drawn once the fragment is detached.
            if (getActivity() == null) return;
            if (response == null || !response.isSuccess()) {
                showMessage(response != null && response.getMessage() != null ? response.getMessage()
                        : getString(R.string.txt_something_went_wrong), true);
            } else if (response.getData() == null || response.getData().isEmpty()) {
                // A successful but empty answer shows the no-data message without Retry.
                showMessage(getString(R.string.no_data_found), false);
            } else {
                // The list is empty before each load, so appending here holds one copy of the
                // rows.
                expiryPoints.addAll(response.getData());
                adapter.notifyDataSetChanged();
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                rvExpiry.setVisibility(View.VISIBLE);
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
        // Shows the shimmer and hides the panel before requesting again.
        shimmerLayout.setVisibility(View.VISIBLE);
        llEmptyLayout.setVisibility(View.GONE);
        loadExpiryPoints();
    }
}
