/*
 * Shows the user's purchased phone numbers in two tabs and routes each tap to a message, renew or
 * error screen. The activity keeps a single ProductsState in Compose state. onCreate builds
 * GetMyNumberPresenter and starts loadNumbers, and displayMyData later replaces the lists and
 * clears the loading flag. MyProductsScreen reads that state, filters each list by the search
 * query, and reports every user action through lambdas that either copy the state or start another
 * activity. NumberCard draws an entry in one of three looks chosen by isExpiring and isExpired,
 * and RenewInfoDialog appears from a flag held inside the screen's own composition.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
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

/**
 * Serves as the presenter's view and as a refresh and renew listener; each callback either reloads
 * the list or opens another activity with the number's extras.
 */
class MyProductsActivity : FragmentActivity(),
                          MyNumbersPresenterContractor.View,
                          RefreshListener,
                          RenewListener {

    /**
     * Assigned in onCreate before loadNumbers runs; calling loadNumbers any earlier would throw,
     * because the lateinit property would still be unset.
     */
    lateinit var presenter: GetMyNumberPresenter
    /**
     * Held as snapshot state, so every copy assigned here recomposes MyProductsScreen; all changes
     * replace the whole object through copy instead of mutating it.
     */
    var state by mutableStateOf(ProductsState())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content draws behind the system bars with transparent bar colours, which is why the
        // screen's root Column applies systemBarsPadding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT

        // Must run before loadNumbers, which calls into the presenter immediately.
        presenter = GetMyNumberPresenter(this)
        // Runs before setContent, so isLoading is already true on the first frame and the spinner
        // shows instead of empty lists.
        loadNumbers()

        // Opened with intent data: start on the expiring tab
        val data: Uri? = intent?.data
        // Only the presence of a URI matters; its content is never read, and any non-null data
        // selects the EXPIRING tab.
        if (data != null) {
            state = state.copy(selectedTab = ProductTab.EXPIRING)
        }

        // The lambdas capture the activity and reassign its state property, which is what triggers
        // recomposition.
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

    /**
     * A missing token key yields an empty string, which is still sent to the presenter; isLoading
     * stays true until displayMyData sets it back to false.
     */
    fun loadNumbers() {
        val sharedPref = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE)
        val token = sharedPref.getString("token", "") ?: ""

        state = state.copy(isLoading = true)
        presenter.getMyNumbers(token)
    }

    /**
     * Messages open only when status is exactly "active" and the number is not treated as expired.
     * It counts as expired only on the EXPIRING tab and only if expiredList contains an equal
     * PurchasedNumbers. For example, an "active" entry that also appears in expiredList opens the
     * dialog when tapped from Expiring, but would open MessageActivity from the Active tab.
     */
    fun handleNumberClick(numberData: PurchasedNumbers) {
        val isExpired = state.selectedTab == ProductTab.EXPIRING &&
                       state.expiredList.contains(numberData)

        if (numberData.status == "active" && !isExpired) {
            // MessageActivity receives the phone number under "no" and isFree false; viewMessages
            // and callBackCancel use the same extras.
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
            // Back presses and outside taps do not dismiss it, so the dialog has to be closed
            // through its own controls.
            errorDialog.isCancelable = false
            errorDialog.show(supportFragmentManager, "error_dialog")
        }
    }

    /**
     * Clears the search flag and error text before leaving, then passes order_number together with
     * the whole number serialised as JSON.
     */
    fun renewNumber(numberData: PurchasedNumbers) {
        state = state.copy(
            isSearchVisible = false,
            errorMessage = null
        )
        val intent = Intent(this, RenewActivityCompose::class.java)
        intent.putExtra("order_number", numberData.order_number)
        // The receiving activity gets the full object as a Gson JSON string under "data", not just
        // the order number.
        intent.putExtra("data", Gson().toJson(numberData))
        startActivity(intent)
    }

    fun viewMessages(numberData: PurchasedNumbers) {
        // A number without phone_number does nothing at all, and the state is not reset.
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

    /**
     * On success, a null response or a null list becomes an empty list, so a partial response
     * clears that section instead of keeping the old entries.
     */
    override fun displayMyData(data: MyNumbersResponse?, error: String?) {
        if (data != null) {
            val response = data.Purchase_phone_numbers
            state = state.copy(
                activeList = response?.activeList ?: emptyList(),
                expiredList = response?.expiredList ?: emptyList(),
                soonToExpireList = response?.soonToExpireList ?: emptyList(),
                isLoading = false,
                errorMessage = null
            )
        } else {
            // On failure the previous lists stay on screen and the error text is shown.
            state = state.copy(isLoading = false, errorMessage = error)
        }
    }

    /**
     * Reloading goes back through loadNumbers, so the token is read again and the spinner replaces
     * the list until the new data arrives.
     */
    override fun callback() {
        loadNumbers()
    }

    /**
     * Uses the same extras as renewNumber but leaves the search state untouched; a null argument
     * is ignored.
     */
    override fun callbackRenew(data: PurchasedNumbers?) {
        if (data != null) {
            val intent = Intent(this, RenewActivityCompose::class.java)
            intent.putExtra("order_number", data.order_number)
            intent.putExtra("data", Gson().toJson(data))
            startActivity(intent)
        }
    }

    /**
     * The string is used as the phone number for MessageActivity; null or blank values are
     * ignored.
     */
    override fun callBackCancel(data: String?) {
        if (!data.isNullOrBlank()) {
            val intent = Intent(this, MessageActivity::class.java)
            intent.putExtra("no", data)
            intent.putExtra("isFree", false)
            startActivity(intent)
        }
    }

    /**
     * List responses of this kind are not used by this screen.
     */
    override fun callBackData(data: NumberListResponse?) {}
}

