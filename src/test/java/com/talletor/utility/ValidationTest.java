/*
 * Unit tests for the Validation helpers, run under Robolectric because the policy messages read
 * string and integer resources and the whitespace filter needs a real EditText. Each test pairs
 * accepted and refused inputs, so a change to a rule shows up as the first assertion that flips.
 */
package com.talletor.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.corprewardz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The input rules sign-up, sign-in, password reset and the booking forms rest on. */
@RunWith(RobolectricTestRunner.class)
public class ValidationTest {

    @Test
    public void mobileNumbersAndEmails() {
        assertTrue(Validation.isTenDigits("9876543210"));
        // Nine digits, and a letter in place of a digit, are both refused.
        assertFalse(Validation.isTenDigits("987654321"));
        assertFalse(Validation.isTenDigits("98765a3210"));
        assertTrue(Validation.isDigitsOfLength("123456", 6));
        assertTrue(Validation.isValidMobileNumber("9876543210"));
        // Ten digits alone are not enough for a mobile number: this one is refused.
        assertFalse(Validation.isValidMobileNumber("1234567890"));
        assertTrue(Validation.isValidEmail("member@example.com"));
        assertFalse(Validation.isValidEmail("member@"));
        // Null is refused rather than thrown on.
        assertFalse(Validation.isValidEmail(null));
        assertTrue(Validation.isNullOrEmpty(""));
        assertFalse(Validation.isNullOrEmpty("x"));
    }

    @Test
    public void passwordPolicy() {
        // letters of both cases and a digit always; policy 1 forbids special characters, 2 requires one
        assertTrue(Validation.matchesPasswordPolicy("Secret12", 1));
        // Under policy 1 the same password with a special character fails; under policy 2 that one
        // passes and the all-alphanumeric one fails.
        assertFalse(Validation.matchesPasswordPolicy("Secret1!", 1));
        assertTrue(Validation.matchesPasswordPolicy("Secret1!", 2));
        assertFalse(Validation.matchesPasswordPolicy("Secret12", 2));
        // Each of these lacks one required class, in turn an uppercase letter, a lowercase letter
        // and a digit.
        assertFalse(Validation.matchesPasswordPolicy("secret12", 1));
        assertFalse(Validation.matchesPasswordPolicy("SECRET12", 1));
        assertFalse(Validation.matchesPasswordPolicy("Secretxy", 1));

        Context context = RuntimeEnvironment.getApplication();
        String noSpecial = Validation.getPasswordPolicyMessage(context, 1);
        assertTrue(noSpecial.contains(context.getString(R.string.text_special_character_no_allow)));
        // The message shows the length range as min - max, read from the integer resources, so
        // changing those values keeps this assertion passing.
        assertTrue(noSpecial.contains(context.getResources().getInteger(R.integer.min_password_length) + " - "
                + context.getResources().getInteger(R.integer.max_password_length)));
        assertTrue(Validation.getPasswordPolicyMessage(context, 2)
                .contains(context.getString(R.string.text_special_char_mandatory)));
    }

    @Test
    public void whitespaceIsDroppedFromFilteredFields() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        Validation.setNoWhitespaceFilter(field);
        // setText runs through the field's input filters, so the spaces never reach the text.
        field.setText("user name 1");
        assertEquals("username1", field.getText().toString());
    }

    @Test
    public void cardNumbersAndDates() {
        // Spaces and dashes are stripped, then the sixteen digits are regrouped in fours joined by
        // dashes.
        assertEquals("4111-1111-1111-1111", Validation.formatCardNumber(Validation.extractDigits("4111 1111-11111111")));
        // A partial entry with a dash after four digits passes; six digits with no dash do not.
        assertTrue(Validation.isFormattedCardNumber("4111-11"));
        assertFalse(Validation.isFormattedCardNumber("411111"));
        assertTrue(Validation.isValidLuhn("4111111111111111"));
        // Changing the last digit of a Luhn-valid number breaks the checksum.
        assertFalse(Validation.isValidLuhn("4111111111111112"));
        // same-day return is allowed for flights (not strict), a hotel stay needs a night (strict)
        assertTrue(Validation.isDateNotAfter("05 Mar 25", "05 Mar 25", false));
        assertFalse(Validation.isDateNotAfter("05 Mar 25", "05 Mar 25", true));
        assertTrue(Validation.isDateNotAfter("05 Mar 25", "06 Mar 25", true));
        // A first date after the second fails whether strict or not.
        assertFalse(Validation.isDateNotAfter("07 Mar 25", "06 Mar 25", false));
    }
}
