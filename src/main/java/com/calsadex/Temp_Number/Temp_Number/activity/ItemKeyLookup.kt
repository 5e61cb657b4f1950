/*
 * Turns a per-item key function into one that takes a list index.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

private fun itemKeyLookup(key: ((Any?) -> Any?), items: List<Any?>) = { index: Int ->
    key(items[index])
}
