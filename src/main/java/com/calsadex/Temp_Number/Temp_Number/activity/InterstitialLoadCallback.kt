/*
 * Interstitial ad load callback tied to a MessageActivity, keeping the base class's default load
 * handling.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(private val activity: MessageActivity) : InterstitialAdLoadCallback() {
}
