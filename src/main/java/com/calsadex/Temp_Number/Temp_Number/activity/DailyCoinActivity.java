/*
 * Shows the daily check-in screen. On creation it reads the saved token, asks
 * DailyCoinsInfoPresenter for the week's status and marks the checked days. The open button asks
 * DailyCoinsPresenter to claim today's coins, and the reply arrives in displayDailyCoinsData as a
 * confetti message or an error dialog. A rewarded video is loaded on each start and shown from the
 * watch button, and the earned amount appears in a reward dialog. A switch stores the reminder
 * preference and schedules or cancels a daily alarm, while the shared LoadingHelper is shown
 * before each request and dismissed by the matching callback.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.contractor.DailyCoinPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.contractor.DailyCoinsInfoPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.CoinRewardDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.dialog.ErrorDialog;
import com.calsadex.Temp_Number.Temp_Number.dialog.RewardVideoErrorDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.model.RewardCoinResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.DailyCoinsInfoPresenter;
import com.calsadex.Temp_Number.Temp_Number.presenter.DailyCoinsPresenter;
import com.calsadex.Temp_Number.Temp_Number.service.AlarmReceiver;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the view for both presenters, and each presenter calls back into one of the display
 * methods below.
 */
public class DailyCoinActivity extends AppCompatActivity implements DailyCoinPresenterContractor.View, DailyCoinsInfoPresenterContractor.View {
    Button openBtn;
    private LoadingHelper loadingHelper;
    /**
     * While this is non-null and the user isn't premium, the open button does nothing; the
     * full-screen callbacks reset it to null once the ad is shown, dismissed or fails.
     */
    private InterstitialAd mInterstitialAd;
    SharedPreferences sharedpreferences;
    /**
     * Set asynchronously by the load callback in setAds; null means no video is ready, which makes
     * callAds show the error dialog instead.
     */
    private RewardedAd rewardedAd;
    int userID;
    /**
     * Session token read from preferences and sent with both presenter requests; it is an empty
     * string when none has been saved.
     */
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_coin);

        Objects.requireNonNull(getSupportActionBar()).hide();

        DailyCoinActivity activity = DailyCoinActivity.this;
        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(v -> activity.onBackPressed());

        loadingHelper = new LoadingHelper(this);

        Window window = getWindow();

//         Clear FLAG_TRANSLUCENT_STATUS flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

//         Add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

//         Set the status bar color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));

