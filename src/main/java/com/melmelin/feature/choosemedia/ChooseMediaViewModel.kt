/*
 * Backs a media picker. It loads media for the chosen album, grouped into dated headers and items,
 * and overlays the user's ordered selections onto that list. It also derives upload quota flags
 * from stored limits minus pending uploads. Selections are id/order pairs whose orders stay
 * contiguous from 1, and removing one shifts the later orders down. Load errors go through a
 * channel exposed as error, and every derived flow stops 5 seconds after its last collector
 * leaves.
 */
package com.melmelin.feature.choosemedia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melmelin.data.network.common.Resource
import com.melmelin.domain.model.choosemedia.ChooseMediaItem
import com.melmelin.domain.model.choosemedia.ChooseMediaPagerItem
import com.melmelin.domain.model.choosemedia.ChooseMediaSelection
import com.melmelin.domain.repository.MediaRepository
import com.melmelin.domain.repository.PendingUploadRepository
import com.melmelin.domain.repository.PreferencesRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * The opt-in covers the experimental transformLatest and mapLatest operators used below.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ChooseMediaViewModel @Inject constructor(
    mediaRepository: MediaRepository,
    preferencesRepository: PreferencesRepository,
    pendingUploadRepository: PendingUploadRepository
) : ViewModel() {

    /**
     * Starts as null and returns to null through clearAlbumSelection. The value is passed
     * unchanged to getMedia.
     */
    private val albumSelection = MutableStateFlow<Long?>(null)
    /**
     * Has no replay, so an emit while media is not collected is lost. The onStart below supplies
     * the first value so that combine can fire before any requery.
     */
    private val requeryTrigger = MutableSharedFlow<Unit>()
    /**
     * This is a rendezvous channel, so trySend only delivers a message while a collector of error
     * is waiting for one.
     */
    private val errorChannel = Channel<String?>()
    val error = errorChannel.receiveAsFlow()
    private val selections = MutableStateFlow(listOf<ChooseMediaSelection>())

    /**
     * transformLatest restarts the pending-count collection whenever the limits map changes. For
     * example, a threshold of 10 with 3 used and 2 pending gives 5 uploads left.
     */
    private val uploadsLeft = preferencesRepository.getLimits().transformLatest { limitsMap ->
        emitAll(
            pendingUploadRepository.getPendingUploadCount()
                .mapLatest { pendingUploadCount ->
                    val limit = limitsMap["limit_threshold"] ?: 0
                    // A missing key counts as 0. With no threshold stored, the result is zero or
                    // negative.
                    val used = limitsMap["limit_used_times"] ?: 0
                    // A threshold of -1 means the account has no upload limit
                    val uploadsLeft = if (limit != -1) {
                        limit - used - pendingUploadCount
                    } else {
                        // A threshold of -1 yields 25 no matter how many uploads are used or
                        // pending.
                        25
                    }

                    uploadsLeft
                }
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Emits the album id whenever the album changes or a requery fires. transformLatest cancels
     * the previous getMedia collection, so only the latest album's results flow through.
     */
    private val media =
        albumSelection.combine(requeryTrigger.onStart { emit(Unit) }) { albumId, _ -> albumId }
            .transformLatest { albumId ->
                emitAll(
                    mediaRepository.getMedia(albumId)
                        .mapLatest {
                            when (it) {
                                is Resource.Success -> {
                                    buildList {
                                        // groupBy keeps dates in the order they first appear. For
                                        // example, items dated A, A, B become header A, two items,
                                        // header B, one item.
                                        val mediaAndHeaders = it.data?.groupBy { day -> day.date }
                                        // A group whose date is null gets no header, only its
                                        // items.
                                        mediaAndHeaders?.forEach { (_, photos) ->
                                            photos.firstOrNull()?.date?.let { dateTaken ->
                                                add(
                                                    ChooseMediaItem(
                                                        date = dateTaken.toString(),
                                                        isHeader = true,
                                                    )
                                                )
                                            }
                                            photos.forEach { photo ->
                                                add(ChooseMediaItem(mediaItem = photo))
                                            }
                                        }
                                    }
                                }

                                is Resource.Error -> {
                                    // A failed load emits null, so mediaItems and pagerItems
                                    // become null.
                                    errorChannel.trySend(it.exception?.message)
                                    null
                                }
                            }
                        }
                )
            }

    /**
     * A null quota, before limits load, counts as 0. For example, 5 left with 4 selected allows
     * more, but 5 selected does not.
     */
    private val canSelectMore = combine(uploadsLeft, selections) { uploadsLeft, selections ->
        (uploadsLeft ?: 0) > selections.size
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    private val canUpload = combine(uploadsLeft, selections) { uploadsLeft, selections ->
        val quotaAvailable = uploadsLeft != null && uploadsLeft > 0 && uploadsLeft >= selections.size
        // An empty selection never allows an upload.
        quotaAvailable && selections.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Each selection change cancels and re-collects media, which runs getMedia again for the
     * current album.
     */
    val mediaItems = selections.transformLatest { selections ->
        emitAll(
            media.mapLatest {
                it?.map { item ->
                    val selection = selections.firstOrNull { it.id == item.mediaItem?.id }
                    // Unselected items get null, and selected items get their 1-based order.
                    item.selectionOrder = selection?.selectionOrder
                    item
                }
            }
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * canSelectMore and canUpload are derived from the same two inputs. The state can therefore
     * update more than once per selection change.
     */
    val uiState = combine(
        uploadsLeft,
        selections,
        canSelectMore,
        canUpload,
    ) { uploadsLeft, selections, canSelectMore, canUpload ->
        ChooseMediaUiState(uploadsLeft, selections, canSelectMore, canUpload)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ChooseMediaUiState())

    // Each pager item records whether its media is currently selected
    val pagerItems = mediaItems.mapLatest {
        // Headers are dropped here because their mediaItem is null. Selection is read from
        // selections.value at the moment mediaItems emits.
        it?.mapNotNull { item ->
            item.mediaItem
        }?.map { mediaItem ->
            ChooseMediaPagerItem(
                mediaItem,
                selections.value.firstOrNull { selection -> selection.id == mediaItem.id } != null
            )
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val albums = mediaRepository.getAlbums()
        .mapLatest {
            when (it) {
                is Resource.Success -> {
                    it.data
                }

                is Resource.Error -> {
                    // A failed album load sends its message and exposes null albums.
                    errorChannel.trySend(it.exception?.message)
                    null
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * True only for the -1 threshold, which is the same case that gives 25 uploads left.
     */
    val subscriberLimit = preferencesRepository.getLimits().mapLatest { limitsMap ->
        limitsMap["limit_threshold"] == -1
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Toggles one id. For example, with A1, B2, C3, toggling B gives A1, C2, and toggling D then
     * adds D3.
     */
    fun updateSelectionMap(id: Long) {
        val newSelections = selections.value.toMutableList()
        val currentSelection = newSelections.firstOrNull { it.id == id }

        if (currentSelection != null) {
            newSelections.remove(currentSelection)
            val remainingSelectionsAfter =
                newSelections.filter { it.selectionOrder > currentSelection.selectionOrder }

            // If nothing came after the removed item, no orders need shifting.
            if (remainingSelectionsAfter.isNotEmpty()) {
                newSelections.map {
                    if (it.selectionOrder > currentSelection.selectionOrder) {
                        it.copy(selectionOrder = it.selectionOrder - 1)
                    } else {
                        it
                    }
                }.let { shuffledSelections ->
                    selections.update { shuffledSelections }
                }
            } else {
                selections.update { newSelections }
            }
        } else {
            // Using size plus 1 keeps the orders contiguous, since removals always renumber the
            // later items.
            newSelections.add(ChooseMediaSelection(id, newSelections.size + 1))
            selections.update { newSelections }

        }
    }

    fun selectAlbum(albumId: Long) {
        // StateFlow ignores a value equal to the current one, so selecting the same album again
        // does not refetch.
        albumSelection.update { albumId }
    }

    fun clearAlbumSelection() {
        albumSelection.update { null }
    }

    fun clearSelections() {
        selections.update { listOf() }
    }

    fun permissionsChanged() {
        // Launched in a coroutine because emit suspends. It forces media to be reloaded for the
        // unchanged album.
        viewModelScope.launch {
            requeryTrigger.emit(Unit)
        }
    }
}
