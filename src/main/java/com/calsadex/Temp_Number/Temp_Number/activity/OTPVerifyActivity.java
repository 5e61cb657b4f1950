/*
 * Acts only as a redirect: onCreate copies the email extra and any deep-link data URI into an
 * intent for OTPVerifyActivityCompose, starts it and finishes itself, so this screen does not stay
 * on the back stack. The two presenter callbacks have empty bodies, and the view fields are never
 * assigned on this path.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chaos.view.PinView;
import com.calsadex.Temp_Number.Temp_Number.contractor.OTPVerifyPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.contractor.ValidatePresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.OTPVerifyPresenter;
import com.calsadex.Temp_Number.Temp_Number.presenter.ValidatePresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

public class OTPVerifyActivity extends AppCompatActivity implements OTPVerifyPresenterContractor.View, ValidatePresenterContractor.View {

    public LinearLayout resendView;
    public PinView pinView;

    public TextView resendTxt;
    public TextView countText;

    public CountDownTimer timer;
    public boolean isRunning = false;

    public ValidatePresenter validatePresenter;
    public OTPVerifyPresenter otpVerifyPresenter;
    public LoadingHelper loadingHelper;

    public String email = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(OTPVerifyActivity.this, OTPVerifyActivityCompose.class); // Use the Compose-based activity
        intent.putExtra("email", getIntent().getStringExtra("email"));

        // Data is copied only when present, so a normal launch passes just the email extra.
        if (getIntent().getData() != null) {
            intent.setData(getIntent().getData()); // Pass deep link
        }

        startActivity(intent);
        // Finishing right after starting means Back from the Compose screen skips this redirect.
        finish();
    }

    /**
     * Validation and OTP results delivered here are discarded.
     */
    @Override
    public void displayValidateData(ValidateResponse body) {

    }

    @Override
    public void displayOTPVerifyData(ValidateResponse body, String message) {

    }
}
