/*
 * Collects a hotel search (destination, check-in and check-out dates, and rooms with their adults
 * and children), then builds a HotelListRequest and opens HotelsListFragment with it. Destinations
 * are fetched through NetworkService the first time the destination field is tapped, cached in
 * destinations, and shown in HotelDestinationDialog, which calls back onLocationSelected or
 * onRetry. Dates arrive through onDateRangeSelected, which keeps display strings and millisecond
 * values; the millisecond values later give the stay length. Rooms are edited in a bottom sheet
 * whose AddRoomAdapter hands its lists back through callbacks. confirmRoomSelection validates
 * them, and updateRoomSummary writes the totals into the rooms field.
 */
package com.talletor.hotel.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.interfaces.RangeDatePickListener;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.adapter.AddRoomAdapter;
import com.talletor.hotel.interfacce.LocationClickListener;
import com.talletor.hotel.model.AddRoomsModel;
import com.talletor.hotel.model.ChildrenDetailsModel;
import com.talletor.hotel.model.HotelDestinationResponseModel;
import com.talletor.hotel.model.HotelListRequest;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the date picker's callback, the destination dialog's retry target and its
 * location-selection listener, so all three report back here.
 */
public class HotelSearchFragment extends BaseFragment implements RangeDatePickListener,
    HotelDestinationDialog.RetryInterface, LocationClickListener {

    @BindView(R.id.etHotelDestination)
    TextInputEditText etHotelDestination;
    @BindView(R.id.etHotelCheckin)
    TextInputEditText etHotelCheckin;
    @BindView(R.id.etHotelCheckout)
    TextInputEditText etHotelCheckout;
    @BindView(R.id.etHotelRooms)
    TextInputEditText etHotelRooms;
    @BindView(R.id.tilHotelDestination)
    TextInputLayout tilHotelDestination;
    @BindView(R.id.tilHotelCheckin)
    TextInputLayout tilHotelCheckin;
    @BindView(R.id.tilHotelCheckout)
    TextInputLayout tilHotelCheckout;
    @BindView(R.id.tilHotelRooms)
    TextInputLayout tilHotelRooms;

    /**
     * Recreated every time the room sheet opens; cancelRoomSelection, confirmRoomSelection and
     * addRoom all read the instance from the latest opening.
     */
    private AddRoomAdapter roomAdapter;
    /**
     * Stays null until a destination is picked in the dialog, and is sent as the request's
     * location and the LOCATION_CODE argument.
     */
    private String locationCode;
    private String checkInDate;
    private String checkOutDate;
    private String duration;
    private String checkInDisplayDate;
    private String checkOutDisplayDate;
    /**
     * Totals recomputed from rooms by updateRoomSummary and passed on as the ADULT_COUNT,
     * CHILD_COUNT and ROOM_COUNT arguments.
     */
    private int adultCount = 0;
    private int childCount = 0;
    private int roomCount;
    /**
     * Start of each picked day in milliseconds; their difference becomes the duration in days.
     */
    private long checkInMillis;
    private long checkOutMillis;
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Room list handed to AddRoomAdapter; the adapter's callbacks replace this reference with its
     * edited list or its backup list.
     */
    ArrayList<AddRoomsModel> rooms = new ArrayList<>();
    /**
     * Refilled on every search and then set on the request, so earlier searches leave nothing
     * behind.
     */
    private ArrayList<Integer> adultsPerRoom = new ArrayList<>();
    private ArrayList<ChildrenDetailsModel> childrenDetails = new ArrayList<>();
    /**
     * Cache of fetched locations; while it holds entries, tapping the destination field makes no
     * network call.
     */
    private ArrayList<HotelDestinationResponseModel> destinations = new ArrayList<>();
    /**
     * One dialog instance for the fragment's lifetime; the network callbacks write into its views
     * directly.
     */
    private HotelDestinationDialog destinationDialog = new HotelDestinationDialog();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onPrepareOptionsMenu runs and can hide the edit action on this screen.
        setHasOptionsMenu(true);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menuEdit);
        // Hides the edit menu entry, which may be inflated by the host, only when it exists and is
        // currently shown.
        if (item != null && item.isVisible())
            item.setVisible(false);
    }

    @OnClick(R.id.etHotelDestination)
    void onClickDestination() {
        if (getActivity() != null) {
            // showNow commits the dialog immediately, before showDestinations hands it the cached
            // list (empty on first use) and this fragment as the selection listener.
            destinationDialog.showNow(getActivity().getSupportFragmentManager(), "");
            destinationDialog.showDestinations(destinations, this);
        }
        // Fetches only while the cache is empty, so a load that returned nothing is tried again on
        // the next tap.
        if (destinations.isEmpty())
            loadDestinations();
    }

    private void loadDestinations() {
        // GET request whose TypeToken lets the network layer parse the body as an array of
        // HotelDestinationResponseModel; the outcome goes to HotelLocationsResponse.
        Request request = new Request<>();
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setUrl("Hotel/Locations");
        request.setBaseUrl("https://booking.example/V2/");
        request.setHeaders(ModuleHeaderGenerator.getHotelHeaders());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<HotelDestinationResponseModel>>() {
        });
        NetworkService.getInstance().get(request, new HotelLocationsResponse(), false);
    }

    @Override
    public final void onLocationSelected(HotelDestinationResponseModel destination) {
        // Shows the chosen name, keeps its code for the request, and clears any earlier
        // "destination missing" error.
        etHotelDestination.setText(destination.getName());
        locationCode = destination.getCode();
        tilHotelDestination.setErrorEnabled(false);
        tilHotelDestination.setError("");
    }

    @Override
    public final void onRetry() {
        // Re-issues the same locations request; a successful result is appended to destinations.
        loadDestinations();
    }

    @OnClick(R.id.etHotelCheckin)
    void onClickCheckin() {
        Utils.hideKeyboard(getActivity());
        // Passes this field's view id so onDateRangeSelected can tell which field opened the
        // picker.
        Utils.showRangeDatePicker(getActivity(), false, this, etHotelCheckin.getId(),getString(R.string.select_check_in_date));
    }

    @OnClick(R.id.etHotelCheckout)
    void onClickCheckout() {
        // checkInDisplayDate is set only by onDateRangeSelected, so check-out cannot be picked
        // before a check-in date exists.
        if (checkInDisplayDate != null) {
            Utils.hideKeyboard(getActivity());
            Utils.showRangeDatePicker(getActivity(), true, this, etHotelCheckout.getId(),getString(R.string.select_check_out_date));
        } else {
            Utils.showToast(getActivity(), "Please select check in date first", Toast.LENGTH_SHORT);
        }
    }

    @OnClick(R.id.etHotelRooms)
    void onClickRooms(View view) {
        Utils.hideKeyboard(getActivity());
        // The sheet layout is inflated fresh on each tap, so every opening gets new views and a
        // new adapter over the current rooms.
        View sheetView = View.inflate(getActivity(), R.layout.bottomsheet_hotel_search, null);

        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(sheetView);
        // Not cancelable and not hideable, so the sheet closes only through Cancel or Done.
        dialog.setCancelable(false);
        bottomSheetBehavior = BottomSheetBehavior.from(sheetView.findViewById(R.id.hotelBottomSheet));
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        ((CustomTextView) sheetView.findViewById(R.id.tvCancel)).setOnClickListener(v -> cancelRoomSelection(dialog, v));
        CustomTextView addRoomView = sheetView.findViewById(R.id.tvAddRoom);
        addRoomView.setOnClickListener(v -> addRoom(addRoomView, v));

        RecyclerView roomsList = sheetView.findViewById(R.id.recyclerViewAddRooms);
        roomsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // onRoomsSubmitted restores the adapter's backup on cancel; onRoomsChanged adopts the
        // edited list on Done. Its parameter shadows the field, hence the qualified assignment.
        roomsList.setAdapter(roomAdapter = new AddRoomAdapter(getActivity(), rooms, new AddRoomAdapter.OnItemClickListener() {

            @Override
            public void onRoomsSubmitted(ArrayList<AddRoomsModel> roomsBackup) {
                rooms = roomsBackup;
            }

            @Override
            public void onRoomsChanged(ArrayList<AddRoomsModel> rooms) {
                HotelSearchFragment.this.rooms = rooms;
            }

            @Override
            public void onRoomRemoved(int position) {
                // addRoom allows at most four rooms, so removing any room drops the count below
                // the limit and the hidden add button is shown again.
                if (position < 4) {
                    addRoomView.setVisibility(View.VISIBLE);
                }
            }
        }));

        ((CustomTextView) sheetView.findViewById(R.id.txtDone)).setOnClickListener(v -> confirmRoomSelection(dialog, v));
        // Keep the sheet expanded: dragging snaps it back
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        // display bottom sheet
        dialog.show();
    }

    private void cancelRoomSelection(BottomSheetDialog dialog, View view) {
        // Dismisses first, then passes the adapter's backup list through its own listener, so
        // rooms reverts to what it was before the edits.
        dialog.dismiss();
        roomAdapter.itemClickListener.onRoomsSubmitted(roomAdapter.roomsBackup);
    }

    private void confirmRoomSelection(BottomSheetDialog dialog, View view) {
        // Takes the adapter's list, then requires every room to pass isRoomValid; an empty list or
        // any invalid room leaves the sheet open and the summary unchanged.
        roomAdapter.itemClickListener.onRoomsChanged(roomAdapter.rooms);
        if (rooms.size() > 0) {
            boolean valid = true;
            for (int i = 0; i < rooms.size(); i++) {
                if (!roomAdapter.isRoomValid(i)) {
                    valid = false;
                    break;
                }
            }
            if (valid) {
                dialog.dismiss();
                updateRoomSummary();
            }
        }
    }

    private void updateRoomSummary() {
        // Counts restart at zero and are summed over all rooms. If rooms is empty, the field text
        // is left untouched and all three totals stay zero.
        adultCount = 0;
        childCount = 0;
        roomCount = 0;
        for (int i = 0; i < rooms.size(); i++) {
            adultCount = adultCount + rooms.get(i).getTotalAdults();
            childCount = childCount + rooms.get(i).getTotalChildren();
            roomCount = rooms.size();
            // The text is rebuilt on each pass, so the last pass writes the full totals. For
            // example, rooms with two adults and with one adult and one child give "2 <rooms> | 3
            // <adults> | 1 <child>", with the words taken from string resources.
            StringBuffer stringBuffer = new StringBuffer();
            if (roomCount == 1)
                stringBuffer.append(roomCount + " " + getResources().getString(R.string.text_room));
            else if (roomCount > 1)
                stringBuffer.append(roomCount + " " + getResources().getString(R.string.text_rooms));
            if (adultCount > 0) {
                if (adultCount == 1)
                    stringBuffer.append(" | " + adultCount + " " + getResources().getString(R.string.text_adult));
                else if (adultCount > 1)
                    stringBuffer.append(" | " + adultCount + " " + getResources().getString(R.string.text_adults));
            }
            if (childCount > 0) {
                if (childCount == 1)
                    stringBuffer.append(" | " + childCount + " " + getResources().getString(R.string.text_child));
                else if (childCount > 1)
                    stringBuffer.append(" | " + childCount + " " + getResources().getString(R.string.text_children));
            }
            tilHotelRooms.setErrorEnabled(false);
            tilHotelRooms.setError(null);
            etHotelRooms.setText(stringBuffer.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HotelActivity) getActivity()).hideSearchView();
        ((HotelActivity) getActivity()).hideToolbarSubTitle();
        ((HotelActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_hotel));

        // Seeds one room with one adult, so the summary and the sheet start with a usable default.
        if (rooms.size() == 0) {
            AddRoomsModel addRoomsModel = new AddRoomsModel();
            addRoomsModel.setTotalAdults(1);
            rooms.add(addRoomsModel);
        }
        // Refreshed on every resume, so returning from the results screen still shows the current
        // rooms.
        updateRoomSummary();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            // Destroying this view also finishes the hosting activity, so leaving the search
            // closes the whole hotel flow.
            getActivity().finish();
        }
        // Clears the picker's static selection in Utils, so the next picker opened anywhere starts
        // without the old range.
        Utils.selectedDates.clear();
        Utils.startDate = null;
        Utils.endDate = null;
        Utils.selectedStartDate = "";
        Utils.selectedEndDate = "";
    }

    @Override
    public final void onDateRangeSelected(Integer id,String startDate, String endDate) {
        // The picker delivers day-month-year strings with dashes; fields show day, short month
        // name and a two-digit year, the same pattern onClickSearchButton later parses.
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yy");

        SimpleDateFormat pickerFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date start = null, end = null;
        try {
            start = pickerFormat.parse(startDate);
            // An empty end date falls back to the current moment. If parsing throws, start stays
            // null.
            if (!TextUtils.isEmpty(endDate)) {
                end = pickerFormat.parse(endDate);
            } else {
                end = new Date();
            }
        } catch (ParseException e) {
        }
        switch (id) {
            // The check-in picker only sets the start. The check-out picker returns the whole
            // range, so that case rewrites both fields and both millisecond values.
            case R.id.etHotelCheckin:

                tilHotelCheckin.setErrorEnabled(false);
                tilHotelCheckin.setError(null);
                etHotelCheckin.setText(displayFormat.format(start));
                checkInMillis = start.getTime();
                checkInDisplayDate = displayFormat.format(start);
                break;
            case R.id.etHotelCheckout:
                tilHotelCheckout.setErrorEnabled(false);
                tilHotelCheckout.setError(null);
                etHotelCheckout.setText(displayFormat.format(end));
                checkOutMillis = end.getTime();
                checkOutDisplayDate = displayFormat.format(end);
                tilHotelCheckin.setErrorEnabled(false);
                tilHotelCheckin.setError(null);
                etHotelCheckin.setText(displayFormat.format(start));
                checkInMillis = start.getTime();
                checkInDisplayDate = displayFormat.format(start);
                break;
            default:
                break;


        }
    }

    @OnClick(R.id.btnHotelSearch)
    void onClickSearchButton() {
        // All four errors are cleared first. The checks then run in order, and only the first
        // failing field is marked, so one tap reports one problem.
        boolean validFields = true;
        tilHotelDestination.setErrorEnabled(false);
        tilHotelDestination.setError(null);
        tilHotelCheckin.setErrorEnabled(false);
        tilHotelCheckin.setError(null);
        tilHotelCheckout.setErrorEnabled(false);
        tilHotelCheckout.setError(null);
        tilHotelRooms.setErrorEnabled(false);
        tilHotelRooms.setError(null);
        if (etHotelDestination.getText().toString().trim().length() == 0) {
            tilHotelDestination.setErrorEnabled(true);
            tilHotelDestination.setError(getString(R.string.error_destination));
            validFields = false;
        } else if (etHotelCheckin.getText().toString().trim().length() == 0) {
            tilHotelCheckin.setErrorEnabled(true);
            tilHotelCheckin.setError(getString(R.string.error_select_date));
            validFields = false;
        } else if (etHotelCheckout.getText().toString().trim().length() == 0) {
            tilHotelCheckout.setErrorEnabled(true);
            tilHotelCheckout.setError(getString(R.string.error_select_date));
            validFields = false;
        } else if (!Validation.isDateNotAfter(etHotelCheckin.getText().toString(), etHotelCheckout.getText().toString(), true)) {
            tilHotelCheckout.setErrorEnabled(true);
            tilHotelCheckout.setError(getString(R.string.error_invalid_date));
            validFields = false;
        } else if (etHotelRooms.getText().toString().trim().length() == 0) {
            tilHotelRooms.setErrorEnabled(true);
            tilHotelRooms.setError(getString(R.string.error_room));
            validFields = false;
        }
        if (validFields) {
            try {
                // Both display strings are converted back through Utils.toIsoDateTime, using the
                // same pattern that onDateRangeSelected wrote them with.
                checkInDate = Utils.toIsoDateTime("dd MMM yy", etHotelCheckin.getText().toString());
                checkOutDate = Utils.toIsoDateTime("dd MMM yy", etHotelCheckout.getText().toString());
                long difference = checkOutMillis - checkInMillis;
                // TimeUnit conversion truncates toward zero. A check-out three days after check-in
                // gives 259200000 ms, which becomes "3".
                duration = "" + TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);

                HotelListRequest request = new HotelListRequest();
                request.setCheckIn(checkInDate);
                request.setCheckOut(checkOutDate);
                request.setLocation(locationCode);
                request.setRooms(rooms.size());

                // Builds parallel per-room lists: the adult count, plus a children record holding
                // the count and up to four ages. Any count outside one to four gives an empty age
                // list.
                ArrayList<Integer> adultsPerRoom = new ArrayList<>();
                ArrayList<ChildrenDetailsModel> childrenDetailsList = new ArrayList<>();

                for (AddRoomsModel addRoomsModel : rooms) {
                    adultsPerRoom.add(addRoomsModel.getTotalAdults());
                    ChildrenDetailsModel childrenDetailsModel = new ChildrenDetailsModel();
                    childrenDetailsModel.setChildrenPerRoom(addRoomsModel.getTotalChildren());
                    ArrayList<Integer> childrenAgePerRoom = new ArrayList<>();
                    if (addRoomsModel.getTotalChildren() == 1) {
                        childrenAgePerRoom.add(addRoomsModel.getChildOneAge());
                    } else if (addRoomsModel.getTotalChildren() == 2) {
                        childrenAgePerRoom.add(addRoomsModel.getChildOneAge());
                        childrenAgePerRoom.add(addRoomsModel.getChildTwoAge());
                    } else if (addRoomsModel.getTotalChildren() == 3) {
                        childrenAgePerRoom.add(addRoomsModel.getChildOneAge());
                        childrenAgePerRoom.add(addRoomsModel.getChildTwoAge());
                        childrenAgePerRoom.add(addRoomsModel.getChildThreeAge());
                    } else if (addRoomsModel.getTotalChildren() == 4) {
                        childrenAgePerRoom.add(addRoomsModel.getChildOneAge());
                        childrenAgePerRoom.add(addRoomsModel.getChildTwoAge());
                        childrenAgePerRoom.add(addRoomsModel.getChildThreeAge());
                        childrenAgePerRoom.add(addRoomsModel.getChildFourAge());
                    }
                    childrenDetailsModel.setChildrenAgePerRoom(childrenAgePerRoom);
                    childrenDetailsList.add(childrenDetailsModel);
                }
                // Copies into the fields, which are then set on the request, so each search starts
                // from empty lists.
                if (this.adultsPerRoom.size() > 0) this.adultsPerRoom.clear();
                this.adultsPerRoom.addAll(adultsPerRoom);
                request.setAdultsPerRoom(this.adultsPerRoom);

                if (childrenDetails.size() > 0) childrenDetails.clear();
                childrenDetails.addAll(childrenDetailsList);
                request.setChildrenDetails(childrenDetails);
                HotelsListFragment frag = new HotelsListFragment();
                // The request and the display values travel as fragment arguments under fixed keys
                // that HotelsListFragment has to read with the same names.
                Bundle bundle = new Bundle();
                bundle.putParcelable("HOTEL_LIST_REQUEST", request);
                bundle.putString("LOCATION", etHotelDestination.getText().toString());
                bundle.putString("CHECKIN_DATE", checkInDate);
                bundle.putString("CHECKOUT_DATE", checkOutDate);
                bundle.putString("DISPLAY_mDateList", checkInDisplayDate + " - " + checkOutDisplayDate);
                bundle.putInt("ADULT_COUNT", adultCount);
                bundle.putInt("CHILD_COUNT", childCount);
                bundle.putInt("ROOM_COUNT", roomCount);
                bundle.putString("DURATION", duration);
                bundle.putString("LOCATION_CODE", locationCode);
                frag.setArguments(bundle);
                ((HotelActivity) getActivity()).addFragment(frag, R.id.hotel_containerBase, true);
            } catch (Exception e) {

            }
        }
    }

    private void addRoom(CustomTextView addRoomView, View view) {
        // Limits the list to four rooms. A room is added only when the last room passes
        // isRoomValid, and it starts with one adult.
        if (rooms.size() < 4) {
            if (roomAdapter.isRoomValid(rooms.size() - 1)) {
                AddRoomsModel addRoomsModel = new AddRoomsModel();
                addRoomsModel.setTotalAdults(1);
                rooms.add(addRoomsModel);
                // Reaching the limit hides the add button; onRoomRemoved shows it again.
                if (rooms.size() == 4)
                    addRoomView.setVisibility(View.GONE);
                // Refreshes the list after rooms has grown, so the new entry appears.
                roomAdapter.notifyDataSetChanged();
            }

        } else {
            Utils.showToast(getActivity(), getResources().getString(R.string.error_max_room_limit), Toast.LENGTH_SHORT);
        }
    }

    // Shows the empty view with a message in the destination dialog; hideRetry also hides its buttons
    private void showDestinationError(String message, boolean hideRetry) {
        // Writes straight into the dialog's views, which must already be bound. It sets this
        // fragment as the retry target, replaces the loading placeholder with the error view, and
        // hides the buttons only when hideRetry is set.
        if (destinationDialog != null) {
            destinationDialog.retryListener = this;
            destinationDialog.shimmerHotelDestinationList.setVisibility(View.GONE);
            destinationDialog.layoutEmptyView.setVisibility(View.VISIBLE);
            destinationDialog.tvErrorMsg.setText(message);
            if (hideRetry) {
                destinationDialog.llBtnLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callback for the locations request. onResult handles the parsed array; onSuccess and
     * onFailure both show the generic error with retry. Every path first checks getActivity so a
     * detached fragment does nothing.
     */
    class HotelLocationsResponse implements RetrofitListener {

        @Override
        public final void onSuccess(CommonJsonObjModel response) {
            if (getActivity() != null) {
                showDestinationError(getString(R.string.error_text), false);
            }
        }

        @Override
        public final void onResult(Object object) {
            CommonJsonArrayModel response = (CommonJsonArrayModel) object;
            if (getActivity() != null) {
                // A failed or null response shows the generic error with retry; a successful
                // response with no data shows "no location found" without retry.
                if (response != null && response.isSuccess()) {
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        // Appends to the cache and refreshes the dialog's list, so later taps
                        // reuse these entries without another request.
                        destinations.addAll(response.getData());
                        if (destinationDialog != null) {
                            destinationDialog.showDestinations(destinations, HotelSearchFragment.this);
                        }
                    } else {
                        showDestinationError(getString(R.string.no_hotel_location_found), true);
                    }
                } else {
                    showDestinationError(getString(R.string.error_text), false);
                }
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            if (getActivity() != null) {
                showDestinationError(getString(R.string.error_text), false);
            }
        }

    }

}
