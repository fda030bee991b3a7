package com.talletor.notification.models;

/**
 * One push notification as stored on the device; dateTime is the arrival time in
 * NotificationDataManager.dateFormat.
 */
public class NotificationData {

    /**
     * Gson stores and reads these fields by name; renaming one leaves already stored notifications
     * with that field null.
     */
    private String title;
    private String body;
    private String dateTime;
    private String imgUrl;

    public NotificationData(String title, String body, String dateTime, String imgUrl) {
        this.title = title;
        this.body = body;
        this.dateTime = dateTime;
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
