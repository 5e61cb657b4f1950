/*
 * Runs the last step of signing up: a Compose form collects a name and two passwords, and the
 * activity checks them against the email passed in the intent before sending a RegisterRequest
 * through RegisterPresenter. On creation the activity reads the device's ANDROID_ID and starts an
 * asynchronous query to the Play install referrer service, whose campaign code is kept for the
 * request. The result arrives in displayRegisterData, the contract's View callback. That callback
 * hides the loading dialog and, on success, stores the session in the "tenantData" preferences and
 * moves on to AddressEnterActivity. SignInTextField is the outlined input used by the form.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.calsadex.Temp_Number.Temp_Number.contractor.RegisterPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.dialog.ModernLoadingDialog
import com.calsadex.Temp_Number.Temp_Number.model.RegisterRequest
import com.calsadex.Temp_Number.Temp_Number.model.RegisterResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.RegisterPresenter

/**
 * Activity side of the register contract: it owns the presenter and the loading dialog, checks the
 * input coming from the composable and reacts to the result callback.
 */
class RegisterActivityCompose : FragmentActivity(), RegisterPresenterContractor.View {
    private lateinit var registerPresenter: RegisterPresenter
    /**
     * Set later by the install referrer callback; a sign-up sent before that callback runs, or
     * when no referrer exists, carries null.
     */
    private var referrerCode: String? = null
    private var deviceId: String? = null
    /**
     * Holds the dialog currently shown so hideLoading can dismiss that same instance; null when
     * nothing is showing.
     */
    private var loadingDialog: ModernLoadingDialog? = null
    /**
     * Copied from the "email" intent extra in onCreate; a missing extra leaves it empty, which
     * stops sign-up at the first check.
     */
    private var email: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draw edge-to-edge with light status and navigation bar icons
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false  // false = light status bar icons
        windowInsetsController.isAppearanceLightNavigationBars = false  // false = light navigation bar icons

        // Set navigation bar to black
        window.navigationBarColor = android.graphics.Color.BLACK


        // ANDROID_ID is a per-device identifier string from Settings.Secure; it goes into the
        // request unchanged.
        deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // This call only starts the connection; referrerCode is written later on the callback, so
        // it may still be null while the form is shown.
        this.getReferrerData()
        email = intent.getStringExtra("email") ?: ""


        // Created before setContent, so the sign-up lambda, which can only run once the UI is on
        // screen, finds it initialized.
        registerPresenter = RegisterPresenter(this)


        setContent {
            MaterialTheme {
                // On tap the lambda checks, in order, the email, name, password, confirmation and
                // whether the two passwords match. It stops at the first failure with a toast;
                // otherwise it shows the loader and sends a RegisterRequest with platform
                // "ANDROID" to the presenter. The checks use isEmpty, so a name of a single space
                // passes.
                RegisterScreen(
                    onSignupClick = { name, password, confirmPassword ->

                        // Check if email is present before sending API call
                        if (email.isEmpty()) {
                            // The email comes from the previous screen, so the message points the
                            // user back to OTP verification rather than to a field here.
                            Toast.makeText(
                                this@RegisterActivityCompose,
                                "Email is missing. Please verify OTP again.",
                                Toast.LENGTH_SHORT
                            ).show()
                            return@RegisterScreen
                        }
                        if (name.isEmpty()) {
                            Toast.makeText(
                                this@RegisterActivityCompose,
                                "Please enter a name",
                                Toast.LENGTH_SHORT
                            ).show()
                            return@RegisterScreen
                        }
                        if (password.isEmpty()) {
                            Toast.makeText(
                                this@RegisterActivityCompose,
                                "Please enter a password",
                                Toast.LENGTH_SHORT
                            ).show()
                            return@RegisterScreen
                        }
                        if (confirmPassword.isEmpty()) {
                            Toast.makeText(
                                this@RegisterActivityCompose, "Please enter confirm password",
                                Toast.LENGTH_SHORT
                            ).show()
                            return@RegisterScreen

                        }
                        if (password != confirmPassword) {
                            // Exact, case-sensitive comparison: "abc" and "abc " differ, so a
                            // trailing space in only one field triggers this toast.
                            Toast.makeText(
                                this@RegisterActivityCompose,
                                "Your password and confirmation password do not match.",
                                Toast.LENGTH_SHORT
                            ).show()
                            return@RegisterScreen

                        }

                        showLoading()

                        val data = RegisterRequest(
                            email,
                            name,
                            password,
                            referrerCode,
                            deviceId,
                            "ANDROID"
                        )
                        registerPresenter.register(data)
                    }
                )
            }
        }
    }

    /**
     * Each call builds a new dialog and overwrites loadingDialog, so only the latest instance can
     * be dismissed.
     */
    private fun showLoading() {
        loadingDialog = ModernLoadingDialog().apply {
            setMessage("Please wait...")
        }
        loadingDialog?.show(supportFragmentManager, "loading")
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        // Clearing the reference makes a repeated hideLoading do nothing through the safe call
        // above.
        loadingDialog = null
    }

    /**
     * A non-null response means success. Otherwise errorString, or a default message, is shown and
     * the form stays open for another try.
     */
    override fun displayRegisterData(
        registerResponse: RegisterResponse?,
        errorString: String?
    ) {
        // Dismissed first so the dialog is gone on both the success path and the failure path.
        hideLoading()
        if (registerResponse != null) {
            // Session data goes to the private "tenantData" file. apply() updates the in-memory
            // preferences at once and writes to disk in the background, so the next activity can
            // already read the values.
            val sharedPreferences = getSharedPreferences("tenantData", MODE_PRIVATE)
            sharedPreferences.edit().apply {
                putString("name", registerResponse.name)
                putInt("userId", registerResponse.userId)
                putString("token", registerResponse.token)
                putString("username", registerResponse.username)
                putString("refreshToken", registerResponse.refresh_token)
                // Marks the stored session as signed in for any code that reads these preferences.
                putBoolean("isLogged", true)
                apply()
            }
            Toast.makeText(
                this@RegisterActivityCompose,
                "Hey!, ${registerResponse.name} Welcome", Toast.LENGTH_SHORT
            ).show()
            startActivity(Intent(applicationContext, AddressEnterActivity::class.java))
            // finish removes this screen from the back stack, so Back from the address screen does
            // not return to the form.
            finish()
        } else {
            Toast.makeText(
                this@RegisterActivityCompose,
                errorString ?: "Registration failed",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Setup completes on the listener, not inside this call. Each handled response code ends the
     * connection.
     */
    fun getReferrerData() {
        val referrerClient = InstallReferrerClient.newBuilder(this).build()

        referrerClient.startConnection(object : InstallReferrerStateListener {

            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {

                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val response = referrerClient.getInstallReferrer()

                            val referrerUrl = response.installReferrer

                            // The referrer code is the install referrer with "utm_campaign=" stripped
                            if (!referrerUrl.isNullOrEmpty()) {

                                // Every "utm_campaign=" substring is removed and the rest is kept.
                                // For example, "utm_campaign=SPRING5" becomes "SPRING5", while any
                                // other parameters stay in the string.
                                referrerCode =
                                    referrerUrl.replace("utm_campaign=", "")
                            }

                        } catch (e: Exception) {

                        } finally {

                            // Runs after success or an exception; after an exception referrerCode
                            // keeps whatever value it had.
                            referrerClient.endConnection()
                        }
                    }

                    // The installed Play Store app cannot provide a referrer, so referrerCode
                    // stays null.
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        referrerClient.endConnection()
                    }

                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        referrerClient.endConnection()
                    }
                }
            }

            // Left empty, so no reconnect is attempted after the connection drops.
            override fun onInstallReferrerServiceDisconnected() {

            }
        })
    }
}

