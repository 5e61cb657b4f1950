/*
 * Handles a copied OTP: calls onCopy at once, then launches a coroutine in scope that shows the
 * OTP in a snackbar, since showSnackbar suspends.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OtpCopyHandler(private val onCopy: () -> Unit, private val scope: CoroutineScope, private val snackbarHostState: SnackbarHostState) : (String) -> Unit {
    override fun invoke(otp: String) {
        onCopy()
        scope.launch {
            ShowOtpCopiedSnackbar(snackbarHostState, otp).invoke()
        }
    }
}
