/*
 * Shows one error message in a Compose dialog whose "OK" button dismisses it. The message travels
 * in the fragment's arguments under "description", so the description getter reads it on each
 * composition and it survives the fragment being recreated. onStart then widens the window and
 * clears its background.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

class ErrorDialog() : DialogFragment() {

    /**
     * Stores the text in the arguments bundle. The no-argument constructor exists for fragment
     * recreation; used alone, it leaves requireArguments to throw when the content is built.
     */
    constructor(description: String) : this() {
        arguments = bundleOf("description" to description)
    }

    /**
     * A missing key gives an empty message rather than null.
     */
    private val description get() = requireArguments().getString("description").orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme{
                    ModernErrorDialogContent(
                        status = "Error",
                        message = description,
                        button = "OK",
                        onButtonClick = { dismiss() }
                    )
                }

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is null until the dialog is created, so layout is applied in onStart.
        dialog?.window?.apply {
            // The dialog spans the full screen width and is only as tall as its content.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A transparent window lets the Compose content draw its own background and shape.
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
