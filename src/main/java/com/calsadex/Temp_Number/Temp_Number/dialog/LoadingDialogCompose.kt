package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A wait with a spinner and the message given to the constructor. Back and outside taps do not
 * close it; the screen dismisses it when its data arrives.
 */
class LoadingDialogCompose(private val message: String = "") : CardDialogFragment() {

    override val closesWhenRebuilt = true

    init {
        isCancelable = false
    }

    @Composable
    override fun Content() {
        LoadingContent(message)
    }
}

/**
 * The card of the waits: a spinner beside the message.
 */
@Composable
internal fun LoadingContent(message: String) {
    DialogCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator(
                color = BrandRed,
                strokeWidth = 3.dp,
                modifier = Modifier.size(32.dp)
            )
            Spacer(Modifier.width(16.dp))
            Text(text = message, color = TextDark, fontSize = 16.sp)
        }
    }
}
