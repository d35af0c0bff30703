/*
 * Loads the flashback entry for a journal and date key and exposes it as LiveData.
 * setCurrentDateKey stores a DateSlotId, and each new value makes switchMap call
 * fetchFlashbackEntry. That method runs the use case on a scope tied to a SupervisorJob and
 * returns the shared _flashbackEntry. A result is dropped when the slot it was started for is no
 * longer current. onCleared cancels the job.
 */
package com.melmelin.ui.dayview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.melmelin.models.Entry
import com.melmelin.testing.OpenForTesting
import com.melmelin.usecase.GetFlashbackEntry
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@OpenForTesting
class DayViewPageViewModel(private val getFlashbackEntry: GetFlashbackEntry,
                           uiContext: CoroutineContext = Dispatchers.Main) : ViewModel() {
    data class DateSlotId(val journalId: Long,
                          val dateKey: String)

    private val _dateSlotId = MutableLiveData<DateSlotId>()
    private val _flashbackEntry = MutableLiveData<Entry?>()
    /**
     * switchMap gets the same _flashbackEntry every time, so observers stay attached and see the
     * previous entry until a new lookup sets a value.
     */
    val flashbackEntry: LiveData<Entry?> = _dateSlotId.switchMap {
        fetchFlashbackEntry(it.journalId)
    }

    private var job: CompletableJob = SupervisorJob()
    private var scope: CoroutineScope = CoroutineScope(job + uiContext)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun setCurrentDateKey(dateSlotId: DateSlotId) {
        // Data class equality checks both journalId and dateKey, so an equal slot launches no
        // repeat lookup.
        if (dateSlotId == _dateSlotId.value) {
            return
        }
        _dateSlotId.value = dateSlotId
    }

    private fun fetchFlashbackEntry(journalId: Long): LiveData<Entry?> {
        val dateSlotId = _dateSlotId.value
        scope.launch {
            try {
                val params = GetFlashbackEntry.Params(journalId = journalId,
                    requestedDate = dateSlotId?.dateKey)
                val entry = getFlashbackEntry(params)
                // If slot A and then slot B are set quickly, a late result for A is discarded
                // because B is now current.
                if (dateSlotId == _dateSlotId.value) {
                    _flashbackEntry.value = entry
                }
            } catch (e: Exception) {
                // A failed lookup clears the flashback entry
                if (dateSlotId == _dateSlotId.value) {
                    _flashbackEntry.value = null
                }
            }
        }
        return _flashbackEntry
    }
}
