/*
 * Shows one movie's details from a parcelable passed as the "movieData" argument, together with
 * "regionId", and offers booking and a trailer button. onCreateView binds the views and fills each
 * text field from the model, using "NA" for empty text or a zero duration. It hides the synopsis
 * block when the synopsis is empty and shows the play button only when a trailer URL exists.
 * Booking builds a MovieShowTimeListFragment with the region, event id, title and poster URL and
 * hands it to the activity's addFragment. The activity must be a BaseActivity for booking and a
 * MovieHomeActivity for the toolbar title in onResume.
 */
package com.talletor.movie.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.movie.activities.MovieHomeActivity;
import com.talletor.movie.models.MovieShowDetail;

public class MovieDetailFragment extends Fragment {

    @BindView(R.id.tvCastData)
    TextView tvCastData;
    @BindView(R.id.tvDirectorData)
    TextView tvDirectorData;
    @BindView(R.id.tvLanguageData)
    TextView tvLanguageData;
    @BindView(R.id.tvMusicData)
    TextView tvMusicData;
    @BindView(R.id.tvDurationData)
    TextView tvDurationData;
    @BindView(R.id.tvCensorData)
    TextView tvCensorData;
    @BindView(R.id.tvDescriptionData)
    TextView tvDescriptionData;
    @BindView(R.id.btnBook)
    Button btnBook;
    @BindView(R.id.ivMoviePic)
    CustomImageView ivMoviePic;
    @BindView(R.id.ivPlayBtn)
    CustomImageView ivPlayBtn;
    @BindView(R.id.llDescription)
    ViewGroup llDescription;

    private MovieShowDetail movie;
    private String regionId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View movieDetailView = inflater.inflate(R.layout.fragment_movie_detail, container, false);
        // Views must be bound before any setText below; binding throws if the layout lacks one of
        // the annotated ids.
        ButterKnife.bind(this, movieDetailView);
        if (getArguments() != null) {
            movie = getArguments().getParcelable("movieData");
            regionId = getArguments().getString("regionId");
        }
        // Without a movie argument, every field keeps its layout default and the play button keeps
        // its starting visibility.
        if (movie != null) {

            if (!TextUtils.isEmpty(movie.getStarring())) {
                tvCastData.setText(movie.getStarring());
            } else {
                tvCastData.setText("NA");
            }

            if (!TextUtils.isEmpty(movie.getDirector())) {
                tvDirectorData.setText(movie.getDirector());
            } else {
                tvDirectorData.setText("NA");
            }

            if (!TextUtils.isEmpty(movie.getCensorRating())) {
                tvCensorData.setText(movie.getCensorRating());
            } else {
                tvCensorData.setText("NA");
            }

            // The whole description block is removed from the layout, not just left blank, when
            // there is no synopsis.
            if (!TextUtils.isEmpty(movie.getSynopsis())) {
                llDescription.setVisibility(View.VISIBLE);
                tvDescriptionData.setText(movie.getSynopsis());
            } else {
                llDescription.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(movie.getLanguage())) {
                tvLanguageData.setText(movie.getLanguage());
            } else {
                tvLanguageData.setText("NA");
            }

            if (!TextUtils.isEmpty(movie.getMusic())) {
                tvMusicData.setText(movie.getMusic());
            } else {
                tvMusicData.setText("NA");
            }

            if (movie.getDuration() != 0) {
                // Duration is treated as minutes: 135 gives 135 / 60 = 2 and 135 % 60 = 15, shown
                // as "2 Hours 15 Mins".
                int hours = movie.getDuration() / 60;
                int minutes = movie.getDuration() % 60;
                tvDurationData.setText(hours + " Hours " + minutes + " Mins");
            } else {
                tvDurationData.setText("NA");
            }
            // Clips drawing to the view's outline, so the image follows the shape of the view's
            // outline.
            ivMoviePic.setClipToOutline(true);
            if (!TextUtils.isEmpty(movie.getRBCNimageUrl())) {
                // The image loads only for a non-empty URL, with the movie placeholder drawable.
                ivMoviePic.loadImage(getActivity(), movie.getRBCNimageUrl(), R.drawable.ic_placeholder_movie);
            }
            if (!TextUtils.isEmpty(movie.getTrailerUrl())) {
                ivPlayBtn.setVisibility(View.VISIBLE);
            }
        }
        return movieDetailView;
    }

    @OnClick(R.id.btnBook)
    void bookTicket() {
        // Does nothing once the fragment is detached, since getActivity then returns null.
        if (getActivity() != null) {
            MovieShowTimeListFragment movieShowTimeListFragment = new MovieShowTimeListFragment();

            Bundle bundle = new Bundle();
            bundle.putString("regionId", regionId);
            bundle.putString("eventId", movie.getEventId());
            bundle.putString("movieName", movie.getTitle());
            bundle.putString("movieUrl", movie.getPosterUrl());
            movieShowTimeListFragment.setArguments(bundle);
            ((BaseActivity) getActivity()).addFragment(movieShowTimeListFragment, R.id.movieContainerBase, true);
        }
    }

    @OnClick(R.id.ivPlayBtn)
    void playYoutube() {
        // First tries the trailer value as given with ACTION_VIEW. If no activity can handle it,
        // it falls back to a web watch URL built by appending the same value as the video
        // parameter.
        if (!TextUtils.isEmpty(movie.getTrailerUrl())) {
            Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(movie.getTrailerUrl()));
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=" + movie.getTrailerUrl()));
            try {
                startActivity(youtubeIntent);
            } catch (ActivityNotFoundException ex) {
                startActivity(webIntent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the toolbar shows this movie's title again whenever this
        // fragment comes back to the foreground.
        if (getActivity() != null)
            ((MovieHomeActivity) getActivity()).setToolbarTitle(movie.getTitle());
    }
}
