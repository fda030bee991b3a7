/*
 * Checks the validation rules behind the recharge forms, reading each field's error after
 * Continue. closeSheet and cont wrap the two steps most tests repeat. The first dismisses the
 * operator sheet that opens with the mobile form. The second presses Continue and lets the main
 * looper run so the error is set before it is read.
 */
package com.talletor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.recharge.fragment.RechargePlansParentFragment;
import com.talletor.stubs.RechargeService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The rules the recharge jobs rest on: number and subscriber checks, the amount range, plan categories. */
public class RechargeRulesTest extends RechargeScreens {

    private void closeSheet() throws InterruptedException {
        sheet();
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ivClose);
        idle();
    }

    private void cont(View form) throws InterruptedException {
        press(form, R.id.customButtonContinue);
        idle();
    }

    @Test
    public void theMobileNumberIsCheckedBeforeOperatorsAreFetched() throws Exception {
        openMobile();
        View form = mobile.getView();
        closeSheet();
        // A blank number gives error_blank_mobile_number, and nine digits give the invalid
        // message.
        typeIn(form, R.id.etMobileNumber, "");
        cont(form);
        assertEquals(activity.getString(R.string.error_blank_mobile_number), error(form, R.id.tilMobileNumber));
        typeIn(form, R.id.etMobileNumber, "987654321");
        cont(form);
        assertEquals("Please enter a valid mobile number.", error(form, R.id.tilMobileNumber));
        int calls = server.backend.calls().size();
        // A ten-digit number starting with 5 is refused while typing, before Continue, and no call
        // reaches the backend. The number is therefore checked before operators are fetched.
        typeIn(form, R.id.etMobileNumber, "5123456789");
        assertEquals("Please enter a valid mobile number.", error(form, R.id.tilMobileNumber));
        assertEquals(calls, server.backend.calls().size());
        // A valid number moves the first error on to the operator field.
        typeIn(form, R.id.etMobileNumber, "9123456780");
        cont(form);
        assertEquals("Please select your operator.", error(form, R.id.tilOperator));
    }

    @Test
    public void theAmountMustBeWithinTheOperatorsRange() throws Exception {
        openMobile();
        View form = mobile.getView();
        pick("Skyline Mobile");
        pick("Karnataka");
        typeIn(form, R.id.etAmount, "");
        // Clearing the amount leaves the "₹ " prefix in place.
        assertEquals("₹ ", ((TextView) form.findViewById(R.id.etAmount)).getText().toString());
        cont(form);
        assertEquals(activity.getString(R.string.error_blank_amount), error(form, R.id.tilAmount));
        typeIn(form, R.id.etAmount, "₹ 9");
        cont(form);
        // Skyline Mobile in Karnataka refuses 9 and 5001, and the maximum is printed with grouping
        // as "₹5,000". 5000 itself is accepted and stored as the order amount.
        assertEquals("The minimum recharge amount is ₹10", error(form, R.id.tilAmount));
        typeIn(form, R.id.etAmount, "₹ 5001");
        cont(form);
        assertEquals("The maximum recharge amount is ₹5,000", error(form, R.id.tilAmount));
        typeIn(form, R.id.etAmount, "₹ 5000");
        cont(form);
        assertEquals(5000, RechargeService.order(server.backend, paymentOpened().getRequestId()).amount, 0.001);
    }

    @Test
    public void theSubscriberIdMustMatchTheOperatorsPattern() throws Exception {
        openDth();
        View form = dth.getView();
        TextView subscriber = form.findViewById(R.id.etDthSubscriber);
        pick("SunBeam TV");
        // SunBeam TV switches the subscriber field to a visible-password input, which allows
        // letters. Eight digits are refused, while AB123456 passes.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, subscriber.getInputType());
        press(form, R.id.DthButtonContinue);
        assertEquals("Please enter your subscriber ID.", error(form, R.id.tilDthSubscriber));
        typeIn(form, R.id.etDthSubscriber, "12345678");
        press(form, R.id.DthButtonContinue);
        assertEquals("Please enter a valid subscriber ID.", error(form, R.id.tilDthSubscriber));
        typeIn(form, R.id.etDthSubscriber, "AB123456");
        typeIn(form, R.id.etDthAmount, "₹ 150");
        press(form, R.id.DthButtonContinue);
        assertNull(error(form, R.id.tilDthSubscriber));
        assertEquals("AB123456", RechargeService.order(server.backend, paymentOpened().getRequestId()).accountNo);

        // Choosing StarDish DTH afterwards switches the field back to numbers, so the input type
        // follows the operator.
        press(form, R.id.etDthOperator);
        pick("StarDish DTH");
        assertEquals(InputType.TYPE_CLASS_NUMBER, subscriber.getInputType());
    }

    @Test
    public void plansAreGroupedByTheOperatorsCategoriesForTheCircle() throws Exception {
        openMobile();
        View form = mobile.getView();
        pick("Skyline Mobile");
        pick("Delhi NCR");
        press(form, R.id.tvViewPlan);
        RechargePlansParentFragment plans = plans();
        TabLayout tabs = plans.getView().findViewById(R.id.viewPlansTabLayout);
        // Skyline Mobile has two categories in Delhi NCR, where it has three in Maharashtra. Back
        // closes the plans before the operator is changed.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals(Arrays.asList("Top up", "Data"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString()));
        activity.onBackPressed();
        waitFor(() -> !plans.isAdded());

        press(form, R.id.tvEditOperator);
        pick("Zing Telecom");
        pick("Karnataka");
        press(form, R.id.tvViewPlan);
        RechargePlansParentFragment none = plans();
        // Zing Telecom in Karnataka has no plans, so the empty view shows its message and the
        // buttons stay hidden.
        waitFor(() -> none.getView().findViewById(R.id.layoutEmptyView).getVisibility() == View.VISIBLE);
        assertEquals("No recharge plans found.", ((TextView) none.getView().findViewById(R.id.tvErrorMsg)).getText().toString());
        assertFalse(none.getView().findViewById(R.id.llBtnLayout).isShown());
    }
}
