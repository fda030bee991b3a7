package com.talletor.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talletor.TestBackend;
import com.talletor.member.activities.MemberActivity;
import com.talletor.stubs.MemberService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Drives the member screens as a user does: the fragment on top of the activity's stack, its
 * views by id, typing and clicking, and waits for what the stand-in's answer shows.
 */
public abstract class MemberScreens extends TestBackend {

    protected FragmentActivity activity;

    protected MemberActivity openMember() throws InterruptedException {
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
        activity = member;
        waitFor(() -> top() != null);
        return member;
    }

    /** The fragment the user sees: the last one added that has a view. */
    protected Fragment top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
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
        return top().getView().findViewById(id);
    }

    protected void type(int id, String text) throws InterruptedException {
        EditText field = view(id);
        field.setText(text);
        idle();
    }

    protected void click(int id) throws InterruptedException {
        view(id).performClick();
        idle();
    }

    protected static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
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
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    protected void signIn(String userId, String password) throws InterruptedException {
        if (activity == null || activity.isFinishing()) {
            openMember();
        }
        waitTop(com.talletor.member.fragments.SignInFragment.class);
        type(com.corprewardz.R.id.userID, userId);
        type(com.corprewardz.R.id.password, password);
        click(com.corprewardz.R.id.btn_login);
        waitFor(activity::isFinishing);
    }

    protected void openSignUp() throws InterruptedException {
        openMember();
        click(com.corprewardz.R.id.text_sign_up);
        waitTop(com.talletor.member.fragments.SignUpFragment.class);
        waitFor(() -> view(com.corprewardz.R.id.etCustomerId) != null);
    }

    /** Sign-up up to the user ID step: identifier, then the OTP sent to the mobile number. */
    protected void reachUserIdStep(String customerId, String mobile) throws InterruptedException {
        openSignUp();
        type(com.corprewardz.R.id.etCustomerId, customerId);
        type(com.corprewardz.R.id.etMobileNo, mobile);
        click(com.corprewardz.R.id.buttonSubmit);
        waitTop(com.talletor.member.fragments.OtpFragmentSignUp.class);
        waitFor(() -> otpSentTo(mobile) != null);
        type(com.corprewardz.R.id.etOtp, otpSentTo(mobile));
        click(com.corprewardz.R.id.buttonContinue);
        waitTop(com.talletor.member.fragments.CreateUserNameFragment.class);
    }

    /** Home, signed in as the seed member, on the Account tab. */
    protected void openAccountSignedIn() throws InterruptedException {
        signIn("asha.rao", "Asha@1234");
        activity = Robolectric.buildActivity(com.talletor.common.activity.HomeActivity.class).setup().get();
        clickText(activity.getString(com.corprewardz.R.string.account_tab_txt));
    }

    /** Clicks the shown text (its nearest clickable parent), scrolling lists to it; waits until it is there. */
    protected void clickText(String text) throws InterruptedException {
        waitFor(() -> reveal(window(), text) != null);
        View view = reveal(window(), text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The window on top: the dialog showing, else the activity's. */
    private View window() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    private static View reveal(View root, String text) {
        View found = find(root, text);
        if (found == null && root instanceof androidx.recyclerview.widget.RecyclerView && root.isShown()) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) root;
            for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                found = find(list, text);
            }
        } else if (found == null && root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; found == null && i < group.getChildCount(); i++) {
                found = reveal(group.getChildAt(i), text);
            }
        }
        return found;
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
