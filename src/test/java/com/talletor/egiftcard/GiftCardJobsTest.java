/*
 * Each test walks one gift-card job from the first screen to the payment hand-off. giftCards opens
 * the gift-card activity from the home tile, or straight on a voucher or category through an
 * intent extra. The test fills the form and confirms the contact sheet. It then reads the
 * PaymentDetailsModel from the started payment intent, and stored looks up the request the backend
 * kept under its request id. The assertions compare that request with what was typed and with what
 * the contact sheet held when it was confirmed unchanged.
 */
package com.talletor.egiftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.corprewardz.R;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.egiftcard.fragments.BuyVoucherNewFragment;
import com.talletor.egiftcard.fragments.EgvDetailFragment;
import com.talletor.egiftcard.fragments.GiftCardHomeFragment;
import com.talletor.merchandise.fragments.ProductListFragment;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.stubs.GiftCardService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** One test a gift-card job, from the gift-card screens to the stored request handed to payment. */
public class GiftCardJobsTest extends GiftCardScreens {

    @Test
    public void browseAllThenSearchByName() throws Exception {
        // With no extra, giftCards goes through Home and its gift-card tile, so all four vouchers
        // are listed in the backend's order.
        GiftCardActivity gc = giftCards(null, null);
        assertEquals(Arrays.asList("Book Nook Gift Card", "Fresh Basket Grocery Voucher", "Cinema Star Voucher",
                "Style Street Fashion Card"), vouchers());
        // The search box is opened through its icon before a query is set on it.
        gc.findViewById(R.id.ivSearch).performClick();
        // The query is upper case with a trailing space, yet one voucher is expected to remain, so
        // the filter must ignore case and the surrounding space.
        gc.searchBox.setQuery("FRESH ", false);
        waitFor(() -> names().size() == 1);
        assertEquals("Fresh Basket Grocery Voucher", vouchers().get(0));
    }

    @Test
    public void browseOneCategory() throws Exception {
        // The category_id extra opens the list on one category, and only that category's voucher
        // is shown.
        giftCards("category_id", "cat-books");
        assertEquals(Arrays.asList("Book Nook Gift Card"), vouchers());
    }

    @Test
    public void giftCardProductTabShowsTheMerchandiseList() throws Exception {
        giftCards(null, null);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof GiftCardHomeFragment);
        // Page 1 of the home fragment's pager holds the merchandise product list.
        ViewPager pager = ((GiftCardHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).viewPager;
        pager.setCurrentItem(1);
        idle();
        // The product list fragment has to be added with a view, not merely declared by the
        // adapter.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ProductListFragment && f.getView() != null));
    }

    @Test
    public void buyVoucherForYourself() throws Exception {
        // The egvId extra opens the buy form for that voucher directly, without going through the
        // list.
        giftCards("egvId", "egv-1002");
        BuyVoucherNewFragment buy = waitTop(BuyVoucherNewFragment.class);
        waitFor(() -> view(R.id.btnSubmit).getVisibility() == View.VISIBLE);
        assertEquals("Fresh Basket Grocery Voucher", text(R.id.tvEgvName));
        type(R.id.etAmount, "1500");
        click(R.id.cbTnC);
        click(R.id.btnSubmit);
        // Passing null leaves the sheet's prefilled email and mobile as they are.
        confirmContact(null, null);

        PaymentDetailsModel details = paymentOpened();
        assertEquals("3a0d3ee2-e422-11e8-9b38-00155dc9974a", details.getModuleId());
        // The amount is a double, so it is compared within 0.001.
        assertEquals(1500, details.getTotalAmount(), 0.001);
        GiftCardService.VoucherRequest request = stored(details);
        assertEquals("egv-1002", request.productId);
        // For a self purchase, both addresses carry the confirmed contact: the email in the
        // shipping address and the mobile in the billing address.
        assertEquals("asha.rao@example.com", request.shippingAddress.get("Email").getAsString());
        assertEquals("9876543210", request.billingAddress.get("ContactNo").getAsString());
    }