/**
 * The two tabs of the screen: ACTIVE lists activeList; EXPIRING lists soonToExpireList under
 * "About to expire" and expiredList under "Expired".
 */
enum class ProductTab(val title: String) {
    /**
     * The TabRow uses the ordinal as selectedTabIndex, so the declaration order must match the
     * order in which the tabs are drawn.
     */
    ACTIVE("Active"),
    EXPIRING("Expiring")
}

/**
 * Shared by the root Column and the TabRow container, so the tabs sit on the same background as
 * the screen.
 */
private val MyProductsScreenBg = Color(0xFFF9FAFB)

/**
 * Keeps the numbers whose phone number or country contains the query; a blank query keeps all.
 */
private fun List<PurchasedNumbers>.matching(query: String): List<PurchasedNumbers> {
    // The query is trimmed before the test: "  +44 " searches for "+44", and an all-space query
    // returns the list itself unfiltered. A null phone number or country counts as an empty
    // string, so it never matches a non-blank query.
    val q = query.trim()
    if (q.isEmpty()) return this
    return filter {
        (it.phone_number ?: "").contains(q, ignoreCase = true) ||
            (it.country_name ?: "").contains(q, ignoreCase = true)
    }
}

@Composable
fun MyProductsScreen(
    state: ProductsState,
    onBackClick: () -> Unit,
    onTabChange: (ProductTab) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onNumberClick: (PurchasedNumbers) -> Unit,
    onSearchToggle: () -> Unit,
    onRenewClick: (PurchasedNumbers) -> Unit,
    onViewMessagesClick: (PurchasedNumbers) -> Unit,
    onShowActiveList: () -> Unit,
    onShowExpiredList: () -> Unit
) {
    // A single colour, passed down to the error text, the tabs, the spinner, the cards and the
    // buttons.
    val mainRed = BrandRed
    // The renew explanation opened from an expiring card; it needs no number.
    var showRenewInfo by remember { mutableStateOf(false) }

    // All three lists are filtered on every recomposition with the same query, so switching tabs
    // keeps the search applied.
    val active = state.activeList.matching(state.searchQuery)
    val expiring = state.soonToExpireList.matching(state.searchQuery)
    val expired = state.expiredList.matching(state.searchQuery)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MyProductsScreenBg)
            .systemBarsPadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back icon and the title come from ComposableSingletonsMyProductsActivityKt; the
            // back press calls finish through onBackClick.
            IconButton(onClick = onBackClick, content = ComposableSingletonsMyProductsActivityKt.backIcon)
            ComposableSingletonsMyProductsActivityKt.myPhoneNumbersTitle()
        }

        OutlinedTextField(
            value = state.searchQuery,
            onValueChange = onSearchQueryChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            placeholder = { Text("Search numbers") },
            leadingIcon = { Icon(Icons.Outlined.Search, contentDescription = null) },
            trailingIcon = {
                if (state.searchQuery.isNotEmpty()) {
                    // Clearing sends an empty query first, then onSearchToggle, which in the
                    // activity also clears errorMessage.
                    IconButton(
                        onClick = {
                            onSearchQueryChange("")
                            onSearchToggle()
                        },
                        content = ComposableSingletonsMyProductsActivityKt.clearSearchIcon
                    )
                }
            },
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )

        // Shown above the tabs whenever errorMessage is set, independent of loading, so a failed
        // reload shows it over the previous lists.
        state.errorMessage?.let { message ->
            Text(
                text = message,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = mainRed,
                fontSize = 14.sp
            )
        }

        // The selected tab comes straight from state, so a tab changes only after onTabChange has
        // copied the new value into it.
        TabRow(
            selectedTabIndex = state.selectedTab.ordinal,
            modifier = Modifier.padding(top = 12.dp),
            containerColor = MyProductsScreenBg,
            contentColor = mainRed
        ) {
            ProductTab.entries.forEach { tab ->
                Tab(
                    selected = state.selectedTab == tab,
                    onClick = { onTabChange(tab) },
                    text = {
                        Text(
                            text = tab.title,
                            fontWeight = if (state.selectedTab == tab) FontWeight.Bold else FontWeight.Normal
                        )
                    },
                    selectedContentColor = mainRed,
                    unselectedContentColor = TextMuted
                )
            }
        }

        // While loading, the spinner replaces the entire list area, including any lists already on
        // screen.
        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = mainRed)
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                when (state.selectedTab) {
                    ProductTab.ACTIVE -> {
                        if (active.isEmpty()) {
                            item { EmptyNumbersText("No active numbers") }
                        } else {
                            // The item content is built from the filtered list and then called for
                            // each index with the lazy item scope as its receiver.
                            val content = ActiveNumberItemContent(
                                active, mainRed, onNumberClick, onRenewClick, { showRenewInfo = true }
                            )
                            items(
                                count = active.size,
                                contentType = ActiveNumbersContentType(ActiveNumbersNoContentType, active)
                            ) { index -> content(this, index) }
                        }
                    }

                    ProductTab.EXPIRING -> {
                        // The empty message appears only when both filtered lists are empty; the
                        // two sections below are independent of each other. With only expired
                        // numbers, the header and toggle appear, but no cards show until they are
                        // requested.
                        if (expiring.isEmpty() && expired.isEmpty()) {
                            item { EmptyNumbersText("No expiring or expired numbers") }
                        }
                        if (expiring.isNotEmpty()) {
                            // The "About to expire" header is added only when at least one
                            // soon-to-expire number passes the search filter.
                            item(content = ComposableSingletonsMyProductsActivityKt.aboutToExpireHeader)
                            val content = ExpiringNumberItemContent(
                                expiring, mainRed, onViewMessagesClick, onRenewClick, { showRenewInfo = true }
                            )
                            items(
                                count = expiring.size,
                                contentType = ExpiringNumbersContentType(ExpiringNumbersNoContentType, expiring)
                            ) { index -> content(this, index) }
                        }
                        if (expired.isNotEmpty()) {
                            item(content = ComposableSingletonsMyProductsActivityKt.expiredHeader)
                            item {
                                // The expired cards are listed only on request (showError).
                                TextButton(onClick = if (state.showError) onShowActiveList else onShowExpiredList) {
                                    Text(
                                        text = if (state.showError) "Hide expired numbers" else "Show expired numbers",
                                        color = mainRed
                                    )
                                }
                            }
                            // The toggle flips this flag: with showError true the button calls
                            // onShowActiveList, which sets it to false and hides these cards on
                            // the next recomposition.
                            if (state.showError) {
                                // Expired cards get isExpired true, so they show the Expired badge
                                // and a grey button, with no renew button.
                                items(
                                    count = expired.size,
                                    contentType = ExpiredNumbersContentType(ExpiredNumbersNoContentType, expired)
                                ) { index ->
                                    val number = expired[index]
                                    // A tap goes through onNumberClick, which explains the expiry.
                                    NumberCard(
                                        number = number,
                                        mainRed = mainRed,
                                        isExpiring = false,
                                        isExpired = true,
                                        onViewMessages = { onNumberClick(number) },
                                        onRenewClick = { onRenewClick(number) },
                                        onShowRenewInfo = { showRenewInfo = true }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Composed outside the Column, so the dialog overlays the list; whether it shows depends only
    // on the remembered flag, not on ProductsState.
    if (showRenewInfo) {
        RenewInfoDialog(onDismiss = { showRenewInfo = false })
    }
}

/**
 * Centred muted text, 32 dp below the top, used as the only item when a tab has nothing to list.
 */
@Composable
internal fun EmptyNumbersText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        color = TextMuted,
        fontSize = 15.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * Bold 16 sp dark title with a small top and start inset, for headings above groups of cards.
 */
@Composable
fun SectionHeader(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(top = 4.dp, start = 4.dp),
        color = Color(0xFF111827),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * One purchased number. An active card offers "View Messages"; an expiring one also offers
 * "Renew Number" and the renew explanation; an expired one is marked "Expired".
 */
@Composable
fun NumberCard(
    number: PurchasedNumbers,
    mainRed: Color,
    isExpiring: Boolean,
    isExpired: Boolean = false,
    onViewMessages: () -> Unit,
    onRenewClick: () -> Unit,
    onShowRenewInfo: () -> Unit
) {
    // Each card fills the width, with a white container and a 2 dp elevation over the grey screen
    // background.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight lets the number and its details take the remaining width, so the
                // badge stays at the end of the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = number.phone_number ?: "",
                        color = Color(0xFF111827),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = listOfNotNull(number.country_name, number.type).joinToString(" · "),
                        color = Color(0xFF6B7280),
                        fontSize = 13.sp
                    )
                }
                when {
                    // isExpired is checked first, so a card with both flags set shows only the
                    // Expired badge and no info button.
                    isExpired -> StatusBadge("Expired", mainRed)
                    isExpiring -> {
                        StatusBadge("Expiring soon", Color(0xFFFF6B35))
                        IconButton(onClick = onShowRenewInfo) {
                            Icon(Icons.Outlined.Info, contentDescription = "Renew info", tint = Color(0xFF6B7280))
                        }
                    }
                    else -> Box(
                        modifier = Modifier.background(Color(0x1A059669), RoundedCornerShape(50)),
                        content = { ComposableSingletonsMyProductsActivityKt.activeBadgeText() }
                    )
                }
            }
            // The date row appears only when expire_date is non-null; isExpired picks between past
            // and future wording in front of the raw date text.
            number.expire_date?.let { date ->
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = (if (isExpired) "Expired on " else "Expires on ") + date,
                    color = Color(0xFF6B7280),
                    fontSize = 13.sp
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The !isExpired guard keeps a card with both flags set from offering renewal; it
            // falls through to the single button below.
            if (isExpiring && !isExpired) {
                Button(
                    onClick = onRenewClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = mainRed, contentColor = Color.White),
                    content = ComposableSingletonsMyProductsActivityKt.renewNumberButtonLabel
                )
                Spacer(modifier = Modifier.height(8.dp))
                // On expiring cards, viewing messages becomes the secondary, outlined action under
                // the renew button.
                OutlinedButton(
                    onClick = onViewMessages,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    content = ComposableSingletonsMyProductsActivityKt.viewMessagesOutlinedButtonLabel
                )
            } else {
                // Active and expired cards share this button; expired ones are drawn grey but
                // still call whatever onViewMessages the caller passed.
                Button(
                    onClick = onViewMessages,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (isExpired) Color(0xFF9CA3AF) else mainRed,
                        contentColor = Color.White
                    ),
                    content = ComposableSingletonsMyProductsActivityKt.viewMessagesButtonLabel
                )
            }
        }
    }
}

