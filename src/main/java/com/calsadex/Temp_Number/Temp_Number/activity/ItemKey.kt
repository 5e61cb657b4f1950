/*
 * Maps a list index to the key computed from that item.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

internal class ItemKey(val key: (Any?) -> Any, val items: List<Any?>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(item)
    }
}
