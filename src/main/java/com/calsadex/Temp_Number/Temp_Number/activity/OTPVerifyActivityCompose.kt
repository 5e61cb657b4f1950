package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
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
    
    private lateinit var otpVerifyPresenter: OTPVerifyPresenter
    private lateinit var validatePresenter: ValidatePresenter
    private var loadingDialog: ModernLoadingDialog? = null
    private var timer: CountDownTimer? = null
    private var email: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content draws behind the system bars. False appearance flags give light bar icons for a
        // dark background.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false

        window.navigationBarColor = android.graphics.Color.BLACK

        // A missing extra becomes an empty string; a full deep link below replaces it.
        email = intent.getStringExtra("email") ?: ""
        
        otpVerifyPresenter = OTPVerifyPresenter(this)
        validatePresenter = ValidatePresenter(this)

        // Handle deep link
        intent.data?.let { uri ->
            val otp = uri.getQueryParameter("otp")
            val deepLinkEmail = uri.getQueryParameter("email")
            // Verification starts at once only when the link has both otp and email; otherwise the
            // link is ignored. This runs before setContent, so the screen shows the link's email.
            if (otp != null && deepLinkEmail != null) {
                email = deepLinkEmail
                showLoading()
                otpVerifyPresenter.otpVerify(OTPVerifyRequest(email, otp))
            }
        }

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
     * Each call replaces the stored reference, so hideLoading dismisses only the latest dialog.
     */
    private fun showLoading() {
        loadingDialog = ModernLoadingDialog().apply {
            setMessage("Please wait...")
            show(supportFragmentManager, "loading")
        }
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun displayOTPVerifyData(verify: ValidateResponse?, error: String?) {
        hideLoading()
        // Only a non-null, successful response moves on to registration, carrying the verified
        // email.
        if (verify != null && verify.success) {
            startActivity(Intent(applicationContext, RegisterActivity::class.java).apply {
                putExtra("email", email)
            })
        } else {
            Toast.makeText(this, error ?: "Verification failed", Toast.LENGTH_SHORT).show()
        }
    }

    override fun displayValidateData(validate: ValidateResponse?) {
        hideLoading()
        // Any non-null response is reported as sent; its contents are not checked.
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
