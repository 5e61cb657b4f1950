package com.calsadex.Temp_Number.Temp_Number.ui

/** Default content type for lazy list items: none. */
private object NullContentType : (Any?) -> Nothing? {
    /**
     * Every item gets the same null content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
