/*
 * Checks the shop rules through MerchandiseActivity screens against the test backend: product
 * paging, the three sort orders, cart totals, quantity limits, address-form validation and the
 * checkout guards. Each test first seeds products, cart lines or addresses into server.backend
 * through the MerchandiseService helpers and then opens a screen with the ShopScreens helpers.
 * Results are read back from views and toasts, from the backend's call log, or from the cart,
 * addresses and orders it stored.
 */
package com.talletor.merchandise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.fragments.AddressDetailFragment;
import com.talletor.stubs.MerchandiseService;
import com.talletor.stubs.PaymentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The rules the shop's jobs rest on: paging, sorting, cart totals and quantities, the address form, checkout. */
public class ShopRulesTest extends ShopScreens {

    @Test
    public void pagingStopsAtThePageWithoutANextIndex() throws Exception {
        // Adds twenty cushions, mer-910 to mer-929. With the four seeded products that makes the
        // 24 rows awaited below.
        for (int i = 10; i < 30; i++) {
            MerchandiseService.addProduct(server.backend, "mer-9" + i, "cat-decor", "Cushion " + i, 500, 400, 0, true);
        }
        openShop();
        waitText("Wireless Earbuds");
        RecyclerView list = view(R.id.rvProductList);
        // Scrolling near the end of the first page triggers the second request; once all 24 rows
        // are in, scrolling to the last row must not ask a third time.
        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 24);
        list.scrollToPosition(23);
        settle();
        // Exactly two product requests: the second page carries no next index, so paging stops
        // there.
        assertEquals(2, server.backend.calls().stream().filter(c -> c.startsWith("GET /V2/merchandise/Products")).count());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's height: the first page does not fit on it
    public void aLaterPageThatComesBackEmptyKeepsTheProductsShown() throws Exception {
        openHome();
        // The same check runs for a deals link and for a search, each opening a fresh
        // MerchandiseActivity with "cushion" in that extra.
        for (String extra : new String[]{"deals_url", "SearchKey"}) {
            // Twenty-one cushions fill one page of twenty and spill one onto the next; adding them
            // again on the second pass brings back the cushion removed in the first.
            for (int i = 10; i < 31; i++) {
                MerchandiseService.addProduct(server.backend, "mer-9" + i, "cat-decor", "Cushion " + i, 500, 400, 0, true);
            }
            shop = Robolectric.buildActivity(MerchandiseActivity.class,
                    new Intent(home, MerchandiseActivity.class).putExtra(extra, "cushion")).setup().get();
            waitText("Cushion 10");
            // The call count before scrolling is the baseline, since earlier passes' requests stay
            // in the log.
            long asked = productCalls();
            MerchandiseService.removeProduct(server.backend, "mer-930"); // sold out meanwhile: page 2 is empty
            RecyclerView list = view(R.id.rvProductList);
            list.scrollToPosition(19);
            // Waits for exactly one more product request, the one for the now empty second page.
            waitFor(() -> productCalls() == asked + 1);
            settle();
            // The extra's name is the assertion message, so a failure shows which entry point
            // broke; the first page's twenty rows must survive the empty answer.
            assertEquals(extra, 20, list.getAdapter().getItemCount());
            assertTrue(extra, list.isShown());
        }
    }

    /**
     * Counts every product listing request in the backend's call log since it was last reset.
     */
    private long productCalls() {
        return server.backend.calls().stream().filter(c -> c.startsWith("GET /V2/merchandise/Products")).count();
    }

    @Test
    public void theThreeSortsOrderByPriceBothWaysAndByDiscount() throws Exception {
        openShop();
        waitText("Wireless Earbuds");
        sort("Price: low to high");
        // Price low to high puts the bottle first and the speaker last; the next sort reverses
        // exactly this list.
        assertEquals(Arrays.asList("Steel Water Bottle", "Fitness Band", "Wireless Earbuds", "Bluetooth Speaker"), products());
        sort("Price: high to low");
        assertEquals(Arrays.asList("Bluetooth Speaker", "Wireless Earbuds", "Fitness Band", "Steel Water Bottle"), products());
        sort("Discount: high to low");
        // The discount order shares no simple relation with either price order, so it proves the
        // discount sort is applied on its own.
        assertEquals(Arrays.asList("Fitness Band", "Wireless Earbuds", "Steel Water Bottle", "Bluetooth Speaker"), products());
    }

    @Test
    public void cartTotalsAddShippingAndShowTheDiscount() throws Exception {
        // Two of mer-102 are put in the backend cart before the screen opens, and openCart is
        // given mer-101 at quantity 1, so the totals cover both lines.
        MerchandiseService.putInCart(server.backend, MEMBER, "mer-102", 2);
        openCart("mer-101", 1);
        // The total is awaited first because it appears only after the cart answer has been turned
        // into rows and sums.
        waitText("Rs 7697.0");
        assertEquals("Rs 9997.0", text(R.id.tvRealPrice));
        assertEquals("Rs 100.0", text(R.id.tvShipPrice));
        assertEquals("Rs 2500.0", text(R.id.tvOfferPrice));
        assertEquals("Rs 7697.0", text(R.id.tvTotalPrice));
    }

