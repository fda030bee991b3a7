/*
 * Shows a list of flight itineraries as summary rows in a RecyclerView. Each row reads one
 * itinerary's segment list. The first segment supplies the airline logo, departure airport,
 * terminal and time, and the last segment supplies arrival airport, terminal and time.
 * onCreateViewHolder inflates the row layout, ButterKnife fills the ViewHolder fields, and
 * onBindViewHolder writes the data into them. With exactly two itineraries the rows are titled
 * depart and return; any other count titles every row depart.
 */
package com.talletor.flights.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.model.FlightItineraryModel;
import com.talletor.flights.model.Segment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Extends the raw Adapter, so onBindViewHolder must cast; the cast holds because
 * onCreateViewHolder only ever creates this adapter's ViewHolder.
 */
public class FlightReviewItineraryAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference, not copied, so binding and getItemCount see later
     * changes to it.
     */
    private ArrayList<FlightItineraryModel> itineraries;
    /**
     * Used to inflate rows, load logos and look up the title strings.
     */
    private Context context;

    public FlightReviewItineraryAdapter(AppCompatActivity flightSearch, ArrayList<FlightItineraryModel> itineraryModels) {
        this.itineraries = itineraryModels;
        this.context = flightSearch;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself;
        // parent still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_itinerary_flight_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        FlightItineraryModel itineraryModel = itineraries.get(position);

        // Every read below indexes this list, so an itinerary with no segments makes get(0) throw
        // IndexOutOfBoundsException.
        ArrayList<Segment> mSegmentList = itineraryModel.getFlights().getSegments();

        // The logo file is named after the first segment's operating airline code.
        viewHolder.mImgAirline.loadAirlineLogo(context, "https://media.logo-host.example/AirlineLogos/" + mSegmentList.get(0).getOperatingAirline() + ".gif");
        viewHolder.mTxtDepartureCity.setText(mSegmentList.get(0).getDepartureAirport());

        // TextUtils.isEmpty treats null and "" alike; GONE also removes the label's space from the
        // layout.
        if (!TextUtils.isEmpty(mSegmentList.get(0).getDepartureTermianl())) {
            viewHolder.mTxtDepartureTerminal.setVisibility(View.VISIBLE);
            viewHolder.mTxtDepartureTerminal.setText("Terminal " + mSegmentList.get(0).getDepartureTermianl());
        } else {
            viewHolder.mTxtDepartureTerminal.setVisibility(View.GONE);
        }

        // With a single segment, first and last are the same segment, so both terminals come from
        // it.
        if (!TextUtils.isEmpty(mSegmentList.get(mSegmentList.size() - 1).getArrivalTerminal())) {

            viewHolder.mTxtArrivalTerminal.setVisibility(View.VISIBLE);
            viewHolder.mTxtArrivalTerminal.setText("Terminal " + mSegmentList.get(mSegmentList.size() - 1).getArrivalTerminal());
        } else {
            viewHolder.mTxtArrivalTerminal.setVisibility(View.GONE);
        }

        // The divider is hidden on every row.
        viewHolder.ivDivider.setVisibility(View.GONE);

        // Only the final row hides lstDiv; for example, with 3 itineraries that is position 2.
        if(position == itineraries.size() -1) {
            viewHolder.lstDiv.setVisibility(View.GONE);
        }

        try {
            // If the text does not match FlightUtils.dateTimeFormat, the time view keeps whatever
            // text it already had.
            Date departureTime = FlightUtils.dateTimeFormat.parse(mSegmentList.get(0).getDepartureDateTime());
            viewHolder.mTxtDepartureTime.setText(FlightUtils.timeFormat.format(departureTime));
        } catch (ParseException e) {

        }

        // The cabin class comes from the itinerary as a whole, not from a segment.
        viewHolder.mTxtClass.setText(itineraryModel.getmFlightClass());
        // The arrival city and arrival time come from the last segment; the duration below runs
        // from the first departure to the last arrival.
        viewHolder.mTxtArrivalCity.setText(mSegmentList.get(mSegmentList.size() - 1).getArrivalAirport());

        try {
            Date arrivalTime = FlightUtils.dateTimeFormat.parse(mSegmentList.get(mSegmentList.size() - 1).getArrivalDateTime());
            viewHolder.mTxtArrivalTime.setText(FlightUtils.timeFormat.format(arrivalTime));
        } catch (ParseException e) {

        }

        try {
            // Takes the elapsed time from departure of segment 0 to arrival of the last segment. If
            // either time fails to parse, the catch below also skips the title and date, so they
            // keep the recycled values.
            String duration = FlightUtils.formatElapsed(FlightUtils.dateTimeFormat.parse(mSegmentList.get(0).getDepartureDateTime()), FlightUtils.dateTimeFormat.parse(mSegmentList.get(mSegmentList.size() - 1).getArrivalDateTime()));
            // A negative elapsed time falls back to the segment's own duration
            if (duration.contains("-"))
                duration = FlightUtils.formatDuration(mSegmentList.get(0).getDuration().intValue());
            viewHolder.mTxtTotalDuration.setText(duration);

            // For a round trip, row 0 shows the departure date and row 1 shows the return date of
            // its own itinerary.
            if (itineraries != null && itineraries.size() == 2) {
                if (position == 0) {
                    viewHolder.mTitle.setText(context.getResources().getString(R.string.txt_depart));
                    viewHolder.mTxtDepartureDate.setText(itineraryModel.getmDepartureDate());
                } else {
                    viewHolder.mTitle.setText(context.getResources().getString(R.string.txt_return));
                    viewHolder.mTxtDepartureDate.setText(itineraryModel.getmReturnDate());
                }
            } else {
                // One-way and multi-row lists label every row as a departure.
                viewHolder.mTitle.setText(context.getResources().getString(R.string.txt_depart));
                viewHolder.mTxtDepartureDate.setText(itineraryModel.getmDepartureDate());
            }
        } catch (ParseException e) {
            // Only the duration is blanked on a parse failure.
            viewHolder.mTxtTotalDuration.setText("");
        }


    }

    @Override
    public int getItemCount() {
        // One row per itinerary.
        return itineraries.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_departure_time)
        CustomTextView mTxtDepartureTime;

        @BindView(R.id.txt_departureCity)
        CustomTextView mTxtDepartureCity;

        @BindView(R.id.txt_total_duration)
        CustomTextView mTxtTotalDuration;

        @BindView(R.id.txt_class)
        CustomTextView mTxtClass;

        @BindView(R.id.txt_terminal)
        CustomTextView mTxtDepartureTerminal;

        @BindView(R.id.txt_arrival_time)
        CustomTextView mTxtArrivalTime;

        @BindView(R.id.txt_arrivalCity)
        CustomTextView mTxtArrivalCity;

        @BindView(R.id.txt_arrival_terminal)
        CustomTextView mTxtArrivalTerminal;

        @BindView(R.id.txt_departure_date)
        CustomTextView mTxtDepartureDate;

        @BindView(R.id.ivDivider)
        CustomImageView ivDivider;

        @BindView(R.id.img_airline)
        CustomImageView mImgAirline;

        @BindView(butterknife.R.id.title)
        CustomTextView mTitle;

        @BindView(R.id.lstDiv)
        View lstDiv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields, and must finish before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
