package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.core.view.WindowCompat

class SliderActivityCompose : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge with light system bar icons on a dark background
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // False selects light icons, which stay readable on the black navigation bar set below.
        insetsController.isAppearanceLightStatusBars = false
        insetsController.isAppearanceLightNavigationBars = false
        window.navigationBarColor = android.graphics.Color.BLACK

        setContent {
            MaterialTheme {
                // Both actions open the same screen. Neither calls finish(), so onboarding stays
                // on the back stack.
                OnboardingContent(
                    onSkipClick = {
                        startActivity(Intent(this, UserValidateActivity::class.java))
                    },
                    onCreateNumberClick = {
                        startActivity(Intent(this, UserValidateActivity::class.java))
                    }
                )
            }
        }
    }
}
