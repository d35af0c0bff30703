/*
 * Drives a search screen over the current journal's entries. A text query and an optional bean
 * filter go to the entry repository, and the results are flattened into rows: a date header, then
 * that date's entries. Private mutable flows hold the loading flag, query, results and filter.
 * Combined flows turn these into empty-state flags and one SearchUiState for the UI. Only search,
 * beanSelected and cancel write that state, and each new search cancels the running job so only
 * the latest request's results land.
 */
package com.melmelin.feature.memory.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.database.enumDatabaseTypes.AttachmentType
import com.melmelin.data.database.enumDatabaseTypes.EntryType
import com.melmelin.di.DefaultDispatcher
import com.melmelin.domain.model.Bean
import com.melmelin.domain.model.Entry
import com.melmelin.domain.model.EntryData
import com.melmelin.domain.repository.BeanRepository
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.usecase.GetCurrentJournalTitleUseCase
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import com.melmelin.feature.memory.search.SearchResultType.DATE
import com.melmelin.feature.memory.search.SearchResultType.IMAGE
import com.melmelin.feature.memory.search.SearchResultType.TEXT
import com.melmelin.feature.memory.search.SearchResultType.VIDEO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val entryRepository: EntryRepository,
    private val beanRepository: BeanRepository,
    private val preferencesRepository: PreferencesRepository,
    private val getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    getCurrentJournalTitleUseCase: GetCurrentJournalTitleUseCase
) : ViewModel() {

    private val loadingState = MutableStateFlow(false)
    private val searchQueryState = MutableStateFlow("")
    private val searchResultsState = MutableStateFlow(listOf<SearchResultItem>())
    /**
     * Mirrors beanFilter as a flow for searchEmptyState; beanSelected and cancel always change
     * both together.
     */
    private val beanFilterState = MutableStateFlow<Long?>(null)
    /**
     * Recomputes when the query, the results or the bean filter emit, so a filter change shows up
     * here even when the results stay equal.
     */
    private val searchEmptyState = combine(
        searchQueryState,
        searchResultsState,
        beanFilterState
    ) { currentQuery, results, filter ->
        currentQuery.isBlank() && filter == null && results.isEmpty()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = true
    )
    /**
     * True only once a non-empty query has finished loading with no rows; it stays false while
     * loading so the empty message does not flash. A filter-only search with an empty query never
     * sets it.
     */
    private val searchResultsEmpty = combine(
        loadingState,
        searchQueryState,
        searchResultsState
    ) { isLoading, currentQuery, results ->
        currentQuery.isNotEmpty() && results.isEmpty() && !isLoading
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = false
    )

    /**
     * flatMapLatest drops the previous journal's bean flow and follows the new journal's beans
     * whenever the current journal changes.
     */
    val beansState: StateFlow<List<Bean>> = preferencesRepository.getCurrentJournal()
        .flatMapLatest { beanRepository.getBeansByJournalFlow(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = listOf()
        )
    /**
     * WhileSubscribed(5000L) keeps the upstream flows collected for 5 seconds after the last
     * subscriber leaves.
     */
    val uiState = combine(
        loadingState,
        searchQueryState,
        searchEmptyState,
        searchResultsState,
        searchResultsEmpty,
    ) { isLoading, searchQuery, searchEmpty, searchResults, resultsEmpty ->
        SearchUiState(
            loading = isLoading,
            searchQuery = searchQuery,
            searchEmpty = searchEmpty,
            searchResults = searchResults,
            searchResultsEmpty = resultsEmpty
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = SearchUiState()
    )
    val journalTitle: Flow<String> = getCurrentJournalTitleUseCase()
        .flatMapLatest { title -> flowOf(title) }

    /**
     * Holds the running fetch so the next search or cancel can stop it before its results are
     * written.
     */
    private var searchJob: Job? = null
    private var beanFilter: Long? = null

    /**
     * An empty query with no bean filter clears the results right away and never queries the
     * repository. With beanFilter 3, an empty query still launches a fetch with beanId 3.
     */
    fun search(query: String) {
        // Cancelling first stops a slower earlier fetch from writing its results after this one's,
        // or from clearing the loading flag this call sets.
        searchJob?.cancel()
        searchQueryState.update { query }

        if (query.isEmpty() && beanFilter == null) {
            loadingState.update { false }
            searchResultsState.update { emptyList() }
            return
        }

        searchJob = viewModelScope.launch {
            loadingState.update { true }
            val newResults = fetchResults(query, beanFilter)
            searchResultsState.update { newResults }
            loadingState.update { false }
        }
    }

    /**
     * beanFilter must be assigned before search runs, because search reads the field rather than
     * taking the filter as an argument.
     */
    fun beanSelected(beanId: Long?) {
        beanFilter = beanId
        beanFilterState.update { beanId }
        val query = searchQueryState.value
        search(query)
    }

    /**
     * Returns every state flow and the filter field to its initial value, so the UI goes back to
     * the empty state.
     */
    fun cancel() {
        searchJob?.cancel()
        beanFilter = null
        beanFilterState.update { null }
        loadingState.update { false }
        searchQueryState.update { "" }
        searchResultsState.update { emptyList() }
    }

    private suspend fun fetchResults(
        query: String,
        beanId: Long?
    ): List<SearchResultItem> {
        // Without a current journal the search yields no rows instead of failing.
        val journalId = preferencesRepository.getCurrentJournal().firstOrNull() ?: return emptyList()
        // If the use case emits nothing, private entries are hidden.
        val isAtLeastCoho = getIsAtLeastCohoUseCase(journalId).firstOrNull() ?: false
        return entryRepository.searchEntries(
            journalId = journalId,
            showPrivate = isAtLeastCoho,
            query = query,
            beanId = beanId
        ).convert()
    }

    private suspend fun List<EntryData>.convert(): List<SearchResultItem> {
        return withContext(defaultDispatcher) {
            val createdList = mutableListOf<SearchResultItem>()
            // Drop video entries whose attachment is not encoded
            val filteredList = this@convert.filterNot {
                it.entry.attachmentType == AttachmentType.VIDEO && it.entry.attachmentEncoded == false
            }

            // groupBy keeps the order in which keys first appear, so sorting first puts groups
            // newest date first. For example, entries dated d1, d3, d1 with d3 newer give: header
            // d3, its entry, header d1, its two entries.
            val group = filteredList.sortedByDescending { it.entry.date }.groupBy { it.entry.date }
            // Each header row uses entryId -1L and no image, which separates it from entry rows.
            group.forEach { (date, list) ->
                createdList += SearchResultItem(
                    entryId = -1L,
                    searchResultType = DATE,
                    image = null,
                    date = date
                )
                list.forEach {
                    createdList += SearchResultItem(
                        entryId = it.entry.entryId,
                        searchResultType = getSearchResultType(it.entry),
                        image = it.entry.blob.medium,
                        date = it.entry.date
                    )
                }
            }

            return@withContext createdList.toList()
        }
    }

    /**
     * A PHOTO entry whose attachment is a video is shown as VIDEO, so the row type follows the
     * attachment rather than the entry type.
     */
    private fun getSearchResultType(entry: Entry) = when (entry.entryType) {
        EntryType.PHOTO -> {
            if (entry.attachmentType == AttachmentType.VIDEO) {
                VIDEO
            } else {
                IMAGE
            }
        }

        EntryType.TEXT -> TEXT
        EntryType.VIDEO -> VIDEO
    }
}
