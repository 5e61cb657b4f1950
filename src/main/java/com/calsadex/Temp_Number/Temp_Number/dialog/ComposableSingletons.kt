/*
 * Holds the fixed pieces of Compose UI for the reward dialogs: a win with an extra spin, a
 * no-rewards state, and a watch-and-earn prompt. Each piece is stored as a lambda value, so every
 * caller gets the same instance rather than a new one. Lambdas with an AnimatedVisibilityScope
 * receiver can only run inside an AnimatedVisibility content block. RowScope ones run inside a
 * Row-based slot such as a button's content, and the two receiver-less ones fit any plain
 * composable slot. None takes parameters or reads state, so all text, colors and sizes are fixed
 * here.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.EmojiEvents
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material.icons.outlined.SentimentDissatisfied
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obtetra.getusanumbers.AppRed

// Shared composable content used by the reward dialogs.
object `ComposableSingletons$RewardDialogsComposeKt` {
    /**
     * Because of the AnimatedVisibilityScope receiver, this title appears and disappears with the
     * enter and exit transitions of whichever AnimatedVisibility block invokes it.
     */
    internal val congratulationsTitle: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(text = "Congratulations!", color = AppRed, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center, letterSpacing = 0.5.sp)
    }

    internal val extraSpinWonSubtitle: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(text = "You've won an extra spin!", color = TextMuted, fontSize = 16.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center)
    }

    /**
     * The 180 dp circle around a 120 dp icon leaves a 30 dp band on each side. In that band the
     * radial gradient fades from AppRed at 15% alpha to transparent, forming a soft halo. The same
     * layout is repeated for the no-rewards and watch-and-earn icons with other tints.
     */
    internal val winnerHaloIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(modifier = Modifier.size(180.dp).background(Brush.radialGradient(listOf(AppRed.copy(alpha = 0.15f), Color.Transparent)), CircleShape), contentAlignment = Alignment.Center) {
            Icon(imageVector = Icons.Outlined.EmojiEvents, contentDescription = "Winner", tint = AppRed, modifier = Modifier
                .size(120.dp))
        }
    }

    internal val spinAgainMessage: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(text = "Take advantage of this opportunity and spin again for more exciting rewards.", color = TextMuted, fontSize = 14.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, lineHeight = 20.sp)
    }

    internal val maybeLaterButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Maybe Later", fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }

    /**
     * The gradient runs left to right from AppRed to OrangeAccent. fillMaxSize stretches it over
     * the whole space the row content receives. Its 12 dp rounded corners are drawn by this box,
     * independently of the enclosing button's own shape.
     */
    internal val spinNowButtonContent: @Composable RowScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize().background(Brush.horizontalGradient(listOf(AppRed, OrangeAccent)), RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
            Text(text = "Spin Now", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * Unlike most values here it has no receiver, so it can go into slots typed as a plain
     * composable lambda. It renders the same icon as videoErrorCloseIcon.
     */
    internal val extraSpinCloseIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.Close, contentDescription = "Close", tint = TextMuted)
    }

    internal val noRewardsHaloIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(modifier = Modifier.size(180.dp).background(Brush.radialGradient(listOf(TextMuted.copy(alpha = 0.15f), Color.Transparent)), CircleShape), contentAlignment = Alignment.Center) {
            Icon(imageVector = Icons.Outlined.SentimentDissatisfied, contentDescription = "No rewards", tint = TextMuted, modifier = Modifier
                .size(120.dp))
        }
    }

    /**
     * Uses the same gradient box as spinNowButtonContent, but with 16 sp text instead of 15 sp.
     */
    internal val tryAgainButtonContent: @Composable RowScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize().background(Brush.horizontalGradient(listOf(AppRed, OrangeAccent)), RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
            Text(text = "Try again", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }

    internal val videoErrorCloseIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.Close, contentDescription = "Close", tint = TextMuted)
    }

    /**
     * The emoji is part of the string itself, so how it looks depends on the device's emoji font.
     */
    internal val watchMoreTitle: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(text = "The more you watch the more you're rewarded! 🌟", color = TextDark, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, lineHeight = 28.sp)
    }

    internal val watchAndEarnHaloIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(modifier = Modifier.size(180.dp).background(Brush.radialGradient(listOf(GreenAccent.copy(alpha = 0.15f), Color.Transparent)), CircleShape), contentAlignment = Alignment.Center) {
            Icon(imageVector = Icons.Outlined.PlayCircle, contentDescription = "Watch and Earn", tint = GreenAccent, modifier = Modifier
                .size(120.dp))
        }
    }

    /**
     * The 1-2 coin range is literal text and is not read from any reward value. Any change to the
     * actual payout must be mirrored here by hand.
     */
    internal val watchAndEarnMessage: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(text = "Watch videos: Earn 1-2 coin for each view.", color = TextMuted, fontSize = 15.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, lineHeight = 22.sp)
    }

    /**
     * Uses the same gradient pattern again; only the label differs from tryAgainButtonContent.
     */
    internal val okayButtonContent: @Composable RowScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize().background(Brush.horizontalGradient(listOf(AppRed, OrangeAccent)), RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
            Text(text = "Okay", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }
}
