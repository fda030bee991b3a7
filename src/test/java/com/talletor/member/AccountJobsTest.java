/*
 * The tests drive member jobs that start on the Account tab, plus the program choice made on first
 * start. They check toasts, the backend's member record, the is_dc_selected and is_dialog_shown
 * preferences, and the next activity started.
 */
package com.talletor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.corprewardz.R;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.activity.SplashScreenActivity;
import com.talletor.member.fragments.ChangePasswordFragment;
import com.talletor.networking.tokenoperation.TokenOperator;
import com.talletor.utility.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The member jobs that start on the Account tab (change password, log out, change program) and the first start's program choice. */
public class AccountJobsTest extends MemberScreens {

    @Test
    public void changeThePasswordOfASignedInMember() throws Exception {
        openAccountSignedIn();
        clickText(activity.getString(R.string.text_change_password));
        waitTop(ChangePasswordFragment.class);
        // The wrong current password is rejected first. Only that field is retyped afterwards, so
        // the new password fields keep their text.
        type(R.id.edtOldPassword, "Wrong1234");
        type(R.id.edtNewPassword, "Asha2026pw");
        type(R.id.edtConfirmPassword, "Asha2026pw");
        click(R.id.btn_update);
        waitToast("Your current password is not correct.");
        type(R.id.edtOldPassword, "Asha@1234");
        click(R.id.btn_update);
        waitToast("Your password has been changed.");
        waitFor(() -> !(top() instanceof ChangePasswordFragment));
        assertEquals("Asha2026pw", server.backend.member("100001").password);
        // After the change screen closes, the toolbar shows the Account title again and the back
        // icon is hidden.
        assertEquals(activity.getString(R.string.account_tab_txt), ((HomeActivity) activity).tvToolbarTitle.getText().toString());
        assertEquals(View.GONE, ((HomeActivity) activity).ivBack.getVisibility());
    }

    @Test
    public void logOutKeepsTheProgramChoice() throws Exception {
        new CommonPreference();
        // Program choice 1 is saved before sign-in. After logout, is_dc_selected must still read
        // true.
        Utils.saveProgramChoice(1);
        openAccountSignedIn();
        clickText(activity.getString(R.string.text_logout));
        clickText(activity.getString(R.string.yes_btn_txt));
        waitFor(() -> !Utils.isLoggedIn());
        assertFalse(TokenOperator.hasMemberToken());
        assertTrue(CommonPreference.readBoolean("is_dc_selected"));
        assertTrue(CommonPreference.readBoolean("is_dialog_shown"));
    }

    @Test
    public void changeProgramToastsTheSameProgramAndASwitchSignsOutAndRestarts() throws Exception {
        openAccountSignedIn();
        clickText(activity.getString(R.string.title_program_dialog));
        Dialog programs = ShadowDialog.getLatestDialog();
        // txt_credit is the program already in use, so choosing it only shows a toast and the
        // member stays signed in.
        programs.findViewById(R.id.txt_credit).performClick();
        waitToast(activity.getString(R.string.already_in_same_program));
        assertTrue(Utils.isLoggedIn());

        clickText(activity.getString(R.string.title_program_dialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_debit).performClick();
        // Choosing the other program needs OK. That signs the member out and starts HomeActivity.
        clickText(activity.getString(R.string.button_ok));
        waitFor(() -> !Utils.isLoggedIn());
        assertTrue(CommonPreference.readBoolean("is_dc_selected"));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstStartAsksForTheProgramAndKeepsTheChoice() throws Exception {
        // Builds the splash directly, with no sign-in, to reach the first-start program dialog.
        activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_debit).performClick();
        waitFor(() -> {
            // The condition advances the looper 200 ms on every check, so delayed work in the
            // splash gets to run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        // peekNextStartedActivity left the intent queued, so getNextStartedActivity reads it here.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(CommonPreference.readBoolean("is_dc_selected"));
        assertTrue(CommonPreference.readBoolean("is_dialog_shown"));
    }
}
