/*
 * Holds two composable button labels for a notification permission prompt, each typed as a
 * RowScope lambda so it can be passed as a button's content. Both labels share 16 sp text and 0.3
 * sp letter spacing; only weight and color differ.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.obtetra.getusanumbers.White

internal object ComposableSingletonsNotificationPermissionDialogKt {
    /**
     * Sets the imported White color explicitly, so this label ignores the content color the
     * enclosing button provides.
     */
    @JvmField
    var allowButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Allow Notifications",
            color = White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.3.sp,
        )
    }

    /**
     * No color is set, so Text takes the local content color from the enclosing button instead.
     */
    @JvmField
    var notNowButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Not Now",
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.3.sp,
        )
    }
}
