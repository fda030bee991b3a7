/*
 * Hosts the start of a flight search: a two-tab pager for one-way versus return trips, a bottom
 * sheet for choosing adult, child and infant counts, and a bottom sheet listing cabin classes
 * fetched from the server. onActivityCreated builds both sheets, reuses or requests the shared
 * cabin list, sets up the tabs and routes the clicks to this fragment. Each change of trip type,
 * each passenger confirmation and each cabin choice posts a fresh FlightHomeFragment carrying
 * returnTrip, travellers and cabinName on the default EventBus, so subscribers see the current
 * selection. The static instance and cabinList are reset in onDestroy.
 */
package com.talletor.flights.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomNonScrollViewPager;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.flights.adapter.CabinListAdapter;
import com.talletor.flights.adapter.FlightHomeAdapter;
import com.talletor.flights.model.FlightCabinListModel;
import com.talletor.flights.model.FlightHomeModel;
import com.talletor.flights.model.TravellerTempModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FlightHomeFragment extends BaseFragment implements DialogInterface.OnClickListener, View.OnClickListener, CabinListAdapter.OnItemClickListener {

    /**
     * Taken from getActivity in onCreateView; it serves as the context for dialogs, the request
     * and the toolbar, and is finished when the cabin request fails.
     */
    private AppCompatActivity activity;

    @BindView(R.id.viewPager)
    CustomNonScrollViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.btnSearchFlights)
    CustomButton mBtnSearchFlights;

    /**
     * Both sheets are built in onActivityCreated and toggled with show and hide, so their views
     * and the counts shown in them persist between openings; onDestroy dismisses and drops them.
     */
    private BottomSheetDialog passengerDialog;
    private BottomSheetDialog cabinDialog;
    private BottomSheetBehavior cabinSheetBehavior;
    private BottomSheetBehavior passengerSheetBehavior;
    /**
     * Overwritten by each buildBottomSheet call, so after onActivityCreated it refers to the cabin
     * layout, the second one built.
     */
    private View sheetView;
    private ConstraintLayout passengerSheet;
    private ConstraintLayout cabinSheet;
    /**
     * Working counts edited by the plus and minus buttons while the passenger sheet is open; the
     * click handler keeps adults at least 1, adults plus children at most 9, and infants at most
     * the number of adults.
     */
    private int adultCount, childCount, infantCount;
    /**
     * Counts last confirmed with Done; Cancel restores the working counts from these, and the
     * adult default of 1 matches the adultCount set in onActivityCreated.
     */
    private int savedAdultCount = 1, savedChildCount, savedInfantCount;
    /**
     * Rebuilt from the counts on Done, and in compact form by populateCabinList, then handed to
     * travellers as the passenger text.
     */
    private String passengerSummary = "";
    private String adultLabel = "";
    private String childLabel = "";
    private String infantLabel = "";
    ImageView adultRemoveButton, adultAddButton, infantRemoveButton, childAddButton,
            infantAddButton, childRemoveButton;
    CustomTextView cancelText, doneText, adultCountText, childCountText, infantCountText;
    /**
     * Written only by showSheet, and only with a non-empty title.
     */
    private String selectedLabel;
    private CabinListAdapter cabinAdapter;
    private RecyclerView cabinRecycler;

    private static FlightHomeFragment instance;
    /**
     * Static; created in onResume when missing and reset to null in onDestroy; the cabin response
     * only fills it while it is non-null.
     */
    private static ArrayList<FlightCabinListModel> cabinList;
    /**
     * Cleared and refilled with the two tab entries each time onActivityCreated runs.
     */
    private ArrayList<FlightHomeModel> tabModels = new ArrayList<>();
    /**
     * Empty until populateCabinList picks the first cabin; onItemClick replaces it with the tapped
     * cabin's name.
     */
    String cabinName = "";
    private String cabinCode;
    /**
     * Every posted event gets this same instance by reference, so its counts are the ones last set
     * here.
     */
    TravellerTempModel travellers = new TravellerTempModel();
    /**
     * False for the first (one-way) tab and true for the second; onDestroy resets it to false.
     */
    boolean returnTrip;

    /**
     * No-argument constructor for the framework to re-create the fragment; it leaves the field
     * defaults above.
     */
    public FlightHomeFragment() {
    }

    //posted on the event bus to carry trip type, travellers and cabin
    public FlightHomeFragment(Boolean returnTrip,TravellerTempModel travellers,String cabinName) {
        this.returnTrip=returnTrip;
        this.travellers = travellers;
        this.cabinName = cabinName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_home, container, false);
        this.activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, view);
        // Published here so other classes can reach the fragment through getInstance.
        instance = this;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onActivityCreated, so the list the cabin request fills exists by then; an
        // existing list is kept so the adapter and tap handler share it.
        if (cabinList == null) {
            cabinList = new ArrayList<>();
        }

        FlightUtils.bindFlightToolbar(activity, 1, null, 4,
                getString(R.string.toolbar_flight));


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each view creation starts with one adult; the child and infant counts keep whatever
        // values the fields already hold.
        adultCount = 1;
        Utils.styleTabDividers(mTabLayout, activity);
        //init passenger dialog
        passengerDialog = new BottomSheetDialog(activity ,R.style.AppBottomSheetDialogTheme);
        // This local shadows the passengerSheet field, but both refer to the same view because
        // buildBottomSheet also stores it.
        ConstraintLayout passengerSheet = buildBottomSheet(passengerDialog, true);
        adultRemoveButton = passengerSheet.findViewById(R.id.imageRemove);
        adultAddButton = passengerSheet.findViewById(R.id.imageAdd);
        adultCountText = passengerSheet.findViewById(R.id.txtValue);
        childRemoveButton = passengerSheet.findViewById(R.id.imgRemoveChild);
        childAddButton = passengerSheet.findViewById(R.id.imageAddChild);
        childCountText = passengerSheet.findViewById(R.id.txtValueChild);
        infantRemoveButton = passengerSheet.findViewById(R.id.imgRemoveInfant);
        infantAddButton = passengerSheet.findViewById(R.id.imageAddInfant);
        infantCountText = passengerSheet.findViewById(R.id.txtValueInfant);
        cancelText = passengerSheet.findViewById(R.id.txtCancel);
        doneText = passengerSheet.findViewById(R.id.txtDone);
        // All eight passenger-sheet controls share onClick(View), which tells them apart by
        // reference.
        cancelText.setOnClickListener(this);
        doneText.setOnClickListener(this);
        adultAddButton.setOnClickListener(this);
        childAddButton.setOnClickListener(this);
        infantAddButton.setOnClickListener(this);
        adultRemoveButton.setOnClickListener(this);
        childRemoveButton.setOnClickListener(this);
        infantRemoveButton.setOnClickListener(this);

        // On a first creation cabinList is null here, since only onResume creates it, so the
        // request branch runs; a non-empty list left from before is reused without a network call.
        if (cabinList != null && cabinList.size() > 0) {
            populateCabinList();
        } else {
            // Any exception while building or sending the request is swallowed, which leaves the
            // cabin list empty and the cabin sheet without an adapter.
            try {
                Request request = new Request();
                Request.setmActivityContext(activity);
                request.setBaseUrl("https://flightapi.example/V2/");
                request.setUrl("air/CabinTypes");
                request.setHeaders(ModuleHeaderGenerator.getFlightHeaders());
                request.setResponseType(new TypeToken<CommonJsonArrayModel<FlightCabinListModel>>() {
                });
                // The response arrives in CabinListResponseListener, which fills cabinList when it
                // exists and then calls populateCabinList.
                NetworkService.getInstance().get(request, new CabinListResponseListener(), true);
            } catch (Exception ignored) {
            }
        }

        cabinDialog = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        ConstraintLayout classList = buildBottomSheet(cabinDialog, false);
        // The adapter is attached to this list view only in populateCabinList.
        cabinRecycler = classList.findViewById(R.id.recCabin);

        FragmentManager fragmentManager = getFragmentManager();
        // Clearing first keeps the tab list at exactly two entries when onActivityCreated runs
        // again for the same fragment.
        tabModels.clear();
        // Both tabs hold a SingleReturnWayFragment; the trip type comes from returnTrip, which the
        // tab listener below sets, not from the page.
        tabModels.add(new FlightHomeModel(new SingleReturnWayFragment(), getString(R.string.tab_single_way)));
        tabModels.add(new FlightHomeModel(new SingleReturnWayFragment(), getString(R.string.tab_return)));
        mViewPager.setAdapter(new FlightHomeAdapter(fragmentManager, tabModels));
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);

        // Publishes the initial one-adult count to travellers before any Done press.
        travellers.setAdultCount(adultCount);
        // Reselecting a tab posts the same event as selecting it, so tapping the current tab sends
        // the selection again; position 0 means one-way and any other position a return trip.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    returnTrip = false;
                    EventBus.getDefault().post(new FlightHomeFragment(returnTrip,travellers,cabinName));
                } else {
                    returnTrip = true;
                        EventBus.getDefault().post(new FlightHomeFragment(returnTrip,travellers,cabinName));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    returnTrip = false;
                    EventBus.getDefault().post(new FlightHomeFragment(returnTrip,travellers,cabinName));
                } else {
                    returnTrip = true;
                        EventBus.getDefault().post(new FlightHomeFragment(returnTrip,travellers,cabinName));
                    }
            }
        });
        mBtnSearchFlights.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        //limiting the passenger count
        if (v == adultAddButton) {
            // Adults and children share one cap: with 5 adults and 4 children the sum is 9, so
            // neither add button goes further; infants do not count toward it.
            if ((adultCount + childCount) < 9) {
                adultCount++;
                adultCountText.setText(String.valueOf(adultCount));
            } else {
                Utils.showMessageDialog(activity, getString(R.string.error_maximum_flight_passanger_count)
                        , this);
            }
        } else if (v == adultRemoveButton) {
            // An adult can be removed only while there are more adults than infants: with 2 adults
            // and 2 infants the removal is refused, while 3 adults and 2 infants go down to 2
            // adults.
            if (adultCount != 1) {
                if (infantCount < adultCount) {
                    adultCount--;
                    adultCountText.setText(String.valueOf(adultCount));
                } else {
                    Utils.showMessageDialog(activity, getString(R.string.error_adult_infant_count)
                            , this);
                }
            } else {
                Utils.showMessageDialog(activity, getString(R.string.error_adult_minimum_limit), this);
            }
        } else if (v == childAddButton) {
            if ((adultCount + childCount) < 9) {
                childCount++;
                childCountText.setText(String.valueOf(childCount));
            } else {
                Utils.showMessageDialog(activity, getString(R.string.error_maximum_flight_passanger_count),
                        this);
            }
        } else if (v == childRemoveButton) {
            if (childCount != 0) {
                childCount--;
                childCountText.setText(String.valueOf(childCount));
            }
        } else if (v == infantAddButton) {
            // Infants are capped at the adult count, so 2 adults allow at most 2 infants.
            if (infantCount < adultCount) {
                infantCount++;
            } else {
                Utils.showMessageDialog(activity, getString(R.string.error_infant_count_exceed), this);
            }
            // Unlike the other buttons, this one refreshes its label in both branches.
            infantCountText.setText(String.valueOf(infantCount));
        } else if (v == infantRemoveButton) {
            if (infantCount != 0) {
                infantCount--;
                infantCountText.setText(String.valueOf(infantCount));
            }
        } else if (v == cancelText) {
            // Throws away the edits made since the last Done by restoring the saved counts and
            // their labels.
            adultCount = savedAdultCount;
            childCount = savedChildCount;
            infantCount = savedInfantCount;
            adultCountText.setText(String.valueOf(adultCount));
            childCountText.setText(String.valueOf(childCount));
            infantCountText.setText(String.valueOf(infantCount));
            hideSheet(true);
        } else if (v == doneText) {
            try {
                // Every label is reset to empty before being rebuilt, so a count that dropped to
                // zero leaves no old text behind.
                if (!passengerSummary.equals("")) {
                    passengerSummary = "";
                }
                if (!adultLabel.equals("")) {
                    adultLabel = "";
                }
                if (!childLabel.equals("")) {
                    childLabel = "";
                }
                if (!infantLabel.equals("")) {
                    infantLabel = "";
                }
                if (adultCount > 0) {
                    adultLabel = adultCount + "A";
                }
                if (childCount > 0) {
                    childLabel = childCount + "C";
                }
                if (infantCount > 0) {
                    infantLabel = infantCount + "I";
                }
                // Only a party of adults alone gets the long form. For example, 2 adults and 1
                // child give "2A 1C " with a trailing space for the empty infant part, while 3
                // adults alone give "3 Adults" followed by two spaces.
                if (adultCount > 0 && childCount == 0 && infantCount == 0) {
                    if (adultCount == 1) {
                        adultLabel = "1 Adult";
                    } else {
                        adultLabel = adultCount + " Adults";
                    }
                }
                passengerSummary = adultLabel + " " + childLabel + " " + infantLabel;
                travellers.setPassenger(passengerSummary);
                travellers.setAdultCount(adultCount);
                travellers.setChildrenCount(childCount);
                travellers.setInfantCount(infantCount);
                // Only now do the working counts become the ones Cancel returns to.
                savedAdultCount = adultCount;
                savedChildCount = childCount;
                savedInfantCount = infantCount;

                EventBus.getDefault().post(new FlightHomeFragment(returnTrip,travellers,cabinName));

            } catch (Exception ignored) {
            }

            // The sheet is hidden even when building the summary threw.
            hideSheet(true);
        } else if (v == mBtnSearchFlights) {

            // The search goes ahead only when the trip form reports valid input; the request
            // itself comes from FlightUtils.getSearchRequest.
            if (SingleReturnWayFragment.getInstance().validateInput())
                ((FlightActivity) getActivity()).addFragment(new FlightDetailListFragment(FlightUtils.getSearchRequest()), R.id.flight_containerBase, true);
        }
    }

    /**
     * hide keeps the dialog and its views for the next showSheet, whereas onDestroy dismisses
     * them.
     */
    public final void hideSheet(boolean isPassenger) {
        if (isPassenger) {
            passengerDialog.hide();
        } else {
            cabinDialog.hide();
        }
    }

    /**
     * Opens the passenger sheet when isPassenger is true and the cabin sheet otherwise; an empty
     * or null title leaves selectedLabel as it was.
     */
    public final void showSheet(boolean isPassenger, String title) {
        if (isPassenger) {
            passengerDialog.show();
        } else {
            cabinDialog.show();
        }
        if (!TextUtils.isEmpty(title)) {
            selectedLabel = title;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public final void onItemClick(int position) {
        // position indexes the shared cabinList, the same list the adapter displays, so it must be
        // below its size.
        FlightCabinListModel tappedCabin = cabinList.get(position);

        // Clears every check mark so that only the tapped cabin ends up checked; cabinName and
        // cabinCode are read from the tapped entry on each pass, so they hold its values after the
        // loop.
        for (FlightCabinListModel item : cabinList) {
            item.setChecked(false);
            cabinName = tappedCabin.getName();
            cabinCode = tappedCabin.getCode();
        }
        tappedCabin.setChecked(true);
        // Redraws every row, since up to two rows changed state.
        cabinAdapter.notifyDataSetChanged();

        EventBus.getDefault().post(new FlightHomeFragment(returnTrip,travellers,cabinName));

    }

    /**
     * Handles the cabin-type response; each callback first checks getActivity, so nothing happens
     * once the fragment is detached.
     */
    class CabinListResponseListener implements RetrofitListener {

        @Override
        public final void onResult(Object object) {
            CommonJsonArrayModel<FlightCabinListModel> responseBody = (CommonJsonArrayModel<FlightCabinListModel>) object;
            if (getActivity() == null) {
                return;
            }
            // Fills the list in place so the adapter created in populateCabinList shares it; if
            // onDestroy has already nulled cabinList, the data is dropped.
            if (responseBody != null && responseBody.isSuccess() && responseBody.getData() != null) {
                if (cabinList != null) {
                    cabinList.clear();
                    cabinList.addAll(responseBody.getData());
                    populateCabinList();
                }
            } else {
                // A response that failed or carried no data shows a message and finishes the
                // activity, and the message's own button also calls finish.
                Utils.showMessageDialog(activity, getString(R.string.txt_something_went_wrong), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }

                });
                activity.finish();
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            // A transport failure shows the error text as a toast and closes the activity.
            if (getActivity() != null) {
                Utils.showToast(activity, error.getMessage(), Toast.LENGTH_SHORT);
                activity.finish();
            }
        }

        @Override
        public final void onSuccess(CommonJsonObjModel responseBody) {
            // A successful response for a single object also finishes the activity, when the
            // fragment is still attached.
            if (getActivity() != null) {
                activity.finish();
            }
        }
    }

    /**
     * Precondition: cabinList holds at least one entry, because entry 0 is read when no cabin name
     * is set yet.
     */
    public final void populateCabinList() {

        // Resets the passenger text to a compact form, e.g. "1Adult" for the default single adult,
        // until Done rebuilds it.
        passengerSummary = adultCount + "Adult";
        travellers.setPassenger(passengerSummary);

        // Defaults to the first cabin and marks it checked only while cabinName is still empty;
        // otherwise the earlier name is kept as it is.
        if (cabinName.equals(""))
        {
            cabinName = cabinList.get(0).getName();
            cabinList.get(0).setChecked(true);
        }

        EventBus.getDefault().post(new FlightHomeFragment(returnTrip,travellers,cabinName));

        // Each call attaches a new adapter over cabinList that reports taps to onItemClick.
        LinearLayoutManager cabinLayoutManager = new LinearLayoutManager(activity);
        cabinRecycler.setLayoutManager(cabinLayoutManager);
        cabinAdapter = new CabinListAdapter(activity, cabinList, this);
        cabinRecycler.setHasFixedSize(true);
        cabinRecycler.setAdapter(cabinAdapter);
        cabinRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the statics means the next fragment starts with no cabin list, so it requests
        // the list again, and getInstance returns null.
        cabinList = null;
        instance = null;
        returnTrip = false;
        // Also empties the shared selectedDates in Utils, so dates picked on this screen do not
        // carry over.
        Utils.selectedDates.clear();
        if (passengerDialog != null) {
            passengerDialog.dismiss();
            passengerDialog = null;
        }


        if (cabinDialog != null) {
            cabinDialog.dismiss();
            cabinDialog = null;
        }
    }

    /**
     * Inflates one of the two sheet layouts into the dialog and returns its sheet container. It
     * also stores that container in passengerSheet or cabinSheet and its behavior in the matching
     * field.
     */
    private ConstraintLayout buildBottomSheet(BottomSheetDialog bottomSheetDialog, boolean passenger) {

        if (passenger) {
            sheetView = getLayoutInflater().inflate(R.layout.dialog_passenger_list, null);
            bottomSheetDialog.setContentView(sheetView);
            // The passenger sheet cannot be cancelled with back or an outside tap, so it closes
            // only through Cancel or Done.
            bottomSheetDialog.setCancelable(false);
            passengerSheet = sheetView.findViewById(R.id.bottom_sheet);
            passengerSheetBehavior = BottomSheetBehavior.from(passengerSheet);
            passengerSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            passengerSheetBehavior.setHideable(false);
            passengerSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Any drag snaps the sheet back to fully expanded, so it cannot be pulled
                    // down.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        passengerSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
            return passengerSheet;
        } else {
            sheetView = getLayoutInflater().inflate(R.layout.dialog_class_list, null);
            bottomSheetDialog.setContentView(sheetView);
            cabinSheet = sheetView.findViewById(R.id.class_bottom_sheet);
            cabinSheetBehavior = BottomSheetBehavior.from(cabinSheet);
            cabinSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            cabinSheetBehavior.setHideable(false);
            cabinSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // The cabin sheet also skips the collapsed state once a drag starts.
                        cabinSheetBehavior.setSkipCollapsed(true);
                        cabinSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });

            return cabinSheet;
        }
    }

    /**
     * Returns the fragment stored by onCreateView, or null before that and after onDestroy.
     */
    public static FlightHomeFragment getInstance() {
        return instance;
    }


}
