// Stand-in for Google Mobile Ads' com.google.android.gms.ads.OnUserEarnedRewardListener (no usable
// version is served by a registry): told of a reward, which is never earned here.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem rewardItem);
}
