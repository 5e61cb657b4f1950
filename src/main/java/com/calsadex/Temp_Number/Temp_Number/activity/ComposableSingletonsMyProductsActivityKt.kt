/*
 * Holds fixed Compose UI pieces (titles, icons, section headers, badge text and button contents)
 * as lambda values on one singleton object. Each lambda is created once, when the object
 * initializes, so every read returns the same instance. The receiver types decide where each piece
 * fits: plain lambdas fill generic slots, LazyItemScope ones serve as lazy-list item content, and
 * RowScope ones match Material3 Button content slots.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsMyProductsActivityKt {
  /**
   * Color here takes a packed ARGB Long, and the same value tints backIcon so the title and the
   * back arrow match.
   */
  internal val myPhoneNumbersTitle: @Composable () -> Unit = {
    Text(
      text = "My Phone Numbers",
      color = Color(4279310375),
      fontSize = 20.sp,
      fontWeight = FontWeight.Bold
    )
  }

  internal val backIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
      contentDescription = "Back",
      tint = Color(4279310375)
    )
  }

  internal val clearSearchIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Outlined.Close,
      contentDescription = "Clear",
      tint = Color(4288455599)
    )
  }

  /**
   * The LazyItemScope receiver lets this be passed directly as a lazy-list item, and expiredHeader
   * differs from it only in the title string.
   */
  internal val aboutToExpireHeader: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(
      title = "About to expire"
    )
  }

  internal val expiredHeader: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(
      title = "Expired"
    )
  }

  internal val activeBadgeText: @Composable () -> Unit = {
    Text(
      text = "Active",
      modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
      color = Color(4278556265),
      fontSize = 10.sp,
      fontWeight = FontWeight.Bold
    )
  }

  /**
   * maxLines = 1 keeps the label from wrapping onto a second line inside a narrow button.
   */
  internal val viewMessagesButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = "View Messages",
      fontSize = 14.sp,
      fontWeight = FontWeight.SemiBold,
      maxLines = 1
    )
  }

  internal val renewInfoCloseIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Outlined.Close,
      contentDescription = "Close",
      tint = Color(4285231744)
    )
  }

  internal val renewNumberButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = "Renew Number",
      fontSize = 16.sp,
      fontWeight = FontWeight.SemiBold
    )
  }

  internal val viewMessagesOutlinedButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = "View Messages",
      color = Color(4285231744),
      fontSize = 15.sp,
      fontWeight = FontWeight.Medium
    )
  }

  /**
   * A null contentDescription marks the clock as decorative, so accessibility services skip it.
   */
  internal val renewInfoClockIcon: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
      Icon(
        imageVector = Icons.Outlined.Schedule,
        contentDescription = null,
        modifier = Modifier.size(32.dp),
        tint = Color(4294929205)
      )
    }
  }

  /**
   * fillMaxSize stretches the gradient across the button's content area, and RoundedCornerShape
   * clamps 100.dp to half the smaller side, so the shape stays a pill at any height.
   */
  internal val gotItButtonContent: @Composable RowScope.() -> Unit = {
    Box(
      modifier = Modifier
        .fillMaxSize()
        .background(
          brush = Brush.horizontalGradient(listOf(Color(4294937189), Color(4294922834))),
          shape = RoundedCornerShape(100.dp)
        ),
      contentAlignment = Alignment.Center
    ) {
      // The text is declared inside the Box, so it is drawn centered on top of the gradient.
      Text(
        text = "Got it!",
        color = Color(4294967295),
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold
      )
    }
  }
}
