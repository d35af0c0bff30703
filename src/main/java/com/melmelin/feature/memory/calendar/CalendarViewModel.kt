/*
 * Holds the state for the memories calendar screen: a scrolling flag set by the view, a flow
 * saying whether ads show, and a map of calendar entries keyed by string. Both derived flows start
 * from the current journal id in preferences, and a newly chosen journal cancels the work for the
 * previous one. They are shared in viewModelScope while collected and kept alive 5 seconds after
 * the last collector leaves.
 */
package com.melmelin.feature.memory.calendar

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.SubscriptionRepository
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class CalendarViewModel @Inject constructor(
    preferencesRepository: PreferencesRepository,
    private val entryRepository: EntryRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
) : ViewModel() {

    private val _scrollingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val scrollingState: StateFlow<Boolean> = _scrollingState.asStateFlow()

    /**
     * The gate is read once, at construction; when it is false the flow is a constant false, and
     * the subscription repository is never asked for this instance.
     */
    val shouldShowAds: Flow<Boolean> = if (shouldShowCalendarAdsLP()) {
        // Repeated emissions of the same journal id are skipped, and mapLatest cancels an
        // unfinished lookup when the id changes; ads stay hidden (false) until the first lookup
        // returns.
        preferencesRepository.getCurrentJournal()
            .distinctUntilChanged()
            .mapLatest { getAdsState(it) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = false,
            )
    } else {
        flowOf(false)
    }

    /**
     * For each journal, entries are fetched again whenever the tier flag changes, and
     * flatMapLatest drops the previous inner flow; collectors see an empty map first.
     */
    val calendarData: Flow<Map<String, CalendarEntry>> = preferencesRepository.getCurrentJournal()
        .flatMapLatest { journalIdId ->
            getIsAtLeastCohoUseCase(journalIdId)
                .flatMapLatest { isAtLeastCoho ->
                    entryRepository.getEntriesForMemories(journalIdId, isAtLeastCoho)
                }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyMap(),
        )

    private fun shouldShowCalendarAdsLP(): Boolean {
        // For example, with minAdsSDK 26 on a device at SDK 24 this is false, whatever
        // showCalendarAds says.
        return LeanplumVariables.minAdsSDK <= Build.VERSION.SDK_INT
                && LeanplumVariables.showCalendarAds
    }

    private suspend fun getAdsState(journalId: Long): Boolean {
        return subscriptionRepository.getAdsStateByJournalId(
            feature = "CalendarView",
            journalId = journalId
        ).let {
            when (it) {
                is Resource.Success -> {
                    // Missing data or a missing ads field counts as false, so only an explicit
                    // true shows ads.
                    it.data?.ads?.shouldShowAds == true
                }

                is Resource.Error -> {
                    // A failed lookup hides ads instead of passing the error on.
                    false
                }
            }
        }
    }

    fun updateScrollingState(scrolling: Boolean) {
        // Setting an equal value emits nothing, since StateFlow drops duplicates.
        _scrollingState.update { scrolling }
    }
}
