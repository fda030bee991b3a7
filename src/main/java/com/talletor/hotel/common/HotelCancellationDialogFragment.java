/*
 * Bottom-sheet dialog that asks the user to confirm cancelling a hotel booking. The No button just
 * closes it. The Yes button locks the sheet open, replaces the message with a progress view and
 * starts HotelCancelApis with this dialog, which dismisses it when the flow stops.
 */
package com.talletor.hotel.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talletor.common.customviews.CustomTextView;

public class HotelCancellationDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.txtMessage)
    CustomTextView txtConfirmationMessage;

    @BindView(R.id.llProgressBar)
    View llProgressBar;
    private String paymentMode;
    private String bookingId;

    /**
     * No-argument constructor for recreation by the framework; an instance built this way has null
     * paymentMode and bookingId.
     */
    public HotelCancellationDialogFragment() {
    }

    public HotelCancellationDialogFragment(String paymentMode, String bookingId) {
        this.paymentMode = paymentMode;
        this.bookingId = bookingId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_cancellation_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btnNo)
    void onClickNoButton() {
        dismiss();
    }

    @OnClick(R.id.btnYes)
    void onClickYesButton() {
        // Stops a back press or an outside tap from closing the sheet while the requests run.
        setCancelable(false);
        txtConfirmationMessage.setVisibility(View.GONE);
        llProgressBar.setVisibility(View.VISIBLE);
        new HotelCancelApis(getActivity(), bookingId, paymentMode, this).getHotelCancelRequest();
    }
}
