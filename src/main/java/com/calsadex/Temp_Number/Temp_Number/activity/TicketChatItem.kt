/*
 * Draws one message from a lazy list as a chat bubble and marks the user's messages as the
 * viewer's own.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calsadex.Temp_Number.Temp_Number.model.MessageResponse

@Composable
internal fun TicketChatItem(
    scope: LazyItemScope,
    it: Int,
    messages: List<MessageResponse.Message>
) {
    // The index must be within the bounds of messages, or this throws.
    val message = messages[it]
    // Only an exact "user" match counts, so any other sender_type is drawn as incoming.
    val isMyMessage = message.sender_type == "user"

    ChatBubble(
        message,
        isMyMessage
    )
}
