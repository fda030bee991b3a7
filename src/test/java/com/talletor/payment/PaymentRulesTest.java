/*
 * Tests the payment screen's rules under Robolectric. setUp writes module configs and a points
 * balance straight into the static ProgramConfiguration and the saved session data. open builds
 * PaymentActivity around a PaymentDetailsModel, and split reads back how the screen divided the
 * amount. Table-driven tests call setUp and open again for every row, so each row starts from its
 * own configuration and a fresh screen. The OTP tests instead use the inherited signedIn and pay,
 * so their limits are counted against calls the stub backend records.
 */
package com.talletor.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.member.SessionManager;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.fragments.OtpBottomSheetDialogFragment;
import com.talletor.payment.fragments.PaymentFragment;
import com.talletor.payment.fragments.PaymentStatusDialogFragment;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Calendar;

/** The rules payment rests on: the points/card split, balance gates, card checks, OTP and failure limits, texts. */
public class PaymentRulesTest extends PaymentScreens {

    /**
     * Same value as EGV in PaymentScreens, so configuration keyed by M applies to the module open
     * pays for and to the gift card row of the status texts.
     */
    private static final String M = "3a0d3ee2-e422-11e8-9b38-00155dc9974a";

    /** The programme's configuration for module M (key, value pairs) and the member's balance, without a server. */
    private void setUp(double balance, String... keyValues) {
        // keyValues is read in pairs: ("PaymentType", "All", "PFPaymentType", "Points") yields two
        // configs. An odd count makes keyValues[i + 1] throw ArrayIndexOutOfBoundsException, and
        // no pairs leaves only the balance changed.
        ArrayList<ProgramConfiguration.ProgramModuleConfigs> list = new ArrayList<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            ProgramConfiguration.ProgramModuleConfigs c = new ProgramConfiguration.ProgramModuleConfigs();
            // Keys starting with CPG are filed under a different module id than M, so
            // CPGSuccessUrl in cardChecksInOrder is stored there, not under M.
            c.setModuleId(keyValues[i].startsWith("CPG") ? "94a6ff9c-bdfa-11e7-8376-00155d0a0867" : M);
            c.setConfigKey(keyValues[i]);
            c.setConfigValue(keyValues[i + 1]);
            list.add(c);
        }
        // Dropping the singleton first keeps an earlier row's or test's configs from surviving
        // beside this list.
        ProgramConfiguration.setProgramConfiguration(null);
        ProgramConfiguration.getInstance().setProgramModuleConfigs(list);
        ProgramConfiguration.getInstance().setRedemptionPointRate(0.25);
        // The balance goes into the session's application data and is saved back; the screen and
        // checkPointBalance see it from there in these tests.
        com.talletor.common.model.ApplicationDataModel data = SessionManager.getInstance().getApplicationData();
        data.setUserAvailableBalance(balance);
        SessionManager.saveApplicationData(data);
    }

    /**
     * The activity field is replaced so the text and view helpers read this screen. The ids are
     * fixed because no server call is checked, and the method returns once PaymentFragment is on
     * top.
     */
    private PaymentFragment open(double total, double fee) throws InterruptedException {
        PaymentDetailsModel d = new PaymentDetailsModel();
        d.setModuleId(M);
        d.setOrderId("ORD1");
        d.setRequestId("REQ1");
        d.setTotalAmount(total);
        d.setProcessingFee(fee);
        activity = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("PaymentDetailsModel", d)).setup().get();
        return waitTop(PaymentFragment.class);
    }

    /**
     * Renders "points | cash" followed by " card" and " points" for whichever sections are
     * visible. For example, "Rs 600.0 | Rs 400.0 card points" means 600 in points, 400 by card,
     * and both offered.
     */
    private String split() {
        return text(R.id.textPayablePointAmount) + " | " + text(R.id.textPayableCashAmount)
                + (view(R.id.clPayByCardView).getVisibility() == View.VISIBLE ? " card" : "")
                + (view(R.id.clPayByPointView).getVisibility() == View.VISIBLE ? " points" : "");
    }

    /**
     * Each row holds the mode, fee type, fee, balance and expected split for a total of 1000. A
     * balance of 600.333 leaves the card Rs 399.67, at two decimals. A Cash fee type keeps the 20
     * fee on the card even when a balance of 1500 could cover it. OnlyPointOnlyCash never splits:
     * with a balance of 600, all 1000 goes to the card, and with 5000, all of it goes to points.
     */
    @Test
    public void pointsAndCardSplitForEachPaymentAndFeeType() throws Exception {
        // mode, fee type, fee, balance -> what the screen offers for a total of 1000
        String[][] rows = {
                {"All", "", "0", "600", "Rs 600.0 | Rs 400.0 card points"},
                {"All", "", "0", "1000", "Rs 1000.0 | Rs 0.0 points"},
                {"All", "", "0", "600.333", "Rs 600.333 | Rs 399.67 card points"},
                {"All", "All", "20", "600", "Rs 600.0 | Rs 420.0 card points"},
                {"All", "Points", "20", "1020", "Rs 1020.0 |  points"},
                {"All", "Points", "20", "600", "Rs 600.0 | Rs 420.0 card points"},
                {"All", "Cash", "20", "1500", "Rs 1000.0 | Rs 20.0 card points"},
                {"All", "Cash", "20", "600", "Rs 600.0 | Rs 420.0 card points"},
                {"All", "Cash", "20", "1000", "Rs 1000.0 | Rs 20.0 card points"},
                {"Cash", "All", "20", "5000", "Rs 0.0 | Rs 1020.0 card"},
                {"Point", "All", "20", "5000", "Rs 1020.0 | Rs 0.0 points"},
                {"PointPlusCash", "Cash", "20", "1500", "Rs 1000.0 | Rs 20.0 card points"},
                {"PointPlusCash", "Points", "20", "600", "Rs 600.0 | Rs 420.0 card points"},
                {"OnlyPointOnlyCash", "Points", "0", "5000", "Rs 1000.0 | Rs 0.0 points"},
                {"OnlyPointOnlyCash", "Cash", "0", "5000", "Rs 0.0 | Rs 1000.0 card"},
                {"OnlyPointOnlyCash", "All", "0", "600", "Rs 0.0 | Rs 1000.0 card"},
                {"OnlyPointOnlyCash", "All", "0", "5000", "Rs 1000.0 | Rs 0.0 points"},
        };
        // The joined row is the assertion message, so a failure names its row.
        for (String[] r : rows) {
            setUp(Double.parseDouble(r[3]), "PaymentType", r[0], "PFPaymentType", r[1]);
            open(1000, Double.parseDouble(r[2]));
            assertEquals(String.join(",", r), r[4], split());
            // Whatever the mode, the payable total is total plus fee, and Java prints the double
            // with one decimal: "Rs 1020.0".
            assertEquals("Rs " + (1000 + Double.parseDouble(r[2])), text(R.id.textTotalPayableAmount));
        }
    }

    @Test
    public void unticking_pointsLeavesTheFeeTypeRule() throws Exception {
        setUp(600, "PaymentType", "All", "PFPaymentType", "Points");
        open(1000, 20);
        // Unticking points under a Points fee type still leaves the 20 fee on the points side and
        // moves all 1000 to the card. Ticking again restores 600 | 420.
        view(R.id.cbIsPointPayment).performClick();
        assertEquals("Rs 20.0 | Rs 1000.0 card points", split());
        view(R.id.cbIsPointPayment).performClick();
        assertEquals("Rs 600.0 | Rs 420.0 card points", split());

        // Under a Cash fee type, unticking moves everything, fee included, to the card: 0 | 1020.
        setUp(600, "PaymentType", "All", "PFPaymentType", "Cash");
        open(1000, 20);
        view(R.id.cbIsPointPayment).performClick();
        assertEquals("Rs 0.0 | Rs 1020.0 card points", split());
    }

    @Test
    public void unknownPaymentModeClosesTheScreen() throws Exception {
        // "Wallet" is none of the modes the screen splits for, so it ends on the generic API error
        // dialog.
        setUp(600, "PaymentType", "Wallet");
        open(1000, 0);
        waitFor(() -> activity.getString(R.string.generic_api_error).equals(dialogText()));
    }

    @Test
    public void pointsLabelUsesTheBurnRatioRoundedDown() throws Exception {
        // A total of 499 at a burn ratio of 0.25 is 499 / 0.25 = 1996 points.
        setUp(5000, "PaymentType", "All", "BurnRatio", "0.25");
        open(499, 0);
        assertEquals("1996 " + activity.getString(R.string.pts), text(R.id.textPayablePoints));
    }

    @Test
    public void balanceGateAfterTheOrderIsCreated() throws Exception {
        // open(1, 0) only supplies the activity passed as context. Each row then rewrites
        // configuration and balance before calling PaymentUtil directly.
        setUp(0, "PaymentType", "All");
        open(1, 0);
        // With (300, 700): Point with All passes at 1000, and Point with Points fails at 900.
        // PointPlusCash with Points fails at 699, while All with Points passes at 700. Point with
        // Cash fees, and Cash with Points fees, fail even at 5000.
        Object[][] rows = {
                {"Point", "Cash", 5000d, false},
                {"Point", "Points", 900d, false},
                {"Point", "All", 1000d, true},
                {"Cash", "Points", 5000d, false},
                {"OnlyPointOnlyCash", "Points", 999d, false},
                {"PointPlusCash", "Points", 699d, false},
                {"All", "Points", 700d, true},
                {"Cash", "Cash", 0d, true},
        };
        for (Object[] r : rows) {
            setUp((Double) r[2], "PaymentType", (String) r[0], "PFPaymentType", (String) r[1]);
            // called as the app calls it: (total, fee) = (300, 700)
            assertEquals(java.util.Arrays.toString(r), r[3], PaymentUtil.checkPointBalance(activity, M, 300, 700));
        }
    }

    @Test
    public void typeLookupsAndTheirFallbacks() {
        // With no configuration loaded, the lookups fall back: Point for that one module id, and
        // All for M's payment, OTP and fee types.
        ProgramConfiguration.setProgramConfiguration(null);
        assertEquals("Point", PaymentUtil.getPaymentType("53d0ad6e-2f5c-11e9-9b37-00155d360e1e"));
        assertEquals("All", PaymentUtil.getPaymentType(M));
        assertEquals("All", PaymentUtil.getOtpType(M));
        assertEquals("All", PaymentUtil.getPfPaymentType(M));
        // The stored " Cash " comes back trimmed, and the upper-cased M still matches. A module
        // with no entries falls back to All for the payment and fee types, but gets null for the
        // OTP type.
        setUp(0, "PaymentType", " Cash ", "OtpType", "Point");
        assertEquals("Cash", PaymentUtil.getPaymentType(M.toUpperCase()));
        assertEquals("Point", PaymentUtil.getOtpType(M));
        assertEquals("All", PaymentUtil.getPaymentType("other"));
        assertNull(PaymentUtil.getOtpType("other"));
        assertEquals("All", PaymentUtil.getPfPaymentType("other"));
        // There are 21 expiry years, the one at index 20 being the current year plus 20.
        assertEquals(12, PaymentUtil.getMonthList().size());
        assertEquals(21, PaymentUtil.getExpiryYears().size());
        assertEquals("" + (Calendar.getInstance().get(Calendar.YEAR) + 20), PaymentUtil.getExpiryYears().get(20));
    }

    @Test
    public void cardChecksInOrder() throws Exception {
        // Without a CPGSuccessUrl, Pay Now shows card_payment_unavailable instead of checking the
        // form.
        setUp(0, "PaymentType", "Cash");
        open(1000, 0);
        click(R.id.buttonPayNow);
        assertEquals(activity.getString(R.string.card_payment_unavailable), dialogText());

        setUp(0, "PaymentType", "Cash", "CPGSuccessUrl", "https://gateway.example/ok");
        open(1000, 0);
        // Each step retypes all five fields and names the first error expected. So the checks run
        // in this order: empty number, invalid number (a changed last digit, or 15 digits),
        // holder, month, year, then a two-digit CVV. Afterwards the number reads grouped in fours
        // with dashes.
        String[][] steps = {
                {"", "", "", "", "", "error_empty_card_no"},
                {"4111111111111112", "", "", "", "", "error_invalid_card_no"},
                {"411111111111111", "", "", "", "", "error_invalid_card_no"},
                {"4111111111111111", "", "", "", "", "error_card_holder"},
                {"4111111111111111", "Asha", "", "", "", "error_select_expiry_month"},
                {"4111111111111111", "Asha", "12", "", "", "error_select_expiry_year"},
                {"4111111111111111", "Asha", "12", "2035", "12", "error_enter_valid_cvv"},
        };
        int[] fields = {R.id.etCardNo, R.id.etCardHolder, R.id.autoTextExpiryMonth, R.id.autoTextExpiryYear, R.id.etCvvNo};
        for (String[] s : steps) {
            for (int i = 0; i < fields.length; i++) {
                type(fields[i], s[i]);
            }
            click(R.id.buttonPayNow);
            // The last column is a string resource name resolved at runtime, and the card number
            // serves as the failure message.
            int id = activity.getResources().getIdentifier(s[5], "string", activity.getPackageName());
            assertEquals(s[0], activity.getString(id), dialogText());
            // Dismissing lets dialogText report the next step's dialog rather than this one.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        }
        assertEquals("4111-1111-1111-1111", text(R.id.etCardNo));
    }

    @Test
    public void cardBrandFromTheFirstDigits() {
        TextInputEditText field = new TextInputEditText(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        // Pairs of typed prefix and returned brand, with an empty string when none matches. Three
        // digits give nothing, and 2201 is MASTERCARD while 2203 is nothing.
        String[][] brands = {{"411", ""}, {"4111", "VISA"}, {"6011", "RUPAY"}, {"6521", "RUPAY"}, {"6304", "MAESTRO"},
                {"5105", "MASTERCARD"}, {"2201", "MASTERCARD"}, {"2203", ""}, {"5012", "MAESTRO"}, {"5812", "MAESTRO"}, {"3782", ""}};
        for (String[] b : brands) {
            field.setText(b[0]);
            assertEquals(b[0], b[1], PaymentUtil.updateCardBrandIcon(field.getContext(), field));
        }
    }

    @Test
    public void fourthOtpResendIsBlocked() throws Exception {
        // OTP type All makes Pay Now open the OTP sheet.
        signedIn(EGV, "OtpType", "All");
        pay(EGV, 500);
        click(R.id.buttonPayNow);
        for (int i = 0; i < 3; i++) {
            // The count is taken before the click, so waitFor knows the resend reached the
            // backend. Three resends show no dialog, and the fourth gets otp_blocked_msg.
            int calls = server.backend.calls().size();
            shown(OtpBottomSheetDialogFragment.class).getView().findViewById(R.id.textResendOtp).performClick();
            waitFor(() -> server.backend.calls().size() > calls);
            idle();
            assertTrue(dialogText() == null);
        }
        shown(OtpBottomSheetDialogFragment.class).getView().findViewById(R.id.textResendOtp).performClick();
        waitFor(() -> activity.getString(R.string.otp_blocked_msg).equals(dialogText()));
    }

    @Test
    public void thirdFailedPaymentSendsTheMemberHome() throws Exception {
        signedIn(EGV, "OtpType", "All");
        pay(EGV, 500);
        click(R.id.buttonPayNow);
        for (int i = 0; i < 3; i++) {
            View sheet = shown(OtpBottomSheetDialogFragment.class).getView();
            ((TextView) sheet.findViewById(R.id.etOtp)).setText("000000".equals(server.backend.lastOtp("9876543210")) ? "999999" : "000000");
            sheet.findViewById(R.id.buttonSubmit).performClick();
            waitToast("Invalid OTP. Please try again.");
            // Resetting lets the next waitToast see the next attempt's toast instead of this one.
            org.robolectric.shadows.ShadowToast.reset();
        }
        // After the third wrong code, invalid_otp_try is shown and the order stays Created.
        waitFor(() -> activity.getString(R.string.invalid_otp_try).equals(dialogText()));
        assertEquals("Created", lastOrder().status);
    }

    @Test
    public void otpSheetRefusesEmptyAndShortCodes() throws Exception {
        signedIn(EGV, "OtpType", "All");
        pay(EGV, 500);
        click(R.id.buttonPayNow);
        View sheet = shown(OtpBottomSheetDialogFragment.class).getView();
        // An empty submit sets the prompt as the field's error, and five digits set
        // error_otp_number_invalid. Neither reaches payment, so the order stays Created.
        sheet.findViewById(R.id.buttonSubmit).performClick();
        idle();
        assertEquals(activity.getString(R.string.input_otp_sent_on_registered_mobile), String.valueOf(
                ((com.google.android.material.textfield.TextInputLayout) sheet.findViewById(R.id.tilOtp)).getError()));
        ((TextView) sheet.findViewById(R.id.etOtp)).setText("12345");
        sheet.findViewById(R.id.buttonSubmit).performClick();
        idle();
        assertEquals(activity.getString(R.string.error_otp_number_invalid), String.valueOf(
                ((com.google.android.material.textfield.TextInputLayout) sheet.findViewById(R.id.tilOtp)).getError()));
        assertEquals("Created", lastOrder().status);
    }

    @Test
    public void statusTextsFollowTheModuleIdAsTheCodePairsThem() throws Exception {
        setUp(0);
        open(1, 0);
        String[][] texts = {
                {"df7691da-282f-11e8-931f-00155dc905b9", "Your bus booking is\ndone successfully"},
                {"e1427d3b-db3f-11e7-960e-00155dc90735", "Your hotel booking was\nsuccessful"},
                {"ac8469c0-d430-11e7-960e-00155dc90735", "Your tickets are\nbooked successfully"},
                {M, "Gift card\nsent successfully!"},
                {"825362de-db45-11e7-960e-00155dc90735", "Order successfully\nplaced"},
                {"f5bd690b-d9cd-11e7-960e-00155dc90735", "DTH recharge\ndone successfully!"},
                {"99aff46f-bdfa-11e7-8376-00155d0a0867", "Mobile recharge\ndone successfully!"},
                {"ba28f740-da29-11e7-960e-00155dc90735", "Congratulations!"},
                {"a3a6b4c5-b031-11e8-8b08-00155dc9974a", "Payment done successfully"},
        };
        for (String[] t : texts) {
            // showNow commits at once, so the view is readable on the next line, and the module id
            // used as the tag keeps each row's dialog apart.
            PaymentStatusDialogFragment.newInstance(t[0], "ORD1", true).showNow(activity.getSupportFragmentManager(), t[0]);
            PaymentStatusDialogFragment f = (PaymentStatusDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(t[0]);
            assertEquals(t[1], ((TextView) f.getView().findViewById(R.id.textPrimary)).getText().toString());
        }
        // A failed status hides the receipt link (INVISIBLE, still taking space), avoids the word
        // success and still labels the done button.
        PaymentStatusDialogFragment.newInstance(M, "ORD1", false).showNow(activity.getSupportFragmentManager(), "failed");
        View failed = activity.getSupportFragmentManager().findFragmentByTag("failed").getView();
        assertEquals(View.INVISIBLE, failed.findViewById(R.id.textViewReceipt).getVisibility());
        assertFalse(((TextView) failed.findViewById(R.id.textPrimary)).getText().toString().contains("success"));
        assertTrue(((TextView) failed.findViewById(R.id.buttonDone)).getText().length() > 0);
    }
}
