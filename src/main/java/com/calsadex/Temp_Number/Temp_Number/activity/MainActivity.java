/*
 * Hosts the app's main screen. A bottom navigation bar swaps fragments into one frame, and every
 * section except home, plus the floating button, opens a login dialog instead when no token is
 * stored. Creation also starts the consent check, which gates a one-time ads SDK initialization,
 * asks Play for an update, subscribes a registered user to push topics once, checks connectivity
 * and may prompt for notifications. The update manager is created in onCreate before any update
 * call, and its install listener is unregistered in onDestroy. Both that listener and onResume
 * route a finished download to the restart prompt, and back presses go through an exit dialog.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.apkmanager.dialog.abror;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obtetra.getusanumbers.ExitDialogComposeKt;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.activity.ui.Fav.FavFragment;
import com.calsadex.Temp_Number.Temp_Number.activity.ui.SoonExpireList.SoonExpireFragment;
import com.calsadex.Temp_Number.Temp_Number.activity.ui.home.HomeFragment;
import com.calsadex.Temp_Number.Temp_Number.activity.ui.settings.SettingFragment;
import com.calsadex.Temp_Number.Temp_Number.databinding.ActivityMainBinding;
import com.calsadex.Temp_Number.Temp_Number.dialog.ConnectionDialog;
import com.calsadex.Temp_Number.Temp_Number.dialog.LoginDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.dialog.NotificationPermissionDialog;
import com.calsadex.Temp_Number.Temp_Number.dialog.NotificationRequestDialog;
import com.calsadex.Temp_Number.Temp_Number.dialog.ReferralFailDialog;
import com.calsadex.Temp_Number.Temp_Number.listener.ConnectionListener;
import com.calsadex.Temp_Number.Temp_Number.listener.ExitListener;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity implements ConnectionListener, ExitListener {
    public ActivityMainBinding binding;
    public ConsentInformation consentInformation;
    /**
     * Guards MobileAds.initialize so it runs at most once. Both the end of onCreate and the
     * consent callback can reach initializeMobileAdsSdk, in either order.
     */
    public final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    public AppUpdateManager appUpdateManager;


    /**
     * Passed to the update flow and matched in onActivityResult to recognise that flow's result.
     */
    public static final int UPDATE_REQUEST_CODE = 123;
    /**
     * Registered in onCreate and removed in onDestroy. For a flexible update it offers the restart
     * as soon as the download completes, without waiting for the next onResume.
     */
    public final InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(@androidx.annotation.NonNull InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showCompleteUpdatePrompt();
            }
        }
    };

    public static boolean isPremium = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {


        abror.sD(MainActivity.this);
        String encodedHeader = "TW9kIEJ5IFNhbWVyIE9iZWlk";
        byte[] header = Base64.decode(encodedHeader, Base64.DEFAULT);
        Spanned header1 = Html.fromHtml(new String(header));
        Toast.makeText(MainActivity.this, header1, Toast.LENGTH_LONG).show();
        Toast.makeText(this, header1, Toast.LENGTH_LONG).show();

        super.onCreate(savedInstanceState);
        // requireNonNull throws a NullPointerException if the theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();


        SharedPreferences sharedpreferences2 = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        // Read once here, and the navigation and button lambdas below capture this value. A login
        // finished later is therefore only seen after this activity is created again. An empty
        // string means not logged in.
        String token = sharedpreferences2.getString("token", "");

        // Must run before the canRequestAds check at the end of onCreate. It assigns
        // consentInformation synchronously before starting its asynchronous request, so the field
        // is set by then.
        gdprHandle();


        // Created before checkForUpdates and before onResume, since both dereference it.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(installStateUpdatedListener);


        checkForUpdates();


        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Home is shown at start without a token check, just as the home branch of the listener
        // does.
        replaceFragment(new HomeFragment());

        binding.bottomNavigationView.setBackground(null);

        binding.bottomNavigationView.setOnItemSelectedListener(item -> {

            int itemId = item.getItemId();

            if (itemId == R.id.home) {
                binding.coordinatorLayout.setBackgroundResource(R.drawable.home_top_design);
                replaceFragment(new HomeFragment());
            } else if (itemId == R.id.products) {
                // Products, favourites and settings all require a token. Without one, the login
                // dialog opens and the current fragment stays in place.
                if (token.isEmpty()) {
                    showMessage();
                } else {
                    binding.coordinatorLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    replaceFragment(new SoonExpireFragment());
                }


            } else if (itemId == R.id.fav) {
                if (token.isEmpty()) {
                    showMessage();
                } else {
                    binding.coordinatorLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    replaceFragment(new FavFragment());

                }
            } else if (itemId == R.id.profile) {
                if (token.isEmpty()) {
                    showMessage();
                } else {
                    binding.coordinatorLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    replaceFragment(new SettingFragment());

                }

            }

            // Returning true marks the tapped item as selected, even when the login dialog was
            // shown instead of the section.
            return true;
        });

        binding.coordinatorLayout.setBackgroundResource(R.drawable.home_top_design);

        binding.floatBtn.setOnClickListener(v -> {
            if (token.isEmpty()) {
                showMessage();
            } else {
                startActivity(new Intent(getApplicationContext(), PremiumActivityCompose.class));

            }
        });

        Context context = this;

        // negative bottom margin for the bottom app bar on API 33+
        BottomAppBar bottomAppBar = findViewById(R.id.bottomAppBar);

        // On API 33 and later the bar is pulled down by 50dp. For density 2.75 that is -50 × 2.75
        // = -137.5, truncated by the int cast to -137 px.
        if (Build.VERSION.SDK_INT >= 33) {
            float scale = context.getResources().getDisplayMetrics().density; // Get device pixel density
            int bottomMarginInDips = -50;
            int bottomMarginInPixels = (int) (bottomMarginInDips * scale); // Convert to pixels

            // This cast requires the bar's parent to be a CoordinatorLayout; otherwise it throws a
            // ClassCastException.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomAppBar.getLayoutParams();
            params.bottomMargin = bottomMarginInPixels;
            bottomAppBar.setLayoutParams(params);
        }

        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));


        subscribe();


        // preferences
        SharedPreferences sharedpreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);


        // check internet connection
        networkCheck();

        // referral fail message
        if (getIntent().getData() != null) {
            // Any data URI on the launching intent is treated as a failed referral and shows a
            // non-cancelable dialog.
            ReferralFailDialog referralFailDialog = new ReferralFailDialog();
            referralFailDialog.setCancelable(false);
            referralFailDialog.show(getSupportFragmentManager(), "message Dialog");
        }


        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {

            // Clearing the flag while notifications are on means the prompt can appear again on a
            // later launch if notifications are turned off.
            sharedpreferences.edit().putBoolean("notificationPromptIgnored", false).apply();

        } else {

            if (!sharedpreferences.getBoolean("notificationPromptIgnored", false)) {

                // On Android 13 and later, the permission dialog is shown and nothing here sets
                // the flag, so it reappears on each launch while notifications stay disabled.
                // Older versions show the request dialog once and then mark it ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    NotificationPermissionDialog notificationPermissionDialog = new NotificationPermissionDialog();
                    notificationPermissionDialog.show(getSupportFragmentManager(), "notification_permission");

                } else {
                    NotificationRequestDialog notificationRequestDialog = new NotificationRequestDialog();
                    notificationRequestDialog.setCancelable(false);
                    notificationRequestDialog.show(getSupportFragmentManager(), "message Dialog");
                    sharedpreferences.edit().putBoolean("notificationPromptIgnored", true).apply();
                }

            }


        }


        // Covers consent gathered in an earlier session, so ads can start without waiting for the
        // asynchronous update in gdprHandle.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }


    /**
     * Builds default consent parameters, refreshes the stored consent status, then loads and shows
     * the consent form only if one is required. Whether the form succeeds, fails or is skipped,
     * ads initialize once canRequestAds allows it. A failed status request is only logged.
     */
    public final void gdprHandle() {

        Activity activity = this;

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()

                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);

        consentInformation.requestConsentInfoUpdate(this, params, () -> {


                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                            loadAndShowError -> {
                                if (loadAndShowError != null) {

                                    Log.w("TAG", String.format("%s: %s", loadAndShowError.getErrorCode(), loadAndShowError.getMessage()));
                                }

                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                }
                            }
                    );
                },
                requestConsentError -> {
                    Log.w("TAG", String.format("%s: %s", requestConsentError.getErrorCode(), requestConsentError.getMessage()));
                });

    }

    public final void initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller sees false and continues
        // to the initialize call.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }


        MobileAds.initialize(this);

    }


    //login dialog
    private void showMessage() {

        LoginDialogCompose loginDialog = new LoginDialogCompose();
        loginDialog.setCancelable(false);
        loginDialog.show(getSupportFragmentManager(), "Login Dialog");
    }


    /**
     * Runs once per install, and only after the user is registered. A userId of 0 means none is
     * stored yet, so the subscription waits for a later launch. For userId 42 the topics are "42",
     * "tenant" (marketing, the same for every user), "normal42", "message42", "pay42" and "coin42".
     * The switch flags are set true to match.
     */
    public final void subscribe() {
        // preferences
        SharedPreferences sharedpreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        // Computed before the check even when it goes unused; it becomes the suffix of each
        // per-user topic.
        String userId = String.valueOf(sharedpreferences.getInt("userId", 0));

        if (sharedpreferences.getBoolean("isFirstLoad", true)
                && sharedpreferences.getInt("userId", 0) != 0) {
            // Besides the topics listed above, every registered user also joins "tempnumber".
            FirebaseMessaging.getInstance().subscribeToTopic("tempnumber");


            FirebaseMessaging.getInstance().subscribeToTopic(userId);

            FirebaseMessaging.getInstance().subscribeToTopic("tenant");

            FirebaseMessaging.getInstance().subscribeToTopic("normal" + userId);
            FirebaseMessaging.getInstance().subscribeToTopic("message" + userId);
            FirebaseMessaging.getInstance().subscribeToTopic("pay" + userId);
            FirebaseMessaging.getInstance().subscribeToTopic("coin" + userId);


            // first load
            SharedPreferences.Editor editor = sharedpreferences.edit();

            // Set after all the subscribe calls are issued. Their returned tasks are not checked,
            // so a subscription that fails is not retried on a later launch.
            editor.putBoolean("isFirstLoad", false);

            editor.putBoolean("pushSwitchEnabled", true);

            editor.putBoolean("marketingSwitchEnabled", true);

            editor.putBoolean("normalSwitchEnabled", true);
            editor.putBoolean("messageSwitchEnabled", true);
            editor.putBoolean("paySwitchEnabled", true);
            editor.putBoolean("coinSwitchEnabled", true);

            editor.apply();
        }

    }


    /**
     * Shows a non-cancelable connection dialog when the active network reports no capabilities or
     * an upstream bandwidth of exactly 1 Kbps. With no active network, nc is null and the
     * bandwidth call throws inside the try. type then keeps its starting value of 1, which
     * triggers the dialog.
     */
    public final void networkCheck() {

        int type = 1;
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
        try {
            int upSpeed = nc.getLinkUpstreamBandwidthKbps();
            type = upSpeed;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (type == 1) {
            try {
                // The dialog receives this activity, which implements ConnectionListener. Its
                // retryConnection runs this check again and its exitConnection finishes the
                // activity.
                ConnectionDialog connectionDialog = new ConnectionDialog(MainActivity.this);
                connectionDialog.setCancelable(false);
                connectionDialog.show(getSupportFragmentManager(), "connection Dialog");

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Replaces whatever fragment occupies frame_layout without adding to the back stack. Back
     * presses therefore reach onBackPressed rather than returning to an earlier section.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, fragment);
        fragmentTransaction.commit();
    }


    @Override
    public void retryConnection() {

        networkCheck();

    }

    @Override
    public void exitConnection() {
        finish();
    }

    //exit dialog
    @Override
    public void onBackPressed() {
        try {
            // The default back handling runs only from the exit dialog's callback. If showing the
            // dialog throws, the press is swallowed and the activity stays.
            ExitDialogComposeKt.showPremiumExitDialog(this, () -> {
                super.onBackPressed();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void exitCallback() {
        // Unlike onBackPressed, this goes straight to the default back handling without showing
        // the exit dialog.
        super.onBackPressed();
    }

    public final void checkForUpdates() {
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        // A null staleness counts as 0 days. An update available for 5 days starts
                        // the blocking immediate flow if that type is allowed. At 1 day, or when
                        // immediate is not allowed, the flexible flow starts if allowed; otherwise
                        // nothing happens.
                        int staleness = appUpdateInfo.clientVersionStalenessDays() != null
                                ? appUpdateInfo.clientVersionStalenessDays() : 0;

                        if (staleness >= 3 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE);
                        } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE);
                        }

                    }

                });
    }

    public final void startUpdateFlow(AppUpdateInfo info, int updateType) {
        try {
            // The result comes back through onActivityResult tagged with UPDATE_REQUEST_CODE. A
            // failure to send the intent is only logged.
            appUpdateManager.startUpdateFlowForResult(
                    info,
                    updateType,
                    MainActivity.this,
                    UPDATE_REQUEST_CODE
            );
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == UPDATE_REQUEST_CODE) {
            // Any result other than OK, including the user cancelling, shows the retry toast. No
            // new flow is started here.
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Update failed! Please retry.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(info -> {
                    // Resumes an immediate update that was already started, so leaving and
                    // returning cannot skip it. Otherwise, a flexible update that finished
                    // downloading while the activity was away gets the restart prompt.
                    if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                            && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        startUpdateFlow(info, AppUpdateType.IMMEDIATE);
                    } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
                        showCompleteUpdatePrompt();
                    }
                });
    }

    public final void showCompleteUpdatePrompt() {
        // The Snackbar needs the coordinator view. Before the binding exists, the update is
        // completed directly, which restarts the app without asking.
        if (binding != null && binding.coordinatorLayout != null) {
            Snackbar.make(
                            binding.coordinatorLayout,
                            "Update downloaded",
                            Snackbar.LENGTH_INDEFINITE
                    )
                    .setAction("RESTART", v -> appUpdateManager.completeUpdate())
                    .show();
        } else {
            appUpdateManager.completeUpdate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before onCreate reached the manager's creation.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }
}
