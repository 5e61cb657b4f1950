package com.calsadex.Temp_Number.Temp_Number.ui

/** Maps an item index to the key of the item at that index. */
private class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Throws when index lies outside items; no bounds check here.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
