/*
 * Onboarding screen that auto-scrolls three fixed slides in a ViewPager with tab dots, and sends
 * both of its buttons to UserValidateActivity. A java.util.Timer fires on a background thread and
 * posts a Runnable through a Handler made in onCreate, so page changes run on the UI thread. The
 * Runnable advances the shared currentPage counter and wraps it to the first slide. onDestroy
 * cancels the timer so it stops posting once the activity is gone.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.adapter.SliderPagerAdapter;
import com.calsadex.Temp_Number.Temp_Number.model.SliderItems;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SliderActivity extends Activity {

    public ArrayList<SliderItems> items;
    public Timer timer;
    /**
     * Index of the next page to show; only the posted Runnable changes it.
     */
    public int currentPage = 0;
    public final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    public final long PERIOD_MS = 3000; // time in milliseconds between successive task executions.

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
        items = new ArrayList<>();
        items.add(new SliderItems(R.drawable.image1, "Virtual Phone Numbers", "We offer over 5,000+ Free virtual phone numbers"));
        items.add(new SliderItems(R.drawable.image2, "Private Phone Numbers", "Join Us Today And Take Control Of Your Privacy"));
        items.add(new SliderItems(R.drawable.image3, "Private Free Number", "Coin Hub Offers Free Private USA Numbers Using Earned Coins"));
        ViewPager viewPager = findViewById(R.id.viewPagerMain);
        viewPager.setAdapter(new SliderPagerAdapter(this, items));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager, true);
        // Created in onCreate, so it posts to the main thread's looper, where ViewPager may be
        // touched.
        final Handler handler = new Handler();
// Define a new Runnable to perform the action you want on the UI thread
        final Runnable update = () -> {
            // Wraps before moving: with 3 items the pages shown are 0, 1, 2, and then currentPage
            // reaches 3, is reset to 0, and page 0 comes round again.
            if (currentPage == items.size()) {
                currentPage = 0;
            }
            viewPager.setCurrentItem(currentPage++, true);
        };
        timer = new Timer();
        // First tick after 500 ms, then one every 3000 ms until the timer is cancelled.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, DELAY_MS, PERIOD_MS);
        Button create = findViewById(R.id.createBtn);
        Button login = findViewById(R.id.loginBtn);

        // Log in and create account lead to the same screen.
        login.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), UserValidateActivity.class));
        });
        create.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), UserValidateActivity.class));
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from posting page changes to a destroyed activity; the
        // null check also copes with a second call.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

}
