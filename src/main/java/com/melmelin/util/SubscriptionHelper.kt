/*
 * Stateless checks that map a UserType, along with follower or journal data, to entry and search
 * permissions and upload limits. They are called on the class through the companion object.
 */
package com.melmelin.util

import com.melmelin.data.network.model.FollowerNetwork
import com.melmelin.domain.enums.UserType
import com.melmelin.domain.model.Journal

/**
 * The private constructor blocks instances, so only the companion functions are used.
 */
class SubscriptionHelper private constructor() {

    companion object {
        fun isBeanstalkUser(userType: UserType): Boolean = userType == UserType.PREMIUM

        fun isOldPremiumUser(userType: UserType): Boolean = userType == UserType.OLD_PREMIUM

        fun isFreemiumUser(userType: UserType): Boolean = userType == UserType.FREE

        /**
         * A non-null follower decides the result on its own: if it has neither co-owner nor
         * add-entries rights, the result is false and the journal is never checked.
         */
        fun hasAddEntriesPermission(
            follower: FollowerNetwork?, journal: Journal?, userId: Long
        ): Boolean {
            if (follower != null) {
                if (follower.coOwner || follower.addEntries) {
                    return true
                }
            } else if (journal != null) {
                // Without a follower, only the journal's owner or co-owner may add entries.
                return userId == journal.ownerId || userId == journal.coOwnerId
            }
            return false
        }

        fun canAddEntries(
            userType: UserType, hasMemoriesAccess: Boolean, journal: Journal?
        ): Boolean =
            when (userType) {
                UserType.PREMIUM, UserType.OLD_PREMIUM -> true
                // A free user passes with memories access, with no journal, or when the journal's
                // expiry date is any nonzero value; a 0 expiry blocks them otherwise.
                UserType.FREE    -> hasMemoriesAccess || journal == null || journal.latestSubscriptionExpiryDate != 0L
            }

        /**
         * Free users get 2 albums; every other type gets 1000.
         */
        fun getMaxAlbumCount(userType: UserType) = if (isFreemiumUser(userType)) 2L else 1000L

        fun canAccessSearch(userType: UserType, isJournalPremium: Boolean? = null): Boolean =
            when (userType) {
                UserType.PREMIUM     -> true
                // A null journal flag counts as false for old-premium users.
                UserType.OLD_PREMIUM -> isJournalPremium ?: false
                UserType.FREE        -> false
            }

        /**
         * 300 is five minutes expressed in seconds.
         */
        fun getVideoLengthUpload(): Long {
            // for both free and premium users it will be 5 mins
            return 300
        }
    }
}
