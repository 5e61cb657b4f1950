package com.calsadex.Temp_Number.Temp_Number.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/** Marks the card as pressed until the press is released or cancelled. */
private suspend fun PressGestureScope.handleContactPress(
    isPressed: MutableState<Boolean>,
    offset: Offset,
) {
    isPressed.value = true
    // Suspends until release or cancel; either way the flag is cleared next.
    tryAwaitRelease()
    isPressed.value = false
}
