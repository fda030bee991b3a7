/*
 * The tests check the form rules behind the gift-card jobs, each through the GiftCardScreens
 * helpers. Most cases sit in tables of input and the expected resource name, and each row is run
 * in turn on the same open form. The field error is read with error, and the string is resolved by
 * name with getIdentifier. Every case that fails a check must leave the form or sheet open and
 * must not start any activity.
 */
package com.talletor.egiftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.corprewardz.R;
import com.talletor.egiftcard.fragments.BuyVoucherNewFragment;
import com.talletor.egiftcard.fragments.EgvDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The rules gift-card jobs rest on: the name filter, amounts, terms, recipient and contact checks. */
public class GiftCardRulesTest extends GiftCardScreens {

    @Test
    public void nameFilterNeedsThreeCharacters() throws Exception {
        com.talletor.egiftcard.activities.GiftCardActivity gc = giftCards(null, null);
        // This waits for the full list of four before searching, so the later counts start from a
        // laid-out list.
        vouchers();
        gc.findViewById(R.id.ivSearch).performClick();
        // Two letters leave all four vouchers listed, so the filter is not applied below three
        // characters.
        gc.searchBox.setQuery("vo", false);
        idle();
        assertEquals(4, vouchers().size());
        gc.searchBox.setQuery("vouch", false);
        // With five letters, two of the four names match.
        waitFor(() -> names().size() == 2);
        gc.searchBox.setQuery("xyz", false);
        waitFor(() -> names().isEmpty());
        // Clearing the query brings back all four vouchers.
        gc.searchBox.setQuery("", false);
        waitFor(() -> names().size() == 4);
    }

    @Test
    public void freeAmountMustBeWithinTheRangeAndTermsTicked() throws Exception {
        giftCards("egvId", "egv-1002");
        waitTop(BuyVoucherNewFragment.class);
        waitFor(() -> view(R.id.btnSubmit).getVisibility() == View.VISIBLE);
        View form = top().getView();
        // The rows are a blank amount, amounts just below 100 and just above 5000, and a lone dot.
        String[][] cases = {{"", "blank_amt_msg"}, {"99.99", "invalid_amt_msg"}, {"5000.5", "invalid_amt_msg"},
                {".", "invalid_amt_msg"}};
        for (String[] c : cases) {
            type(R.id.etAmount, c[0]);
            click(R.id.btnSubmit);
            int id = activity.getResources().getIdentifier(c[1], "string", activity.getPackageName());
            // The typed amount is the assertion message, so a failure names its case.
            assertEquals(c[0], activity.getString(id), error(form, R.id.etAmount));
        }
        type(R.id.etAmount, "100");
        click(R.id.btnSubmit);
        // A valid amount with the terms unticked gives a toast, not a field error.
        assertEquals(activity.getString(R.string.err_checkbox_tnc), ShadowToast.getTextOfLatestToast());
        click(R.id.cbTnC);
        // Both bounds open the contact sheet, so the range includes 100 and 5000. Each sheet is
        // cancelled so that the next round opens a new one.
        for (String bound : new String[]{"100", "5000"}) {
            type(R.id.etAmount, bound);
            click(R.id.btnSubmit);
            assertTrue(bound, ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.tvCancelBtn).performClick();
        }
    }

    @Test
    public void denominationMustBeChosen() throws Exception {
        giftCards("egvId", "egv-1001");
        waitTop(BuyVoucherNewFragment.class);
        waitFor(() -> view(R.id.btnSubmit).getVisibility() == View.VISIBLE);
        // This voucher shows the denomination field, and submitting with nothing chosen gives an
        // invalid-amount toast.
        assertEquals(View.VISIBLE, view(R.id.atvAmount).getVisibility());
        click(R.id.btnSubmit);
        assertEquals(activity.getString(R.string.invalid_amt_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactSheetChecksEmailThenMobile() throws Exception {
        giftCards("egvId", "egv-1002");
        waitTop(BuyVoucherNewFragment.class);
        waitFor(() -> view(R.id.btnSubmit).getVisibility() == View.VISIBLE);
        type(R.id.etAmount, "500");
        click(R.id.cbTnC);
        click(R.id.btnSubmit);
        // Each row leaves only one field wrong, in the order email blank, email malformed, mobile
        // blank, mobile too short. This shows that email is checked before mobile.
        String[][] cases = {{"", "9876543210", "blank_email_msg", "etEmail"}, {"asha@", "9876543210", "invalid_email_msg", "etEmail"},
                {"asha@example.com", "", "blank_mobile_no_msg", "etMobile"}, {"asha@example.com", "98765", "invalid_mobile_no_msg", "etMobile"}};
        for (String[] c : cases) {
            // The sheet stays open after a failed check, so confirmContact finds it again.
            // getRootView gives the root that error searches from.
            View sheet = confirmContact(c[0], c[1]).findViewById(R.id.etEmail).getRootView();
            int msg = activity.getResources().getIdentifier(c[2], "string", activity.getPackageName());
            int field = activity.getResources().getIdentifier(c[3], "id", activity.getPackageName());
            assertEquals(activity.getString(msg), error(sheet, field));
        }
        // After four refused confirmations, no activity has been started.
        assertNull(org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void recipientChecksInOrderAndTheStandInRefusesOtherAmounts() throws Exception {
        EgvDetailFragment detail = openDetail("Book Nook Gift Card");
        View send = tab(detail, 1);
        typeIn(send, R.id.atvAmount, "750");
        // The rows move the first failing field from name to email to mobile. A name with digits
        // is invalid, and so is a nine-digit mobile.
        String[][] cases = {{"", "", "", "blank_name_msg", "etName"}, {"R2D2", "", "", "invalid_name_msg", "etName"},
                {"Ravi", "", "", "blank_email_msg", "etEmail"}, {"Ravi", "ravi@", "", "invalid_email_msg", "etEmail"},
                {"Ravi", "ravi@example.com", "", "blank_mobile_no_msg", "etMobile"},
                {"Ravi", "ravi@example.com", "912345678", "invalid_mobile_no_msg", "etMobile"}};
        for (String[] c : cases) {
            typeIn(send, R.id.etName, c[0]);
            typeIn(send, R.id.etEmail, c[1]);
            typeIn(send, R.id.etMobile, c[2]);
            detail.getView().findViewById(R.id.btnSubmit).performClick();
            int msg = activity.getResources().getIdentifier(c[3], "string", activity.getPackageName());
            int field = activity.getResources().getIdentifier(c[4], "id", activity.getPackageName());
            assertEquals(Arrays.toString(c), activity.getString(msg), error(send, field));
        }
        // A ten-digit mobile passes every recipient check, so only the amount of 750 is left to be
        // refused after confirming.
        typeIn(send, R.id.etMobile, "9123456780");
        send.findViewById(R.id.cbTnC).performClick();
        detail.getView().findViewById(R.id.btnSubmit).performClick();
        confirmContact(null, null);
        waitToast("This amount is not available for Book Nook Gift Card.");
        // The refused amount stops the flow before payment, so no activity is started.
        assertNull(org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity());
    }
}
