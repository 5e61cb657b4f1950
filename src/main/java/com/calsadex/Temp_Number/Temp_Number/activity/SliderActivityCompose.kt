/*
 * Shows the onboarding pager and sends the user on to UserValidateActivity. SliderActivityCompose
 * sets up edge-to-edge drawing and the system bar icon colours, then composes OnboardingContent
 * inside MaterialTheme. OnboardingContent keeps one pager state that both the HorizontalPager and
 * the dot row read, so the highlighted dot follows the visible page. Each page comes from
 * onboardingPages and is laid out by OnboardingPage.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.MonetizationOn
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.calsadex.Temp_Number.Temp_Number.R

class SliderActivityCompose : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge with dark status bar icons on the white content and light navigation bar icons
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // True selects dark status bar icons, which stay readable on the white content behind them.
        insetsController.isAppearanceLightStatusBars = true
        // False selects light navigation bar icons, which stay readable on the black bar set on
        // the next line.
        insetsController.isAppearanceLightNavigationBars = false
        window.navigationBarColor = android.graphics.Color.BLACK

        setContent {
            MaterialTheme {
                // Both callbacks start UserValidateActivity without finishing this activity, so
                // Back returns to onboarding.
                OnboardingContent(
                    onSkipClick = {
                        startActivity(Intent(this, UserValidateActivity::class.java))
                    },
                    onCreateNumberClick = {
                        startActivity(Intent(this, UserValidateActivity::class.java))
                    }
                )
            }
        }
    }
}

/**
 * The onboarding pages, the same three that SliderActivity shows.
 */
private val onboardingPages = listOf(
    OnboardingPageData(
        R.drawable.image1,
        "Virtual Phone Numbers",
        "We offer over 5,000+ Free virtual phone numbers",
        Icons.Outlined.Phone
    ),
    OnboardingPageData(
        R.drawable.image2,
        "Private Phone Numbers",
        "Join Us Today And Take Control Of Your Privacy",
        Icons.Outlined.Lock
    ),
    OnboardingPageData(
        R.drawable.image3,
        "Private Free Number",
        "Coin Hub Offers Free Private USA Numbers Using Earned Coins",
        Icons.Outlined.MonetizationOn
    )
)

/**
 * Swipeable onboarding pages with page dots. Skip and Login call onSkipClick, Create Number calls
 * onCreateNumberClick.
 */
@Composable
fun OnboardingContent(
    onSkipClick: () -> Unit,
    onCreateNumberClick: () -> Unit
) {
    // pageCount is a lambda that the pager reads; with the fixed list here it is always 3.
    val pagerState = rememberPagerState(pageCount = { onboardingPages.size })

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WhiteBg)
            .systemBarsPadding()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weighted spacer takes the free width and pushes Skip to the right edge.
        Row(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.weight(1f))
            TextButton(onClick = onSkipClick) {
                Text(text = "Skip", color = TextMuted, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            }
        }

        // weight(1f) gives the pager whatever height the Skip row, the dots and the buttons leave.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) { index ->
            OnboardingPage(onboardingPages[index])
        }

        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Draws one dot per page, and the current page's dot widens to 24dp and turns
            // BrandRed. For example, on the second page (index 1) the dots are 8, 24 and 8 dp
            // wide.
            repeat(onboardingPages.size) { index ->
                val selected = pagerState.currentPage == index
                Box(
                    modifier = Modifier
                        .height(8.dp)
                        .width(if (selected) 24.dp else 8.dp)
                        .background(if (selected) BrandRed else DividerColor, CircleShape)
                )
            }
        }

        BrandButton(text = "Create Number", onClick = onCreateNumberClick)
        Spacer(modifier = Modifier.height(12.dp))
        // Login reuses onSkipClick, so it leads to the same screen as Skip.
        BrandButton(onClick = onSkipClick, color = DarkText, content = Composable_loginLabel)
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Lays out one centred page: an image box of fixed 260dp height, then the icon badge, the title
 * and the subtitle. ContentScale.Fit keeps the image's aspect ratio inside that box.
 */
@Composable
private fun OnboardingPage(page: OnboardingPageData) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The page title doubles as the image's accessibility description, while the badge icon
        // below has none.
        Image(
            painter = painterResource(id = page.image),
            contentDescription = page.title,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxWidth()
                .height(260.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(BrandRed.copy(alpha = 0.12f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(imageVector = page.icon, contentDescription = null, tint = BrandRed)
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = page.title,
            color = TextDark,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = page.subtitle,
            color = TextMuted,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )
    }
}
