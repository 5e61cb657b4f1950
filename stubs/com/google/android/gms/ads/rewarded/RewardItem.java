// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardItem (no usable version is
// served by a registry): the reward a rewarded ad grants, never earned here.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {

    int getAmount();
}
