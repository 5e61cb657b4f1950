/*
 * Runs the in-app support feature, where users create tickets, read each ticket's message thread,
 * reply and close tickets. SupportActivity holds all screen state as Compose snapshot state and
 * passes it, with callbacks, to RequestHelpScreen, which picks the form, the conversation or the
 * tabbed home to draw. User actions in the callbacks start presenter calls, and the presenters
 * answer through the display methods. Those methods update the state and, after each successful
 * create, close or send, fetch the whole ticket list again. While a ticket is open, a main-thread
 * handler fetches the list again every five seconds, and after a send a typing indicator stays up
 * until a further message arrives.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.calsadex.Temp_Number.Temp_Number.contractor.CloseTicketPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.contractor.CreateMessagePresenterContractor
import com.calsadex.Temp_Number.Temp_Number.contractor.CreateTicketPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.contractor.GetMessagesPresenterContractor
import com.calsadex.Temp_Number.Temp_Number.model.CloseTicketRequest
import com.calsadex.Temp_Number.Temp_Number.model.CreateMessageRequest
import com.calsadex.Temp_Number.Temp_Number.model.CreateTicketRequest
import com.calsadex.Temp_Number.Temp_Number.model.MessageResponse
import com.calsadex.Temp_Number.Temp_Number.model.TicketMessages
import com.calsadex.Temp_Number.Temp_Number.model.TicketResponse
import com.calsadex.Temp_Number.Temp_Number.presenter.CloseTicketPresenter
import com.calsadex.Temp_Number.Temp_Number.presenter.CreateMessagePresenter
import com.calsadex.Temp_Number.Temp_Number.presenter.CreateTicketPresenter
import com.calsadex.Temp_Number.Temp_Number.presenter.GetMessagesPresenter

/**
 * Acts as the view for four presenter contracts; each presenter reports its result through one
 * display method below, and all of them share the token and the state fields of this class.
 */
