/*
 * Waits 100 milliseconds, then smoothly scrolls the lazy list to index messages.size.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.foundation.lazy.LazyListState
import com.calsadex.Temp_Number.Temp_Number.model.MessageResponse
import kotlinx.coroutines.delay

private suspend fun scrollToLatestDelayed(
    listState: LazyListState,
    messages: List<MessageResponse.Message>
) {
    // The wait is cancellable, so cancelling the calling coroutine here skips the scroll.
    delay(100)
    listState.animateScrollToItem(messages.size, 0)
}
