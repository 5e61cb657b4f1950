/*
 * Lists the user's notifications and shows one in full inside a single activity, which switches
 * between two Compose screens based on a selected-notification state instead of starting new
 * activities. onCreate reads the saved token, builds NotificationPresenter with this activity as
 * its view and asks it for every notification. Each action a screen raises (mark one, mark all,
 * delete all) goes to the presenter with that same token. The presenter answers through the
 * NotificationPresenterContractor.View callbacks: the list callback fills the mutable states that
 * drive recomposition, and each other callback just reloads the whole list. isLoadingState is set
 * before each request and cleared only by the list callback.
 */
package com.obtetra.getusanumbers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.NotificationsNone
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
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
import androidx.core.view.WindowInsetsControllerCompat
import com.calsadex.Temp_Number.Temp_Number.activity.BackTopBar
import com.calsadex.Temp_Number.Temp_Number.activity.CenteredColumn
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity
import com.calsadex.Temp_Number.Temp_Number.contractor.NotificationPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse
import com.calsadex.Temp_Number.Temp_Number.model.NotificationRequest
import com.calsadex.Temp_Number.Temp_Number.model.NotificationResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.NotificationPresenter

class NotificationCenterActivity :
    ComponentActivity(),
    NotificationPresenterContractor.View {
    
    /**
     * Assigned in onCreate before loadNotifications runs and before any UI callback can fire;
     * being lateinit, any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var notificationPresenter: NotificationPresenter
    /**
     * Read once in onCreate and passed unchanged to every presenter call.
     */
    var token: String = ""
    
    // State variables
    var notificationsState = mutableStateOf<List<NotificationResponse.Notifications>>(emptyList())
    /**
     * Unread total taken from the response, not counted from the list; it drives the subtitle and
     * whether Mark all read is enabled.
     */
    var unreadCountState = mutableStateOf(0)
    /**
     * Chooses the empty-state view. It starts false, so before the first response the list branch
     * renders with zero rows instead of the "No notifications yet" message.
     */
    var isEmptyState = mutableStateOf(false)
    /**
     * Starts true so the loader covers the first frames before the first request is even sent; it
     * is set true before each request and set false only in displayAllNotifications.
     */
    var isLoadingState = mutableStateOf(true)
    /**
     * Non-null means the detail screen shows this exact object, the snapshot that was tapped;
     * replacing notificationsState on a reload does not change it.
     */
    var selectedNotificationState = mutableStateOf<NotificationResponse.Notifications?>(null)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Configure status and navigation bars
        val window = window
        // Lets content draw behind the status and navigation bars, which is why both screens apply
        // systemBarsPadding; the transparent bar colours below only show through because of this.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        
        val windowInsetsController = WindowCompat
            .getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        // Dark status-bar and navigation-bar icons.
        windowInsetsController.isAppearanceLightNavigationBars = true
        windowInsetsController.systemBarsBehavior = 
            WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
        
        // Get token
        val sharedPreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
        // getString is declared nullable, so the elvis keeps token a non-null String.
        token = sharedPreferences.getString("token", "") ?: ""
        
        // Initialize presenter
        notificationPresenter = NotificationPresenter(this)
        
        // Set content
        setContent {
            MaterialTheme {
                // Surface lays its children in a Box, so FullScreenLoader, emitted after either
                // screen, is drawn on top of it. The loader shows only while loading and the list
                // is empty: on start with no data the veil appears, but a Mark all read reload
                // with 5 notifications already shown keeps the list visible with no spinner.
                Surface {
                    // Reading .value here subscribes this composition, so setting the state from a
                    // click or from onBackPressed swaps screens through recomposition.
                    val selectedNotif = selectedNotificationState.value
                    
                    // The detail screen replaces the list, but the list states stay in the
                    // activity fields, so closing the detail shows the previous list without
                    // waiting on a request.
                    if (selectedNotif != null) {
                        // Show detail screen
                        NotificationDetailScreen(
                            notification = selectedNotif,
                            onBack = {
                                selectedNotificationState.value = null
                            }
                        )
                    } else {
                        // Show center screen
                        val notifList = notificationsState.value
                        val unreadCount = unreadCountState.value
                        val isEmpty = isEmptyState.value
                        
                        // onBack here repeats the list branch of onBackPressed, so the top bar's
                        // back arrow and system back leave the screen the same way.
                        NotificationCenterScreen(
                            notifications = notifList,
                            unreadCount = unreadCount,
                            isEmpty = isEmpty,
                            onBack = {
                                val intent = Intent(this@NotificationCenterActivity, MainActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivity(intent)
                                finish()
                            },
                            onNotificationClick = { notification ->
                                // Mark as read if unread
                                if (!notification.is_read) {
                                    // Only unread ones are sent to the presenter; the detail opens
                                    // at once either way, without waiting for displayMark. Tapping
                                    // an already-read card just opens it.
                                    notificationPresenter.markAsRead(token, NotificationRequest(notification.id))
                                }
                                selectedNotificationState.value = notification
                            },
                            onMarkAllAsRead = {
                                isLoadingState.value = true
                                notificationPresenter.markAllAsRead(token)
                            },
                            onDeleteAll = {
                                isLoadingState.value = true
                                notificationPresenter.deleteAllNotifications(token)
                            }
                        )
                    }
                    
                    // Full screen loader
                    FullScreenLoader(isVisible = isLoadingState.value && notificationsState.value.isEmpty())
                }
            }
        }
        
        // Load notifications on startup
        loadNotifications()
    }
    
    /**
     * Raises the loading flag before the request, and only the later displayAllNotifications
     * lowers it. Calling this before onCreate assigns the presenter throws.
     */
    fun loadNotifications() {
        isLoadingState.value = true
        notificationPresenter.getAllNotifications(token)
    }
    
    // NotificationPresenterContractor.View implementation
    
    override fun displayAllNotifications(response: NotificationResponse?) {
        // Cleared first so that both branches below end the loading state.
        isLoadingState.value = false
        // A null response, a null notifications list and an empty list all land in the empty-state
        // branch, for example after Delete all.
        if (response?.notifications?.isNotEmpty() == true) {
            notificationsState.value = response.notifications
            // unreadCount is converted with toInt because the state holds an Int.
            unreadCountState.value = response.unreadCount.toInt()
            isEmptyState.value = false
        } else {
            // Show empty state - not an error
            notificationsState.value = emptyList()
            // Reset to 0 so the "N unread" subtitle disappears along with the list.
            unreadCountState.value = 0
            isEmptyState.value = true
        }
    }
    
    /**
     * Ignores the response and refetches, so the screen shows what the next list response holds
     * rather than clearing the list locally.
     */
    override fun displayDeleteAll(response: CommonResponse?) {
        // Reload notifications after deletion
        loadNotifications()
    }
    
    /**
     * Same full reload; the reloaded unreadCount, not a local change, decides the subtitle and the
     * Mark all read button.
     */
    override fun displayMarkAll(response: CommonResponse?) {
        // Reload notifications after marking as read
        loadNotifications()
    }
    
    /**
     * Usually fires while the detail screen is up after a tap on an unread card; the reload
     * refreshes the list behind it, so the bold title and red dot go once the response reports the
     * item read.
     */
    override fun displayMark(response: CommonResponse?) {
        // Reload notifications after marking one as read
        loadNotifications()
    }
    
    /**
     * System back first steps out of the detail screen; only from the list does it leave the
     * activity.
     */
    override fun onBackPressed() {
        when {
            selectedNotificationState.value != null -> {
                selectedNotificationState.value = null
            }
            else -> {
                // Navigate to MainActivity
                val intent = Intent(this, MainActivity::class.java)
                // CLEAR_TOP drops activities above an existing MainActivity, and SINGLE_TOP hands
                // the intent to that instance instead of creating a new one; finish then removes
                // this activity even when it was not above MainActivity.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                finish()
            }
        }
    }
}

