/*
 * Drives both onboarding screens, the Compose one and the older ViewPager one, under Robolectric.
 * Each test checks that its screen shows three titled pages in order and that both of its buttons
 * start UserValidateActivity. The Compose test moves between pages with swipe gestures on pictures
 * it finds by content description. The older test sets the pager's page directly and then finds
 * the page view that sits at the pager's scroll position. Both tests call TestBackend.get() before
 * building their activity.
 */
package com.calsadex.Temp_Number.Temp_Number.account

import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.viewpager.widget.ViewPager
import com.calsadex.Temp_Number.Temp_Number.R
import com.calsadex.Temp_Number.Temp_Number.TestBackend
import com.calsadex.Temp_Number.Temp_Number.TestSupport.started
import com.calsadex.Temp_Number.Temp_Number.account.AccountTestSupport.settle
import com.calsadex.Temp_Number.Temp_Number.activity.SliderActivity
import com.calsadex.Temp_Number.Temp_Number.activity.SliderActivityCompose
import com.calsadex.Temp_Number.Temp_Number.activity.UserValidateActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Onboarding: the slides page through, and both buttons lead to the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {

    /**
     * An empty rule launches nothing itself; it searches the Compose content of the activities
     * that Robolectric builds in each test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun composeSlidesPageThroughAndBothButtonsOpenSignIn() {
        TestBackend.get()
        Robolectric.buildActivity(SliderActivityCompose::class.java).setup()
        settle()
        // Each page's picture is described by its title (the titles below it lie off the small test screen).
        compose.onNodeWithContentDescription("Virtual Phone Numbers").assertIsDisplayed().performTouchInput { swipeLeft() }
        compose.onNodeWithContentDescription("Private Phone Numbers").assertIsDisplayed().performTouchInput { swipeLeft() }
        compose.onNodeWithContentDescription("Private Free Number").assertIsDisplayed()
        // After two left swipes the first page lies off screen, so its picture must no longer be
        // displayed.
        compose.onNodeWithContentDescription("Virtual Phone Numbers").assertIsNotDisplayed()

        compose.onNodeWithText("Create Number").performClick()
        started(UserValidateActivity::class.java)
        compose.onNodeWithText("Login").performClick()
        started(UserValidateActivity::class.java)
    }

    @Test
    fun olderSlidesPageThroughAndBothButtonsOpenSignIn() {
        TestBackend.get()
        val slides = Robolectric.buildActivity(SliderActivity::class.java).setup().get()
        // The activity's timer is cancelled first, so nothing it has scheduled runs while the test
        // moves through the pages.
        slides.timer.cancel()
        val pager = slides.findViewById<ViewPager>(R.id.viewPagerMain)!!
        // Three pages, which match the three titles checked in order below.
        assertEquals(3, pager.adapter!!.count)
        for ((page, title) in listOf("Virtual Phone Numbers", "Private Phone Numbers", "Private Free Number").withIndex()) {
            // With false, setCurrentItem jumps without animation, so after settle the page already
            // sits at the scroll position.
            pager.setCurrentItem(page, false)
            settle()
            // The shown page is the child whose left edge, less the pager's scroll, is 0; for page
            // 1 of width W, left is W and scrollX is W. single fails if no child matches or if
            // more than one does.
            val shown = (0 until pager.childCount).map { pager.getChildAt(it) }
                .single { pager.adapter!!.isViewFromObject(it, it) && it.left - pager.scrollX == 0 }
            assertEquals(title, shown.findViewById<TextView>(R.id.titleText)!!.text.toString())
        }

        slides.findViewById<Button>(R.id.createBtn)!!.performClick()
        started(UserValidateActivity::class.java)
        slides.findViewById<Button>(R.id.loginBtn)!!.performClick()
        started(UserValidateActivity::class.java)
    }
}
