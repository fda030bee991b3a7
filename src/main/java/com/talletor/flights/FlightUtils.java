/*
 * Helpers shared by the flight screens: fixed date patterns, one search request held in a static
 * field, a toolbar binder, and string and time arithmetic. bindFlightToolbar finds a fragment near
 * the end of the activity's fragment list. Only for two fragment types does it fill a custom
 * toolbar view from a Bundle and switch its widgets by a mode number. The time helpers split
 * "yyyy-MM-dd'T'HH:mm:ss" strings on 'T' or ':' and turn second or millisecond counts into hour
 * and minute text. daysBetween reassigns the shared dateFormat field each time it runs.
 */
package com.talletor.flights;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.corprewardz.R;
import com.talletor.bus.fragment.BusHomeFragment;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.fragment.SingleReturnWayFragment;
import com.talletor.flights.model.FlightSearchRequestModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FlightUtils {
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("MMM dd, E");
    /**
     * Holds the view found by the last call that matched a fragment type. Later calls that do not
     * match return this same view, or null if no call has matched yet.
     */
    private static View flightCustomView = null;
    /**
     * The one shared search request, as last set through the setter; null until then.
     */
    private static FlightSearchRequestModel searchRequest;

    public static FlightSearchRequestModel getSearchRequest() {
        return searchRequest;
    }

    public static void setSearchRequest(FlightSearchRequestModel searchRequest) {
        FlightUtils.searchRequest = searchRequest;
    }


    /**
     * backStack counts back from the end of the fragment list, so 1 picks the last fragment and 2
     * the one before it. showEdit picks which of the edit icon, filter text, reset text and title
     * are shown. pageTitle is used only by modes 3 and 4.
     */
    public static View bindFlightToolbar(final AppCompatActivity activity, int backStack, Bundle bundle, int showEdit, String pageTitle) {
        Fragment fragment = null;
        // With an empty back stack no fragment is looked up, so nothing is configured and only the
        // kept view is returned.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            fragment = null;
        } else {
            fragment = activity.getSupportFragmentManager().getFragments()
                    .get(activity.getSupportFragmentManager().getFragments().size() - backStack);
        }
        // Any other fragment type skips all configuration below.
        if (fragment instanceof SingleReturnWayFragment || fragment instanceof BusHomeFragment) {

            Toolbar toolbar = activity.findViewById(R.id.mToolbar);
            toolbar.setContentInsetStartWithNavigation(0);
            toolbar.setContentInsetsRelative(0, 0);

            flightCustomView = toolbar.findViewById(R.id.flight_custom_view);
            flightCustomView.setVisibility(View.VISIBLE);

            CustomTextView originCity = flightCustomView.findViewById(R.id.originCity);
            CustomTextView destinationCity = flightCustomView.findViewById(R.id.destinationCity);
            CustomTextView departureDate = flightCustomView.findViewById(R.id.departureDate);
            CustomTextView returnDate = flightCustomView.findViewById(R.id.returndate);
            CustomTextView noOfPassengers = flightCustomView.findViewById(R.id.noOfPassengers);
            flightCustomView.findViewById(R.id.noOfFlights);
            CustomTextView returnDash = flightCustomView.findViewById(R.id.returnDash);
            CustomImageView edit = flightCustomView.findViewById(R.id.edit);
            CustomTextView txtFilter = flightCustomView.findViewById(R.id.txtFilter);
            CustomTextView txtReset = flightCustomView.findViewById(R.id.txtReset);
            LinearLayout mainContent = flightCustomView.findViewById(R.id.main_content);
            CustomTextView title_filter = flightCustomView.findViewById(R.id.title_filter);
            CustomImageView imgBack = flightCustomView.findViewById(R.id.imgBack);
            CustomTextView vertical_dash = flightCustomView.findViewById(R.id.vertical_dash);
            // By default the route summary is shown and the title hidden; modes 2, 3 and 4 reverse
            // this.
            mainContent.setVisibility(View.VISIBLE);
            title_filter.setVisibility(View.GONE);

            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();

                }
            });

            // A null bundle leaves the texts as they were. The first four keys must be present,
            // since toString is called on their values.
            if (bundle != null) {
                originCity.setText(bundle.get("originCity").toString().trim());
                destinationCity.setText(bundle.get("destinationCity").toString().trim());
                departureDate.setText(bundle.get("departureDate").toString().trim());
                if (!TextUtils.isEmpty(bundle.get("noOfAdults").toString().trim())) {
                    noOfPassengers.setText(bundle.get("noOfAdults").toString().trim());
                    vertical_dash.setVisibility(View.VISIBLE);

                } else {
                    noOfPassengers.setVisibility(View.GONE);
                    vertical_dash.setVisibility(View.GONE);
                }

                // getString gives null for a missing key, so a search without returnDate hides the
                // return date and its dash.
                if (!TextUtils.isEmpty(bundle.getString("returnDate"))) {
                    returnDate.setVisibility(View.VISIBLE);
                    returnDash.setVisibility(View.VISIBLE);
                    returnDate.setText(bundle.get("returnDate").toString().trim());

                } else {
                    returnDash.setVisibility(View.GONE);
                    returnDate.setVisibility(View.GONE);
                }
            }

            if (showEdit == 0) {
                edit.setVisibility(View.VISIBLE);
                txtFilter.setVisibility(View.GONE);
                txtReset.setVisibility(View.GONE);

            } else if (showEdit == 1) {
                // Mode 1 is the route summary with a filter label in place of the edit icon.
                txtFilter.setVisibility(View.VISIBLE);
                txtReset.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
                txtFilter.setText(activity.getString(R.string.txt_filter));
            } else if (showEdit == 2) {
                // Mode 2 is the filter screen: route hidden, a Filter title, and a Reset action.
                txtFilter.setVisibility(View.GONE);
                mainContent.setVisibility(View.GONE);
                txtReset.setVisibility(View.VISIBLE);
                title_filter.setVisibility(View.VISIBLE);
                title_filter.setText(activity.getString(R.string.txt_filter));

                edit.setVisibility(View.GONE);
                txtReset.setText(activity.getString(R.string.txt_reset));

            } else if (showEdit == 3) {
                // In mode 3 txtFilter is INVISIBLE rather than GONE, so it still keeps its space
                // in the layout.
                txtFilter.setVisibility(View.INVISIBLE);
                mainContent.setVisibility(View.GONE);
                title_filter.setVisibility(View.VISIBLE);
                txtReset.setVisibility(View.GONE);
                title_filter.setText(pageTitle);
                edit.setVisibility(View.GONE);
            } else if (showEdit == 4) {

                // Mode 4 is mode 3 with the title left-aligned through new wrap-content params
                // that replace its old ones.
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lparams.gravity = Gravity.LEFT;
                title_filter.setLayoutParams(lparams);

                txtFilter.setVisibility(View.INVISIBLE);
                mainContent.setVisibility(View.GONE);
                title_filter.setVisibility(View.VISIBLE);
                txtReset.setVisibility(View.GONE);
                title_filter.setText(pageTitle);
                edit.setVisibility(View.GONE);
            } else if (showEdit == 5) {

                txtFilter.setVisibility(View.INVISIBLE);
                mainContent.setVisibility(View.VISIBLE);
                title_filter.setVisibility(View.GONE);
                txtReset.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
            } else {

                // Any other mode hides the actions but leaves the route summary and title as set
                // above.
                txtFilter.setVisibility(View.INVISIBLE);
                edit.setVisibility(View.GONE);
                title_filter.setVisibility(View.GONE);
                txtReset.setVisibility(View.GONE);
            }
        }

        return flightCustomView;

    }


    /**
     * Keeps the first two colon-separated fields, so "10:25:00" gives "10:25". A string with no
     * colon throws ArrayIndexOutOfBoundsException.
     */
    public static String getHourMinute(String date) {

        String[] words = date.split(":");

        String left = words[0];
        String right = words[1];
        return left + ":" + right;


    }

    /**
     * Returns the text between the first and second 'T', such as the "HH:mm:ss" part of a
     * dateTimeFormat string.
     */
    public static String getTimePart(String date) {

        String[] words = date.split("T");

        return words[1];


    }

    /**
     * The cast applies to nDuration before dividing, and leftover seconds are dropped. For
     * example, 5430 gives 1 hour and (5430 - 3600) / 60 = 30 minutes, so "01h 30m".
     */
    public static final String formatDuration(long nDuration) {
        int hours = (int) nDuration / 3600;
        int minutes = ((int) nDuration - hours * 3600) / 60;

        return String.format("%02dh %02dm", hours, minutes);
    }

    /**
     * Counts days from the later of today and the start date to the end date, using only the part
     * before 'T'. A past start with an end three days after today is moved to today and gives 3.
     * An end before the start gives a negative count.
     */
    public static int daysBetween(String startDateTime, String endDateTime) {

        String date1sub[] = startDateTime.split("T");
        String date2sub[] = endDateTime.split("T");
        String date1 = date1sub[0];
        String date2 = date2sub[0];

        Date dateStart = null;
        Date dateStop = null;
        Date currentDate = null;

        // This replaces the shared static dateFormat with a default-locale instance, which every
        // later user of the field then gets.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            dateStart = dateFormat.parse(date1);
            dateStop = dateFormat.parse(date2);
            Date presentDate = new Date();
            // Formatting and re-parsing drops the time of day, so today compares with the parsed
            // dates at midnight.
            currentDate = dateFormat.parse(dateFormat.format(presentDate));

        } catch (ParseException e) {
            // dates that fail to parse stay null
        }

        int startMonth = 0;
        int startDay = 0;
        int startYear = 0;
        // A start of today or earlier is clamped to today.
        if (dateStart.after(currentDate)) {
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(dateStart);
            startYear = startCal.get(Calendar.YEAR);
            startMonth = startCal.get(Calendar.MONTH);
            startDay = startCal.get(Calendar.DAY_OF_MONTH);
        } else {
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(currentDate);
            startYear = startCal.get(Calendar.YEAR);
            startMonth = startCal.get(Calendar.MONTH);
            startDay = startCal.get(Calendar.DAY_OF_MONTH);
        }

        Calendar endCal = Calendar.getInstance();
        endCal.setTime(dateStop);
        int endMonth = endCal.get(Calendar.MONTH);
        int endDay = endCal.get(Calendar.DAY_OF_MONTH);
        int endYear = endCal.get(Calendar.YEAR);

        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        // clear() zeroes the time fields before year, month and day are set, so both calendars sit
        // at midnight.
        startCalendar.clear();
        startCalendar.set(startYear, startMonth, startDay);
        endCalendar.clear();
        endCalendar.set(endYear, endMonth, endDay);
        // Get the represented date in milliseconds
        long millis1 = startCalendar.getTimeInMillis();
        long millis2 = endCalendar.getTimeInMillis();

        // Calculate difference in milliseconds
        long diff = millis2 - millis1;

        // Calculate difference in days
        float diffDays = diff / (24 * 60 * 60 * 1000f);

        // Rounds to the nearest day, so a 23- or 25-hour span caused by a daylight-saving change
        // counts as 1 day.
        return Math.round(diffDays);
    }

    /**
     * Nothing is zero-padded. For example, 5,430,000 ms is 5430 s, which is 1 hour with 1830 s
     * left, or 30 minutes, giving "1h 30m".
     */
    public static String formatElapsed(Date start, Date currentDate) {

        long durationInSeconds = (currentDate.getTime() - start.getTime()) / 1000L;
        long hour = TimeUnit.SECONDS.toHours(durationInSeconds);
        long remainingSeconds = durationInSeconds - TimeUnit.HOURS.toSeconds(hour);

        return hour +
                "h " + TimeUnit.SECONDS.toMinutes(remainingSeconds) + "m";

    }
}
