/*
 * Drives the app under Robolectric from the splash screen to the home screen and checks each gate
 * on the way: a rooted build, no network, a guest token that cannot be fetched, a downtime notice
 * and a forced update. Most tests follow one order: set backend behaviour through
 * server.backend.config or a system property, call start to launch and settle the splash, then
 * call chooseCredit to pick the credit entry in the program dialog and settle whatever activity
 * Application reports as current. Dialog fragments are found by type with find.
 */
package com.talletor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.TestBackend;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.activity.SplashScreenActivity;
import com.talletor.common.fragments.ConfirmationDialogFragment;
import com.talletor.common.fragments.DownTimeDialogFragment;
import com.talletor.common.fragments.NoConnectionDialogFragment;
import com.talletor.member.SessionManager;
import com.talletor.networking.tokenoperation.TokenOperator;
import com.talletor.stubs.StartApp;
import com.talletor.utility.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The start: from the launcher to the start screen, and the checks on the way. */
public class StartTest extends TestBackend {

    /**
     * Launches the splash with no extras and returns it once StartApp.settle has run, so the
     * program dialog that chooseCredit expects is already up.
     */
    private Activity start() throws InterruptedException {
        return StartApp.settle(StartApp.launch(SplashScreenActivity.class, null));
    }

    /**
     * Assumes the latest dialog is the program chooser and fails on the assert if it is not
     * showing.
     */
    private Activity chooseCredit() throws InterruptedException {
        Dialog programDialog = ShadowDialog.getLatestDialog();
        assertTrue(programDialog.isShowing());
        programDialog.findViewById(R.id.txt_credit).performClick();
        // currentActivity is read after the click, so the activity the click started is the one
        // that gets settled and returned; it is the home screen only when the start path
        // succeeded.
        return StartApp.settle(Application.getInstance().currentActivity);
    }

    @Test
    public void launcherReachesHomeWithGuestTokenAndStoredConfiguration() throws Exception {
        Activity splash = start();
        Activity home = chooseCredit();

        assertTrue(home instanceof HomeActivity);
        // A destroyed splash shows it finished itself after handing over to home.
        assertTrue(splash.isDestroyed());
        // An access token with no member token means only a guest token is held and nobody is
        // signed in.
        assertTrue(TokenOperator.hasAccessToken());
        assertFalse(TokenOperator.hasMemberToken());
        assertFalse(SessionManager.getInstance().getConfiguration().isEmpty());
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(home.getString(R.string.home_tab_txt), ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        // Call-log entries are method, path and status joined by spaces, so this checks that the
        // configuration POST reached the backend and got 200.
        assertTrue(server.backend.calls().contains("POST /V2/ProgramConfiguration 200"));
    }

    @Test
    public void rootedBuildIsRefusedAndThisMachineIsNotRooted() {
        // Checked before the tags change, so this first assert covers the host build as it is.
        assertFalse(Utils.isDeviceRooted(RuntimeEnvironment.getApplication()));
        ShadowBuild.setTags("test-keys");
        // setup() runs the whole create, start and resume sequence, so the splash's root check has
        // already acted when get() returns.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        assertTrue(splash.isFinishing());
        assertEquals(splash.getString(R.string.this_device_is_rooted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkShowsTheRetryDialogAndRetryGoesOn() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo offline = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        // The real active network is saved so it can be put back before Retry; if it were not, the
        // retry would still see no network.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(offline);
        FragmentActivity splash = (FragmentActivity) start();

        // Returns null if the splash took any path other than the no-connection one.
        DialogFragment retry = find(splash, NoConnectionDialogFragment.class);
        assertNotNull(retry);
        shadowOf(cm).setActiveNetworkInfo(online);
        retry.getDialog().findViewById(R.id.tvRetry).performClick();
        // The retry work must settle before chooseCredit, which needs the program dialog to be
        // showing.
        StartApp.settle(splash);
        assertTrue(chooseCredit() instanceof HomeActivity);
    }

    @Test
    public void aGuestTokenThatCannotBeHadIsShownAndTheSplashCloses() throws Exception {
        Activity splash = start();
        // Changed only after start, so the launch requests still succeed and only the requests
        // made after the credit choice fail to connect.
        System.setProperty("backend.url", "http://127.0.0.1:1"); // nothing answers there
        chooseCredit();

        assertTrue(splash.isFinishing());
        assertEquals(splash.getString(R.string.generic_api_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downTimeIsShownOnTheStartScreenAndStaysWhenThePhoneTurns() throws Exception {
        // Set before start so that the configuration fetched on the way in carries the downtime
        // flag.
        server.backend.config.downTime = true;
        start();
        FragmentActivity home = (FragmentActivity) chooseCredit();

        assertNotNull(find(home, DownTimeDialogFragment.class));
        assertEquals(server.backend.config.downTimeMessage, downTimeMessage(home));
        // recreate mimics a configuration change; the looper is then idled so the new instance is
        // built, and that instance is read from Application because the old reference is stale.
        home.recreate(); // the phone turns
        shadowOf(Looper.getMainLooper()).idle();
        home = (FragmentActivity) Application.getInstance().currentActivity;
        assertEquals(server.backend.config.downTimeMessage, downTimeMessage(home));
    }

    /**
     * Reads the platform message view of the downtime dialog; throws NullPointerException if no
     * such fragment is attached.
     */
    private static String downTimeMessage(FragmentActivity activity) {
        Dialog dialog = find(activity, DownTimeDialogFragment.class).getDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void forcedUpdateOpensTheStorePageAndClosesTheApp() throws Exception {
        // Set before start so the configuration returned on launch carries a required version of
        // 99.0.
        server.backend.config.forceUpdateVersion = "99.0";
        start();
        FragmentActivity home = (FragmentActivity) chooseCredit();

        // The second button leads to the store intent checked below; getNextStartedActivity also
        // takes that intent off the queue.
        find(home, ConfirmationDialogFragment.class).getDialog().findViewById(R.id.secondButton).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.corprewardz",
                shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(home.isFinishing());
    }

    /**
     * Returns the first attached fragment that is an instance of type, subclasses included, or
     * null if there is none; only fragments held directly by the activity's support manager are
     * scanned, not child fragments.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
