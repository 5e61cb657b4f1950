/*
 * Runs the free-coins screen, where a user earns coins and trades them for a number. The coin
 * balance is fetched through CoinsPresenter on create and on restart. Each reply to
 * displayCoinsData updates the counter, the progress bar and the canGetNumber flag that decides
 * what the buy button does. Rewarded video, Facebook share and number purchase each show the
 * loading indicator and start an ad or presenter call; a callback then dismisses the indicator,
 * shows a dialog and usually refreshes the balance. The rewarded-ad state (rewardedAd,
 * isRewardedLoading, pendingRewardShow) is shared by callAds, showRewardedAd and the two static
 * callback classes.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.contractor.CoinsPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.contractor.FacebookCoinPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.contractor.GetCoinNumberPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.CoinRewardDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.dialog.ErrorDialog;
import com.calsadex.Temp_Number.Temp_Number.dialog.FacebookShareDialog;
import com.calsadex.Temp_Number.Temp_Number.dialog.FacebookShareFailDialog;
import com.calsadex.Temp_Number.Temp_Number.dialog.NumberDisplayDialog;
import com.calsadex.Temp_Number.Temp_Number.dialog.RetryCoinsDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.dialog.RewardVideoErrorDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.dialog.VideoNoteDialog;
import com.calsadex.Temp_Number.Temp_Number.model.CoinsResponse;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.GetCoinNumberRequest;
import com.calsadex.Temp_Number.Temp_Number.presenter.CoinsPresenter;
import com.calsadex.Temp_Number.Temp_Number.presenter.FacebookCoinPresenter;
import com.calsadex.Temp_Number.Temp_Number.presenter.GetCoinNumberPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

import java.util.Objects;

/**
 * Each presenter created here reports back through the matching display method of the three View
 * contracts.
 */
public class FreeCoinActivity extends AppCompatActivity implements CoinsPresenterContractor.View, GetCoinNumberPresenterContractor.View, FacebookCoinPresenterContractor.View {

    public TextView coinsTxt;
    public LoadingHelper loadingHelper;
    public CoinsPresenter coinsPresenter;
    public SharedPreferences sharedpreferences;
    /**
     * userID and token are read once in onCreate, but the requests below read the token from
     * preferences again each time.
     */
    public int userID;
    public String token;
    public GetCoinNumberPresenter coinNumberPresenter;
    public ShareDialog shareDialog;
    public CallbackManager callbackManager;

