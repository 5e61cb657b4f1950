package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf

/**
 * Thanks the user for a share that earned coins; the message comes from the caller. The button
 * only closes.
 */
class FacebookShareDialog() : CardDialogFragment() {

    constructor(message: String) : this() {
        arguments = bundleOf("message" to message)
    }

    private val message get() = requireArguments().getString("message").orEmpty()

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
