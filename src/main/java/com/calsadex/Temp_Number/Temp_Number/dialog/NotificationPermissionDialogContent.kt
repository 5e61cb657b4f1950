/*
 * Drives the notification prompt. NotificationPermissionDialog supplies the actions,
 * NotificationPermissionDialogContent draws the card, and notificationSettingsIntent builds the
 * settings-screen intent that other dialogs in the package also use. Allowing either asks the
 * system for POST_NOTIFICATIONS or opens the settings, and the dialog closes afterwards.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NotificationsActive
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The Android 13+ prompt for notifications. "Allow Notifications" asks for the POST_NOTIFICATIONS
 * permission, or, where it is already granted and notifications are off in the settings, opens
 * the app's notification settings. "Not Now" only closes.
 */
class NotificationPermissionDialog : CardDialogFragment() {

    @Composable
    override fun Content() {
        // allowNotifications runs before dismiss, while the fragment is still attached, because
        // requireActivity and startActivity throw once it is detached.
        NotificationPermissionDialogContent(
            onAllow = {
                allowNotifications()
                dismiss()
            },
            onNotNow = { dismiss() }
        )
    }

    private fun allowNotifications() {
        val activity = requireActivity()
        // The runtime request exists only on API 33 and up, and is made only while the permission
        // is missing. Every other case, including an already granted permission, goes to the
        // settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The result goes to the hosting activity's onRequestPermissionsResult under
            // NOTIFICATION_PERMISSION_REQUEST, not to this fragment, which is closing.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                NOTIFICATION_PERMISSION_REQUEST
            )
        } else {
            startActivity(notificationSettingsIntent(activity.packageName))
        }
    }

    private companion object {
        /**
         * This request code identifies the notification request in the activity's permission
         * callback.
         */
        const val NOTIFICATION_PERMISSION_REQUEST = 1001
    }
}

/**
 * The app's own notification settings (Android 8+), or its app details before that.
 */
internal fun notificationSettingsIntent(packageName: String): Intent =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // From API 26 the intent opens the app's own notification page, named by the package
        // extra.
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else {
        // Older versions fall back to the app details page, addressed by a URI of the form
        // package:<packageName>.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(android.net.Uri.fromParts("package", packageName, null))
    }

@Composable
internal fun NotificationPermissionDialogContent(onAllow: () -> Unit, onNotNow: () -> Unit) {
    DialogCard {
        DialogIcon(Icons.Outlined.NotificationsActive, BrandRed)
        Spacer(Modifier.height(16.dp))
        DialogTitle("Stay Updated")
        Spacer(Modifier.height(8.dp))
        DialogMessage(
            "Allow notifications so you hear about new messages, codes and rewards as soon as " +
                "they arrive."
        )
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = onAllow,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = BrandRed),
            content = ComposableSingletonsNotificationPermissionDialogKt.allowButtonLabel
        )
        Spacer(Modifier.height(8.dp))
        TextButton(
            onClick = onNotNow,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.textButtonColors(contentColor = TextMuted),
            content = ComposableSingletonsNotificationPermissionDialogKt.notNowButtonLabel
        )
    }
}