    /**
     * A loaded ad that has not been shown yet; null means a new load is needed before anything can
     * be shown.
     */
    @Nullable
    public RewardedAd rewardedAd;
    /**
     * Stops callAds from starting a second load while one is still in flight.
     */
    public boolean isRewardedLoading = false;
    /**
     * Set when the user asked for a video before an ad was ready; the load callback acts on the
     * result only while this is true.
     */
    public boolean pendingRewardShow = false;
    public ProgressBar progressBar;
    /**
     * Written only by displayCoinsData, so it stays false until a balance reply with coin_data
     * arrives.
     */
    public boolean canGetNumber = false;
    public Button buyNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_coin);
        // Throws NullPointerException if the theme gives this activity no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();


        coinNumberPresenter = new GetCoinNumberPresenter(this);

        this.coinsTxt = findViewById(R.id.coinsTxt);
        LinearLayout videoBtn = findViewById(R.id.videoBtn);
        progressBar = findViewById(R.id.progressBar);

        LinearLayout facebookShare = findViewById(R.id.facebookShare);
        LinearLayout spinReward = findViewById(R.id.spinReward);
        LinearLayout dailyReward = findViewById(R.id.dailyReward);
        LinearLayout surpriseBox = findViewById(R.id.surpriseBox);


        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(view -> onBackPressed());


        ImageView infoView = findViewById(R.id.infoView);
        infoView.setOnClickListener(view -> {
            Intent i = new Intent(FreeCoinActivity.this, CoinDetailsActivity.class);
            startActivity(i);
        });

        ImageView infoViewAds = findViewById(R.id.infoViewAds);
        infoViewAds.setOnClickListener(view -> {
            DialogFragment dialogFragment = new VideoNoteDialog();
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "message Dialog");
        });

        loadingHelper = new LoadingHelper(this);
        // This indicator stays up until displayCoinsData dismisses it after the getCoins call
        // below returns.
        loadingHelper.show();

        sharedpreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        // Without stored values the user id falls back to 0 and the token to an empty string.
        userID = sharedpreferences.getInt("userId", 0);
        token = sharedpreferences.getString("token", "");

        // Paints the status bar white and the navigation bar black; the light-status-bar flag
        // below switches the status icons to dark so they stay visible on white.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(true);

        // initialize the Facebook SDK
        FacebookSdk.sdkInitialize(this);
        // The callback manager must exist before registerCallback, and onActivityResult forwards
        // share results to it.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);


        // On success the loading indicator stays up until displayFbCoinsData handles the server
        // reply; cancel and error dismiss it here instead.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                FacebookCoinPresenter facebookCoinPresenter = new FacebookCoinPresenter(FreeCoinActivity.this);
                facebookCoinPresenter.facebookShare(token);
            }

            @Override
            public void onCancel() {
                loadingHelper.dismiss();
                showDialogBox("Reward cancelled");
            }

            @Override
            public void onError(@NonNull FacebookException e) {
                loadingHelper.dismiss();
                showDialogBox(e.getMessage());
            }
        });

        dailyReward.setOnClickListener(v -> {
            Intent i = new Intent(FreeCoinActivity.this, DailyCoinActivity.class);
            startActivity(i);
        });

        surpriseBox.setOnClickListener(v -> {
            Intent i = new Intent(FreeCoinActivity.this, SurpriseActivityCompose.class);
            startActivity(i);
        });

        spinReward.setOnClickListener(v -> {
            Intent i = new Intent(FreeCoinActivity.this, SpinActivity.class);
            startActivity(i);
        });

        LinearLayout refferalView = findViewById(R.id.refferalView);
        refferalView.setOnClickListener(v -> {

            Intent i = new Intent(FreeCoinActivity.this, ReferralFriendsActivity.class);
            startActivity(i);

        });

        facebookShare.setOnClickListener(v -> {
            // The indicator shown here is dismissed by one of the share callbacks registered
            // above.
            loadingHelper.show();

            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(getResources().getString(R.string.fb_share_custom_url)))
                    .setShareHashtag(new ShareHashtag.Builder()
                            .setHashtag("#tempNumber")
                            .build())
                    .build();
            shareDialog.show(content);
        });

        buyNumber = findViewById(R.id.buyNumber);
        buyNumber.setEnabled(true);
        buyNumber.setOnClickListener(view -> {
            // The flag reflects the last balance reply, so a tap before any reply always opens the
            // retry dialog.
            if(canGetNumber) {
                loadingHelper.show();
                GetCoinNumberRequest getCoinNumberRequest = new GetCoinNumberRequest("android", "", "", "", "Coin_Numbers");
                coinNumberPresenter.getCoinNumber(getCoinNumberRequest, sharedpreferences.getString("token", ""));
            } else {
                DialogFragment dialogFragment = new RetryCoinsDialogCompose();
                dialogFragment.setCancelable(false);
                dialogFragment.show(getSupportFragmentManager(), "message Dialog");
            }
        });

        // Started after buyNumber and progressBar are assigned, since displayCoinsData writes to
        // both.
        coinsPresenter = new CoinsPresenter(this);
        coinsPresenter.getCoins(sharedpreferences.getString("token", ""));

        videoBtn.setOnClickListener(v -> callAds());

    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the ShareDialog result would never reach the callback registered
        // in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With no ad loaded, the request is marked pending, the loading indicator is shown and an ad is
     * loaded; RewardedLoadCallback shows it, or the error, when the load ends.
     */
    private void callAds() {
        // A second tap during a load only marks the request pending again; the load already in
        // flight serves both taps.
        if (rewardedAd == null ) {
            pendingRewardShow = true;
            loadingHelper.show();
            if (!isRewardedLoading) {
                isRewardedLoading = true;
                RewardedAd.load(this, getString(R.string.video_ads_id), new AdRequest.Builder().build(), new RewardedLoadCallback(this));
            }
        } else {
            showRewardedAd();
        }
    }


    /**
     * Does nothing if no ad is loaded. The indicator shown behind the ad is dismissed by the
     * reward listener or by RewardedContentCallback when the ad closes or fails.
     */
    public final void showRewardedAd() {
        if (rewardedAd == null) {
            return;
        }
        loadingHelper.show();
        rewardedAd.show(this, (RewardItem rewardItem) -> {
            loadingHelper.dismiss();
            // The dialog uses the amount reported by the ad, while the displayed balance comes
            // from the server through getCoins.
            int amount = rewardItem.getAmount();

            coinsPresenter.getCoins(sharedpreferences.getString("token", ""));
            String message = "You Have Earn " + amount + " Coin(s)";
            DialogFragment dialogFragment = new CoinRewardDialogCompose("Congratulations!", message, String.valueOf(amount));
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "coin_reward");
        });
    }


    /**
     * Reached only from a failed load while a show was still pending.
     */
    public final void showRewardedError() {
        RewardVideoErrorDialogCompose dialog = new RewardVideoErrorDialogCompose();
        dialog.setDescription("Sorry, there are no reward videos available at the moment.");
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "reward_error");
    }

    private void showDialogBox(String message) {
        DialogFragment dialogFragment = new ErrorDialog(message);
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(), "message Dialog");
    }

    @Override
    public void displayCoinsData(CoinsResponse data, String errorMessage) {
        loadingHelper.dismiss();
        if (data != null) {

            if (data.coin_data != null) {
                this.coinsTxt.setText(data.coin_data.coins + "/" + data.request_user_coins);
                // The divisor is the fixed number 400, not request_user_coins.
                double percentage = ((double) data.coin_data.coins / (double) 400) * 100;
                progressBar.setProgress((int) percentage);

                // With whole numbers this means the balance is at least the price: 400 coins
                // against 400 gives 400 > 399, so the number can be claimed; 399 coins gives 399 >
                // 399, which is false.
                if (data.coin_data.coins > data.request_user_coins - 1) {
                    canGetNumber = true;
                    buyNumber.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.claim_btn_back));
                    buyNumber.setTextColor(getResources().getColor(R.color.white));
                } else {
                    canGetNumber = false;
                    buyNumber.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.white_round_coin_center));
                    buyNumber.setTextColor(getResources().getColor(R.color.gray));
                }
            } else {
                // Without coin_data the label shows zero, but canGetNumber and the button style
                // keep their previous values.
                this.coinsTxt.setText("0" + "/" + data.request_user_coins);
            }

        }
    }

    @Override
    public void displayNumberData(CommonResponse data, String errorMessage) {

        loadingHelper.dismiss();

        if (data != null) {

            coinsPresenter.getCoins(sharedpreferences.getString("token", ""));

            DialogFragment dialogFragment = new NumberDisplayDialog();
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "message Dialog");

        } else {
            showDialogBox(errorMessage);
        }
    }

    @Override
    public void displayFbCoinsData(CoinsResponse data, String errorMessage) {
        loadingHelper.dismiss();
        // The balance is refreshed before the null check, so it is fetched again whether the share
        // earned coins or not.
        coinsPresenter.getCoins(sharedpreferences.getString("token", ""));
        if (data != null) {

            // rewarded false means the server refused the reward; next_reward_date is inserted
            // into the message unchanged.
            if (data.rewarded) {
                String message = "Congratulations! You've earned " + data.rewarded_amount + " coin(s) for sharing our app. Remember the more you share, the more coins you earn. Thanks for joining us!";
                DialogFragment dialogFragment = new FacebookShareDialog(message);
                dialogFragment.setCancelable(false);
                dialogFragment.show(getSupportFragmentManager(), "message Dialog");
            } else {
                String message = "We truly appreciate your excitement! Just a heads up, you can collect coins for sharing once every week. Mark your calendar for " + data.next_reward_date + " to share again and gather additional coins.";
                DialogFragment dialogFragment = new FacebookShareFailDialog(message);
                dialogFragment.setCancelable(false);
                dialogFragment.show(getSupportFragmentManager(), "message Dialog");

            }


        } else {
            showDialogBox(errorMessage);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadingHelper.show();
        coinsPresenter.getCoins(sharedpreferences.getString("token", ""));
    }

    /**
     * Static, so it reaches the screen only through the activity field passed in by callAds.
     */
    private static class RewardedLoadCallback extends RewardedAdLoadCallback {
        private final FreeCoinActivity activity;


        RewardedLoadCallback(FreeCoinActivity a) { this.activity = a; }

        @Override
        public void onAdLoaded(@NonNull RewardedAd ad) {
            // Clearing the flag lets a later callAds start a fresh load.
            activity.isRewardedLoading = false;
            activity.rewardedAd = ad;
            // Attaches a new content callback to each loaded ad, so every shown ad clears itself
            // when it closes or fails.
            ad.setFullScreenContentCallback(new RewardedContentCallback(this));
            // Shows the ad at once only if a tap is still waiting; otherwise it stays in
            // rewardedAd until the next tap.
            if (activity.pendingRewardShow) {
                activity.pendingRewardShow = false;
                activity.showRewardedAd();
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            activity.isRewardedLoading = false;
            activity.rewardedAd = null;
            // The indicator and error dialog are handled only while a tap is waiting for this
            // load.
            if (activity.pendingRewardShow) {
                activity.pendingRewardShow = false;
                activity.loadingHelper.dismiss();
                activity.showRewardedError();
            }
        }
    }


    /**
     * Reaches the activity through the activity field of the load callback that created it.
     */
    private static class RewardedContentCallback extends FullScreenContentCallback {
        private final RewardedLoadCallback loadCallback;


        RewardedContentCallback(RewardedLoadCallback lc) {
            this.loadCallback = lc;
        }

        // A shown ad cannot be shown again, so it is dropped once it closes or fails to show.
        @Override
        public void onAdDismissedFullScreenContent() {
            loadCallback.activity.rewardedAd = null;
            loadCallback.activity.loadingHelper.dismiss();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            loadCallback.activity.rewardedAd = null;
            loadCallback.activity.loadingHelper.dismiss();
        }
    }
}
