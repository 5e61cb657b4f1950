/*
 * Handles the final step of a password reset. It reads the email and either a token or a numeric
 * OTP from the launching intent, checks the two password fields, and sends a change request
 * through ChangePasswordPresenter. The presenter answers through displayChangePasswordData, which
 * closes the loading indicator shown before the request. It then either opens the completion
 * screen or shows the error in a dialog. Two text watchers restyle the reset button: filled when
 * both fields have text, outlined otherwise.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.contractor.ChangePasswordPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.ErrorDialog;
import com.calsadex.Temp_Number.Temp_Number.model.OTPChangePasswordRequest;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.ChangePasswordPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

import java.util.Objects;

public class NewPasswordActivity extends AppCompatActivity implements ChangePasswordPresenterContractor.View {

    /**
     * Defaults to 0 when the intent has no otp extra, and is sent only when no token was passed.
     */
    public int otp;
    public String email;
    public LoadingHelper loadingHelper;
    public ChangePasswordPresenter changePasswordPresenter;
    /**
     * A non-null token selects the token form of the request over the otp form.
     */
    public String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        Objects.requireNonNull(getSupportActionBar()).hide();


        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));


        Intent intent = getIntent();
        email = intent.getStringExtra("email");
        otp = intent.getIntExtra("otp", 0);
        token = intent.getStringExtra("token");
        loadingHelper = new LoadingHelper(this);
        changePasswordPresenter = new ChangePasswordPresenter(this);

        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(v -> {
            onBackPressed();
        });

        EditText passwordText = findViewById(R.id.passwordText);
        EditText confirmPasswordText = findViewById(R.id.ConfirmPasswordText);
        Button resetBtn = findViewById(R.id.resetBtn);


        // btn background change
        passwordText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Checks both fields, not just the one that changed, so the button style reflects
                // the pair. The watcher on the confirmation field applies the same rule.
                if (confirmPasswordText.getText().toString().isEmpty() || (passwordText.getText().toString().isEmpty())) {

                    resetBtn.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.border_outline_background));
                    resetBtn.setTextColor(getResources().getColor(R.color.black));

                } else {
                    resetBtn.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.half_round_shape_main_color));
                    resetBtn.setTextColor(getResources().getColor(R.color.white));

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmPasswordText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (confirmPasswordText.getText().toString().isEmpty() || (passwordText.getText().toString().isEmpty())) {

                    resetBtn.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.border_outline_background));
                    resetBtn.setTextColor(getResources().getColor(R.color.black));

                } else {
                    resetBtn.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.half_round_shape_main_color));
                    resetBtn.setTextColor(getResources().getColor(R.color.white));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        resetBtn.setOnClickListener(v -> {

            // Only the case where both fields are empty gets this message. If just one is empty,
            // the strings differ and the mismatch message below is shown instead. Matching
            // non-empty passwords, such as "abc1" twice, proceed.
            if (confirmPasswordText.getText().toString().isEmpty() && (passwordText.getText().toString().isEmpty())) {

                ShowError("Please enter password and confirm password");

            } else if (!confirmPasswordText.getText().toString().equals(passwordText.getText().toString())) {
                ShowError("Your password and confirmation password do not match.");
            } else {
                if (token != null) {
                    loadingHelper.show();
                    // The confirmation text is sent, which equals the password after the check
                    // above. The loading indicator shown here is dismissed in
                    // displayChangePasswordData.
                    changePasswordPresenter.changePassword(new OTPChangePasswordRequest(email, confirmPasswordText.getText().toString(), token));

                } else {
                    loadingHelper.show();
                    changePasswordPresenter.changePassword(new OTPChangePasswordRequest(email, confirmPasswordText.getText().toString(), otp));

                }
            }


        });
    }


    @Override
    public void displayChangePasswordData(ValidateResponse response, String message) {

        loadingHelper.dismiss();

        // A null response means failure, and message carries the text shown. On success the
        // completion screen opens, and this activity stays on the back stack because it is not
        // finished.
        if (response != null) {
            startActivity(new Intent(getApplicationContext(), PasswordResetCompleteActivity.class));
        } else {
            ShowError(message);
        }

    }

    private void ShowError(String error) {

        // Made non-cancelable, so back presses and outside taps do not dismiss it.
        ErrorDialog errorDialog = new ErrorDialog(error);
        errorDialog.setCancelable(false);
        errorDialog.show(getSupportFragmentManager(), "message Dialog");
    }
}
