/*
 * Shows a snackbar with the copied OTP appended to its text, suspending until it is dismissed.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.material3.SnackbarHostState

class ShowOtpCopiedSnackbar(
    private val snackbarHostState: SnackbarHostState,
    private val otp: String,
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar("OTP copied: $otp")
    }
}
