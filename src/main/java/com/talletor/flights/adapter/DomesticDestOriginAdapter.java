/*
 * Lists flight solutions as selectable rows showing airline, fare, fare category, times, duration
 * with stops and optionally points, and turns a tapped row into a route request for the listener.
 * onBindViewHolder fills a row from the first flight and first fare of its Solution. The click
 * handler in MyViewHolder reads the same solution again, records its position as selected and
 * rebinds every row so only that row stays grey. The segments, fares and flights fields are
 * overwritten by both binding and clicks, so they describe only the row last touched.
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

public class DomesticDestOriginAdapter extends RecyclerView.Adapter<DomesticDestOriginAdapter.MyViewHolder> {
    AppCompatActivity activity;
    public ArrayList<Solution> solutions;
    private double stops;
    private String arrivalTime = "";
    private String timeSpan;
    private ArrayList<Segment> segments;
    private ArrayList<Flight> flights;
    private ArrayList<Fare> fares;
    private FareSummary fareSummary;
    private OnItemClickListener listener;
    /**
     * Adapter position of the grey row; -1 matches no position, so no row is grey until a click or
     * resetSelection.
     */
    private int selectedPosition = -1;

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

        /**
         * Each item view gets its own handler, which reads the holder's adapter position at click
         * time, not the position the holder was created for.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder can have no position, for instance while being removed; the click
                    // is then dropped rather than indexing solutions with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    segments = solutions.get(getAdapterPosition()).getFlights().get(0).getSegments();
                    flights = solutions.get(getAdapterPosition()).getFlights();
                    fares = solutions.get(getAdapterPosition()).getFares();
                    fareSummary = fares.get(0).getFareSummary();

                    selectedPosition = getAdapterPosition();

                    // The tapped view turns grey at once; notifyDataSetChanged then rebinds all
                    // rows, and onBindViewHolder repaints each one against selectedPosition, so
                    // the previous selection goes back to white.
                    itemView.setBackgroundColor(activity.getResources().getColor(R.color.grey_f1));
                    notifyDataSetChanged();

                    // This local list shadows the adapter's flights field, which is why the lines
                    // below reach the field through DomesticDestOriginAdapter.this.
                    ArrayList<Flight> flights = new ArrayList<>();
                    // The Flight taken from solutions is changed in place, so these values stay on
                    // the adapter's data after the click; it keeps its own stops.
                    Flight flight = solutions.get(selectedPosition).getFlights().get(0);
                    flight.setName(segments.get(0).getAirline());
                    flight.setFullName(segments.get(0).getAirlineName());
                    flight.setFareKey(DomesticDestOriginAdapter.this.flights.get(0).getFareKey());
                    flight.setStops(DomesticDestOriginAdapter.this.flights.get(0).getStops());
                    flight.setFlyingClass(segments.get(0).getAvailClass());
                    flights.add(flight);

                    // Times and airports come from the first segment only: with segment 0 going
                    // from DEL to BOM the name is "DEL-BOM", whatever later segments do.
                    ReviewFlightRequestModel.RoutesRequestModel route = new ReviewFlightRequestModel.RoutesRequestModel();
                    route.setFlights(flights);
                    route.setFareSummary(fareSummary);
                    route.setArrivalDateTime(segments.get(0).getArrivalDateTime());
                    route.setDepartureDateTime(segments.get(0).getDepartureDateTime());
                    route.setFareCategory(fares.get(0).getFareCategory());
                    route.setName(segments.get(0).getDepartureAirport() + "-" + segments.get(0).getArrivalAirport());
                    route.setComboCode(fares.get(0).getComboCode());
                    route.setComboFlightNumbers(fares.get(0).getComboFlightNumbers());
                    route.setFullName(segments.get(0).getAirlineName());
                    route.setFare(fares.get(0));

                    // The built route for the clicked row is passed to the listener through
                    // onReturnRouteClick.
                    listener.onReturnRouteClick(route);
                }
            });
        }
    }

    public DomesticDestOriginAdapter(AppCompatActivity activity, ArrayList<Solution> solutions,
                                     OnItemClickListener listener) {
        this.activity = activity;
        this.solutions = solutions;
        this.listener = listener;
    }

    /**
     * Selects position 0, the first row, rather than the -1 of no selection, and rebinds all rows
     * to repaint them.
     */
    public final void resetSelection(){
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_returnway_domestic_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // These shared fields are read through the rest of this method; a later click overwrites
        // them again.
        segments = solutions.get(position).getFlights().get(0).getSegments();
        stops = solutions.get(position).getFlights().get(0).getStops();
        fares = solutions.get(position).getFares();

        if(selectedPosition==position)
        {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.grey_f1));
        }
        else
        {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }

        holder.mTxtAirlineName.setText(segments.get(0).getAirlineName());
        // The total fare is cast to int before formatting, so 4599.75 is shown from 4599.
        double fare = fares.get(0).getFareSummary().getTotalFare();
        holder.mTxtPrice.setText(activity.getString(R.string.rs) + " " + Utils.formatIndianGrouping((int) fare));

        // With a pipe, only the text after the first pipe is shown, so "SME|Refundable" shows
        // "Refundable"; a category ending in the pipe splits into one element and index 1 throws.
        if (fares.get(0).getFareCategory().contains("|")) {
            String[] splitFC = fares.get(0).getFareCategory().split("\\|");
            holder.mTxtRefundable.setText(splitFC[1]);
        } else {
            holder.mTxtRefundable.setText(fares.get(0).getFareCategory());
        }

        // The colour follows the text just shown, compared without case: "REFUNDABLE" turns green,
        // while "Non-Refundable" does not match and stays tertiary.
        if (holder.mTxtRefundable.getText().toString().equalsIgnoreCase("refundable")) {
            holder.mTxtRefundable.setTextColor(activity.getResources().getColor(R.color.green_28c));
        } else {
            holder.mTxtRefundable.setTextColor(activity.getResources().getColor(R.color.tertiary_text_color));
        }

        String departureTime = FlightUtils.getHourMinute(FlightUtils.getTimePart(segments.get(0).getDepartureDateTime()));
        // len counts the first flight's segments; above 1 the trip connects, so the arrival time
        // comes from the last segment.
        int len = solutions.get(position).getFlights().get(0).getSegments().size();
        if (len > 1) {
            arrivalTime = FlightUtils.getHourMinute(FlightUtils.getTimePart(solutions.get(position).getFlights().get(0).getSegments().get(len - 1).getArrivalDateTime()));

            // the airline logo is shown only when every segment has the first segment's airline
            String airline = segments.get(0).getAirlineName();
            boolean isSameAirline = true;
            // Compares segments 1 to len-1 with segment 0 by airline name, ignoring case, and
            // stops at the first difference; IndiGo and INDIGO count as one airline.
            for (int i = 1; i <= len - 1; i++) {
                if (!airline.equalsIgnoreCase(solutions.get(position).getFlights().get(0).getSegments().get(i).getAirlineName())) {
                    isSameAirline = false;
                    break;
                }
            }

            if (isSameAirline) {
                holder.mImgAirline.loadAirlineLogo(activity, "https://media.airline-logos.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif");
            } else {
                holder.mImgAirline.loadDrawable(activity, R.drawable.multiple_airline);
            }

        } else {
            arrivalTime = FlightUtils.getHourMinute(FlightUtils.getTimePart(segments.get(0).getArrivalDateTime()));
            holder.mImgAirline.loadAirlineLogo(activity, "https://media.airline-logos.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif");
        }

        holder.mTxtTime.setText(departureTime + " - " + arrivalTime);

        // Elapsed time runs from the first segment's departure to the last segment's arrival; if
        // either fails to parse, timeSpan is empty and the duration falls back to the first
        // segment's.
        try {
            timeSpan = FlightUtils.formatElapsed(FlightUtils.dateTimeFormat.parse(solutions.get(position).getFlights().get(0).getSegments().get(0).getDepartureDateTime()),
                    FlightUtils.dateTimeFormat.parse(solutions.get(position).getFlights().get(0).getSegments().get(solutions.get(position).getFlights().get(0).getSegments().size() - 1).getArrivalDateTime()));
        } catch (ParseException e) {
            timeSpan = "";
        }

        // With several segments the duration shown is the whole span, while the stop count comes
        // from the flight.
        String duration = (len > 1 && !timeSpan.isEmpty()) ? timeSpan : FlightUtils.formatDuration(segments.get(0).getDuration());
        // stops is a double compared exactly with 0 and 1 and cast to int for the text: 1 gives
        // "duration | 1 Stop", 2 gives "duration | 2 Stops", 0 gives "duration | Non-Stop".
        if (stops != 0) {
            if (stops == 1)
                holder.mTxtDurationStop.setText(duration + " | " + (int) this.stops + " Stop");
            else
                holder.mTxtDurationStop.setText(duration + " | " + (int) this.stops + " Stops");
        } else {
            holder.mTxtDurationStop.setText(duration + " | " + "Non-Stop");
        }

        // Only when the show_points boolean resource is true; otherwise mTxtPoints is not set
        // here.
        boolean showPoints = activity.getResources().getBoolean(R.bool.show_points);
        if(showPoints) {
            // Uses the full double fare, not the truncated price, with the ratio
            // Utils.getBurnRatio returns for the fixed id, and casts the result of
            // Utils.divideRoundDown to int.
            int totalPoints = (int) Utils.divideRoundDown(fare, Utils.getBurnRatio("ba28f740-da29-11e7-960e-00155dc90735"));
            holder.mTxtPoints.setText(Utils.formatIndianGrouping(totalPoints) + " " + activity.getString(R.string.pts));
        }
    }

    @Override
    public int getItemCount() {
        return solutions.size();
    }
}
