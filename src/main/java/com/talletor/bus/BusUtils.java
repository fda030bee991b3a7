package com.talletor.bus;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static helpers for the bus screens: the date form the bus calls use ("yyyy-MM-dd"), clock and
 * duration labels, and tinting of a label's compound drawables.
 */
public class BusUtils {
    /**
     * The patterns use the default locale and time zone of the device.
     */
    public static SimpleDateFormat yearMonthDayFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat("dd-MM-yyyy");
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat clockFormat = new SimpleDateFormat("HH:mm");

    public static String formatDate(Date date) {
        return yearMonthDayFormat.format(date);
    }

    /**
     * "2024-05-01 21:30:00" gives "21:30".
     */
    public static String formatTime(String dateTime) throws ParseException {
        // Throws ParseException unless the text starts in the full "yyyy-MM-dd HH:mm:ss" form.
        // parse ignores any text after that form.
        return clockFormat.format(dateTimeFormat.parse(dateTime));
    }

    /**
     * Durations come as "HH:mm", e.g. "06:30" gives "06h 30m"; any other form is shown as it is.
     */
    public static String formatDuration(String duration) {
        String[] parts = duration.split(":");
        if (parts.length < 2) {
            return duration;
        }
        // Each part must be a whole number once trimmed, or parseInt throws. Parts after the
        // second are dropped, so "01:05:00" gives "01h 05m".
        return String.format("%02dh %02dm", Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
    }

    public static void tintDrawables(TextView textView, int colorRes) {
        int color = ContextCompat.getColor(textView.getContext(), colorRes);
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                // mutate keeps the tint from reaching other views that share the same drawable
                // state.
                DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), color);
            }
        }
    }
}
