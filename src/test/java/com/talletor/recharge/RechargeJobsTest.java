/*
 * Drives each recharge job end to end through the inherited RechargeScreens helpers: open a form,
 * pick the operator and circle from sheets, type the number and amount, and press Continue.
 * paymentOpened then yields the PaymentDetailsModel handed to payment. RechargeService.order
 * finds, by that request id, the order the stub backend stored, so both the hand-off and the
 * stored operator, region and account codes are checked. PhoneBook is registered under the
 * contacts authority so a picked contact resolves to a known number.
 */
package com.talletor.recharge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.recharge.fragment.RechargePlansParentFragment;
import com.talletor.stubs.RechargeService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** One test a recharge job, from the home screen's Mobile or DTH tile to the order handed to payment. */
public class RechargeJobsTest extends RechargeScreens {

    @Test
    public void rechargeAMobileNumber() throws Exception {
        // The number is prefilled with the member's mobile. The amount field keeps its "₹ "
        // prefix, while the description writes the amount without the space, "₹199".
        openMobile();
        View form = mobile.getView();
        assertEquals("9876543210", ((TextView) form.findViewById(R.id.etMobileNumber)).getText().toString());
        pick("Skyline Mobile");
        pick("Maharashtra");
        typeIn(form, R.id.etAmount, "₹ 199");
        press(form, R.id.customButtonContinue);

        PaymentDetailsModel details = paymentOpened();
        assertEquals(RechargeService.MOBILE_MODULE, details.getModuleId());
        assertEquals(199, details.getTotalAmount(), 0.001);
        assertEquals("Mobile recharge of ₹199 for 9876543210", details.getDescription());
        RechargeService.RechargeOrder order = RechargeService.order(server.backend, details.getRequestId());
        assertEquals(Arrays.asList("SKY", "MH", "9876543210"), Arrays.asList(order.operatorCode, order.regionCode, order.accountNo));
    }

    /**
     * openMobile leaves the operator sheet open. Picking an operator leads straight to the circle
     * sheet, and the field then shows "operator | circle".
     */
    @Test
    public void chooseTheOperatorAndCircleForTheNumber() throws Exception {
        openMobile();
        View form = mobile.getView();
        assertEquals("Select operator", sheetTitle());
        assertEquals(Arrays.asList("Skyline Mobile", "Bharat Wave", "Zing Telecom"), sheet());
        pick("Bharat Wave");
        assertEquals("Select circle", sheetTitle());
        assertEquals(Arrays.asList("Maharashtra", "Delhi NCR"), sheet());
        pick("Delhi NCR");
        assertEquals("Bharat Wave | Delhi NCR", ((TextView) form.findViewById(R.id.etOperator)).getText().toString());

        // Editing the operator reopens the same three operators without a new backend call, so the
        // list fetched first is reused.
        int calls = server.backend.calls().size();
        press(form, R.id.tvEditOperator);
        assertEquals(Arrays.asList("Skyline Mobile", "Bharat Wave", "Zing Telecom"), sheet());
        assertEquals(calls, server.backend.calls().size());
    }

    /** The phone book, as the contacts provider answers a picked contact's number. */
    public static class PhoneBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query, whatever its uri or selection, gets one row of one value. The projection
         * must therefore have exactly one column, as MatrixCursor.addRow throws
         * IllegalArgumentException on a length mismatch.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"+91 91234-56780"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void fillTheNumberFromThePhoneBook() throws Exception {
        // The provider is registered before the form opens, so the picked contact can be resolved.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        openMobile();
        View form = mobile.getView();
        // sheet() waits for the operator sheet that opens with the form, and closing it frees the
        // form for the contact icon.
        sheet();
        press(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ivClose);
        press(form, R.id.ivViewContact);
        Intent pickContact = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickContact.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE, pickContact.getType());

        shadowOf(activity).receiveResult(pickContact, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "7")));
        idle();
        assertEquals("9123456780", ((TextView) form.findViewById(R.id.etMobileNumber)).getText().toString());
        assertEquals(Arrays.asList("Skyline Mobile", "Bharat Wave", "Zing Telecom"), sheet());
    }

    @Test
    public void browseThePlansByCategoryAndPickOne() throws Exception {
        openMobile();
        View form = mobile.getView();
        pick("Skyline Mobile");
        pick("Maharashtra");
        press(form, R.id.tvViewPlan);
        RechargePlansParentFragment plans = plans();
        TabLayout tabs = plans.getView().findViewById(R.id.viewPlansTabLayout);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals(Arrays.asList("Top up", "Data", "Roaming"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        ((ViewPager) plans.getView().findViewById(R.id.viewPlansPager)).setCurrentItem(1);
        waitFor(() -> find(plans.getView(), "₹ 299.50") != null);
        View row = (View) find(plans.getView(), "₹ 199").getParent();
        assertEquals("Validity  28 days", ((TextView) row.findViewById(R.id.tvDescription)).getText().toString());
        // Picking a row closes the plans fragment and writes its amount into the form.
        row.performClick();
        waitFor(() -> !plans.isAdded());
        assertEquals("₹ 199", ((TextView) form.findViewById(R.id.etAmount)).getText().toString());
    }

    @Test
    public void rechargeADthAccount() throws Exception {
        openDth();
        View form = dth.getView();
        assertEquals(Arrays.asList("StarDish DTH", "SunBeam TV"), sheet());
        pick("StarDish DTH");
        typeIn(form, R.id.etDthSubscriber, "1234567890");
        typeIn(form, R.id.etDthAmount, "₹ 300");
        press(form, R.id.DthButtonContinue);

        PaymentDetailsModel details = paymentOpened();
        assertEquals(RechargeService.DTH_MODULE, details.getModuleId());
        assertEquals(300, details.getTotalAmount(), 0.001);
        assertEquals("DTH recharge of ₹ 300 for 1234567890", details.getDescription());
        RechargeService.RechargeOrder order = RechargeService.order(server.backend, details.getRequestId());
        // DTH orders carry no circle, so regionCode is null.
        assertEquals(Arrays.asList("SDT", null, "1234567890"), Arrays.asList(order.operatorCode, order.regionCode, order.accountNo));
    }
}
