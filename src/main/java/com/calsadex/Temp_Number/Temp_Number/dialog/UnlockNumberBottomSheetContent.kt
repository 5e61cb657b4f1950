/*
 * Draws the unlock sheet from two inputs and two callbacks and holds no state of its own. The
 * caller owns isShowingAd and errorMessage and must supply new values for the sheet to change.
 * While isShowingAd is true, the watch button's label and its disabled state follow it, whatever
 * errorMessage holds. The go-ad-free button stays clickable in every state.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LockOpen
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The sheet's content: a newly released number opens after a rewarded ad, or the user goes
 * ad-free. While isShowingAd is true the ad is on screen and the watch button waits; an
 * errorMessage is shown above the buttons, and the watch button then reads "Continue", because the
 * next click opens the number without an ad.
 */
@Composable
fun UnlockNumberBottomSheetContent(
    isShowingAd: Boolean,
    errorMessage: String?,
    onWatchAdClick: () -> Unit,
    onGoAdFreeClick: () -> Unit
) {
    // navigationBarsPadding keeps the buttons clear of the system navigation bar, and the 24.dp
    // bottom padding is added on top of that inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ComposableSingletonsUnlockNumberBottomSheetDialogKt.dragHandle()
        Spacer(Modifier.height(8.dp))
        DialogIcon(Icons.Outlined.LockOpen, BrandRed)
        Spacer(Modifier.height(16.dp))
        DialogTitle("Unlock This Number")
        Spacer(Modifier.height(8.dp))
        DialogMessage(
            "This number was just released. Watch a short ad to open it, or go ad-free and " +
                "open new numbers right away."
        )
        // A null errorMessage drops both the text and its 12.dp spacer. An empty string still adds
        // the spacer, with no visible text under it.
        if (errorMessage != null) {
            Spacer(Modifier.height(12.dp))
            Text(
                text = errorMessage,
                color = BrandRed,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
        Spacer(Modifier.height(24.dp))
        // enabled = !isShowingAd blocks a second tap while an ad is on screen. The disabled
        // colours keep the red at 0.6 alpha with white content, so the spinner and its label stay
        // readable.
        Button(
            onClick = onWatchAdClick,
            enabled = !isShowingAd,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = BrandRed,
                disabledContainerColor = BrandRed.copy(alpha = 0.6f),
                disabledContentColor = Color.White
            )
        ) {
            // This check comes before errorMessage is looked at. So with both set, the button
            // shows the spinner while the red message above it stays visible.
            if (isShowingAd) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                    Spacer(Modifier.width(12.dp))
                    Text("Loading ad...", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
            } else {
                // For example, isShowingAd false with errorMessage "No ad available" gives
                // "Continue", while errorMessage null gives "Watch Ad to Unlock".
                Text(
                    text = if (errorMessage != null) "Continue" else "Watch Ad to Unlock",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        // This button has no enabled flag, so going ad-free stays possible even while an ad loads.
        OutlinedButton(
            onClick = onGoAdFreeClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            shape = RoundedCornerShape(12.dp),
            content = ComposableSingletonsUnlockNumberBottomSheetDialogKt.goAdFreeButtonLabel
        )
    }
}
