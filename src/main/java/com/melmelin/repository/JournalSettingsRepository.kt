package com.melmelin.repository

import com.melmelin.library.settings.Settings
import com.melmelin.testing.OpenForTesting
import com.melmelin.util.isDaysDiffInRange

/**
 * A repository for keeping setting values for a journal.
 */
@OpenForTesting
class JournalSettingsRepository(settingsFactory: Settings.Factory) {
    
    /**
     * The settings store is created on first access, not when the repository is constructed.
     */
    val settings: Settings by lazy { settingsFactory.create(JOURNAL_SETTINGS) }
    
    /**
     * Gets the last renew dialog shown timestamp for [journalId].
     * Note that a timestamp in milliseconds is returned.
     */
    fun getLastRenewDialogShownTime(journalId: Long): Long {
        // Each journal has its own key, e.g. journal 42 uses
        // "lastRenewDialogShownTimeStamp_journal_id_42". 0L is returned when nothing has been
        // stored.
        return settings.getLong(lastRenewDialogShownTimeKey(journalId), 0L)
    }
    
    /**
     * Sets the last renew dialog shown [timeStamp] for [journalId].
     */
    fun setLastRenewDialogShownTime(
            journalId: Long, timeStamp: Long = System.currentTimeMillis()
    ) {
        // Overwrites any earlier timestamp for this journal. The default is the current time in
        // milliseconds.
        settings.putLong(lastRenewDialogShownTimeKey(journalId), timeStamp)
    }
    
    /**
     * Checks whether the days between the last renew dialog shown time and [targetTimestamp]
     * are within the range given by [daysBelowLastRenewTs] and [daysAboveLastRenewTs].
     */
    fun hasRenewDialogShownInDaysRange(journalId: Long,
                                       targetTimestamp: Long = System.currentTimeMillis(),
                                       daysBelowLastRenewTs: Int,
                                       daysAboveLastRenewTs: Int): Boolean {
        // If the dialog was never shown, the stored value of 0L is what gets compared.
        return isDaysDiffInRange(getLastRenewDialogShownTime(journalId), targetTimestamp,
                                 daysBelowLastRenewTs, daysAboveLastRenewTs)
    }
    
    /**
     * Builds a key for locating the last renew dialog shown timestamp in the settings source.
     */
    fun lastRenewDialogShownTimeKey(journalId: Long) =
            "lastRenewDialogShownTimeStamp_journal_id_$journalId"
    
    /**
     * Renaming JOURNAL_SETTINGS points at a different store, so timestamps saved under the old
     * name would no longer be read.
     */
    companion object {
        
        /**
         * Name of the settings backing this repository.
         */
        const val JOURNAL_SETTINGS = "journal_settings"
    }
}
