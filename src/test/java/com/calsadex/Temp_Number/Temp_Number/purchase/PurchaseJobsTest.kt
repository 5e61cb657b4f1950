/*
 * Drives the purchase flows: buying a number from NumbersActivity through PaymentActivity to
 * PaymentCompleteActivity, renewing from either renew screen, the two premium screens, and
 * HomeFragment's premium check. Each test signs in through TestBackend and builds every later
 * screen from the Intent the previous one started. Billing answers unpaid, so the paid path is
 * reached by registering a token with addPlayPurchase and then calling the screen's
 * PurchasesUpdatedListener with a Purchase built by purchase(). Results are checked against the
 * backend through the purchased and premium helpers. MainActivity.isPremium is static, so
 * notPremium resets it after every test.
 */
package com.calsadex.Temp_Number.Temp_Number.purchase

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.calsadex.Temp_Number.Temp_Number.R
import com.calsadex.Temp_Number.Temp_Number.TestBackend
import com.calsadex.Temp_Number.Temp_Number.TestSupport.call
import com.calsadex.Temp_Number.Temp_Number.TestSupport.dialogs
import com.calsadex.Temp_Number.Temp_Number.TestSupport.row
import com.calsadex.Temp_Number.Temp_Number.TestSupport.rows
import com.calsadex.Temp_Number.Temp_Number.TestSupport.startFirebase
import com.calsadex.Temp_Number.Temp_Number.TestSupport.started
import com.calsadex.Temp_Number.Temp_Number.TestSupport.waitForText
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity
import com.calsadex.Temp_Number.Temp_Number.activity.MyProductsActivity
import com.calsadex.Temp_Number.Temp_Number.activity.NumbersActivity
import com.calsadex.Temp_Number.Temp_Number.activity.PaymentActivity
import com.calsadex.Temp_Number.Temp_Number.activity.PaymentCompleteActivity
import com.calsadex.Temp_Number.Temp_Number.activity.PremiumActivity
import com.calsadex.Temp_Number.Temp_Number.activity.PremiumActivityCompose
import com.calsadex.Temp_Number.Temp_Number.activity.RenewActivity
import com.calsadex.Temp_Number.Temp_Number.activity.RenewActivityCompose
import com.calsadex.Temp_Number.Temp_Number.activity.RenewSuccessActivity
import com.calsadex.Temp_Number.Temp_Number.activity.ui.home.HomeFragment
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants
import com.calsadex.Temp_Number.Temp_Number.dialog.ErrorDialog
import com.calsadex.Temp_Number.Temp_Number.dialog.PremiumDialog
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The purchase jobs against the backend replacement: buy a number, renew a number, premium, the
 * premium check. Billing has no Play Store here, so every screen gets billing's unpaid answer; the
 * path after a purchase is driven by handing the screen's purchase listener a Purchase of the test's own,
 * whose token the test first registers with the backend replacement as paid.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseJobsTest {

    /**
     * The rule launches nothing; it finds the Compose content of whichever activity the test
     * builds with Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Product id of the monthly VIP subscription: the premium screens and HomeFragment are
     * expected to read it, and the Manage Subscription link must carry it.
     */
    private val vip = "tempnumber_vip_monthly_plan"

    /** MainActivity.isPremium is static and outlives the test in this JVM. */
    @After
    fun notPremium() {
        // Without this reset, a test that makes the user premium would leave later tests in the
        // same JVM starting premium.
        MainActivity.isPremium = false
    }

    // ---- 1. Buy a number -------------------------------------------------------------------

    @Test
    fun buyNumber_noteDialogOkOpensPayment_billingAnswersUnpaid_aPurchaseIsReportedAndCompleted() {
        // The handle is kept so a paid Play purchase can be registered later.
        val backend = TestBackend.get()
        // The returned session token is what purchased() uses to read this user's numbers.
        val token = TestBackend.signIn("buy-1@test.dev")
        // Started directly with a country name and an empty flag extra, not from the catalogue.
        val numbers = Robolectric.buildActivity(NumbersActivity::class.java, Intent(app, NumbersActivity::class.java)
            .putExtra("Country_Name", "Australia").putExtra("CountryFlag", "")).setup().get()
        val list = numbers.requireViewById<RecyclerView>(R.id.numbers_recycler_view)
        // The list fills asynchronously from the available-numbers call, so rows are awaited
        // before one is picked.
        TestBackend.waitUntil("api/available-numbers") { rows(list).isNotEmpty() }
        // The row is found by its number text, not a fixed position, so the order of the offers
        // does not matter.
        row(list, rows(list).indexOf("+61491570101")).requireViewById<View>(R.id.main_view).performClick()
        waitForText(compose, "SMS Delivery Notice")
        // Dismissing the notice with OK is what starts PaymentActivity.
        compose.onNodeWithText("OK").performClick()

        val payment = Robolectric.buildActivity(PaymentActivity::class.java, started(PaymentActivity::class.java)).setup().get()
        assertEquals("+61491570101", text(payment, R.id.numberTxt))
        // Prices follow the three plan views on screen, and the button shows the 1 month plan as
        // the default choice.
        assertEquals(listOf("$14.99 / 3 Months", "$5.49 / 1 Month", "$49.99 / 12 Months"),
            listOf(R.id.price1, R.id.price2, R.id.price3).map { text(payment, it) })
        assertEquals("Buy $5.49 - 1 Month Plan", text(payment, R.id.mainBtnTxt))
        // Choosing the platinum view switches the button to the 12 month offer.
        payment.requireViewById<View>(R.id.platinumView).performClick()
        assertEquals("Buy $49.99 - 12 Months Plan", text(payment, R.id.mainBtnTxt))
        payment.requireViewById<View>(R.id.termView).performClick()
        // Terms and privacy open view Intents whose data is the configured URL; reading
        // nextStartedActivity consumes each, so the later null checks see no leftover.
        assertEquals(APIConstants.TERMS_URL.value, shadowOf(app).nextStartedActivity.dataString)
        payment.requireViewById<View>(R.id.privacyView).performClick()
        assertEquals(APIConstants.PRIVACY_URL.value, shadowOf(app).nextStartedActivity.dataString)

        // The button first holds the number, then creates the billing client, so a non-null
        // billingClient marks that both happened.
        payment.requireViewById<View>(R.id.mainBtn).performClick()
        TestBackend.waitUntil("the hold, then billing") { payment.billingClient != null }
        // Idling the main looper delivers billing's unpaid answer; after it no spinner, no new
        // screen and no purchased number may remain.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(spinnerShowing())
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(purchased(token).isEmpty())

        // The token is registered as paid first, so the backend accepts the purchase reported
        // next.
        backend.addPlayPurchase("buy-1-token", "number_12_month")
        // The listener is called directly with the test's own Purchase, as billing would call it
        // after a completed purchase.
        payment.purchasesUpdatedListener.onPurchasesUpdated(ok(), listOf(purchase("number_12_month", "buy-1-token")))
        // The report to purchase-number-android is asynchronous; peekNextStartedActivity watches
        // without consuming, so started() below can still take the Intent.
        TestBackend.waitUntil("api/purchase-number-android") { shadowOf(app).peekNextStartedActivity() != null }
        val complete = Robolectric.buildActivity(PaymentCompleteActivity::class.java,
            started(PaymentCompleteActivity::class.java)).setup().get()
        assertEquals("+61491570101", text(complete, R.id.phoneNumberView))
        // Expiry is today in UTC plus the 12 months bought.
        assertEquals(LocalDate.now(ZoneOffset.UTC).plusMonths(12).toString(), text(complete, R.id.expireDateView))
        // The order number is generated, so only its prefix is checked.
        assertTrue(text(complete, R.id.orderNumberView).startsWith("#ORD"))
        complete.requireViewById<View>(R.id.mainBtn).performClick()
        // Done opens MyProducts, whose Compose list must then show the bought number.
        Robolectric.buildActivity(MyProductsActivity::class.java, started(MyProductsActivity::class.java)).setup()
        waitForText(compose, "+61491570101")
    }

    @Test
    fun buyNumber_aOnePackageNumberThatAnotherUserHolds_saysItIsNoLongerAvailable() {
        TestBackend.get()
        val other = TestBackend.signIn("buy-2a@test.dev")
        val token = TestBackend.signIn("buy-2b@test.dev")
        // paymentFor opens the payment screen for this number as the available-numbers list offers
        // it to this user.
        val payment = paymentFor("+61491570102", token)
        // A one-package number gets a Buy It Now button with leading spaces, the 30 day price, the
        // important notice and no gold plan view.
        assertEquals("   Buy It Now", text(payment, R.id.mainBtnTxt))
        assertEquals("$2.49 / 30 Days", text(payment, R.id.price4))
        assertEquals(View.VISIBLE, payment.requireViewById<View>(R.id.importantView).visibility)
        assertEquals(View.GONE, payment.requireViewById<View>(R.id.goldView).visibility)

        // The other user's hold goes through the API before this user's click, so this user's hold
        // is refused.
        call("POST", "api/phone/hold", other, """{"inventory_id":"262"}""").ok()
        payment.requireViewById<View>(R.id.mainBtn).performClick()
        waitForText(compose, "This number is no longer available")
        assertFalse(spinnerShowing())
        // With the hold refused, billing is never created.
        assertNull(payment.billingClient)
    }

    @Test
    fun buyNumber_aPurchasePlayHasNoPaymentForOrOneReportedAlready_isRefusedAndTheErrorReplacesTheSpinner() {
        val backend = TestBackend.get()
        val token = TestBackend.signIn("buy-3@test.dev")
        // First case: a token never passed to addPlayPurchase, so the backend finds no payment for
        // it.
        val unpaid = paymentFor("+61491570103", token)
        unpaid.requireViewById<View>(R.id.mainBtn).performClick()
        TestBackend.waitUntil("the hold") { unpaid.billingClient != null }
        unpaid.purchasesUpdatedListener.onPurchasesUpdated(ok(), listOf(purchase("number_1_month", "buy-3-unpaid")))
        waitForText(compose, "Google Play has no payment for this purchase")
        assertFalse(spinnerShowing())
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(purchased(token).isEmpty())

        // Second case: one paid token reported twice, first for the 103 number and then for the
        // 104 number.
        val replayed = purchase("number_1_month", "buy-3-token")
        backend.addPlayPurchase("buy-3-token", "number_1_month")
        val first = paymentFor("+61491570103", token)
        first.requireViewById<View>(R.id.mainBtn).performClick()
        TestBackend.waitUntil("the hold") { first.billingClient != null }
        first.purchasesUpdatedListener.onPurchasesUpdated(ok(), listOf(replayed))
        TestBackend.waitUntil("the first report") { shadowOf(app).peekNextStartedActivity() != null }
        // The completion Intent is consumed so the null check after the replay sees only what the
        // second report starts.
        started(PaymentCompleteActivity::class.java)

        val second = paymentFor("+61491570104", token)
        second.requireViewById<View>(R.id.mainBtn).performClick()
        TestBackend.waitUntil("the hold") { second.billingClient != null }
        second.purchasesUpdatedListener.onPurchasesUpdated(ok(), listOf(replayed))
        waitForText(compose, "This purchase has already been used")
        assertFalse(spinnerShowing())
        assertNull(shadowOf(app).nextStartedActivity)
        // Only the first number is bought; the replayed token added nothing.
        assertEquals(listOf("+61491570103"), purchased(token).map { it["phone_number"].asString })
    }

    // ---- 2. Renew a number -----------------------------------------------------------------

    @Test
    fun renewNumber_myProductsRenewShowsPlans_billingAnswersUnpaid_aPurchaseRenewsIt() {
        val backend = TestBackend.get()
        val token = TestBackend.signIn("renew-1@test.dev")
        // The user already owns a number with 2 days left, which is why it sits under Expiring.
        backend.addPurchase("renew-1@test.dev", "+61491570105", Duration.ofDays(2))
        val products = Robolectric.buildActivity(MyProductsActivity::class.java).setup()
        // The active tab is empty because the only number is expiring.
        waitForText(compose, "No active numbers")
        compose.onNodeWithText("Expiring").performClick()
        compose.onNodeWithText("Renew Number").performScrollTo().performClick()
        val intent = started(RenewActivityCompose::class.java)
        // The products screen is torn down before the renew screen is built, so only the renew
        // screen's Compose content remains for the text lookups below.
        products.pause().stop().destroy()

        val renew = Robolectric.buildActivity(RenewActivityCompose::class.java, intent).setup().get()
        waitForText(compose, "+61491570105")
        // The 1 month plan is the default choice.
        compose.onNodeWithText("Renew $5.49 - 1 Month Plan").assertExists()
        compose.onNodeWithText("Platinum").performScrollTo().performClick()
        compose.onNodeWithText("Renew $49.99 - 12 Months Plan").performClick()
        // The renew button asks billing, whose unavailable answer is shown as a message without
        // leaving the screen.
        waitForText(compose, "Billing is not available right now.")
        assertNull(shadowOf(app).nextStartedActivity)
        // Upgrade opens the premium screen; started() consumes that Intent so the later wait sees
        // only the renew success.
        compose.onNodeWithText("Upgrade & Save More").performScrollTo().performClick()
        started(PremiumActivityCompose::class.java)

        backend.addPlayPurchase("renew-1-token", "number_12_month")
        // listener() reads the field by name through reflection, unlike PaymentActivity and
        // RenewActivity, whose listener the test reaches directly.
        listener(renew).onPurchasesUpdated(ok(), listOf(purchase("number_12_month", "renew-1-token")))
        TestBackend.waitUntil("api/number/renew") { shadowOf(app).peekNextStartedActivity() != null }
        val success = Robolectric.buildActivity(RenewSuccessActivity::class.java,
            started(RenewSuccessActivity::class.java)).setup().get()
        // Renewal extends the current expiry, not today: two days from now plus 12 months.
        assertEquals(LocalDate.now(ZoneOffset.UTC).plusDays(2).plusMonths(12).toString(),
            purchased(token).single()["expire_date"].asString)
        // Done returns to MyProducts.
        success.requireViewById<View>(R.id.mainBtn).performClick()
        started(MyProductsActivity::class.java)
    }

    @Test
    fun renewNumber_theExpiringTabsRenewScreen_billingAnswersUnpaid_aPurchaseRenewsIt() {
        val backend = TestBackend.get()
        val token = TestBackend.signIn("renew-2@test.dev")
        backend.addPurchase("renew-2@test.dev", "+61491570106", Duration.ofDays(2))
        // The single order supplies both the order number and the whole order JSON as
        // RenewActivity's extras.
        val order = purchased(token).single()
        val renew = Robolectric.buildActivity(RenewActivity::class.java, Intent(app, RenewActivity::class.java)
            .putExtra("order_number", order["order_number"].asString).putExtra("data", order.toString())).setup().get()
        assertEquals("+61491570106", text(renew, R.id.numberTxt))
        // Silver selects the 3 month plan.
        renew.requireViewById<View>(R.id.silverView).performClick()
        assertEquals("Renew $14.99 - 3 Months Plan", text(renew, R.id.mainBtnTxt))
        renew.requireViewById<View>(R.id.mainBtn).performClick()
        // Billing's unpaid answer arrives on the idled looper: nothing is started and the expiry
        // stays two days from now.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(LocalDate.now(ZoneOffset.UTC).plusDays(2).toString(), purchased(token).single()["expire_date"].asString)
        // The update button opens the premium screen.
        renew.requireViewById<View>(R.id.updateBtn).performClick()
        started(PremiumActivityCompose::class.java)

        backend.addPlayPurchase("renew-2-token", "number_3_month")
        renew.purchasesUpdatedListener.onPurchasesUpdated(ok(), listOf(purchase("number_3_month", "renew-2-token")))
        TestBackend.waitUntil("api/number/renew") { shadowOf(app).peekNextStartedActivity() != null }
        started(RenewSuccessActivity::class.java)
        // The new expiry is the old one, two days from now, plus 3 months.
        assertEquals(LocalDate.now(ZoneOffset.UTC).plusDays(2).plusMonths(3).toString(),
            purchased(token).single()["expire_date"].asString)
    }

    // ---- 3. Premium ------------------------------------------------------------------------

    @Test
    fun premium_floatingButtonOpensPremium_noPlanWithoutBilling_aPurchaseMakesTheUserVip() {
        TestBackend.get()
        val token = TestBackend.signIn("premium-1@test.dev")
        // Firebase is started before MainActivity is built, as in the other tests here that build
        // MainActivity.
        startFirebase()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The floating button opens the Compose premium screen.
        main.requireViewById<View>(R.id.floatBtn).performClick()
        val premium = Robolectric.buildActivity(PremiumActivityCompose::class.java,
            started(PremiumActivityCompose::class.java)).setup().get()
        // With autoAdvance off, the Compose clock no longer moves by itself while the rule waits
        // for idle, so running animations do not hold up the waits.
        compose.mainClock.autoAdvance = false
        waitForText(compose, "Continue")
        // Without billing no plan loads: no price text, no Monthly option, and Continue stays
        // disabled.
        assertTrue(compose.onAllNodes(hasText("$", substring = true)).fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodesWithText("Monthly").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Continue").assertIsNotEnabled()
        // Restore appears on more than one node, so the first is clicked; it opens the store's
        // subscriptions page.
        compose.onAllNodesWithText("Restore")[0].performClick()
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(app).nextStartedActivity.dataString)

        // The user is not premium before the purchase.
        assertFalse(premium(token))
        TestBackend.get().addPlayPurchase("premium-1-token", vip)
        // This Purchase is marked acknowledged and gets reported; the next test leaves it
        // unacknowledged, and nothing reaches the backend.
        listener(premium).onPurchasesUpdated(ok(), listOf(purchase(vip, "premium-1-token", acknowledged = true)))
        waitForText(compose, "Welcome to Premium!")
        // The backend's record is awaited on its own after the welcome text appears.
        TestBackend.waitUntil("api/subscription/add") { premium(token) }
        compose.onNodeWithText("View My Premium Status").performClick()
        waitForText(compose, "You're a VIP member")
        compose.onNodeWithText("Manage Subscription").performSemanticsAction(SemanticsActions.OnClick)
        // The manage link names the VIP product and the app's package.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=$vip&package=com.calsadex.Temp_Number.Temp_Number",
            shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun premium_aPurchaseThatBillingCannotAcknowledge_showsBillingsAnswerAndReportsNothing() {
        TestBackend.get()
        val token = TestBackend.signIn("premium-2@test.dev")
        // Built directly, not opened from MainActivity.
        val premium = Robolectric.buildActivity(PremiumActivityCompose::class.java).setup().get()
        compose.mainClock.autoAdvance = false
        waitForText(compose, "Continue")
        // For an unacknowledged purchase the screen asks billing to acknowledge it; billing has no
        // connection here, so its message is shown and nothing is reported.
        listener(premium).onPurchasesUpdated(ok(), listOf(purchase(vip, "premium-2-token")))
        waitForText(compose, "Service connection is disconnected.")
        assertTrue(compose.onAllNodesWithText("Welcome to Premium!").fetchSemanticsNodes().isEmpty())
        assertFalse(premium(token))
    }

    @Test
    fun olderPremium_readsTheStatus_errorsReplaceTheSpinner_aPurchaseTurnsItPaid() {
        val backend = TestBackend.get()
        // First pass with no signed-in user: loading the status fails, the error shows, and the
        // loading dialog is no longer up.
        val signedOut = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        waitForText(compose, "Unable to load subscription details.")
        assertFalse(signedOut.dialog.isShowing)

        val token = TestBackend.signIn("premium-3@test.dev")
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        // Signed in, the screen reads the subscription status and then creates billing.
        TestBackend.waitUntil("post/subscriptions_status, then billing") { premium.billingClient != null }
        assertEquals(vip, premium.product_id)
        assertFalse(premium(token))

        backend.addPlayPurchase("premium-3-token", vip)
        premium.purchasesUpdatedListener.onPurchasesUpdated(ok(), listOf(purchase(vip, "premium-3-token")))
        // A PremiumDialog among the shown dialogs marks that the subscription report has finished.
        TestBackend.waitUntil("api/subscription/add") { dialogs(premium).any { it is PremiumDialog } }
        // The paid view shows, and the backend now reports premium.
        assertEquals(View.VISIBLE, premium.paidView.visibility)
        assertTrue(premium(token))
    }

    // ---- 4. The premium check --------------------------------------------------------------

    @Test
    fun premiumCheck_homeReadsTheVipProductAndAsksBilling_anUnacknowledgedSubscriptionIsReported() {
        val backend = TestBackend.get()
        val token = TestBackend.signIn("check-1@test.dev")
        startFirebase()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home is the fragment MainActivity puts in frame_layout when it starts.
        val home = main.supportFragmentManager.findFragmentById(R.id.frame_layout) as HomeFragment
        // Home loads notifications and then creates billing, so billing being non-null marks both.
        TestBackend.waitUntil("api/notifications, then billing") { home.billingClient != null }
        assertEquals(vip, home.product_id)
        assertFalse(MainActivity.isPremium)

        // What billing's purchase history hands on for a subscription not yet acknowledged
        backend.addPlayPurchase("check-1-token", vip)
        // Once the report is done, the static isPremium turns true; notPremium resets it after the
        // test.
        home.handlePurchase(purchase(vip, "check-1-token"))
        TestBackend.waitUntil("api/subscription/add") { premium(token) }
        assertTrue(MainActivity.isPremium)
    }

    // ---- helpers ---------------------------------------------------------------------------

    private fun ok() = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    /** A completed purchase as billing would hand it to a listener. */
    private fun purchase(productId: String, token: String, acknowledged: Boolean = false) = Purchase(
        """{"orderId":"GPA.$token","packageName":"${app.packageName}","productId":"$productId",""" +
            """"purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"purchaseToken":"$token",""" +
            """"acknowledged":$acknowledged,"autoRenewing":true}""", "signature")

    /**
     * Reads the listener field by name through reflection, for screens that do not expose it.
     */
    private fun listener(activity: Activity): PurchasesUpdatedListener =
        ReflectionHelpers.getField(activity, "purchasesUpdatedListener")

    /** PaymentActivity opened as NumbersAdapter opens it, for a number the user is offered. */
    private fun paymentFor(number: String, token: String): PaymentActivity {
        // Fetches the first page of up to 50 Australian offers as this user and picks the one with
        // the given number; first throws if the number is not on that page.
        val offered = call("POST", "api/available-numbers", token, """{"countryName":"Australia","limit":50,"page":1}""")
            .ok().getAsJsonArray("Available_numbers").map { it.asJsonObject }.first { it["number"].asString == number }
        // The extras are the offer JSON, its id and an empty image.
        return Robolectric.buildActivity(PaymentActivity::class.java, Intent(app, PaymentActivity::class.java)
            .putExtra("data", offered.toString()).putExtra("id", offered["id"].asLong).putExtra("image", "")).setup().get()
    }

    /**
     * Purchased numbers come in three groups, flattened in active, soon to expire, expired order,
     * so one list covers every state.
     */
    private fun purchased(token: String): List<JsonObject> {
        val all = call("GET", "api/purchased-numbers", token).ok().getAsJsonObject("Purchase_phone_numbers")
        return listOf("active_numbers", "soonToExpire", "expired").flatMap { all.getAsJsonArray(it).map { n -> n.asJsonObject } }
    }

    /**
     * Reads the premium flag from this user's subscription status.
     */
    private fun premium(token: String) =
        call("POST", "post/subscriptions_status", token, "{}").ok()["premium"].asBoolean

    private fun text(activity: Activity, id: Int) = activity.requireViewById<TextView>(id).text.toString()

    /** A modal spinner (LoadingHelper's ProgressBar dialog) still up. */
    private fun spinnerShowing() = ShadowDialog.getShownDialogs().any { it.isShowing && hasProgressBar(it.window!!.decorView) }

    /**
     * Walks the view tree depth first and is true once any descendant is a ProgressBar.
     */
    private fun hasProgressBar(view: View): Boolean =
        view is ProgressBar || (view is ViewGroup && (0 until view.childCount).any { hasProgressBar(view.getChildAt(it)) })
}
