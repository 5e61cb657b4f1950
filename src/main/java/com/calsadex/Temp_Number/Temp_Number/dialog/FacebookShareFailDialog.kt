package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.EventBusy
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf

/**
 * Tells the user that a share earned no coins this time; the message (with the next date) comes
 * from the caller. The button only closes.
 */
class FacebookShareFailDialog() : CardDialogFragment() {

    constructor(message: String) : this() {
        arguments = bundleOf("message" to message)
    }

    private val message get() = requireArguments().getString("message").orEmpty()

    @Composable
    override fun Content() {
        MessageCard(
            icon = Icons.Outlined.EventBusy,
            tint = OrangeAccent,
            title = "Come Back Later",
            message = message,
            button = "OK",
            onButtonClick = { dismiss() }
        )
    }
}
