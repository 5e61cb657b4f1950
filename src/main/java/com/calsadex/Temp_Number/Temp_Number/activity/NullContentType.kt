package com.calsadex.Temp_Number.Temp_Number.activity

// Default content type: every item gets none.
internal object NullContentType : Function1<Any?, Any?> {
    /**
     * Ignores the item, so every item reports the same null content type.
     */
    override fun invoke(item: Any?): Any? = null
}
