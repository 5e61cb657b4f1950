/*
 * Notification feed: a status, a hasNotifications flag, an unread count, the list of Notifications
 * and a VIP_Product_id string, each read from its own key.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("hasNotifications")
    public boolean hasNotifications;

    /**
     * Stays 0 when the key is absent, since it is a primitive long.
     */
    @SerializedName("unreadCount")
    public long unreadCount;

    @SerializedName("notifications")
    public ArrayList<Notifications> notifications;

    @SerializedName("VIP_Product_id")
    public String VIP_Product_id;


    public static class Notifications {

        @SerializedName("id")
        public long id;

        @SerializedName("user_id")
        public long user_id;

        @SerializedName("title")
        public String title;

        @SerializedName("message")
        public String message;

        @SerializedName("is_read")
        public boolean is_read;

        @SerializedName("created_at")
        public String created_at;

        /**
         * Read as ready text from time_ago; nothing here derives it from created_at.
         */
        @SerializedName("time_ago")
        public String time_ago;
    }

}
