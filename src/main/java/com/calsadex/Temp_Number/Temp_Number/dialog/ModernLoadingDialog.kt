package com.calsadex.Temp_Number.Temp_Number.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.DialogFragment

/**
 * A wait whose message is set with setMessage, before or while it is shown. Back and outside taps
 * do not close it; the screen dismisses it when its request ends.
 */
class ModernLoadingDialog : DialogFragment() {

    private var messageText by mutableStateOf("Please wait...")

    init {
        isCancelable = false
    }

    fun setMessage(message: String) {
        messageText = message
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeDialogView {
        LoadingContent(messageText)
    }

    override fun onStart() {
        super.onStart()
        useCardWindow()
    }
}
