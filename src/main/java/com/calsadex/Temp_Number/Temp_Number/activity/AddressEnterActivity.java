/*
 * Redirects to AddressEnterActivityCompose. On creation it launches that screen and closes itself
 * at once, so this screen never shows any content of its own.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calsadex.Temp_Number.Temp_Number.contractor.AddressVerifyPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.AddressVerifyResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.AddressVerifyPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

public class AddressEnterActivity extends AppCompatActivity implements AddressVerifyPresenterContractor.View {

    public LoadingHelper loadingHelper;

    public AddressVerifyPresenter addressVerifyPresenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this,AddressEnterActivityCompose.class));
        // Calling finish right after startActivity removes this activity from the back stack, so
        // pressing back on the new screen skips over it.
        finish();

    }

    @Override
    public void displayAddressVerifyData(AddressVerifyResponse response, String errorString) {

    }

    public final void ShowError(String message){


    }

}
