/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.calsadex.Temp_Number.Temp_Number.listener;

public interface CloseTicketListener {
    public void CloseTicketListenerCallback();
}
