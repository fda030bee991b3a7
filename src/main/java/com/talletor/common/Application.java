/*
 * Keeps a static reference to the running application, starts Firebase Analytics and tracks which
 * activity is in front. onCreate stores the instance, then registers lifecycle callbacks that set
 * currentActivity when an activity is created, started or resumed and clear it when one pauses.
 * getInstance is synchronized and returns the stored instance, building and initialising one only
 * if onCreate has not run yet.
 */
package com.talletor.common;

import android.app.Activity;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Application extends MultiDexApplication {

    /**
     * Null between a pause and the next create, start or resume, so readers must check it; it is
     * written from lifecycle callbacks on the main thread.
     */
    public Activity currentActivity;

    private static Application instance;

    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStarted(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                currentActivity = null;
            }

            @Override
            public void onActivityCreated(Activity activity,
                                          Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity,
                                                    Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

    }

    public static synchronized Application getInstance() {
        if (instance == null) {
            instance = new Application();
            instance.onCreate();
        }
        return instance;
    }

}
