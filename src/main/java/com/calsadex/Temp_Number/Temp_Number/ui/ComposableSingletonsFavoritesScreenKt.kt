/*
 * Holds fixed pieces of the favorites UI as composable lambdas in one object, so each is built
 * once, when the object is first used, and the same instance goes to every caller. The object
 * keeps no state and needs no call order.
 */
package com.calsadex.Temp_Number.Temp_Number.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composable singletons for FavoritesScreen
 */
internal object `ComposableSingletons$FavoritesScreenKt` {
    val favoritesTitle: @Composable () -> Unit = {
        Text(text = "Your Favorites", color = TextDark, fontSize = 22.sp, fontWeight = FontWeight.Bold)
    }

    val backIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back", tint = TextDark)
    }

    /**
     * The 20dp size makes this icon smaller than the backIcon, which has no size modifier and so
     * gets Icon's 24dp default.
     */
    val clearSearchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Clear",
            modifier = Modifier.size(20.dp),
            tint = Color(color = 0xFF808080))
    }

    /**
     * The LazyItemScope receiver lets this lambda be passed directly as the content of a lazy list
     * item, where it adds 20dp of vertical space.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(height = 20.dp))
    }

    val deleteIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Delete,
            contentDescription = "Delete",
            modifier = Modifier.size(24.dp),
            tint = Orange)
    }
}
