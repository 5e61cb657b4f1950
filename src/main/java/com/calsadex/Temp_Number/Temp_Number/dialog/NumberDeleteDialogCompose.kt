package com.calsadex.Temp_Number.Temp_Number.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.fragment.app.DialogFragment
import com.calsadex.Temp_Number.Temp_Number.listener.NumberDeleteListner

/**
 * Asks before a number is removed from the list. "Delete" closes and calls
 * listener.callback(phoneNumber); "Cancel" only closes.
 */
class NumberDeleteDialogCompose(
    private val listener: NumberDeleteListner,
    private val phoneNumber: String
) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeDialogView {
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
                listener.callback(phoneNumber)
            },
            onCancel = { dismiss() }
        )
    }

    override fun onStart() {
        super.onStart()
        useCardWindow()
    }
}
