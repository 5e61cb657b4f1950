/*
 * Shows the user's purchased phone numbers in Active, Expiring and Expired tabs, with a search
 * field and two dialogs. The activity keeps one PhoneNumbersState in Compose state, and every
 * handler replaces it with a copy, which redraws MyPhoneNumbersScreen. onCreate builds the
 * presenter and starts a load with the stored token; displayMyData fills the three lists and
 * clears the loading flag. A tap on a number runs handleNumberClick, which opens MessageActivity
 * or raises a dialog, and the renew dialog's confirm button runs handleRenew, which starts
 * RenewActivity for the chosen number.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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

/**
 * Serves as the presenter's View and as refresh and renew listener, and all of these roles write
 * to the same state field, so a callback from any of them redraws the one screen.
 */
class MyProductsActivityNew : FragmentActivity(), MyNumbersPresenterContractor.View,
    RefreshListener, RenewListener {

    private lateinit var presenter: GetMyNumberPresenter
    /**
     * It is held in mutableStateOf, so each reassignment recomposes the content set in onCreate.
     * Every change in this class assigns a copy rather than mutating fields.
     */
    var state by mutableStateOf(PhoneNumbersState())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the status and navigation bars, which are made transparent
        // next; the screen's systemBarsPadding then keeps the content inset from them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.apply {
            statusBarColor = android.graphics.Color.TRANSPARENT
            navigationBarColor = android.graphics.Color.TRANSPARENT
        }

        // The presenter must exist before loadNumbers runs, because that method calls it straight
        // away.
        presenter = GetMyNumberPresenter(this)
        loadNumbers()

        // Opened with data: start on the expiring tab
        intent?.data?.let {
            // This runs after loadNumbers, so the copy keeps isLoading true. displayMyData keeps
            // the current tab unless it switches to EXPIRING itself, so this choice survives the
            // load.
            state = state.copy(selectedTab = NumberTab.EXPIRING)
        }

        // onShowRenewInfo and onShowExpiredInfo both close their dialog: the first also clears
        // selectedNumber, and the second empties expiredMessage.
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

    /**
     * Reads the token stored under "token" in RegisterActivity's preferences; a missing value
     * becomes an empty string, and the request is still sent. isLoading is set before the call so
     * the spinner shows until displayMyData resets it.
     */
    private fun loadNumbers() {
        val sharedPref = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE)
        val token = sharedPref.getString("token", "") ?: ""
        state = state.copy(isLoading = true)
        presenter.getMyNumbers(token)
    }

    private fun handleNumberClick(number: PurchasedNumbers) {
        // Branch order matters: membership in expiringNumbers (by equals) is checked before
        // status. For example, a number in expiringNumbers with status "active" gets the renew
        // prompt, while the same number found only in activeNumbers opens MessageActivity.
        when {
            state.expiringNumbers.contains(number) -> {
                state = state.copy(showRenewInfo = true, selectedNumber = number)
            }

            number.status == "active" -> {
                // Opens the inbox for this phone number with isFree false, the same extras that
                // callBackCancel sends.
                startActivity(Intent(this@MyProductsActivityNew,MessageActivity::class.java).apply {
                    putExtra("no", number.phone_number)
                    putExtra("isFree", false)
                })
            }

            else -> {
                // Any number that is not expiring and whose status is not exactly "active",
                // including a null status, gets the expiry notice.
                state = state.copy(
                    showExpiredInfo = true,
                    expiredMessage = "Your phone number has expired. Unfortunately, this means you can no longer receive messages and can't directly renew your number. However, there may be a way to assist you. If you wish to explore possible renewal options, please reach out through our dedicated support ticket system."
                )
            }
        }
    }

    /**
     * Acts only when handleNumberClick has stored a number; if selectedNumber is null, nothing
     * happens. The dialog flag is cleared before leaving, and selectedNumber keeps its value.
     */
    private fun handleRenew() {
        state.selectedNumber?.let { number ->
            state = state.copy(showRenewInfo = false)
            startActivity(Intent(this@MyProductsActivityNew,RenewActivity::class.java).apply {
                putExtra("order_number", number.order_number)
                // The whole number goes along as JSON next to its order number; callbackRenew
                // builds the same pair of extras.
                putExtra("data", Gson().toJson(number))
            })
        }
    }

    override fun displayMyData(response: MyNumbersResponse?, status: String?) {
        // A null response only stops the spinner and leaves the old lists in place. Null lists
        // inside a response become empty lists. The tab jumps to EXPIRING whenever the
        // soon-to-expire list has entries; otherwise it stays put, so a user on EXPIRED stays
        // there when that list is empty or null.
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
     * A refresh request reruns the full load, which shows the spinner again until the next result.
     */
    override fun callback() = loadNumbers()

    /**
     * A null number is ignored. Otherwise this starts RenewActivity with the same order_number and
     * JSON data extras as handleRenew, without touching the dialog state.
     */
    override fun callbackRenew(numbers: PurchasedNumbers?) {
        numbers?.let {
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

    /**
     * Opens MessageActivity for the given number string with isFree false; a null string does
     * nothing.
     */
    override fun callBackCancel(phNumber: String?) {
        phNumber?.let {
            val i = Intent(this@MyProductsActivityNew, MessageActivity::class.java)
            i.putExtra("no", it)
            i.putExtra("isFree", false)
            startActivity(i)
        }
    }

    /**
     * Ignores the number-list result; this screen reads its data only through displayMyData.
     */
    override fun callBackData(numberResponse: NumberListResponse?) {}

}

/**
 * The three lists of the screen, each under its own tab.
 */
enum class NumberTab(val title: String) {
    /**
     * Declaration order is the tab order: TabRow takes the ordinal as selectedTabIndex, and the
     * tabs are emitted from entries, so the two stay aligned. A new constant also needs branches
     * in the exhaustive when blocks that pick its list and its count.
     */
    ACTIVE("Active"),
    EXPIRING("Expiring"),
    EXPIRED("Expired")
}

/**
 * A tap on a number goes to onViewMessages, which opens its messages or raises one of the two
 * dialogs drawn here: the renew prompt (showRenewInfo) and the expiry notice (showExpiredInfo).
 */
@Composable
fun MyPhoneNumbersScreen(
    activity: Activity,
    state: PhoneNumbersState,
    onBackClick: () -> Unit,
    onTabSelected: (NumberTab) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onViewMessages: (PurchasedNumbers) -> Unit,
    onShowRenewInfo: () -> Unit,
    onRenewClick: () -> Unit,
    onShowExpiredInfo: () -> Unit,
) {
    val mainRed = BrandRed
    // The query is trimmed only for matching, and the field still shows the raw text. An empty or
    // all-space query shows the tab's whole list.
    val query = state.searchQuery.trim()
    val tabNumbers = when (state.selectedTab) {
        NumberTab.ACTIVE -> state.activeNumbers
        NumberTab.EXPIRING -> state.expiringNumbers
        NumberTab.EXPIRED -> state.expiredNumbers
    }
    // Keeps numbers whose phone_number or country_name contains the query, ignoring case, with
    // null fields treated as empty. For example, the query " uni " becomes "uni" and keeps a
    // number whose country_name is "United States".
    val shown = if (query.isEmpty()) tabNumbers else tabNumbers.filter {
        (it.phone_number ?: "").contains(query, ignoreCase = true) ||
            (it.country_name ?: "").contains(query, ignoreCase = true)
    }

    MaterialTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BackgroundGray)
                .systemBarsPadding()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Back", tint = TextDark)
                }
                Text(
                    text = "My Phone Numbers",
                    color = TextDark,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            OutlinedTextField(
                value = state.searchQuery,
                onValueChange = onSearchQueryChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                placeholder = { Text("Search numbers") },
                leadingIcon = { Icon(Icons.Outlined.Search, contentDescription = null) },
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )

            // Each tab's count is the size of its full list, not of the filtered result: with 5
            // active numbers and a query matching 1, the tab still reads "Active (5)".
            TabRow(
                selectedTabIndex = state.selectedTab.ordinal,
                modifier = Modifier.padding(top = 12.dp),
                containerColor = BackgroundGray,
                contentColor = mainRed
            ) {
                NumberTab.entries.forEach { tab ->
                    NumberTabItem(
                        tab = tab,
                        count = when (tab) {
                            NumberTab.ACTIVE -> state.activeNumbers.size
                            NumberTab.EXPIRING -> state.expiringNumbers.size
                            NumberTab.EXPIRED -> state.expiredNumbers.size
                        },
                        selected = state.selectedTab == tab,
                        mainRed = mainRed,
                        onClick = { onTabSelected(tab) }
                    )
                }
            }

            when {
                // Loading takes priority, so during a reload the old lists are hidden behind the
                // spinner.
                state.isLoading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = mainRed)
                }

                // The same text shows whether the tab has no numbers or the search filtered them
                // all out.
                shown.isEmpty() -> EmptyNumbersText("No numbers here yet")

                else -> {
                    val content = ItemContent(shown, state, onViewMessages, mainRed)
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Rows are built from shown, so each index refers to the filtered list,
                        // not to the tab's full list.
                        items(
                            count = shown.size,
                            contentType = ItemContentType(NullContentType, shown)
                        ) { index -> content(this, index) }
                    }
                }
            }
        }

        // The dialogs sit outside the Column but inside MaterialTheme, so they overlay the list.
        // Both dismissing and "Not now" run onShowRenewInfo, which onCreate wires to clear the
        // flag and selectedNumber.
        if (state.showRenewInfo) {
            val number = state.selectedNumber
            // With a null selectedNumber the text reads "This number is about to expire. Renew
            // it…"; an expire_date inserts " on " and the date before the first period.
            AlertDialog(
                onDismissRequest = onShowRenewInfo,
                title = { Text("Renew your number") },
                text = {
                    Text(
                        "${number?.phone_number ?: "This number"} is about to expire" +
                            (number?.expire_date?.let { " on $it" } ?: "") +
                            ". Renew it to keep receiving messages."
                    )
                },
                confirmButton = {
                    Button(
                        onClick = onRenewClick,
                        colors = ButtonDefaults.buttonColors(containerColor = mainRed, contentColor = Color.White)
                    ) { Text("Renew Now") }
                },
                dismissButton = {
                    TextButton(onClick = onShowRenewInfo) { Text("Not now", color = TextMuted) }
                }
            )
        }

        // Both dismissing and OK run onShowExpiredInfo, which onCreate wires to hide the dialog
        // and empty the message.
        if (state.showExpiredInfo) {
            AlertDialog(
                onDismissRequest = onShowExpiredInfo,
                title = { Text("Number expired") },
                text = { Text(state.expiredMessage) },
                confirmButton = {
                    TextButton(onClick = onShowExpiredInfo) { Text("OK", color = mainRed) }
                }
            )
        }
    }
}

