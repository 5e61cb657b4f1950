package com.calsadex.Temp_Number.Temp_Number.activity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback that keeps a reference to the FavoriteActivity that made it.
 */
public class FavoriteActivity$3 extends InterstitialAdLoadCallback {
    public final FavoriteActivity activity;

    public FavoriteActivity$3(final FavoriteActivity activity) {
        super();
        this.activity = activity;
    }
}
