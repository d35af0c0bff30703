package com.melmelin.feature.memory.album.details

import androidx.lifecycle.ViewModel
import com.melmelin.domain.model.EntryData
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import com.melmelin.extension.limitRoomEntries
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

@HiltViewModel
class AlbumDetailsViewModel @Inject constructor(
    private val entryRepository: EntryRepository,
    private val preferencesRepository: PreferencesRepository,
    private val getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
) : ViewModel() {

    /**
     * True when the user owns or co-owns the current journal, so the album may be edited.
     */
    val isCoOwner: Flow<Boolean> = preferencesRepository.getCurrentJournal()
        .flatMapLatest { journalId -> getIsAtLeastCohoUseCase(journalId) }

    /**
     * The album's entries in the album's own order.
     */
    fun getSortedEntries(entryIds: List<Long>, albumId: Long): Flow<List<EntryData>> =
        entryRepository.getAlbumSortedEntries(limitRoomEntries(entryIds), albumId)
}
