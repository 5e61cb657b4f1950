/*
 * Confirms removing one number and names it in the message. The listener and the number come from
 * the constructor and stay in fields. Delete closes the dialog and then passes the same
 * phoneNumber to the listener.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.runtime.Composable
import com.calsadex.Temp_Number.Temp_Number.listener.NumberDeleteListner

/**
 * Asks before a number is removed from the list. "Delete" closes and calls
 * listener.callback(phoneNumber); "Cancel" only closes.
 */
class NumberDeleteDialogCompose(
    private val listener: NumberDeleteListner? = null,
    private val phoneNumber: String = ""
) : CardDialogFragment() {

    override val closesWhenRebuilt = true

    @Composable
    override fun Content() {
        // An empty phoneNumber leaves the message reading "delete  from your list". With a null
        // listener, Delete only closes.
        ConfirmCard(
            icon = Icons.Outlined.DeleteOutline,
            tint = BrandRed,
            title = "Delete Number",
            message = "Are you sure you want to delete $phoneNumber from your list?",
            confirmText = "Delete",
            cancelText = "Cancel",
            isDestructive = true,
            onConfirm = {
                dismiss()
                listener?.callback(phoneNumber)
            },
            onCancel = { dismiss() }
        )
    }
}
