/*
 * Shows a timed splash screen: a red gradient page whose logo, title, subtitle, three feature
 * cards, loader, footer links and version text fade and slide in, then hands control back through
 * a callback. ModernSplashScreen owns a single visible flag, starts it false, flips it to true in
 * a launched effect and passes it to each animated child. Each child turns that one flip into its
 * own animateFloatAsState animations with its own delay, which produces the staggered entrance.
 * After the flip the screen waits 1200 ms and calls onSplashFinished, and the footer opens
 * external pages through the platform URI handler.
 */
package com.obtetra.getusanumbers

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Message
import androidx.compose.material.icons.outlined.Public
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants

import kotlinx.coroutines.delay

// Colors
val AppRed = Color(0xFFF61842)
val AppRedDark = Color(0xFFE01039)
val White = Color.White
val WhiteAlpha = Color.White.copy(alpha = 0.9f)
/**
 * A 15% white fill over the red gradient, so the feature cards read as lighter translucent panels
 * rather than solid blocks.
 */
val CardBackground = Color.White.copy(alpha = 0.15f)

/**
 * Root of the splash; the caller decides what happens next through onSplashFinished, which this
 * composable only invokes once its timer ends.
 */
@Composable
fun ModernSplashScreen(
    onSplashFinished: () -> Unit
) {
    // Starts false so every animation has a start value to move from; if it began true,
    // animateFloatAsState would start at its target and nothing would visibly animate.
    var visible by remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once when the screen enters composition and not on recomposition;
    // if the screen leaves composition before the wait ends, the coroutine is cancelled and
    // onSplashFinished is not called.
    LaunchedEffect(Unit) {
        delay(0)
        visible = true
        // Counted from the flip, so the callback fires 1200 ms after the children begin animating,
        // while some later delayed fades are still running.
        delay(1200) // Show splash for 1.2 seconds
        onSplashFinished()
    }

    // systemBarsPadding comes after background, so the gradient paints behind the status and
    // navigation bars while the content stays inset from them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    colors = listOf(AppRed, AppRedDark)
                )
            )
            .systemBarsPadding()
    ) {
        // Because the feature column below takes weight(1f), it absorbs all leftover height, so
        // SpaceBetween has no free space to distribute and the fixed spacers alone set the gaps.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Spacer(modifier = Modifier.height(40.dp))

            // Shield Logo with Animation
            ShieldLogoAnimation(visible = visible)

            Spacer(modifier = Modifier.height(20.dp))

            // Title with Animation
            TitleAnimation(visible = visible)

            Spacer(modifier = Modifier.height(12.dp))

            // Subtitle with Animation
            SubtitleAnimation(visible = visible)

            Spacer(modifier = Modifier.height(28.dp))

            // Feature Cards with Staggered Animation
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Delays of 400, 600 and 800 ms stagger the cards; with a 700 ms fade each, the
                // third card is fully opaque 1500 ms after the flip.
                FeatureCard(
                    visible = visible,
                    delayMillis = 400,
                    icon = Icons.Outlined.Message,
                    title = "Receive SMS",
                    description = "Get verification codes instantly without sharing your real number."
                )

                FeatureCard(
                    visible = visible,
                    delayMillis = 600,
                    icon = Icons.Outlined.Lock,
                    title = "Total Privacy",
                    description = "No personal information required. Your identity stays anonymous."
                )

                FeatureCard(
                    visible = visible,
                    delayMillis = 800,
                    icon = Icons.Outlined.Public,
                    title = "Global Access",
                    description = "Access numbers from over 30 countries worldwide instantly."
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Loading Indicator
            LoadingIndicator(visible = visible)

            Spacer(modifier = Modifier.height(12.dp))

            // Privacy Policy & Terms Links
            FooterLinks(visible = visible)

            Spacer(modifier = Modifier.height(8.dp))

            // Version
            VersionText(visible = visible)

            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

@Composable
fun ShieldLogoAnimation(visible: Boolean) {
    // With a medium-bouncy spring the logo grows from 0.7 to 1 and briefly overshoots before
    // settling; its 600 ms fade has no delay, so the logo is the first element to appear.
    val scale by animateFloatAsState(
        targetValue = if (visible) 1f else 0.7f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessMedium
        ),
        label = "logoScale"
    )

    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 600),
        label = "logoAlpha"
    )

    // scale and alpha are applied before background, so the white rounded tile scales and fades
    // along with the icon.
    Box(
        modifier = Modifier
            .size(100.dp)
            .scale(scale)
            .alpha(alpha)
            .background(
                color = White,
                shape = RoundedCornerShape(28.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Outlined.Shield,
            contentDescription = "Shield",
            modifier = Modifier.size(55.dp),
            tint = AppRed
        )
    }
}

