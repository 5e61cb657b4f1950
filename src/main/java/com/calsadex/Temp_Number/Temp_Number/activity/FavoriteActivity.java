/*
 * Loads the user's favorite numbers, shows them in a list that can be searched, and shows a banner
 * ad to users who are not premium. onCreate styles the system bars and wires the back button, the
 * info dialog and the search box, then calls getDate. getDate shows the loader and asks
 * GetAllFavoritePresenter for the favorites using the stored token, and displayFavoriteData keeps
 * the result in temp and renders it through setAdapter. searchData filters temp, never the list on
 * screen, and rebuilds the adapter. The adapter reports back through callback, which reloads
 * everything, and FavAdsStarted, which records the chosen number in response before
 * MessageActivity is opened.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.adapter.FavoriteAdapter;
import com.calsadex.Temp_Number.Temp_Number.contractor.FavoritePresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.SuccessDialog;
import com.calsadex.Temp_Number.Temp_Number.listener.AdsLoaderListener;
import com.calsadex.Temp_Number.Temp_Number.listener.RefreshListener;
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteResponse;
import com.calsadex.Temp_Number.Temp_Number.model.NumberListResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers;
import com.calsadex.Temp_Number.Temp_Number.presenter.GetAllFavoritePresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

import java.util.ArrayList;
import java.util.Objects;

public class FavoriteActivity extends AppCompatActivity implements FavoritePresenterContractor.View, RefreshListener, AdsLoaderListener {
    public RecyclerView numbersRecyclerView;
    public TextView errorMsg;
    public LoadingHelper loadingHelper;
    /**
     * The full list from the last successful load; searching always filters from this, so it must
     * only be replaced by server data, never by a filtered result.
     */
    public ArrayList<PurchasedNumbers> temp;

    /**
     * The favorite last handed to FavAdsStarted; moveNext reads its phone_number, so it has to be
     * set before moveNext runs.
     */
    public PurchasedNumbers response;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if the theme provides no support action bar, instead of failing
        // later on a null.
        Objects.requireNonNull(actionBar).hide();

        ImageView back_btn = findViewById(R.id.backBtn);
        back_btn.setOnClickListener(v -> {
            // Goes straight to the superclass back handling, so this activity simply finishes like
            // a normal back press.
            FavoriteActivity.super.onBackPressed();
        });

        // Created before getDate runs at the end of onCreate, because getDate shows it
        // immediately.
        loadingHelper = new LoadingHelper(this);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(FavoriteActivity.this, R.color.white));
        window.setNavigationBarColor(ContextCompat.getColor(FavoriteActivity.this, R.color.black));

        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        // Light status bar mode gives dark icons, which stay readable on the white status bar set
        // above.
        windowInsetsController.setAppearanceLightStatusBars(true);

        // Starts empty so a search typed before the data arrives filters an empty list instead of
        // hitting null.
        temp = new ArrayList<>();

        numbersRecyclerView = findViewById(R.id.numbers_recycler_view);
        errorMsg = findViewById(R.id.error_msg);
        ImageView info = findViewById(R.id.infoView);
        info.setOnClickListener(v -> {
            DialogFragment dialogFragment = new SuccessDialog("Note!", "If you're using the free version, you can add 3 favorite numbers. But if you're a premium user, you can add more than 20 numbers to your favorites list. Upgrade to premium and unlock this fantastic benefit!");
            // With cancelable off, a back press or an outside tap does not dismiss the note.
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "message Dialog");
        });

        EditText search_text = findViewById(R.id.search_text);
        ImageButton searchBtn = findViewById(R.id.searchBtn);
        // The button and every text change both call searchData, so the list filters live as the
        // user types and the button just repeats the current query.
        searchBtn.setOnClickListener(v -> searchData(search_text.getText().toString()));
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                searchData(text);
            }
        });

        getDate();
    }

    public final void searchData(String query) {
        ArrayList<PurchasedNumbers> filteredList = new ArrayList<>();

        // An empty query hands over temp itself rather than a copy, so clearing the box restores
        // the full list.
        if (query.isEmpty()) {
            filteredList = temp;
        } else {
            for (int num = 0; num < temp.size(); num++) {
                // Matching is a case-insensitive substring test anywhere in the number, e.g. the
                // query "44" keeps both "+4412345" and "+1234455".
                if (temp.get(num).phone_number.toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(temp.get(num));
                }
            }
        }
        setAdapter(filteredList);
    }

    public final void getDate() {
        loadingHelper.show();
        // The token is read from the same preferences file RegisterActivity uses; the presenter
        // answers through displayFavoriteData.
        new GetAllFavoritePresenter(this).getFavorite(getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE).getString("token", ""));
    }

    @Override
    public void displayFavoriteData(FavoriteResponse response, String error) {
        // The loader is dismissed whatever the outcome; when response is null the list and
        // empty-state message stay as they were.
        loadingHelper.dismiss();
        if (response != null) {
            // Replacing temp here means later searches filter the fresh data, but any text already
            // in the search box is not reapplied.
            temp = response.data;
            setAdapter(temp);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The premium flag is read at every onStart, so a change made elsewhere takes effect the
        // next time this screen becomes visible.
        if (!MainActivity.isPremium) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.LARGE_BANNER);
            adView.setAdUnitId(getString(R.string.banner_ads_small));

            AdRequest adRequest = new AdRequest.Builder().build();
            // The layout's AdView has no size or unit, so the configured one takes its place.
            LinearLayout adLayout = findViewById(R.id.adLayout);
            // Clearing the container first keeps repeated onStart calls from stacking several
            // banners.
            adLayout.removeAllViews();
            adLayout.addView(adView);
            adView.loadAd(adRequest);

        } else {
            LinearLayout adLayout = findViewById(R.id.adLayout);
            // Premium users get no ad area, and the main layout is stretched to fill the screen.
            adLayout.setVisibility(View.GONE);

            LinearLayout layout = findViewById(R.id.mainBack);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );

            // setMargins takes pixels, so the 10 is not scaled for screen density.
            params.setMargins(0, 10, 0, 0);  // left, top, right, bottom
            layout.setLayoutParams(params);
        }
    }

    /**
     * Each call builds a new layout manager and a new adapter, passing this activity as the
     * refresh and ad listeners so taps in the list come back here.
     */
    public final void setAdapter(ArrayList<PurchasedNumbers> data) {
        numbersRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) recyclerViewLayoutManager).setOrientation(RecyclerView.VERTICAL);
        numbersRecyclerView.setLayoutManager(recyclerViewLayoutManager);

        FavoriteAdapter favoriteAdapter = new FavoriteAdapter(data, this, this, getSupportFragmentManager(), this);
        numbersRecyclerView.setAdapter(favoriteAdapter);

        // The empty-state message tracks whatever list is shown, so a search with no matches also
        // makes it visible.
        if (data.size() == 0) {
            errorMsg.setVisibility(View.VISIBLE);
        } else {
            errorMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void callback() {
        // The adapter calls this after it changes a favorite, and the whole list is fetched again
        // from the server.
        getDate();
    }

    @Override
    public void callBackData(NumberListResponse response) {
        loadingHelper.show();
    }

    public final void moveNext() {
        Intent intent = new Intent(this, MessageActivity.class);
        // MessageActivity receives the number under "no" and the "isFree" flag set to true.
        intent.putExtra("no", response.phone_number);
        intent.putExtra("isFree", true);
        // FLAG_ACTIVITY_NEW_TASK starts the message screen as a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void AdsStarted(NumberListResponse response) {

    }

    @Override
    public void FavAdsStarted(PurchasedNumbers response) {
        // Saved first because moveNext reads this field.
        this.response = response;
        // Without a loaded interstitial, go straight to the messages screen
        if (mInterstitialAd == null) {
            moveNext();
        }
    }

    public InterstitialAd mInterstitialAd;

    public static void initializationComplete(final InitializationStatus initializationStatus) {
    }

    private void setInterstitialAd() {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
        });
    }

}
