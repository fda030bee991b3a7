/*
 * Shows the seat map for one booking request and sends the chosen seats back to the server.
 * onCreateView reads the movie name and request id and fetches the layout. GetSeatLayout stores
 * it, reads the wanted seat count, creates the key maps and calls renderSeatLayout, which builds
 * one MovieSeatHolder grid per area. Seat taps update selectedCount, the three key maps and
 * selectedSeats. The book button posts SelectSeats, SetSelectedSeat then posts
 * ContinueTransaction, and its listener opens MovieSummaryFragment. On return, onResume marks the
 * sent seats Booked and redraws the map.
 */
package com.talletor.movie.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomCheckBox;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.movie.activities.MovieHomeActivity;
import com.talletor.movie.models.ArrayOfMovieArea;
import com.talletor.movie.models.MovieSeatHolder;
import com.talletor.movie.models.Row;
import com.talletor.movie.models.Seat;
import com.talletor.movie.models.SeatArea;
import com.talletor.movie.models.SeatIdentifier;
import com.talletor.movie.models.SeatLayoutResponse;
import com.talletor.movie.models.SelectSeatRequestModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the listener for every message dialog it shows, so those dialogs lead back to onClick
 * below.
 */
public class MovieSeatFragment extends BaseFragment implements DialogInterface.OnClickListener {

