package com.calsadex.Temp_Number.Temp_Number.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calsadex.Temp_Number.Temp_Number.TestBackend
import com.calsadex.Temp_Number.Temp_Number.TestSupport.app
import com.calsadex.Temp_Number.Temp_Number.TestSupport.call
import com.calsadex.Temp_Number.Temp_Number.TestSupport.started
import com.calsadex.Temp_Number.Temp_Number.TestSupport.storeSession
import com.google.gson.JsonObject
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** What the account tests share: waits for screens and dialogs, and their own backend calls. */
internal object AccountTestSupport {

    /** Lets the main looper run its clock a little, so that new windows attach and draw. */
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** Waits (for the backend's answer) until an activity is started, which must be of that class. */
    fun awaitNext(cls: Class<out Activity>): Intent {
        TestBackend.waitUntil("${cls.simpleName} to start") { shadowOf(app).peekNextStartedActivity() != null }
        return started(cls)
    }

    /*
     * Some screens lay out text without a line height style (the code fields, SettingActivity's
     * delete dialog outside any MaterialTheme). Under Robolectric's legacy graphics (no real font
     * metrics) such a layout never settles, so Compose's test rule never finds the app idle while
     * they are shown; a MaterialTheme text style (with its line height style) settles. There the tests press buttons through their semantics click action
     * without waiting for idle, and destroy such a screen before reading other Compose screens.
     */

    /** Puts the code into the code field and presses the button (found while the screen is still idle). */
    fun enterCode(compose: ComposeTestRule, code: String, button: String) {
        val press = compose.onNodeWithText(button).fetchSemanticsNode().config[SemanticsActions.OnClick].action!!
        compose.onNodeWithText("OTP Code").performTextReplacement(code)
        press()
    }

    /** Presses the clickable node with exactly that text in any window, without waiting for idle. */
    fun pressNow(text: String) {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        val nodes = views.flatMap { composeRoots(it as View) }.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
        val node = nodes.single {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == text && it.config.contains(SemanticsActions.OnClick)
        }
        node.config[SemanticsActions.OnClick].action!!()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** Waits until the activity shows the dialog fragment with that tag and its window is attached. */
    fun awaitDialog(activity: FragmentActivity, tag: String): DialogFragment {
        TestBackend.waitUntil("the dialog \"$tag\"") {
            (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view?.isAttachedToWindow == true
        }
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /** Signs a user up on the backend (validate, logged code, otp-verify, register) with no address; returns the session. */
    fun signUpWithoutAddress(email: String, password: String): JsonObject {
        call("POST", "api/validate", null, """{"email":"$email"}""")
        call("POST", "api/otp-verify", null, """{"email":"$email","otp":"${TestBackend.get().lastCode(email)}"}""")
        return call("POST", "api/register", null,
            """{"email":"$email","name":"No Address","password":"$password","platform":"ANDROID"}""").ok()
    }

    /** Stores a session as the login screen does, for a user that has no address yet; returns it. */
    fun storeSessionWithoutAddress(email: String): JsonObject {
        val session = signUpWithoutAddress(email, "secret1")
        storeSession(session).commit()
        return session
    }
}
