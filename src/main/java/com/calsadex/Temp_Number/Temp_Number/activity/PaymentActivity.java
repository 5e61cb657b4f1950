/*
 * Lets the user pick a paid plan for a phone number, buy it through Google Play Billing, and then
 * register the purchase with the backend. mapJson reads the number's JSON from the launching
 * intent, fills in the prices and picks a default product_id; tapping a plan tile later replaces
 * product_id. The main button asks CheckNumberPresenter whether the number is still available, and
 * displayCheckNumberData then calls setupBilling, which connects, queries product_id and launches
 * the purchase flow. Finished purchases reach handlePurchase through purchasesUpdatedListener,
 * which sends a single insert request; displayInsertData opens PaymentCompleteActivity on success
 * or shows an ErrorDialog.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.contractor.CheckNumberPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.contractor.InsertNumberPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.ErrorDialog;
import com.calsadex.Temp_Number.Temp_Number.model.CheckNumberRequest;
import com.calsadex.Temp_Number.Temp_Number.model.CheckNumberResponse;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.InsertNumbersRequest;
import com.calsadex.Temp_Number.Temp_Number.model.NumberListResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.CheckNumberPresenter;
import com.calsadex.Temp_Number.Temp_Number.presenter.InsertNumberPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

import java.util.Objects;

/**
 * Implements both presenter views, so CheckNumberPresenter reports back through
 * displayCheckNumberData and InsertNumberPresenter through displayInsertData.
 */
public class PaymentActivity extends AppCompatActivity implements InsertNumberPresenterContractor.View, CheckNumberPresenterContractor.View {

    public TextView mainBtnTxt;
    public InsertNumberPresenter insertNumberPresenter;
    /**
     * Play product id that the purchase flow will query. mapJson sets it to the 1-month package
     * (renewable) or the last package (otherwise), and setProductId replaces it when a plan tile
     * is tapped.
     */
    public String product_id;
    public LoadingHelper loadingHelper;
    /**
     * Country of the number, taken from the JSON extra and sent in the insert request.
     */
    public String country;
    /**
     * Set by the first PURCHASED purchase handled, so later purchase callbacks in this activity
     * send no further insert request.
     */
    public boolean success = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // requireNonNull throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();

        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(v -> {
            onBackPressed();
        });

        loadingHelper = new LoadingHelper(PaymentActivity.this);

