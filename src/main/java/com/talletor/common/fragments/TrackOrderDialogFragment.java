/*
 * Bottom sheet showing an order's shipping name, address, contact and delivery progress. The
 * two-argument constructor stores status and address in the arguments bundle, and onCreateView
 * reads them back from there, so the sheet needs those arguments before it is shown. Address parts
 * are joined with commas, skipping empty ones, and the status string picks how many steps the step
 * view shows.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomStepView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.TrackOrderResponseModel;

public class TrackOrderDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.tvAddress)
    CustomTextView tvAddress;
    @BindView(R.id.tvContact)
    CustomTextView tvContact;
    @BindView(R.id.stepView)
    CustomStepView stepView;
    @BindView(R.id.ivClose)
    CustomImageView btnClose;

    private String status;
    private TrackOrderResponseModel.TrackShippingAddressModel shippingAddress;

    /**
     * The framework uses this empty constructor when it recreates the fragment; state then comes
     * only from the arguments.
     */
    public TrackOrderDialogFragment() {
    }

    /**
     * The values are kept in arguments too, so a fragment the framework recreates after a
     * configuration change or process death reads them back.
     */
    public TrackOrderDialogFragment(String status, TrackOrderResponseModel.TrackShippingAddressModel shippingAddress) {
        this.status = status;
        this.shippingAddress = shippingAddress;
        Bundle args = new Bundle();
        args.putString("status", status);
        // putParcelable requires the address model to be Parcelable.
        args.putParcelable("shippingAddress", shippingAddress);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_track_order_dialog, container, false);
        ButterKnife.bind(this, rootView);
        // Read from the arguments rather than the fields, so a recreated instance shows the same
        // values.
        status = getArguments().getString("status");
        shippingAddress = getArguments().getParcelable("shippingAddress");

        tvName.setText(TextUtils.isEmpty(shippingAddress.getFullName()) ? "" : shippingAddress.getFullName());

        // Each part after the first gets a leading ", " only when non-empty. Example: address1 "12
        // Main St", empty address2 and landmark, city "Springfield" gives "12 Main St,
        // Springfield".
        String address =
                (TextUtils.isEmpty(shippingAddress.getAddress1()) ? "" : shippingAddress.getAddress1()) +
                        (TextUtils.isEmpty(shippingAddress.getAddress2()) ? "" : ", " + shippingAddress.getAddress2()) +
                        (TextUtils.isEmpty(shippingAddress.getLandmark()) ? "" : ", " + shippingAddress.getLandmark()) +
                        (TextUtils.isEmpty(shippingAddress.getCity()) ? "" : ", " + shippingAddress.getCity()) +
                        (TextUtils.isEmpty(shippingAddress.getState()) ? "" : ", " + shippingAddress.getState()) +
                        (TextUtils.isEmpty(shippingAddress.getPincode()) ? "" : ", " + shippingAddress.getPincode());
        tvAddress.setText(address);

        tvContact.setText(TextUtils.isEmpty(shippingAddress.getContactNo()) ? "" : shippingAddress.getContactNo());

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss closes the bottom sheet.
                dismiss();
            }
        });

        // Lower-casing makes the match case-insensitive, so "Shipped" selects two steps; a status
        // not listed leaves the step view as inflated.
        switch (status.toLowerCase()) {
            case "fresh":
            case "processed":
                stepView.setStepCount(1);
                break;
            case "dispatched":
            case "shipped":
                stepView.setStepCount(2);
                break;
            case "delivered":
                stepView.setStepCount(3);
                break;
            case "cancelled":
                stepView.setVisibility(View.GONE);
                break;
        }
        return rootView;
    }
}
