/*
 * Lets the user toggle six notification categories, each backed by a boolean in the shared
 * preference file and by a Firebase Cloud Messaging topic subscription. On creation each switch is
 * restored from its stored value, which defaults to off; after that, each toggle writes its new
 * state and subscribes to or unsubscribes from the matching topic. Five of the topics are per
 * user, built from the stored integer userId, while the marketing switch uses one fixed topic.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.calsadex.Temp_Number.Temp_Number.R;

public class NotificationActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(true);

        // Opens the preference file named by RegisterActivity.MyPREFERENCES; the userId used in
        // topic names and all six switch flags are read from it.
        SharedPreferences sharedpreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        boolean normalSwitchEnabled = sharedpreferences.getBoolean("normalSwitchEnabled", false);
        boolean messageSwitchEnabled = sharedpreferences.getBoolean("messageSwitchEnabled", false);
        boolean coinSwitchEnabled = sharedpreferences.getBoolean("coinSwitchEnabled", false);
        boolean marketingSwitchEnabled = sharedpreferences.getBoolean("marketingSwitchEnabled", false);
        boolean paySwitchEnabled = sharedpreferences.getBoolean("paySwitchEnabled", false);
        boolean pushSwitchEnabled = sharedpreferences.getBoolean("pushSwitchEnabled", false);




        // Each switch id lines up with a preference key that has the same stem plus Enabled, for
        // example coinSwitch and coinSwitchEnabled.
        SwitchCompat normalSwitch = findViewById(R.id.normalSwitch);
        SwitchCompat messageSwitch = findViewById(R.id.messageSwitch);
        SwitchCompat coinSwitch = findViewById(R.id.coinSwitch);
        SwitchCompat marketingSwitch = findViewById(R.id.marketingSwitch);
        SwitchCompat paySwitch = findViewById(R.id.paySwitch);
        SwitchCompat pushSwitch = findViewById(R.id.pushSwitch);


        // States are restored before any listener is attached, so these setChecked calls do not
        // send subscribe or unsubscribe requests or rewrite the preferences.
        normalSwitch.setChecked(normalSwitchEnabled);
        messageSwitch.setChecked(messageSwitchEnabled);
        coinSwitch.setChecked(coinSwitchEnabled);
        marketingSwitch.setChecked(marketingSwitchEnabled);
        paySwitch.setChecked(paySwitchEnabled);
        pushSwitch.setChecked(pushSwitchEnabled);

        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(v -> onBackPressed());

        // userId is read when the switch is toggled, not when the screen is created, and defaults
        // to 0 when absent; with a stored id of 42 this switch uses the topic normal42, and with
        // no id it uses normal0.
        normalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String userId = String.valueOf(sharedpreferences.getInt("userId",0));
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean("normalSwitchEnabled", isChecked);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the state restored next time matches this toggle.
            editor.apply();
            if (isChecked) {
                // The subscription request is sent without waiting for its result.
                FirebaseMessaging.getInstance().subscribeToTopic("normal"+userId);
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("normal"+userId);
            }
        });
        messageSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String userId = String.valueOf(sharedpreferences.getInt("userId",0));
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean("messageSwitchEnabled", isChecked);
            editor.apply();
            if (isChecked) {
                FirebaseMessaging.getInstance().subscribeToTopic("message"+userId);
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("message"+userId);
            }
        });
        // Unlike the other listeners, this one does not read userId: every user who enables
        // marketing shares the single topic "tenant".
        marketingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean("marketingSwitchEnabled", isChecked);
            editor.apply();
            if (isChecked) {
                FirebaseMessaging.getInstance().subscribeToTopic("tenant");
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("tenant");
            }
        });
        paySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String userId = String.valueOf(sharedpreferences.getInt("userId",0));
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean("paySwitchEnabled", isChecked);
            editor.apply();
            if (isChecked) {
                FirebaseMessaging.getInstance().subscribeToTopic("pay"+userId);
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("pay"+userId);
            }
        });
        // Push uses the bare userId as its topic name, for example 42, with no prefix.
        pushSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String userId = String.valueOf(sharedpreferences.getInt("userId",0));
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean("pushSwitchEnabled", isChecked);
            editor.apply();
            if (isChecked) {
                FirebaseMessaging.getInstance().subscribeToTopic(userId);
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(userId);
            }
        });
        // This listener is attached last, but its switch was restored with the others above; it
        // follows the same pattern with the coin prefix, for example coin42.
        coinSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String userId = String.valueOf(sharedpreferences.getInt("userId",0));
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean("coinSwitchEnabled", isChecked);
            editor.apply();
            if (isChecked) {
                FirebaseMessaging.getInstance().subscribeToTopic("coin"+userId);
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("coin"+userId);
            }
        });
    }
}
