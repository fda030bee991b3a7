/*
 * Shows the review step of a bus booking before payment. onCreateView reads a CommonBusDataModel
 * from the arguments, fills the itinerary, traveller and seat views from it, and sends a GET for
 * the booking request; the inner BusReviewResponse then fills the bus, city, boarding and fare
 * views and sets totalFare. Header rows expand or collapse their sections, and the change links
 * open BusDropPickupManager sheets that call back into onPickupSelected or onPointsSelected, which
 * redraw the times through setTravelTimes. Proceed needs the ticked terms box and a received
 * reply, then hands a PaymentDetailsModel to PaymentUtil; onDestroy rebinds the toolbar and posts
 * the latest times on the default EventBus.
 */
package com.talletor.bus.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.bus.BusDropPickupManager;
import com.talletor.bus.BusUtils;
import com.talletor.bus.interfaces.BusPointsSelectListener;
import com.talletor.bus.model.BusReviewResponseModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.ContactInfoModel;
import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class BusReviewFragment extends BaseFragment implements View.OnClickListener, BusPointsSelectListener {

    /**
     * Hour and minute cut from the pickup time by setTravelTimes, shown both alone and at the end
     * of the travelling info line.
     */
    String departureTime;
    /**
     * Hour and minute cut from the drop time by setTravelTimes.
     */
    String arrivalTime;
    /**
     * Travel date as dd MMM yy, written by setTravelTimes and read by buildReviewBundle, so the
     * toolbar bundle in onCreateView is built only after the first setTravelTimes call.
     */
    private String formattedDate;
    /**
     * These view fields are assigned by BusReviewFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView, and are null before that.
     */
    @BindView(R.id.txt_bus_name)
    CustomTextView mTxtBusName;
    @BindView(R.id.tvTravellingInfo)
    CustomTextView mTxtTravellingInfo;
    @BindView(R.id.txt_departure_time)
    CustomTextView mTxtDepartureTime;
    @BindView(R.id.txt_departure_city)
    CustomTextView mTxtDepartureCity;
    @BindView(R.id.txt_total_duration)
    CustomTextView mTxtTotalDuration;
    @BindView(R.id.txt_arrival_time)
    CustomTextView mTxtArrrivalTime;
    @BindView(R.id.txt_arrivalCity)
    CustomTextView mTxtArrivalCity;
    @BindView(R.id.txt_boarding_value)
    CustomTextView mTxtBoardingValue;
    @BindView(R.id.txt_boarding_change)
    CustomTextView mTxtBoardingChange;
    @BindView(R.id.txt_drop_value)
    CustomTextView mTxtDropValue;
    @BindView(R.id.txt_drop_change)
    CustomTextView mTxtDropChange;
    @BindView(R.id.txt_seat_value)
    CustomTextView mTxtSeatValue;
    @BindView(R.id.txt_name)
    CustomTextView mTxtName;
    @BindView(R.id.txt_email_id)
    CustomTextView mTxtEmailId;
    @BindView(R.id.txt_mobile_no)
    CustomTextView mTxtMobileNum;
    @BindView(R.id.check_terms_cond)
    AppCompatCheckBox mCheckTermsnCond;
    @BindView(R.id.layout_review)
    ConstraintLayout mLayoutReview;
    @BindView(R.id.layout_traveller)
    ConstraintLayout mLayoutTraveller;
    @BindView(R.id.txt_value_base_fare)
    CustomTextView mTxtBaseFare;
    @BindView(R.id.txt_value_discount)
    CustomTextView mTxtDiscount;
    @BindView(R.id.txt_title_discount)
    CustomTextView mTitleDiscount;
    @BindView(R.id.txt_value_other_charges)
    CustomTextView mTxtOtherCharges;
    @BindView(R.id.txt_value_onward)
    CustomTextView mTxtOnward;
    @BindView(R.id.txt_value_total_fare)
    CustomTextView mTxtTotalFare;
    @BindView(R.id.bus_view)
    View mViewDivider;
    @BindView(R.id.layout_main_fare)
    ConstraintLayout mLayoutMainFare;
    @BindView(R.id.itinerary_details)
    ConstraintLayout mLayoutItinerary;
    @BindView(R.id.imgDown)
    CustomImageView mImgDownItinerary;
    @BindView(R.id.traveller_values)
    ConstraintLayout mLayoutTravellerDetails;
    @BindView(R.id.imgDown2)
    CustomImageView mImgDownTraveller;
    @BindView(R.id.fare_layout)
    ConstraintLayout mLayoutFareDetails;
    @BindView(R.id.imgDown4)
    CustomImageView mImgDownFare;
    @BindView(R.id.txt_policy)
    CustomTextView mTxtPolicy;
    @BindView(R.id.btnProceedPayment)
    CustomButton mBtnProceed;
    /**
     * Booking state taken from the arguments; almost every method reads it without a null check,
     * so nothing that uses it may run before onCreateView.
     */
    private CommonBusDataModel busData;
    /**
     * Null until a successful reply with data arrives; the proceed branch uses it to know that
     * totalFare has been set.
     */
    private BusReviewResponseModel reviewResponse;
    private AppCompatActivity activity;
    /**
     * Stays 0.0 until the review reply sets it; the base fare, the total fare and the payment
     * amount all use this value.
     */
    private double totalFare;
    private ContactInfoModel contactInfo;
    private ArrayList<DropoffModel> dropOffList;
    private Bundle arguments;

    /**
     * Public, so the system can re-instantiate the fragment; it reads its bundle back from the
     * arguments.
     */
    public BusReviewFragment() {
    }

    /**
     * The bundle must hold a "common_bus_data" parcelable; it is kept as the arguments, read in
     * onCreateView. Every later step reads busData without a null check, so a missing entry fails
     * in onCreateView.
     */
    public BusReviewFragment(Bundle arguments) {
        setArguments(arguments);
    }

    // Instance posted as an event carrying the selected pickup and drop times
    private BusReviewFragment(String pickupTime, String dropTime) {
        this.pickupTime = pickupTime;
        this.dropTime = dropTime;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_review, container, false);
        ButterKnife.bind(this, view);
        arguments = getArguments();
        // Reads the parcelable under this key; a missing entry leaves busData null and the next
        // busData call fails.
        busData = arguments.getParcelable("common_bus_data");

        activity = (AppCompatActivity) getActivity();

        dropOffList = busData.getmBusDropOffList();

        // Each getter here and below is trimmed directly, so it must return a non-null string.
        mTxtSeatValue.setText(busData.getSeatList().trim());
        mTxtBusName.setText(busData.getBusName().trim());

        // Starting times come from the selected pickup and drop; both must fit the format
        // setTravelTimes splits.
        pickupTime = busData.getmSelectedPickupModel().getTime().trim();
        dropTime = busData.getmSelectedDropModel().getTime().trim();

        setTravelTimes(pickupTime, dropTime);

        // Back stack 5 with the review title; onDestroy rebinds with 4 and the passenger title.
        bindToolbar(5, buildReviewBundle(), getString(R.string.txt_review));

        contactInfo = busData.getContactInfoModel();
        mTxtName.setText(contactInfo.getFirstName().trim());
        mTxtEmailId.setText(contactInfo.getEmail().trim());
        mTxtMobileNum.setText(contactInfo.getMobile().trim());
        mTxtTotalDuration.setText(busData.getDuration());

        Request responseRequest = new Request<>();
        Request.setmActivityContext(activity);
        responseRequest.setBaseUrl("https://bus-api.example/V2/");
        // The request id from busData forms the last path segment.
        responseRequest.setUrl("Bus/Request/" + busData.getRequestID());
        responseRequest.setHeaders(ModuleHeaderGenerator.getBusHeaders());
        // The reply is parsed as a CommonJsonObjModel of BusReviewResponseModel, which is the type
        // onResult casts back to.
        responseRequest.setResponseType(new TypeToken<CommonJsonObjModel<BusReviewResponseModel>>() {
        });
        // Fare fields and totalFare stay empty until this call returns; proceed creates no order
        // before that.
        NetworkService.getInstance().get(responseRequest, new BusReviewResponse(), true);

        String clickable = getString(R.string.bus_terms_condition);
        SpannableString spannableString = new SpannableString(clickable);
        CharacterStyle clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebDialogFragment.showWebDialog(getFragmentManager(), getString(R.string.bus_terms_condition_link), null, getString(R.string.text_terms_condition));
            }
        };

        // The span covers characters 13 to 31 of the string resource, so every translation of that
        // text must be long enough or setSpan throws.
        spannableString.setSpan(clickableSpan, 13, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtPolicy.setText(spannableString);
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan.
        mTxtPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        // All six views share onClick, which tells them apart by identity.
        mLayoutReview.setOnClickListener(this);
        mLayoutTraveller.setOnClickListener(this);
        mLayoutMainFare.setOnClickListener(this);
        mTxtBoardingChange.setOnClickListener(this);
        mTxtDropChange.setOnClickListener(this);
        mBtnProceed.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        if (view == mLayoutReview) {
            if (mLayoutItinerary.getVisibility() == View.GONE) {
                mLayoutItinerary.setVisibility(View.VISIBLE);
            } else {
                mLayoutItinerary.setVisibility(View.GONE);
            }
            // Each tap adds 180 degrees, so the arrow goes 0, 180, 360 and flips in step with its
            // section.
            mImgDownItinerary.setRotation(mImgDownItinerary.getRotation() + 180);
        } else if (view == mLayoutTraveller) {
            if (mLayoutTravellerDetails.getVisibility() == View.GONE) {
                mLayoutTravellerDetails.setVisibility(View.VISIBLE);

            } else {
                mLayoutTravellerDetails.setVisibility(View.GONE);
            }
            mImgDownTraveller.setRotation(mImgDownTraveller.getRotation() + 180);
        } else if (view == mLayoutMainFare) {
            if (mLayoutFareDetails.getVisibility() == View.GONE) {
                mLayoutFareDetails.setVisibility(View.VISIBLE);
            } else {
                mLayoutFareDetails.setVisibility(View.GONE);
            }
            mImgDownFare.setRotation(mImgDownFare.getRotation() + 180);
        } else if (view == mTxtBoardingChange) {
            // Passes this fragment as listener, so the chosen point comes back through
            // onPickupSelected.
            BusDropPickupManager.showPickupSheet(activity, busData.getmBusPickupList(), this);

        } else if (view == mTxtDropChange) {
            // Uses the drop list saved in onCreateView; a choice comes back through
            // onPointsSelected.
            BusDropPickupManager.showDropoffSheet(activity, dropOffList, this);
        } else if (view == mBtnProceed) {
            if (mCheckTermsnCond.isChecked()) {
                // The fare is known only from the review reply; before it arrives, or when it
                // failed, no order is created.
                if (reviewResponse == null) {
                    Utils.showToast(activity, getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT);
                    return;
                }
                PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
                // Fixed module id sent with every bus order from this screen.
                paymentDetailsModel.setModuleId("df7691da-282f-11e8-931f-00155dc905b9");
                paymentDetailsModel.setRequestId(busData.getRequestID());
                paymentDetailsModel.setMobileNumber(busData.getContactInfoModel().getMobile());
                paymentDetailsModel.setEmailId(busData.getContactInfoModel().getEmail());
                paymentDetailsModel.setTotalAmount(totalFare);
                // The description is built from busData, not from the reply.
                paymentDetailsModel.setDescription(buildDescription());
                PaymentUtil.createPaymentOrder(getActivity(), paymentDetailsModel);
            } else {
                // Hands focus on the unticked box to its parent, so a scrolling parent can bring
                // it into view next to the toast.
                mCheckTermsnCond.getParent().requestChildFocus(mCheckTermsnCond, mCheckTermsnCond);
                Toast.makeText(getContext(), getString(R.string.please_select_t_and_c), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onPickupSelected(int index, PickupModel pickup) {
        if (pickup != null) {
            if (BusDropPickupManager.pickupAdapter != null) {
                BusDropPickupManager.pickupAdapter.notifyDataSetChanged();
            }

            BusDropPickupManager.dialog.dismiss();
            mTxtBoardingValue.setText(pickup.getName());
            pickupTime = pickup.getTime();
            setTravelTimes(pickup.getTime(), dropTime);
        } else
            Utils.showToast(activity, getString(R.string.txt_error_select_boarding_point), Toast.LENGTH_SHORT);
    }

    @Override
    public final void onPointsSelected(int index, DropoffModel drop, PickupModel pickup) {
        if (pickup != null && drop != null) {
            if (BusDropPickupManager.dropoffAdapter != null) {
                BusDropPickupManager.dropoffAdapter.notifyDataSetChanged();
            }

            BusDropPickupManager.dialog.dismiss();
            mTxtDropValue.setText(drop.getName());
            pickupTime = pickup.getTime();
            dropTime = drop.getTime();
            setTravelTimes(pickupTime, dropTime);
        }
    }

    /**
     * Parses the travel date with BusUtils.yearMonthDayFormat and reformats it with
     * dayMonthYearFormat; this local formattedDate hides the field and stays empty on a parse
     * failure, so the text then ends with a space, as in "name A-B ".
     */
    private String buildDescription() {
        String formattedDate = "";
        try {
            Date date = BusUtils.yearMonthDayFormat.parse(busData.getTravelDate());
            formattedDate = BusUtils.dayMonthYearFormat.format(date);
        } catch (ParseException e) {
        }
        return busData.getBusName() + " " + busData.getFromCity() + "-" + busData.getToCity() + " " + formattedDate;
    }

    /**
     * Delegates to the flight toolbar helper with the given back stack number, bundle and title,
     * plus a fixed argument of 4.
     */
    private void bindToolbar(int backStack, Bundle bundle, String title) {
        FlightUtils.bindFlightToolbar(activity, backStack, bundle, 4, title);
    }

    /**
     * Fills flight-style keys from busData; the return date and adult count are always empty
     * strings here.
     */
    private Bundle buildReviewBundle() {
        flightBundle = new Bundle();
        flightBundle.putString("departureDate", formattedDate);
        flightBundle.putString("returnDate", "");
        flightBundle.putString("originCity", busData.getFromCity());
        flightBundle.putString("destinationCity", busData.getToCity());
        flightBundle.putString("noOfAdults", "");
        return flightBundle;
    }

    private Bundle flightBundle;
    String pickupTime, dropTime;

    @Override
    public void onDestroy() {
        super.onDestroy();
        bindToolbar(4, buildReviewBundle(), getString(R.string.txt_passenger));
        EventBus.getDefault().post(new BusReviewFragment(pickupTime, dropTime));
    }

    private void setTravelTimes(String pickUpTime, String dropTime) {
        // The date part always comes from the first pickup in the list, whose time must begin with
        // a yyyy-MM-dd date before a space; only the time parts of the two arguments are used.
        String[] trimmedDate = busData.getmBusPickupList().get(0).getTime().split(" ");
        String dateStr = trimmedDate[0];
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1;
        date1 = null;
        try {
            date1 = inputFormat.parse(dateStr);
        } catch (ParseException e) {
        }

        // The argument must have a space followed by at least five characters: for a value ending
        // " 21:45:00", split gives "21:45:00" and substring(0, 5) gives "21:45".
        departureTime = pickUpTime.split(" ")[1].substring(0, 5);

        formattedDate = new SimpleDateFormat("dd MMM yy").format(date1);
        mTxtTravellingInfo.setText(
                formattedDate + " | " + busData.getFromCity().trim() + " - " + busData.getToCity().trim() +
                        " | " + departureTime);
        mTxtDepartureTime.setText(departureTime);

        // Same cut as the departure time, applied to the drop time.
        arrivalTime = dropTime.split(" ")[1].substring(0, 5);
        mTxtArrrivalTime.setText(arrivalTime);
    }

    /**
     * Inner, non-static listener, so a reply writes straight into this fragment's fields and
     * views.
     */
    class BusReviewResponse implements RetrofitListener {

        @Override
        public final void onResult(Object model) {
            // Unchecked cast that matches the TypeToken set on the request.
            CommonJsonObjModel<BusReviewResponseModel> response = (CommonJsonObjModel<BusReviewResponseModel>) model;

            if (response != null) {
                if (response.isSuccess()) {
                    // The getActivity check keeps a reply that arrives after the fragment is
                    // detached from calling getString or touching views.
                    if (getActivity() != null && response.getData() != null) {
                        reviewResponse = response.getData();
                        mTxtBusName.setText(reviewResponse.getDepBookingDetails().getCompanyName().trim());

                        mTxtDepartureCity.setText(reviewResponse.getDepBookingDetails().getFromCityName().trim());
                        mTxtArrivalCity.setText(reviewResponse.getDepBookingDetails().getToCityName().trim());
                        mTxtBoardingValue.setText(reviewResponse.getDepBookingDetails().getPickup().getName().trim());
                        // The drop name comes from busData, while the boarding name comes from the
                        // reply.
                        mTxtDropValue.setText(busData.getmSelectedDropModel().getName().trim());

                        totalFare = reviewResponse.getDepBookingDetails().getTotalFare();
                        // Two decimals with the rs string in front: a totalFare of 1250.5 shows as
                        // 1250.50 after the prefix, the same value as the total fare row.
                        mTxtBaseFare.setText(getString(R.string.rs) + String.format("%.2f", totalFare));
                        // Onward fare and other charges are shown as text from busData, not from
                        // the reply.
                        mTxtOnward.setText(getString(R.string.rs) + " " + busData.getSingleFare().trim());

                        mTxtDiscount.setVisibility(View.GONE); // hide discount row
                        // The divider and the discount title are hidden along with the discount
                        // value.
                        mViewDivider.setVisibility(View.GONE);
                        mTitleDiscount.setVisibility(View.GONE);

                        mTxtOtherCharges.setText(getString(R.string.rs) + " " +
                                busData.getTax().trim());
                        mTxtTotalFare.setText(getString(R.string.rs) + (String.format("%.2f", totalFare)));
                    }
                }
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            // Failures only show a toast; the fare fields stay empty and proceed creates no order.
            Utils.showToast(activity, error.toString(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onSuccess(CommonJsonObjModel response) {
            Utils.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT);
        }
    }

}
