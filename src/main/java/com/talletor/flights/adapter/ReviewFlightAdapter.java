/*
 * Renders a flight-booking review screen as a list of rows, each row picking its layout and data
 * from the view type of its FlightReviewModel. getItemViewType, onCreateViewHolder, the ViewHolder
 * constructor and onBindViewHolder all switch on that same type code (0 summary, 1 route, 2
 * airline and baggage, 3 layover, 4 fares, 6 return header, 7 departure header). The holder looks
 * up only the views of its own type, so binding may touch only those fields. The adapter also
 * carries state across binds: a one-shot flag for the discount toast and the date strings last
 * seen on the header rows.
 */
package com.talletor.flights.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.model.BaggageAllowance;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.FlightReviewModel;
import com.talletor.flights.model.Segment;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Each row is bound from a single list entry, and RecyclerView reuses holders, so each bind branch
 * sets or resets every view it shows rather than relying on a fresh layout.
 */
public class ReviewFlightAdapter extends RecyclerView.Adapter {


    /**
     * Used to inflate layouts, read colours, show the discount toast and load airline logos.
     */
    private AppCompatActivity activity;
    /**
     * The caller's list; its size is the row count and each entry's view type picks the row
     * layout.
     */
    private ArrayList<FlightReviewModel> reviewItems;
    private Bundle savedInstanceState;
    /**
     * Cleared on the first bind of a summary row whose fare category contains '|', whether or not
     * the toast is then shown, so the toast appears at most once per adapter instance.
     */
    private boolean showCongratsOnce = true;
    /**
     * Written by the header rows (type 6 stores the arrival time, type 7 the departure time) as
     * raw date-time strings.
     */
    private String departureDateTime = "", arrivalDateTime = "";


