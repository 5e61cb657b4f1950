package com.calsadex.Temp_Number.Temp_Number.activity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback holding the activity it was created for.
 */
public class SurpriseActivity$2 extends InterstitialAdLoadCallback {
  public final SurpriseActivity activity;

  public SurpriseActivity$2(final SurpriseActivity activity) {
    this.activity = activity;
  }
}
