/*
 * Runs the log-out confirmation. LogOutDialogCompose holds the in-progress flag and a
 * LogOutPresenter that reports back through displayLogOutData, while LogOutDialogContent draws the
 * card from that flag. Tapping yes reads the stored token, sets the flag so the buttons give way
 * to a spinner, and asks the presenter to log out. On a non-null response the Google client is
 * signed out, the preferences file is wiped and UserValidateActivity starts in a fresh task;
 * otherwise a toast shows the error and the dialog closes.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity
import com.calsadex.Temp_Number.Temp_Number.activity.UserValidateActivity
import com.calsadex.Temp_Number.Temp_Number.contractor.LogOutPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.LogOutPresenter
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * "Yes, Log Out" ends the session on the server (api/logout); once it answers, the stored session
 * is cleared and the user goes back to the sign-in screen with a fresh task. "No" only closes.
 */
class LogOutDialogCompose : CardDialogFragment(), LogOutPresenterContractor.View {

    /**
     * Compose state: while the request runs, the buttons give way to a progress indicator.
     */
    private var isLoggingOut by mutableStateOf(false)
    /**
     * The presenter is built with this fragment as its view, so it answers by calling
     * displayLogOutData on this instance.
     */
    private val logOutPresenter = LogOutPresenter(this)

    @Composable
    override fun Content() {
        LogOutDialogContent(
            isLoggingOut = isLoggingOut,
            onNo = { dismiss() },
            onYes = { logOut() }
        )
    }

    private fun logOut() {
        // A missing token is sent as an empty string rather than skipped.
        val sharedPreferences = requireContext().getSharedPreferences(
            RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE
        )
        // The flag is set before the request, so the next composition removes both buttons and a
        // second tap cannot start another request.
        isLoggingOut = true
        logOutPresenter.logOut(sharedPreferences.getString("token", "") ?: "")
    }

    override fun displayLogOutData(data: CommonResponse?, message: String?) {
        // The flag is cleared before the activity check, so the spinner stops even when the
        // fragment has already left its activity and nothing else runs.
        isLoggingOut = false
        val context = activity ?: return
        // Any non-null data counts as success; its contents are not inspected.
        if (data != null) {
            // The Google account is signed out too, so the next Google sign-in asks for an account.
            GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
            // clear() removes every key in this preferences file, not only the token.
            context.getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
                .edit().clear().apply()

            val intent = Intent(context, UserValidateActivity::class.java)
            // CLEAR_TASK only takes effect together with NEW_TASK. Together they drop every
            // activity in the current task, so Back cannot return to signed-in screens.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            // The answer can arrive after the activity has saved its state, when a plain dismiss
            // would throw; dismissAllowingStateLoss closes the dialog anyway.
            dismissAllowingStateLoss()
            context.finish()
        } else {
            // A null message falls back to a fixed text.
            Toast.makeText(context, message ?: "Failed to log out", Toast.LENGTH_SHORT).show()
            dismissAllowingStateLoss()
        }
    }
}

@Composable
internal fun LogOutDialogContent(isLoggingOut: Boolean, onNo: () -> Unit, onYes: () -> Unit) {
    DialogCard {
        DialogIcon(Icons.AutoMirrored.Outlined.Logout, BrandRed)
        Spacer(Modifier.height(16.dp))
        DialogTitle("Log Out")
        Spacer(Modifier.height(8.dp))
        DialogMessage("Are you sure you want to log out? You can sign in again at any time.")
        Spacer(Modifier.height(24.dp))
        if (isLoggingOut) {
            CircularProgressIndicator(color = BrandRed, modifier = Modifier.size(36.dp))
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                OutlinedButton(
                    onClick = onNo,
                    modifier = Modifier
                        .weight(1f)
                        .height(50.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = TextMuted)
                ) {
                    LogOutNoLabel()
                }
                // A transparent container with zero padding leaves the whole button area to
                // LogOutYesButtonContent.
                Button(
                    onClick = onYes,
                    modifier = Modifier
                        .weight(1f)
                        .height(50.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    LogOutYesButtonContent()
                }
            }
        }
    }
}
