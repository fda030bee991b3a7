/*
 * Shows the booking summary for a movie seat request and hands off to payment. onCreateView binds
 * the views and sends a GET for the request id taken from the fragment arguments.
 * SummaryResponse.onResult fills the screen from the response, the arguments (movie, theater,
 * time, seats, image) and the session's email and phone, and stores totalAmount. gotoPayment later
 * reads that amount and the displayed contact fields, so it depends on onResult having run first.
 */
package com.talletor.movie.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.member.SessionManager;
import com.talletor.movie.activities.MovieHomeActivity;
import com.talletor.movie.models.SummaryDataModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class MovieSummaryFragment extends BaseFragment {

    @BindView(R.id.rlSummary)
    ViewGroup rlSummary;
    @BindView(R.id.ivMoviePic)
    CustomImageView ivMoviePic;
    @BindView(R.id.tvMovieName)
    TextView tvMovieName;
    @BindView(R.id.tvTheaterName)
    TextView tvTheaterName;
    @BindView(R.id.tvMovieTime)
    TextView tvMovieTime;
    @BindView(R.id.tvSeats)
    TextView tvSeats;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.btnProceed)
    CustomButton btnProceed;
    @BindView(R.id.cbTnC)
    CheckBox cbTnC;
    @BindView(R.id.tvTnC)
    TextView tvTnC;
    /**
     * Total price from the summary response. It is set only in onResult and read by gotoPayment
     * and by the price and points labels.
     */
    private double totalAmount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_summary, container, false);
        // Binding has to follow inflation so the @BindView fields point at this layout's views
        // before any callback touches them.
        ButterKnife.bind(this, view);

        Request request = new Request();
        request.setmActivityContext((AppCompatActivity) getActivity());
        // The anonymous TypeToken subclass keeps the generic type, so the body is parsed as
        // CommonJsonObjModel<SummaryDataModel>, which onResult casts back to.
        request.setResponseType(new TypeToken<CommonJsonObjModel<SummaryDataModel>>() {
        });
        request.setBaseUrl("https://booking.example/V2/");

        request.setHeaders(ModuleHeaderGenerator.getMovieHeaders());
        // The request id comes from the arguments; getArguments() is dereferenced here without a
        // null check.
        request.setUrl("Booking/Request/" + getArguments().getString("requestId"));

        // Responses go to a SummaryResponse, which updates this fragment's views.
        NetworkService.getInstance().get(request, new SummaryResponse(), true);
        return view;
    }


    @OnClick(R.id.btnProceed)
    void gotoPayment() {
        // Payment starts only when the terms box is ticked; otherwise a toast asks the user to
        // agree.
        if (cbTnC.isChecked()) {
            PaymentDetailsModel model = new PaymentDetailsModel();
            // Email and phone are read back, trimmed, from the labels that onResult filled from
            // the session.
            model.setEmailId(tvEmail.getText().toString().trim());
            model.setMobileNumber(tvPhone.getText().toString().trim());
            model.setModuleId("ac8469c0-d430-11e7-960e-00155dc90735");
            model.setRequestId(getArguments().getString("requestId"));
            // The description counts the selected seats; for example, three seat ids and movie "X"
            // give "3 Movie Tickets of X".
            model.setDescription(getArguments().getStringArrayList("seatData").size() +
                    " Movie Tickets of " + getArguments().getString("movieName"));
            model.setTotalAmount(totalAmount);
            PaymentUtil.createPaymentOrder(getActivity(), model);
        } else {
            Utils.showToast(getContext(), getString(R.string.tnc_agree_txt), Toast.LENGTH_SHORT);
        }
    }

    @Override

    public void onResume() {
        super.onResume();
    }

    /**
     * Network callbacks for the summary request. onSuccess and onFailure only toast a message,
     * while onResult renders the summary.
     */
    class SummaryResponse implements RetrofitListener {
        @Override
        public void onSuccess(CommonJsonObjModel model) {
            Utils.showToast(MovieSummaryFragment.this.getActivity(), model.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onFailure(RetrofitException ex) {
            // Shows the exception's own message.
            Utils.showToast(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onResult(Object response) {
            CommonJsonObjModel<SummaryDataModel> model = (CommonJsonObjModel<SummaryDataModel>) response;
            // Nothing happens if there is no parsed model or the fragment is no longer attached to
            // an activity, since the views and resources below need one.
            if (model != null && getActivity() != null) {
                // A response flagged unsuccessful, or one without data, falls to the else branch
                // and only toasts the server message.
                if (model.isSuccess() && model.getData() != null) {
                    totalAmount = model.getData().getTotalAmount();
                    rlSummary.setVisibility(View.VISIBLE);
                    ((MovieHomeActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_movie_summary));
                    if (getArguments() != null) {
                        // Each argument string that is null or empty shows as "NA".
                        tvMovieName.setText(TextUtils.isEmpty(getArguments().getString("movieName")) ? "NA" : getArguments().getString("movieName"));
                        tvTheaterName.setText(TextUtils.isEmpty(getArguments().getString("theaterName")) ? "NA" : getArguments().getString("theaterName"));
                        // dateTime is parsed as ISO and shown as abbreviated month, day and year,
                        // then 24-hour time.
                        tvMovieTime.setText(TextUtils.isEmpty(getArguments().getString("dateTime")) ? "NA" : Utils.fromIsoDateTime("MMM dd,yyyy | HH:mm", getArguments().getString("dateTime")));
                        ArrayList<String> seatList = getArguments().getStringArrayList("seatData");
                        String seatData = "";
                        // Seat ids look like "ROW_NUMBER"; only the part after the underscore is shown
                        for (int i = 0; i < seatList.size(); i++) {
                            // When there is no underscore, indexOf gives -1, so the whole id is
                            // kept. For example, ["A_5", "A_6"] becomes "5, 6": a separator goes
                            // between items only, not after the last.
                            seatData += seatList.get(i).substring(seatList.get(i).indexOf("_") + 1);
                            if (i < seatList.size() - 1 && seatList.size() > 1)
                                seatData += ", ";
                        }
                        // An empty seat list yields an empty string and shows "NA"; a null list
                        // would already fail in the loop above.
                        tvSeats.setText(TextUtils.isEmpty(seatData) ? "NA" : seatData);
                        // Clipping to the outline makes the image follow the shape of its view
                        // outline.
                        ivMoviePic.setClipToOutline(true);
                        tvPrice.setText(getString(R.string.Rs) + " " + totalAmount);
                        // Points appear only when the show_points resource is true. They are
                        // totalAmount divided by the burn ratio for the same module id used in
                        // gotoPayment, via Utils.divideRoundDown.
                        if (getActivity().getResources().getBoolean(R.bool.show_points))
                            tvPoint.setText(Utils.divideRoundDown(totalAmount, Utils.getBurnRatio("ac8469c0-d430-11e7-960e-00155dc90735")) + " " + getString(R.string.pts));
                        // Loads the poster from the movieUrl argument, showing a placeholder
                        // drawable.
                        ivMoviePic.loadImage(getActivity(), getArguments().getString("movieUrl"), R.drawable.ic_placeholder_movie);
                    }

                    // The terms text and its link are set up even when the arguments were null.
                    String tncText = getString(R.string.movie_tnc_txt);
                    SpannableString tncSpannable = new SpannableString(tncText);
                    // The last 18 characters of the text form the clickable terms link
                    tncSpannable.setSpan(new ClickableSpan() {
                        // A tap on the span opens a web dialog titled movie_tnc that shows
                        // text_terms_condition. The tnc string must be at least 18 characters
                        // long, or the negative start makes setSpan throw.
                        @Override
                        public void onClick(View widget) {
                            WebDialogFragment.showWebDialog(getFragmentManager(), getString(R.string.movie_tnc), null, getString(R.string.text_terms_condition));
                        }
                    }, tncText.length() - 18, tncText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTnC.setText(tncSpannable);
                    // Without LinkMovementMethod the TextView would not pass taps on to the
                    // ClickableSpan.
                    tvTnC.setMovementMethod(LinkMovementMethod.getInstance());

                    // Contact details come from the session data, not from the response, and
                    // gotoPayment later sends them.
                    tvEmail.setText(SessionManager.getInstance().getApplicationData().getEmailId());
                    tvPhone.setText(SessionManager.getInstance().getApplicationData().getMobileNumber());
                } else {
                    // Toasts the server message when the request was unsuccessful or returned no
                    // data.
                    Utils.showToast(MovieSummaryFragment.this.getActivity(), model.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }
    }
}
