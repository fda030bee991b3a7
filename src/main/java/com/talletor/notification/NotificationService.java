/*
 * Turns each incoming push message into a stored notification, taking title, body and image URL
 * from the notification payload when the message has one, and from the data payload otherwise.
 */
package com.talletor.notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives the push messages of the subscribed topics and stores each one for the notification
 * list.
 */
public class NotificationService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            new NotificationDataManager().addNotification(notification.getTitle(), notification.getBody(),
                    notification.getImageUrl() != null ? notification.getImageUrl().toString() : null);
        } else {
            // For data-only messages, any of the keys title, body or image that is absent is
            // stored as null.
            new NotificationDataManager().addNotification(remoteMessage.getData().get("title"),
                    remoteMessage.getData().get("body"), remoteMessage.getData().get("image"));
        }
    }
}
