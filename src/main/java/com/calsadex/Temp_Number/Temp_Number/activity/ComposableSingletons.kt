/*
 * Holds three Compose content lambdas, each with an AnimatedVisibilityScope receiver so it can be
 * passed directly as the content of an AnimatedVisibility call. Because they are properties of one
 * object, each lambda is created once and the same instance is reused on every recomposition. All
 * three use the same title and subtitle strings but style them differently: one stacks both lines
 * in white, while the other two each render a single line in TextDark or TextMuted.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Shared animated contents for the register screen's header texts.
internal object ComposableSingletons {
    /**
     * Title and subtitle are stacked and centered inside one Column. The subtitle is white at 85%
     * alpha, so it reads weaker than the full-white title.
     */
    val headerTitleBlock: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Create Account",
                color = Color.White,
                fontSize = 32.sp,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = 0.5.sp,
                textAlign = TextAlign.Center
            )
            // A fixed 12 dp gap separates the title from the subtitle.
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "Join us today and get started",
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.2.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * This title stands alone, at 28 sp bold in TextDark, so it can be shown or animated
     * separately from the subtitle.
     */
    val createAccountTitle: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = "Create Account",
            color = TextDark,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.2.sp
        )
    }

    /**
     * This is the subtitle's standalone counterpart, in TextMuted at 15 sp. It sets no fontWeight,
     * so Text's default weight applies.
     */
    val createAccountSubtitle: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = "Join us today and get started",
            color = TextMuted,
            fontSize = 15.sp,
            letterSpacing = 0.1.sp
        )
    }
}
