/*
 * Shows a "Copied" snackbar; the call suspends until the snackbar is dismissed.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.material3.SnackbarHostState

class ShowCopiedSnackbar(private val snackbarHostState: SnackbarHostState) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar("Copied")
    }
}
