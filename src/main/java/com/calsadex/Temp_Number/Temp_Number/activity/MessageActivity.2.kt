package com.calsadex.Temp_Number.Temp_Number.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.calsadex.Temp_Number.Temp_Number.R
import com.calsadex.Temp_Number.Temp_Number.contractor.AddFavoritePresenterContractor
import com.calsadex.Temp_Number.Temp_Number.contractor.FavoritePresenterContractor
import com.calsadex.Temp_Number.Temp_Number.contractor.FreeMessagesPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.contractor.PaidMessagesPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.dialog.LoginDialog
import com.calsadex.Temp_Number.Temp_Number.dialog.SuccessDialogCompose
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

/**
 * Shows the messages for one number. The "isFree" extra picks the free path, which uses the
 * integrity token, or the paid path, which uses the login token.
 */
class MessageActivity : AppCompatActivity(), FreeMessagesPresenterContractor.View, PaidMessagesPresenterContractor.View,
    AddFavoritePresenterContractor.View, FavoritePresenterContractor.View {

    private var interstitialAd: InterstitialAd? = null
    private var phoneNumber: String = ""
    private var isFree: Boolean = false
    private lateinit var freeMessagesPresenter: FreeMessagesPresenter
    private lateinit var paidMessagesPresenter: PaidMessagesPresenter
    private var token: String = ""
    /**
     * Compose state, so the favorite button redraws when these change. canFavorite goes false once
     * the number is added or found among favorites, which blocks a second add.
     */
    private var isFavorite by mutableStateOf(false)
    private var canFavorite by mutableStateOf(true)
    private val viewModel: MessagesViewModel by viewModels()

    // For Compose State
    private var isLoading by mutableStateOf(true)
    /**
     * Replaced as a whole on each successful response, never appended to.
     */
    private var messagesState = mutableStateListOf<MessageList>()

    /**
     * Cleared on the first refresh where the view model allows an interstitial; otherwise it stays
     * true.
     */
    private var isFirstRefresh = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // --- White status bar + transparent navigation bar ---
        supportActionBar?.hide()

        // Content draws behind the system bars, so the screen's composables must handle the insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        window.navigationBarColor = Color.TRANSPARENT

        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // Dark status bar icons, so they stay visible on the white bar.
        controller.isAppearanceLightStatusBars = true

        val sharedpreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE)

        freeMessagesPresenter = FreeMessagesPresenter(this)
        paidMessagesPresenter = PaidMessagesPresenter(this)

        // Get phoneNumber, isFree from intent
        val intent = intent
        // With no extras, the paid path runs with an empty number. An empty token means the user
        // is not logged in.
        isFree = intent.getBooleanExtra("isFree", false)
        phoneNumber = intent.getStringExtra("no") ?: ""
        token = sharedpreferences.getString("token", "") ?: ""

        // Check premium
        if (!MainActivity.isPremium) {
            // Ads are initialized only for non-premium users.
            MobileAds.initialize(this) {}
        }

        // Load messages and favorite status
        requestMessagesAndFavorites()

        // Set up the Compose UI
        setContent {
            MaterialTheme {
                val snackbarHostState = remember { SnackbarHostState() }
                MessagesScreen(
                    phoneNumber = phoneNumber,
                    isFavorite = isFavorite,
                    canFavorite = canFavorite,
                    isPremium = MainActivity.isPremium,
                    messages = messagesState,
                    isLoading = isLoading,
                    isRefreshing = viewModel.isRefreshing,
                    onBackClick = {
                        onBackPressedDispatcher.onBackPressed()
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
        // Free requests always ask for page 1.
        isLoading = true
        page = 1
        if (isFree) {
            freeMessagesPresenter.getFreeMessages(
                MessageRequest(phoneNumber, page.toString()),
                OpeningActivity.IntegrityToken
            )
            // Favorites are fetched only for free numbers and only when logged in.
            if (token.isNotEmpty()) {
                val allFavoritePresenter = GetAllFavoritePresenter(this)
                allFavoritePresenter.getFavorite(token)
            }
        } else {
            paidMessagesPresenter.getPaidMessages(MessageRequest(phoneNumber), token)
        }
    }

    @SuppressLint("LongLogTag")
    private var page: Long = 1
    /**
     * The refreshing flag is cleared only in the display callbacks.
     */
    private fun handleRefresh() {
        // Returns early while a refresh is in flight, so repeated pull gestures don't stack
        // requests.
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

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("number", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Returns true only when an add request was sent. The state is set before the server replies
     * and is rolled back in displayAddFavoriteData if the reply is null.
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

    private fun showLoginDialog() {
        val loginDialog = LoginDialog()
        // Not cancelable, so the dialog can't be dismissed by back or an outside tap.
        loginDialog.isCancelable = false
        val fragmentManager = supportFragmentManager
        loginDialog.show(fragmentManager, "Login Dialog")
    }

    @SuppressLint("LongLogTag")
    override fun displayFreeMsgData(freeMessage: MyMessagesResponse?, message: String?) {
        // Loading and refreshing stop before the result is checked, so the spinner ends even when
        // a retry follows.
        isLoading = false
        viewModel.setRefreshing(false)
        if (freeMessage != null) {
            messagesState.clear()
            // A null message list shows an empty screen.
            messagesState.addAll(freeMessage.messages ?: arrayListOf())
        } else {
            // On a null response, a fresh integrity token is fetched and the same page is
            // requested again.
            getIntegrityTokenAndRetry()
        }
    }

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
                // Already shown messages are kept.
                isLoading = false
            }
        })
    }

    @SuppressLint("LongLogTag")
    override fun displayPaidMsgData(paidMessage: MyMessagesResponse?, message: String?) {
        isLoading = false
        viewModel.setRefreshing(false)
        // A null paid response keeps the previous list and is not retried.
        if (paidMessage != null) {
            messagesState.clear()
            messagesState.addAll(paidMessage.messages ?: arrayListOf())
        }
    }

    override fun displayAddFavoriteData(addFavoriteData: FavoriteUpdateResponse?, message: String?) {
        if (addFavoriteData != null) {
            val successDialog = SuccessDialogCompose("Success", addFavoriteData.message)
            successDialog.isCancelable = false
            successDialog.show(supportFragmentManager, "message Dialog")
        } else {
            // Reverts the optimistic update so the user can try again.
            isFavorite = false
            canFavorite = true
        }
    }

    @SuppressLint("LongLogTag")
    override fun displayFavoriteData(favoriteData: FavoriteResponse?, message: String?) {
        // Applied only when no error message came back. The match is an exact string compare on
        // phone_number.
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

    override fun onBackPressed() {
        // With nothing beneath this activity, back opens MainActivity instead of leaving the app.
        // The flags reuse an existing MainActivity instance rather than stacking a new one.
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        } else super.onBackPressed()
    }
}