@Composable
fun TitleAnimation(visible: Boolean) {
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 700, delayMillis = 200),
        label = "titleAlpha"
    )

    // The spring has no delay, so the 20 dp upward slide starts at once while the fade waits 200
    // ms; part of the motion happens while the title is still nearly transparent.
    val offsetY by animateFloatAsState(
        targetValue = if (visible) 0f else 20f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessMedium
        ),
        label = "titleOffset"
    )

    // Fade and vertical offset are applied as modifiers, so the text moves and fades without
    // changing the space it takes up in the column.
    Text(
        text = "Temp Number",
        fontSize = 40.sp,
        fontWeight = FontWeight.ExtraBold,
        color = White,
        letterSpacing = 0.5.sp,
        modifier = Modifier
            .alpha(alpha)
            .offset(y = offsetY.dp)
    )
}

@Composable
fun SubtitleAnimation(visible: Boolean) {
    // A 300 ms delay makes the subtitle begin fading 100 ms after the title.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 700, delayMillis = 300),
        label = "subtitleAlpha"
    )

    Text(
        text = "Secure, disposable numbers for your\nprivacy and verification needs.",
        fontSize = 14.sp,
        lineHeight = 20.sp,
        color = WhiteAlpha,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Normal,
        modifier = Modifier
            .alpha(alpha)
            .padding(horizontal = 16.dp)
    )
}

/**
 * Renders one translucent card with an icon bubble, a bold title and a description; delayMillis
 * only delays the fade, while the slide starts as soon as visible changes.
 */
@Composable
fun FeatureCard(
    visible: Boolean,
    delayMillis: Int,
    icon: ImageVector,
    title: String,
    description: String
) {
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 700, delayMillis = delayMillis),
        label = "cardAlpha"
    )

    // Slides in from 30 dp to the left toward its resting position, using the same bouncy spring
    // as the title.
    val offsetX by animateFloatAsState(
        targetValue = if (visible) 0f else -30f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessMedium
        ),
        label = "cardOffset"
    )

    // Modifier order matters here: background comes after offset so the card panel moves with its
    // content, and padding comes after background so the 14 dp inset falls inside the panel.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(alpha)
            .offset(x = offsetX.dp)
            .background(
                color = CardBackground,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Icon Container
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(
                    color = White.copy(alpha = 0.25f),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon uses the card title as its content description, so screen readers announce
            // the feature name.
            Icon(
                imageVector = icon,
                contentDescription = title,
                modifier = Modifier.size(26.dp),
                tint = White
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        // Text Content
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                color = White,
                letterSpacing = 0.3.sp
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = description,
                fontSize = 13.sp,
                lineHeight = 18.sp,
                color = WhiteAlpha,
                fontWeight = FontWeight.Normal
            )
        }
    }
}

@Composable
fun LoadingIndicator(visible: Boolean) {
    // The spinner starts rotating immediately but stays transparent until the fade begins at 1000
    // ms.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 700, delayMillis = 1000),
        label = "loaderAlpha"
    )

    CircularProgressIndicator(
        modifier = Modifier
            .size(32.dp)
            .alpha(alpha),
        color = White,
        strokeWidth = 3.dp
    )
}

@Composable
fun FooterLinks(visible: Boolean) {
    // Targets 0.9 rather than 1; combined with the WhiteAlpha text color, the links end up dimmer
    // than the card titles.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 0.9f else 0f,
        animationSpec = tween(durationMillis = 700, delayMillis = 1100),
        label = "linksAlpha"
    )

    // Read here at composition time because .current can only be accessed inside a composable, not
    // inside the click lambdas below.
    val uriHandler = LocalUriHandler.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(alpha),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Privacy Policy
        Text(
            text = "Privacy Policy",
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = WhiteAlpha,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .clickable {
                    // The target address comes from APIConstants at click time; this composable
                    // does no checking of the value before opening it.
                    uriHandler.openUri(APIConstants.PRIVACY_URL.getValue())
                }
        )

        // A separator between the two links; it is not clickable.
        Text(
            text = "•",
            fontSize = 14.sp,
            color = WhiteAlpha
        )

        // Terms & Conditions
        Text(
            text = "Terms & Conditions",
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = WhiteAlpha,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .clickable {
                    uriHandler.openUri(APIConstants.TERMS_URL.getValue())
                }
        )
    }
}

@Composable
fun VersionText(visible: Boolean) {
    // The latest and faintest element: it fades to 0.7 starting 1200 ms after the flip, the same
    // moment onSplashFinished is called.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 0.7f else 0f,
        animationSpec = tween(durationMillis = 700, delayMillis = 1200),
        label = "versionAlpha"
    )

    Text(
        text = "v2.4.0 • www.app-site.example",
        fontSize = 13.sp,
        color = WhiteAlpha,
        fontWeight = FontWeight.Normal,
        modifier = Modifier.alpha(alpha)
    )
}