    public ReviewFlightAdapter(AppCompatActivity activity, ArrayList<FlightReviewModel> reviewItems,
                               Bundle savedInstanceState) {
        this.activity = activity;
        this.reviewItems = reviewItems;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public int getItemCount() {
        return reviewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must return the same code that onBindViewHolder reads, because the holder only holds
        // views found for that code.
        return reviewItems.get(position).getmViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each known type inflates its own row layout without attaching it to the parent, leaving
        // RecyclerView to add it.
        switch (viewType) {
            case 0:
                View travelInformationView = LayoutInflater.from(activity).inflate
                        (R.layout.row_view_travel_information, parent, false);

                return new ViewHolder(travelInformationView, viewType);

            case 1:
                View routeInfoView = LayoutInflater.from(activity).inflate
                        (R.layout.row_view_route_info, parent, false);

                return new ViewHolder(routeInfoView, viewType);

            case 2:
                View checkInView = LayoutInflater.from(activity).inflate
                        (R.layout.row_view_checkin, parent, false);

                return new ViewHolder(checkInView, viewType);

            case 3:
                View layoverView = LayoutInflater.from(activity).inflate
                        (R.layout.row_view_overlay, parent, false);

                return new ViewHolder(layoverView, viewType);

            case 4:
                View faresView = LayoutInflater.from(activity).inflate
                        (R.layout.row_view_fares, parent, false);

                return new ViewHolder(faresView, viewType);

            case 6:
                View returnHeaderView = LayoutInflater.from(activity).inflate
                        (R.layout.row_reviewflight_return_view, parent, false);

                return new ViewHolder(returnHeaderView, viewType);

            case 7:
                View departureHeaderView = LayoutInflater.from(activity).inflate
                        (R.layout.row_departureview_flight, parent, false);

                return new ViewHolder(departureHeaderView, viewType);


        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates holders of this class for every layout
        // it inflates.
        ViewHolder viewHolder = (ViewHolder) holder;
        FlightReviewModel reviewModel = reviewItems.get(position);

        // Segment and baggage are read for every row but are used only by the route, airline and
        // header branches.
        Segment mSegment = reviewModel.getmSegments();
        BaggageAllowance mBaggageAllowance = reviewModel.getmBaggageAllowance();

        int viewType = reviewModel.getmViewType();
        switch (viewType) {
            case 0:
                // Cities are shown with a code in parentheses, for example "Delhi (DEL)", from the
                // model's city and city-code getters as paired here.
                viewHolder.originCityText.setText(reviewModel.getmOriginCity()
                        + " (" + reviewModel.getmToCityCode() + ")");
                viewHolder.destinationCityText.setText(reviewModel.getmDestinationCity()
                        + " (" + reviewModel.getmFromCityCode() + ")");
                String fareCategory = reviewModel.getmFareCategory();
                // A combined category holds two parts separated by '|'; the second one is shown
                if (fareCategory.contains("|")) {
                    // The '|' is escaped because split takes a regular expression;
                    // "Round|Refundable" gives index 1 = "Refundable".
                    String[] fareTypeAndCategory = fareCategory.split("\\|");
                    viewHolder.fareCategoryText.setText(fareTypeAndCategory[1]);
                    if(showCongratsOnce){
                        showCongratsOnce = false;
                        // A round-trip discount may be stored as negative; the minus sign is
                        // stripped after formatting, so -250.0 shows as "250.00".
                        if(reviewModel.getmFareSummary().getDiscount()!= 0){
                            Utils.showToast(
                                    activity, "Congrats! You have received round trip discount of \u20b9 " +
                                    String.format("%.2f", reviewModel.getmFareSummary().getDiscount()).replace("-", ""), Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    viewHolder.fareCategoryText.setText(fareCategory);
                }
                // The colour is chosen from the text actually displayed, so a combined category is
                // judged by its second part; only "refundable" in any letter case turns green.
                String status = viewHolder.fareCategoryText.getText().toString();
                if (status.equalsIgnoreCase("refundable"))
                    viewHolder.fareCategoryText.setTextColor(activity.getResources().getColor(R.color.green_28c));
                else
                    viewHolder.fareCategoryText.setTextColor(activity.getResources().getColor(R.color.gray_400));

                // Return-flight summaries use solid black city names, others the translucent
                // black, and both branches set the colour so that a reused holder does not keep
                // the wrong one.
                if (reviewModel.isReturnFlight()) {
                    viewHolder.destinationCityText.setTextColor(activity.getResources().getColor(R.color.black));
                    viewHolder.originCityText.setTextColor(activity.getResources().getColor(R.color.black));
                } else {
                    viewHolder.destinationCityText.setTextColor(activity.getResources().getColor(R.color.black_alpha90));
                    viewHolder.originCityText.setTextColor(activity.getResources().getColor(R.color.black_alpha90));
                }
                viewHolder.travellersText.setText(reviewModel.getmTotalTravellers());
                String totalStops = reviewModel.getmTotalStops();
                // Stops come as a string: "0" shows "Non-Stop", "1" shows "1 Stop", and any other
                // value such as "2" shows "2 Stops".
                if (!totalStops.equalsIgnoreCase("0")) {
                    if (totalStops.equalsIgnoreCase("1"))
                        viewHolder.stopsText.setText(totalStops + " Stop");
                    else
                        viewHolder.stopsText.setText(totalStops + " Stops");
                } else {
                    viewHolder.stopsText.setText("Non-Stop");
                }


                break;
            case 1:
                viewHolder.departureCityText.setText(mSegment.getDepartureAirport());
                viewHolder.arrivalCityText.setText(mSegment.getArrivalAirport());
                viewHolder.flightClassText.setText(reviewModel.getmFlightClass());

                // Both terminal labels are hidden when the terminal is null or empty and made
                // visible again otherwise, which a reused holder needs.
                if (!TextUtils.isEmpty(mSegment.getDepartureTermianl())) {
                    viewHolder.departureTerminalText.setVisibility(View.VISIBLE);
                    viewHolder.departureTerminalText.setText("Terminal " + mSegment.getDepartureTermianl());
                } else {
                    viewHolder.departureTerminalText.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mSegment.getArrivalTerminal())) {
                    viewHolder.arrivalTerminalText.setVisibility(View.VISIBLE);
                    viewHolder.arrivalTerminalText.setText("Terminal " + mSegment.getArrivalTerminal());
                } else {
                    viewHolder.arrivalTerminalText.setVisibility(View.GONE);
                }

                // Departure and arrival times are parsed with the full date-time format and shown
                // with the time-only format; if parsing fails the text view keeps whatever it
                // already held.
                try {
                    Date departureDateTime = FlightUtils.dateTimeFormat.parse(mSegment.getDepartureDateTime());
                    viewHolder.departureTimeText.setText(FlightUtils.timeFormat.format(departureDateTime));
                } catch (ParseException pe) {

                }
                try {
                    Date arrivalDateTime = FlightUtils.dateTimeFormat.parse(mSegment.getArrivalDateTime());
                    viewHolder.arrivalTimeText.setText(FlightUtils.timeFormat.format(arrivalDateTime));
                } catch (ParseException pe) {

                }

                try {
                    // The elapsed time is computed from the two parsed instants; if either fails
                    // to parse, the duration text is cleared instead of being left unchanged.
                    String duration = FlightUtils.formatElapsed(FlightUtils.dateTimeFormat.parse(mSegment.getDepartureDateTime()),
                            FlightUtils.dateTimeFormat.parse(mSegment.getArrivalDateTime()));
                    // A negative elapsed time falls back to the segment's own duration
                    if (duration.contains("-")) {
                        duration = FlightUtils.formatDuration(mSegment.getDuration().intValue());
                    }
                    viewHolder.durationText.setText(duration);
                } catch (ParseException pe) {
                    viewHolder.durationText.setText("");
                }

                break;
            case 2:
                // The baggage texts are set only when check-in baggage is known; otherwise the
                // icon is hidden and the texts are cleared.
                if (mBaggageAllowance != null &&
                        mBaggageAllowance.getCheckInBaggage() != null) {
                    // Check-in baggage is labelled in pieces and cabin baggage in kilograms, for
                    // example "1 Pc check-In" and "7 Kg Cabin".
                    viewHolder.checkInWeightText.setText(mBaggageAllowance.getCheckInBaggage() + " Pc check-In");
                    viewHolder.cabinWeightText.setText(mBaggageAllowance.getCabinBaggage() + " Kg Cabin");
                    viewHolder.baggageIconView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkInWeightText.setText("");
                    viewHolder.cabinWeightText.setText("");
                    viewHolder.baggageIconView.setVisibility(View.GONE);
                }
                // The logo is fetched by the segment's airline code with a ".gif" suffix, so a
                // missing code yields a request that finds no image.
                viewHolder.airlineLogoView.loadAirlineLogo(activity,
                        "https://media.airline-logos.example/AirlineLogos/" + mSegment.getAirline() + ".gif");
                // When the marketing and operating airlines match, the text is "Name (XX-123)";
                // otherwise it reads "Name Operated by YY, (XX-123)", the flight number staying
                // under the marketing code.
                if (mSegment.getAirline().equalsIgnoreCase(mSegment.getOperatingAirline())) {
                    viewHolder.flightNameText.setText(mSegment.getAirlineName() + " (" +
                            mSegment.getAirline() + "-" + mSegment.getFlightNumber() + ")");
                } else {
                    viewHolder.flightNameText.setText(mSegment.getAirlineName() + " Operated by " +
                            mSegment.getOperatingAirline() + ", (" + mSegment.getAirline()
                            + "-" + mSegment.getFlightNumber() + ")");
                }

                break;
            case 3:
                // Duration and airport are joined as given, for example "2h 10m layover in BOM" if
                // the model holds those strings.
                viewHolder.layoverText.setText(reviewModel.getmLayoverDuration() +
                        " layover in " + reviewModel.getmLayoverAirport());
                break;
            case 4:
                FareSummary mFareSummary = reviewModel.getmFareSummary();
                // Amounts use two decimals in the default locale behind a rupee sign, so 1234.5
                // shows as "₹ 1234.50".
                viewHolder.baseFareText.setText("\u20b9 " + String.format("%.2f", mFareSummary.getBaseFare()));
                viewHolder.taxesText.setText("\u20b9 " + String.format("%.2f", mFareSummary.getTaxes()));
                // The discount title, value and divider are shown only for a nonzero discount and
                // hidden together otherwise, keeping the fare table aligned.
                if (mFareSummary.getDiscount() != 0) {
                    viewHolder.discountTitleText.setVisibility(View.VISIBLE);
                    viewHolder.discountValueText.setVisibility(View.VISIBLE);
                    viewHolder.discountDivider.setVisibility(View.VISIBLE);
                    viewHolder.discountValueText.setText("\u20b9 " + String.format("%.2f", mFareSummary.getDiscount()));
                } else {
                    viewHolder.discountTitleText.setVisibility(View.GONE);
                    viewHolder.discountValueText.setVisibility(View.GONE);
                    viewHolder.discountDivider.setVisibility(View.GONE);
                }
                // The markup is shown on the row the layout calls other charges; the total is
                // taken from the summary as stored, not summed here.
                viewHolder.markupText.setText("\u20b9 " + String.format("%.2f", mFareSummary.getMarkup()));
                viewHolder.totalFareText.setText("\u20b9 " + String.format("%.2f", mFareSummary.getTotalFare()));
                break;
            case 6:
                // The return row shows the day the return flight departs; the segment's arrival
                // time is still stored in the field.
                arrivalDateTime = mSegment.getArrivalDateTime();
                try {
                    Date returnDate = FlightUtils.dateTimeFormat.parse(mSegment.getDepartureDateTime());
                    viewHolder.returnDateText.setText(FlightUtils.dayFormat.format(returnDate));
                } catch (ParseException pe) {

                }
                break;
            case 7:
                // The field is assigned first and then parsed through this. because the local Date
                // below has the same name and shadows it.
                departureDateTime = mSegment.getDepartureDateTime();
                try {
                    Date departureDateTime = FlightUtils.dateTimeFormat.parse(this.departureDateTime);
                    viewHolder.departureDateText.setText(FlightUtils.dayFormat.format(departureDateTime));
                } catch (ParseException pe) {

                }
                break;
        }
    }

    /**
     * Only the fields for the view type given to the constructor are looked up; the rest stay null
     * for the holder's whole life.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextView checkInWeightText, cabinWeightText, baseFareText, taxesText, markupText,
                totalFareText, layoverText, originCityText, destinationCityText, travellersText,
                stopsText, fareCategoryText, departureTimeText, departureCityText, departureTerminalText,
                durationText, flightClassText, arrivalTimeText, arrivalCityText, arrivalTerminalText,
                flightNameText, discountValueText, discountTitleText, departureDateText, returnDateText;
        CustomImageView baggageIconView, airlineLogoView;
        View discountDivider;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            // The IDs looked up here must exist in the layout inflated for the same type in
            // onCreateViewHolder, or findViewById returns null and binding fails.
            switch (viewType) {
                case 0:
                    originCityText = itemView.findViewById(R.id.txt_departure_city);
                    destinationCityText = itemView.findViewById(R.id.txt_arrival_city);
                    travellersText = itemView.findViewById(R.id.txt_adults);
                    stopsText = itemView.findViewById(R.id.txt_stop);
                    fareCategoryText = itemView.findViewById(R.id.txt_refundable);
                    break;

                case 1:
                    departureTimeText = itemView.findViewById(R.id.txt_departure_time);
                    departureCityText = itemView.findViewById(R.id.txt_departureCity);
                    departureTerminalText = itemView.findViewById(R.id.txt_terminal);
                    durationText = itemView.findViewById(R.id.txt_total_duration);
                    flightClassText = itemView.findViewById(R.id.txt_class);
                    arrivalTimeText = itemView.findViewById(R.id.txt_arrival_time);
                    arrivalCityText = itemView.findViewById(R.id.txt_arrivalCity);
                    arrivalTerminalText = itemView.findViewById(R.id.txt_arrival_terminal);
                    break;

                case 2:

                    airlineLogoView = itemView.findViewById(R.id.img_airline);
                    flightNameText = itemView.findViewById(R.id.txt_flight_name);
                    cabinWeightText = itemView.findViewById(R.id.txt_cabin_weight);
                    checkInWeightText = itemView.findViewById(R.id.txt_cabin_checkin);
                    baggageIconView = itemView.findViewById(R.id.imgBag);
                    break;

                case 3:
                    layoverText = itemView.findViewById(R.id.txt_overlaytime);
                    break;

                case 4:
                    baseFareText = itemView.findViewById(R.id.txt_value_base_fare);
                    discountValueText = itemView.findViewById(R.id.txt_value_discount);
                    discountTitleText = itemView.findViewById(R.id.txt_title_discount);
                    discountDivider = itemView.findViewById(R.id.view3);
                    markupText = itemView.findViewById(R.id.txt_value_other_charges);
                    taxesText = itemView.findViewById(R.id.txt_value_taxes);
                    totalFareText = itemView.findViewById(R.id.txt_value_total_fare);
                    break;

                case 6:
                    returnDateText = itemView.findViewById(R.id.txt_return_date);
                    break;

                case 7:
                    departureDateText = itemView.findViewById(R.id.txt_departure_date);
                    break;
            }
        }
    }
}
