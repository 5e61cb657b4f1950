/*
 * Defines the fixed text for the OTP verification screen as top-level composable lambdas, so each
 * one is a single shared instance. The title and subtitle take an AnimatedVisibilityScope
 * receiver, and the two button labels take a RowScope receiver. Callers place each one in a slot
 * with that receiver.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.obtetra.getusanumbers.AppRed

/**
 * The AnimatedVisibilityScope receiver lets this run only inside animated-visibility content, even
 * though the body uses nothing from that scope.
 */
val verifyOtpTitle: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = "Verify OTP",
        color = TextDark,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.2.sp
    )
}

val verifyOtpSubtitle: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = "Enter the verification code sent to your email",
        color = TextMuted,
        fontSize = 15.sp,
        letterSpacing = 0.1.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * The RowScope receiver matches a button's content slot. This label is drawn in AppRed, while the
 * Verify label is white.
 */
val verifyOtpResendButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "Resend Code",
        color = AppRed,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
}

val verifyOtpButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "Verify",
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
    )
}
