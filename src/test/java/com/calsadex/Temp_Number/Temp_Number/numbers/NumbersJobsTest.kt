/*
 * Drives the app's number screens end to end under Robolectric against TestBackend, checking the
 * intents that clicks start, the rows of lists and the text of Compose content. Tests that reach
 * the backend first call TestBackend.get(), some then signIn(), and open() builds each activity
 * through a controller kept in screens. turn() rotates a screen that open() built and records the
 * new controller, and closeScreens() after each test destroys every screen still alive, newest
 * first. Waits go through TestBackend.waitUntil with a label naming what is awaited, and Compose
 * text is found through the compose rule, which launches no activity of its own.
 */
package com.calsadex.Temp_Number.Temp_Number.numbers

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.calsadex.Temp_Number.Temp_Number.R
import com.calsadex.Temp_Number.Temp_Number.TestBackend
import com.calsadex.Temp_Number.Temp_Number.TestSupport
import com.calsadex.Temp_Number.Temp_Number.TestSupport.dialogs
import com.calsadex.Temp_Number.Temp_Number.TestSupport.prefs
import com.calsadex.Temp_Number.Temp_Number.TestSupport.row
import com.calsadex.Temp_Number.Temp_Number.TestSupport.rows
import com.calsadex.Temp_Number.Temp_Number.TestSupport.started
import com.calsadex.Temp_Number.Temp_Number.TestSupport.waitForText
import com.calsadex.Temp_Number.Temp_Number.activity.CountryActivity
import com.calsadex.Temp_Number.Temp_Number.activity.FavoriteActivity
import com.calsadex.Temp_Number.Temp_Number.activity.FreeNumberActivity
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity
import com.calsadex.Temp_Number.Temp_Number.activity.MessageActivity
import com.calsadex.Temp_Number.Temp_Number.activity.MyProductsActivity
import com.calsadex.Temp_Number.Temp_Number.activity.MyProductsActivityNew
import com.calsadex.Temp_Number.Temp_Number.activity.NumbersActivity
import com.calsadex.Temp_Number.Temp_Number.activity.PaymentActivity
import com.calsadex.Temp_Number.Temp_Number.activity.RenewActivity
import com.calsadex.Temp_Number.Temp_Number.activity.RenewActivityCompose
import com.calsadex.Temp_Number.Temp_Number.activity.buildClickableOtpString
import com.calsadex.Temp_Number.Temp_Number.adapter.ViewPagerAdapter
import com.calsadex.Temp_Number.Temp_Number.dialog.ErrorDialog
import com.calsadex.Temp_Number.Temp_Number.dialog.LoadingDialogCompose
import com.calsadex.Temp_Number.Temp_Number.dialog.LoginDialogCompose
import com.calsadex.Temp_Number.Temp_Number.dialog.NoteDialog
import com.calsadex.Temp_Number.Temp_Number.dialog.NumberDeleteDialogCompose
import com.calsadex.Temp_Number.Temp_Number.dialog.RenewDialog
import com.calsadex.Temp_Number.Temp_Number.dialog.SuccessDialog
import com.calsadex.Temp_Number.Temp_Number.dialog.UnlockNumberBottomSheetDialog
import com.calsadex.Temp_Number.Temp_Number.model.NumberListResponse
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The number jobs, each from the screen that opens it, against the backend replacement: countries,
 * free numbers, a number's messages, favorites, paid numbers, my numbers and expiring numbers.
 */
@RunWith(RobolectricTestRunner::class)
class NumbersJobsTest {

