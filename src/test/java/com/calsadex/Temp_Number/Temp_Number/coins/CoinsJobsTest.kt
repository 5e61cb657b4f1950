/*
 * Drives the coin features end to end under Robolectric against TestBackend: a user signs in,
 * Home's fifth grid tile opens the coin hub, and the intents the hub's links start are used to
 * build the daily, spin, surprise, referral and info screens. The tests check what a screen did by
 * reading the balance, purchases and referral data back from the backend through call(). View
 * state and dialogs are polled with TestBackend.waitUntil, while Compose text is polled with
 * awaitText, which steps Compose's test clock and the main looper together. openHub() stores the
 * hub's controller in hubScreen so a test can rotate it with turn().
 */
package com.calsadex.Temp_Number.Temp_Number.coins

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calsadex.Temp_Number.Temp_Number.R
import com.calsadex.Temp_Number.Temp_Number.TestBackend
import com.calsadex.Temp_Number.Temp_Number.TestSupport.call
import com.calsadex.Temp_Number.Temp_Number.TestSupport.prefs
import com.calsadex.Temp_Number.Temp_Number.TestSupport.startFirebase
import com.calsadex.Temp_Number.Temp_Number.TestSupport.turn
import com.calsadex.Temp_Number.Temp_Number.activity.CoinDetailsActivity
import com.calsadex.Temp_Number.Temp_Number.activity.DailyCoinActivity
import com.calsadex.Temp_Number.Temp_Number.activity.FreeCoinActivity
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity
import com.calsadex.Temp_Number.Temp_Number.activity.ReferralFriendsActivity
import com.calsadex.Temp_Number.Temp_Number.activity.SpinActivity
import com.calsadex.Temp_Number.Temp_Number.activity.SurpriseActivity
import com.calsadex.Temp_Number.Temp_Number.activity.SurpriseActivityCompose
import com.calsadex.Temp_Number.Temp_Number.dialog.CoinRewardDialogCompose
import com.calsadex.Temp_Number.Temp_Number.dialog.ErrorDialog
import com.calsadex.Temp_Number.Temp_Number.dialog.FacebookShareDialog
import com.calsadex.Temp_Number.Temp_Number.dialog.FacebookShareFailDialog
import com.calsadex.Temp_Number.Temp_Number.dialog.NumberDisplayDialog
import com.calsadex.Temp_Number.Temp_Number.dialog.RetryCoinsDialogCompose
import com.calsadex.Temp_Number.Temp_Number.dialog.RewardVideoErrorDialogCompose
import com.calsadex.Temp_Number.Temp_Number.dialog.SpinZeroDialog
import com.calsadex.Temp_Number.Temp_Number.model.SpinWheelResponse
import com.calsadex.Temp_Number.Temp_Number.service.AlarmReceiver
import com.facebook.FacebookActivity
import com.facebook.FacebookException
import com.facebook.FacebookOperationCanceledException
import com.facebook.internal.NativeProtocol
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The coin jobs: the hub (from Home's coins tile) and the screens it opens, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class CoinsJobsTest {

    /**
     * An empty Compose rule: it hosts no content of its own, but it lets tests find nodes in the
     * Compose hierarchies that the Robolectric-built activities and dialogs show, and it gives
     * awaitText the test clock.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The application context, whose shadow exposes granted permissions, started activities,
     * alarms and notifications.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    // ---- 1. Coin hub ---------------------------------------------------------------------------

    @Test
    fun hubShowsTheBalanceAndBuysANumberWithCoins() {
        val token = signIn("hub-1@test.dev")
        refer(token, "hub-1", 8) // 8 x 50 coins: the 400 a number costs
        val hub = openHub()
        // The text shows the balance over the 400-coin price, and with the balance equal to the
        // price the progress bar is full at 100.
        assertEquals("400/400", hub.text(R.id.coinsTxt))
        assertEquals(100, hub.findViewById<ProgressBar>(R.id.progressBar)!!.progress)

        hub.findViewById<View>(R.id.buyNumber)!!.performClick()
        TestBackend.waitUntil("the number dialog") { hub.dialog(NumberDisplayDialog::class.java) != null }
        awaitText("Your Number Is Ready")
        TestBackend.waitUntil("the balance to refresh") { hub.text(R.id.coinsTxt) == "0/400" }
        assertEquals(0, coins(token))
        // The purchase spent all 400 coins, so this second tap finds 0 and shows the retry dialog
        // instead of buying again.
        hub.findViewById<View>(R.id.buyNumber)!!.performClick()
        TestBackend.waitUntil("the retry dialog") { hub.dialog(RetryCoinsDialogCompose::class.java) != null }
        // Only the first purchase reached the backend.
        assertEquals(1, call("GET", "api/purchased-numbers", token).ok()
            .getAsJsonObject("Purchase_phone_numbers").getAsJsonArray("active_numbers").size())
    }

    @Test
    fun tooFewCoinsShowTheRetryDialogAndBuyNothing() {
        val token = signIn("hub-2@test.dev")
        val hub = openHub()
        // A new account starts with no coins.
        assertEquals("0/400", hub.text(R.id.coinsTxt))

        hub.findViewById<View>(R.id.buyNumber)!!.performClick()
        TestBackend.waitUntil("the retry dialog") { hub.dialog(RetryCoinsDialogCompose::class.java) != null }
        awaitText("Not Enough Coins")
        assertEquals(0, call("GET", "api/purchased-numbers", token).ok()
            .getAsJsonObject("Purchase_phone_numbers").getAsJsonArray("active_numbers").size())
    }

    // ---- 2. Reward video -----------------------------------------------------------------------

    @Test
    fun rewardVideoButtonsLoadAnAdAndWithNoFillShowTheError() {
        signIn("video-1@test.dev")
        val hub = openHub()
        // The test relies on the ad load not filling, so the hub shows its reward error dialog and
        // pendingRewardShow is left false.
        hub.findViewById<View>(R.id.videoBtn)!!.performClick()
        TestBackend.waitUntil("the hub's reward error") { hub.dialog(RewardVideoErrorDialogCompose::class.java) != null }
        assertFalse(hub.pendingRewardShow)

        // Built from the intent that the hub's daily link started, so this also checks that the
        // link targets DailyCoinActivity.
        val daily = Robolectric.buildActivity(DailyCoinActivity::class.java, hubLink(hub, R.id.dailyReward)).setup().get()
        daily.findViewById<View>(R.id.watchButton)!!.performClick()
        TestBackend.waitUntil("the daily screen's reward error") { daily.dialog(RewardVideoErrorDialogCompose::class.java) != null }

        val spin = Robolectric.buildActivity(SpinActivity::class.java, hubLink(hub, R.id.spinReward)).setup().get()
        spin.findViewById<View>(R.id.watchBtn)!!.performClick()
        TestBackend.waitUntil("the spin screen's reward error") { spin.dialog(RewardVideoErrorDialogCompose::class.java) != null }
        assertFalse(spin.pendingRewardShow)
    }

    // ---- 3. Facebook share ---------------------------------------------------------------------

    @Test
    fun facebookShareOpensTheShareDialogAndASuccessIsRewarded() {
        val token = signIn("share-1@test.dev")
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET) // granted at install on a device
        val hub = openHub()
        hub.findViewById<View>(R.id.facebookShare)!!.performClick()
        // No Facebook app here: the share dialog falls back to Facebook's own web dialog activity.
        val share = shadowOf(hub).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, share.intent.component!!.className)

        // A protocol result with an empty bundle and no error stands for a finished share;
        // receiveResult hands it to the hub as an activity result, and the backend then credits
        // the share.
        shadowOf(hub).receiveResult(share.intent, Activity.RESULT_OK,
            NativeProtocol.createProtocolResultIntent(share.intent, android.os.Bundle(), null))
        TestBackend.waitUntil("the share reward") { hub.dialog(FacebookShareDialog::class.java) != null }
        awaitText("Thanks for Sharing!")
        // A share is worth 20 coins.
        assertEquals(20, coins(token))
        TestBackend.waitUntil("the balance to refresh") { hub.text(R.id.coinsTxt) == "20/400" }
        // A turned screen shows the same thanks again.
        hubScreen = turn(hubScreen)
        // After recreation the reward dialog comes back with its full text, which is matched word
        // for word.
        awaitText("Congratulations! You've earned 20 coin(s) for sharing our app. Remember the more you share, " +
            "the more coins you earn. Thanks for joining us!")
    }

    @Test
    fun facebookShareAgainTheSameWeekACancelAndAnErrorEachSaySo() {
        val token = signIn("share-2@test.dev")
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        call("POST", "api/coins/Facebook_share", token, "").ok() // shared earlier this week
        val hub = openHub()

        hub.findViewById<View>(R.id.facebookShare)!!.performClick()
        var share = shadowOf(hub).nextStartedActivityForResult
        shadowOf(hub).receiveResult(share.intent, Activity.RESULT_OK,
            NativeProtocol.createProtocolResultIntent(share.intent, android.os.Bundle(), null))
        // The backend refuses a second share in the same week, so the fail dialog appears and the
        // balance stays at the 20 coins from the earlier share.
        TestBackend.waitUntil("the once-a-week note") { hub.dialog(FacebookShareFailDialog::class.java) != null }
        assertEquals(20, coins(token))

        hub.findViewById<View>(R.id.facebookShare)!!.performClick()
        share = shadowOf(hub).nextStartedActivityForResult
        // What FacebookActivity answers when the user closes its web dialog.
        shadowOf(hub).receiveResult(share.intent, Activity.RESULT_CANCELED,
            NativeProtocol.createProtocolResultIntent(share.intent, null, FacebookOperationCanceledException()))
        awaitText("Reward cancelled")

        hub.findViewById<View>(R.id.facebookShare)!!.performClick()
        share = shadowOf(hub).nextStartedActivityForResult
        // RESULT_OK together with a FacebookException is still an error, and the exception's
        // message is shown as it is.
        shadowOf(hub).receiveResult(share.intent, Activity.RESULT_OK,
            NativeProtocol.createProtocolResultIntent(share.intent, null, FacebookException("The share failed")))
        awaitText("The share failed")
        // Neither the cancel nor the error added coins.
        assertEquals(20, coins(token))
        // A turned screen shows the once-a-week note again.
        hubScreen = turn(hubScreen)
        awaitText("Come Back Later")
    }

    // ---- 4. Daily check-in ---------------------------------------------------------------------

    @Test
    fun dailyCheckInShowsTheWeekAndClaimsTheDaysReward() {
        val token = signIn("daily-1@test.dev")
        val daily = Robolectric.buildActivity(DailyCoinActivity::class.java, hubLink(openHub(), R.id.dailyReward)).setup().get()
        val open = daily.findViewById<View>(R.id.openBtn)!!
        // openBtn becomes visible only once the 7-day status has loaded, so the wait guards the
        // click that follows.
        TestBackend.waitUntil("the 7-day status") { open.visibility == View.VISIBLE }
        assertTrue(open.isEnabled)

        open.performClick()
        TestBackend.waitUntil("the reward card") { daily.findViewById<View>(R.id.main_back_id)!!.visibility == View.VISIBLE }
        // The first claim is worth 5 coins; the message is compared verbatim, wording included.
        assertEquals("You've are just earned 5 coins for your efforts. Keep it up!", daily.text(R.id.messageLabel))
        assertEquals(5, coins(token))
        // The claim stores the day under dailyLastDate in the same dd-MMM-yyyy default-locale form
        // that today() builds.
        assertEquals(today(), prefs.getString("dailyLastDate", null))
    }

    @Test
    fun aSecondClaimTheSameDayShowsTheBackendsErrorAndTheDayIsMarked() {
        val token = signIn("daily-2@test.dev")
        // Opened directly, without the hub's intent.
        val daily = Robolectric.buildActivity(DailyCoinActivity::class.java).setup().get()
        val open = daily.findViewById<View>(R.id.openBtn)!!
        TestBackend.waitUntil("the 7-day status") { open.visibility == View.VISIBLE }
        call("POST", "api/coins/performDailyCheck", token, "").ok() // claimed meanwhile

        open.performClick()
        // The backend rejects the claim, and its message appears in an ErrorDialog.
        TestBackend.waitUntil("the error") { daily.dialog(ErrorDialog::class.java) != null }
        awaitText("You have already checked in today. Come back tomorrow!")
        // Only the 5 coins from the direct POST were credited; the failed tap added nothing.
        assertEquals(5, coins(token))

        // A new screen built after the failed claim shows the day as taken: the button is disabled
        // and id1's background is calendar_check.
        val again = Robolectric.buildActivity(DailyCoinActivity::class.java).setup().get()
        val openAgain = again.findViewById<View>(R.id.openBtn)!!
        TestBackend.waitUntil("the 7-day status") { openAgain.visibility == View.VISIBLE }
        assertFalse(openAgain.isEnabled)
        assertEquals(R.drawable.calendar_check,
            shadowOf(again.findViewById<ImageView>(R.id.id1)!!.background).createdFromResId)
    }

    @Test
    fun theReminderSwitchSchedulesOrCancelsTheAlarmAndTheReceiverPostsTheReminder() {
        signIn("daily-3@test.dev")
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val daily = Robolectric.buildActivity(DailyCoinActivity::class.java).setup().get()
        val switch = daily.findViewById<SwitchCompat>(R.id.switchView)!!
        // The switch starts on, and setup has already scheduled the alarm that is read below.
        assertTrue(switch.isChecked)
        // The PendingIntent's saved intent names AlarmReceiver, and the manifest must declare
        // exactly one receiver for it.
        val reminder = shadowOf(alarms.peekNextScheduledAlarm()!!.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, reminder.component!!.className)
        assertEquals(1, app.packageManager.queryBroadcastReceivers(reminder, 0).size)
        // The reminder repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.peekNextScheduledAlarm()!!.intervalMs)

        // Turning the switch off stores false and cancels the alarm.
        switch.performClick()
        assertFalse(prefs.getBoolean("dailyNotificationEnabled", true))
        assertNull(alarms.peekNextScheduledAlarm())

        // Turning it back on stores true and schedules the alarm again.
        switch.performClick()
        assertTrue(prefs.getBoolean("dailyNotificationEnabled", false))
        assertNotNull(alarms.peekNextScheduledAlarm())
        // Calls the receiver directly with the scheduled intent, which must post exactly one
        // notification.
        AlarmReceiver().onReceive(app, reminder)
        assertEquals(1, notifications.size())
        assertEquals("Tenant - Daily rewards", shadowOf(notifications.allNotifications[0]).contentTitle)
    }

    // ---- 5. Spin wheel -------------------------------------------------------------------------

    @Test
    fun spinTurnsTheWheelToTheAwardAndShowsIt() {
        val token = signIn("spin-1@test.dev")
        val spin = Robolectric.buildActivity(SpinActivity::class.java, hubLink(openHub(), R.id.spinReward)).setup().get()
        spin.findViewById<View>(R.id.spinWheel)!!.performClick()
        TestBackend.waitUntil("the spin's result") { spin.result() != null }

        // The backend decides the award. The screen's awardedCoin equals the coins credited, and
        // the wheel stops on the sector that getIndexUsingNumber gives for that number.
        val won = coins(token)
        assertEquals(won, spin.awardedCoin)
        assertEquals(spin.getIndexUsingNumber(won), spin.randomSectorIndex)
        // An award of 0 shows SpinZeroDialog, and any other award shows the reward dialog with the
        // number in its text.
        if (won == 0) {
            assertTrue(spin.result() is SpinZeroDialog)
        } else {
            assertTrue(spin.result() is CoinRewardDialogCompose)
            awaitText("You Have Earn $won Coin(s)")
        }
    }

    @Test
    fun aZeroAwardShowsSpinZeroDialog() {
        // Starts the backend without signing in and feeds a zero award straight to
        // displayCoinsData with a null message, without a network call.
        TestBackend.get()
        val spin = Robolectric.buildActivity(SpinActivity::class.java).setup().get()
        spin.displayCoinsData(Gson().fromJson("""{"success":true,"awardedCoin":0}""", SpinWheelResponse::class.java), null)
        TestBackend.waitUntil("the wheel to stop") { spin.result() != null }
        assertTrue(spin.result() is SpinZeroDialog)
    }

    @Test
    fun theThirdSpinsInterstitialHasNoFillAndTheSpinGoesOnThenTheDailyLimitSaysSo() {
        signIn("spin-2@test.dev")
        val spin = Robolectric.buildActivity(SpinActivity::class.java).setup().get()
        // Each result dialog is dismissed so that result() only finds the next spin's dialog.
        repeat(3) { n ->
            spin.findViewById<View>(R.id.spinWheel)!!.performClick()
            TestBackend.waitUntil("spin ${n + 1}'s result") { spin.result() != null }
            (spin.result() as DialogFragment).dismissNow()
        }
        // The third spin was the interstitial's turn: with no ad it was not counted, so the next one tries again.
        assertEquals(2, spin.interstitialFrequencyManager.actionCount)
        // No interstitial ad was loaded.
        assertNull(spin.interstitialFrequencyManager.interstitialAd)

        // The fourth spin gets the backend's daily-limit error.
        spin.findViewById<View>(R.id.spinWheel)!!.performClick()
        TestBackend.waitUntil("the daily limit") { spin.dialog(ErrorDialog::class.java) != null }
        awaitText("You have used all your spins for today. Come back tomorrow!")
    }

    // ---- 6. Surprise box -----------------------------------------------------------------------

    @Test
    fun surpriseBoxSpendsFiftyCoinsAndShowsTheWin() {
        val token = signIn("box-1@test.dev")
        // One referral gives 50 coins, the price of a box.
        refer(token, "box-1", 1)
        openBox(Robolectric.buildActivity(SurpriseActivityCompose::class.java, hubLink(openHub(), R.id.surpriseBox)).setup().get())
        awaitText("Congratulations, Test User!")
        // The balance was 50, the box cost 50, and so what is left equals the win: 50 − 50 + won =
        // won.
        val won = coins(token)
        awaitText("You have earned $won coin(s)")
    }

    @Test
    fun surpriseBoxWithTooFewCoinsSaysHowManyMoreOnBothScreens() {
        val token = signIn("box-2@test.dev")
        call("POST", "api/coins/performDailyCheck", token, "").ok() // 5 coins of the 50 needed
        openBox(Robolectric.buildActivity(SurpriseActivityCompose::class.java).setup().get())
        // 50 needed minus the 5 held gives 45.
        val more = "You need 45 more coins to open the Surprise Box each time. Keep going!"
        awaitText(more)
        awaitText("Sorry, Test User!")

        // The older View-based screen must show the same note and heading.
        val older = Robolectric.buildActivity(SurpriseActivity::class.java).setup().get()
        older.findViewById<View>(R.id.openBtn)!!.performClick()
        TestBackend.waitUntil("the older screen's note") { older.text(R.id.error_txt) == more }
        assertEquals("Sorry, Test User!", older.text(R.id.top_text_view))
        // A refused box spends nothing.
        assertEquals(5, coins(token))
    }

    @Test
    fun surpriseBoxErrorWithoutCoinsNeededShowsTheMessage() {
        TestBackend.get() // no session: the backend refuses
        openBox(Robolectric.buildActivity(SurpriseActivityCompose::class.java).setup().get())
        // A refusal without a coins-needed figure shows the generic message.
        awaitText("Something went wrong")
    }

    // ---- 7. Referrals --------------------------------------------------------------------------

    @Test
    fun referralsShowTheLinkAsQrCodeShareItAndListTheFriends() {
        val token = signIn("ref-1@test.dev")
        refer(token, "ref-1", 1)
        val link = call("GET", "api/referral/data", token).ok().get("referralLink").asString
        val screen = Robolectric.buildActivity(ReferralFriendsActivity::class.java, hubLink(openHub(), R.id.refferalView)).setup().get()
        val qr = screen.findViewById<ImageView>(R.id.qrCodeImageView)!!
        // The QR code is drawn asynchronously, so the test waits until the ImageView holds a
        // bitmap.
        TestBackend.waitUntil("the QR code") { qr.drawable is BitmapDrawable }
        // Decoding the bitmap must give back the backend's referral link exactly.
        assertEquals(link, decodeQr((qr.drawable as BitmapDrawable).bitmap))
        // One friend was invited and earned 50 coins, and the list holds one row.
        TestBackend.waitUntil("the totals") { screen.text(R.id.invited_txt) == "1" }
        assertEquals("50", screen.text(R.id.reward_coin_txt))
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.refferalRecyclerView)!!.adapter!!.itemCount)

        screen.findViewById<View>(R.id.shareLinkBtn)!!.performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        // Share goes through a chooser whose wrapped send intent must end its text with the link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Use this link: $link"))
    }

    // ---- 8. Coin info --------------------------------------------------------------------------

    @Test
    fun coinInfoShowsTheWelcomeAndThreeSections() {
        signIn("info-1@test.dev")
        val info = Robolectric.buildActivity(CoinDetailsActivity::class.java, hubLink(openHub(), R.id.infoView)).setup().get()
        val welcome = "Welcome to coins! Collect them and swap them for a private number."
        // The wait doubles as the load check; once the welcome text matches, the section texts are
        // read directly.
        TestBackend.waitUntil("the coin info") { info.text(R.id.welcomeTxt) == welcome }
        assertEquals("Number perks", info.text(R.id.titleTxt1))
        assertEquals("How things work", info.text(R.id.titleTxt2))
        assertEquals("Little notes", info.text(R.id.titleTxt3))
        assertEquals("•Coins have no cash value.\n\n•Coins stay with your account.\n\n", info.text(R.id.contentTxt3))
    }

    // ---- helpers -------------------------------------------------------------------------------

    private fun signIn(email: String): String {
        // Starts the backend, signs up or signs in the email, then starts Firebase; it returns the
        // session token that call() sends.
        TestBackend.get()
        val token = TestBackend.signIn(email)
        startFirebase()
        return token
    }

    /** The hub that openHub() built last. */
    private lateinit var hubScreen: ActivityController<FreeCoinActivity>

    /** Home's coins tile, as a signed-in user taps it; the hub with its balance loaded. */
    private fun openHub(): FreeCoinActivity {
        // A fresh Home screen each time, since openHub() is called again within a single test.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tiles = main.findViewById<GridView>(R.id.gridview)!!
        // Position 4 is the coins tile; performItemClick needs the tile's view, so the adapter
        // creates it.
        tiles.performItemClick(tiles.adapter.getView(4, null, tiles), 4, 4)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(FreeCoinActivity::class.java.name, next.component!!.className)
        // The controller is kept in hubScreen so that turn() can recreate the hub later.
        hubScreen = Robolectric.buildActivity(FreeCoinActivity::class.java, next).setup()
        val hub = hubScreen.get()
        // The "/" appears only once the balance text has loaded.
        TestBackend.waitUntil("the balance") { hub.text(R.id.coinsTxt).contains("/") }
        return hub
    }

    /** Taps one of the hub's links; the intent it starts. */
    private fun hubLink(hub: FreeCoinActivity, id: Int): Intent {
        // Returns the intent started by the tap, so the screen under test is built from exactly
        // what the hub would launch.
        hub.findViewById<View>(id)!!.performClick()
        return shadowOf(hub).nextStartedActivity
    }

    /** Taps Open Box; waits (the button's spinner never lets Compose idle) until the answer is in. */
    private fun openBox(screen: SurpriseActivityCompose) {
        awaitText("Open Box")
        // The button may be below the fold, so it is scrolled into view before the click.
        compose.onNodeWithText("Open Box").performScrollTo().performClick()
        // showResultState turns true once any answer arrives: a win, a shortfall or an error.
        TestBackend.waitUntil("the box's answer") { screen.showResultState.value }
    }

    /**
     * Waits until Compose shows the text (on a screen or in a dialog). Compose's frames (its test clock)
     * and the windows' layout passes (the looper's clock) are run in step, until no animation is left.
     */
    private fun awaitText(text: String) {
        // Automatic advancing is turned off so the loop below steps frames itself, and the finally
        // block restores it so later Compose calls sync as usual.
        compose.mainClock.autoAdvance = false
        try {
            TestBackend.waitUntil(text) {
                // Each poll runs 10 Compose frames, each paired with 16 ms of looper time, which
                // is about 160 ms per poll.
                repeat(10) {
                    compose.mainClock.advanceTimeByFrame()
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                }
                // The text counts as shown only when no recomposer has pending work and the node
                // exists; runCatching turns a failed assertExists into false instead of an
                // exception.
                Recomposer.runningRecomposers.value.none { it.hasPendingWork } &&
                    runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess
            }
        } finally {
            compose.mainClock.autoAdvance = true
        }
    }

    /**
     * Throws if the view is missing or is not a TextView.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * The first fragment of the given type in the support fragment manager, or null if there is
     * none.
     */
    private fun <T : DialogFragment> AppCompatActivity.dialog(type: Class<T>): T? =
        supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()

    /**
     * Whichever of the two spin result dialogs is present, or null.
     */
    private fun SpinActivity.result(): Any? =
        dialog(SpinZeroDialog::class.java) ?: dialog(CoinRewardDialogCompose::class.java)

    /**
     * Must match the pattern and locale the daily screen uses when it stores dailyLastDate.
     */
    private fun today() = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Date())

    /**
     * Copies the ARGB pixels row by row, binarizes them and decodes a QR code with ZXing, which
     * throws if no code is found.
     */
    private fun decodeQr(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    /** Signs up [count] friends with the user's referral code: the backend credits 50 coins each. */
    private fun refer(token: String, prefix: String, count: Int) {
        // The user's referral code, which each friend registers with.
        val code = call("GET", "api/referral/data", token).ok().get("referralCode").asString
        repeat(count) { n ->
            val email = "$prefix-friend$n@test.dev"
            // Each friend goes through validate, OTP verify using the code the backend last
            // issued, and register, in that order; ok() is applied to every step.
            call("POST", "api/validate", null, """{"email":"$email"}""").ok()
            call("POST", "api/otp-verify", null, """{"email":"$email","otp":"${TestBackend.get().lastCode(email)}"}""").ok()
            call("POST", "api/register", null,
                """{"email":"$email","name":"Friend $n","password":"secret1","referrerCode":"$code","platform":"ANDROID"}""").ok()
        }
    }

    /**
     * The current balance from the backend's coin_data.coins field.
     */
    private fun coins(token: String) = call("GET", "api/coins/getUserCoins", token).ok().getAsJsonObject("coin_data").get("coins").asInt
}
