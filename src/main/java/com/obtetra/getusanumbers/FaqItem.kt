package com.obtetra.getusanumbers

/**
 * FAQ Item data class
 */
data class FaqItem(
    val id: Int,
    val question: String,
    val answer: String,
    val category: String
)