class SupportActivity : AppCompatActivity(),
    GetMessagesPresenterContractor.View,
    CreateTicketPresenterContractor.View,
    CloseTicketPresenterContractor.View,
    CreateMessagePresenterContractor.View {

    /**
     * Kept for the life of the activity because the first load, Retry, the five-second refresh and
     * every reload after an action all reuse it; the other presenters are built anew for each
     * action.
     */
    private lateinit var getMessagesPresenter: GetMessagesPresenter
    /**
     * The refresh callback last posted by startRealtimeUpdates, held so it can be removed before a
     * new one is posted and when the activity is destroyed.
     */
    private var refreshRunnable: Runnable? = null
    /**
     * Bound to the main looper, so refresh ticks run on the UI thread, where the Compose state
     * below is read and written.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())
    
    // Shared state - use snapshot state lists for Compose
    private val ticketsState = mutableStateListOf<MessageResponse>()
    /**
     * Non-null means this ticket's conversation is on screen; each list fetch replaces it with the
     * fresh copy that has the same id.
     */
    var selectedTicket by mutableStateOf<MessageResponse?>(null)
    /**
     * Starts true so the first fetch shows a spinner; the list callback sets it false whatever the
     * result, and nothing in this class sets it back to true.
     */
    private var isLoading by mutableStateOf(true)
    var currentTab by mutableStateOf(0) // 0 = New Ticket, 1 = My Tickets
    /**
     * True from the send tap until displayMessageCreateData runs; meanwhile the conversation shows
     * a spinner in place of the send button.
     */
    var isSendingMessage by mutableStateOf(false)
    /**
     * Set after a successful send and cleared by displayMessageData once the thread grows past
     * typingBaseCount.
     */
    var showTypingIndicator by mutableStateOf(false)
    /**
     * One error slot shared by the form, the list and the conversation; tab changes, ticket
     * selection, back from a conversation, a new send and Retry clear it.
     */
    private var errorMessage by mutableStateOf<String?>(null)
    /**
     * Shows the confirm dialog; Cancel, an outside dismiss while no close is running, or the close
     * result hides it again.
     */
    var showCloseTicketDialog by mutableStateOf(false)
    /**
     * While true, both dialog buttons are disabled and the confirm button shows a spinner.
     */
    var isClosingTicket by mutableStateOf(false)
    /**
     * While true, the form takes precedence over every other screen in RequestHelpScreen.
     */
    var showCreateTicketScreen by mutableStateOf(false)
    /**
     * Disables Submit and shows its spinner until the create result arrives.
     */
    var isCreatingTicket by mutableStateOf(false)
    /**
     * Drives the bottom banner; set when a ticket is created and reset by a delayed post two
     * seconds later.
     */
    var showTicketCreatedSuccess by mutableStateOf(false)
    /**
     * When set and no ticket is open, the next list fetch opens the ticket with this id and clears
     * it.
     */
    var newlyCreatedTicketId by mutableStateOf<Int?>(null)
    /**
     * Filled from shared preferences in onCreate and sent with every presenter call; it stays
     * empty when no token is stored.
     */
    private var token = ""
    // Message count of the open thread once the user's own sent message is included.
    private var typingBaseCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Compose screens draw their own top bar with a back arrow, so the framework action
        // bar is hidden.
        supportActionBar?.hide()

        val window = window
        // Lets content draw behind the system bars; RequestHelpScreen adds systemBarsPadding and
        // imePadding to keep its content clear of them and of the keyboard.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The status bar is transparent over the grey screen background, and the light-status-bar
        // flag set below asks for dark status icons on it.
        window.statusBarColor = Color.TRANSPARENT
        // The navigation bar gets a fixed opaque colour, and the flag set below keeps its icons
        // light.
        window.navigationBarColor = Color.parseColor("#1A1A1A")
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true
        insetsController.isAppearanceLightNavigationBars = false

        // Reads the same preferences file the registration screen names; a missing token becomes
        // an empty string, not null.
        val sharedPreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE)
        token = sharedPreferences.getString("token", "") ?: ""

        getMessagesPresenter = GetMessagesPresenter(this)
        // First load; until displayMessageData answers, isLoading keeps the My Tickets tab on a
        // spinner.
        getMessagesPresenter.getMessages(token)
        
        // Start real-time updates
        startRealtimeUpdates()

        // Reading the state-backed properties inside this lambda subscribes the composition to
        // them, so each write from a presenter callback or the refresh timer redraws the screen.
        // The callbacks below only change these properties or start presenter calls.
        setContent {
            MaterialTheme {
                RequestHelpScreen(
                    currentTab = currentTab,
                    onTabChanged = { 
                        currentTab = it
                        selectedTicket = null
                        errorMessage = null
                    },
                    tickets = ticketsState,
                    selectedTicket = selectedTicket,
                    onTicketSelected = { ticket ->
                        selectedTicket = ticket
                        errorMessage = null
                        if (ticket != null) {
                            // Selecting a ticket restarts the five-second timer, since a tick that
                            // found no open ticket ended the previous chain; selecting null leaves
                            // the timer alone.
                            startRealtimeUpdates()
                        }
                    },
                    onBack = { 
                        if (selectedTicket != null) {
                            // Back from a conversation returns to the tabs and keeps the current
                            // tab.
                            selectedTicket = null
                            errorMessage = null
                        } else {
                            // On the tabs both BackHandlers in RequestHelpScreen are disabled, so
                            // the dispatcher falls through to the activity's default back
                            // handling.
                            onBackPressedDispatcher.onBackPressed()
                        }
                    },
                    onSendMessage = { content ->
                        selectedTicket?.let { ticket ->
                            isSendingMessage = true
                            errorMessage = null
                            // A new presenter for each send; its answer comes back through
                            // displayMessageCreateData, which clears isSendingMessage. Because of
                            // selectedTicket?.let, the tap does nothing when no ticket is open.
                            val presenter = CreateMessagePresenter(this@SupportActivity)
                            val request = CreateMessageRequest(
                                ticket.id,
                                content
                            )
                            presenter.createMessage(token, request)
                        }
                    },
                    onRetry = {
                        errorMessage = null
                        getMessagesPresenter.getMessages(token)
                    },
                    onCloseTicketClick = {
                        showCloseTicketDialog = true
                    },
                    onCloseTicketConfirm = {
                        selectedTicket?.let { ticket ->
                            isClosingTicket = true
                            // The dialog stays up with its buttons disabled until
                            // displayCloseTicketData hides it, on success or failure.
                            val presenter = CloseTicketPresenter(this@SupportActivity)
                            presenter.closeTicket(token, CloseTicketRequest(ticket.id))
                        }
                    },
                    onCreateTicketClick = {
                        showCreateTicketScreen = true
                    },
                    onStartNewTicket = {
                        selectedTicket = null
                        currentTab = 0
                        showCreateTicketScreen = true
                    },
                    showCloseTicketDialog = showCloseTicketDialog,
                    onDismissCloseDialog = { showCloseTicketDialog = false },
                    isClosingTicket = isClosingTicket,
                    showCreateTicketScreen = showCreateTicketScreen,
                    onBackFromCreateTicket = { showCreateTicketScreen = false },
                    onCreateTicket = { category, subject, description ->
                        isCreatingTicket = true
                        val presenter = CreateTicketPresenter(this@SupportActivity)
                        val ticketRequest = CreateTicketRequest(
                            subject,
                            description,
                            "open"
                        )
                        presenter.createTicket(token, ticketRequest)
                    },
                    isCreatingTicket = isCreatingTicket,
                    showTicketCreatedSuccess = showTicketCreatedSuccess,
                    isLoading = isLoading,
                    isSendingMessage = isSendingMessage,
                    showTypingIndicator = showTypingIndicator,
                    errorMessage = errorMessage
                )
            }
        }
    }

    /**
     * Cancels any pending tick and posts a fresh one five seconds out, so however often this is
     * called only one refresh chain runs. Each tick fetches the list only while a ticket is open
     * and then posts itself again; the first tick that finds no ticket ends the chain. Example:
     * called from onCreate with no ticket open, the tick at 5 s ends at once; opening a ticket
     * calls this again, and fetches follow at 5 s, 10 s and so on until the conversation is left.
     */
    fun startRealtimeUpdates() {
        // Stop any existing updates
        refreshRunnable?.let { refreshHandler.removeCallbacks(it) }
        
        // Start updating every 5 seconds if a ticket is selected
        refreshRunnable = object : Runnable {
            override fun run() {
                // Only refresh if a ticket is currently selected
                if (selectedTicket != null) {
                    getMessagesPresenter.getMessages(token)
                    // Posting again from inside run keeps the 5000 ms cadence; the delay counts
                    // from this tick, not from when the fetch answers.
                    refreshHandler.postDelayed(this, 5000)
                }
            }
        }
        // The first tick runs after a full interval, not at once; the non-null assertion holds
        // because the field was assigned just above.
        refreshHandler.postDelayed(refreshRunnable!!, 5000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending tick so no fetch starts and no state is written after the activity
        // is gone.
        refreshRunnable?.let { refreshHandler.removeCallbacks(it) }
    }

    /**
     * Receives every list fetch: the first load, Retry, the timer and the reloads after create,
     * close and send. It replaces the ticket list, finds the open ticket again by id, and decides
     * whether the typing indicator can go.
     */
    override fun displayMessageData(data: TicketMessages?, message: String?) {
        isLoading = false
        // A null result or a result without tickets counts as a failure; the current list and
        // selection are then left as they were.
        if (data?.tickets != null) {
            // Track the message count of the selected ticket before updating
            val oldMessageCount = selectedTicket?.messages?.size ?: 0
            
            // Newest activity first, keyed by updated_at, else created_at, else an empty string,
            // which sorts last in this descending order. The values are compared as strings, so
            // timestamps in one ISO format order by time. Example: a ticket only created at 10:30
            // comes before one last updated at 10:05 on the same day.
            val sortedTickets = data.tickets.sortedWith(compareByDescending<MessageResponse> { 
                it.updated_at ?: it.created_at ?: "" 
            }.thenByDescending { 
                // Tickets with the same first key fall back to created_at, newest first.
                it.created_at ?: "" 
            })
            // Update ticket list
            ticketsState.clear()
            // The list is replaced as a whole, so tickets that the fetch no longer returns drop
            // out of the tabs.
            ticketsState.addAll(sortedTickets)
            
            // If we just created a ticket, select it
            newlyCreatedTicketId?.let { ticketId ->
                if (selectedTicket == null) {
                    // Runs before the step below, so a ticket opened here is then matched again
                    // against the same sorted list. If the id is not in the list, find gives null
                    // and the id is cleared anyway. While some ticket is open, the id is kept for
                    // a later fetch.
                    selectedTicket = sortedTickets.find { it.id == ticketId }
                    newlyCreatedTicketId = null
                }
            }
            
            // Preserve selected ticket when updating
            selectedTicket?.let { currentSelected ->
                val updatedTicket = sortedTickets.find { it.id == currentSelected.id }
                // Swaps in the fresh copy so new messages and a changed status show; if the ticket
                // is no longer in the list this becomes null and the screen returns to the tabs.
                selectedTicket = updatedTicket
                
                // Hide the typing indicator once new messages have arrived
                val newMessageCount = updatedTicket?.messages?.size ?: 0
                // The typing indicator is cleared only when the selected ticket gained messages
                // beyond the user's own sent one. Fetches with no more than that leave it showing.
                if (newMessageCount > maxOf(oldMessageCount, typingBaseCount)) {
                    // Example: a thread of 3 messages, so a send sets typingBaseCount to 4. A
                    // fetch that returns 4, the user's own message only, tests 4 > max(3, 4),
                    // which is false, and the indicator stays. A later fetch with 5 tests 5 >
                    // max(4, 4) and hides it.
                    showTypingIndicator = false
                }
            }
        } else {
            // The presenter's text is shown only when one is given; a failure with a null message
            // leaves errorMessage unchanged.
            message?.let { errorMessage = it }
        }
    }

    override fun displayTicketCreateData(data: TicketResponse?, message: String?) {
        isCreatingTicket = false
        if (data != null) {
            // Ticket created successfully
            showCreateTicketScreen = false
            // On success the form closes, the banner shows, the My Tickets tab is selected and the
            // list is reloaded so the new ticket appears in it.
            showTicketCreatedSuccess = true
            // Switch to My Tickets tab to show the new ticket
            currentTab = 1
            // Refresh tickets list
            getMessagesPresenter.getMessages(token)
            // Hide success message after 2 seconds
            Handler(Looper.getMainLooper()).postDelayed({
                // Posted on the main looper, so the banner flag is reset on the UI thread two
                // seconds later.
                showTicketCreatedSuccess = false
            }, 2000)
        } else {
            // On failure a fixed text is shown in place of the presenter's, and only when the
            // presenter gave a message. The form stays open with its fields filled, since
            // showCreateTicketScreen is not changed.
            message?.let { errorMessage = "Failed to create ticket. Please try again." }
        }
    }

    override fun displayCloseTicketData(data: TicketResponse?, message: String?) {
        isClosingTicket = false
        // The dialog is hidden whatever the result; on success the reload that follows brings the
        // closed status, which swaps the composer for the closed footer.
        showCloseTicketDialog = false
        if (data != null) {
            // Refresh the selected ticket data to show updated status
            getMessagesPresenter.getMessages(token)
        } else {
            message?.let { errorMessage = "Failed to close ticket. Please try again." }
        }
    }

    override fun displayMessageCreateData(data: TicketResponse?, message: String?) {
        // Cleared first so the send button comes back in both outcomes.
        isSendingMessage = false
        if (data != null) {
            // Show typing indicator until a reply arrives
            typingBaseCount = (selectedTicket?.messages?.size ?: 0) + 1
            showTypingIndicator = true
            // Refresh messages to show the response
            getMessagesPresenter.getMessages(token)
        } else {
            // On failure the indicator is not shown, and this fixed text appears under the thread
            // in place of the presenter's message.
            message?.let { errorMessage = "Failed to send message. Please try again." }
        }
    }

}

