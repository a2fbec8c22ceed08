/*
 * Plain bean for one inbox message with a getter and setter per field. Nothing is validated, so
 * publishedTime holds whatever text was set.
 */
package com.alnovex.initv2.model;

/**
 * One inbox message. Written in Java so that Kotlin callers see both {@code readStatus} and
 * {@code isReadStatus}. publishedTime is UTC, "yyyy-MM-dd HH:mm:ss.S".
 */
public class EmkitMessageObject {
    /**
     * Boxed, so an unset id is null, and unboxing it into an int throws NullPointerException.
     */
    private Integer id;
    private String title;
    private String message;
    private String notificationCategory;
    private String publishedTime;
    private String deeplinkUrl;
    /**
     * Primitive, so an unset message reads as false, the same as an unread one.
     */
    private boolean readStatus;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getNotificationCategory() { return notificationCategory; }
    public void setNotificationCategory(String notificationCategory) { this.notificationCategory = notificationCategory; }
    public String getPublishedTime() { return publishedTime; }
    public void setPublishedTime(String publishedTime) { this.publishedTime = publishedTime; }
    public String getDeeplinkUrl() { return deeplinkUrl; }
    public void setDeeplinkUrl(String deeplinkUrl) { this.deeplinkUrl = deeplinkUrl; }
    public boolean getReadStatus() { return readStatus; }
    /**
     * Returns the same field as getReadStatus, so setReadStatus changes what both return.
     */
    public boolean isReadStatus() { return readStatus; }
    public void setReadStatus(boolean readStatus) { this.readStatus = readStatus; }
}
