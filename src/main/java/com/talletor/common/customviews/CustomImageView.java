package com.talletor.common.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.corprewardz.R;

/**
 * Image view with helpers that load images through Glide or from resources.
 */
public class CustomImageView extends androidx.appcompat.widget.AppCompatImageView {

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void loadImage(Context context, String url, int placeholder) {
        // A null context makes every loader a no-op, leaving the current image in place.
        if (context == null) {
            return;
        }
        // Glide is bound to the application context, so the load is not tied to the caller's
        // lifecycle. The same drawable is the placeholder and the error image.
        Glide.with(context.getApplicationContext()).load(url)
                .placeholder(AppCompatResources.getDrawable(context, placeholder))
                .error(AppCompatResources.getDrawable(context, placeholder))
                .into(this);
    }

    public final void loadDrawable(Context context, Integer id) {
        if (context == null) {
            return;
        }
        setImageDrawable(AppCompatResources.getDrawable(context, id));
    }

    /**
     * Uses the ic_no_airline drawable as placeholder and error image, in place of a caller-supplied placeholder.
     */
    public final void loadAirlineLogo(Context context, String url) {
        if (context == null) {
            return;
        }
        Glide.with(context.getApplicationContext()).asBitmap().load(url)
                .placeholder(context.getDrawable(R.drawable.ic_no_airline))
                .error(context.getDrawable(R.drawable.ic_no_airline))
                .into(this);
    }
}
