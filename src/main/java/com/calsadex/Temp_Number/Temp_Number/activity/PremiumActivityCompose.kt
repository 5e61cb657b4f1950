/*
 * Runs the premium subscription screen against Google Play Billing. It loads subscription prices,
 * restores owned subscriptions, launches purchases, acknowledges them and reports each purchase
 * token to the backend through PaymentPresenter. Compose state fields on the activity drive the
 * UI: while isPremium is false the plan picker shows, otherwise the VIP status screen, with
 * success and error dialogs layered on top. Control runs from onCreate to setupBilling, whose
 * connection callback queries prices and owned purchases. A purchase returns through
 * purchasesUpdatedListener, then handlePurchase and syncPremiumIfNeeded. The backend answer lands
 * in displayPremiumData, which records the synced token in shared preferences and rereads
 * purchases.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.content.ContextWrapper
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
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
import com.calsadex.Temp_Number.Temp_Number.dialog.ModernErrorDialogContent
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

/**
 * Acts as PaymentPresenterContractor.View, so the presenter created in onCreate reports backend
 * results back into this activity's state through the display methods.
 */
class PremiumActivityCompose : AppCompatActivity(), PaymentPresenterContractor.View {

    /**
     * Used as the last fallback product id when a purchase names no product, and as the plan whose
     * billing price replaces priceText.
     */
    private val defaultPlanId = "tempnumber_vip_monthly_plan"
    /**
     * The ids asked from billing for prices; a plan in subscriptionPlans appears on screen only if
     * its productId is in this list and billing answers for it.
     */
    private val subscriptionProductIds = listOf(
        "tempnumber_vip_weekly_plan",
        "tempnumber_vip_monthly_plan",
        "tempnum_3_month_001",
        "tempnumber_vip_yearly_plan"
    )
    /**
     * Login token read from preferences in onCreate; while it is blank, syncPremiumIfNeeded sends
     * nothing to the backend.
     */
    private var token: String = ""
    private var billingClient: BillingClient? = null
    /**
     * Set from a restored or new purchase; openSubscriptionCenter uses it to open that
     * subscription's own page instead of the general list.
     */
    private var activeSubscriptionProductId: String? = null
    /**
     * Token and product of the request currently sent to the backend; displayPremiumData stores
     * the token as synced only on a successful answer, then clears both.
     */
    private var pendingPremiumToken: String? = null
    private var pendingPremiumProductId: String? = null
    /**
     * Once true, both purchasesUpdatedListener and handlePurchase ignore further purchases for the
     * life of this activity instance; nothing here sets it back to false.
     */
    private var hasHandledPurchase = false

    /**
     * Preferences key under which the last purchase token reported to the backend is stored, so
     * the same purchase is not sent again on every restore.
     */
    private val premiumSyncPrefsKey = "last_premium_purchase_token"

    private lateinit var paymentPresenter: PaymentPresenter

    private var isLoading by mutableStateOf(true)
    /**
     * Chooses the screen in setContent; it becomes true from an acknowledged owned subscription in
     * getHistory or when the success dialog is dismissed.
     */
    var isPremium by mutableStateOf(false)
    /**
     * Formatted renewal date from getHistory; VipStatusScreen hides the renewal line while it is
     * blank.
     */
    var renewalDate by mutableStateOf("")
    /**
     * Starts at the shown default and is replaced by the formatted first pricing phase of
     * defaultPlanId once billing answers.
     */
    var priceText by mutableStateOf("$9.99")
    /** The plans billing answered for subscriptionProductIds, with billing's prices; empty until then. */
    var plans by mutableStateOf<List<SubscriptionPlan>>(emptyList())

    /**
     * showError and errorMessage go together: every failure path sets the message first, then
     * raises the flag that shows the error dialog.
     */
    var showError by mutableStateOf(false)
    var errorMessage by mutableStateOf("")
    /**
     * Raised by the purchase flow or a successful backend sync; dismissing the dialog also
     * switches to the VIP screen.
     */
    var showSuccessScreen by mutableStateOf(false)
    /**
     * Enables the Continue button and hides the "billing is not available" note; true only between
     * a successful setup and a disconnect.
     */
    var isBillingReady by mutableStateOf(false)
    /**
     * Goes to true after an acknowledged purchase and is never reset here; the plan screen watches
     * it to call onSuccess.
     */
    private val _purchaseSuccess = MutableStateFlow(false)
    val purchaseSuccess: StateFlow<Boolean> = _purchaseSuccess.asStateFlow()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen draws its own top bar, so the action bar is hidden before content is set.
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

