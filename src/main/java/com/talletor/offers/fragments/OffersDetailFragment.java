/*
 * Shows one offer's details. When the view is created it reads the offer id and title from the
 * arguments, sets the toolbar title and fetches the offer. A shimmer placeholder stays up until
 * the response listener either fills the screen or shows the server message and leaves. Sellable
 * offers get a quantity stepper, and updatePrice recomputes price and points from the fetched
 * retail price; booking passes those totals to a review fragment only when the terms box is
 * ticked. Other offers show a promo code and, when a link exists, a button that opens it in a web
 * dialog after a confirmation sheet.
 */
package com.talletor.offers.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.offers.OfferUtils;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.offers.models.EliteOfferDetails;
import com.talletor.utility.Utils;

public class OffersDetailFragment extends BaseFragment {

    @BindView(R.id.btn_get_offer)
    CustomButton mBtnGetOffer;
    @BindView(R.id.ivOfferLogo)
    CustomImageView mImgOfferLogo;

    @BindView(R.id.linLayPromoCode)
    LinearLayout linLayPromoCode;
    @BindView(R.id.txt_product_name)
    CustomTextView mTxtProductName;
    @BindView(R.id.txt_product_offer)
    CustomTextView mTxtProductOffer;
    @BindView(R.id.txt_offer_valid)
    CustomTextView mTxtOfferValid;
    @BindView(R.id.txt_product_code)
    CustomTextView mTxtPromoCode;
    @BindView(R.id.layout_tnc)
    RelativeLayout mLayoutTnc;
    @BindView(R.id.txt_about_offer_detail)
    CustomTextView mTxtAboutOfferDetail;
    @BindView(R.id.layout_scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout mShimmerLayout;

    @BindView(R.id.btn_book_offer)
    CustomButton btnBookOffer;
    @BindView(R.id.tvOfferTag)
    CustomTextView tvOfferTag;
    @BindView(R.id.linLayAmount)
    LinearLayout linLayAmount;
    @BindView(R.id.tvAmount)
    CustomTextView tvAmount;
    @BindView(R.id.tvPoints)
    CustomTextView tvPoints;
    @BindView(R.id.tvQuantity)
    CustomTextView tvQuantity;
    @BindView(R.id.check_terms_cond)
    AppCompatCheckBox check_terms_cond;

    @BindView(R.id.llTermLayout)
    LinearLayout llTermLayout;

    /**
     * Kept as a field so the close icon's listener can dismiss it; showTnc replaces it with a new
     * dialog on every call.
     */
    private BottomSheetDialog tncDialog;

    private String offerId;
    private String offerTitle;
    private AppCompatActivity activity;
    /**
     * Set only in onResult after a successful response that carries data; the terms handlers check
     * it for null before reading it.
     */
    EliteOfferDetails offerDetails;

    /**
     * The minus and plus handlers keep this between 1 and 9, and it starts at 1.
     */
    private int quantity = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offers_detail, container, false);
        ButterKnife.bind(this, view);
        // Cached so the response listener can still pass a context to its toasts when
        // getActivity() returns null after detaching.
        activity = (AppCompatActivity) getActivity();

