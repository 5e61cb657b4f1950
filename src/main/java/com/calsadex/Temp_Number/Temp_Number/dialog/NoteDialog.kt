/*
 * Confirms a paid number before purchase, with OK and Cancel buttons built by ConfirmCard. The
 * title, message, listener and number arrive through the constructor and live only in fields, not
 * in the arguments bundle.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import com.calsadex.Temp_Number.Temp_Number.listener.RefreshListener
import com.calsadex.Temp_Number.Temp_Number.model.NumberListResponse

/**
 * A notice shown before a paid number is bought. "OK" closes and hands the number to
 * listener.callBackData; "Cancel" only closes.
 */
class NoteDialog(
    private val title: String = "",
    private val message: String = "",
    private val listener: RefreshListener? = null,
    private val item: NumberListResponse? = null
) : CardDialogFragment() {

    override val closesWhenRebuilt = true

    @Composable
    override fun Content() {
        // On OK the dialog closes first, then the listener receives item, which may be null. With
        // no listener, OK only closes the dialog.
        ConfirmCard(
            icon = Icons.Outlined.Info,
            tint = OrangeAccent,
            title = title,
            message = message,
            confirmText = "OK",
            cancelText = "Cancel",
            isDestructive = false,
            onConfirm = {
                dismiss()
                listener?.callBackData(item)
            },
            onCancel = { dismiss() }
        )
    }
}
