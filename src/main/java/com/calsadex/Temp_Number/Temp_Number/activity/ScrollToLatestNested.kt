/*
 * Smoothly scrolls the lazy list to index messages.size at offset 0, with no delay before it.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.foundation.lazy.LazyListState
import com.calsadex.Temp_Number.Temp_Number.model.MessageResponse

private suspend fun scrollToLatestNested(
    listState: LazyListState,
    messages: List<MessageResponse.Message>
) {
    listState.animateScrollToItem(messages.size, 0)
}
