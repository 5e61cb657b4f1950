package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity

import com.calsadex.Temp_Number.Temp_Number.contractor.AddressVerifyPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.dialog.ModernLoadingDialog
import com.calsadex.Temp_Number.Temp_Number.model.AddressVerifyRequest
import com.calsadex.Temp_Number.Temp_Number.model.AddressVerifyResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.AddressVerifyPresenter

import java.util.Locale

class AddressEnterActivityCompose : FragmentActivity(), AddressVerifyPresenterContractor.View {

    lateinit var addressVerifyPresenter: AddressVerifyPresenter
    var loadingDialog: ModernLoadingDialog? = null
    var detectedCountry = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws edge to edge behind the system bars; false light-bar flags keep bar icons
        // light for a dark background.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
        window.navigationBarColor = android.graphics.Color.BLACK

        addressVerifyPresenter = AddressVerifyPresenter(this)
        // Resolved once, before setContent, so the screen opens with the country prefilled.
        detectedCountry = detectCountryName()

        setContent {
            MaterialTheme {
                AddressUpdateScreen(detectedCountry) { country, address, city, zip ->

                    if (country.isEmpty() || address.isEmpty() || city.isEmpty() || zip.isEmpty()) {
                        Toast.makeText(this, "Please enter valid data", Toast.LENGTH_SHORT).show()
                        return@AddressUpdateScreen
                    }

                    // The dialog is shown before the token check, so the missing-token path must
                    // hide it again.
                    showLoading()

                    val sharedPref = getSharedPreferences("tenantData", MODE_PRIVATE)
                    val token = sharedPref.getString("token", "") ?: ""
                    if (token.isEmpty()) {
                        hideLoading()
                        Toast.makeText(this, "Session expired. Please login again.", Toast.LENGTH_SHORT).show()
                        return@AddressUpdateScreen
                    }

                    val addressVerifyRequest = AddressVerifyRequest(
                        country,
                        address,
                        city,
                        zip
                    )
                    // The result arrives in displayAddressVerifyData, which hides the dialog.
                    addressVerifyPresenter.addressVerify(addressVerifyRequest, token)
                }
            }
        }
    }

    fun showLoading() {
        loadingDialog = ModernLoadingDialog().apply {
            setMessage("Saving...")
            show(supportFragmentManager, "loading")
        }
    }

    fun hideLoading() {
        // Does nothing when no dialog is showing; clearing the field stops a second dismiss.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun displayAddressVerifyData(
        addressVerifyResponse: AddressVerifyResponse?,
        error: String?
    ) {
        // Dismissed on both success and failure.
        hideLoading()
        if (addressVerifyResponse != null) {
            val sharedPref = getSharedPreferences("tenantData", MODE_PRIVATE)
            val userName = sharedPref.getString("name", "User")
            val editor = sharedPref.edit()

            editor.putString("zip", addressVerifyResponse.zip)
            editor.putString("city", addressVerifyResponse.city)
            editor.putString("address", addressVerifyResponse.address)
            editor.putString("country", addressVerifyResponse.country)
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so MainActivity can read them straight away.
            editor.apply()

            Toast.makeText(this, "Hey!, $userName Welcome", Toast.LENGTH_SHORT).show()
            val intent = Intent(applicationContext, MainActivity::class.java)
            // If MainActivity is already in the task, activities above it are cleared; finish()
            // removes this one as well.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        } else {
            Toast.makeText(this, error ?: "Error updating profile", Toast.LENGTH_SHORT).show()
        }
    }

    // Prefers the network country, then the SIM country, then the default locale.
    fun detectCountryName(): String {
        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as? TelephonyManager
        val networkCountry = telephonyManager
            ?.networkCountryIso
            ?.takeIf { it.isNotBlank() }
        val simCountry = telephonyManager
            ?.simCountryIso
            ?.takeIf { it.isNotBlank() }
        val localeCountry = Locale.getDefault().country.takeIf { it.isNotBlank() }
        // ROOT casing avoids locale-specific letters; "us" becomes "US", then "United States"
        // under an English default locale.
        val countryCode = (networkCountry ?: simCountry ?: localeCountry)?.uppercase(Locale.ROOT).orEmpty()
        // No source gave a code, so the screen opens with an empty country.
        if (countryCode.isBlank()) return ""

        return Locale("", countryCode).displayCountry
    }
}
