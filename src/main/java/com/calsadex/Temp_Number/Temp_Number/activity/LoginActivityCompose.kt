/*
 * Collects the password for an email handed in by an earlier screen, sends a login or
 * password-reset request, and moves on according to the answer. onCreate reads the "email" extra,
 * builds LoginPresenter and ResetPasswordPresenter with the activity as their view, and sets
 * LoginScreen, whose two callbacks open a loading dialog and call a presenter. Each presenter
 * answers through its display method, which first closes the dialog, then stores the response in
 * shared preferences and starts the next activity, or shows the error in a toast. The composables
 * below draw a gradient header over a scrolling white sheet, with titles that animate in on first
 * show.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.calsadex.Temp_Number.Temp_Number.contractor.LoginPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.contractor.ResetPasswordPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.dialog.ModernLoadingDialog
import com.calsadex.Temp_Number.Temp_Number.model.LoginRequest
import com.calsadex.Temp_Number.Temp_Number.model.LoginResponse
import com.calsadex.Temp_Number.Temp_Number.model.ValidateRequest
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.LoginPresenter
import com.calsadex.Temp_Number.Temp_Number.presenter.ResetPasswordPresenter

/**
 * Acts as the view for both presenters: requests go out from the Compose callbacks, and results
 * come back through displayLoginData and displayResetData, the only places that close the loading
 * dialog.
 */
class LoginActivityCompose : FragmentActivity(), LoginPresenterContractor.View, ResetPasswordPresenterContractor.View {

    /**
     * Set in onCreate before setContent, so the click callbacks always find both presenters
     * initialised.
     */
    lateinit var loginPresenter: LoginPresenter

    lateinit var resetPasswordPresenter: ResetPasswordPresenter

    /**
     * Holds the dialog most recently opened by showLoading; null when none is open.
     */
    private var loadingDialog: ModernLoadingDialog? = null

    /**
     * Taken from the "email" extra in onCreate and empty when the extra is missing; it is both
     * shown in the read-only field and sent in the login and reset requests.
     */
    private var email: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draws behind the system bars; SignInFrame adds the status and navigation bar padding
        // itself, so the gradient reaches the top edge.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // False asks for light bar icons, which stay readable on the dark header and the black
        // navigation bar.
        insetsController.isAppearanceLightStatusBars = false
        insetsController.isAppearanceLightNavigationBars = false
        window.navigationBarColor = android.graphics.Color.BLACK

        email = intent.getStringExtra("email") ?: ""

        loginPresenter = LoginPresenter(this)
        resetPasswordPresenter = ResetPasswordPresenter(this)

