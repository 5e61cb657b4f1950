/*
 * Prebuilt composable lambdas for the sign-in screen's branding, headings, OR separator and Google
 * login label. Each is an object field, so every use shares one lambda instance. Most take an
 * AnimatedVisibilityScope receiver so they can be passed straight to AnimatedVisibility as
 * content, though none of them reads that scope. brandIconTile reads brandShieldIcon each time it
 * runs and uses it as its Surface content. The two Google entries draw the same label but differ
 * in receiver and sizing: one wraps its content, and the other fills its parent.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calsadex.Temp_Number.Temp_Number.R

// Static composable lambdas shared by the user validation screen.
internal object `ComposableSingletons$UserValidateActivityComposeKt` {
    /**
     * It has no receiver, so its type fits plain content slots such as Surface's. The Box fills
     * whatever size the parent gives and centers the 40dp icon inside it.
     */
    val brandShieldIcon =
        @Composable {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Outlined.Shield,
                    contentDescription = "Brand Icon",
                    modifier = Modifier.size(40.dp),
                    tint = Color.White,
                )
            }
        }

    /**
     * At 72dp, the tile leaves 16dp around each side of the centered 40dp shield. The shield sits
     * on white at 20% alpha, which shows whatever lies behind the tile.
     */
    val brandIconTile: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Surface(
                modifier = Modifier.size(72.dp),
                shape = RoundedCornerShape(16.dp),
                color = Color.White.copy(alpha = 0.2f),
                content = brandShieldIcon,
            )
        }

    /**
     * CenterHorizontally lines up the two lines of text on their shared axis even though they
     * differ in width and font size.
     */
    val appNameAndTagline: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "Temp Number",
                    color = Color.White,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.ExtraBold,
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center,
                )
                // This fixed 6dp gap separates the title from the tagline. The tagline is drawn at
                // 80% white so it reads as secondary to the title.
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = "Virtual Numbers Made Simple",
                    color = Color.White.copy(alpha = 0.8f),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.4.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }

    /**
     * The title and the subtitle below differ only in color, size, weight and letter spacing, so a
     * change to the heading style may need matching changes in both.
     */
    val welcomeBackTitle: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Text(
                text = "Welcome Back",
                color = TextDark,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.2.sp,
            )
        }

    val welcomeSubtitle: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Text(
                text = "Sign in to continue your journey",
                color = TextMuted,
                fontSize = 15.sp,
                letterSpacing = 0.1.sp,
            )
        }

    val orDivider: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Divider(
                    modifier = Modifier.weight(1f),
                    thickness = 1.dp,
                    color = DividerColor,
                )
                Text(
                    text = "OR",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = TextMuted,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
                Divider(
                    modifier = Modifier.weight(1f),
                    thickness = 1.dp,
                    color = DividerColor,
                )
            }
        }

    /**
     * The RowScope receiver matches the content slot of a Material3 Button. This inner Row does
     * not fill that slot; it wraps the 22dp icon, the 12dp gap and the label.
     */
    val googleLoginButtonContent: @Composable RowScope.() -> Unit =
        {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // painterResource loads R.drawable.google_icon during composition, so that
                // drawable must exist for this content to render.
                Image(
                    painter = painterResource(id = R.drawable.google_icon),
                    contentDescription = "Google Icon",
                    modifier = Modifier.size(22.dp),
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = "Login with Google",
                    color = TextDark,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }

    /**
     * Unlike googleLoginButtonContent, this version has no receiver and fills all the space its
     * parent gives. It keeps 20dp clear on each side, uses a larger 24dp icon and has a shorter
     * content description, so it suits a plain container rather than a Button slot.
     */
    val googleLoginFullContent =
        @Composable {
            Row(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.google_icon),
                    contentDescription = "Google",
                    modifier = Modifier.size(24.dp),
                )
                Spacer(modifier = Modifier.width(12.dp))
                // The label text, color and weight match googleLoginButtonContent's, so the two
                // variants should be changed together to stay consistent.
                Text(
                    text = "Login with Google",
                    color = TextDark,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
}
