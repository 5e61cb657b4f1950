package com.calsadex.Temp_Number.Temp_Number.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants
import com.calsadex.Temp_Number.Temp_Number.contractor.PaymentPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.model.AccountStatusResponse
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse
import com.calsadex.Temp_Number.Temp_Number.model.PremiumRequest
import com.calsadex.Temp_Number.Temp_Number.presenter.PaymentPresenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

class PremiumActivityCompose : AppCompatActivity(), PaymentPresenterContractor.View {

    private val defaultPlanId = "tempnumber_vip_monthly_plan"
    private val subscriptionProductIds = listOf(
        "tempnumber_vip_weekly_plan",
        "tempnumber_vip_monthly_plan",
        "tempnum_3_month_001",
        "tempnumber_vip_yearly_plan"
    )
    private var token: String = ""
    private var billingClient: BillingClient? = null
    private var activeSubscriptionProductId: String? = null
    private var pendingPremiumToken: String? = null
    private var pendingPremiumProductId: String? = null
    /**
     * Guards handlePurchase and the listener loop; once true, later purchases in this instance are
     * ignored.
     */
    private var hasHandledPurchase = false

    private val premiumSyncPrefsKey = "last_premium_purchase_token"

    private lateinit var paymentPresenter: PaymentPresenter

    private var isLoading by mutableStateOf(true)
    var isPremium by mutableStateOf(false)
    var renewalDate by mutableStateOf("")
    var priceText by mutableStateOf("$9.99")

    var showError by mutableStateOf(false)
    var errorMessage by mutableStateOf("")
    var showSuccessScreen by mutableStateOf(false)
    var isBillingReady by mutableStateOf(false)
    private val _purchaseSuccess = MutableStateFlow(false)
    val purchaseSuccess: StateFlow<Boolean> = _purchaseSuccess.asStateFlow()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        // ===== FULL EDGE TO EDGE =====
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Transparent system bars
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT

        val controller =
            WindowCompat.getInsetsController(window, window.decorView)

        // Dark system bar icons
        controller.isAppearanceLightStatusBars = true
        controller.isAppearanceLightNavigationBars = true

        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_DEFAULT

        // The same prefs file holds the session token and the last synced purchase token.
        val pref = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
        token = pref.getString("token", "") ?: ""

        paymentPresenter = PaymentPresenter(this)

