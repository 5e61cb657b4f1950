/*
 * Presents the reward card after an extra spin is earned: a close icon, an animated badge, a
 * title, a subtitle, a message and two buttons. The fragment wraps both caller actions so that the
 * dialog closes before the callback runs, then hands them to ExtraSpinRewardContent, which also
 * wires the close icon to the "later" action. The entry animations run once, driven by a visible
 * flag that starts false and turns true on first composition.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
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
 * Shown after a rewarded ad has earned an extra spin. "Spin Now" closes and calls onSpinNow;
 * "Maybe Later" and the close icon close and call onMaybeLater.
 */
class ExtraSpinRewardDialog : CardDialogFragment() {

    /**
     * Actions supplied by the caller and assigned before showing. The defaults do nothing, so an
     * unassigned dialog only closes. As plain fields they are not kept if the fragment is
     * recreated.
     */
    var onSpinNow: () -> Unit = {}
    var onMaybeLater: () -> Unit = {}

    @Composable
    override fun Content() {
        ExtraSpinRewardContent(
            onSpinNow = {
                dismiss()
                onSpinNow()
            },
            onMaybeLater = {
                dismiss()
                onMaybeLater()
            }
        )
    }
}

@Composable
internal fun ExtraSpinRewardContent(onSpinNow: () -> Unit, onMaybeLater: () -> Unit) {
    // The pieces slide and fade in once the dialog is first composed.
    var visible by remember { mutableStateOf(false) }
    // Keyed on Unit, the effect runs once each time the content enters composition. Starting from
    // false is what makes AnimatedVisibility play its enter transition instead of appearing at
    // once.
    LaunchedEffect(Unit) { visible = true }

    DialogCard {
        // The box is full width so that the close icon can sit at the top-right corner of the
        // card.
        Box(modifier = Modifier.fillMaxWidth()) {
            IconButton(
                onClick = onMaybeLater,
                modifier = Modifier.align(Alignment.TopEnd),
                content = `ComposableSingletons$RewardDialogsComposeKt`.extraSpinCloseIcon
            )
        }
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn() + scaleIn(),
            content = `ComposableSingletons$RewardDialogsComposeKt`.winnerHaloIcon
        )
        Spacer(Modifier.height(16.dp))
        // Each of these pieces starts half its own height below its place. For example, a 40 px
        // tall title begins 20 px lower and slides up while fading in.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn() + slideInVertically { it / 2 },
            content = `ComposableSingletons$RewardDialogsComposeKt`.congratulationsTitle
        )
        Spacer(Modifier.height(8.dp))
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn() + slideInVertically { it / 2 },
            content = `ComposableSingletons$RewardDialogsComposeKt`.extraSpinWonSubtitle
        )
        Spacer(Modifier.height(12.dp))
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            content = `ComposableSingletons$RewardDialogsComposeKt`.spinAgainMessage
        )
        Spacer(Modifier.height(24.dp))
        // Both buttons take weight 1f and split what the 12 dp gap leaves. In a 300 dp row each
        // gets (300 − 12) / 2 = 144 dp.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(
                onClick = onMaybeLater,
                modifier = Modifier
                    .weight(1f)
                    .height(50.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = TextMuted),
                content = `ComposableSingletons$RewardDialogsComposeKt`.maybeLaterButtonLabel
            )
            ClearButton(
                onClick = onSpinNow,
                modifier = Modifier.weight(1f),
                content = `ComposableSingletons$RewardDialogsComposeKt`.spinNowButtonContent
            )
        }
    }
}
