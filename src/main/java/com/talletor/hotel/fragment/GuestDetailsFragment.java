/*
 * Shows a booking summary for one chosen hotel room, collects the guest's title, name, email and
 * mobile number, and starts the booking. onCreateView reads the hotel, room rate, dates, guest
 * counts and search id from the fragment arguments into fields, fills the summary and fare
 * breakdown, then prefills the form from the session's application data. Continue validates the
 * form and posts an initiate request. Its listener stores the returned booking id and posts the
 * contact details, and that listener hands the email, mobile, total and booking id to the payment
 * module. Each request is sent only after the previous response reports success, and both
 * listeners read the fields set in onCreateView.
 */
package com.talletor.hotel.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.model.ContactDetailsRequest;
import com.talletor.hotel.model.HotelInitiateRequest;
import com.talletor.hotel.model.Hotels;
import com.talletor.hotel.model.RoomRates;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Must be hosted by a HotelActivity, because onResume casts its activity to that type to set the
 * toolbar.
 */
public class GuestDetailsFragment extends BaseFragment {

    @BindView(R.id.guestScrollView)
    ScrollView guestScrollView;

    @BindView(R.id.ivHotel)
    CustomImageView ivHotel;

    @BindView(R.id.tvHotelName)
    CustomTextView tvHotelName;

    @BindView(R.id.tvHotelTotalAmt)
    CustomTextView tvHotelTotalAmt;

    @BindView(R.id.tvHotelDate)
    CustomTextView tvHotelDate;

    @BindView(R.id.tvHotelRoomType)
    CustomTextView tvHotelRoomType;

    @BindView(R.id.tvRoomCount)
    CustomTextView tvRoomCount;

    @BindView(R.id.ivViewFareDetail)
    CustomImageView ivViewFareDetail;

    @BindView(R.id.fareConstraintLayout)
    ConstraintLayout fareConstraintLayout;

    @BindView(R.id.tvBaseFare)
    CustomTextView tvBaseFare;

    @BindView(R.id.tvTaxes)
    CustomTextView tvTaxes;

    @BindView(R.id.tvDiscountLabel)
    CustomTextView tvDiscountLabel;

    @BindView(R.id.tvDiscount)
    CustomTextView tvDiscount;

    @BindView(R.id.tvOtherCharges)
    CustomTextView tvOtherCharges;

    @BindView(R.id.spinner_title)
    Spinner spinner_title;

    @BindView(R.id.etGuestFirstName)
    TextInputEditText etGuestFirstName;

    @BindView(R.id.etGuestLastName)
    TextInputEditText etGuestLastName;

    @BindView(R.id.etGuestEmail)
    TextInputEditText etGuestEmail;

    @BindView(R.id.etGuestMobileNumber)
    TextInputEditText etGuestMobileNumber;

    @BindView(R.id.constraintFareLayout)
    ConstraintLayout constraintFareLayout;

    @BindView(R.id.tilGuestFirstName)
    TextInputLayout tilGuestFirstName;

    @BindView(R.id.tilGuestLastName)
    TextInputLayout tilGuestLastName;

    @BindView(R.id.tilGuestEmail)
    TextInputLayout tilGuestEmail;

    @BindView(R.id.tilGuestMobileNumber)
    TextInputLayout tilGuestMobileNumber;

    @BindView(R.id.cbTnC)
    CheckBox cbTnC;

    @BindView(R.id.tvTnC)
    TextView tvTnC;

    @BindView(R.id.btnGuestContinue)
    CustomButton btnGuestContinue;

    @BindView(R.id.tvFareDetails)
    CustomTextView tvRoomDetail;


    /**
     * These fields are set from the arguments in onCreateView and read again later by the response
     * listeners. bookingId is the exception: the initiate response sets it, and the contact and
     * payment steps reuse it.
     */
    private String displayDates, checkInDate, checkOutDate, searchId, bookingId;
    private int adultCount, childCount, roomCount;
    ArrayList<String> titleList = new ArrayList<>();
    private ApplicationDataModel applicationData;
    private Hotels hotel;
    private RoomRates roomRates;


