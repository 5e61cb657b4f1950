/*
 * Turns a per-item content-type function into one that takes a list index.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

private fun itemContentTypeLookup(contentType: (Any?) -> Any?, items: List<Any?>) = { index: Int ->
    contentType(items[index])
}
