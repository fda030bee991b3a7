/*
 * Renders each MovieShowDetail as a row with title, language, censor rating and poster. It
 * forwards two kinds of taps to a MovieSelectListener: a row tap passes only the position, and the
 * book button passes the event id plus the position. The adapter keeps the caller's list
 * reference, so rows show whatever that list holds when they are bound.
 */
package com.talletor.movie.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.movie.models.MovieShowDetail;

import java.util.List;

public class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<MovieShowDetail> movies;
    MovieSelectListener listener;

    /**
     * Callbacks for the list's owner; the positions are the ones captured when the row was bound.
     */
    public interface MovieSelectListener {
        void onMovieSelected(int position);
        void onBookClicked(String eventId, int position);
    }

    public MovieListAdapter(Context context, List<MovieShowDetail> movies, MovieSelectListener listener) {
        this.context = context;
        this.movies = movies;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_list, parent, false);
        return new MovieListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        MovieListViewHolder movieListViewHolder = (MovieListViewHolder) holder;
        // Each text field falls back to "NA" when the value is null or empty, since
        // TextUtils.isEmpty treats both alike; for example, a movie with a null language shows
        // "NA".
        if (!TextUtils.isEmpty(movies.get(position).getTitle()))
            movieListViewHolder.tvMovieName.setText(movies.get(position).getTitle());
        else
            movieListViewHolder.tvMovieName.setText("NA");
        if (!TextUtils.isEmpty(movies.get(position).getLanguage()))
            movieListViewHolder.tvMovieLang.setText(movies.get(position).getLanguage());
        else
            movieListViewHolder.tvMovieLang.setText("NA");
        if (!TextUtils.isEmpty(movies.get(position).getCensorRating()))
            movieListViewHolder.tvMovieRating.setText(movies.get(position).getCensorRating());
        else
            movieListViewHolder.tvMovieRating.setText("NA");
        // loadImage is called only when a URL is present, and it receives the movie placeholder
        // drawable along with the URL.
        if (!TextUtils.isEmpty(movies.get(position).getRBCNimageUrl())) {
            movieListViewHolder.ivMoviePic.loadImage(context,
                    movies.get(position).getRBCNimageUrl(),
                    R.drawable.ic_placeholder_movie);
        }
        movieListViewHolder.llMovie.setOnClickListener(view -> onMovieClicked(position, view));
        // The book button reads the event id from movies at click time, using the position bound
        // to this row.
        movieListViewHolder.btnBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBookClicked(movies.get(position).getEventId(), position);
            }
        });
    }

    /**
     * Row taps report only the position; finding the item is left to the listener.
     */
    private void onMovieClicked(int position, View view) {
        listener.onMovieSelected(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        if (movies != null)
            return movies.size();
        else
            return 0;
    }

    class MovieListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivMoviePic)
        CustomImageView ivMoviePic;
        @BindView(R.id.tvMovieName)
        TextView tvMovieName;
        @BindView(R.id.tvMovieLang)
        TextView tvMovieLang;
        @BindView(R.id.tvMovieRating)
        TextView tvMovieRating;
        @BindView(R.id.btnBook)
        Button btnBookNow;
        @BindView(R.id.llMovie)
        ViewGroup llMovie;

        public MovieListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
