package com.calsadex.Temp_Number.Temp_Number.activity

// Default content type for list items: none.
object ExpiringNumbersNoContentType : (Any?) -> Nothing? {
    /**
     * Ignores its argument and returns null for every item.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
