/*
 * Defines two RowScope button bodies for a retry-coins dialog. The Keep Earning content paints its
 * own horizontal gradient instead of relying on the button's container color, while Maybe Later is
 * plain white text and draws no background.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsRetryCoinsDialogComposeKt {
    /**
     * The Box fills only the area the button hands to its content, so any content padding the
     * button applies stays outside the gradient. The gradient runs left to right from BrandRed to
     * BrandOrange.
     */
    @JvmField
    var keepEarningButtonContent: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            BrandRed,
                            BrandOrange,
                        ),
                    ),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Box draws its background first and then its children, so this bold white text sits
            // centered on top of the gradient.
            Text(
                text = "Keep Earning",
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    /**
     * This lambda draws no background of its own, so the white text shows on whatever container
     * color the calling button supplies.
     */
    @JvmField
    var maybeLaterButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Maybe Later",
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
