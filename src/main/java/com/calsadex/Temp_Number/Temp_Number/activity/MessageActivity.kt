/*
 * Shows the messages received by one phone number, fetched from a free or a paid source, with
 * copy, favorite and pull-to-refresh actions and a banner ad for non-premium users.
 * MessageActivity reads the number, the source and the saved token, asks the presenters for
 * messages (and, for free numbers, the user's favorites), and hosts MessagesScreen. Screen state
 * lives in Compose state fields of the activity; the presenters answer through the display
 * callbacks, which set those fields and so recompose the screen. A null free-message answer
 * triggers one retry with a fresh integrity token. MessageCard marks 4 to 8 digit codes in each
 * body so a tap copies them.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.calsadex.Temp_Number.Temp_Number.R
import com.calsadex.Temp_Number.Temp_Number.contractor.AddFavoritePresenterContractor
import com.calsadex.Temp_Number.Temp_Number.contractor.FavoritePresenterContractor
import com.calsadex.Temp_Number.Temp_Number.contractor.FreeMessagesPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.contractor.PaidMessagesPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.dialog.LoginDialogCompose
import com.calsadex.Temp_Number.Temp_Number.dialog.SuccessDialog
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteRequest
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteResponse
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteUpdateResponse
import com.calsadex.Temp_Number.Temp_Number.model.MessageList
import com.calsadex.Temp_Number.Temp_Number.model.MessageRequest
import com.calsadex.Temp_Number.Temp_Number.model.MyMessagesResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.AddFavoritePresenter
import com.calsadex.Temp_Number.Temp_Number.presenter.FreeMessagesPresenter
import com.calsadex.Temp_Number.Temp_Number.presenter.GetAllFavoritePresenter
import com.calsadex.Temp_Number.Temp_Number.presenter.PaidMessagesPresenter
import com.calsadex.Temp_Number.Temp_Number.service.PlayIntegrityHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.launch

@Composable
private fun MessagesTitle() {
    Text("Messages", fontWeight = FontWeight.SemiBold)
}

@Composable
private fun BackIcon() {
    Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Back")
}

/**
 * LazyItemScope receivers limit these texts to the item blocks of the list in MessagesScreen.
 */
@Composable
private fun LazyItemScope.RecentMessagesHeader() {
    Text(
        text = "Recent Messages",
        modifier = Modifier.padding(start = 4.dp, top = 6.dp),
        color = Color(0xFF9E9E9E),
        fontSize = 13.sp,
        letterSpacing = 0.5.sp
    )
}

@Composable
private fun LazyItemScope.LoadingText() {
    Text(
        "Loading…",
        modifier = Modifier.padding(top = 8.dp),
        color = Color(0xFF9E9E9E),
        fontSize = 14.sp
    )
}

