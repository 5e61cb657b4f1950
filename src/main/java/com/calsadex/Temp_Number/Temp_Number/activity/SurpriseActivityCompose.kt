package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowCompat
import com.calsadex.Temp_Number.Temp_Number.contractor.SurprisePresenterContractor
import com.calsadex.Temp_Number.Temp_Number.model.RewardCoinResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.SurprisePresenter

/**
 * SurpriseActivity - Surprise box screen.
 * Built with Jetpack Compose; opening the box goes through SurprisePresenter.
 */
class SurpriseActivityCompose : ComponentActivity(), SurprisePresenterContractor.View {

    // State for UI updates
    var showResultState = mutableStateOf(false)
    /**
     * Each field is Compose state, so setting .value from a callback redraws SurpriseScreen.
     */
    var resultTitleState = mutableStateOf("")
    var resultMessageState = mutableStateOf("")
    var isLoadingState = mutableStateOf(false)
    var isSuccessState = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Enable edge-to-edge display
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            // Light color scheme with the app's red as primary
            MaterialTheme(
                colorScheme = lightColorScheme(
                    primary = AppRed,
                    surface = BackgroundGray
                )
            ) {
                // Both back and closing the result finish the activity, so one result is shown per
                // visit.
                SurpriseScreen(
                    onBackClick = { finish() },
                    onOpenBoxClick = { openSurpriseBox() },
                    showResult = showResultState.value,
                    resultTitle = resultTitleState.value,
                    resultMessage = resultMessageState.value,
                    isLoading = isLoadingState.value,
                    isSuccess = isSuccessState.value,
                    onCloseResult = { finish() }
                )
            }
        }
    }
    
    fun openSurpriseBox() {
        isLoadingState.value = true
        val sp: SharedPreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE)
        // A missing token is not checked here; the presenter receives the default as is.
        val token = sp.getString("token", "") ?: ""
        
        SurprisePresenter(this).openSurpriseBox(token)
    }

    // ════════════════════════════════════════════════════════════
    // SurprisePresenterContractor.View Callbacks
    // ════════════════════════════════════════════════════════════

    override fun displaySurpriseCoinsData(response: RewardCoinResponse?, message: String?, coinsNeeded: String?) {
        // Loading is cleared before any branch runs, so every outcome stops the spinner.
        isLoadingState.value = false
        showResultState.value = true
        
        val sp: SharedPreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE)
        // The greeting falls back to "User" when no name is stored.
        val name = sp.getString("name", "User") ?: "User"
        
        // A non-null response counts as success even if coinsNeeded or message are also set.
        // coinsNeeded wins over the generic message.
        when {
            // Success - coins awarded
            response != null -> {
                isSuccessState.value = true
                resultTitleState.value = "Congratulations, $name!"
                resultMessageState.value = "You have earned ${response.reward_coins} coin(s)"
            }
            // Error - insufficient coins
            coinsNeeded != null -> {
                isSuccessState.value = false
                resultTitleState.value = "Sorry, $name!"
                resultMessageState.value = "You need $coinsNeeded more coins to open the Surprise Box each time. Keep going!"
            }
            // Generic error
            else -> {
                isSuccessState.value = false
                resultTitleState.value = "Sorry, $name!"
                resultMessageState.value = message ?: "Something went wrong"
            }
        }
    }

}
