/*
 * Confirms clearing every notification, styled as destructive with the red tint. The listener is
 * held in a field set by the constructor. Confirming closes the dialog and then calls the
 * listener; with a null listener, Delete only closes.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.runtime.Composable
import com.calsadex.Temp_Number.Temp_Number.listener.NotificationDeleteListener

/**
 * Asks before all notifications are cleared. "Delete" closes and calls
 * listener.callbackNotificationDeleteListener(); "Cancel" only closes.
 */
class NotificationDeleteDialog(private val listener: NotificationDeleteListener? = null) : CardDialogFragment() {

    override val closesWhenRebuilt = true

    @Composable
    override fun Content() {
        ConfirmCard(
            icon = Icons.Outlined.DeleteSweep,
            tint = BrandRed,
            title = "Clear Notifications",
            message = "Are you sure you want to delete all your notifications? This cannot be undone.",
            confirmText = "Delete",
            cancelText = "Cancel",
            isDestructive = true,
            onConfirm = {
                dismiss()
                listener?.callbackNotificationDeleteListener()
            },
            onCancel = { dismiss() }
        )
    }
}
