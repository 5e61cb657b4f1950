/*
 * Covers signing in against TestBackend. The first test follows the full path from the Home tile
 * through the Login Dialog, the email screen and the password screen to Main. Other tests cover a
 * wrong password, emails refused on the device, and an account without a country that is sent to
 * the address screen. Older activities are built from the intents captured for them, followed by
 * the Compose screens they start. Results are read from the stored prefs, from the toasts, and
 * from whether a next activity was started.
 */
package com.calsadex.Temp_Number.Temp_Number.account

import android.content.Intent
import android.widget.GridView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.calsadex.Temp_Number.Temp_Number.R
import com.calsadex.Temp_Number.Temp_Number.TestBackend
import com.calsadex.Temp_Number.Temp_Number.TestSupport.app
import com.calsadex.Temp_Number.Temp_Number.TestSupport.prefs
import com.calsadex.Temp_Number.Temp_Number.TestSupport.started
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.awaitDialog
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.awaitNext
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.settle
import com.calsadex.Temp_Number.Temp_Number.activity.AddressEnterActivity
import com.calsadex.Temp_Number.Temp_Number.activity.LoginActivityCompose
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity
import com.calsadex.Temp_Number.Temp_Number.activity.UserValidateActivity
import com.calsadex.Temp_Number.Temp_Number.activity.UserValidateActivityCompose
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign in: from a Home tile that needs a login, through the email and password screens. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    /**
     * The rule launches nothing itself; every screen here is built with Robolectric, and the rule
     * searches their Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun profileTileLeadsThroughLoginDialogEmailAndPasswordToMain() {
        TestBackend.get()
        val email = "signin-1@test.dev"
        // Unlike in the profile tests, the prefs are cleared after signIn, so the app holds no
        // session and the same tile click meets the Login Dialog.
        TestBackend.signIn(email)
        prefs.edit().clear().commit()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tiles = main.findViewById<GridView>(R.id.gridview)!!
        tiles.performItemClick(tiles.adapter.getView(2, null, tiles), 2, 2)
        awaitDialog(main, "Login Dialog")
        compose.onNodeWithText("Sign In / Continue").performClick()

        // Sign In leads to UserValidateActivity, which in turn starts its Compose screen.
        Robolectric.buildActivity(UserValidateActivity::class.java, started(UserValidateActivity::class.java)).setup()
        Robolectric.buildActivity(UserValidateActivityCompose::class.java, started(UserValidateActivityCompose::class.java)).setup()
        settle()
        compose.onNodeWithText("Email Address").performTextInput(email)
        compose.onNodeWithText("Continue").performScrollTo().performClick()

        val login = awaitNext(LoginActivityCompose::class.java)
        // The entered email is handed on to the password screen.
        assertEquals(email, login.getStringExtra("email"))
        val loginScreen = Robolectric.buildActivity(LoginActivityCompose::class.java, login).setup().get()
        settle()
        compose.onNodeWithText("Password").performTextInput("secret1")
        compose.onNodeWithText("Login").performScrollTo().performClick()

        // A successful login stores the user's details, both tokens and isLogged in the prefs;
        // userId only has to be positive.
        awaitNext(MainActivity::class.java)
        assertTrue(loginScreen.isFinishing)
        assertEquals("Test User", prefs.getString("name", null))
        assertEquals("signin-1", prefs.getString("username", null))
        assertEquals("United States", prefs.getString("country", null))
        assertEquals("1 Main St", prefs.getString("address", null))
        assertTrue(prefs.getInt("userId", 0) > 0)
        assertTrue(prefs.getString("token", "")!!.isNotEmpty())
        assertTrue(prefs.getString("refreshToken", "")!!.isNotEmpty())
        assertTrue(prefs.getBoolean("isLogged", false))
    }

    @Test
    fun wrongPasswordShowsTheBackendsError() {
        TestBackend.get()
        val email = "signin-2@test.dev"
        TestBackend.signIn(email)
        prefs.edit().clear().commit()

        Robolectric.buildActivity(LoginActivityCompose::class.java,
            Intent(app, LoginActivityCompose::class.java).putExtra("email", email)).setup()
        settle()
        compose.onNodeWithText("Password").performTextInput("wrong-one")
        compose.onNodeWithText("Login").performScrollTo().performClick()

        // The backend's message is shown as it is, no screen is started, and no token is stored,
        // so the empty default comes back.
        TestBackend.waitUntil("the login error") { ShadowToast.getTextOfLatestToast() == "Incorrect password" }
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("", prefs.getString("token", ""))
    }

    @Test
    fun emptyAndMalformedEmailsAreRefusedBeforeAnyRequest() {
        TestBackend.get()
        val screen = Robolectric.buildActivity(UserValidateActivityCompose::class.java).setup().get()
        settle()

        // The email is tried first with the field empty, then with an address that ends right
        // after the @.
        compose.onNodeWithText("Continue").performScrollTo().performClick()
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast())
        // Resetting the toasts makes the second check see a fresh toast rather than the first one
        // left over.
        ShadowToast.reset()
        compose.onNodeWithText("Email Address").performTextInput("not-an-email@")
        compose.onNodeWithText("Continue").performScrollTo().performClick()
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast())

        // After settling, no fragment tagged loading exists and nothing was started, which is how
        // the test tells that neither email began a request.
        settle()
        assertNull(screen.supportFragmentManager.findFragmentByTag("loading"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aUserWithoutCountryGoesToTheAddressScreen() {
        TestBackend.get()
        val email = "signin-3@test.dev"
        // signUpWithoutAddress leaves the account without a country; after login the token is
        // stored but no country is, and the address screen opens.
        AccountTestSupport.signUpWithoutAddress(email, "secret3")

        Robolectric.buildActivity(LoginActivityCompose::class.java,
            Intent(app, LoginActivityCompose::class.java).putExtra("email", email)).setup()
        settle()
        compose.onNodeWithText("Password").performTextInput("secret3")
        compose.onNodeWithText("Login").performScrollTo().performClick()

        awaitNext(AddressEnterActivity::class.java)
        assertNull(prefs.getString("country", null))
        assertTrue(prefs.getString("token", "")!!.isNotEmpty())
    }
}
