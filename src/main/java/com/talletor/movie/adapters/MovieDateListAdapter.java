/*
 * Shows one row per MovieShowModel with its day and date, and highlights the row at selectedIndex.
 * Tapping a row makes it the selected one, redraws every row so the old highlight goes away, and
 * passes that row's date string to the DateSelectionListener. The selection lives only in this
 * adapter and starts at the first row.
 */
package com.talletor.movie.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.movie.interfaces.DateSelectionListener;
import com.talletor.movie.models.MovieShowModel;

import java.util.ArrayList;

public class MovieDateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<MovieShowModel> dates;
    private DateSelectionListener listener;
    /**
     * Position of the highlighted row; at 0 the first date is highlighted before any tap, without
     * the listener being called.
     */
    private int selectedIndex = 0;

    public MovieDateListAdapter(Context context, ArrayList<MovieShowModel> movieDates, DateSelectionListener listener) {
        this.context = context;
        this.dates = movieDates;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_date, parent, false);
        return new DateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        DateViewHolder dateViewHolder = (DateViewHolder) holder;
        // Both branches set the tint and the text style because holders are recycled: a view
        // highlighted for row 0 and reused for row 3 must go back to a white tint and normal text.
        if (position == selectedIndex) {
            // Only the selected branch sets the rounded drawable; unselected rows keep the view's
            // current background, with a white tint.
            dateViewHolder.llMovieTimeItemView.setBackground(ContextCompat.getDrawable(context, R.drawable.discount_rounded_corner));
            dateViewHolder.llMovieTimeItemView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.app_color));
            // Text styles are changed only on API 23 and above; on older devices the rows keep the
            // layout's text style.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dateViewHolder.tvDate.setTextAppearance(context, R.style.boldText);
                dateViewHolder.tvDay.setTextAppearance(context, R.style.boldText);
            }
        } else {
            dateViewHolder.llMovieTimeItemView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.white));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dateViewHolder.tvDate.setTextAppearance(context, R.style.normalText);
                dateViewHolder.tvDay.setTextAppearance(context, R.style.normalText);
            }
        }

        dateViewHolder.tvDate.setText(dates.get(position).getDate());
        dateViewHolder.tvDay.setText(dates.get(position).getDay());
        dateViewHolder.llMovieTimeItemView.setOnClickListener(view -> selectDate(position, view));
    }

    /**
     * The new index is set before notifyDataSetChanged so the rebind draws the highlight on the
     * tapped row, and then its date is reported. For example, tapping row 2 while row 0 is
     * selected rebinds all rows and moves the highlight from 0 to 2.
     */
    private void selectDate(int position, View view) {
        selectedIndex = position;
        notifyDataSetChanged();
        listener.onDateSelected(dates.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        if (dates != null)
            return dates.size();
        else
            return 0;
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDay)
        CustomTextView tvDay;
        @BindView(R.id.tvDate)
        CustomTextView tvDate;
        @BindView(R.id.llMovieTimeItemView)
        LinearLayout llMovieTimeItemView;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
