/*
 * Lists one-way flight options in a RecyclerView, one row per Solution, built from that solution's
 * first Flight and first Fare. onBindViewHolder fills departure, duration, stop count, arrival
 * (through bindArrival), day offset, price, optional points, refundability and a same-price link.
 * Tapping a row packs the option into a single RoutesRequestModel for the OnItemClickListener.
 * Tapping the same-price link splices those extra solutions into the list right after the row.
 * Several scratch fields are shared by binding and click code, and each is rewritten just before
 * it is read.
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
import java.util.Date;

public class SingleWayAdapter extends RecyclerView.Adapter {
    /**
     * Stored as passed in, so the same-price insertions also change the caller's list.
     */
    public ArrayList<Solution> solutions;
    AppCompatActivity activity;
    private ArrayList<Segment> segments;
    private ArrayList<Fare> fares;
    private ArrayList<Flight> flights;
    private FareSummary fareSummary;

    private Segment segment;
    /**
     * Written only by bindArrival's multi-segment loop, which sets it before reading it.
     */
    private boolean sameAirline;
    /**
     * Kept as a double and cast to int only for the label text.
     */
    private double stops;
    private OnItemClickListener listener;

    public SingleWayAdapter(AppCompatActivity activity, ArrayList<Solution> solutions, OnItemClickListener listener) {
        this.activity = activity;
        this.solutions = solutions;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_singleway_domestic_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Only flight 0 and fare 0 of each solution are shown; an empty flights, segments or fares
        // list makes these lookups throw.
        segments = solutions.get(position).getFlights().get(0).getSegments();
        stops = solutions.get(position).getFlights().get(0).getStops();
        fares = solutions.get(position).getFares();

        myViewHolder.mTxtDepartureCity.setText(segments.get(0).getDepartureAirport());
        myViewHolder.mTxtAirlineName.setText(segments.get(0).getAirlineName());
        myViewHolder.mImgAirline.loadAirlineLogo(activity, "https://media.airline-logos.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif");
        myViewHolder.mTxtDepartureTime.setText(FlightUtils.getHourMinute(FlightUtils.getTimePart(segments.get(0).getDepartureDateTime())));
        try {
            // The duration runs from the first segment's departure to the last segment's arrival,
            // so layovers are included. On a parse error the text is blanked, so a recycled row
            // does not keep the previous flight's duration.
            Date start = FlightUtils.dateTimeFormat.parse(segments.get(0).getDepartureDateTime());
            Date end = FlightUtils.dateTimeFormat.parse(segments.get(segments.size() - 1).getArrivalDateTime());
            String duration = FlightUtils.formatElapsed(start, end);

            myViewHolder.mTxtDuration.setText(duration);
        } catch (ParseException e) {
            myViewHolder.mTxtDuration.setText("");
        }

        // For example, stops 0 shows "Non-Stop", 1.0 shows "1 Stop" and 2.0 shows "2 Stops".
        if (stops != 0) {
            if (stops == 1) {
                myViewHolder.mTxtStop.setText((int) stops + " Stop");
            } else {
                myViewHolder.mTxtStop.setText((int) stops + " Stops");
            }
        } else
            myViewHolder.mTxtStop.setText("Non-Stop");
        // For a multi-airline connection, this may replace the logo loaded above with the
        // multiple-airline drawable.
        bindArrival(segments, myViewHolder.mImgAirline, myViewHolder.mTxtArrivalCity, myViewHolder.mTxtArrivalTime);

        // The day offset runs from the first segment's departure to the last segment's arrival,
        // matching the duration.
        myViewHolder.mTxtNoOfDays.setText("+" + FlightUtils.daysBetween(segments.get(0).getDepartureDateTime(), segments.get(segments.size() - 1).getArrivalDateTime()));
        // The total fare is cast to int before grouping, so a fraction is dropped: 4599.75 is
        // shown as 4599.
        double cost = fares.get(0).getFareSummary().getTotalFare();
        myViewHolder.mTxtCost.setText(activity.getString(R.string.rs) + " " + Utils.formatIndianGrouping((int) cost).trim());
        // When the flag is false, mTxtPoints is never written, so it keeps whatever the layout or
        // an earlier binding left there.
        if (activity.getResources().getBoolean(R.bool.show_points)) {
            // Points are the fare divided by the program's burn ratio through
            // Utils.divideRoundDown, then cast to int.
            int points = (int) Utils.divideRoundDown(cost, Utils.getBurnRatio("YOUR_PROGRAM_ID"));
            myViewHolder.mTxtPoints.setText(Utils.formatIndianGrouping(points) + " " + activity.getString(R.string.pts));
        }

        // A category with a pipe shows the text after the first pipe, e.g. "X|Refundable" shows
        // "Refundable"; a category without a pipe is shown whole.
        if (fares.get(0).getFareCategory().contains("|")) {
            String[] strings = fares.get(0).getFareCategory().split("\\|");
            myViewHolder.mTxtRefundable.setText(strings[1]);
        } else {
            myViewHolder.mTxtRefundable.setText(fares.get(0).getFareCategory());
        }

        // The colour is chosen from the displayed text, ignoring case. Only an exact "refundable"
        // turns green; "Non-Refundable" stays grey.
        if (myViewHolder.mTxtRefundable.getText().toString().equalsIgnoreCase("refundable"))
            myViewHolder.mTxtRefundable.setTextColor(activity.getResources().getColor(R.color.green_28c));
        else
            myViewHolder.mTxtRefundable.setTextColor(activity.getResources().getColor(R.color.gray_400));


        // A null or empty same-price list hides the link, so its click handler cannot fire for
        // that row.
        if (solutions.get(position).getSamePriceAirlineList() != null && solutions.get(position).getSamePriceAirlineList().size() > 0) {
            myViewHolder.mTxtMoreFlights.setVisibility(View.VISIBLE);

            if (solutions.get(position).getSamePriceAirlineList().size() == 1)
                myViewHolder.mTxtMoreFlights.setText("+" + solutions.get(position).getSamePriceAirlineList().size() + " more flight at same price");
            else
                myViewHolder.mTxtMoreFlights.setText("+" + solutions.get(position).getSamePriceAirlineList().size() + " more flights at same price");

        } else
            myViewHolder.mTxtMoreFlights.setVisibility(View.GONE);

        // A new listener replaces the old one on each bind, so it captures this bind's position.
        // Example: at position 3 with two same-price solutions, they become items 4 and 5, and the
        // old item 4 moves to 6.
        myViewHolder.mTxtMoreFlights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<Solution> list = solutions.get(position).getSamePriceAirlineList();

                solutions.addAll(position + 1, list);
                // Emptying the list makes the next bind of this row hide the link, so the same
                // solutions are not inserted twice.
                solutions.get(position).setSamePriceAirlineList(new ArrayList<Solution>());
                // A full refresh rebinds every row, so rows after the insertion get their new
                // positions and click handlers.
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        return solutions.size();
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind through the generated
     * MyViewHolder_ViewBinding class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_airline_name)
        CustomTextView mTxtAirlineName;

        @BindView(R.id.txt_cost)
        CustomTextView mTxtCost;

        @BindView(R.id.txt_depCity)
        CustomTextView mTxtDepartureCity;

        @BindView(R.id.txt_depTime)
        CustomTextView mTxtDepartureTime;

        @BindView(R.id.txt_arrivalCity)
        CustomTextView mTxtArrivalCity;

        @BindView(R.id.txt_arrivalTime)
        CustomTextView mTxtArrivalTime;

        @BindView(R.id.imgAirline)
        CustomImageView mImgAirline;

        @BindView(R.id.txt_NoOfDays)
        CustomTextView mTxtNoOfDays;

        @BindView(R.id.txt_duration)
        CustomTextView mTxtDuration;

        @BindView(R.id.txt_stop)
        CustomTextView mTxtStop;

        @BindView(R.id.txt_MoreFlights)
        CustomTextView mTxtMoreFlights;

        @BindView(R.id.txt_refundable)
        CustomTextView mTxtRefundable;

        @BindView(R.id.txt_points)
        CustomTextView mTxtPoints;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // This listener is set once per holder and reads the adapter position when the row is
            // clicked. The position is therefore current even after the same-price insertions
            // shift rows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is NO_POSITION while the row is being removed or the adapter is
                    // mid-update; such clicks are ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The listener always receives exactly one route.
                    ArrayList<ReviewFlightRequestModel.RoutesRequestModel> list = new ArrayList<>();
                    // These writes reuse the adapter fields that onBindViewHolder also writes;
                    // each field is reassigned here before it is read.
                    segments = solutions.get(getAdapterPosition()).getFlights().get(0).getSegments();
                    flights = solutions.get(getAdapterPosition()).getFlights();
                    fares = solutions.get(getAdapterPosition()).getFares();
                    fareSummary = fares.get(0).getFareSummary();

                    ReviewFlightRequestModel.RoutesRequestModel model = new ReviewFlightRequestModel.RoutesRequestModel();
                    model.setFlights(flights);
                    model.setFareSummary(fareSummary);
                    model.setArrivalDateTime(segments.get(segments.size() - 1).getArrivalDateTime());
                    model.setDepartureDateTime(segments.get(0).getDepartureDateTime());
                    model.setFareCategory(fares.get(0).getFareCategory());
                    // The route name joins the first departure airport and the last arrival
                    // airport, e.g. "AAA-BBB", so connecting flights appear as one
                    // origin–destination pair.
                    model.setName(segments.get(0).getDepartureAirport() + "-" + segments.get(segments.size() - 1).getArrivalAirport());
                    model.setComboCode(fares.get(0).getComboCode());
                    model.setComboFlightNumbers(fares.get(0).getComboFlightNumbers());
                    model.setFare(fares.get(0));
                    model.setFullName(segments.get(0).getAirlineName());

                    list.add(model);

                    listener.onRoutesListClick(list);
                }
            });
        }
    }


    /**
     * Fills the arrival city and time, and picks the airline image for the row. For a connection,
     * arrival comes from the last segment, and the logo stays only if every segment has the same
     * airline name as the first.
     */
    private void bindArrival(ArrayList<Segment> segments, CustomImageView imgAirline, CustomTextView txtArrivalCity, CustomTextView txtArrivalTime) {
        // With connections, arrival comes from the last segment; the logo is shown only if all segments share one airline
        if (segments.size() > 1) {
            segment = segments.get(segments.size() - 1);
            String sameAirlineName = segments.get(0).getAirlineName();
            // The names are compared ignoring case. On the first mismatch, i is set to size so the
            // loop ends with sameAirline false. Example: names A, A, B set true at i=1, then false
            // at i=2.
            for (int i = 1; i <= segments.size() - 1; i++) {
                if (sameAirlineName.equalsIgnoreCase(segments.get(i).getAirlineName())) {
                    sameAirline = true;
                } else {
                    sameAirline = false;
                    i = segments.size();
                }
            }

            // When all airlines match, the logo is built from segment 0's airline code, not from
            // the compared names.
            if (sameAirline)
                imgAirline.loadAirlineLogo(activity, "https://media.airline-logos.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif");
            else {
                imgAirline.loadDrawable(activity,R.drawable.multiple_airline);
            }
            txtArrivalCity.setText(segment.getArrivalAirport());
            txtArrivalTime.setText(FlightUtils.getHourMinute(FlightUtils.getTimePart(segment.getArrivalDateTime())));

        } else {
            // A single segment supplies both the arrival data and the airline logo.
            segment = segments.get(0);
            txtArrivalCity.setText(segment.getArrivalAirport());
            txtArrivalTime.setText(FlightUtils.getHourMinute(FlightUtils.getTimePart(segment.getArrivalDateTime())));
            imgAirline.loadAirlineLogo(activity, "https://media.airline-logos.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif");
        }


    }
}
