/*
 * Builds MemberActivity with Robolectric, keeps the activity under test in a field, and finds
 * views through the fragment on top of it. Typing and clicking each idle the main looper
 * afterwards, so the next check sees posted work done, and the waiting helpers hold until the
 * backend's answer shows. The larger steps chain the smaller ones: openSignUp opens the member
 * screen and moves to sign-up, reachUserIdStep carries on through the OTP, and openAccountSignedIn
 * signs in and then opens home on its Account tab.
 */
package com.talletor.member;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.talletor.TestBackend;
import com.talletor.common.activity.HomeActivity;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.fragments.CreateUserNameFragment;
import com.talletor.member.fragments.OtpFragmentSignUp;
import com.talletor.member.fragments.SignInFragment;
import com.talletor.member.fragments.SignUpFragment;
import com.talletor.stubs.MemberService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Drives the member screens as a user does: the fragment on top of the activity's stack, its
 * views by id, typing and clicking, and waits for what the stand-in's answer shows.
 */
public abstract class MemberScreens extends TestBackend {

    /**
     * The activity every helper reads from; openMember sets it and openAccountSignedIn replaces
     * it, so view lookups follow whichever was set last.
     */
    protected FragmentActivity activity;

    protected MemberActivity openMember() throws InterruptedException {
        // setup() takes the activity through create, start and resume; the wait then lasts until a
        // fragment with a view is on top.
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
        activity = member;
        waitFor(() -> top() != null);
        return member;
    }

    /** The fragment the user sees: the last one added that has a view. */
    protected Fragment top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Scans from the end because later fragments sit over earlier ones; fragments without a
        // view or no longer added are skipped.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getView() != null && fragments.get(i).isAdded()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    protected <T extends Fragment> T waitTop(Class<T> type) throws InterruptedException {
        waitFor(() -> type.isInstance(top()));
        return type.cast(top());
    }

    protected <T extends View> T view(int id) {
        // Looks only inside the top fragment's view, so ids that live in the toolbar or in a
        // dialog are not found here.
        return top().getView().findViewById(id);
    }

    protected void type(int id, String text) throws InterruptedException {
        EditText field = view(id);
        // Setting the text fires the field's text watchers, and the idle lets anything they post
        // run before the caller goes on.
        field.setText(text);
        idle();
    }

    protected void click(int id) throws InterruptedException {
        view(id).performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void waitToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected String otpSentTo(String to) {
        return server.backend.lastOtp(to);
    }

    protected MemberService.State memberState() {
        return MemberService.state(server.backend);
    }

    /** The message of the dialog shown last; null when none is showing. */
    protected String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // android.R.id.message is the message view of a standard alert dialog; a dismissed dialog
        // counts as no dialog.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    protected void signIn(String userId, String password) throws InterruptedException {
        // Reuses an open member screen and builds a new one only when there is none or the last
        // one is finishing.
        if (activity == null || activity.isFinishing()) {
            openMember();
        }
        waitTop(SignInFragment.class);
        type(R.id.userID, userId);
        type(R.id.password, password);
        click(R.id.btn_login);
        // The member screen finishing is taken as the sign that sign-in went through.
        waitFor(activity::isFinishing);
    }

    protected void openSignUp() throws InterruptedException {
        openMember();
        click(R.id.text_sign_up);
        waitTop(SignUpFragment.class);
        waitFor(() -> view(R.id.etCustomerId) != null);
    }

    /** Sign-up up to the user ID step: identifier, then the OTP sent to the mobile number. */
    protected void reachUserIdStep(String customerId, String mobile) throws InterruptedException {
        openSignUp();
        type(R.id.etCustomerId, customerId);
        type(R.id.etMobileNo, mobile);
        click(R.id.buttonSubmit);
        waitTop(OtpFragmentSignUp.class);
        waitFor(() -> otpSentTo(mobile) != null);
        // Enters the OTP the backend recorded for this number, so the step passes without knowing
        // the code in advance.
        type(R.id.etOtp, otpSentTo(mobile));
        click(R.id.buttonContinue);
        waitTop(CreateUserNameFragment.class);
    }

    /** Home, signed in as the seed member, on the Account tab. */
    protected void openAccountSignedIn() throws InterruptedException {
        signIn("asha.rao", "Asha@1234");
        // Home is built fresh after sign-in and activity now points at it, so later lookups search
        // home's window.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        clickText(activity.getString(R.string.account_tab_txt));
    }

    /** Clicks the shown text (its nearest clickable parent), scrolling lists to it; waits until it is there. */
    protected void clickText(String text) throws InterruptedException {
        waitFor(() -> reveal(window(), text) != null);
        View view = reveal(window(), text);
        // Climbs from the matched text to its nearest clickable ancestor, since list rows often
        // take clicks on a parent rather than on the text view.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The window on top: the dialog showing, else the activity's. */
    private View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog covers the activity, so its window is searched instead of the
        // activity's.
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    private static View reveal(View root, String text) {
        View found = find(root, text);
        // A visible RecyclerView binds only the rows in view, so each position is scrolled to and
        // the list is measured and laid out at its current size, which binds that row at once;
        // then the list is searched again.
        if (found == null && root instanceof RecyclerView && root.isShown()) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                found = find(list, text);
            }
        } else if (found == null && root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; found == null && i < group.getChildCount(); i++) {
                found = reveal(group.getChildAt(i), text);
            }
        }
        return found;
    }

}
