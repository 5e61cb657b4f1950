/*
 * Shows the user's favorite numbers in a list that can be searched by phone number. onCreateView
 * styles the status bar, wires the views and calls getDate. getDate shows a loading overlay and
 * asks GetAllFavoritePresenter for the favorites using the stored token. The presenter answers
 * through displayFavoriteData, which keeps the full list in temp and renders it. Search input
 * filters temp and rebuilds the adapter, callback() from the adapter reloads from the server, and
 * FavAdsStarted records the picked number before opening the message screen.
 */
package com.calsadex.Temp_Number.Temp_Number.activity.ui.Fav;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.MessageActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity;
import com.calsadex.Temp_Number.Temp_Number.adapter.FavoriteAdapter;
import com.calsadex.Temp_Number.Temp_Number.contractor.FavoritePresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.databinding.FragmentFavBinding;
import com.calsadex.Temp_Number.Temp_Number.dialog.SuccessDialog;
import com.calsadex.Temp_Number.Temp_Number.listener.AdsLoaderListener;
import com.calsadex.Temp_Number.Temp_Number.listener.RefreshListener;
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteResponse;
import com.calsadex.Temp_Number.Temp_Number.model.NumberListResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers;
import com.calsadex.Temp_Number.Temp_Number.presenter.GetAllFavoritePresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

import java.util.ArrayList;

public class FavFragment extends Fragment
        implements FavoritePresenterContractor.View,
        RefreshListener, AdsLoaderListener {
    /**
     * Assigned in onCreateView and cleared in onDestroyView so the fragment does not hold the
     * destroyed view hierarchy.
     */
    public FragmentFavBinding binding;

    /**
     * Full, unfiltered list from the last successful response; every search filters from this
     * list, never from the subset currently on screen.
     */
    public ArrayList<PurchasedNumbers> temp;
    public RecyclerView numbersRecyclerView;
    public TextView errorMsg;
    public LoadingHelper loadingHelper;
    public InterstitialAd mInterstitialAd;
    /**
     * Number last picked through FavAdsStarted; moveNext reads its phone_number, so it must be set
     * before moveNext runs.
     */
    public PurchasedNumbers response;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // setStatusBarColor only takes effect when the translucent-status flag is cleared and the
        // draw-system-bar-backgrounds flag is set; light status bars switch the icons to dark so
        // they stay visible on white.
        Window window = requireActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.white));
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(true);

        // Starting with an empty list lets a search typed before the data arrives filter nothing
        // instead of failing on a null list.
        temp = new ArrayList<>();
        numbersRecyclerView = root.findViewById(R.id.numbers_recycler_view);
        errorMsg = root.findViewById(R.id.error_msg);
        loadingHelper = new LoadingHelper(requireActivity());

        ImageView imageView = root.findViewById(R.id.infoView);
        imageView.setOnClickListener(v -> {
            DialogFragment dialogFragment = new SuccessDialog("Note!", "If you're using the free version, you can add 3 favorite numbers. But if you're a premium user, you can add more than 20 numbers to your favorites list. Upgrade to premium and unlock this fantastic benefit!");
            // Not cancelable, so tapping outside the dialog or pressing back does not close it.
            dialogFragment.setCancelable(false);
            dialogFragment.show(requireActivity().getSupportFragmentManager(), "message Dialog");
        });

        EditText searchTxt = root.findViewById(R.id.search_text);
        ImageButton searchBtn = root.findViewById(R.id.searchBtn);
        searchBtn.setOnClickListener(view -> {
            String text = searchTxt.getText().toString();
            searchData(text);
        });
        // Filtering runs after every edit, so the search button only repeats the filter for the
        // text already in the box.
        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                searchData(text);
            }
        });

        // The request goes out as soon as the view exists; the overlay stays up until
        // displayFavoriteData runs.
        getDate();


        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * An empty query shows temp itself rather than a copy; otherwise the match is a
     * case-insensitive substring test on phone_number that keeps the original order, e.g. the
     * query "55" keeps "+15550100" and drops "+442079460000".
     */
    private void searchData(String data) {
        ArrayList<PurchasedNumbers> filteredList = new ArrayList<>();
        if (data.isEmpty()) {
            filteredList = temp;
        } else {
            for (int i = 0; i < temp.size(); i++) {
                String number = temp.get(i).phone_number.toLowerCase();
                if (number.contains(data.toLowerCase())) {
                    filteredList.add(temp.get(i));
                }
            }
        }

        setAdapter(filteredList);
    }

    /**
     * The token defaults to an empty string when none is stored, and the presenter is called with
     * it either way.
     */
    private void getDate() {
        loadingHelper.show();
        GetAllFavoritePresenter favoritePresenter = new GetAllFavoritePresenter(this);
        SharedPreferences sharedpreferences = requireActivity()
                .getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        String token = sharedpreferences.getString("token", "");
        favoritePresenter.getFavorite(token);
    }

    /**
     * The overlay is dismissed even when the response is null, in which case the previous list
     * stays on screen. A new list is shown unfiltered, whatever the search box currently holds.
     */
    @Override
    public void displayFavoriteData(FavoriteResponse response, String nextPage) {
        loadingHelper.dismiss();
        if (response != null) {
            temp = response.data;
            setAdapter(temp);
        }
    }

    @Override
    public void AdsStarted(NumberListResponse dataResponse) {
    }

    /**
     * Only shows the loading overlay; it is dismissed again when displayFavoriteData next runs.
     */
    @Override
    public void callBackData(NumberListResponse data) {
        loadingHelper.show();
    }

    /**
     * Each call builds a new layout manager and a new FavoriteAdapter. The fragment is passed
     * twice, once as each listener it implements, so rows can trigger a reload through callback or
     * a navigation through FavAdsStarted. The empty message appears whenever the list has no
     * items, including a search that matches nothing.
     */
    private void setAdapter(ArrayList<PurchasedNumbers> purchasedNumbers) {
        numbersRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        numbersRecyclerView.setLayoutManager(linearLayoutManager);

        FavoriteAdapter recentAdapter = new FavoriteAdapter(purchasedNumbers,
                getContext(), this,
                requireActivity().getSupportFragmentManager(), this);
        numbersRecyclerView.setAdapter(recentAdapter);

        if (purchasedNumbers.size() == 0) {
            errorMsg.setVisibility(View.VISIBLE);
        } else {
            errorMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the adapter to reload the favorites from the server.
     */
    @Override
    public void callback() {
        getDate();
    }

    /**
     * When the ad is dismissed, the reference is cleared so the same ad is not shown again, and
     * the message screen opens for the stored number.
     */
    private void setInterstitialAd() {
        mInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitialAd = null;
                        moveNext();
                    }
                });
    }

    /**
     * Opens MessageActivity with the picked number under "no" and "isFree" set to true; response
     * must already hold the picked number.
     */
    private void moveNext() {
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        intent.putExtra("no", response.phone_number);
        intent.putExtra("isFree", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The number is stored first because both branches rely on it. With no interstitial held, the
     * message screen opens at once.
     */
    @Override
    public void FavAdsStarted(PurchasedNumbers dataResponse) {
        response = dataResponse;
        if (mInterstitialAd != null) {
            requireActivity();
        } else {
            //moving to display activity
            moveNext();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!MainActivity.isPremium) {
        }
    }

    /**
     * Its signature matches the Mobile Ads initialization-complete listener, so it can be passed
     * as a method reference.
     */
    public static void onAdsInitialized(InitializationStatus initializationStatus) {
        // do nothing
    }
}
