/*
 * Shows one row per flight solution and turns a tap on a row into a route request for the caller.
 * onBindViewHolder reads the first Flight and first Fare of each Solution to fill in the airline,
 * price, fare category, times, duration with stop count, and optional points. The click handler
 * builds a ReviewFlightRequestModel.RoutesRequestModel from that same first Flight and Fare and
 * passes it to OnItemClickListener.onRouteClick. The segments, fares, stops and arrivalTime fields
 * are scratch state that every bind and click overwrites, while selectedPosition remembers the
 * tapped row so that rebinding paints it grey.
 */
package com.talletor.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.interfaces.OnItemClickListener;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.ReviewFlightRequestModel;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.util.ArrayList;

public class DomesticOriginDestAdapter extends RecyclerView.Adapter<DomesticOriginDestAdapter.MyViewHolder> {
    AppCompatActivity activity;
    public ArrayList<Solution> solutions;
    private ArrayList<Segment> segments;
    private ArrayList<Fare> fares;
    private ArrayList<Flight> flights;
    private FareSummary fareSummary;
    private OnItemClickListener itemClickListener;
    /**
     * -1 means no row is highlighted until a row is tapped.
     */
    private int selectedPosition = -1;
    private double stops;
    /**
     * Only arrivalTime starts as an empty string; duration starts null, and both are reassigned on
     * every bind before they are read.
     */
    private String duration, arrivalTime = "";

    public DomesticOriginDestAdapter(AppCompatActivity activity,
                                     ArrayList<Solution> solutions, OnItemClickListener itemClickListener) {

        this.activity = activity;
        this.solutions = solutions;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_returnway_domestic_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Each solution needs at least one flight, one segment and one fare, because the first of
        // each feeds the row and an empty list would throw on get(0).
        segments = solutions.get(position).getFlights().get(0).getSegments();
        // The stop count is read as an int and then held as a double, so the comparisons with 0
        // and 1 below are exact.
        stops = (solutions.get(position).getFlights()).get(0).getStops().intValue();
        fares = solutions.get(position).getFares();

        // The background is set on both branches because a recycled holder otherwise keeps the
        // colour of the row it showed last.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.grey_f1));
        } else {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }

        holder.mTxtAirlineName.setText(segments.get(0).getAirlineName());
        double solutionPrice = fares.get(0).getFareSummary().getTotalFare();
        // The price is truncated, not rounded, before grouping: a total fare of 5432.9 is
        // formatted as 5432 after the rs string.
        holder.mTxtPrice.setText(activity.getString(R.string.rs) + " " + Utils.formatIndianGrouping((int) solutionPrice));

        // A category containing a pipe shows only its second part, so "X|Refundable" displays
        // "Refundable".
        if (fares.get(0).getFareCategory().contains("|")) {
            String[] fareType = fares.get(0).getFareCategory().split("\\|");
            holder.mTxtRefundable.setText(fareType[1]);
        } else {
            holder.mTxtRefundable.setText(fares.get(0).getFareCategory());
        }

        // The colour follows the text actually shown, so the split above must run first; only the
        // word refundable, in any letter case, turns green.
        if (holder.mTxtRefundable.getText().toString().equalsIgnoreCase("refundable")) {
            holder.mTxtRefundable.setTextColor(activity.getResources().getColor(R.color.green_28c));
        } else {
            holder.mTxtRefundable.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
        }

        // The departure clock time always comes from the first segment, while the arrival time
        // comes from the last segment, so a connecting trip shows its overall start and end.
        String departTimeDate = segments.get(0).getDepartureDateTime();
        departTimeDate = FlightUtils.getTimePart(departTimeDate);
        String hourMinute = FlightUtils.getHourMinute(departTimeDate);

        int count = solutions.get(position).getFlights().get(0).getSegments().size();

        if (count > 1) {
            int segcount = 1;
            boolean sameAirLineNames = true;

            ArrayList<Segment> mSegmentLists = solutions.get(position).getFlights().get(0).getSegments();
            arrivalTime = FlightUtils.getTimePart(mSegmentLists.get((mSegmentLists.size() - 1)).getArrivalDateTime());
            arrivalTime = FlightUtils.getHourMinute(arrivalTime);

            // the airline logo is shown only when every segment is flown by the same airline
            String firstAirLineName = mSegmentLists.get(0).getAirlineName();
            // Compares each later segment's airline name with the first, ignoring case; the first
            // mismatch ends the loop with the flag false, so names A, A, B stop at index 2.
            for (segcount = 1; segcount <= mSegmentLists.size() - 1; segcount++) {

                String compareAirLine = solutions.get(position).getFlights().get(0).getSegments().get(segcount).getAirlineName();
                if (!firstAirLineName.equalsIgnoreCase(compareAirLine)) {
                    sameAirLineNames = false;
                    break;
                }
                sameAirLineNames = true;
            }

            // The logo uses the airline code of the first segment, whose airline name every other
            // segment shares on this branch.
            if (sameAirLineNames)
                holder.mImgAirline.loadAirlineLogo(activity, "https://media.airline-logos.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif");
            else
                holder.mImgAirline.loadDrawable(activity, R.drawable.multiple_airline);
        } else {
            // With a single segment, that segment's own arrival time is used and its airline logo
            // is always loaded.
            String arrivalDateTime = segments.get(0).getArrivalDateTime();
            arrivalDateTime = FlightUtils.getTimePart(arrivalDateTime);
            arrivalTime = FlightUtils.getHourMinute(arrivalDateTime);
            String logoUrl = "https://media.airline-logos.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif";
            holder.mImgAirline.loadAirlineLogo(activity, logoUrl);
        }

