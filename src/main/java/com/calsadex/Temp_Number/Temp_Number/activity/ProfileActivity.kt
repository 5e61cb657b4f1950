/*
 * Shows the signed-in user's profile. The activity reads saved account fields from shared
 * preferences into a Compose-observed ProfileState and renders them straight away. It then asks
 * two presenters, passing the stored token, for the coin balance and the purchased numbers. The
 * presenters answer through the two View callbacks, which replace profileState with copies, so
 * ProfileScreen recomposes with the new values. ProfileScreen is a stateless composable that takes
 * the state plus back and logout actions, and draws a header, an identity card, two stat cards,
 * the account details and a logout row; logout opens a dialog fragment that cannot be cancelled.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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

/**
 * Implements both presenter View interfaces so it can hand itself to each presenter as the
 * callback target for results.
 */
class ProfileActivity : FragmentActivity(),
    CoinsPresenterContractor.View, MyNumbersPresenterContractor.View {

    /**
     * Backed by mutableStateOf, so each assignment of a new copy makes the setContent lambda,
     * which reads this property, recompose ProfileScreen.
     */
    var profileState by mutableStateOf(ProfileState())

    /**
     * Both presenters are created in onCreate just before the first request, and reading either
     * one earlier throws because they are lateinit.
     */
    lateinit var coinsPresenter     : CoinsPresenter
    lateinit var myNumbersPresenter : GetMyNumberPresenter

    /**
     * Order matters here: window setup, then the initial state from prefs, then both requests,
     * then setContent, so the first frame already shows the saved name, username, country and
     * address.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the status and navigation bars; the systemBarsPadding in
        // ProfileScreen keeps the list clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        window.statusBarColor     = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.navigationBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).apply {
            // Light-appearance bars mean dark icons, which suit a light background drawn behind
            // the bars.
            isAppearanceLightStatusBars     = true
            isAppearanceLightNavigationBars = true
        }

        // ── Load saved user info ──────────────────────────────────────────────
        val prefs    = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE)
        // A missing key falls back to an empty string, and the elvis also covers getString
        // returning null, so every value below is non-null.
        val name     = prefs.getString("name",     "")    ?: ""
        val username = prefs.getString("username", "")    ?: ""
        val country  = prefs.getString("country",  "")    ?: ""
        val city     = prefs.getString("city",     "")    ?: ""
        val zip      = prefs.getString("zip",      "")    ?: ""
        val address  = prefs.getString("address",  "")    ?: ""
        // The token goes with both requests below exactly as stored, including when it is empty.
        val token    = prefs.getString("token",    "")    ?: ""

        // Keeps only the non-empty parts, in address, city, zip order; for example "A", "" and "B"
        // give "A, B", and three empty parts give an empty string, which ProfileInfoRow shows as
        // -.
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
        // Both presenters receive this activity as their View, so their results come back through
        // displayCoinsData and displayMyData.
        myNumbersPresenter = GetMyNumberPresenter(this)
        // The two requests are independent, and their results may arrive in either order because
        // each callback copies only its own fields.
        coinsPresenter.getCoins(token)
        myNumbersPresenter.getMyNumbers(token)

        // The lambda reads profileState, so it runs again whenever a callback assigns a new copy.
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
        // A null response, or missing coin_data or coins, yields 0, and loading is cleared in
        // every case, so a failed request shows 0 rather than the placeholder.
        val coins = response?.coin_data?.coins ?: 0
        profileState = profileState.copy(coins = coins, isLoading = false)
    }

    // ── MyNumbersPresenterContractor.View ─────────────────────────────────────
    override fun displayMyData(response: MyNumbersResponse?, errorMessage: String?) {
        // With a null response nothing is assigned, and the number count keeps whatever value it
        // already had.
        response?.let {
            // Adds up all three groups, and a null group adds nothing; for example 2 expired, a
            // null soon-to-expire group and 3 active give 5.
            val allNumbers = mutableListOf<PurchasedNumbers>().apply {
                it.Purchase_phone_numbers.expiredList?.let    { list -> addAll(list) }
                it.Purchase_phone_numbers.soonToExpireList?.let { list -> addAll(list) }
                it.Purchase_phone_numbers.activeList?.let     { list -> addAll(list) }
            }
            // Only the total count goes into the state, and the combined list is not kept.
            profileState = profileState.copy(myNumbersCount = allNumbers.size)
        }
    }

    // ── Logout ────────────────────────────────────────────────────────────────
    fun showLogoutDialog() {
        // supportFragmentManager comes from FragmentActivity; with isCancelable false, neither the
        // back button nor a tap outside dismisses the dialog.
        val dialog = LogOutDialogCompose()
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "Login Dialog")
    }
}

/**
 * The profile: name and username (with a copy button), the coin and number counts, the account
 * details, and a Logout row that calls onLogout.
 */
@Composable
fun ProfileScreen(
    state: ProfileState,
    onBack: () -> Unit,
    onLogout: () -> Unit
) {
    // Supplies the prebuilt composable lambdas passed below for the back icon, the badge, the copy
    // icon and several whole list items.
    val pieces = ComposableSingletonsProfileActivityKt
    val context = LocalContext.current
    // Context and clipboard are read here, during composition, because the click handler further
    // down runs outside composition and cannot read composition locals.
    val clipboard = LocalClipboardManager.current

    // Each item is one section of the page, and systemBarsPadding offsets the edge-to-edge window
    // set up in onCreate.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundGray)
            .systemBarsPadding()
    ) {
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBack, content = pieces.backIcon)
                Text(
                    text = "Profile",
                    color = TextDark,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .background(WhiteBg, RoundedCornerShape(20.dp))
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .background(Brush.linearGradient(listOf(GradientStart, GradientEnd)), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows the first character of the name in upper case; an empty name gives an
                    // empty string, so the circle is left blank.
                    Text(
                        text = state.name.take(1).uppercase(),
                        color = WhiteBg,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = state.name,
                        color = TextDark,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    pieces.verifiedIcon()
                }
                Spacer(modifier = Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = state.username, color = TextMuted, fontSize = 14.sp)
                    Spacer(modifier = Modifier.width(6.dp))
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(SurfaceGray)
                            .clickable {
                                // Copies the username captured at the last recomposition, then
                                // confirms the copy with a short toast.
                                clipboard.setText(AnnotatedString(state.username))
                                Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
                            }
                    ) {
                        pieces.copyButtonBox()
                    }
                }
            }
        }

        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Only the coin request clears isLoading, so only the coin count waits for it.
                ProfileStatCard(
                    label = "Coins",
                    value = if (state.isLoading) "..." else state.coins.toString(),
                    modifier = Modifier.weight(1f)
                )
                // The count is shown at once, with no loading placeholder, so it displays the
                // state's starting value until displayMyData delivers a total.
                ProfileStatCard(
                    label = "My Numbers",
                    value = state.myNumbersCount.toString(),
                    modifier = Modifier.weight(1f)
                )
            }
        }

        // The section header comes from pieces as a whole item lambda rather than being built
        // inline.
        item(content = pieces.accountInformationItem)
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .background(WhiteBg, RoundedCornerShape(16.dp))
            ) {
                ProfileInfoRow(label = "Name", value = state.name)
                HorizontalDivider(color = DividerColor)
                ProfileInfoRow(label = "Email", value = state.username)
                HorizontalDivider(color = DividerColor)
                ProfileInfoRow(label = "Country", value = state.country)
                HorizontalDivider(color = DividerColor)
                // This is the comma-joined address, city and zip string built in onCreate, not the
                // raw stored address.
                ProfileInfoRow(label = "Address", value = state.address)
            }
        }

        item(content = pieces.accountActionsItem)
        item {
            // clip comes before clickable, so the ripple stays inside the rounded corners, and the
            // padding after clickable keeps the whole padded area tappable.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(WhiteBg)
                    .clickable(onClick = onLogout)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.Logout,
                    contentDescription = null,
                    tint = BrandRed
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = "Logout",
                    color = BrandRed,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        // A final item from pieces placed after the logout row.
        item(content = pieces.spacerItem)
    }
}

/**
 * AnimatedContent is keyed on the value string, so a change such as "..." becoming "12" when coins
 * arrive is animated; the label only names the animation for tooling.
 */
@Composable
private fun ProfileStatCard(label: String, value: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(WhiteBg, RoundedCornerShape(16.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedContent(
            targetState = value,
            label = label,
            content = ComposableSingletonsProfileActivityKt.animatedValueText
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = label, color = TextMuted, fontSize = 13.sp)
    }
}

/**
 * A fixed 96dp label width keeps values lined up across rows, and an empty value is shown as -.
 */
@Composable
private fun ProfileInfoRow(label: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, color = TextMuted, fontSize = 14.sp, modifier = Modifier.width(96.dp))
        Text(
            text = value.ifEmpty { "-" },
            color = TextDark,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