/**
 * The support screen. It shows, in this order of precedence, the new-ticket form, the open
 * ticket's conversation, or the two tabs (start a ticket, list of tickets). Every change of screen
 * goes back to the activity through the callbacks, which own all the state.
 */
@Composable
fun RequestHelpScreen(
    currentTab: Int,
    onTabChanged: (Int) -> Unit,
    tickets: List<MessageResponse>,
    selectedTicket: MessageResponse?,
    onTicketSelected: (MessageResponse?) -> Unit,
    onBack: () -> Unit,
    onSendMessage: (String) -> Unit,
    onRetry: () -> Unit,
    onCloseTicketClick: () -> Unit,
    onCloseTicketConfirm: () -> Unit,
    onCreateTicketClick: () -> Unit,
    onStartNewTicket: () -> Unit,
    showCloseTicketDialog: Boolean,
    onDismissCloseDialog: () -> Unit,
    isClosingTicket: Boolean,
    showCreateTicketScreen: Boolean,
    onBackFromCreateTicket: () -> Unit,
    onCreateTicket: (String, String, String) -> Unit,
    isCreatingTicket: Boolean,
    showTicketCreatedSuccess: Boolean,
    isLoading: Boolean,
    isSendingMessage: Boolean,
    showTypingIndicator: Boolean,
    errorMessage: String?
) {
    // System back leaves the form or the conversation first; on the tabs it is left to the
    // activity (onBack would hand it back to the dispatcher).
    BackHandler(enabled = showCreateTicketScreen, onBack = onBackFromCreateTicket)
    BackHandler(enabled = !showCreateTicketScreen && selectedTicket != null, onBack = onBack)

    // systemBarsPadding pairs with the edge-to-edge window set up in onCreate; imePadding lifts
    // the composer and the form above the keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundGray)
            .systemBarsPadding()
            .imePadding()
    ) {
        // errorMessage is passed to every branch, so an error raised on one screen can stay
        // visible on another until one of the activity callbacks clears it.
        when {
            showCreateTicketScreen -> CreateTicketContent(
                onBack = onBackFromCreateTicket,
                onCreateTicket = onCreateTicket,
                isCreatingTicket = isCreatingTicket,
                errorMessage = errorMessage
            )

            selectedTicket != null -> TicketConversation(
                ticket = selectedTicket,
                onBack = onBack,
                onSendMessage = onSendMessage,
                onCloseTicketClick = onCloseTicketClick,
                onStartNewTicket = onStartNewTicket,
                isSendingMessage = isSendingMessage,
                showTypingIndicator = showTypingIndicator,
                errorMessage = errorMessage
            )

            else -> SupportHome(
                currentTab = currentTab,
                onTabChanged = onTabChanged,
                tickets = tickets,
                onTicketSelected = onTicketSelected,
                onBack = onBack,
                onRetry = onRetry,
                onCreateTicketClick = onCreateTicketClick,
                isLoading = isLoading,
                errorMessage = errorMessage
            )
        }

        // Drawn after the current screen inside the Box, so the banner sits on top of it at the
        // bottom edge.
        if (showTicketCreatedSuccess) {
            Text(
                text = "Ticket created successfully",
                color = WhiteBg,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(24.dp)
                    .background(GreenAccent, RoundedCornerShape(12.dp))
                    .padding(horizontal = 20.dp, vertical = 12.dp)
            )
        }
    }

    // Shown as a dialog over the whole screen; while the close request runs, outside taps and back
    // are ignored and both buttons are disabled.
    if (showCloseTicketDialog) {
        AlertDialog(
            onDismissRequest = { if (!isClosingTicket) onDismissCloseDialog() },
            title = { Text("Close Ticket") },
            text = { Text("Are you sure you want to close this ticket? You can start a new ticket at any time.") },
            confirmButton = {
                TextButton(onClick = onCloseTicketConfirm, enabled = !isClosingTicket) {
                    if (isClosingTicket) {
                        CircularProgressIndicator(color = BrandRed, strokeWidth = 2.dp, modifier = Modifier.size(18.dp))
                    } else {
                        Text(text = "Yes, Close", color = BrandRed, fontWeight = FontWeight.SemiBold)
                    }
                }
            },
            dismissButton = {
                TextButton(onClick = onDismissCloseDialog, enabled = !isClosingTicket) {
                    Text(text = "Cancel", color = TextMuted)
                }
            }
        )
    }
}

