/*
 * Runs a prize wheel screen. A tap on the wheel shows a loader and asks SpinWheelPresenter for a
 * result. displayCoinsData then rotates the wheel so the awarded amount lands, and stores the
 * outcome in error and awardedCoin. handleSpinResultWithInterstitial may put an interstitial in
 * front for non-premium users before showSpinResult picks a dialog. A separate watch button loads
 * or shows a rewarded ad; rewardedAd, isRewardedLoading and pendingRewardShow are shared with
 * SpinRewardedLoadCallback and SpinRewardedContentCallback, and a granted reward offers an extra
 * spin.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.ads.InterstitialFrequencyManager;
import com.calsadex.Temp_Number.Temp_Number.contractor.SpinWheelPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.CoinRewardDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.dialog.ErrorDialog;
import com.calsadex.Temp_Number.Temp_Number.dialog.ExtraSpinRewardDialog;
import com.calsadex.Temp_Number.Temp_Number.dialog.RewardVideoErrorDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.dialog.SpinZeroDialog;
import com.calsadex.Temp_Number.Temp_Number.listener.DefaultListener;
import com.calsadex.Temp_Number.Temp_Number.model.SpinWheelResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.SpinWheelPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

public class SpinActivity extends AppCompatActivity implements SpinWheelPresenterContractor.View, DefaultListener {

    /**
     * Passed, with the coin-center interstitial unit id, to InterstitialFrequencyManager, whose
     * showIfEligible decides whether a finished spin is preceded by an interstitial.
     */
    public static final int INTERSTITIAL_ACTION_FREQUENCY = 3;

    public ImageView wheel;

    /**
     * Prize amounts in wheel order. 0 appears twice, at indices 0 and 10, and getIndexUsingNumber
     * always resolves 0 to its first occurrence. The length, 12, also sets the sector angle and
     * the number of full turns per spin.
     */
    public final int[] sectors = {0, 2, 4, 6, 8, 10, 12, 20, 14, 16, 0, 18};
    /**
     * Filled by generateSectorDegrees with each sector's end angle; with 12 sectors it holds 30,
     * 60, … 360.
     */
    public final int[] sectorDegrees = new int[sectors.length];
    /**
     * Mirrored sector index for the latest result, set from the server's awarded coins before the
     * rotation is built.
     */
    public int randomSectorIndex = 0;

    /**
     * Cleared by SpinRewardedContentCallback once the ad closes or fails to show; callAds treats a
     * non-null value as ready to show.
     */
    public RewardedAd rewardedAd;
    /**
     * Keeps a single RewardedAd.load in flight: callAds sets it before loading and skips a new
     * load while it is true.
     */
    public boolean isRewardedLoading = false;
    public boolean pendingRewardShow = false;

    /**
     * Outcome of the latest spin, written by displayCoinsData (directly on failure, after the
     * animation on success) and read later by showSpinResult; a non-null error takes precedence
     * over awardedCoin.
     */
    public String error=null;
    public LoadingHelper loadingHelper;
    public int awardedCoin = 0;
    public InterstitialFrequencyManager interstitialFrequencyManager;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);
        getSupportActionBar().hide();
        loadingHelper = new LoadingHelper(this);

        interstitialFrequencyManager = new InterstitialFrequencyManager(getString(R.string.interstitial_ads_coin_center),INTERSTITIAL_ACTION_FREQUENCY);

        wheel = findViewById(R.id.spinWheel);
        loadSpinImages();
        ImageView backBtn = findViewById(R.id.backBtn);

        backBtn.setOnClickListener(v -> {
            onBackPressed();
        });

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.darK_purple));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
        // Must run before any result reaches displayCoinsData, because generateRandomDegreeToSpin
        // reads sectorDegrees and would otherwise add 0 for every sector.
        generateSectorDegrees();

        wheel.setOnClickListener(view -> spin());

        Button watchBtn=findViewById(R.id.watchBtn);
        watchBtn.setOnClickListener(v->{callAds();});

    }

    /**
     * Loads the decorations through Glide with explicit pixel sizes, so each bitmap is decoded at
     * its on-screen size. The star strips span the full screen width and are center-cropped; the
     * stand, wheel and base keep their aspect ratio with fitCenter.
     */
    public final void loadSpinImages() {
        ImageView upperStarsView = findViewById(R.id.upperStars);
        ImageView bottomStarsView = findViewById(R.id.bottomStars);
        ImageView standView = findViewById(R.id.wheel_stand);
        ImageView bottomImageView = findViewById(R.id.spinBottomImage);

        int width = getResources().getDisplayMetrics().widthPixels;

        Glide.with(this)
                .load(R.drawable.upper_stars)
                .override(width, dpToPx(321))
                .centerCrop()
                .into(upperStarsView);

        Glide.with(this)
                .load(R.drawable.bottom_stars)
                .override(width, dpToPx(280))
                .centerCrop()
                .into(bottomStarsView);

        Glide.with(this)
                .load(R.drawable.wheel_stand)
                .override(dpToPx(313), dpToPx(408))
                .fitCenter()
                .into(standView);

        Glide.with(this)
                .load(R.drawable.wheel)
                .override(dpToPx(313), dpToPx(313))
                .fitCenter()
                .into(wheel);

        Glide.with(this)
                .load(R.drawable.spin_bottom_image)
                .override(dpToPx(150), dpToPx(102))
                .fitCenter()
                .into(bottomImageView);
    }

    /**
     * Converts density-independent pixels to pixels, rounding to the nearest; e.g. 321 dp at
     * density 2.75 is 882.75, returned as 883.
     */
    public final int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }


    /**
     * Starts one spin. The loader stays up until displayCoinsData dismisses it, and the presenter
     * gets the stored token, or an empty string when none is saved.
     */
    public final void spin() {

            loadingHelper.show();
        SpinWheelPresenter spinWheelPresenter = new SpinWheelPresenter(this);
        SharedPreferences shp = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        String token = shp.getString("token", "");
        int userId = shp.getInt("userId", 0);
        spinWheelPresenter.getSpinWheel(token);

    }

    // Index is counted from the end of the sectors array
    public final int getIndexUsingNumber(int number) {
        // Returns the mirrored position of the first match; e.g. 20 at index 7 gives 12 - 8 = 4. 0
        // matches index 0 and gives 11, and an amount not on the wheel also falls back to 11.
        for (int i = 0; i < sectors.length; i++) {
            if (sectors[i] == number)
                return (sectors.length - (i + 1));
        }
        return sectors.length - 1;
    }

    public final int generateRandomDegreeToSpin() {
        // Twelve full turns (360 × 12 = 4320) plus the sector's end angle; e.g. index 4 gives 4320
        // + 150 = 4470 degrees.
        return (360 * sectors.length + sectorDegrees[randomSectorIndex]);
    }

    public final void generateSectorDegrees() {

        // Integer division: 360 / 12 = 30 exactly. A sector count that does not divide 360 would
        // leave the last end angle short of 360.
        int degree = 360 / sectors.length;
        for (int i = 0; i < sectors.length; i++) {
            sectorDegrees[i] = (i + 1) * degree;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void displayCoinsData(SpinWheelResponse response, String message) {

        loadingHelper.dismiss();
        if (response != null) {
            randomSectorIndex = getIndexUsingNumber(response.awardedCoin);
            final int degree = generateRandomDegreeToSpin();

            // Rotates about the view's center and starts from 0 each time, so the landing angle
            // does not depend on earlier spins. setFillAfter keeps the wheel at the final angle,
            // and the decelerating interpolator slows it to a stop over 3.6 seconds.
            RotateAnimation rotateAnimation = new RotateAnimation(0, degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3600);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setInterpolator(new DecelerateInterpolator());

            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // runs after animation end
                    SpinActivity.this.error=null;
                    awardedCoin=response.awardedCoin;
                    handleSpinResultWithInterstitial();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            wheel.setAnimation(rotateAnimation);
            wheel.startAnimation(rotateAnimation);

        } else {
            // On failure the wheel does not move; the message goes through the same
            // interstitial-then-dialog path with no coins.
            error = message;
            awardedCoin = 0;
            handleSpinResultWithInterstitial();
        }
    }

    /**
     * Premium users see the result at once. Otherwise showSpinResult is handed to showIfEligible
     * as the callback; when showIfEligible returns false, the result is shown here instead.
     */
    public final void handleSpinResultWithInterstitial() {
        if (MainActivity.isPremium) {
            showSpinResult();
        } else if (!interstitialFrequencyManager.showIfEligible(this, this::showSpinResult)) {
            showSpinResult();
        }
    }

    /**
     * Chooses the dialog: SpinZeroDialog for a successful zero prize, a coin reward dialog for a
     * positive amount, and ErrorDialog for any stored error. None of them can be canceled by back
     * or outside taps.
     */
    public final void showSpinResult() {
        if (error == null) {
            if (awardedCoin == 0) {
                DialogFragment messageDialog = new SpinZeroDialog();
                messageDialog.setCancelable(false);
                messageDialog.show(getSupportFragmentManager(), "message Dialog");
            } else {
                showDialogBox("You Have Earn " + awardedCoin + " Coin(s)", true);
            }
        } else {
            showDialogBox(error, false);
        }
    }

    /**
     * isCoin selects a CoinRewardDialogCompose titled "Congratulations!" and returns early;
     * otherwise the message goes to an ErrorDialog.
     */
    public final void showDialogBox(String message , boolean isCoin){
        if (isCoin) {
            DialogFragment dialog = new CoinRewardDialogCompose("Congratulations!", message, "");
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "coin_reward");
            return;
        }
        DialogFragment errorDialog = new ErrorDialog(message);
        errorDialog.setCancelable(false);
        errorDialog.show(getSupportFragmentManager(), "message Dialog");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Preloading each time the screen starts gives showIfEligible an ad to use after a spin;
        // premium users skip it.
        if (MainActivity.isPremium) {
            return;
        }
        interstitialFrequencyManager.preload(this);
    }


    private void callAds() {
        // A loaded ad is shown straight away. Otherwise the request is recorded in
        // pendingRewardShow, the loader stays up and an ad is loaded; SpinRewardedLoadCallback shows it, or
        // the error, when the load ends.
        if (rewardedAd != null) {
            showRewardedAd();
            return;
        }

        pendingRewardShow = true;
        loadingHelper.show();
        // Repeated taps while a load is in flight only set pendingRewardShow again and show the
        // loader, so at most one load runs. The load callback receives the stored user id and
        // token.
        if (!isRewardedLoading) {
            isRewardedLoading = true;
            SharedPreferences shp = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
            RewardedAd.load(this, getString(R.string.video_ads_id_spin), new AdRequest.Builder().build(),
                    new SpinRewardedLoadCallback(this, shp.getInt("userId", 0), shp.getString("token", "")));
        }

    }

    void showRewardedAd() {
        // Does nothing when no ad is loaded.
        if (rewardedAd == null) return;

        // The loader is dismissed inside the reward callback, once the reward is granted, or by
        // SpinRewardedContentCallback when the ad closes or fails to show.
        loadingHelper.show();

        rewardedAd.show(SpinActivity.this, rewardItem -> {
            //Dismiss Loading Dialog
            loadingHelper.dismiss();

            //Show dialog
            ExtraSpinRewardDialog dialog = new ExtraSpinRewardDialog();
            // Spin Now starts a normal spin with its own loader and request; Maybe Later only
            // closes the dialog.
            dialog.setOnSpinNow(() -> {
                spin();
                return null;
            });
            dialog.setOnMaybeLater(() -> {
                return null;
            });
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "extra_spin");
        });
    }

    void showRewardedError() {
        // Shown when no rewarded video can be supplied; setCancelable(false) keeps back presses
        // and outside taps from dismissing it.
        RewardVideoErrorDialogCompose dialog = new RewardVideoErrorDialogCompose();
        dialog.setDescription("Sorry, there are no reward videos available at the moment.");
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "reward_error");
    }

    @Override
    public void defaultCallback() {
        // Any caller of defaultCallback through DefaultListener starts a spin, the same as tapping
        // the wheel.
        spin();
    }


    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling; the on-screen back arrow also routes here.
        super.onBackPressed();
    }
}
