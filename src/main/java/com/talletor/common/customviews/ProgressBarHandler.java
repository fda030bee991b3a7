package com.talletor.common.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.corprewardz.R;

/**
 * Overlays a progress layout on the current activity's root view.
 */
public class ProgressBarHandler {

    private LinearLayout progressLayout;
    private static ProgressBarHandler instance;
    private final Context context;

    /**
     * Reuses the cached instance only for the context it was built with, and dismiss clears the cache, so the
     * next call builds and adds a new layout.
     */
    public static ProgressBarHandler getInstance(Context context) {

        if (instance == null || instance.context != context) {
            instance = new ProgressBarHandler(context);
        }

        return instance;
    }

    private ProgressBarHandler(Context context) {
        this.context = context;

        // The context must be an AppCompatActivity, otherwise this cast throws.
        ViewGroup root = (ViewGroup) ((AppCompatActivity) context).findViewById(android.R.id.content).getRootView();
        progressLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.progress_bar, null, false);
        root.addView(progressLayout);
        root.bringToFront();
        // Starts hidden and, by clearing the static field, also drops the cached instance.
        dismiss();
    }

    public final void show() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    public final void dismiss() {
        // Because the instance is cleared here, each show after a dismiss needs a fresh
        // getInstance call and adds another layout to the root.
        instance = null;
        progressLayout.setVisibility(View.INVISIBLE);
    }
}
