package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import com.calsadex.Temp_Number.Temp_Number.contractor.SocialPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.model.SocialResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.SocialPresenter

/**
 * Shows the social links; the list and error state come back from SocialPresenter through
 * displaySocialData.
 */
class FollowActivityCompose : ComponentActivity(), SocialPresenterContractor.View {

    lateinit var socialPresenter: SocialPresenter

    /**
     * Compose state: assigning a new list recomposes FollowUsScreen.
     */
    var socialItems by mutableStateOf<List<SocialResponse>>(emptyList())
    private var isLoading by mutableStateOf(true)
    private var errorMessage by mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge layout with a black status bar
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.BLACK
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true

        socialPresenter = SocialPresenter(this)
        // The fetch starts before setContent, and isLoading starts true, so the first frame shows
        // loading until displaySocialData answers.
        socialPresenter.getSocialInfo()
        setContent {
            MaterialTheme(
                colorScheme = lightColorScheme(
                    primary = BrandRed,
                    background = SurfaceGray,
                    surface = Color.White
                )
            ) {
                FollowUsScreen(
                    isLoading = isLoading,
                    errorMessage = errorMessage,
                    socialItems = socialItems,
                    onBack = { finish() },
                    onOpenSocial = { openLink(it.link) },
                    onRetry = {
                        isLoading = true
                        errorMessage = null
                        socialPresenter.getSocialInfo()
                    }
                )
            }
        }
    }

    /**
     * Any exception from parsing or starting the view intent, such as no app handling the link, is
     * printed and dropped.
     */
    fun openLink(url: String) {
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun displaySocialData(`object`: ArrayList<SocialResponse>?, errorMessage: String?) {
        isLoading = false
        // On failure the previous socialItems are kept; only the error message changes.
        if (`object` != null) {
            socialItems = `object`
            this.errorMessage = null
        } else {
            this.errorMessage = errorMessage ?: "Failed to load data"
        }
    }
}
