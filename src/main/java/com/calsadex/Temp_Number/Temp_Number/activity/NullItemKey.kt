/*
 * Supplies item-key functions that return null for any item.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}

private val nullItemKey: (Any?) -> Nothing? = { null }
