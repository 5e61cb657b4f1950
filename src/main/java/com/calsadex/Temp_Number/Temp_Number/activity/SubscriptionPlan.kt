/*
 * Holds one plan's display strings, where tag and originalPrice default to null when absent.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

data class SubscriptionPlan(
    val productId: String,
    val title: String,
    val price: String,
    val tag: String? = null,
    val benefitText: String,
    val perDayPrice: String,
    val originalPrice: String? = null
)
