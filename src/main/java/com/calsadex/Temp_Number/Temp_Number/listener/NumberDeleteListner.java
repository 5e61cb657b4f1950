/*
 * Callback interface that passes a phone number string to the implementer.
 */
package com.calsadex.Temp_Number.Temp_Number.listener;

public interface NumberDeleteListner {
    void callback(String phoneNumber);
}