/** A white bar with a back arrow, a title, an optional subtitle and optional actions at the end. */
@Composable
internal fun BackTopBar(
    title: String,
    onBack: () -> Unit,
    subtitle: String? = null,
    titleSize: TextUnit = 18.sp,
    subtitleColor: androidx.compose.ui.graphics.Color = TextMuted,
    subtitleWeight: FontWeight? = null,
    actions: @Composable RowScope.() -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(WhiteBg)
            .padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
                tint = TextDark
            )
        }
        // Weight 1 gives the titles whatever space the back icon and the actions leave, so a long
        // title ends in an ellipsis and the actions stay at the far end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = TextDark,
                fontSize = titleSize,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            if (subtitle != null) {
                // When subtitle is null no second line is drawn, so the bar is shorter on screens
                // that pass none.
                Text(text = subtitle, color = subtitleColor, fontSize = 13.sp, fontWeight = subtitleWeight)
            }
        }
        actions()
    }
}

/**
 * The tabbed home: tab 0 is a start page with a Create Ticket button, and tab 1 is the ticket list
 * with its loading, error and empty states. Any currentTab other than 0 draws the list branch.
 */
@Composable
private fun SupportHome(
    currentTab: Int,
    onTabChanged: (Int) -> Unit,
    tickets: List<MessageResponse>,
    onTicketSelected: (MessageResponse?) -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onCreateTicketClick: () -> Unit,
    isLoading: Boolean,
    errorMessage: String?
) {
    Column(modifier = Modifier.fillMaxSize()) {
        BackTopBar(title = "Request Help", onBack = onBack)
        TabRow(
            selectedTabIndex = currentTab,
            containerColor = WhiteBg,
            contentColor = BrandRed
        ) {
            Tab(
                selected = currentTab == 0,
                onClick = { onTabChanged(0) },
                text = { Text("New Ticket", fontWeight = FontWeight.SemiBold) }
            )
            Tab(
                selected = currentTab == 1,
                onClick = { onTabChanged(1) },
                text = { Text("My Tickets", fontWeight = FontWeight.SemiBold) }
            )
        }

        if (currentTab == 0) {
            CenteredColumn {
                Icon(
                    imageVector = Icons.Outlined.SupportAgent,
                    contentDescription = null,
                    tint = BrandRed,
                    modifier = Modifier.size(72.dp)
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "How can we help you?",
                    color = TextDark,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "Create a ticket and our support team will answer you here.",
                    color = TextMuted,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(24.dp))
                SupportButton(text = "Create Ticket", onClick = onCreateTicketClick)
            }
        } else {
            when {
                // The states are tested in order, and all but the last need an empty list, so a
                // refresh never hides cards already shown behind a spinner or error page. Example:
                // three tickets are loaded and a later fetch fails; the three cards stay and the
                // message is shown above them.
                isLoading && tickets.isEmpty() -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = BrandRed)
                }

                errorMessage != null && tickets.isEmpty() -> CenteredColumn {
                    Text(text = errorMessage, color = TextDark, fontSize = 15.sp, textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.height(16.dp))
                    SupportButton(text = "Retry", onClick = onRetry)
                }

                tickets.isEmpty() -> CenteredColumn {
                    Text(text = "No tickets yet", color = TextMuted, fontSize = 16.sp)
                    Spacer(modifier = Modifier.height(16.dp))
                    SupportButton(text = "Create Ticket", onClick = onCreateTicketClick)
                }

                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    if (errorMessage != null) {
                        item {
                            Text(text = errorMessage, color = BrandRed, fontSize = 14.sp)
                        }
                    }
                    // Keys are ticket ids, which LazyColumn needs to be unique within the list;
                    // they keep each card in its place as the sorted order changes between
                    // fetches.
                    items(tickets, key = { it.id }) { ticket ->
                        TicketCard(ticket = ticket, onClick = { onTicketSelected(ticket) })
                    }
                }
            }
        }
    }
}

