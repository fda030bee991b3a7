package com.talletor.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talletor.common.activity.HomeActivity;
import com.talletor.common.apimanagers.ProgramConfigManager;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.member.MemberScreens;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.fragments.PaymentFragment;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.stubs.PaymentService;

import org.robolectric.Robolectric;

/**
 * A signed-in member (the seed member: 25000 points at 0.25, so Rs 6250) with the program
 * configuration loaded, and the hand-off every paid module makes at the end of a booking.
 */
public abstract class PaymentScreens extends MemberScreens {

    /**
     * The same id as M in PaymentRulesTest.
     */
    static final String EGV = "3a0d3ee2-e422-11e8-9b38-00155dc9974a";
    static final String FLIGHT = "ba28f740-da29-11e7-960e-00155dc90735";
    /**
     * The seed member's id on the stub backend; points() and every booking use it.
     */
    static final String MEMBER = "100001";

    protected AppCompatActivity host;
    /**
     * Numbers the bookings so that each request id is unique: REQ-1, REQ-2, and so on.
     */
    private int bookings;

    /** Answers to calls still in flight are handled now, not in the next test (whose reset would refuse them). */
    @org.junit.After
    public void settle() throws InterruptedException {
        int served;
        // Repeats until about 200 ms (10 × 20 ms) pass with no new call served.
        do {
            served = server.backend.calls().size();
            for (int i = 0; i < 10; i++) {
                idle();
                Thread.sleep(20);
            }
        } while (served != server.backend.calls().size());
    }

    /** The programme configuration is a static of the app: the next test loads its own. */
    @org.junit.After
    public void dropConfiguration() {
        ProgramConfiguration.setProgramConfiguration(null);
    }

    /** Signs in; config holds (moduleId, key, value) triples the programme sets first. */
    protected void signedIn(String... config) throws InterruptedException {
        for (int i = 0; i < config.length; i += 3) {
            // Module settings go to the server before sign-in so the fetch below receives them.
            server.backend.config.setModuleConfig(config[i], null, config[i + 1], config[i + 2]);
        }
        // Clears the cached configuration so the fetch replaces it.
        ProgramConfiguration.setProgramConfiguration(null);
        signIn("asha.rao", "Asha@1234");
        host = Robolectric.buildActivity(GiftCardActivity.class,
                new Intent().putExtra("egvId", "egv-1001")).setup().get();
        activity = host;
        new ProgramConfigManager(host, null).fetchConfig();
        // The fetch is asynchronous; nothing reads configuration until it lands.
        waitFor(() -> ProgramConfiguration.getInstance().getProgramModuleConfigs() != null);
        Robolectric.buildActivity(HomeActivity.class).setup(); // as at the start, Home opens on the saved configuration
    }

    /** What a module does once a booking is stored: the booking is handed to payment. */
    protected void handOff(String moduleId, double amount) {
        String requestId = "REQ-" + (++bookings);
        // The booking must exist on the backend before payment creates an order for it.
        PaymentService.addBooking(server.backend, requestId, moduleId, MEMBER, amount, "Booking " + bookings);
        PaymentDetailsModel details = new PaymentDetailsModel();
        details.setModuleId(moduleId);
        details.setRequestId(requestId);
        details.setMobileNumber("9876543210");
        details.setEmailId("asha.rao@example.com");
        details.setTotalAmount(amount);
        details.setDescription("Booking " + bookings);
        PaymentUtil.createPaymentOrder(host, details);
    }

    /** The hand-off, then the payment screen it opens. */
    protected PaymentFragment pay(String moduleId, double amount) throws InterruptedException {
        handOff(moduleId, amount);
        return openPayment(host);
    }

    protected PaymentFragment openPayment(AppCompatActivity from) throws InterruptedException {
        // peek waits without taking the intent; get then takes it, so a later check sees only
        // later starts.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
        return waitTop(PaymentFragment.class);
    }

    /** The shown fragment of that type (dialogs included), waiting for it. */
    protected <T extends Fragment> T shown(Class<T> type) throws InterruptedException {
        waitFor(() -> find(type) != null);
        return find(type);
    }

    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments with a view count as shown.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            // The child manager of a fragment that isn't attached throws, so only added fragments
            // are searched.
            for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.Collections.<Fragment>emptyList()) {
                if (type.isInstance(c) && c.getView() != null) {
                    return type.cast(c);
                }
            }
        }
        return null;
    }

    protected PaymentService.Order lastOrder() {
        java.util.List<PaymentService.Order> orders = PaymentService.orders(server.backend);
        // Null while no order exists.
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    protected double points() {
        return server.backend.member(MEMBER).points;
    }
}
