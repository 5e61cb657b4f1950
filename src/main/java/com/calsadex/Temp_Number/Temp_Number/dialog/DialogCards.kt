package com.calsadex.Temp_Number.Temp_Number.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.DialogFragment

// The card, texts and buttons that the Compose dialogs of this package share.

/**
 * A Compose DialogFragment: no title bar, its Content() in the app's MaterialTheme, in a window that
 * is full width and transparent (set in onStart, once the window exists), so the card draws its own shape.
 */
abstract class CardDialogFragment : DialogFragment() {

    /**
     * True where the caller hands over what no Bundle keeps (a listener, or a wait that only its
     * screen ends): the copy that the fragment manager rebuilds, with the no-argument constructor,
     * after the activity is recreated then closes at once.
     */
    protected open val closesWhenRebuilt = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && closesWhenRebuilt) dismissAllowingStateLoss()
    }

    @Composable
    protected abstract fun Content()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    this@CardDialogFragment.Content()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}

@Composable
internal fun DialogCard(content: @Composable ColumnScope.() -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        shape = RoundedCornerShape(24.dp),
        color = Color.White,
        shadowElevation = 8.dp
    ) {
        // Scrolls where a short screen cannot hold the whole card.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content
        )
    }
}

@Composable
internal fun DialogIcon(imageVector: ImageVector, tint: Color) {
    Box(
        modifier = Modifier
            .size(72.dp)
            .background(tint.copy(alpha = 0.12f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(imageVector = imageVector, contentDescription = null, tint = tint, modifier = Modifier.size(40.dp))
    }
}

@Composable
internal fun DialogTitle(text: String) {
    Text(
        text = text,
        color = TextDark,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

@Composable
internal fun DialogMessage(text: String) {
    Text(
        text = text,
        color = TextMuted,
        fontSize = 15.sp,
        textAlign = TextAlign.Center,
        lineHeight = 22.sp
    )
}

/**
 * A full-width button with the brand gradient; the red-only variant marks a destructive choice.
 */
@Composable
internal fun GradientButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    destructive: Boolean = false
) {
    val colors = if (destructive) listOf(BrandRed, BrandRed) else listOf(BrandRed, BrandOrange)
    Button(
        onClick = onClick,
        modifier = modifier.height(50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.horizontalGradient(if (enabled) colors else colors.map { it.copy(alpha = 0.5f) }),
                    RoundedCornerShape(12.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(text = text, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * A 50 dp button with no fill of its own, for content that draws the brand gradient itself.
 */
@Composable
internal fun ClearButton(onClick: () -> Unit, modifier: Modifier, content: @Composable RowScope.() -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier.height(50.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        contentPadding = PaddingValues(0.dp),
        content = content
    )
}

@Composable
internal fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = TextMuted)
    ) {
        Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * The icon, title and message that open a card, and the space above its buttons.
 */
@Composable
internal fun CardHeader(icon: ImageVector, tint: Color, title: String, message: String) {
    DialogIcon(icon, tint)
    Spacer(Modifier.height(16.dp))
    DialogTitle(title)
    Spacer(Modifier.height(8.dp))
    DialogMessage(message)
    Spacer(Modifier.height(24.dp))
}

/**
 * An icon, a title, a message and one button.
 */
@Composable
internal fun MessageCard(
    icon: ImageVector,
    tint: Color,
    title: String,
    message: String,
    button: String,
    onButtonClick: () -> Unit
) {
    DialogCard {
        CardHeader(icon, tint, title, message)
        GradientButton(text = button, onClick = onButtonClick, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * An icon, a title, a message, and a cancel and a confirm button side by side.
 */
@Composable
internal fun ConfirmCard(
    icon: ImageVector,
    tint: Color,
    title: String,
    message: String,
    confirmText: String,
    cancelText: String,
    isDestructive: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    DialogCard {
        CardHeader(icon, tint, title, message)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            SecondaryButton(text = cancelText, onClick = onCancel, modifier = Modifier.weight(1f))
            GradientButton(
                text = confirmText,
                onClick = onConfirm,
                modifier = Modifier.weight(1f),
                destructive = isDestructive
            )
        }
    }
}

/**
 * The content of the single-button message dialogs: status is the title, button the label of the
 * one button.
 */
@Composable
fun ModernErrorDialogContent(
    status: String,
    message: String,
    button: String,
    onButtonClick: () -> Unit
) {
    MessageCard(
        icon = Icons.Outlined.ErrorOutline,
        tint = BrandRed,
        title = status,
        message = message,
        button = button,
        onButtonClick = onButtonClick
    )
}

/**
 * A confirmation in its own dialog window; a back press or a tap outside calls onDismissRequest.
 */
@Composable
fun ModernConfirmDialogContent(
    title: String,
    message: String,
    confirmText: String,
    cancelText: String,
    isDestructive: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismissRequest: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        ConfirmCard(
            icon = if (isDestructive) Icons.Outlined.WarningAmber else Icons.AutoMirrored.Outlined.HelpOutline,
            tint = if (isDestructive) BrandRed else OrangeAccent,
            title = title,
            message = message,
            confirmText = confirmText,
            cancelText = cancelText,
            isDestructive = isDestructive,
            onConfirm = onConfirm,
            onCancel = onCancel
        )
    }
}
