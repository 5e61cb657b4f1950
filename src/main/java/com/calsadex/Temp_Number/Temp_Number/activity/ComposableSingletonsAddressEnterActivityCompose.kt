/*
 * Holds fixed composable lambdas for a profile entry screen: a header, section title and subtitle,
 * a country field label, a dropdown arrow, a search placeholder and a search icon. Three are
 * extensions on AnimatedVisibilityScope, so they can only run inside an AnimatedVisibility content
 * block. The others take no receiver, which matches the label, icon and placeholder slots of
 * material3 fields. Each lambda is built once as a val on the object, and the same instance is
 * passed on every use. None of them keeps state or needs calls in a set order.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposableSingletonsAddressEnterActivityCompose {
    /**
     * Stacks a large title over a smaller subtitle, both centred. The AnimatedVisibilityScope
     * receiver is not used in the body; it only limits where this can be called.
     */
    internal val completeProfileHeader: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Complete Profile",
                fontSize = 32.sp,
                fontWeight = FontWeight.ExtraBold,
                color = Color.White,
                textAlign = TextAlign.Center,
                letterSpacing = 0.5.sp
            )

            // A 12 dp gap keeps the subtitle from touching the title.
            Spacer(modifier = Modifier.height(12.dp))

            // An alpha of 0.85 makes the subtitle slightly see-through, so it reads as secondary
            // to the fully white title.
            Text(
                text = "Please update your details",
                fontSize = 14.sp,
                color = Color.White.copy(alpha = 0.85f),
                textAlign = TextAlign.Center,
                letterSpacing = 0.2.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }

    internal val yourInformationTitle: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = "Your Information",
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp,
            color = TextDark,
            letterSpacing = 0.2.sp
        )
    }

    internal val fillDetailsSubtitle: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = "Fill in the details below",
            fontSize = 14.sp,
            color = TextMuted,
            letterSpacing = 0.1.sp
        )
    }

    internal val countryLabel: @Composable () -> Unit = {
        Text(
            "Country",
            color = TextMuted,
            fontSize = 15.sp
        )
    }

    /**
     * A null contentDescription makes accessibility services skip the arrow as decoration.
     */
    internal val countryDropdownIcon: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.KeyboardArrowDown,
            contentDescription = null,
            tint = TextMuted
        )
    }

    /**
     * This uses Text's default size and colour, unlike the styled labels around it.
     */
    internal val searchCountryPlaceholder: @Composable () -> Unit = {
        Text("Search country")
    }

    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Search,
            contentDescription = null,
            tint = TextMuted
        )
    }
}
