/*
 * Supplies the two RowScope button labels for a registration dialog, both at 15 sp and medium
 * weight so the pair matches.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsRegisterDialogComposeKt {
    /**
     * White is fixed here, while the Later label leaves color unset and follows the button's
     * content color.
     */
    @JvmField
    var okayButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Okay",
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
        )
    }

    @JvmField
    var laterButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Later",
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