    /**
     * An empty rule: the tests open their own screens, and its queries find the Compose content of
     * whatever screen is showing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Used to build explicit intents and to reach the clipboard service.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    // ---- 1. Countries ----------------------------------------------------------------------

    @Test
    fun countries_homeTilesOpenTheCountryListWhichTypingFilters() {
        TestBackend.get()
        val main = open(MainActivity::class.java)
        val tiles = main.requireViewById<GridView>(R.id.gridview)
        // Tile 1 opens the country list for paid numbers and tile 0 for free ones; each
        // getBooleanExtra default is the opposite of the expected value, so an intent lacking the
        // extra fails.
        tiles.performItemClick(null, 1, 1L)
        assertFalse(started(CountryActivity::class.java).getBooleanExtra("isFree", true))
        tiles.performItemClick(null, 0, 0L)
        val intent = started(CountryActivity::class.java)
        assertTrue(intent.getBooleanExtra("isFree", false))

        val countries = open(CountryActivity::class.java, intent)
        val trending = countries.requireViewById<RecyclerView>(R.id.home_recycler_view)
        val others = countries.requireViewById<RecyclerView>(R.id.home_bottom_recycler_view)
        // The trending list gets its adapter only once the country request has answered.
        TestBackend.waitUntil("api/country") { trending.adapter != null }
        assertEquals("Free Public Numbers", countries.requireViewById<TextView>(R.id.mainTitle).text.toString())
        assertEquals(listOf("United States", "United Kingdom"), rows(trending))
        assertTrue(rows(others).containsAll(listOf("Canada", "Germany", "France")))
        // A snapshot of both unfiltered lists, used later to show that clearing the search
        // restores the same rows in the same order.
        val all = rows(trending) + rows(others)

        val search = countries.requireViewById<EditText>(R.id.search_text)
        // Mixed case shows that matching ignores case; "united k" fits only United Kingdom, which
        // empties the other list.
        search.setText("uNiTeD k")
        assertEquals(listOf("United Kingdom"), rows(trending))
        assertEquals(emptyList<String>(), rows(others))
        search.setText("Atlantis")
        assertEquals(emptyList<String>(), rows(trending) + rows(others))
        search.setText("")
        assertEquals(all, rows(trending) + rows(others))
    }

    // ---- 2. Free numbers -------------------------------------------------------------------

    @Test
    fun freeNumbers_countryRowOpensPagedNumbersWithSearch_numberOpensItsMessages() {
        TestBackend.get()
        val countries = open(CountryActivity::class.java,
            Intent(app, CountryActivity::class.java).putExtra("isFree", true))
        val others = countries.requireViewById<RecyclerView>(R.id.home_bottom_recycler_view)
        TestBackend.waitUntil("api/country") { others.adapter != null }
        // The row is found by name, so the check does not depend on where France sits in the list.
        row(others, rows(others).indexOf("France")).performClick()
        val intent = started(FreeNumberActivity::class.java)
        assertEquals("France", intent.getStringExtra("Country_Name"))
        // Only the end of the flag URL is checked, since its host is not fixed here.
        assertTrue(intent.getStringExtra("CountryFlag")!!.endsWith("/img/flag-fr.png"))

        val free = open(FreeNumberActivity::class.java, intent)
        val list = free.requireViewById<RecyclerView>(R.id.numbers_recycler_view)
        TestBackend.waitUntil("page 1 of api/numbers") { rows(list).isNotEmpty() }
        // Page 1 holds twenty numbers, +33612340001 to +33612340020, built with "%02d".
        assertEquals((1..20).map { "+336123400%02d".format(it) }, rows(list))
        list.scrollToPosition(19)
        // Scrolling to position 19, the last row of page 1, loads page 2, which adds three more
        // for 23 in all.
        TestBackend.waitUntil("page 2 as the list reaches its end") { rows(list).size == 23 }
        assertEquals((1..23).map { "+336123400%02d".format(it) }, rows(list))

        // "002" matches the number ending 02 and those ending 20 to 23 (for example "…340020"
        // holds "002"), but not 12, whose digits "…340012" do not.
        free.requireViewById<EditText>(R.id.search_text).setText("002")
        assertEquals(listOf("+33612340002", "+33612340020", "+33612340021", "+33612340022", "+33612340023"), rows(list))
        // "0002" fits only the number ending 02; "…340020" holds "0020", not "0002".
        free.requireViewById<EditText>(R.id.search_text).setText("0002")
        assertEquals(listOf("+33612340002"), rows(list))
        // Going back to "002" brings back all five rows, so each search filters the full list and
        // not the previous result.
        free.requireViewById<EditText>(R.id.search_text).setText("002")
        assertEquals(listOf("+33612340002", "+33612340020", "+33612340021", "+33612340022", "+33612340023"), rows(list))
        // Row 1 of the filtered list is +33612340020, so the click follows the filtered position,
        // not the unfiltered one.
        row(list, 1).requireViewById<View>(R.id.main_view).performClick()
        val messages = started(MessageActivity::class.java)
        assertEquals("+33612340020", messages.getStringExtra("no"))
        assertTrue(messages.getBooleanExtra("isFree", false))
    }

    @Test
    fun freeNumbers_aNewlyReleasedNumberOpensAtOnceWhileNoUnlockAdIsLoaded() {
        TestBackend.get()
        val free = open(FreeNumberActivity::class.java, Intent(app, FreeNumberActivity::class.java)
            .putExtra("Country_Name", "United States"))
        val list = free.requireViewById<RecyclerView>(R.id.numbers_recycler_view)
        TestBackend.waitUntil("api/numbers") { rows(list).isNotEmpty() }
        // indexOf gives -1 when the number is absent, and the row lookup below then fails.
        val newOne = rows(list).indexOf("+12025550143")
        assertEquals(View.VISIBLE, row(list, newOne).requireViewById<View>(R.id.newIcon).visibility)
        row(list, newOne).requireViewById<View>(R.id.main_view).performClick()
        assertEquals("+12025550143", started(MessageActivity::class.java).getStringExtra("no"))
        // No unlock dialog: the new number opens its messages straight away.
        assertTrue(dialogs(free).none { it is UnlockNumberBottomSheetDialog })
    }

    // ---- 3. Messages of a number -----------------------------------------------------------

    @Test
    @Config(qualifiers = "h1000dp")
    fun messages_showOtpCodesMarked_copyCodeAndNumber_refresh_backToHome() {
        val backend = TestBackend.get()
        // The SMS arrives before any screen opens, so it is already in the first load of messages.
        backend.receiveSms("+13125550121", "Bank", "551234")
        val free = open(FreeNumberActivity::class.java, Intent(app, FreeNumberActivity::class.java)
            .putExtra("Country_Name", "United States"))
        val list = free.requireViewById<RecyclerView>(R.id.numbers_recycler_view)
        TestBackend.waitUntil("api/numbers") { rows(list).isNotEmpty() }
        row(list, rows(list).indexOf("+13125550121")).requireViewById<View>(R.id.main_view).performClick()
        // The started intent is opened as a real activity so its Compose content renders.
        val messages = open(MessageActivity::class.java, started(MessageActivity::class.java))

        waitForText(compose, "FB-39482 is your Facebook confirmation code.")
        // Clicking at the left edge lands on the digits themselves, so the click hits the marked
        // code and copies it.
        compose.onNodeWithText("551234").performTouchInput { click(centerLeft) }
        assertEquals("551234", clipboard())
        compose.onNodeWithText("OTP copied: 551234").assertExists()
        // The Copy button copies the number, not a code.
        compose.onNodeWithContentDescription("Copy").performClick()
        assertEquals("+13125550121", clipboard())

        // This SMS arrives after the first load, so it shows only after a swipe-down refresh.
        backend.receiveSms("+13125550121", "Shop", "Your order has shipped")
        compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        waitForText(compose, "Your order has shipped")

        compose.onNodeWithContentDescription("Favorite").performClick()
        // With no session stored, Favorite asks for login instead of saving.
        TestBackend.waitUntil("the login dialog, as no one is signed in") { dialogs(messages).any { it is LoginDialogCompose } }

        // As the only screen in its task, Back starts home instead of just returning, and the
        // screen finishes.
        shadowOf(messages).setIsTaskRoot(true)
        compose.onNodeWithContentDescription("Back").performClick()
        started(MainActivity::class.java)
        assertTrue(messages.isFinishing)
    }

    @Test
    fun messages_otpCodesAreStandaloneRunsOfFourToEightDigits() {
        // Collects the items of every "OTP" annotation across the whole text.
        val marked = { text: String -> buildClickableOtpString(text).getStringAnnotations("OTP", 0, text.length).map { it.item } }
        // Six digits after "G-" still count as a standalone run.
        assertEquals(listOf("482913"), marked("G-482913 is your Google verification code."))
        // Both ends of the range are marked: four digits and eight digits.
        assertEquals(listOf("4021", "12345678"), marked("Your code is 4021 or 12345678."))
        // Three digits are too short, nine too long, and the digits in "A48219" are joined to a
        // letter.
        assertEquals(emptyList<String>(), marked("Call 123 or 123456789, ref A48219"))
        // Input of only spaces gives empty text.
        assertEquals("", buildClickableOtpString("   ").text)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun messages_aNumberTheBackendRefusesEndsLoadingWithNoMessages() {
        TestBackend.get()
        // A number the backend refuses still ends the loading, with the empty-state text.
        open(MessageActivity::class.java, Intent(app, MessageActivity::class.java)
            .putExtra("no", "+10000000000").putExtra("isFree", true))
        waitForText(compose, "No messages yet")
    }

    // ---- 4. Favorites ----------------------------------------------------------------------

    @Test
    @Config(qualifiers = "h1000dp")
    fun favorites_starAdds_homeTileListsWithSearch_deleteAsksAndRemoves() {
        TestBackend.get()
        // Signed in before opening, so Favorite saves instead of asking for login.
        signIn("fav-1@test.dev")
        val messages = open(MessageActivity::class.java, Intent(app, MessageActivity::class.java)
            .putExtra("no", "+447700900456").putExtra("isFree", true))
        waitForText(compose, "Your Uber code is 4021.")
        compose.onNodeWithContentDescription("Favorite").performClick()
        TestBackend.waitUntil("the success dialog") { dialogs(messages).any { it is SuccessDialog } }
        assertEquals("Added to favorites", (dialogs(messages).first { it is SuccessDialog } as SuccessDialog).description)
        // A turned screen shows the same notice again.
        assertEquals("Added to favorites", (dialogs(turn(messages)).first { it is SuccessDialog } as SuccessDialog).description)

        val main = open(MainActivity::class.java)
        // Tile 5 opens favorites.
        main.requireViewById<GridView>(R.id.gridview).performItemClick(null, 5, 5L)
        val favorites = open(FavoriteActivity::class.java, started(FavoriteActivity::class.java))
        val list = favorites.requireViewById<RecyclerView>(R.id.numbers_recycler_view)
        TestBackend.waitUntil("api/favorite-numbers") { rows(list).isNotEmpty() }
        assertEquals(listOf("+447700900456"), rows(list))
        val search = favorites.requireViewById<EditText>(R.id.search_text)
        // No favorite holds "999", so the list empties and the error message shows.
        search.setText("999")
        assertEquals(View.VISIBLE, favorites.requireViewById<View>(R.id.error_msg).visibility)
        // "0900" is a substring of the saved number, so it comes back.
        search.setText("0900")
        assertEquals(listOf("+447700900456"), rows(list))

        // Delete first asks in a Compose dialog whose button reads "Delete".
        row(list, 0).requireViewById<View>(R.id.deleteBtn).performClick()
        waitForText(compose, "Delete")
        // Turned while it asks, the screen drops the question, which its old list was to answer, and is asked again.
        val turned = turn(favorites)
        assertTrue(dialogs(turned).none { it is NumberDeleteDialogCompose })
        val turnedList = turned.requireViewById<RecyclerView>(R.id.numbers_recycler_view)
        TestBackend.waitUntil("api/favorite-numbers") { rows(turnedList).isNotEmpty() }
        row(turnedList, 0).requireViewById<View>(R.id.deleteBtn).performClick()
        waitForText(compose, "Delete")
        // Runs the node's click action directly instead of sending a touch.
        compose.onNodeWithText("Delete").performSemanticsAction(SemanticsActions.OnClick)
        TestBackend.waitUntil("the list reloaded") { rows(turnedList).isEmpty() }
        // Dialogs from before the turn can still be listed; only one still added to the screen
        // counts.
        assertEquals("Removed from favorites",
            (dialogs(turned).first { it is SuccessDialog && it.isAdded } as SuccessDialog).description)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun favorites_favTabListsThem_andARowOpensItsMessages() {
        TestBackend.get()
        // Signed in as a user no other test uses, so the favorites list holds only this number.
        signIn("fav-2@test.dev")
        val messages = open(MessageActivity::class.java, Intent(app, MessageActivity::class.java)
            .putExtra("no", "+16135550164").putExtra("isFree", true))
        waitForText(compose, "Your Discord verification code is 884213.")
        compose.onNodeWithContentDescription("Favorite").performClick()
        TestBackend.waitUntil("the success dialog") { dialogs(messages).any { it is SuccessDialog } }

        val main = signedInHome()
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.fav
        // The Fav tab's views appear only after its fragment is shown, so findViewById is polled
        // before requireViewById.
        TestBackend.waitUntil("the Fav tab") { main.findViewById<View>(R.id.numbers_recycler_view) != null }
        val list = main.requireViewById<RecyclerView>(R.id.numbers_recycler_view)
        TestBackend.waitUntil("api/favorite-numbers") { list.adapter != null && rows(list).isNotEmpty() }
        assertEquals(listOf("+16135550164"), rows(list))
        row(list, 0).requireViewById<View>(R.id.main_view).performClick()
        val intent = started(MessageActivity::class.java)
        assertEquals("+16135550164", intent.getStringExtra("no"))
        // Favorites open their messages as free numbers.
        assertTrue(intent.getBooleanExtra("isFree", false))
    }

    // ---- 5. Paid numbers -------------------------------------------------------------------

    @Test
    fun paidNumbers_countryRowOpensNumbers_areaCodeSearch_numberLeadsToPayment() {
        TestBackend.get()
        signIn("paid-1@test.dev")
        val countries = open(CountryActivity::class.java,
            Intent(app, CountryActivity::class.java).putExtra("isFree", false))
        val trending = countries.requireViewById<RecyclerView>(R.id.home_recycler_view)
        TestBackend.waitUntil("api/country") { trending.adapter != null }
        // Row 0 of trending is United States, as the country list shows its rows.
        row(trending, 0).performClick()
        val intent = started(NumbersActivity::class.java)
        assertEquals("United States", intent.getStringExtra("Country_Name"))

        val numbers = open(NumbersActivity::class.java, intent)
        val list = numbers.requireViewById<RecyclerView>(R.id.numbers_recycler_view)
        TestBackend.waitUntil("api/available-numbers") { rows(list).isNotEmpty() }
        assertTrue(rows(list).contains("+17185550166"))
        assertEquals(View.VISIBLE, numbers.requireViewById<View>(R.id.searchViewMain).visibility)
        numbers.requireViewById<EditText>(R.id.search_text).setText("212")
        numbers.requireViewById<View>(R.id.searchBtn).performClick()
        // Waits until no row lacks the +1212 prefix; an empty list also passes, hence the check
        // below.
        TestBackend.waitUntil("the area-code search") { rows(list).none { !it.startsWith("+1212") } }
        assertTrue(rows(list).isNotEmpty())

        row(list, 0).requireViewById<View>(R.id.main_view).performClick()
        // The delivery notice must be acknowledged before payment opens.
        waitForText(compose, "SMS Delivery Notice")
        compose.onNodeWithText("OK").performSemanticsAction(SemanticsActions.OnClick)
        val payment = started(PaymentActivity::class.java)
        // The "data" extra is the chosen number as JSON, decoded with Gson and matched to the
        // clicked row and the "id" extra, which defaults to 0 if absent.
        val chosen = Gson().fromJson(payment.getStringExtra("data"), NumberListResponse::class.java)
        assertEquals(rows(list)[0], chosen.number)
        assertEquals(chosen.id, payment.getLongExtra("id", 0))
        // The flag from the country row's intent is passed on to payment as "image".
        assertEquals(intent.getStringExtra("CountryFlag"), payment.getStringExtra("image"))

        // Turned while the notice shows, the screen drops it (its list's listener is gone).
        row(list, 0).requireViewById<View>(R.id.main_view).performClick()
        waitForText(compose, "SMS Delivery Notice")
        assertTrue(dialogs(turn(numbers)).none { it is NoteDialog })
        // Turned before its numbers come, the screen closes the old wait and ends its own with them.
        val loading = Robolectric.buildActivity(NumbersActivity::class.java, intent).create()
        screens += loading
        val reloaded = turn(loading.get())
        TestBackend.waitUntil("api/available-numbers") { rowsOf(reloaded).isNotEmpty() }
        TestBackend.waitUntil("the waits to close") { dialogs(reloaded).none { it is LoadingDialogCompose } }
    }

    @Test
    fun paidNumbers_pagesOfTwentyFollowEachOther_andASearchWithNoMatchSaysSo() {
        TestBackend.get()
        signIn("paid-2@test.dev")
        val numbers = open(NumbersActivity::class.java, Intent(app, NumbersActivity::class.java)
            .putExtra("Country_Name", "France"))
        val list = numbers.requireViewById<RecyclerView>(R.id.numbers_recycler_view)
        TestBackend.waitUntil("page 1") { rows(list).isNotEmpty() }
        // France's paid numbers run +33612350001 to +33612350020 on page 1.
        assertEquals((1..20).map { "+336123500%02d".format(it) }, rows(list))
        list.scrollToPosition(19)
        // Any growth past 20 ends the wait; the exact count of 23 is asserted next.
        TestBackend.waitUntil("page 2") { rows(list).size > 20 }
        assertEquals((1..23).map { "+336123500%02d".format(it) }, rows(list))

        numbers.requireViewById<EditText>(R.id.search_text).setText("999")
        numbers.requireViewById<View>(R.id.searchBtn).performClick()
        // The search answer is an empty list, after which the error message shows.
        TestBackend.waitUntil("the search answer") { rows(list).isEmpty() }
        assertEquals(View.VISIBLE, numbers.requireViewById<View>(R.id.error_msg).visibility)
    }

    @Test
    fun paidNumbers_exclusiveUsaAndSocialEntriesOpenNumbersActivityFiltered() {
        TestBackend.get()
        signIn("paid-3@test.dev")
        val main = open(MainActivity::class.java)
        val slides = main.requireViewById<ViewPager>(R.id.viewPagerMain)
        TestBackend.waitUntil("api/slides") { slides.adapter != null }
        // Asks the adapter for page i's view, whose image is the clickable banner; banner 0 is the
        // USA deal and banner 1 social numbers.
        val banner = { i: Int -> ((slides.adapter as ViewPagerAdapter).instantiateItem(slides, i) as View).requireViewById<View>(R.id.imageViewMain) }

        banner(0).performClick()
        val special = openNumbers(started(NumbersActivity::class.java))
        assertEquals("Exclusive USA Deal", special.requireViewById<TextView>(R.id.topText).text.toString())
        // special.data is the activity's list; every entry must be a USA special in the United
        // States.
        assertTrue(special.data.all { it.USA_Special && it.country == "United States" })

        banner(1).performClick()
        val social = openNumbers(started(NumbersActivity::class.java))
        assertEquals("Social Media Numbers", social.requireViewById<TextView>(R.id.topText).text.toString())
        assertTrue(social.data.all { it.social_true && it.country == "United States" })

        val countries = open(CountryActivity::class.java,
            Intent(app, CountryActivity::class.java).putExtra("isFree", false))
        // The social entry on the paid country list opens social numbers without a country filter.
        countries.requireViewById<View>(R.id.social_click_view).performClick()
        val allSocial = openNumbers(started(NumbersActivity::class.java))
        assertTrue(allSocial.data.all { it.social_true })
        // At least one entry outside the United States shows that no country filter applies.
        assertTrue(allSocial.data.any { it.country != "United States" })
    }

    // ---- 6. My numbers ---------------------------------------------------------------------

    @Test
    @Config(qualifiers = "h1000dp")
    fun myNumbers_homeTileListsTabs_activeOpensMessages_expiredExplains_renewOpensRenew() {
        val backend = TestBackend.get()
        signIn("mine-1@test.dev")
        // Thirty days left is active, one day is expiring, minus one day has already expired.
        backend.addPurchase("mine-1@test.dev", "+16045550111", Duration.ofDays(30))
        backend.addPurchase("mine-1@test.dev", "+14165550199", Duration.ofDays(1))
        backend.addPurchase("mine-1@test.dev", "+447700900321", Duration.ofDays(-1))
        backend.receiveSms("+16045550111", "Bank", "Your bank code is 246810")

        val main = open(MainActivity::class.java)
        // Tile 3 opens my numbers.
        main.requireViewById<GridView>(R.id.gridview).performItemClick(null, 3, 3L)
        val products = open(MyProductsActivity::class.java, started(MyProductsActivity::class.java))
        waitForText(compose, "+16045550111")
        compose.onNodeWithText("View Messages").performClick()
        val messagesIntent = started(MessageActivity::class.java)
        assertEquals("+16045550111", messagesIntent.getStringExtra("no"))
        // Bought numbers open their messages as not free; the default is the opposite of the
        // expected value.
        assertFalse(messagesIntent.getBooleanExtra("isFree", true))
        val messages = open(MessageActivity::class.java, messagesIntent)
        waitForText(compose, "Your bank code is 246810")
        // Finishing messages leaves the products screen showing for the next Compose queries.
        messages.finish()

        compose.onNodeWithText("Expiring").performClick()
        compose.onNodeWithText("+14165550199").assertExists()
        compose.onNodeWithText("Show expired numbers").performClick()
        compose.onNodeWithText("+447700900321").performScrollTo()
        // With expired numbers shown, index 1 picks the second "View Messages" button, and its
        // click brings the expiry dialog instead of messages.
        compose.onAllNodesWithText("View Messages")[1].performScrollTo().performClick()
        TestBackend.waitUntil("the expiry dialog") { dialogs(products).any { it is ErrorDialog } }

        compose.onNodeWithText("Renew Number").performScrollTo().performClick()
        // The renew screen gets an order number that starts with "ORD".
        assertTrue(started(RenewActivityCompose::class.java).getStringExtra("order_number")!!.startsWith("ORD"))

        compose.onNodeWithText("Search numbers").performTextInput("Kingdom")
        // "Kingdom" filters out the +1416 number, so no node shows its text.
        assertEquals(0, compose.onAllNodesWithText("+14165550199").fetchSemanticsNodes().size)

        // A turned screen shows the expiry notice again.
        turn(products)
        waitForText(compose, "Your phone number has expired.", substring = true)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun myNumbers_theNewerScreenListsTheSameTabs() {
        val backend = TestBackend.get()
        signIn("mine-2@test.dev")
        backend.addPurchase("mine-2@test.dev", "+15145550122", Duration.ofDays(30))
        open(MyProductsActivityNew::class.java)
        waitForText(compose, "+15145550122")
        // The newer screen's tab labels carry counts: one active, none expired.
        compose.onNodeWithText("Active (1)").assertExists()
        compose.onNodeWithText("Expired (0)").performClick()
        waitForText(compose, "No numbers here yet")
    }

    // ---- 7. Expiring numbers ---------------------------------------------------------------

    @Test
    fun expiringNumbers_secondTabListsThemWithSearch_renewDialogLeadsToRenewOrMessages() {
        val backend = TestBackend.get()
        signIn("soon-1@test.dev")
        // Two days left is expiring, thirty is not, so only the first is listed below.
        backend.addPurchase("soon-1@test.dev", "+14155550155", Duration.ofDays(2))
        backend.addPurchase("soon-1@test.dev", "+12505550133", Duration.ofDays(30))

        val main = signedInHome()
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.products
        TestBackend.waitUntil("the second tab") { main.findViewById<View>(R.id.expireRecyclerView) != null }
        val list = main.requireViewById<RecyclerView>(R.id.expireRecyclerView)
        TestBackend.waitUntil("api/purchased-numbers") { list.adapter != null }
        assertEquals(listOf("+14155550155"), rows(list))
        val search = main.requireViewById<EditText>(R.id.search_text)
        // "0133" fits only the thirty-day number, which is not in this list, so the error message
        // shows.
        search.setText("0133")
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.error_msg).visibility)
        // Clearing the search brings row 0 back for the clicks below.
        search.setText("")

        row(list, 0).requireViewById<View>(R.id.main_view).performClick()
        // Yes on the renew dialog opens renewal; No, below, opens the number's messages as not
        // free.
        renewDialog(main).requireViewById<View>(R.id.yesBtn).performClick()
        assertTrue(started(RenewActivity::class.java).getStringExtra("order_number")!!.startsWith("ORD"))
        row(list, 0).requireViewById<View>(R.id.main_view).performClick()
        renewDialog(main).requireViewById<View>(R.id.noBtn).performClick()
        val messages = started(MessageActivity::class.java)
        assertEquals("+14155550155", messages.getStringExtra("no"))
        assertFalse(messages.getBooleanExtra("isFree", true))

        // Turned while it asks, home drops the question, which its old list was to answer.
        row(list, 0).requireViewById<View>(R.id.main_view).performClick()
        renewDialog(main)
        assertTrue(dialogs(turn(main)).none { it is RenewDialog })
    }

    // ---- helpers ---------------------------------------------------------------------------

    private val screens = ArrayList<ActivityController<out Activity>>()

    /** Builds, starts and shows the screen as the system does; closeScreens() destroys it after the test. */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        // buildActivity with or without an intent, and the controller is kept for turn() and
        // closeScreens().
        val screen = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        screens += screen
        // setup() runs create, start, resume and makes the screen visible.
        return screen.setup().get()
    }

    /** Turns the device with the screen that open() built showing. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> turn(screen: T): T {
        // Finds the controller by the same activity instance; first() throws if the screen was not
        // opened through screens. The cast is unchecked because the list holds any Activity.
        val turned = TestSupport.turn(screens.first { it.get() === screen } as ActivityController<T>)
        // The new controller is recorded so closeScreens() also ends the turned screen.
        screens += turned
        return turned.get()
    }

    /** Ends each screen as the system would, so no composition of one test keeps running into the next. */
    @After
    fun closeScreens() {
        // Newest screens end first; ones already destroyed, such as those turn() replaced, are
        // skipped.
        screens.reversed().filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        // Runs main-thread work posted during destruction before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A session as login stores it, on a device whose push topics were subscribed at an earlier
     * start: Robolectric starts no content provider, so Firebase (FirebaseInitProvider) is not set up.
     */
    private fun signIn(email: String) {
        TestBackend.signIn(email)
        // commit() writes at once, so the flag is stored before any screen reads it.
        prefs.edit().putBoolean("isFirstLoad", false).commit()
    }

    /** Home for a signed-in user, once its notifications (the welcome note) have come in. */
    private fun signedInHome(): MainActivity {
        val main = open(MainActivity::class.java)
        // The count badge turns visible once notifications have loaded.
        TestBackend.waitUntil("api/notifications") { main.requireViewById<View>(R.id.notificationCountView).visibility == View.VISIBLE }
        return main
    }

    private fun openNumbers(intent: Intent): NumbersActivity {
        val numbers = open(NumbersActivity::class.java, intent)
        // Returns only once the number list has rows, so callers can read its data.
        TestBackend.waitUntil("api/available-numbers") { rowsOf(numbers).isNotEmpty() }
        return numbers
    }

    private fun rowsOf(numbers: NumbersActivity) = rows(numbers.requireViewById(R.id.numbers_recycler_view))

    private fun renewDialog(activity: FragmentActivity): View {
        // Only a RenewDialog still added counts, so dialogs left from earlier clicks are passed
        // over.
        TestBackend.waitUntil("the renew dialog") { dialogs(activity).any { it is RenewDialog && it.isAdded } }
        return dialogs(activity).first { it is RenewDialog && it.isAdded }.requireView()
    }

    /**
     * Reads the first item of the primary clip; the !! throws if nothing has been copied.
     */
    private fun clipboard(): String =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
}
