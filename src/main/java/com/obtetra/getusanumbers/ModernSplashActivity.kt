/*
 * Runs the launch screen, which styles the system bars, shows a Compose splash and picks the next
 * activity when the splash reports it has finished. Notification extras on the launching intent
 * are checked first, in this order: a URL, then a number with a free flag, then a notifications
 * marker. Without any of these, the saved tokens and country choose the destination. A background
 * token refresh and an integrity-token request start at creation and share only the preferences
 * file and a static field with the navigation code.
 */
package com.obtetra.getusanumbers

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.core.view.WindowCompat
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.calsadex.Temp_Number.Temp_Number.activity.AddressEnterActivity
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity
import com.calsadex.Temp_Number.Temp_Number.activity.MessageActivity
import com.calsadex.Temp_Number.Temp_Number.activity.OpeningActivity
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants
import com.calsadex.Temp_Number.Temp_Number.model.RefreshTokenResponse
import com.calsadex.Temp_Number.Temp_Number.service.PlayIntegrityHelper
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class ModernSplashActivity : ComponentActivity() {
    lateinit var sharedPreferences: SharedPreferences
    var integrityToken = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // --- Status bar'ı şeffaf, navigation bar'ı siyah yap ---
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.BLACK
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false     // beyaz ikonlar
            isAppearanceLightNavigationBars = false // beyaz ikonlar
        }

        // Must be assigned before the refresh and any navigation run, because reading an unset
        // lateinit property throws.
        sharedPreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)

        setContent {
            MaterialTheme {
                Surface {
                    ModernSplashScreen(
                        onSplashFinished = { navigateToNextScreen() }
                    )
                }
            }
        }

        // Both requests start without waiting for the splash, so navigation can happen before
        // either one has finished.
        refreshAccessToken()
        getIntegrityToken()
    }

    /**
     * Only the first matching case is used. For example, extras with url="" and number="5",
     * isFree="yes" skip the URL branch and open MessageActivity with isFree false.
     */
    fun navigateToNextScreen() {
        // Intent extras kontrolü
        val extras = intent.extras
        if (extras != null) {
            val url = extras.getString("url")
            val noFromIntent = extras.getString("number")
            val isFreeFromIntent = extras.getString("isFree")
            val notifications = extras.getString("notifications")

            when {
                !url.isNullOrEmpty() -> {
                    webLoad(url)
                    return
                }
                // Both values must be present. toBoolean gives true only for "true" in any letter
                // case.
                !noFromIntent.isNullOrEmpty() && !isFreeFromIntent.isNullOrEmpty() -> {
                    val intent = Intent(this, MessageActivity::class.java)
                    intent.putExtra("no", noFromIntent)
                    intent.putExtra("isFree", isFreeFromIntent.toBoolean())
                    startActivity(intent)
                    finish()
                    return
                }
                !notifications.isNullOrEmpty() -> {
                    startActivity(Intent(this, NotificationCenterActivity::class.java))
                    finish()
                    return
                }
            }
        }

        // Normal akış
        appNormalFlow()
    }

    /**
     * Only a stored token and refresh token with an empty country lead to AddressEnterActivity.
     * Every other case, including a missing token, opens MainActivity.
     */
    fun appNormalFlow() {
        val intent = if (
            sharedPreferences.getString("token", "")?.isNotEmpty() == true &&
            sharedPreferences.getString("refreshToken", "")?.isNotEmpty() == true
        ) {
            if (sharedPreferences.getString("country", "")?.isEmpty() == true) {
                Intent(applicationContext, AddressEnterActivity::class.java)
            } else {
                Intent(applicationContext, MainActivity::class.java)
            }
        } else {
            Intent(applicationContext, MainActivity::class.java)
        }

        startActivity(intent)
        finish()
    }

    /**
     * Opens the same destination as appNormalFlow, then the browser view. The browser is started
     * last, so it appears on top of the app screen.
     */
    fun webLoad(url: String) {
        val intent = if (
            sharedPreferences.getString("token", "")?.isNotEmpty() == true &&
            sharedPreferences.getString("refreshToken", "")?.isNotEmpty() == true
        ) {
            if (sharedPreferences.getString("country", "")?.isEmpty() == true) {
                Intent(applicationContext, AddressEnterActivity::class.java)
            } else {
                Intent(applicationContext, MainActivity::class.java)
            }
        } else {
            Intent(applicationContext, MainActivity::class.java)
        }

        startActivity(intent)
        finish()

        val defaultBrowser = Intent(Intent.ACTION_VIEW)
        defaultBrowser.data = Uri.parse(url)
        startActivity(defaultBrowser)
    }

    fun getIntegrityToken() {
        val playIntegrityHelper: PlayIntegrityHelper = PlayIntegrityHelper.getInstance(this)
        playIntegrityHelper.getIntegrityToken(object : PlayIntegrityHelper.Callback {
            override fun onSuccess(token: String) {
                // Stored in a static field on another activity so it can be read later. On error,
                // whatever value that field held before stays.
                OpeningActivity.IntegrityToken = token
            }
            override fun onError(e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Runs on the IO dispatcher and writes the results with apply. An empty stored refresh token
     * clears both tokens without making a request.
     */
    fun refreshAccessToken() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val client = OkHttpClient()
                val url = "${APIConstants.API_SERVER_BASE_URL.value}/api/refresh-token"
                val refreshToken = sharedPreferences.getString("refreshToken", "")
                if (refreshToken.isNullOrEmpty()) {
                    clearAuthTokens()
                    return@launch
                }
                // The refresh token goes in the Authorization header, and the POST body is empty.
                val request = Request.Builder()
                    .url(url)
                    .header("Authorization", "Bearer $refreshToken")
                    .post(RequestBody.create(null, ""))
                    .build()
                try {
                    val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    if (response.isSuccessful) {
                        val responseBody = response.body?.string()
                        val accessToken = parseAccessTokenFromResponse(responseBody.orEmpty())
                        // The parser returns either null or a two-element list, so this else
                        // branch runs when the JSON cannot be parsed.
                        if (accessToken != null && accessToken.size == 2) {
                            val editor = sharedPreferences.edit()
                            editor.putString("token", accessToken[0])
                            editor.putString("refreshToken", accessToken[1])
                            editor.apply()
                        } else {
                            clearAuthTokens()
                        }
                    } else {
                        // A non-successful status drops both tokens, and the next launch then
                        // takes the MainActivity path.
                        response.close()
                        clearAuthTokens()
                    }
                } catch (e: IOException) {
                    // Network failures only print the error and leave the stored tokens as they
                    // were.
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Element 0 is the access token and element 1 is the refresh token. Only JsonSyntaxException
     * is caught here, so other failures reach the caller's outer catch.
     */
    fun parseAccessTokenFromResponse(responseBody: String?): List<String>? {
        return try {
            val gson = Gson()
            val jsonResponse = gson.fromJson(responseBody, RefreshTokenResponse::class.java)
            listOf(jsonResponse.accessToken, jsonResponse.refreshToken)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Removes only the two tokens. The stored country stays, and apply writes the change to disk
     * asynchronously.
     */
    fun clearAuthTokens() {
        val editor = sharedPreferences.edit()
        editor.remove("token")
        editor.remove("refreshToken")
        editor.apply()
    }
}