@Composable
private fun LazyItemScope.NoMessagesText() {
    Text(
        text = "No messages yet",
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        color = Color(0xFF9E9E9E),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
private fun CopyIcon() {
    Icon(
        Icons.Outlined.ContentCopy,
        contentDescription = "Copy",
        tint = Color(0xFF1A1A1A)
    )
}

/**
 * Implements four presenter views; each display callback only changes the state fields below, and
 * the Compose tree set in onCreate reads them.
 */
class MessageActivity : AppCompatActivity(), FreeMessagesPresenterContractor.View, PaidMessagesPresenterContractor.View,
    AddFavoritePresenterContractor.View, FavoritePresenterContractor.View {

    private var interstitialAd: InterstitialAd? = null
    private var phoneNumber: String = ""
    /**
     * Chooses the free or paid presenter and whether favorites are fetched; false when the extra
     * is missing.
     */
    private var isFree: Boolean = false
    private lateinit var freeMessagesPresenter: FreeMessagesPresenter
    private lateinit var paidMessagesPresenter: PaidMessagesPresenter
    /**
     * Empty when no session is saved; then favorites are not fetched and the favorite button opens
     * the login dialog instead.
     */
    private var token: String = ""
    /**
     * Backed by mutableStateOf so that setting them from presenter callbacks recomposes
     * MessagesScreen, which reads them inside setContent.
     */
    private var isFavorite by mutableStateOf(false)
    private var canFavorite by mutableStateOf(true)
    private val viewModel: MessagesViewModel by viewModels()

    // For Compose State
    private var isLoading by mutableStateOf(true)
    /** Whether the free messages now on their way are the one retry with a fresh integrity token. */
    private var retriedWithNewToken = false
    /**
     * A snapshot list, so clear and addAll in the display callbacks recompose the list; it is
     * passed to MessagesScreen as messages.
     */
    private var messagesState = mutableStateListOf<MessageList>()

    private var isFirstRefresh = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // --- White status bar + transparent navigation bar ---
        supportActionBar?.hide()

        // Draws behind the system bars; the Scaffold's systemBars insets pad the content back in.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        window.navigationBarColor = android.graphics.Color.TRANSPARENT

        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // True gives dark status bar icons, readable on the white status bar.
        controller.isAppearanceLightStatusBars = true

        val sharedpreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE)

        freeMessagesPresenter = FreeMessagesPresenter(this)
        paidMessagesPresenter = PaidMessagesPresenter(this)

        // Get phoneNumber, isFree from intent
        val intent = intent
        // The "no" extra is the number whose messages are shown; missing extras give "" and the
        // paid path.
        isFree = intent.getBooleanExtra("isFree", false)
        phoneNumber = intent.getStringExtra("no") ?: ""
        token = sharedpreferences.getString("token", "") ?: ""

        // Check premium
        if (!MainActivity.isPremium) {
            // The ads SDK is started only for non-premium users, the same flag that keeps the
            // banner out of the list.
            MobileAds.initialize(this) {}
        }

        // Load messages and favorite status
        requestMessagesAndFavorites()

        // Set up the Compose UI
        setContent {
            MaterialTheme {
                val snackbarHostState = remember { SnackbarHostState() }
                // The activity's state fields are read here, so callbacks that set them recompose
                // the screen; MainActivity.isPremium is read on each recomposition.
                MessagesScreen(
                    phoneNumber = phoneNumber,
                    isFavorite = isFavorite,
                    canFavorite = canFavorite,
                    isPremium = MainActivity.isPremium,
                    messages = messagesState,
                    isLoading = isLoading,
                    isRefreshing = viewModel.isRefreshing,
                    onBackClick = {
                        onBackPressed()
                    },
                    onCopyClick = {
                        copyToClipboard(phoneNumber)
                    },
                    onFavoriteClick = {
                        onFavoriteClicked()
                    },
                    onRefresh = { handleRefresh() },
                    snackbarHostState = snackbarHostState,
                    adUnitId = stringResource(R.string.banner_ads_large)
                )
            }
        }
    }

    @SuppressLint("LongLogTag")
    private fun requestMessagesAndFavorites() {
        // Loading is set first so the list shows the loading text until a display callback clears
        // it; page is reset to 1 and sent as the string "1" only in free requests.
        isLoading = true
        page = 1
        if (isFree) {
            freeMessagesPresenter.getFreeMessages(
                MessageRequest(phoneNumber, page.toString()),
                OpeningActivity.IntegrityToken
            )
            // Favorites are fetched only for free numbers and only with a token;
            // displayFavoriteData then marks this number if it is among them.
            if (token.isNotEmpty()) {
                val allFavoritePresenter = GetAllFavoritePresenter(this)
                allFavoritePresenter.getFavorite(token)
            }
        } else {
            // Paid requests carry the user token and no page.
            paidMessagesPresenter.getPaidMessages(MessageRequest(phoneNumber), token)
        }
    }

    @SuppressLint("LongLogTag")
    private var page: Long = 1
    /**
     * Returns at once while a refresh is running, so repeated pulls send one request until a
     * display callback clears the flag. Unlike the first load it leaves isLoading as it is, so
     * after a first answer the current list stays visible under the pull indicator; favorites are
     * not fetched again.
     */
    private fun handleRefresh() {
        if (viewModel.isRefreshing) return
        viewModel.setRefreshing(true)
        if (isFirstRefresh && viewModel.canShowInterstitial()) {
            isFirstRefresh = false
        }
        page = 1
        if (isFree) {
            freeMessagesPresenter.getFreeMessages(
                MessageRequest(phoneNumber, page.toString()),
                OpeningActivity.IntegrityToken
            )
        } else {
            paidMessagesPresenter.getPaidMessages(
                MessageRequest(phoneNumber), token
            )
        }
    }

    /**
     * Copies through the system clipboard with the label "number"; the code taps in MessagesScreen
     * use the Compose clipboard instead.
     */
    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("number", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * The Boolean goes back to MessagesScreen to pick the snackbar: false when the button is
     * disabled or no token is saved (the login dialog opens), true when the request is sent. The
     * star is set before the server answers and displayAddFavoriteData undoes it on failure; no
     * path here clears a favorite again.
     */
    private fun onFavoriteClicked(): Boolean {
        if (!canFavorite) return false
        if (token.isEmpty()) {
            showLoginDialog()
            return false
        }
        isFavorite = true
        canFavorite = false
        val addFavoritePresenter = AddFavoritePresenter(this)
        addFavoritePresenter.addToFavorite(FavoriteRequest(phoneNumber), token)
        return true
    }

    /**
     * isCancelable = false keeps the dialog open on back press and outside taps.
     */
    private fun showLoginDialog() {
        val loginDialog = LoginDialogCompose()
        loginDialog.isCancelable = false
        val fragmentManager = supportFragmentManager
        loginDialog.show(fragmentManager, "Login Dialog")
    }

    @SuppressLint("LongLogTag")
    override fun displayFreeMsgData(freeMessage: MyMessagesResponse?, message: String?) {
        // Loading and refreshing end on every answer, before the result is checked, including a
        // null answer that leads to a retry.
        isLoading = false
        viewModel.setRefreshing(false)
        if (freeMessage != null) {
            // A success resets the flag so a later null answer gets its own retry.
            retriedWithNewToken = false
            messagesState.clear()
            // A null messages list is shown as empty, which gives the "No messages yet" item.
            messagesState.addAll(freeMessage.messages ?: arrayListOf())
        } else if (!retriedWithNewToken) {
            // On a null response, a fresh integrity token is fetched and the same page is
            // requested again, once; if that fails too, the screen stops loading.
            retriedWithNewToken = true
            getIntegrityTokenAndRetry()
        } else {
            // Second null answer in a row: no further retry, and the flag is reset so the next
            // load may retry once again.
            retriedWithNewToken = false
        }
    }

    /**
     * Asks the PlayIntegrityHelper instance for a new token. On success it replaces
     * OpeningActivity.IntegrityToken, so later free requests that read it use it too, and the same
     * page is requested again; that answer reaches displayFreeMsgData with retriedWithNewToken
     * still true. On error nothing is requested again.
     */
    private fun getIntegrityTokenAndRetry() {
        val helper = PlayIntegrityHelper.getInstance(this@MessageActivity)
        helper.getIntegrityToken(object : PlayIntegrityHelper.Callback {
            override fun onSuccess(token: String) {
                // Use the token for your API call
                OpeningActivity.IntegrityToken = token
                freeMessagesPresenter.getFreeMessages(
                    MessageRequest(phoneNumber, page.toString()),
                    OpeningActivity.IntegrityToken
                )
            }

            override fun onError(exception: Exception) {
                exception.printStackTrace()
                // Resetting the flag lets a later refresh retry once more.
                isLoading = false
                retriedWithNewToken = false
            }
        })
    }

    @SuppressLint("LongLogTag")
    override fun displayPaidMsgData(paidMessage: MyMessagesResponse?, message: String?) {
        isLoading = false
        viewModel.setRefreshing(false)
        if (paidMessage != null) {
            messagesState.clear()
            messagesState.addAll(paidMessage.messages ?: arrayListOf())
        }
    }

    /**
     * Success keeps the star set and shows the server's message in a SuccessDialog; a null answer
     * restores both flags so the button can be pressed again.
     */
    override fun displayAddFavoriteData(addFavoriteData: FavoriteUpdateResponse?, message: String?) {
        if (addFavoriteData != null) {
            val successDialog = SuccessDialog("Success", addFavoriteData.message)
            successDialog.isCancelable = false
            successDialog.show(supportFragmentManager, "message Dialog")
        } else {
            isFavorite = false
            canFavorite = true
        }
    }

    @SuppressLint("LongLogTag")
    override fun displayFavoriteData(favoriteData: FavoriteResponse?, message: String?) {
        // Used only when data is present and message is null. The number must equal phone_number
        // exactly as a string, so the same number written with and without a leading plus does not
        // match. A match fills the star and disables the button; no match leaves both flags as
        // they are.
        if (favoriteData?.data != null && message == null) {
            if (favoriteData.data.isNullOrEmpty()) return
            for (data in favoriteData.data) {
                if (data.phone_number == phoneNumber) {
                    isFavorite = true
                    canFavorite = false
                    break
                }
            }
        }
    }

    /**
     * When this activity is the only one in its task, back starts MainActivity (CLEAR_TOP with
     * SINGLE_TOP reuses an instance already at the top) and finishes here, so the user lands on
     * MainActivity rather than leaving the task; otherwise it is the normal back.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        } else super.onBackPressed()
    }
}

/**
 * Holds no screen data of its own beyond the coroutine scope and clipboard: everything shown comes
 * in as parameters and every action goes out through the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessagesScreen(
    phoneNumber: String,
    isFavorite: Boolean,
    canFavorite: Boolean,
    isPremium: Boolean,
    messages: List<MessageList>,
    isLoading: Boolean,
    isRefreshing: Boolean,
    onBackClick: () -> Unit,
    onCopyClick: () -> Unit,
    onFavoriteClick: () -> Boolean,
    onRefresh: () -> Unit,
    snackbarHostState: SnackbarHostState,
    adUnitId: String
) {
    // Snackbars are shown from coroutines launched in this scope, since click handlers cannot
    // suspend.
    val scope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current
    val screenBg = Color(0xFFF5F6F8)
    // Bottom padding is the navigation bar height plus 16 dp, so 48 dp of bar gives 64 dp below
    // the last card.
    val navHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { MessagesTitle() },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        BackIcon()
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = screenBg,
                    navigationIconContentColor = Color(0xFF1A1A1A),
                    titleContentColor = Color(0xFF1A1A1A)
                )
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = screenBg,
        contentWindowInsets = WindowInsets.systemBars
    ) { padding ->

        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .background(screenBg),
                contentPadding = PaddingValues(top = 12.dp, bottom = navHeight + 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {

                item {
                    // The copy callback copies through the activity, then shows a snackbar; the
                    // favorite callback hands onFavoriteClick's result to the favorite snackbar.
                    ActiveNumberCard(
                        number = phoneNumber,
                        canFavorite = canFavorite,
                        isFavorite = isFavorite,
                        onCopyClick = {
                            onCopyClick()
                            scope.launch { ShowCopiedSnackbar(snackbarHostState)() }
                        },
                        onFavoriteClick = {
                            val newState = onFavoriteClick()
                            scope.launch { ShowFavoriteSnackbar(snackbarHostState, newState)() }
                        }
                    )
                }

                item { RecentMessagesHeader() }
                // The banner item sits between the header and the messages and is shown while
                // loading too; premium users get no ad item at all.
                if (!isPremium) {
                    item {
                        SponsoredBannerAdCard(adUnitId, Modifier.fillMaxWidth())
                    }
                }
                when {
                    // Checked in order: while isLoading is true only the loading text is shown,
                    // even if old messages are held; the empty text appears only once loading has
                    // ended with no messages.
                    isLoading -> {
                        item { LoadingText() }
                    }

                    messages.isEmpty() -> {
                        item { NoMessagesText() }
                    }

                    else -> {
                        // Items are keyed by position (key = null), and each index reads
                        // messages[index] at composition time.
                        items(
                            count = messages.size,
                            key = null,
                            contentType = { null }
                        ) { index ->
                            MessageCard(
                                messages[index]
                            ) { otp ->
                                clipboardManager.setText(AnnotatedString(otp))
                                // Only the tapped code, not the whole body, goes to the clipboard
                                // and into the snackbar.
                                scope.launch { ShowOtpCopiedSnackbar(snackbarHostState, otp)() }
                            }
                        }
                    }
                }

            }
        }
    }
}

/**
 * Copy is always clickable; favorite is enabled only while canFavorite is true.
 */
@Composable
private fun ActiveNumberCard(
    number: String,
    isFavorite: Boolean,
    canFavorite: Boolean,
    onCopyClick: () -> Unit,
    onFavoriteClick: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // -------- Number + Status --------
            Column(modifier = Modifier.weight(1f)) {

                // A long number is cut to one line with an ellipsis, leaving room for the two
                // buttons.
                Text(
                    text = number,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Color(0xFF1A1A1A),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(4.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The green dot and the "Active" label are fixed; no parameter changes them.
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(colorResource(id = R.color.green))
                    )

                    Spacer(modifier = Modifier.width(6.dp))

                    Text(
                        text = "Active",
                        fontSize = 12.sp,
                        color = colorResource(id = R.color.green)
                    )
                }
            }

            // -------- Copy --------
            IconButton(
                onClick = onCopyClick,
                modifier = Modifier.size(44.dp)
            ) {
                CopyIcon()
            }

            // -------- Favorite --------
            IconButton(
                onClick = onFavoriteClick,
                modifier = Modifier.size(44.dp),
                enabled = canFavorite
            ) {
                // A filled star in main_color when favorited, an outlined dark star otherwise.
                Icon(
                    imageVector = if (isFavorite) Icons.Filled.Star else Icons.Outlined.StarBorder,
                    contentDescription = "Favorite",
                    tint = if (isFavorite)
                        colorResource(id = R.color.main_color)
                    else
                        Color(0xFF1A1A1A)
                )
            }
        }
    }
}


