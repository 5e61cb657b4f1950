package com.obtetra.getusanumbers

import android.content.Context
import android.content.Intent

/**
 * Helper class for FAQ navigation
 */
object FaqNavigation {
    /**
     * Navigate to the FAQ Activity
     */
    fun navigateToFaq(context: Context) {
        // Starts FaqActivity with no extras or flags set.
        val intent = Intent(context, FaqActivity::class.java)
        context.startActivity(intent)
    }
}
