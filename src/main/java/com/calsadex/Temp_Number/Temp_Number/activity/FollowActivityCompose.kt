/*
 * Shows a screen of social links that a presenter fetches, with loading, error, empty and list
 * states. The activity creates SocialPresenter and starts the fetch in onCreate, then receives the
 * result through displaySocialData, which writes Compose state fields. setContent reads those
 * fields, so each write recomposes FollowUsScreen. FollowUsScreen chooses one state in a fixed
 * order (loading, error, empty, list), draws each link with SocialLinkCard and uses
 * ShimmerListItem for pulsing placeholder rows. Tapping a card passes its link to openLink, and
 * Retry resets the state and fetches again.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import coil.compose.AsyncImage
import com.calsadex.Temp_Number.Temp_Number.contractor.SocialPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.model.SocialResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.SocialPresenter

/**
 * Acts as the presenter's view: the presenter reports back through displaySocialData, and the
 * Compose UI only reads the three state fields below.
 */
class FollowActivityCompose : ComponentActivity(), SocialPresenterContractor.View {

    /**
     * Assigned in onCreate before the first fetch; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var socialPresenter: SocialPresenter

    /**
     * Backed by mutableStateOf, so assigning a new list recomposes the screen; it starts empty
     * until a successful load replaces it.
     */
    var socialItems by mutableStateOf<List<SocialResponse>>(emptyList())
    /**
     * Starts true so the first frame shows placeholders before any result arrives.
     */
    private var isLoading by mutableStateOf(true)
    /**
     * Null means no error; a non-null value selects the error branch once isLoading is false.
     */
    private var errorMessage by mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge layout with a black status bar
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.BLACK
        // Light status-bar appearance is turned off so the icons are drawn light and stay visible
        // on the black bar.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        // The presenter gets this activity as its view, and the fetch starts before setContent; a
        // result that arrives first is kept in the state fields and shown on the first
        // composition.
        socialPresenter = SocialPresenter(this)
        socialPresenter.getSocialInfo()
        setContent {
            MaterialTheme(
                colorScheme = lightColorScheme(
                    primary = BrandRed,
                    background = SurfaceGray,
                    surface = Color.White
                )
            ) {
                // The state fields are read here, so every write from displaySocialData or onRetry
                // redraws the screen. onRetry must set isLoading back to true; clearing only the
                // error with an empty list would fall through to the "No social links yet" branch.
                FollowUsScreen(
                    isLoading = isLoading,
                    errorMessage = errorMessage,
                    socialItems = socialItems,
                    onBack = { finish() },
                    onOpenSocial = { openLink(it.link) },
                    onRetry = {
                        isLoading = true
                        errorMessage = null
                        socialPresenter.getSocialInfo()
                    }
                )
            }
        }
    }

    /**
     * Any exception from building or starting the intent, for example no app that can view the
     * URL, is caught and printed, so the tap does nothing instead of crashing.
     */
    fun openLink(url: String) {
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isLoading is cleared in both outcomes. A non-null list replaces the items and clears the
     * error. A null list keeps the old items but sets the error, which the screen checks first.
     * Example: (null, null) gives the message "Failed to load data".
     */
    override fun displaySocialData(`object`: ArrayList<SocialResponse>?, errorMessage: String?) {
        isLoading = false
        if (`object` != null) {
            socialItems = `object`
            this.errorMessage = null
        } else {
            this.errorMessage = errorMessage ?: "Failed to load data"
        }
    }
}

/**
 * The social links: grey placeholder rows while loading, the error with a Retry button when the
 * load failed, otherwise one card per link that opens it through onOpenSocial.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FollowUsScreen(
    isLoading: Boolean,
    errorMessage: String?,
    socialItems: List<SocialResponse>,
    onBack: () -> Unit,
    onOpenSocial: (SocialResponse) -> Unit,
    onRetry: () -> Unit
) {
    // Supplies the ready-made composable lambdas for the title, back icon, placeholder item and
    // retry label.
    val pieces = ComposableSingletonsFollowActivityCompose
    Scaffold(
        containerColor = SurfaceGray,
        topBar = {
            TopAppBar(
                title = pieces.followUsTitle,
                navigationIcon = {
                    IconButton(onClick = onBack, content = pieces.backIcon)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        }
    ) { padding ->
        when {
            // The branch order sets priority: loading hides any error or items, and an error hides
            // any stale items.
            isLoading -> LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Always six placeholder rows, however many links the load later returns.
                items(6, itemContent = pieces.shimmerPlaceholderItem)
            }

            errorMessage != null -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = errorMessage,
                    color = TextPrimary,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))
                Button(
                    onClick = onRetry,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = BrandRed, contentColor = Color.White),
                    content = pieces.retryButtonLabel
                )
            }

            // Reached only after a load that succeeded with an empty list.
            socialItems.isEmpty() -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "No social links yet", color = TextMuted, fontSize = 16.sp)
            }

            else -> LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each card's click lambda captures its own item, so a tap passes that exact entry
                // to onOpenSocial.
                items(socialItems) { item ->
                    SocialLinkCard(item = item, onClick = { onOpenSocial(item) })
                }
            }
        }
    }
}

@Composable
private fun SocialLinkCard(item: SocialResponse, onClick: () -> Unit) {
    // The whole card is clickable. The text column takes the leftover width through weight(1f),
    // which keeps the arrow on the right edge.
    Card(
        onClick = onClick,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil loads image_url asynchronously; the grey circle background shows while the
            // image loads or if it fails. The name is the accessibility description.
            AsyncImage(
                model = item.image_url,
                contentDescription = item.name,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(SurfaceGray)
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.name ?: "",
                    color = TextPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The link is cut to one line with an ellipsis so long URLs cannot make the row
                // taller.
                Text(
                    text = item.link ?: "",
                    color = TextMuted,
                    fontSize = 13.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // No content description, because the arrow only decorates a card that is already
            // clickable.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = TextMuted
            )
        }
    }
}

/**
 * A grey placeholder row shown while the links load; its shapes pulse between two shades.
 */
@Composable
fun ShimmerListItem() {
    // The transition runs for as long as the row is composed and stops when loading ends and the
    // row leaves the tree.
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Alpha goes from 0.35 to 0.9 over 800 ms and then back, so one full pulse takes 1.6 s and
    // repeats forever.
    val alpha by transition.animateFloat(
        initialValue = 0.35f,
        targetValue = 0.9f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "shimmerAlpha"
    )
    // One shade is shared by all three shapes, so they pulse in step.
    val shade = DividerColor.copy(alpha = alpha)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(shade, CircleShape)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            // Widths of 0.5 and 0.8 of the column stand in for the shorter name line and the
            // longer link line of a real card.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(14.dp)
                    .background(shade, RoundedCornerShape(4.dp))
            )
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .height(12.dp)
                    .background(shade, RoundedCornerShape(4.dp))
            )
        }
    }
}
