/*
 * Shows an offline screen whose header and retry target both come from the "title" intent extra.
 * Tapping the main button checks connectivity again: while offline it only shows a toast, and once
 * online it maps the title to one of eight screens and opens it. The isWent flag limits that
 * navigation to once per instance, and the back icon uses the normal back handling.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.obtetra.getusanumbers.FaqActivity;
import com.calsadex.Temp_Number.Temp_Number.R;

import java.util.Objects;

public class NoInternetActivity extends AppCompatActivity {
    /**
     * The label passed in by the caller; it is both the visible header text and the key that
     * networkCheck matches against.
     */
    public String title;
    /**
     * Set as soon as a destination is launched and never cleared here, so later taps on the retry
     * button do nothing while this instance lives.
     */
    public boolean isWent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        // requireNonNull makes a missing action bar fail right here instead of being skipped
        // silently.
        Objects.requireNonNull(getSupportActionBar()).hide();

        Window window = this.getWindow();
        // The translucent flag must be cleared and the bar-background flag set for
        // setStatusBarColor to take effect; the light-status-bar appearance then draws dark icons
        // on the white bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(true);


        Button mainBtn = findViewById(R.id.mainBtn);
        ImageView backBtn = findViewById(R.id.backBtn);
        TextView topTxt = findViewById(R.id.topText);

        title = getIntent().getStringExtra("title");
        topTxt.setText(title);
        mainBtn.setOnClickListener(v -> networkCheck());
        backBtn.setOnClickListener(v -> onBackPressed());
    }


    /**
     * Runs on each tap of the main button. Titles are compared exactly and case-sensitively, so a
     * title outside the eight listed values leaves the user on this screen even when online.
     */
    private void networkCheck() {
        if (!isNetworkAvailable()) {

            Toast.makeText(this, "No internet connection. Please try again.", Toast.LENGTH_SHORT).show();
        } else {

            if(!isWent) {
                if (title.equals("FAQ")) {
                    isWent = true;
                    startActivity(new Intent(NoInternetActivity.this, FaqActivity.class));
                }
                if (title.equals("Settings")) {
                    isWent = true;
                    startActivity(new Intent(NoInternetActivity.this, SettingActivity.class));
                }
                if (title.equals("Request Help")) {
                    isWent = true;
                    startActivity(new Intent(NoInternetActivity.this, SupportActivity.class));
                }
                if (title.equals("Your favorites")) {
                    isWent = true;
                    startActivity(new Intent(NoInternetActivity.this, FavoriteActivity.class));
                }

                if (title.equals("Coin Rewards Hub")) {
                    isWent = true;
                    startActivity(new Intent(NoInternetActivity.this, FreeCoinActivity.class));
                }
                if (title.equals("My Phone Numbers")) {
                    isWent = true;
                    startActivity(new Intent(NoInternetActivity.this, MyProductsActivity.class));
                }
                if (title.equals("My Profile")) {
                    isWent = true;
                    startActivity(new Intent(NoInternetActivity.this, ProfileActivity.class));
                }
                if (title.equals("Select a Country")) {
                    isWent = true;
                    startActivity(new Intent(NoInternetActivity.this, CountryActivity.class));
                }
            }
        }
    }

    /**
     * Returns true only when there is an active network whose capabilities include a Wi-Fi,
     * cellular, Ethernet or Bluetooth transport; it checks the link type, not whether the internet
     * can actually be reached.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        // Without an active network there are no capabilities to query, so the method returns
        // early.
        if (connectivityManager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
    }
}
