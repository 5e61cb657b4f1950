/*
 * Renders one list row: the item at index, cast to MessageList, goes to MessageCard with a copy
 * handler.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calsadex.Temp_Number.Temp_Number.model.MessageList
import kotlinx.coroutines.CoroutineScope

class MessageItemContent(
    private val items: List<Any?>,
    private val onCopy: () -> Unit,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the item is not a MessageList.
        val message = items[index] as MessageList
        // The handler is recreated only when onCopy, scope or snackbarHostState changes.
        val copyHandler = remember(onCopy, scope, snackbarHostState) {
            OtpCopyHandler(onCopy, scope, snackbarHostState)
        }
        MessageCard(message, copyHandler)
    }
}
