/*
 * Runs the startup gate: with a network it requests device attestation, and without one a
 * no-connection dialog retries that same step. On a verified result it refuses rooted devices,
 * initialises shared state, and then either asks the user to pick a program or goes straight to
 * the token check. The token check either waits a second and opens the start screen when a token
 * is stored, or validates a token over the network first. Program config is fetched just before
 * the start screen opens on both token paths, and every failure path ends in finish().
 */
package com.talletor.common.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.corprewardz.R;
import com.talletor.common.CommonController;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.SafetyNetImpl;
import com.talletor.common.apimanagers.ProgramConfigManager;
import com.talletor.common.fragments.NoConnectionDialogFragment;
import com.talletor.common.interfaces.OnProgramSelectionClick;
import com.talletor.networking.request.Request;
import com.talletor.networking.tokenoperation.TokenManager;
import com.talletor.networking.tokenoperation.TokenOperator;
import com.talletor.networking.utility.NetworkUtil;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.ProgramSelectionDialog;
import com.talletor.utility.Utils;

import java.util.HashMap;

public class SplashScreenActivity extends BaseActivity implements OnProgramSelectionClick,
        ProgramSelectionDialog.ProgramSelectionListener {

    /**
     * Delay of 1000 milliseconds before leaving the splash when a token already exists.
     */
    private static int splashDelayMillis = 1 * 1000;
    /**
     * Held so that onProgramSelected can dismiss the dialog this activity showed.
     */
    private ProgramSelectionDialog programDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (NetworkUtil.isNetworkAvailable(this)) {
            startSafetyNetCheck();
        } else {
            // Retry goes straight back to the attestation step without checking the network again.
            NoConnectionDialogFragment.newInstance(new NoConnectionDialogFragment.RetryRequest() {
                @Override
                public final void retry() {
                    startSafetyNetCheck();
                }
            }).show(getSupportFragmentManager(), "");
        }
    }

    private void startSafetyNetCheck() {
        SafetyNetImpl safetyNet = new SafetyNetImpl(this, new SafetyNetImpl.ISafetyNet() {
            @Override
            public final void onVerified() {
                // Checked only after attestation succeeds; a rooted device gets a toast and the
                // activity closes before any init runs.
                if (Utils.isDeviceRooted(SplashScreenActivity.this)) {
                    Utils.showToast(SplashScreenActivity.this,
                            getResources().getString(R.string.this_device_is_rooted), Toast.LENGTH_SHORT);
                    finish();
                    return;
                }
                CommonController.init();
                new CommonPreference();
                // The program dialog appears only when the stored flag is false and the integer
                // resource equals 1; any other resource value goes straight to the token check.
                if (!CommonPreference.readBoolean("is_dialog_shown") &&
                        getResources().getInteger(R.integer.show_program_dialog) == 1) {
                    programDialog = new ProgramSelectionDialog(SplashScreenActivity.this,
                            SplashScreenActivity.this, false);
                    programDialog.show();
                    // Cancel and outside touch are disabled, so the flow can continue only through
                    // onProgramSelected.
                    programDialog.setCancelable(false);
                    programDialog.setCanceledOnTouchOutside(false);
                } else {
                    checkTokenAndProceed();
                }
            }

            @Override
            public final void onFailed() {
                finish();
            }
        });
        safetyNet.requestAttestation();
    }

    private void checkTokenAndProceed() {
        new TokenOperator(this);
        if (TokenOperator.hasAccessToken()) {
            // With a stored token the next screen opens after splashDelayMillis, with no network
            // validation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new ProgramConfigManager(SplashScreenActivity.this,
                            SplashScreenActivity.this).fetchConfig();
                    Utils.launchStartScreen(SplashScreenActivity.this);
                }
            }, splashDelayMillis);
        } else {
            // Without a token, the next screen opens only on validation success; when no token
            // can be had, the user is told and the splash closes, as when attestation fails.
            new TokenManager<>(
                    SplashScreenActivity.this,
                    new Request<>(), new TokenManager.TokenValidityListener() {
                @Override
                public void onSuccess(HashMap<String, String> map) {
                    new ProgramConfigManager(SplashScreenActivity.this,
                            SplashScreenActivity.this).fetchConfig();
                    Utils.launchStartScreen(SplashScreenActivity.this);
                }

                @Override
                public void onFailure(RetrofitException error) {
                    Utils.showToast(SplashScreenActivity.this, error.getMessage(), Toast.LENGTH_SHORT);
                    finish();
                }
            }).validateToken();
        }
    }

    @Override
    public final void onProgramSelected(int position) {
        // Saves the choice, closes the dialog, and then runs the token check that the dialog had
        // held back.
        Utils.saveProgramChoice(position);
        programDialog.dismiss();
        checkTokenAndProceed();
    }
}
