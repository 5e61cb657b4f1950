package com.calsadex.Temp_Number.Temp_Number.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback that keeps the SpinRewardedLoadCallback load callback it was created from.
 */
public class SpinRewardedContentCallback extends FullScreenContentCallback {
  public final SpinRewardedLoadCallback loadCallback;

  public SpinRewardedContentCallback(final SpinRewardedLoadCallback loadCallback) {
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
