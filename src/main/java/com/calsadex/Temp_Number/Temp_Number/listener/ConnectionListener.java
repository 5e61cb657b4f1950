/*
 * Callback pair, one method to retry and one to exit, both without arguments.
 */
package com.calsadex.Temp_Number.Temp_Number.listener;

public interface ConnectionListener {
    public void retryConnection();
    public void exitConnection();
}