        // The same preferences file holds the login token and, under premiumSyncPrefsKey, the last
        // synced purchase token.
        val pref = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
        token = pref.getString("token", "") ?: ""

        // Created before setContent and setupBilling, so any sync request started by billing
        // callbacks already has a presenter to call.
        paymentPresenter = PaymentPresenter(this)

        // Every field read inside this block is Compose state, so changing isPremium, plans,
        // showError and the like recomposes the matching part.
        setContent {
            MaterialTheme {

                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

                    // Owners of an acknowledged subscription see their status; everyone else sees
                    // the plan picker.
                    if (isPremium) {
                        VipStatusScreen(
                            expiryDate = renewalDate,
                            onBack = { finish() },
                            onManageClick = { openSubscriptionCenter() }
                        )
                    } else {
                        PremiumSubscriptionScreen(
                            onBack = { finish() },
                            plans = plans,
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

                    // Layered over either screen; closing it sets isPremium, which swaps the
                    // picker for the VIP status screen underneath.
                    if (showSuccessScreen) {
                        SubscriptionSuccessDialog {
                            showSuccessScreen = false
                            isPremium = true
                        }
                    }

                    // Dismissing by the button or outside the dialog only clears the flag;
                    // errorMessage keeps its text until the next failure overwrites it.
                    if (showError) {
                        Dialog(onDismissRequest = { showError = false }) {
                            ModernErrorDialogContent("Error", errorMessage, "OK") { showError = false }
                        }
                    }
                }
            }
        }
        // Started after setContent, so the state written by billing callbacks lands in an already
        // composed UI.
        setupBilling()
    }

    // BILLING
    private fun setupBilling() {

        // purchasesUpdatedListener receives the outcome of every purchase flow launched through
        // this client.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        // The connection is asynchronous; prices and owned purchases are only queried once setup
        // reports OK.
        billingClient?.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {

                // On OK both queries run independently; on any other code, Continue stays disabled
                // and the picker shows its billing notice.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    isBillingReady = true

                    queryOneTimeProducts()
                    getHistory()

                } else {

                    isBillingReady = false
                    isLoading = false
                }
            }