        setContent {
            MaterialTheme {
                LoginScreen(
                    email = email,
                    onLoginClick = { password ->
                        if (email.isEmpty() || password.isEmpty()) {
                            // Reached when the email extra was missing or nothing was typed; only
                            // emptiness is tested, so a password made of spaces goes on to the
                            // request.
                            Toast.makeText(this, "Please enter valid credentials", Toast.LENGTH_SHORT).show()
                        } else {
                            // The dialog opens before the request so it covers the wait;
                            // displayLoginData closes it when the presenter answers.
                            showLoading()
                            loginPresenter.login(LoginRequest(email, password))
                        }
                    },
                    onForgetPasswordClick = {
                        showLoading()
                        resetPasswordPresenter.resetPassword(ValidateRequest(email))
                    }
                )
            }
        }
    }

    /**
     * Creates a new dialog on every call and keeps only the latest in loadingDialog, which is the
     * one hideLoading dismisses.
     */
    private fun showLoading() {
        val dialog = ModernLoadingDialog()
        dialog.setMessage("Please wait...")
        loadingDialog = dialog
        dialog.show(supportFragmentManager, "loading")
    }

    /**
     * Does nothing when no dialog is held, and clears the reference so a second call is also a
     * no-op.
     */
    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * A non-null response means success; errorMessage is read only when the response is null.
     */
    override fun displayLoginData(`object`: LoginResponse?, errorMessage: String?) {
        hideLoading()
        if (`object` != null) {
            // Stores the session fields and isLogged under RegisterActivity.MyPREFERENCES; apply
            // writes to disk in the background, while the in-memory preferences hold the new
            // values at once.
            val sp = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
            val editor = sp.edit()
            editor.putString("name", `object`.name)
            editor.putInt("userId", `object`.userId)
            editor.putString("token", `object`.token)
            editor.putString("username", `object`.username)
            editor.putString("refreshToken", `object`.refreshToken)
            editor.putString("zip", `object`.zip)
            editor.putString("city", `object`.city)
            editor.putString("address", `object`.address)
            editor.putString("country", `object`.country)
            editor.putBoolean("isLogged", true)
            editor.apply()

            // A null country sends the user to AddressEnterActivity to add an address; otherwise
            // MainActivity opens with a welcome toast. Both paths finish this activity, so back
            // does not return to the password step.
            if (`object`.country == null) {
                val intent = Intent(applicationContext, AddressEnterActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            } else {
                Toast.makeText(this, "Hey!, ${`object`.name} Welcome", Toast.LENGTH_SHORT).show()
                val intent = Intent(applicationContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        } else {
            // Falls back to a fixed text when the presenter gives no message; the user stays here
            // and can try again.
            Toast.makeText(this, errorMessage ?: "Login failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * On success the email is kept as tempEmail and also passed as the "email" extra to
     * PasswordResetActivity; this activity is not finished, so back returns here.
     */
    override fun displayResetData(`object`: ValidateResponse?, errorMessage: String?) {
        hideLoading()
        if (`object` != null) {
            val sp = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
            val editor = sp.edit()
            editor.putString("tempEmail", this.email)
            editor.apply()
            val intent = Intent(applicationContext, PasswordResetActivity::class.java)
            intent.putExtra("email", this.email)
            startActivity(intent)
        } else {
            Toast.makeText(this, errorMessage ?: "An error occurred", Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * The password step of the login. The email comes from the validation screen and is shown
 * read-only; the typed password goes to onLoginClick, and the checks are left to the activity.
 */
@Composable
fun LoginScreen(
    email: String,
    onLoginClick: (String) -> Unit,
    onForgetPasswordClick: () -> Unit
) {
    // Held with remember, so the typed password survives recomposition but starts empty again
    // after the activity is recreated.
    var password by remember { mutableStateOf("") }
    var passwordVisible by remember { mutableStateOf(false) }
    // One transition state is shared by both titles, so they start animating together.
    val titlesVisible = rememberShown()

    // imePadding is false here, so the sheet does not shrink when the keyboard opens.
    SignInFrame(
        header = {
            Text(
                text = "Sign In",
                color = Color.White,
                fontSize = 32.sp,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center
            )
        },
        headerPadding = PaddingValues(horizontal = 24.dp, vertical = 48.dp),
        imePadding = false
    ) {
        SheetTitles(titlesVisible, title = { PasswordTitle() }, subtitle = { PasswordSubtitle() })
        Spacer(modifier = Modifier.height(28.dp))

        // onValueChange ignores input and readOnly blocks editing; the email changes only when the
        // screen is opened with another extra.
        OutlinedTextField(
            value = email,
            onValueChange = {},
            readOnly = true,
            singleLine = true,
            label = { Text("Email") },
            shape = RoundedCornerShape(14.dp),
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The password state lives in LoginScreen; the eye toggle only flips passwordVisible,
        // which SignInTextField receives.
        SignInTextField(
            value = password,
            onValueChange = { password = it },
            label = "Password",
            isPassword = true,
            passwordVisible = passwordVisible,
            onToggleVisible = { passwordVisible = !passwordVisible }
        )
        // Modifier.align here uses the ColumnScope of SignInFrame's body, placing the button at
        // the sheet's end.
        TextButton(
            onClick = onForgetPasswordClick,
            modifier = Modifier.align(Alignment.End)
        ) {
            Text(text = "Forgot Password?", color = BrandRed, fontWeight = FontWeight.SemiBold)
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Passes the password as typed at the moment of the click; the activity decides whether it
        // is sent.
        BrandButton(text = "Login", onClick = { onLoginClick(password) })
    }
}

/** Starts hidden and targets visible, so what it drives animates in on the first frame. */
@Composable
internal fun rememberShown() = remember { MutableTransitionState(false).apply { targetState = true } }

/**
 * The frame of the sign-in screens: the header on the red gradient, then the white sheet, which
 * scrolls and holds the form.
 */
@Composable
internal fun SignInFrame(
    header: @Composable ColumnScope.() -> Unit,
    headerPadding: PaddingValues = PaddingValues(vertical = 40.dp),
    imePadding: Boolean = true,
    bodyAlignment: Alignment.Horizontal = Alignment.Start,
    body: @Composable ColumnScope.() -> Unit
) {
    // The outer column paints the vertical gradient over the whole screen; the header takes its
    // natural height and the sheet gets the rest.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(GradientStart, GradientEnd)))
    ) {
        // statusBarsPadding comes before headerPadding, so the header's own spacing starts below
        // the status bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(headerPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = header
        )
        // weight(1f) gives the sheet all the height left under the header. Modifier order matters:
        // the white background is drawn before navigationBarsPadding, so it runs under the
        // navigation bar; the optional imePadding sits before verticalScroll, so the scroll
        // viewport shrinks above the keyboard; padding(24.dp) comes after verticalScroll, so the
        // padding scrolls with the form.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(WhiteBg, RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
                .navigationBarsPadding()
                .then(if (imePadding) Modifier.imePadding() else Modifier)
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            horizontalAlignment = bodyAlignment,
            content = body
        )
    }
}

/** The sheet's title sliding in and its subtitle fading in, [gap] apart. */
@Composable
internal fun ColumnScope.SheetTitles(
    shown: MutableTransitionState<Boolean>,
    title: @Composable AnimatedVisibilityScope.() -> Unit,
    subtitle: @Composable AnimatedVisibilityScope.() -> Unit,
    gap: Dp = 8.dp
) {
    // slideInVertically starts the title half its own height lower, so a title 60 px tall rises
    // from 30 px below; the subtitle only fades.
    AnimatedVisibility(visibleState = shown, enter = fadeIn() + slideInVertically { it / 2 }, content = title)
    Spacer(modifier = Modifier.height(gap))
    AnimatedVisibility(visibleState = shown, enter = fadeIn(), content = subtitle)
}

/**
 * The AnimatedVisibilityScope receiver lets this be passed straight as the title lambda of
 * SheetTitles.
 */
@Composable
private fun AnimatedVisibilityScope.PasswordTitle() {
    Text(
        text = "Enter Password",
        color = TextDark,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.2.sp
    )
}

@Composable
private fun AnimatedVisibilityScope.PasswordSubtitle() {
    Text(
        text = "Please enter your password to continue",
        color = TextMuted,
        fontSize = 15.sp,
        letterSpacing = 0.1.sp
    )
}
