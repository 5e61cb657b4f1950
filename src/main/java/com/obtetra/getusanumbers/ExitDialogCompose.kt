/*
 * Shows an exit confirmation dialog from ordinary Activity code by attaching a ComposeView
 * straight to the window's root view. showPremiumExitDialog hosts PremiumExitDialog in that view,
 * and every dismissal path hides the dialog and detaches the view; only confirming then runs the
 * exit callback.
 */
package com.obtetra.getusanumbers

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.calsadex.Temp_Number.Temp_Number.dialog.ModernConfirmDialogContent

@Composable
fun PremiumExitDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    ModernConfirmDialogContent(
        title = "Exit App",
        message = "Are you sure you want to exit the app?",
        confirmText = "Exit",
        cancelText = "Cancel",
        isDestructive = true,
        onConfirm = onConfirm,
        onCancel = onDismiss,
        onDismissRequest = onDismiss
    )
}

fun showPremiumExitDialog(activity: Activity, onExit: Runnable) {
    val composeView = ComposeView(activity)
    // The cast throws ClassCastException if the decor view's root is not a ViewGroup.
    val rootView = activity.window.decorView.rootView as ViewGroup
    composeView.setContent {
        // Set to false before detaching, so the dialog leaves composition even if removal is
        // delayed.
        var show by remember { mutableStateOf(true) }
        if (show) {
            PremiumExitDialog(
                onDismiss = {
                    show = false
                    rootView.removeView(composeView)
                },
                onConfirm = {
                    show = false
                    rootView.removeView(composeView)
                    onExit.run()
                }
            )
        }
    }
    // The content set above composes only once the view is attached here.
    rootView.addView(composeView)
}
