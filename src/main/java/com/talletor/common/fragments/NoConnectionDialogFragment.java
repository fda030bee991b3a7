package com.talletor.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.corprewardz.R;

/**
 * Tells the user there is no network; Retry closes it and runs the request again.
 */
public class NoConnectionDialogFragment extends DialogFragment {

    /**
     * Held only in this field, not in the arguments. A fragment recreated by the system has none,
     * hence the null check on retry.
     */
    private RetryRequest retryRequest;

    public static NoConnectionDialogFragment newInstance(RetryRequest retryRequest) {
        NoConnectionDialogFragment fragment = new NoConnectionDialogFragment();
        fragment.retryRequest = retryRequest;
        // Only Retry closes it, so the request is not silently dropped.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_connection_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void onClickRetry() {
        // The dialog is dismissed before the retry runs, so it is already gone when the request is
        // sent again.
        dismiss();
        if (retryRequest != null) {
            retryRequest.retry();
        }
    }

    public interface RetryRequest {
        void retry();
    }
}
