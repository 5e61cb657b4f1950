/*
 * Confirmation screen shown after a password reset: it colours the status bar green with light
 * icons and the navigation bar black, plays the Lottie animation once the layout is set, and its
 * login button opens UserValidateActivity.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.calsadex.Temp_Number.Temp_Number.R;

public class PasswordResetCompleteActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset_complete);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.green));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        WindowInsetsControllerCompat w = WindowCompat.getInsetsController(window, window.getDecorView());
        // false selects light status-bar icons so they stay readable on the green bar.
        w.setAppearanceLightStatusBars(false);

        LottieAnimationView animationView = findViewById(R.id.animationView);
        animationView.playAnimation();

        PasswordResetCompleteActivity activity = PasswordResetCompleteActivity.this;

        Button loginBtn = findViewById(R.id.loginBtn);
        // The login screen is started without finishing this one, so Back from it returns to this
        // confirmation.
        loginBtn.setOnClickListener(view -> {
            Intent intent = new Intent(activity.getApplicationContext(), UserValidateActivity.class);
            activity.startActivity(intent);
        });
    }
}
