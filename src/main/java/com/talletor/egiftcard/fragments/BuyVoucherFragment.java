/*
 * Shows an amount entry for an e-gift voucher, built from an EgvDetailModel passed in the fragment
 * arguments under "egvData". onCreateView binds the views and picks a dropdown of fixed
 * denominations or a free amount field, based on the price type. It then writes the min/max limit
 * line and casts the parent fragment to EgvDetailFragment to link the terms text, so this fragment
 * must be hosted as that fragment's child. selectAmount opens the dropdown when its field is
 * tapped.
 */
package com.talletor.egiftcard.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.egiftcard.models.EgvDetailModel;

public class BuyVoucherFragment extends BaseFragment {

    /**
     * These start as empty strings, so a model without limits prints nothing after "Min:" or
     * "Max:" instead of "null".
     */
    String minPrice = "", maxPrice = "";
    @BindView(R.id.txtAmtLayout)
    TextInputLayout txtAmtLayout;
    @BindView(R.id.etAmount)
    TextInputEditText etAmount;
    @BindView(R.id.tvAmtLimit)
    TextView tvAmtLimit;
    @BindView(R.id.cbTnC)
    CheckBox cbTnC;
    @BindView(R.id.tvTnC)
    TextView tvTnC;
    @BindView(R.id.atvAmount)
    AutoCompleteTextView atvAmount;
    private EgvDetailModel egvDetail;

    public BuyVoucherFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_buy_voucher, container, false);
        ButterKnife.bind(this, v);

        //get all the passed Data
        if (getArguments() != null) {
            egvDetail = getArguments().getParcelable("egvData");

            // A price type of "slab", in any letter case, means fixed denominations, and the
            // dropdown replaces the text field. Any other or empty type shows the free-entry field
            // instead.
            if (!TextUtils.isEmpty(egvDetail.getPriceType()) && egvDetail.getPriceType().equalsIgnoreCase("slab")) {
                atvAmount.setVisibility(View.VISIBLE);
                txtAmtLayout.setVisibility(View.GONE);
                atvAmount.setThreshold(0); // Set the threshold value

                // Each denomination string becomes one dropdown row.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, egvDetail.getDenominationsList());
                atvAmount.setAdapter(adapter);

            } else {
                atvAmount.setVisibility(View.GONE);
                txtAmtLayout.setVisibility(View.VISIBLE);
            }

            // An empty min or max leaves the previous value in place; on a fresh fragment that is
            // an empty string.
            if (!TextUtils.isEmpty(egvDetail.getMinPrice())) {
                minPrice = egvDetail.getMinPrice();
            }

            if (!TextUtils.isEmpty(egvDetail.getMaxPrice())) {
                maxPrice = egvDetail.getMaxPrice();
            }

            // With min "100" and max "5000" this gives "Min: ", the Rs string, " 100 , Max: ", the
            // Rs string, " 5000".
            String limit = "Min: " + getString(R.string.Rs) + " " + minPrice
                    + " , Max: " + getString(R.string.Rs) + " " + maxPrice;

            tvAmtLimit.setText(limit);

            //Apply Link to terms & conditions
            ((EgvDetailFragment) getParentFragment()).applyTermsLink(tvTnC);
        }

        etAmount.requestFocus();
        return v;
    }

    /**
     * Tapping the field opens the list, so a denomination can be picked without typing.
     */
    @OnClick(R.id.atvAmount)
    public void selectAmount() {
        atvAmount.showDropDown();
    }

}
