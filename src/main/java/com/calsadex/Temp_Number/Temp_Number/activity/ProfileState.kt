/*
 * Immutable holder of profile fields and counts; the defaults give an empty, still-loading state.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

data class ProfileState(
    val name: String = "",
    val username: String = "",
    val country: String = "",
    val address: String = "",
    val myNumbersCount: Int = 0,
    val coins: Int = 0,
    val isLoading: Boolean = true
)
