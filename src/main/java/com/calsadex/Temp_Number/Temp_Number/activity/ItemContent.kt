/*
 * Draws one purchased-number card in a lazy list. invoke looks the item up by index and marks the
 * card as expiring only while the state's selected tab is EXPIRING. A tap hands that same item to
 * onNumberClick.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers

internal class ItemContent(
    val items: List<PurchasedNumbers>,
    val state: PhoneNumbersState,
    val onNumberClick: (PurchasedNumbers) -> Unit,
    val mainRed: Color
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val number = items[index]
        PhoneNumberCard(
            number = number,
            isExpiringTab = state.selectedTab == NumberTab.EXPIRING,
            onClick = { onNumberClick(number) },
            mainRed = mainRed
        )
    }
}
