package com.calsadex.Temp_Number.Temp_Number.activity

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.calsadex.Temp_Number.Temp_Number.R
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants
import com.calsadex.Temp_Number.Temp_Number.contractor.DeletePresenterContractor
import com.calsadex.Temp_Number.Temp_Number.dialog.DeleteAccountDialogCompose
import com.calsadex.Temp_Number.Temp_Number.dialog.LoginDialog
import com.calsadex.Temp_Number.Temp_Number.model.DeleteResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.DeletePresenter

class SettingActivity : FragmentActivity(), DeletePresenterContractor.View {

    lateinit var deletePresenter: DeletePresenter
    lateinit var mGoogleSignInClient: GoogleSignInClient
    
    /**
     * These are Compose state, so the setContent block recomposes when they change, e.g. the
     * delete dialog appears once showDeleteDialog becomes true.
     */
    var userName by mutableStateOf("")
    var userEmail by mutableStateOf("")
    var userToken by mutableStateOf("")
    var showDeleteDialog by mutableStateOf(false)
    var isDeleting by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Configure Edge-to-Edge
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Transparent bars with decor fitting disabled let content draw behind the system bars.
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        
        deletePresenter = DeletePresenter(this)

        // Mode 0 is Context.MODE_PRIVATE and uses the same file that RegisterActivity writes.
        val sharedPreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, 0)
        userName = sharedPreferences.getString("name", "") ?: ""
        userEmail = sharedPreferences.getString("username", "") ?: ""
        userToken = sharedPreferences.getString("token", "") ?: ""

        setContent {
            SettingsScreen(
                userName = userName,
                userEmail = userEmail,
                onBack = { finish() },
                onNotificationClick = { navigateToNotifications() },
                onReferClick = { navigateToReferral() },
                onFollowClick = { navigateToFollow() },
                onRateClick = { rateApp() },
                onPrivacyClick = { openUrl(APIConstants.PRIVACY_URL.value) },
                onTermsClick = { openUrl(APIConstants.TERMS_URL.value) },
                onDeleteClick = { handleDeleteAccount() }
            )

            if (showDeleteDialog) {
                DeleteAccountDialogCompose(
                    onDismiss = { showDeleteDialog = false },
                    onConfirm = {
                        confirmDeleteAccount()
                    },
                    isDeleting = isDeleting
                )
            }
        }
    }

    fun navigateToNotifications() {
        startActivity(Intent(this, NotificationActivity::class.java))
    }

    fun navigateToReferral() {
        startActivity(Intent(this, ReferralFriendsActivity::class.java))
    }

    fun navigateToFollow() {
        startActivity(Intent(this, FollowActivityCompose::class.java))
    }

    fun rateApp() {
        val uri = Uri.parse("market://details?id=" + this.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun handleDeleteAccount() {
        // The preference default is "", so an empty token means no stored session; deleting then
        // requires logging in first, and the login dialog cannot be dismissed without a choice.
        if (userToken.isEmpty()) {
            val loginDialog: DialogFragment = LoginDialog()
            loginDialog.isCancelable = false
            loginDialog.show(supportFragmentManager, "Login Dialog")
        } else {
            showDeleteDialog = true
        }
    }

    fun confirmDeleteAccount() {
        // This is set before the request so the dialog shows progress. displayDeleteAccountData
        // clears it on both success and failure.
        isDeleting = true
        deletePresenter.deleteAccount(userToken)
    }

    override fun displayDeleteAccountData(response: DeleteResponse?, errMessage: String?) {
        // Both flags reset before branching, so the dialog closes whether or not the delete
        // succeeded.
        isDeleting = false
        showDeleteDialog = false
        if (response != null) {
            val message: String = response.message
            val status: String = response.status
            showSuccessMessage(message, status)
        } else {
            Toast.makeText(this, errMessage ?: "Failed to delete account", Toast.LENGTH_SHORT).show()
        }
    }

    fun showSuccessMessage(message: String, status: String) {
        // Google sign-out and clearing preferences happen before the dialog, so the token and
        // cached profile are already gone when UserValidateActivity starts.
        mGoogleSignInClient.signOut()
            .addOnSuccessListener {  }

        val sharedPreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, 0)
        sharedPreferences.edit().clear().apply()

        val builder1 = AlertDialog.Builder(
            this,
            androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog
        )
        builder1.setMessage(message)
        builder1.setTitle("Success")
        // The dialog cannot be dismissed, so OK is the only exit and always routes to
        // UserValidateActivity.
        builder1.setCancelable(false)
        builder1.setPositiveButton("OK") { _, _ ->
            startActivity(Intent(this, UserValidateActivity::class.java))
            finish()
        }
        val closedAlert1 = builder1.create()
        closedAlert1.show()
    }
}
