/*
 * The fragment's Content hands RetryCoinsDialogContent two callbacks that each call dismiss. The
 * content draws the card and keeps no state, so a new action for either button belongs in Content,
 * not in the layout.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MonetizationOn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Tells the user that the coins are not enough for a number yet. Both buttons close it, so the
 * user stays on the screen where coins are earned.
 */
class RetryCoinsDialogCompose : CardDialogFragment() {

    @Composable
    override fun Content() {
        // The two callbacks are separate parameters even though both dismiss here. Either button
        // can then take its own action without changing RetryCoinsDialogContent.
        RetryCoinsDialogContent(
            onKeepEarning = { dismiss() },
            onMaybeLater = { dismiss() }
        )
    }
}

@Composable
internal fun RetryCoinsDialogContent(onKeepEarning: () -> Unit, onMaybeLater: () -> Unit) {
    DialogCard {
        CardHeader(
            Icons.Outlined.MonetizationOn,
            OrangeAccent,
            "Not Enough Coins",
            "You need more coins to get a number. Watch videos, spin the wheel or claim your " +
                "daily coins to earn them, then try again."
        )
        // Both buttons carry weight 1f and so split the width evenly after the 12.dp gap. The
        // onMaybeLater button comes first, on the left, and the onKeepEarning ClearButton comes
        // second, on the right.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // This filled button uses the muted text colour as its container, not an accent, so
            // the keep-earning button beside it draws more attention.
            Button(
                onClick = onMaybeLater,
                modifier = Modifier
                    .weight(1f)
                    .height(50.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = TextMuted),
                content = ComposableSingletonsRetryCoinsDialogComposeKt.maybeLaterButtonLabel
            )
            ClearButton(
                onClick = onKeepEarning,
                modifier = Modifier.weight(1f),
                content = ComposableSingletonsRetryCoinsDialogComposeKt.keepEarningButtonContent
            )
        }
    }
}