@Composable
private fun NumberTabItem(tab: NumberTab, count: Int, selected: Boolean, mainRed: Color, onClick: () -> Unit) {
    // The label appends the list size, for example "Expiring (2)", and turns bold for the selected
    // tab.
    Tab(
        selected = selected,
        onClick = onClick,
        text = {
            Text(
                text = "${tab.title} ($count)",
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
            )
        },
        selectedContentColor = mainRed,
        unselectedContentColor = TextMuted
    )
}

/**
 * One number; on the expiring tab it carries a "Renew" hint in mainRed. The whole card is the
 * tap target.
 */
@Composable
fun PhoneNumberCard(
    number: PurchasedNumbers,
    isExpiringTab: Boolean,
    onClick: () -> Unit,
    mainRed: Color
) {
    // Only the exact lowercase string "active" counts, because the comparison is case-sensitive.
    val isActive = number.status == "active"
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = WhiteBg),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = number.phone_number ?: "",
                    color = TextDark,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(2.dp))
                // Joins whichever of country_name and type are non-null with " · "; if both are
                // null, an empty Text is still drawn.
                Text(
                    text = listOfNotNull(number.country_name, number.type).joinToString(" · "),
                    color = TextMuted,
                    fontSize = 13.sp
                )
                // The expiry line and its spacer appear only when expire_date is set.
                number.expire_date?.let { date ->
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(text = "Expires on $date", color = TextMuted, fontSize = 12.sp)
                }
            }
            // The expiring tab overrides status: any number shown there gets "Renew" in mainRed,
            // even if its status is "active". Elsewhere, "active" gives a green "Active" and any
            // other status gives "Expired".
            val (label, color) = when {
                isExpiringTab -> "Renew" to mainRed
                isActive -> "Active" to GreenAccent
                else -> "Expired" to TextMuted
            }
            StatusBadge(label, color, 12.sp)
        }
    }
}
