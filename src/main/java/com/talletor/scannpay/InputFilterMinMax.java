package com.talletor.scannpay;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the resulting text is a whole number within min..max.
 */
public class InputFilterMinMax implements InputFilter {

    private int min;
    private int max;

    /**
     * Bounds are given as text and parsed here; text that is not a whole number throws
     * NumberFormatException.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would be after the edit. Example: dest "12", cursor at the end, typing
        // "3" gives "123"; with max 100 that is rejected.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Clearing the field is allowed; the confirm screen treats empty text as 0.
        if (result.isEmpty()) {
            return null;
        }
        try {
            int input = Integer.parseInt(result);
            if (input >= min && input <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a whole number
        }
        // Returning "" drops the edit and keeps the old text. With min above 9, a single first
        // digit is out of range, so such values cannot be typed digit by digit.
        return "";
    }
}