            // A lost connection disables Continue again; no reconnect is started in this code.
            override fun onBillingServiceDisconnected() {
                isBillingReady = false
            }
        })
    }

    // GET PRODUCT PRICE
    private fun queryOneTimeProducts() {
        // After onDestroy the client is null, so a late call does nothing.
        val client = billingClient ?: return

        // One SUBS product entry per id in subscriptionProductIds, all in a single request.
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                subscriptionProductIds.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
            )
            .build()

        client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Each plan is offered at the first pricing phase of its first offer, as billing
                // answered it; a plan that billing did not answer is not offered.
                plans = subscriptionPlans.mapNotNull { plan ->
                    productDetailsList.firstOrNull { it.productId == plan.productId }
                        ?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                        ?.let { plan.copy(price = it.formattedPrice) }
                }
                // Example: if billing answers only the weekly and yearly ids, plans holds Weekly
                // then Yearly in subscriptionPlans order, and priceText keeps its default because
                // the monthly id is missing.
                productDetailsList.firstOrNull { it.productId == defaultPlanId }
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
        // Cleared before the query and set true again only when an acknowledged subscription is
        // found below.
        MainActivity.isPremium = false
        // Returns the subscriptions the user currently owns; the result code is ignored and only
        // the list is read.
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { _, purchases ->

            if (purchases.isNotEmpty()) {

                // Each acknowledged purchase overwrites the shared fields, so with several, the
                // last one in the list decides renewalDate and activeSubscriptionProductId.
                for (purchase in purchases) {

                    try {

                        val json = JSONObject(purchase.originalJson)
                        // optLong yields 0 when the field is absent, and in that case the computed
                        // date is the purchase time itself.
                        val expiry = json.optLong("expiryTimeMillis")
                        val endTime = purchase.purchaseTime + expiry
                        val date = Date(endTime)
                        val format =
                            SimpleDateFormat("dd MMMM yyyy" , Locale.getDefault())
                        val renewal = format.format(date)
                        // Prefers the product listed on the purchase, then the productId field in
                        // its JSON.
                        val activeProductId = purchase.products.firstOrNull()
                            ?: json.optString("productId") ?: defaultPlanId

                        // Only acknowledged purchases make the user premium here; unacknowledged
                        // ones are skipped.
                        if (purchase.isAcknowledged) {
                            // The state writes are posted to the main thread, where Compose and
                            // the rest of the activity read them.
                            runOnUiThread {
                                MainActivity.isPremium = true
                                isPremium = true
                                renewalDate = renewal
                                isLoading = false
                                activeSubscriptionProductId = activeProductId
                            }
                            // A non-forced sync, so a token already stored as synced is not sent
                            // to the backend again.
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
            // When no acknowledged purchase set isPremium, loading ends so the plan picker is not
            // left waiting.
            if (!isPremium) {
                runOnUiThread { isLoading = false }
            }
        }
    }

    // LAUNCH PAYMENT
    fun launchPayment(activity: Activity, selectedPlanId: String) {
        // Fetches fresh details for the chosen plan before buying, because the billing flow needs
        // the product details and an offer token.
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
                // Each of the three early exits shows its own message and launches nothing.
                errorMessage = "Unable to load subscription details."
                showError = true
                return@queryProductDetailsAsync
            }

            // Only one product was asked for, so the first entry is the chosen plan; an empty list
            // means billing does not offer it.
            val productDetails = productDetailsList.firstOrNull()
            if (productDetails == null) {
                errorMessage = "Subscription not available."
                showError = true
                return@queryProductDetailsAsync
            }

            // The first offer of the subscription is the one bought, matching the offer whose
            // price the plan card shows.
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

            // Opens the purchase sheet; the result comes back through purchasesUpdatedListener,
            // not from this call.
            client.launchBillingFlow(activity, billingFlowParams)
        }
    }

    // ON PURCHASE COMPLETE
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { result, purchases ->

            // ✅ SUCCESS CASE
            if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                // Only purchases in the PURCHASED state are handled; pending ones wait for a later
                // update.
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !hasHandledPurchase) {

                        // runCatching keeps malformed JSON from throwing; the id then falls back
                        // to defaultPlanId.
                        val purchasedProductId = purchase.products.firstOrNull()
                            ?: runCatching { JSONObject(purchase.originalJson).optString("productId") }
                                .getOrNull()
                            ?: defaultPlanId

                        // Already acknowledged purchases are marked as successful directly
                        if (purchase.isAcknowledged) {
                            // No acknowledge is needed, so success is shown and the backend sync
                            // starts right away.
                            _purchaseSuccess.value = true
                            handlePurchase(purchase, purchasedProductId)
                            // The acknowledge below is only for purchases not yet acknowledged.
                            continue
                        }

                        val acknowledgeParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()

                        // Success is shown and the backend is synced only after the acknowledge
                        // returns OK. A failed acknowledge shows billing's answer and sends nothing.
                        billingClient?.acknowledgePurchase(acknowledgeParams) { ackResult ->

                            // 🔥 Success is only triggered after a successful acknowledge
                            if (ackResult.responseCode == BillingClient.BillingResponseCode.OK) {

                                // Setting the flow makes the plan screen show the success dialog,
                                // while handlePurchase sends the forced backend sync.
                                _purchaseSuccess.value = true

                                handlePurchase(purchase, purchasedProductId)
                            } else {
                                // Billing's debug message is shown as is, and the purchase is not
                                // sent to the backend.
                                errorMessage = ackResult.debugMessage
                                showError = true
                            }
                        }
                    }
                }
            }

            // ⚠ FAILED (user cancellation is ignored)
            else if (result.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {

                // Any non-OK code other than user cancellation, including OK with a null list,
                // ends here.
                errorMessage = "Purchase failed. Please try again."
                showError = true
            }
        }

    /**
     * Guards against a second sync for the same activity: the first PURCHASED purchase sets
     * hasHandledPurchase, and later calls do nothing.
     */
    fun handlePurchase(purchase: Purchase, purchasedProductId: String?) {

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !hasHandledPurchase) {
            hasHandledPurchase = true
            isLoading = true
            activeSubscriptionProductId = purchasedProductId
            // Forced, so the backend receives this purchase even if its token equals the last
            // stored one.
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
        // Every backend answer ends the loading state started by handlePurchase.
        isLoading = false

        // Success needs both a response and no message; any other combination is treated as
        // failure.
        if (response != null && message == null) {
            showSuccessScreen = true
            MainActivity.isPremium = true
            // Storing the token means the getHistory call below, whose sync is not forced, does
            // not resend this purchase.
            pendingPremiumToken?.let { saveLastSyncedToken(it) }
            pendingPremiumToken = null
            pendingPremiumProductId = null
            // Reads owned purchases again so isPremium, renewalDate and the product id reflect the
            // new subscription.
            getHistory()
            return
        }

        // Falls back to a generic message when the presenter gives none.
        errorMessage = message ?: "Something went wrong"
        showError = true
    }

    /**
     * Required by the View contract; this screen has no use for free or account status results.
     */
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

    /**
     * Backs both Manage and Restore: with a known product it opens that subscription's page for
     * this package, otherwise the full list of the user's subscriptions.
     */
    private fun openSubscriptionCenter() {
        val packageName = "com.calsadex.Temp_Number.Temp_Number"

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

    /**
     * Opens the privacy or terms address in whatever app handles the link.
     */
    fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
    }

    /**
     * Example: if the stored token is "A", a restore of "A" without force returns early, while a
     * new purchase with force sends "A" again.
     */
    fun syncPremiumIfNeeded(
        purchaseToken: String,
        productId: String?,
        force: Boolean = false
    ) {
        // Without a login token there is no account to attach the purchase to, so nothing is sent.
        if (token.isBlank()) return

        val sharedPref = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
        val lastSyncedToken = sharedPref.getString(premiumSyncPrefsKey, "") ?: ""

        if (!force && lastSyncedToken == purchaseToken) return

        // Remembered so displayPremiumData can record the token as synced once the backend
        // confirms.
        pendingPremiumToken = purchaseToken
        pendingPremiumProductId = productId
        Log.d("PremiumActivityCompose", "Sending premium purchase to backend. product_id=$productId")
        // The answer arrives through displayPremiumData.
        paymentPresenter.setPremium(
            token,
            PremiumRequest(
                purchaseToken,
                productId
            )
        )
    }

    /**
     * Only called after a successful backend answer, so the stored token is always one the backend
     * accepted.
     */
    fun saveLastSyncedToken(syncedToken: String) {
        val sharedPref = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
        sharedPref.edit {
            putString(premiumSyncPrefsKey, syncedToken)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the client makes later queries and purchases return early instead of using a
        // closed connection.
        billingClient?.endConnection()
        billingClient = null
    }

}

