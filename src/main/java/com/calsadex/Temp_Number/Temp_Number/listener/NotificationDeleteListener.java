/*
 * Callback interface with a single no-argument method and no return value.
 */
package com.calsadex.Temp_Number.Temp_Number.listener;

public interface NotificationDeleteListener {
    public void callbackNotificationDeleteListener();
}
