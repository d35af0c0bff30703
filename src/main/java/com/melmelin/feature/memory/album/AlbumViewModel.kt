/*
 * Exposes the current journal's albums to the UI. Both album streams start from the
 * current-journal flow through flatMapLatest, so switching journals cancels the previous journal's
 * work. Smart albums and child albums are merged into one list, wrapped in a loading/result state
 * and held as a StateFlow. Custom albums are paged and cached in the view model scope.
 */
package com.melmelin.feature.memory.album

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melmelin.common.ResultWithLoading
import com.melmelin.common.asResultWithLoading
import com.melmelin.di.DefaultDispatcher
import com.melmelin.domain.model.Album
import com.melmelin.domain.model.UIModel
import com.melmelin.domain.repository.AlbumRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumViewModel @Inject constructor(
    private val albumRepository: AlbumRepository,
    private val preferencesRepository: PreferencesRepository,
    private val getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {

    companion object {
        /**
         * Page size passed to fetchAlbums for the custom album pages.
         */
        const val CUSTOM_ALBUM_PAGE_SIZE = 18
    }

    private val _uiState: MutableStateFlow<AlbumUiState> = MutableStateFlow(AlbumUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * WhileSubscribed(5000) keeps the upstream running for five seconds after the last collector
     * leaves, and the starting value is Loading.
     */
    val smartAlbums: StateFlow<ResultWithLoading<List<Album>>> = preferencesRepository.getCurrentJournal()
        .flatMapLatest { journalId ->
            withContext(Dispatchers.IO) {
                // Emits only once every smart album flow has produced a value. Each new
                // combination reads just the first child-album list, so later child changes alone
                // trigger no emission. Null smart albums are dropped from the merged list.
                combineTransform(
                    *albumRepository.getSmartAlbums(journalId).toTypedArray(),
                ) { smartAlbums: Array<Album?> ->
                    val childrenAlbums = albumRepository.getChildrenAlbums(journalId)
                        .mapLatest { children ->
                            withContext(defaultDispatcher) {
                                (smartAlbums.toList() + children).filterNotNull()
                            }
                        }
                        .firstOrNull() ?: emptyList()

                    emit(childrenAlbums)
                }
                    .asResultWithLoading()
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ResultWithLoading.Loading)

    /**
     * A new paged stream, cached in viewModelScope, is built whenever the journal or the
     * isAtLeastCoho flag changes.
     */
    val customAlbums: Flow<PagingData<UIModel>> = preferencesRepository.getCurrentJournal()
        .flatMapLatest { currentJournal ->
            getIsAtLeastCohoUseCase(currentJournal).flatMapLatest { isAtLeastCoho ->
                albumRepository.fetchAlbums(currentJournal, CUSTOM_ALBUM_PAGE_SIZE, isAtLeastCoho)
                    .cachedIn(viewModelScope)
            }

        }

    fun clearAlbumData() {
        // The deletion runs in viewModelScope, so it is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            albumRepository.deleteAllAlbums()
        }
    }
}
