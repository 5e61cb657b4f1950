/*
 * Shows a details screen of coin information loaded from the server for the token saved in shared
 * preferences. onCreate reads the token, asks a CoinInfoContractor (given this activity as its
 * view) for the data, and shows a loading dialog. displayCoinsInfo then fills three titled
 * sections and a welcome line, or shows the error text as a toast, and in both cases closes the
 * dialog if it is attached.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.contractor.CoinInfoPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.LoadingDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.model.CoinInfoResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.CoinInfoContractor;

import java.util.Objects;

public class CoinDetailsActivity extends AppCompatActivity implements CoinInfoPresenterContractor.View{

    /**
     * Created in onCreate and shown right after the request is sent; displayCoinsInfo dismisses it
     * only while it is added to the fragment manager.
     */
    public LoadingDialogCompose loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_details);

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if the theme supplies no action bar, so this screen needs a theme
        // that has one.
        Objects.requireNonNull(actionBar).hide();

        loadingDialog=new LoadingDialogCompose("Loading coin details...");

        SharedPreferences sharedpreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        // When no token has been stored the empty default is still sent with the request.
        String token= sharedpreferences.getString("token","");

        CoinInfoContractor coinInfoContractor=new CoinInfoContractor(this);
        coinInfoContractor.getCoinsInfo(token);
        loadingDialog.show(getSupportFragmentManager(),"loading");

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(getWindow(), window.getDecorView());
        // The status bar is painted white, so light-status-bar mode switches its icons to dark to
        // keep them visible.
        windowInsetsControllerCompat.setAppearanceLightStatusBars(true); // dark status bar icons


    }

    /**
     * Views change only when records is non-null; the dialog is dismissed in either case.
     */
    @Override
    public void displayCoinsInfo(CoinInfoResponse records, @Nullable String error) {

        if (records!=null){

            ((TextView)findViewById(R.id.titleTxt1)).setText(records.numberPerks.title);
            ((TextView)findViewById(R.id.titleTxt2)).setText(records.howThingsWork.title);
            ((TextView)findViewById(R.id.titleTxt3)).setText(records.littleNotes.title);

            TextView contentTxt1=findViewById(R.id.contentTxt1);
            StringBuilder numberPerksContentBuilder=new StringBuilder();
            // Each item gets a bullet and a trailing blank line, so ["A","B"] becomes
            // "•A\n\n•B\n\n", ending in one extra blank line; an empty list leaves the view empty.
            for (int i=0;i<records.numberPerks.content.size();i++){
                numberPerksContentBuilder.append("•").append(records.numberPerks.content.get(i)).append("\n\n");
            }
            contentTxt1.setText(numberPerksContentBuilder);

            TextView contentText2=findViewById(R.id.contentTxt2);
            StringBuilder howThingsWorksContentBuilder=new StringBuilder();
            for (int i=0;i<records.howThingsWork.content.size();i++){
                howThingsWorksContentBuilder.append("•").append(records.howThingsWork.content.get(i)).append("\n\n");
            }
            contentText2.setText(howThingsWorksContentBuilder);

            TextView contentText3=findViewById(R.id.contentTxt3);
            StringBuilder littleNotesContentBuilder=new StringBuilder();
            for (int i=0;i<records.littleNotes.content.size();i++){
                littleNotesContentBuilder.append("•").append(records.littleNotes.content.get(i)).append("\n\n");
            }
            contentText3.setText(littleNotesContentBuilder);


            ((TextView)findViewById(R.id.welcomeTxt)).setText(records.welcome);

            // isAdded is checked so dismiss is not called on a dialog that is not attached.
            if (loadingDialog!=null){
                if (loadingDialog.isAdded()){
                    loadingDialog.dismiss();
                }
            }
        } else {
            if (loadingDialog!=null && loadingDialog.isAdded()){
                loadingDialog.dismiss();
            }
            // With no records and no error text the dialog just closes and nothing else is shown.
            if (error!=null){
                Toast.makeText(this, error, Toast.LENGTH_LONG).show();
            }
        }



    }
}
