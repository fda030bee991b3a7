package com.talletor.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talletor.common.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the phone that starts the app (the host's part, no more): brings up the backend
 * stand-in on 127.0.0.1, points the app at it ("backend.url"), launches the launcher activity
 * SplashScreenActivity under Robolectric, starts each activity the app asks for (destroying one that
 * has finished once the next is up), lets the main looper run until the app settles, and prints the
 * activity and fragments showing and their texts.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesShadows.Availability.class, PlayServicesShadows.Attestation.class})
public class StartApp {

    /** The activities started here, in this test's application. */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private static android.app.Application startedIn;

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer().start();
        server.registerAll();
        System.setProperty("backend.url", server.url());
        try {
            Activity screen = settle(launch(SplashScreenActivity.class, null));
            System.out.println(describe(screen));
        } finally {
            server.stop();
        }
    }

    /**
     * Runs the main looper and starts every activity the app starts, as Android would, until no
     * new activity is asked for during 3 s; returns the activity on top.
     */
    public static Activity settle(Activity top) throws InterruptedException {
        long quietUntil = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < quietUntil) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // time passes, as on a phone
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    top = launch(cls, next);
                } catch (ClassNotFoundException e) {
                    continue; // an activity of another app (Play Store, browser): nothing to show here
                }
                quietUntil = System.currentTimeMillis() + 3000;
            }
            Thread.sleep(10);
        }
        return top;
    }

    /**
     * Starts an activity as Android does: one that has finished is paused before and destroyed
     * once the new one is up.
     */
    public static Activity launch(Class<? extends Activity> cls, Intent intent) {
        if (startedIn != RuntimeEnvironment.getApplication()) {
            started.clear();
            startedIn = RuntimeEnvironment.getApplication();
        }
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (ActivityController<? extends Activity> c : started) {
            // A finished activity is paused and destroyed only when the next launch comes here;
            // Android destroys it after finish() whether or not another activity starts.
            if (c.get().isFinishing()) {
                finished.add(c.pause());
            }
        }
        // Intent flags and launch modes are ignored, so every start builds a new instance on top,
        // while Android may reuse or clear existing ones.
        ActivityController<? extends Activity> next = Robolectric.buildActivity(cls, intent).setup();
        for (ActivityController<? extends Activity> c : finished) {
            c.stop().destroy();
        }
        started.removeAll(finished);
        started.add(next);
        return next.get();
    }

    /** The activity, its visible fragments and the texts on screen. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Activity: ").append(activity.getClass().getName())
                .append(activity.isFinishing() ? " (finishing)" : "").append('\n');
        if (activity instanceof FragmentActivity) {
            for (Fragment f : visibleFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments())) {
                out.append("Fragment: ").append(f.getClass().getName()).append('\n');
            }
        }
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        out.append("Texts: ").append(texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                List<String> dialogTexts = new ArrayList<>();
                collectTexts(dialog.getWindow().getDecorView(), dialogTexts);
                out.append("\nDialog: ").append(dialog.getClass().getName()).append(' ').append(dialogTexts);
            }
        }
        return out.toString();
    }

    private static List<Fragment> visibleFragments(List<Fragment> fragments) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fragments) {
            if (f.isVisible()) {
                out.add(f);
                out.addAll(visibleFragments(f.getChildFragmentManager().getFragments()));
            }
        }
        return out;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
