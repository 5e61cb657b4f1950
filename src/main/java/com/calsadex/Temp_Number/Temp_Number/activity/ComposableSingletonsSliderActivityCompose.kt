/*
 * Keeps two fixed composable lambdas as single shared instances: an empty slot filler and a white
 * semibold "Login" label for a row.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Draws nothing, so it can fill a required composable parameter without adding any UI.
 */
internal val Composable_emptyContent: @Composable () -> Unit = {
}

/**
 * Its RowScope receiver matches Row-scoped slots such as a button's content.
 */
internal val Composable_loginLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Login",
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.3.sp
    )
}
