/*
 * Holds a reference to DailyCoinActivity for an interstitial load callback, and overrides none of
 * the callback's methods.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial ad
 **/

class DailyCoinInterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final DailyCoinActivity activity;

    DailyCoinInterstitialLoadCallback(DailyCoinActivity activity) {
        this.activity = activity;
    }
}
