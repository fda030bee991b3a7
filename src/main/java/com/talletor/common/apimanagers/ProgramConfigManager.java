/*
 * Downloads the program configuration, stores parts of it in shared singletons and in the session,
 * and then notifies observers. The constructor registers the DashboardFragment instance as an
 * observer, and fetchConfig posts the request. ProgramConfigurationResponse.onResult applies the
 * reply. Module configs go to ProgramConfiguration, and a filtered subset goes to SessionManager.
 * The version block may raise a downtime or forced-update dialog on the current activity, and
 * banners and the redemption point rate are copied over. Observers are notified only after a
 * successful reply with data, while onFailure and onSuccess change nothing.
 */
package com.talletor.common.apimanagers;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.corprewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.Application;
import com.talletor.common.DashboardFragment;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.fragments.ConfirmationDialogFragment;
import com.talletor.common.fragments.DownTimeDialogFragment;
import com.talletor.common.interfaces.OnProgramSelectionClick;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.common.model.ProgramConfigurationRequest;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Observable;

public class ProgramConfigManager extends Observable {

    /**
     * The activity is used only as the request's activity context, and the dialogs use
     * Application's currentActivity instead.
     */
    private AppCompatActivity activity;
    private OnProgramSelectionClick listener;

    /**
     * This field is replaced on each fetchConfig call, so it always holds the most recent request.
     */
    ProgramConfigurationRequest request;

    public ProgramConfigManager(AppCompatActivity activity, OnProgramSelectionClick listener) {
        this.activity = activity;
        this.listener = listener;

        // Registering here subscribes the dashboard before any fetchConfig reply can reach
        // notifyObservers.
        addObserver(DashboardFragment.getInstance());
    }

    public void fetchConfig() {
        request = new ProgramConfigurationRequest();
        Request.setmActivityContext(activity);
        request.setResponseType(new TypeToken<CommonJsonObjModel<ProgramConfiguration>>() {
        });
        request.setBaseUrl("https://comb9.api.example/V2/");
        request.setHeaders(ModuleHeaderGenerator.getCommonHeaders());
        request.setUrl("ProgramConfiguration");
        // The current version is sent as a fixed string rather than read from the installed
        // package.
        request.setCurrentVersion("2.9");
        NetworkService.getInstance().post(request, new ProgramConfigurationResponse(), false);
    }

    class ProgramConfigurationResponse implements RetrofitListener {

        @Override
        public void onResult(Object object) {
            CommonJsonObjModel model = (CommonJsonObjModel) object;

            if (model.isSuccess() && model.getData() != null) {
                if (((ProgramConfiguration) model.getData()).getProgramModuleConfigs() != null
                        && !((ProgramConfiguration) model.getData()).getProgramModuleConfigs().isEmpty()) {

                    // The full, unfiltered module list goes into the ProgramConfiguration
                    // singleton, and only the session copy below is filtered.
                    ProgramConfiguration.getInstance().setProgramModuleConfigs(((ProgramConfiguration) model.getData()).getProgramModuleConfigs());

                    ArrayList<ProgramConfiguration.ProgramModuleConfigs> list = new ArrayList<ProgramConfiguration.ProgramModuleConfigs>();

                    // Only the configs of the modules with these ids are saved to the session
                    ArrayList<String> moduleList = new ArrayList<>(Arrays.asList("99aff46f-bdfa-11e7-8376-00155d0a0867",
                            "f5bd690b-d9cd-11e7-960e-00155dc90735", "825362de-db45-11e7-960e-00155dc90735",
                            "3a0d3ee2-e422-11e8-9b38-00155dc9974a", "ba28f740-da29-11e7-960e-00155dc90735",
                            "ac8469c0-d430-11e7-960e-00155dc90735", "df7691da-282f-11e8-931f-00155dc905b9",
                            "e1427d3b-db3f-11e7-960e-00155dc90735", "53d0ad6e-2f5c-11e9-9b37-00155d360e1e",
                            "211b1a96-17e3-11e9-ba4d-00155dc955da", "94a6ff9c-bdfa-11e7-8376-00155d0a0867"));

                    // The filter keeps the server's order, and two entries with the same allowed
                    // id are both kept.
                    for (ProgramConfiguration.ProgramModuleConfigs f : ((ProgramConfiguration) model.getData()).getProgramModuleConfigs())
                        if (moduleList.contains(f.getModuleId()))
                            list.add(f);

                    // saveConfiguration receives an empty list when no returned module id is in
                    // the set.
                    SessionManager.getInstance().saveConfiguration(list);
                }

                // Downtime takes precedence over forced update, so when both flags are set only
                // the downtime dialog is shown.
                if (((ProgramConfiguration) model.getData()).getVersion() != null) {
                    if (((ProgramConfiguration) model.getData()).getVersion().isDownTime()) {
                        showDownTimeDialog(((ProgramConfiguration) model.getData()).getVersion().getMessage());
                    } else if (((ProgramConfiguration) model.getData()).getVersion().isForceUpdate()) {
                        // The dialog uses the app-wide current activity, so it appears on
                        // whichever screen is in front when the reply arrives, which may not be
                        // the one that called fetchConfig.
                        Utils.showConfirmationDialog(Application.getInstance().currentActivity, "", "A new version of the App is available at the Play Store. Please update to continue.", Application.getInstance().getString(R.string.txt_cancel), Application.getInstance().getString(R.string.txt_update), false, new ConfirmationDialogFragment.OnConfirmationListener() {
                            // onConfirmed only closes the app's task with finishAffinity.
                            @Override
                            public void onConfirmed() {
                                ((BaseActivity) Application.getInstance().currentActivity).finishAffinity();
                            }

                            @Override
                            public void onCancelled() {
                                // The store link is built from this app's own package name, and
                                // the task is closed afterwards, so either choice leaves the app.
                                String appPackageName = Application.getInstance().getPackageName();
                                Application.getInstance().currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                ((BaseActivity) Application.getInstance().currentActivity).finishAffinity();
                            }
                        });
                    }
                }

                // Banners are replaced only when present, so a reply without banners keeps the
                // previous ones. The redemption rate below is overwritten every time.
                if (((ProgramConfiguration) model.getData()).getBanners() != null)
                    ProgramConfiguration.getInstance().setBanners(((ProgramConfiguration) model.getData()).getBanners());

                ProgramConfiguration.getInstance().setRedemptionPointRate(((ProgramConfiguration) model.getData()).getRedemptionPointRate());

                // setChanged must come first, because Observable.notifyObservers does nothing
                // unless the changed flag is set, and it clears the flag after notifying.
                setChanged();
                notifyObservers();
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel auth) {

        }

        @Override
        public void onFailure(RetrofitException error) {
        }
    }

    /**
     * The method is static, so it needs no manager instance. Application's current activity must
     * be an AppCompatActivity for the cast to its support fragment manager.
     */
    static void showDownTimeDialog(String message) {
        DownTimeDialogFragment fragment = new DownTimeDialogFragment(message);
        fragment.show(((AppCompatActivity) Application.getInstance().currentActivity).getSupportFragmentManager(), "");
    }
}
