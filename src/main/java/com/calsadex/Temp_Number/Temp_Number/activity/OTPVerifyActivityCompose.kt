/*
 * Runs the email code check. The activity takes the address from the launching intent, or from a
 * deep link that carries both email and otp, which starts verification at once. It then shows
 * OTPVerifyScreen. Verify and Resend each open a loading dialog and call a presenter, and the two
 * display callbacks close the dialog and then either open RegisterActivity with the email or show
 * a toast. The email field is the shared state: every request and the registration hand-off use
 * whatever it holds at that moment.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity

import com.calsadex.Temp_Number.Temp_Number.contractor.OTPVerifyPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.contractor.ValidatePresenterContractor
import com.calsadex.Temp_Number.Temp_Number.dialog.ModernLoadingDialog
import com.calsadex.Temp_Number.Temp_Number.model.OTPVerifyRequest
import com.calsadex.Temp_Number.Temp_Number.model.ValidateRequest
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.OTPVerifyPresenter
import com.calsadex.Temp_Number.Temp_Number.presenter.ValidatePresenter

/**
 * Compose-based OTP Verification Activity
 */
class OTPVerifyActivityCompose : FragmentActivity(), 
    OTPVerifyPresenterContractor.View, ValidatePresenterContractor.View {
    
    /**
     * lateinit, so it must be assigned in onCreate before the deep-link branch or either button
     * can call it.
     */
    private lateinit var otpVerifyPresenter: OTPVerifyPresenter
    private lateinit var validatePresenter: ValidatePresenter
    /**
     * Set by showLoading while a request is pending; hideLoading dismisses it and sets it back to
     * null.
     */
    private var loadingDialog: ModernLoadingDialog? = null
    private var timer: CountDownTimer? = null
    /**
     * Empty when the intent has no "email" extra; a deep link carrying both parameters replaces
     * it.
     */
    private var email: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content draws behind the system bars, and with both light-appearance flags off the bar
        // icons are drawn light for a dark background.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false

        window.navigationBarColor = android.graphics.Color.BLACK

        // A missing extra still lets the screen open, but requests then go out with an empty
        // email.
        email = intent.getStringExtra("email") ?: ""
        
        // Both presenters must exist before the deep-link branch below, which may call otpVerify
        // straight away.
        otpVerifyPresenter = OTPVerifyPresenter(this)
        validatePresenter = ValidatePresenter(this)

        // Handle deep link
        intent.data?.let { uri ->
            val otp = uri.getQueryParameter("otp")
            val deepLinkEmail = uri.getQueryParameter("email")
            // Both query parameters are required; a link with only one of them is ignored, and the
            // intent's email stays in place.
            if (otp != null && deepLinkEmail != null) {
                email = deepLinkEmail
                showLoading()
                otpVerifyPresenter.otpVerify(OTPVerifyRequest(email, otp))
            }
        }

        // email is read here after the deep-link branch, so the screen shows the deep link's
        // address when one was given.
        setContent {
            MaterialTheme {
                OTPVerifyScreen(
                    email = email,
                    onVerifyClick = { otp ->
                        if (otp.length == 6) {
                            showLoading()
                            otpVerifyPresenter.otpVerify(OTPVerifyRequest(email, otp))
                        } else {
                            Toast.makeText(this, "Enter a valid 6-digit OTP", Toast.LENGTH_SHORT).show()
                        }
                    },
                    onResendClick = {
                        showLoading()
                        validatePresenter.validateUser(ValidateRequest(email))
                    }
                )
            }
        }
    }

    /**
     * Each call creates a new dialog and keeps a reference, so hideLoading can close that same
     * one.
     */
    private fun showLoading() {
        loadingDialog = ModernLoadingDialog().apply {
            setMessage("Please wait...")
            show(supportFragmentManager, "loading")
        }
    }

    /**
     * Does nothing when no dialog is held, and clearing the field keeps a later call from
     * dismissing it again.
     */
    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Success needs a non-null response with success true. A null response or success false falls
     * through to the toast, which uses the presenter's error text or a fixed message when that is
     * null.
     */
    override fun displayOTPVerifyData(verify: ValidateResponse?, error: String?) {
        hideLoading()
        if (verify != null && verify.success) {
            // The verified email goes to RegisterActivity as the "email" extra.
            startActivity(Intent(applicationContext, RegisterActivity::class.java).apply {
                putExtra("email", email)
            })
        } else {
            Toast.makeText(this, error ?: "Verification failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only a null response counts as failure here; the success flag is not read, so any non-null
     * reply shows the "sent" message.
     */
    override fun displayValidateData(validate: ValidateResponse?) {
        hideLoading()
        if (validate != null) {
            Toast.makeText(this, "OTP sent successfully", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "Failed to send OTP. Please try again.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
}

/**
 * Code entry after sign-up: the field keeps at most six digits, Verify hands them to
 * onVerifyClick (which checks the length) and Resend Code calls onResendClick.
 */
@Composable
fun OTPVerifyScreen(
    email: String,
    onVerifyClick: (String) -> Unit,
    onResendClick: () -> Unit
) {
    // remember keeps the code across recompositions but not across recreation of the activity, so
    // a rotation clears the field.
    var otp by remember { mutableStateOf("") }
    // Its value only feeds SheetTitles below.
    val shown = rememberShown()

    // The header is a translucent white rounded tile holding the email icon, and the body below is
    // centred horizontally.
    SignInFrame(
        header = {
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .background(Color.White.copy(alpha = 0.2f), RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Outlined.Email,
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier.size(40.dp)
                )
            }
        },
        bodyAlignment = Alignment.CenterHorizontally
    ) {
        SheetTitles(shown, verifyOtpTitle, verifyOtpSubtitle)
        Spacer(modifier = Modifier.height(8.dp))
        // Shows the address the code was sent to, which may be the deep link's address rather than
        // the intent extra.
        Text(text = email, color = TextDark, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Spacer(modifier = Modifier.height(28.dp))

        // onVerify reads otp when tapped, so onVerifyClick always gets the latest filtered code.
        OtpCodeForm(
            code = otp,
            onCodeChange = { otp = it },
            onVerify = { onVerifyClick(otp) },
            verifyText = verifyOtpButtonText,
            onResend = onResendClick,
            resendText = verifyOtpResendButtonText
        )
    }
}

/** The six-digit code field, its verify button and the resend offer (also the password reset screen's). */
@Composable
internal fun OtpCodeForm(
    code: String,
    onCodeChange: (String) -> Unit,
    onVerify: () -> Unit,
    verifyText: @Composable RowScope.() -> Unit,
    onResend: () -> Unit,
    resendText: @Composable RowScope.() -> Unit
) {
    // Example: pasting "12a34567" keeps the digits "1234567" and then the first six, "123456". The
    // NumberPassword type asks for a numeric keypad.
    OutlinedTextField(
        value = code,
        // Only digits are kept, and no more than six.
        onValueChange = { input -> onCodeChange(input.filter { it.isDigit() }.take(6)) },
        singleLine = true,
        label = { Text("OTP Code") },
        textStyle = TextStyle(fontSize = 22.sp, letterSpacing = 8.sp, textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        shape = RoundedCornerShape(14.dp),
        colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = BrandRed, focusedLabelColor = BrandRed),
        modifier = Modifier.fillMaxWidth()
    )
    Spacer(modifier = Modifier.height(24.dp))
    // The button only calls onVerify; the length check is left to the caller, as onVerifyClick
    // does in the activity.
    BrandButton(onClick = onVerify, content = verifyText)
    Spacer(modifier = Modifier.height(16.dp))
    Text(text = "Didn't receive the code?", color = TextMuted, fontSize = 14.sp)
    TextButton(onClick = onResend, content = resendText)
}
