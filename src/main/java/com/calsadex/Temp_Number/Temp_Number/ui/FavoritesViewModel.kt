/*
 * Holds the favorites screen state as read-only StateFlows over private mutable ones: contacts,
 * search query, loading flag, delete progress, delete error and last-deleted number. Construction
 * starts loadContacts, whose presenter answers through displayFavoriteData. deleteFavorite stores
 * the number in pendingDeleteNumber and calls the delete presenter, and onDeleteResult then prunes
 * the list and reloads it. Only one pending number is held, so a second delete issued before the
 * first result arrives replaces it.
 */
package com.calsadex.Temp_Number.Temp_Number.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity
import com.calsadex.Temp_Number.Temp_Number.contractor.DeleteFavoritePresenterContractor
import com.calsadex.Temp_Number.Temp_Number.contractor.FavoritePresenterContractor
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteDeleteResponse
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteRequest
import com.calsadex.Temp_Number.Temp_Number.model.FavoriteResponse
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers
import com.calsadex.Temp_Number.Temp_Number.presenter.DeleteFavoritePresenter
import com.calsadex.Temp_Number.Temp_Number.presenter.GetAllFavoritePresenter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FavoritesViewModel(
    private val context: Context,
) : ViewModel(), FavoritePresenterContractor.View {

    private val _contacts = MutableStateFlow<List<PurchasedNumbers>>(emptyList())
    val contacts: StateFlow<List<PurchasedNumbers>> = _contacts.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val presenter = GetAllFavoritePresenter(this)
    private val deletePresenter = DeleteFavoritePresenter(object : DeleteFavoritePresenterContractor.View {
        override fun displayDeleteFavoriteData(response: FavoriteDeleteResponse?, errorMessage: String?) {
            onDeleteResult(response, errorMessage)
        }
    })

    /**
     * Number of the delete in flight, kept so onDeleteResult knows which row to remove.
     */
    private var pendingDeleteNumber: String? = null

    private val _deleteInProgress = MutableStateFlow(false)
    val deleteInProgress: StateFlow<Boolean> = _deleteInProgress.asStateFlow()

    private val _deleteErrorMessage = MutableStateFlow<String?>(null)
    val deleteErrorMessage: StateFlow<String?> = _deleteErrorMessage.asStateFlow()

    private val _lastDeletedNumber = MutableStateFlow<String?>(null)
    val lastDeletedNumber: StateFlow<String?> = _lastDeletedNumber.asStateFlow()

    init {
        loadContacts()
    }

    fun loadContacts() {
        // Stays true until displayFavoriteData runs; a missing token is sent as an empty string.
        _isLoading.value = true
        val prefs = context.getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
        val token = prefs.getString("token", "") ?: ""
        presenter.getFavorite(token)
    }

    fun getToken(): String {
        val prefs = context.getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
        return prefs.getString("token", "") ?: ""
    }

    override fun displayFavoriteData(favoriteResponse: FavoriteResponse?, errorMessage: String?) {
        // Loading ends on success and failure alike; errorMessage is not shown, and a null list
        // keeps the previous contacts.
        _isLoading.value = false
        favoriteResponse?.data?.let { response ->
            _contacts.value = response
        }
    }

    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun deleteContact(contactId: String) {
        // Removes rows locally only, with no server call; every row whose phone_number equals
        // contactId goes, so duplicates all disappear.
        _contacts.value = _contacts.value.filter { it.phone_number != contactId }
    }

    /** Removes [number] from favorites on the server and updates the list on success. */
    fun deleteFavorite(number: String) {
        // Blank input returns before any state changes, so the flags from a previous delete stay
        // as they were.
        if (number.isBlank()) return
        _deleteErrorMessage.value = null
        _lastDeletedNumber.value = null
        _deleteInProgress.value = true
        pendingDeleteNumber = number
        deletePresenter.deleteFromFavorite(FavoriteRequest(number), getToken())
    }

    fun onDeleteResult(response: FavoriteDeleteResponse?, failureMessage: String?) {
        _deleteInProgress.value = false
        // A non-null response counts as success; the row is pruned at once, then refresh reloads
        // the list from the server.
        if (response != null) {
            val numberToRemove = pendingDeleteNumber
            if (!numberToRemove.isNullOrBlank()) {
                _contacts.value = _contacts.value.filter { it.phone_number != numberToRemove }
                _lastDeletedNumber.value = numberToRemove
            }
            pendingDeleteNumber = null
            refresh()
        } else {
            // On failure the list is left untouched, and the fallback text is used when no message
            // came back.
            _deleteErrorMessage.value = failureMessage ?: "Something went wrong"
        }
    }

    fun getFilteredContacts(): List<PurchasedNumbers> {
        val query = _searchQuery.value
        // Reads the current values at call time. An empty query returns every contact; otherwise
        // phone_number or country_name must contain it ignoring case, so "rus" keeps "Russia".
        // Null fields never match.
        if (query.isEmpty()) {
            return _contacts.value
        }
        return _contacts.value.filter { contact ->
            contact.phone_number?.contains(query, ignoreCase = true) == true ||
            contact.country_name?.contains(query, ignoreCase = true) == true
        }
    }

    fun refresh() {
        loadContacts()
    }

    fun clearLastDeleted() {
        _lastDeletedNumber.value = null
    }
}
