/*
 * Shows one gift card product and starts its purchase. On view creation it fetches the product
 * details for egvId, fills in the name and picture, and sets up two child tabs that share the same
 * product bundle. Submit validates the fields of the visible tab, copies the amount and any
 * recipient into this fragment's public fields, and opens a bottom-sheet confirm dialog prefilled
 * with the session's email and mobile. Confirm validates those contacts and posts a gift card
 * request. A returned request id is then handed to the payment utility together with the stored
 * amount and contacts. The fields written by onSubmit and onClick must be set before
 * RequestIdResponse reads them.
 */
package com.talletor.egiftcard.fragments;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.egiftcard.models.Address;
import com.talletor.egiftcard.models.EgvDetailModel;
import com.talletor.egiftcard.models.GiftCardRequest;
import com.talletor.egiftcard.models.ProductImageModel;
import com.talletor.member.SessionManager;
import com.talletor.merchandise.adapters.MerchandiseTabAdapter;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

/**
 * Implements View.OnClickListener only to serve the cancel and confirm buttons of the confirm
 * dialog, which bindConfirmViews registers with this fragment.
 */
public class EgvDetailFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tvEgvName)
    TextView tvEgvName;
    @BindView(R.id.ivEgvPic)
    CustomImageView ivEgvPic;
    @BindView(R.id.rlEgvDetail)
    ViewGroup rlEgvDetail;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Runs while the detail request is in flight; EgvDetailResponse stops and hides it and reveals
     * coordinatorLayout on success.
     */
    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Holds the two child tabs. Page 0 is the buy-for-yourself form and page 1 is the send-as-gift
     * form, an order that onSubmit depends on.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * amount is kept as text and parsed with Double.parseDouble when the request and the payment
     * are built. The recipient fields stay null on the buy-for-yourself path. bookingPolicy is
     * plain text taken from the product's HTML terms.
     */
    public String egvId, amount, bookingPolicy,
            recipientName, recipientEmail, recipientMobile, recipientMessage;

    // Confirm dialog views
    private BottomSheetDialog confirmDialog;
    /**
     * These views are looked up again each time the dialog is shown, because showConfirmDialog
     * inflates a fresh layout every time.
     */
    TextView cancelButton;
    TextView confirmButton;
    TextInputLayout emailLayout, mobileLayout;
    TextInputEditText emailInput, mobileInput;

    /**
     * Set only after the confirm dialog's checks pass; RequestIdResponse later reads them for the
     * payment details.
     */
    public String contactEmail, contactMobile;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * product id arrives through the arguments instead.
     */
    public EgvDetailFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_egv_detail, container, false);

        // Binding must happen before any bound view is used, including shimmerLayout just below.
        ButterKnife.bind(this, view);

        // egvId is overwritten only when the "egvId" argument is present and non-null.
        if (getArguments() != null && getArguments().getString("egvId") != null)
            egvId = getArguments().getString("egvId");

        shimmerLayout.startShimmer();

        // The detail request targets the product path ending in egvId and uses the gift card
        // module headers.
        Request<EgvDetailModel> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://giftcards.example/V2/");
        request.setUrl("GiftCard/Products/" + egvId);
        request.setHeaders(ModuleHeaderGenerator.getGiftCardHeaders());
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can deserialize
        // the data field as EgvDetailModel.
        request.setResponseType(new TypeToken<CommonJsonObjModel<EgvDetailModel>>() {
        });

        NetworkService.getInstance().get(request, new EgvDetailResponse(), false);

        return view;
    }

    /**
     * Each time this screen resumes, the host activity's search is closed and its search icon
     * hidden; the cast requires the host to be a GiftCardActivity.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            ((GiftCardActivity) getActivity()).closeSearch();
            ((GiftCardActivity) getActivity()).hideSearchIcon();
        }
    }

    /**
     * An inner, non-static class, so the callbacks can reach this fragment's views and write
     * bookingPolicy.
     */
    class EgvDetailResponse implements RetrofitListener {

        @Override
        public void onResult(Object model) {

            CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) model;
            // The response arrives asynchronously. The getActivity check skips all view work if
            // the fragment has been detached meanwhile.
            if (commonJsonObjModel != null && getActivity() != null) {

                if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null) {

                    EgvDetailModel egvDetailModel = (EgvDetailModel) commonJsonObjModel.getData();

                    if (getActivity() != null) {
                        // Chooses the picture. The first image whose type is "SL" wins; if there
                        // is none, the first image in the list is used. Example: types [X, SL, SL]
                        // pick the second image, and types [X, Y] pick the first.
                        if (!egvDetailModel.getImageList().isEmpty()) {
                            String url = "";
                            for (ProductImageModel image : egvDetailModel.getImageList()) {
                                if (image.getType().equals("SL")) {
                                    url = image.getUrl();
                                    break;
                                }
                            }

                            // This fallback also applies when the matching "SL" image has an empty
                            // url.
                            if (url.equals(""))
                                url = egvDetailModel.getImageList().get(0).getUrl();

                            // The placeholder drawable is shown while the image loads or if it
                            // cannot be loaded.
                            ivEgvPic.loadImage(getActivity(), url, R.drawable.ic_egv_placeholder);
                        }

                        if (!TextUtils.isEmpty(egvDetailModel.getName()))
                            tvEgvName.setText(egvDetailModel.getName());

                        // The HTML is converted by Utils.fromHtml, and String.valueOf turns the
                        // result into plain text. If tncMobile is empty, bookingPolicy keeps its
                        // earlier value, which is null on first load.
                        if (!TextUtils.isEmpty(egvDetailModel.getTncMobile()))
                            bookingPolicy = String.valueOf(Utils.fromHtml(egvDetailModel.getTncMobile()));
                    }

                    // Both child fragments receive the same parcelled product under "egvData".
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("egvData", egvDetailModel);

                    if (getActivity() != null) {
                        // The child fragment manager makes the tabs children of this fragment, so
                        // their getParentFragment returns this instance, as onSubmit expects. Buy
                        // is added first, which makes it page 0.
                        MerchandiseTabAdapter adapter = new MerchandiseTabAdapter(getChildFragmentManager());
                        BuyVoucherFragment buyForYourSelfFragment = new BuyVoucherFragment();
                        buyForYourSelfFragment.setArguments(bundle);
                        SendVoucherFragment sendAsGiftFragment = new SendVoucherFragment();
                        sendAsGiftFragment.setArguments(bundle);
                        adapter.addFragment(buyForYourSelfFragment, getString(R.string.buy_for_yourself));
                        adapter.addFragment(sendAsGiftFragment, getString(R.string.send_as_gift));
                        viewPager.setAdapter(adapter);
                        tabLayout.setupWithViewPager(viewPager);
                    }

                    // The loading shimmer is replaced by the content and the submit button only
                    // after a successful detail response.
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.VISIBLE);
                } else {
                    // An unsuccessful or empty response only shows the server message and leaves
                    // the shimmer running.
                    Utils.showToast(getContext(), commonJsonObjModel.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel responseModel) {
            Utils.showToast(getContext(), responseModel.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onFailure(RetrofitException error) {
            Utils.showToast(getContext(), error.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Turns two ranges of the egv_tnc_txt string into links. The offsets are fixed to the wording
     * of that resource and must be moved if the text changes. setSpan throws if the text is
     * shorter than 38 characters.
     */
    public final void applyTermsLink(TextView textView) {

        SpannableString spannableString = new SpannableString(getString(R.string.egv_tnc_txt));

        ClickableSpan bookingClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the web dialog with the bookingPolicy text fetched earlier, which is null
                // if the detail response has not filled it.
                WebDialogFragment.showWebDialog(getFragmentManager(), null, bookingPolicy,
                        getString(R.string.booking_policy));
            }
        };
        ClickableSpan termsClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the web dialog with the egift_tnc string resource, passed in the other
                // argument slot.
                WebDialogFragment.showWebDialog(getFragmentManager(), getString(R.string.egift_tnc), null,
                        getString(R.string.text_terms_condition));
            }
        };

        spannableString.setSpan(bookingClick, 19, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(termsClick, 38, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpans, so
        // neither link would respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Validates whichever tab is visible, stores its values in this fragment's fields, then shows
     * the confirm dialog. Only the first failing check of a tab is reported.
     */
    @OnClick(R.id.btnSubmit)
    public void onSubmit() {
        Utils.hideKeyboard(getActivity());
        boolean isValidInput = false;

        // Page index 0 is treated as the buy-for-yourself form, and any other index as the
        // send-as-gift form, matching the order used when the adapter was filled.
        if (viewPager.getCurrentItem() == 0) {
            // Gets the fragment the adapter holds for the current page, so its fields can be read.
            BuyVoucherFragment buyVoucherFragment = (BuyVoucherFragment) viewPager
                    .getAdapter()
                    .instantiateItem(viewPager, viewPager.getCurrentItem());

            // When the child fragment is not attached, all checks are skipped and the input counts
            // as valid.
            if (buyVoucherFragment.getActivity() != null) {

                // Two amount modes. With txtAmtLayout visible the amount is typed into etAmount
                // and checked for blank, then for range. Otherwise it comes from atvAmount, which
                // is only checked for emptiness.
                if (buyVoucherFragment.txtAmtLayout.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(buyVoucherFragment.etAmount.getText().toString().trim()))
                        ((GiftCardActivity) buyVoucherFragment.getActivity())
                                .showInputError(buyVoucherFragment.etAmount,
                                        buyVoucherFragment.getString(R.string.blank_amt_msg));
                    else if (isOutOfRange(buyVoucherFragment.etAmount.getText().toString().trim(),
                            buyVoucherFragment.minPrice, buyVoucherFragment.maxPrice))
                        ((GiftCardActivity) buyVoucherFragment.getActivity())
                                .showInputError(buyVoucherFragment.etAmount,
                                        buyVoucherFragment.getString(R.string.invalid_amt_msg));
                    else
                        isValidInput = true;
                } else {
                    if (TextUtils.isEmpty(buyVoucherFragment.atvAmount.getText()))
                        Utils.showToast(buyVoucherFragment.getActivity(),
                                buyVoucherFragment.getString(R.string.invalid_amt_msg), Toast.LENGTH_SHORT);
                    else
                        isValidInput = true;
                }

                // The terms checkbox is checked only after the amount passes, so at most one
                // message is shown.
                if (isValidInput) {
                    if (!buyVoucherFragment.cbTnC.isChecked()) {
                        Utils.showToast(buyVoucherFragment.getActivity(),
                                buyVoucherFragment.getString(R.string.err_checkbox_tnc), Toast.LENGTH_SHORT);
                        isValidInput = false;
                    }
                }

            } else
                isValidInput = true;

            if (isValidInput) {
                // The amount is written through the parent-fragment cast, which resolves to this
                // fragment because the tabs are its children.
                if (buyVoucherFragment.txtAmtLayout.getVisibility() == View.VISIBLE)
                    ((EgvDetailFragment) buyVoucherFragment.getParentFragment()).amount
                            = buyVoucherFragment.etAmount.getText().toString().trim();
                else
                    ((EgvDetailFragment) buyVoucherFragment.getParentFragment()).amount
                            = buyVoucherFragment.atvAmount.getText().toString().trim();
                // Clearing the recipient fields makes the confirm handler treat the order as a
                // self purchase and send it to the contact details, even if a gift was prepared
                // earlier.
                recipientName = null;
                recipientEmail = null;
                recipientMobile = null;
                recipientMessage = null;
                showConfirmDialog();
            }

        } else {
            // Gift path. The checks run in order: amount, name blank, name alphabetic, email
            // blank, email valid, mobile blank, mobile ten digits, then the terms box. Only the
            // first failure is reported.
            SendVoucherFragment sendVoucherFragment = (SendVoucherFragment) viewPager
                    .getAdapter()
                    .instantiateItem(viewPager, viewPager.getCurrentItem());

            if (sendVoucherFragment.getActivity() != null) {

                if (sendVoucherFragment.txtAmtLayout.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(sendVoucherFragment.etAmount.getText().toString().trim())) {
                        ((GiftCardActivity) sendVoucherFragment.getActivity()).showInputError(
                                sendVoucherFragment.etAmount,
                                sendVoucherFragment.getString(R.string.blank_amt_msg));
                        // Each field error scrolls the nested scroll view to the bottom of the
                        // field one step below the one in error. A name error scrolls to etEmail
                        // and an email error scrolls to etMobile.
                        sendVoucherFragment.nestedScrollView.scrollTo(0,
                                sendVoucherFragment.etAmount.getBottom());
                    } else if (isOutOfRange(sendVoucherFragment.etAmount.getText().toString().trim(),
                            sendVoucherFragment.minPrice, sendVoucherFragment.maxPrice)) {
                        ((GiftCardActivity) sendVoucherFragment.getActivity()).showInputError(
                                sendVoucherFragment.etAmount,
                                sendVoucherFragment.getString(R.string.invalid_amt_msg));
                        sendVoucherFragment.nestedScrollView.scrollTo(0,
                                sendVoucherFragment.etAmount.getBottom());
                    } else if (TextUtils.isEmpty(sendVoucherFragment.etName.getText().toString().trim())) {
                        ((GiftCardActivity) sendVoucherFragment.getActivity()).showInputError(
                                sendVoucherFragment.etName,
                                sendVoucherFragment.getString(R.string.blank_name_msg));
                        sendVoucherFragment.nestedScrollView.scrollTo(0,
                                sendVoucherFragment.etEmail.getBottom());
                    } else if (!Validation.isAlphabeticWithSpaces(sendVoucherFragment.etName.getText().toString().trim())) {
                        ((GiftCardActivity) sendVoucherFragment.getActivity()).showInputError(
                                sendVoucherFragment.etName,
                                sendVoucherFragment.getString(R.string.invalid_name_msg));
                        sendVoucherFragment.nestedScrollView.scrollTo(0,
                                sendVoucherFragment.etEmail.getBottom());
                    } else if (TextUtils.isEmpty(sendVoucherFragment.etEmail.getText().toString().trim())) {
                        ((GiftCardActivity) sendVoucherFragment.getActivity()).showInputError(
                                sendVoucherFragment.etEmail,
                                sendVoucherFragment.getString(R.string.blank_email_msg));
                        sendVoucherFragment.nestedScrollView.scrollTo(0,
                                sendVoucherFragment.etMobile.getBottom());
                    } else if (!Validation.isValidEmail(sendVoucherFragment.etEmail.getText().toString().trim())) {
                        ((GiftCardActivity) sendVoucherFragment.getActivity()).showInputError(
                                sendVoucherFragment.etEmail,
                                sendVoucherFragment.getString(R.string.invalid_email_msg));
                        sendVoucherFragment.nestedScrollView.scrollTo(0,
                                sendVoucherFragment.etMobile.getBottom());
                    } else if (TextUtils.isEmpty(sendVoucherFragment.etMobile.getText().toString().trim())) {
                        ((GiftCardActivity) sendVoucherFragment.getActivity()).showInputError(
                                sendVoucherFragment.etMobile,
                                sendVoucherFragment.getString(R.string.blank_mobile_no_msg));
                        sendVoucherFragment.nestedScrollView.scrollTo(0,
                                sendVoucherFragment.etMessage.getBottom());
                    } else if (!Validation.isTenDigits(sendVoucherFragment.etMobile.getText().toString().trim())) {
                        ((GiftCardActivity) sendVoucherFragment.getActivity()).showInputError(
                                sendVoucherFragment.etMobile,
                                sendVoucherFragment.getString(R.string.invalid_mobile_no_msg));
                        sendVoucherFragment.nestedScrollView.scrollTo(0,
                                sendVoucherFragment.etMessage.getBottom());
                    } else if (!sendVoucherFragment.cbTnC.isChecked()) {
                        Utils.showToast(sendVoucherFragment.getContext(),
                                sendVoucherFragment.getString(R.string.err_checkbox_tnc), Toast.LENGTH_SHORT);
                        // A missing terms tick scrolls to the end of the form, where the checkbox
                        // is, and hides the keyboard.
                        sendVoucherFragment.nestedScrollView.fullScroll(View.FOCUS_DOWN);
                        Utils.hideKeyboard(sendVoucherFragment.getActivity());
                    } else
                        isValidInput = true;
                } else {
                    // In selection mode an empty amount shows a toast instead of an inline field
                    // error, and the rest of the chain is the same as above.
                    if (TextUtils.isEmpty(sendVoucherFragment.atvAmount.getText()))
                        Utils.showToast(sendVoucherFragment.getContext(),
                                sendVoucherFragment.getString(R.string.invalid_amt_msg), Toast.LENGTH_SHORT);
                    else if (TextUtils.isEmpty(sendVoucherFragment.etName.getText().toString().trim())) {
                        ((GiftCardActivity) sendVoucherFragment.getActivity()).showInputError(
                                sendVoucherFragment.etName,
                                sendVoucherFragment.getString(R.string.blank_name_msg));
                        sendVoucherFragment.nestedScrollView.scrollTo(0,
                                sendVoucherFragment.etEmail.getBottom());
                    } else if (!Validation.isAlphabeticWithSpaces(sendVoucherFragment.etName.getText().toString().trim())) {
                        ((GiftCardActivity) sendVoucherFragment.getActivity()).showInputError(
                                sendVoucherFragment.etName,
                                sendVoucherFragment.getString(R.string.invalid_name_msg));
                        sendVoucherFragment.nestedScrollView.scrollTo(0,
                                sendVoucherFragment.etEmail.getBottom());
                    } else if (TextUtils.isEmpty(sendVoucherFragment.etEmail.getText().toString().trim())) {
                        ((GiftCardActivity) sendVoucherFragment.getActivity()).showInputError(
                                sendVoucherFragment.etEmail,
                                sendVoucherFragment.getString(R.string.blank_email_msg));
                        sendVoucherFragment.nestedScrollView.scrollTo(0,
                                sendVoucherFragment.etMobile.getBottom());
                    } else if (!Validation.isValidEmail(sendVoucherFragment.etEmail.getText().toString().trim())) {
                        ((GiftCardActivity) sendVoucherFragment.getActivity()).showInputError(
                                sendVoucherFragment.etEmail,
                                sendVoucherFragment.getString(R.string.invalid_email_msg));
                        sendVoucherFragment.nestedScrollView.scrollTo(0,
                                sendVoucherFragment.etMobile.getBottom());
                    } else if (TextUtils.isEmpty(sendVoucherFragment.etMobile.getText().toString().trim())) {
                        ((GiftCardActivity) sendVoucherFragment.getActivity()).showInputError(
                                sendVoucherFragment.etMobile,
                                sendVoucherFragment.getString(R.string.blank_mobile_no_msg));
                        sendVoucherFragment.nestedScrollView.scrollTo(0,
                                sendVoucherFragment.etMessage.getBottom());
                    } else if (!Validation.isTenDigits(sendVoucherFragment.etMobile.getText().toString().trim())) {
                        ((GiftCardActivity) sendVoucherFragment.getActivity()).showInputError(
                                sendVoucherFragment.etMobile,
                                sendVoucherFragment.getString(R.string.invalid_mobile_no_msg));
                        sendVoucherFragment.nestedScrollView.scrollTo(0,
                                sendVoucherFragment.etMessage.getBottom());
                    } else if (!sendVoucherFragment.cbTnC.isChecked()) {
                        Utils.showToast(sendVoucherFragment.getContext(),
                                sendVoucherFragment.getString(R.string.err_checkbox_tnc), Toast.LENGTH_SHORT);
                        sendVoucherFragment.nestedScrollView.fullScroll(View.FOCUS_DOWN);
                        Utils.hideKeyboard(sendVoucherFragment.getActivity());
                    } else
                        isValidInput = true;
                }

            } else
                isValidInput = true;

            // The recipient and amount are copied only when a parent fragment exists, but the
            // dialog is shown either way.
            if (isValidInput) {
                if (sendVoucherFragment.getParentFragment() != null) {
                    ((EgvDetailFragment) sendVoucherFragment.getParentFragment()).recipientName
                            = sendVoucherFragment.etName.getText().toString().trim();

                    ((EgvDetailFragment) sendVoucherFragment.getParentFragment()).recipientEmail
                            = sendVoucherFragment.etEmail.getText().toString().trim();

                    ((EgvDetailFragment) sendVoucherFragment.getParentFragment()).recipientMobile
                            = sendVoucherFragment.etMobile.getText().toString().trim();

                    ((EgvDetailFragment) sendVoucherFragment.getParentFragment()).recipientMessage
                            = sendVoucherFragment.etMessage.getText().toString().trim();

                    if (sendVoucherFragment.txtAmtLayout.getVisibility() == View.VISIBLE)
                        ((EgvDetailFragment) sendVoucherFragment.getParentFragment()).amount
                                = sendVoucherFragment.etAmount.getText().toString().trim();
                    else
                        ((EgvDetailFragment) sendVoucherFragment.getParentFragment()).amount
                                = sendVoucherFragment.atvAmount.getText().toString().trim();
                }
                showConfirmDialog();
            }
        }
    }

    /**
     * The dialog object is reused, but its content is inflated again on each call, so the contact
     * fields are refilled from the session every time. It cannot be dismissed by touching outside
     * or pressing back; only its buttons close it.
     */
    private void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new BottomSheetDialog(getContext());
        }

        final View confirmDialogView = View.inflate(getContext(), R.layout.confirm_detail_layout, null);
        bindConfirmViews(confirmDialogView);
        confirmDialog.setContentView(confirmDialogView);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Checks isParsableAmount first, so the short circuit keeps Double.parseDouble from seeing an
     * unparsable value. The bounds are inclusive. With min "100" and max "5000", "50" and "abc"
     * are out of range while "100" and "5000" pass. A minPrice or maxPrice that is not a number
     * makes parseDouble throw.
     */
    private static boolean isOutOfRange(String value, String minPrice, String maxPrice) {
        return !Validation.isParsableAmount(value)
                || Double.parseDouble(value) < Double.parseDouble(minPrice)
                || Double.parseDouble(value) > Double.parseDouble(maxPrice);
    }

    /**
     * Looks up the freshly inflated dialog views, prefills the inputs, and then routes both
     * buttons to onClick.
     */
    private void bindConfirmViews(View view) {
        // Buttons
        cancelButton = view.findViewById(R.id.tvCancelBtn);
        confirmButton = view.findViewById(R.id.tvConfirmBtn);
        // Input Layouts
        emailLayout = view.findViewById(R.id.txtEmailLayout);
        emailInput = view.findViewById(R.id.etEmail);
        mobileLayout = view.findViewById(R.id.txtMobileLayout);
        mobileInput = view.findViewById(R.id.etMobile);

        fillContactDetails();

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Prefills the editable contact inputs with the email and mobile number stored in the
     * session's application data.
     */
    private void fillContactDetails() {
        emailInput.setText(SessionManager.getInstance().getApplicationData().getEmailId());
        mobileInput.setText(SessionManager.getInstance().getApplicationData().getMobileNumber());
    }

    /**
     * Handles only the two confirm-dialog buttons. Cancel just closes the dialog; confirm
     * validates the contact inputs and, if they pass, sends the gift card request.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancelBtn:
                // Cancelling leaves amount and the recipient fields as they are, and they are
                // overwritten on the next submit.
                confirmDialog.dismiss();
                break;
            case R.id.tvConfirmBtn:

                boolean isValidInput = true;

                // Email is checked before mobile, and only the first failure is shown. If the
                // fragment is detached, these checks are skipped and the input counts as valid.
                if (getActivity() != null) {
                    // Email validation
                    if (TextUtils.isEmpty(emailInput.getText().toString().trim())) {
                        isValidInput = false;
                        ((GiftCardActivity) getActivity()).showInputError(emailInput,
                                getString(R.string.blank_email_msg));
                    } else if (!Validation.isValidEmail(emailInput.getText().toString().trim())) {
                        isValidInput = false;
                        ((GiftCardActivity) getActivity()).showInputError(emailInput,
                                getString(R.string.invalid_email_msg));
                    // Mobile no validation
                    } else if (TextUtils.isEmpty(mobileInput.getText().toString().trim())) {
                        isValidInput = false;
                        ((GiftCardActivity) getActivity()).showInputError(mobileInput,
                                getString(R.string.blank_mobile_no_msg));
                    } else if (!Validation.isTenDigits(mobileInput.getText().toString().trim())) {
                        isValidInput = false;
                        ((GiftCardActivity) getActivity()).showInputError(mobileInput,
                                getString(R.string.invalid_mobile_no_msg));
                    }

                }

                if (isValidInput) {
                    // Stored on the fragment because RequestIdResponse reads them after the
                    // network call returns.
                    contactEmail = emailInput.getText().toString().trim();
                    contactMobile = mobileInput.getText().toString().trim();

                    confirmDialog.dismiss();

                    GiftCardRequest giftCardRequest = new GiftCardRequest();
                    giftCardRequest.setmActivityContext((AppCompatActivity) getActivity());

                    // amount was set by onSubmit from the chosen tab. Text that is not a number
                    // would make parseDouble throw here.
                    giftCardRequest.setAmount(Double.parseDouble(amount));
                    giftCardRequest.setProductId(egvId);
                    // Each request is for one card; the theme is always the literal text "String".
                    giftCardRequest.setQuantity(1);
                    // When no recipient message exists, as on the buy path where it was reset to
                    // null, the literal text "String" is sent.
                    giftCardRequest.setMessage(
                            TextUtils.isEmpty(recipientMessage) ? "String" : recipientMessage);
                    giftCardRequest.setTheme("String");

                    // The billing address carries the validated contact email and mobile, and
                    // every other address field is set to ".".
                    Address billingAddress = new Address();
                    billingAddress.setEmail(contactEmail);
                    billingAddress.setContactNo(contactMobile);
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

                    // A non-empty recipientEmail marks the gift path, so the card goes to the
                    // recipient's email, mobile and name. Otherwise, as on the buy path, it goes
                    // to the buyer's contact email and mobile.
                    if (!TextUtils.isEmpty(recipientEmail)) {
                        shippingAddress.setEmail(recipientEmail);
                        shippingAddress.setContactNo(recipientMobile);
                        shippingAddress.setFirstName(recipientName);
                    } else {
                        shippingAddress.setContactNo(contactMobile);
                        shippingAddress.setEmail(contactEmail);
                    }

                    giftCardRequest.setBillingAddress(billingAddress);
                    giftCardRequest.setShippingAddress(shippingAddress);

                    giftCardRequest.setBaseUrl("https://giftcards.example/V2/");
                    giftCardRequest.setUrl("GiftCard/Request");
                    giftCardRequest.setHeaders(ModuleHeaderGenerator.getGiftCardHeaders());
                    // The data field of the reply is a String, which RequestIdResponse reads as
                    // the request id.
                    giftCardRequest.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
                    });

                    NetworkService.getInstance().post(giftCardRequest,
                            new RequestIdResponse(), true);
                }

                break;
        }
    }

    /**
     * Runs after the gift card request is posted. On success it turns the returned request id into
     * a payment order.
     */
    class RequestIdResponse implements RetrofitListener {
        @Override
        public void onResult(Object model) {
            CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) model;
            // As in EgvDetailResponse, a response that arrives after the fragment is detached is
            // ignored.
            if (commonJsonObjModel != null && getActivity() != null) {

                if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null) {

                    // The data is the request id that links the payment to this gift card request.
                    String requestId = (String) commonJsonObjModel.getData();

                    PaymentDetailsModel detailsModel = new PaymentDetailsModel();
                    // The payment is tagged with a fixed module id string.
                    detailsModel.setModuleId("3a0d3ee2-e422-11e8-9b38-00155dc9974a");
                    detailsModel.setRequestId(requestId);
                    detailsModel.setMobileNumber(contactMobile);
                    detailsModel.setEmailId(contactEmail);
                    // The total is parsed again from the same amount text sent in the request, so
                    // request and payment show the same amount. The description is whatever text
                    // tvEgvName shows at this moment.
                    detailsModel.setTotalAmount(Double.parseDouble(amount));
                    detailsModel.setDescription(tvEgvName.getText().toString());

                    // Hands the filled details to the payment utility, which receives the host
                    // activity.
                    PaymentUtil.createPaymentOrder(getActivity(), detailsModel);

                } else {
                    Utils.showToast(getActivity(), commonJsonObjModel.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel responseModel) {
            // Shows the message from a response that reaches onSuccess instead of onResult.
            Utils.showToast(getActivity(), responseModel.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onFailure(RetrofitException error) {
            // A failed request only shows the error message; the confirm dialog is already closed
            // and no payment is started.
            Utils.showToast(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
