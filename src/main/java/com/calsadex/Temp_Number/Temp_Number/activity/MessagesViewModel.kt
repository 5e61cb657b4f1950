package com.calsadex.Temp_Number.Temp_Number.activity

import android.os.SystemClock
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/**
 * UI state for the messages screen, kept in a ViewModel.
 */
class MessagesViewModel : ViewModel() {
    /**
     * SystemClock.elapsedRealtime() of the last time an interstitial was shown.
     *
     * Rules:
     * - Never shown → 0 → "currentTime - 0" is large → ad CAN show.
     * - After showing an interstitial → set to current elapsedRealtime → ad CANNOT show
     *   for the next 60 seconds.
     */
    var lastInterstitialShownTime: Long = 0L

    /**
     * Whether a refresh operation is in progress.
     */
    var isRefreshing: Boolean by mutableStateOf(false)

    /**
     * Sets isRefreshing; the JVM name keeps it apart from the property's own setter.
     */
    @JvmName("updateRefreshing")
    fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
    }

    /**
     * For example, if shown at 100000 ms, a check at 159999 returns false and one at 160000
     * returns true.
     */
    fun canShowInterstitial(): Boolean =
        SystemClock.elapsedRealtime() - lastInterstitialShownTime >= 60_000L

    fun markInterstitialShown() {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
        // 60-second gap holds.
        lastInterstitialShownTime = SystemClock.elapsedRealtime()
    }
}
