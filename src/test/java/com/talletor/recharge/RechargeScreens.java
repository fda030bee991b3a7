/*
 * Test helpers that drive the recharge forms from the home screen. openMobile and openDth tap a
 * tile and keep the resumed form fragment in a field, and plans waits for the plans screen. The
 * sheet helpers read rows from the operator or circle dialog that showed last, and pick taps one
 * of them. Form fields are reached through a root view and a view id, and each change is followed
 * by idle so the UI settles before the next step.
 */
package com.talletor.recharge;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.talletor.movie.MovieScreens;
import com.talletor.recharge.fragment.DTHRechargeFragment;
import com.talletor.recharge.fragment.MobileRechargeFragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The recharge screens as the signed-in seed member reaches them from the home screen's tiles. */
public abstract class RechargeScreens extends MovieScreens {

    /**
     * Set by openMobile and openDth respectively; each stays null until its opener has run.
     */
    protected MobileRechargeFragment mobile;
    protected DTHRechargeFragment dth;

    /** The Mobile tile: the mobile recharge form, the seed member's number filled in. */
    protected void openMobile() throws Exception {
        fromHome(R.string.mobile);
        // The field is read only after page finds a resumed instance, so it does not hold null.
        waitFor(() -> page(MobileRechargeFragment.class) != null);
        mobile = page(MobileRechargeFragment.class);
    }

    /** The DTH tile: the DTH recharge form. */
    protected void openDth() throws Exception {
        fromHome(R.string.dth);
        waitFor(() -> page(DTHRechargeFragment.class) != null);
        dth = page(DTHRechargeFragment.class);
    }

    /** The plans screen opened last. */
    protected com.talletor.recharge.fragment.RechargePlansParentFragment plans() throws InterruptedException {
        Class<com.talletor.recharge.fragment.RechargePlansParentFragment> type = com.talletor.recharge.fragment.RechargePlansParentFragment.class;
        waitFor(() -> page(type) != null);
        return page(type);
    }

    /**
     * Scans every fragment the activity's manager holds for a resumed instance of the type. If
     * several match, the last one listed wins, and null means none is resumed yet.
     */
    private <T> T page(Class<T> type) {
        T found = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                found = type.cast(f);
            }
        }
        return found;
    }

    /** The rows of the operator or circle sheet, once it shows. */
    protected List<String> sheet() throws InterruptedException {
        // A RecyclerView builds views only for the rows it lays out, so waiting until the child
        // count equals the adapter's item count means every row can be read below. While no dialog
        // shows, sheetList returns null and the wait goes on.
        waitFor(() -> sheetList() != null && sheetList().getAdapter() != null
                && sheetList().getChildCount() == sheetList().getAdapter().getItemCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < sheetList().getChildCount(); i++) {
            rows.add(((TextView) sheetList().getChildAt(i).findViewById(R.id.tvOperatorItem)).getText().toString());
        }
        return rows;
    }

    protected String sheetTitle() throws InterruptedException {
        // Called only for its wait, so the title is read once the sheet's rows are in.
        sheet();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString();
    }

    protected void pick(String row) throws InterruptedException {
        // The row must be in the sheet: otherwise indexOf gives -1, getChildAt(-1) returns null,
        // and the click throws.
        int i = sheet().indexOf(row);
        // Held before the click so the wait checks that this dialog closes, not whichever dialog
        // shows latest afterwards.
        Dialog dialog = ShadowDialog.getLatestDialog();
        sheetList().getChildAt(i).findViewById(R.id.tvOperatorItem).performClick();
        waitFor(() -> !dialog.isShowing());
    }

    private static RecyclerView sheetList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null while no dialog exists or while the latest one is dismissed.
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.recyclerViewOperatorList);
    }

    protected void typeIn(View root, int id, String text) throws InterruptedException {
        ((TextView) root.findViewById(id)).setText(text);
        idle();
    }

    protected void press(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    protected String error(View root, int tilId) {
        CharSequence e = ((com.google.android.material.textfield.TextInputLayout) root.findViewById(tilId)).getError();
        // Null when the layout shows no error.
        return e == null ? null : e.toString();
    }
}