/**
 * The notification list with the unread count, "Mark all read" and "Delete all" actions, and an
 * empty state. A tap on a card goes to onNotificationClick.
 */
@Composable
fun NotificationCenterScreen(
    notifications: List<NotificationResponse.Notifications>,
    unreadCount: Int,
    isEmpty: Boolean,
    onBack: () -> Unit,
    onNotificationClick: (NotificationResponse.Notifications) -> Unit,
    onMarkAllAsRead: () -> Unit,
    onDeleteAll: () -> Unit
) {
    // systemBarsPadding keeps the header and the list clear of the bars the activity draws under.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(NotificationBackground)
            .systemBarsPadding()
    ) {
        // The subtitle follows the unread count: 3 gives "3 unread", and 0 gives no subtitle line.
        NotificationTopBar(
            title = "Notifications",
            subtitle = if (unreadCount > 0) "$unreadCount unread" else null,
            onBack = onBack
        )

        // The action row hides while the list is empty, including during the first load before any
        // data arrives.
        if (notifications.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // Disabled and muted when nothing is unread; for example, unreadCount 0 with 4
                // cards shows a grey Mark all read.
                TextButton(onClick = onMarkAllAsRead, enabled = unreadCount > 0) {
                    Text(text = "Mark all read", color = if (unreadCount > 0) AppRed else NotificationMuted)
                }
                // Enabled whenever the row shows, and it fires with no confirmation step.
                TextButton(onClick = onDeleteAll) {
                    Text(text = "Delete all", color = AppRed)
                }
            }
        }

        // isEmpty, not notifications.isEmpty(), picks this view, so an empty list before the first
        // response falls through to the LazyColumn branch with zero items.
        if (isEmpty) {
            CenteredColumn {
                Icon(
                    imageVector = Icons.Outlined.NotificationsNone,
                    contentDescription = null,
                    tint = NotificationMuted,
                    modifier = Modifier.size(72.dp)
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "No notifications yet",
                    color = NotificationText,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = "You're all caught up.",
                    color = NotificationMuted,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // NotificationListItem is called directly: handed over as itemContent it would be
            // invoked through the plain function interface, which its composable invoke does not
            // implement.
            val listItem = NotificationListItem(notifications, onNotificationClick)
            // contentPadding keeps a 16dp margin around the whole list, and spacedBy puts 12dp
            // between cards.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // One item per notification, by index. The key is built by ItemKeyAt from the id
                // selector, so ids should not repeat within a list, because LazyColumn rejects
                // repeated keys. listItem receives the item scope and the index.
                items(
                    count = notifications.size,
                    key = ItemKeyAt({ it.id }, notifications),
                    contentType = ItemContentTypeAt(NullItemContentType, notifications)
                ) { index ->
                    listItem(this, index)
                }
            }
        }
    }
}

