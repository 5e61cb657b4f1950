/*
 * Draws one lazy-list entry: it takes the element at the given index as PurchasedNumbers and shows
 * it with NumberCard, wrapping the two number callbacks so each card reports its own number.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers

class ActiveNumberItemContent(

    private val items: List<*>,

    private val mainRed: Color,

    private val onViewMessages: (PurchasedNumbers) -> Unit,

    private val onRenewClick: (PurchasedNumbers) -> Unit,

    private val onShowRenewInfo: () -> Unit,

) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // This throws if the index is out of range, or if the element is null or not a
        // PurchasedNumbers.
        val number = items[index] as PurchasedNumbers

        NumberCard(
            number,
            mainRed,
            false,
            false,
            { onViewMessages(number) },
            { onRenewClick(number) },
            onShowRenewInfo
        )

    }

}
