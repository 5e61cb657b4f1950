/*
 * Turns a list of purchased numbers into per-index card content for a lazy list. invoke looks up
 * the number at the given index, draws it as a NumberCard, and binds that number into the message
 * and renew callbacks.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers

class ExpiringNumberCardItems(val items: List<PurchasedNumbers>, val mainRed: Color,  val onViewMessages: (PurchasedNumbers) -> Unit,val onRenewClick: (PurchasedNumbers) -> Unit,val onShowRenewInfo: () -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an index outside that range throws.
        val number = items[index]
        NumberCard(
            number = number,
            mainRed = mainRed,
            isExpiring = true,
            onViewMessages = {
                onViewMessages(number)
            },
            onRenewClick = {
                onRenewClick(number)
            },
            onShowRenewInfo = onShowRenewInfo
        )
    }
}
