/*
 * Drives the member sign-up, forgotten-user-ID and password screens through MemberScreens' typing,
 * clicking and waiting helpers, and checks each rule both on screen and in the backend's call log.
 * Each test starts from a fresh MemberActivity via openSignUp, openMember or reachUserIdStep, so
 * screens are reached in the order a user meets them. The helpers here read that call log by
 * request prefix, read field errors, indicator drawables and dialog text, and press a dialog's
 * positive button.
 */
package com.talletor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.activity.HomeActivity;
import com.talletor.member.fragments.CreatePasswordFragment;
import com.talletor.member.fragments.CreateUserNameFragment;
import com.talletor.member.fragments.ForgotOTPFragment;
import com.talletor.member.fragments.ForgotUserIdFragment;
import com.talletor.member.fragments.MobileEmailForOtpFragment;
import com.talletor.member.fragments.OtpFragmentSignUp;
import com.talletor.member.fragments.SignUpFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The rules the member jobs rest on: OTP limits, user ID and password rules, input checks, failure codes. */
public class MemberRulesTest extends MemberScreens {

    /**
     * Counts logged backend calls that start with the prefix, so the prefix decides what matches:
     * "POST /V2/Register " with its trailing space counts the registration call but not "POST
     * /V2/Register/ActivateMember", and adding a status such as " 200" counts only calls that got
     * that status.
     */
    private long calls(String call) {
        return server.backend.calls().stream().filter(c -> c.startsWith(call)).count();
    }

