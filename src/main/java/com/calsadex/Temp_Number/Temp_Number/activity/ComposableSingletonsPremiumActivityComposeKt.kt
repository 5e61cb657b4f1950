/*
 * Holds the premium and VIP screens' fixed pieces of UI as composable lambdas stored in vals of
 * one object, so each block is built once when the object loads and the same instance is passed to
 * every call site. The receiver type of each lambda shows which slot it fits: RowScope for a
 * Row-scoped content slot such as a button's, ColumnScope for a column slot such as a Card's,
 * AnimatedVisibilityScope for animated content, and no receiver for plain icon slots. Most of the
 * blocks take their colours from shared values such as PrimaryOrange, GradientStart and
 * GradientEnd.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Support
import androidx.compose.material.icons.filled.Update
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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

/** Composable content blocks shared by the premium screens. */
object ComposableSingletonsPremiumActivityComposeKt {
    /**
     * Close icon drawn at 22dp in DarkText; the "Back" content description is what accessibility
     * services read for it.
     */
    internal val subscriptionBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Back",
            modifier = Modifier.size(22.dp),
            tint = DarkText
        )
    }

    internal val restoreTopButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Restore",
            color = PrimaryOrange,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * Color.Unspecified makes Material3 Text fall back to its style or the local content colour,
     * so the label takes whatever colour the enclosing button provides.
     */
    internal val manageSubscriptionButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Manage Subscription",
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            color = Color.Unspecified
        )
    }

    /**
     * A 70dp circle filled with a diagonal gradient from GradientStart to GradientEnd, with a 36dp
     * white icon centred in it. The null content description marks the icon as decorative, so
     * accessibility services skip it.
     */
    internal val premiumBadgeIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier.size(70.dp).background(
                Brush.linearGradient(
                    listOf(
                        GradientStart, GradientEnd
                    )
                ), CircleShape
            ),
            contentAlignment = Alignment.Center,
            content = {
                Icon(
                    imageVector = Icons.Default.WorkspacePremium,
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier.size(36.dp)
                )
            }
        )
    }

    /**
     * Lays out four PremiumFeatureItem entries top to bottom, with 12dp gaps between them and 18dp
     * padding around the whole column.
     */
    internal val premiumFeaturesColumn: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
            content = {
                PremiumFeatureItem(Icons.Default.Block, "No ads")
                PremiumFeatureItem(Icons.Default.Phone, "Private virtual number")
                PremiumFeatureItem(Icons.Default.Favorite, "Unlimited favorites")
                PremiumFeatureItem(Icons.Default.Support, "Priority support")
            }
        )
    }

    /**
     * Passes premiumFeaturesColumn as the Card's content, so that val must stay declared above
     * this one: object properties are initialised in declaration order, and a later declaration
     * would still be null when this line reads it.
     */
    internal val premiumFeaturesCard: @Composable AnimatedVisibilityScope.() -> Unit = {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = WhiteBg),
            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
            content = premiumFeaturesColumn
        )
    }

    /**
     * The inner Box fills the whole slot and paints the horizontal gradient itself, so the 27dp
     * radius here sets the visible corners of the fill, whatever shape the enclosing container
     * uses.
     */
    internal val continueButtonContent: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize().background(
                Brush.horizontalGradient(
                    listOf(
                        GradientStart, GradientEnd
                    )
                ), RoundedCornerShape(27.dp)
            ),
            contentAlignment = Alignment.Center,
            content = {
                Text(
                    text = "Continue",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
            }
        )
    }

    /**
     * White text at 0.7 alpha, which keeps this small 11sp link fainter than full-white text.
     */
    internal val privacyLinkLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Privacy",
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 11.sp
        )
    }

    /**
     * Uses the same styling as privacyLinkLabel, so the two footer links match.
     */
    internal val termsLinkLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Terms",
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 11.sp
        )
    }

    /**
     * Uses the same tint value as the VIP heading and the back icon below, so the three stay one
     * colour.
     */
    internal val successDialogCloseIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            modifier = Modifier.size(20.dp),
            tint = Color(4281089616L)
        )
    }

    /**
     * The text colour is left unspecified, as in manageSubscriptionButtonLabel, so the enclosing
     * button's content colour applies.
     */
    internal val restoreFooterButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Restore",
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            color = Color.Unspecified
        )
    }

    /**
     * A bold heading followed by four PremiumFeatureRow entries, each given an icon, a title and a
     * one-line description, spaced 12dp apart inside 16dp padding.
     */
    internal val vipBenefitsColumn: @Composable ColumnScope.() -> Unit = {
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
            content = {
                Text(
                    text = "What You'll Get",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(4281089616L)
                )
                PremiumFeatureRow(
                    Icons.Default.Block,
                    "Ads Free Experience",
                    "No interruptions, pure experience"
                )
                PremiumFeatureRow(
                    Icons.Default.Phone,
                    "More Favorite Numbers",
                    "Save unlimited favorite contacts"
                )
                PremiumFeatureRow(
                    Icons.Default.Support,
                    "Priority Support",
                    "Get help faster with 24/7 support"
                )
                PremiumFeatureRow(
                    Icons.Default.Update,
                    "Early Access",
                    "Be first to try new features"
                )
            }
        )
    }

    /**
     * Works like continueButtonContent: a Box fills the slot and paints a two-colour horizontal
     * gradient with 28dp corners behind centred white text.
     */
    internal val viewPremiumStatusButtonContent: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize().background(
                Brush.horizontalGradient(
                    listOf(
                        Color(
                            4283215696L
                        ), Color(4287349578L)
                    )
                ), RoundedCornerShape(28.dp)
            ),
            contentAlignment = Alignment.Center,
            content = {
                Text(
                    text = "View My Premium Status",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
            }
        )
    }

    /**
     * Arrow icon at 20dp, unlike the 22dp close icon used as the subscription screen's back
     * control.
     */
    internal val vipStatusBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Back",
            modifier = Modifier.size(20.dp),
            tint = Color(4281089616L)
        )
    }
}
