/*
 * Shows the confirmation after a successful purchase: plays the Lottie animation and displays the
 * phone number, expiry date and order number that PaymentActivity passes as extras. Its button
 * closes this screen and opens MyProductsActivity.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.calsadex.Temp_Number.Temp_Number.R;

public class PaymentCompleteActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_complete);

        Window window = getWindow();

        // Same window setup as the payment screen: a white status bar with dark icons and a black
        // navigation bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(ContextCompat.getColor(this,R.color.white));
        window.setNavigationBarColor(ContextCompat.getColor(this,R.color.black));

        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        controller.setAppearanceLightStatusBars(true);

        LottieAnimationView animationView = findViewById(R.id.animationView);
        animationView.playAnimation();
        LinearLayout mainBtn = findViewById(R.id.mainBtn);

        TextView phoneNumberView = findViewById(R.id.phoneNumberView);
        TextView expireDateView = findViewById(R.id.expireDateView);
        TextView orderNumberView = findViewById(R.id.orderNumberView);

        Intent intent = getIntent();

        phoneNumberView.setText(intent.getStringExtra("number"));
        expireDateView.setText(intent.getStringExtra("expireDate"));
        // The order number is shown with a leading "#", e.g. an extra of "1042" displays as
        // "#1042".
        orderNumberView.setText("#" + intent.getStringExtra("id"));

        mainBtn.setOnClickListener(v->{
            // finish() removes this screen from the back stack, so pressing back from
            // MyProductsActivity does not return here.
            finish();
            startActivity(new Intent(getApplicationContext(),MyProductsActivity.class));
        });

    }
}
