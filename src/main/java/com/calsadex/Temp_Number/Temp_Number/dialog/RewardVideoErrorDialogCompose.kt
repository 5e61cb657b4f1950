package com.calsadex.Temp_Number.Temp_Number.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment

/**
 * Says that no rewarded video could be shown; the text is set with setDescription before show().
 * "Try again" and the close icon only close, so the user can tap the video button again.
 */
class RewardVideoErrorDialogCompose : DialogFragment() {

    var description: String by mutableStateOf("")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeDialogView {
        RewardVideoErrorContent(description = description, onClose = { dismiss() })
    }

    override fun onStart() {
        super.onStart()
        useCardWindow()
    }
}

@Composable
internal fun RewardVideoErrorContent(description: String, onClose: () -> Unit) {
    var visible by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { visible = true }

    DialogCard {
        Box(modifier = Modifier.fillMaxWidth()) {
            IconButton(
                onClick = onClose,
                modifier = Modifier.align(Alignment.TopEnd),
                content = `ComposableSingletons$RewardDialogsComposeKt`.`lambda$1017610921`
            )
        }
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn() + scaleIn(),
            content = `ComposableSingletons$RewardDialogsComposeKt`.`lambda$_1884685100`
        )
        Spacer(Modifier.height(16.dp))
        DialogMessage(description)
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = onClose,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            contentPadding = PaddingValues(0.dp),
            content = `ComposableSingletons$RewardDialogsComposeKt`.`lambda$1737992252`
        )
    }
}
