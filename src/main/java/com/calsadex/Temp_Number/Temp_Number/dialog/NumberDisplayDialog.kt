package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.runtime.Composable

/**
 * Tells the user that the number bought with coins is ready in My Numbers. The button only closes.
 */
class NumberDisplayDialog : CardDialogFragment() {

    @Composable
    override fun Content() {
        MessageCard(
            icon = Icons.Outlined.CheckCircle,
            tint = GreenAccent,
            title = "Your Number Is Ready",
            message = "The number you got with your coins is now in My Numbers. Open it there to " +
                "see the messages it receives.",
            button = "OK",
            onButtonClick = { dismiss() }
        )
    }
}
