/*
 * Shows a surprise box screen. A closed-box card stays visible until the open button asks
 * SurprisePresenter to open the box with the stored token. displaySurpriseCoinsData then swaps to
 * the open card and fills its texts with the reward, the coins still needed, or an error, and
 * dismisses the loader shown on the tap. sharedpreferences is assigned in the tap handler and read
 * in that callback for the user's name, so the callback depends on a tap having run first.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.contractor.SurprisePresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.RewardCoinResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.SurprisePresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

public class SurpriseActivity extends AppCompatActivity implements SurprisePresenterContractor.View {

    /**
     * Only a non-null interstitial changes the open button: while one is held, a non-premium tap
     * sends no request. setInterstitialAd clears it once shown.
     */
    public InterstitialAd mInterstitialAd;
    public LoadingHelper loadingHelper;
    public SharedPreferences sharedpreferences;
    public TextView error_txt,top_text_view;
    public CardView box_view,open_view;
    public Button closeBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suprise);
        getSupportActionBar().hide();

        error_txt = findViewById(R.id.error_txt);
        top_text_view = findViewById(R.id.top_text_view);
        open_view = findViewById(R.id.open_view);
        box_view = findViewById(R.id.box_view);
        closeBtn = findViewById(R.id.closeBtn);
        loadingHelper = new LoadingHelper(SurpriseActivity.this);
        ImageView backBtn = findViewById(R.id.backBtn);

        backBtn.setOnClickListener(v -> {
            onBackPressed();
        });

        // Initial state shows only the closed box; displaySurpriseCoinsData reverses both
        // visibilities.
        box_view.setVisibility(View.VISIBLE);
        open_view.setVisibility(View.GONE);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // White status bar with a light appearance, so the system draws dark icons over it.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);

        closeBtn.setOnClickListener(v -> finish());


        findViewById(R.id.openBtn).setOnClickListener(v -> {

            // Premium users always send the request; non-premium users send it only when no
            // interstitial is held.
            if (MainActivity.isPremium) {
                loadingHelper.show();
                sharedpreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
                String token = sharedpreferences.getString("token", "");
                SurprisePresenter surprisePresenter = new SurprisePresenter(this);
                surprisePresenter.openSurpriseBox(token);
            } else {
                if (mInterstitialAd != null) {
                    // An interstitial is already loaded; nothing to do here
                } else {
                    loadingHelper.show();
                    sharedpreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
                    String token = sharedpreferences.getString("token", "");
                    SurprisePresenter surprisePresenter = new SurprisePresenter(this);
                    surprisePresenter.openSurpriseBox(token);
                }
            }


        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (MainActivity.isPremium) {
            // Hides the banner for premium users; nothing else happens here.
            AdView adView = findViewById(R.id.adView);
            adView.setVisibility(View.GONE);
            return;
        }

    }

    private void setInterstitialAd() {
        // Only the shown event acts, dropping the reference so the same interstitial is not shown
        // twice. Dismissal and show failures are ignored.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
            }

            @Override
            public void onAdShowedFullScreenContent() {
                mInterstitialAd = null;
            }
        });
    }

    @Override
    public void displaySurpriseCoinsData(RewardCoinResponse data, String error,String needed_coins) {
        loadingHelper.dismiss();

        open_view.setVisibility(View.VISIBLE);
        box_view.setVisibility(View.GONE);
        if (data != null) {
            top_text_view.setText("Congratulations, " + sharedpreferences.getString("name", "User") + "!");
            error_txt.setText("You have earned " + data.reward_coins + " coin(s)");
        } else {
            if(needed_coins!=null){
                top_text_view.setText("Sorry, " + sharedpreferences.getString("name", "User") + "!");
                error_txt.setText("You need " + needed_coins + " more coins to open the Surprise Box each time. Keep going!");

            }else {
                top_text_view.setText("Sorry, " + sharedpreferences.getString("name", "User") + "!");
                error_txt.setText(error);
            }


        }
    }
}
