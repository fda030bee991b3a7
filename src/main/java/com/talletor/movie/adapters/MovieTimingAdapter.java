/*
 * Lists show times as HH:mm labels and decides per row whether a show can still be booked by
 * comparing its cutoff time with the current time. Bookable rows use the primary text colour and
 * pass the TimeModel to the listener when tapped. Other rows are greyed out, and tapping them
 * shows an error toast. isBookable runs at bind and again at tap, so a row drawn as bookable is
 * rechecked when it is tapped.
 */
package com.talletor.movie.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.movie.models.TimeModel;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MovieTimingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<TimeModel> times;
    private OnTimeSelectedListener listener;

    public interface OnTimeSelectedListener {
        void onTimeSelected(TimeModel showTime);
    }

    public MovieTimingAdapter(Context context, ArrayList<TimeModel> times, OnTimeSelectedListener listener) {
        this.context = context;
        this.times = times;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_movie_time, parent, false);
        return new VenueListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        VenueListViewHolder venueListViewHolder = (VenueListViewHolder) holder;
        // Colour is set in both branches so a recycled holder loses the grey left by an earlier
        // expired row.
        if (!isBookable(position)) {
            venueListViewHolder.tvMovieTime.setTextColor(context.getResources().getColor(R.color.gray_medium));
        } else {
            venueListViewHolder.tvMovieTime.setTextColor(context.getResources().getColor(R.color.primary_text_color));
        }
        // The label comes from the actual date-time, while bookability uses the cutoff time, so a
        // row can show an upcoming time yet be greyed out once its cutoff has passed.
        venueListViewHolder.tvMovieTime.setText(Utils.fromIsoDateTime("HH:mm", times.get(position).getActualDateTime()));
        venueListViewHolder.tvMovieTime.setOnClickListener(view -> onTimeClicked(position, view));
    }

    private void onTimeClicked(int position, View view) {

        if (isBookable(position))
            listener.onTimeSelected(times.get(position));
        else
            Utils.showToast(context, context.getString(R.string.error_invalid_time), Toast.LENGTH_SHORT);
    }

    @Override
    public int getItemCount() {
        if (times != null)
            return times.size();
        else
            return 0;
    }

    /**
     * Parses the cutoff in the device's default time zone and compares it with now. A cutoff one
     * minute in the past returns false. Text that does not start with the yyyy-MM-dd'T'HH:mm:ss
     * form counts as not bookable, while parse ignores trailing text after the seconds.
     */
    private boolean isBookable(int position) {
        boolean bookable = true;
        SimpleDateFormat inputDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date bookableDateTime = inputDateTimeFormat.parse(times.get(position).getCutoffTime());
            if (bookableDateTime.before(new Date()))
                bookable = false;
        } catch (ParseException p) {
            bookable = false;
        }

        return bookable;
    }

    public class VenueListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMovieTime)
        CustomTextView tvMovieTime;

        public VenueListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
