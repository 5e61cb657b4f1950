/*
 * Defines the fixed text for the password-reset verification screen as top-level composable
 * lambdas, each a single shared instance. The white header and the "Enter OTP" title take an
 * AnimatedVisibilityScope receiver, so they can only be shown inside animated-visibility content.
 * The resend and verify labels take a RowScope receiver to fit a button's content slot. These
 * labels match the OTP-screen labels except that the resend text is 15.sp here instead of 14.sp.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obtetra.getusanumbers.AppRed

val passwordResetVerificationTitle: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both texts are white, unlike the TextDark title below. The Column centres them
        // horizontally as one block.
        Text(
            text = "Verification",
            color = Color.White,
            fontSize = 32.sp,
            fontWeight = FontWeight.ExtraBold,
            letterSpacing = 0.5.sp,
            textAlign = TextAlign.Center
        )
        
        // This fixed 12.dp gap keeps the heading apart from the two-line message.
        Spacer(modifier = Modifier.height(12.dp))
        
        // The explicit newline forces the break. With lineHeight set to 20.sp, the two lines take
        // about 40.sp of height, and 0.85 alpha dims this text against the heading.
        Text(
            text = "We have sent an OTP to your\nregistered email address",
            color = Color.White.copy(alpha = 0.85f),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.2.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
    }
}

/**
 * This title uses the same size, weight and spacing as verifyOtpTitle, but with different wording.
 */
val passwordResetEnterOtpTitle: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = "Enter OTP",
        color = TextDark,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.2.sp
    )
}

/**
 * Apart from the size, this is identical to verifyOtpResendButtonText.
 */
val passwordResetResendButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "Resend Code",
        color = AppRed,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * This has the same styling as verifyOtpButtonText: white, 16.sp, SemiBold.
 */
val passwordResetVerifyButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "Verify",
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
    )
}
