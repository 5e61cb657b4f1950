package com.calsadex.Temp_Number.Temp_Number.activity

/**
 * Ignores its argument and always yields null for every item.
 */
private val nullItemKey: (Any?) -> Nothing? = { null }
