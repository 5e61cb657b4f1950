// Stand-in for com.apkmanager.dialog.abror (not served by any registry): sD(Activity) shows nothing
// and does nothing.
package com.apkmanager.dialog;

import android.app.Activity;

public class abror {

    public static void sD(Activity activity) {
    }
}
