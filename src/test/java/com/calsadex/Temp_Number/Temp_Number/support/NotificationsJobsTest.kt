/*
 * Covers the notification flows: MainActivity's bell badge and the Compose notification centre,
 * the older NotificationListActivity, the login prompt when no one is signed in, the notification
 * switches with their messaging topics, and a background push carried through the library's
 * receiver and service. setUp obtains the backend and calls SupportTesting.unstickComposeDispatch
 * before every test. Later screens are built from the Intents their predecessors started, read
 * through SupportTesting.nextStarted. Topic changes are read from the library's queue of pending
 * operations in shared preferences.
 */
package com.calsadex.Temp_Number.Temp_Number.support

import android.app.ActivityManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calsadex.Temp_Number.Temp_Number.R
import com.calsadex.Temp_Number.Temp_Number.TestBackend
import com.calsadex.Temp_Number.Temp_Number.TestSupport
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity
import com.calsadex.Temp_Number.Temp_Number.activity.NotificationActivity
import com.calsadex.Temp_Number.Temp_Number.activity.NotificationListActivity
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity
import com.calsadex.Temp_Number.Temp_Number.adapter.NotificationAdapter
import com.calsadex.Temp_Number.Temp_Number.dialog.LoginDialogCompose
import com.calsadex.Temp_Number.Temp_Number.dialog.NotificationDeleteDialog
import com.obtetra.getusanumbers.ModernSplashActivity
import com.obtetra.getusanumbers.NotificationCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Notifications (Home's bell, the centre, the older list, push messages) and the notification switches with their topics. */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        TestBackend.get()
        SupportTesting.unstickComposeDispatch()
    }

    @Test
    fun bellCountsUnreadAndCentreMarksReadAndDeletesAll() {
        TestBackend.signIn("notif-centre@test.dev")
        TestSupport.startFirebase()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val badge = main.findViewById<View>(R.id.notificationCountView)!!
        // The badge shows once the unread count loads, so it is awaited before its text is read.
        TestBackend.waitUntil("the unread badge") { badge.visibility == View.VISIBLE }
        // The new user has one unread notification, the welcome one opened below.
        assertEquals("1", main.findViewById<TextView>(R.id.notificationTxt)!!.text.toString())

        main.findViewById<View>(R.id.notificationIcon)!!.performClick()
        // Screen wraps the centre so its text can be found and clicked.
        val centre = SupportTesting.Screen(SupportTesting.shown(Robolectric.buildActivity(NotificationCenterActivity::class.java,
                SupportTesting.nextStarted(app, NotificationCenterActivity::class.java)).setup().get()))
        TestBackend.waitUntil("the list") { centre.shows("Welcome!") }
        assertTrue(centre.shows("1 unread"))

        // Opening the notification shows its details and marks it read, so back on the list the
        // unread count is gone.
        centre.click("Welcome!")
        TestBackend.waitUntil("the notification") { centre.shows("Notification") }
        assertTrue(centre.shows("Hi Test User, your account is ready. Pick a free number or get a private one."))
        centre.click("Back")
        TestBackend.waitUntil("the list, read") { centre.shows("Welcome!") && !centre.shows("1 unread") }

        // Delete all leaves the empty-list message.
        centre.click("Delete all")
        TestBackend.waitUntil("the emptied list") { centre.shows("No notifications yet") }
    }

    @Test
    fun olderListMarksAllReadOpensOneAndClearsThroughTheDialog() {
        // The default zone is JVM-wide, so it is put back in finally or later tests would see it.
        val zone = TimeZone.getDefault()
        // A zone away from UTC makes the shown time differ from the stored UTC time, so the
        // conversion is checked.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            olderList()
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    private fun olderList() {
        TestBackend.signIn("notif-list@test.dev")
        val screen = Robolectric.buildActivity(NotificationListActivity::class.java).setup()
        val list = screen.get()
        val rows = list.findViewById<RecyclerView>(R.id.notification_recycle_view)!!
        val markAll = list.findViewById<View>(R.id.markAllTxt)!!
        // One notification has loaded, and Mark all is offered while it is unread.
        TestBackend.waitUntil("the list") { rows.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, markAll.visibility)

        markAll.performClick()
        // Mark all hides itself once the list reloads with nothing unread.
        TestBackend.waitUntil("the list after mark all") { markAll.visibility == View.GONE }

        // The list has no child views until it lays out, so layOut runs before the first child is
        // read.
        SupportTesting.layOut(rows)
        rows.getChildAt(0).findViewById<View>(R.id.mainLayout)!!.performClick()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.detailsView)!!.visibility)
        assertEquals("Welcome!", list.findViewById<TextView>(R.id.titleTxt)!!.text.toString())
        // The UTC time with microseconds, shown to the minute in the device's zone.
        val created = Instant.parse((rows.adapter as NotificationAdapter).list[0].created_at)
        // The expected text is formatted from the adapter's own created_at in the zone set above.
        assertEquals(SimpleDateFormat("EEE, dd MMMM h:mm a", Locale.getDefault()).format(Date.from(created)),
                list.timeTxt.text.toString())

        list.findViewById<View>(R.id.clearTxt)!!.performClick()
        // Clear asks through a dialog first.
        TestBackend.waitUntil("the delete dialog") { SupportTesting.Screen(list).shows("Clear Notifications") }
        // Turned while it asks, the list drops the question, which its old self was to answer, and is asked again.
        val turned = TestSupport.turn(screen).get()
        assertTrue(TestSupport.dialogs(turned).none { it is NotificationDeleteDialog })
        turned.findViewById<View>(R.id.clearTxt)!!.performClick()
        val dialog = SupportTesting.Screen(turned)
        TestBackend.waitUntil("the delete dialog") { dialog.shows("Clear Notifications") }
        // Delete empties the list, shown by the empty message.
        dialog.click("Delete")
        TestBackend.waitUntil("the empty list") { turned.findViewById<View>(R.id.emptyMsg)!!.visibility == View.VISIBLE }
    }

    @Test
    fun bellWithoutSessionAsksToLogIn() {
        // Nothing signs in here, so there is no session.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.notificationIcon)!!.performClick()
        // The login dialog is a fragment found by its tag; no screen starts and no badge shows.
        TestBackend.waitUntil("the login dialog") { main.supportFragmentManager.findFragmentByTag("Login Dialog") is LoginDialogCompose }
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(View.GONE, main.findViewById<View>(R.id.notificationCountView)!!.visibility)
    }

    /** MainActivity's first load subscribes the topics; the switches are saved and each takes its own topic off. */
    @Test
    fun switchesAreSavedAndFollowTheTopicsMainActivitySubscribed() {
        TestBackend.signIn("notif-topics@test.dev")
        TestSupport.startFirebase()
        val prefs = app.getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
        // The stored user id forms the per-user topic names; it is 0 if none is stored.
        val id = prefs.getInt("userId", 0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // At least seven operations are awaited, one for each topic checked below.
        TestBackend.waitUntil("the first load's topics") { topicOperations().size >= 7 }
        // Entries are S! for subscribe and U! for unsubscribe; substring(2) strips the prefix.
        val subscribed = topicOperations().filter { it.startsWith("S!") }.map { it.substring(2) }
        assertTrue(subscribed.containsAll(listOf("tempnumber", "$id", "tenant", "normal$id", "message$id", "pay$id", "coin$id")))

        main.findViewById<View>(R.id.profile)!!.performClick()
        TestBackend.waitUntil("the settings tab") { main.findViewById<View>(R.id.notification_card) != null }
        main.findViewById<View>(R.id.notification_card)!!.performClick()
        val screen = Robolectric.buildActivity(NotificationActivity::class.java,
                SupportTesting.nextStarted(app, NotificationActivity::class.java)).setup().get()
        val marketing = screen.findViewById<SwitchCompat>(R.id.marketingSwitch)!!
        val normal = screen.findViewById<SwitchCompat>(R.id.normalSwitch)!!
        // Both switches start on.
        assertTrue(marketing.isChecked && normal.isChecked)

        // Only operations queued after this point count as the switches'.
        val before = topicOperations().size
        marketing.performClick()
        normal.performClick()
        TestBackend.waitUntil("the switches' topics") { topicOperations().size >= before + 2 }
        val unsubscribed = topicOperations().drop(before).filter { it.startsWith("U!") }.map { it.substring(2) }
        assertEquals("the switches take off the topics the first load subscribed", listOf("tenant", "normal$id"), unsubscribed)
        // Each switch is saved in the app's preferences; getBoolean defaults to true, so a missing
        // key fails the check.
        assertFalse(prefs.getBoolean("marketingSwitchEnabled", true))
        assertFalse(prefs.getBoolean("normalSwitchEnabled", true))

        // A fresh screen restores the saved states, and pay, never touched, stays on.
        val reopened = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        assertFalse(reopened.findViewById<SwitchCompat>(R.id.marketingSwitch)!!.isChecked)
        assertTrue(reopened.findViewById<SwitchCompat>(R.id.paySwitch)!!.isChecked)
    }

    /** The library's queue of topic operations not yet done ("S!topic", "U!topic"); its service is absent here. */
    private fun topicOperations(): List<String> =
        (app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
            .getString("topic_operation_queue", "") ?: "").split(",").filter { it.isNotEmpty() }

    @Test
    fun pushInTheBackgroundPostsANotificationWhoseTapOpensTheNotificationCentre() {
        TestSupport.startFirebase()
        // The library shows a notification message itself only while the app's process is not in the foreground.
        val background = ActivityManager.RunningAppProcessInfo(app.packageName, Process.myPid(), null)
            .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }
        // This process alone is reported, and it is marked cached, so the library treats the app
        // as being in the background.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(background))

        // A high-priority notification message to a topic, with the data extra that routes it, as Play services broadcasts it.
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            .putExtra("from", "/topics/tempnumber")
            .putExtra("google.message_id", "0:1700000000000000%push1")
            .putExtra("gcm.n.e", "1")
            .putExtra("gcm.n.title", "New notification")
            .putExtra("gcm.n.body", "You have a new notification.")
            .putExtra("notifications", "1")
        // The manifest's receiver for the push action is found and called directly, since nothing
        // delivers the broadcast here; single requires exactly one receiver.
        val receiver = app.packageManager.queryBroadcastReceivers(push, 0).single().activityInfo.name
        (Class.forName(receiver).getConstructor().newInstance() as BroadcastReceiver).onReceive(app, push)
        // Firebase's token request to Play services may be started before it.
        val services = mutableListOf<Intent>()
        // Each poll drains every started service into the list, since other services can start
        // besides the messaging one.
        TestBackend.waitUntil("the messaging service to be started") {
            generateSequence { shadowOf(app).nextStartedService }.toCollection(services)
            services.any { it.action == "com.google.firebase.MESSAGING_EVENT" }
        }
        val started = services.first { it.action == "com.google.firebase.MESSAGING_EVENT" }
        // The messaging service is built from its started Intent and given a start command.
        Robolectric.buildService(Class.forName(started.component!!.className).asSubclass(Service::class.java), started)
            .create().startCommand(0, 1)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        TestBackend.waitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        // Exactly one notification was posted.
        val shown = notifications.allNotifications.single()
        assertEquals("New notification", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("You have a new notification.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Sending the content Intent opens the splash screen with the notifications extra carried
        // over.
        shown.contentIntent.send()
        val tap = SupportTesting.nextStarted(app, ModernSplashActivity::class.java)
        assertEquals("1", tap.getStringExtra("notifications"))
        Robolectric.buildActivity(ModernSplashActivity::class.java, tap).setup()
        // The splash then opens the notification centre.
        TestBackend.waitUntil("the splash to open the next screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(NotificationCenterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
