/*
 * Collects a rating from one to five and a comment for an order in a bottom sheet, then posts them
 * to the order feedback endpoint. Five radio buttons set the rating and show a matching icon. The
 * share button checks the rating and comment, swaps the form for a thank-you panel, and sends the
 * request with headers for the module. A rating of four or five also reveals a rate-us section
 * that opens the app's store page. The sheet cannot be cancelled until feedback is submitted.
 */
package com.talletor.payment.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.OrderFeedbackRequest;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;

public class UserReviewDialogFragment extends BottomSheetDialogFragment {
    private String orderId, moduleId;
    /**
     * 0 means nothing has been picked yet. onClickRadioButton sets it to a value from 1 to 5, and
     * nothing sets it back to 0.
     */
    private int rating;

    @BindView(R.id.ll_review) LinearLayout llReview;
    @BindView(R.id.ll_thank_you) LinearLayout llThankYou;
    @BindView(R.id.ll_rate_us) LinearLayout llRateUs;
    @BindView(R.id.btn_share_feedback) CustomButton btnShareFeedback;
    @BindView(R.id.rb_very_poor) RadioButton rbVeryPoor;
    @BindView(R.id.rb_poor) RadioButton rbPoor;
    @BindView(R.id.rb_average) RadioButton rbAverage;
    @BindView(R.id.rb_good) RadioButton rbGood;
    @BindView(R.id.rb_excellent) RadioButton rbExcellent;

    /**
     * Image views despite the txt names. At most one is visible at a time: the one for the current
     * rating.
     */
    @BindView(R.id.txt_very_poor) CustomImageView txtVeryPoor;
    @BindView(R.id.txt_poor) CustomImageView txtPoor;
    @BindView(R.id.txt_average) CustomImageView txtAverage;
    @BindView(R.id.txt_good) CustomImageView txtGood;
    @BindView(R.id.txt_excellent) CustomImageView txtExcellent;
    @BindView(R.id.et_comment) CustomEditText etComment;

    public UserReviewDialogFragment() {
    }

    public static UserReviewDialogFragment newInstance(String orderId, String moduleId) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("moduleId", moduleId);
        UserReviewDialogFragment fragment = new UserReviewDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.orderId = getArguments().getString("orderId");
            this.moduleId = getArguments().getString("moduleId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_review_dialog, container, false);
        ButterKnife.bind(this, view);

        // Starts on the form with the thank-you panel hidden. Cancelling stays off until
        // showThankYou turns it back on.
        llReview.setVisibility(View.VISIBLE);
        llThankYou.setVisibility(View.GONE);
        setCancelable(false);

        hideRatingIcons();

        return view;
    }

    private void hideRatingIcons() {
        txtVeryPoor.setVisibility(View.GONE);
        txtPoor.setVisibility(View.GONE);
        txtAverage.setVisibility(View.GONE);
        txtGood.setVisibility(View.GONE);
        txtExcellent.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_rate_us)
    void onClickRateUsButton() {

        try {
            // Opens the Play Store listing for this app's own package. Any exception, such as no
            // app being able to handle the link, is swallowed, and the tap then does nothing.
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.rb_very_poor, R.id.rb_poor, R.id.rb_average, R.id.rb_good, R.id.rb_excellent})
    void onClickRadioButton(View view) {
        // All five buttons are unchecked and then the clicked one is checked, so exactly one stays
        // checked however they are grouped in the layout.
        rbVeryPoor.setChecked(false);
        rbPoor.setChecked(false);
        rbAverage.setChecked(false);
        rbGood.setChecked(false);
        rbExcellent.setChecked(false);
        ((RadioButton) view).setChecked(true);

        hideRatingIcons();
        ((TextInputLayout) etComment.getParent().getParent()).setErrorEnabled(false);

        // For example, tapping rb_poor shows txtPoor and sets rating to 2, which makes a comment
        // mandatory on submit.
        switch (view.getId()) {
            case R.id.rb_very_poor:
                txtVeryPoor.setVisibility(View.VISIBLE);
                rating = 1;
                break;
            case R.id.rb_poor:
                txtPoor.setVisibility(View.VISIBLE);
                rating = 2;
                break;
            case R.id.rb_average:
                txtAverage.setVisibility(View.VISIBLE);
                rating = 3;
                break;
            case R.id.rb_good:
                txtGood.setVisibility(View.VISIBLE);
                rating = 4;
                break;
            case R.id.rb_excellent:
                txtExcellent.setVisibility(View.VISIBLE);
                rating = 5;
                break;
        }
    }

    @OnClick(R.id.btn_share_feedback)
    void onClickShareFeedbackButton() {

        // A rating of 0 shows a toast asking for a rating. Ratings 1 to 3 need a non-empty
        // comment, or an input error appears. Ratings 4 and 5 submit even with no comment. A
        // comment of only spaces, such as "  ", has length 2 and so counts as non-empty.
        if (rating == 0) {
            Utils.showToast(getActivity(), getString(R.string.please_rate_us), Toast.LENGTH_SHORT);
        } else if (rating < 4) {
            if (TextUtils.isEmpty(etComment.getText().toString())) {
                Utils.showInputError(etComment, getString(R.string.enter_your_feedback));
            } else {
                submitFeedback();
            }
        } else {
            submitFeedback();
        }
    }

    private void showThankYou(){
        llReview.setVisibility(View.GONE);
        llThankYou.setVisibility(View.VISIBLE);
        // The rate-us block shows only for ratings 4 and 5, the same threshold
        // onClickShareFeedbackButton uses for an optional comment.
        if (rating > 3)
            llRateUs.setVisibility(View.VISIBLE);
        else
            llRateUs.setVisibility(View.GONE);

        // Hiding the button stops a second submission. The sheet becomes cancellable once feedback
        // has been sent.
        btnShareFeedback.setVisibility(View.GONE);
        setCancelable(true);
    }

    private void submitFeedback() {

        // The thank-you panel is shown before the request is posted and stays whatever the
        // outcome, since the response listener takes no action.
        showThankYou();

        OrderFeedbackRequest feedbackRequest = new OrderFeedbackRequest();
        feedbackRequest.setOrderId(orderId);
        feedbackRequest.setComments(etComment.getText().toString());
        feedbackRequest.setRating(rating);

        // Called on the class, so this sets a static activity on OrderFeedbackRequest, not on this
        // request. getActivity() must be an AppCompatActivity for the cast to succeed.
        OrderFeedbackRequest.setmActivityContext((AppCompatActivity) getActivity());
        feedbackRequest.setBaseUrl("https://orders.example/V2/");
        feedbackRequest.setUrl("OrderFeedback");
        // The headers depend on the module id passed to newInstance.
        feedbackRequest.setHeaders(PaymentUtil.getModuleHeaders(moduleId));
        // The anonymous TypeToken subclass keeps the generic type CommonJsonObjModel<String>
        // available at runtime, so the response can be parsed into it.
        feedbackRequest.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
        });

        NetworkService.getInstance().post(feedbackRequest, new FeedbackResponseListener(), false);
    }

    /**
     * All three callbacks are empty, so results, parsed responses and failures are ignored and the
     * UI does not change after posting. Being an inner class, each instance holds a reference to
     * the fragment.
     */
    class FeedbackResponseListener implements RetrofitListener {

        private FeedbackResponseListener() {
        }

        @Override
        public final void onResult(Object result) {

        }

        @Override
        public final void onSuccess(CommonJsonObjModel model) {

        }

        @Override
        public final void onFailure(RetrofitException error) {

        }
    }
}
