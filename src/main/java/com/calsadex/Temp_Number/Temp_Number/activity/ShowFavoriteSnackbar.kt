/*
 * Shows "Added to favorites" when started is true, otherwise "Login required", suspending until
 * dismissed.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.material3.SnackbarHostState

class ShowFavoriteSnackbar(private val snackbarHostState: SnackbarHostState, private val started: Boolean) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar(if (started) "Added to favorites" else "Login required")
    }
}
