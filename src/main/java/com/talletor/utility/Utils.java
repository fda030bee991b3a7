package com.talletor.utility;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.DashboardFragment;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.ConfirmationDialogFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.common.interfaces.RangeDatePickListener;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.interfaces.DatePickerListener;
import com.talletor.merchandise.models.CartProduct;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App-wide helpers: messages, keyboard, navigation to the start screens, session and point
 * figures, number and date formatting, and the shared date pickers.
 */
public class Utils {

    /** The date form the server uses, for example "2024-03-05T00:00:00". */
    private static final String ISO_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    /** The date form the pickers hand to their listeners. */
    private static final String PICKER_DATE = "dd-MM-yyyy";
    /**
     * Program setting keys. Both keys and the "true" value are compared ignoring case.
     */
    private static final String SCAN_N_PAY_CONFIG_KEY = "EpayScanNPay";
    private static final String BURN_RATIO_KEY = "BurnRatio";

    /**
     * State of the range picker, shared by the search screens: the picked dates in order (start,
     * then end), the same two as dates and in the picker's "dd-MM-yyyy" form. Screens clear it
     * when a search is left.
     */
    public static ArrayList<Date> selectedDates = new ArrayList<>();
    /**
     * startDate is the lower bound of the end picker. A new start resets endDate, so an end never
     * outlives the start it was picked against.
     */
    public static Date startDate;
    public static Date endDate;
    public static String selectedStartDate = "";
    public static String selectedEndDate = "";

    public static void showToast(Context context, String message, int duration) {
        // A null context, for example a detached fragment's, shows nothing instead of throwing.
        if (context != null) {
            Toast.makeText(context, message, duration).show();
        }
    }

