/*
 * Single no-argument callback, which SpinSuccessDialog calls after its confirm button dismisses
 * the dialog.
 */
package com.calsadex.Temp_Number.Temp_Number.listener;

public interface DefaultListener {
    void defaultCallback();
}
