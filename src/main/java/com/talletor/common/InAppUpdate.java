/*
 * Drives an in-app update panel with the Play Core update API. The constructor hides the panel,
 * finds its child views, wires the buttons and asks AppUpdateManager for update info
 * asynchronously; when an update is available or already in progress, the panel is shown and
 * installStateListener is registered. The listener then switches the panel between a downloading
 * view and an install-now button as the download goes on, and unregisters itself once installed.
 * Button clicks start a flexible update flow, hide the panel, or complete the install.
 */
package com.talletor.common;

import android.content.Context;
import android.content.IntentSender;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.corprewardz.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;

public class InAppUpdate implements View.OnClickListener {

    LinearLayout updateLayout, downloadingLayout, buttonsLayout;
    CustomTextView downloadingText, downloadButton,installNowButton, downloadingInfoText;
    private CustomTextView laterButton;
    AppUpdateManager appUpdateManager;
    /**
     * Null until the async check succeeds; the panel is only shown after that, so the buttons that
     * use it can only be reached then.
     */
    AppUpdateInfo appUpdateInfo;
    Context context;
    /**
     * This Listener is used to manage the callbacks of the current download status.
     */
    InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(@NonNull InstallState installState) {
            if (installState.installStatus()== InstallStatus.DOWNLOADING) {
                buttonsLayout.setVisibility(View.GONE);
                downloadingLayout.setVisibility(View.VISIBLE);
                downloadingInfoText.setText(context.getResources().getString(R.string.download_in_progress));
                downloadingText.setText(context.getResources().getString(R.string.txt_downloading));
            } else if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                downloadButton.setVisibility(View.GONE);
                installNowButton.setVisibility(View.VISIBLE);
                buttonsLayout.setVisibility(View.VISIBLE);
                downloadingLayout.setVisibility(View.GONE);
                downloadingInfoText.setText(context.getResources().getString(R.string.update_downloaded));
            } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null)
                    appUpdateManager.unregisterListener(installStateListener);
            }
        }
    };


    public InAppUpdate(LinearLayout updateLayout, Context context) {
        this.updateLayout = updateLayout;
        this.context = context;
        // Hidden until the update check finds something to show.
        updateLayout.setVisibility(View.GONE);

        // Ids are looked up inside updateLayout, so that layout must contain all of these children
        // or the calls below fail.
        downloadingLayout = updateLayout.findViewById(R.id.ll_downloading_view);
        buttonsLayout = updateLayout.findViewById(R.id.ll_buttons);
        downloadingText = updateLayout.findViewById(R.id.text_downloading);
        downloadButton = updateLayout.findViewById(R.id.btn_download);
        installNowButton = updateLayout.findViewById(R.id.btn_install_now);
        laterButton = updateLayout.findViewById(R.id.btn_later);
        downloadingInfoText = updateLayout.findViewById(R.id.text_downloading_info);

        // The first text is the app name, a space, then the update info string.
        downloadingInfoText.setText(context.getResources().getString(R.string.app_name) + " " + context.getResources().getString(R.string.app_update_info));
        downloadButton.setOnClickListener(this);
        installNowButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);

        //This First checks for the app Updates in Google play for this package name.
        appUpdateManager = AppUpdateManagerFactory.create(context);
        appUpdateManager.getAppUpdateInfo().addOnCompleteListener(new OnCompleteListener<AppUpdateInfo>() {
            @Override
            public final void onComplete(Task<AppUpdateInfo> task) {
                // A failed check leaves the panel hidden and no listener registered.
                if (task.isSuccessful()) {
                    appUpdateInfo = task.getResult();
                    // Fresh update: the panel is shown as inflated, with its download button.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        updateLayout.setVisibility(View.VISIBLE);
                        appUpdateManager.registerListener(installStateListener);
                    } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        appUpdateManager.registerListener(installStateListener);
                        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                            // If the update is downloaded but not installed,Notify the user to complete the update.
                            downloadButton.setVisibility(View.GONE);
                            installNowButton.setVisibility(View.VISIBLE);
                            buttonsLayout.setVisibility(View.VISIBLE);
                            downloadingLayout.setVisibility(View.GONE);
                            downloadingInfoText.setText(context.getResources().getString(R.string.update_downloaded));
                        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADING) {
                            buttonsLayout.setVisibility(View.GONE);
                            downloadingLayout.setVisibility(View.VISIBLE);
                            downloadingInfoText.setText(context.getResources().getString(R.string.download_in_progress));
                            downloadingText.setText(context.getResources().getString(R.string.txt_downloading));
                        }
                        updateLayout.setVisibility(View.VISIBLE);
                    } else {
                        //No update is available for this Application
                        updateLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_download:
                try {
                    // context must be a BaseActivity or this cast throws; the flow is flexible, so
                    // the download runs in the background while the app stays usable, and request
                    // code 0 is used for its result.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, (BaseActivity) context, 0);//Starts the Update flow
                } catch (IntentSender.SendIntentException e) {
                    // If the flow cannot start, the error is only printed and the panel stays as
                    // it was.
                    e.printStackTrace();
                }
                break;

            case R.id.btn_later:
                // Later only hides the panel for this object; a new InAppUpdate checks again.
                updateLayout.setVisibility(View.GONE);
                break;

            case R.id.btn_install_now:
                // Installs the downloaded update, which restarts the app.
                appUpdateManager.completeUpdate();//Completes the update flow to install the updates
                break;

        }
    }
}
