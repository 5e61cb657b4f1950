package com.obtetra.getusanumbers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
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
     * Assigned in onCreate before setContent and loadNotifications. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationPresenter: NotificationPresenter
    var token: String = ""
    
    // State variables
    var notificationsState = mutableStateOf<List<NotificationResponse.Notifications>>(emptyList())
    var unreadCountState = mutableStateOf(0)
    var isEmptyState = mutableStateOf(false)
    /**
     * Starts true so the full-screen loader shows before the first response arrives. It is cleared
     * only in displayAllNotifications.
     */
    var isLoadingState = mutableStateOf(true)
    var selectedNotificationState = mutableStateOf<NotificationResponse.Notifications?>(null)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Configure status and navigation bars
        val window = window
        // Edge-to-edge drawing, so content extends under the transparent system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        
        val windowInsetsController = WindowCompat
            .getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        // Dark status-bar icons, but light navigation-bar icons.
        windowInsetsController.isAppearanceLightNavigationBars = false
        windowInsetsController.systemBarsBehavior = 
            WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
        
        // Get token
        val sharedPreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
        // A missing key gives an empty string, so the token is never null.
        token = sharedPreferences.getString("token", "") ?: ""
        
        // Initialize presenter
        notificationPresenter = NotificationPresenter(this)
        
        // Set content
        setContent {
            MaterialTheme {
                Surface {
                    val selectedNotif = selectedNotificationState.value
                    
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
                                    // The detail screen opens at once without waiting for the
                                    // request. The list is refreshed later, when displayMark
                                    // reloads.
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
     * Shared by startup and every mark or delete callback, so each change refetches the whole list
     * instead of editing it locally.
     */
    fun loadNotifications() {
        isLoadingState.value = true
        notificationPresenter.getAllNotifications(token)
    }
    
    // NotificationPresenterContractor.View implementation
    
    override fun displayAllNotifications(response: NotificationResponse?) {
        isLoadingState.value = false
        // A null response, a null list and an empty list all lead to the empty state rather than
        // an error.
        if (response?.notifications?.isNotEmpty() == true) {
            notificationsState.value = response.notifications
            // The unread count comes from the server, not from counting is_read in the list.
            unreadCountState.value = response.unreadCount.toInt()
            isEmptyState.value = false
        } else {
            // Show empty state - not an error
            notificationsState.value = emptyList()
            unreadCountState.value = 0
            isEmptyState.value = true
        }
    }
    
    /**
     * The response content is ignored. The list is reloaded whatever the server returned.
     */
    override fun displayDeleteAll(response: CommonResponse?) {
        // Reload notifications after deletion
        loadNotifications()
    }
    
    override fun displayMarkAll(response: CommonResponse?) {
        // Reload notifications after marking as read
        loadNotifications()
    }
    
    override fun displayMark(response: CommonResponse?) {
        // Reload notifications after marking one as read
        loadNotifications()
    }
    
    /**
     * Back first leaves the detail view, because it is drawn in this same activity, and only then
     * leaves the screen.
     */
    override fun onBackPressed() {
        when {
            selectedNotificationState.value != null -> {
                selectedNotificationState.value = null
            }
            else -> {
                // Navigate to MainActivity
                val intent = Intent(this, MainActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and drops the
                // activities above it, instead of stacking a new copy.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                finish()
            }
        }
    }
}
