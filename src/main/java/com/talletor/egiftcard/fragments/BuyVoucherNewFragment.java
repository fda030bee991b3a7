/*
 * Loads one e-gift card product by id, lets the user pick an amount, confirms contact details in a
 * bottom sheet, then posts a gift card request and passes the returned request id to the payment
 * flow. onCreateView sends the product fetch. EgvDetailResponse fills the screen, records the
 * min/max limits and the mobile terms text, and only on success shows the form and submit button.
 * onSubmit checks the amount and the terms box, stores amount and opens the sheet. onClick checks
 * email and mobile, then posts the request, and RequestIdResponse builds the payment order from
 * the amount, email and mobile fields stored along the way.
 */
package com.talletor.egiftcard.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.egiftcard.models.Address;
import com.talletor.egiftcard.models.EgvDetailModel;
import com.talletor.egiftcard.models.GiftCardRequest;
import com.talletor.egiftcard.models.ProductImageModel;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.List;

public class BuyVoucherNewFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.ivEgvPic)
    CustomImageView ivEgvPic;
    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.tvEgvName)
    TextView tvEgvName;
    @BindView(R.id.tvAmtLimit)
    TextView tvAmtLimit;
    @BindView(R.id.tvNote)
    TextView tvPfNote;
    @BindView(R.id.txtAmtLayout)
    TextInputLayout txtAmtLayout;
    @BindView(R.id.etAmount)
    TextInputEditText etAmount;
    @BindView(R.id.tvTnC)
    TextView tvTnC;
    @BindView(R.id.atvAmount)
    AutoCompleteTextView atvAmount;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.cbTnC)
    CheckBox cbTnC;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView NestedScrollView;
    /**
     * minPrice and maxPrice stay null until the detail response supplies them; a null bound is
     * skipped in isAmountOutOfRange and shows as empty in the limit text. tncMobile holds the
     * plain-text mobile terms used by the booking-policy link.
     */
    String minPrice, maxPrice, tncMobile;
    /**
     * amount is set in onSubmit, and email and mobile when the sheet is confirmed;
     * RequestIdResponse reads all three when the request returns.
     */
    private String egvId, mobile, email, amount;

    /**
     * Created on the first submit and reused; its content view is replaced on each submit.
     */
    private BottomSheetDialog confirmDialog;

    /**
     * These point at views in the most recently inflated confirm sheet, and onClick reads email
     * and mobile from them.
     */
    TextView cancelBtn, confirmBtn;
    TextInputLayout emailLayout, mobileLayout;
    TextInputEditText emailField, mobileField;


    public BuyVoucherNewFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_buy_voucher_new, container, false);
        ButterKnife.bind(this, v);

        //get all the passed Data
        if (getArguments() != null && getArguments().getString("egvId")!= null) {
            egvId = getArguments().getString("egvId");
        }

        // The shimmer runs while the detail request is pending and is stopped only on the success
        // path of EgvDetailResponse.
        shimmerLayout.startShimmer();
        Request<CommonJsonObjModel<EgvDetailModel>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://egv.giftcards.example/V2/");
        // The product id is appended to the path, so the fetch depends on the "egvId" argument
        // read above.
        request.setUrl("GiftCard/Products/" + egvId);
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        // The TypeToken gives the full generic type, which the cast in EgvDetailResponse then
        // assumes.
        request.setResponseType(new TypeToken<CommonJsonObjModel<EgvDetailModel>>() {
        });

        // The outcome goes to EgvDetailResponse, which fills the form.
        NetworkService.getInstance().get(request, new EgvDetailResponse(), false);
        etAmount.requestFocus();

        // The processing-fee note depends only on program configuration, not on the product, so it
        // is set without waiting for the response.
        if (isProcessingFeesApplicable())
            tvPfNote.setVisibility(View.VISIBLE);
        else
            tvPfNote.setVisibility(View.GONE);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Casting requires the host activity to be a GiftCardActivity; each resume closes its
        // search and hides the search icon.
        if (getActivity() != null) {
            ((GiftCardActivity) getActivity()).closeSearch();
            ((GiftCardActivity) getActivity()).hideSearchIcon();
        }
    }

    @OnClick(R.id.atvAmount)
    public void selectAmount() {
        atvAmount.showDropDown();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Ids other than the two sheet buttons fall through with no action.
        switch (id){
            case R.id.tvCancelBtn:
                confirmDialog.dismiss();
                break;

            case R.id.tvConfirmBtn:

                // The checks run in order and stop at the first failure, so only one error shows
                // at a time: blank email, malformed email, blank mobile, then a mobile that is not
                // ten digits.
                boolean isValidInput = true;

                // With no activity attached, no check runs and isValidInput stays true, so the
                // request is still sent.
                if (getActivity() != null) {
                    if (TextUtils.isEmpty(emailField.getText().toString().trim())) {
                        ((GiftCardActivity) getActivity()).showInputError(emailField, getString(R.string.blank_email_msg));
                        isValidInput = false;
                    } else if (!Validation.isValidEmail(emailField.getText().toString().trim())) {
                        ((GiftCardActivity) getActivity()).showInputError(emailField, getString(R.string.invalid_email_msg));
                        isValidInput = false;
                    } else if (TextUtils.isEmpty(mobileField.getText().toString().trim())) {
                        isValidInput = false;
                        ((GiftCardActivity) getActivity()).showInputError(mobileField, getString(R.string.blank_mobile_no_msg));
                    } else {
                        if (!Validation.isTenDigits(mobileField.getText().toString().trim())) {
                            isValidInput = false;
                            ((GiftCardActivity) getActivity()).showInputError(mobileField, getString(R.string.invalid_mobile_no_msg));
                        }
                    }
                }

                if (isValidInput) {
                    // The trimmed values are kept in fields because RequestIdResponse sends them
                    // to the payment order.
                    email = emailField.getText().toString().trim();
                    mobile = mobileField.getText().toString().trim();
                    confirmDialog.dismiss();

                    GiftCardRequest giftCardRequest = new GiftCardRequest();
                    giftCardRequest.setmActivityContext((AppCompatActivity) getActivity());
                    // amount is the text stored by onSubmit, parsed here as a double: "500"
                    // becomes 500.0.
                    giftCardRequest.setAmount(Double.parseDouble(amount));
                    giftCardRequest.setProductId(egvId);
                    // Each request is for exactly one card; message and theme are fixed text.
                    giftCardRequest.setQuantity(1);
                    giftCardRequest.setMessage("String");
                    giftCardRequest.setTheme("String");
                    // Both addresses carry the entered email and mobile, and every other address
                    // part is set to ".".
                    Address billingAddress = new Address();
                    billingAddress.setEmail(email);
                    billingAddress.setContactNo(mobile);
                    billingAddress.setPincode(".");
                    billingAddress.setAddress1(".");
                    billingAddress.setAddress2(".");
                    billingAddress.setCity(".");
                    billingAddress.setState(".");

                    Address shippingAddress = new Address();
                    shippingAddress.setAddress1(".");
                    shippingAddress.setAddress2(".");
                    shippingAddress.setCity(".");
                    shippingAddress.setPincode(".");
                    shippingAddress.setState(".");
                    shippingAddress.setContactNo(mobile);
                    shippingAddress.setEmail(email);
                    giftCardRequest.setBillingAddress(billingAddress);
                    giftCardRequest.setShippingAddress(shippingAddress);

                    giftCardRequest.setBaseUrl("https://egv.giftcards.example/V2/");
                    giftCardRequest.setUrl("GiftCard/Request");

                    giftCardRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
                    giftCardRequest.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
                    });
                    // The reply, a request id string, goes to RequestIdResponse.
                    NetworkService.getInstance().post(giftCardRequest, new RequestIdResponse(), true);

                }
                break;
        }
    }

    /**
     * Scans the program module configs and returns true at the first entry whose key is
     * "ProcessingFeesApplicable", whose value is "True", and whose module id equals the id
     * RequestIdResponse sets as the payment module id, all compared case-insensitively. A null
     * config list or no match returns false.
     */
    private static boolean isProcessingFeesApplicable() {

        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (ProgramConfiguration.ProgramModuleConfigs config : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (config.getConfigKey().equalsIgnoreCase("ProcessingFeesApplicable") &&
                        config.getConfigValue().equalsIgnoreCase("True") &&
                        config.getModuleId().equalsIgnoreCase("3a0d3ee2-e422-11e8-9b38-00155dc9974a")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true when value is not a parsable amount or breaks a known bound, and a null bound
     * is skipped. The parse check comes first, so "abc" returns true before any parseDouble runs.
     * With min "100" and max "5000", "50" and "6000" give true, while "250" gives false.
     */
    private boolean isAmountOutOfRange(String value) {
        return !Validation.isParsableAmount(value)
                || (minPrice != null && Double.parseDouble(value) < Double.parseDouble(minPrice))
                || (maxPrice != null && Double.parseDouble(value) > Double.parseDouble(maxPrice));
    }

    /**
     * Only one amount check applies, chosen by which input is visible: the typed field is checked
     * for blank and range, the dropdown only for blank. With no activity attached, isConfirmable
     * stays true and the sheet still opens.
     */
    @OnClick(R.id.btnSubmit)
    public void onSubmit() {

        boolean isConfirmable = true;

        if (getActivity() != null) {

            if (txtAmtLayout.getVisibility() == View.VISIBLE) {

                if (TextUtils.isEmpty(etAmount.getText().toString().trim())) {
                    isConfirmable = false;
                    ((GiftCardActivity) getActivity()).showInputError(etAmount, getString(R.string.blank_amt_msg));

                } else if (isAmountOutOfRange(etAmount.getText().toString().trim())) {
                    isConfirmable = false;
                    ((GiftCardActivity) getActivity()).showInputError(etAmount, getString(R.string.invalid_amt_msg));
                }

            } else {

                // The dropdown amount is only checked for being non-empty; it gets no range check.
                if (TextUtils.isEmpty(atvAmount.getText())) {
                    isConfirmable = false;
                    Utils.showToast(getActivity(), getString(R.string.invalid_amt_msg), Toast.LENGTH_SHORT);
                }
            }

            // the terms check only runs once the amount is valid
            if (isConfirmable && !cbTnC.isChecked()) {
                isConfirmable = false;
                Utils.showToast(getActivity(), getString(R.string.err_checkbox_tnc), Toast.LENGTH_SHORT);
            }
        }

        if (isConfirmable) {
            // The amount is read from whichever input is visible, matching the check above.
            if (txtAmtLayout.getVisibility() == View.VISIBLE)
                amount = etAmount.getText().toString().trim();
            else
                amount = atvAmount.getText().toString().trim();

            if (confirmDialog == null)
                 confirmDialog = new BottomSheetDialog(getContext());

            // A fresh sheet layout is inflated on each submit, so earlier sheet input is dropped
            // and the fields reset to the session's email and mobile.
            @SuppressLint("InflateParams") View view = View.inflate(getContext(), R.layout.confirm_detail_layout, null);

            cancelBtn = view.findViewById(R.id.tvCancelBtn);
            confirmBtn = view.findViewById(R.id.tvConfirmBtn);
            emailLayout = view.findViewById(R.id.txtEmailLayout);
            emailField = view.findViewById(R.id.etEmail);
            mobileLayout = view.findViewById(R.id.txtMobileLayout);
            mobileField = view.findViewById(R.id.etMobile);

            emailField.setText(SessionManager.getInstance().getApplicationData().getEmailId());
            mobileField.setText(SessionManager.getInstance().getApplicationData().getMobileNumber());

            cancelBtn.setOnClickListener(this);
            confirmBtn.setOnClickListener(this);
            confirmDialog.setContentView(view);
            // Touching outside the sheet or pressing back does not close it; only cancel, or a
            // confirm that passes the checks, dismisses it.
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        }
    }

    /**
     * Handles the product detail reply. On success with data it fills the screen and shows the
     * scroll view and submit button. On an unsuccessful reply, onFailure or onSuccess it only
     * shows a toast, and the shimmer keeps running.
     */
    class EgvDetailResponse implements RetrofitListener {

        @Override
        public final void onResult(Object object) {
            CommonJsonObjModel<EgvDetailModel> responseModel = (CommonJsonObjModel<EgvDetailModel>) object;

            // A null model or a detached fragment ends handling without any message.
            if (null != responseModel && getActivity() != null) {

                if (responseModel.isSuccess() && responseModel.getData() != null) {
                    EgvDetailModel data = responseModel.getData();

                    if (getActivity() != null) {

                        //Update the screen elements
                        //prefer the "SL" image, else the first one
                        if (!data.getImageList().isEmpty()) {

                            // If the second image has type "SL", its url is used. With no "SL"
                            // entry, or one with an empty url, the first image's url is used.
                            String imageUrl = "";
                            List<ProductImageModel> apiImageModelList = data.getImageList();
                            for (ProductImageModel apiImageModel : apiImageModelList) {
                                if(apiImageModel.getType().equals("SL")){
                                    imageUrl = apiImageModel.getUrl();
                                    break;
                                }
                            }
                            if(imageUrl.equals(""))
                                imageUrl = data.getImageList().get(0).getUrl();

                            ivEgvPic.loadImage(getActivity(), imageUrl, R.drawable.ic_egv_placeholder);
                        }

                        if (!TextUtils.isEmpty(data.getName()))
                            tvEgvName.setText(data.getName());

                        // The HTML is rendered through Utils.fromHtml and kept as plain text; an
                        // empty value keeps any earlier one.
                        if (!TextUtils.isEmpty(data.getTncMobile()))
                            tncMobile = String.valueOf(Utils.fromHtml(data.getTncMobile()));

                        if (!TextUtils.isEmpty(data.getPriceType()) && data.getPriceType().equalsIgnoreCase("slab")) {
                            atvAmount.setVisibility(View.VISIBLE);
                            txtAmtLayout.setVisibility(View.GONE);
                            atvAmount.setThreshold(0); // Set the threshold value

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, data.getDenominationsList());
                            atvAmount.setAdapter(adapter);

                        } else {
                            atvAmount.setVisibility(View.GONE);
                            txtAmtLayout.setVisibility(View.VISIBLE);
                        }

                        // Empty values keep the current fields, which are null on the first load.
                        if (!TextUtils.isEmpty(data.getMinPrice())) {
                            minPrice = data.getMinPrice();
                        }

                        if (!TextUtils.isEmpty(data.getMaxPrice())) {
                            maxPrice = data.getMaxPrice();
                        }

                        // Null bounds print as empty: min "100" with no max gives "Min: ", the Rs
                        // string, " 100 , Max: ", the Rs string, " ".
                        String limit = "Min: " + getString(R.string.Rs) + " " + (minPrice != null ? minPrice : "")
                                + " , Max: " + getString(R.string.Rs) + " " + (maxPrice != null ? maxPrice : "");

                        tvAmtLimit.setText(limit);

                        //Apply Link to terms & conditions

                        SpannableString spannableString = new SpannableString(getString(R.string.egv_tnc_txt));

                        // Shows tncMobile in a web dialog titled with the booking-policy string.
                        ClickableSpan bookingPolicyClick = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                WebDialogFragment.showWebDialog(getFragmentManager(), null, tncMobile, getString(R.string.booking_policy));
                            }
                        };

                        // Shows the e-gift terms string resource in a web dialog titled with the
                        // terms string.
                        ClickableSpan termsClick = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                WebDialogFragment.showWebDialog(getFragmentManager(), getString(R.string.egift_tnc), null, getString(R.string.text_terms_condition));
                            }
                        };

                        // The spans sit at fixed offsets in the egv_tnc_txt text, 19 to 33 for
                        // booking policy and 38 to the end for terms. That text must therefore be
                        // at least 38 characters long, or setSpan throws.
                        spannableString.setSpan(bookingPolicyClick, 19, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(termsClick, 38, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTnC.setText(spannableString);
                        // LinkMovementMethod makes the clickable spans respond to taps.
                        tvTnC.setMovementMethod(LinkMovementMethod.getInstance());
                    }

                    // The form stays hidden until this point and is shown only for a successful
                    // reply carrying data.
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    NestedScrollView.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.VISIBLE);

                } else {
                    Utils.showToast(getContext(), responseModel.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            Utils.showToast(getContext(), error.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onSuccess(CommonJsonObjModel jsonObject) {
            Utils.showToast(getContext(), jsonObject.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Handles the gift card request reply. On success the returned string becomes the request id
     * of a PaymentDetailsModel, filled with the stored mobile, email and amount and the shown
     * product name, and PaymentUtil.createPaymentOrder takes over. Otherwise a toast shows the
     * message.
     */
    class RequestIdResponse implements RetrofitListener {

        @Override
        public final void onResult(Object object) {
            CommonJsonObjModel<String> responseModel = (CommonJsonObjModel<String>) object;

            if (null != responseModel && getActivity() != null) {
                if (responseModel.isSuccess() && responseModel.getData() != null) {
                    PaymentDetailsModel detailsModel = new PaymentDetailsModel();
                    detailsModel.setModuleId("3a0d3ee2-e422-11e8-9b38-00155dc9974a");
                    detailsModel.setRequestId(responseModel.getData());
                    detailsModel.setMobileNumber(mobile);
                    detailsModel.setEmailId(email);
                    // amount still holds the value confirmed in onSubmit, and the description is
                    // the product name set by the detail reply.
                    detailsModel.setTotalAmount(Double.parseDouble(amount));
                    detailsModel.setDescription(tvEgvName.getText().toString());
                    PaymentUtil.createPaymentOrder(getActivity(), detailsModel);

                } else {
                    Utils.showToast(getActivity(), responseModel.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            Utils.showToast(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onSuccess(CommonJsonObjModel jsonObject) {
            Utils.showToast(getActivity(), jsonObject.getMessage(), Toast.LENGTH_SHORT);
        }
    }

}
