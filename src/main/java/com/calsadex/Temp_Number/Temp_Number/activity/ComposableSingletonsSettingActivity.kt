/*
 * Holds fixed composable lambdas for a settings list: four section headers, each passing an
 * uppercase label and the same 16 dp horizontal and 12 dp vertical padding to SectionTitle, plus a
 * 24 dp spacer and a white back arrow icon. Because they are top-level vals, each lambda is
 * created once and the same instance goes to every caller.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver lets this be passed straight in as the content of a lazy list item,
 * and its header text is a fixed literal.
 */
internal val Composable_sectionAccount: @Composable LazyItemScope.() -> Unit = {
    SectionTitle(
        "ACCOUNT",
        Modifier.padding(
            horizontal = 16.dp,
            vertical = 12.dp
        )
    )
}

internal val Composable_sectionSocial: @Composable LazyItemScope.() -> Unit = {
    SectionTitle(
        "SOCIAL",
        Modifier.padding(
            horizontal = 16.dp,
            vertical = 12.dp
        )
    )
}

internal val Composable_sectionLegal: @Composable LazyItemScope.() -> Unit = {
    SectionTitle(
        "LEGAL",
        Modifier.padding(
            horizontal = 16.dp,
            vertical = 12.dp
        )
    )
}

internal val Composable_sectionDangerZone: @Composable LazyItemScope.() -> Unit = {
    SectionTitle(
        "DANGER ZONE",
        Modifier.padding(
            horizontal = 16.dp,
            vertical = 12.dp
        )
    )
}

/**
 * Its LazyItemScope receiver lets it stand as its own lazy list item that adds 24 dp of vertical
 * gap.
 */
internal val Composable_spacerAfterSection: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
}

/**
 * With no receiver it fits any plain composable slot; the AutoMirrored arrow flips in
 * right-to-left layouts, and accessibility services announce "Back".
 */
internal val Composable_backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
        contentDescription = "Back",
        modifier = Modifier.size(24.dp),
        tint = Color.White
    )
}