    @BindView(R.id.layout)
    LinearLayout layout;
    /**
     * Number of seats now checked. renderSeatLayout resets it to 0, and it moves in step with the
     * three key maps below.
     */
    private int selectedCount = 0;
    /**
     * Used as a set: only keys matter and each value is an empty string. Holds the getSeatKeys
     * value of each checked seat and is created only in GetSeatLayout.onResult.
     */
    private HashMap<String, String> seatKeyMap;
    /**
     * Same set pattern, keyed by getSeatByRowId of each checked seat.
     */
    private HashMap<String, String> seatsByRowId;
    /**
     * Same set pattern, keyed by getSeatByRowName of each checked seat.
     */
    private HashMap<String, String> seatsByRowName;
    private String movieName;
    /**
     * Grid positions "row|column" of tapped seats, cleared when a fresh run starts and on resume.
     */
    private ArrayList<String> selectedSeatIndexes;
    /**
     * Seats the user must pick, taken from the seatCount argument. It is 0 until a layout arrives.
     */
    private int seatCount = 0;
    /**
     * Summary of the current selection, rebuilt after every seat tap and null before the first.
     * Its area id limits later runs to one area, and its seat keys feed the booking request.
     */
    private SeatIdentifier selectedSeats;
    /**
     * One grid per seat area, in the layout's area order, so a seat's area index picks its grid.
     */
    private ArrayList<ArrayOfMovieArea> movieAreas;
    private String requestId;
    /**
     * Last layout from the server. onResume changes seat statuses in it in place.
     */
    private SeatLayoutResponse seatLayout;
    /**
     * Seat ids sent with the last SelectSeats request. It is null until the book button posts one,
     * and onResume treats non-null as the sign to redraw.
     */
    private ArrayList<String> seatIds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_seat, container, false);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            movieName = getArguments().getString("movieName");
            requestId = getArguments().getString("requestId");
        }

        layout.removeAllViews();
        // Nothing is drawn here; the map appears when the response reaches GetSeatLayout.onResult.
        getSeatLayout(requestId);


        return view;
    }

    /**
     * Posts to this request's SeatLayout endpoint. The reply is parsed as CommonJsonObjModel
     * wrapping SeatLayoutResponse and handed to GetSeatLayout.
     */
    private void getSeatLayout(String requestId) {
        Request request = new Request();
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setResponseType(new TypeToken<CommonJsonObjModel<SeatLayoutResponse>>() {
        });
        request.setBaseUrl("https://api.example/V2/");
        request.setHeaders(ModuleHeaderGenerator.getMovieHeaders());
        request.setUrl("Booking/Request/" + requestId + "/SeatLayout");
        NetworkService.getInstance().post(request, new GetSeatLayout(), true);
    }


    @Override
    public void onResume() {
        super.onResume();


        // seatLayout is set only by a successful layout reply, and seatIds only by
        // onClickBookShow, which needs a drawn map. Both being set means the user came back after
        // sending seats, and the maps already exist.
        if (seatLayout != null && seatIds != null) {
            selectedSeatIndexes.clear();
            seatsByRowName.clear();
            seatsByRowId.clear();
            seatKeyMap.clear();
            layout.removeAllViews();

            // Each sent id is searched in every area and row and marked Booked in the stored
            // layout. The break leaves only the seat loop, so the remaining rows and areas are
            // still searched.
            for (int i = 0; i < seatIds.size(); i++) {
                for (int j = 0; j < seatLayout.getSeatAreas().size(); j++) {
                    for (int k = 0; k < seatLayout.getSeatAreas().get(j).getRows().size(); k++) {
                        for (int p = 0; p < seatLayout.getSeatAreas().get(j).getRows().get(k).getSeats().size(); p++) {
                            if (seatLayout.getSeatAreas().get(j).getRows().get(k).getSeats().get(p).getSeatId().equals(seatIds.get(i))) {
                                seatLayout.getSeatAreas().get(j).getRows().get(k).getSeats().get(p).setStatus("Booked");
                                break;
                            }
                        }
                    }
                }

            }

            // The redraw builds new views and grids and resets selectedCount, so no seat stays
            // checked.
            renderSeatLayout(seatLayout);
        }
        // Resets the toolbar title on every resume; the host must be a MovieHomeActivity.
        if (getActivity() != null)
            ((MovieHomeActivity) getActivity()).setToolbarTitle(movieName);
    }

    /**
     * Fills layout area by area: a heading, then one horizontal row per Row holding its label and
     * one CustomCheckBox per Seat, then a divider. Each holder goes into the area's grid at
     * [row][seat], and the grid joins movieAreas at the area's index.
     */
    private void renderSeatLayout(SeatLayoutResponse seatLayout) {

        // Fresh views start unchecked, so the count starts again.
        selectedCount = 0;
        if (seatLayout.getSeatAreas() != null) {
            List<SeatArea> seatAreas = seatLayout.getSeatAreas();

            HorizontalScrollView scrollView = new HorizontalScrollView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(15, 5, 15, 5);
            scrollView.setLayoutParams(params);
            scrollView.setHorizontalFadingEdgeEnabled(false);

            // Rebuilt on every call, because the old holders point at discarded views.
            movieAreas = new ArrayList();
            // Counts seats drawn as available across all areas. It is compared with seatCount
            // after the loop.
            int countAvailable = 0;
            for (int a = 0; a < seatAreas.size(); a++) {
                SeatArea model = seatAreas.get(a);

                String areaDesc = model.getAreaDescription();
                int areaNum = model.getAreaNumber();
                boolean isCurrentOrder = model.getHasCurrentOrder();
                String areaId = model.getAreaId();
                String areaCode = model.getAreaCode();

                //Setup view to load area name
                TextView areaName = new TextView(getActivity());
                LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                txtParams.setMargins(0, 5, 0, 5);
                areaName.setLayoutParams(txtParams);
                areaName.setGravity(Gravity.LEFT);
                areaName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                areaName.setPadding(5, 20, 0, 0);
                areaName.setTextColor(getResources().getColor(R.color.secondary_text_color));
                areaName.setText(areaDesc);
                layout.addView(areaName);

                List<Row> rows = model.getRows();

                LinearLayout areaHolder = new LinearLayout(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                areaHolder.setLayoutParams(layoutParams);
                areaHolder.setOrientation(LinearLayout.VERTICAL);

                // Jagged array: each row gets its own length from its seat count.
                MovieSeatHolder[][] seatGrid = new MovieSeatHolder[rows.size()][];

                ArrayOfMovieArea arrayOfMovieArea = new ArrayOfMovieArea();

                for (int i = 0; i < rows.size(); i++) {
                    Row rowModel = rows.get(i);
                    LinearLayout rowLayout = new LinearLayout(getActivity());
                    LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowLayout.setLayoutParams(rowLayoutParams);
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setGravity(Gravity.CENTER_VERTICAL);

                    final String rowId = rowModel.getRowId();

                    TextView textView = new TextView(getActivity());
                    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    textView.setPadding(0, 5, 15, 5);
                    // Pads one-character ids, e.g. "A" is shown as "  A" while "AA" is shown as
                    // is.
                    if (rowId.trim().length() == 1) {
                        textView.setText("  " + rowId.trim());
                    } else {
                        textView.setText(rowId.trim());
                    }
                    textView.setGravity(Gravity.LEFT);
                    textView.setTextColor(Color.parseColor("#9a9a9a"));
                    rowLayout.addView(textView);

                    List<Seat> seats = rowModel.getSeats();
                    seatGrid[i] = new MovieSeatHolder[seats.size()];

                    for (int j = 0; j < seats.size(); j++) {
                        Seat seatModel = seats.get(j);
                        final String status = seatModel.getStatus();
                        final String id = seatModel.getSeatId();

                        final CustomCheckBox seat = new CustomCheckBox(getActivity());
                        LinearLayout.LayoutParams seatParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        seatParams.setMargins(3, 3, 3, 3);
                        seat.setLayoutParams(seatParams);

                        //Set column and row identifier
                        String seatIndex = String.valueOf(i) + "|" + String.valueOf(j);

                        // 1-based form, e.g. "1|3" for the same seat. The next line uses the row
                        // id instead, e.g. "A|3" for a row with id A.
                        String rowDisplay = String.valueOf(i + 1) + "|" + String.valueOf(j + 1);
                        String rowwise = rowId + "|" + String.valueOf(j + 1);

                        SeatIdentifier identifier = new SeatIdentifier(rowDisplay, rowwise, id, areaDesc, areaNum, areaCode, seatIndex, areaId);
                        // The area index lets the handler find this area's grid in movieAreas.
                        identifier.setAreaIndex(a);
                        seat.setTag(identifier);

                        MovieSeatHolder seatHolder = new MovieSeatHolder();

                        seatHolder.setSeat(seat);
                        // The holder keeps the server status, and the handler takes only seats
                        // whose status is Available, whatever the checkbox shows.
                        seatHolder.setSeatStatus(status);

                        seatGrid[i][j] = seatHolder;

                        // A tap on a free seat checks it and moves right along the same row. It
                        // keeps checking consecutive "Available", unchecked seats until seatCount
                        // is reached or it meets a seat it can't take. A tap when the limit is
                        // already reached, or in another area than the checked seats (a booking
                        // holds the seats of one area), first clears every earlier run, then
                        // starts a fresh run from the tapped seat. A tap on a checked seat
                        // unchecks only that seat.
                        seat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The tag set above carries this seat's grid position and area.
                                SeatIdentifier seatIdentifier = (SeatIdentifier) seat.getTag();
                                //Get area index of current selection
                                int areaIndex = seatIdentifier.getAreaIndex();
                                //Get indexes of current selection

                                String seatPosition = seatIdentifier.getSeatIndex();
                                selectedSeatIndexes.add(seatPosition);

                                int rows = 0, columns = 0;
                                // Grid of the tapped seat's area. The fresh run in the reset
                                // branch also walks this grid.
                                MovieSeatHolder[][] seatArray = movieAreas.get(areaIndex).getSeatArray();

                                String[] split = seatPosition.split("\\|");
                                rows = Integer.parseInt(split[0]);
                                columns = Integer.parseInt(split[1]);

                                MovieSeatHolder currentSeat = seatArray[rows][columns];

                                // An unchecked seat starts or extends a run, and a checked one is
                                // released in the last branch.
                                if (!currentSeat.isSelected()) {

                                    //Set only selected number of seats; traverse in the same row to find available seats
                                    if (selectedCount < seatCount && (selectedCount == 0
                                            || TextUtils.equals(seatIdentifier.getAreaId(), selectedSeats.getAreaId()))) {


                                        // Walks right from the tapped column. Example: seatCount
                                        // 3, seats 2 and 3 Available, seat 4 Booked. A first tap
                                        // on 2 checks 2 and 3, stops at 4 with selectedCount 2,
                                        // and a later tap in the same area can add the third.
                                        for (int k = columns; k < seatArray[rows].length; k++) {
                                            if (selectedCount >= seatCount)
                                                break;

                                            MovieSeatHolder r = seatArray[rows][k];

                                            //Check if seat is available and is not already selected
                                            if (r.getSeatStatus().equalsIgnoreCase("Available") &&
                                                    !r.isSelected()) {

                                                //Initialize checkbox
                                                r.getSeat().setChecked(true);
                                                r.setSelected(true);

                                                SeatIdentifier identifier = (SeatIdentifier) r.getSeat().getTag();

                                                // Each checked seat adds its three keys. A repeated
                                                // key stays a single entry because these are map
                                                // keys.
                                                seatsByRowName.put(identifier.getSeatByRowName(), "");
                                                seatsByRowId.put(identifier.getSeatByRowId(), "");
                                                seatKeyMap.put(identifier.getSeatKeys(), "");
                                                selectedCount++;
                                            } else break;
                                        }


                                    } else {
                                        // This walks every seat of every area and unchecks the
                                        // selected available seats until selectedCount hits 0.
                                        // After that the maps are emptied and a new run begins.
                                        for (int k = 0; k < movieAreas.size(); k++) {
                                            MovieSeatHolder[][] areaSeats = movieAreas.get(k).getSeatArray();

                                            for (int lastRow = 0; lastRow < areaSeats.length; lastRow++)
                                            for (int g = 0; g < areaSeats[lastRow].length; g++) {
                                                // Once the count is 0 nothing is left to clear. The
                                                // break leaves only the seat loop, so the outer
                                                // loops keep going without changing anything.
                                                if (selectedCount <= 0)
                                                    break;

                                                MovieSeatHolder r = areaSeats[lastRow][g];

                                                //Check if seat is available and is currently selected
                                                if (r.getSeatStatus().equalsIgnoreCase("Available") &&
                                                        r.isSelected()) {
                                                    r.getSeat().setChecked(false);
                                                    r.setSelected(false);
                                                    selectedCount--;
                                                }
                                            }

                                        }
                                        // Clears positions and keys so that only the new run is
                                        // recorded.
                                        selectedSeatIndexes.clear();
                                        seatsByRowName.clear();
                                        seatsByRowId.clear();
                                        seatKeyMap.clear();

                                        selectedSeatIndexes.add(seatPosition);

                                        int startRow = 0, startColumn = 0;

                                        String[] startIndexes = seatPosition.split("\\|");
                                        startRow = Integer.parseInt(startIndexes[0]);
                                        startColumn = Integer.parseInt(startIndexes[1]);

                                        // Same rule as a first run: take consecutive free seats
                                        // from the tapped one. Example: seatCount 2 with two seats
                                        // checked; a tap elsewhere unchecks both, then checks the
                                        // tapped seat and its right neighbour if that seat is
                                        // free.
                                        for (int d = startColumn; d < seatArray[startRow].length; d++) {
                                            if (selectedCount >= seatCount)
                                                break;

                                            MovieSeatHolder r = seatArray[startRow][d];

                                            //Check if seat is available and is not already selected
                                            if (r.getSeatStatus().equalsIgnoreCase("Available") &&
                                                    !r.isSelected()) {

                                                //Initialize checkbox
                                                r.getSeat().setChecked(true);
                                                r.setSelected(true);

                                                SeatIdentifier identifier = (SeatIdentifier) r.getSeat().getTag();

                                                seatsByRowName.put(identifier.getSeatByRowName(), "");
                                                seatsByRowId.put(identifier.getSeatByRowId(), "");
                                                seatKeyMap.put(identifier.getSeatKeys(), "");
                                                selectedCount++;
                                            } else break;
                                        }
                                    }
                                } else {
                                    // Releases only this seat. The rest of its run stays checked,
                                    // and selectedCount drops by one.
                                    currentSeat.getSeat().setChecked(false);
                                    currentSeat.setSelected(false);

                                    SeatIdentifier currentIdentifier = (SeatIdentifier) currentSeat.getSeat().getTag();
                                    seatsByRowName.remove(currentIdentifier.getSeatByRowName());
                                    seatsByRowId.remove(currentIdentifier.getSeatByRowId());
                                    seatKeyMap.remove(currentIdentifier.getSeatKeys());
                                    selectedCount--;
                                }

                                // The summary uses the area of the last tapped seat, the one every
                                // checked seat is in. The key lists join with "$", and
                                // onClickBookShow splits seat ids back out of them.
                                selectedSeats = new SeatIdentifier(formatSeatKeys(seatsByRowId.keySet().toString()),
                                        formatSeatKeys(seatsByRowName.keySet().toString()),
                                        formatSeatKeys(seatKeyMap.keySet().toString()),
                                        seatIdentifier.getAreaDesc(), seatIdentifier.getAreaNum(),
                                        seatIdentifier.getAreaCode(), seatIdentifier.getSeatIndex(),
                                        seatIdentifier.getAreaId());
                            }
                        });

                        // Only an Available seat in an area with a current order is drawn
                        // available and counted. UnAvailable and every other status is drawn
                        // unavailable.
                        if (status.equalsIgnoreCase("NoSeat"))
                            seat.hideBooked();
                        else if (status.equalsIgnoreCase("Booked"))
                            seat.setBooked();
                        else if (!status.equalsIgnoreCase("UnAvailable") &&
                                isCurrentOrder && status.equalsIgnoreCase("Available")) {
                            seat.setAvailable();
                            countAvailable++;
                        } else
                            seat.setUnavailable();
                        rowLayout.addView(seat);
                    }
                    layout.addView(rowLayout);
                }

                View view = new View(getActivity());
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                dividerParams.setMargins(5, 30, 10, 5);
                view.setLayoutParams(dividerParams);
                view.setBackgroundColor(getResources().getColor(R.color.divider_line_color));
                layout.addView(view);

                arrayOfMovieArea.setSeatArray(seatGrid);
                movieAreas.add(arrayOfMovieArea);
            }

            // Example: seatCount 4 with only 3 seats available shows this dialog, and its listener
            // is this fragment's onClick.
            if (countAvailable < seatCount) {
                Utils.showMessageDialog(getActivity(), "Sorry! Seats are not available", this);
            }
        } else {
            // A layout with no areas gets another message but the same dialog listener.
            Utils.showMessageDialog(getActivity(), "The seat layout is not available at this time! Please try again in a short while", this);
        }
    }

    /**
     * Turns a collection string into a "$"-joined list: "[S1, S2]" becomes "S1$S2", "[]" becomes
     * "" and null gives "". In replaceAll the "\\$" replacement gives a literal dollar sign,
     * because a bare "$" would start a group reference.
     */
    public static String formatSeatKeys(String seat) {

        if (seat != null) {
            seat = seat.replaceAll(", ", "\\$");
            seat = seat.replace("[", "");
            seat = seat.replace("]", "");
            return seat;
        } else {
            return "";
        }
    }

    /**
     * Runs for dialogs shown with this fragment as listener. Every message dialog here is one, so
     * each of them ends with popBackStackTo(1) on the host.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseActivity) getActivity()).popBackStackTo(1);
    }

    /**
     * Checks run in order. With nothing checked it shows a toast. If logged out it opens
     * MemberActivity and keeps the selection. Only a full selection, selectedCount equal to
     * seatCount, posts SelectSeats; a partial one does nothing.
     */
    @OnClick(R.id.bookShowBtn)
    void onClickBookShow() {
        if (selectedCount == 0) {
            Utils.showToast(getActivity(), getString(R.string.error_select_seat), Toast.LENGTH_SHORT);
            return;
        }

        if (!Utils.isLoggedIn()) {
            startActivity(new Intent(getActivity(), MemberActivity.class));
            return;
        }

        if (selectedCount == seatCount) {

            SelectSeatRequestModel selectSeatRequest = new SelectSeatRequestModel();
            SelectSeatRequestModel.setmActivityContext((AppCompatActivity) getActivity());
            selectSeatRequest.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {
            });
            selectSeatRequest.setBaseUrl("https://api.example/V2/");
            selectSeatRequest.setHeaders(ModuleHeaderGenerator.getMovieHeaders());
            selectSeatRequest.setUrl("Booking/Request/" + requestId + "/SelectSeats");

            selectSeatRequest.setAreaId(selectedSeats.getAreaId());
            selectSeatRequest.setAreaDescription(selectedSeats.getAreaDesc());
            // Splits on a literal "$", the separator formatSeatKeys puts in. The character class
            // keeps "$" from acting as an end anchor. E.g. "S1$S2" gives S1 and S2.
            String[] seatKeys = selectedSeats.getSeatKeys().split("[$]");

            // Kept in a field because onResume marks these seats Booked and the summary gets them
            // as seatData.
            seatIds = new ArrayList<>();

            for (String seat : seatKeys) {
                seatIds.add(seat);
            }
            selectSeatRequest.setSeatIds(seatIds);
            NetworkService.getInstance().post(selectSeatRequest, new SetSelectedSeat(), true);
        }
    }

    /**
     * Handles the layout reply. On success it fills the seat count, price code and total amount
     * views from the arguments, sets seatCount, creates the maps and renders.
     */
    class GetSeatLayout implements RetrofitListener {

        @Override
        public final void onResult(Object result) {
            CommonJsonObjModel<SeatLayoutResponse> response = (CommonJsonObjModel<SeatLayoutResponse>) result;
            if (response != null && getActivity() != null) {
                if (response.isSuccess()) {
                    seatLayout = response.getData();
                    // A successful reply without data gets the same dialog as no seats.
                    if (null == seatLayout) {
                        Utils.showMessageDialog(getActivity(), "Sorry! Seats are not available", MovieSeatFragment.this);
                        return;
                    }
                    TextView count = getView().findViewById(R.id.seat_count);
                    TextView type = getView().findViewById(R.id.seat_type_text);
                    TextView totalAmountText = getView().findViewById(R.id.total_amount_text);
                    totalAmountText.setText(getString(R.string.Rs) + getArguments().getDouble("totalAmount"));
                    count.setText(String.valueOf(getArguments().getInt("seatCount")));
                    type.setText(getArguments().getString("priceCode"));
                    // Must be set before renderSeatLayout, which compares the available seats with
                    // it.
                    seatCount = getArguments().getInt("seatCount");

                    // Created only here, so the click handler and onResume depend on a layout
                    // having arrived first.
                    selectedSeatIndexes = new ArrayList<>();
                    seatsByRowName = new HashMap<>();
                    seatsByRowId = new HashMap<>();
                    seatKeyMap = new HashMap<>();

                    renderSeatLayout(seatLayout);
                } else {
                    Utils.showMessageDialog(getActivity(), response.getMessage(), MovieSeatFragment.this);
                }
            }
        }

        @Override
        public final void onFailure(RetrofitException re) {
            Utils.showMessageDialog(getActivity(), re.getMessage(), MovieSeatFragment.this);
        }

        @Override
        public final void onSuccess(CommonJsonObjModel responseData) {
            // This callback shows the same no-seats dialog.
            Utils.showMessageDialog(getActivity(), "Sorry! Seats are not available", MovieSeatFragment.this);
        }
    }

    /**
     * Second booking step. A success whose data is true posts ContinueTransaction; a false or
     * failed reply shows a generic toast.
     */
    class SetSelectedSeat implements RetrofitListener {

        @Override
        public final void onResult(Object result) {
            CommonJsonObjModel<Boolean> response = (CommonJsonObjModel<Boolean>) result;
            if (response != null && getActivity() != null) {
                if (response.isSuccess() && response.getData()) {
                    Request request = new Request();
                    Request.setmActivityContext((AppCompatActivity) getActivity());
                    request.setResponseType(new TypeToken<CommonJsonObjModel<Boolean>>() {
                    });
                    request.setBaseUrl("https://api.example/V2/");
                    request.setHeaders(ModuleHeaderGenerator.getMovieHeaders());
                    request.setUrl("Booking/Request/" + requestId + "/ContinueTransaction");
                    NetworkService.getInstance().post(request, new ContinueTransactionListener(), true);
                } else {
                    Utils.showToast(getActivity(), getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT);
                }
            }
        }

        @Override
        public final void onFailure(RetrofitException re) {
            Utils.showToast(getActivity(), re.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onSuccess(CommonJsonObjModel responseData) {
            Utils.showToast(getActivity(), responseData.getMessage(), Toast.LENGTH_SHORT);
        }

        class ContinueTransactionListener implements RetrofitListener {

            @Override
            public final void onResult(Object result) {
                CommonJsonObjModel<Boolean> response = (CommonJsonObjModel<Boolean>) result;
                if (response != null && getActivity() != null) {
                    if (response.isSuccess() && response.getData()) {
                        MovieSummaryFragment fragment = new MovieSummaryFragment();
                        // Adds seatIds to this fragment's own argument bundle and passes that same
                        // bundle on, so the summary also gets requestId, seatCount and the other
                        // arguments.
                        getArguments().putStringArrayList("seatData", seatIds);
                        fragment.setArguments(getArguments());
                        ((MovieHomeActivity) getActivity()).addFragment(fragment, R.id.movieContainerBase, true);
                    } else {
                        Utils.showToast(getActivity(), response.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public final void onFailure(RetrofitException re) {
                Utils.showToast(getActivity(), re.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public final void onSuccess(CommonJsonObjModel responseData) {
                Utils.showToast(getActivity(), responseData.getMessage(), Toast.LENGTH_SHORT);
            }
        }
    }

}