        String timeValue = hourMinute + " - " + arrivalTime;
        holder.mTxtTime.setText(timeValue);

        // The duration runs from the first segment's departure to the last segment's arrival, so
        // layovers are included. If either string fails to parse with FlightUtils.dateTimeFormat,
        // the duration becomes empty but the stop text is still written.
        try {
            duration = FlightUtils.formatElapsed(FlightUtils.dateTimeFormat.parse((solutions.get(position).getFlights()).get(0).getSegments().get(0).getDepartureDateTime()), FlightUtils.dateTimeFormat.parse((solutions.get(position).getFlights()).get(0).getSegments().get((solutions.get(position).getFlights()).get(0).getSegments().size() - 1).getArrivalDateTime()));
        } catch (ParseException e) {
            duration = "";
        }

        // Builds the stop label after the duration and a separator: 0 gives "Non-Stop", 1 gives "1
        // Stop" and 2 gives "2 Stops".
        if (stops != 0) {
            if (stops == 1)
                holder.mTxtDurationStop.setText(duration + " | " + ((int) stops) + " Stop");
            else
                holder.mTxtDurationStop.setText(duration + " | " + ((int) stops) + " Stops");
        } else {
            holder.mTxtDurationStop.setText(duration + " | Non-Stop");
        }
        
        // Points are written only when the show_points resource is true; otherwise mTxtPoints is
        // not touched and keeps whatever text it already holds.
        if (activity.getResources().getBoolean(R.bool.show_points)) {
            // The fare price is divided by the burn ratio through Utils.divideRoundDown and cast
            // to int, so a price of 5000 with a ratio of 4 gives 1250 points.
            int pointsValue = (int) Utils.divideRoundDown(solutionPrice, Utils.getBurnRatio("YOUR_PROJECT_ID"));
            holder.mTxtPoints.setText(Utils.formatIndianGrouping(pointsValue) + " " + activity.getString(R.string.pts));
        }
    }

    @Override
    public int getItemCount() {

        return solutions.size();
    }

    public void clearSelection() {

        selectedPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * An inner class, so its click handler can write the adapter's scratch fields and
     * selectedPosition directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgAirline)
        CustomImageView mImgAirline;
        @BindView(R.id.txt_airline_name)
        CustomTextView mTxtAirlineName;
        @BindView(R.id.txtprice)
        CustomTextView mTxtPrice;
        @BindView(R.id.txt_refundable)
        CustomTextView mTxtRefundable;
        @BindView(R.id.txt_time)
        CustomTextView mTxtTime;
        @BindView(R.id.txt_duration_stop)
        CustomTextView mTxtDurationStop;
        @BindView(R.id.txt_points)
        CustomTextView mTxtPoints;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Ignores taps that arrive while the row has no adapter position, for example
                    // during removal or rebinding.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    segments = solutions.get(getAdapterPosition()).getFlights().get(0).getSegments();
                    flights = solutions.get(getAdapterPosition()).getFlights();
                    fares = solutions.get(getAdapterPosition()).getFares();
                    fareSummary = fares.get(0).getFareSummary();
                    // Records the tapped row; notifyDataSetChanged then rebinds every row, which
                    // turns the previously selected row back to white.
                    selectedPosition = getAdapterPosition();
                    itemView.setBackgroundColor(activity.getResources().getColor(R.color.grey_f1));
                    notifyDataSetChanged();

                    // A new one-element list is built on each tap, but it holds the solution's own
                    // first Flight object rather than a copy.
                    ArrayList<Flight> routeFlights = new ArrayList<>();
                    // The first Flight of the solution is changed in place, so its name and class
                    // are overwritten in the adapter's own data as well; it keeps its own stops.
                    Flight mflight = flights.get(0);
                    mflight.setName(segments.get(0).getAirline());
                    mflight.setFullName(segments.get(0).getAirlineName());
                    mflight.setFareKey(flights.get(0).getFareKey());
                    mflight.setFlyingClass(segments.get(0).getAvailClass());
                    mflight.setStops(flights.get(0).getStops());
                    routeFlights.add(mflight);

                    // Route fields come only from the first segment and first fare. The name is
                    // that segment's departure airport, a dash and its arrival airport, such as
                    // DEL-BOM, and the arrival time is that segment's own even on a connecting
                    // trip.
                    ReviewFlightRequestModel.RoutesRequestModel mRouteModel = new ReviewFlightRequestModel.RoutesRequestModel();
                    mRouteModel.setFlights(routeFlights);
                    mRouteModel.setFareSummary(fareSummary);
                    mRouteModel.setArrivalDateTime(segments.get(0).getArrivalDateTime());
                    mRouteModel.setDepartureDateTime(segments.get(0).getDepartureDateTime());
                    mRouteModel.setFareCategory(fares.get(0).getFareCategory());
                    mRouteModel.setName(segments.get(0).getDepartureAirport() + "-" + segments.get(0).getArrivalAirport());
                    mRouteModel.setComboCode(fares.get(0).getComboCode());
                    mRouteModel.setComboFlightNumbers(fares.get(0).getComboFlightNumbers());
                    mRouteModel.setFullName(segments.get(0).getAirlineName());
                    mRouteModel.setFare(fares.get(0));

                    // The listener is called only after the model is complete; it is used without
                    // a null check, so the constructor must receive a non-null listener.
                    itemClickListener.onRouteClick(mRouteModel);
                }
            });
        }
    }
}
