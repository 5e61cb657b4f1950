/*
 * Lists FAQs fetched by FAQsPresenter with the saved token, first showing at most four and
 * filtering on demand. faqsResponses holds the full reply and tempArray holds the entries on
 * screen. The search button and each text change rebuild tempArray from the questions containing
 * the query, ignoring case, and view all copies the whole list. Every change goes through
 * setAdapter, which rebuilds the layout manager and the adapter over tempArray. onStart adds a
 * banner for non-premium users, or otherwise hides the ad area and stretches the main layout.
 */
package com.obtetra.getusanumbers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity;
import com.calsadex.Temp_Number.Temp_Number.adapter.FAQAdapter;
import com.calsadex.Temp_Number.Temp_Number.contractor.FAQsPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.model.FaqsResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.FAQsPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

import java.util.ArrayList;

public class FaqActivity extends Activity implements FAQsPresenterContractor.View {
    private LoadingHelper loadingHelper;
    private RecyclerView listView;
    /**
     * Full list from the last successful reply; it stays empty until the reply arrives, so a
     * search before then shows nothing.
     */
    private ArrayList<FaqsResponse> faqsResponses = new ArrayList<>();
    /**
     * Entries currently shown; the search handlers clear and refill this list in place.
     */
    private ArrayList<FaqsResponse> tempArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqactivity);
        FaqActivity activity = FaqActivity.this;
        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(v -> activity.onBackPressed());

        loadingHelper = new LoadingHelper(this);

        Window window = getWindow();
        // Clear FLAG_TRANSLUCENT_STATUS flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));

        androidx.core.view.WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(true);
        EditText searchText = findViewById(R.id.search_text);
        ImageButton searchBtn = findViewById(R.id.searchBtn);
        TextView viewAllBtn = findViewById(R.id.viewAllBtn);
        listView = findViewById(R.id.listView);
        viewAllBtn.setOnClickListener(v -> {
            viewAllBtn.setVisibility(View.GONE);
            // A copy rather than the same list, so a later search's clear() empties only the shown
            // entries and leaves faqsResponses intact.
            tempArray = new ArrayList<>(faqsResponses);
            setAdapter();
        });
        searchBtn.setOnClickListener(v -> {
            // Matching is a case-insensitive substring test on the question, so pay finds How do I
            // Pay?, and an empty query matches every entry.
            String temp = searchText.getText().toString();
            tempArray.clear();
            for (int i = 0; i < faqsResponses.size(); i++) {
                if (faqsResponses.get(i).question.toLowerCase().contains(temp.toLowerCase())) {
                    tempArray.add(faqsResponses.get(i));
                    setAdapter();
                }
            }
            // Also runs when nothing matched, so the list empties instead of keeping old results.
            setAdapter();
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Applies the same filter as the search button, live on each edit.
                tempArray.clear();
                for (int i = 0; i < faqsResponses.size(); i++) {
                    if (faqsResponses.get(i).question.toLowerCase().contains(editable.toString().toLowerCase())) {
                        tempArray.add(faqsResponses.get(i));
                        setAdapter();
                    }
                }
                setAdapter();
            }
        });

        loadingHelper.show();
        SharedPreferences sharedpreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        // Empty string when no token has been saved.
        String token = sharedpreferences.getString("token", "");
        FAQsPresenter presenter = new FAQsPresenter(this);
        presenter.getFAQs(token);

    }

    /**
     * Builds a fresh vertical layout manager and FAQAdapter over tempArray on each call, replacing
     * whatever the RecyclerView showed.
     */
    private void setAdapter() {
        listView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(mLayoutManager);
        FAQAdapter faqAdapter = new FAQAdapter(tempArray, this);
        listView.setAdapter(faqAdapter);
    }

    @Override
    public void displayFAQsData(ArrayList<FaqsResponse> response, String err) {
        loadingHelper.dismiss();
        // A null response leaves the list empty, and err is not shown.
        if (response != null) {
            faqsResponses = response;
            // Preview of at most four entries: ten entries show four and two entries show two,
            // appended to whatever tempArray already holds.
            for (int i = 0; i < 4 && i < faqsResponses.size(); i++) {
                tempArray.add(faqsResponses.get(i));
            }
            setAdapter();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new AdView is built on each start, and removeAllViews drops the previous one so
        // restarts don't stack banners.
        if (!MainActivity.isPremium) {
            AdView ad = new AdView(FaqActivity.this);
            ad.setAdSize(AdSize.LARGE_BANNER);
            ad.setAdUnitId(getString(R.string.banner_ads_small));
            AdRequest mAdRequest = new AdRequest.Builder().build();
            // The layout's AdView has no size or unit, so the configured one takes its place.
            LinearLayout adLayout = findViewById(R.id.adLayout);
            adLayout.removeAllViews();
            adLayout.addView(ad);
            ad.loadAd(mAdRequest);
        } else {
            LinearLayout adLayout = findViewById(R.id.adLayout);
            adLayout.setVisibility(View.GONE);
            LinearLayout mLinearLayout = findViewById(R.id.mainBack);
            // Premium users get the main layout filling the screen with zero margins, since the ad
            // area is gone.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Set the margins for the LinearLayout
            param.setMargins(0, 0, 0, 0);

            // Apply the updated parameters to the LinearLayout
            mLinearLayout.setLayoutParams(param);
        }

    }


}
