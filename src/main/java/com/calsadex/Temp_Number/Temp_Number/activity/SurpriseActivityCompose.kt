/*
 * Shows a surprise box screen where tapping Open Box reads the saved token and passes it to a
 * presenter, which reports back through displaySurpriseCoinsData. The activity keeps five
 * mutableStateOf fields. setContent reads their values, and the callback writes them, which
 * triggers recomposition of SurpriseScreen. The order is fixed: a tap sets loading on, then the
 * callback turns loading off, opens the result dialog and picks the title, message and icon from
 * whichever argument is non-null. Back, the dialog's close icon, its OK button and dismissing the
 * dialog all finish the activity.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.view.WindowCompat
import com.calsadex.Temp_Number.Temp_Number.contractor.SurprisePresenterContractor
import com.calsadex.Temp_Number.Temp_Number.model.RewardCoinResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.SurprisePresenter
import com.obtetra.getusanumbers.AppRed

/**
 * SurpriseActivity - Surprise box screen.
 * Built with Jetpack Compose; opening the box goes through SurprisePresenter.
 */
class SurpriseActivityCompose : ComponentActivity(), SurprisePresenterContractor.View {

    // State for UI updates
    var showResultState = mutableStateOf(false)
    /**
     * Title and message start empty and are only seen once showResultState turns true, after the
     * callback has filled them in.
     */
    var resultTitleState = mutableStateOf("")
    var resultMessageState = mutableStateOf("")
    /**
     * Set true by openSurpriseBox and false by the callback; while true, the Open Box button is
     * disabled and shows a spinner, so it cannot be tapped again.
     */
    var isLoadingState = mutableStateOf(false)
    /**
     * Selects the tick icon with green tint in the dialog instead of the red mark; it stays false
     * unless a non-null response arrives.
     */
    var isSuccessState = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Enable edge-to-edge display
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The content reads each state's value here, so Compose tracks those reads and redraws the
        // screen whenever the callback writes new values.
        setContent {
            // Light color scheme with the app's red as primary
            MaterialTheme(
                colorScheme = lightColorScheme(
                    primary = AppRed,
                    surface = BackgroundGray
                )
            ) {
                // Both onBackClick and onCloseResult call finish(), so showing one result and
                // closing it leaves the screen.
                SurpriseScreen(
                    onBackClick = { finish() },
                    onOpenBoxClick = { openSurpriseBox() },
                    showResult = showResultState.value,
                    resultTitle = resultTitleState.value,
                    resultMessage = resultMessageState.value,
                    isLoading = isLoadingState.value,
                    isSuccess = isSuccessState.value,
                    onCloseResult = { finish() }
                )
            }
        }
    }
    
    /**
     * Loading is switched on before the token is read, so the button locks straight away; a
     * missing token is passed on as the empty string.
     */
    fun openSurpriseBox() {
        isLoadingState.value = true
        val sp: SharedPreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE)
        val token = sp.getString("token", "") ?: ""
        
        // A new presenter is built for each tap with this activity as its view, and its answer
        // comes back through displaySurpriseCoinsData.
        SurprisePresenter(this).openSurpriseBox(token)
    }

    // ════════════════════════════════════════════════════════════
    // SurprisePresenterContractor.View Callbacks
    // ════════════════════════════════════════════════════════════

    override fun displaySurpriseCoinsData(response: RewardCoinResponse?, message: String?, coinsNeeded: String?) {
        // Every answer clears loading and opens the dialog, whatever the branch below picks.
        isLoadingState.value = false
        showResultState.value = true
        
        val sp: SharedPreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE)
        // The greeting falls back to "User" when no name is stored in the preferences file.
        val name = sp.getString("name", "User") ?: "User"
        
        // The order of cases decides the outcome: a non-null response wins even if message or
        // coinsNeeded are also set, and coinsNeeded beats message. For example, a null response
        // with coinsNeeded "5" gives "You need 5 more coins to open the Surprise Box each time.
        // Keep going!".
        when {
            // Success - coins awarded
            response != null -> {
                isSuccessState.value = true
                resultTitleState.value = "Congratulations, $name!"
                resultMessageState.value = "You have earned ${response.reward_coins} coin(s)"
            }
            // Error - insufficient coins
            coinsNeeded != null -> {
                isSuccessState.value = false
                resultTitleState.value = "Sorry, $name!"
                resultMessageState.value = "You need $coinsNeeded more coins to open the Surprise Box each time. Keep going!"
            }
            // Generic error
            else -> {
                isSuccessState.value = false
                resultTitleState.value = "Sorry, $name!"
                // With neither a response nor coinsNeeded, the passed message is shown, or a fixed
                // text when that is null too.
                resultMessageState.value = message ?: "Something went wrong"
            }
        }
    }

}