/** A full-screen column that centres a state's message (a start page, an error, an empty list). */
@Composable
internal fun CenteredColumn(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        content = content
    )
}

/**
 * A tappable summary card: the title, or "Ticket #" plus the id when there is none, a status chip,
 * up to two lines of description and the last-activity time.
 */
@Composable
private fun TicketCard(ticket: MessageResponse, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(WhiteBg)
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = ticket.title ?: "Ticket #${ticket.id}",
                color = TextDark,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.width(8.dp))
            TicketStatusChip(status = ticket.status)
        }
        // The description and its spacer are skipped for null or empty text.
        if (!ticket.description.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = ticket.description,
                color = TextMuted,
                fontSize = 14.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Uses the same last-activity rule as the sort in displayMessageData: updated_at, else
        // created_at.
        Text(
            text = formatTicketTime(ticket.updated_at ?: ticket.created_at),
            color = TextMuted,
            fontSize = 12.sp
        )
    }
}

/**
 * Shows the status with its first letter upper-cased, and a null status as Open. Closed in any
 * letter case is drawn muted, every other status green. Example: "closed" shows Closed in grey,
 * "pending" shows Pending in green.
 */
@Composable
private fun TicketStatusChip(status: String?) {
    val closed = isClosed(status)
    Text(
        text = (status ?: "open").replaceFirstChar { it.uppercase() },
        color = if (closed) TextMuted else GreenAccent,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier
            .background(
                (if (closed) TextMuted else GreenAccent).copy(alpha = 0.12f),
                RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 10.dp, vertical = 4.dp)
    )
}

