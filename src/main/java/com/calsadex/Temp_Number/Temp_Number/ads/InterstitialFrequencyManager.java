package com.calsadex.Temp_Number.Temp_Number.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.calsadex.Temp_Number.Temp_Number.dialog.AdLoadingDialog;

/**
 * Simple interstitial frequency manager:
 * - Preloads InterstitialAd
 * - Shows an ad every N actions
 * - showImmediateOrLoad: if no ad is ready, shows a loading dialog and waits for the ad to load, then shows it
 */
public class InterstitialFrequencyManager {
    public final String adUnitId;
    public final int frequency;
    public int actionCount = 0;
    public InterstitialAd interstitialAd;
    public boolean isLoading = false;
    public AdLoadingDialog loadingDialog;
    public boolean pendingShow = false;
    public Runnable pendingContinue;
    public Activity pendingActivity;

    public InterstitialFrequencyManager(String adUnitId, int frequency) {
        this.adUnitId = adUnitId;
        // Clamped to at least 1 so the modulo in showIfEligible never divides by zero. A value of
        // 0 or below means every action is eligible.
        this.frequency = Math.max(1, frequency);
    }

    public void preload(Context context) {
        // Only one load runs at a time, and none starts while an ad is already cached.
        if (interstitialAd != null || isLoading) return;
        isLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                // isLoading is cleared before the show so the dismiss callback's preload can start
                // the next load.
                isLoading = false;
                // If someone was waiting (pendingShow), show now
                if (pendingShow && pendingActivity != null) {
                    Activity activity = pendingActivity;
                    Runnable onContinue = pendingContinue;
                    pendingShow = false;
                    pendingActivity = null;
                    pendingContinue = null;
                    showImmediateIfReady(activity, onContinue);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
                isLoading = false;
                // if waiting, hide loading and clear pending
                if (pendingShow) {
                    dismissLoading();
                    pendingShow = false;
                    pendingActivity = null;
                    pendingContinue = null;
                }
            }
        });
    }

    /**
     * Try to show an ad on every N-th action. If no ad is loaded yet, starts loading it
     * and lets the next action try again.
     * When the ad is dismissed (or fails to show), onContinue will be run.
     * @return true if ad shown immediately; false otherwise (not eligible or not loaded)
     */
    public boolean showIfEligible(Activity context, Runnable onContinue) {
        // With frequency 3, actions 3, 6 and 9 are eligible. If no ad is cached on action 3, the
        // count drops back to 2, so action 4 becomes the eligible one.
        actionCount++;
        if ((actionCount % frequency) != 0) return false; // not eligible on this action

        // If ad is ready, show immediately
        if (interstitialAd != null) {
            InterstitialAd ad = interstitialAd;
            // Cleared before showing so the same ad can't be shown twice. The next ad comes from
            // the preload in the callbacks.
            interstitialAd = null; // consume
            // The loading dialog stays up behind the ad and is dismissed in both callbacks before
            // onContinue runs.
            showLoading(context);
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    dismissLoading();
                    if (onContinue != null) onContinue.run();
                    // reload for next time
                    preload(context);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    dismissLoading();
                    if (onContinue != null) onContinue.run();
                    preload(context);
                }
            });
            // onContinue runs later from a callback, not here. A true return means the caller
            // should wait for it.
            ad.show(context);
            return true;
        }

        // Not ready: undo this count so the next action tries again, and start loading
        actionCount = Math.max(0, actionCount - 1);
        preload(context);
        return false;
    }

    /**
     * Show ad immediately if ready; returns false without showing anything otherwise.
     * When ad displays and is dismissed (or on failure), onContinue is run.
     * Returns true if an ad was shown synchronously.
     */
    public boolean showImmediateIfReady(Activity context, Runnable onContinue) {
        // Unlike showIfEligible, this leaves actionCount unchanged.
        if (interstitialAd == null) return false;
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        showLoading(context);
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                dismissLoading();
                if (onContinue != null) onContinue.run();
                preload(context);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                dismissLoading();
                if (onContinue != null) onContinue.run();
                preload(context);
            }
        });
        ad.show(context);
        return true;
    }

    /**
     * Show an interstitial immediately (or after loading), without frequency logic.
     * Always displays the loading dialog until the ad shows or fails.
     * When the ad is dismissed (or fails to show), onContinue will be run.
     * @return true always (loading dialog will show); the ad will show when loaded.
     */
    public boolean showImmediateOrLoad(Activity context, Runnable onContinue) {
        // The dialog goes up first so it covers the wait when no ad is cached. showLoading reuses
        // the same dialog for the same activity.
        showLoading(context);
        // Try to show immediately if available
        boolean shown = showImmediateIfReady(context, onContinue);
        if (shown) return true;
        // Not ready; ensure dialog stays and wait for load
        pendingShow = true;
        pendingContinue = onContinue;
        pendingActivity = context;
        // If a load is already running, preload returns early and that load's callback serves this
        // wait.
        preload(context);
        return true;
    }

    public final void showLoading(Activity context) {
        // A dialog is tied to the activity it was built with, so a new one is made when the
        // caller's activity differs.
        if (loadingDialog == null || loadingDialog.getActivity() != context) {
            loadingDialog = new AdLoadingDialog(context);
        }
        loadingDialog.show();
    }

    public final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
