/*
 * Fixed composable lambdas for a follow screen: a title, a back arrow, a loading placeholder for
 * each list item and a retry label. Each is held once in an object and reused. Their receivers
 * decide where they fit: a LazyItemScope plus an Int index for lazy list item content, a RowScope
 * for a button body, and none for the rest.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object ComposableSingletonsFollowActivityCompose {
    internal val followUsTitle: @Composable () -> Unit = {
        Text(
            text = "Follow Us",
            fontSize = 24.sp,
            color = TextPrimary,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * AutoMirrored flips the arrow in right-to-left layouts, and screen readers announce "Back".
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = TextPrimary
        )
    }

    /**
     * The index is ignored, so every placeholder row comes out the same.
     */
    internal val shimmerPlaceholderItem: @Composable LazyItemScope.(Int) -> Unit =
        { index: Int -> ShimmerListItem() }

    internal val retryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Retry",
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
