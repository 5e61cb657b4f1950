/*
 * Holds fixed composable lambdas for a renewal screen: a back-arrow icon, a message for when no
 * renewal plans exist, a star icon and the filled content of an upgrade button. Each is stored
 * once as a value in this object, so the same lambda instance is reused wherever it is referenced.
 * None takes parameters or reads shared state, so no call order is needed.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Stars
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

object ComposableSingletonsRenewActivityComposeKt {
    /**
     * The content description gives screen readers a label, and Compose reads the Long passed to
     * Color as a packed ARGB value, so its top byte sets the alpha.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = "Back",
            modifier = Modifier.size(size = 24.dp),
            tint = Color(color = 4279310375)
        )
    }

    /**
     * Takes no inputs, so it renders the same text every time; the Column centres that single line
     * horizontally inside 32 dp of padding.
     */
    internal val noRenewalPlansText: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(all = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                Text(
                    text = "No renewal plans available",
                    color = Color(color = 4285231744),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        )
    }

    /**
     * The null contentDescription marks the icon as decorative so accessibility services skip it,
     * and the Box centres the 28 dp icon within the space its parent gives.
     */
    internal val planStarIcon: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = Icons.Outlined.Stars,
                contentDescription = null,
                modifier = Modifier.size(size = 28.dp),
                tint = Color(color = 4294939904)
            )
        }
    }

    /**
     * The RowScope receiver lets this fill a Row content slot such as a button's, and fillMaxSize
     * makes the gradient cover the whole slot, drawn inside a rectangle with 14 dp rounded
     * corners.
     */
    internal val upgradeButtonContent: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.Companion.horizontalGradient(
                        colors = listOf(Color(color = 4294929259), Color(color = 4294920023))
                    ),
                    shape = RoundedCornerShape(size = 14.dp)
                ),
            contentAlignment = Alignment.Center,
            content = {
                Text(
                    text = "Upgrade & Save More",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.2.sp
                )
            }
        )
    }
}
