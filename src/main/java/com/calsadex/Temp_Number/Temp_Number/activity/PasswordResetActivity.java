/*
 * Acts only as a redirect: onCreate copies the email extra and any deep-link data URI into an
 * intent for PasswordResetActivityCompose, starts it and finishes itself, so this screen leaves
 * the back stack at once. The two presenter callbacks have empty bodies. The view, timer and token
 * fields are not assigned on this path, and otp keeps its initial "0".
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chaos.view.PinView;
import com.calsadex.Temp_Number.Temp_Number.contractor.ResetPasswordPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.contractor.ResetPasswordVerifyPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.ResetPasswordPresenter;
import com.calsadex.Temp_Number.Temp_Number.presenter.ResetPasswordVerifyPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

public class PasswordResetActivity extends AppCompatActivity implements ResetPasswordPresenterContractor.View, ResetPasswordVerifyPresenterContractor.View {

    public LinearLayout resendView;
    public PinView pinView;

    public TextView resendTxt;
    public TextView countText;

    public CountDownTimer timer;
    public boolean isRunning = false;

    public ResetPasswordPresenter resetPasswordPresenter;
    public LoadingHelper loadingHelper;

    public String email = "";
    public String token;
    public String otp = "0";

    public ResetPasswordVerifyPresenter resetPasswordVerifyPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(PasswordResetActivity.this, PasswordResetActivityCompose.class); // Use the Compose-based activity
        intent.putExtra("email", getIntent().getStringExtra("email"));

        // Data is copied only when the launch carried a deep link; otherwise only the email extra
        // is passed.
        if (getIntent().getData() != null) {
            intent.setData(getIntent().getData()); // Pass deep link
        }

        startActivity(intent);
        // Finishing right after starting means Back from the Compose screen skips this redirect.
        finish();
    }

    /**
     * Reset and verify results delivered to this class are discarded.
     */
    @Override
    public void displayResetData(ValidateResponse body, String message) {

    }

    @Override
    public void displayResetVerifyData(ValidateResponse body, String message) {

    }
}
