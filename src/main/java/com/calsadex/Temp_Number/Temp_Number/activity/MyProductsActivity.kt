package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.calsadex.Temp_Number.Temp_Number.contractor.MyNumbersPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.dialog.ErrorDialog
import com.calsadex.Temp_Number.Temp_Number.listener.RefreshListener
import com.calsadex.Temp_Number.Temp_Number.listener.RenewListener
import com.calsadex.Temp_Number.Temp_Number.model.MyNumbersResponse
import com.calsadex.Temp_Number.Temp_Number.model.NumberListResponse
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers
import com.calsadex.Temp_Number.Temp_Number.presenter.GetMyNumberPresenter

class MyProductsActivity : FragmentActivity(),
                          MyNumbersPresenterContractor.View,
                          RefreshListener,
                          RenewListener {

    lateinit var presenter: GetMyNumberPresenter
    /**
     * Held in Compose state so every reassignment recomposes; update by assigning a copy, never by
     * mutating fields.
     */
    var state by mutableStateOf(ProductsState())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draws edge to edge behind transparent status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT

        // Must be assigned before loadNumbers(), since touching the lateinit presenter earlier
        // throws.
        presenter = GetMyNumberPresenter(this)
        loadNumbers()

        // Opened with intent data: start on the expiring tab
        val data: Uri? = intent?.data
        // Any intent data selects the expiring tab; its contents are not read.
        if (data != null) {
            state = state.copy(selectedTab = ProductTab.EXPIRING)
        }

        setContent {
            MaterialTheme {
                MyProductsScreen(
                    state = state,
                    onBackClick = { finish() },
                    onTabChange = { tab -> state = state.copy(selectedTab = tab) },
                    onSearchQueryChange = { query -> state = state.copy(searchQuery = query) },
                    onNumberClick = { numberData -> handleNumberClick(numberData) },
                    onSearchToggle = {
                        state = state.copy(
                            isSearchVisible = false,
                            errorMessage = null
                        )
                    },
                    onRenewClick = { data -> renewNumber(data) },
                    onViewMessagesClick = { data -> viewMessages(data) },
                    onShowActiveList = { state = state.copy(showError = false) },
                    onShowExpiredList = { state = state.copy(showError = true) }
                )
            }
        }
    }

    fun loadNumbers() {
        val sharedPref = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE)
        // With no saved token, the request is still made with an empty string.
        val token = sharedPref.getString("token", "") ?: ""

        // Cleared again in displayMyData on both success and failure.
        state = state.copy(isLoading = true)
        presenter.getMyNumbers(token)
    }

    fun handleNumberClick(numberData: PurchasedNumbers) {
        // Counts as expired only on the expiring tab and only if the item is in expiredList, so
        // the same number opened from another tab is judged by status alone.
        val isExpired = state.selectedTab == ProductTab.EXPIRING &&
                       state.expiredList.contains(numberData)

        // Only numbers with status "active" that are not expired open messages; anything else
        // shows the non-cancelable expiry dialog.
        if (numberData.status == "active" && !isExpired) {
            val intent = Intent(this, MessageActivity::class.java)
            intent.putExtra("no", numberData.phone_number)
            intent.putExtra("isFree", false)
            startActivity(intent)
        } else {
            val errorDialog: DialogFragment = ErrorDialog(
                "Your phone number has expired. Unfortunately, this means you can no longer " +
                "receive messages and can't directly renew your number. However, there may be " +
                "a way to assist you. If you wish to explore possible renewal options, please " +
                "reach out through our dedicated support ticket system."
            )
            // Back press and outside touches do not dismiss the dialog.
            errorDialog.isCancelable = false
            errorDialog.show(supportFragmentManager, "error_dialog")
        }
    }

    fun renewNumber(numberData: PurchasedNumbers) {
        state = state.copy(
            isSearchVisible = false,
            errorMessage = null
        )
        val intent = Intent(this, RenewActivityCompose::class.java)
        intent.putExtra("order_number", numberData.order_number)
        // Passes the whole number as JSON alongside its order number.
        intent.putExtra("data", Gson().toJson(numberData))
        startActivity(intent)
    }

    fun viewMessages(numberData: PurchasedNumbers) {
        // A number without a phone number is ignored: no state change and no navigation.
        val phoneNumber = numberData.phone_number ?: return
        state = state.copy(
            isSearchVisible = false,
            errorMessage = null
        )
        val intent = Intent(this, MessageActivity::class.java)
        intent.putExtra("no", phoneNumber)
        intent.putExtra("isFree", false)
        startActivity(intent)
    }

    override fun displayMyData(data: MyNumbersResponse?, error: String?) {
        if (data != null) {
            val response = data.Purchase_phone_numbers
            state = state.copy(
                activeList = response?.activeList ?: emptyList(),
                expiredList = response?.expiredList ?: emptyList(),
                soonToExpireList = response?.soonToExpireList ?: emptyList(),
                isLoading = false
            )
        } else {
            // On failure the previous lists stay on screen; the error text is not shown.
            state = state.copy(isLoading = false)
        }
    }

    override fun callback() {
        loadNumbers()
    }

    /**
     * A null number is ignored.
     */
    override fun callbackRenew(data: PurchasedNumbers?) {
        if (data != null) {
            val intent = Intent(this, RenewActivityCompose::class.java)
            intent.putExtra("order_number", data.order_number)
            intent.putExtra("data", Gson().toJson(data))
            startActivity(intent)
        }
    }

    override fun callBackCancel(data: String?) {
        // A null or blank number is ignored.
        if (!data.isNullOrBlank()) {
            val intent = Intent(this, MessageActivity::class.java)
            intent.putExtra("no", data)
            intent.putExtra("isFree", false)
            startActivity(intent)
        }
    }

    override fun callBackData(data: NumberListResponse?) {}
}
