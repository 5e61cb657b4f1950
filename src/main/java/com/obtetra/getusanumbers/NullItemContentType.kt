package com.obtetra.getusanumbers

// Default content type for list items: every item has no content type.
object NullItemContentType : (Any?) -> Nothing? {
    /**
     * The item is ignored, so every item shares the same null type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