/**
 * The surprise box: Open Box calls onOpenBoxClick and shows a spinner while isLoading; when
 * showResult is set, a dialog shows resultTitle and resultMessage and closes through
 * onCloseResult.
 *
 * The fixed pieces come from `ComposableSingletons$SurpriseActivityComposeKt`. That object holds
 * the name the Compose compiler gives this file's own singleton lambdas, so every lambda written in
 * this file captures a value and none is lifted into a clashing class.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SurpriseScreen(
    onBackClick: () -> Unit,
    onOpenBoxClick: () -> Unit,
    showResult: Boolean,
    resultTitle: String,
    resultMessage: String,
    isLoading: Boolean,
    isSuccess: Boolean,
    onCloseResult: () -> Unit
) {
    // Starts hidden and targets visible, so the box and the text animate in on the first frame.
    val shown = remember { MutableTransitionState(false).apply { targetState = true } }

    // The Scaffold padding keeps the column clear of the top bar; the column then scrolls and adds
    // its own 24 dp side and 16 dp vertical inset.
    Scaffold(
        containerColor = BackgroundGray,
        topBar = {
            TopAppBar(
                title = `ComposableSingletons$SurpriseActivityComposeKt`.surpriseTitle,
                navigationIcon = {
                    IconButton(
                        onClick = onBackClick,
                        content = `ComposableSingletons$SurpriseActivityComposeKt`.backIcon
                    )
                },
                actions = `ComposableSingletons$SurpriseActivityComposeKt`.actionsSpacer,
                colors = TopAppBarDefaults.topAppBarColors(containerColor = BackgroundGray)
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Both AnimatedVisibility blocks share the same transition state, so they start
            // together; the box image fades and scales in while the text only fades.
            AnimatedVisibility(
                visibleState = shown,
                enter = fadeIn() + scaleIn(),
                content = `ComposableSingletons$SurpriseActivityComposeKt`.surpriseBoxImage
            )
            Spacer(modifier = Modifier.height(24.dp))
            AnimatedVisibility(
                visibleState = shown,
                enter = fadeIn(),
                content = `ComposableSingletons$SurpriseActivityComposeKt`.openBoxMessage
            )
            Spacer(modifier = Modifier.height(32.dp))
            // isLoading is passed straight through, which disables this button and swaps its label
            // for a spinner while a request is running.
            SurpriseActionButton(text = "Open Box", isLoading = isLoading, onClick = onOpenBoxClick)
        }
    }

    // The dialog is drawn outside the Scaffold and only while showResult is true; nothing in this
    // file sets it back to false, so it stays until the activity finishes.
    if (showResult) {
        SurpriseResultDialog(
            title = resultTitle,
            message = resultMessage,
            isSuccess = isSuccess,
            onClose = onCloseResult
        )
    }
}

/**
 * Full-width 54 dp red button with white content, used for Open Box and for the dialog's OK. While
 * isLoading is true it is disabled and shows a 22 dp white spinner instead of its text.
 */
@Composable
private fun SurpriseActionButton(text: String, isLoading: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        enabled = !isLoading,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppRed, contentColor = Color.White),
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                color = Color.White,
                strokeWidth = 2.dp,
                modifier = Modifier.size(22.dp)
            )
        } else {
            Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * The outcome of opening the box: a green tick for coins won, a red mark otherwise.
 */
@Composable
private fun SurpriseResultDialog(
    title: String,
    message: String,
    isSuccess: Boolean,
    onClose: () -> Unit
) {
    // Tapping outside or pressing back calls onClose, the same lambda as the close icon and OK, so
    // every way of dismissing behaves the same.
    Dialog(onDismissRequest = onClose) {
        Surface(shape = RoundedCornerShape(24.dp), color = WhiteBg) {
            Column(
                modifier = Modifier.padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The weighted spacer takes all the free width, pushing the close icon to the
                // right edge of the row.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Spacer(modifier = Modifier.weight(1f))
                    IconButton(
                        onClick = onClose,
                        content = `ComposableSingletons$SurpriseActivityComposeKt`.resultCloseIcon
                    )
                }
                // contentDescription is null, so screen readers skip the icon and the title text
                // below carries the meaning.
                Icon(
                    imageVector = if (isSuccess) Icons.Filled.CheckCircle else Icons.Filled.Info,
                    contentDescription = null,
                    tint = if (isSuccess) GreenAccent else AppRed,
                    modifier = Modifier.size(64.dp)
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = title,
                    color = TextDark,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = message,
                    color = TextMuted,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(24.dp))
                // isLoading is fixed at false, so OK is always enabled and always shows its text.
                SurpriseActionButton(text = "OK", isLoading = false, onClick = onClose)
            }
        }
    }
}
