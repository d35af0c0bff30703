/*
 * Builds the state for one journal's settings screen: the journal id comes from saved state and
 * feeds flows for the journal's title, whether it is the current journal, the user's role and
 * whether the user owns any journal. These flows are merged into a single UI state that also
 * chooses the option list by role and carries an error and a navigate-up flag. Deleting or
 * unfollowing a journal reports its outcome through that same state, so the screen only needs to
 * collect `uiState`. Deleting also moves the current-journal preference to another journal when
 * needed.
 */
package com.melmelin.feature.more.journal

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melmelin.R
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.model.SlideShowEntry
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.JournalRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.usecase.SyncFollowersUseCase
import com.melmelin.domain.usecase.SyncJournalsUseCase
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import com.melmelin.domain.usecase.user.GetIsJournalOwnerUseCase
import com.melmelin.domain.usecase.user.OwnsAnyJournalUseCase
import com.melmelin.feature.more.adapter.JournalSettingsOptionType
import com.melmelin.feature.more.adapter.MoreItem
import com.melmelin.feature.more.adapter.MoreViewType
import com.melmelin.util.DisplayString

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class JournalSettingsViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val journalRepository: JournalRepository,
    private val preferencesRepository: PreferencesRepository,
    private val entryRepository: EntryRepository,
    getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
    getIsJournalOwnerUseCase: GetIsJournalOwnerUseCase,
    ownsAnyJournalUseCase: OwnsAnyJournalUseCase,
    private val syncFollowersUseCase: SyncFollowersUseCase,
    private val syncJournalsUseCase: SyncJournalsUseCase,
) : ViewModel() {

    /**
     * These constants supply the visible labels for the option items built below.
     */
    companion object {
        const val ITEM_FAMILY_AND_FRIENDS = "Family & Friends"
        const val ITEM_NOTIFICATIONS = "Notifications"
        const val ITEM_ADD_CHILD = "Add child"
        const val ITEM_ADD_PET = "Add pet"
        const val ITEM_SLIDESHOW = "Slideshow"
    }

    /**
     * The id is read under the key "journalId" and falls back to 0 when the key is missing.
     */
    private val journalId = savedState.getStateFlow("journalId", 0L)
    /**
     * `flatMapLatest` drops the watch on the old id whenever the id changes, so the flag always
     * compares against the latest id.
     */
    private val isPrimary = journalId.flatMapLatest { targetId ->
        preferencesRepository.getCurrentJournal().map { it == targetId }
    }

    private val journalName = journalId.flatMapLatest { targetId ->
        journalRepository.getJournalById(targetId).map { it?.title }
    }

    /**
     * This reads the id once, at construction, so the role flow stays tied to that id. It reports
     * true until the use case emits.
     */
    private val isCoOwner = getIsAtLeastCohoUseCase(journalId.value)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialValue = true)

    private val isJournalOwner = getIsJournalOwnerUseCase(journalId.value)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialValue = true)

    /**
     * Holds the exception from the last failed delete or unfollow; it stays set until something
     * replaces it.
     */
    private val error = MutableStateFlow<Throwable?>(null)

    private val ownsAnyJournal = ownsAnyJournalUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialValue = true)

    /**
     * Set to true after a successful delete or unfollow so the screen can leave; it is never set
     * back to false.
     */
    private val navUpFlag = MutableStateFlow(false)

    // A journal can't be removed while it is the only one left
    var canRemoveJournal: Flow<Boolean> = journalRepository.getJournalsFlow().mapLatest { it?.size != 1 }

    /**
     * The array-based `combine` passes values in the order listed here, so index 0 is `isPrimary`
     * and index 6 is `navUpFlag`. Reordering the sources silently shifts every cast below.
     */
    val uiState: StateFlow<JournalSettingsUiState> = combine(
        isPrimary, journalName, isCoOwner, isJournalOwner, ownsAnyJournal, error, navUpFlag
    ) { values ->
        val isCoOwnerValue = values[2] as Boolean
        // The lambda runs only after a subscriber starts collection, which happens after
        // construction, so `coOwnerItems` and `followerItems` are set by then even though they are
        // declared later.
        JournalSettingsUiState(
            values[0] as Boolean,
            values[1] as String?,
            isCoOwnerValue,
            values[3] as Boolean,
            values[4] as Boolean,
            if (isCoOwnerValue) coOwnerItems else followerItems,
            values[5] as Throwable?,
            values[6] as Boolean,
        )
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialValue = JournalSettingsUiState())

    /**
     * Co-owners see all five options; the leading default `MoreItem()` is part of both lists.
     */
    val coOwnerItems = listOf(
        MoreItem(),
        MoreItem(
            name = DisplayString.RegularString(ITEM_FAMILY_AND_FRIENDS),
            icon = R.drawable.ic_menu_family,
            optionType = JournalSettingsOptionType.FamilyAndFriends,
            viewType = MoreViewType.Option,
        ),
        MoreItem(
            name = DisplayString.RegularString(ITEM_NOTIFICATIONS),
            icon = R.drawable.ic_menu_notification,
            optionType = JournalSettingsOptionType.Notifications,
            viewType = MoreViewType.Option,
        ),
        MoreItem(
            name = DisplayString.RegularString(ITEM_ADD_CHILD),
            icon = R.drawable.ic_menu_child,
            optionType = JournalSettingsOptionType.AddChild,
            viewType = MoreViewType.Option,
        ),
        MoreItem(
            name = DisplayString.RegularString(ITEM_ADD_PET),
            icon = R.drawable.ic_menu_pet,
            optionType = JournalSettingsOptionType.AddPet,
            viewType = MoreViewType.Option,
        ),
        MoreItem(
            name = DisplayString.RegularString(ITEM_SLIDESHOW),
            icon = R.drawable.ic_menu_slideshow,
            optionType = JournalSettingsOptionType.Slideshow,
            viewType = MoreViewType.Option,
        ),
    )

    /**
     * Followers get only the notification and slideshow options.
     */
    val followerItems = listOf(
        MoreItem(),
        MoreItem(
            name = DisplayString.RegularString(ITEM_NOTIFICATIONS),
            icon = R.drawable.ic_menu_notification,
            optionType = JournalSettingsOptionType.Notifications,
            viewType = MoreViewType.Option,
        ),
        MoreItem(
            name = DisplayString.RegularString(ITEM_SLIDESHOW),
            icon = R.drawable.ic_menu_slideshow,
            optionType = JournalSettingsOptionType.Slideshow,
            viewType = MoreViewType.Option,
        ),
    )

    fun deleteJournal() {
        viewModelScope.launch {
            // On success the app syncs, fixes the current journal and navigates up; on error it
            // shows the exception; it ignores any other `Resource` result.
            when (val deleteResponse = journalRepository.deleteJournal(journalId.first())) {
                is Resource.Success -> {
                    // The sync runs before the journal list is read below, so the fallback choice
                    // comes from the list after syncing.
                    syncJournalsUseCase()
                    val currentJournal = preferencesRepository.getCurrentJournal().first()
                    // The preference changes only if the deleted journal was the current one. It
                    // then moves to the first remaining journal, or to 0 when none is left.
                    if (currentJournal == journalId.first()) {
                        val firstJournal = journalRepository.getJournals()?.firstOrNull()
                        if (firstJournal == null) {
                            preferencesRepository.setCurrentJournal(0L)
                        } else {
                            preferencesRepository.setCurrentJournal(firstJournal.journalId)
                        }
                    }
                    navUpFlag.value = true
                }

                is Resource.Error -> {
                    error.value = deleteResponse.exception
                }

                else -> Unit
            }
        }
    }

    fun unfollowJournal() {
        viewModelScope.launch {
            // Unfollowing skips the sync and the current-journal update; it only navigates up or
            // records the error.
            when (val deleteResponse = journalRepository.unfollowJournal(journalId.first())) {
                is Resource.Success -> {
                    navUpFlag.value = true
                }

                is Resource.Error -> {
                    error.value = deleteResponse.exception
                }

                else -> Unit
            }
        }
    }

    /**
     * This reads the current values directly. If nothing has collected `isCoOwner` yet, the flag
     * is still its initial value of true.
     */
    suspend fun getSlideshowEntries(): List<SlideShowEntry> = entryRepository.getSlideshowEntries(
        journalId.value,
        isCoOwner.value,
    )
}
