// Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback (no usable
// version is served by a registry): the callbacks of a shown interstitial or rewarded ad, which do
// nothing unless overridden (no ad is ever shown here).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }
}
