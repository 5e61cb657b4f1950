/*
 * Shows the settings screen and runs the account-deletion flow. onCreate builds the Google sign-in
 * client and DeletePresenter, loads name, username and token from the
 * RegisterActivity.MyPREFERENCES store into Compose state, and sets SettingsScreen plus an
 * optional delete dialog as content. Tapping Delete Account goes through handleDeleteAccount,
 * which shows a login dialog when no token is stored and otherwise opens the delete dialog.
 * Confirming calls the presenter, whose reply returns through displayDeleteAccountData. On
 * success, showSuccessMessage signs out of Google, clears the stored preferences and, after OK,
 * opens UserValidateActivity and finishes this activity.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.CardGiftcard
import androidx.compose.material.icons.outlined.DeleteForever
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Groups
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.PrivacyTip
import androidx.compose.material.icons.outlined.StarRate
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
import com.calsadex.Temp_Number.Temp_Number.dialog.LoginDialogCompose
import com.calsadex.Temp_Number.Temp_Number.model.DeleteResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.DeletePresenter

/**
 * Implements the contractor's View so that DeletePresenter can hand the delete result back to
 * displayDeleteAccountData.
 */
class SettingActivity : FragmentActivity(), DeletePresenterContractor.View {

    /**
     * Both lateinit fields are assigned in onCreate; touching either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deletePresenter: DeletePresenter
    lateinit var mGoogleSignInClient: GoogleSignInClient
    
    /**
     * These are backed by mutableStateOf, so assigning them from a callback recomposes the content
     * set in onCreate. An empty string stands for a value missing from preferences.
     */
    var userName by mutableStateOf("")
    var userEmail by mutableStateOf("")
    var userToken by mutableStateOf("")
    /**
     * showDeleteDialog decides whether the delete dialog is composed at all; isDeleting is passed
     * into that dialog while the request is in flight.
     */
    var showDeleteDialog by mutableStateOf(false)
    var isDeleting by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Configure Edge-to-Edge
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Transparent bars let the gradient header and the list draw behind them; SettingsScreen
        // adds the matching status and navigation bar padding.
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT

        // Asks for an ID token for the server client id and for the email; the resulting client is
        // used in showSuccessMessage to sign out.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        
        deletePresenter = DeletePresenter(this)

