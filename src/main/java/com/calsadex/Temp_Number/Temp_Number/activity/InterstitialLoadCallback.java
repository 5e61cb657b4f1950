/*
 * Interstitial ad load callback that keeps a reference to the referral screen but overrides none
 * of the load callbacks.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    private final ReferralFriendsActivity activity;
    public InterstitialLoadCallback(final ReferralFriendsActivity activity) {
        this.activity = activity;
    }
}
