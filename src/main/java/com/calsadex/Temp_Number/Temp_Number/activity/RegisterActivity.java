/*
 * Forwards registration to RegisterActivityCompose: on create it starts that activity with any
 * launch extras copied over and finishes itself, so this screen shows no UI. It also holds the
 * preferences file name that other screens use to read the saved token.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.calsadex.Temp_Number.Temp_Number.contractor.RegisterPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.RegisterResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.RegisterPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

public class RegisterActivity extends AppCompatActivity implements RegisterPresenterContractor.View {

    public EditText nameText, passwordText, ConfirmPasswordText;
    /**
     * The shared-preferences file name the referral screen opens to read the saved token.
     */
    public static String MyPREFERENCES = "tenantData";
    public RegisterPresenter registerPresenter;
    public String referrerCode = null;
    public String deviceId = null;

    public LoadingHelper loadingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(RegisterActivity.this, RegisterActivityCompose.class);

        Bundle referrerCode = getIntent().getExtras();
        if (referrerCode != null) {
            // Extras are copied only when present, so a plain launch opens the Compose screen with
            // none.
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // Finishing right after the start removes this activity from the back stack, so pressing
        // back does not return to it.
        finish();
    }

    @Override
    public void displayRegisterData(RegisterResponse data, String errorMessage) {
    }
}