        // Mode 0 is Context.MODE_PRIVATE. The ?: "" fallbacks cover getString's nullable return,
        // so the state fields never hold null.
        val sharedPreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, 0)
        userName = sharedPreferences.getString("name", "") ?: ""
        userEmail = sharedPreferences.getString("username", "") ?: ""
        userToken = sharedPreferences.getString("token", "") ?: ""

        // userName and userEmail are read inside this lambda, so a later change to them recomposes
        // the screen with the new values.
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

            // The dialog is composed over the screen only while showDeleteDialog is true. Dismiss
            // just clears the flag, while confirm leaves it set until the presenter replies.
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

    /**
     * Targets the store page of this package through the market: scheme; if no installed app
     * handles that scheme, the exception is printed and the tap does nothing else.
     */
    fun rateApp() {
        val uri = Uri.parse("market://details?id=" + this.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Serves the privacy and terms rows, which pass their APIConstants URL values here.
     */
    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * An empty token counts as not logged in: a non-cancelable LoginDialogCompose is shown through
     * supportFragmentManager, which FragmentActivity provides, instead of the delete dialog.
     */
    fun handleDeleteAccount() {
        if (userToken.isEmpty()) {
            val loginDialog: DialogFragment = LoginDialogCompose()
            loginDialog.isCancelable = false
            loginDialog.show(supportFragmentManager, "Login Dialog")
        } else {
            showDeleteDialog = true
        }
    }

    /**
     * isDeleting is set first so the dialog shows its in-progress state; the stored token is then
     * sent, and displayDeleteAccountData resets both flags when the reply arrives.
     */
    fun confirmDeleteAccount() {
        isDeleting = true
        deletePresenter.deleteAccount(userToken)
    }

    override fun displayDeleteAccountData(response: DeleteResponse?, errMessage: String?) {
        // Both flags reset before branching, so the dialog closes whether or not the delete
        // succeeded. Only a "success" status counts; any other shows the reply's message.
        isDeleting = false
        showDeleteDialog = false
        // The status check is case-sensitive, so a status of "Success" would take the failure
        // branch.
        if (response != null && response.status == "success") {
            val message: String = response.message
            val status: String = response.status
            showSuccessMessage(message, status)
        } else {
            // Message precedence is the reply's message, then errMessage, then fixed text. For
            // example, a null response with errMessage "timeout" shows "timeout".
            Toast.makeText(this, response?.message ?: errMessage ?: "Failed to delete account", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sign-out is started without waiting for it. The stored name, username and token are cleared
     * at once, so a later SettingActivity would read empty values and show Guest.
     */
    fun showSuccessMessage(message: String, status: String) {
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
        // The dialog is not cancelable, so OK is the way out: it opens UserValidateActivity and
        // finishes this activity.
        builder1.setCancelable(false)
        builder1.setPositiveButton("OK") { _, _ ->
            startActivity(Intent(this, UserValidateActivity::class.java))
            finish()
        }
        val closedAlert1 = builder1.create()
        closedAlert1.show()
    }
}

/**
 * The settings list: the user's name and email on top, then the account, social, legal and
 * danger-zone sections, each row calling its own callback.
 */
@Composable
fun SettingsScreen(
    userName: String,
    userEmail: String,
    onBack: () -> Unit,
    onNotificationClick: () -> Unit,
    onReferClick: () -> Unit,
    onFollowClick: () -> Unit,
    onRateClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // The outer column fills the screen. The header takes only the height of its content, and the
    // list takes the rest through weight(1f).
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundGray)
    ) {
        // statusBarsPadding comes after background, so the gradient reaches under the transparent
        // status bar while the title row sits below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.horizontalGradient(listOf(GradientStart, GradientEnd)))
                .statusBarsPadding()
                .padding(bottom = 20.dp)
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBack, content = Composable_backIcon)
                Text(
                    text = "Settings",
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Row(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(52.dp)
                        .background(Color.White.copy(alpha = 0.25f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Person,
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier.size(28.dp)
                    )
                }
                Spacer(modifier = Modifier.width(14.dp))
                Column {
                    // A blank stored name shows as Guest, and the email line is dropped entirely
                    // when the email is empty.
                    Text(
                        text = userName.ifEmpty { "Guest" },
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    if (userEmail.isNotEmpty()) {
                        Text(text = userEmail, color = Color.White.copy(alpha = 0.85f), fontSize = 14.sp)
                    }
                }
            }
        }

        // navigationBarsPadding keeps the last rows clear of the transparent navigation bar.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .navigationBarsPadding()
        ) {
            // Each section follows the same order of items: a title, a grouped card of rows, then
            // a spacer.
            item(content = Composable_sectionAccount)
            item {
                SettingsGroup {
                    SettingsRow(Icons.Outlined.Notifications, "Notifications", onNotificationClick)
                    HorizontalDivider(color = DividerColor)
                    SettingsRow(Icons.Outlined.CardGiftcard, "Refer a Friend", onReferClick)
                }
            }
            item(content = Composable_spacerAfterSection)

            item(content = Composable_sectionSocial)
            item {
                SettingsGroup {
                    SettingsRow(Icons.Outlined.Groups, "Follow Us", onFollowClick)
                    HorizontalDivider(color = DividerColor)
                    SettingsRow(Icons.Outlined.StarRate, "Rate Us", onRateClick)
                }
            }
            item(content = Composable_spacerAfterSection)

            item(content = Composable_sectionLegal)
            item {
                SettingsGroup {
                    SettingsRow(Icons.Outlined.PrivacyTip, "Privacy Policy", onPrivacyClick)
                    HorizontalDivider(color = DividerColor)
                    SettingsRow(Icons.Outlined.Description, "Terms & Conditions", onTermsClick)
                }
            }
            item(content = Composable_spacerAfterSection)

            item(content = Composable_sectionDangerZone)
            item {
                SettingsGroup {
                    // This is the one row given a tint. SettingsRow applies it to the icon and the
                    // title, while the trailing arrow stays TextMuted.
                    SettingsRow(Icons.Outlined.DeleteForever, "Delete Account", onDeleteClick, tint = BrandRed)
                }
            }
            item(content = Composable_spacerAfterSection)
        }
    }
}

/**
 * A section heading of the settings list, in small muted capitals.
 */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    // The text is shown exactly as passed, with no case change applied here; the caller's modifier
    // supplies the spacing.
    Text(
        text = text,
        modifier = modifier,
        color = TextMuted,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 1.sp
    )
}

/**
 * Wraps rows in a white card inset 16dp on each side. clip comes before background, so the fill
 * and the rows' ripples stay inside the 16dp rounded corners.
 */
@Composable
private fun SettingsGroup(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(WhiteBg),
        content = content
    )
}

/**
 * One tappable row with an icon, a title that takes the remaining width through weight(1f), and a
 * trailing arrow. clickable comes before padding, so the padding is part of the touch target.
 */
@Composable
private fun SettingsRow(
    icon: ImageVector,
    title: String,
    onClick: () -> Unit,
    tint: Color = TextDark
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = tint)
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = title,
            color = tint,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.weight(1f)
        )
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
            contentDescription = null,
            tint = TextMuted
        )
    }
}
