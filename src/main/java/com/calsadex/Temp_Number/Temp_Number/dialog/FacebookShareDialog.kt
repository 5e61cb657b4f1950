package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.runtime.Composable

/**
 * Thanks the user for a share that earned coins; the message comes from the caller. The button
 * only closes.
 */
class FacebookShareDialog(private val message: String) : CardDialogFragment() {

    @Composable
    override fun Content() {
        MessageCard(
            icon = Icons.Outlined.ThumbUp,
            tint = GreenAccent,
            title = "Thanks for Sharing!",
            message = message,
            button = "OK",
            onButtonClick = { dismiss() }
        )
    }
}