    /**
     * Returns the error text a TextInputLayout shows, or null when none is set, so tests can
     * compare it with string resources through assertEquals.
     */
    private String error(int layoutId) {
        CharSequence error = ((TextInputLayout) view(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Resource id of the start compound drawable (index 0) of a TextView, as Robolectric's
     * drawable shadow records it; the password test compares it with the strong and weak indicator
     * drawables.
     */
    private int indicator(int id) {
        return shadowOf(((TextView) view(id)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    /**
     * Presses the positive button of the latest dialog, then idles the main looper so that
     * whatever the click posts, such as starting another activity, has run before the test checks
     * it.
     */
    private void pressDialogButton() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void withSeveralMobileNumbersTheOtpGoesToTheOneChosen() throws Exception {
        // This customer and email lead to the screen where the user chooses which mobile number
        // gets the OTP.
        openSignUp();
        type(R.id.etCustomerId, "300003");
        type(R.id.etEmailId, "meena.iyer@example.com");
        click(R.id.buttonSubmit);
        waitTop(MobileEmailForOtpFragment.class);
        ((Spinner) view(R.id.spinnerMobile)).setSelection(1);
        idle();
        click(R.id.buttonContinue);
        waitTop(OtpFragmentSignUp.class);
        waitFor(() -> otpSentTo("9000000033") != null);
        assertNull(otpSentTo("9000000003"));
    }

    @Test
    public void otpCanBeResentThreeTimesEachAfterAThirtySecondCountdown() throws Exception {
        openSignUp();
        type(R.id.etCustomerId, "200002");
        type(R.id.etMobileNo, "9123456780");
        click(R.id.buttonSubmit);
        waitTop(OtpFragmentSignUp.class);
        // Each of the three resends hides the resend link and shows a 30-second countdown; moving
        // the main looper clock on by 30 seconds must bring the link back.
        for (int i = 1; i <= 3; i++) {
            click(R.id.txtResendOtp);
            waitFor(() -> view(R.id.tvResendTimerMsg).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, view(R.id.txtResendOtp).getVisibility());
            assertTrue(text(R.id.tvResendTimerMsg).endsWith(" 30 seconds"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertEquals(View.VISIBLE, view(R.id.txtResendOtp).getVisibility());
        }
        // A fourth resend shows the blocked dialog, and the log must hold exactly three resend
        // calls that got status 200.
        click(R.id.txtResendOtp);
        waitFor(() -> activity.getString(R.string.otp_blocked_msg).equals(dialogText()));
        assertEquals(3, calls("POST /V2/ResendOtp 200"));
    }

    @Test
    public void threeWrongOtpsEndInADialogThatLeadsHome() throws Exception {
        openMember();
        click(R.id.forgetuserid);
        waitTop(ForgotUserIdFragment.class);
        waitFor(() -> view(R.id.etCustomerId) != null);
        type(R.id.etCustomerId, "100001");
        type(R.id.etMobileNo, "9876543210");
        click(R.id.button_submit);
        waitTop(ForgotOTPFragment.class);
        // Builds a six-digit OTP that cannot match, because its first digit differs from the one
        // sent: a sent code starting with 1 gives 200000, any other gives 100000.
        String wrong = otpSentTo("9876543210").startsWith("1") ? "200000" : "100000";
        for (int i = 1; i <= 3; i++) {
            // Copied into a local because the lambda needs an effectively final value; waiting
            // until the count of 400 answers equals the attempt number keeps each try from
            // overlapping the one before.
            long attempt = i;
            type(R.id.edtEnterOTP, wrong);
            click(R.id.btn_verify_otp);
            waitFor(() -> calls("POST /V2/ForgotUserName/VerifyOtp 400") == attempt);
        }
        // After the third rejected OTP the invalid-OTP dialog appears, and its button must start
        // HomeActivity.
        waitFor(() -> activity.getString(R.string.invalid_otp_try).equals(dialogText()));
        pressDialogButton();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserIdMustBeAvailableAndOfTheAllowedLength() throws Exception {
        reachUserIdStep("200002", "9123456780");
        // An ID already in use: the unavailable note shows, and Continue must leave the user on
        // the user ID screen.
        type(R.id.etUserId, "asha.rao");
        waitFor(() -> view(R.id.textUsernameUnavailable).getVisibility() == View.VISIBLE);
        click(R.id.buttonContinue);
        assertTrue(top() instanceof CreateUserNameFragment);
        // Two characters is below the 6 to 20 range, so the field shows that error and the
        // available note stays hidden.
        type(R.id.etUserId, "ab");
        assertEquals(activity.getString(R.string.error_invalid_user_id) + " 6 - 20 digits", error(R.id.tilUserId));
        assertEquals(View.GONE, view(R.id.textUsernameAvailable).getVisibility());
    }

    @Test
    public void thePasswordPolicyIsShownLiveAndEnforcedOnContinue() throws Exception {
        reachUserIdStep("200002", "9123456780");
        type(R.id.etUserId, "ravi.kumar");
        waitFor(() -> view(R.id.textUsernameAvailable).getVisibility() == View.VISIBLE);
        click(R.id.buttonContinue);
        waitTop(CreatePasswordFragment.class);
        // Meets the length, mixed-case and digit rules, so all three indicators turn strong while
        // typing.
        type(R.id.etPassword, "Abcdefg1");
        assertEquals(R.drawable.password_strength_strong_indicator, indicator(R.id.textPassLength));
        assertEquals(R.drawable.password_strength_strong_indicator, indicator(R.id.textCapsAndSmall));
        assertEquals(R.drawable.password_strength_strong_indicator, indicator(R.id.textNumeric));
        // Fails all three rules; pressing Continue must turn every indicator weak.
        type(R.id.etPassword, "abc");
        click(R.id.btnContinue);
        assertEquals(R.drawable.password_strength_weak_indicator, indicator(R.id.textPassLength));
        assertEquals(R.drawable.password_strength_weak_indicator, indicator(R.id.textCapsAndSmall));
        assertEquals(R.drawable.password_strength_weak_indicator, indicator(R.id.textNumeric));
        // A valid password with a confirmation that differs in one digit stops at the confirm
        // field, and no activation call reaches the backend.
        type(R.id.etPassword, "Abcdefg1");
        type(R.id.etConfirmPassword, "Abcdefg2");
        click(R.id.btnContinue);
        assertEquals(activity.getString(R.string.password_not_match), error(R.id.tilConfirmPassword));
        assertEquals(0, calls("POST /V2/Register/ActivateMember"));
    }

    @Test
    public void theIdentifierMobileAndEmailAreCheckedBeforeRegistering() throws Exception {
        openSignUp();
        // Each check is hit in turn: a three-digit identifier, then a five-digit mobile, then an
        // email with nothing after the at sign, and each shows its own field error.
        type(R.id.etCustomerId, "123");
        click(R.id.buttonSubmit);
        assertEquals(activity.getString(R.string.error_invalid_customer_id), error(R.id.tilCustomerId));
        type(R.id.etCustomerId, "200002");
        type(R.id.etMobileNo, "91234");
        click(R.id.buttonSubmit);
        assertEquals(activity.getString(R.string.error_invalid_mobile_no), error(R.id.tilMobileNo));
        type(R.id.etMobileNo, "");
        type(R.id.etEmailId, "ravi@");
        click(R.id.buttonSubmit);
        assertEquals(activity.getString(R.string.invalid_email_msg), error(R.id.tilEmailId));
        // Ticking the NRI box hides the mobile input; none of these attempts may send the
        // registration call.
        click(R.id.is_nri);
        assertEquals(View.GONE, view(R.id.ll_mobile_view).getVisibility());
        assertEquals(0, calls("POST /V2/Register "));
    }

    @Test
    public void registeredAndInactiveCustomersAreTurnedAway() throws Exception {
        openSignUp();
        // An already registered customer gets a toast and stays on the sign-up screen.
        type(R.id.etCustomerId, "100001");
        type(R.id.etMobileNo, "9876543210");
        click(R.id.buttonSubmit);
        waitToast("You are already registered. Please sign in.");
        assertTrue(top() instanceof SignUpFragment);

        // An inactive customer gets a dialog whose button must start HomeActivity.
        type(R.id.etCustomerId, "400004");
        type(R.id.etMobileNo, "9000000004");
        click(R.id.buttonSubmit);
        waitFor(() -> "Your account is not active. Please contact customer care.".equals(dialogText()));
        pressDialogButton();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
