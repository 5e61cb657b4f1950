/*
 * Shows the app's social follow links in a list. onCreate styles the system bars, creates a
 * loading dialog, asks SocialPresenter for the social data, wires the back button and finally
 * shows the dialog. The presenter answers through displaySocialData, which dismisses the dialog
 * and, only when data is present, builds a vertical RecyclerView backed by FollowAdapter. The
 * dialog field is the one piece of state shared between the request in onCreate and the reply.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.adapter.FollowAdapter;
import com.calsadex.Temp_Number.Temp_Number.contractor.SocialPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.LoadingDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.model.SocialResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.SocialPresenter;

import java.util.ArrayList;

public class FollowActivity extends AppCompatActivity implements SocialPresenterContractor.View {
    /**
     * Created in onCreate and dismissed in displaySocialData, so both methods work on this single
     * instance.
     */
    public LoadingDialogCompose loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(FollowActivity.this, R.color.white));
        window.setNavigationBarColor(ContextCompat.getColor(FollowActivity.this, R.color.black));

        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        // Dark status bar icons keep them readable on the white bar.
        windowInsetsController.setAppearanceLightStatusBars(true);

        loadingDialog = new LoadingDialogCompose("Loading...");

        // The request starts before the dialog is shown at the end of onCreate.
        new SocialPresenter(this).getSocialInfo();

        ImageView back_btn = findViewById(R.id.backBtn);
        back_btn.setOnClickListener(v -> {
            FollowActivity.super.onBackPressed();
        });

        // Shown under the tag "loading"; displaySocialData is the only place it is dismissed.
        loadingDialog.show(getSupportFragmentManager(), "loading");

    }

    @Override
    public void displaySocialData(ArrayList<SocialResponse> data, String error) {
        // Dismissing only when the dialog is attached to the fragment manager avoids calling
        // dismiss on one that was never shown or has already gone.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }

        // A null list leaves the screen without a list, and the error string is not displayed.
        if (data != null) {
            RecyclerView recyclerView = findViewById(R.id.followRecycleView);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this);
            ((LinearLayoutManager) recyclerViewLayoutManager).setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(recyclerViewLayoutManager);

            // The adapter gets the list as delivered and this activity as its context, and a new
            // recycler setup is built on each reply.
            FollowAdapter followAdapter = new FollowAdapter(data, this);
            recyclerView.setAdapter(followAdapter);
        }
    }
}