/**
 * The open ticket: a top bar with a Close Ticket action while the ticket is open, then a list
 * holding the original request, the messages and an optional typing line. Below come an error line
 * and either the message composer or, for a closed ticket, a button to start a new one.
 */
@Composable
private fun TicketConversation(
    ticket: MessageResponse,
    onBack: () -> Unit,
    onSendMessage: (String) -> Unit,
    onCloseTicketClick: () -> Unit,
    onStartNewTicket: () -> Unit,
    isSendingMessage: Boolean,
    showTypingIndicator: Boolean,
    errorMessage: String?
) {
    val messages: List<MessageResponse.Message> = ticket.messages ?: emptyList()
    val closed = isClosed(ticket.status)
    val listState = rememberLazyListState()
    // The draft lives only in this composition, so leaving the conversation drops unsent text.
    var draft by remember { mutableStateOf("") }

    // Keeps the newest message (or the typing indicator) in view as the thread grows.
    LaunchedEffect(messages.size, showTypingIndicator) {
        // Item 0 is the request card and messages take indices 1 to size, so this index is the
        // last message, or the typing line at size + 1. Example: 3 messages and no indicator
        // scroll to index 3, the third message; with the indicator, to index 4.
        val last = messages.size + (if (showTypingIndicator) 1 else 0)
        listState.animateScrollToItem(last)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        BackTopBar(
            title = ticket.title ?: "Ticket #${ticket.id}",
            subtitle = "#${ticket.id} · ${(ticket.status ?: "open").replaceFirstChar { it.uppercase() }}",
            onBack = onBack,
            actions = {
                if (!closed) {
                    // The action is hidden once the status is closed, so a closed ticket cannot be
                    // closed again from here.
                    TextButton(onClick = onCloseTicketClick) {
                        Text(text = "Close Ticket", color = BrandRed, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        )

        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(WhiteBg, RoundedCornerShape(16.dp))
                        .padding(16.dp)
                ) {
                    Text(text = "Your request", color = TextMuted, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(text = ticket.description ?: "", color = TextDark, fontSize = 15.sp)
                }
            }
            // Each message is drawn by TicketChatItem, which gets the item scope, the index and
            // the whole list.
            items(messages.size) { index ->
                TicketChatItem(this, index, messages)
            }
            if (showTypingIndicator) {
                item {
                    Text(
                        text = "Support is typing...",
                        color = TextMuted,
                        fontSize = 13.sp,
                        modifier = Modifier
                            .background(WhiteBg, RoundedCornerShape(16.dp))
                            .padding(horizontal = 14.dp, vertical = 10.dp)
                    )
                }
            }
        }

        if (errorMessage != null) {
            Text(
                text = errorMessage,
                color = BrandRed,
                fontSize = 13.sp,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
            )
        }

        // A closed ticket replaces the composer, so no messages can be sent on it;
        // onStartNewTicket leads to the form on the New Ticket tab.
        if (closed) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(WhiteBg)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = "This ticket is closed", color = TextMuted, fontSize = 14.sp)
                Spacer(modifier = Modifier.height(12.dp))
                SupportButton(text = "Start New Ticket", onClick = onStartNewTicket)
            }
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(WhiteBg)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                OutlinedTextField(
                    value = draft,
                    onValueChange = { draft = it },
                    placeholder = { Text("Type a message") },
                    maxLines = 4,
                    shape = RoundedCornerShape(20.dp),
                    colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = BrandRed),
                    modifier = Modifier.weight(1f)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // While a send runs, the button is replaced by a spinner, which blocks a second
                // send until the result arrives.
                if (isSendingMessage) {
                    CircularProgressIndicator(
                        color = BrandRed,
                        strokeWidth = 2.dp,
                        modifier = Modifier
                            .padding(12.dp)
                            .size(24.dp)
                    )
                } else {
                    // The trimmed text is sent and the field is emptied at once, before the server
                    // answers; a blank draft keeps the button disabled and grey.
                    IconButton(
                        onClick = {
                            onSendMessage(draft.trim())
                            draft = ""
                        },
                        enabled = draft.isNotBlank()
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.Send,
                            contentDescription = "Send",
                            tint = if (draft.isNotBlank()) BrandRed else TextMuted
                        )
                    }
                }
            }
        }
    }
}

