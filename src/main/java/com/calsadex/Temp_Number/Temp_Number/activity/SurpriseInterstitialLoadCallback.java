/*
 * Holds the SurpriseActivity it was built for and overrides none of the interstitial load events.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SurpriseInterstitialLoadCallback extends InterstitialAdLoadCallback {
  public final SurpriseActivity activity;

  public SurpriseInterstitialLoadCallback(final SurpriseActivity activity) {
    this.activity = activity;
  }
}