/**
 * One notification in full: its title, when it came and its whole message.
 */
@Composable
fun NotificationDetailScreen(
    notification: NotificationResponse.Notifications,
    onBack: () -> Unit
) {
    // Same background and bar padding as the list, so switching screens keeps the same frame.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(NotificationBackground)
            .systemBarsPadding()
    ) {
        NotificationTopBar(title = "Notification", subtitle = null, onBack = onBack)
        // Modifier order matters here: the outer 16dp padding leaves a margin outside the white
        // rounded background, the inner 20dp sits inside it, and verticalScroll comes first so a
        // long message scrolls the whole card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .background(White, RoundedCornerShape(16.dp))
                .padding(20.dp)
        ) {
            Text(
                text = notification.title ?: "",
                color = NotificationText,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(6.dp))
            // Prefers time_ago, then falls back to created_at, then to empty text; the list card
            // uses the same chain.
            Text(
                text = notification.time_ago ?: notification.created_at ?: "",
                color = NotificationMuted,
                fontSize = 13.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = notification.message ?: "",
                color = NotificationText,
                fontSize = 16.sp,
                lineHeight = 24.sp
            )
        }
    }
}

/**
 * A light veil with a spinner over the whole screen while isVisible.
 */
@Composable
fun FullScreenLoader(isVisible: Boolean) {
    // Emits nothing when hidden, so it adds no layout while idle.
    if (isVisible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(White.copy(alpha = 0.7f)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = AppRed)
        }
    }
}

/**
 * One notification in the list; unread ones carry a red dot and a bold title.
 */
@Composable
fun NotificationCard(
    notification: NotificationResponse.Notifications,
    onClick: () -> Unit
) {
    // clip comes before background and clickable so both the fill and the press ripple follow the
    // rounded corners; padding comes after clickable, so the padded area is tappable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(White)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(AppRed.copy(alpha = 0.12f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Outlined.Notifications,
                contentDescription = null,
                tint = AppRed,
                modifier = Modifier.size(22.dp)
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column whatever width is left after the icon and the optional
        // dot, so long titles are cut with an ellipsis instead of pushing the dot off.
        Column(modifier = Modifier.weight(1f)) {
            // Read titles use Medium and unread ones Bold, so the font weight also marks unread
            // state alongside the dot.
            Text(
                text = notification.title ?: "",
                color = NotificationText,
                fontSize = 16.sp,
                fontWeight = if (notification.is_read) FontWeight.Medium else FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = notification.message ?: "",
                color = NotificationMuted,
                fontSize = 14.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = notification.time_ago ?: notification.created_at ?: "",
                color = NotificationMuted,
                fontSize = 12.sp
            )
        }
        // The dot and its spacer exist only for unread items, so read cards give that width back
        // to the text.
        if (!notification.is_read) {
            Spacer(modifier = Modifier.width(8.dp))
            Box(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .size(10.dp)
                    .background(AppRed, CircleShape)
            )
        }
    }
}

/**
 * Shared header for both screens: fixes BackTopBar's title size and styles the subtitle in AppRed
 * at medium weight.
 */
@Composable
private fun NotificationTopBar(title: String, subtitle: String?, onBack: () -> Unit) =
    BackTopBar(title, onBack, subtitle, titleSize = 20.sp, subtitleColor = AppRed, subtitleWeight = FontWeight.Medium)

/**
 * File-private palette that the screens in this file use for the page background, main text and
 * secondary text.
 */
private val NotificationBackground = Color(0xFFF5F6F8)
private val NotificationText = Color(0xFF1A1A1A)
private val NotificationMuted = Color(0xFF666666)
