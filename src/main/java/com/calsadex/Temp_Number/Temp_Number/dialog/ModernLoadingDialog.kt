package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A wait whose message is set with setMessage, before or while it is shown. Back and outside taps
 * do not close it; the screen dismisses it when its request ends.
 */
class ModernLoadingDialog : CardDialogFragment() {

    private var messageText by mutableStateOf("Please wait...")

    init {
        isCancelable = false
    }

    fun setMessage(message: String) {
        messageText = message
    }

    @Composable
    override fun Content() {
        LoadingContent(messageText)
    }
}
