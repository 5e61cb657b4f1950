/*
 * Takes the contact at index from items and hands it, with a delete action built for it, to
 * ContactCard.
 */
package com.calsadex.Temp_Number.Temp_Number.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers

/** Renders one favorite contact row of the list. */
@Composable
private fun ContactsListItem(
    scope: LazyItemScope,
    index: Int,
    items: List<PurchasedNumbers>,
    context: Context,
    onRequestDelete: (String) -> Unit,
) {
    val numbers = items[index]
    // Keyed on the callback and the contact, so recompositions reuse one action instance until
    // either of them changes.
    val onDelete = remember(onRequestDelete, numbers) {
        ContactDeleteAction(onRequestDelete, numbers)
    }
    ContactCard(numbers, context, onDelete)
}
