/*
 * Wraps one private SharedPreferences file, "session_preference", in a process-wide singleton.
 * initialize must run before getInstance, or getInstance throws IllegalStateException. Writes use
 * commit, so they finish on the calling thread.
 */
package com.talletor.networking.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public final class NetworkPreference {

    private static NetworkPreference instance;
    /**
     * Public, so callers can read or edit the file directly without these helpers.
     */
    public SharedPreferences preferences;

    private NetworkPreference(Context context) {
        preferences = context.getSharedPreferences("session_preference", Context.MODE_PRIVATE);
    }


    public final void remove(String key) {
        // commit blocks until the write is done, and its success result is ignored.
        preferences.edit().remove(key).commit();
    }


    public final String getString(String key) {
        // Returns null when the key was never stored or has been removed.
        return preferences.getString(key, null);
    }

    public final void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public static NetworkPreference getInstance() {
        if(instance == null){
            throw new IllegalStateException("SharedPrefsManager is not initialized, call initialize(applicationContext) static method first");
        }
        return instance;
    }


    public static void initialize(Context context) {
        Objects.requireNonNull(context, "Provided application context is null");

        // The lock lets only one instance be made. Later initialize calls, even with another
        // context, change nothing.
        synchronized (NetworkPreference.class) {
            if(instance == null){
                instance = new NetworkPreference(context);
            }
        }
    }

}
