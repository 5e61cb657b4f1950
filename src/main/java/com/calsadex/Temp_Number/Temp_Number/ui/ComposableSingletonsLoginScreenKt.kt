/*
 * Provides the labels, placeholders, field icons and button contents of the login screen as
 * composable lambdas, each created once in this object and reused by every caller. The lambdas
 * with a RowScope receiver fit Row-based slots such as Material 3 button content, and the plain
 * ones fit slots that take no receiver. There are two parallel sets of pieces. One set has
 * placeholder text and 20dp icons, and the other has label text and 21dp icons with an offset.
 * There are also two sign-in labels and two Google button bodies that differ only in spacing, icon
 * size and text color. Nothing here holds state.
 */
package com.calsadex.Temp_Number.Temp_Number.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composable singletons for LoginScreen
 */
internal object `ComposableSingletons$LoginScreenKt` {
    val emailPlaceholder: @Composable () -> Unit = {
        Text(text = "your@email.com", color = Color(color = 0xFFB0B0B0), fontSize = 15.sp)
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    val emailFieldIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Email,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color(color = 0xFFB0B0B0))
    }

    /**
     * Letter spacing is set to 0sp explicitly, which overrides any spacing the default text style
     * would apply.
     */
    val forgotLinkLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Forgot?",
            color = Color(color = 0xFFD85D3A),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp)
    }

    val passwordPlaceholder: @Composable () -> Unit = {
        Text(text = "Enter password", color = Color(color = 0xFFB0B0B0), fontSize = 15.sp)
    }

    val passwordFieldIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Lock,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color(color = 0xFFB0B0B0))
    }

    val signInButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Sign In",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.3.sp)
    }

    val googleButtonDarkTextContent: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified tells Icon not to apply a tint, so the platform drawable is drawn
            // in its own colors instead of the surrounding content color.
            Icon(painter = painterResource(id = android.R.drawable.ic_dialog_info), contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.Unspecified)
            Spacer(modifier = Modifier.width(width = 12.dp))
            // Unlike googleButtonContent, this text sets an explicit color, so it looks the same
            // whatever content color the enclosing button provides.
            Text(
                text = "Continue with Google",
                color = Color(color = 0xFF1A1A1A),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.2.sp
            )
        }
    }

    val signUpLinkLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Sign Up",
            color = Color(color = 0xFFD85D3A),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.1.sp)
    }

    val emailAddressLabel: @Composable () -> Unit = {
        Text(text = "Email address", color = Color(color = 0xFF9A9A9A), fontSize = 14.sp)
    }

    /**
     * The 2dp offset moves only where the icon is drawn. Its measured 21dp size and the space it
     * takes in the layout stay unchanged, so neighbouring elements do not shift.
     */
    val emailAddressIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Email,
            contentDescription = null,
            modifier = Modifier.size(21.dp).offset(x = 2.dp),
            tint = Color(color = 0xFFB5B5B5))
    }

    val passwordLabel: @Composable () -> Unit = {
        Text(text = "Password", color = Color(color = 0xFF9A9A9A), fontSize = 14.sp)
    }

    val passwordLockIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Lock,
            contentDescription = null,
            modifier = Modifier.size(21.dp).offset(x = 2.dp),
            tint = Color(color = 0xFFB5B5B5))
    }

    val forgotPasswordLinkLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Forgot password?",
            color = Color(color = 0xFFD85D3A),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium)
    }

    /**
     * This has the same text, color, size and weight as signInButtonLabel, and only the letter
     * spacing differs (0.4sp against 0.3sp), so a change meant for both labels has to be made
     * twice.
     */
    val secondSignInButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Sign In",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.4.sp)
    }

    val googleButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(painter = painterResource(id = android.R.drawable.ic_dialog_info), contentDescription = null, modifier = Modifier.size(22.dp), tint = Color.Unspecified)
            Spacer(modifier = Modifier.width(width = 12.dp))
            // No color is given, so Material 3 Text takes the ambient LocalContentColor, which
            // inside a button is the button's content color.
            Text(
                text = "Continue with Google",
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.2.sp
            )
        }
    }

    val createAccountLinkLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Create account", color = Color(color = 0xFFD85D3A), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}
