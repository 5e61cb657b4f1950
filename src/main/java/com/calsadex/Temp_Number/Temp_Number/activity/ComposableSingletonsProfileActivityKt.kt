/*
 * Holds fixed composable lambdas for a profile screen: two section headers and a spacer for a lazy
 * list, back, verified and copy icons, and a text renderer for animated content. Because each
 * lambda is a val in an object, it is built once when the object initializes and the same instance
 * is reused by every caller.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Static composable lambdas used by the profile screen.
 */
object ComposableSingletonsProfileActivityKt {
    /**
     * Section header made of a 24dp gap above a grey, semi-bold 13sp label; the LazyItemScope
     * receiver lets it be passed directly as lazy list item content.
     */
    internal val accountInformationItem: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(24.dp))
        Text(
            text = "Account Information",
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = Color(0xFF666666),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.5.sp
        )
    }

    /**
     * Uses the same styling as accountInformationItem with a different label, so a style change to
     * one header should be copied to the other to keep them matching.
     */
    internal val accountActionsItem: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(24.dp))
        Text(
            text = "Account Actions",
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = Color(0xFF666666),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.5.sp
        )
    }

    internal val spacerItem: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(20.dp))
    }

    /**
     * The AutoMirrored arrow flips in right-to-left layouts, so the back arrow points the right
     * way without extra code.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
        imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
        contentDescription = "Back",
        modifier = Modifier.size(22.dp),
        tint = Color(0xFF1A1A1A)
    )
    }

    /**
     * Padding is applied after size, so of the 20dp box only about 14dp is left for the green
     * check glyph.
     */
    internal val verifiedIcon: @Composable () -> Unit = {
        Icon(
        imageVector = Icons.Outlined.CheckCircle,
        contentDescription = "Verified",
        modifier = Modifier
            .size(20.dp)
            .padding(3.dp),
        tint = Color(0xFF4CAF50)
    )
    }

    /**
     * AnimatedContent supplies the string it is showing, and this renders it as bold 24sp text.
     */
    internal val animatedValueText: @Composable (AnimatedContentScope.(String) -> Unit) = { targetValue ->
        Text(
        text = targetValue,
        color = Color(0xFF1A1A1A),
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold
    )
    }

    /**
     * Fills whatever container the caller gives it and centres the icon, so the caller's container
     * decides the size of the copy button.
     */
    internal val copyButtonBox: @Composable () -> Unit = {
        Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Outlined.ContentCopy,
            contentDescription = "Copy",
            modifier = Modifier.size(18.dp),
            tint = Color(0xFF666666)
        )
    }
    }
}
