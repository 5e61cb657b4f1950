/*
 * Lists the numbers for the country chosen on the previous screen. onCreate reads the Country_Name
 * extra and requests that country's RetroData2 list asynchronously, showing a shimmer placeholder
 * meanwhile. A successful response hides the shimmer and binds the list to CustomAdapter in mode
 * 222, whose row clicks open ThirdActivity with the number, its time and the flag image. A failed
 * or bodiless response also hides the shimmer and then shows an error dialog. The shimmer animates
 * only between onResume and onPause.
 */
package com.calsadex.Temp_Number.Temp_Number;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.ads.AdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calsadex.Temp_Number.Temp_Number.model.RetroData2;
import com.calsadex.Temp_Number.Temp_Number.network.GetDataService;
import com.calsadex.Temp_Number.Temp_Number.network.RetrofitClientInstance;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecondActivity extends AppCompatActivity{
    Intent intent = getIntent();
RecyclerView customRecyclerViewNew;
String time;
int[] numbers;
    Toolbar toolbar;
    private ShimmerFrameLayout mShimmerViewContainer;
    private AdView adView;
    private Context context;

    private CustomAdapter adapter;
    private TextView emptyView;
    String film_image;
    String name;
    String film_name;
    String id;




        private void generateDataList(List<RetroData2> RetroList2) {
            customRecyclerViewNew = findViewById(R.id.customRecyclerViewNew);
            // Mode 222 makes the adapter read this list, inflate custom_row_new and open
            // ThirdActivity when a row is clicked.
            adapter = new CustomAdapter(this,RetroList2, 222);  // add your list in Adapter
            RecyclerView.LayoutManager layoutManager= new LinearLayoutManager(this);
            customRecyclerViewNew.setLayoutManager(layoutManager);
            customRecyclerViewNew.setAdapter(adapter);

            // The divider orientation is taken from the layout manager, which is vertical here.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(customRecyclerViewNew.getContext(),
                    ((LinearLayoutManager) layoutManager).getOrientation());
            customRecyclerViewNew.addItemDecoration(dividerItemDecoration);
        }



    /**
     * On API 23 and above, it ORs the light-status-bar flag into the view's existing flags so the
     * others stay set, which draws dark status icons, and it paints the status bar white. Older
     * versions are left unchanged.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    public void click (){

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        mShimmerViewContainer = findViewById(R.id.shimmerFrameLayout);


        toolbar = findViewById(R.id.main_toolbar);

        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null)
            getSupportActionBar().setTitle("Select a Number");


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);

        toolbar.getNavigationIcon().setColorFilter(getResources().getColor( R.color.white ), PorterDuff.Mode.SRC_ATOP );



        // getExtras is null when the activity is started without extras, so this screen expects to
        // be launched from the country list with Country_Name set.
        name = getIntent().getExtras().getString("Country_Name");





        // Fetch the numbers of the selected country from the server
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The country name becomes the request argument, so each country fetches its own list.
        Call<List<RetroData2>> call = service.getAllfilms(name);

        call.enqueue(new Callback<List<RetroData2>>() {
            @Override
            public void onResponse(Call<List<RetroData2>> call, Response<List<RetroData2>> response) {
                // A non-2xx code or a null body goes through onFailure, with the HTTP code as the
                // message.
                if (!response.isSuccessful() || response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(mShimmerViewContainer.GONE);
                generateDataList(response.body());
                // Logs the string form of the received list.
                Log.d("SecondActivity", String.valueOf(response.body()));
            }

            @Override
            public void onFailure(Call<List<RetroData2>> call, Throwable t) {
                // Hiding the shimmer here too keeps the placeholder from animating behind the
                // error dialog.
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(mShimmerViewContainer.GONE);

                // The dialog needs a live window, so it is skipped once the activity is finishing.
                if (!isFinishing())
                new SweetAlertDialog(SecondActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("This error means our servers is under maintain, or go overloaded please be patient we will fix this soon.")
                        .show();
            }
        });



    }







    @Override
    protected void onPause() {
        mShimmerViewContainer.stopShimmer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mShimmerViewContainer.startShimmer();
    }


    /**
     * Up navigation behaves like the back button and reports the event as handled.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }




    }
