/*
 * Redirects straight to UserValidateActivityCompose and closes itself, so this activity never
 * shows its own layout. The two presenter-view callbacks are empty, and the presenters, sign-in
 * client and loading helper held in its fields are not created here.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.calsadex.Temp_Number.Temp_Number.contractor.GoogleLoginPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.contractor.ValidatePresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.LoginResponse;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.GoogleLoginPresenter;
import com.calsadex.Temp_Number.Temp_Number.presenter.ValidatePresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

public class UserValidateActivity
        extends AppCompatActivity
        implements GoogleLoginPresenterContractor.View,
        ValidatePresenterContractor.View {
    public EditText emailText;
    public final int RC_SIGN_IN = 458;
    public GoogleLoginPresenter googleLoginPresenter;
    public GoogleSignInClient mGoogleSignInClient;
    public ValidatePresenter validatePresenter;
    public String referrerCode = null;
    public LoadingHelper loadingHelper;
    public String deviceId = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The validation screen lives in the Compose activity
        startActivity(new Intent(this, UserValidateActivityCompose.class));
        // Finishing right after the launch removes this activity from the back stack, so pressing
        // back on the Compose screen does not return to an empty screen.
        finish();
    }

    /**
     * Required by ValidatePresenterContractor.View; nothing in this class creates a presenter that
     * would call it.
     */
    @Override
    public void displayValidateData(ValidateResponse response) {

    }

    /**
     * Required by GoogleLoginPresenterContractor.View and left empty for the same reason.
     */
    @Override
    public void displayGoogleLoginData(LoginResponse response) {

    }
}
