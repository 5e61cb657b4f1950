/*
 * Turns a per-notification content-type function into an index lookup over items; the index must
 * be within the list.
 */
package com.obtetra.getusanumbers

import com.calsadex.Temp_Number.Temp_Number.model.NotificationResponse

class ItemContentTypeAt(
    private val contentType: (NotificationResponse.Notifications) -> Any?,
    private val items: List<NotificationResponse.Notifications>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
