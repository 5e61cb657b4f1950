package com.calsadex.Temp_Number.Temp_Number.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.EventBusy
import androidx.fragment.app.DialogFragment

/**
 * Tells the user that a share earned no coins this time; the message (with the next date) comes
 * from the caller. The button only closes.
 */
class FacebookShareFailDialog(private val message: String) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeDialogView {
        MessageCard(
            icon = Icons.Outlined.EventBusy,
            tint = OrangeAccent,
            title = "Come Back Later",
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
