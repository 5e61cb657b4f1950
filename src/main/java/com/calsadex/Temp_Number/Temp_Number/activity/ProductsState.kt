/*
 * Holds the UI state for a screen of purchased numbers split into active, expired and
 * soon-to-expire groups, together with loading, search, tab, selection, dialog and error flags.
 * Every field is a val, so a change means building a new instance, for example with copy.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers

/**
 * The defaults describe a screen that is still loading: empty lists, the ACTIVE tab, no number
 * selected, no dialogs, hidden search and no error shown.
 */
data class ProductsState(
    val activeList : List<PurchasedNumbers> = emptyList(),

    val expiredList : List<PurchasedNumbers> = emptyList(),

    val soonToExpireList: List<PurchasedNumbers> = emptyList(),
    // ── Loading ────────────────────────────────────────────────────────────
    val isLoading     : Boolean = true,
    // ── Search ─────────────────────────────────────────────────────────────
    val searchQuery   : String  = "",
    // ── Tab selection ──────────────────────────────────────────────────────
    val selectedTab: ProductTab = ProductTab.ACTIVE,  val showExpiringDialog: Boolean = false,
    val selectedNumber: PurchasedNumbers?   = null,

    val showRenewInfoDialog: Boolean = false,
    // ── Search visibility and error text ───────────────────────────────────
    val isSearchVisible: Boolean = false,
    val errorMessage: String? = null,
    val showError: Boolean = false,
)
