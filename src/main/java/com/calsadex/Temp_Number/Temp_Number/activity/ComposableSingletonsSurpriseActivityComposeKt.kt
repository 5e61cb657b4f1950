/*
 * Supplies fixed pieces of the surprise screen as stored composable lambdas: a centered title,
 * back and close icons, a 48 dp spacer for a row, the box image and an invitation message. None of
 * the lambdas takes parameters, so each draws the same content wherever it is placed. Callers
 * reach them directly or through the getter functions. The lambdas with an AnimatedVisibilityScope
 * receiver can only be invoked where that scope is the receiver, such as inside an
 * AnimatedVisibility block, and the spacer only inside a RowScope.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.calsadex.Temp_Number.Temp_Number.R

/**
 * Holds composable lambdas built once, each named for what it shows; the getters return these
 * stored instances rather than new ones.
 */
object `ComposableSingletons$SurpriseActivityComposeKt` {
    /**
     * Fills the full width so that TextAlign.Center centers the text across the whole available
     * width rather than within the text's own measured bounds.
     */
    internal val surpriseTitle: @Composable () -> Unit = {
        Text(
            text = "Surprise Box Unveiled!",
            modifier = Modifier.fillMaxWidth(),
            color = TextDark,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = TextDark
        )
    }

    /**
     * Takes up a fixed 48 dp of horizontal space in a row and draws nothing.
     */
    internal val actionsSpacer: @Composable RowScope.() -> Unit = {
        Spacer(
            modifier = Modifier.width(48.dp)
        )
    }

    /**
     * Draws a 220 dp circle whose radial gradient fades from GreenAccent at 10 percent alpha to
     * transparent, with the 200 dp image centered on it, so 10 dp of gradient shows on each side:
     * (220 - 200) / 2.
     */
    internal val surpriseBoxImage: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(220.dp)
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            GreenAccent.copy(alpha = 0.1f),
                            Color.Transparent
                        )
                    ), 
                    shape = CircleShape 
                ),
            contentAlignment = Alignment.Center 
        ) {
            val context = LocalContext.current
            val density = LocalDensity.current
            // Calculate pixel size for AsyncImage
            val imageDpSize = 200.dp
            // roundToPx uses the current screen density, so at a density of 2.625 the 200 dp
            // becomes 525 px, and Coil loads the drawable toward that pixel size instead of its
            // intrinsic size.
            val imagePxSize = with(density) { imageDpSize.roundToPx() }

            // Remember the request for AsyncImage
            val imageRequest = remember(key1 = imagePxSize) { // Key on size
                ImageRequest.Builder(context)
                    .data(R.drawable.surprise_box_icon)
                    .size(imagePxSize) // Specify the target size
                    .build()
            }

            // Fit scales the image to lie wholly inside the 200 dp square while keeping its aspect
            // ratio, so artwork that is not square leaves empty space on two sides.
            AsyncImage(
                modifier = Modifier.size(200.dp), 
                model = imageRequest,
                contentDescription = "Surprise Box",
                 contentScale = ContentScale.Fit 
            )
        }
    }

    internal val resultCloseIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = TextMuted
        )
    }

    /**
     * A 26 sp line height on 18 sp text gives 8 sp of extra spacing between the lines of the
     * wrapped sentence.
     */
    internal val openBoxMessage: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = "Open the box and see the surprise inside! It's filled with fun and exciting things just for you.",
            color = TextMuted,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 26.sp
        )
    }

    /**
     * Each getter returns the stored lambda, the same instance on every call.
     */
    fun getOpenBoxMessage(): @Composable AnimatedVisibilityScope.() -> Unit {
        return openBoxMessage
    }

    fun getResultCloseIcon(): @Composable () -> Unit {
        return resultCloseIcon
    }

    fun getBackIcon(): @Composable () -> Unit {
        return backIcon
    }

    fun getSurpriseTitle(): @Composable () -> Unit {
        return surpriseTitle
    }

    fun getSurpriseBoxImage(): @Composable AnimatedVisibilityScope.() -> Unit {
        return surpriseBoxImage
    }

    fun getActionsSpacer(): @Composable RowScope.() -> Unit {
        return actionsSpacer
    }
}
