/*
 * Smoothly scrolls a lazy list toward the end of the messages.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.foundation.lazy.LazyListState
import com.calsadex.Temp_Number.Temp_Number.model.MessageResponse

private suspend fun scrollToLatest(listState: LazyListState, messages: List<MessageResponse.Message>) {
    // The target index is messages.size, so three messages give item 3 at offset 0.
    listState.animateScrollToItem(messages.size, 0)
}