//         Set the navigation bar color
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));

        androidx.core.view.WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(true);

        sharedpreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        userID = sharedpreferences.getInt("userId", 0);
        token = sharedpreferences.getString("token", "");
        // Dismissed by displayDailyCoinsInfoData once the info request below answers.
        loadingHelper.show();

        SharedPreferences isNotification = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        // Reminders default to on when the user has never touched the switch.
        boolean dailyNotificationEnabled = isNotification.getBoolean("dailyNotificationEnabled", true);

        SwitchCompat switchCompat = findViewById(R.id.switchView);

        // Set initial state based on preference
        switchCompat.setChecked(dailyNotificationEnabled);
        // Runs on every creation, so an enabled reminder is rescheduled each time the screen
        // opens.
        setDailyReminder(dailyNotificationEnabled);

        // Handle toggle change event
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Save the new state to SharedPreferences
            SharedPreferences.Editor editor = isNotification.edit();
            // Persisted before scheduling so the next creation restores the same switch state.
            editor.putBoolean("dailyNotificationEnabled", isChecked);
            editor.apply();
            setDailyReminder(isChecked);
        });

        // The reply lands in displayDailyCoinsInfoData, which reveals openBtn and may disable it.
        new DailyCoinsInfoPresenter(this).getDailyCoinsInfo(token);
        openBtn = findViewById(R.id.openBtn);
        openBtn.setOnClickListener(v -> {
            // Premium users skip the interstitial check; both paths send the same daily-check
            // request, which is answered by displayDailyCoinsData.
            if (!MainActivity.isPremium) {
                if (mInterstitialAd != null) {
                    // Nothing happens while an interstitial ad is loaded
                } else {
                    activity.loadingHelper.show();
                    new DailyCoinsPresenter(activity).performDailyCheck(token);
                }
            } else {
                activity.loadingHelper.show();
                new DailyCoinsPresenter(activity).performDailyCheck(token);

            }
        });

        Button watchButton = findViewById(R.id.watchButton);
        // callAds uses whichever rewarded ad has already finished loading.
        watchButton.setOnClickListener(v -> activity.callAds());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads a rewarded ad on each start so one is likely ready by the time the watch button
        // is pressed; for premium users the banner is hidden rather than removed.
        setAds();
        if (MainActivity.isPremium) {
            AdView mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.GONE);

        }
    }

    /**
     * Turns the screen into a success overlay, making the message card, the confetti animation and
     * the top backdrop visible.
     */
    private void setUpAnimation(String msg) {
        CardView messageCard = findViewById(R.id.main_back_id);
        messageCard.setVisibility(View.VISIBLE);
        LottieAnimationView confettiAnimation = findViewById(R.id.animationView);
        confettiAnimation.setVisibility(View.VISIBLE);
        confettiAnimation.playAnimation();
        ConstraintLayout topBack = findViewById(R.id.topBack);
        topBack.setVisibility(View.VISIBLE);
        Button closeBtn = findViewById(R.id.closeBtn);
        TextView messageLabel = findViewById(R.id.messageLabel);

        messageLabel.setText(msg);
        // Closing the overlay ends the activity instead of returning to the check-in view.
        closeBtn.setOnClickListener(v -> {
            finish();
        });


    }

    private void setAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnit = getResources().getString(R.string.video_ads_id);
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                // Ad successfully loaded.
                rewardedAd = ad;

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Ad failed to load.
                rewardedAd = null;
            }
        };
        // Returns at once, and the result arrives later through adLoadCallback, which replaces or
        // clears rewardedAd.
        RewardedAd.load(this, adUnit, adRequest, adLoadCallback);
    }

    /**
     * Repeats AlarmReceiver's reminder once a day while the switch is on, and cancels it when the
     * switch is turned off.
     */
    private void setDailyReminder(boolean enabled) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Request code 0 and the same explicit intent give an equal PendingIntent on every call,
        // so cancel matches the alarm set earlier and a new set replaces it instead of adding a
        // second one.
        PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        if (enabled) {
            // The first firing comes one day from now, so enabling at 09:00 gives roughly 09:00
            // the next day and then about every 24 hours; inexact timing lets the system batch it,
            // and RTC_WAKEUP wakes the device.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, reminder);
        } else {
            alarmManager.cancel(reminder);
        }
    }

    private void callAds() {
        // The load started here finishes asynchronously, so the check below sees the ad from an
        // earlier load, usually the one started in onStart.
        setAds();
        if (rewardedAd != null) {
            loadingHelper.show();
            // Called by the ad SDK when the user earns the reward; an amount of 5, for example,
            // produces the message You Have Earn 5 Coin(s).
            OnUserEarnedRewardListener rewardListener = rewardItem -> {
                // Handle the reward.
                loadingHelper.dismiss();
                int rewardAmount = rewardItem.getAmount();
                DialogFragment errorDialog = new CoinRewardDialogCompose("Congratulations!", "You Have Earn " + rewardAmount + " Coin(s)", String.valueOf(rewardAmount));
                errorDialog.setCancelable(false);
                errorDialog.show(getSupportFragmentManager(), "coin_reward");
            };
            // Dismisses the loader whether the ad closes normally or cannot be shown.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    loadingHelper.dismiss();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    loadingHelper.dismiss();
                }
            });
            rewardedAd.show(this, rewardListener);
        } else {
            // With no loaded ad, an explanation is shown and the loader is never raised.
            DialogFragment errorDialog = new RewardVideoErrorDialogCompose();
            ((RewardVideoErrorDialogCompose) errorDialog).setDescription("Sorry, there are no reward videos available at the moment.");
            errorDialog.setCancelable(false);
            errorDialog.show(getSupportFragmentManager(), "reward_error");
        }
    }

    /**
     * Receives the daily-check result. A null responseObj means failure, with msg as the error
     * text; zero coins gets an apology dialog, and any other amount gets the confetti overlay.
     */
    @Override
    public void displayDailyCoinsData(RewardCoinResponse responseObj, String msg) {
        String currentDate = "";
        Date date = Calendar.getInstance().getTime();
        // Two-digit day, short month name in the device's language and four-digit year, joined by
        // hyphens.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        currentDate = dateFormat.format(date);

        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Saved before the response is checked, so a failed reply records the date too.
        editor.putString("dailyLastDate", currentDate);
        editor.apply();

        loadingHelper.dismiss();
        if (responseObj != null) {

            if (responseObj.reward_coins == 0) {
                showDialogBox("Sorry no Coins");
            } else {
                // For example, a reward_coins of 10 produces a message naming 10 coins.
                setUpAnimation("You've are just earned " + responseObj.reward_coins + " coins for your efforts. Keep it up!");
            }


        } else {
            showDialogBox(msg);
            // error
        }
    }

    /**
     * Non-cancelable, so the user must close it with the dialog's own control.
     */
    private void showDialogBox(String err) {
        DialogFragment errorDialog = new ErrorDialog(err);
        errorDialog.setCancelable(false);
        errorDialog.show(getSupportFragmentManager(), "message Dialog");
    }

    /**
     * Attaches callbacks that drop the interstitial reference once it is shown, dismissed or
     * fails, which lets the open button send requests again.
     */
    private void setInterstitialAd() {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                mInterstitialAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                mInterstitialAd = null;
            }

            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdShowedFullScreenContent() {
                mInterstitialAd = null;
            }
        });
    }

    /**
     * A null msg signals success, and responseInfoObj is then read without a null check, so the
     * presenter must supply it; otherwise msg is shown in a dialog and openBtn stays as laid out.
     */
    @Override
    public void displayDailyCoinsInfoData(RewardCoinResponse responseInfoObj, String msg) {
        loadingHelper.dismiss();
        if (msg == null) {
            // If today is already claimed, the button is grayed and disabled but is still made
            // visible.
            if (responseInfoObj.daily_checked) {
                openBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_background));
                openBtn.setEnabled(false);
            }
            openBtn.setVisibility(View.VISIBLE);
            ImageView imageView1 = findViewById(R.id.id1);
            ImageView imageView2 = findViewById(R.id.id2);
            ImageView imageView3 = findViewById(R.id.id3);
            ImageView imageView4 = findViewById(R.id.id4);
            ImageView imageView5 = findViewById(R.id.id5);
            ImageView imageView6 = findViewById(R.id.id6);
            ImageView imageView7 = findViewById(R.id.id7);

            // Each true dayN flag marks its calendar image, from day1 on id1 through day7 on id7;
            // a false flag leaves the layout's background.
            if (responseInfoObj.daily_status.day1) {
                imageView1.setBackground(ContextCompat.getDrawable(this, R.drawable.calendar_check));
            }
            if (responseInfoObj.daily_status.day2) {
                imageView2.setBackground(ContextCompat.getDrawable(this, R.drawable.calendar_check));
            }
            if (responseInfoObj.daily_status.day3) {
                imageView3.setBackground(ContextCompat.getDrawable(this, R.drawable.calendar_check));
            }
            if (responseInfoObj.daily_status.day4) {
                imageView4.setBackground(ContextCompat.getDrawable(this, R.drawable.calendar_check));
            }
            if (responseInfoObj.daily_status.day5) {
                imageView5.setBackground(ContextCompat.getDrawable(this, R.drawable.calendar_check));
            }
            if (responseInfoObj.daily_status.day6) {
                imageView6.setBackground(ContextCompat.getDrawable(this, R.drawable.calendar_check));
            }
            if (responseInfoObj.daily_status.day7) {
                imageView7.setBackground(ContextCompat.getDrawable(this, R.drawable.calendar_check));
            }

        } else {
            showDialogBox(msg);
        }

    }

}
