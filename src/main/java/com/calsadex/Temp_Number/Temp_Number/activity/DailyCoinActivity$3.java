package com.calsadex.Temp_Number.Temp_Number.activity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial ad
 **/

class DailyCoinActivity$3 extends InterstitialAdLoadCallback {
    /**
     * The owning activity, assigned once in the constructor.
     */
    private final DailyCoinActivity activity;

    DailyCoinActivity$3(DailyCoinActivity activity) {
        this.activity = activity;
    }
}
