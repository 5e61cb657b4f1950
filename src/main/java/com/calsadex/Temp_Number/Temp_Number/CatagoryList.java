/*
 * Shows the list of countries. onCreate sets up a toolbar with a white back arrow and starts an
 * asynchronous request for all RetroData entries. While the request runs, a shimmer placeholder is
 * shown, and it animates only between onResume and onPause. A successful response hides the
 * shimmer and fills the RecyclerView through CustomAdapter in mode 111, whose row clicks open
 * SecondActivity. A failed or bodiless response ends in an error dialog instead.
 */
package com.calsadex.Temp_Number.Temp_Number;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.ads.AdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calsadex.Temp_Number.Temp_Number.model.RetroData;
import com.calsadex.Temp_Number.Temp_Number.network.GetDataService;
import com.calsadex.Temp_Number.Temp_Number.network.RetrofitClientInstance;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatagoryList extends AppCompatActivity {
    Toolbar toolbar;
    private RecyclerView recyclerView;
    private CustomAdapter adapter;
    private ShimmerFrameLayout mShimmerViewContainer;
    private AdView adView;


    /**
     * Builds a vertical list with dividers that match the layout manager's orientation. It is
     * called only from the success callback, so it runs once per successful request.
     */
    private void generateDataList(List<RetroData> RetroList){
            recyclerView = findViewById(R.id.customRecyclerView);
            // Mode 111 makes the adapter read this list, inflate custom_row and open
            // SecondActivity when a row is clicked.
            adapter = new CustomAdapter(this,RetroList, 111);  // add your list in Adapter 111 for first theme
            RecyclerView.LayoutManager layoutManager= new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                    ((LinearLayoutManager) layoutManager).getOrientation());
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catagory_list);


        mShimmerViewContainer = findViewById(R.id.shimmerFrameLayout);


        toolbar = findViewById(R.id.main_toolbar);

        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null)
            getSupportActionBar().setTitle("Select a Country");


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);

        // SRC_ATOP tints the icon's opaque pixels white and keeps its shape.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor( R.color.white ), PorterDuff.Mode.SRC_ATOP );




        // Fetch the country list from the server
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<RetroData>> call = service.getAllData();

        // enqueue runs the request off the main thread, and Retrofit delivers both callbacks on
        // the main thread, so the views can be changed directly inside them.
        call.enqueue(new Callback<List<RetroData>>() {
            @Override
            public void onResponse(Call<List<RetroData>> call, Response<List<RetroData>> response) {
                // A non-2xx code or a null body is routed into onFailure, with the HTTP code as
                // the message, so both kinds of error end in the same dialog.
                if (!response.isSuccessful() || response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                // The shimmer is stopped and removed before binding so the real rows take its
                // place.
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(mShimmerViewContainer.GONE);
                generateDataList(response.body());
            }

            @Override
            public void onFailure(Call<List<RetroData>> call, Throwable t) {

                // The dialog needs a live window, so it is skipped when the activity is already
                // finishing.
                if (!isFinishing())
                new SweetAlertDialog(CatagoryList.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("This error means our servers is under maintain, or go overloaded please be patient we will fix this soon.")
                        .show();
            }
        });

        Intent intent = getIntent();
        intent.getAction();
        intent.getData();

    }



    @Override
    protected void onPause() {
        // Stopping the shimmer while paused keeps it from animating off screen; onResume restarts
        // it.
        mShimmerViewContainer.stopShimmer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mShimmerViewContainer.startShimmer();
    }


    /**
     * Up navigation acts like back and then calls finish, returning true to mark the event
     * handled.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;
    }


}
