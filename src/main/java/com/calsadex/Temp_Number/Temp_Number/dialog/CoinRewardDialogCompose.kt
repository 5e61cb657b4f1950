/*
 * Builds a reward dialog from three strings. The secondary constructor packs the strings into the
 * fragment's arguments, the getters read them back on each composition, and Content() passes them
 * to CoinRewardContent with dismiss() as the close action. CoinRewardContent stacks the icon, the
 * optional amount, the title, the message and one full-width button inside the shared DialogCard.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MonetizationOn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Tells the user how many coins a reward brought. amountText is shown as "+amount" above the
 * title; an empty one shows no amount. The button only closes.
 */
class CoinRewardDialogCompose() : CardDialogFragment() {

    /**
     * Keeping the texts in arguments rather than fields lets the copy rebuilt through the
     * no-argument constructor show the same texts.
     */
    constructor(title: String, message: String, amountText: String) : this() {
        arguments = bundleOf("title" to title, "message" to message, "amountText" to amountText)
    }

    /**
     * requireArguments() throws when the fragment has no arguments; a key that is absent or holds
     * null reads as an empty string.
     */
    private val title get() = requireArguments().getString("title").orEmpty()
    private val message get() = requireArguments().getString("message").orEmpty()
    private val amountText get() = requireArguments().getString("amountText").orEmpty()

    @Composable
    override fun Content() {
        CoinRewardContent(title, message, amountText, onClose = { dismiss() })
    }
}

@Composable
internal fun CoinRewardContent(title: String, message: String, amountText: String, onClose: () -> Unit) {
    DialogCard {
        DialogIcon(Icons.Outlined.MonetizationOn, OrangeAccent)
        // With amountText "50" the card shows "+50" at 32 sp; with an empty string, both this text
        // and its 12 dp spacer are skipped.
        if (amountText.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            Text(
                text = "+$amountText",
                color = OrangeAccent,
                fontSize = 32.sp,
                fontWeight = FontWeight.ExtraBold
            )
        }
        Spacer(Modifier.height(12.dp))
        DialogTitle(title)
        Spacer(Modifier.height(8.dp))
        DialogMessage(message)
        Spacer(Modifier.height(24.dp))
        // Collect only runs onClose; nothing in this composable changes a coin balance.
        GradientButton(text = "Collect", onClick = onClose, modifier = Modifier.fillMaxWidth())
    }
}
