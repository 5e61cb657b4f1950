/*
 * Shows the free numbers for the country named in the launching intent. It fetches them from the
 * presenter twenty per page and appends each page to two lists: tempArray keeps every loaded item,
 * while mainArray is the list the adapter displays. Scrolling to the end requests the next page
 * until Total_Pages is reached. Search text narrows mainArray to matching items and pauses paging
 * until the text is cleared. Tapping a number arrives in AdsStarted, which for non-premium users
 * and numbers marked new may first show a rewarded-ad bottom sheet before opening the message
 * screen.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.adapter.NumbersAdapter;
import com.calsadex.Temp_Number.Temp_Number.contractor.FreeNumbersPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.UnlockNumberBottomSheetDialog;
import com.calsadex.Temp_Number.Temp_Number.listener.AdsLoaderListener;
import com.calsadex.Temp_Number.Temp_Number.model.AvailableNumbersResponse;
import com.calsadex.Temp_Number.Temp_Number.model.NumberListResponse;
import com.calsadex.Temp_Number.Temp_Number.model.NumbersRequest;
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers;
import com.calsadex.Temp_Number.Temp_Number.presenter.FreeNumbersPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

import java.util.ArrayList;
import java.util.Objects;

public class FreeNumberActivity extends AppCompatActivity implements FreeNumbersPresenterContractor.View , AdsLoaderListener {

    LottieAnimationView lottieAnimationView;
    RecyclerView numbersRecyclerView;
    public LoadingHelper loadingHelper;


    /**
     * mainArray is the same list object handed to NumbersAdapter, so it is changed in place and
     * followed by notifyDataSetChanged; tempArray collects every page received so a search can be
     * widened or undone.
     */
    ArrayList<NumberListResponse> mainArray;
    ArrayList<NumberListResponse> tempArray;

    NumbersAdapter mainAdapter;


    /**
     * page is the last page requested, starting at 1; totalPages is taken from each response and
     * caps further requests.
     */
    int page = 1;
    int totalPages=1;
    /**
     * loading is true while another page may be requested: the scroll listener sets it false when
     * it sends a request and setAdapterData sets it true again, so one scroll to the end sends one
     * request. shouldPaginate is false while search text is applied.
     */
    private boolean loading = true;
    private boolean shouldPaginate = true;
    int pastVisibleItems, visibleItemCount, totalItemCount;

    FreeNumbersPresenter freeNumbersPresenter;
    private String CountryName;

    TextView errorMsg;
    /**
     * The number last passed to AdsStarted, read later by moveNext, including when the dialog's
     * open callback runs after the ad.
     */
    NumberListResponse response;

    // Rewarded ad shown before opening newly released numbers
    private RewardedAd unlockRewardedAd;
    /**
     * unlockAdLoading blocks a second concurrent load; unlockAdFailed marks the current ad as
     * unusable, either after a load error or once it has been consumed.
     */
    private boolean unlockAdLoading = false;
    private boolean unlockAdFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_number);

        // Hide the ActionBar
        Objects.requireNonNull(getSupportActionBar()).hide();


        loadingHelper = new LoadingHelper(this);
        // The rewarded ad starts loading at creation so it can be ready by the time a number is
        // tapped.
        loadUnlockNumberAd();
        lottieAnimationView = findViewById(R.id.lottieAnimationView);
        loadingHelper.show();

        freeNumbersPresenter = new FreeNumbersPresenter(this);
        numbersRecyclerView = findViewById(R.id.numbers_recycler_view);
        errorMsg = findViewById(R.id.error_msg);


        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));

        // Dark status bar icons on the white status bar
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(true);

        Intent intent = getIntent();
        CountryName = intent.getStringExtra("Country_Name");
        String countryFlag = intent.getStringExtra("CountryFlag");

        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        mainArray = new ArrayList<>();
        tempArray = new ArrayList<>();
        numbersRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManagerPieces = new LinearLayoutManager(this);
        layoutManagerPieces.setOrientation(RecyclerView.VERTICAL);
        numbersRecyclerView.setLayoutManager(layoutManagerPieces);

        // The adapter is given this activity as its AdsLoaderListener, which is how number taps
        // reach AdsStarted.
        mainAdapter = new NumbersAdapter(mainArray, this,true, countryFlag,"normal", getSupportFragmentManager(), this );
        numbersRecyclerView.setAdapter(mainAdapter);

        // First request, for page 1 with 20 items; the results arrive in displayFreeNumbersData.
        NumbersRequest request = new NumbersRequest(CountryName, page, 20);
        freeNumbersPresenter.getFreeNumber(request);


        // search Function

        EditText searchEditText = findViewById(R.id.search_text);

        ImageButton searchButton = findViewById(R.id.searchBtn);


        // Set onClickListener for the ImageButton
        searchButton.setOnClickListener(view -> {

            // The button filters mainArray, the list currently shown, so after the text watcher
            // has already filtered it the button narrows within that result.
            String inputText = searchEditText.getText().toString();

            if (!inputText.isEmpty()) {
                // Filter mainArray based on the input text
                String lowerCaseInput = inputText.toLowerCase();
                ArrayList<NumberListResponse> filteredList = new ArrayList<>();
                for (int i = 0; i < mainArray.size(); i++) {
                    NumberListResponse item = mainArray.get(i);
                    if (item != null) {
                        String e164 = item.E164;
                        String number = item.number;
                        String toNumber = item.ToNumber;
                        // Case-insensitive substring match against any of three number fields; an
                        // item whose three fields are all null never matches. For example, input
                        // 555 matches an E164 value of +15551234.
                        if ((e164 != null && e164.toLowerCase().contains(lowerCaseInput))
                            || (number != null && number.toLowerCase().contains(lowerCaseInput))
                            || (toNumber != null && toNumber.toLowerCase().contains(lowerCaseInput))) {
                            filteredList.add(item);
                        }
                    }
                }
                // Update the adapter with the filtered list
                shouldPaginate = false; // Disable pagination when a search is applied
                // Clearing comes first because setAdapterData appends; filteredList is a separate
                // list, so clearing mainArray does not empty it.
                mainArray.clear();
                setAdapterData(filteredList);

            } else {
                // Reset the adapter with the original list when no text is provided
                shouldPaginate = true; // Re-enable pagination
                // An empty query restores every loaded page from tempArray and lets scrolling
                // fetch more.
                mainArray.clear();
                setAdapterData(tempArray);

            }
        });

        // Add TextWatcher to listen for real-time text changes in the EditText

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Not required for this use case
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Not required for this use case
            }

            // The search button's matching, run over every loaded page in tempArray rather than
            // over what mainArray shows, so removing a character widens the result again.
            @Override
            public void afterTextChanged(Editable editable) {
                String inputText = editable.toString();
                if (!inputText.isEmpty()) {
                    // Filter mainArray based on the input text
                    String lowerCaseInput = inputText.toLowerCase();
                    ArrayList<NumberListResponse> filteredList = new ArrayList<>();
                    for (int i = 0; i < tempArray.size(); i++) {
                        NumberListResponse item = tempArray.get(i);
                        if (item != null) {
                            String e164 = item.E164;
                            String number = item.number;
                            String toNumber = item.ToNumber;
                            if ((e164 != null && e164.toLowerCase().contains(lowerCaseInput))
                                || (number != null && number.toLowerCase().contains(lowerCaseInput))
                                || (toNumber != null && toNumber.toLowerCase().contains(lowerCaseInput))) {
                                filteredList.add(item);
                            }
                        }
                    }
                    // Update the adapter with the filtered list
                    shouldPaginate = false; // Disable pagination when a search is applied
                    mainArray.clear();
                    setAdapterData(filteredList);

                } else {
                    // Reset the adapter with the original list when no text is provided
                    shouldPaginate = true; // Re-enable pagination
                    mainArray.clear();
                    setAdapterData(tempArray);

                }
            }
        });







    }


    @Override
    public void displayFreeNumbersData(AvailableNumbersResponse response,String message) {
        // Hides both the initial full-screen loader and the paging animation that the scroll
        // listener shows.
        loadingHelper.dismiss();
        lottieAnimationView.setVisibility(View.GONE);

        // A null response leaves the lists, the error message and the page count unchanged.
        if (response!=null){

            tempArray.addAll(response.Available_numbers);

            // While a search is applied, the new page is only stored in tempArray, so it appears
            // once the search text is cleared rather than in the filtered result.
            if (shouldPaginate) {
                setAdapterData(response.Available_numbers);
            }
            totalPages=response.Total_Pages;

            // The empty message follows what is displayed, so an empty page arriving after earlier
            // ones keeps it hidden.
            if (mainArray.isEmpty()){
                errorMsg.setVisibility(View.VISIBLE);
            }
            else{
                errorMsg.setVisibility(View.GONE);
            }

        }


    }


    @Override
    public void onStart() {
        super.onStart();

        // Premium users get no banner: the ad container is hidden and the main container fills the
        // screen with a 10-pixel top margin.
        if (MainActivity.isPremium) {
            LinearLayout mBannerView= findViewById(R.id.adLayout);
            mBannerView.setVisibility(View.GONE);
            LinearLayout linearLayout= findViewById(R.id.mainBack);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            params.setMargins(0, 10, 0, 0);
            linearLayout.setLayoutParams(params);

        } else {
            loadBannerAdSafely();
        }


    }


    /**
     * Builds the banner in code and swaps it into the container; any throwable from construction,
     * lookup or loading hides the container instead of escaping from onStart.
     */
    private void loadBannerAdSafely() {
        try {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.LARGE_BANNER);
            adView.setAdUnitId(getString(R.string.banner_ads_small));
            AdRequest adRequest = new AdRequest.Builder().build();
            // The layout's AdView has no size or unit, so the configured one takes its place.
            LinearLayout adLayout = findViewById(R.id.adLayout);
            adLayout.removeAllViews();
            adLayout.addView(adView);
            adView.loadAd(adRequest);

        } catch (Throwable t) {
            // Hide the ad container on any failure
            LinearLayout ad = findViewById(R.id.adLayout);
            if (ad != null) ad.setVisibility(View.GONE);
        }
    }

    /**
     * Appends dataList to the displayed list and redraws, then re-arms the scroll trigger and
     * registers a listener that fetches the next page.
     */
    private void setAdapterData(ArrayList<NumberListResponse> dataList) {

        mainArray.addAll(dataList);
        mainAdapter.notifyDataSetChanged();

        loading = true;


        numbersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                LinearLayoutManager manager = (LinearLayoutManager) numbersRecyclerView.getLayoutManager();

                visibleItemCount = manager.getChildCount();
                totalItemCount = manager.getItemCount();
                pastVisibleItems = manager.findFirstVisibleItemPosition();

                if (loading && shouldPaginate) {
                    // The end counts as reached when the first visible position plus the visible
                    // count covers every item, e.g. first visible 15 plus 5 visible is at least 20
                    // items.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        loading = false;
                        // page is incremented before the cap check: with totalPages 3, reaching
                        // the end while on page 3 sets page to 4, sends no request and leaves
                        // loading false.
                        page +=1;
                        if (totalPages >=page){
                            lottieAnimationView.setVisibility(View.VISIBLE);

                            NumbersRequest request = new NumbersRequest(CountryName, page, 20);

                            freeNumbersPresenter.getFreeNumber(request);
                        }

                    }
                }


            }
        });





    }




    /**
     * Left empty; this screen acts only on the NumberListResponse callback.
     */
    @Override
    public void FavAdsStarted(PurchasedNumbers response) {

    }

    /**
     * Handles a chosen number. A non-premium user choosing a number marked new sees the unlock
     * sheet only when a rewarded ad is loaded and not marked failed. In every other case the
     * number opens at once, and a new ad load starts if none is in progress.
     */
    @Override
    public void AdsStarted(NumberListResponse response) {
        this.response = response;
        if (!MainActivity.isPremium && isNewRelease(response)) {
            if (unlockRewardedAd != null && !unlockAdFailed) {
                UnlockNumberBottomSheetDialog dialog = new UnlockNumberBottomSheetDialog();
                dialog.setRewardedAd(unlockRewardedAd)
                        .setOnAdConsumed(() -> {
                            unlockRewardedAd = null;
                            unlockAdFailed = true;
                            loadUnlockNumberAd();
                        })
                        .setOnOpenNumber(() -> {
                            moveNext();
                        })
                        .setOnGoAdFree(() -> {
                            startActivity(new Intent(FreeNumberActivity.this, PremiumActivityCompose.class));
                        });
                dialog.show(getSupportFragmentManager(), "unlock_number_sheet");
                return;
            }
        }

        moveNext();
        if (!MainActivity.isPremium && !unlockAdLoading) {
            loadUnlockNumberAd();
        }
    }

    /**
     * Opens the message screen for the stored response's ToNumber, with the free flag set.
     */
    private void moveNext() {
        Intent smsIntent = new Intent(this, MessageActivity.class);
        smsIntent.putExtra("no", response.ToNumber);
        smsIntent.putExtra("isFree", true);
        smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(smsIntent);
    }

    /**
     * Starts one asynchronous load whose callbacks set the ad and flags later, so a tap while no
     * ad is ready opens numbers without the sheet.
     */
    private void loadUnlockNumberAd() {
        if (unlockAdLoading) return;
        unlockAdLoading = true;
        // Clearing the failed flag here lets a fresh attempt count as usable after an earlier
        // error.
        unlockAdFailed = false;
        AdRequest adRequest = new AdRequest.Builder().build();
        String rewardAdId = getString(R.string.TempNum_UnlockNumber_RewardVideo);
        RewardedAd.load(this, rewardAdId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                unlockAdLoading = false;
                unlockRewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                unlockAdLoading = false;
                unlockAdFailed = true;
            }
        });
    }

    /**
     * A number counts as new when releaseTime or Newly_relase equals New, ignoring case; a null
     * item or null fields count as not new.
     */
    private boolean isNewRelease(NumberListResponse item) {
        if (item == null) return false;
        if (item.releaseTime != null && item.releaseTime.equalsIgnoreCase("New")) return true;
        if (item.Newly_relase != null && item.Newly_relase.equalsIgnoreCase("New")) return true;
        return false;
    }
}
