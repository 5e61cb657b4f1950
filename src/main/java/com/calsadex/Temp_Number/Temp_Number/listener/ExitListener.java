/*
 * Callback interface with one no-argument method, exitCallback, which returns nothing.
 */
package com.calsadex.Temp_Number.Temp_Number.listener;

public interface ExitListener {
    public void exitCallback();
}
