/*
 * These helpers drive the gift-card screens for the test classes, on top of the member helpers.
 * giftCards signs in and builds GiftCardActivity, and stores it in activity, which every later
 * lookup reads. vouchers, names and tapVoucher work on its voucher list, while openDetail and tab
 * reach the detail fragment's pager forms. confirmContact, paymentOpened and stored then follow a
 * submit through the contact sheet to the payment intent and the backend's stored request. After
 * each test, settle keeps handling answers until the backend's call count stops changing.
 */
package com.talletor.egiftcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.egiftcard.fragments.EgvDetailFragment;
import com.talletor.member.MemberScreens;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.stubs.GiftCardService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The gift-card screens as the member uses them, signed in as the seed member. */
public abstract class GiftCardScreens extends MemberScreens {

    /** Answers to calls still in flight are handled now, not in the next test (whose reset would refuse them). */
    @org.junit.After
    public void settle() throws InterruptedException {
        // The loop runs ten rounds of idling and a 20 ms sleep, about 200 ms in all. It repeats
        // until a whole pass sees no new backend call.
        int served;
        do {
            served = server.backend.calls().size();
            for (int i = 0; i < 10; i++) {
                idle();
                Thread.sleep(20);
            }
        } while (served != server.backend.calls().size());
    }

    protected GiftCardActivity giftCards(String extra, String value) throws InterruptedException {
        signIn("asha.rao", "Asha@1234");
        Intent intent = new Intent();
        // With an extra, the intent carries only that extra. The activity built from it opens on
        // that voucher or category.
        if (extra != null) {
            intent.putExtra(extra, value);
        }
        if (extra == null) {
            // from the start: Home, then its gift-card tile
            activity = Robolectric.buildActivity(com.talletor.common.activity.HomeActivity.class).setup().get();
            // The tile is found by the gift_card string on the home screen.
            clickText(activity.getString(R.string.gift_card));
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            intent = shadowOf(activity).getNextStartedActivity();
            // The tile's intent must target GiftCardActivity, and that same intent is used to
            // build it.
            assertEquals(GiftCardActivity.class.getName(), intent.getComponent().getClassName());
        }
        GiftCardActivity gc = Robolectric.buildActivity(GiftCardActivity.class, intent).setup().get();
        // Later lookups by id, dialogs and started intents now go through the gift-card activity.
        activity = gc;
        return gc;
    }

    /** The voucher names the list shows, once loaded. */
    protected List<String> vouchers() throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.voucherList);
        // This waits until each adapter item has a child row, so names sees every voucher and not
        // a partial layout.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return names();
    }

    /** The voucher names the list shows now. */
    protected List<String> names() {
        RecyclerView list = activity.findViewById(R.id.voucherList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Names come from each laid-out row's tvEgvName, so rows not laid out are not read.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvEgvName)).getText().toString());
        }
        return names;
    }

    protected void tapVoucher(String name) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.voucherList);
        vouchers();
        // There is no break, so every row with this name is clicked. idle then runs what the click
        // posted.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tvEgvName)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
            }
        }
        idle();
    }

    /** Opens the voucher's detail screen from the gift-card home and waits for its form. */
    protected EgvDetailFragment openDetail(String voucher) throws InterruptedException {
        giftCards(null, null);
        tapVoucher(voucher);
        EgvDetailFragment detail = waitTop(EgvDetailFragment.class);
        // The form is ready once the detail fragment shows its submit button.
        waitFor(() -> detail.getView().findViewById(R.id.btnSubmit).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Shows a tab of the detail screen (0 buy for yourself, 1 send as a gift) and returns its form. */
    protected View tab(EgvDetailFragment detail, int page) throws InterruptedException {
        androidx.viewpager.widget.ViewPager pager = detail.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(page);
        idle();
        // After the pager has shown the page, instantiateItem is asked for that page's fragment,
        // whose view is the tab's form.
        return ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
    }

    protected void typeIn(View root, int id, String text) throws InterruptedException {
        ((TextView) root.findViewById(id)).setText(text);
        idle();
    }

    /** The error the field's input layout shows. */
    protected String error(View root, int id) {
        View v = root.findViewById(id);
        // This climbs parents to the field's TextInputLayout. A field with none above it ends in a
        // cast or null failure at the top of the tree.
        while (!(v instanceof com.google.android.material.textfield.TextInputLayout)) {
            v = (View) v.getParent();
        }
        CharSequence e = ((com.google.android.material.textfield.TextInputLayout) v).getError();
        // Null means no error is shown on that field.
        return e == null ? null : e.toString();
    }

    /** The contact sheet (email, mobile), confirmed. */
    protected Dialog confirmContact(String email, String mobile) throws InterruptedException {
        // The latest dialog must be showing and hold etEmail, so another dialog is not taken for
        // the contact sheet.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.etEmail) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The mobile is set only together with the email. A null email keeps both prefilled
        // values.
        if (email != null) {
            ((TextView) sheet.findViewById(R.id.etEmail)).setText(email);
            ((TextView) sheet.findViewById(R.id.etMobile)).setText(mobile);
        }
        sheet.findViewById(R.id.tvConfirmBtn).performClick();
        idle();
        // The sheet is returned so that callers can read its field errors after a refused
        // confirmation.
        return sheet;
    }

    /** The payment screen opened with the stored voucher request. */
    protected PaymentDetailsModel paymentOpened() throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        // The payment details travel as the parcelable extra named PaymentDetailsModel.
        return next.getParcelableExtra("PaymentDetailsModel");
    }

    protected GiftCardService.VoucherRequest stored(PaymentDetailsModel details) {
        // The backend is asked for the request kept under the id the payment details carry.
        return GiftCardService.request(server.backend, details.getRequestId());
    }

}
