/*
 * Offers sign-in to a guest. LoginDialogCompose supplies the actions, and LoginDialogContent lays
 * out a round badge, a title, a message, a full-width sign-in button and a "Maybe Later" text
 * button. Signing in starts UserValidateActivity on top of the current screen and then closes the
 * dialog; "later" only closes it.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calsadex.Temp_Number.Temp_Number.activity.UserValidateActivity

/**
 * Asks a guest to sign in before a feature that needs an account. "Sign In / Continue" opens
 * UserValidateActivity; "Maybe Later" only closes.
 */
class LoginDialogCompose : CardDialogFragment() {

    @Composable
    override fun Content() {
        // The activity is started while the fragment is still attached, because requireContext
        // throws once it is detached; dismiss comes after.
        LoginDialogContent(
            onSignIn = {
                startActivity(Intent(requireContext(), UserValidateActivity::class.java))
                dismiss()
            },
            onLater = { dismiss() }
        )
    }
}

@Composable
internal fun LoginDialogContent(onSignIn: () -> Unit, onLater: () -> Unit) {
    DialogCard {
        // Clipping the 80 dp box to a circle crops whatever the badge draws to a round shape.
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape)
        ) {
            `ComposableSingletons$LoginDialogComposeKt`.shieldIconBadge()
        }
        Spacer(Modifier.height(16.dp))
        DialogTitle("Sign In Required")
        Spacer(Modifier.height(8.dp))
        DialogMessage("Sign in to save favorites, get numbers and keep your coins. It only takes a moment.")
        Spacer(Modifier.height(24.dp))
        // A transparent container with no padding gives the whole 52 dp tall button to its
        // content.
        Button(
            onClick = onSignIn,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            contentPadding = PaddingValues(0.dp),
            content = `ComposableSingletons$LoginDialogComposeKt`.signInButtonContent
        )
        Spacer(Modifier.height(8.dp))
        TextButton(
            onClick = onLater,
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$LoginDialogComposeKt`.maybeLaterButtonLabel
        )
    }
}