/**
 * The ticket form: a category, a subject and a description go to onCreateTicket. Submit stays
 * off until subject and description hold text, and while the ticket is being created.
 */
@Composable
private fun CreateTicketContent(
    onBack: () -> Unit,
    onCreateTicket: (String, String, String) -> Unit,
    isCreatingTicket: Boolean,
    errorMessage: String?
) {
    val categories = listOf("General", "Account", "Payment", "Numbers", "Technical")
    // The form fields are remembered only while the form is composed, so after the form closes it
    // reopens with the first category and empty text.
    var category by remember { mutableStateOf(categories.first()) }
    var subject by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }

    Column(modifier = Modifier.fillMaxSize()) {
        BackTopBar(title = "New Ticket", onBack = onBack)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            Text(text = "Category", color = TextDark, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.height(8.dp))
            // Scrolls sideways so all five chips fit on narrow screens.
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                categories.forEach { item ->
                    FilterChip(
                        selected = category == item,
                        onClick = { category = item },
                        label = { Text(item) },
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = BrandRed,
                            selectedLabelColor = WhiteBg
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            OutlinedTextField(
                value = subject,
                onValueChange = { subject = it },
                label = { Text("Subject") },
                singleLine = true,
                shape = RoundedCornerShape(14.dp),
                colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = BrandRed, focusedLabelColor = BrandRed),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
            OutlinedTextField(
                value = description,
                onValueChange = { description = it },
                label = { Text("Description") },
                minLines = 5,
                shape = RoundedCornerShape(14.dp),
                colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = BrandRed, focusedLabelColor = BrandRed),
                modifier = Modifier.fillMaxWidth()
            )
            if (errorMessage != null) {
                Spacer(modifier = Modifier.height(12.dp))
                Text(text = errorMessage, color = BrandRed, fontSize = 13.sp)
            }
            Spacer(modifier = Modifier.height(24.dp))
            SupportButton(
                text = "Submit Ticket",
                onClick = { onCreateTicket(category, subject.trim(), description.trim()) },
                enabled = subject.isNotBlank() && description.isNotBlank() && !isCreatingTicket,
                isLoading = isCreatingTicket
            )
        }
    }
}