    /**
     * Shows the error on the field's TextInputLayout when it has one, else on the field itself,
     * focuses the field and clears the error at the next edit.
     */
    public static void showInputError(final EditText editText, String message) {
        // Walks up the ancestors because a TextInputLayout wraps its field in an inner frame, so
        // the direct parent is usually not the layout itself.
        ViewParent parent = editText.getParent();
        while (parent != null && !(parent instanceof TextInputLayout)) {
            parent = parent.getParent();
        }
        editText.requestFocus();
        if (parent == null) {
            editText.setError(message);
            return;
        }
        final TextInputLayout inputLayout = (TextInputLayout) parent;
        inputLayout.setErrorEnabled(true);
        inputLayout.setError(message);
        editText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The watcher removes itself after the first edit, so repeated errors do not leave
            // watchers running.
            @Override
            public void afterTextChanged(android.text.Editable s) {
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
                editText.removeTextChangedListener(this);
            }
        });
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // Falls back to the decor view when nothing has focus, so there is still a window token to
        // hide the keyboard from.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus()
                : activity.getWindow().getDecorView();
        hideKeyboardFromView(view, activity);
    }

    /**
     * activity must not be null here, unlike in hideKeyboard.
     */
    public static void hideKeyboardFromView(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(EditText editText, Activity activity) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isLoggedIn() {
        return SessionManager.getInstance().getApplicationData().isLogedin();
    }

    public static double getAvailableBalance() {
        return SessionManager.getInstance().getApplicationData().getUserAvailableBalance();
    }

    /**
     * A release build signed with test keys, an su binary, dangerous system properties, a system
     * path mounted read-write, an installed root manager or the native check each count as root.
     */
    public static boolean isDeviceRooted(Context context) {
        RootBeer rootBeer = new RootBeer(context);
        // || stops at the first hit, so the native check runs only when every other check finds
        // nothing. Build.TAGS can be null, hence the guard.
        return (Build.TAGS != null && Build.TAGS.contains("test-keys"))
                || RootBeer.checkForBinary("su")
                || RootBeer.checkForDangerousProps()
                || RootBeer.checkForRwPaths()
                || rootBeer.checkForPackages(Arrays.asList(Const.ROOT_APP_PACKAGES))
                || rootBeer.checkForRootNative();
    }

    /** Scan &amp; Pay is offered when the saved program configuration turns it on. */
    public static boolean isEpayScanNPayEnabled() {
        // A null list or no matching entry means the feature is off. Any single matching entry
        // turns it on.
        List<ProgramConfiguration.ProgramModuleConfigs> configs = ProgramConfiguration.getInstance().getProgramModuleConfigs();
        if (configs != null) {
            for (ProgramConfiguration.ProgramModuleConfigs config : configs) {
                if (SCAN_N_PAY_CONFIG_KEY.equalsIgnoreCase(config.getConfigKey())
                        && "true".equalsIgnoreCase(config.getConfigValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether sign-up skips the user-ID step for the full-profile form. Nothing in the program
     * settings turns that form on, so the user-ID step is always used.
     */
    public static boolean isNotSupported() {
        return false;
    }

    /**
     * The start screen: sign-in when R.bool.pre_login asks for it and nobody is signed in, else
     * home. It replaces the whole task.
     */
    public static void launchStartScreen(Activity activity) {
        Class<?> screen = activity.getResources().getBoolean(R.bool.pre_login) && !isLoggedIn()
                ? MemberActivity.class : HomeActivity.class;
        startAsNewTask(activity, screen);
    }

    /** Home, replacing the whole task, for example when a booking or sign-up ends. */
    public static void openHomeActivity(Activity activity) {
        startAsNewTask(activity, HomeActivity.class);
    }

    private static void startAsNewTask(Activity activity, Class<?> screen) {
        Intent intent = new Intent(activity, screen);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the new screen leaves the
        // app instead of returning here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        DashboardFragment.instance = null; // the new Home builds its own dashboard
        activity.startActivity(intent);
        activity.finish();
    }

    public static void exitActivity(Activity activity) {
        activity.finish();
    }

    /**
     * Called when a fragment's view goes; the fragment now on top runs its onResume again so it
     * can restore its toolbar.
     */
    public static void resumeLastFragment(AppCompatActivity activity) {
        // Nothing to restore on an activity that is going away.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Walks from the last added fragment back and resumes only the first one still attached,
        // not being removed and with a view.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isAdded() && !fragment.isRemoving() && fragment.getView() != null) {
                fragment.onResume();
                return;
            }
        }
    }

    /**
     * Stores the card program picked in the program dialog (0 credit, 1 debit) and that the
     * dialog has been answered.
     */
    public static void saveProgramChoice(int position) {
        new CommonPreference();
        // Position 1 saves debit; any other position, not just 0, saves credit.
        CommonPreference.saveBoolean("is_dc_selected", position == 1);
        CommonPreference.saveBoolean("is_dialog_shown", true);
    }

    /** A message with an OK button; the listener, when given, runs on OK. */
    public static void showMessageDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    public static void showConfirmationDialog(Activity activity, String title, String message,
                                              String firstButtonText, String secondButtonText,
                                              boolean cancelable,
                                              ConfirmationDialogFragment.OnConfirmationListener listener) {
        // The activity must be a FragmentActivity or this cast throws. The fragment is shown with
        // an empty tag.
        new ConfirmationDialogFragment(title, message, firstButtonText, secondButtonText, cancelable, listener)
                .show(((FragmentActivity) activity).getSupportFragmentManager(), "");
    }

    public static void showWebDialog(AppCompatActivity activity, String url, String title) {
        WebDialogFragment.showWebDialog(activity.getSupportFragmentManager(), url, null, title);
    }

    /**
     * Picks one date and hands it back in the given format with the view id. Mode 0 allows dates
     * up to today (birth, issue), mode 1 dates from today on (expiry).
     */
    public static void showDatePicker(Activity activity, final DatePickerListener listener, final int viewId,
                                      final String format, int mode) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            // Only the date is picked; the time of day stays at the moment of picking.
            listener.onDateSelected(viewId, new SimpleDateFormat(format, Locale.getDefault()).format(picked.getTime()));
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // Any mode other than 0 behaves like mode 1.
        if (mode == 0) {
            dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        } else {
            dialog.getDatePicker().setMinDate(today.getTimeInMillis());
        }
        dialog.show();
    }

    /**
     * Picks the start (isEnd false) or the end of a range, from today on and at most a year ahead;
     * an end is never before the start. The listener gets the id, the start and the end (empty
     * while none is picked) as "dd-MM-yyyy". A new start clears the end.
     */
    public static void showRangeDatePicker(Activity activity, final boolean isEnd,
                                           final RangeDatePickListener listener, final int id, String title) {
        final SimpleDateFormat format = new SimpleDateFormat(PICKER_DATE, Locale.getDefault());
        // For the end, the minimum is the picked start, which keeps end at or after start. For the
        // start, it is today.
        Calendar min = Calendar.getInstance();
        if (isEnd && startDate != null) {
            min.setTime(startDate);
        }
        Calendar max = Calendar.getInstance();
        max.add(Calendar.YEAR, 1);
        // Opens on the previous pick of this side, else on its minimum.
        Date shown = isEnd ? (endDate != null ? endDate : min.getTime()) : (startDate != null ? startDate : min.getTime());
        Calendar initial = Calendar.getInstance();
        initial.setTime(shown);
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth, 0, 0, 0);
            Date date = picked.getTime();
            if (isEnd) {
                endDate = date;
                selectedEndDate = format.format(date);
                // Keeps only the start, so picking the end again replaces the old end and the list
                // stays start then end.
                while (selectedDates.size() > 1) {
                    selectedDates.remove(selectedDates.size() - 1);
                }
                selectedDates.add(date);
            } else {
                startDate = date;
                selectedStartDate = format.format(date);
                endDate = null;
                selectedEndDate = "";
                selectedDates.clear();
                selectedDates.add(date);
            }
            listener.onDateRangeSelected(id, selectedStartDate, selectedEndDate);
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.show();
    }

    /** Thin dividers between the tabs of a tab strip. */
    public static void styleTabDividers(TabLayout tabLayout, Activity activity) {
        // The first child of a TabLayout is its tab strip. If it is not a LinearLayout, nothing is
        // styled.
        View strip = tabLayout.getChildAt(0);
        if (strip instanceof LinearLayout) {
            GradientDrawable divider = new GradientDrawable();
            divider.setColor(ContextCompat.getColor(activity, R.color.divider_line_color));
            // A 1×1 px shape gives a one-pixel divider. The padding of 12 is in pixels.
            divider.setSize(1, 1);
            ((LinearLayout) strip).setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            ((LinearLayout) strip).setDividerDrawable(divider);
            ((LinearLayout) strip).setDividerPadding(12);
        }
    }

    /**
     * The number of a contact phone row picked from the phone book, as its last ten digits; ""
     * when it cannot be read.
     */
    public static String getPhoneFromContact(Uri phoneUri, Activity activity) {
        String number = "";
        try (Cursor cursor = activity.getContentResolver().query(phoneUri,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Strips everything but digits. A null number throws here and is caught, giving
                // "".
                number = cursor.getString(0).replaceAll("\\D", "");
            }
        } catch (RuntimeException e) {
            return "";
        }
        // For example "+44 20 7946 0958" gives digits "442079460958", and the last ten are
        // "2079460958". Shorter numbers are kept whole.
        return number.length() > 10 ? number.substring(number.length() - 10) : number;
    }

    public static int totalQuantity(List<CartProduct> cartProducts) {
        int total = 0;
        if (cartProducts != null) {
            for (CartProduct cartProduct : cartProducts) {
                total += cartProduct.getQuantity();
            }
        }
        return total;
    }

    // ---- points and amounts ----

    /**
     * Currency per point for a module: its "BurnRatio" program setting, else the program's point
     * rate, else 1.
     */
    public static double getBurnRatio(String moduleId) {
        List<ProgramConfiguration.ProgramModuleConfigs> configs = ProgramConfiguration.getInstance().getProgramModuleConfigs();
        if (configs != null) {
            for (ProgramConfiguration.ProgramModuleConfigs config : configs) {
                // The first entry whose key and module id match wins. A module id of null never
                // matches.
                if (BURN_RATIO_KEY.equalsIgnoreCase(config.getConfigKey())
                        && config.getModuleId() != null && config.getModuleId().equalsIgnoreCase(moduleId)) {
                    try {
                        return Double.parseDouble(config.getConfigValue().trim());
                    } catch (RuntimeException e) {
                        // An unparseable value stops the search and falls back to the point rate;
                        // later entries are not tried.
                        break;
                    }
                }
            }
        }
        double rate = ProgramConfiguration.getInstance().getRedemptionPointRate();
        // A rate of zero or less would make the ratio unusable as a divisor, so 1 is used instead.
        return rate > 0 ? rate : 1;
    }

    /** Points for an amount at the program's point rate, rounded down. */
    public static double convertToPoints(double amount) {
        double rate = ProgramConfiguration.getInstance().getRedemptionPointRate();
        // For example, amount 99 at rate 10 gives 9.
        return divideRoundDown(amount, rate > 0 ? rate : 1);
    }

    /** Whole points for an amount: amount / ratio, rounded down. */
    public static long divideRoundDown(double amount, double ratio) {
        // The ratio must be positive. Callers in this class pass 1 when the configured rate is
        // zero or less.
        return (long) Math.floor(amount / ratio);
    }

    public static String formatDecimal(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    /** Points for an amount: amount / ratio, to at most two decimals. */
    public static double formatDecimal(double amount, double ratio) {
        return roundTwoDecimals(amount / ratio);
    }

    public static double roundTwoDecimals(double value) {
        // For example 1.006 becomes 100.6, rounds to 101 and gives 1.01.
        return Math.round(value * 100) / 100.0;
    }

    /** Indian digit grouping, for example 1234567 gives "12,34,567". */
    public static String formatIndianGrouping(long value) {
        String digits = Long.toString(Math.abs(value));
        if (digits.length() > 3) {
            // \B skips the start of the head, and the lookahead puts a comma before each pair of
            // digits counted from its end. "1234" becomes "12,34", then ",567" is added.
            String head = digits.substring(0, digits.length() - 3).replaceAll("\\B(?=(\\d{2})+$)", ",");
            digits = head + "," + digits.substring(digits.length() - 3);
        }
        return value < 0 ? "-" + digits : digits;
    }

    /** An amount with Indian grouping and up to two decimals, for example 123456.5 gives "1,23,456.5". */
    public static String formatAmount(double amount) {
        // Works in hundredths to avoid separate rounding of whole and fraction parts. 0.05 gives
        // "0.05", while 2.50 gives "2.5" since a trailing zero is dropped.
        long cents = Math.round(amount * 100);
        String text = formatIndianGrouping(cents / 100);
        long fraction = Math.abs(cents % 100);
        if (fraction == 0) {
            return text;
        }
        return text + (fraction % 10 == 0 ? "." + fraction / 10 : String.format(Locale.US, ".%02d", fraction));
    }

    // ---- text and dates ----

    public static Spanned fromHtml(String html) {
        if (html == null) {
            html = "";
        }
        // The flag form of fromHtml exists from API 24. Older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /** Milliseconds given as text, shown in the pattern; "" when the text is not a number. */
    public static String formatTimestamp(String pattern, String millis) {
        try {
            // A null or non-numeric text throws a RuntimeException and gives "".
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(millis.trim())));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The date read with the pattern, or null when it does not match. */
    public static Date parseDate(String text, String pattern) {
        try {
            // parse reads from the start and ignores trailing text, and SimpleDateFormat is
            // lenient by default, so out-of-range fields roll over instead of failing.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    /** The date read with the pattern in milliseconds, or 0 when it does not match. */
    public static long parseDateToMillis(String text, String pattern) {
        Date date = parseDate(text, pattern);
        // 0 doubles as the failure value, so the epoch itself cannot be told apart from an
        // unreadable date.
        return date != null ? date.getTime() : 0;
    }

    /** A date shown in the pattern, in the server's form "yyyy-MM-dd'T'HH:mm:ss"; "" when unreadable. */
    public static String toIsoDateTime(String pattern, String text) {
        Date date = parseDate(text, pattern);
        return date != null ? new SimpleDateFormat(ISO_DATE_TIME, Locale.getDefault()).format(date) : "";
    }

    /** A server date "yyyy-MM-dd'T'HH:mm:ss" shown in the pattern; "" when unreadable. */
    public static String fromIsoDateTime(String pattern, String isoDateTime) {
        Date date = parseDate(isoDateTime, ISO_DATE_TIME);
        return date != null ? new SimpleDateFormat(pattern, Locale.getDefault()).format(date) : "";
    }

    /** A server date as day with its ordinal, month and year, for example "5th Mar 2024". */
    public static String formatOrdinalDate(String isoDateTime) {
        Date date = parseDate(isoDateTime, ISO_DATE_TIME);
        if (date == null) {
            // Unreadable text is shown unchanged rather than as "".
            return isoDateTime;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // 11, 12 and 13 take "th" despite their last digit. For example 21 gives "21st" and 12
        // gives "12th".
        String suffix = day >= 11 && day <= 13 ? "th" : day % 10 == 1 ? "st" : day % 10 == 2 ? "nd" : day % 10 == 3 ? "rd" : "th";
        return day + suffix + " " + new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(date);
    }

    /** Whole days from the first date to the second; both are server dates, only the date part counts. */
    public static int daysBetween(String fromIsoDateTime, String toIsoDateTime) {
        // Only the part before "T" is parsed, so the time of day never counts.
        Date from = parseDate(fromIsoDateTime.split("T")[0], "yyyy-MM-dd");
        Date to = parseDate(toIsoDateTime.split("T")[0], "yyyy-MM-dd");
        if (from == null || to == null) {
            return 0;
        }
        // Rounding absorbs days of 23 or 25 hours around clock changes. For example, the 1st to
        // the 5th gives 4.
        return (int) Math.round((to.getTime() - from.getTime()) / (24 * 60 * 60 * 1000d));
    }
}
