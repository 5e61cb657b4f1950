/*
 * Runs the password reset flows against TestBackend. The first test goes from the login screen's
 * link through the mailed code to a new password. The second checks the refusals for a wrong code
 * and for unequal passwords. The third follows the mailed sign-up and reset links, which skip code
 * entry. Older activities are built from the intents captured for them, and the Compose screens
 * they start are then built from what started(...) returns. Success is judged by the backend
 * itself, through api/login calls with the new and the old password.
 */
package com.calsadex.Temp_Number.Temp_Number.account

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.calsadex.Temp_Number.Temp_Number.R
import com.calsadex.Temp_Number.Temp_Number.TestBackend
import com.calsadex.Temp_Number.Temp_Number.TestSupport.app
import com.calsadex.Temp_Number.Temp_Number.TestSupport.call
import com.calsadex.Temp_Number.Temp_Number.TestSupport.prefs
import com.calsadex.Temp_Number.Temp_Number.TestSupport.started
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.awaitDialog
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.awaitNext
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.enterCode
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.settle
import com.calsadex.Temp_Number.Temp_Number.activity.LoginActivityCompose
import com.calsadex.Temp_Number.Temp_Number.activity.NewPasswordActivity
import com.calsadex.Temp_Number.Temp_Number.activity.OTPVerifyActivity
import com.calsadex.Temp_Number.Temp_Number.activity.OTPVerifyActivityCompose
import com.calsadex.Temp_Number.Temp_Number.activity.PasswordResetActivity
import com.calsadex.Temp_Number.Temp_Number.activity.PasswordResetActivityCompose
import com.calsadex.Temp_Number.Temp_Number.activity.PasswordResetCompleteActivity
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity
import com.calsadex.Temp_Number.Temp_Number.activity.UserValidateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Password reset: from "forgot password" on the login screen, by the mailed code or the mailed link. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun forgotPasswordLeadsThroughCodeAndNewPasswordBackToSignIn() {
        val backend = TestBackend.get()
        val email = "reset-1@test.dev"
        // signIn leaves an account with password secret1 on the backend; clearing the prefs then
        // removes any stored session and tempEmail, so the tempEmail check below passes only if
        // this flow writes it.
        TestBackend.signIn(email)
        prefs.edit().clear().commit()
        Robolectric.buildActivity(LoginActivityCompose::class.java,
            Intent(app, LoginActivityCompose::class.java).putExtra("email", email)).setup()
        settle()
        compose.onNodeWithText("Forgot Password?").performScrollTo().performClick()

        val reset = awaitNext(PasswordResetActivity::class.java)
        assertEquals(email, reset.getStringExtra("email"))
        assertEquals(email, prefs.getString("tempEmail", null))
        // Building the older reset activity from the captured intent leads it to start the Compose
        // code screen, whose intent started(...) then yields.
        Robolectric.buildActivity(PasswordResetActivity::class.java, reset).setup()
        val codeScreen = Robolectric.buildActivity(PasswordResetActivityCompose::class.java,
            started(PasswordResetActivityCompose::class.java)).setup()
        settle()
        // A code may begin with 0, which the new password's request must keep: ask until one does.
        while (!backend.lastCode(email).startsWith("0")) call("POST", "api/password/reset/request", null, """{"email":"$email"}""")
        // The loop has no limit, so it ends only once the backend's latest code starts with 0, and
        // that latest code is the one entered.
        val code = backend.lastCode(email)
        enterCode(compose, code, "Verify")

        val newPassword = awaitNext(NewPasswordActivity::class.java)
        // The code screen is torn down once it has handed on, before the new password screen is
        // built.
        codeScreen.pause().stop().destroy()
        // The code travels as an Int, so its leading zero is lost: "012345".toInt() is 12345, and
        // the logins below show the reset still succeeds with it.
        assertEquals(code.toInt(), newPassword.getIntExtra("otp", 0))
        val form = Robolectric.buildActivity(NewPasswordActivity::class.java, newPassword).setup().get()
        form.findViewById<EditText>(R.id.passwordText)!!.setText("renewed1")
        form.findViewById<EditText>(R.id.ConfirmPasswordText)!!.setText("renewed1")
        form.findViewById<Button>(R.id.resetBtn)!!.performClick()

        val complete = awaitNext(PasswordResetCompleteActivity::class.java)
        val done = Robolectric.buildActivity(PasswordResetCompleteActivity::class.java, complete).setup().get()
        done.findViewById<Button>(R.id.loginBtn)!!.performClick()
        started(UserValidateActivity::class.java)
        // The new password is accepted and the old one, secret1, is refused, so the backend really
        // changed it.
        assertEquals(200, call("POST", "api/login", null, """{"email":"$email","password":"renewed1"}""").status)
        assertEquals(401, call("POST", "api/login", null, """{"email":"$email","password":"secret1"}""").status)
    }

    @Test
    fun wrongCodeShowsTheBackendsErrorAndMismatchedPasswordsAreRefused() {
        TestBackend.get()
        val email = "reset-2@test.dev"
        TestBackend.signIn(email)
        // The code is requested through the API, so the backend holds one for this email without
        // going through the login screen.
        call("POST", "api/password/reset/request", null, """{"email":"$email"}""")
        val codeScreen = Robolectric.buildActivity(PasswordResetActivityCompose::class.java,
            Intent(app, PasswordResetActivityCompose::class.java).putExtra("email", email)).setup()
        settle()
        // 012345 is entered as a wrong code; the backend's own message must come back as a toast,
        // and no screen may start.
        enterCode(compose, "012345", "Verify")
        TestBackend.waitUntil("the code error") { ShadowToast.getTextOfLatestToast() == "The code is wrong or has expired" }
        assertNull(shadowOf(app).nextStartedActivity)
        codeScreen.pause().stop().destroy()

        // The form gets the backend's real latest code, so only the unequal passwords can make it
        // refuse.
        val form = Robolectric.buildActivity(NewPasswordActivity::class.java, Intent(app, NewPasswordActivity::class.java)
            .putExtra("email", email).putExtra("otp", TestBackend.get().lastCode(email).toInt())).setup().get()
        form.findViewById<EditText>(R.id.passwordText)!!.setText("renewed2")
        form.findViewById<EditText>(R.id.ConfirmPasswordText)!!.setText("renewed3")
        form.findViewById<Button>(R.id.resetBtn)!!.performClick()
        // Here the mismatch shows in a dialog tagged "message Dialog", whereas the sign-up form
        // reports it with a toast.
        awaitDialog(form, "message Dialog")
        compose.onNodeWithText("Your password and confirmation password do not match.").assertIsDisplayed()
        // A 401 for the first of the two passwords shows the password was not changed to it.
        assertEquals(401, call("POST", "api/login", null, """{"email":"$email","password":"renewed2"}""").status)
    }

    @Test
    fun mailedLinksOpenTheCodeScreensWhichGoOnAtOnce() {
        val backend = TestBackend.get()
        val newEmail = "reset-3@test.dev"
        // For an unknown email, api/validate sets up a sign-up code and a link that
        // backend.lastLink returns.
        call("POST", "api/validate", null, """{"email":"$newEmail"}""")
        val signUpLink = Intent(Intent.ACTION_VIEW, Uri.parse(backend.lastLink(newEmail)))
        // The link must resolve through the manifest to OTPVerifyActivity; setClass then makes the
        // intent explicit so it can be built.
        assertEquals(OTPVerifyActivity::class.java.name, app.packageManager.resolveActivity(signUpLink, 0)!!.activityInfo.name)
        Robolectric.buildActivity(OTPVerifyActivity::class.java, signUpLink.setClass(app, OTPVerifyActivity::class.java)).setup()
        Robolectric.buildActivity(OTPVerifyActivityCompose::class.java, started(OTPVerifyActivityCompose::class.java)).setup()
        // With the link's data, the code screen goes straight on to registration without a typed
        // code, carrying the new email.
        assertEquals(newEmail, awaitNext(RegisterActivity::class.java).getStringExtra("email"))

        val email = "reset-4@test.dev"
        TestBackend.signIn(email)
        call("POST", "api/password/reset/request", null, """{"email":"$email"}""")
        val resetLink = Intent(Intent.ACTION_VIEW, Uri.parse(backend.lastLink(email)))
        // The reset link resolves the same way, to PasswordResetActivity.
        assertEquals(PasswordResetActivity::class.java.name, app.packageManager.resolveActivity(resetLink, 0)!!.activityInfo.name)
        Robolectric.buildActivity(PasswordResetActivity::class.java, resetLink.setClass(app, PasswordResetActivity::class.java)).setup()
        Robolectric.buildActivity(PasswordResetActivityCompose::class.java, started(PasswordResetActivityCompose::class.java)).setup()
        // Again no code is typed: the link alone leads to the new password form for this email.
        val newPassword = awaitNext(NewPasswordActivity::class.java)
        assertEquals(email, newPassword.getStringExtra("email"))
        val form = Robolectric.buildActivity(NewPasswordActivity::class.java, newPassword).setup().get()
        form.findViewById<EditText>(R.id.passwordText)!!.setText("linked1")
        form.findViewById<EditText>(R.id.ConfirmPasswordText)!!.setText("linked1")
        form.findViewById<Button>(R.id.resetBtn)!!.performClick()
        awaitNext(PasswordResetCompleteActivity::class.java)
        // The login with linked1 shows the reset made through the link took effect.
        assertEquals(200, call("POST", "api/login", null, """{"email":"$email","password":"linked1"}""").status)
    }
}
