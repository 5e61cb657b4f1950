/*
 * Supplies the onboarding screen's decorative lock mark and the contents of its login and
 * create-account buttons as composable lambdas, each created once in this object and reused. The
 * lock lambda centers a faded icon in a box that fills all the space it is given. The button
 * lambdas take a RowScope receiver so they fit Row-based button slots.
 */
package com.calsadex.Temp_Number.Temp_Number.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composable singletons for OnboardingScreen
 */
internal object `ComposableSingletons$OnboardingScreenKt` {
    val lockWatermarkIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Applying alpha 0.2 to the tint draws the 120dp lock at one fifth opacity, so it
            // stays faint.
            Icon(
                painter = painterResource(id = android.R.drawable.ic_lock_idle_lock),
                contentDescription = null,
                modifier = Modifier.size(120.dp),
                tint = Color(color = 0xFFE63946).copy(alpha = 0.2f)
            )
        }
    }

    /**
     * The dark text color is set directly, so this label does not follow the content color of the
     * button it sits in.
     */
    val loginButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Login", color = Color(color = 0xFF1A1A1A), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.3.sp)
    }

    /**
     * fillMaxSize comes before background, so the gradient covers the whole area the Box is given
     * and is drawn inside an 18dp rounded shape. horizontalGradient spreads the three colors
     * evenly from left to right across that width.
     */
    val createAccountButtonContent: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize().background(brush = Brush.horizontalGradient(colors = listOf(Color(color = 0xFFFF6B35), Color(color = 0xFFFF4757), Color(color = 0xFFE63946))), shape = RoundedCornerShape(18.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text("Create an account", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.3.sp)
        }
    }

    /**
     * Identical to loginButtonLabel, so a style change has to be made in both.
     */
    val secondLoginButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Login", color = Color(color = 0xFF1A1A1A), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.3.sp)
    }

    /**
     * Identical to createAccountButtonContent, with the same gradient, shape and text, so both
     * copies have to change together.
     */
    val secondCreateAccountButtonContent: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize().background(brush = Brush.horizontalGradient(colors = listOf(Color(color = 0xFFFF6B35), Color(color = 0xFFFF4757), Color(color = 0xFFE63946))), shape = RoundedCornerShape(18.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text("Create an account", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.3.sp)
        }
    }
}
