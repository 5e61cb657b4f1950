package com.calsadex.Temp_Number.Temp_Number.activity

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.calsadex.Temp_Number.Temp_Number.R
import com.calsadex.Temp_Number.Temp_Number.model.MessageList
import kotlinx.coroutines.launch

@Composable
fun MessagesScreen(
    number: String,
    isFavorite: Boolean,
    isActive: Boolean,
    isPremium: Boolean,
    messages: List<MessageList>,
    isLoading: Boolean,
    isRefreshing: Boolean,
    onBackClick: () -> Unit,
    onDelete: () -> Unit,
    onFavoriteToggle: () -> Boolean,
    onRefresh: () -> Unit,
    snackbarHostState: SnackbarHostState,
    adUnitId: String
) {
    val scope = rememberCoroutineScope()
    // One background colour is shared by the app bar, the scaffold and the list, so they read as
    // one surface.
    val screenBg = Color(0xFFF5F6F8)
    // Bottom inset of the navigation bar, added to the list's bottom padding so the last card is
    // not drawn under it.
    val navHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { MessagesAppBarTitle() },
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
                    // Each card callback runs the caller's handler first, then shows a snackbar.
                    // showSnackbar suspends, so it is launched in the composition's scope rather
                    // than called from the click.
                    ActiveNumberCard(
                        number = number,
                        isActive = isActive,
                        isFavorite = isFavorite,
                        onDelete = {
                            onDelete()
                            scope.launch { showDeletedSnackbar(snackbarHostState) }
                        },
                        onFavoriteClick = {
                            val newState = onFavoriteToggle()
                            scope.launch { showFavoriteSnackbar(snackbarHostState, newState) }
                        }
                    )
                }

                item { MessagesListHeader() }
                if (!isPremium) {
                    item {
                        Modifier.fillMaxWidth()
                    }
                }
                when {
                    // Loading is checked before emptiness, so an empty list during a load shows
                    // the loader, not the empty state.
                    isLoading -> {
                        item { LoadingItem() }
                    }

                    messages.isEmpty() -> {
                        item { EmptyMessagesItem() }
                    }

                    else -> {
                        // Items are addressed by index, and tapping a highlighted code in a
                        // message copies that code.
                        items(
                            count = messages.size,
                            key = null,
                            contentType = { null }
                        ) { index ->
                            MessageCard(
                                messages[index]
                            ) { otp ->
                                copyToClipboard(otp)
                            }
                        }
                    }
                }

            }
        }
    }
}

/**
 * Delete is always clickable; favorite is enabled only while isActive is true.
 */
@Composable
private fun ActiveNumberCard(
    number: String,
    isFavorite: Boolean,
    isActive: Boolean,
    onDelete: () -> Unit,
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

                // The column has weight(1f), so the number gets whatever width the two 44dp
                // buttons leave. It stays on one line and ellipsizes instead of pushing the
                // buttons off the card.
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

            // -------- Delete --------
            IconButton(
                onClick = onDelete,
                modifier = Modifier.size(44.dp)
            ) {
                DeleteIcon()
            }

            // -------- Favorite --------
            IconButton(
                onClick = onFavoriteClick,
                modifier = Modifier.size(44.dp),
                enabled = isActive
            ) {
                // Both the icon shape and its tint follow isFavorite.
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
private fun MessageCard(list: MessageList, onOtpClick: (String) -> Unit) {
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
            // The sender takes the width left after the date; both stay on one line and ellipsize.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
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

            // A null body is treated as empty, which renders no text.
            val annotatedString = buildClickableOtpString(list.body ?: "")
            // A tap looks up OTP annotations only at the tapped offset. Taps outside a code find
            // none and do nothing.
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
 * Every standalone run of 4 to 8 digits is styled and tagged "OTP", with the digits as the
 * annotation value. Text with no such run comes back unstyled; blank text, including
 * whitespace-only, comes back empty.
 */
fun buildClickableOtpString(text: String) = buildAnnotatedString {
    if (text.isBlank()) return@buildAnnotatedString

    // \b requires a non-word character or the string edge on both sides. "Code 482193." matches
    // "482193", but "A48219" does not match, and a 9-digit run such as "123456789" matches
    // nothing.
    val regex = Regex("""\b\d{4,8}\b""")
    val matches = regex.findAll(text).toList()

    if (matches.isEmpty()) {
        append(text)
        return@buildAnnotatedString
    }

    val otpColor = Color(0xFFF61842)
    val otpBg = otpColor.copy(alpha = 0.12f)

    // The whole text is appended once before styling, so every match range indexes the builder's
    // text directly.
    append(text) // keep everything

    matches.forEach { match ->
        val value = match.value

        // match.range is inclusive while the builder takes an exclusive end, hence last + 1. In
        // "Code 4821" the match 5..8 becomes the span 5 to 9.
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

        // MessageCard's click handler reads this tag back, so both must use the same "OTP" string.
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

    // Keyed on adUnitId, so recomposition reuses one AdView and only a new unit ID creates a new
    // view.
    val adView = remember(adUnitId) {
        AdView(context).apply {
            setAdSize(AdSize.MEDIUM_RECTANGLE)
            setAdUnitId(adUnitId)
            object : AdListener() {
                override fun onAdLoaded() {
                    loaded = true
                }
            }
        }
    }

    // Runs when the card leaves composition or when adView changes, so a replaced view is
    // destroyed too.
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

            // 250dp tall to fit the 300x250 MEDIUM_RECTANGLE size.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp),
                contentAlignment = Alignment.Center
            ) {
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
