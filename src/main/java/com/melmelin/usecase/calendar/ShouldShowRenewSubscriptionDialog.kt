/*
 * Decides whether to prompt a journal's owner to renew a subscription that does not auto-renew. Up
 * to and including the expiry day, it asks only when expiry falls within the days window around
 * today and the dialog was not already shown in that window. After expiry, it asks until the
 * dialog's last shown time passes the expiry date.
 */
package com.melmelin.usecase.calendar

import com.melmelin.data.JournalDataSource
import com.melmelin.repository.JournalSettingsRepository
import com.melmelin.util.isDaysDiffInRange

class ShouldShowRenewSubscriptionDialog(
    private val journalRepository: JournalDataSource,
    private val journalSettings: JournalSettingsRepository
) {

    suspend fun invoke(params: Params): Boolean {
        // A missing journal never triggers the dialog.
        val journal = journalRepository.getJournal(params.journalId) ?: return false

        //it's going to renew automatically no need to show the dialog
        if (journal.premiumSubscriptionAutoRenewal) return false

        val expiryDate: Long = journal.latestSubscriptionExpiryDate

        // A today equal to the expiry date still counts as before expiry.
        return if(params.today <= expiryDate) {
            verifySubscriptionBeforeExpiryDate(params, expiryDate)
        } else {
            verifySubscriptionAfterExpiryDate(params, expiryDate)
        }
    }

    /**
     * Once UpdateRenewSubscriptionDialogLastShownTime stores a time later than expiry, this stays
     * false.
     */
    private fun verifySubscriptionAfterExpiryDate(params: Params, expiryDate: Long)
    = journalSettings.getLastRenewDialogShownTime(params.journalId) < expiryDate

    private fun verifySubscriptionBeforeExpiryDate(params: Params, expiryDate: Long): Boolean {
        return if (isExpiryDateInRange(params, expiryDate)) {
            !isDialogAlreadyShown(params)//if shown skip
        } else false
    }

    private fun isExpiryDateInRange(params: Params, subscriptionExpiryDate: Long)
            = isDaysDiffInRange(params.today, subscriptionExpiryDate, params.daysBelow, params.daysAbove)

    private fun isDialogAlreadyShown(params: Params) = journalSettings.hasRenewDialogShownInDaysRange(
        params.journalId,
        params.today,
        params.daysBelow,
        params.daysAbove
    )

    /**
     * The window defaults to three days below and zero above today.
     */
    class Params(val journalId: Long, val today: Long, val daysBelow: Int = 3, val daysAbove: Int = 0)
}
