/*
 * Decides whether the day view shows ads for the current journal and lists the entry ids saved on
 * a given date. adsState watches the current journal and looks up the ads state again on each
 * change. If a newer journal id arrives, mapLatest cancels the lookup still running. The result is
 * held as a StateFlow that stops 5 seconds after its last collector leaves. getEntriesForDate does
 * not observe; it reads one value from each flow it needs.
 */
package com.melmelin.feature.daymoment.date

import android.os.Build

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.SubscriptionRepository
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class DayMomentDateViewModel @Inject constructor(
    private val entryRepository: EntryRepository,
    private val preferencesRepository: PreferencesRepository,
    private val getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
    private val subscriptionRepository: SubscriptionRepository
) : ViewModel() {

    /**
     * A null value means "not known yet" and is different from false. It stays null until the
     * first lookup finishes.
     */
    val adsState = preferencesRepository.getCurrentJournal().mapLatest { journalId ->
        when (val adsResource = subscriptionRepository.getAdsStateByJournalId("DayView", journalId)) {
            is Resource.Success -> {
                // Both the local gate and the server flag must be true. A null data or null ads
                // value fails the == true check, so it counts as false.
                shouldShowDayViewAdsLP() && adsResource.data?.ads?.shouldShowAds == true
            }
            // Shouldn't show ads by default if failed to fetch
            is Resource.Error -> false
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = null
    )

    /**
     * Returns an empty array if there is no current journal, if the use case emits nothing, or if
     * the entry query emits nothing.
     */
    suspend fun getEntriesForDate(date: LocalDate): LongArray {
        val journalId = preferencesRepository.getCurrentJournal().firstOrNull() ?: return longArrayOf()
        // This value is passed as showPrivate, so private entries are included only when it is
        // true.
        val viewingMoments = getIsAtLeastCohoUseCase(journalId).firstOrNull() ?: return longArrayOf()
        // The month and day are padded to two digits, so month 3 becomes "03".
        val dateString = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        return entryRepository.getEntriesForDate(
            journalId = journalId,
            date = dateString,
            showPrivate = viewingMoments
        ).firstOrNull()?.map {
            it.entry.entryId
        }?.toLongArray() ?: longArrayOf()
    }

    /**
     * The remote variable sets the lowest SDK level that may show ads. If SDK_INT is below it, ads
     * stay off whatever showDayViewAds says.
     */
    private fun shouldShowDayViewAdsLP(): Boolean {
        return LeanplumVariables.minAdsSDK <= Build.VERSION.SDK_INT &&
            LeanplumVariables.showDayViewAds
    }
}
