/*
 * Runs the premium subscription screen: onCreate shows a blocking progress dialog, reads the
 * stored token and asks the backend for the account status, whose product id then drives a Google
 * Play Billing connection. Once billing connects, the product details fill in the price text and
 * prepare the flow that the main button launches, while a purchase query picks whether the paid or
 * the premium view is visible. Purchases come back through the purchases listener; each is passed
 * to consume, and purchased ones are acknowledged when needed and reported to the backend, whose
 * reply shows a success or error dialog. The shared product_id must be set by the account-status
 * reply before billing starts, and billingFlowParams stays null, so the main button does nothing,
 * until product details have returned.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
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
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.contractor.PaymentPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.ErrorDialog;
import com.calsadex.Temp_Number.Temp_Number.dialog.PremiumDialog;
import com.calsadex.Temp_Number.Temp_Number.model.AccountStatusResponse;
import com.calsadex.Temp_Number.Temp_Number.model.CommonRequest;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PremiumRequest;
import com.calsadex.Temp_Number.Temp_Number.presenter.PaymentPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class PremiumActivity extends AppCompatActivity implements PaymentPresenterContractor.View {

    public TextView renewTxt, priceTxt, termView, privacyView, descTxt, restoreBtn, subCenterBtn;
    public LinearLayout mainBtn;

    /**
     * The two views act as alternatives: getHistory and displayPremiumData set one VISIBLE and the
     * other GONE.
     */
    public ConstraintLayout paidView, premiumView;

    /**
     * Created only in setupBilling, so it stays null when the account status has no product id;
     * onDestroy checks for that before ending the connection.
     */
    public BillingClient billingClient;

    /**
     * Null until the product details query hands an offer to launchPurchaseFlow, so launchPayment
     * does nothing until then.
     */
    public BillingFlowParams billingFlowParams;

    /**
     * Empty until displayAccountStatus fills it from the backend; queryOneTimeProducts and
     * openSubscriptionCenter treat empty as unavailable, and handlePurchase may replace it with
     * the purchased product's id.
     */
    public String product_id = "";

    public PaymentPresenter paymentPresenter;

    public LoadingHelper loadingHelper;

    /**
     * Read from preferences with an empty default; fetchAccountStatus sends it with a "Bearer "
     * prefix, while setPremium receives it unprefixed.
     */
    public String token;

    /**
     * Holds the custom progress dialog, separate from loadingHelper, which getHistory and
     * handlePurchase show and dismiss instead.
     */
    public AlertDialog dialog;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        //noinspection ConstantConditions
        getSupportActionBar().hide();
        Window window = getWindow();
        // Setting the status bar color only takes effect when the translucent status flag is
        // cleared and the window draws the system bar backgrounds itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.darK_purple)); // status bar color
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black)); // navigation bar color
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(false); // light status bar icons on the dark bar

        renewTxt = findViewById(R.id.renewTxt);
        subCenterBtn = findViewById(R.id.subCenterBtn);
        paidView = findViewById(R.id.paidView);
        premiumView = findViewById(R.id.premiumView);
        priceTxt = findViewById(R.id.priceTxt);
        termView = findViewById(R.id.termView);
        privacyView = findViewById(R.id.privacyView);
        mainBtn = findViewById(R.id.mainBtn);
        descTxt = findViewById(R.id.descTxt);
        restoreBtn = findViewById(R.id.restoreBtn);
        // Shown before any network call and non-cancelable; it closes on an account-status or
        // token error, or when a pricing phase updates the price.
        showCustomProgressDialog();

        // Underline the text
        SpannableString content = new SpannableString("Subscription Center");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        subCenterBtn.setText(content);

        // The restore button and the Subscription Center link both open the same subscriptions
        // page.
        restoreBtn.setOnClickListener(view -> {
            openSubscriptionCenter();
        });


        termView.setOnClickListener(view -> {
            startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse(APIConstants.TERMS_URL.getValue())));
        });


        privacyView.setOnClickListener(view -> {
            startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse(APIConstants.PRIVACY_URL.getValue())));
        });



        mainBtn.setOnClickListener(view -> {
            launchPayment();
        });

        subCenterBtn.setOnClickListener(view -> {
            openSubscriptionCenter();
        });

        loadingHelper = new LoadingHelper(this);

        // The token must be read before fetchAccountStatus runs, because an empty token stops the
        // flow with an error dialog.
        SharedPreferences sp = getSharedPreferences(RegisterActivity.MyPREFERENCES,
                Context.MODE_PRIVATE);
        token = sp.getString("token", "");


        paymentPresenter = new PaymentPresenter(this);

        // Starts the chain: account status, then the product id, then billing setup, then the
        // product and purchase queries.
        fetchAccountStatus();


    }

    public final void showCustomProgressDialog() {

        // Inflated with a null root because the AlertDialog supplies the parent window.
        View dialogView = getLayoutInflater().inflate(R.layout.custom_progress_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        dialog = builder.create();

        dialog.setCancelable(false); // Set dialog to be non-cancelable
        // The transparent window background leaves only the custom layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // Set transparent background
        dialog.show();
    }

    public final void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }



    private void setupBilling() {
        // Uses the purchasesUpdatedListener field, which is already initialized when the activity
        // object is built, so purchase results reach handlePurchase.
        billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases().build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Only an OK setup runs the queries; any other code leaves the progress dialog
                // showing and billingFlowParams null.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    queryOneTimeProducts();

                    getHistory();

                    // The BillingClient is ready. You can query products here.
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

    }

    public final void getHistory() {
        // Cleared before the query so the flag reflects only purchases found in this run.
        MainActivity.isPremium = false;
        Executors.newSingleThreadExecutor().execute(() -> {
            // Queries subscription purchases for this account; the callback runs off the UI
            // thread, so every view change goes through runOnUiThread.
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build(), (billingResult, list) -> {
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        try {
                            JSONObject data = new JSONObject(list.get(i).getOriginalJson());
                            // optLong returns 0 when the key is absent, so the displayed renewal
                            // date then equals the purchase time itself.
                            long days = data.optLong("expiryTimeMillis");
                            long dateInMillis = days + list.get(i).getPurchaseTime();

                            Date date = new Date(dateInMillis);

                            SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                            String formattedDate = formatter.format(date);


                            // A purchase marks the user premium only when its productId matches
                            // the backend's product_id and it is already acknowledged; an
                            // unacknowledged or other product leaves the views unchanged.
                            if (product_id.equals(data.getString("productId")) && list.get(i).isAcknowledged()) {
                                runOnUiThread(() -> {
                                    MainActivity.isPremium = true;
                                    renewTxt.setText("Monthly Subscription \nRenews " + formattedDate);
                                    paidView.setVisibility(View.VISIBLE);
                                    premiumView.setVisibility(View.GONE);
                                    loadingHelper.dismiss();
                                });
                            }
                        } catch (JSONException e) {
                            // A malformed purchase JSON is rethrown unchecked, ending the loop for
                            // the remaining purchases.
                            throw new RuntimeException(e);
                        }

                    }
                    if (MainActivity.isPremium) {
                        runOnUiThread(() -> {
                            paidView.setVisibility(View.GONE);
                            premiumView.setVisibility(View.VISIBLE);
                            loadingHelper.dismiss();
                        });
                    }
                } else {
                    // No subscription purchases at all shows the purchase view and closes the
                    // loading helper.
                    runOnUiThread(() -> {
                        paidView.setVisibility(View.GONE);
                        premiumView.setVisibility(View.VISIBLE);
                        loadingHelper.dismiss();
                    });
                }
            });
        });
    }

    public final void launchPayment() {
        // Tapping before product details arrive is silently ignored because the params are still
        // null.
        if (billingFlowParams != null) {
            billingClient.launchBillingFlow(this, billingFlowParams);
        }
    }

    private void queryOneTimeProducts() {
        // Without a product id from the backend there is nothing to query, so an error dialog
        // replaces the price and the progress dialog stays open behind it.
        if (product_id == null || product_id.isEmpty()) {
            ErrorDialog dialog = new ErrorDialog("Subscription options are not available right now.");
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "message Dialog");
            return;
        }

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(product_id).setProductType(BillingClient.ProductType.SUBS).build())).build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
            for (ProductDetails productDetails : productDetailsList) {
                List<ProductDetails.SubscriptionOfferDetails> productOfferDetails = productDetails.getSubscriptionOfferDetails();
                if (productOfferDetails != null) {
                    for (ProductDetails.SubscriptionOfferDetails pricePhases : productOfferDetails) {
                        for (ProductDetails.PricingPhase pricePhase : pricePhases.getPricingPhases().getPricingPhaseList()) {

                            // Every pricing phase posts its own update, so the phase processed
                            // last is the price shown. Apart from the error paths, this is where
                            // the onCreate progress dialog is dismissed, so it stays up if no
                            // pricing phase arrives.
                            runOnUiThread(() -> {
                                String formattedPrice = pricePhase.getFormattedPrice();
                                priceTxt.setText(formattedPrice);
                                descTxt.setText("A subscription fee of " + formattedPrice + " will be charged to your google play account. Subscriptions renew automatically at " + formattedPrice + " per month unless canceled at least 24 hours before the end of the current period.");
                                dismissProgressDialog();
                            });
                        }
                    }
                }
                // Uses the first offer of each returned product; with several products the last
                // one processed supplies billingFlowParams.
                if (productDetails.getSubscriptionOfferDetails() != null && productDetails.getSubscriptionOfferDetails().size() > 0) {
                    String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
                    launchPurchaseFlow(productDetails, offerToken);
                }
            }
        });
    }

    /**
     * Only builds and stores the flow params for the given offer; the purchase screen opens later,
     * when launchPayment runs from the main button.
     */
    public final void launchPurchaseFlow(ProductDetails productDetails, String offerToken) {
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build());

        billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
    }

    public final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, list) -> {
        // A cancelled or failed result, or a null list, skips handling entirely.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        }
    };

    public void handlePurchase(Purchase purchase) {
        // Every purchase is passed to consume regardless of its state, and the consume result is
        // ignored.
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        ConsumeResponseListener consumeResponseListener = (billingResult, s) -> {

        };
        billingClient.consumeAsync(consumeParams, consumeResponseListener);

        // Pending or other states stop here, so only completed purchases reach the backend and are
        // acknowledged.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            loadingHelper.show();
            String purchasedProductId = resolveProductId(purchase);
            // Example: product_id "a" and a purchase reporting "b" switch product_id to "b"; an
            // empty or null resolved id keeps "a".
            if (purchasedProductId != null && !purchasedProductId.isEmpty() && !Objects.equals(product_id, purchasedProductId)) {
                product_id = purchasedProductId;
            }
            Log.d("PremiumActivity", "Sending premium purchase to backend. product_id=" + purchasedProductId);
            // The backend reply arrives in displayPremiumData, which closes the loading helper
            // shown above.
            paymentPresenter.setPremium(token,
                    new PremiumRequest(purchase.getPurchaseToken(), purchasedProductId));

            // Already acknowledged purchases skip this, so a repeated update does not acknowledge
            // twice.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }

        }
    }

    /**
     * Falls back in order: the purchase's first product, then productId from the raw JSON, then
     * the current product_id; e.g. an empty products list and JSON without productId returns
     * product_id unchanged.
     */
    public final String resolveProductId(Purchase purchase) {
        if (purchase.getProducts() != null && !purchase.getProducts().isEmpty()) {
            String firstProduct = purchase.getProducts().get(0);
            if (firstProduct != null && !firstProduct.isEmpty()) {
                return firstProduct;
            }
        }

        try {
            JSONObject data = new JSONObject(purchase.getOriginalJson());
            String originalProductId = data.optString("productId", "");
            if (!originalProductId.isEmpty()) {
                return originalProductId;
            }
        } catch (JSONException ignored) {
        }

        return product_id;
    }




    public AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {
    };

    @Override
    public void displayPremiumData(CommonResponse model, String errorMsg) {
        loadingHelper.dismiss();
        if (model != null) {
            // A non-null reply counts as success and switches straight to the paid view without
            // re-querying purchases.
            MainActivity.isPremium = true;
            paidView.setVisibility(View.VISIBLE);
            premiumView.setVisibility(View.GONE);
            DialogFragment dialog = new PremiumDialog();
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "message Dialog");
        } else {
            DialogFragment dialog = new ErrorDialog(errorMsg);
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "message Dialog");
        }
    }

    @Override
    public void displayFreeData(CommonResponse model, String error) {
    }

    @Override
    public void displayAccountStatus(AccountStatusResponse model, String error) {
        // A usable product id is the only path into billing setup; the progress dialog then stays
        // up until a price arrives.
        if (model != null && model.product_id != null && !model.product_id.isEmpty()) {
            product_id = model.product_id;
            Log.d("PremiumActivity", "Loaded subscription product_id=" + product_id);
            setupBilling();
            return;
        }

        dismissProgressDialog();
        // Falls back to a generic message when the backend gave no error text.
        DialogFragment dialog = new ErrorDialog(error != null ? error : "Unable to load subscription details.");
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "message Dialog");
    }

    public final void fetchAccountStatus() {
        // Without a token the backend call is skipped, so billing is never set up and
        // billingClient stays null.
        if (token == null || token.isEmpty()) {
            dismissProgressDialog();
            DialogFragment dialog = new ErrorDialog("Unable to load subscription details.");
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "message Dialog");
            return;
        }
        paymentPresenter.getAccountStatus("Bearer " + token, new CommonRequest());
    }

    public final void openSubscriptionCenter() {
        // Guards against building a subscriptions link with an empty product id before the account
        // status loads.
        if (product_id == null || product_id.isEmpty()) {
            DialogFragment dialog = new ErrorDialog("Subscription details are not available right now.");
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "message Dialog");
            return;
        }

        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + product_id + "&package=" + "com.calsadex.Temp_Number.Temp_Number")
        ));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the billing connection only if setupBilling ran, since the client is otherwise
        // null.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }
}