    @Test
    public void aCartWithoutShippingOrDiscountShowsFreeAndNoDiscountRow() throws Exception {
        openCart("mer-103", 1);
        waitText("Free");
        // With no discount the discount row is absent from the layout, so view returns null rather
        // than a hidden view.
        assertNull(view(R.id.clDiscountPrice));
        assertEquals("Rs 4999.0", text(R.id.tvTotalPrice));
    }

    @Test
    public void quantitiesStayFromOneToNine() throws Exception {
        // mer-301 starts at the upper limit of 9 and mer-501 is a line without a quantity control,
        // next to openCart's mer-101 at 1.
        MerchandiseService.putInCart(server.backend, MEMBER, "mer-301", 9);
        MerchandiseService.putInCart(server.backend, MEMBER, "mer-501", 1);
        openCart("mer-101", 1);
        waitText("Music Streaming 3 Months");
        click(row("Wireless Earbuds").findViewById(R.id.btnMinus));
        waitToast("Minimum quantity must be 1 !!");
        click(row("Steel Water Bottle").findViewById(R.id.btnPlus));
        waitToast("Cannot add more than 9 items !!");
        // The digital line hides its quantity buttons altogether.
        assertFalse(row("Music Streaming 3 Months").findViewById(R.id.llQuantity).isShown());
        // Both refused taps leave the backend cart at 9, 1 and 1 in its own line order.
        assertEquals(Arrays.asList(9, 1, 1), Arrays.asList(MerchandiseService.cart(server.backend, MEMBER).stream()
                .map(l -> l.quantity).toArray()));
    }

    @Test
    public void theAddressFormChecksEachFieldInTurn() throws Exception {
        openCart("mer-101", 1);
        click(R.id.tvAddAddress);
        waitTop(AddressDetailFragment.class);
        // The name "Meena 1" carries a digit. Each later step fixes the field that just failed and
        // spoils the next one, so every check sees exactly one bad field.
        fillAddress("Meena 1", "meena@example.com", "9123456780", "4 Hill Street", "Tamil Nadu", "Chennai", "600001");
        assertError(R.id.txtNameLayout, R.string.invalid_name_msg);
        type(R.id.etName, "Meena Iyer");
        type(R.id.etEmailAdd, "meena@");
        assertError(R.id.txtEmailLayout, R.string.invalid_email_msg);
        type(R.id.etEmailAdd, "meena@example.com");
        // Nine digits, one short of a mobile number.
        type(R.id.etMobile, "912345678");
        assertError(R.id.txtMobileLayout, R.string.invalid_mobile_no_msg);
        type(R.id.etMobile, "9123456780");
        type(R.id.etState, "");
        assertError(R.id.txtStateLayout, R.string.blank_state_msg);
        type(R.id.etState, "Tamil Nadu");
        // Five digits, one short of a pin code.
        type(R.id.etPin, "60001");
        assertError(R.id.txtPinLayout, R.string.invalid_pincode_msg);
        // Every Confirm was refused, so the backend holds no address for the member.
        assertTrue(MerchandiseService.addresses(server.backend, MEMBER).isEmpty());
    }

    @Test
    public void checkoutWithoutAnAddressAsksForOne() throws Exception {
        openCart("mer-101", 1);
        click(R.id.btnCheckout);
        waitTop(AddressDetailFragment.class);
        waitToast("Please add a delivery address");
    }

    @Test
    public void checkoutWithoutTheTermsTickedStops() throws Exception {
        // A saved address clears the first checkout guard, leaving only the unticked terms to stop
        // the order.
        MerchandiseService.putAddress(server.backend, MEMBER, "Asha Rao", "Bengaluru");
        openCart("mer-101", 1);
        waitText("Asha Rao");
        click(R.id.btnCheckout);
        waitToast(shop.getString(R.string.tnc_agree_txt));
        // Neither a payment screen is started nor an order created on the backend.
        assertNull(shadowOf(shop).peekNextStartedActivity());
        assertTrue(PaymentService.orders(server.backend).isEmpty());
    }

    private void sort(String option) throws InterruptedException {
        click(R.id.view_sort);
        tap(option);
    }

    /**
     * Climbs from the matching text up to the view whose parent is the RecyclerView, which is that
     * row's item view.
     */
    private View row(String name) {
        View v = find(name);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Taps Confirm first, then reads the error set on that field's TextInputLayout and compares it
     * with the string resource.
     */
    private void assertError(int layout, int message) throws InterruptedException {
        click(R.id.btnConfirm);
        assertEquals(shop.getString(message), ((TextInputLayout) view(layout)).getError().toString());
    }
}
