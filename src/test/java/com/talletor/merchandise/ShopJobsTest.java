/*
 * Runs each shopping task end to end against the test backend through ShopScreens: open home or
 * the shop, tap texts and ids, and wait for what the backend's data puts on screen. Tests that
 * need a cart or addresses seed them in MerchandiseService before opening the shop. Several then
 * read the backend's stored cart, addresses, orders and checkout requests to check that what the
 * screens showed was also saved. The expected lists and prices come from the seeded catalogue,
 * such as the unit prices the cart totals imply.
 */
package com.talletor.merchandise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.merchandise.fragments.AddressDetailFragment;
import com.talletor.merchandise.fragments.DealsProductDetailsFragment;
import com.talletor.merchandise.fragments.ProductDetailFragment;
import com.talletor.merchandise.fragments.ProductListFragment;
import com.talletor.merchandise.fragments.SearchKeyPressFragment;
import com.talletor.merchandise.fragments.SearchProductFragment;
import com.talletor.merchandise.fragments.ShoppingCartFragment;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.stubs.MerchandiseService;
import com.talletor.stubs.PaymentService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One test a shop job, each from where the user starts it (home's Shopping tile, mostly). */
public class ShopJobsTest extends ShopScreens {

    @Test
    public void theCategoriesLeadToACategorysProducts() throws Exception {
        openShop();
        // Categories are expandable lists three levels deep; pick taps each row through its
        // AdapterView, and the last level opens the product list.
        tap("Categories");
        pick("Electronics");
        pick("Audio & Video");
        pick("Headphones & Speakers");
        waitTop(ProductListFragment.class);
        waitText("Studio Headphones");
        assertEquals(Arrays.asList("Wireless Earbuds", "Bluetooth Speaker", "Studio Headphones"), products());
    }

    @Test
    public void aProductBannerOnHomeOpensItsCategorysProducts() throws Exception {
        // Leaves a single banner so ivBanner is that one; its PRODUCT type and category id must
        // open the same product list the categories route reaches.
        server.backend.config.banners.clear();
        server.backend.config.addBanner("LOGIN", "https://images.partner-media.example/banners/audio.png", "PRODUCT", "cat-audio");
        openHome();
        waitFor(() -> home.findViewById(R.id.ivBanner) != null);
        click(home.findViewById(R.id.ivBanner));
        // The banner starts the shop as a separate activity, which follow builds from the intent
        // home started.
        follow(home);
        waitTop(ProductListFragment.class);
        waitText("Studio Headphones");
        assertEquals(Arrays.asList("Wireless Earbuds", "Bluetooth Speaker", "Studio Headphones"), products());
    }

    @Test
    public void theShopOpensOnThePopularProducts() throws Exception {
        openShop();
        waitText("Wireless Earbuds");
        // The shop's first screen must list these four products in this order.
        assertEquals(Arrays.asList("Wireless Earbuds", "Bluetooth Speaker", "Fitness Band", "Steel Water Bottle"), products());
    }

    @Test
    public void sortingShowsTheDearestFirst() throws Exception {
        openShop();
        waitText("Wireless Earbuds");
        click(R.id.view_sort);
        tap("Price: high to low");
        // The cart test shows the earbuds cost 3998 / 2 = 1999 against the speaker's 2799, so high
        // to low puts the speaker ahead of them.
        assertEquals(Arrays.asList("Bluetooth Speaker", "Wireless Earbuds", "Fitness Band", "Steel Water Bottle"), products());
    }

    @Test
    public void typingASearchListsTheMatchesAndARowOpensTheProduct() throws Exception {
        openShop();
        click(R.id.ivSearch);
        waitTop(SearchProductFragment.class);
        ((SearchView) view(R.id.searchBox)).setQuery("soundpeak", false);
        waitText("Bluetooth Speaker");
        assertEquals(Arrays.asList("Wireless Earbuds", "Bluetooth Speaker"), column(R.id.searchProductList, R.id.tvSearchName));
        tap("Bluetooth Speaker");
        waitTop(ProductDetailFragment.class);
        // The detail screen shows prices as Rs followed by a double, hence the trailing .0.
        waitText("Rs 2799.0");
    }

    @Test
    public void aSpokenSearchListsTheMatches() throws Exception {
        openShop();
        click(R.id.ivSearch);
        waitTop(SearchProductFragment.class);
        // Grants record-audio before the mic tap; the test then expects a speech recognition
        // request to have been started.
        shadowOf(shop.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(R.id.ivMic);
        Intent asked = shadowOf(shop).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // Returns a recognition result as if the recognizer had answered; its phrase must become
        // the query and list the bottle.
        shadowOf(shop).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("bottle"))));
        waitText("Steel Water Bottle");
        assertEquals("bottle", ((SearchView) view(R.id.searchBox)).getQuery().toString());
    }

    @Test
    public void submittingASearchShowsAllTheResults() throws Exception {
        openShop();
        click(R.id.ivSearch);
        waitTop(SearchProductFragment.class);
        ((SearchView) view(R.id.searchBox)).setQuery("head", false);
        waitText("Studio Headphones");
        ((SearchView) view(R.id.searchBox)).setQuery("head", true);
        waitTop(SearchKeyPressFragment.class);
        waitText("Studio Headphones");
        assertEquals(Arrays.asList("Studio Headphones"), products());
    }

    @Test
    public void aDealShowsItsProducts() throws Exception {
        openHome();
        waitText("Offers");
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tab titles live in custom TextViews, so the Offers tab is found by that text and
            // selected.
            if ("Offers".equals(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString())) tabs.getTabAt(i).select();
        }
        waitText("5% off at Fresh Basket");
        click(R.id.ivSearch);
        // Home's own search filters the offers, and the matching deal opens the shop on that
        // deal's products.
        home.searchBox.setQuery("headphones", false);
        tap("Headphones at half price");
        follow(home);
        waitTop(DealsProductDetailsFragment.class);
        waitText("Studio Headphones");
        assertEquals(Arrays.asList("Studio Headphones"), products());
    }

    @Test
    public void aProductShowsItsPricesAndDetails() throws Exception {
        openShop();
        tap("Bluetooth Speaker");
        waitTop(ProductDetailFragment.class);
        waitText("Rs 2799.0");
        assertEquals("Bluetooth Speaker", text(R.id.tvItemName));
        assertEquals("Rs 3499.0", text(R.id.tvOriginalPrice));
        // 2799 against 3499 is about 80% of the original price, which shows as 20% off.
        assertEquals("20% OFF", text(R.id.tvProductDiscount));
        assertEquals("Rs 50.0", text(R.id.tvShippingPrice));
        assertEquals("Bluetooth Speaker by SoundPeak.", text(R.id.tvItemDetail).trim());
    }

    @Test
    public void addingAProductPutsItInTheCart() throws Exception {
        openShop();
        tap("Fitness Band");
        waitTop(ProductDetailFragment.class);
        waitFor(() -> view(R.id.btnAddCart) != null);
        click(R.id.btnAddCart);
        waitToast("Added to cart");
        // The badge reads 1, and the backend cart's first item must be this product.
        assertEquals("1", text(R.id.tvCartCount));
        assertEquals("mer-201", MerchandiseService.cart(server.backend, MEMBER).get(0).productId);
        click(R.id.btnGotoCart);
        waitTop(ShoppingCartFragment.class);
        waitText("Fitness Band");
    }

    @Test
    public void theCartBadgeCountsTheItemsAndTheCartIconOpensTheCart() throws Exception {
        MerchandiseService.putInCart(server.backend, MEMBER, "mer-101", 2);
        MerchandiseService.putInCart(server.backend, MEMBER, "mer-301", 1);
        openShop();
        // The badge adds quantities, not products: 2 earbuds + 1 bottle = 3.
        waitFor(() -> "3".equals(text(R.id.tvCartCount)));
        click(R.id.ivMyCart);
        waitTop(ShoppingCartFragment.class);
        waitText("Steel Water Bottle");
        assertEquals(Arrays.asList("Wireless Earbuds", "Steel Water Bottle"), column(R.id.rvCartList, R.id.tvItemDes));
        // Each line shows unit price times quantity (2 × 1999 = 3998), and the total is 3998 + 639
        // = 4637.
        assertEquals(Arrays.asList("Rs 3998.0", "Rs 639.0"), column(R.id.rvCartList, R.id.tvItemAmt));
        assertEquals("Rs 4637.0", text(R.id.tvTotalPrice));
    }

    @Test
    public void thePlusButtonRaisesTheQuantity() throws Exception {
        openCart("mer-101", 1);
        // Raising 1 to 2 must change the backend cart, and the line then shows 2 × 1999 = 3998.
        click(R.id.btnPlus);
        waitFor(() -> MerchandiseService.cart(server.backend, MEMBER).get(0).quantity == 2);
        waitText("Rs 3998.0");
        assertEquals("2", text(R.id.tvQuantity));
    }

    @Test
    public void removingAnItemTakesItOutOfTheCart() throws Exception {
        MerchandiseService.putInCart(server.backend, MEMBER, "mer-301", 1);
        openCart("mer-101", 1);
        // The remove control is found in the same row as the earbuds' name; after the Yes
        // confirmation only the bottle may remain, both on screen and in the backend.
        click(((View) find("Wireless Earbuds").getParent()).findViewById(R.id.tvItemRemove));
        tap("Yes");
        waitFor(() -> column(R.id.rvCartList, R.id.tvItemDes).equals(Arrays.asList("Steel Water Bottle")));
        assertEquals("mer-301", MerchandiseService.cart(server.backend, MEMBER).get(0).productId);
    }

    @Test
    public void anAddressAddedFromTheCartIsStoredAndShown() throws Exception {
        openCart("mer-101", 1);
        click(R.id.tvAddAddress);
        waitTop(AddressDetailFragment.class);
        fillAddress("Meena Iyer", "meena@example.com", "9123456780", "4 Hill Street", "Tamil Nadu", "Chennai", "600001");
        click(R.id.btnConfirm);
        waitTop(ShoppingCartFragment.class);
        assertEquals("Chennai", MerchandiseService.addresses(server.backend, MEMBER).get(0).city);
        waitText("4 Hill Street Tamil Nadu, Chennai - 600001");
        assertEquals("Meena Iyer", text(R.id.tvName));
        assertEquals("meena@example.com", text(R.id.tvEmailValue));
    }

    @Test
    public void editingAnAddressSavesTheChangedOne() throws Exception {
        // Seeds a saved address; the edit form opens filled from it, and changing only the city
        // must be saved and shown in the cart.
        MerchandiseService.putAddress(server.backend, MEMBER, "Asha Rao", "Bengaluru");
        openCart("mer-101", 1);
        waitText("Asha Rao");
        click(R.id.tvEditAddress);
        waitTop(AddressDetailFragment.class);
        assertEquals("12 Lake Road", text(R.id.etAdd1));
        type(R.id.etCity, "Mysuru");
        click(R.id.btnConfirm);
        waitTop(ShoppingCartFragment.class);
        waitText("12 Lake Road Karnataka, Mysuru - 560001");
        assertEquals("Mysuru", MerchandiseService.addresses(server.backend, MEMBER).get(0).city);
    }

    @Test
    public void aSavedAddressIsPickedAndAnotherRemoved() throws Exception {
        MerchandiseService.putAddress(server.backend, MEMBER, "Asha Rao", "Bengaluru");
        MerchandiseService.putAddress(server.backend, MEMBER, "Ravi Rao", "Mysuru");
        openCart("mer-101", 1);
        waitText("Asha Rao");
        // The new-address control lists the saved addresses; tapping one makes it the cart's
        // address, and reopening the list lets the other be removed through its row's remove
        // control.
        click(R.id.tvNewAddress);
        tap("Ravi Rao");
        waitText("12 Lake Road Karnataka, Mysuru - 560001");
        click(R.id.tvNewAddress);
        waitText("Asha Rao");
        click(((View) find("Asha Rao").getParent().getParent()).findViewById(R.id.tvAddRemove));
        waitToast("Address removed");
        assertEquals(1, MerchandiseService.addresses(server.backend, MEMBER).size());
        assertEquals("Ravi Rao", MerchandiseService.addresses(server.backend, MEMBER).get(0).fullName);
    }

    @Test
    public void checkingOutHandsTheCartToPayment() throws Exception {
        MerchandiseService.putAddress(server.backend, MEMBER, "Asha Rao", "Bengaluru");
        MerchandiseService.putInCart(server.backend, MEMBER, "mer-102", 2);
        openCart("mer-101", 1);
        waitText("Asha Rao");
        TextView terms = view(R.id.tvTnC);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        waitFor(() -> webDialog(shop) != null);
        assertTrue(webDialog(shop).getArguments().getString("url").startsWith("https://"));
        webDialog(shop).dismiss();
        waitFor(() -> webDialog(shop) == null);
        // The terms box is ticked before checkout, and checkout must then start PaymentActivity.
        click(R.id.cbTnC);
        click(R.id.btnCheckout);
        waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent payment = shadowOf(shop).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        PaymentDetailsModel details = payment.getParcelableExtra("PaymentDetailsModel");
        // 7697 is 100 more than 2 × 2799 + 1999 = 7597; the payment intent and the stored checkout
        // request must carry the same amount.
        assertEquals(7697.0, details.getTotalAmount(), 0.001);
        PaymentService.Order order = PaymentService.orders(server.backend).get(0);
        MerchandiseService.CheckoutRequest request = MerchandiseService.checkout(server.backend, order.requestId);
        assertEquals(7697.0, request.amount, 0.001);
        assertEquals("YOUR_MODULE_ID", details.getModuleId());
        // The order description lists the product names, each followed by a comma, in the order
        // they were put in the cart.
        assertEquals("Bluetooth Speaker,Wireless Earbuds,", order.description);
    }
}
