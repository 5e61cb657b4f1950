/*
 * Request body naming one notification by its numeric id, sent as notification_id.
 */
package com.calsadex.Temp_Number.Temp_Number.model;

import com.google.gson.annotations.SerializedName;

public class NotificationRequest {

    @SerializedName("notification_id")
    public long notification_id;

    public NotificationRequest(long notification_id) {
        this.notification_id = notification_id;
    }

}
