package com.calsadex.Temp_Number.Temp_Number

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/** What the test classes share: the stored session, calls to the backend, Firebase's start, started screens, lists, dialogs and texts. */
object TestSupport {

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The app's stored session ("tenantData"). */
    val prefs: SharedPreferences get() = app.getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)

    /** Puts a session (register's or login's answer) as the login screen stores it; the caller commits. */
    fun storeSession(session: JsonObject): SharedPreferences.Editor = prefs.edit()
        .putString("name", session["name"].asString)
        .putInt("userId", session["userId"].asInt)
        .putString("token", session["access_token"].asString)
        .putString("username", session["username"].asString)
        .putString("refreshToken", session["refresh_token"].asString)
        .putBoolean("isLogged", true)

    class Answer(val status: Int, val body: JsonObject?, private val request: String) {
        /** The body of an answer that must be 200. */
        fun ok(): JsonObject = if (status == 200) body!! else throw AssertionError("$request answered $status")
    }

    /** A request with an optional bearer token (path without a leading "/"); the answer's status and JSON body (null when not an object). */
    fun call(method: String, path: String, token: String?, json: String? = null): Answer {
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
        return Answer(status, if (parsed != null && parsed.isJsonObject) parsed.asJsonObject else null, "$method $path")
    }

    /**
     * Does what the manifest's FirebaseInitProvider does on a device before any activity starts
     * (Robolectric starts no providers). A Firebase started by an earlier test in this sandbox holds
     * that test's application, so it starts anew. TestBackend keeps the library's calls off the network.
     */
    fun startFirebase() {
        FirebaseApp.getApps(app).forEach { it.delete() }
        Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredMethod("clearCaches")
            .apply { isAccessible = true }.invoke(null)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
    }

    /** Sends calls to any address but this machine's to a closed local port (TestBackend.get() sets it). */
    class LocalOnly(private val local: ProxySelector?) : ProxySelector() {
        override fun select(uri: URI): List<Proxy> =
            if (uri.host == "127.0.0.1" || uri.host == "localhost") local?.select(uri) ?: listOf(Proxy.NO_PROXY)
            else listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1)))

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
    }

    /** The next started activity, which must be of that class. */
    fun started(cls: Class<out Activity>): Intent {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return intent
    }

    /** The numbers that the list's rows show, each row bound as the list binds it. */
    @Suppress("UNCHECKED_CAST")
    fun rows(list: RecyclerView): List<String> {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return emptyList()
        return (0 until adapter.itemCount).map { row(list, it).requireViewById<TextView>(R.id.numberTxt).text.toString() }
    }

    @Suppress("UNCHECKED_CAST")
    fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    fun dialogs(activity: FragmentActivity) = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    /** Turns the device: the activity saves its state and ends, and a new one is built from it, with the dialogs that it held. */
    fun <T : Activity> turn(screen: ActivityController<T>): ActivityController<T> {
        val state = Bundle()
        screen.pause().stop().saveInstanceState(state).destroy()
        return Robolectric.buildActivity(screen.get().javaClass, screen.intent).setup(state)
    }

    /**
     * Waits for the text on any screen or dialog (none may have been drawn yet). Robolectric draws
     * nothing, so Compose layout that a window leaves to its next draw would never run and Compose
     * would never be idle (a query would then hang): each window gets layout passes before the text
     * is looked for. Where a query would open a new window (a Compose Dialog), the test stops the
     * Compose clock and each look advances it here, so that the window is laid out before the query.
     */
    fun waitForText(compose: ComposeTestRule, text: String, substring: Boolean = false) = TestBackend.waitUntil(text) {
        if (!compose.mainClock.autoAdvance) compose.mainClock.advanceTimeByFrame()
        repeat(3) {
            val windows = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
            ReflectionHelpers.getField<List<View>>(windows, "mViews").forEach { it.requestLayout() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        runCatching { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
    }
}
