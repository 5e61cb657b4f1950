package com.calsadex.Temp_Number.Temp_Number.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.fragment.app.DialogFragment

/**
 * Thanks the user for a share that earned coins; the message comes from the caller. The button
 * only closes.
 */
class FacebookShareDialog(private val message: String) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeDialogView {
        MessageCard(
            icon = Icons.Outlined.ThumbUp,
            tint = GreenAccent,
            title = "Thanks for Sharing!",
            message = message,
            button = "OK",
            onButtonClick = { dismiss() }
        )
    }

    override fun onStart() {
        super.onStart()
        useCardWindow()
    }
}
