/*
 * Shown after a successful renewal: it plays a Lottie animation and, when the main button is
 * tapped, opens MyProductsActivity and finishes itself, so back does not return to the success
 * screen.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.calsadex.Temp_Number.Temp_Number.R;

import java.util.Objects;

public class RenewSuccessActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew_succes);
        Objects.requireNonNull(getSupportActionBar()).hide();
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
        LottieAnimationView assetView = findViewById(R.id.animationView);
        // Starts playback as soon as the screen is created.
        assetView.playAnimation();
        LinearLayout mainBtn = findViewById(R.id.mainBtn);
        mainBtn.setOnClickListener(view -> {
            startActivity( new Intent(getApplicationContext(), MyProductsActivity.class));
            finish();
        });
    }
}