        // With no arguments, id and title stay null, and String.valueOf in the request path then
        // ends the URL with the text null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            offerId = bundle.getString("offer_id");
            offerTitle = bundle.getString("offer_title");
        }
        ((OffersActivity) getActivity()).setToolbarTitle(offerTitle);
        hitOfferDetailsApi(offerId);
        return view;
    }

    private void hitOfferDetailsApi(String id) {
        // Every listener path calls showShimmer(false), so the placeholder is always replaced once
        // the request ends.
        showShimmer(true);

        Request<CommonJsonObjModel<EliteOfferDetails>> request = new Request<>();
        request.setmActivityContext(activity);
        request.setBaseUrl("https://offers-api.example/V4/");
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        // For example, id "42" gives the path eliteoffers/offers/id/42, which is appended to the
        // base URL.
        request.setUrl("eliteoffers/offers/id/".concat(String.valueOf(id)));
        // The anonymous subclass keeps the full generic type, so the response is parsed into
        // EliteOfferDetails inside the wrapper.
        request.setResponseType(new TypeToken<CommonJsonObjModel<EliteOfferDetails>>() {
        });
        NetworkService.getInstance().get(request, new OfferDetailsResponseListener(), false);
    }

    /**
     * Passing true hides the scroll content and the get-offer button while loading; passing false
     * delegates to showContent.
     */
    private void showShimmer(boolean show) {
        if (show) {
            mShimmerLayout.setVisibility(View.VISIBLE);
            mShimmerLayout.startShimmer();

            mScrollView.setVisibility(View.GONE);
            mBtnGetOffer.setVisibility(View.GONE);
        } else {
            showContent();
        }
    }

    private void showContent() {
        mShimmerLayout.stopShimmer();
        mShimmerLayout.setVisibility(View.GONE);

        mScrollView.setVisibility(View.VISIBLE);
        // This makes the get-offer button visible unconditionally, so updateOfferDetailsUI must
        // run afterwards to set its real visibility.
        mBtnGetOffer.setVisibility(View.VISIBLE);
    }

    private void updatePrice() {
        // For example, a retail price of 250.0 and a quantity of 3 give 750.0. The value is shown
        // as "750.0" because a double is concatenated, and the points from Utils.convertToPoints
        // appear as "(N pts)".
        totalPrice = offerDetails.getRetailPrice() * quantity;
        tvQuantity.setText(quantity + "");
        tvAmount.setText(totalPrice + "");
        totalPoints = Utils.convertToPoints(totalPrice);
        tvPoints.setText("(" + totalPoints + " pts)");
    }

    @OnClick(R.id.ivMinus)
    void onMinusClick() {
        // Quantity never drops below 1; pressing minus at 1 does nothing.
        if (quantity > 1) {
            quantity--;
            updatePrice();
        }
    }

    @OnClick(R.id.ivPlus)
    void onPlusClick() {
        // At 9 the quantity stays put and a toast explains the limit.
        if (quantity < 9) {
            quantity++;
            updatePrice();
        } else {
            Utils.showToast(getActivity(), "Cannot add more than 9 items !!", Toast.LENGTH_SHORT);
        }
    }

    /**
     * These hold the totals from the last updatePrice call, and booking passes them unchanged to
     * the review fragment.
     */
    double totalPoints, totalPrice;

    @OnClick(R.id.btn_book_offer)
    void onBookOfferClick() {
        // Booking goes ahead only when the terms box is ticked, using the totals and quantity
        // shown on screen.
        if (check_terms_cond.isChecked()) {
            OfferReviewFragment fragment = OfferReviewFragment.newInstance(offerDetails, totalPrice,
                    totalPoints, quantity, offerId);
            ((OffersActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
        } else {
            Utils.showToast(getActivity(), getString(R.string.error_please_accept_tnc), Toast.LENGTH_SHORT);
        }
    }

    @OnClick(R.id.layout_tnc)
    void onTncClick() {
        // Both the terms layout and the txt_tnc text route here; the sheet opens only when terms
        // text exists and is non-empty.
        if (offerDetails != null && offerDetails.getTnC() != null
                && !offerDetails.getTnC().isEmpty()) {
            showTnc();
        }
    }

    @OnClick(R.id.txt_tnc)
    void onTermsClick() {
        if (offerDetails != null && offerDetails.getTnC() != null
                && !offerDetails.getTnC().isEmpty()) {
            showTnc();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((OffersActivity) getActivity()).applyAppBarElevation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives the detail request's outcome. Only onResult with a successful response that has
     * data fills the screen. Every other path hides the shimmer, toasts the message and navigates
     * back.
     */
    class OfferDetailsResponseListener implements RetrofitListener<CommonJsonObjModel<EliteOfferDetails>> {

        @Override
        public final void onResult(CommonJsonObjModel<EliteOfferDetails> response) {
            // A detached fragment is treated like an unsuccessful response. The toast still uses
            // the cached activity, but navigation back happens only while attached.
            if (getActivity() == null || !response.isSuccess()) {
                showShimmer(false);
                Utils.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT);
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                return;
            }
            // A successful response without data is handled the same way as a failure.
            if (response.getData() == null || response.getData() == null) {
                showShimmer(false);
                Utils.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT);
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                return;
            }
            // The shimmer is hidden before the UI is filled, because showContent forces the
            // get-offer button visible and the lines below then decide it.
            showShimmer(false);
            offerDetails = response.getData();
            updateOfferDetailsUI(offerDetails);
        }

        @Override
        public final void onSuccess(CommonJsonObjModel object) {
            showShimmer(false);
            Utils.showToast(activity, object.getMessage(), Toast.LENGTH_SHORT);
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            showShimmer(false);
            Utils.showToast(activity, error.getMessage(), Toast.LENGTH_SHORT);
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }

    private void updateOfferDetailsUI(EliteOfferDetails offerDetails) {
        // Only the first image is used, and only when its path is non-empty; otherwise the
        // placeholder drawable is shown.
        if (offerDetails.getImages().size() > 0
                && !TextUtils.isEmpty(offerDetails.getImages().get(0).getPath()))
            mImgOfferLogo.loadImage(activity, offerDetails.getImages().get(0).getPath(),
                    R.drawable.ic_egv_placeholder);
        else
            mImgOfferLogo.loadDrawable(activity, R.drawable.ic_egv_placeholder);

        mTxtProductName.setText(offerDetails.getBrandName());
        mTxtProductOffer.setText(offerDetails.getName());
        // The description is parsed as HTML, so tags in the text render as formatting.
        mTxtAboutOfferDetail.setText(Html.fromHtml(offerDetails.getFullDescription()));

        // The validity line is written only for a non-empty end date while attached; otherwise the
        // text view keeps its layout default.
        if (offerDetails.getEndDate() != null
                && !offerDetails.getEndDate().isEmpty() && getActivity() != null) {
            mTxtOfferValid.setText(getResources().getString(R.string.txt_offer_valid) +
                    " " + Utils.formatOrdinalDate(offerDetails.getEndDate()));
        }

        if (!TextUtils.isEmpty(offerDetails.getCode()))
            mTxtPromoCode.setText(offerDetails.getCode());
        else
            mTxtPromoCode.setText("");

        // Sellable offers show booking, amount and terms and hide the promo code; non-sellable
        // offers show the opposite set.
        if (offerDetails.isSellable()) {
            btnBookOffer.setVisibility(View.VISIBLE);
            linLayAmount.setVisibility(View.VISIBLE);
            llTermLayout.setVisibility(View.VISIBLE);
            mBtnGetOffer.setVisibility(View.GONE);

            linLayPromoCode.setVisibility(View.GONE);
            updatePrice();
        } else {
            btnBookOffer.setVisibility(View.GONE);
            linLayAmount.setVisibility(View.GONE);
            mBtnGetOffer.setVisibility(View.VISIBLE);
            llTermLayout.setVisibility(View.GONE);

            linLayPromoCode.setVisibility(View.VISIBLE);
        }

        // Whatever the branch above set, the get-offer button ends up visible exactly when the
        // offer has an online URL.
        if (this.offerDetails != null) {
            if (!TextUtils.isEmpty(this.offerDetails.getOnlineUrl()))
                mBtnGetOffer.setVisibility(View.VISIBLE);
            else
                mBtnGetOffer.setVisibility(View.GONE);
        }


        // The expiring tag wins. An offer ending within seven days and started within the past
        // seven shows "expiring soon", not "new".
        if (OfferUtils.isWithinNextSevenDays(this.offerDetails.getEndDate())) {
            tvOfferTag.setVisibility(View.VISIBLE);
            tvOfferTag.setText(getActivity().getString(R.string.txt_expiring_soon));
            tvOfferTag.setBackground(ContextCompat.getDrawable(getActivity(),
                    R.drawable.txt_red_background));
        } else if (OfferUtils.isWithinPastSevenDays(this.offerDetails.getStartDate())) {
            tvOfferTag.setVisibility(View.VISIBLE);
            tvOfferTag.setText(getActivity().getString(R.string.txt_new_offer));
            tvOfferTag.setBackground(ContextCompat.getDrawable(getActivity(),
                    R.drawable.txt_green_background));
        } else {
            tvOfferTag.setVisibility(View.GONE);
        }

        // Runs for non-sellable offers too, so the hidden amount views and the booking totals are
        // always filled.
        updatePrice();
    }

    private void showTnc() {
        tncDialog = new BottomSheetDialog(getActivity());
        View sheetView = View.inflate(getActivity(), R.layout.layout_offer_tnc, null);
        tncDialog.setContentView(sheetView);
        tncDialog.setCanceledOnTouchOutside(true);
        LinearLayout bottomSheet = sheetView.findViewById(R.id.bottomSheet);
        final BottomSheetBehavior<LinearLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setHideable(false);
        // The callback stops the user from pulling the sheet down; it closes through the close
        // icon or an outside tap.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any drag immediately resets the sheet to expanded and skips the collapsed state.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        CustomTextView txtTnc = sheetView.findViewById(R.id.txtTnc);
        CustomImageView ivClose = sheetView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tncDialog.dismiss();
            }
        });
        // Terms are rendered from HTML, so their markup appears as formatted text.
        txtTnc.setText(Html.fromHtml(offerDetails.getTnC()));
        tncDialog.show();
    }

    @OnClick(R.id.btn_get_offer)
    void onGetOffer() {
        // A confirmation sheet built like the terms sheet; Proceed opens the offer link and Cancel
        // only dismisses.
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View sheetView = View.inflate(getActivity(), R.layout.layout_bottom_sheet_dialog, null);
        dialog.setContentView(sheetView);
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout bottomSheet = sheetView.findViewById(R.id.ll_bottom_sheet);
        final BottomSheetBehavior<LinearLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setHideable(false);

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        CustomButton btnProceed = sheetView.findViewById(R.id.button_proceed);
        CustomButton btnCancel = sheetView.findViewById(R.id.button_cancel);

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = offerDetails.getOnlineUrl();
                // Default to https when the offer link has no scheme
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "https://".concat(url);

                // The web dialog is shown before the sheet is dismissed, and both use this
                // fragment's manager and activity.
                WebDialogFragment.showWebDialog(getFragmentManager(), url, null, null);
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
