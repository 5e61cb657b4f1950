/*
 * Delivers the outcome of a rewarded-ad load into SpinActivity's fields: the loading flag, the
 * stored ad and pendingRewardShow. When the user asked for the ad while it was still loading, the
 * load either shows the ad or reports an error.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Rewarded-ad load callback that carries the activity, user id and token captured at construction.
 */
public class SpinRewardedLoadCallback extends RewardedAdLoadCallback {
  public final SpinActivity activity;
  public final int userId;
  public final String token;

  public SpinRewardedLoadCallback(final SpinActivity activity, final int userId, final String token) {
    this.activity = activity;
    this.userId = userId;
    this.token = token;
  }

  @Override
  public void onAdLoaded(final RewardedAd ad) {
    activity.isRewardedLoading = false;
    activity.rewardedAd = ad;
    // Attached before any show, so dismissing the ad or failing to show it clears rewardedAd and
    // the loading dialog.
    ad.setFullScreenContentCallback(new SpinRewardedContentCallback(this));
    if (activity.pendingRewardShow) {
      // Cleared before showRewardedAd, so a later load cannot trigger a second automatic show.
      activity.pendingRewardShow = false;
      activity.showRewardedAd();
    }
  }

  @Override
  public void onAdFailedToLoad(final LoadAdError loadAdError) {
    activity.isRewardedLoading = false;
    activity.rewardedAd = null;
    if (activity.pendingRewardShow) {
      activity.pendingRewardShow = false;
      // Only a pending request opened the loading dialog, so only then is it closed and the error
      // shown; otherwise a failed load passes silently.
      activity.loadingHelper.dismiss();
      activity.showRewardedError();
    }
  }

}
