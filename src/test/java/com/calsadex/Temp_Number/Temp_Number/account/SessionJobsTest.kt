/*
 * Starts the app through its launcher intent and checks what the splash does with the session
 * stored in the prefs. A valid refresh token is rotated, while a refused one makes the splash drop
 * both tokens; the splash then goes on to the address screen or to Main. A third test fills in the
 * address screen, first leaving it empty and then completing it, and checks both the prefs and the
 * backend's login reply. The splash's delay runs on the Compose test clock, so each launch test
 * advances that clock only after it sees the token work.
 */
package com.calsadex.Temp_Number.Temp_Number.account

import android.content.Intent
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.calsadex.Temp_Number.Temp_Number.TestBackend
import com.calsadex.Temp_Number.Temp_Number.TestSupport.app
import com.calsadex.Temp_Number.Temp_Number.TestSupport.call
import com.calsadex.Temp_Number.Temp_Number.TestSupport.prefs
import com.calsadex.Temp_Number.Temp_Number.TestSupport.started
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.awaitNext
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.settle
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.storeSessionWithoutAddress
import com.calsadex.Temp_Number.Temp_Number.activity.AddressEnterActivity
import com.calsadex.Temp_Number.Temp_Number.activity.AddressEnterActivityCompose
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity
import com.obtetra.getusanumbers.ModernSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The session at the app's start (the splash refreshes it) and the address screen it may lead to. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * getLaunchIntentForPackage gives the intent of the manifest's launcher entry, so the splash
     * is built the way a tap on the app icon would start it.
     */
    private fun launch() =
        Robolectric.buildActivity(ModernSplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

    /** The splash shows for 1.2 s of Compose's clock, which the test rule drives. */
    private fun splashTime() = compose.mainClock.advanceTimeBy(1300)

    @Test
    fun splashRefreshesTheStoredSessionAndSendsAUserWithoutCountryToTheAddressScreen() {
        TestBackend.get()
        // The returned JSON holds the stored session's access_token and refresh_token, which are
        // kept to compare against after the splash.
        val old = storeSessionWithoutAddress("session-1@test.dev")
        val oldRefresh = old["refresh_token"].asString

        launch()
        // The default is the old token, so a missing key also counts as not yet rotated.
        TestBackend.waitUntil("the rotated tokens") { prefs.getString("refreshToken", oldRefresh) != oldRefresh }
        splashTime()
        awaitNext(AddressEnterActivity::class.java)

        val token = prefs.getString("token", "")!!
        assertNotEquals(old["access_token"].asString, token)
        assertEquals(200, call("GET", "api/coins/getUserCoins", token, null).status)
        // Once rotated, the old refresh token is refused with 401.
        assertEquals(401, call("POST", "api/refresh-token", oldRefresh, "").status)
    }

    @Test
    fun aRefusedRefreshTokenClearsTheSession() {
        TestBackend.get()
        // These tokens are ones the backend will refuse, stored with a name and a country beside
        // them.
        prefs.edit().clear().putString("token", "stale-access").putString("refreshToken", "stale-refresh")
            .putString("name", "Someone").putString("country", "United States").commit()

        launch()
        TestBackend.waitUntil("the tokens to be dropped") { !prefs.contains("refreshToken") }
        // The access token is removed along with the refresh token, and the splash still continues
        // to Main.
        assertFalse(prefs.contains("token"))
        splashTime()
        awaitNext(MainActivity::class.java)
    }

    @Test
    fun addressScreenSavesTheAddressAndOpensMain() {
        TestBackend.get()
        val email = "address-1@test.dev"
        storeSessionWithoutAddress(email)

        Robolectric.buildActivity(AddressEnterActivity::class.java, Intent(app, AddressEnterActivity::class.java)).setup()
        val screen = Robolectric.buildActivity(AddressEnterActivityCompose::class.java, started(AddressEnterActivityCompose::class.java)).setup().get()
        settle()
        // The country field starts out filled with United States; assertTextEquals checks both its
        // label and its value.
        compose.onNodeWithText("Country").assertTextEquals("Country", "United States")
        // With address, city and ZIP left empty, Submit only shows a toast and starts nothing.
        compose.onNodeWithText("Submit").performScrollTo().performClick()
        assertEquals("Please enter valid data", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        compose.onNodeWithText("Address").performTextInput("9 Elm Road")
        compose.onNodeWithText("City").performTextInput("Austin")
        compose.onNodeWithText("ZIP Code").performTextInput("73301")
        compose.onNodeWithText("Submit").performScrollTo().performClick()

        awaitNext(MainActivity::class.java)
        // The entries are saved in the prefs and on the backend, whose login reply now carries the
        // country and the address; the account's password is secret1.
        assertTrue(screen.isFinishing)
        assertEquals("United States", prefs.getString("country", null))
        assertEquals("9 Elm Road", prefs.getString("address", null))
        assertEquals("Austin", prefs.getString("city", null))
        assertEquals("73301", prefs.getString("zip", null))
        val login = call("POST", "api/login", null, """{"email":"$email","password":"secret1"}""").body!!
        assertEquals("United States", login["country"].asString)
        assertEquals("9 Elm Road", login["address"].asString)
    }
}