/**
 * How each plan the activity knows is labelled, in the order shown. The prices are left empty:
 * a plan is offered only with the price that billing answers for it (PremiumActivityCompose.plans).
 */
private val subscriptionPlans = listOf(
    SubscriptionPlan(
        productId = "tempnumber_vip_weekly_plan",
        title = "Weekly",
        price = "",
        benefitText = "Try every VIP feature for a week",
        perDayPrice = ""
    ),
    SubscriptionPlan(
        productId = "tempnumber_vip_monthly_plan",
        title = "Monthly",
        price = "",
        tag = "Most Popular",
        benefitText = "Billed every month",
        perDayPrice = ""
    ),
    SubscriptionPlan(
        productId = "tempnum_3_month_001",
        title = "3 Months",
        price = "",
        benefitText = "Billed every 3 months",
        perDayPrice = ""
    ),
    SubscriptionPlan(
        productId = "tempnumber_vip_yearly_plan",
        title = "Yearly",
        price = "",
        tag = "Best Value",
        benefitText = "Billed once a year",
        perDayPrice = ""
    )
)

/**
 * The activity behind a Compose context, unwrapping ContextWrappers; null if there is none.
 */
private fun android.content.Context.findActivity(): Activity? {
    var context: android.content.Context? = this
    // An Activity is itself a ContextWrapper, so the check inside the loop finds it before its
    // base is taken; a plain Context ends the loop and gives null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * The plan picker over the plans billing answered. "Continue" buys the selected plan through
 * onSubscribe once billing is ready; a purchase reported on purchaseSuccessFlow calls onSuccess.
 */
@Composable
fun PremiumSubscriptionScreen(
    onBack: () -> Unit,
    plans: List<SubscriptionPlan>,
    isBillingReady: Boolean,
    purchaseSuccessFlow: StateFlow<Boolean>,
    onSuccess: () -> Unit,
    onSubscribe: (Activity, String) -> Unit,
    onRestoreClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit
) {
    // When no activity is found, Continue does nothing, because onSubscribe needs one to launch
    // the billing flow.
    val activity = LocalContext.current.findActivity()
    val purchaseSuccess by purchaseSuccessFlow.collectAsState()
    // Starts on the monthly id; if billing did not answer that plan, no card is highlighted but
    // Continue still buys this id until another card is tapped.
    var selectedPlanId by remember { mutableStateOf("tempnumber_vip_monthly_plan") }

    // Keyed on the flow's value, so it runs when success turns true and calls onSuccess to open
    // the success dialog.
    LaunchedEffect(purchaseSuccess) {
        if (purchaseSuccess) onSuccess()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SurfaceGray)
            .systemBarsPadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack, content = ComposableSingletonsPremiumActivityComposeKt.subscriptionBackIcon)
            Spacer(modifier = Modifier.weight(1f))
            TextButton(onClick = onRestoreClick, content = ComposableSingletonsPremiumActivityComposeKt.restoreTopButtonLabel)
        }

        // weight(1f) gives the scrolling body the space left over, keeping the footer with the
        // Continue button pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AnimatedVisibility(visible = true, content = ComposableSingletonsPremiumActivityComposeKt.premiumBadgeIcon)
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "Go Premium",
                color = DarkText,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "Unlock every VIP feature",
                color = TextMuted,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
            AnimatedVisibility(visible = true, content = ComposableSingletonsPremiumActivityComposeKt.premiumFeaturesCard)
            Spacer(modifier = Modifier.height(16.dp))
            // plans is empty until billing answers, so no plan cards show before then or if the
            // price query fails.
            plans.forEach { plan ->
                SubscriptionPlanCard(
                    plan = plan,
                    selected = plan.productId == selectedPlanId,
                    onClick = { selectedPlanId = plan.productId }
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
            if (!isBillingReady) {
                Text(
                    text = "Google Play billing is not available right now.",
                    color = TextMuted,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.horizontalGradient(listOf(GradientStart, GradientEnd)))
                .padding(horizontal = 20.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Disabled until billing is ready; it passes the selected product id, not the card's
            // price, to onSubscribe.
            Button(
                onClick = { activity?.let { onSubscribe(it, selectedPlanId) } },
                enabled = isBillingReady,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .border(1.dp, Color.White, RoundedCornerShape(27.dp)),
                shape = RoundedCornerShape(27.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent
                ),
                contentPadding = PaddingValues(0.dp),
                content = ComposableSingletonsPremiumActivityComposeKt.continueButtonContent
            )
            // Restore here and in the top bar both call onRestoreClick.
            Row(horizontalArrangement = Arrangement.Center) {
                TextButton(onClick = onPrivacyClick, content = ComposableSingletonsPremiumActivityComposeKt.privacyLinkLabel)
                TextButton(onClick = onTermsClick, content = ComposableSingletonsPremiumActivityComposeKt.termsLinkLabel)
                TextButton(
                    onClick = onRestoreClick,
                    colors = ButtonDefaults.textButtonColors(contentColor = Color.White.copy(alpha = 0.7f)),
                    content = ComposableSingletonsPremiumActivityComposeKt.restoreFooterButtonLabel
                )
            }
        }
    }
}

/**
 * A plan to pick: a white card with an orange border while selected; content is its row.
 */
@Composable
internal fun SelectablePlanCard(selected: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    // The selected card gets a thicker orange border; others get a thin divider-colored one, both
    // with the card's 16 dp corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = if (selected) 2.dp else 1.dp,
                color = if (selected) PrimaryOrange else DividerColor,
                shape = RoundedCornerShape(16.dp)
            )
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = WhiteBg)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}

