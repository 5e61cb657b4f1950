/*
 * Callback interface that passes one NotificationResponse.Notifications item to the implementer.
 */
package com.calsadex.Temp_Number.Temp_Number.listener;

import com.calsadex.Temp_Number.Temp_Number.model.NotificationResponse;

public interface NotificationListener {
    public void callback(NotificationResponse.Notifications notifications);
}
