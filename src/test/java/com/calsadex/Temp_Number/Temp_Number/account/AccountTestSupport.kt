package com.calsadex.Temp_Number.Temp_Number.account

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
import androidx.test.core.app.ApplicationProvider
import com.calsadex.Temp_Number.Temp_Number.TestBackend
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the account tests share: the stored session, waits for screens and dialogs, and their own backend calls. */
internal object AccountTestSupport {

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The app's stored session ("tenantData"). */
    val prefs: SharedPreferences get() = app.getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)

    /**
     * What the manifest's FirebaseInitProvider does on a device before a signed-in MainActivity
     * subscribes to its topics (Robolectric starts no providers); the libraries' calls to outside
     * addresses go to a closed local port, as this machine calls none.
     */
    fun startFirebase() {
        if (ProxySelector.getDefault() !is LocalOnly) ProxySelector.setDefault(LocalOnly(ProxySelector.getDefault()))
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
        }
    }

    private class LocalOnly(private val local: ProxySelector?) : ProxySelector() {
        override fun select(uri: URI): List<Proxy> =
            if (uri.host == "127.0.0.1" || uri.host == "localhost") local?.select(uri) ?: listOf(Proxy.NO_PROXY)
            else listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1)))

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
    }

    /** Lets the main looper run its clock a little, so that new windows attach and draw. */
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** The next started activity, which must be of that class. */
    fun next(cls: Class<out Activity>): Intent {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return intent
    }

    /** Waits (for the backend's answer) until an activity is started, which must be of that class. */
    fun awaitNext(cls: Class<out Activity>): Intent {
        TestBackend.waitUntil("${cls.simpleName} to start") { shadowOf(app).peekNextStartedActivity() != null }
        return next(cls)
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

    class Answer(val status: Int, val body: JsonObject?)

    /** Signs a user up on the backend (validate, logged code, otp-verify, register) with no address; returns the session. */
    fun signUpWithoutAddress(email: String, password: String): JsonObject {
        call("POST", "api/validate", null, """{"email":"$email"}""")
        call("POST", "api/otp-verify", null, """{"email":"$email","otp":"${TestBackend.get().lastCode(email)}"}""")
        val session = call("POST", "api/register", null,
            """{"email":"$email","name":"No Address","password":"$password","platform":"ANDROID"}""")
        check(session.status == 200) { "register answered ${session.status}" }
        return session.body!!
    }

    /** Stores a session as the login screen does, for a user that has no address yet; returns it. */
    fun storeSessionWithoutAddress(email: String): JsonObject {
        val session = signUpWithoutAddress(email, "secret1")
        prefs.edit().clear()
            .putString("name", session["name"].asString)
            .putInt("userId", session["userId"].asInt)
            .putString("token", session["access_token"].asString)
            .putString("username", session["username"].asString)
            .putString("refreshToken", session["refresh_token"].asString)
            .putBoolean("isLogged", true)
            .commit()
        return session
    }

    /** A request with an optional bearer token; the answer's status and JSON body (null when not an object). */
    fun call(method: String, path: String, token: String?, json: String?): Answer {
        val connection = URL(APIConstants.API_SERVER_BASE_URL.value + "/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        val status = connection.responseCode
        val text = (if (status < 400) connection.inputStream else connection.errorStream).bufferedReader().use { it.readText() }
        val parsed = runCatching { JsonParser.parseString(text) }.getOrNull()
        return Answer(status, if (parsed != null && parsed.isJsonObject) parsed.asJsonObject else null)
    }
}
