/*
 * Runs the email step of sign-in with two routes. A typed email is checked in the submit lambda,
 * shown with a loading dialog and sent to ValidatePresenter; displayValidateData then opens a
 * register dialog or the login screen. The Google route starts an install referrer lookup, shows
 * loading and launches the sign-in intent; handleSignInResult forwards the ID token, referrer code
 * and device ID to GoogleLoginPresenter. displayGoogleLoginData stores the session in preferences
 * and routes to the main or address screen. Fields carry state between these steps: email,
 * referrerCode, deviceId and loadingDialog are each written by one step and read by a later one.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Patterns
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.calsadex.Temp_Number.Temp_Number.R
import com.calsadex.Temp_Number.Temp_Number.contractor.GoogleLoginPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.contractor.ValidatePresenterContractor
import com.calsadex.Temp_Number.Temp_Number.dialog.ModernLoadingDialog
import com.calsadex.Temp_Number.Temp_Number.dialog.RegisterDialogCompose
import com.calsadex.Temp_Number.Temp_Number.model.GoogleLoginRequest
import com.calsadex.Temp_Number.Temp_Number.model.LoginResponse
import com.calsadex.Temp_Number.Temp_Number.model.ValidateRequest
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.GoogleLoginPresenter
import com.calsadex.Temp_Number.Temp_Number.presenter.ValidatePresenter

/**
 * UserValidateActivityCompose - Compose implementation of user validation.
 * 
 * Features:
 * - Jetpack Compose UI with edge-to-edge design
 * - ValidatePresenter & GoogleLoginPresenter for API calls
 * - Activity Result API for Google Sign-In
 * - Install Referrer integration for referral tracking
 */
