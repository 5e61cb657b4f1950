package com.calsadex.Temp_Number.Temp_Number.account

import android.app.Activity
import android.content.Intent
import android.util.Base64
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.calsadex.Temp_Number.Temp_Number.TestBackend
import com.calsadex.Temp_Number.Temp_Number.TestSupport.app
import com.calsadex.Temp_Number.Temp_Number.TestSupport.call
import com.calsadex.Temp_Number.Temp_Number.TestSupport.prefs
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.awaitNext
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.settle
import com.calsadex.Temp_Number.Temp_Number.activity.AddressEnterActivity
import com.calsadex.Temp_Number.Temp_Number.activity.UserValidateActivityCompose
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Google sign-in: the button starts Google's sign-in screen, which cannot answer here (no Play
 * services), so the test hands the activity the result that screen returns.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Presses the Google button and returns the sign-in intent the screen started for a result. */
    private fun pressGoogle(screen: ActivityController<UserValidateActivityCompose>): Intent {
        settle()
        compose.onNodeWithText("Login with Google").performScrollTo().performClick()
        settle()
        val request = shadowOf(screen.get()).nextStartedActivityForResult
        assertNotNull("the Google sign-in screen was started", request)
        assertEquals(request.intent, shadowOf(app).nextStartedActivity)
        return request.intent
    }

    /** The result of Google's sign-in screen, as its library reads it back: the status and the account. */
    private fun result(status: Status, account: GoogleSignInAccount?) =
        Intent().putExtra("googleSignInStatus", status).putExtra("googleSignInAccount", account)

    @Test
    fun returnedAccountSignsInThroughTheBackendAndOpensTheNextScreen() {
        TestBackend.get()
        prefs.edit().clear().commit()
        val screen = Robolectric.buildActivity(UserValidateActivityCompose::class.java).setup()
        val request = pressGoogle(screen)
        assertNotNull(screen.get().supportFragmentManager.findFragmentByTag("loading"))

        // An unsigned ID token (the backend reads its payload only) for a Google account new to the backend.
        val payload = """{"email":"google-1@test.dev","name":"Gee User"}"""
        val idToken = "e30." + Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + "."
        // The library's own parser of a stored account (GoogleSignInAccount.zab reads the JSON it writes).
        val account = GoogleSignInAccount.zab("""{"id":"1","tokenId":"$idToken","email":"google-1@test.dev",
            "displayName":"Gee User","expirationTime":"${Long.MAX_VALUE / 2000}","obfuscatedIdentifier":"x","grantedScopes":["email"]}""")
        shadowOf(screen.get()).receiveResult(request, Activity.RESULT_OK, result(Status.RESULT_SUCCESS, account))

        awaitNext(AddressEnterActivity::class.java)
        assertEquals("Gee User", prefs.getString("name", null))
        assertEquals("google-1", prefs.getString("username", null))
        assertTrue(prefs.getBoolean("isLogged", false))
        val token = prefs.getString("token", "")!!
        assertEquals(200, call("GET", "api/coins/getUserCoins", token, null).status)
        settle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("loading"))
    }

    @Test
    fun aCancelledSignInOnlyDropsTheLoader() {
        TestBackend.get()
        prefs.edit().clear().commit()
        val screen = Robolectric.buildActivity(UserValidateActivityCompose::class.java).setup()
        val request = pressGoogle(screen)

        shadowOf(screen.get()).receiveResult(request, Activity.RESULT_CANCELED,
            result(Status(CommonStatusCodes.CANCELED), null))
        settle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("loading"))
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(prefs.contains("token"))
    }
}
