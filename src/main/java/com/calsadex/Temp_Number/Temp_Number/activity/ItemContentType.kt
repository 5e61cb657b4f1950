/*
 * Maps a list index to the content type of that item.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

internal class ItemContentType(val contentType: (Any?) -> Any?, val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
