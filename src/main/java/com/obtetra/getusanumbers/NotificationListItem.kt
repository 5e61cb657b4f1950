/*
 * Renders the notification at a lazy-list index as a NotificationCard, whose click passes that
 * notification to onItemClick. The scope goes unused, and the index must be within items.
 */
package com.obtetra.getusanumbers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.calsadex.Temp_Number.Temp_Number.model.NotificationResponse

class NotificationListItem(
    private val items: List<NotificationResponse.Notifications>,
    private val onItemClick: (NotificationResponse.Notifications) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        NotificationCard(item) {
            onItemClick(item)
        }
    }
}
