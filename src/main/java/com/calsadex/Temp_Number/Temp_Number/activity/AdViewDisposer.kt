package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.gms.ads.AdView

/**
 * Destroys an AdMob [AdView] when the effect is disposed.
 */
class AdViewDisposer(private val adView: AdView) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or its keys change.
     */
    override fun dispose() {
        adView.destroy()
    }
}
