package com.calsadex.Temp_Number.Temp_Number.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.calsadex.Temp_Number.Temp_Number.contractor.CoinsPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.contractor.MyNumbersPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.dialog.LogOutDialogCompose
import com.calsadex.Temp_Number.Temp_Number.model.CoinsResponse
import com.calsadex.Temp_Number.Temp_Number.model.MyNumbersResponse
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers
import com.calsadex.Temp_Number.Temp_Number.presenter.CoinsPresenter
import com.calsadex.Temp_Number.Temp_Number.presenter.GetMyNumberPresenter

class ProfileActivity : FragmentActivity(),
    CoinsPresenterContractor.View, MyNumbersPresenterContractor.View {

    /**
     * Compose state read inside setContent, so each reassignment of a copy recomposes
     * ProfileScreen.
     */
    var profileState by mutableStateOf(ProfileState())

    lateinit var coinsPresenter     : CoinsPresenter
    lateinit var myNumbersPresenter : GetMyNumberPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draw behind the transparent system bars; the light-appearance flags give them dark
        // icons.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        window.statusBarColor     = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.navigationBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars     = true
            isAppearanceLightNavigationBars = true
        }

        // ── Load saved user info ──────────────────────────────────────────────
        val prefs    = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE)
        val name     = prefs.getString("name",     "")    ?: ""
        val username = prefs.getString("username", "")    ?: ""
        val country  = prefs.getString("country",  "")    ?: ""
        val city     = prefs.getString("city",     "")    ?: ""
        val zip      = prefs.getString("zip",      "")    ?: ""
        val address  = prefs.getString("address",  "")    ?: ""
        val token    = prefs.getString("token",    "")    ?: ""

        // Blank parts are dropped before joining, e.g. ("", "X", "12") becomes "X, 12".
        val addressDisplay = listOf(address, city, zip)
            .filter { it.isNotEmpty() }
            .joinToString(", ")

        // ── Set initial state from prefs (show immediately) ───────────────────
        profileState = profileState.copy(
            name      = name,
            username  = username,
            country   = country,
            address   = addressDisplay,
            isLoading = true
        )

        // ── Fetch coins + my numbers ──────────────────────────────────────────
        coinsPresenter     = CoinsPresenter(this)
        // Both requests start before setContent; their callbacks replace profileState and the
        // screen redraws.
        myNumbersPresenter = GetMyNumberPresenter(this)
        coinsPresenter.getCoins(token)
        myNumbersPresenter.getMyNumbers(token)

        setContent {
            ProfileScreen(
                state    = profileState,
                onBack   = { finish() },
                onLogout = { showLogoutDialog() }
            )
        }
    }

    // ── CoinsPresenterContractor.View ─────────────────────────────────────────
    override fun displayCoinsData(response: CoinsResponse?, errorMessage: String?) {
        // A null response or error shows zero coins. Only this callback clears isLoading, so the
        // numbers result never ends loading.
        val coins = response?.coin_data?.coins ?: 0
        profileState = profileState.copy(coins = coins, isLoading = false)
    }

    // ── MyNumbersPresenterContractor.View ─────────────────────────────────────
    override fun displayMyData(response: MyNumbersResponse?, errorMessage: String?) {
        // A null response leaves myNumbersCount unchanged; otherwise it counts all three lists
        // together, skipping any that are null.
        response?.let {
            val allNumbers = mutableListOf<PurchasedNumbers>().apply {
                it.Purchase_phone_numbers.expiredList?.let    { list -> addAll(list) }
                it.Purchase_phone_numbers.soonToExpireList?.let { list -> addAll(list) }
                it.Purchase_phone_numbers.activeList?.let     { list -> addAll(list) }
            }
            profileState = profileState.copy(myNumbersCount = allNumbers.size)
        }
    }

    // ── Logout ────────────────────────────────────────────────────────────────
    fun showLogoutDialog() {
        val dialog = LogOutDialogCompose()
        // Back presses and outside taps cannot dismiss the logout dialog.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "Login Dialog")
    }
}
