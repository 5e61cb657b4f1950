/*
 * Provides the contents of a log-out confirmation's two buttons: a plain "No" caption and a "Yes,
 * Log Out" caption drawn over an orange-to-red gradient. Both are RowScope extensions, so each is
 * called from a Row-scoped content slot.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.LogOutNoLabel() {
    Text("No",
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
        )
}

@Composable
fun RowScope.LogOutYesButtonContent() {

    // fillMaxSize makes the gradient cover the whole space the enclosing slot gives it, and the
    // white text is centred on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFFF6B35),
                        Color(0xFFE63946)
                    )
                )
            ),
        contentAlignment = Alignment.Center
    ) {

        Text(
            "Yes, Log Out", color = Color.White,

            fontSize = 16.sp,
            fontWeight = FontWeight.Bold

        )
    }
}
