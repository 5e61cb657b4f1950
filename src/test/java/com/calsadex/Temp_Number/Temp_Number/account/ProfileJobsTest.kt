/*
 * Opens the profile by clicking the Home grid tile at position 2, then checks what the profile
 * shows and how its log-out ends the session. Accounts come from TestBackend.signIn, and their
 * stored session is not cleared here, so the tile opens ProfileActivity directly. The first test
 * also sets up coins and a purchased number through the backend before opening the profile. Text
 * far down the screen is reached with scrollTo before it is checked.
 */
package com.calsadex.Temp_Number.Temp_Number.account

import android.content.Intent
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
import com.calsadex.Temp_Number.Temp_Number.TestSupport.started
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.awaitDialog
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.awaitNext
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.settle
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity
import com.calsadex.Temp_Number.Temp_Number.activity.ProfileActivity
import com.calsadex.Temp_Number.Temp_Number.activity.UserValidateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The profile (Home's "My Profile" tile) and the log-out it offers. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Returns the controller so a test can reach the activity and check whether it is finishing.
     * getView builds a fresh view for position 2, and performItemClick passes position 2 and id 2
     * to the grid's click listener.
     */
    private fun openProfile(): ActivityController<ProfileActivity> {
        startFirebase()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tiles = main.findViewById<GridView>(R.id.gridview)!!
        tiles.performItemClick(tiles.adapter.getView(2, null, tiles), 2, 2)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, started(ProfileActivity::class.java)).setup()
        settle()
        return profile
    }

    /**
     * onNode needs exactly one scrollable node; performScrollToNode scrolls it until a node with
     * exactly this text is reached and fails if there is none, so each call also checks that the
     * text exists.
     */
    private fun scrollTo(text: String) = compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))

    @Test
    fun profileTileShowsTheStoredDetailsTheCoinsAndTheNumberCount() {
        val backend = TestBackend.get()
        val email = "profile-1@test.dev"
        val token = TestBackend.signIn(email)
        call("POST", "api/coins/performDailyCheck", token, null)
        val coins = call("GET", "api/coins/getUserCoins", token, null).body!!["coin_data"].asJsonObject["coins"].asInt
        // More than one coin keeps "1" unique on screen, so the check below for the number count
        // of one purchase finds a single node.
        assertTrue(coins > 1)
        backend.addPurchase(email, "+16135550188", Duration.ofDays(30))

        openProfile()
        // onAllNodes does not fail when nothing matches, so the wait can poll until the coin count
        // arrives.
        TestBackend.waitUntil("the coins") { compose.onAllNodes(hasText("$coins")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("1").assertExists()
        compose.onAllNodes(hasText("Test User")).fetchSemanticsNodes().isNotEmpty().let(::assertTrue)
        scrollTo("United States")
        scrollTo("1 Main St, Springfield, 12345")
        compose.onAllNodes(hasText("profile-1")).fetchSemanticsNodes().isNotEmpty().let(::assertTrue)
    }

    @Test
    fun logOutEndsTheSessionAndLeavesForTheSignInScreen() {
        TestBackend.get()
        val token = TestBackend.signIn("logout-1@test.dev")
        val profile = openProfile()

        scrollTo("Logout")
        compose.onNodeWithText("Logout").performClick()
        awaitDialog(profile.get(), "Login Dialog")
        compose.onNodeWithText("Yes, Log Out").performClick()

        val signIn = awaitNext(UserValidateActivity::class.java)
        // Log-out starts the sign-in screen with FLAG_ACTIVITY_CLEAR_TASK and finishes the
        // profile; it also empties every stored pref, and the backend then refuses the old token.
        assertTrue(signIn.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(profile.get().isFinishing)
        assertTrue(prefs.all.isEmpty())
        assertEquals(401, call("GET", "api/coins/getUserCoins", token, null).status)
    }
}
