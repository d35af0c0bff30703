/*
 * Turns the repository's journal list into filter rows for the UI and writes a chosen activity
 * preference back through the repository. A preference is stored as a position in
 * JournalActivityPref.values(): items reads it back by indexing that array, and
 * updateJournalActivityPrefs finds the position of the chosen value in the same array.
 */
package com.melmelin.feature.activity.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.database.types.UpdateJournalPrefEntity
import com.melmelin.domain.enums.JournalActivityPref
import com.melmelin.domain.model.ActivityFilterItem
import com.melmelin.domain.repository.JournalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ActivityFiltersViewModel @Inject constructor(
    private val journalRepository: JournalRepository
) : ViewModel() {

    /**
     * The upstream stays collected for 5 seconds after the last subscriber leaves; a null journal
     * list gives an empty list, and subscribers see an empty list before the first emission.
     */
    val items: StateFlow<List<ActivityFilterItem>> = journalRepository.getJournalsFlow()
        .mapLatest { journals ->
            journals.orEmpty().map { journal ->
                ActivityFilterItem(
                    id = journal.journalId,
                    name = journal.title ?: "",
                    selection = journal.activityPref?.let { JournalActivityPref.values()[it] }
                        ?: JournalActivityPref.SHOW_ALL,
                )
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = listOf()
        )

    fun updateJournalActivityPrefs(journalId: Long, selection: JournalActivityPref) {
        // The position in values() is the same index that items uses to decode the preference.
        val selectionOrdinal = JournalActivityPref.values().indexOf(selection).takeIf { it >= 0 } ?: 0

        // The write runs in viewModelScope and is cancelled if the ViewModel is cleared first;
        // this method returns before it completes.
        viewModelScope.launch {
            journalRepository.updateJournalPref(UpdateJournalPrefEntity(journalId, selectionOrdinal))
        }
    }
}
