package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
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
 * Both presenters report back to this activity: login results come through displayLoginData, reset
 * results through displayResetData.
 */
class LoginActivityCompose : FragmentActivity(), LoginPresenterContractor.View, ResetPasswordPresenterContractor.View {

    lateinit var loginPresenter: LoginPresenter

    lateinit var resetPasswordPresenter: ResetPasswordPresenter

    private var loadingDialog: ModernLoadingDialog? = null

    private var email: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = false
        insetsController.isAppearanceLightNavigationBars = false
        window.navigationBarColor = android.graphics.Color.BLACK

        // Defaults to empty when the extra is absent, which makes every login attempt fail the
        // empty check below.
        email = intent.getStringExtra("email") ?: ""

        loginPresenter = LoginPresenter(this)
        resetPasswordPresenter = ResetPasswordPresenter(this)

        setContent {
            MaterialTheme {
                LoginScreen(
                    email = email,
                    onLoginClick = { password ->
                        if (email.isEmpty() || password.isEmpty()) {
                            // Nothing is sent when the email or the password is empty.
                            Toast.makeText(this, "Please enter valid credentials", Toast.LENGTH_SHORT).show()
                        } else {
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
     * Only the most recent dialog is kept in loadingDialog, so hideLoading dismisses that one.
     */
    private fun showLoading() {
        val dialog = ModernLoadingDialog()
        dialog.setMessage("Please wait...")
        loadingDialog = dialog
        dialog.show(supportFragmentManager, "loading")
    }

    private fun hideLoading() {
        // Does nothing when no dialog is stored.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun displayLoginData(`object`: LoginResponse?, errorMessage: String?) {
        hideLoading()
        if (`object` != null) {
            // Saves the session for later screens; apply writes in the background, and isLogged
            // marks the user as signed in.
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

            // A null country means no address on file, so the user goes to address entry before
            // MainActivity. Either way this activity finishes and leaves the back stack.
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
            // Falls back to a fixed message when the presenter gives none.
            Toast.makeText(this, errorMessage ?: "Login failed", Toast.LENGTH_SHORT).show()
        }
    }

    override fun displayResetData(`object`: ValidateResponse?, errorMessage: String?) {
        hideLoading()
        if (`object` != null) {
            // Stores the email as tempEmail and also passes it as an extra; this activity stays
            // open, so back returns to login.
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
