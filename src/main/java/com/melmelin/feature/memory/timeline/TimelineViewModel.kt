/*
 * Builds a paged, cached stream of timeline thumbnails for the journal currently selected in
 * preferences. The journal id feeds a check of whether the user is at least coho for that journal,
 * and that result decides whether the repository's paging source includes private entries. Each
 * page of database rows is converted to entries and then to TimelineEntry items, with image
 * selection done inside the default dispatcher context. The whole chain is built lazily on the
 * first call to getTimelineEntries and cached in the view model scope.
 */
package com.melmelin.feature.memory.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.melmelin.data.database.enumDatabaseTypes.AttachmentType
import com.melmelin.data.database.tables.toEntry
import com.melmelin.di.DefaultDispatcher
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class TimelineViewModel @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    private val entryRepository: EntryRepository,
    private val getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Because of lazy plus cachedIn, every caller gets the same flow, and loaded pages are shared
     * rather than re-queried per collector while the view model lives.
     */
    private val cachedTimelineEntries: Flow<PagingData<TimelineEntry>> by lazy {
        // A new journal id or a changed coho status cancels the previous Pager and starts a fresh
        // one, so pages from an old journal are not mixed in.
        preferencesRepository.getCurrentJournal().flatMapLatest { journalId ->
            getIsAtLeastCohoUseCase(journalId = journalId).flatMapLatest { isAtLeastCoho ->
                Pager(
                    config = PagingConfig(
                        pageSize = TIMELINE_PAGE_SIZE,
                        enablePlaceholders = true,
                        initialLoadSize = TIMELINE_PAGE_SIZE * 2
                    ),
                    pagingSourceFactory = {
                        entryRepository.getTimelineEntries(
                            journalId = journalId,
                            showPrivate = isAtLeastCoho
                        )
                    }
                )
                    .flow
                    .map { pagingData ->
                        withContext(defaultDispatcher) {
                            pagingData.map { it.toEntry() }
                        }
                    }
                    .map {
                        withContext(defaultDispatcher) {
                            // Because the check compares with false, a video whose
                            // attachmentEncoded is null falls through to blob.medium, as does
                            // every non-video entry.
                            it.map { entry ->
                                TimelineEntry(
                                    entryId = entry.entryId,
                                    // Videos not yet encoded are shown from their temporary attachment
                                    image = if (entry.attachmentType == AttachmentType.VIDEO
                                        && entry.attachmentEncoded == false
                                    ) {
                                        entry.tempAttachment
                                    } else {
                                        entry.blob.medium
                                    }
                                )
                            }
                        }
                    }
            }
        }.cachedIn(viewModelScope)
    }

    fun getTimelineEntries(): Flow<PagingData<TimelineEntry>> = cachedTimelineEntries

    companion object {
        /**
         * With this value each page holds 30 items and the first load asks for 60.
         */
        const val TIMELINE_PAGE_SIZE = 30
    }
}
