/*
 * Asks a user whose email has no account to carry on signing up. The fragment keeps the email in
 * its arguments, and Content passes it with two callbacks to RegisterDialogContent, which only
 * draws the card and calls back. Okay starts OTPVerifyActivity with the email as the "email" extra
 * and then dismisses; Later only dismisses. Build it with the email constructor, because the
 * no-argument one sets no arguments and reading email would then throw.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MarkEmailRead
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calsadex.Temp_Number.Temp_Number.activity.OTPVerifyActivity

/**
 * Shown when the entered email has no account yet. "Okay" opens the code screen for that email,
 * where the sign-up continues; "Later" only closes.
 */
class RegisterDialogCompose() : CardDialogFragment() {

    /**
     * Keeping the email in arguments rather than in a field lets it survive when the fragment
     * manager rebuilds the dialog through the no-argument constructor.
     */
    constructor(email: String) : this() {
        arguments = bundleOf("email" to email)
    }

    /**
     * This getter reads the arguments on every access. A missing "email" entry gives an empty
     * string rather than null, so both the message and the extra then hold "".
     */
    private val email get() = requireArguments().getString("email").orEmpty()

    @Composable
    override fun Content() {
        RegisterDialogContent(
            email = email,
            onOkay = {
                val intent = Intent(requireContext(), OTPVerifyActivity::class.java)
                intent.putExtra("email", email)
                startActivity(intent)
                dismiss()
            },
            onLater = { dismiss() }
        )
    }
}

/**
 * This function holds no state and reaches no fragment, so every action goes through onOkay and
 * onLater.
 */
@Composable
internal fun RegisterDialogContent(email: String, onOkay: () -> Unit, onLater: () -> Unit) {
    DialogCard {
        DialogIcon(Icons.Outlined.MarkEmailRead, BrandRed)
        Spacer(Modifier.height(16.dp))
        DialogTitle("Create Your Account")
        Spacer(Modifier.height(8.dp))
        DialogMessage(
            "There is no account for $email yet. We've sent a verification code to this address: " +
                "tap Okay to enter it and finish signing up."
        )
        Spacer(Modifier.height(24.dp))
        // Each button takes weight 1f, so after the 12.dp gap the two split the row's width
        // equally.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(
                onClick = onLater,
                modifier = Modifier
                    .weight(1f)
                    .height(50.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = TextMuted),
                content = ComposableSingletonsRegisterDialogComposeKt.laterButtonLabel
            )
            Button(
                onClick = onOkay,
                modifier = Modifier
                    .weight(1f)
                    .height(50.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = BrandRed),
                content = ComposableSingletonsRegisterDialogComposeKt.okayButtonLabel
            )
        }
    }
}
