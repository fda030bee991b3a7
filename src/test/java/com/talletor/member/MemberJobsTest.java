/*
 * Drives each member job end to end through the app's real sign-in, registration and recovery
 * fragments against the test backend in server.backend. Each test types into fields by id, taps
 * buttons and waits for the expected fragment or toast. It then checks the result where it lands:
 * on the backend's member records, on Utils.isLoggedIn, or on the token the backend issued.
 * One-time codes are read back from the backend with otpSentTo, so each test types whatever code
 * the backend actually sent to that mobile number.
 */
package com.talletor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.corprewardz.R;
import com.talletor.member.fragments.CreatePasswordFragment;
import com.talletor.member.fragments.ForgotOTPFragment;
import com.talletor.member.fragments.ForgotPasswordFragment;
import com.talletor.member.fragments.ForgotUserIdFragment;
import com.talletor.member.fragments.MembershipMobileFragment;
import com.talletor.member.fragments.MembershipOtpFragment;
import com.talletor.member.fragments.MissingQueueFragment;
import com.talletor.member.fragments.ResetPasswordFragment;
import com.talletor.member.fragments.SignInFragment;
import com.talletor.member.fragments.SignUpFragment;
import com.talletor.networking.tokenoperation.TokenOperator;
import com.talletor.utility.Utils;

import org.junit.Test;

import java.util.Map;

/** One test a member job, from the sign-in screen through the real fragments to the stand-in. */
public class MemberJobsTest extends MemberScreens {

    @Test
    public void signInReplacesTheGuestTokenAndAWrongPasswordShowsTheServersMessage() throws Exception {
        openMember();
        waitTop(SignInFragment.class);
        type(R.id.userID, "asha.rao");
        type(R.id.password, "Wrong1234");
        click(R.id.btn_login);
        // The toast carries the server's own wording, and a refused sign-in must leave the app
        // logged out.
        waitToast("The user ID or password is not correct.");
        assertFalse(Utils.isLoggedIn());

        // Signing in with the right password swaps the guest token for a member token. The backend
        // looks up the app's new access token to confirm it belongs to member 100001.
        signIn("asha.rao", "Asha@1234");
        assertTrue(Utils.isLoggedIn());
        assertEquals("100001", server.backend.token(TokenOperator.getAccessToken()).memberId);
    }

    @Test
    public void registerANewMemberWithOtpUserIdAndPassword() throws Exception {
        // Takes registration for membership 200002 and mobile 9123456780 up to the step where a
        // user id is chosen.
        reachUserIdStep("200002", "9123456780");
        type(R.id.etUserId, "ravi.kumar");
        // Continue is tapped only once the availability label shows, so the backend's user-id
        // check has answered first.
        waitFor(() -> view(R.id.textUsernameAvailable).getVisibility() == View.VISIBLE);
        click(R.id.buttonContinue);
        waitTop(CreatePasswordFragment.class);
        type(R.id.etPassword, "Ravi2024ab");
        type(R.id.etConfirmPassword, "Ravi2024ab");
        click(R.id.btnContinue);
        waitToast("Your account is active. Please sign in with your user ID ravi.kumar.");
        waitTop(SignInFragment.class);
        // Reading the backend record proves the chosen user id and password reached the server,
        // not just the screens.
        assertEquals("ravi.kumar", server.backend.member("200002").userName);
        assertEquals("Ravi2024ab", server.backend.member("200002").password);
    }

    @Test
    public void findTheMembershipNumberByMobileAndContinueToSignUp() throws Exception {
        openSignUp();
        click(R.id.tvMembershipNo);
        waitTop(MembershipMobileFragment.class);
        type(R.id.etMobileNo, "9123456780");
        click(R.id.buttonContinue);
        waitTop(MembershipOtpFragment.class);
        type(R.id.etOtp, otpSentTo("9123456780"));
        click(R.id.buttonContinue);
        waitTop(SignUpFragment.class);
        // The membership lookup hands SignUpFragment its values; the field is awaited because the
        // fragment can be on top before its view exists.
        waitFor(() -> view(R.id.etCustomerId) != null);
        assertEquals("200002", text(R.id.etCustomerId));
        assertEquals("9123456780", text(R.id.etMobileNo));
    }

