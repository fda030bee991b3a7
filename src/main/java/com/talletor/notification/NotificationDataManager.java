/*
 * Stores push notifications as one Gson-serialised list of NotificationData under a single
 * preference key: getNotifications decodes the whole list, and addNotification reads it, appends
 * one entry stamped with the current time and writes the whole list back.
 */
package com.talletor.notification;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.notification.models.NotificationData;
import com.talletor.utility.Validation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the received notifications as a JSON array in the preference "notificationArray", which
 * SessionManager.resetSession carries over a logout.
 */
public class NotificationDataManager {

    /**
     * Every stored dateTime uses this pattern, so code that parses or sorts those strings needs
     * the same one.
     */
    public static String dateFormat = "dd-MM-yyyy HH:mm:ss";
    private static final String notificationArrayKey = "notificationArray";

    public NotificationDataManager() {
        new CommonPreference();
    }

    public ArrayList<NotificationData> getNotifications() {
        String json = CommonPreference.readString(notificationArrayKey);
        // A key never written, or one holding an empty string, gives an empty modifiable list, so
        // addNotification can append the first entry.
        if (Validation.isNullOrEmpty(json)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<NotificationData>>() {
        }.getType());
    }

    public void addNotification(String title, String body, String imgUrl) {
        ArrayList<NotificationData> notifications = getNotifications();
        // Locale.US keeps the timestamp digits and separators in ASCII whatever the device locale,
        // so stored dates follow the pattern literally.
        notifications.add(new NotificationData(title, body,
                new SimpleDateFormat(dateFormat, Locale.US).format(new Date()), imgUrl));
        CommonPreference.saveString(notificationArrayKey, new Gson().toJson(notifications));
    }
}
