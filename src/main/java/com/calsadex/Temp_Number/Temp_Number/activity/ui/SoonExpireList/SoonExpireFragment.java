/*
 * Shows the user's purchased numbers that are about to expire, with a search by phone number.
 * onCreateView styles the status bar, wires the views and calls getDate, which shows a loading
 * overlay and requests the user's numbers from GetMyNumberPresenter with the stored token.
 * displayMyData keeps only the soon-to-expire part of the response and renders it through
 * ProductAdapter. Search input filters that list, and callback() from the adapter triggers a fresh
 * request.
 */
package com.calsadex.Temp_Number.Temp_Number.activity.ui.SoonExpireList;

import android.content.Context;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity;
import com.calsadex.Temp_Number.Temp_Number.adapter.ProductAdapter;
import com.calsadex.Temp_Number.Temp_Number.contractor.MyNumbersPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.databinding.FragmentSoonExpireBinding;
import com.calsadex.Temp_Number.Temp_Number.listener.RefreshListener;
import com.calsadex.Temp_Number.Temp_Number.model.MyNumbersResponse;
import com.calsadex.Temp_Number.Temp_Number.model.NumberListResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers;
import com.calsadex.Temp_Number.Temp_Number.presenter.GetMyNumberPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

import java.util.ArrayList;

public class SoonExpireFragment extends Fragment
        implements MyNumbersPresenterContractor.View, RefreshListener {
    public FragmentSoonExpireBinding binding;

    /**
     * Stays null until the first non-null response; searchData returns early until then, so typing
     * before the data arrives changes nothing.
     */
    public ArrayList<PurchasedNumbers> soonToExpireList;
    public RecyclerView expireRecyclerView;
    public TextView errorMsg;
    public LoadingHelper loadingHelper;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSoonExpireBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Same status bar setup as the other tabs: white background with dark icons, which
        // requires clearing the translucent flag and enabling system bar backgrounds.
        Window window = requireActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.white));
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(true);

        expireRecyclerView = root.findViewById(R.id.expireRecyclerView);
        errorMsg = root.findViewById(R.id.error_msg);
        loadingHelper = new LoadingHelper(requireActivity());

        EditText searchTxt = root.findViewById(R.id.search_text);
        ImageButton searchBtn = root.findViewById(R.id.searchBtn);
        searchBtn.setOnClickListener(view -> {
            String text = searchTxt.getText().toString();
            searchData(text);
        });
        // Filtering runs after every edit; the search button repeats it for the current text.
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

        // Loads the data as soon as the view exists; the overlay stays up until displayMyData
        // runs.
        getDate();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * The filter uses a case-insensitive substring match on phone_number and keeps the original
     * order, e.g. "ABC" and "abc" match the same entries. An empty query shows the stored list
     * itself rather than a copy.
     */
    private void searchData(String data) {
        if (soonToExpireList == null) {
            return;
        }

        if (!data.isEmpty()) {
            ArrayList<PurchasedNumbers> filteredList = new ArrayList<>();

            for (int i = 0; i < soonToExpireList.size(); i++) {
                String number = soonToExpireList.get(i).phone_number.toLowerCase();
                if (number.contains(data.toLowerCase())) {
                    filteredList.add(soonToExpireList.get(i));
                }
            }

            setAdapterData(filteredList);
        } else {
            setAdapterData(soonToExpireList);
        }
    }

    /**
     * Each call creates a new layout manager and a new ProductAdapter with this fragment as its
     * RefreshListener, so the adapter can request a reload through callback. The empty message
     * appears whenever the given list has no items, including a search with no matches.
     */
    private void setAdapterData(ArrayList<PurchasedNumbers> myNumbers) {
        expireRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        expireRecyclerView.setLayoutManager(linearLayoutManager);

        ProductAdapter recentAdapter = new ProductAdapter(myNumbers,
                getContext(), this,
                requireActivity().getSupportFragmentManager(), true);
        expireRecyclerView.setAdapter(recentAdapter);

        if (myNumbers.size() == 0) {
            errorMsg.setVisibility(View.VISIBLE);
        } else {
            errorMsg.setVisibility(View.GONE);
        }
    }

    /**
     * The token defaults to an empty string when none is stored.
     */
    private void getDate() {
        loadingHelper.show();
        GetMyNumberPresenter presenter = new GetMyNumberPresenter(this);
        SharedPreferences sharedpreferences = requireActivity()
                .getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        presenter.getMyNumbers(sharedpreferences.getString("token", ""));
    }

    /**
     * The errorMsg parameter shadows the TextView field of the same name and is not read here. The
     * overlay is dismissed even on a null response, which leaves the current list unchanged. A new
     * list is shown unfiltered, whatever the search box holds.
     */
    @Override
    public void displayMyData(MyNumbersResponse response, String errorMsg) {
        loadingHelper.dismiss();
        if (response != null) {
            soonToExpireList = response.Purchase_phone_numbers.soonToExpireList;
            setAdapterData(soonToExpireList);
        }
    }

    /**
     * Required by the view contract; this screen takes no action on it.
     */
    @Override
    public void callBackData(NumberListResponse data) {
        // do nothing
    }

    /**
     * Called by the adapter to reload the numbers from the server.
     */
    @Override
    public void callback() {
        getDate();
    }

}
