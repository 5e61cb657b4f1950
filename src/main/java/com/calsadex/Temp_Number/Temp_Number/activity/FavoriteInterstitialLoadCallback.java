/*
 * A callback for loading interstitial ads that keeps a reference to its FavoriteActivity and
 * overrides none of the InterstitialAdLoadCallback methods.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class FavoriteInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final FavoriteActivity activity;

    public FavoriteInterstitialLoadCallback(final FavoriteActivity activity) {
        super();
        this.activity = activity;
    }
}
