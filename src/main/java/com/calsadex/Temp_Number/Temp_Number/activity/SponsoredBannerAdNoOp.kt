package com.calsadex.Temp_Number.Temp_Number.activity

/**
 * Coroutine body that does nothing.
 */
class SponsoredBannerAdNoOp {
    /**
     * Returns immediately without suspending, for places that require a suspend body.
     */
    suspend operator fun invoke() {}
}
