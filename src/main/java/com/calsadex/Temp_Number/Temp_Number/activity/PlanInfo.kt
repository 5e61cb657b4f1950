/*
 * Holds one purchasable plan's display and billing data, and derives the whole-number percentage
 * saved against the strikethrough price.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.math.roundToInt

// ─── Data model ───────────────────────────────────────────────────────────────

data class PlanInfo(
    val type: PlanType,
    val name: String,
    val months: Int,
    val price: Float,
    val originalPrice: Float,   // strikethrough price
    val productId: String,
    val icon: ImageVector,
    val isBestDeal: Boolean = false
) {
    /**
     * Rounded percent saved, never below zero and 0 when originalPrice is not positive; for
     * example price 3 against originalPrice 5 gives (1 - 0.6) * 100 = 40.
     */
    val discount: Int
        get() = if (originalPrice > 0)
            ((1f - price / originalPrice) * 100).roundToInt().coerceAtLeast(0)
        else 0
}
