/*
 * Header values come from the starting intent: the "ToNumber" extra is shown and also passed to
 * GetDataService.getAll to fetch that number's messages. The call runs asynchronously, and the
 * shimmer placeholder plays until its callback. A response with a body replaces the placeholder
 * with a RecyclerView. A null body or a transport failure hides the placeholder and shows an error
 * dialog instead. The shimmer is paused in onPause and resumed in onResume.
 */
package com.calsadex.Temp_Number.Temp_Number;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calsadex.Temp_Number.Temp_Number.model.RetroData3;
import com.calsadex.Temp_Number.Temp_Number.network.GetDataService;
import com.calsadex.Temp_Number.Temp_Number.network.RetrofitClientInstance;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the messages of the number picked in SecondActivity, under that number's flag and time.
 * CustomAdapter starts it with the extras "ToNumber", "time" and "country_Flag".
 */
public class ThirdActivity extends AppCompatActivity {
    Toolbar toolbar;
    private RecyclerView customRecyclerViewLast;
    private ShimmerFrameLayout mShimmerViewContainer;
    private CustomAdapter adapter;
    /**
     * Holds the "ToNumber" extra; getStringExtra returns null when the extra is absent, and that
     * null reaches both the header text and the query.
     */
    String number;


    /**
     * Runs only from onResponse, with a non-null body. An empty list still builds the adapter and
     * shows an empty list with no error dialog.
     */
    private void generateDataList(List<RetroData3> RetroList3) {
        customRecyclerViewLast = findViewById(R.id.customRecyclerViewLast);
        // The value 333 picks the message row layout; its rows open nothing.
        adapter = new CustomAdapter(this, RetroList3, 333);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        customRecyclerViewLast.setLayoutManager(layoutManager);
        customRecyclerViewLast.setAdapter(adapter);

        // Takes the divider direction from the layout manager, which is vertical by default, so a
        // line is drawn between stacked rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(customRecyclerViewLast.getContext(),
                ((LinearLayoutManager) layoutManager).getOrientation());
        customRecyclerViewLast.addItemDecoration(dividerItemDecoration);
    }

    private void showError() {
        // The network callback can arrive after the user has left, and showing a dialog on a
        // finishing activity is not allowed, so the dialog is skipped then.
        if (!isFinishing())
            new SweetAlertDialog(ThirdActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Oops...")
                    .setContentText("This error means our servers is under maintain, or go overloaded please be patient we will fix this soon.")
                    .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        mShimmerViewContainer = findViewById(R.id.shimmerFrameLayout);

        toolbar = findViewById(R.id.main_toolbar);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("Messages");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);

        // SRC_ATOP keeps the icon's shape but paints it white.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        number = getIntent().getStringExtra("ToNumber");

        TextView numberText = findViewById(R.id.thirdNumber);
        TextView timeText = findViewById(R.id.time);
        ImageView flagImage = findViewById(R.id.thirdFlag);
        numberText.setText(number);
        timeText.setText(getIntent().getStringExtra("time"));
        Glide.with(this).load(getIntent().getStringExtra("country_Flag")).into(flagImage);

        // Fetch the messages of the selected number from the server
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Both the text header and this query use the same number, so they always refer to one
        // number.
        Call<List<RetroData3>> call = service.getAll(number);

        call.enqueue(new Callback<List<RetroData3>>() {
            @Override
            public void onResponse(Call<List<RetroData3>> call, Response<List<RetroData3>> response) {
                // Both callbacks stop and hide the placeholder first, so it never stays on screen
                // after the call ends, whatever the outcome.
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(mShimmerViewContainer.GONE);
                // Retrofit leaves the body null for non-2xx responses, so server errors also end
                // in showError.
                if (response.body() != null) {
                    generateDataList(response.body());
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<List<RetroData3>> call, Throwable t) {
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(mShimmerViewContainer.GONE);
                showError();
            }
        });
    }


    @Override
    protected void onPause() {
        // The shimmer stops while paused and restarts in onResume.
        mShimmerViewContainer.stopShimmer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once a callback has set the shimmer to GONE, this restart only animates a hidden view.
        mShimmerViewContainer.startShimmer();
    }


    public boolean onSupportNavigateUp() {
        // Up acts like Back and returns to the number list.
        onBackPressed();
        return true;
    }
}
