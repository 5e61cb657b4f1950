/*
 * Covers signing up against TestBackend. The first test confirms a new email in the Login Dialog,
 * enters the code read from the backend, then gives a name and password and ends at the address
 * screen. The second enters a wrong code and then asks for a resend. The third checks that unequal
 * passwords are stopped before any request is made. Codes are read with backend.lastCode, so the
 * test types exactly what the backend sent. Outcomes are checked in the prefs, in the toasts and
 * with api/login calls.
 */
package com.calsadex.Temp_Number.Temp_Number.account

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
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
import com.calsadex.Temp_Number.Temp_Number.TestSupport.turn
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.awaitDialog
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.awaitNext
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.enterCode
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.settle
import com.calsadex.Temp_Number.Temp_Number.activity.AddressEnterActivity
import com.calsadex.Temp_Number.Temp_Number.activity.OTPVerifyActivity
import com.calsadex.Temp_Number.Temp_Number.activity.OTPVerifyActivityCompose
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivityCompose
import com.calsadex.Temp_Number.Temp_Number.activity.UserValidateActivityCompose
import org.junit.Assert.assertEquals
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

/** Sign up: a new email, the code from the backend's log, then name and password. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun newEmailLeadsThroughCodeAndRegistrationToTheAddressScreen() {
        val backend = TestBackend.get()
        val email = "signup-1@test.dev"
        // The screen is built without an intent, so the email screen starts out empty.
        val screen = Robolectric.buildActivity(UserValidateActivityCompose::class.java).setup()
        settle()
        compose.onNodeWithText("Email Address").performTextInput(email)
        compose.onNodeWithText("Continue").performScrollTo().performClick()

        awaitDialog(screen.get(), "Login Dialog")
        // A turned screen asks the same, for the same address.
        awaitDialog(turn(screen).get(), "Login Dialog")
        // Okay starts OTPVerifyActivity with the entered email, and that activity then starts its
        // Compose code screen.
        compose.onNodeWithText("Okay").performClick()
        val otp = started(OTPVerifyActivity::class.java)
        assertEquals(email, otp.getStringExtra("email"))
        Robolectric.buildActivity(OTPVerifyActivity::class.java, otp).setup()
        val codeScreen = Robolectric.buildActivity(OTPVerifyActivityCompose::class.java, started(OTPVerifyActivityCompose::class.java)).setup()
        settle()
        // enterCode is given the code the backend last sent for this email and the Verify button's
        // label.
        enterCode(compose, backend.lastCode(email), "Verify")

        val register = awaitNext(RegisterActivity::class.java)
        assertEquals(email, register.getStringExtra("email"))
        // The code screen is torn down before the registration screens are built.
        codeScreen.pause().stop().destroy()
        Robolectric.buildActivity(RegisterActivity::class.java, register).setup()
        val form = Robolectric.buildActivity(RegisterActivityCompose::class.java, started(RegisterActivityCompose::class.java)).setup().get()
        settle()
        compose.onNodeWithText("Full Name").performTextInput("New Person")
        compose.onNodeWithText("Password").performTextInput("secret9")
        compose.onNodeWithText("Confirm Password").performTextInput("secret9")
        compose.onNodeWithText("Sign Up").performScrollTo().performClick()

        // A new account has no address, so registration ends at the address screen; the form
        // finishes, and the new name, username and both tokens are stored.
        awaitNext(AddressEnterActivity::class.java)
        assertTrue(form.isFinishing)
        assertEquals("New Person", prefs.getString("name", null))
        assertEquals("signup-1", prefs.getString("username", null))
        assertTrue(prefs.getString("token", "")!!.isNotEmpty())
        assertTrue(prefs.getString("refreshToken", "")!!.isNotEmpty())
        // The backend now accepts the chosen password.
        assertEquals(200, call("POST", "api/login", null, """{"email":"$email","password":"secret9"}""").status)
    }

    @Test
    fun wrongCodeShowsTheBackendsErrorAndResendSendsANewOne() {
        val backend = TestBackend.get()
        val email = "signup-2@test.dev"
        // The code is requested through the API first and kept, so it can be compared with the
        // resent one.
        call("POST", "api/validate", null, """{"email":"$email"}""")
        val first = backend.lastCode(email)
        Robolectric.buildActivity(OTPVerifyActivityCompose::class.java,
            Intent(app, OTPVerifyActivityCompose::class.java).putExtra("email", email)).setup()
        settle()
        // The resend button's click action is read from its semantics node now and called directly
        // later; the !! fails the test if the node has no click action.
        val resend = compose.onNodeWithText("Resend Code").fetchSemanticsNode().config[SemanticsActions.OnClick].action!!

        // 012345 serves as a wrong code; the backend's message comes back as a toast, and no
        // screen starts.
        enterCode(compose, "012345", "Verify")
        TestBackend.waitUntil("the code error") { ShadowToast.getTextOfLatestToast() == "The code is wrong or has expired" }
        assertNull(shadowOf(app).nextStartedActivity)

        resend()
        TestBackend.waitUntil("the resent code") { ShadowToast.getTextOfLatestToast() == "OTP sent successfully" }
        // After the resend, the backend's latest code differs from the first one.
        assertNotEquals(first, backend.lastCode(email))
    }

    @Test
    fun passwordMismatchIsRefusedBeforeAnyRequest() {
        TestBackend.get()
        // The form is opened directly with an email that has no account.
        val form = Robolectric.buildActivity(RegisterActivityCompose::class.java,
            Intent(app, RegisterActivityCompose::class.java).putExtra("email", "signup-3@test.dev")).setup().get()
        settle()
        compose.onNodeWithText("Full Name").performTextInput("Someone")
        compose.onNodeWithText("Password").performTextInput("secret1")
        compose.onNodeWithText("Confirm Password").performTextInput("secret2")
        compose.onNodeWithText("Sign Up").performScrollTo().performClick()

        // The toast is checked at once, without waiting on the backend, unlike the wrong-code
        // checks.
        assertEquals("Your password and confirmation password do not match.", ShadowToast.getTextOfLatestToast())
        settle()
        assertNull(form.supportFragmentManager.findFragmentByTag("loading"))
        assertNull(shadowOf(app).nextStartedActivity)
        // A 404 from api/login shows that no account was created for this email.
        assertEquals(404, call("POST", "api/login", null, """{"email":"signup-3@test.dev","password":"secret1"}""").status)
    }
}
