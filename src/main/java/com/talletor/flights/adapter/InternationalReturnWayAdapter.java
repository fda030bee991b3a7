/*
 * Shows round-trip results as RecyclerView rows, each built from one Solution's two flights and
 * its first fare. onBindViewHolder sends both legs through bindLeg, then sets price, points,
 * category and the same-price label, whose click splices folded results into solutionList. The row
 * click is set once per holder and reads solutionList at the tapped position. Each Solution needs
 * at least two flights, each with at least one segment, and at least one fare, because those
 * indexes are read without checks.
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
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.ReviewFlightRequestModel;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * International round trips: one row per combined Solution, whose Flights[0] is the outbound and
 * Flights[1] the return leg, priced by one fare. Tapping a row sends one route holding both
 * flights; "more flights" inserts the same-price siblings after the row.
 */
public class InternationalReturnWayAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list by reference, so rows inserted by the more-flights click are also
     * visible to the code that passed the list in.
     */
    public ArrayList<Solution> solutionList;
    private AppCompatActivity activity;
    private OnItemClickListener listener;

    public InternationalReturnWayAdapter(AppCompatActivity activity, ArrayList<Solution> solutionList, OnItemClickListener listener) {
        this.activity = activity;
        this.solutionList = solutionList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attach false because RecyclerView adds the row itself; the row's click
        // listener is set in the holder constructor, once per holder rather than on every bind.
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_international_return_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder h = (MyViewHolder) holder;
        final Solution solution = solutionList.get(position);
        bindLeg(solution.getFlights().get(0), h.mImgAirline, h.mTxtAirlineName, h.mTxtDepartureCity, h.mTxtDepartureTime,
                h.mTxtArrivalCity, h.mTxtArrivalTime, h.mTxtDuration, h.mTxtStop);
        bindLeg(solution.getFlights().get(1), h.mImgReturnAirline, h.mTxtReturnAirlineName, h.mTxtReturnDepartureCity,
                h.mTxtReturnDepartureTime, h.mTxtReturnArrivalCity, h.mTxtReturnArrivalTime, h.mTxtReturnDuration, h.mTxtReturnStop);

        // Only the first fare prices the row. The cast to int drops the fraction, so 12345.67 is
        // formatted as 12345, after the rs string and a space.
        Fare fare = solution.getFares().get(0);
        double cost = fare.getFareSummary().getTotalFare();
        h.mTxtCost.setText(activity.getString(R.string.rs) + " " + Utils.formatIndianGrouping((int) cost).trim());
        // Points appear only when the show_points resource is true. The fare is divided by the
        // burn ratio through Utils.divideRoundDown and cast to int; with the flag false the points
        // view is never written.
        if (activity.getResources().getBoolean(R.bool.show_points)) {
            int points = (int) Utils.divideRoundDown(cost, Utils.getBurnRatio("YOUR_PROGRAM_ID"));
            h.mTxtPoints.setText(Utils.formatIndianGrouping(points) + " " + activity.getString(R.string.pts));
        }
        // A null category is treated as empty. If it contains a pipe, the text after the first
        // pipe is shown, so "X|Refundable" shows "Refundable"; otherwise the whole category is
        // shown. The colour follows the shown text and is green only on a case-insensitive match
        // of "refundable".
        String category = fare.getFareCategory() == null ? "" : fare.getFareCategory();
        h.mTxtRefundable.setText(category.contains("|") ? category.split("\\|")[1] : category);
        h.mTxtRefundable.setTextColor(activity.getResources().getColor(
                h.mTxtRefundable.getText().toString().equalsIgnoreCase("refundable") ? R.color.green_28c : R.color.gray_400));

        // The label shows only for a non-empty sibling list: one sibling gives "+1 more flight at
        // same price" and three give "+3 more flights at same price". A null or empty list sets
        // GONE, which also hides the label on a recycled row.
        final ArrayList<Solution> same = solution.getSamePriceAirlineList();
        if (same != null && same.size() > 0) {
            h.mTxtMoreFlights.setVisibility(View.VISIBLE);
            h.mTxtMoreFlights.setText("+" + same.size() + (same.size() == 1 ? " more flight at same price" : " more flights at same price"));
        } else
            h.mTxtMoreFlights.setVisibility(View.GONE);
        h.mTxtMoreFlights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After inserting the siblings, the parent's list is replaced with an empty one,
                // so the label hides on rebind and a second tap cannot insert the same rows again.
                // notifyDataSetChanged rebinds every row because all later positions shift.
                solutionList.addAll(position + 1, same);
                solution.setSamePriceAirlineList(new ArrayList<Solution>());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills one leg's views. Departure comes from the first segment and arrival from the last, so
     * a multi-segment leg shows end to end; the airline name is always the first segment's.
     */
    private void bindLeg(Flight flight, CustomImageView logo, CustomTextView airline, CustomTextView depCity, CustomTextView depTime,
                         CustomTextView arrCity, CustomTextView arrTime, CustomTextView duration, CustomTextView stop) {
        ArrayList<Segment> segments = flight.getSegments();
        Segment first = segments.get(0);
        Segment last = segments.get(segments.size() - 1);
        boolean sameAirline = true;
        // Each segment's airline name is compared case-insensitively with the first, and one
        // mismatch makes the flag false. For example, "X","x" keeps the logo loaded from the first
        // segment's airline code, while "X","Y" switches to the multiple-airline drawable.
        for (Segment segment : segments)
            sameAirline &= first.getAirlineName().equalsIgnoreCase(segment.getAirlineName());
        airline.setText(first.getAirlineName());
        if (sameAirline)
            logo.loadAirlineLogo(activity, "https://media.airline-logos.example/AirlineLogos/" + first.getAirline() + ".gif");
        else
            logo.loadDrawable(activity, R.drawable.multiple_airline);
        depCity.setText(first.getDepartureAirport());
        depTime.setText(FlightUtils.getHourMinute(FlightUtils.getTimePart(first.getDepartureDateTime())));
        arrCity.setText(last.getArrivalAirport());
        arrTime.setText(FlightUtils.getHourMinute(FlightUtils.getTimePart(last.getArrivalDateTime())));
        // Duration runs from the first departure to the last arrival, so it includes layovers. A
        // ParseException sets empty text, so a recycled row does not keep another result's
        // duration.
        try {
            duration.setText(FlightUtils.formatElapsed(FlightUtils.dateTimeFormat.parse(first.getDepartureDateTime()),
                    FlightUtils.dateTimeFormat.parse(last.getArrivalDateTime())));
        } catch (ParseException e) {
            duration.setText("");
        }
        // Null stops count as zero: 0 shows "Non-Stop", 1 shows "1 Stop" and 2 shows "2 Stops".
        int stops = flight.getStops() == null ? 0 : flight.getStops();
        stop.setText(stops == 0 ? "Non-Stop" : stops + (stops == 1 ? " Stop" : " Stops"));
    }

    @Override
    public int getItemCount() {
        return solutionList.size();
    }

    /**
     * Inner rather than static, so its click listener can read the adapter's solutionList and
     * listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgAirline)
        CustomImageView mImgAirline;
        @BindView(R.id.txt_airline_name)
        CustomTextView mTxtAirlineName;
        @BindView(R.id.txt_depCity)
        CustomTextView mTxtDepartureCity;
        @BindView(R.id.txt_depTime)
        CustomTextView mTxtDepartureTime;
        @BindView(R.id.txt_arrivalCity)
        CustomTextView mTxtArrivalCity;
        @BindView(R.id.txt_arrivalTime)
        CustomTextView mTxtArrivalTime;
        @BindView(R.id.txt_duration)
        CustomTextView mTxtDuration;
        @BindView(R.id.txt_stop)
        CustomTextView mTxtStop;
        @BindView(R.id.imgReturnAirline)
        CustomImageView mImgReturnAirline;
        @BindView(R.id.txt_return_airline_name)
        CustomTextView mTxtReturnAirlineName;
        @BindView(R.id.txt_return_depCity)
        CustomTextView mTxtReturnDepartureCity;
        @BindView(R.id.txt_return_depTime)
        CustomTextView mTxtReturnDepartureTime;
        @BindView(R.id.txt_return_arrivalCity)
        CustomTextView mTxtReturnArrivalCity;
        @BindView(R.id.txt_return_arrivalTime)
        CustomTextView mTxtReturnArrivalTime;
        @BindView(R.id.txt_return_duration)
        CustomTextView mTxtReturnDuration;
        @BindView(R.id.txt_return_stop)
        CustomTextView mTxtReturnStop;
        @BindView(R.id.txt_cost)
        CustomTextView mTxtCost;
        @BindView(R.id.txt_points)
        CustomTextView mTxtPoints;
        @BindView(R.id.txt_refundable)
        CustomTextView mTxtRefundable;
        @BindView(R.id.txt_MoreFlights)
        CustomTextView mTxtMoreFlights;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so rows inserted by the more-flights label
                    // map to the right Solution.
                    Solution solution = solutionList.get(getAdapterPosition());
                    ArrayList<Flight> flights = solution.getFlights();
                    ArrayList<Segment> outbound = flights.get(0).getSegments();
                    ArrayList<Segment> inbound = flights.get(1).getSegments();
                    Fare fare = solution.getFares().get(0);

                    // Departure is taken from the outbound's first segment and arrival from the
                    // return's last segment. The name uses the outbound only, so an outbound from
                    // AAA to BBB gives "AAA-BBB". Fare, combo code and combo flight numbers come
                    // from the first fare.
                    ReviewFlightRequestModel.RoutesRequestModel model = new ReviewFlightRequestModel.RoutesRequestModel();
                    model.setFlights(flights);
                    model.setFareSummary(fare.getFareSummary());
                    model.setDepartureDateTime(outbound.get(0).getDepartureDateTime());
                    model.setArrivalDateTime(inbound.get(inbound.size() - 1).getArrivalDateTime());
                    model.setFareCategory(fare.getFareCategory());
                    model.setName(outbound.get(0).getDepartureAirport() + "-" + outbound.get(outbound.size() - 1).getArrivalAirport());
                    model.setComboCode(fare.getComboCode());
                    model.setComboFlightNumbers(fare.getComboFlightNumbers());
                    model.setFare(fare);
                    model.setFullName(outbound.get(0).getAirlineName());

                    ArrayList<ReviewFlightRequestModel.RoutesRequestModel> list = new ArrayList<>();
                    list.add(model);
                    listener.onRoutesListClick(list);
                }
            });
        }
    }
}