class UserValidateActivityCompose : FragmentActivity(), 
    ValidatePresenterContractor.View,
    GoogleLoginPresenterContractor.View {

    /**
     * The three lateinit fields are set in onCreate before setContent, so the click lambdas can
     * use them; reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var googleSignInClient: GoogleSignInClient
    lateinit var validatePresenter: ValidatePresenter
    lateinit var googleLoginPresenter: GoogleLoginPresenter
    /**
     * Holds the dialog that showLoading opened most recently, so hideLoading can dismiss it; it is
     * null when none is held.
     */
    var loadingDialog: ModernLoadingDialog? = null
    var deviceId: String? = null
    /**
     * Last submitted text, kept so the validate callback can hand it to the register dialog or to
     * the login screen.
     */
    var email: String = ""
    /**
     * Stays null unless the referrer listener finds a non-empty referrer before the Google login
     * request is built.
     */
    var referrerCode: String? = null

    // Activity Result launcher for Google Sign-In
    val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        // Every result, including a cancelled or failed sign-in, is sent on; such failures surface
        // as an ApiException when handleSignInResult reads the task.
        handleSignInResult(task)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Enable edge-to-edge display with light system bar icons
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Setting both appearance flags to false gives light bar icons, which suits the black
        // navigation bar set below.
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = false
        insetsController.isAppearanceLightNavigationBars = false
        window.navigationBarColor = android.graphics.Color.BLACK
        
        // Get device ID
        deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        
        // Initialize presenters
        validatePresenter = ValidatePresenter(this)
        // Both presenters get this activity as their view, which is how the display callbacks
        // below are reached.
        googleLoginPresenter = GoogleLoginPresenter(this)
        
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .build()
        // The options ask for an ID token for the server client id from resources, plus the email;
        // that token is what handleSignInResult forwards.
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        
        // The click lambdas below are built inside composition so they can be remembered, keyed on
        // the activity.
        setContent {
            MaterialTheme {
                // ════════════════════════════════════════════════════════════
                // STABILITY OPTIMIZATION: Using remember() for lambda stability
                // This prevents unnecessary recompositions of UserValidateScreen
                // ════════════════════════════════════════════════════════════
                
                val onSubmitClick = remember(this) {
                    { inputEmail: String ->
                        email = inputEmail
                        when {
                            email.isEmpty() -> {
                                Toast.makeText(this, "Please enter a valid email", Toast.LENGTH_SHORT).show()
                            }
                            Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                                showLoading()
                                validatePresenter.validateUser(ValidateRequest(email))
                            }
                            else -> {
                                Toast.makeText(this, "Please enter a valid email", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                
                // The Google route shows loading before launching, and the launcher's result path
                // is what hides it again.
                val onGoogleClick = remember(this) {
                    {
                        // The referrer lookup finishes later on its listener, and the launch below
                        // does not wait for it.
                        getReferrerData()
                        showLoading()
                        googleSignInLauncher.launch(googleSignInClient.signInIntent)
                    }
                }
                
                UserValidateScreen(
                    onSubmitClick = onSubmitClick,
                    onGoogleClick = onGoogleClick
                )
            }
        }
    }

    /**
     * Each call builds a new dialog and replaces the stored reference with it.
     */
    private fun showLoading() {
        loadingDialog = ModernLoadingDialog().apply {
            setMessage("Please wait...")
            show(supportFragmentManager, "loading")
        }
    }

    /**
     * Does nothing when no dialog is held, and clears the field so that calling it again is a
     * no-op.
     */
    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    // ════════════════════════════════════════════════════════════
    // ValidatePresenterContractor.View Callbacks
    // ════════════════════════════════════════════════════════════

    override fun displayValidateData(response: ValidateResponse?) {
        // Loading is hidden first on every path, including a null response.
        hideLoading()
        if (response != null) {
            // success true is handled as a new email: the register dialog opens and cannot be
            // closed by back or an outside tap. success false sends the stored email on to the
            // login screen, and this activity stays underneath.
            if (response.success) {
                // New user - show registration dialog
                val registerDialog = RegisterDialogCompose(email)
                registerDialog.isCancelable = false
                registerDialog.show(supportFragmentManager, "Login Dialog")
            } else {
                // Existing user - navigate to login
                val intent = Intent(applicationContext, LoginActivityCompose::class.java)
                intent.putExtra("email", email)
                startActivity(intent)
            }
        } else {
            // A null response only shows a toast, leaving the screen as it was so the user can try
            // again.
            Toast.makeText(this, "Validation failed. Please try again.", Toast.LENGTH_SHORT).show()
        }
    }

    // ════════════════════════════════════════════════════════════
    // GoogleLoginPresenterContractor.View Callbacks
    // ════════════════════════════════════════════════════════════

    override fun displayGoogleLoginData(response: LoginResponse?) {
        // Loading is hidden before any branch, so a failed login also clears the dialog.
        hideLoading()
        
        if (response != null) {
            // Save token and user data to SharedPreferences
            val sharedPref = getSharedPreferences("tenantData", MODE_PRIVATE)
            // The fields go to the tenantData preferences file, which is a different name from the
            // one SurpriseActivityCompose reads its token from.
            val editor = sharedPref.edit()
            editor.putString("name", response.name)
            editor.putInt("userId", response.userId)
            editor.putString("token", response.token)
            editor.putString("username", response.username)
            editor.putString("refreshToken", response.refreshToken)
            editor.putString("zip", response.zip)
            editor.putString("city", response.city)
            editor.putString("address", response.address)
            editor.putString("country", response.country)
            editor.putBoolean("isLogged", true)
            // apply writes to disk in the background but updates the in-memory values at once, so
            // a screen opened next that reads the same file sees them.
            editor.apply()
            
            // The country value picks the route. When it is set, the user goes to the main screen
            // with CLEAR_TOP and this screen finishes. When it is null, address entry opens and
            // this screen stays on the back stack.
            if (response.country != null) {
                // User has country - go to main
                Toast.makeText(this, "Hey!, ${response.name} Welcome", Toast.LENGTH_SHORT).show()
                val intent = Intent(applicationContext, MainActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing MainActivity in the
                // task, if one is there.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            } else {
                // User needs to enter address
                startActivity(Intent(applicationContext, AddressEnterActivity::class.java))
            }
        } else {
            // On a null response the session is left unwritten and the user stays here.
            Toast.makeText(this, "Google login failed. Please try again.", Toast.LENGTH_SHORT).show()
        }
    }

    // ════════════════════════════════════════════════════════════
    // Google Sign-In Handling (Activity Result API)
    // ════════════════════════════════════════════════════════════

    fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        // getResult throws ApiException for a failed or cancelled sign-in. That case and a missing
        // ID token both just hide loading, with no message and no request.
        try {
            val account = task.getResult(ApiException::class.java)
            // Despite its name, this variable holds the ID token requested in onCreate, and that
            // token goes into the login request.
            val accessToken = account.idToken
            if (accessToken.isNullOrEmpty()) {
                hideLoading()
                return
            }
            // Pass the ID token to the presenter for the backend login
            googleLoginPresenter.googleLogin(
                GoogleLoginRequest(
                    accessToken,
                    referrerCode,
                    deviceId,
                    "ANDROID"
                )
            )
        } catch (e: ApiException) {
            hideLoading()
        }
    }

    // ════════════════════════════════════════════════════════════
    // Install Referrer Integration
    // ════════════════════════════════════════════════════════════

    private fun getReferrerData() {
        // Each call builds a new client and opens a new connection; the result arrives on the
        // listener afterwards.
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    // On OK, every occurrence of the literal "utm_campaign=" is removed and the
                    // rest is kept; for example "utm_campaign=abc" becomes "abc", while any other
                    // parameters stay in the string.
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val response = referrerClient.installReferrer
                            val referrerUrl = response.installReferrer
                            if (!referrerUrl.isNullOrEmpty()) {
                                referrerCode = referrerUrl.replace("utm_campaign=", "")
                            }
                        } catch (_: Exception) {
                            // Ignore referrer parsing errors
                        } finally {
                            // finally ends the connection whether reading the referrer succeeded
                            // or threw.
                            referrerClient.endConnection()
                        }
                    }
                    // This and the next branch only end the connection; referrerCode stays as it
                    // was.
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // API not supported
                        referrerClient.endConnection()
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Connection error
                        referrerClient.endConnection()
                    }
                }
            }

            // A disconnect is ignored, and no reconnect is attempted.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }
}