/** A plan's tag after its name: white text on a colored pill. */
@Composable
internal fun PlanBadge(text: String, color: Color) {
    // The spacer is part of the badge, so callers place it right after the title without their own
    // gap.
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = text,
        modifier = Modifier
            .background(color, RoundedCornerShape(50))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = Color.White,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * Lays out one plan: title with its optional tag on the left and prices on the right. The
 * struck-through originalPrice appears only when non-null, and perDayPrice is blank for every plan
 * in subscriptionPlans, so that line renders empty.
 */
@Composable
private fun SubscriptionPlanCard(plan: SubscriptionPlan, selected: Boolean, onClick: () -> Unit) {
    SelectablePlanCard(selected, onClick) {
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = plan.title, color = DarkText, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                plan.tag?.let { PlanBadge(it, PrimaryOrange) }
            }
            Text(text = plan.benefitText, color = TextMuted, fontSize = 13.sp)
        }
        Column(horizontalAlignment = Alignment.End) {
            plan.originalPrice?.let { original ->
                Text(
                    text = original,
                    color = TextMuted,
                    fontSize = 12.sp,
                    textDecoration = TextDecoration.LineThrough
                )
            }
            Text(text = plan.price, color = DarkText, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(text = plan.perDayPrice, color = TextMuted, fontSize = 12.sp)
        }
    }
}

