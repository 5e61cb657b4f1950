package com.calsadex.Temp_Number.Temp_Number.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback that keeps the SpinActivity$2 load callback it was created from.
 */
public class SpinActivity$2$1 extends FullScreenContentCallback {
  public final SpinActivity$2 loadCallback;

  public SpinActivity$2$1(final SpinActivity$2 loadCallback) {
    this.loadCallback = loadCallback;
  }

  // A shown ad cannot be shown again, so it is dropped once it closes or fails to show.
  @Override
  public void onAdDismissedFullScreenContent() {
    loadCallback.activity.rewardedAd = null;
    loadCallback.activity.loadingHelper.dismiss();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(final AdError adError) {
    loadCallback.activity.rewardedAd = null;
    loadCallback.activity.loadingHelper.dismiss();
  }
}
