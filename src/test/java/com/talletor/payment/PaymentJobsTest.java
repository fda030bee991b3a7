package com.talletor.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.corprewardz.R;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.payment.fragments.CashConfirmDialogFragment;
import com.talletor.payment.fragments.OtpBottomSheetDialogFragment;
import com.talletor.payment.fragments.PaymentFragment;
import com.talletor.payment.fragments.PaymentReceiptDialogFragment;
import com.talletor.payment.fragments.PaymentStatusDialogFragment;
import com.talletor.payment.fragments.UserReviewDialogFragment;
import com.talletor.payment.utility.PaymentApis;
import com.talletor.stubs.PaymentService;

import org.junit.Test;

/** One test a payment job, from the hand-off a module makes to what the member sees and the stand-in stored. */
public class PaymentJobsTest extends PaymentScreens {

    @Test
    public void payInPointsThenRateAndGoHome() throws Exception {
        signedIn();
        PaymentFragment payment = pay(EGV, 500);
        // At four points per rupee, Rs 500 costs 2000 of the 25000 points, so the card section
        // stays hidden.
        assertEquals("Rs 500.0", text(R.id.textPayablePointAmount));
        assertEquals(View.GONE, view(R.id.clPayByCardView).getVisibility());

        click(R.id.buttonPayNow);
        PaymentStatusDialogFragment status = shown(PaymentStatusDialogFragment.class);
        assertEquals("Gift card\nsent successfully!", ((TextView) status.getView().findViewById(R.id.textPrimary)).getText().toString());
        assertEquals("Successful", lastOrder().status);
        // The order succeeds and the balance drops by 500 × 4 = 2000.
        assertEquals(25000 - 2000, points(), 0.001);

        // A review dialog opens alongside the status dialog; Excellent is then sent as feedback.
        View review = shown(UserReviewDialogFragment.class).getView();
        review.findViewById(R.id.rb_excellent).performClick();
        idle();
        review.findViewById(R.id.btn_share_feedback).performClick();
        waitFor(() -> lastOrder().rating == 5);

        status.getView().findViewById(R.id.buttonDone).performClick();
        idle();
        // Done on the status dialog goes back to the home screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void handOffRefusedWhenPointsFallShort() throws Exception {
        // The extra settings limit payment to points, so no card can make up a shortfall.
        signedIn(EGV, "PaymentType", "Point");
        // Rs 7000 would take 28000 points, more than the 25000 held, so the hand-off is refused
        // with an error dialog.
        handOff(EGV, 7000);
        waitFor(() -> activity.getString(R.string.insufficient_point_error).equals(dialogText()));
        assertNull(lastOrder());
        // No order is created and the host starts no payment screen.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void cardGatewayAnswersUnpaidSoTheOrderFails() throws Exception {
        signedIn();
        payWithCard(7000);
        String token = lastOrder().gatewayToken;
        // The token is submitted without being marked paid, so the gateway answers unpaid.
        gatewayAnswers(PaymentService.gatewaySubmit(server.backend, token));

        PaymentStatusDialogFragment status = shown(PaymentStatusDialogFragment.class);
        assertEquals(activity.getString(R.string.text_payment_failed), ((TextView) status.getView().findViewById(R.id.textPrimary)).getText().toString());
        assertEquals("PaymentFailed", lastOrder().status);
        // The failed order leaves the balance untouched at 25000.
        assertEquals(25000, points(), 0.001);
    }

    @Test
    public void pointsPlusCardPaidWhenTheTestSaysSo() throws Exception {
        signedIn();
        payWithCard(7000);
        PaymentService.Order order = lastOrder();
        // All 25000 points cover 25000 / 4 = 6250, so 750 of the 7000 goes on the card.
        assertEquals(6250, order.pointAmount, 0.001);
        assertEquals(750, order.cardAmount, 0.001);
        // Marking the token paid before submitting makes the gateway answer paid.
        PaymentService.setPaid(server.backend, order.gatewayToken);
        gatewayAnswers(PaymentService.gatewaySubmit(server.backend, order.gatewayToken));

        shown(PaymentStatusDialogFragment.class);
        waitFor(() -> "Successful".equals(lastOrder().status));
        // The status changes asynchronously; once it succeeds, every point has been spent.
        assertEquals(0, points(), 0.001);
    }

