/*
 * Turns a delete callback and a contact into a no-argument function, sending a null phone number
 * as an empty string.
 */
package com.calsadex.Temp_Number.Temp_Number.ui

import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers

internal class ContactDeleteAction(
    private val onRequestDelete: (String) -> Unit,
    private val contact: PurchasedNumbers,
) : () -> Unit {
    override fun invoke() {
        onRequestDelete(contact.phone_number ?: "")
    }
}
