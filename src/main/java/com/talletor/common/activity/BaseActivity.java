/*
 * Base for the activities below. On creation it resets two static flags for the splash and member
 * screens, closes the screen on a rooted device, marks the window secure and initializes Firebase.
 * It also offers helpers that stack fragments in a container and unwind them.
 */
package com.talletor.common.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.corprewardz.R;
import com.google.firebase.FirebaseApp;
import com.talletor.common.CommonConstants;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.utility.Utils;

public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Matching is by simple class name, so only the splash and member screens reset the
        // point-balance request flag and the fresh-start flag.
        if (getClass().getSimpleName().equals(SplashScreenActivity.class.getSimpleName())
                || getClass().getSimpleName().equals(MemberActivity.class.getSimpleName())
        ) {
            PointBalancePresenter.isRequestAllowed = true;
            CommonConstants.isFreshStart = true;
        }

        if(Utils.isDeviceRooted(this)){
            Utils.showToast(this,
                    getResources().getString(R.string.this_device_is_rooted), Toast.LENGTH_SHORT);
            // Returning right after finish skips the secure flag and the Firebase setup for a
            // screen that is closing.
            finish();
            return;
        }

        // block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        FirebaseApp.initializeApp(this);
    }

    /**
     * Fragments are added, not replaced, so earlier fragments stay in the container underneath;
     * addToBackstack is unboxed and must not be null.
     */
    public final void addFragment(final Fragment fragment,
                                  final int container, final Boolean addToBackstack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (addToBackstack) {
            transaction.addToBackStack(null);
        }
        transaction.add(container, fragment).commit();
    }

    /**
     * Pops the entry deep steps from the top along with everything above it: with five entries and
     * deep 2, index 3 is popped inclusively, leaving three. deep must be between 1 and the entry
     * count, or getBackStackEntryAt throws.
     */
    public final void popBackStackTo(final int deep) {
        FragmentManager manager = getSupportFragmentManager();
        int index = manager.getBackStackEntryCount() - deep;
        int id = manager.getBackStackEntryAt(index).getId();
        manager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

}
