package com.calsadex.Temp_Number.Temp_Number.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.fragment.app.DialogFragment

/**
 * Tells the user that the number bought with coins is ready in My Numbers. The button only closes.
 */
class NumberDisplayDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeDialogView {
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

    override fun onStart() {
        super.onStart()
        useCardWindow()
    }
}
