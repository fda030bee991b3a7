package com.talletor.scannpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import com.corprewardz.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.talletor.offers.HomeTabs;
import com.talletor.scannpay.activity.ScanNPayActivity;
import com.talletor.stubs.PartnerService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Scan and pay from its home tab against the backend stand-in: the camera is the device's, so the
 * test makes the store's QR image with zxing, decodes it with the scanner's own decoder factory and
 * hands the result to the scanner view the way its decoder thread does (a decode-succeeded message
 * to the view's result handler, which calls the fragment's BarcodeCallback). Then the rules.
 */
public class ScanNPayTest extends HomeTabs {

    private BarcodeView scanner;

    @Before
    public void enableScanAndPay() {
        // Payment in points only, which the tests' balance checks depend on.
        server.backend.config.setModuleConfig(PartnerService.MODULE, "ScanNPay", "PaymentType", "Point");
        // the programme turns scan and pay on in a module whose configuration the app saves
        server.backend.config.setModuleConfig("211b1a96-17e3-11e9-ba4d-00155dc955da", null, "EpayScanNPay", "true");
    }

    private void openScanner() throws Exception {
        // The camera permission is granted before the tab opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        home(RuntimeEnvironment.getApplication().getString(R.string.scan_n_pay));
        scanner = screen.findViewById(R.id.zxing_barcode_surface);
    }

    /** Shows the scanner a QR code holding this text. */
    private void scan(String text) throws Exception {
        // The 240 by 240 QR matrix becomes ARGB pixels indexed y*240+x: black where a module is
        // set, white elsewhere, the layout RGBLuminanceSource reads.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[240 * 240];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) pixels[y * 240 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
        // The scanner's own decoder factory, with an empty hints map, decodes the image into the
        // same Result type its decoder thread produces.
        com.google.zxing.Result decoded = scanner.getDecoderFactory().createDecoder(new HashMap<>())
                .decode(new RGBLuminanceSource(240, 240, pixels));
        // resultHandler is a private field of BarcodeView, so it is read by reflection in order to
        // post to it.
        Field handler = BarcodeView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        // A decode-succeeded message carrying a BarcodeResult with no source frame (null) goes to
        // that handler, which calls the fragment's callback; idle then lets the main looper run
        // it.
        Message.obtain((Handler) handler.get(scanner), R.id.zxing_decode_succeeded, new BarcodeResult(decoded, null)).sendToTarget();
        idle();
    }

    private long storeCalls() {
        // Calls are logged as METHOD /path STATUS, so matching the path fragment counts the
        // merchant lookups made since the last reset.
        return server.backend.calls().stream().filter(c -> c.contains("ScanNPay/Merchant")).count();
    }

    @Test
    public void paysAStoreInPointsAfterScanningItsCodeAndVerifyingAnOtp() throws Exception {
        openScanner();
        scan("{\"MID\":\"M100\",\"SID\":\"S2\"}");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        follow(ScanNPayActivity.class);
        assertShown("CAFE MOCHA", "Paying to Cafe Mocha", "Cafe Mocha Salt Lake", "Sector V, Kolkata - 700091");
        tap(R.id.btnProceed);
        // Proceeding with no order number sets the field's error and goes no further.
        assertEquals("Enter the order number", String.valueOf(((EditText) view(R.id.edtOrderId)).getError()));
        type(R.id.edtOrderId, "INV-42");
        type(R.id.edtAmount, "250");
        tap(R.id.btnProceed);
        waitShown("INV-42");
        assertEquals("250", ((EditText) view(R.id.edtAmount)).getText().toString());
        tap(R.id.btnProceed);
        waitFor(() -> view(R.id.etOtp) != null);
        // This is the first code sent to the seed member's mobile. Resending must replace it,
        // which the wait below checks before the old code is typed.
        String first = server.backend.lastOtp("9876543210");
        tap(R.id.textResendOtp);
        waitFor(() -> !first.equals(server.backend.lastOtp("9876543210")));
        type(R.id.etOtp, first);
        tap(R.id.buttonSubmit);
        // The stale code is refused and no points move: the balance stays at the seed's 25000.
        waitFor(() -> "Invalid OTP. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(25000, server.backend.member(MEMBER).points, 0.001);
        waitFor(() -> view(R.id.etOtp) != null && view(R.id.etOtp).isShown());
        type(R.id.etOtp, server.backend.lastOtp("9876543210"));
        tap(R.id.buttonSubmit);
        waitShown("Rs 250");
        // ledger is newest first, so entry 0 is the payment's debit, and its reference is the
        // order.
        PartnerService.ScanOrder order = PartnerService.order(server.backend, server.backend.ledger(MEMBER).get(0).reference);
        assertEquals("Paid", order.status);
        assertShown(order.authCode, "INV-42");
        // 250 rupees at 0.25 a point.
        assertEquals(24000, server.backend.member(MEMBER).points, 0.001);
        tap("Done");
        // 1 is Activity.RESULT_FIRST_USER, the result Done sets.
        assertEquals(1, shadowOf(screen).getResultCode());
    }

    @Test
    public void scannerSkipsCodesThatAreNotStoresAndRepeats() throws Exception {
        openScanner();
        // A link is not store data, so no merchant lookup is made.
        scan("https://not-a-store.example");
        assertEquals(0, storeCalls());
        // A code with MID but no SID gets one lookup yet opens no payment screen, and scanning the
        // same code again makes no second call.
        scan("{\"MID\":\"M100\"}");
        waitFor(() -> storeCalls() == 1);
        assertNull(shadowOf(screen).peekNextStartedActivity());
        scan("{\"MID\":\"M100\"}");
        assertEquals(1, storeCalls());
    }

    @Test
    public void amountIsCappedByThePointBalance() throws Exception {
        // 1003 points at 0.25 rupees a point is 250.75 rupees.
        server.backend.member(MEMBER).points = 1003;
        openScanner();
        scan("{\"MID\":\"M200\",\"SID\":\"S3\"}");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        follow(ScanNPayActivity.class);
        type(R.id.edtOrderId, "INV-7");
        type(R.id.edtAmount, "300");
        tap(R.id.btnProceed);
        waitShown("INV-7");
        // A balance of 250.75 rupees prefills and caps the whole part.
        EditText amount = view(R.id.edtAmount);
        assertEquals("250", amount.getText().toString());
        // Appending 1 would make 251, above the cap, so that edit is refused; appending 0 makes
        // 250, which is allowed.
        amount.setText("25");
        amount.getText().append("1");
        assertEquals("25", amount.getText().toString());
        amount.getText().append("0");
        assertEquals("250", amount.getText().toString());
    }
}
