/*
 * Robolectric tests for the settings tab, the follow-us screens, the policy pages, the offline
 * screen, the connection dialog, the exit dialog and the update screen, checked through views,
 * started intents and toasts. Each test builds activities with Robolectric and drives them either
 * by view clicks or, for Compose screens, through SupportTesting.Screen. TestBackend.waitUntil
 * waits for loads and frames that finish later. setUp must run before each test so Compose screens
 * can draw at all. setOnline changes the shadowed ConnectivityManager, and pressBack sends a whole
 * back key press.
 */
package com.calsadex.Temp_Number.Temp_Number.support

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.KeyEvent
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calsadex.Temp_Number.Temp_Number.R
import com.calsadex.Temp_Number.Temp_Number.TestBackend
import com.calsadex.Temp_Number.Temp_Number.TestSupport
import com.calsadex.Temp_Number.Temp_Number.activity.DataViewActivity
import com.calsadex.Temp_Number.Temp_Number.activity.FollowActivity
import com.calsadex.Temp_Number.Temp_Number.activity.FollowActivityCompose
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity
import com.calsadex.Temp_Number.Temp_Number.activity.NoInternetActivity
import com.calsadex.Temp_Number.Temp_Number.activity.NotificationActivity
import com.calsadex.Temp_Number.Temp_Number.activity.ReferralFriendsActivity
import com.calsadex.Temp_Number.Temp_Number.activity.SettingActivity
import com.calsadex.Temp_Number.Temp_Number.activity.UpdateActivity
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants
import com.calsadex.Temp_Number.Temp_Number.dialog.ConnectionDialog
import com.calsadex.Temp_Number.Temp_Number.dialog.LoginDialogCompose
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** Settings, follow us, the policies, the offline screen, in-app update and exit. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * The Robolectric application; its shadow queues every activity any screen starts, which the
     * tests read back with nextStartedActivity or SupportTesting.nextStarted.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        TestBackend.get()
        // This has to run before any Compose screen is built, because Robolectric empties the main
        // looper between tests and the Compose dispatchers otherwise stay flagged as already
        // scheduled and never post a frame.
        SupportTesting.unstickComposeDispatch()
    }

    @Test
    fun settingsTabShowsTheUserAndOpensItsScreensAndPages() {
        // The session exists before MainActivity is built, so the tab shows the profile and not
        // the login dialog of the next test; the username asserted below is the part of this
        // address before the @.
        TestBackend.signIn("settings-tab@test.dev")
        TestSupport.startFirebase()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.profile)!!.performClick()
        TestBackend.waitUntil("the settings tab") { main.findViewById<View>(R.id.notification_card) != null }
        assertEquals("Test User", main.findViewById<TextView>(R.id.nameTxt)!!.text.toString())
        assertEquals("settings-tab", main.findViewById<TextView>(R.id.usernameTxt)!!.text.toString())

        // The queue is cleared before each click, so nextStartedActivity returns the intent of
        // this card and not one left from setup or an earlier card.
        fun open(card: Int): Intent {
            shadowOf(app).clearNextStartedActivities()
            main.findViewById<View>(card)!!.performClick()
            return shadowOf(app).nextStartedActivity
        }
        assertEquals(NotificationActivity::class.java.name, open(R.id.notification_card).component!!.className)
        assertEquals(ReferralFriendsActivity::class.java.name, open(R.id.refer_card).component!!.className)
        assertEquals(FollowActivityCompose::class.java.name, open(R.id.follow_card).component!!.className)
        // The rate card opens a market: URI built from the app's own package name, while privacy
        // and terms open the URLs from APIConstants.
        assertEquals("market://details?id=" + app.packageName, open(R.id.rate_card).dataString)
        assertEquals(APIConstants.PRIVACY_URL.value, open(R.id.privacy_card).dataString)
        assertEquals(APIConstants.TERMS_URL.value, open(R.id.terms_card).dataString)
    }

    @Test
    fun settingsTabWithoutSessionAsksToLogIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.profile)!!.performClick()
        // With no session, the profile tab puts up LoginDialogCompose under the tag "Login Dialog"
        // and never inflates the settings cards, so notification_card stays null.
        TestBackend.waitUntil("the login dialog") { main.supportFragmentManager.findFragmentByTag("Login Dialog") is LoginDialogCompose }
        assertNull(main.findViewById<View>(R.id.notification_card))
    }

    @Test
    fun followUsListsTheLinksAndOpensOne() {
        // shown waits for the first frame, because Screen only finds Compose roots that are
        // attached to a window.
        val follow = SupportTesting.Screen(SupportTesting.shown(Robolectric.buildActivity(FollowActivityCompose::class.java).setup().get()))
        TestBackend.waitUntil("the links") { follow.shows("Telegram") }
        assertTrue(follow.shows("Facebook") && follow.shows("YouTube"))
        follow.click("Telegram")
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        // The link opens the backend's /follow/<name> path with ACTION_VIEW and not the service's
        // own address.
        assertEquals(APIConstants.API_SERVER_BASE_URL.value + "/follow/telegram", link.dataString)

        // The view-based FollowActivity loads the same three links; its RecyclerView has no row
        // views until layOut measures it, and its first row is the facebook link.
        val older = Robolectric.buildActivity(FollowActivity::class.java).setup().get()
        val rows = older.findViewById<RecyclerView>(R.id.followRecycleView)!!
        TestBackend.waitUntil("the older list") { rows.adapter?.itemCount == 3 }
        SupportTesting.layOut(rows)
        rows.getChildAt(0).findViewById<View>(R.id.cardView)!!.performClick()
        assertEquals(APIConstants.API_SERVER_BASE_URL.value + "/follow/facebook", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun followUsFailureOffersRetry() {
        // Setting the flag installs the proxy switch, so the screen's load goes to a closed local
        // port and fails; the finally clears it even if the wait throws, so Retry and later tests
        // reach the backend again.
        SupportTesting.backendUnreachable = true
        val follow = try {
            SupportTesting.Screen(SupportTesting.shown(Robolectric.buildActivity(FollowActivityCompose::class.java).setup().get()))
                .also { screen -> TestBackend.waitUntil("the error") { screen.shows("Something went wrong") } }
        } finally {
            SupportTesting.backendUnreachable = false
        }
        // Retry runs with the backend reachable again, so the links replace the error text.
        follow.click("Retry")
        TestBackend.waitUntil("the links") { follow.shows("Telegram") }
        assertFalse(follow.shows("Something went wrong"))
    }

    @Test
    fun policiesShowPrivacyOrTermsByTheExtra() {
        // isPrivacy=true selects the privacy policy; the second activity below has no extra and
        // shows the terms, so a missing extra means terms.
        val privacy = Robolectric.buildActivity(DataViewActivity::class.java,
                Intent(app, DataViewActivity::class.java).putExtra("isPrivacy", true)).setup().get()
        val title = privacy.findViewById<TextView>(R.id.titleTxt)!!
        TestBackend.waitUntil("the privacy policy") { title.text.toString() == "Privacy Policy" }
        // The date, company and body fields are filled from the loaded policy, not from layout
        // text.
        assertEquals("Last update: 2024-01-01", privacy.findViewById<TextView>(R.id.updatedTxt)!!.text.toString())
        assertEquals("Company: Temp Number", privacy.findViewById<TextView>(R.id.companyTxt)!!.text.toString())
        assertTrue(privacy.findViewById<TextView>(R.id.bodyText)!!.text.startsWith("We keep the e-mail address"))

        val terms = Robolectric.buildActivity(DataViewActivity::class.java).setup().get()
        TestBackend.waitUntil("the terms") { terms.findViewById<TextView>(R.id.titleTxt)!!.text.toString() == "Terms of Use" }
        assertTrue(terms.findViewById<TextView>(R.id.bodyText)!!.text.startsWith("Free numbers are shared"))
    }

    /** Home's Settings tile offline opens the offline screen; Retry stays there while offline, and opens SettingActivity once online. */
    @Test
    fun offlineTileOpensTheOfflineScreenWhoseRetryWaitsForTheNetwork() {
        // A signed-in user is needed so that SettingActivity, reached at the end, shows a name and
        // a username.
        TestBackend.signIn("settings-offline@test.dev")
        TestSupport.startFirebase()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The network goes away only after MainActivity is built, so the tile click itself has to
        // notice it is offline.
        setOnline(false)
        // Position and id 7 is the Settings tile, as the "Settings" title extra checked below
        // shows.
        main.findViewById<GridView>(R.id.gridview)!!.performItemClick(null, 7, 7)
        val intent = SupportTesting.nextStarted(app, NoInternetActivity::class.java)
        assertEquals("Settings", intent.getStringExtra("title"))
        val offline = Robolectric.buildActivity(NoInternetActivity::class.java, intent).setup().get()
        assertEquals("Settings", offline.findViewById<TextView>(R.id.topText)!!.text.toString())

        // While offline, Retry only shows a toast: it starts nothing and does not finish the
        // screen.
        offline.findViewById<View>(R.id.mainBtn)!!.performClick()
        assertEquals("No internet connection. Please try again.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(offline.isFinishing)

        // Once a Wi-Fi network is active, the same button starts SettingActivity, which the test
        // then builds from the queued intent.
        setOnline(true)
        offline.findViewById<View>(R.id.mainBtn)!!.performClick()
        val settings = SupportTesting.Screen(SupportTesting.shown(Robolectric.buildActivity(SettingActivity::class.java,
                SupportTesting.nextStarted(app, SettingActivity::class.java)).setup().get()))
        assertTrue(settings.shows("Test User") && settings.shows("settings-offline"))
        settings.click("Notifications")
        assertEquals(NotificationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The legal rows are not shown until the list has been scrolled; 2000 px is enough to
        // bring them into view.
        settings.scrollDown(2000f)
        TestBackend.waitUntil("the legal rows") { settings.shows("Terms & Conditions") }
        settings.click("Terms & Conditions")
        assertEquals(APIConstants.TERMS_URL.value, shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun connectionDialogOffersRetryAndExit() {
        // Offline before MainActivity is built, so the connection dialog appears at startup.
        setOnline(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = SupportTesting.Screen(main)
        TestBackend.waitUntil("the connection dialog") { dialog.shows("Connection Problem") }
        dialog.click("Retry")
        // Retry while still offline brings the dialog back; the wait checks that the fragment
        // tagged "connection Dialog" has its view attached again.
        TestBackend.waitUntil("the dialog again, still offline") {
            (main.supportFragmentManager.findFragmentByTag("connection Dialog") as ConnectionDialog?)?.view?.isAttachedToWindow == true
        }
        TestBackend.waitUntil("the dialog's buttons") { dialog.shows("Exit") }
        dialog.click("Exit")
        assertTrue(main.isFinishing)
    }

    @Test
    fun backAsksBeforeExitAndNoUpdateIsOffered() {
        val main = SupportTesting.shown(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val screen = SupportTesting.Screen(main)
        // An update manager exists, yet the update button further down neither starts an activity
        // nor finishes the screen.
        assertTrue(main.appUpdateManager != null)
        // The first back press opens the exit dialog, and Cancel leaves the activity running; the
        // second back press followed by Exit finishes it.
        pressBack(main)
        TestBackend.waitUntil("the exit dialog") { screen.shows("Exit App") }
        screen.click("Cancel")
        TestBackend.waitUntil("the closed dialog") { !screen.shows("Exit App") }
        assertFalse(main.isFinishing)

        pressBack(main)
        TestBackend.waitUntil("the exit dialog again") { screen.shows("Exit App") }
        screen.click("Exit")
        assertTrue(main.isFinishing)

        val update = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        update.findViewById<View>(R.id.updateBtn)!!.performClick()
        // The condition becomes true on its 21st check (ticks reaches 21 > 20), so the update
        // manager gets that many rounds of waiting to answer before the test asserts that nothing
        // started.
        var ticks = 0
        TestBackend.waitUntil("the update manager's answer") { ++ticks > 20 }
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(update.isFinishing)
    }

    /**
     * Both down and up are sent: an Activity starts tracking back on the down event and acts on it
     * only on the matching up.
     */
    private fun pressBack(activity: Activity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /** Takes the network away, or gives back Wi-Fi. */
    private fun setOnline(online: Boolean) {
        // Offline just marks the default network inactive; online also gives the active network
        // Wi-Fi capabilities, so a capability check of the active network finds a transport.
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setDefaultNetworkActive(online)
        if (online) {
            val wifi = ShadowNetworkCapabilities.newInstance()
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
        }
    }
}
