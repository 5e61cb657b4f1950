/*
 * Maps a list index to the content type that the stored function gives for that element.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

class ExpiredNumbersContentType(

    private val contentType: (Any?) -> Any?,

    private val items: List<*>,

) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {

        return contentType(items[index])

    }

}
