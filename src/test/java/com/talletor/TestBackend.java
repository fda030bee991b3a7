package com.talletor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.talletor.member.SessionManager;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.networking.model.TokenResponse;
import com.talletor.networking.tokenoperation.TokenOperator;
import com.talletor.stubs.Backend;
import org.robolectric.RuntimeEnvironment;

import com.talletor.common.CommonController;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.stubs.BackendServer;
import com.talletor.stubs.PlayServicesShadows;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Shared setup of the tests (extend it): Robolectric with the Play services stand-in, the backend
 * stand-in started once on 127.0.0.1 and reset to its seed before each test, the app pointed at it
 * ("backend.url"), CommonController initialised and the app's static singletons dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadows.Availability.class, PlayServicesShadows.Attestation.class})
public abstract class TestBackend {

    // Static, so one server serves every later test; reset gives each test the seed data again.
    protected static BackendServer server;

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            server = new BackendServer().start();
            server.registerAll();
        }
        // Reset runs before every test so bookings or orders from earlier tests are not seen.
        server.backend.reset();
        // ButterKnife drops clicks until its debounce flag is re-enabled on the main looper; a test
        // that ended right after a click leaves it off
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the instance passed to set is null.
        enabled.set(null, true);
        // Set on every test before init and before the singletons are dropped, so anything built
        // afterwards sees this url.
        System.setProperty("backend.url", server.url());
        CommonController.init();
        // Each entry is a class name and a static field joined by the last dot. Renaming either
        // one makes every test fail here.
        for (String singleton : new String[]{"com.talletor.networking.preferences.NetworkPreference.instance",
                "com.talletor.networking.service.RetrofitNetworkService.instance",
                "com.talletor.common.customviews.ProgressBarHandler.instance",
                "com.talletor.common.DashboardFragment.instance",
                "com.talletor.common.model.ProgramConfiguration.programConfiguration"}) {
            int dot = singleton.lastIndexOf('.');
            Field field = Class.forName(singleton.substring(0, dot)).getDeclaredField(singleton.substring(dot + 1));
            field.setAccessible(true);
            // Clearing the field means no instance left by an earlier test is reused.
            field.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This is a wall-clock deadline, so slow background work counts against it too.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The calls the backend received are listed to show how far the app got.
                throw new AssertionError("timed out; stand-in calls: " + server.backend.calls());
            }
            // Idling runs the work posted to the main thread. The sleep lets work on other
            // threads, such as network calls to the server, move on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Signs the seed member in, as a sign-in leaves the app: its member token and session data. */
    protected static void signInSeedMember() {
        Gson gson = new Gson();
        // The JSON round trip turns the server's response into the app's TokenResponse type.
        new TokenOperator(RuntimeEnvironment.getApplication()).saveGuestToken(gson.fromJson(
                gson.toJson(Backend.tokenResponse(server.backend.issueToken("100001"))), TokenResponse.class));
        Backend.Member m = server.backend.member("100001");
        ApplicationDataModel data = new ApplicationDataModel();
        data.setLogedin(true);
        data.setUniqueCustomerId("100001");
        data.setFirstName(m.firstName);
        data.setLastName(m.lastName);
        data.setEmailId(m.email);
        data.setMobileNumber(m.mobile);
        // getInstance runs before the static save; keep that order.
        SessionManager.getInstance();
        SessionManager.saveApplicationData(data);
    }

    /** The shown text view under root with exactly this text, or null. */
    protected static View find(View root, String text) {
        // Only a shown TextView whose whole text matches, case included, is returned. The search
        // is depth-first, in child order.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The web page dialog the activity shows (not one being dismissed), or null. */
    protected static WebDialogFragment webDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A dialog being dismissed can stay in the list for a while; isRemoving skips it.
            if (f instanceof WebDialogFragment && f.isAdded() && !f.isRemoving()) {
                return (WebDialogFragment) f;
            }
        }
        return null;
    }
}