@Composable
internal fun StatusBadge(text: String, color: Color, fontSize: TextUnit = 10.sp) {
    // The background is the badge colour at 12% alpha behind full-colour text, so each badge only
    // needs a single colour.
    Box(modifier = Modifier.background(color.copy(alpha = 0.12f), RoundedCornerShape(50))) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = color,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Tells what renewing an expiring number does; "Got it!" and the close icon dismiss it.
 */
@Composable
private fun RenewInfoDialog(onDismiss: () -> Unit) {
    // onDismissRequest covers back presses and outside taps; the close icon and the bottom button
    // call the same onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(
                modifier = Modifier.padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                    IconButton(onClick = onDismiss, content = ComposableSingletonsMyProductsActivityKt.renewInfoCloseIcon)
                }
                // A 64 dp circle with a translucent background, holding the clock icon composable.
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .background(Color(0x1AFF6B35), CircleShape),
                    contentAlignment = Alignment.Center,
                    content = { ComposableSingletonsMyProductsActivityKt.renewInfoClockIcon() }
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Your number is about to expire",
                    color = Color(0xFF111827),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "Renew it before the expiry date to keep the same number and keep receiving " +
                        "messages. Once a number has expired it can no longer be renewed here.",
                    color = Color(0xFF6B7280),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The Button's own container is transparent and its padding is zero, so
                // gotItButtonContent receives the full 50 dp rounded area.
                Button(
                    onClick = onDismiss,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = RoundedCornerShape(100.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    contentPadding = PaddingValues(0.dp),
                    content = ComposableSingletonsMyProductsActivityKt.gotItButtonContent
                )
            }
        }
    }
}
