/*
 * Builds the NavDirections for actions leaving the day moment screen. Each companion factory
 * returns either an ActionOnlyNavDirections with no arguments or a private data class that pairs
 * an R.id action with a Bundle rebuilt on every read of arguments. The Bundle keys are the
 * parameter names, so each destination must read the same keys. The private constructor leaves the
 * type as a holder of factories only.
 */
package com.melmelin.feature.daymoment.date

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.domain.model.ChooseMediaParams
import java.io.Serializable

class DayMomentDateFragmentDirections private constructor() {
    private data class DayMomentToChooseMedia(
        val chooseMediaParams: ChooseMediaParams
    ) : NavDirections {
        override val actionId: Int = R.id.day_moment_to_choose_media

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The storage form is chosen at runtime: Parcelable is tried first, then
                // Serializable. Any other type makes each read of arguments throw
                // UnsupportedOperationException rather than failing at construction.
                if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
                    result.putParcelable("chooseMediaParams", this.chooseMediaParams as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
                    result.putSerializable("chooseMediaParams", this.chooseMediaParams as Serializable)
                } else {
                    throw UnsupportedOperationException(ChooseMediaParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * As a data class holding a LongArray, its generated equals and hashCode compare userIds by
     * array reference, not by contents.
     */
    private data class DayMomentToDayUser(
        val userIds: LongArray,
        val journalId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.day_moment_to_day_user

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

    /**
     * The caller's array is kept without copying, so changes made to it later appear in any Bundle
     * built afterwards.
     */
    private data class DayMomentToSortMoment(
        val entries: LongArray
    ) : NavDirections {
        override val actionId: Int = R.id.day_moment_to_sort_moment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLongArray("entries", this.entries)
                return result
            }
    }

    private data class DayMomentToFlashbackMoment(
        val flashbackId: Long,
        val date: Long
    ) : NavDirections {
        override val actionId: Int = R.id.day_moment_to_flashback_moment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("flashbackId", this.flashbackId)
                result.putLong("date", this.date)
                return result
            }
    }

    companion object {
        /**
         * Argument-free actions use ActionOnlyNavDirections, whose arguments Bundle is empty.
         */
        fun dayMomentToUploadTypeSelection(): NavDirections =
            ActionOnlyNavDirections(R.id.day_moment_to_upload_type_selection)

        fun dayMomentToChooseMedia(chooseMediaParams: ChooseMediaParams): NavDirections =
                DayMomentToChooseMedia(chooseMediaParams)

        fun dayMomentToDayUser(userIds: LongArray, journalId: Long): NavDirections =
                DayMomentToDayUser(userIds, journalId)

        fun dayMomentToPrint(): NavDirections = ActionOnlyNavDirections(R.id.day_moment_to_print)

        fun dayMomentToEditMoment(entryId: Long): NavDirections = DayMomentToEditMoment(entryId)

        fun dayMomentToSortMoment(entries: LongArray): NavDirections = DayMomentToSortMoment(entries)

        fun dayMomentToPermissionDenied(): NavDirections =
                ActionOnlyNavDirections(R.id.day_moment_to_permission_denied)

        /**
         * The date here travels as a long, unlike the yyyy-MM-dd string that the pager adapter
         * puts into its fragment bundles.
         */
        fun dayMomentToFlashbackMoment(flashbackId: Long, date: Long): NavDirections = DayMomentToFlashbackMoment(
            flashbackId, date
        )
    }
}
