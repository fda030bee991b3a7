/*
 * Shows the details of one hotel from a search and lets the user choose a room and move on to
 * guest details. Search parameters and the hotel object come from the fragment arguments, and a
 * network request is sent for the detail data. The response callback fills the image gallery,
 * header, description, room list, map and amenities. The header, address, map marker and amenities
 * come from the hotel argument, while images, description and rooms come from the response. The
 * tab bar and scroll view track each other, and the room adapter reports picks back through
 * onRoomSelected, which the continue button then reads.
 */
package com.talletor.hotel.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.adapter.HotelAmenitiesAdapter;
import com.talletor.hotel.adapter.HotelDetailImageViewAdapter;
import com.talletor.hotel.adapter.RoomTypeAdapter;
import com.talletor.hotel.interfacce.RoomSelectionClickListener;
import com.talletor.hotel.model.Amenities;
import com.talletor.hotel.model.AmenitiesDetail;
import com.talletor.hotel.model.HotelDetailResponse;
import com.talletor.hotel.model.Hotels;
import com.talletor.hotel.model.RoomRates;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class HotelDetailFragment extends BaseFragment implements OnMapReadyCallback, RoomSelectionClickListener {
    @BindView(R.id.recyclerViewImage)
    RecyclerView recyclerViewHotelImages;
    @BindView(R.id.recyclerViewRooms)
    RecyclerView recyclerViewRooms;
    @BindView(R.id.llMainLayout)
    LinearLayout llMainLayout;
    @BindView(R.id.HotelDetailTabLayout)
    TabLayout HotelDetailTabLayout;
    @BindView(R.id.recyclerViewAmenities)
    RecyclerView recyclerViewAmenities;
    @BindView(R.id.tvHotelName)
    CustomTextView tvHotelName;
    @BindView(R.id.tvDescriptionLabel)
    CustomTextView tvDescriptionLabel;
    @BindView(R.id.tvHotelDescription)
    CustomTextView tvHotelDescription;
    @BindView(R.id.hotelAddress)
    CustomTextView hotelAddress;
    @BindView(R.id.tvShowMore)
    CustomTextView tvShowMore;
    @BindView(R.id.tvPoints)
    CustomTextView tvPoints;
    @BindView(R.id.layoutDescription)
    View layoutDescription;
    @BindView(R.id.layoutRoomList)
    View layoutRoomList;
    @BindView(R.id.layoutLocation)
    View layoutLocation;
    @BindView(R.id.tvLocationLabel)
    CustomTextView tvLocationLabel;
    @BindView(R.id.layoutAmenities)
    View layoutAmenities;
    @BindView(R.id.tvRoomTypeLabel)
    CustomTextView tvRoomTypeLabel;
    @BindView(R.id.tvAmenitiesLabel)
    CustomTextView tvAmenitiesLabel;
    @BindView(R.id.nestedScrollViewHotelDetails)
    NestedScrollView nestedScrollViewHotelDetails;
    /**
     * Looked up only after a successful detail response, so it stays null until then.
     */
    SupportMapFragment mapFragment;
    @BindView(R.id.tvNightStay)
    CustomTextView tvNightStay;
    @BindView(R.id.tvHotelPrice)
    CustomTextView tvHotelPrice;
    @BindView(R.id.roomRating)
    RatingBar roomRating;
    private String searchId;
    /**
     * Flattened rows for the amenities list: a category header (type 0) followed by one row per
     * amenity name (type 1).
     */
    private ArrayList<AmenitiesDetail> amenitiesDetails = new ArrayList<>();
    /**
     * Parcelable from the arguments; supplies name, first-room price, star rating, coordinates,
     * address and amenities.
     */
    private Hotels hotel;
    private String checkinDate, checkoutDate, displayDateList, location, locationCode;
    private int adultCount, childCount, roomCount;
    /**
     * Tracks the read more / read less state; flipped only by the show-more click handler.
     */
    boolean descriptionExpanded = false;
    /**
     * Set only by onRoomSelected, and it gates the continue button.
     */
    private boolean roomSelected = false;

    private RoomRates selectedRoom=new RoomRates();

    public HotelDetailFragment() {
        // Required empty public constructor
    }

    /**
     * The order matters: views are bound first, because getHotelDetails and both listeners touch
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_detail, container, false);
        ButterKnife.bind(this, view);
        try {
            if (getArguments() != null) {
                hotel = getArguments().getParcelable("HOTEL_DETAIL");
                checkinDate = getArguments().getString("CHECKIN_DATE");
                checkoutDate = getArguments().getString("CHECKOUT_DATE");
                searchId = getArguments().getString("HOTEL_SEARCH_ID");
                String hotelId = getArguments().getString("HOTEL_ID");
                displayDateList = getArguments().getString("DISPLAY_mDateList");
                adultCount = getArguments().getInt("ADULT_COUNT",0);
                childCount = getArguments().getInt("CHILD_COUNT",0);
                roomCount = getArguments().getInt("ROOM_COUNT",0);
                location = getArguments().getString("LOCATION");
                locationCode = getArguments().getString("LOCATION_CODE");
                // The request is asynchronous, so the views are filled later in
                // HotelDetailResponseClass.onResult and not here.
                getHotelDetails(searchId, hotelId);
            } else
                getActivity().onBackPressed();
        } catch (Exception e) {

        }

        // One rect is shared by every check in the scroll listener; getLocalVisibleRect overwrites
        // it with each label's visible part.
        Rect scrollBounds = new Rect();
        nestedScrollViewHotelDetails.getHitRect(scrollBounds);


        nestedScrollViewHotelDetails.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Labels are tested in page order and the first with a visible part wins, so when
                // the description and room labels both show, tab 0 is picked. Selecting a tab
                // fires onTabSelected, but scrollToView only scrolls when the label is off screen,
                // so a scroll-driven selection does not cause a jump.
                if (tvDescriptionLabel.getLocalVisibleRect(scrollBounds)) {
                    HotelDetailTabLayout.getTabAt(0).select();
                } else if (tvRoomTypeLabel.getLocalVisibleRect(scrollBounds)) {
                    HotelDetailTabLayout.getTabAt(1).select();
                } else if (tvLocationLabel.getLocalVisibleRect(scrollBounds)) {
                    HotelDetailTabLayout.getTabAt(2).select();
                } else if (tvAmenitiesLabel.getLocalVisibleRect(scrollBounds)) {
                    HotelDetailTabLayout.getTabAt(3).select();
                }
            }
        });

        HotelDetailTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 3 map to the same four labels, in the same order, as the scroll
                // listener, so the tab order in the layout must match.
                switch (tab.getPosition()) {
                    case 0:
                        scrollToView(nestedScrollViewHotelDetails, tvDescriptionLabel);
                        break;
                    case 1:
                        scrollToView(nestedScrollViewHotelDetails, tvRoomTypeLabel);
                        break;
                    case 2:
                        scrollToView(nestedScrollViewHotelDetails, tvLocationLabel);
                        break;
                    case 3:
                        scrollToView(nestedScrollViewHotelDetails, tvAmenitiesLabel);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Left empty, so tapping the tab already selected does not scroll back to its section.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Runs only after getMapAsync in onResult, so the marker appears only once the detail request
     * has succeeded; the coordinates and title come from the hotel argument.
     */
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        LatLng hotelLocation = new LatLng(hotel.getBasic_Info().getLocality_Latitude(), hotel.getBasic_Info().getLocality_Longitude());

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(hotelLocation);
        markerOptions.title(hotel.getBasic_Info().getHotel_Name());
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker());
        googleMap.addMarker(markerOptions);

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(hotelLocation);

        // Centre the camera on the hotel
        googleMap.moveCamera(cameraUpdate);
    }

    /**
     * The target offset is view.getTop(), the label's offset inside its own parent.
     */
    public static void scrollToView(final NestedScrollView scrollView, final View view) {
        view.requestFocus();
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        // Skips scrolling when any part of the label is already visible.
        if (!view.getLocalVisibleRect(scrollBounds)) {
            // Posting defers the smooth scroll to a later message on this thread's looper, after
            // work already queued there, such as a pending layout.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                public final void run() {
                    scrollView.smoothScrollTo(0, view.getTop());
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Keeps only the text before the first comma, e.g. "Goa, India" becomes "Goa". The field
        // itself is replaced, so later resumes find no comma.
        if (location.contains(","))
            location = location.split(",")[0];
        ((HotelActivity) getActivity()).setToolbarTitle(location);
        ((HotelActivity) getActivity()).setToolbarSubTitle(displayDateList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called by RoomTypeAdapter, which receives this fragment as its listener; a later pick
     * replaces the earlier one.
     */
    @Override
    public final void onRoomSelected(RoomRates roomRates) {
        selectedRoom = roomRates;
        roomSelected = true;
    }

    /**
     * The login check comes before the room check, so a logged-out user is sent to MemberActivity
     * even after choosing a room.
     */
    @OnClick(R.id.customButtonContinue)
    void onClickContinue() {
        SessionManager.getInstance();
        if (SessionManager.getApplicationData().isLogedin()) {
            if (roomSelected) {
                GuestDetailsFragment guestDetailsFragment = new GuestDetailsFragment();
                // Reuses the keys read in onCreateView and adds ROOM_DETAIL; HOTEL_ID, LOCATION
                // and LOCATION_CODE are not passed on.
                Bundle arguments=new Bundle();
                arguments.putParcelable("HOTEL_DETAIL", hotel);
                arguments.putString("CHECKIN_DATE", checkinDate);
                arguments.putString("CHECKOUT_DATE", checkoutDate);
                arguments.putString("DISPLAY_mDateList", displayDateList);
                arguments.putInt("ADULT_COUNT", adultCount);
                arguments.putInt("CHILD_COUNT", childCount);
                arguments.putInt("ROOM_COUNT", roomCount);
                arguments.putString("HOTEL_SEARCH_ID", searchId);
                arguments.putParcelable("ROOM_DETAIL", selectedRoom);
                guestDetailsFragment.setArguments(arguments);
                ((HotelActivity) getActivity()).addFragment(guestDetailsFragment, R.id.hotel_containerBase, true);
            } else {
                Toast.makeText(getActivity(), "Please select room type", Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(getActivity(), MemberActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Builds a GET on the path Hotel/Details/{searchId}/{hotelId}, e.g. searchId "abc" and hotelId
     * "42" give "Hotel/Details/abc/42" under the base URL.
     */
    private void getHotelDetails(String searchId, String hotelId) {
        Request<CommonJsonObjModel<HotelDetailResponse>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://hotels.example/V2/");
        request.setUrl("Hotel/Details/" + searchId + "/" + hotelId);
        request.setHeaders(ModuleHeaderGenerator.getHotelHeaders());
        // The anonymous TypeToken subclass keeps the full generic type, so the response can be
        // parsed into the typed wrapper that onResult casts to.
        request.setResponseType(new TypeToken<CommonJsonObjModel<HotelDetailResponse>>() {
        });
        // The final true is handed to get together with the listener.
        NetworkService.getInstance().get(request, new HotelDetailResponseClass(), true);
    }

    /**
     * Inner class, so it reaches the fragment's bound views directly. Each callback checks
     * getActivity() because the reply can arrive after the fragment has been detached.
     */
    class HotelDetailResponseClass implements RetrofitListener {
        @Override
        public final void onResult(Object response) {
            // The unchecked cast relies on the response type set in getHotelDetails.
            CommonJsonObjModel<HotelDetailResponse> detailResponse = (CommonJsonObjModel<HotelDetailResponse>) response;
            if (getActivity() != null) {
                // A success flag and non-null data are both required; otherwise the user sees a
                // toast and popBackStackTo(1) is called.
                if (detailResponse != null && detailResponse.isSuccess() && detailResponse.getData() != null) {
                    HotelDetailResponse data = detailResponse.getData();
                    // The gallery is filled before the isAdded check, while the rest of the screen
                    // needs the fragment attached.
                    HotelDetailImageViewAdapter imageViewAdapter = new HotelDetailImageViewAdapter(HotelDetailFragment.this.getActivity(), data.getOther_Info().getImages());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HotelDetailFragment.this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerViewHotelImages.setLayoutManager(linearLayoutManager);
                    recyclerViewHotelImages.setClipToPadding(false);
                    recyclerViewHotelImages.setAdapter(imageViewAdapter);
                    if (isAdded()) {
                        try {
                            tvHotelName.setText(hotel.getBasic_Info().getHotel_Name());
                            // The price is the first room rate of the hotel argument, cast to int,
                            // which truncates, e.g. 4599.75 shows as 4599. Any exception in this
                            // block skips the remaining header fields, but the rest of the screen
                            // is still filled.
                            tvHotelPrice.setText(HotelDetailFragment.this.getResources().getString(R.string.rupee_item) + " " + (int) hotel.getRoom_Rates().get(0).getTotalAmount());
                            roomRating.setRating((float) hotel.getBasic_Info().getStar_Rating());
                            // Picks singular or plural from the day count, e.g. 1 gives "/1" with
                            // the night label and 3 gives "/3" with the nights label. Counts of
                            // zero or less also use the singular.
                            String nightText = "/" + Utils.daysBetween(checkinDate, checkoutDate) + " " + (Utils.daysBetween(checkinDate, checkoutDate) <= 1 ? getString(R.string.night_label) : getString(R.string.nights_label));
                            tvNightStay.setText(nightText);

                            if (getActivity().getResources().getBoolean(R.bool.show_points)) {
                                // Points are the first room's total passed through
                                // Utils.divideRoundDown with the burn ratio, then rounded to int.
                                // They are shown only when the show_points resource is true.
                                int points = (int) Math.round(Utils.divideRoundDown(hotel.getRoom_Rates().get(0).getTotalAmount(), Utils.getBurnRatio("e1427d3b-db3f-11e7-960e-00155dc90735")));
                                tvPoints.setText(Utils.formatAmount(points) + " " + getActivity().getString(R.string.pts));
                            }
                        } catch (Exception e) {

                        }
                        if (data.getOther_Info().getDescription() != null) {
                            // Newlines become <br /> before HTML parsing, because HTML collapses
                            // raw line breaks.
                            String actualString = Utils.fromHtml(data.getOther_Info().getDescription().replace("\n", "<br />")).toString().trim();
                            tvHotelDescription.setText(actualString);
                            // Read more appears only when the text held by the current layout
                            // differs from the full string, which the code takes as its sign that
                            // the description was cut.
                            if (!tvHotelDescription.getLayout().getText().toString().equalsIgnoreCase(actualString)) {
                                tvShowMore.setText(getString(R.string.text_read_more));
                                tvShowMore.setVisibility(View.VISIBLE);
                            } else tvShowMore.setVisibility(View.GONE);
                        }
                        tvShowMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //use Read more or Read less and animate to change maxlens like button effect
                                if (!descriptionExpanded) {
                                    descriptionExpanded = true;
                                    // ObjectAnimator calls setMaxLines on each frame over 100 ms,
                                    // which gives the expanding effect.
                                    ObjectAnimator.ofInt(tvHotelDescription, "maxLines", 100).setDuration(100).start();
                                    tvShowMore.setText(HotelDetailFragment.this.getString(R.string.text_read_less));
                                } else {
                                    descriptionExpanded = false;
                                    // After collapsing to 3 lines the view scrolls back to the
                                    // description label, since the shorter text can leave the view
                                    // below it.
                                    ObjectAnimator.ofInt(tvHotelDescription, "maxLines", 3).setDuration(100).start();
                                    tvShowMore.setText(HotelDetailFragment.this.getString(R.string.text_read_more));

                                    scrollToView(nestedScrollViewHotelDetails, tvDescriptionLabel);
                                }
                            }
                        });


                        // Passing this fragment makes picks in the list reach onRoomSelected; the
                        // dates go along with the response's room rates.
                        RoomTypeAdapter roomTypeAdapter = new RoomTypeAdapter(HotelDetailFragment.this.getActivity(), data.getRoom_Rates(), HotelDetailFragment.this,checkinDate,checkoutDate);
                        LinearLayoutManager roomsLayoutManager = new LinearLayoutManager(HotelDetailFragment.this.getActivity(), LinearLayoutManager.VERTICAL, false);
                        recyclerViewRooms.setLayoutManager(roomsLayoutManager);
                        recyclerViewRooms.setAdapter(roomTypeAdapter);

                        // The map is a child fragment declared in the layout; getMapAsync later
                        // calls onMapReady on this fragment.
                        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.hotelMapView);
                        mapFragment.getMapAsync(HotelDetailFragment.this);

                        hotelAddress.setText(hotel.getBasic_Info().getAddress());

                        // Built only when the list is still empty, so a repeated result adds no
                        // duplicates. E.g. a category "Dining" with "Bar" and "Cafe" gives three
                        // rows.
                        if (amenitiesDetails.isEmpty() && hotel.getBasic_Info().getAmenities() != null) {
                            for (Amenities amenity : hotel.getBasic_Info().getAmenities()) {
                                amenitiesDetails.add(new AmenitiesDetail(0, amenity.getCategory(), ""));
                                if (amenity.getAmenity() != null)
                                    for (String amenityName : amenity.getAmenity()) {
                                        amenitiesDetails.add(new AmenitiesDetail(1, "", amenityName));
                                    }
                            }
                        }
                        // A single header-style placeholder row stands in when no amenities exist.
                        if (amenitiesDetails.isEmpty())
                            amenitiesDetails.add(new AmenitiesDetail(0, " - No amenity found", ""));
                        HotelAmenitiesAdapter amenitiesAdapter = new HotelAmenitiesAdapter(HotelDetailFragment.this.getActivity(), amenitiesDetails);
                        recyclerViewAmenities.setAdapter(amenitiesAdapter);
                        recyclerViewAmenities.setLayoutManager(new LinearLayoutManager(HotelDetailFragment.this.getActivity()));
                    }
                } else {
                    // An empty or unsuccessful reply shows a toast and returns via
                    // popBackStackTo(1), the same exit used by onFailure and onSuccess.
                    Utils.showToast(HotelDetailFragment.this.getActivity(), HotelDetailFragment.this.getString(R.string.no_hotel_detail_found), Toast.LENGTH_SHORT);
                    ((HotelActivity) HotelDetailFragment.this.getActivity()).popBackStackTo(1);
                }
            }
        }

        @Override
        public final void onFailure(RetrofitException ex) {
            if (HotelDetailFragment.this.getActivity() != null) {
                // Shows the exception's message, then leaves the screen through the same
                // back-stack call.
                Utils.showToast(HotelDetailFragment.this.getActivity(), ex.getMessage(), Toast.LENGTH_SHORT);
                ((HotelActivity) HotelDetailFragment.this.getActivity()).popBackStackTo(1);
            }
        }

        @Override
        public final void onSuccess(CommonJsonObjModel model) {
            if (HotelDetailFragment.this.getActivity() != null) {
                // Shows the wrapper's message and leaves the screen, just as a failed reply does.
                Utils.showToast(HotelDetailFragment.this.getActivity(), model.getMessage(), Toast.LENGTH_SHORT);
                ((HotelActivity) HotelDetailFragment.this.getActivity()).popBackStackTo(1);
            }
        }
    }

}
