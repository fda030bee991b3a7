/*
 * Builds the send-voucher form from an EgvDetailModel passed in the arguments under "egvData". A
 * price type of "slab", in any letter case, shows a dropdown of fixed denominations, and any other
 * value shows a free amount field. The min and max prices appear as a limit line, and the terms
 * text is linked through the parent fragment cast to EgvDetailFragment, so this fragment expects
 * to be nested in one. Tapping the dropdown field opens its list through selectAmount.
 */
package com.talletor.egiftcard.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.egiftcard.models.EgvDetailModel;

public class SendVoucherFragment extends BaseFragment {

    @BindView(R.id.txtAmtLayout)
    TextInputLayout txtAmtLayout;
    @BindView(R.id.etAmount)
    TextInputEditText etAmount;
    @BindView(R.id.txtNameLayout)
    TextInputLayout txtNameLayout;
    @BindView(R.id.etName)
    TextInputEditText etName;
    @BindView(R.id.txtEmailLayout)
    TextInputLayout txtEmailLayout;
    @BindView(R.id.etEmail)
    TextInputEditText etEmail;
    @BindView(R.id.txtMobileLayout)
    TextInputLayout txtMobileLayout;
    @BindView(R.id.etMobile)
    TextInputEditText etMobile;
    @BindView(R.id.txtMsgLayout)
    TextInputLayout txtMsgLayout;
    @BindView(R.id.etMessage)
    TextInputEditText etMessage;
    @BindView(R.id.tvAmtLimit)
    TextView tvAmtLimit;
    @BindView(R.id.cbTnC)
    CheckBox cbTnC;
    @BindView(R.id.tvTnC)
    TextView tvTnC;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.atvAmount)
    AutoCompleteTextView atvAmount;

    /**
     * Read once from the arguments in onCreateView; stays null when no arguments were given.
     */
    private EgvDetailModel egvDetailModel;
    /**
     * These start empty so the limit line can still be built when the model has no price.
     */
    String minPrice = "";
    String maxPrice = "";

    public SendVoucherFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_send_voucher, container, false);
        ButterKnife.bind(this, view);

        // Without arguments all model-driven setup is skipped, leaving both amount views as the
        // layout defines them.
        if (getArguments() != null) {

            egvDetailModel = getArguments().getParcelable("egvData");

            if (!TextUtils.isEmpty(egvDetailModel.getPriceType()) &&
                    egvDetailModel.getPriceType().equalsIgnoreCase("slab")) {
                //slab
                atvAmount.setVisibility(View.VISIBLE);
                txtAmtLayout.setVisibility(View.GONE);
                // The list is also opened explicitly on click, so the user can pick a denomination
                // without typing.
                atvAmount.setThreshold(0);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_spinner_dropdown_item, egvDetailModel.getDenominationsList());
                atvAmount.setAdapter(adapter);

            } else {
                //range
                atvAmount.setVisibility(View.GONE);
                txtAmtLayout.setVisibility(View.VISIBLE);
            }

            // An empty min or max leaves the field unchanged; on a fresh fragment that is an empty
            // string.
            if (!TextUtils.isEmpty(egvDetailModel.getMinPrice())) {
                minPrice = egvDetailModel.getMinPrice();
            }
            if (!TextUtils.isEmpty(egvDetailModel.getMaxPrice())) {
                maxPrice = egvDetailModel.getMaxPrice();
            }

            // With a min of "500" and a max of "10000" this reads "Min: <Rs> 500 , Max: <Rs>
            // 10000", where <Rs> is the R.string.Rs text.
            tvAmtLimit.setText("Min: " + getString(R.string.Rs) + " " + minPrice + " , " +
                    "Max: " + getString(R.string.Rs) + " " + maxPrice);

            ((EgvDetailFragment) getParentFragment()).applyTermsLink(tvTnC);
        }

        etAmount.requestFocus();
        etMessage.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Setting the raw type to plain text changes the input class without changing how the
        // field is laid out, which keeps the keyboard's action key as Done for the message field.
        etMessage.setRawInputType(InputType.TYPE_CLASS_TEXT);
        return view;
    }


    /**
     * Bound to clicks on atvAmount; opens the denomination list even when the field is still
     * empty.
     */
    @OnClick(R.id.atvAmount)
    public void selectAmount() {
        atvAmount.showDropDown();
    }
}
