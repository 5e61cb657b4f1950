/*
 * Draws a Material 3 alert that holds no state of its own; the caller owns isDeleting and both
 * callbacks. Every guard here reads isDeleting on each recomposition, so the caller must pass true
 * while its work runs for the buttons and the dismiss paths to lock.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteForever
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The account deletion notice with "Later" and "Delete". While isDeleting is true the request is
 * running: both buttons are disabled, the confirm button shows progress, and back or an outside
 * tap does not close the dialog.
 */
@Composable
fun DeleteAccountDialogCompose(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    isDeleting: Boolean
) {
    // A back press or an outside tap arrives here and is dropped while isDeleting is true; the
    // Later button is disabled then too, so onDismiss cannot fire during deletion.
    AlertDialog(
        onDismissRequest = { if (!isDeleting) onDismiss() },
        icon = { Icon(Icons.Outlined.DeleteForever, contentDescription = null, tint = BrandRed) },
        title = {
            Text(
                "Delete Account",
                color = TextDark,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        },
        text = { DeleteAccountDialogBody() },
        confirmButton = {
            Button(
                onClick = onConfirm,
                enabled = !isDeleting,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = BrandRed)
            ) {
                // While deleting, an 18 dp spinner replaces the label inside the disabled button,
                // so a second tap cannot call onConfirm again while the first call is still
                // running.
                if (isDeleting) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text("Delete", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                enabled = !isDeleting,
                colors = ButtonDefaults.textButtonColors(contentColor = TextMuted)
            ) {
                DeleteAccountLaterLabel()
            }
        },
        shape = RoundedCornerShape(24.dp),
        containerColor = Color.White
    )
}