    @Test
    public void paymentOtpWrongThenRight() throws Exception {
        signedIn(EGV, "OtpType", "All");
        PaymentFragment payment = pay(EGV, 500);
        click(R.id.buttonPayNow);
        OtpBottomSheetDialogFragment sheet = shown(OtpBottomSheetDialogFragment.class);
        String otp = server.backend.lastOtp("9876543210");
        typeIn(sheet.getView(), R.id.etOtp, otp.equals("111111") ? "222222" : "111111");
        sheet.getView().findViewById(R.id.buttonSubmit).performClick();
        waitToast("Invalid OTP. Please try again.");
        // A wrong OTP charges nothing.
        assertEquals(25000, points(), 0.001);

        // The OTP sheet is fetched again after the failure before the right code is typed.
        sheet = shown(OtpBottomSheetDialogFragment.class);
        typeIn(sheet.getView(), R.id.etOtp, otp);
        sheet.getView().findViewById(R.id.buttonSubmit).performClick();
        shown(PaymentStatusDialogFragment.class);
        // The right code completes the payment and deducts the usual 2000 points.
        assertEquals(25000 - 2000, points(), 0.001);
    }

    @Test
    public void receiptThenCancelFlightRefundsPoints() throws Exception {
        signedIn();
        pay(FLIGHT, 1000);
        click(R.id.buttonPayNow);
        PaymentStatusDialogFragment status = shown(PaymentStatusDialogFragment.class);
        PaymentService.Order order = lastOrder();
        // Rs 1000 for a flight costs 4000 points.
        assertEquals(25000 - 4000, points(), 0.001);

        status.getView().findViewById(R.id.textViewReceipt).performClick();
        WebView receipt = shown(PaymentReceiptDialogFragment.class).getView().findViewById(R.id.webView);
        waitFor(() -> shadowOf(receipt).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(receipt).getLastLoadDataWithBaseURL().data;
        // The receipt page is loaded as data, so its HTML is checked for the order id, status and
        // two-decimal amount.
        assertTrue(html, html.contains(order.orderId) && html.contains("Successful") && html.contains("1000.00"));

        // The cancel goes through the payment API directly, with the flight headers, as the flight
        // module would send it.
        new PaymentApis(activity).cancelOrder(order.orderId, order.requestId, "CAN-1", ModuleHeaderGenerator.getFlightHeaders());
        waitFor(() -> activity.getString(R.string.booking_cancelled_successfully).equals(dialogText()));
        assertEquals("Cancelled", lastOrder().status);
        // Cancelling refunds the 4000 points, back to 25000.
        assertEquals(25000, points(), 0.001);
    }

    /** Points cover Rs 6250 of the amount; the rest goes on a valid VISA card. */
    private void payWithCard(double amount) throws Exception {
        pay(EGV, amount);
        // Rs 7000 exceeds what the points cover, so the card fields appear and are filled before
        // paying.
        assertEquals(View.VISIBLE, view(R.id.clPayByCardView).getVisibility());
        type(R.id.etCardNo, "4111111111111111");
        type(R.id.etCardHolder, "Asha Rao");
        type(R.id.autoTextExpiryMonth, "12");
        type(R.id.autoTextExpiryYear, "2035");
        type(R.id.etCvvNo, "123");
        click(R.id.buttonPayNow);
        CashConfirmDialogFragment gateway = shown(CashConfirmDialogFragment.class);
        WebView page = gateway.getView().findViewById(R.id.webView);
        // The gateway page loaded in the dialog carries the order's gateway token.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(lastOrder().gatewayToken));
    }

    /** The gateway page sends the browser on to the url it answered with. */
    private void gatewayAnswers(String url) throws Exception {
        WebView page = shown(CashConfirmDialogFragment.class).getView().findViewById(R.id.webView);
        // Calling the page's WebViewClient with the answer URL stands for the browser's redirect,
        // which lets the app read the gateway result.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
        idle();
    }

    private void typeIn(View root, int id, String text) throws InterruptedException {
        ((TextView) root.findViewById(id)).setText(text);
        idle();
    }
}
