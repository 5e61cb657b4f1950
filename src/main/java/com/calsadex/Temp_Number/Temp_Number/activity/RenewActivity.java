/*
 * Shows a purchased number's renewal plans and charges for the chosen one through Google Play
 * Billing, then asks the server to renew the number. onCreate styles the system bars and wires the
 * buttons. mapJson parses the "data" extra into PurchasedNumbers, fills the prices and the three
 * plan cards, and stores product_id and country in fields that the billing steps read later.
 * Tapping the main button runs setupBilling, then queryOneTimeProducts, then
 * launchPurchaseFlowInApp; Play reports results to purchasesUpdatedListener, which passes each
 * purchase to handlePurchase. handlePurchase consumes the purchase and, once per screen, calls
 * RenewPresenter, whose answer comes back through displayRenewData.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.bumptech.glide.Glide;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.contractor.RenewPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.ErrorDialog;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers;
import com.calsadex.Temp_Number.Temp_Number.model.RenewRequest;
import com.calsadex.Temp_Number.Temp_Number.presenter.RenewPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

import java.util.Objects;

public class RenewActivity extends AppCompatActivity implements RenewPresenterContractor.View {
    public TextView mainBtnTxt;
    /**
     * Set the first time a PURCHASED purchase reaches handlePurchase, so that a later purchase
     * update cannot send a second renew request from this screen.
     */
    public boolean success = false;
    public LoadingHelper loadingHelper;
    /**
     * Play product to buy; it starts as the 1-month package and changes with each plan card
     * tapped, and queryOneTimeProducts reads whatever value it holds at that moment.
     */
    public String product_id;
    public BillingClient billingClient;
    /**
     * Country name from the intent data, forwarded unchanged in the RenewRequest.
     */
    public String country;
    /**
     * Kept as a field, but only launchPurchaseFlowInApp sets and reads it.
     */
    public BillingFlowParams billingFlowParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew);
        // requireNonNull throws if the activity theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        loadingHelper = new LoadingHelper(this);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(view -> onBackPressed());
        mainBtnTxt = findViewById(R.id.mainBtnTxt);
        Button updateBtn = findViewById(R.id.updateBtn);
        updateBtn.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), PremiumActivityCompose.class));
        });
        LinearLayout mainBtn = findViewById(R.id.mainBtn);
        mainBtn.setOnClickListener(view -> setupBilling());
        // The premium upsell view is shown only when the static MainActivity.isPremium flag is
        // false at creation time.
        if (!MainActivity.isPremium)
            ((LinearLayout) findViewById(R.id.premium_view)).setVisibility(View.VISIBLE);
        // Has to run after setContentView, because it looks up the plan views by id.
        mapJson();
    }

    private void setButton(String s) {
        mainBtnTxt.setText(s);
    }

    private void mapJson() {

        // Gson returns null for a null string, so if the "data" extra is missing, the
        // jsonMap.country_name access below throws.
        String data = getIntent().getStringExtra("data");
        PurchasedNumbers jsonMap = new Gson().fromJson(data, PurchasedNumbers.class);
        country = jsonMap.country_name;
        String month_1 = "";
        String month_3 = "";
        String month_12 = "";
        // Picks prices by the months value. Only 1, 3 and 12 are matched, and a duration with no
        // package keeps "" and shows as "$ / 3 Months".
        for (int i = 0; i < jsonMap.Virtual_Packages.android.size(); i++) {

            if (jsonMap.Virtual_Packages.android.get(i).months == 1) {
                month_1 = jsonMap.Virtual_Packages.android.get(i).price;
                // Only the 1-month entry sets product_id here, which matches the default 1-month
                // label set on the button below.
                product_id = jsonMap.Virtual_Packages.android.get(i).product_id;
            } else if (jsonMap.Virtual_Packages.android.get(i).months == 3)
                month_3 = jsonMap.Virtual_Packages.android.get(i).price;
            else if (jsonMap.Virtual_Packages.android.get(i).months == 12)
                month_12 = jsonMap.Virtual_Packages.android.get(i).price;
        }

        ConstraintLayout platinumView = findViewById(R.id.platinumView);
        ConstraintLayout goldView = findViewById(R.id.goldView);
        ConstraintLayout silverView = findViewById(R.id.silverView);
        TextView number_txt = findViewById(R.id.numberTxt);
        TextView price1 = findViewById(R.id.price1);
        TextView price2 = findViewById(R.id.price2);
        TextView price3 = findViewById(R.id.price3);
        number_txt.setText(jsonMap.phone_number);

        // Copied into final locals so the click lambdas below can capture them.
        String finalMonth_1 = month_1;
        String finalMonth_3 = month_3;
        String finalMonth_12 = month_12;

        // The 1-month plan is the starting selection; for a price "4.99" the button reads "Renew
        // $4.99 - 1 Month Plan".
        setButton("Renew $" + finalMonth_1 + " - 1 Month Plan");


        // Cards and plans are mapped out of order: price1 and silver hold 3 months, price2 and
        // gold hold 1 month, price3 and platinum hold 12 months.
        price1.setText("$" + finalMonth_3 + " / 3 Months");
        price2.setText("$" + finalMonth_1 + " / 1 Month");
        price3.setText("$" + finalMonth_12 + " / 12 Months");

        ImageView tick1 = findViewById(R.id.tick1);
        ImageView tick2 = findViewById(R.id.tick2);
        ImageView tick3 = findViewById(R.id.tick3);

        TextView type_txt = findViewById(R.id.type_txt);
        type_txt.setText("Type - " + jsonMap.type);
        ImageView flagImageView = findViewById(R.id.flagImageView);
        Glide.with(this).load(jsonMap.countryFlag).into(flagImageView);
        // Each card handler highlights its own card and tick, resets the other two, and then
        // updates both the button label and product_id, so the label and the product to buy always
        // change together.
        platinumView.setOnClickListener(v -> {
            platinumView.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.orange_border_round));
            goldView.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border));
            silverView.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border));
            tick1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border));
            tick2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border));
            tick3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.check_circle_orange));
            setButton("Renew $" + finalMonth_12 + " - 12 Months Plan");
            setProductId(12,jsonMap);
        });

        goldView.setOnClickListener(v -> {
            platinumView.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border));
            goldView.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.orange_border_round));
            silverView.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border));
            tick1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border));
            tick2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.check_circle_orange));
            tick3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border));
            setButton("Renew $" + finalMonth_1 + " - 1 Month Plan");
            setProductId(1,jsonMap);
        });
        silverView.setOnClickListener(v -> {
            platinumView.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border));
            goldView.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border));
            silverView.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.orange_border_round));
            tick1.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.check_circle_orange));
            tick2.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border));
            tick3.setBackground(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border));
            setButton("Renew $" + finalMonth_3 + " - 3 Months Plan");
            setProductId(3,jsonMap);
        });

    }

    /**
     * Presenter callback. A non-null response counts as success and opens the success screen;
     * finish keeps back navigation from returning here. A null response shows the message in an
     * error dialog that cannot be cancelled.
     */
    @Override
    public void displayRenewData(CommonResponse commonResponse, String message) {
        loadingHelper.dismiss();
        if (commonResponse != null) {
            startActivity(new Intent(getApplicationContext(), RenewSuccessActivity.class));
            finish();
        } else {
            DialogFragment dialog = new ErrorDialog(message);
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "message Dialog");
        }

    }
    /**
     * Scans every package with no break, so if several packages share a months value, the last one
     * wins; if none matches, product_id keeps its previous value.
     */
    public final void setProductId(int months, PurchasedNumbers jsonMap)
    {
        for (int i = 0; i < jsonMap.Virtual_Packages.android.size(); i++) {

            if (jsonMap.Virtual_Packages.android.get(i).months == months) {
                product_id = jsonMap.Virtual_Packages.android.get(i).product_id;
            }
        }
    }
    /**
     * Builds and connects a fresh client on each tap of the main button. Products are queried only
     * when setup returns OK; any other code, or a disconnect, ends the flow silently.
     */
    private void setupBilling() {
        billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        billingClient.startConnection(
                new BillingClientStateListener() {
                    @Override public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            queryOneTimeProducts();
                        }
                    }

                    @Override public void onBillingServiceDisconnected() {      }
                });
    }
    /**
     * Asks Play for the INAPP details of the single current product_id.
     */
    private void queryOneTimeProducts() {
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(product_id)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        // Starts a purchase flow for every returned detail, so an empty list (unknown id or failed
        // query) shows nothing to the user.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                (billingResult, productDetailsList) -> {
                    // process returned productDetailsList
                    for (ProductDetails p :productDetailsList) {
                        launchPurchaseFlowInApp(p);
                    }

                }
        );
    }
    private void launchPurchaseFlowInApp(ProductDetails productDetails) {
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build()
                );
        // The purchase result is delivered to purchasesUpdatedListener, not here.
        billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        billingClient.launchBillingFlow(this, billingFlowParams);
    }
    /**
     * Consumes every purchase it receives, whatever its state, and ignores the consume result;
     * consuming lets the same one-time product be bought again at the next renewal.
     */
    public void handlePurchase(Purchase purchase) {

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
        };
        billingClient.consumeAsync(consumeParams, listener);

        // Only PURCHASED purchases trigger a renewal, so pending purchases stop here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!success) {
                success = true;
                Intent intent = getIntent();
                RenewPresenter presenter = new RenewPresenter(this);
                loadingHelper.show();
                SharedPreferences sharedPreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE);
                // Falls back to "" when no auth token has been saved.
                String token = sharedPreferences.getString("token","");
                // String.valueOf turns a missing "order_number" extra into the text "null". The
                // Play purchase token is sent so the server can match the renewal to the payment.
                presenter.renewNumber(token,new RenewRequest(String.valueOf(intent.getStringExtra("order_number")), purchase.getPurchaseToken(),product_id,country));
            }

        }

    }
    /**
     * Handles only OK results that carry a purchase list; cancellations and errors are dropped.
     */
    public final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    };

}
