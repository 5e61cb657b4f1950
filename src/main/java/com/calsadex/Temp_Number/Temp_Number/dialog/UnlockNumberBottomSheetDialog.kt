/*
 * Shows a bottom sheet that opens a number either after a rewarded ad or directly, and also offers
 * an ad-free choice. The caller chains the setters, giving the ad through setRewardedAd so its
 * full-screen callback gets attached. A watch-ad click shows the ad, and the reward listener
 * records whether a reward was earned. When the ad closes, that record decides between opening the
 * number and reporting the ad as consumed. Three Compose state holders, read inside setContent,
 * decide whether the sheet is visible and what busy or error state its content shows.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Objects

class UnlockNumberBottomSheetDialog : BottomSheetDialogFragment() {
    private var rewardedAd: RewardedAd? = null

    private var onOpenNumber: (() -> Unit)? = null
    private var onGoAdFree: (() -> Unit)? = null
    private var onAdConsumed: (() -> Unit)? = null
    /**
     * Guards openNumberNow so the open callback runs at most once for this instance.
     */
    private var hasOpened = false
    private val showSheetState = mutableStateOf(true)
    private val isShowingAdState = mutableStateOf(false)
    private val errorMessageState = mutableStateOf<String?>(null)
    /**
     * Set by the reward listener while the ad is showing, then read in
     * onAdDismissedFullScreenContent.
     */
    private var userEarnedReward = false

    /**
     * Attaches the callback at once, so an ad passed here reports its show, dismiss and failure
     * events to this sheet; a null ad attaches nothing.
     */
    fun setRewardedAd(rewardedAd: RewardedAd?): UnlockNumberBottomSheetDialog {
        this.rewardedAd = rewardedAd
        setupFullScreenCallback()
        return this
    }

    fun setOnOpenNumber(onOpenNumber: () -> Unit): UnlockNumberBottomSheetDialog {
        this.onOpenNumber = onOpenNumber
        return this
    }

    fun setOnOpenNumber(onOpenNumber: Runnable): UnlockNumberBottomSheetDialog {
        // The Runnable overloads store a bound reference to run in the same function field as the
        // lambda versions.
        this.onOpenNumber = onOpenNumber::run
        return this
    }

    fun setOnGoAdFree(onGoAdFree: () -> Unit): UnlockNumberBottomSheetDialog {
        this.onGoAdFree = onGoAdFree
        return this
    }

    fun setOnGoAdFree(onGoAdFree: Runnable): UnlockNumberBottomSheetDialog {
        this.onGoAdFree = onGoAdFree::run
        return this
    }

    fun setOnAdConsumed(onAdConsumed: () -> Unit): UnlockNumberBottomSheetDialog {
        this.onAdConsumed = onAdConsumed
        return this
    }

    fun setOnAdConsumed(onAdConsumed: Runnable): UnlockNumberBottomSheetDialog {
        this.onAdConsumed = onAdConsumed::run
        return this
    }

    private fun setupFullScreenCallback() {
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                isShowingAdState.value = true
            }

            override fun onAdDismissedFullScreenContent() {
                // Clearing the ad makes a later watch-ad click take the direct-open path in
                // handleWatchAdClick.
                rewardedAd = null
                isShowingAdState.value = false
                // For example, if the ad is closed after the reward listener fired, the number
                // opens; if it is closed early, only onAdConsumed runs and the sheet stays up.
                if (userEarnedReward) {
                    openNumberNow()
                } else {
                    onAdConsumed?.invoke()
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                rewardedAd = null
                isShowingAdState.value = false
                // The sheet stays open and shows this message, so the user can tap again, which
                // now opens the number directly because the ad was cleared.
                errorMessageState.value = "Your ad didn't load. You can still continue."
                onAdConsumed?.invoke()
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    // Setting this to false removes the sheet from composition before dismiss()
                    // closes the fragment.
                    if (showSheetState.value) {
                        ModalBottomSheet(
                            onDismissRequest = {
                                showSheetState.value = false
                                dismiss()
                            },
                            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
                            containerColor = Color(0xFFFFFBFD),
                            tonalElevation = 2.dp,
                            dragHandle = {},
                        ) {
                            UnlockNumberBottomSheetContent(
                                isShowingAd = isShowingAdState.value,
                                errorMessage = errorMessageState.value,
                                onWatchAdClick = ::handleWatchAdClick,
                                onGoAdFreeClick = {
                                    showSheetState.value = false
                                    onGoAdFree?.invoke()
                                    dismiss()
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    private fun handleWatchAdClick() {
        // Resets the error and reward flag so a previous attempt cannot affect this one.
        errorMessageState.value = null
        userEarnedReward = false

        val ad = rewardedAd
        // activity is null while the fragment is not attached, and then no ad can be shown.
        val hostActivity: FragmentActivity? = if (Objects.nonNull(activity)) activity else null
        // Without an ad or a host activity the number is opened directly
        if (ad == null || hostActivity == null) {
            openNumberNow()
            return
        }

        // Marks the ad as showing before show() is called, so the content reflects it before
        // onAdShowedFullScreenContent arrives.
        isShowingAdState.value = true
        ad.show(hostActivity) { userEarnedReward = true }
    }

    private fun openNumberNow() {
        // Both the direct path and the ad-dismiss path can reach here; a second call does nothing.
        if (hasOpened) return

        hasOpened = true
        showSheetState.value = false
        onOpenNumber?.invoke()
        dismiss()
    }

}
