/*
 * Collects a country, street address, city and ZIP code and sends them for verification with the
 * saved session token. The activity detects a starting country from the network, SIM or locale and
 * hands it to the AddressUpdateScreen composable. It checks the submitted values before calling
 * the presenter. The answer arrives in displayAddressVerifyData, which saves the verified address
 * to the tenantData preferences and opens MainActivity, or else shows the error. A loading dialog
 * covers the request: showLoading runs before it, and hideLoading runs when the token is missing
 * or when the result arrives.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity

import com.calsadex.Temp_Number.Temp_Number.contractor.AddressVerifyPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.dialog.ModernLoadingDialog
import com.calsadex.Temp_Number.Temp_Number.model.AddressVerifyRequest
import com.calsadex.Temp_Number.Temp_Number.model.AddressVerifyResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.AddressVerifyPresenter

import java.util.Locale

/**
 * Acts as the presenter's View, so results come back through the displayAddressVerifyData override
 * rather than as a return value.
 */
class AddressEnterActivityCompose : FragmentActivity(), AddressVerifyPresenterContractor.View {

    /**
     * Created in onCreate with this activity as its view; touching it before onCreate throws
     * because it is lateinit.
     */
    lateinit var addressVerifyPresenter: AddressVerifyPresenter
    /**
     * Non-null only while a loading dialog created by showLoading is held.
     */
    var loadingDialog: ModernLoadingDialog? = null
    /**
     * Display name of the detected country, or empty when nothing was found; it seeds the country
     * field.
     */
    var detectedCountry = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; with the light-appearance flags false, the bar
        // icons are drawn light to suit the black navigation bar set below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
        window.navigationBarColor = android.graphics.Color.BLACK

        addressVerifyPresenter = AddressVerifyPresenter(this)
        // Read once here, so the starting country stays fixed even if the network changes while
        // the screen is open.
        detectedCountry = detectCountryName()

        setContent {
            MaterialTheme {
                // Runs on Submit with the values as typed. A submission is rejected if any field
                // is empty; whitespace counts as content. The country is empty when detection
                // failed and nothing was picked.
                AddressUpdateScreen(detectedCountry) { country, address, city, zip ->

                    if (country.isEmpty() || address.isEmpty() || city.isEmpty() || zip.isEmpty()) {
                        Toast.makeText(this, "Please enter valid data", Toast.LENGTH_SHORT).show()
                        return@AddressUpdateScreen
                    }

                    // The dialog is shown before the token check, so the missing-token branch must
                    // hide it again.
                    showLoading()

                    val sharedPref = getSharedPreferences("tenantData", MODE_PRIVATE)
                    // A missing key and a stored null both give an empty token, which is treated
                    // as an expired session.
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
                    // displayAddressVerifyData, this view's override, dismisses the dialog and
                    // handles the result.
                    addressVerifyPresenter.addressVerify(addressVerifyRequest, token)
                }
            }
        }
    }

    /**
     * Replaces loadingDialog with a new dialog shown under the tag loading; pair each call with
     * hideLoading.
     */
    fun showLoading() {
        loadingDialog = ModernLoadingDialog().apply {
            setMessage("Saving...")
            show(supportFragmentManager, "loading")
        }
    }

    /**
     * Does nothing when no dialog is held, and clearing the field makes repeated calls no-ops.
     */
    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun displayAddressVerifyData(
        addressVerifyResponse: AddressVerifyResponse?,
        error: String?
    ) {
        // Dismissed first so the dialog goes away on both success and error.
        hideLoading()
        if (addressVerifyResponse != null) {
            val sharedPref = getSharedPreferences("tenantData", MODE_PRIVATE)
            // Falls back to User when no name is stored.
            val userName = sharedPref.getString("name", "User")
            val editor = sharedPref.edit()

            // Stores the values the response returns, not the ones typed, so the saved address is
            // whatever verification sent back.
            editor.putString("zip", addressVerifyResponse.zip)
            editor.putString("city", addressVerifyResponse.city)
            editor.putString("address", addressVerifyResponse.address)
            editor.putString("country", addressVerifyResponse.country)
            // apply writes asynchronously, so navigation does not wait on disk.
            editor.apply()

            Toast.makeText(this, "Hey!, $userName Welcome", Toast.LENGTH_SHORT).show()
            val intent = Intent(applicationContext, MainActivity::class.java)
            // If MainActivity is already in the task, the activities above it are removed; finish
            // then closes this screen either way.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        } else {
            // On failure the screen stays open with its remembered field values, so the user can
            // correct them and resubmit.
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
        // Country codes from TelephonyManager are lowercase, for example us. Uppercasing with
        // Locale.ROOT gives US regardless of the device language.
        val countryCode = (networkCountry ?: simCountry ?: localeCountry)?.uppercase(Locale.ROOT).orEmpty()
        if (countryCode.isBlank()) return ""

        // Named in the default locale, as countryList names its entries, so a detected name
        // matches a picker entry; for example, US gives United States under an English locale.
        return Locale("", countryCode).displayCountry
    }
}

/**
 * Address entry: the country starts at the detected one and can be picked from the country list;
 * Submit hands country, address, city and zip to onSubmit, which does the checks.
 */