@Composable
internal fun MessageCard(list: MessageList, onOtpClick: (String) -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {

        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null sender shows as empty, and a leading plus is dropped, so "+15550100"
                // shows as "15550100".
                Text(
                    text = (list.from_number ?: "").removePrefix("+"),
                    modifier = Modifier.weight(1f),
                    color = colorResource(id = R.color.green),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    text = list.date ?: "",
                    color = Color(0xFF9E9E9E),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }

            Spacer(Modifier.height(10.dp))

            // Rebuilt on each recomposition from the body, with null treated as empty.
            val annotatedString = buildClickableOtpString(list.body ?: "")
            // A tap's character offset is matched against "OTP" annotations covering it; taps
            // outside a marked code do nothing.
            ClickableText(
                text = annotatedString,
                style = TextStyle(
                    color = Color(0xFF1A1A1A),
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                ),
                onClick = { offset ->
                    annotatedString.getStringAnnotations("OTP", offset, offset)
                        .firstOrNull()?.let { annotation ->
                            onOtpClick(annotation.item)
                        }
                }
            )
        }
    }
}

/**
 * Returns the body with each code styled and annotated; a blank body yields an empty string, so a
 * body of only spaces shows nothing.
 */
fun buildClickableOtpString(text: String) = buildAnnotatedString {
    if (text.isBlank()) return@buildAnnotatedString

    // Matches runs of 4 to 8 digits with a word boundary on both sides: "123456" in "Code 123456
    // expires" matches, while an 11 digit run, or "1234" inside "abc1234", does not, since letters
    // and digits are both word characters.
    val regex = Regex("""\b\d{4,8}\b""")
    val matches = regex.findAll(text).toList()

    // Without codes the text is appended plainly with no annotations, so every tap on it is
    // ignored.
    if (matches.isEmpty()) {
        append(text)
        return@buildAnnotatedString
    }

    val otpColor = Color(0xFFF61842)
    val otpBg = otpColor.copy(alpha = 0.12f)

    // The full text is appended once; the styles and annotations below only refer to ranges within
    // it.
    append(text) // keep everything

    matches.forEach { match ->
        val value = match.value

        // Kotlin range ends are inclusive and these ends are exclusive, hence last + 1: in "Code
        // 123456 expires" the match spans 5..10 and is styled from 5 to 11.
        addStyle(
            style = SpanStyle(
                color = otpColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                background = otpBg
            ),
            start = match.range.first,
            end = match.range.last + 1
        )

        // The annotation carries the matched digits, which MessageCard passes to onOtpClick.
        addStringAnnotation(
            tag = "OTP",
            annotation = value,
            start = match.range.first,
            end = match.range.last + 1
        )
    }
}