        setContent {
            MaterialTheme {

                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

                    // Premium users see the status view instead of the purchase screen. Dismissing
                    // the success dialog sets isPremium and switches to it.
                    if (isPremium) {
                        VipStatusScreen(
                            expiryDate = renewalDate,
                            onBack = { finish() },
                            onManageClick = { openSubscriptionCenter() }
                        )
                    } else {
                        PremiumSubscriptionScreen(
                            onBack = { finish() },
                            isBillingReady = isBillingReady,
                            purchaseSuccessFlow = purchaseSuccess,
                            onSuccess = {
                                showSuccessScreen = true
                            },
                            onSubscribe = { activity, productId ->
                                launchPayment(activity, productId)
                            },
                            onRestoreClick = { openSubscriptionCenter() },
                            onPrivacyClick = { openUrl(APIConstants.PRIVACY_URL.value) },
                            onTermsClick = { openUrl(APIConstants.TERMS_URL.value) }
                        )
                    }

                    // Drawn last inside the Box, so the dialog overlays whichever screen is
                    // active.
                    if (showSuccessScreen) {
                        SubscriptionSuccessDialog {
                            showSuccessScreen = false
                            isPremium = true
                        }
                    }
                }
            }
        }
        setupBilling()
    }

    // BILLING
    private fun setupBilling() {

        // All purchase results from launchBillingFlow are routed to purchasesUpdatedListener.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        billingClient?.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    isBillingReady = true

                    // Prices and owned purchases are queried only after a successful connection.
                    // On failure the loader stops and isBillingReady stays false, which the
                    // subscribe screen receives.
                    queryOneTimeProducts()
                    getHistory()

                } else {

                    isBillingReady = false
                    isLoading = false
                }
            }

            override fun onBillingServiceDisconnected() {
                // No reconnect is attempted here. Billing stays unavailable until the activity is
                // created again.
                isBillingReady = false
            }
        })
    }

    // GET PRODUCT PRICE
    private fun queryOneTimeProducts() {
        // No client yet or already released means no price query.
        val client = billingClient ?: return

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(defaultPlanId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only the first pricing phase of the first offer of defaultPlanId is shown. If
                // any link is missing, priceText keeps its initial value.
                productDetailsList.firstOrNull()
                    ?.subscriptionOfferDetails
                    ?.firstOrNull()
                    ?.pricingPhases
                    ?.pricingPhaseList
                    ?.firstOrNull()
                    ?.let {
                        priceText = it.formattedPrice
                    }
            }
        }
    }
    // QUERY USER PREVIOUS PURCHASE
    private fun getHistory() {
        // The shared flag is cleared before the query, so it stays false unless an acknowledged
        // subscription is found below.
        MainActivity.isPremium = false
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { _, purchases ->

            if (purchases.isNotEmpty()) {

                for (purchase in purchases) {

                    try {

                        val json = JSONObject(purchase.originalJson)
                        val expiry = json.optLong("expiryTimeMillis")
                        val endTime = purchase.purchaseTime + expiry
                        val date = Date(endTime)
                        val format =
                            SimpleDateFormat("dd MMMM yyyy" , Locale.getDefault())
                        val renewal = format.format(date)
                        // Same order as the purchase listener: first listed product, then JSON
                        // productId, then defaultPlanId.
                        val activeProductId = purchase.products.firstOrNull()
                            ?: json.optString("productId") ?: defaultPlanId

                        // Only acknowledged purchases mark the user premium and are synced.
                        // Unacknowledged ones are left for the purchase listener.
                        if (purchase.isAcknowledged) {
                            // State changes from the purchase callback are posted through
                            // runOnUiThread.
                            runOnUiThread {
                                MainActivity.isPremium = true
                                isPremium = true
                                renewalDate = renewal
                                isLoading = false
                                activeSubscriptionProductId = activeProductId
                            }
                            syncPremiumIfNeeded(
                                purchaseToken = purchase.purchaseToken,
                                productId = activeProductId
                            )
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            if (!isPremium) {
                runOnUiThread { isLoading = false }
            }
        }
    }

    // LAUNCH PAYMENT
    fun launchPayment(activity: Activity, selectedPlanId: String) {
        // Returns silently before setup or after onDestroy, when the client is null.
        val client = billingClient ?: return

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(selectedPlanId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->

            // Query failed
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                errorMessage = "Unable to load subscription details."
                showError = true
                return@queryProductDetailsAsync
            }

            val productDetails = productDetailsList.firstOrNull()
            if (productDetails == null) {
                errorMessage = "Subscription not available."
                showError = true
                return@queryProductDetailsAsync
            }

            // The first offer of the selected product is always the one purchased.
            val offerToken = productDetails.subscriptionOfferDetails
                ?.firstOrNull()
                ?.offerToken

            // NULL token check
            if (offerToken == null) {
                errorMessage = "Offer not available."
                showError = true
                return@queryProductDetailsAsync
            }

            val productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()

            val billingFlowParams =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(productDetailsParams)
                    )
                    .build()

            // The outcome arrives in purchasesUpdatedListener, not in this callback.
            client.launchBillingFlow(activity, billingFlowParams)
        }
    }

    // ON PURCHASE COMPLETE
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { result, purchases ->

            // ✅ SUCCESS CASE
            if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    // Purchases in PENDING state, allowed by enablePendingPurchases, fail this
                    // check and are left untouched here.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !hasHandledPurchase) {

                        // The product id comes from the first listed product, then productId in
                        // the original JSON, then defaultPlanId.
                        val purchasedProductId = purchase.products.firstOrNull()
                            ?: runCatching { JSONObject(purchase.originalJson).optString("productId") }
                                .getOrNull()
                            ?: defaultPlanId

                        // Already acknowledged purchases are marked as successful directly
                        if (purchase.isAcknowledged) {
                            _purchaseSuccess.value = true
                            handlePurchase(purchase, purchasedProductId)
                            continue
                        }

                        val acknowledgeParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()

                        // Success is shown and the backend is synced only after the acknowledge
                        // returns OK. A failed acknowledge shows no error and sends nothing.
                        billingClient?.acknowledgePurchase(acknowledgeParams) { ackResult ->

                            // 🔥 Success is only triggered after a successful acknowledge
                            if (ackResult.responseCode == BillingClient.BillingResponseCode.OK) {

                                _purchaseSuccess.value = true

                                handlePurchase(purchase, purchasedProductId)
                            }
                        }
                    }
                }
            }

            // ⚠ FAILED (user cancellation is ignored)
            else if (result.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {

                errorMessage = "Purchase failed. Please try again."
                showError = true
            }
        }

    fun handlePurchase(purchase: Purchase, purchasedProductId: String?) {

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !hasHandledPurchase) {
            // The flag is set before the asynchronous backend call, so a second PURCHASED update
            // in this activity instance sends nothing. It is never reset, so only one purchase per
            // instance reaches the backend.
            hasHandledPurchase = true
            isLoading = true
            activeSubscriptionProductId = purchasedProductId
            syncPremiumIfNeeded(
                purchaseToken = purchase.purchaseToken,
                productId = purchasedProductId,
                force = true
            )
        }
    }

    // BACKEND SUCCESS
    override fun displayPremiumData(
        response: CommonResponse?,
        message: String?
    ) {
        isLoading = false

        // Success requires both a non-null response and a null message. Anything else shows
        // message or the fallback text.
        if (response != null && message == null) {
            showSuccessScreen = true
            MainActivity.isPremium = true
            // The token is saved only on a non-null response with no message, so a failed sync is
            // retried on the next history query.
            pendingPremiumToken?.let { saveLastSyncedToken(it) }
            pendingPremiumToken = null
            pendingPremiumProductId = null
            // A fresh query reloads renewalDate and the premium flags from Play after the backend
            // accepts the purchase.
            getHistory()
            return
        }

        errorMessage = message ?: "Something went wrong"
        showError = true
    }

    override fun displayFreeData(
        response: CommonResponse?,
        message: String?
    ) {
    }

    override fun displayAccountStatus(
        response: AccountStatusResponse?,
        message: String?
    ) {
    }

    private fun openSubscriptionCenter() {
        val packageName = "com.calsadex.Temp_Number.Temp_Number"

        // When an active product id is known, the Play page opens on that subscription. Otherwise
        // it opens the general subscriptions list.
        val uri = if (!activeSubscriptionProductId.isNullOrBlank()) {
            "https://play.google.com/store/account/subscriptions?sku=$activeSubscriptionProductId&package=$packageName"
        } else {
            "https://play.google.com/store/account/subscriptions"
        }

        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                uri.toUri()
            )
        )
    }

    fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
    }

    fun syncPremiumIfNeeded(
        purchaseToken: String,
        productId: String?,
        force: Boolean = false
    ) {
        // Without a session token nothing is sent, and the pending fields keep their previous
        // values.
        if (token.isBlank()) return

        val sharedPref = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
        val lastSyncedToken = sharedPref.getString(premiumSyncPrefsKey, "") ?: ""

        // A stored token is skipped only when force is false. The purchase path always passes
        // force = true, so a fresh purchase is sent again even if its token was already saved.
        if (!force && lastSyncedToken == purchaseToken) return

        // The token is kept as pending and written to prefs only in displayPremiumData after the
        // backend accepts it. If the sync fails, nothing is stored and the next getHistory sends
        // it again.
        pendingPremiumToken = purchaseToken
        pendingPremiumProductId = productId
        Log.d("PremiumActivityCompose", "Sending premium purchase to backend. product_id=$productId")
        paymentPresenter.setPremium(
            token,
            PremiumRequest(
                purchaseToken,
                productId
            )
        )
    }

    fun saveLastSyncedToken(syncedToken: String) {
        val sharedPref = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
        sharedPref.edit {
            putString(premiumSyncPrefsKey, syncedToken)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the client makes later launchPayment and query calls return early.
        billingClient?.endConnection()
        billingClient = null
    }

}
