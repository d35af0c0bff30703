/*
 * Stores today as the journal's last renew dialog time, read back by the after-expiry check.
 */
package com.melmelin.usecase.calendar

import com.melmelin.repository.JournalSettingsRepository

class UpdateRenewSubscriptionDialogLastShownTime(
    private val journalSettings: JournalSettingsRepository
) {

    fun invoke(params: Params) {
        journalSettings.setLastRenewDialogShownTime(params.journalId, params.today)
    }

    class Params(val journalId: Long, val today: Long)
}
