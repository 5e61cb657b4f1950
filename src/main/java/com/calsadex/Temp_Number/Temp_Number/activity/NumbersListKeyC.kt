/*
 * Turns a list index into the key computed for the element there.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

class NumbersListKeyC(

    private val key: (Any?) -> Any,

    private val items: List<*>,

) : (Int) -> Any {

    override fun invoke(index: Int): Any {

        return key(items[index])

    }

}
