package com.talletor.utility;

import android.content.Context;
import android.text.InputFilter;
import android.util.Patterns;
import android.widget.EditText;

import com.corprewardz.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Input checks shared by the screens.
 */
public class Validation {

    /** Password policy 1: special characters are not allowed. */
    private static final int POLICY_NO_SPECIAL = 1;
    /** Password policy 2: at least one special character is required. */
    private static final int POLICY_SPECIAL_REQUIRED = 2;

    /**
     * Null and "" both count as empty; a string of spaces does not.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** An amount that parses as a number; a lone "." or a bare currency sign does not. */
    public static boolean isParsableAmount(String value) {
        // Double.parseDouble also takes surrounding spaces, exponents such as "1e3", and "NaN" or
        // "Infinity", so all of these pass.
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Adds a filter that drops whitespace as it is typed or pasted; filters already set stay.
     */
    public static void setNoWhitespaceFilter(EditText editText) {
        InputFilter noWhitespace = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (!Character.isWhitespace(source.charAt(i))) {
                    kept.append(source.charAt(i));
                }
            }
            // Null keeps the typed text as it is. A string replaces it, so pasting "12 34" inserts
            // "1234".
            return kept.length() == end - start ? null : kept.toString();
        };
        InputFilter[] current = editText.getFilters();
        // The array grows by one, so filters already set (a length cap, say) still run, and this
        // one runs last.
        InputFilter[] filters = Arrays.copyOf(current, current.length + 1);
        filters[current.length] = noWhitespace;
        editText.setFilters(filters);
    }

    public static boolean isDigitsOfLength(String value, int length) {
        // The whole string must match, so for length 6 "123456" passes and "1234567" or "12345a"
        // fail.
        return value != null && value.matches("\\d{" + length + "}");
    }

    public static boolean isTenDigits(String value) {
        return isDigitsOfLength(value, 10);
    }

    /** A ten-digit mobile number starting with 6, 7, 8 or 9. */
    public static boolean isValidMobileNumber(String value) {
        // Surrounding spaces are trimmed first, so " 9876543210 " passes and "5876543210" fails.
        return value != null && value.trim().matches("[6-9]\\d{9}");
    }

    public static boolean isValidEmail(String value) {
        return value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    public static boolean isAlphabeticWithSpaces(String value) {
        // The + rejects "", but a value of only spaces passes.
        return value != null && value.matches("[A-Za-z ]+");
    }

    public static boolean isValidSixDigitPin(String value) {
        return isDigitsOfLength(value, 6);
    }

    /**
     * Upper and lower case letters and a digit are always required; policy 2 also requires a
     * special character and policy 1 forbids them. Length is checked by the callers.
     */
    public static boolean matchesPasswordPolicy(String password, int policy) {
        if (password == null || !password.matches(".*[A-Z].*") || !password.matches(".*[a-z].*")
                || !password.matches(".*[0-9].*")) {
            return false;
        }
        // Anything other than an ASCII letter, digit or whitespace is special. A space is not, so
        // "Abc 123" meets policy 1, while a letter like "é" counts as special.
        boolean hasSpecial = password.matches(".*[^A-Za-z0-9\\s].*");
        if (policy == POLICY_SPECIAL_REQUIRED) {
            return hasSpecial;
        }
        if (policy == POLICY_NO_SPECIAL) {
            return !hasSpecial;
        }
        // Any other policy value needs only the three character classes.
        return true;
    }

    /**
     * The rules of the policy, one per line, in the words the password screens use.
     */
    public static String getPasswordPolicyMessage(Context context, int policy) {
        // The length range comes from resources; matchesPasswordPolicy does not check it.
        StringBuilder message = new StringBuilder()
                .append(context.getString(R.string.text_password_length)).append(" ")
                .append(context.getResources().getInteger(R.integer.min_password_length)).append(" - ")
                .append(context.getResources().getInteger(R.integer.max_password_length)).append(" ")
                .append(context.getString(R.string.text_character))
                .append("\n").append(context.getString(R.string.text_small_capital_char_mandatory))
                .append("\n").append(context.getString(R.string.text_numeric_mandatory));
        if (policy == POLICY_SPECIAL_REQUIRED) {
            message.append("\n").append(context.getString(R.string.text_special_char_mandatory));
        } else if (policy == POLICY_NO_SPECIAL) {
            message.append("\n").append(context.getString(R.string.text_special_character_no_allow));
        }
        return message.toString();
    }

    /**
     * Both dates are in the "dd MMM yy" form the search screens show. With strict, the first date
     * must be before the second; otherwise the same day is allowed too. Unreadable dates fail; a
     * missing second date (a one-way trip has no return) bounds nothing.
     */
    public static boolean isDateNotAfter(String first, String second, boolean strict) {
        if (second == null || second.isEmpty()) {
            return true;
        }
        // Month names are read in the device locale. A new format is made on each call because
        // SimpleDateFormat keeps state while parsing.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yy", Locale.getDefault());
        try {
            Date from = format.parse(first);
            Date to = format.parse(second);
            // Equal dates fail when strict and pass otherwise.
            return strict ? from.before(to) : !from.after(to);
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /** Luhn checksum of a card number given as digits only. */
    public static boolean isValidLuhn(String digits) {
        // Separators or an empty string fail here. Callers pass the result of extractDigits.
        if (digits == null || !digits.matches("\\d+")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Digits are taken from the right, and every second one is doubled. For "18": 8 + 1×2 =
        // 10, so it is valid.
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                // Taking 9 off is the same as adding the two digits: 7×2 = 14 becomes 5 = 1 + 4.
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    public static String extractDigits(CharSequence text) {
        // "1234-5678 9" becomes "123456789"; text must not be null.
        return text.toString().replaceAll("\\D", "");
    }

    /** Groups of four digits joined by "-", for example "1234-5678-9". */
    public static String formatCardNumber(String digits) {
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A dash goes before index 4, 8 and so on. There is never a trailing dash, so
            // "12345678" becomes "1234-5678" and "" stays "".
            if (i > 0 && i % 4 == 0) {
                formatted.append('-');
            }
            formatted.append(digits.charAt(i));
        }
        return formatted.toString();
    }

    /** True when the text is already in the form formatCardNumber gives (or empty). */
    public static boolean isFormattedCardNumber(CharSequence text) {
        // Only the last group may be short. "1234-5" passes, "12-3456" and "1234-" fail, and ""
        // passes through the outer ?.
        return text.toString().matches("((\\d{4}-)*\\d{1,4})?");
    }
}
