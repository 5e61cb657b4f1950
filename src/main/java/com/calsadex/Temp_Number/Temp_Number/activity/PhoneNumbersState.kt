/*
 * Holds the whole UI state of the purchased-numbers screen as one immutable value: numbers split
 * into active, expiring and expired lists, plus the search text, selected tab and info-dialog
 * flags. isLoading starts as true.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers

data class PhoneNumbersState(
    val activeNumbers: List<PurchasedNumbers> = emptyList(),
    val expiringNumbers: List<PurchasedNumbers> = emptyList(),
    val expiredNumbers: List<PurchasedNumbers> = emptyList(),
    val isLoading: Boolean = true,
    val searchQuery: String = "",
    val selectedTab: NumberTab = NumberTab.ACTIVE,
    val showRenewInfo: Boolean = false,
    val selectedNumber: PurchasedNumbers? = null,
    val showExpiredInfo: Boolean = false,
    val expiredMessage: String = ""
)
