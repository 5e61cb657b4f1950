/*
 * Shows a paged, vertically scrolling list of available numbers for the country named in the
 * launching intent, optionally narrowed to USA-special or social entries. onCreate reads the
 * intent flags, picks the list type and headings, builds the adapter over the data list and asks
 * the presenter for page 1 using the stored token. The presenter answers through
 * displayNumbersListData, which records the page count and passes the numbers to setAdapterData.
 * That method filters them into data, refreshes the adapter and attaches a scroll listener that
 * requests the next page once the end of the list is visible. The page counter and the loading
 * gate are shared by scroll handling and by search, which restarts paging.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.adapter.NumbersAdapter;
import com.calsadex.Temp_Number.Temp_Number.contractor.NumbersPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.LoadingDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.dialog.SuccessDialog;
import com.calsadex.Temp_Number.Temp_Number.listener.AdsLoaderListener;
import com.calsadex.Temp_Number.Temp_Number.model.NumberListResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PremiumAvailableNumbersResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PremiumNumberRequest;
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers;
import com.calsadex.Temp_Number.Temp_Number.presenter.NumbersPresenter;

import java.util.ArrayList;
import java.util.Objects;

public class NumbersActivity extends AppCompatActivity implements NumbersPresenterContractor.View, AdsLoaderListener {

    /**
     * Starts as "normal" and is replaced by "special" or "social" in onCreate before being handed
     * to the adapter. When both flags are set, "social" wins because its check runs second.
     */
    public String type = "normal";
    public String CountryName;
    public boolean isUSA_Special = false;
    public boolean isSocial = false;
    public NumbersAdapter mainAdapter;
    public RecyclerView numbersRecyclerView;
    /**
     * Handed to the adapter at construction. setAdapterData only appends to it and then calls
     * notifyDataSetChanged; the search button clears it before a new first-page request.
     */
    public ArrayList<NumberListResponse> data;
    public NumbersPresenter presenter;

    public String token;

    /**
     * Pages are 1-based, and every request asks for 20 items.
     */
    public int page = 1;

    /**
     * Taken from Total_Pages of the latest response. The scroll listener requests a page only
     * while page does not exceed this value.
     */
    public int totalPages = 1;
    /**
     * The three scroll counters are written in onScrolled from the layout manager: attached child
     * views, adapter item count and first visible position.
     */
    public int visibleItemCount;
    public int totalItemCount;
    public int pastVisibleItems;

    /**
     * Allows one next-page request per arrival at the end of the list. It is set false when a
     * request is considered and set back to true when setAdapterData handles a response.
     */
    public boolean loading = true;
    public LoadingDialogCompose loadingDialog;

    public TextView errorMsg;

    public LottieAnimationView lottieAnimationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers);

        // Throws NullPointerException if the theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        NumbersActivity activity = NumbersActivity.this;

        ((ImageView) findViewById(R.id.backBtn)).setOnClickListener(view -> onBackPressed());

        lottieAnimationView = findViewById(R.id.lottieAnimationView);
        // Created before it is shown below, so displayNumbersListData can dismiss it when the
        // first page arrives.
        loadingDialog = new LoadingDialogCompose("Loading numbers...");

        // White status bar with dark icons (light-status-bar appearance true) and a black
        // navigation bar.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        WindowInsetsControllerCompat w = WindowCompat.getInsetsController(window, window.getDecorView());
        w.setAppearanceLightStatusBars(true);

        loadingDialog.show(getSupportFragmentManager(), "loading");

        ImageView infoView = findViewById(R.id.infoView);
        infoView.setOnClickListener(view -> {
            SuccessDialog messageDialog = new SuccessDialog("Note", "Icons display numbers that we have tested on social media sites and they work. However, we can't guarantee that other sites will work with the same numbers since we haven't tested them. You can still try using them on different sites! These numbers receive texts from many different sites. Enjoy getting unlimited texts from anywhere.");
            messageDialog.setCancelable(false);
            messageDialog.show(activity.getSupportFragmentManager(), "message Dialog");
        });

        // CountryName must be present: it goes into every request, and setAdapterData calls equals
        // on it once results are non-empty.
        Intent intent = getIntent();
        CountryName = intent.getStringExtra("Country_Name");
        isUSA_Special = intent.getBooleanExtra("isUSA_Special", false);
        isSocial = intent.getBooleanExtra("isSocial", false);
        String CountryFlag = intent.getStringExtra("CountryFlag");

        CardView cardView = findViewById(R.id.mainCardView);

        numbersRecyclerView = findViewById(R.id.numbers_recycler_view);
        errorMsg = findViewById(R.id.error_msg);

        TextView topText = findViewById(R.id.topText);

        TextView mainTitle = findViewById(R.id.mainTitle);
        TextView subTitle = findViewById(R.id.subTitle);

        // USA-special mode replaces the heading, hides both titles and shows the card.
        if (isUSA_Special) {
            topText.setText("Exclusive USA Deal");

            mainTitle.setVisibility(View.GONE);
            subTitle.setVisibility(View.GONE);

            cardView.setVisibility(View.VISIBLE);

            type = "special";
        }

        if (isSocial) {
            infoView.setVisibility(View.VISIBLE);

            topText.setText("Social Media Numbers");

            type = "social";
        }

        // An absent token is read as an empty string and sent as is.
        SharedPreferences sharedpreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE);
        token = sharedpreferences.getString("token", "");

        data = new ArrayList<>();

        numbersRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        numbersRecyclerView.setLayoutManager(linearLayoutManager);
        mainAdapter = new NumbersAdapter(data, NumbersActivity.this, false, CountryFlag, type, getSupportFragmentManager(), this);
        numbersRecyclerView.setAdapter(mainAdapter);

        presenter = new NumbersPresenter(activity);
        // First request: page 1, 20 items, no search text.
        presenter.getNumberByCountry(token, new PremiumNumberRequest(CountryName, page, 20));

        EditText searchTxt = findViewById(R.id.search_text);
        ImageButton searchBtn = findViewById(R.id.searchBtn);

        searchBtn.setOnClickListener(view -> {
            String searchText = searchTxt.getText().toString();
            // Empty search text sends no request. A search restarts paging at page 1 with a new list.
            if (!searchText.isEmpty()) {
                page = 1;
                data.clear();
                loadingDialog.show(getSupportFragmentManager(), "loading");
                presenter.getNumberByCountry(token, new PremiumNumberRequest(CountryName, searchText, page, 20));
            }
        });

        // All three callbacks are empty, so typing sends nothing; only the search button starts a
        // search.
        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Called by the presenter with the server result. The dialog is dismissed only while it is
     * attached to the fragment manager. The Lottie view is the spinner for next-page loads and is
     * hidden here. A null body leaves data and totalPages unchanged, and message is not read.
     */
    @Override
    public void displayNumbersListData(PremiumAvailableNumbersResponse body, String message) {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }

        lottieAnimationView.setVisibility(View.GONE);

        if (body != null) {
            totalPages = body.Total_Pages;

            setAdapterData(body.Available_numbers);
        }
    }

    /**
     * Appends rather than replaces. In special or social mode only the entries whose USA_Special
     * or social_true flag is set are kept. For example, a page of 20 numbers with 3 USA_Special
     * entries adds 3 rows in special mode.
     */
    private void setAdapterData(ArrayList<NumberListResponse> numbers) {
        if (isUSA_Special) {
            for (int i = 0; i < numbers.size(); i++) {
                if (numbers.get(i).USA_Special) {
                    data.add(numbers.get(i));
                }
            }
        } else if (isSocial) {
            for (int i = 0; i < numbers.size(); i++) {
                if (numbers.get(i).social_true) {
                    data.add(numbers.get(i));
                }
            }
        } else {
            data.addAll(numbers);
        }

        // The check covers the whole accumulated list, not only this page. The search bar appears
        // only for "United States" when there are results.
        if (data.size() == 0) {
            errorMsg.setVisibility(View.VISIBLE);
        } else {
            errorMsg.setVisibility(View.GONE);

            if (CountryName.equals("United States")){
                ConstraintLayout searchMainView = findViewById(R.id.searchViewMain);
                searchMainView.setVisibility(View.VISIBLE);
            }
        }

        mainAdapter.notifyDataSetChanged();

        // Reopens the gate so the next scroll to the end can ask for another page.
        loading = true;
        numbersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) numbersRecyclerView.getLayoutManager();

                // visible item count, total item count and the first visible position.
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                // load the next page once the end of the list is reached
                if (loading && (visibleItemCount + pastVisibleItems >= totalItemCount)){

                    loading = false;

                    // page is incremented even when no request follows. With totalPages 1, page
                    // becomes 2 and nothing is sent, and loading stays false until another
                    // response arrives.
                    page++;

                    // only request pages that exist
                    if (totalPages >= page) {
                        lottieAnimationView.setVisibility(View.VISIBLE);

                        presenter.getNumberByCountry(token, new PremiumNumberRequest(CountryName, page, 20));
                    }
                }
            }
        });
    }

    /**
     * Both AdsLoaderListener callbacks have empty bodies, so ad events are ignored on this screen.
     */
    @Override
    public void FavAdsStarted(PurchasedNumbers purchasedNumbers) {

    }

    @Override
    public void AdsStarted(NumberListResponse body) {

    }
}