@Composable
private fun SponsoredBannerAdCard(
    adUnitId: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val adRequest = remember { AdRequest.Builder().build() }
    var loaded by remember { mutableStateOf(false) }

    // Keyed on adUnitId: a new AdView is built and starts loading when the unit id changes;
    // otherwise the same view is reused across recompositions.
    val adView = remember(adUnitId) {
        AdView(context).apply {
            setAdSize(AdSize.MEDIUM_RECTANGLE)
            setAdUnitId(adUnitId)
            loadAd(adRequest)
            object : AdListener() {
                override fun onAdLoaded() {
                    loaded = true
                }
            }
        }
    }

    // Destroys the view when the card leaves composition or adUnitId yields a new view. Inside the
    // LazyColumn, scrolling the card out of view disposes it, and scrolling back builds and loads
    // a fresh AdView.
    DisposableEffect(adView) {
        onDispose {
            adView.destroy()
        }
    }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Sponsored",
                fontSize = 10.sp,
                color = Color(0xFFB0B0B0),
                letterSpacing = 0.8.sp
            )

            Spacer(modifier = Modifier.height(8.dp))

            // A fixed 250 dp box, the height of the MEDIUM_RECTANGLE size set above, so the card
            // keeps its height before the ad loads.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp),
                contentAlignment = Alignment.Center
            ) {
                // factory returns the remembered view, so the ad is not rebuilt here; update does
                // nothing.
                AndroidView(
                    factory = { adView },
                    update = { }
                )
            }

            LaunchedEffect(loaded) {
            }
        }
    }
}