/**
 * A full-width 52 dp brand button; isLoading swaps the label for a spinner but does not disable
 * the button, so callers pass enabled as well, as the ticket form does.
 */
@Composable
private fun SupportButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    isLoading: Boolean = false
) {
    Button(
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(containerColor = BrandRed, contentColor = WhiteBg),
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
    ) {
        if (isLoading) {
            CircularProgressIndicator(color = WhiteBg, strokeWidth = 2.dp, modifier = Modifier.size(22.dp))
        } else {
            Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * One message of a ticket thread: the user's own on the right in red, support's on the left in
 * white.
 */
@Composable
fun ChatBubble(message: MessageResponse.Message, isMyMessage: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isMyMessage) Arrangement.End else Arrangement.Start
    ) {
        // Width is capped at 300 dp, and the 4 dp bottom corner on the sender's side gives the
        // bubble its pointed tail.
        Column(
            modifier = Modifier
                .widthIn(max = 300.dp)
                .background(
                    if (isMyMessage) BrandRed else WhiteBg,
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomStart = if (isMyMessage) 16.dp else 4.dp,
                        bottomEnd = if (isMyMessage) 4.dp else 16.dp
                    )
                )
                .padding(horizontal = 14.dp, vertical = 10.dp)
        ) {
            // Only support messages carry a sender label.
            if (!isMyMessage) {
                Text(text = "Support", color = BrandRed, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.height(2.dp))
            }
            Text(
                text = message.content ?: "",
                color = if (isMyMessage) WhiteBg else TextDark,
                fontSize = 15.sp
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = formatTicketTime(message.timestamp),
                color = if (isMyMessage) WhiteBg.copy(alpha = 0.8f) else TextMuted,
                fontSize = 11.sp
            )
        }
    }
}

/**
 * Compares without regard to case; a null status counts as open, because the String? equals
 * extension gives false when only the receiver is null.
 */
private fun isClosed(status: String?): Boolean = status.equals("closed", ignoreCase = true)

/**
 * Shows an ISO time such as 2024-05-01T10:20:30Z as "2024-05-01 10:20"; other text is shown as it
 * comes.
 */
private fun formatTicketTime(time: String?): String =
    if (time != null && time.length >= 16 && time[10] == 'T') time.substring(0, 16).replace('T', ' ') else time ?: ""
