/*
 * Holds one onboarding page's image resource id, texts and icon.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.ui.graphics.vector.ImageVector

data class OnboardingPageData(
    val image: Int,
    val title: String,
    val subtitle: String,
    val icon: ImageVector
)
