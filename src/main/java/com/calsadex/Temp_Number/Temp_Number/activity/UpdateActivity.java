/*
 * Drives Google Play in-app updates. A button tap fetches update info, shows the available version
 * code, and starts an immediate update flow when one is available. onActivityResult starts the
 * flow again whenever it ends without RESULT_OK while an update is still available. onResume
 * restarts an immediate update that was already in progress. All three paths share one
 * AppUpdateManager and tie results back through MY_REQUEST_CODE.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.calsadex.Temp_Number.Temp_Number.R;

public class UpdateActivity extends AppCompatActivity{

    public AppUpdateManager appUpdateManager;
    public TextView versionNumber;
    /**
     * Request code passed to every startUpdateFlowForResult call and checked in onActivityResult
     * to recognise that flow's result.
     */
    public final int MY_REQUEST_CODE = 2023;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        getSupportActionBar().hide();

        appUpdateManager = AppUpdateManagerFactory.create(UpdateActivity.this);

        Button updateBtn = findViewById(R.id.updateBtn);
        versionNumber = findViewById(R.id.versionNumber);

        updateBtn.setOnClickListener(v -> checkAppUpdates());

        Window window = getWindow();
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
    }

    public final void checkAppUpdates() {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // Set before the availability check, so the code is shown even when no update is
            // offered.
            versionNumber.setText(String.valueOf(appUpdateInfo.availableVersionCode()));
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                try {
                    // IMMEDIATE runs a blocking full-screen update; a failure to launch it is only
                    // printed.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, UpdateActivity.this, MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MY_REQUEST_CODE) {
            // A canceled or failed flow leads to a fresh query, and the flow is offered again as
            // long as an update is still available.
            if (resultCode != RESULT_OK) {
                Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
                appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, UpdateActivity.this, MY_REQUEST_CODE);
                            // Only leaves the listener lambda; nothing follows it there.
                            return;
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(
                        appUpdateInfo -> {
                            // Resumes an immediate update left running, for example after the app
                            // went to the background during the install.
                            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                try {
                                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, UpdateActivity.this, MY_REQUEST_CODE);
                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
    }
}
