/*
 * Interstitial load callback that keeps a reference to a FavFragment but overrides neither load
 * method, so it inherits the base class behavior.
 */
package com.calsadex.Temp_Number.Temp_Number.activity.ui.Fav;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class FavInterstitialAdLoadCallback extends InterstitialAdLoadCallback {
    private final FavFragment fragment;

    public FavInterstitialAdLoadCallback(FavFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
