/*
 * Redirects to LoginActivityCompose, passing along the email extra it was started with, and closes
 * itself so only the compose screen remains.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.calsadex.Temp_Number.Temp_Number.contractor.LoginPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.contractor.ResetPasswordPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.LoginResponse;
import com.calsadex.Temp_Number.Temp_Number.model.ValidateResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.LoginPresenter;
import com.calsadex.Temp_Number.Temp_Number.presenter.ResetPasswordPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

public class LoginActivity extends AppCompatActivity implements LoginPresenterContractor.View, ResetPasswordPresenterContractor.View {


    /**
     * None of these fields is assigned, because onCreate finishes before any setup.
     */
    ResetPasswordPresenter resetPasswordPresenter;
    EditText passwordText;
    String email;
    LoginPresenter loginPresenter;
    LoadingHelper loadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent composeIntent = new Intent(this, LoginActivityCompose.class);
        composeIntent.putExtra("email", getIntent().getStringExtra("email"));
        // finish runs right after startActivity and no layout is ever set, so this screen never
        // shows content of its own.
        startActivity(composeIntent);
        finish();
    }

    /**
     * Both presenter callbacks have empty bodies, since this activity creates no presenter.
     */
    @Override
    public void displayLoginData(LoginResponse response, String message) {
    }


    @Override
    public void displayResetData(ValidateResponse response, String message) {
    }

}
