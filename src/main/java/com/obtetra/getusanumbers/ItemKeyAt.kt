/*
 * Turns a per-notification key function into an index lookup over items; the index must be within
 * the list.
 */
package com.obtetra.getusanumbers

import com.calsadex.Temp_Number.Temp_Number.model.NotificationResponse

class ItemKeyAt(
    private val key: (NotificationResponse.Notifications) -> Any,
    private val items: List<NotificationResponse.Notifications>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
