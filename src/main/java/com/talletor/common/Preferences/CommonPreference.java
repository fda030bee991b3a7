/*
 * Wraps one private SharedPreferences file in static helpers that read and write ints, strings and
 * booleans, plus a call that wipes the whole file. The constructor opens the file into a static
 * field that every helper uses, so an instance must be created before any helper runs. Missing
 * keys read as 0, "" or false, and writes use apply, which returns at once and writes to disk
 * later.
 */
package com.talletor.common.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.corprewardz.R;
import com.talletor.common.Application;

public class CommonPreference {


    private static SharedPreferences preferences;

    public CommonPreference() {

        // The file name is a fixed prefix joined to the app name string resource, so builds with
        // different app names keep separate files.
        preferences = Application.getInstance().getSharedPreferences("L42"+Application.getInstance().getString(R.string.app_name), Context.MODE_PRIVATE);

    }


    public static int readInt(String key) {
        return preferences.getInt(key, 0);
    }

    public static String readString(String key) {
        return preferences.getString(key, "");
    }

    public static void saveInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void saveString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    //boolean preference starts
    public static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean readBoolean(String key) {
        return preferences.getBoolean(key, false);
    }
    //boolean preference ends


    public static void clearAll() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }
}