/**
 * The last step of signing up: name, password and its confirmation go to onSignupClick, which
 * does all the checks.
 */
@Composable
fun RegisterScreen(
    onSignupClick: (String, String, String) -> Unit
) {
    // remember keeps these values across recompositions but, by default, not across a
    // configuration change such as rotation, where the form starts empty again.
    var name by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    // One flag drives both password fields, so tapping either eye icon shows or hides both.
    var passwordVisible by remember { mutableStateOf(false) }
    val shown = rememberShown()

    SignInFrame(header = {
        AnimatedVisibility(
            visibleState = shown,
            enter = fadeIn(),
            content = ComposableSingletons.headerTitleBlock
        )
    }) {
        SheetTitles(shown, ComposableSingletons.createAccountTitle, ComposableSingletons.createAccountSubtitle)
        Spacer(modifier = Modifier.height(28.dp))

        SignInTextField(value = name, onValueChange = { name = it }, label = "Full Name")
        Spacer(modifier = Modifier.height(16.dp))
        SignInTextField(
            value = password,
            onValueChange = { password = it },
            label = "Password",
            isPassword = true,
            passwordVisible = passwordVisible,
            onToggleVisible = { passwordVisible = !passwordVisible }
        )
        Spacer(modifier = Modifier.height(16.dp))
        SignInTextField(
            value = confirmPassword,
            onValueChange = { confirmPassword = it },
            label = "Confirm Password",
            isPassword = true,
            passwordVisible = passwordVisible,
            onToggleVisible = { passwordVisible = !passwordVisible }
        )
        Spacer(modifier = Modifier.height(28.dp))
        // Passes the raw field values; all checks happen in the caller's lambda.
        BrandButton(text = "Sign Up", onClick = { onSignupClick(name, password, confirmPassword) })
    }
}

/**
 * One outlined field of the sign-up and login forms; a password field masks its text until the eye
 * icon is tapped.
 */
@Composable
internal fun SignInTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    isPassword: Boolean = false,
    passwordVisible: Boolean = false,
    onToggleVisible: () -> Unit = {}
) {
    // The text is masked only when isPassword is set and passwordVisible is false; a password
    // field also gets the password keyboard type.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        label = { Text(label) },
        visualTransformation = if (isPassword && !passwordVisible) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else KeyboardType.Text),
        trailingIcon = if (isPassword) {
            {
                IconButton(onClick = onToggleVisible) {
                    // The icon shows what a tap will do: VisibilityOff while the text is visible,
                    // Visibility while it is masked.
                    Icon(
                        imageVector = if (passwordVisible) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility,
                        contentDescription = if (passwordVisible) "Hide password" else "Show password",
                        tint = TextMuted
                    )
                }
            }
        } else {
            // A null trailingIcon leaves plain text fields with no icon slot.
            null
        },
        shape = RoundedCornerShape(14.dp),
        colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = BrandRed, focusedLabelColor = BrandRed),
        modifier = Modifier.fillMaxWidth()
    )
}
