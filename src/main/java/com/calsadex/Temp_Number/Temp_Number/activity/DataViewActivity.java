/*
 * Shows either the terms or the privacy text fetched by TermsNPrivacyPresenter, chosen by the
 * boolean intent extra isPrivacy. The loader is shown before the request. Both presenter callbacks
 * funnel into setDate, which dismisses the loader and fills the title, body, update and company
 * fields.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.contractor.TermsNPrivacyPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.TermsNPrivacyResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.TermsNPrivacyPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

public class DataViewActivity extends Activity implements TermsNPrivacyPresenterContractor.View {
    private TextView bodyText, titleTxt, updatedTxt, companyTxt;
    private LoadingHelper loadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_view);

        loadingHelper = new LoadingHelper(this);

        bodyText = findViewById(R.id.bodyText);
        titleTxt = findViewById(R.id.titleTxt);
        updatedTxt = findViewById(R.id.updatedTxt);
        companyTxt = findViewById(R.id.companyTxt);
        // Lets the body TextView scroll long policy text on its own.
        bodyText.setMovementMethod(new ScrollingMovementMethod());


        Window window = getWindow();

//         Clear FLAG_TRANSLUCENT_STATUS flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

//         Add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

//         Set the status bar color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));

//         Set the navigation bar color
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));

        androidx.core.view.WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(true);

        loadingHelper.show();
        // A missing extra reads as false, so the terms are loaded by default.
        boolean isPrivacy = getIntent().getBooleanExtra("isPrivacy", false);
        TermsNPrivacyPresenter presenter = new TermsNPrivacyPresenter(this);
        if (isPrivacy) {
            presenter.getPrivacy();
        } else {
            presenter.getTerms();
        }

    }

    @Override
    public void displayTermsData(TermsNPrivacyResponse res) {
        setDate(res);
    }

    @Override
    public void displayPrivacyData(TermsNPrivacyResponse res) {
        setDate(res);
    }

    private void setDate(TermsNPrivacyResponse res) {

        // Dismissed before the null check so a failed request does not leave the loader up; on a
        // null response the text views keep their layout contents.
        loadingHelper.dismiss();
        if (res != null) {
            bodyText.setText(res.policyText);
            // Prefixes the server value, so a lastUpdated of X shows as Last update: X.
            updatedTxt.setText("Last update: " + res.lastUpdated);
            titleTxt.setText(res.title);
            companyTxt.setText("Company: " + res.company);

        }
    }
}
