package com.calsadex.Temp_Number.Temp_Number.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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

class SupportActivity : AppCompatActivity(),
    GetMessagesPresenterContractor.View,
    CreateTicketPresenterContractor.View,
    CloseTicketPresenterContractor.View,
    CreateMessagePresenterContractor.View {

    private lateinit var getMessagesPresenter: GetMessagesPresenter
    private var refreshRunnable: Runnable? = null
    private val refreshHandler = Handler(Looper.getMainLooper())
    
    // Shared state - use snapshot state lists for Compose
    private val ticketsState = mutableStateListOf<MessageResponse>()
    /**
     * These are Compose state, so writes from presenter callbacks trigger recomposition of
     * RequestHelpScreen.
     */
    var selectedTicket by mutableStateOf<MessageResponse?>(null)
    private var isLoading by mutableStateOf(true)
    var currentTab by mutableStateOf(0) // 0 = New Ticket, 1 = My Tickets
    var isSendingMessage by mutableStateOf(false)
    var showTypingIndicator by mutableStateOf(false)
    private var errorMessage by mutableStateOf<String?>(null)
    var showCloseTicketDialog by mutableStateOf(false)
    var isClosingTicket by mutableStateOf(false)
    var showCreateTicketScreen by mutableStateOf(false)
    var isCreatingTicket by mutableStateOf(false)
    var showTicketCreatedSuccess by mutableStateOf(false)
    var newlyCreatedTicketId by mutableStateOf<Int?>(null)
    private var token = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        val window = window
        // The layout draws behind the system bars. The status bar is transparent with dark icons,
        // and the navigation bar is dark with light icons.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.parseColor("#1A1A1A")
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true
        insetsController.isAppearanceLightNavigationBars = false

        val sharedPreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, MODE_PRIVATE)
        // With no saved token, an empty string is sent with every request.
        token = sharedPreferences.getString("token", "") ?: ""

        getMessagesPresenter = GetMessagesPresenter(this)
        getMessagesPresenter.getMessages(token)
        
        // Start real-time updates
        startRealtimeUpdates()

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
                            // Selecting a ticket restarts the loop, which also resets its 5-second
                            // countdown.
                            startRealtimeUpdates()
                        }
                    },
                    onBack = { 
                        if (selectedTicket != null) {
                            selectedTicket = null
                            errorMessage = null
                        } else {
                            // Back goes to the system only when no ticket is open. Otherwise it
                            // just returns to the list.
                            onBackPressedDispatcher.onBackPressed()
                        }
                    },
                    onSendMessage = { content ->
                        selectedTicket?.let { ticket ->
                            isSendingMessage = true
                            errorMessage = null
                            // Each send builds a new presenter bound to this activity as its view.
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
     * Removing the previous runnable first keeps at most one 5-second loop on the handler.
     * Repeated ticket selections then don't stack polling loops.
     */
    fun startRealtimeUpdates() {
        // Stop any existing updates
        refreshRunnable?.let { refreshHandler.removeCallbacks(it) }
        
        // Start updating every 5 seconds if a ticket is selected
        refreshRunnable = object : Runnable {
            // The loop reschedules itself only while a ticket is selected. Once the selection is
            // cleared, the next tick stops the loop for good, and only another
            // startRealtimeUpdates call revives it.
            override fun run() {
                // Only refresh if a ticket is currently selected
                if (selectedTicket != null) {
                    getMessagesPresenter.getMessages(token)
                    refreshHandler.postDelayed(this, 5000)
                }
            }
        }
        // The first tick comes 5000 ms after this call, not at once. An immediate fetch is done
        // separately by whoever calls this.
        refreshHandler.postDelayed(refreshRunnable!!, 5000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending ticks are dropped so the loop can't run against a destroyed activity.
        refreshRunnable?.let { refreshHandler.removeCallbacks(it) }
    }

    override fun displayMessageData(data: TicketMessages?, message: String?) {
        // Loading ends on both success and failure, so the spinner never outlives the first
        // response.
        isLoading = false
        if (data?.tickets != null) {
            // Track the message count of the selected ticket before updating
            val oldMessageCount = selectedTicket?.messages?.size ?: 0
            
            // Tickets are ordered newest first by updated_at, falling back to created_at. Ties are
            // broken by created_at. Keys are compared as strings, and a ticket with neither
            // timestamp gets "" and sorts last.
            val sortedTickets = data.tickets.sortedWith(compareByDescending<MessageResponse> { 
                it.updated_at ?: it.created_at ?: "" 
            }.thenByDescending { 
                it.created_at ?: "" 
            })
            // Update ticket list
            ticketsState.clear()
            ticketsState.addAll(sortedTickets)
            
            // If we just created a ticket, select it
            newlyCreatedTicketId?.let { ticketId ->
                if (selectedTicket == null) {
                    // If the id isn't found, the selection stays null, but the id is still
                    // cleared, so it is tried only once.
                    selectedTicket = sortedTickets.find { it.id == ticketId }
                    newlyCreatedTicketId = null
                }
            }
            
            // Preserve selected ticket when updating
            selectedTicket?.let { currentSelected ->
                val updatedTicket = sortedTickets.find { it.id == currentSelected.id }
                // If the selected ticket is no longer in the fetched list, the selection becomes
                // null. That closes the detail view and ends the refresh loop on its next tick.
                selectedTicket = updatedTicket
                
                // Hide the typing indicator once new messages have arrived
                val newMessageCount = updatedTicket?.messages?.size ?: 0
                // The typing indicator is cleared only when the selected ticket gained messages.
                // Fetches with an unchanged count leave it showing.
                if (newMessageCount > oldMessageCount) {
                    showTypingIndicator = false
                }
            }
        } else {
            // On failure the previous ticket list stays on screen. A null message leaves any
            // existing error untouched.
            message?.let { errorMessage = it }
        }
    }

    override fun displayTicketCreateData(data: TicketResponse?, message: String?) {
        isCreatingTicket = false
        if (data != null) {
            // Ticket created successfully
            showCreateTicketScreen = false
            showTicketCreatedSuccess = true
            // Switch to My Tickets tab to show the new ticket
            currentTab = 1
            // Refresh tickets list
            getMessagesPresenter.getMessages(token)
            // Hide success message after 2 seconds
            Handler(Looper.getMainLooper()).postDelayed({
                showTicketCreatedSuccess = false
            }, 2000)
        } else {
            // The server's message is not shown. It only decides whether the fixed error text
            // appears.
            message?.let { errorMessage = "Failed to create ticket. Please try again." }
        }
    }

    override fun displayCloseTicketData(data: TicketResponse?, message: String?) {
        isClosingTicket = false
        // The dialog is dismissed whether or not the close succeeded.
        showCloseTicketDialog = false
        if (data != null) {
            // Refresh the selected ticket data to show updated status
            getMessagesPresenter.getMessages(token)
        } else {
            message?.let { errorMessage = "Failed to close ticket. Please try again." }
        }
    }

    override fun displayMessageCreateData(data: TicketResponse?, message: String?) {
        isSendingMessage = false
        if (data != null) {
            // Show typing indicator until a reply arrives
            showTypingIndicator = true
            // Refresh messages to show the response
            getMessagesPresenter.getMessages(token)
        } else {
            message?.let { errorMessage = "Failed to send message. Please try again." }
        }
    }

}