    @Test
    public void sendVoucherAsGift() throws Exception {
        EgvDetailFragment detail = openDetail("Book Nook Gift Card");
        View send = tab(detail, 1);
        // This voucher takes its amount in atvAmount, while the next test's voucher uses etAmount.
        typeIn(send, R.id.atvAmount, "1000");
        typeIn(send, R.id.etName, "Ravi Kumar");
        typeIn(send, R.id.etEmail, "ravi@example.com");
        typeIn(send, R.id.etMobile, "9123456780");
        typeIn(send, R.id.etMessage, "Happy birthday");
        send.findViewById(R.id.cbTnC).performClick();
        // The submit button belongs to the detail fragment, not to the tab, so it is found in the
        // detail's own view.
        detail.getView().findViewById(R.id.btnSubmit).performClick();
        confirmContact(null, null);

        GiftCardService.VoucherRequest request = stored(paymentOpened());
        assertEquals(1000, request.amount, 0.001);
        // The recipient's fields fill the shipping address, while the billing email stays with the
        // confirmed contact.
        assertEquals("Ravi Kumar", request.shippingAddress.get("FirstName").getAsString());
        assertEquals("ravi@example.com", request.shippingAddress.get("Email").getAsString());
        assertEquals("9123456780", request.shippingAddress.get("ContactNo").getAsString());
        assertEquals("Happy birthday", request.message);
        assertEquals("asha.rao@example.com", request.billingAddress.get("Email").getAsString());
    }

    @Test
    public void cancelAGiftThenBuyForYourself() throws Exception {
        EgvDetailFragment detail = openDetail("Fresh Basket Grocery Voucher");
        View send = tab(detail, 1);
        typeIn(send, R.id.etAmount, "1000");
        typeIn(send, R.id.etName, "Ravi Kumar");
        typeIn(send, R.id.etEmail, "ravi@example.com");
        typeIn(send, R.id.etMobile, "9123456780");
        send.findViewById(R.id.cbTnC).performClick();
        detail.getView().findViewById(R.id.btnSubmit).performClick();
        // Cancelling the contact sheet goes back to the form without starting payment, so the buy
        // tab can be tried next.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancelBtn).performClick();
        View buy = tab(detail, 0);
        // A lone dot is not a number, so the submit only sets the invalid-amount error on the
        // field.
        typeIn(buy, R.id.etAmount, ".");
        detail.getView().findViewById(R.id.btnSubmit).performClick();
        assertEquals(activity.getString(R.string.invalid_amt_msg), error(buy, R.id.etAmount));
        typeIn(buy, R.id.etAmount, "1500");
        buy.findViewById(R.id.cbTnC).performClick();
        detail.getView().findViewById(R.id.btnSubmit).performClick();
        confirmContact(null, null);

        GiftCardService.VoucherRequest request = stored(paymentOpened());
        // The request takes 1500 from the buy tab, not the 1000 typed earlier in the gift tab.
        assertEquals(1500, request.amount, 0.001);
        assertEquals("asha.rao@example.com", request.shippingAddress.get("Email").getAsString());
        assertEquals("9876543210", request.shippingAddress.get("ContactNo").getAsString());
    }

    @Test
    public void readBookingPolicyAndTerms() throws Exception {
        giftCards("egvId", "egv-1001");
        waitTop(BuyVoucherNewFragment.class);
        waitFor(() -> view(R.id.btnSubmit).getVisibility() == View.VISIBLE);
        TextView tnc = view(R.id.tvTnC);
        ClickableSpan[] links = ((Spanned) tnc.getText()).getSpans(0, tnc.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Characters 19 to 33 of the terms text are the first of the two clickable links.
        assertEquals("booking policy", tnc.getText().subSequence(19, 33).toString());
        links[0].onClick(tnc);
        idle();
        assertNotNull(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WebDialogFragment).findFirst().orElse(null));
    }
}
