package com.calsadex.Temp_Number.Temp_Number.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WifiOff
import androidx.fragment.app.DialogFragment
import com.calsadex.Temp_Number.Temp_Number.listener.ConnectionListener

/**
 * Shown when the connection is too slow to use. "Retry" closes and calls
 * listener.retryConnection(); "Exit" closes and calls listener.exitConnection().
 */
class ConnectionDialog(private val listener: ConnectionListener) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeDialogView {
        ConfirmCard(
            icon = Icons.Outlined.WifiOff,
            tint = BrandRed,
            title = "Connection Problem",
            message = "Your internet connection is too slow or unavailable. Check your network " +
                "and try again.",
            confirmText = "Retry",
            cancelText = "Exit",
            isDestructive = false,
            onConfirm = {
                dismiss()
                listener.retryConnection()
            },
            onCancel = {
                dismiss()
                listener.exitConnection()
            }
        )
    }

    override fun onStart() {
        super.onStart()
        useCardWindow()
    }
}
