package com.calsadex.Temp_Number.Temp_Number.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MonetizationOn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment

/**
 * Tells the user that the coins are not enough for a number yet. Both buttons close it, so the
 * user stays on the screen where coins are earned.
 */
class RetryCoinsDialogCompose : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeDialogView {
        RetryCoinsDialogContent(
            onKeepEarning = { dismiss() },
            onMaybeLater = { dismiss() }
        )
    }

    override fun onStart() {
        super.onStart()
        useCardWindow()
    }
}

@Composable
internal fun RetryCoinsDialogContent(onKeepEarning: () -> Unit, onMaybeLater: () -> Unit) {
    DialogCard {
        DialogIcon(Icons.Outlined.MonetizationOn, OrangeAccent)
        Spacer(Modifier.height(16.dp))
        DialogTitle("Not Enough Coins")
        Spacer(Modifier.height(8.dp))
        DialogMessage(
            "You need more coins to get a number. Watch videos, spin the wheel or claim your " +
                "daily coins to earn them, then try again."
        )
        Spacer(Modifier.height(24.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(
                onClick = onMaybeLater,
                modifier = Modifier
                    .weight(1f)
                    .height(50.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = TextMuted),
                content = ComposableSingletonsRetryCoinsDialogComposeKt.`lambda-931777054`
            )
            Button(
                onClick = onKeepEarning,
                modifier = Modifier
                    .weight(1f)
                    .height(50.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                contentPadding = PaddingValues(0.dp),
                content = ComposableSingletonsRetryCoinsDialogComposeKt.`lambda-82523093`
            )
        }
    }
}
