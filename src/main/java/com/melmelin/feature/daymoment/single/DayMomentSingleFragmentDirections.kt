package com.melmelin.feature.daymoment.single

import android.os.Bundle

import androidx.navigation.NavDirections

import com.melmelin.R

/**
 * Builds the NavDirections for the two actions that leave the single-moment screen. The
 * constructor is private, so callers use only the companion factories. Each direction pairs an
 * action id with a fresh Bundle whose keys the destination reads.
 */
class DayMomentSingleFragmentDirections private constructor() {
    /**
     * Data class equality compares userIds by array reference. Two directions holding copies of
     * the same ids are therefore not equal.
     */
    private data class DayMomentToDayUser(
        val userIds: LongArray,
        val journalId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.day_moment_to_day_user

        /**
         * A getter, not a stored value, so each access builds a new Bundle from the current
         * fields.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLongArray("userIds", this.userIds)
                result.putLong("journalId", this.journalId)
                return result
            }
    }

    private data class DayMomentToEditMoment(
        val entryId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.day_moment_to_edit_moment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("entryId", this.entryId)
                return result
            }
    }

    companion object {
        fun dayMomentToDayUser(userIds: LongArray, journalId: Long): NavDirections =
            DayMomentToDayUser(userIds, journalId)

        fun dayMomentToEditMoment(entryId: Long): NavDirections = DayMomentToEditMoment(entryId)
    }
}