    @Test
    public void goingBackBeforeAnAnswerArrivesLeavesThePreviousScreen() throws Exception {
        openSignUp();
        click(R.id.tvMembershipNo);
        waitTop(MembershipMobileFragment.class);
        type(R.id.etMobileNo, "9123456780");
        // The call is named as the backend logs it, method, path and status, so the wait ends only
        // after the answer was sent.
        backBeforeTheAnswer("POST /V2/Register/CustomerByMobile 200");
        // A late answer must not push the next screen over the one the user went back to.
        assertTrue(top() instanceof SignUpFragment);

        click(R.id.tvMembershipNo);
        waitTop(MembershipMobileFragment.class);
        type(R.id.etMobileNo, "9123456780");
        click(R.id.buttonContinue);
        waitTop(MembershipOtpFragment.class);
        type(R.id.etOtp, otpSentTo("9123456780"));
        // Same check one step later: a late OTP verification must not move the user past the
        // mobile screen.
        backBeforeTheAnswer("POST /V2/Register/VerifyCustomerByMobile 200");
        assertTrue(top() instanceof MembershipMobileFragment);
    }

    /** Taps Continue and goes back at once; then lets the stand-in's answer arrive. */
    private void backBeforeTheAnswer(String call) throws InterruptedException {
        // The tap and the back press run back to back with no looper idling between them, so the
        // back press lands while the request is still outstanding.
        view(R.id.buttonContinue).performClick();
        activity.onBackPressed();
        // Blocks until the backend has logged the call with its 200 status, so a reply is in
        // flight to the app.
        waitFor(() -> server.backend.calls().contains(call));
        // Thirty rounds of idling with 10 ms sleeps, about 300 ms, let the late reply's callback
        // run on the main looper before the caller checks which fragment is on top.
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void recoverAForgottenUserIdWithAnOtp() throws Exception {
        openMember();
        click(R.id.forgetuserid);
        waitTop(ForgotUserIdFragment.class);
        waitFor(() -> view(R.id.etCustomerId) != null);
        type(R.id.etCustomerId, "100001");
        type(R.id.etMobileNo, "9876543210");
        click(R.id.button_submit);
        waitTop(ForgotOTPFragment.class);
        // 9876543210 is member 100001's mobile, the number given on the form, so the code is read
        // from what was sent there.
        type(R.id.edtEnterOTP, otpSentTo("9876543210"));
        click(R.id.btn_verify_otp);
        waitToast("Your user ID is asha.rao.");
        waitTop(SignInFragment.class);
    }

    @Test
    public void resetAForgottenPasswordThenSignInWithIt() throws Exception {
        openMember();
        click(R.id.forgetpswd);
        waitTop(ForgotPasswordFragment.class);
        type(R.id.registerUserID, "asha.rao");
        type(R.id.registermobileNumber, "9876543210");
        click(R.id.btn_submit);
        waitTop(ForgotOTPFragment.class);
        type(R.id.edtEnterOTP, otpSentTo("9876543210"));
        click(R.id.btn_verify_otp);
        waitTop(ResetPasswordFragment.class);
        type(R.id.edtNewPassword, "Asha2025new");
        type(R.id.edtConfirmPassword, "Asha2025new");
        click(R.id.btn_update);
        waitToast("Your password has been reset. Please sign in with the new password.");
        // The stored password is checked before signing in, so a failure here points at the reset
        // call rather than the sign-in.
        assertEquals("Asha2025new", server.backend.member("100001").password);
        signIn("asha.rao", "Asha2025new");
        assertTrue(Utils.isLoggedIn());
    }

    @Test
    public void unknownRegistrationDataRaisesAMissingQueueTicket() throws Exception {
        openSignUp();
        // Membership 999999 with this mobile matches no member, which sends the flow to
        // MissingQueueFragment instead of to OTP.
        type(R.id.etCustomerId, "999999");
        type(R.id.etMobileNo, "9000000099");
        click(R.id.buttonSubmit);
        waitTop(MissingQueueFragment.class);
        type(R.id.etFirstName, "Nisha");
        type(R.id.etEmailId, "nisha@example.com");
        type(R.id.etMobileNo, "9000000099");
        click(R.id.buttonSubmit);
        // dialogText is null-checked first because no dialog may be showing yet; the ticket number
        // MQ1001 ends the confirmation text.
        waitFor(() -> dialogText() != null && dialogText().endsWith("MQ1001"));
        // The first ticket the backend stored holds the form data under the customerDetails and
        // ticketDetails maps.
        Map<String, Object> ticket = memberState().tickets.get(0);
        assertEquals("999999", ((Map<?, ?>) ticket.get("customerDetails")).get("customerId"));
        assertEquals("9000000099", ((Map<?, ?>) ticket.get("customerDetails")).get("mobile"));
        assertEquals("Missing Queue", ((Map<?, ?>) ticket.get("ticketDetails")).get("category"));
    }
}
