/*
 * Lists countries in two scrolling lists, trending and the rest, and opens NumbersActivity for
 * special United States or social selections. onCreate shows a loading helper and asks
 * CountryListPresenter for the list; displayCountryListData keeps the result in tempList and hands
 * it to setRecyclerViews, which splits it and records the United States flag in usaFlag. The
 * search button and the text watcher both filter tempList by name and rebuild the lists through
 * setRecyclerViews. The isFree intent extra is passed to every adapter, and it decides whether the
 * United States card is shown or the titles are changed. Tapping a card without a saved token
 * opens a login dialog instead.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.adapter.CountryAdapter;
import com.calsadex.Temp_Number.Temp_Number.contractor.CountryListPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.ErrorDialog;
import com.calsadex.Temp_Number.Temp_Number.dialog.LoginDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.model.CountryListResponse;
import com.calsadex.Temp_Number.Temp_Number.model.CountryResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.CountryListPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

import java.util.ArrayList;
import java.util.Objects;

public class CountryActivity extends AppCompatActivity implements CountryListPresenterContractor.View {
    /**
     * The first list holds trending countries, the second all others; both are refilled on every
     * setRecyclerViews call.
     */
    public RecyclerView homeRecyclerView,home_bottom_recycler_view;
    /**
     * Full unfiltered list from the last non-empty response; searches always filter this, never
     * the shown subset. It starts empty, so a search before the data arrives shows empty lists.
     */
    public ArrayList<CountryListResponse> tempList=new ArrayList<>();
    public LoadingHelper loadingHelper;
    /**
     * Read from the "isFree" intent extra, defaulting to false, and passed into each
     * CountryAdapter.
     */
    public boolean isFree;
    /**
     * Set only when a row named "United States" (any case) passes through setRecyclerViews, so it
     * is null until then and keeps its old value if a later filter leaves that row out.
     */
    public String usaFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).hide();

        //initialize variables
        ImageView backBtn=findViewById(R.id.backBtn);
        backBtn.setOnClickListener(v -> onBackPressed());
        loadingHelper=new LoadingHelper(this);
        // Shown before the request; displayCountryListData dismisses it on every outcome.
        loadingHelper.show();
        CountryListPresenter countryListPresenter=new CountryListPresenter(this);
        homeRecyclerView=findViewById(R.id.home_recycler_view);
        home_bottom_recycler_view=findViewById(R.id.home_bottom_recycler_view);

        //get country listing
        countryListPresenter.getCountryList();


        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(getWindow(), window.getDecorView());
        windowInsetsControllerCompat.setAppearanceLightStatusBars(true); // dark status bar icons


        //check if free numbers or public numbers
         isFree=getIntent().getBooleanExtra("isFree",false);



        SharedPreferences sharedpreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        // Read once here and captured by the click lambdas below, so a token saved later is not
        // seen until the activity is recreated.
        String token= sharedpreferences.getString("token","");



        CardView usa_click_view=findViewById(R.id.usa_click_view);
        // Opens the numbers screen for the United States with the flag image found in the list,
        // which is null if the list has not arrived yet.
        usa_click_view.setOnClickListener(v -> {
            if (token.isEmpty()){
                showMessage();
            }else {
                Intent intent=new Intent(CountryActivity.this,NumbersActivity.class);
                intent.putExtra("Country_Name","United States");
                intent.putExtra("CountryFlag",usaFlag);
                intent.putExtra("isUSA_Special",true);
                startActivity(intent);
            }

        });

        CardView social_click_view=findViewById(R.id.social_click_view);
        // Passes fixed marker strings as flag and country name together with the isSocial extra;
        // the receiving screen decides what they mean.
        social_click_view.setOnClickListener(v -> {
            if (token.isEmpty()){
                showMessage();
            }else {
                Intent intent=new Intent(CountryActivity.this,NumbersActivity.class);
                intent.putExtra("CountryFlag", "setDefault");
                intent.putExtra("Country_Name", "social_true");
                intent.putExtra("isSocial", true);
                startActivity(intent);
            }
        });

        EditText search_text=findViewById(R.id.search_text);
        ImageButton searchBtn=findViewById(R.id.searchBtn);

        //search click listener
        searchBtn.setOnClickListener(v -> {
            String search=search_text.getText().toString();
            if (!search.isEmpty()){
                ArrayList<CountryListResponse> s_list=new ArrayList<>();
                for (int i=0;i<tempList.size();i++){
                    if (tempList.get(i).Country_Name.toLowerCase().contains(search.toLowerCase())){
                        s_list.add(tempList.get(i));
                    }
                }
                setRecyclerViews(s_list);
            }else {
                setRecyclerViews(tempList);
            }
        });

        //search text change listener
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String search=s.toString();
                if (!search.isEmpty()){
                    ArrayList<CountryListResponse> s_list=new ArrayList<>();
                    for (int i=0;i<tempList.size();i++){
                        if (tempList.get(i).Country_Name.toLowerCase().contains(search.toLowerCase())){
                            s_list.add(tempList.get(i));
                        }
                    }
                    setRecyclerViews(s_list);
                }else {
                    setRecyclerViews(tempList);
                }
            }
        });

        //show usa public numbers unless free numbers, otherwise change titles
        LinearLayout usa_view=findViewById(R.id.usa_view);
        // Only the non-free mode makes the United States section visible; free mode changes the
        // headings instead.
        if (!isFree){
            usa_view.setVisibility(View.VISIBLE);
        }else {
            TextView mainTitle=findViewById(R.id.mainTitle);
            mainTitle.setText("Free Public Numbers");

            TextView subTitle=findViewById(R.id.subTitle);
            subTitle.setText("Select a country to receive a free virtual number.");
        }

    }

    //ask user to log in
    public final void showMessage() {
        // Made non-cancelable so back or an outside tap cannot close it; the user has to act on
        // the dialog itself.
        DialogFragment loginDialog=new LoginDialogCompose();
        loginDialog.setCancelable(false);
        loginDialog.show(getSupportFragmentManager(),"Login Dialog");
    }

    @Override
    public void displayCountryListData(@Nullable CountryResponse records, @Nullable String error_message) {

        // Dismissed first so the loading indicator is gone whatever branch follows.
        loadingHelper.dismiss();

        try {
            if (records!=null) {
                // A missing or empty list shows the error label and returns, leaving tempList and
                // both lists as they were.
                if (records.records == null || records.records.size()==0) {
                    TextView errorLabel=findViewById(R.id.errorLabel);
                    errorLabel.setVisibility(View.VISIBLE);
                    return;
                }

                // tempList now refers to the response's own list, so later searches filter that
                // object.
                tempList = records.records;
                setRecyclerViews(tempList);
            }else {
                // A null response always shows this fixed non-cancelable message; the
                // error_message argument is not displayed.
                DialogFragment errorDialog=new ErrorDialog("Dear User,\n"+
                        "\n"+
                        "This error indicates that our server is currently undergoing maintenance or is temporarily down. Please check back soon. We are working diligently to resolve the issue as quickly as possible.\n"+
                        "\n"+
                        "Your patience is greatly appreciated. If you need further assistance, feel free to contact us at support@helpdesk.example.");
                errorDialog.setCancelable(false);
                errorDialog.show(getSupportFragmentManager(),"message Dialog");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //set country list to recycler view
    public final void setRecyclerViews(ArrayList<CountryListResponse> tempList) {

        // Splits while keeping order: [A trending, B, C trending] gives trending [A, C] and other
        // [B].
        ArrayList<CountryListResponse> trending_list=new ArrayList<>();
        ArrayList<CountryListResponse> other_list=new ArrayList<>();

        for (int i=0;i<tempList.size();i++){
            if (tempList.get(i).trending){
                trending_list.add(tempList.get(i));
            }else {
                other_list.add(tempList.get(i));
            }

            if (tempList.get(i).Country_Name.equalsIgnoreCase("United States")){
                usaFlag=tempList.get(i).images;
            }
        }

        // A layout manager can belong to only one RecyclerView, so each list gets its own; new
        // managers and adapters are built on every call, which replaces the previous contents.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it can skip that layout pass.
        homeRecyclerView.setHasFixedSize(true);
        homeRecyclerView.setLayoutManager(linearLayoutManager);
        CountryAdapter homeAdapter = new CountryAdapter(trending_list,this,isFree);
        homeRecyclerView.setAdapter(homeAdapter);


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        home_bottom_recycler_view.setHasFixedSize(true);
        home_bottom_recycler_view.setLayoutManager(linearLayoutManager2);

        CountryAdapter countryAdapter = new CountryAdapter(other_list,this,isFree);
        home_bottom_recycler_view.setAdapter(countryAdapter);
    }


}
