/*
 * Decides whether to show the renew-subscription dialog for the journal on screen, and records
 * when it was shown. setCalendarId stores the journal and starts the check. The check runs the use
 * case on IO with the current time and posts the Boolean result. After showing the dialog, the UI
 * calls renewSubscriptionDialogShown to stamp the time for the same journal. All work runs in this
 * class's own scope, which is cancelled in onCleared.
 */
package com.melmelin.ui.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmelin.usecase.calendar.ShouldShowRenewSubscriptionDialog
import com.melmelin.usecase.calendar.UpdateRenewSubscriptionDialogLastShownTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.System.currentTimeMillis
import kotlin.coroutines.CoroutineContext

class CalendarViewModel(
        private val shouldShowSubscriptionDialog: ShouldShowRenewSubscriptionDialog,
        private val updateSubscriptionDialogShowTime: UpdateRenewSubscriptionDialogLastShownTime,
        uiContext: CoroutineContext = Dispatchers.Main
) : ViewModel() {
    private var job = SupervisorJob()
    /**
     * uiContext defaults to Main and can be swapped. The SupervisorJob keeps one failed check from
     * cancelling the others.
     */
    private var scope = CoroutineScope(uiContext + job)

    private val _calendarId = MutableLiveData<CalendarId>()
    private val _showRenewSubscriptionDialog = MutableLiveData<Boolean>()
    val showRenewSubscriptionDialog: LiveData<Boolean> get() = _showRenewSubscriptionDialog

    fun setCalendarId(journalId: Long) {
        val newCalendarId = CalendarId(journalId)
        // CalendarId is a data class, so calling setCalendarId(5) twice in a row runs the dialog
        // check only once.
        if (_calendarId.value == newCalendarId) return

        _calendarId.value = newCalendarId
        showRenewSubscriptionDialogIfNeeded()
    }

    private fun showRenewSubscriptionDialogIfNeeded() {
        journalId { journalId ->
            scope.launch {
                val showDialog = withContext(Dispatchers.IO) {
                    shouldShowSubscriptionDialog.invoke(showRenewSubscriptionDialogParams(journalId))
                }
                // withContext returns on uiContext, so the LiveData is assigned on that context.
                _showRenewSubscriptionDialog.value = showDialog
            }
        }
    }

    fun renewSubscriptionDialogShown() {
        // Runs the update directly on the caller's thread, outside the scope. It does nothing if
        // no calendar id has been set yet.
        journalId { updateSubscriptionDialogShowTime.invoke(updateRenewSubscriptionDialogParams(it)) }
    }

    /**
     * Calls block only when a calendar id is present, with its journal id.
     */
    private inline fun journalId(block: (journalId: Long) -> Unit) {
        _calendarId.value?.let { block.invoke(it.journalId) }
    }

    private fun getSkuDetails() {

    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any check still running, so no result is posted after the view model is cleared.
        job.cancel()
    }

    private fun updateRenewSubscriptionDialogParams(journalId: Long): UpdateRenewSubscriptionDialogLastShownTime.Params {
        // The current time is taken at the moment of the call.
        return UpdateRenewSubscriptionDialogLastShownTime.Params(journalId, currentTimeMillis())
    }

    private fun showRenewSubscriptionDialogParams(journalId: Long): ShouldShowRenewSubscriptionDialog.Params {
        return ShouldShowRenewSubscriptionDialog.Params(journalId, currentTimeMillis())
    }

    private data class CalendarId(val journalId: Long)
}
