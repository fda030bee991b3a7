package com.talletor.stubs;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the Play Store's in-app update service on the device (a Robolectric shadow):
 * AppUpdateManagerFactory.create hands out Play Core's own FakeAppUpdateManager, which reports the
 * update state the host sets on {@link #manager} (no update until then).
 */
@Implements(AppUpdateManagerFactory.class)
public class AppUpdateShadow {

    public static FakeAppUpdateManager manager;

    @Implementation
    public static AppUpdateManager create(Context context) {
        if (manager == null) {
            manager = new FakeAppUpdateManager(context);
        }
        return manager;
    }
}
