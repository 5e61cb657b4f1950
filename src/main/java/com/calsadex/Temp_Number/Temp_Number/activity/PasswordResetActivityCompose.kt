/*
 * Drives the step where a password-reset code is verified. The activity takes the email from its
 * intent, or from a deep link that carries a token and an email. It sends entered codes to
 * ResetPasswordVerifyPresenter and resend requests to ResetPasswordPresenter. The presenters
 * answer through displayResetData and displayResetVerifyData, and each closes the loading dialog
 * opened before the request. A successful verification starts NewPasswordActivity with the email,
 * the code as an Int and the token, while PasswordResetScreen draws the form and calls back into
 * the activity.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.calsadex.Temp_Number.Temp_Number.contractor.ResetPasswordPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.contractor.ResetPasswordVerifyPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.dialog.ModernLoadingDialog
import com.calsadex.Temp_Number.Temp_Number.model.OTPVerifyRequest
import com.calsadex.Temp_Number.Temp_Number.model.ValidateRequest
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.ResetPasswordPresenter
import com.calsadex.Temp_Number.Temp_Number.presenter.ResetPasswordVerifyPresenter

class PasswordResetActivityCompose : FragmentActivity(),
    ResetPasswordPresenterContractor.View,
    ResetPasswordVerifyPresenterContractor.View {
    lateinit var resetPasswordPresenter: ResetPasswordPresenter
    lateinit var resetPasswordVerifyPresenter: ResetPasswordVerifyPresenter

    private var loadingDialog: ModernLoadingDialog? = null
    /**
     * Set only from the deep link's token parameter, stays null when codes are typed by hand, and
     * is passed to NewPasswordActivity unchanged.
     */
    private var token: String? = null
    /**
     * Starts from the "email" extra, or empty if it is absent, and is replaced by the link's email
     * parameter only when the token is present too.
     */
    private var email: String = ""
    /**
     * Holds the last six-character code submitted, and stays empty when verification came from the
     * deep link.
     */
    private var otp: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enable edge-to-edge
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Set black navigation bar with white buttons
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false // White buttons

        // Make navigation bar black
        window.navigationBarColor = android.graphics.Color.BLACK


        email = intent.getStringExtra("email") ?: ""

        resetPasswordPresenter = ResetPasswordPresenter(this)
        resetPasswordVerifyPresenter = ResetPasswordVerifyPresenter(this)

        // Handle deep link
        (intent?.data)?.let { uri ->
            token = uri.getQueryParameter("token")
            val emailParam = uri.getQueryParameter("email")
            // Verification starts on its own only when both parameters exist; if the email is
            // missing, token keeps the link's value but nothing is sent.
            if (token != null && emailParam != null) {
                email = emailParam
                showLoading()

                    // The null check above guarantees token here, and forToken builds the request
                    // from the email and token instead of a typed code.
                    val resetRequest = OTPVerifyRequest.forToken(email, token!!)
                    resetPasswordVerifyPresenter.resetPasswordVerify(resetRequest)

            }
        }

        // Runs after any deep-link request has been sent, so the screen shows the email as the
        // link may have replaced it.
        setContent {
            MaterialTheme() {
                PasswordResetScreen(
                    userEmail = email,
                    onVerifyOTP = { otpCode ->
                        if (otpCode.length == 6) {
                            otp = otpCode
                            showLoading()

                                val otpRequest = OTPVerifyRequest(email, otpCode)
                                resetPasswordVerifyPresenter.resetPasswordVerify(otpRequest)

                        } else {
                            Toast.makeText(this, "Enter a valid 6-digit code", Toast.LENGTH_SHORT)
                                .show()
                        }
                    },
                    onResendOTP = {
                        showLoading()
                        resetPasswordPresenter.resetPassword(
                            ValidateRequest(email)
                        )
                    }
                )
            }
        }
    }

    /**
     * Called before every presenter request; each call builds a new dialog and overwrites the
     * stored reference.
     */
    private fun showLoading() {
        loadingDialog = ModernLoadingDialog().apply {
            setMessage("Please wait...")
            show(supportFragmentManager, "loading")
        }
    }

    /**
     * Does nothing when no dialog is open, and clearing the reference lets the next showLoading
     * start fresh.
     */
    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Answers a resend; any non-null response counts as sent, with no look at its success flag.
     */
    override fun displayResetData(response: ValidateResponse?, message: String?) {
        hideLoading()
        if (response != null) {
            Toast.makeText(this, "Verification code sent to $email", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, message ?: "Failed to send code", Toast.LENGTH_SHORT).show()
        }
    }

    override fun displayResetVerifyData(response: ValidateResponse?, message: String?) {
        hideLoading()
        // Only an explicit success == true moves on; a null response or a false or null flag shows
        // the message or the fallback text.
        if (response?.success == true) {
            val intent = Intent(applicationContext, NewPasswordActivity::class.java)
            intent.putExtra("email", email)
            // toIntOrNull drops leading zeros, so "012345" becomes 12345, and the empty otp left
            // by a deep-link verification becomes 0.
            intent.putExtra("otp", otp.toIntOrNull() ?: 0)
            intent.putExtra("token", token)
            startActivity(intent)
        } else {
            Toast.makeText(this, message ?: "Verification failed", Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Code entry of the password reset: the field keeps at most six digits, Verify hands them to
 * onVerifyOTP (which checks the length) and Resend Code calls onResendOTP.
 */
@Composable
fun PasswordResetScreen(
    userEmail: String,
    onVerifyOTP: (String) -> Unit,
    onResendOTP: () -> Unit
) {
    // remember keeps the typed code across recompositions of this screen.
    var code by remember { mutableStateOf("") }
    // One visibility state drives both AnimatedVisibility blocks, so the header and the title
    // appear together.
    val shown = rememberShown()

    SignInFrame(
        header = { AnimatedVisibility(visibleState = shown, enter = fadeIn(), content = passwordResetVerificationTitle) },
        headerPadding = PaddingValues(horizontal = 24.dp, vertical = 40.dp),
        bodyAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedVisibility(
            visibleState = shown,
            enter = fadeIn() + slideInVertically { it / 2 },
            content = passwordResetEnterOtpTitle
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = userEmail,
            color = TextMuted,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(28.dp))

        OtpCodeForm(
            code = code,
            onCodeChange = { code = it },
            onVerify = { onVerifyOTP(code) },
            verifyText = passwordResetVerifyButtonText,
            onResend = onResendOTP,
            resendText = passwordResetResendButtonText
        )
    }
}
