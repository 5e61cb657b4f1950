/*
 * Provides a drag handle and a button label for an unlock-number bottom sheet as composable
 * lambdas.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal object ComposableSingletonsUnlockNumberBottomSheetDialogKt {
    /**
     * BottomSheetDefaults.DragHandle is experimental in Material3, which the opt-in covers. Only
     * its color is overridden, so size and padding stay at their defaults. The lambda has no
     * receiver, unlike the button labels.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmField
    var dragHandle: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(color = Color(0xFFB0B0B0))
    }

    /**
     * The base style is MaterialTheme.typography.labelLarge, read during composition so it follows
     * the active theme. The black color and medium weight given here override the style's own
     * values.
     */
    @JvmField
    var goAdFreeButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Go Ad-Free",
            color = Color.Black,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
