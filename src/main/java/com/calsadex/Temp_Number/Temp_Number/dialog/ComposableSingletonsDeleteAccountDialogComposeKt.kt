/*
 * Supplies the body and the dismiss label for an account-deletion confirmation dialog: a
 * scrollable block of explanatory text and a plain "Later" caption. Neither composable takes
 * parameters or holds state, so the caller owns the dialog's visibility and actions and places
 * these pieces inside it.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.RowScope

@Composable
fun DeleteAccountDialogBody() {
    // verticalScroll comes before padding, so the 16dp inset sits inside the scrolled content and
    // moves with the text instead of framing a fixed viewport; swapping the two changes that.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The message is one string split by \n\n, so its paragraph breaks come from the text
        // itself rather than from separate Text calls; the 48-hour period is only wording here and
        // nothing in this code enforces it.
        Text(


            "If you decide to delete your account, it's important to know that all your data will be permanently erased after a 48-hour grace period. This means your temporary numbers, coins, notifications, and any purchased phone numbers will be lost and cannot be recovered.\n\nPlease remember, if you have any subscriptions, make sure to cancel them before you delete your account to prevent further billing.\n\nAlso, if you log back into your account during the 48-hour grace period, your account deletion will be cancelled and your account will remain active.\n\nWe aim to make this process as simple and user-friendly as possible. If you need any more help or have questions, don't hesitate to ask.",
            color = Color(0xFF424242),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Start

        )

    }
}

/**
 * Declared on RowScope so it can only be called from a Row-scoped slot such as a button's content
 * lambda, though it uses no RowScope members.
 */
@Composable
fun RowScope.DeleteAccountLaterLabel() {
    Text(
        "Later",
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold

    )
}
