/*
 * Holds ready-built composable lambdas for a login dialog: an empty slot, a gradient badge with a
 * shield icon, and the contents of a sign-in button and a "Maybe Later" button. Each value is
 * built once when the object is first used, so every caller gets the same lambda instance. The
 * badge and the sign-in content use the same two gradient colors so they match.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object `ComposableSingletons$LoginDialogComposeKt` {
    /**
     * A no-op composable for a slot that must be filled but should draw nothing.
     */
    internal val emptyContent: @Composable () -> Unit =
        {
        }

    /**
     * The badge fills whatever size its parent gives it and has no shape of its own, so any
     * rounding or clipping must come from the caller.
     */
    internal val shieldIconBadge: @Composable () -> Unit =
        {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.Companion.linearGradient(
                            listOf(
                                Color(4293278022),
                                Color(4294929205)
                            )
                        )
                    ),
                contentAlignment = Alignment.Companion.Center
            ) {
                // A null content description marks the icon as decorative, so accessibility
                // services skip it.
                Icon(
                    Icons.Outlined.Shield,
                    null as String?,
                    Modifier.size(size = 40.dp),
                    Color.White
                )
            }
        }

    /**
     * The RowScope receiver fits a button content slot. The gradient is painted in a 16dp rounded
     * shape across the whole content area, not as the button's container color.
     */
    internal val signInButtonContent: @Composable RowScope.() -> Unit =
        {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.Companion.horizontalGradient(
                            listOf(
                                Color(4293278022),
                                Color(4294929205)
                            )
                        ),
                        RoundedCornerShape(16.dp)
                    ),
                contentAlignment = Alignment.Companion.Center
            ) {
                Text(
                    "Sign In / Continue",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Companion.SemiBold,
                    letterSpacing = 0.3.sp
                )
            }
        }

    /**
     * A plain label with no background, so the button's own colors show behind it.
     */
    internal val maybeLaterButtonLabel: @Composable RowScope.() -> Unit =
        {
            Text(
                "Maybe Later",
                color = Color(4285231744),
                fontSize = 16.sp,
                fontWeight = FontWeight.Companion.Medium,
                letterSpacing = 0.2.sp
            )
        }
}
