/*
 * Robolectric tests for the support tickets screen, the FAQ list and the support chat bot. The
 * Compose SupportActivity is driven through SupportTesting.Screen. The view-based FaqActivity and
 * ChatActivity are driven through RecyclerViews, which SupportTesting.layOut must measure before
 * their rows exist as views. The private helpers at the end lay a list out and then read or click
 * rows by their text. Results are checked on screen, on activity state, and through backend API
 * calls made with the session token.
 */
package com.calsadex.Temp_Number.Temp_Number.support

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calsadex.Temp_Number.Temp_Number.R
import com.calsadex.Temp_Number.Temp_Number.TestBackend
import com.calsadex.Temp_Number.Temp_Number.TestSupport
import com.calsadex.Temp_Number.Temp_Number.activity.ChatActivity
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity
import com.calsadex.Temp_Number.Temp_Number.activity.SupportActivity
import com.obtetra.getusanumbers.FaqActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Support tickets, the FAQ and the support bot. */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {

    /**
     * The Robolectric application; its shadow queues the activities that screens start, which
     * nextStarted reads.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        TestBackend.get()
        // This must run before the Compose SupportActivity is built; otherwise the dispatch flags
        // left from earlier tests stop it from drawing frames.
        SupportTesting.unstickComposeDispatch()
    }

    @Test
    fun supportTileOpensTicketsWhereATicketIsCreatedAnsweredAndClosed() {
        TestBackend.signIn("support-ticket@test.dev")
        TestSupport.startFirebase()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Position and id 6 is the Support tile; nextStarted skips any other intents queued during
        // setup.
        main.findViewById<GridView>(R.id.gridview)!!.performItemClick(null, 6, 6)
        val support = SupportTesting.shown(Robolectric.buildActivity(SupportActivity::class.java,
                SupportTesting.nextStarted(app, SupportActivity::class.java)).setup().get())
        val screen = SupportTesting.Screen(support)

        screen.click("Create Ticket")
        TestBackend.waitUntil("the ticket form") { screen.shows("Submit Ticket") }
        screen.type("Subject", "No codes arrive")
        screen.type("Description", "My number gets no SMS since today.")
        // Submit Ticket becomes enabled only after both the subject and the description have been
        // set and recomposed.
        TestBackend.waitUntil("the filled form") { screen.enabled("Submit Ticket") }
        screen.click("Submit Ticket")
        // After a submit the form closes and the list shows the new ticket under its subject, so
        // both parts of the condition have to hold.
        TestBackend.waitUntil("the new ticket in My Tickets") {
            !screen.shows("Submit Ticket") && screen.shows("No codes arrive")
        }

        screen.click("No codes arrive")
        TestBackend.waitUntil("the thread") { screen.shows("Close Ticket") }
        screen.type("Type a message", "Any news?")
        TestBackend.waitUntil("the draft") { screen.enabled("Send") }
        screen.click("Send")
        // The sent message is checked on the activity's selectedTicket, not on screen, because the
        // thread's rows may not show it yet.
        TestBackend.waitUntil("the reply in the thread") { support.selectedTicket?.messages?.any { it.content == "Any news?" } == true }
        // After the user's own message the typing indicator stays on, waiting for an answer from
        // support.
        assertTrue("the user's own message is no reply from support", support.showTypingIndicator)

        // Closing needs a confirmation dialog first, and the thread then shows the closed notice.
        screen.click("Close Ticket")
        TestBackend.waitUntil("the close dialog") { screen.shows("Yes, Close") }
        screen.click("Yes, Close")
        TestBackend.waitUntil("the closed ticket") { screen.shows("This ticket is closed") }
    }

    @Test
    fun emptySubjectOrMessageIsRefused() {
        TestBackend.signIn("support-empty@test.dev")
        val screen = SupportTesting.Screen(SupportTesting.shown(Robolectric.buildActivity(SupportActivity::class.java).setup().get()))
        screen.click("Create Ticket")
        TestBackend.waitUntil("the ticket form") { screen.shows("Submit Ticket") }
        // Each fieldHolds wait lets the field's new text recompose before enabled is read; without
        // it the button state could belong to the previous text.
        screen.type("Description", "Only a description")
        TestBackend.waitUntil("the description") { screen.fieldHolds("Only a description") }
        assertFalse(screen.enabled("Submit Ticket"))
        // A subject of only spaces counts as empty, so Submit stays disabled until the subject
        // holds real text.
        screen.type("Subject", "   ")
        TestBackend.waitUntil("the blank subject") { screen.fieldHolds("   ") }
        assertFalse(screen.enabled("Submit Ticket"))
        screen.type("Subject", "A subject")
        TestBackend.waitUntil("the subject") { screen.fieldHolds("A subject") }
        assertTrue(screen.enabled("Submit Ticket"))

        // ChatActivity's send button with an empty message field only shows a toast.
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        chat.findViewById<View>(R.id.messageBtn)!!.performClick()
        assertEquals("Cannot send empty messages", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun faqTileListsExpandsAndSearchesWithoutSession() {
        // No sign-in here: the FAQ loads without a session.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Position and id 8 is the FAQ tile.
        main.findViewById<GridView>(R.id.gridview)!!.performItemClick(null, 8, 8)
        val faq = Robolectric.buildActivity(FaqActivity::class.java, SupportTesting.nextStarted(app, FaqActivity::class.java)).setup().get()
        val list = faq.findViewById<RecyclerView>(R.id.listView)!!
        // The first list has 4 questions; View All below shows 5, so the first list is shorter
        // than the full one.
        TestBackend.waitUntil("the questions") { list.adapter?.itemCount == 4 }

        SupportTesting.layOut(list)
        val row = list.getChildAt(0)
        val answer = row.findViewById<TextView>(R.id.answerTxt)!!
        assertEquals("What is a temporary number?", row.findViewById<TextView>(R.id.questionTxt)!!.text.toString())
        // The answer text of a row is visible only after its expand button has been clicked.
        row.findViewById<View>(R.id.expandBtn)!!.performClick()
        assertEquals(View.VISIBLE, answer.visibility)
        assertTrue(answer.text.startsWith("A phone number you can use"))

        // The search "COINS" filters the list to a single question; clearing the text and pressing
        // View All gives the full 5.
        faq.findViewById<EditText>(R.id.search_text)!!.setText("COINS")
        assertEquals(1, list.adapter!!.itemCount)
        faq.findViewById<EditText>(R.id.search_text)!!.setText("")
        faq.findViewById<View>(R.id.viewAllBtn)!!.performClick()
        assertEquals(5, list.adapter!!.itemCount)
    }

    @Test
    fun botFollowsChipsReplacesANumberShowsFaqsAndFilesATicket() {
        // The token is used at the end to check the replacement and the ticket through the API.
        val token = TestBackend.signIn("support-bot@test.dev")
        // One purchase valid for 20 days gives the bot exactly one number to offer for
        // replacement.
        TestBackend.get().addPurchase("support-bot@test.dev", "+13055550122", Duration.ofDays(20))
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        val messages = chat.findViewById<RecyclerView>(R.id.message_recycler_view)!!
        val faqs = chat.findViewById<RecyclerView>(R.id.faq_recycler_view)!!
        // The bot's first row holds two texts, the welcome line and the question; rowText stays
        // null until that row exists.
        TestBackend.waitUntil("the welcome and its chips") { rowText(messages, 0, R.id.msgTxtView) == "What can I help you with?" }
        assertEquals("Hi! I am the support assistant.", rowText(messages, 0, R.id.welcomeMsgTxt))

        TestBackend.waitUntil("the faq chips") { faqs.adapter?.itemCount == 5 }
        SupportTesting.layOut(faqs)
        faqs.getChildAt(0).findViewById<View>(R.id.msgTxtView)!!.performClick()
        // The bot's answer to a FAQ chip is the question, a blank line, then the answer as a "* "
        // item.
        TestBackend.waitUntil("the faq's answer") { lastText(messages).startsWith("What is a temporary number?\n\n* A phone number") }

        // The answer chips are in a nested list inside the first message row, which clickAnswer
        // lays out and searches.
        clickAnswer(messages, 0, "Replace one of my numbers")
        val picker = chat.findViewById<RecyclerView>(R.id.pop_up_recyclerView)!!
        // The same picker list shows the user's numbers first, then the countries to choose the
        // replacement from.
        TestBackend.waitUntil("the numbers to pick") { rowsOf(picker) == listOf("+13055550122") }
        clickRow(picker, "+13055550122")
        TestBackend.waitUntil("the countries to pick") { rowsOf(picker) == listOf("United States", "United Kingdom") }
        clickRow(picker, "United States")
        TestBackend.waitUntil("the bot's answer") { lastText(messages).startsWith("Done! Your number +13055550122 was replaced") }
        // After the replacement the backend lists exactly one active number, and that new number
        // must be the one named in the bot's answer.
        val active = TestSupport.call("GET", "api/purchased-numbers", token).ok()
            .getAsJsonObject("Purchase_phone_numbers").getAsJsonArray("active_numbers")
        assertEquals(1, active.size())
        val replacement = active[0].asJsonObject["phone_number"].asString
        TestBackend.waitUntil("the new number in the answer") { lastText(messages).contains("replaced with $replacement.") }

        // "Something else" shows the message field; the text sent there becomes a ticket whose
        // title is the bot's prompt and whose description is the typed text.
        clickAnswer(messages, 0, "Something else")
        TestBackend.waitUntil("the message field") { chat.findViewById<View>(R.id.llMsg)!!.visibility == View.VISIBLE }
        chat.findViewById<EditText>(R.id.messageText)!!.setText("My codes arrive late.")
        chat.findViewById<View>(R.id.messageBtn)!!.performClick()
        TestBackend.waitUntil("the ticket's acknowledgement") { lastText(messages).contains("A support ticket has been generated") }
        val ticket = TestSupport.call("GET", "api/ticket/messages", token).ok().getAsJsonArray("tickets")[0].asJsonObject
        assertEquals("Please describe your problem below and we will open a ticket.", ticket["title"].asString)
        assertEquals("My codes arrive late.", ticket["description"].asString)
    }

    /**
     * A row without numberTxt maps to "", so the list comparison fails rather than throwing.
     */
    private fun rowsOf(list: RecyclerView): List<String> {
        SupportTesting.layOut(list)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.numberTxt)?.text?.toString() ?: "" }
    }

    /**
     * first throws NoSuchElementException if no laid-out row shows the text; the click goes to the
     * row's mainView.
     */
    private fun clickRow(list: RecyclerView, text: String) {
        SupportTesting.layOut(list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.numberTxt)?.text?.toString() == text }
            .findViewById<View>(R.id.mainView)!!.performClick()
    }

    /**
     * Returns null while the adapter has no item at that index, so the waitUntil condition stays
     * false instead of failing on a missing child.
     */
    private fun rowText(list: RecyclerView, index: Int, id: Int): String? {
        if ((list.adapter?.itemCount ?: 0) <= index) return null
        SupportTesting.layOut(list)
        return list.getChildAt(index)?.findViewById<TextView>(id)?.text?.toString()
    }

    /**
     * Reads the last laid-out child, or "" when the list has none, so a wait on an empty list just
     * keeps waiting.
     */
    private fun lastText(list: RecyclerView): String {
        SupportTesting.layOut(list)
        return list.getChildAt(list.childCount - 1)?.findViewById<TextView>(R.id.msgTxtView)?.text?.toString() ?: ""
    }

    /**
     * The outer list and the nested answer list are laid out one after the other, since the nested
     * rows only exist after the outer row is laid out; the click goes to the chip's
     * llReceiverChat.
     */
    private fun clickAnswer(list: RecyclerView, index: Int, answer: String) {
        SupportTesting.layOut(list)
        val answers = list.getChildAt(index).findViewById<RecyclerView>(R.id.answerRecycleView)!!
        SupportTesting.layOut(answers)
        (0 until answers.childCount).map { answers.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.msgTxtView)?.text?.toString() == answer }
            .findViewById<View>(R.id.llReceiverChat)!!.performClick()
    }
}