/**
 * What a premium user sees: the renewal date, the benefits and a way to manage the subscription.
 */
@Composable
fun VipStatusScreen(
    expiryDate: String,
    onBack: () -> Unit,
    onManageClick: () -> Unit
) {
    // The whole status page scrolls as one column, the top bar included.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SurfaceGray)
            .systemBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack, content = ComposableSingletonsPremiumActivityComposeKt.vipStatusBackIcon)
            Text(
                text = "VIP Status",
                color = Color(0xFF2C3E50),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Brush.linearGradient(listOf(GradientStart, GradientEnd)))
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = Icons.Default.WorkspacePremium,
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier.size(48.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "You're a VIP member",
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // Blank until getHistory formats a renewal date, and the line is hidden until
                // then.
                if (expiryDate.isNotBlank()) {
                    Text(
                        text = "Renews on $expiryDate",
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = WhiteBg),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            content = ComposableSingletonsPremiumActivityComposeKt.vipBenefitsColumn
        )
        Spacer(modifier = Modifier.height(20.dp))
        Button(
            onClick = onManageClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            shape = RoundedCornerShape(26.dp),
            colors = ButtonDefaults.buttonColors(containerColor = PrimaryOrange, contentColor = Color.White),
            content = ComposableSingletonsPremiumActivityComposeKt.manageSubscriptionButtonLabel
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Shown over either screen after a purchase; both the close icon and the button call onDismiss.
 */
@Composable
fun SubscriptionSuccessDialog(onDismiss: () -> Unit) {
    // Tapping outside, the close icon and the bottom button all call the same onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = WhiteBg)
        ) {
            Column(
                modifier = Modifier.padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                    IconButton(onClick = onDismiss, content = ComposableSingletonsPremiumActivityComposeKt.successDialogCloseIcon)
                }
                Icon(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = null,
                    tint = GreenAccent,
                    modifier = Modifier.size(64.dp)
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "Welcome to Premium!",
                    color = Color(0xFF2C3E50),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = "Your subscription is active. Enjoy every VIP feature.",
                    color = TextMuted,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(20.dp))
                Button(
                    onClick = onDismiss,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    shape = RoundedCornerShape(28.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    contentPadding = PaddingValues(0.dp),
                    content = ComposableSingletonsPremiumActivityComposeKt.viewPremiumStatusButtonContent
                )
            }
        }
    }
}

/**
 * One feature line with a white icon on a gradient circle and its label beside it.
 */
@Composable
fun PremiumFeatureItem(icon: ImageVector, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(Brush.linearGradient(listOf(GradientStart, GradientEnd)), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(imageVector = icon, contentDescription = null, tint = Color.White, modifier = Modifier.size(18.dp))
        }
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = text, color = DarkText, fontSize = 15.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * One benefit line: a green icon on a faint green tile, with a title and a smaller subtitle.
 */
@Composable
fun PremiumFeatureRow(icon: ImageVector, title: String, subtitle: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(Color(0x1A4CAF50), RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            Icon(imageVector = icon, contentDescription = null, tint = Color(0xFF4CAF50), modifier = Modifier.size(22.dp))
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(text = title, color = Color(0xFF2C3E50), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Text(text = subtitle, color = TextMuted, fontSize = 12.sp)
        }
    }
}
