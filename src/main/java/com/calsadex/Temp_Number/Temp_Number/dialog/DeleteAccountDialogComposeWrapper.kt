/*
 * A dialog fragment that asks the user to confirm account deletion and then carries it out,
 * drawing its body with Compose and getting results through the presenter's View callbacks.
 * onCreateView builds a Google sign-in client and a DeletePresenter, then shows
 * DeleteAccountDialogCompose, whose confirm action reads the saved token and asks the presenter to
 * delete. The presenter replies through displayDeleteAccountData, which clears the busy flag. On
 * success it calls signOut, wipes the shared preferences and shows an alert; on failure it shows a
 * toast.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.calsadex.Temp_Number.Temp_Number.R
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity
import com.calsadex.Temp_Number.Temp_Number.activity.UserValidateActivity
import com.calsadex.Temp_Number.Temp_Number.contractor.DeletePresenterContractor
import com.calsadex.Temp_Number.Temp_Number.model.DeleteResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.DeletePresenter

class DeleteAccountDialogComposeWrapper : DialogFragment(), DeletePresenterContractor.View {

    /**
     * Compose-observable flag passed to the dialog content; it is true from the moment a delete
     * request is sent until displayDeleteAccountData runs.
     */
    private var isDeleting by mutableStateOf(false)
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    private lateinit var deletePresenter: DeletePresenter
    /**
     * Setting this to true, from this class or from any holder of the fragment, restarts the
     * LaunchedEffect keyed on it, which then dismisses the dialog.
     */
    var shouldDismiss by mutableStateOf(false)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This client is used later only to call signOut after a successful deletion.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireContext(), gso)

        deletePresenter = DeletePresenter(this)

        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme{
                    // Keyed on shouldDismiss, so the effect reruns each time the value changes,
                    // and it dismisses only when the new value is true.
                    LaunchedEffect(shouldDismiss) {
                        if (shouldDismiss) {
                            dismiss()
                        }
                    }
                    DeleteAccountDialogCompose(
                        onDismiss = { dismiss() },
                        onConfirm = { handleDeleteAccount() },
                        isDeleting = isDeleting
                    )
                }

            }
        }
    }


    override fun onStart() {
        super.onStart()
        // The window is sized here because the dialog window exists by onStart. A full-width
        // layout with a transparent background leaves the Compose content to supply the visible
        // background.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    private fun handleDeleteAccount() {
        // Get authentication token
        val sharedPreferences: SharedPreferences = requireContext().getSharedPreferences(
            RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE
        )
        // A missing key and a stored null both become an empty string.
        val token = sharedPreferences.getString("token", "") ?: ""

        // With no token nothing happens: no request is sent, isDeleting stays false and the dialog
        // stays open.
        if (token.isNotEmpty()) {
            isDeleting = true
            deletePresenter.deleteAccount(token)
        }
    }


    override fun displayDeleteAccountData(response: DeleteResponse?, message: String?) {
        // Reset before branching so the progress state ends on both success and failure. Only a
        // "success" status counts; any other shows the reply's message.
        isDeleting = false
        if (response != null && response.status == "success") {
            val responseMessage = response.message
            val responseStatus = response.status
            showSuccessMessage(responseMessage, responseStatus)
        } else {
            // Handle error
            val context = context ?: return
            // The message falls back in order: the response's message, then the message argument,
            // then the fixed text.
            Toast.makeText(context, response?.message ?: message ?: "Failed to delete account", Toast.LENGTH_SHORT).show()
            dismissAllowingStateLoss()
        }
    }

    private fun showSuccessMessage(message: String, status: String) {
        // If the fragment is no longer attached to an activity, this returns before signing out or
        // clearing data.
        val context = activity ?: return

        // The sign-out result is not awaited, so clearing the preferences and showing the alert go
        // ahead at once.
        mGoogleSignInClient.signOut().addOnSuccessListener {
        }

        // CLEAR LOCAL DATA
        val prefs = context.getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
        // This removes every key in the preference file, including the token, so a later delete
        // attempt finds no token.
        prefs.edit().clear().apply()

        // Show Alert
        AlertDialog.Builder(context, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog)
            .setMessage(message)
            .setTitle("Success")
            .setCancelable(false)
            .setPositiveButton("OK") { dialog, which ->
                val intent = Intent(context, UserValidateActivity::class.java)
                // CLEAR_TASK combined with NEW_TASK starts UserValidateActivity as the root of a
                // fresh task, and the host activity is then finished.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                context.finish()
            }
            .create()
            .show()

        // The alert belongs to the activity, not this fragment, so it stays visible after this
        // dialog closes.
        dismissAllowingStateLoss() // ✅ Close only this dialog
    }
}
