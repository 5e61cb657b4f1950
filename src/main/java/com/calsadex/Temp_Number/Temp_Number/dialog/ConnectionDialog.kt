/*
 * Builds its card from the shared ConfirmCard and reports the user's choice to an optional
 * ConnectionListener. With no listener, both buttons only close the dialog.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WifiOff
import androidx.compose.runtime.Composable
import com.calsadex.Temp_Number.Temp_Number.listener.ConnectionListener

/**
 * Shown when the connection is too slow to use. "Retry" closes and calls
 * listener.retryConnection(); "Exit" closes and calls listener.exitConnection().
 */
class ConnectionDialog(private val listener: ConnectionListener? = null) : CardDialogFragment() {

    /**
     * The listener lives only in this instance, so a copy rebuilt after recreation would have
     * none; onCreate therefore dismisses that copy at once.
     */
    override val closesWhenRebuilt = true

    @Composable
    override fun Content() {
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
                listener?.retryConnection()
            },
            onCancel = {
                dismiss()
                listener?.exitConnection()
            }
        )
    }
}