        ImageView expandIcon = findViewById(R.id.expandIcon);
        TextView expandTxt = findViewById(R.id.expandTxt);
        // Toggles the explanatory text; the icon shows plus while the text is collapsed and minus
        // while it is expanded.
        expandIcon.setOnClickListener(v -> {
            if (expandTxt.getVisibility() == View.VISIBLE) {
                expandTxt.setVisibility(View.GONE);
                Drawable drawable = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.plus_icon);
                expandIcon.setBackground(drawable);
            } else {
                expandTxt.setVisibility(View.VISIBLE);
                Drawable drawable = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.minus_icon);
                expandIcon.setBackground(drawable);
            }

        });
        LinearLayout mainBtn = findViewById(R.id.mainBtn);
        mainBtnTxt = findViewById(R.id.mainBtnTxt);
        insertNumberPresenter = new InsertNumberPresenter(this);

        Window window = getWindow();

        // Translucent status has to be cleared and bar backgrounds drawn by the window, or the
        // setStatusBarColor call below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(ContextCompat.getColor(this,R.color.white));
        window.setNavigationBarColor(ContextCompat.getColor(this,R.color.black));

        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // Dark status bar icons keep them visible on the white bar.
        controller.setAppearanceLightStatusBars(true);

        // A purchase starts with an availability check, not with billing. The spinner stays up
        // until displayCheckNumberData dismisses it.
        mainBtn.setOnClickListener(v->{
            loadingHelper.show();
            // Auth header built from the token saved in RegisterActivity's preferences; an empty
            // token is used when none is stored.
            String token = "Bearer " + getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
                    .getString("token", "");

            CheckNumberPresenter checkNumberPresenter = new CheckNumberPresenter(PaymentActivity.this);
            // The number's id comes from the intent as a long, defaults to 0 when absent, and is
            // sent as a string.
            checkNumberPresenter.checkNumber(token,new CheckNumberRequest(String.valueOf(getIntent().getLongExtra("id",0))));
        });

        TextView privacyView = findViewById(R.id.privacyView);
        TextView termsView = findViewById(R.id.termView);

        termsView.setOnClickListener(v->{
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(APIConstants.TERMS_URL.getValue())));
        });

        privacyView.setOnClickListener(v->{
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(APIConstants.PRIVACY_URL.getValue())));
        });


        // Must run after mainBtnTxt is looked up, because it sets the button text.
        mapJson();
    }

    public final void mapJson() {
        // The "data" extra must hold NumberListResponse JSON. Gson returns null for a null string,
        // so without the extra the read of country below throws.
        String data = getIntent().getStringExtra("data");
        TextView typeTxt = findViewById(R.id.type_txt);
        Gson gson = new Gson();

        NumberListResponse numberList = gson.fromJson(data, NumberListResponse.class);

        country = numberList.country;

        ImageView flagImageView = findViewById(R.id.flagImageView);
        TextView numberTxt = findViewById(R.id.numberTxt);
        LinearLayout importantView = findViewById(R.id.importantView);
        TextView price1 = findViewById(R.id.price1);
        TextView price2 = findViewById(R.id.price2);
        TextView price3 = findViewById(R.id.price3);
        TextView price4 = findViewById(R.id.price4);
        ImageView tick1 = findViewById(R.id.tick1);
        ImageView tick2 = findViewById(R.id.tick2);
        ImageView tick3 = findViewById(R.id.tick3);
        ConstraintLayout platinumView = findViewById(R.id.platinumView);
        ConstraintLayout goldView = findViewById(R.id.goldView);
        ConstraintLayout silverView = findViewById(R.id.silverView);
        ConstraintLayout beginnerView = findViewById(R.id.beginnerView);

        typeTxt.setText("Type - " + numberList.type);

        Intent intent = getIntent();
        String ImageUrl = intent.getStringExtra("image");

        // The flag image URL comes from a separate "image" extra, not from the JSON.
        Glide.with(getApplicationContext()).load(ImageUrl).into(flagImageView);
        boolean isRenewable = numberList.Renewable;
        String validityDates = numberList.Validity_dates;

        numberTxt.setText(numberList.number);
        String price3Months = "";
        String price1Month = "";
        String price12Months = "";

        // Renewable numbers get three tiles. Each package's months value decides which price it
        // fills, and other month counts are ignored; the 1-month package also sets the default
        // product_id to match the initial button. Example: packages of 1 month at 4.99 and 3
        // months at 12.99 give the button "Buy $4.99 - 1 Month Plan" and leave price12Months
        // empty, so that label reads "$ / 12 Months".
        if (isRenewable) {

            for (int i = 0; i < numberList.Virtual_Packages.android.size(); i++) {
                if (numberList.Virtual_Packages.android.get(i).months == 1) {
                    price1Month = numberList.Virtual_Packages.android.get(i).price;
                    product_id = numberList.Virtual_Packages.android.get(i).product_id;
                } else if (numberList.Virtual_Packages.android.get(i).months == 3) {
                    price3Months = numberList.Virtual_Packages.android.get(i).price;
                } else if (numberList.Virtual_Packages.android.get(i).months == 12) {
                    price12Months = numberList.Virtual_Packages.android.get(i).price;
                }
            }

            setButton("Buy $" + price1Month + " - 1 Month Plan");
            importantView.setVisibility(View.GONE);
            silverView.setVisibility(View.VISIBLE);
            goldView.setVisibility(View.VISIBLE);
            platinumView.setVisibility(View.VISIBLE);

            // price1 sits on the silver tile (3 months), price2 on gold (1 month) and price3 on
            // platinum (12 months), which matches the click handlers below.
            price1.setText("$" + price3Months + " / 3 Months");
            price2.setText("$" + price1Month + " / 1 Month");
            price3.setText("$" + price12Months + " / 12 Months");
        } else {
            // The last package in the list is the one offered
            for (int i = 0; i < numberList.Virtual_Packages.android.size(); i++) {
                // With an empty package list, product_id stays unset and price4 shows only the
                // validity days.
                price1Month = numberList.Virtual_Packages.android.get(i).price;
                product_id = numberList.Virtual_Packages.android.get(i).product_id;
            }

            setButton("   Buy It Now");
            importantView.setVisibility(View.VISIBLE);
            beginnerView.setVisibility(View.VISIBLE);
            // Non-renewable plans show a duration in days from Validity_dates, e.g. price 2.99
            // with 30 gives "$2.99 / 30 Days".
            price4.setText("$" + price1Month + " / " + validityDates + " Days");
        }

        // Effectively final copies are needed because the lambdas below cannot capture the price
        // variables that the loops reassign.
        String finalPrice12Months = price12Months;
        String finalPrice3Months = price3Months;
        String finalPrice1Month = price1Month;
        // Each tile click marks its own tile and tick in orange, grays the other two, and updates
        // both the button label and product_id, so the next purchase uses that plan.
        platinumView.setOnClickListener(v -> {
            Drawable drawable1 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.orange_border_round);
            platinumView.setBackground(drawable1);

            Drawable drawable2 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border);
            goldView.setBackground(drawable2);

            Drawable drawable3 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border);
            silverView.setBackground(drawable3);

            Drawable drawable4 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border);
            tick1.setBackground(drawable4);

            Drawable drawable5 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border);
            tick2.setBackground(drawable5);

            Drawable drawable6 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.check_circle_orange);
            tick3.setBackground(drawable6);

            setButton("Buy $" + finalPrice12Months + " - 12 Months Plan");
            // product_id must change together with the label, because queryOneTimeProducts buys
            // whatever product_id holds when billing starts.
            setProductId(12,numberList);

        });
        goldView.setOnClickListener(v -> {
            Drawable drawable2 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.orange_border_round);
            goldView.setBackground(drawable2);

            Drawable drawable1 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border);
            platinumView.setBackground(drawable1);

            Drawable drawable3 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border);
            silverView.setBackground(drawable3);

            Drawable drawable4 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border);
            tick1.setBackground(drawable4);

            Drawable drawable5 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.check_circle_orange);
            tick2.setBackground(drawable5);

            Drawable drawable6 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border);
            tick3.setBackground(drawable6);

            setButton("Buy $" + finalPrice1Month + " - 1 Month Plan");
            setProductId(1,numberList);
        });
        silverView.setOnClickListener(v -> {
            Drawable drawable3 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.orange_border_round);
            silverView.setBackground(drawable3);

            Drawable drawable1 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border);
            platinumView.setBackground(drawable1);

            Drawable drawable2 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border);
            goldView.setBackground(drawable2);

            Drawable drawable4 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.check_circle_orange);
            tick1.setBackground(drawable4);

            Drawable drawable5 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border);
            tick2.setBackground(drawable5);

            Drawable drawable6 = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.gray_border);
            tick3.setBackground(drawable6);

            setButton("Buy $" + finalPrice3Months + " - 3 Months Plan");
            setProductId(3,numberList);
        });

    }

    public final void setButton(String s) {
        mainBtnTxt.setText(s);
    }

    /**
     * Picks the package whose months equals month. If several match, the last one wins; if none
     * match, product_id keeps its previous value.
     */
    public final void setProductId(int month,NumberListResponse response){
        for(int j=0;j<response.Virtual_Packages.android.size();j++){
            if(response.Virtual_Packages.android.get(j).months == month){
                product_id = response.Virtual_Packages.android.get(j).product_id;
            }
        }
    }

    /**
     * Called by InsertNumberPresenter with either the created order in data or an error message.
     */
    @Override
    public void displayInsertData(CommonResponse data, String error) {
        if (data != null) {
            // Passes the number, expiry and order number to the confirmation screen. finish()
            // removes this screen so that back does not return to payment.
            Intent intent = new Intent(getApplicationContext(),PaymentCompleteActivity.class);
            intent.putExtra("number", data.data.phone_number);
            intent.putExtra("expireDate", data.data.expire_date);
            intent.putExtra("id", data.data.order_number);
            startActivity(intent);
            loadingHelper.dismiss();
            finish();
        } else {
            loadingHelper.dismiss();
            // success stays set after a failed insert, so no further insert is sent from this
            // activity.
            DialogFragment dialog = new ErrorDialog(error);
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "message Dialog");
        }
    }

    public BillingClient billingClient;
    /**
     * Receives the outcome of the purchase flow. Only an OK response with a non-null list is
     * processed, so cancellations and errors end without any message.
     */
    public final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchases == null) {
                return;
            } else {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        }
    };


    /**
     * Builds a new client on each call and registers purchasesUpdatedListener. Products are
     * queried only when the connection reports OK; a failed setup or a disconnect does not start a
     * purchase flow and is not retried.
     */
    public final void setupBilling() {
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryOneTimeProducts();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Queries Play for one in-app (one-time, not subscription) product named by product_id. The
     * callback launches a purchase flow for each product detail returned.
     */
    public final void queryOneTimeProducts() {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(product_id)
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()))
                        .build();
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                (billingResult, productDetailsList) -> {
                    for (ProductDetails productDetails : productDetailsList) {
                        launchPurchaseFlowInApp(productDetails);
                    }
                }
        );
    }

    public BillingFlowParams billingFlowParams;

    /**
     * Wraps the single ProductDetails in flow params and opens the Play purchase sheet over this
     * activity.
     */
    public final void launchPurchaseFlowInApp(ProductDetails productDetails) {

        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParams =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());

        // Initialize billingFlowParams
        billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParams)
                .build();

        BillingResult billingResult = billingClient.launchBillingFlow(PaymentActivity.this, billingFlowParams);
    }


    /**
     * Consumes every purchase it receives, whatever its state, so the one-time product can be
     * bought again for another number. Only the first PURCHASED purchase goes on to the backend.
     */
    public void handlePurchase(Purchase purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        ConsumeResponseListener listener = (billingResult, purchaseToken) -> {

        };
        billingClient.consumeAsync(consumeParams, listener);

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if(!success){
                success = true;
                loadingHelper.show();
                String token = "Bearer " + getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
                        .getString("token", "");
                long id = getIntent().getLongExtra("id", 0);
                // The request carries the number id, the platform, the Play purchase token, the
                // chosen product_id, a fixed "Regular" type and the country. The spinner shown
                // above is dismissed in displayInsertData.
                insertNumberPresenter.insertNumber(new InsertNumbersRequest(String.valueOf(id), "android", purchase.getPurchaseToken(),product_id, "Regular", country), token);
            }
        }
    }

    /**
     * Called by CheckNumberPresenter. Billing starts only when the backend reports the number as
     * available; an unavailable response just closes the spinner without a message.
     */
    @Override
    public void displayCheckNumberData(CheckNumberResponse data, String error) {
        loadingHelper.dismiss();
        if(data!=null){
            if(data.isAvailable){
                setupBilling();
            }
        }else{
            DialogFragment dialog = new ErrorDialog(error);
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "message Dialog");
        }
    }
}
