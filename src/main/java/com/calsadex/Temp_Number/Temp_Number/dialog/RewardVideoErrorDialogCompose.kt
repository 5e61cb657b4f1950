/*
 * Shows an error card whose message comes from the fragment's description property. Because
 * description is Compose state, a value set after the card is composed is drawn on the next
 * recomposition. RewardVideoErrorContent animates its icon in once, when it enters composition,
 * and sends both the top-end close icon and the bottom button to the single onClose callback.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Says that no rewarded video could be shown; the text is set with setDescription before show().
 * "Try again" and the close icon only close, so the user can tap the video button again.
 */
class RewardVideoErrorDialogCompose : CardDialogFragment() {

    /**
     * Backed by mutableStateOf, so Content reads it as state and redraws when it changes; if it is
     * never set, the message is empty.
     */
    var description: String by mutableStateOf("")

    @Composable
    override fun Content() {
        RewardVideoErrorContent(description = description, onClose = { dismiss() })
    }
}

@Composable
internal fun RewardVideoErrorContent(description: String, onClose: () -> Unit) {
    // visible starts false, and LaunchedEffect(Unit) sets it true once, after the first
    // composition. AnimatedVisibility therefore sees a change from false to true and plays fadeIn
    // plus scaleIn. Starting at true would show the icon with no animation.
    var visible by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { visible = true }

    DialogCard {
        Box(modifier = Modifier.fillMaxWidth()) {
            IconButton(
                onClick = onClose,
                modifier = Modifier.align(Alignment.TopEnd),
                content = `ComposableSingletons$RewardDialogsComposeKt`.videoErrorCloseIcon
            )
        }
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn() + scaleIn(),
            content = `ComposableSingletons$RewardDialogsComposeKt`.noRewardsHaloIcon
        )
        Spacer(Modifier.height(16.dp))
        DialogMessage(description)
        Spacer(Modifier.height(24.dp))
        ClearButton(
            onClick = onClose,
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$RewardDialogsComposeKt`.tryAgainButtonContent
        )
    }
}
