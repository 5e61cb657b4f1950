/*
 * Drives account deletion end to end against the test backend, through two entry points: Home's
 * grid tile that swaps in SettingFragment, and SettingActivity's scrolled row. Each signed-in test
 * presses Delete, then confirmNotice waits for the AlertDialog, checks its message, presses OK and
 * expects UserValidateActivity next. Success is judged on three effects: the screen is finishing,
 * the stored session prefs are empty, and the old token is refused by the coins call.
 * TestBackend.get() runs first in each test, so frames are paused and the backend listens before
 * any screen is built.
 */
package com.calsadex.Temp_Number.Temp_Number.account

import android.content.DialogInterface
import android.view.View
import android.widget.GridView
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.calsadex.Temp_Number.Temp_Number.R
import com.calsadex.Temp_Number.Temp_Number.TestBackend
import com.calsadex.Temp_Number.Temp_Number.TestSupport.call
import com.calsadex.Temp_Number.Temp_Number.TestSupport.prefs
import com.calsadex.Temp_Number.Temp_Number.TestSupport.startFirebase
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.awaitDialog
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.awaitNext
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.pressNow
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.settle
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity
import com.calsadex.Temp_Number.Temp_Number.activity.SettingActivity
import com.calsadex.Temp_Number.Temp_Number.activity.UserValidateActivity
import com.calsadex.Temp_Number.Temp_Number.activity.ui.settings.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Deleting the account, from Settings: Home's Settings tile (SettingFragment) and SettingActivity. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountJobsTest {

    /**
     * An empty rule: Robolectric builds the screens, and the rule only finds and drives their
     * Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The success notice: its message, then OK, which opens the sign-in screen. */
    private fun confirmNotice() {
        // The notice shows only after the backend answers the delete call, so the looper is run
        // until it is showing.
        TestBackend.waitUntil("the success notice") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val notice = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(notice).message.startsWith("Your account is scheduled for deletion"))
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitNext(UserValidateActivity::class.java)
    }

    @Test
    fun settingsTileCardDeletesTheAccountAndOpensSignIn() {
        TestBackend.get()
        val token = TestBackend.signIn("delete-1@test.dev")
        // Firebase is started before MainActivity is built, because Robolectric starts no
        // providers; the SettingActivity tests skip this step.
        startFirebase()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tiles = main.findViewById<GridView>(R.id.gridview)!!
        // Passes position 7, id 7 and the view the adapter builds for that position; the assertion
        // below checks that this tile swapped in SettingFragment.
        tiles.performItemClick(tiles.adapter.getView(7, null, tiles), 7, 7)
        settle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.frame_layout) is SettingFragment)

        main.findViewById<View>(R.id.delete_card)!!.performClick()
        // Waits for the dialog's window to attach before its Compose node is queried.
        awaitDialog(main, "Delete Dialog")
        settle()
        compose.onNodeWithText("Delete").performClick()

        confirmNotice()
        assertTrue(main.isFinishing)
        assertTrue(prefs.all.isEmpty())
        // A deleted account's token must be refused with 401, where a live session gets 200.
        assertEquals(401, call("GET", "api/coins/getUserCoins", token, null).status)
    }

    private fun pressDeleteRow() {
        settle()
        // The row can lie off screen, so the scrollable list is scrolled to it first.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Delete Account"))
        compose.onNodeWithText("Delete Account").performClick()
        // Frames are advanced by hand around settle, so the dialog opened by the click gets
        // composed and laid out.
        compose.mainClock.advanceTimeByFrame()
        settle()
        compose.mainClock.advanceTimeByFrame()
    }

    @Test
    fun settingActivityDeletesTheAccountAndOpensSignIn() {
        TestBackend.get()
        val token = TestBackend.signIn("delete-2@test.dev")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        pressDeleteRow()
        // Uses pressNow because it clicks through semantics without waiting for idle, which this
        // dialog's text layout never reaches.
        pressNow("Delete")

        confirmNotice()
        assertTrue(settings.isFinishing)
        assertTrue(prefs.all.isEmpty())
        assertEquals(401, call("GET", "api/coins/getUserCoins", token, null).status)
    }

    @Test
    fun withoutSessionSettingActivityAsksToSignInInstead() {
        TestBackend.get()
        // With no stored session, the row opens the login prompt instead of the delete dialog.
        prefs.edit().clear().commit()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        pressDeleteRow()
        awaitDialog(settings, "Login Dialog")
        compose.onNodeWithText("Sign In / Continue").assertExists()
        // Confirms that the delete dialog was not shown as well.
        compose.onNodeWithText("Delete").assertDoesNotExist()
    }
}
