package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NotificationsOff
import androidx.compose.runtime.Composable

/**
 * The prompt for notifications before Android 13, where there is no permission to ask for:
 * "Turn On" opens the app's notification settings, "Not Now" only closes.
 */
class NotificationRequestDialog : CardDialogFragment() {

    @Composable
    override fun Content() {
        ConfirmCard(
            icon = Icons.Outlined.NotificationsOff,
            tint = BrandRed,
            title = "Notifications Are Off",
            message = "Turn on notifications in the settings so you don't miss new messages, " +
                "codes and rewards.",
            confirmText = "Turn On",
            cancelText = "Not Now",
            isDestructive = false,
            onConfirm = {
                startActivity(notificationSettingsIntent(requireContext().packageName))
                dismiss()
            },
            onCancel = { dismiss() }
        )
    }
}