@Composable
fun AddressUpdateScreen(
    country: String,
    onSubmit: (String, String, String, String) -> Unit
) {
    // pieces supplies the header, title, label and icon content passed below.
    val pieces = ComposableSingletonsAddressEnterActivityCompose
    // remember has no key, so a later change to country does not reset the user's selection.
    var selectedCountry by remember { mutableStateOf(country) }
    var address by remember { mutableStateOf("") }
    var city by remember { mutableStateOf("") }
    var zip by remember { mutableStateOf("") }
    var showCountryPicker by remember { mutableStateOf(false) }
    // One visibility state drives both the header fade and the sheet titles.
    val shown = rememberShown()

    SignInFrame(
        header = { AnimatedVisibility(visibleState = shown, enter = fadeIn(), content = pieces.completeProfileHeader) },
        headerPadding = PaddingValues(horizontal = 24.dp, vertical = 40.dp)
    ) {
        SheetTitles(shown, pieces.yourInformationTitle, pieces.fillDetailsSubtitle, gap = 6.dp)
        Spacer(modifier = Modifier.height(24.dp))

        // The field itself is read-only; the box laid over it opens the country list.
        Box(modifier = Modifier.fillMaxWidth()) {
            // readOnly with an empty onValueChange keeps typing out; the text changes only through
            // the picker.
            OutlinedTextField(
                value = selectedCountry,
                onValueChange = {},
                readOnly = true,
                singleLine = true,
                label = pieces.countryLabel,
                trailingIcon = pieces.countryDropdownIcon,
                shape = RoundedCornerShape(14.dp),
                modifier = Modifier.fillMaxWidth()
            )
            // Declared after the field, so it lies on top and takes the taps that the field would
            // otherwise consume.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable { showCountryPicker = true }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        AddressTextField(value = address, onValueChange = { address = it }, label = "Address")
        Spacer(modifier = Modifier.height(16.dp))
        AddressTextField(value = city, onValueChange = { city = it }, label = "City")
        Spacer(modifier = Modifier.height(16.dp))
        AddressTextField(value = zip, onValueChange = { zip = it }, label = "ZIP Code")
        Spacer(modifier = Modifier.height(28.dp))
        // Values go out untrimmed; the activity's callback does all validation.
        BrandButton(text = "Submit", onClick = { onSubmit(selectedCountry, address, city, zip) })
    }

    // Shown as a separate dialog window while the flag is true. Choosing a country sets its name
    // and closes the dialog; dismissing closes it with no change.
    if (showCountryPicker) {
        CountryPickerDialog(
            onSelect = { item ->
                selectedCountry = item.name
                showCountryPicker = false
            },
            onDismiss = { showCountryPicker = false }
        )
    }
}

/**
 * Shared style for the free-text fields: single line, muted label and a brand-red border while
 * focused.
 */
@Composable
private fun AddressTextField(value: String, onValueChange: (String) -> Unit, label: String) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        label = { Text(label, color = TextMuted, fontSize = 15.sp) },
        shape = RoundedCornerShape(14.dp),
        colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = BrandRed),
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * The country list with a search field; the search matches names case-insensitively.
 */
@Composable
private fun CountryPickerDialog(
    onSelect: (CountryItem) -> Unit,
    onDismiss: () -> Unit
) {
    val pieces = ComposableSingletonsAddressEnterActivityCompose
    // Built once each time the dialog enters composition, since the list does not depend on the
    // query.
    val countries = remember { countryList() }
    var query by remember { mutableStateOf("") }
    // Recomputed only when query changes, and the query is trimmed. An empty query matches every
    // country, since every name contains the empty string. For example, " ind " becomes ind and
    // keeps India and Indonesia.
    val filtered = remember(query) {
        countries.filter { it.name.contains(query.trim(), ignoreCase = true) }
    }

    Dialog(onDismissRequest = onDismiss) {
        // Height is capped at 560dp, so a long list scrolls inside the dialog instead of growing
        // it.
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = WhiteBg,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 560.dp)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "Select Country",
                    color = TextDark,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(12.dp))
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it },
                    singleLine = true,
                    placeholder = pieces.searchCountryPlaceholder,
                    leadingIcon = pieces.searchIcon,
                    shape = RoundedCornerShape(14.dp),
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(8.dp))
                LazyColumn {
                    // ISO codes are unique, so they serve as stable keys while the filter changes.
                    // Each whole row is a tap target that reports its item to onSelect.
                    items(filtered, key = { it.code }) { item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onSelect(item) }
                                .padding(horizontal = 8.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The flag emoji is built from the code by flagEmoji.
                            Text(text = item.flag, fontSize = 22.sp)
                            Spacer(modifier = Modifier.width(12.dp))
                            Text(text = item.name, color = TextDark, fontSize = 15.sp)
                        }
                        // A divider follows every row, including the last.
                        HorizontalDivider(color = DividerColor)
                    }
                }
            }
        }
    }
}

/**
 * Every ISO country with its name in the default locale (as detectCountryName gives it) and its
 * flag emoji, sorted by name.
 */
private fun countryList(): List<CountryItem> =
    Locale.getISOCountries()
        .map { code -> CountryItem(code, Locale("", code).displayCountry, flagEmoji(code)) }
        .sortedBy { it.name }

/**
 * Each letter of the two-letter code maps to its regional indicator symbol; the pair shows as the
 * flag.
 */
private fun flagEmoji(code: String): String =
    code.uppercase(Locale.ROOT).map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