/**
 * The email step of the sign-in flow: the typed email goes to onSubmitClick, which does the
 * checks, and the Google button calls onGoogleClick.
 *
 * The fixed pieces come from `ComposableSingletons$UserValidateActivityComposeKt`. That object
 * holds the name the Compose compiler gives this file's own singleton lambdas, so every lambda
 * written in this file captures a value and none is lifted into a clashing class.
 */
@Composable
fun UserValidateScreen(
    onSubmitClick: (String) -> Unit,
    onGoogleClick: () -> Unit
) {
    // The fixed composables for the header, titles, divider and Google button content are all read
    // from this one object.
    val pieces = `ComposableSingletons$UserValidateActivityComposeKt`
    // The typed text lives in remembered state inside this composable and only reaches the
    // activity when Continue is pressed.
    var email by remember { mutableStateOf("") }
    // The returned value is the visibleState passed to every AnimatedVisibility and to SheetTitles
    // on this screen.
    val shown = rememberShown()

    // The header block gets 36 dp vertical padding through headerPadding; the trailing lambda
    // holds the form below it.
    SignInFrame(
        header = {
            AnimatedVisibility(
                visibleState = shown,
                enter = fadeIn() + scaleIn(),
                content = pieces.brandIconTile
            )
            Spacer(modifier = Modifier.height(16.dp))
            AnimatedVisibility(
                visibleState = shown,
                enter = fadeIn(),
                content = pieces.appNameAndTagline
            )
        },
        headerPadding = PaddingValues(vertical = 36.dp),
        imePadding = false
    ) {
        // Titles get the same visibility state as the header, so they animate in alongside it.
        SheetTitles(shown, pieces.welcomeBackTitle, pieces.welcomeSubtitle)
        Spacer(modifier = Modifier.height(28.dp))

        ValidateTextField(
            value = email,
            onValueChange = { email = it },
            label = "Email Address"
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Continue passes the current text as it is; all checks happen in onSubmitClick.
        BrandButton(text = "Continue", onClick = { onSubmitClick(email) })
        Spacer(modifier = Modifier.height(24.dp))
        AnimatedVisibility(visibleState = shown, enter = fadeIn(), content = pieces.orDivider)
        Spacer(modifier = Modifier.height(24.dp))
        // The Google button uses a 1 dp DividerColor outline and matches BrandButton's 14 dp
        // corners, full width and 54 dp height.
        OutlinedButton(
            onClick = onGoogleClick,
            shape = RoundedCornerShape(14.dp),
            border = BorderStroke(1.dp, DividerColor),
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp),
            content = pieces.googleLoginButtonContent
        )
    }
}

/**
 * Single-line field with the email keyboard, whose border and label turn BrandRed when focused. It
 * holds no state of its own: it shows value and reports each edit through onValueChange.
 */
@Composable
private fun ValidateTextField(value: String, onValueChange: (String) -> Unit, label: String) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        shape = RoundedCornerShape(14.dp),
        colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = BrandRed, focusedLabelColor = BrandRed),
        modifier = Modifier.fillMaxWidth()
    )
}

/** The full-width button of the sign-in and onboarding screens, red unless [color] says otherwise. */
@Composable
internal fun BrandButton(onClick: () -> Unit, color: Color = BrandRed, content: @Composable RowScope.() -> Unit) {
    // Gives every caller the same shape: 14 dp corners, full width and 54 dp height; only the
    // container color can be changed.
    Button(
        onClick = onClick,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(containerColor = color),
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp),
        content = content
    )
}

/** [BrandButton] with a white label. */
@Composable
internal fun BrandButton(text: String, onClick: () -> Unit) = BrandButton(onClick) {
    // The label sets white itself instead of relying on the button's default content color.
    Text(text = text, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
}