    public GuestDetailsFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.hotel_guest_details, container, false);
        ButterKnife.bind(this, view);

        // Without arguments, hotel and roomRates stay null and the summary views keep their layout
        // defaults. The title spinner and the prefilled form below are still set up.
        if (getArguments() != null) {
            hotel = getArguments().getParcelable("HOTEL_DETAIL");
            checkInDate = getArguments().getString("CHECKIN_DATE");
            checkOutDate = getArguments().getString("CHECKOUT_DATE");
            displayDates = getArguments().getString("DISPLAY_mDateList");
            adultCount = getArguments().getInt("ADULT_COUNT");
            childCount = getArguments().getInt("CHILD_COUNT");
            roomCount = getArguments().getInt("ROOM_COUNT");
            searchId = getArguments().getString("HOTEL_SEARCH_ID");
            roomRates = getArguments().getParcelable("ROOM_DETAIL");

            String imageUrl = hotel.getBasic_Info().getThumb_Nail_Image();

            // The image URL is rewritten only when it contains the text_http resource. That string
            // is then replaced with text_https, and the text__tn_jpg suffix with text__w_jpg. A
            // null or non-matching URL is passed to loadImage unchanged, with the placeholder as
            // fallback.
            if (imageUrl != null && imageUrl.contains(getString(R.string.text_http))) {
                imageUrl = imageUrl.replace(getString(R.string.text_http),
                        getString(R.string.text_https)).replace(getString(R.string.text__tn_jpg),
                        getString(R.string.text__w_jpg));
            }

            ivHotel.loadImage(getActivity(), imageUrl, R.drawable.hotel_placeholder);

            tvHotelName.setText(hotel.getBasic_Info().getHotel_Name());
            tvHotelDate.setText(displayDates);
            tvHotelRoomType.setText(roomRates.getRoom_Type().getRoom_Description());
            tvHotelTotalAmt.setText(Utils.formatAmount(roomRates.getTotalAmount()));

            // Builds the room line from the counts. For example, 2 rooms, 3 adults and 1 child
            // give "2 <rooms> | 3 <adults> | 1 <child>". A room count of 0 has no label, and adult
            // or child counts of 0 add no segment.
            StringBuffer room = new StringBuffer();
            String roomLabel = "";

            if (roomCount == 1) {
                roomLabel = " " + getResources().getString(R.string.text_room);
            } else if (roomCount > 1) {
                roomLabel = " " + getResources().getString(R.string.text_rooms);
            }

            room.append(roomCount);
            room.append(roomLabel);

            if (adultCount > 0) {
                String adultLabel = "";

                if (adultCount == 1) {
                    adultLabel = " " + getResources().getString(R.string.text_adult);
                } else {
                    adultLabel = " " + getResources().getString(R.string.text_adults);
                }

                room.append(" | ").append(adultCount).append(adultLabel);
            }

            if (childCount > 0) {
                String childLabel = "";

                if (childCount == 1) {
                    childLabel = " " + getResources().getString(R.string.text_child);
                } else {
                    childLabel = " " + getResources().getString(R.string.text_children);
                }

                room.append(" | ").append(childCount).append(childLabel);
            }

            tvRoomCount.setText(room);

            // The symbol is followed by two spaces and prefixes each amount in the fare breakdown.
            String rupeeSymbol = getString(R.string.rupee_item) + "  ";

            tvBaseFare.setText(rupeeSymbol + Utils.formatAmount(roomRates.getBaseFare()));
            tvTaxes.setText(rupeeSymbol + Utils.formatAmount(roomRates.getTax()));

            // The discount label and value are shown only for a positive discount. Zero or a
            // negative value hides both, so no empty row appears.
            if (roomRates.getDiscount() > 0.0) {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscountLabel.setVisibility(View.VISIBLE);
                tvDiscount.setText(rupeeSymbol + Utils.formatAmount(roomRates.getDiscount()));
            } else {
                tvDiscount.setVisibility(View.GONE);
                tvDiscountLabel.setVisibility(View.GONE);
            }

            tvOtherCharges.setText(rupeeSymbol + Utils.formatAmount(roomRates.getOtherCharges()));
        }

        // Both the title preselection and the four form fields below are read from this session
        // object, so it must be available before the view is built.
        applicationData = SessionManager.getInstance().getApplicationData();

        // titleList is filled once per view creation; because it is a field that outlives the
        // view, it is cleared first so a recreated view does not repeat the entries.
        titleList.clear();
        titleList.addAll(Arrays.asList(getResources().getStringArray(R.array.title)));

        ArrayAdapter<String> titleAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.simple_spinner_item, titleList);
        spinner_title.setAdapter(titleAdapter);

        // The profile title is preselected only if it exactly matches an entry of the title array.
        // Otherwise the spinner stays on its first entry, which Continue treats as no selection.
        if (applicationData.getProfileInformation() != null) {

            if (applicationData.getProfileInformation().getTitle() != null) {
                if (titleList.contains(applicationData.getProfileInformation().getTitle())) {
                    spinner_title.setSelection(((ArrayAdapter<String>) spinner_title.
                            getAdapter()).getPosition(applicationData.
                            getProfileInformation().getTitle()));
                }
            }
        }

        etGuestFirstName.setText(applicationData.getFirstName());
        etGuestLastName.setText(applicationData.getLastName());
        etGuestEmail.setText(applicationData.getEmailId());
        etGuestMobileNumber.setText(applicationData.getMobileNumber());

        String tncText = getString(R.string.hotel_terms_condition);

        SpannableString spannableString = new SpannableString(tncText);

        // Tapping the link opens the terms page in a web dialog, titled with the
        // text_terms_condition string.
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {

                WebDialogFragment.showWebDialog(getFragmentManager(),
                        getString(R.string.hotel_terms_condition_link), null,
                        getString(R.string.text_terms_condition));
            }
        };

        // Only characters 13 to 30 of the terms text become clickable, because the end index 31 is
        // exclusive. Changing the wording of hotel_terms_condition moves which characters act as
        // the link.
        spannableString.setSpan(clickableSpan, 13, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTnC.setText(spannableString);
        // A ClickableSpan receives taps only when the TextView uses a link movement method.
        // Without this line the terms text would not respond to touch.
        tvTnC.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    @Override
    public void onResume() {

        super.onResume();

        // getActivity is checked because onResume can run while the fragment is not attached.
        if (getActivity() != null) {
            ((HotelActivity) getActivity()).hideToolbarSubTitle();
            ((HotelActivity) getActivity()).
                    setToolbarTitle(getString(R.string.toolbar_guest_details));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The tap target is constraintFareLayout, while the panel that opens and closes is
     * fareConstraintLayout. The arrow shows up while the breakdown is visible and down while it is
     * hidden.
     */
    @OnClick(R.id.constraintFareLayout)
    void onClickViewFareDetail() {

        if (fareConstraintLayout.getVisibility() == View.GONE) {
            fareConstraintLayout.setVisibility(View.VISIBLE);
            ivViewFareDetail.setBackground(getResources().
                    getDrawable(R.drawable.ic_uparrow));
        } else {
            fareConstraintLayout.setVisibility(View.GONE);
            ivViewFareDetail.setBackground(getResources().
                    getDrawable(R.drawable.ic_downarrow));
        }
    }


    /**
     * Nothing is sent unless the terms box is checked. When it is, every field error is cleared
     * first, and then the fields are checked in screen order. Only the first failing field is
     * scrolled to, focused and marked, so one tap reports at most one problem.
     */
    @OnClick(R.id.btnGuestContinue)
    void OnClickContinue() {

        Utils.hideKeyboard(getActivity());

        if (cbTnC.isChecked()) {
            tilGuestFirstName.setErrorEnabled(false);
            tilGuestFirstName.setError(null);

            tilGuestLastName.setErrorEnabled(false);
            tilGuestLastName.setError(null);

            tilGuestEmail.setErrorEnabled(false);
            tilGuestEmail.setError(null);

            tilGuestMobileNumber.setErrorEnabled(false);
            tilGuestMobileNumber.setError(null);

            // Position 0 of the title array counts as "not chosen", so a real title must be
            // picked.
            if (spinner_title.getSelectedItemPosition() <= 0) {
                guestScrollView.scrollTo(0, (int) spinner_title.getY());
                spinner_title.requestFocus();
                Utils.showToast(getActivity(), getString(R.string.error_select_title),
                        Toast.LENGTH_SHORT);
            } else if (etGuestFirstName.getText().toString().isEmpty()) {
                guestScrollView.scrollTo(0, (int) tilGuestFirstName.getY());
                etGuestFirstName.requestFocus();
                tilGuestFirstName.setErrorEnabled(true);
                tilGuestFirstName.setError(getString(R.string.error_first_name));
            } else if (etGuestLastName.getText().toString().isEmpty()) {
                guestScrollView.scrollTo(0, (int) tilGuestLastName.getY());
                etGuestLastName.requestFocus();
                tilGuestLastName.setErrorEnabled(true);
                tilGuestLastName.setError(getString(R.string.error_last_name));
            } else if (etGuestEmail.getText().toString().isEmpty()) {
                guestScrollView.scrollTo(0, (int) tilGuestEmail.getY());
                etGuestEmail.requestFocus();
                tilGuestEmail.setErrorEnabled(true);
                tilGuestEmail.setError(getString(R.string.error_blank_email));
            } else if (!Validation.isValidEmail(etGuestEmail.getText().toString())) {
                guestScrollView.scrollTo(0, (int) tilGuestEmail.getY());
                etGuestEmail.requestFocus();
                tilGuestEmail.setErrorEnabled(true);
                tilGuestEmail.setError(getString(R.string.error_invalid_email));
            } else if (etGuestMobileNumber.getText().toString().isEmpty()) {
                guestScrollView.scrollTo(0, (int) tilGuestMobileNumber.getY());
                etGuestMobileNumber.requestFocus();
                tilGuestMobileNumber.setErrorEnabled(true);
                tilGuestMobileNumber.setError(getString(R.string.error_blank_mobile_number));
            } else if (etGuestMobileNumber.getText().toString().length() != 10) {
                guestScrollView.scrollTo(0, (int) tilGuestMobileNumber.getY());
                etGuestMobileNumber.requestFocus();
                tilGuestMobileNumber.setErrorEnabled(true);
                tilGuestMobileNumber.setError(getString(R.string.
                        error_please_enter_valid_mobile_number));
            } else {
                //Calling Hotel Initiate API

                try {
                    // The search id, hotel id, booking code and room type code all come from the
                    // arguments read in onCreateView. This request therefore depends on those
                    // arguments having been present.
                    HotelInitiateRequest hotelInitiateRequest = new HotelInitiateRequest();
                    hotelInitiateRequest.setmActivityContext(((AppCompatActivity) getActivity() ));
                    hotelInitiateRequest.setSearchId(searchId);
                    hotelInitiateRequest.setHotelId(hotel.getHotel_id());
                    hotelInitiateRequest.setBookingCode(roomRates.getBooking_Code());
                    hotelInitiateRequest.setRoomTypeCode(roomRates.getRoom_Type().getRoom_Type_Code());
                    hotelInitiateRequest.setBaseUrl("https://booking-api.example/V2/");
                    hotelInitiateRequest.setUrl("Hotel/Initiate");
                    hotelInitiateRequest.setHeaders(ModuleHeaderGenerator.getHotelHeaders());
                    // The anonymous TypeToken subclass keeps the generic type, so the response is
                    // parsed with a String data value, which the listener reads as the booking id.
                    hotelInitiateRequest.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
                    });
                    NetworkService.getInstance().post(hotelInitiateRequest, new
                            HotelInitiateResponseClass(), true);
                } catch (Exception ex) {
                }
            }
        } else {
            Utils.showToast(getActivity(), getString(R.string.please_select_t_and_c),
                    Toast.LENGTH_SHORT);
        }
    }


    /**
     * Each focus handler clears its own field's error as soon as the user returns to that field.
     * Losing focus changes nothing.
     */
    @OnFocusChange(R.id.etGuestFirstName)
    void onFocusChangeFirstName(boolean hasFocus) {

        if (hasFocus) {
            tilGuestFirstName.setErrorEnabled(false);
            tilGuestFirstName.setError(null);
        }
    }

    @OnFocusChange(R.id.etGuestLastName)
    void onFocusChangeLastName(boolean hasFocus) {
        if (hasFocus) {

            tilGuestLastName.setErrorEnabled(false);
            tilGuestLastName.setError(null);
        }
    }

    @OnFocusChange(R.id.etGuestEmail)
    void onFocusChangeEmail(boolean hasFocus) {

        if (hasFocus) {

            tilGuestEmail.setErrorEnabled(false);
            tilGuestEmail.setError(null);
        }
    }


    @OnFocusChange(R.id.etGuestMobileNumber)
    void onFocusChangeMobile(boolean hasFocus) {

        if (hasFocus) {
            tilGuestMobileNumber.setErrorEnabled(false);
            tilGuestMobileNumber.setError(null);
        }
    }

    /**
     * Inner rather than static so it can read the fragment's views and fields. The form values are
     * therefore read when the response arrives, not when Continue was tapped.
     */
    class HotelInitiateResponseClass implements RetrofitListener {
        @Override
        public final void onSuccess(CommonJsonObjModel model) {
            Utils.showToast(getActivity(), model.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onResult(Object object) {

            CommonJsonObjModel<String> jsonObjModel =
                    (CommonJsonObjModel<String>) object;

            // If the fragment has been detached by the time the response arrives, the callback
            // stops. The steps below need the activity for the next request and for toasts.
            if (getActivity() == null) {
                return;
            }

            if (jsonObjModel != null && jsonObjModel.isSuccess() && jsonObjModel.getData() != null) {

                bookingId = jsonObjModel.getData();

                // An empty or null booking id ends the chain without any message to the user.
                if (bookingId == null || bookingId.isEmpty()) {
                    return;
                }

                ContactDetailsRequest contactDetailsRequest = new ContactDetailsRequest();
                contactDetailsRequest.setmActivityContext(((AppCompatActivity) getActivity()));
                contactDetailsRequest.setBaseUrl("https://booking-api.example/V2/");
                contactDetailsRequest.setUrl("Hotel/Contact");
                contactDetailsRequest.setHeaders(ModuleHeaderGenerator.getHotelHeaders());
                contactDetailsRequest.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {
                });
                contactDetailsRequest.setBookingId(bookingId);
                // The title is sent as the text of the selected spinner entry, exactly as it is
                // displayed.
                contactDetailsRequest.setTitle(spinner_title.getSelectedItem().toString());
                contactDetailsRequest.setFirstName(etGuestFirstName.getText().toString());
                contactDetailsRequest.setLastName(etGuestLastName.getText().toString());
                contactDetailsRequest.setMobile(etGuestMobileNumber.getText().toString());
                contactDetailsRequest.setEmail(etGuestEmail.getText().toString());
                // The contact request carries the booking id from the initiate step. A successful
                // response to it is what allows payment to begin.
                NetworkService.getInstance().post(contactDetailsRequest,
                        new GuestDetailsResponseClass(), true);
            } else if (jsonObjModel != null) {
                //Show server error,if any
                Utils.showToast(getActivity(), jsonObjModel.getMessage(), Toast.LENGTH_SHORT);
            }
        }

        @Override
        public final void onFailure(RetrofitException e) {
            // Network and parsing failures surface only as a short toast carrying the exception
            // message, and the form stays as filled.
            Utils.showToast(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Handles the contact-details response, which carries a Boolean in its data. Its success path
     * is the only place that starts the payment flow.
     */
    class GuestDetailsResponseClass implements RetrofitListener {
        @Override
        public final void onSuccess(CommonJsonObjModel model) {
            Utils.showToast(getActivity(), model.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onResult(Object object) {

            CommonJsonObjModel<Boolean> jsonObjModel =
                    (CommonJsonObjModel<Boolean>) object;

            if (getActivity() == null) {
                return;
            }

            if (jsonObjModel != null && jsonObjModel.isSuccess()) {
                // Payment starts only when the server both reports success and returns true.
                // Success with false ends the flow with no message.
                if (jsonObjModel.getData()) {

                    //Route to payment module
                    PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
                    paymentDetailsModel.setModuleId("e1427d3b-db3f-11e7-960e-00155dc90735");
                    paymentDetailsModel.setEmailId(etGuestEmail.getText().toString());
                    paymentDetailsModel.setMobileNumber(etGuestMobileNumber.getText().toString());
                    // The amount sent to payment is read back from the displayed total, which
                    // formatAmount writes with grouping commas; they are dropped before parsing.
                    paymentDetailsModel.setTotalAmount(Double.parseDouble(tvHotelTotalAmt.
                            getText().toString().trim().replace(",", "")));
                    // The booking id stored by the initiate listener becomes the payment request
                    // id, linking the payment to this booking.
                    paymentDetailsModel.setRequestId(bookingId);
                    // The description joins the check-in date, the text_to string, the check-out
                    // date, the booking text and the hotel name, in that order.
                    paymentDetailsModel.setDescription(checkInDate + " " + getString
                            (R.string.text_to) + checkOutDate + " " +
                            getString(R.string.text_hotel_boking_in) + " " +
                            hotel.getBasic_Info().getHotel_Name());

                    PaymentUtil.createPaymentOrder(getActivity(), paymentDetailsModel);
                }
            } else if (jsonObjModel != null) {
                //Show server error,if any
                Utils.showToast(getActivity(), jsonObjModel.getMessage(), Toast.LENGTH_SHORT);
            }
        }

        @Override
        public final void onFailure(RetrofitException e) {
            Utils.showToast(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opting into the options menu is required for onPrepareOptionsMenu below to be called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The host's edit item is hidden while this screen is shown. It is changed only when it is
        // currently visible.
        MenuItem item = menu.findItem(R.id.menuEdit);
        if (item.isVisible()) {
            item.setVisible(false);
        }
    }
}
