/*
 * Describes one onboarding page; the illustration resource id is optional.
 */
package com.calsadex.Temp_Number.Temp_Number.ui

data class OnboardingPage(
    val title: String,
    val subtitle: String,
    val illustrationRes: Int? = null,
)
