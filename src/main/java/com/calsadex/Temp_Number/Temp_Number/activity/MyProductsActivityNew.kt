package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.calsadex.Temp_Number.Temp_Number.contractor.MyNumbersPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.listener.RefreshListener
import com.calsadex.Temp_Number.Temp_Number.listener.RenewListener
import com.calsadex.Temp_Number.Temp_Number.model.MyNumbersResponse
import com.calsadex.Temp_Number.Temp_Number.model.NumberListResponse
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers
import com.calsadex.Temp_Number.Temp_Number.presenter.GetMyNumberPresenter

class MyProductsActivityNew : FragmentActivity(), MyNumbersPresenterContractor.View,
    RefreshListener, RenewListener {

    private lateinit var presenter: GetMyNumberPresenter
    /**
     * State is only ever replaced through copy, so every change swaps the whole snapshot and the
     * screen recomposes.
     */
    var state by mutableStateOf(PhoneNumbersState())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws edge to edge behind the now transparent status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.apply {
            statusBarColor = android.graphics.Color.TRANSPARENT
            navigationBarColor = android.graphics.Color.TRANSPARENT
        }

        presenter = GetMyNumberPresenter(this)
        loadNumbers()

        // Opened with data: start on the expiring tab
        intent?.data?.let {
            state = state.copy(selectedTab = NumberTab.EXPIRING)
        }

        setContent {
            MyPhoneNumbersScreen(
                activity = this,
                state = state,
                onBackClick = { finish() },
                onTabSelected = { state = state.copy(selectedTab = it) },
                onSearchQueryChanged = { state = state.copy(searchQuery = it) },
                onViewMessages = ::handleNumberClick,
                onShowRenewInfo = { state = state.copy(showRenewInfo = false, selectedNumber = null) },
                onRenewClick = ::handleRenew,
                onShowExpiredInfo = {  state = state.copy(showExpiredInfo = false, expiredMessage = "")},
            )
        }
    }

    private fun loadNumbers() {
        val sharedPref = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE)
        val token = sharedPref.getString("token", "") ?: ""
        // Loading stays set until displayMyData runs, and both of its branches clear it.
        state = state.copy(isLoading = true)
        presenter.getMyNumbers(token)
    }

    private fun handleNumberClick(number: PurchasedNumbers) {
        when {
            // This check comes first, so a number in the expiring list opens the renew prompt even
            // when its status is "active".
            state.expiringNumbers.contains(number) -> {
                state = state.copy(showRenewInfo = true, selectedNumber = number)
            }

            number.status == "active" -> {
                startActivity(Intent(this@MyProductsActivityNew,MessageActivity::class.java).apply {
                    putExtra("no", number.phone_number)
                    putExtra("isFree", false)
                })
            }

            else -> {
                state = state.copy(
                    showExpiredInfo = true,
                    expiredMessage = "Your phone number has expired. Unfortunately, this means you can no longer receive messages and can't directly renew your number. However, there may be a way to assist you. If you wish to explore possible renewal options, please reach out through our dedicated support ticket system."
                )
            }
        }
    }

    private fun handleRenew() {
        // This does nothing unless handleNumberClick has stored a selected number.
        state.selectedNumber?.let { number ->
            state = state.copy(showRenewInfo = false)
            startActivity(Intent(this@MyProductsActivityNew,RenewActivity::class.java).apply {
                putExtra("order_number", number.order_number)
                putExtra("data", Gson().toJson(number))
            })
        }
    }

    /**
     * A null response only stops loading and keeps the lists already shown. Null lists from the
     * server become empty lists.
     */
    override fun displayMyData(response: MyNumbersResponse?, status: String?) {
        response?.let { myNumbersResponse ->
            state = state.copy(
                expiringNumbers = myNumbersResponse.Purchase_phone_numbers.soonToExpireList ?: emptyList(),
                activeNumbers = myNumbersResponse.Purchase_phone_numbers.activeList ?: emptyList(),
                expiredNumbers = myNumbersResponse.Purchase_phone_numbers.expiredList ?: emptyList(),
                isLoading = false,
                selectedTab = if (myNumbersResponse.Purchase_phone_numbers.soonToExpireList?.isNotEmpty() == true)
                    NumberTab.EXPIRING else state.selectedTab
            )
        } ?: run {
            state = state.copy(isLoading = false)
        }
    }

    /**
     * A refresh reloads every list with the stored token.
     */
    override fun callback() = loadNumbers()

    override fun callbackRenew(numbers: PurchasedNumbers?) {
        numbers?.let {
            // Uses the same extras as handleRenew, so RenewActivity gets the same data from either
            // path.
            val intent1 = Intent(this@MyProductsActivityNew, RenewActivity::class.java)
            intent1.putExtra(
                "order_number",
                it.order_number
            )
            intent1.putExtra(
                "data",
                Gson().toJson(it)
            )
            startActivity(intent1)
        }
    }

    override fun callBackCancel(phNumber: String?) {
        // A null number is ignored and nothing opens.
        phNumber?.let {
            val i = Intent(this@MyProductsActivityNew, MessageActivity::class.java)
            i.putExtra("no", it)
            i.putExtra("isFree", false)
            startActivity(i)
        }
    }

    override fun callBackData(numberResponse: NumberListResponse?) {}

}
