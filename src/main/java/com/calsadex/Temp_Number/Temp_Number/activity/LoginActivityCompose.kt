package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The AnimatedVisibilityScope receiver is never used in the body. It only limits calls to inside
 * an AnimatedVisibility content block.
 */
@Composable
private fun AnimatedVisibilityScope.PasswordTitle() {
    Text(
        text = "Enter Password",
        color = TextDark,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.2.sp
    )
}

/**
 * Same receiver restriction as PasswordTitle.
 */
@Composable
private fun AnimatedVisibilityScope.PasswordSubtitle() {
    Text(
        text = "Please enter your password to continue",
        color = TextMuted,
        fontSize = 15.sp,
        letterSpacing = 0.1.sp
    )
}
