package com.calsadex.Temp_Number.Temp_Number.activity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun MessagesTitle() {
    Text("Messages", fontWeight = FontWeight.SemiBold)
}

/**
 * The AutoMirrored icon flips horizontally in right-to-left layouts. Screen readers announce the
 * contentDescription.
 */
@Composable
private fun BackIcon() {
    Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Back")
}

/**
 * The LazyItemScope receiver limits these helpers to item blocks of a lazy list, though the scope
 * itself is never used.
 */
@Composable
private fun LazyItemScope.RecentMessagesHeader() {
    // The colour is ARGB, and the leading FF makes it fully opaque. The other list texts repeat
    // this grey.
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
