/*
 * Builds feed lists by putting an onboarding group card first and, when ads are enabled, inserting
 * programmatic cards at intervals. The onboarding card exists only when an owner journal id is
 * present and at least one of child, entry or follower is missing. Its sub-cards stamp the current
 * time on completed steps. adsOffset stores the offset returned by each ad insertion and passes it
 * to the next call, so spacing carries across successive pages until resetCache sets it back to 0.
 */
package com.melmelin.feed.data

import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.common.feedmodel.card.local.GettingStartedAddChildCard
import com.melmelin.common.feedmodel.card.local.GettingStartedAddFollowerCard
import com.melmelin.common.feedmodel.card.local.GettingStartedAddMomentCard
import com.melmelin.common.feedmodel.card.local.GettingStartedGroupCard
import com.melmelin.common.feedmodel.card.local.createRandomProgrammaticCard
import com.melmelin.data.JournalDataSource
import com.melmelin.feed.domain.insertItemsInterval
import com.melmelin.models.Journal
import com.melmelin.testing.OpenForTesting

@OpenForTesting
class FeedLocalFactory(
    ownerJournal: Journal?,
    private val adsEnabled: Boolean = false,
    private val journalDataSource: JournalDataSource
) {
    private var adsOffset = 0
    private val primaryOwnerJournalId = ownerJournal?.id

    suspend fun getOnboardingFeedItem(): GettingStartedGroupCard? {
        // Without an owner journal id there is no onboarding card.
        val journalId = primaryOwnerJournalId ?: return null

        val hasChild = journalDataSource.hasChild(journalId)
        val hasEntry = journalDataSource.hasEntry(journalId)
        val hasFollower = journalDataSource.hasFollower(journalId)

        // When all three steps are done, no card is shown at all.
        if (isOnboardingComplete(hasChild, hasEntry, hasFollower)) return null

        val cardEntry = getAddEntryCard(hasEntry)
        val cardChild = getAddChildCard(hasChild)
        val cardFollower = getAddFollowerCard(hasFollower)

        // Sub-cards always come in the order entry, child, follower, whether or not each one is
        // complete.
        return GettingStartedGroupCard(
            subItems = listOf(
                cardEntry,
                cardChild,
                cardFollower
            ),
            updatedAtTimestamp = System.currentTimeMillis()
        )
    }

    private fun getAddChildCard(hasChild: Boolean): GettingStartedAddChildCard {
        return GettingStartedAddChildCard().apply {
            completedAtTimestamp = getCompletedTimestamp(hasChild)
            // The map holds a nullable id, hence the cast; this is reached only from
            // getOnboardingFeedItem after the id was checked for null.
            @Suppress("UNCHECKED_CAST")
            rawParams = hashMapOf("journalId" to primaryOwnerJournalId) as HashMap<String, Any>
        }
    }

    private fun getAddEntryCard(hasEntry: Boolean): GettingStartedAddMomentCard {
        return GettingStartedAddMomentCard().apply {
            completedAtTimestamp = getCompletedTimestamp(hasEntry)
            @Suppress("UNCHECKED_CAST")
            rawParams = hashMapOf("journalId" to primaryOwnerJournalId) as HashMap<String, Any>
        }
    }

    private fun getAddFollowerCard(hasFollower: Boolean): GettingStartedAddFollowerCard {
        return GettingStartedAddFollowerCard().apply {
            completedAtTimestamp = getCompletedTimestamp(hasFollower)
            @Suppress("UNCHECKED_CAST")
            rawParams = hashMapOf("journalId" to primaryOwnerJournalId) as HashMap<String, Any>
        }
    }

    suspend fun joinWithLocalCardsFirstLoad(
        remote : List<FeedItem>
    ): List<FeedItem> {
        val onboardingItem = getOnboardingFeedItem()
        // When present, the onboarding card goes ahead of all remote items, before ads are
        // inserted.
        val feedWithOnboarding = when(onboardingItem) {
            null -> {
                remote
            }
            else -> {
                listOf(onboardingItem) + remote
            }
        }

        return joinWithProgrammaticCards(
            list = feedWithOnboarding
        )
    }

    fun joinWithProgrammaticCards(
        list: List<FeedItem>
    ): List<FeedItem> {
        var result = list
        if (adsEnabled) {
            // The returned offset replaces adsOffset, so the next page continues the spacing
            // instead of restarting it.
            val (adsInserted, offset) = insertAds(result, adsOffset)
            adsOffset = offset
            result = adsInserted
        }
        return result
    }

    fun resetCache() {
        adsOffset = 0
    }

    private fun insertAds(
        items: List<FeedItem>,
        initial: Int = 0,
        interval: Int = AD_PLACEMENT_INTERVAL
    ): Pair<List<FeedItem>, Int> {
        // Each inserted card is built from the updatedAtTimestamp of the item that the helper
        // passes in.
        return items.insertItemsInterval(initial, interval) { previousFeedItem ->
            createRandomProgrammaticCard(previousFeedItem.updatedAtTimestamp)
        }
    }

    /**
     * 0L marks a step as not completed; a completed step gets the current time.
     */
    private fun getCompletedTimestamp(isCompleted: Boolean): Long {
        return when (isCompleted) {
            true -> System.currentTimeMillis()
            else -> 0L
        }
    }

    private fun isOnboardingComplete(
        hasChild: Boolean,
        hasEntry: Boolean,
        hasFollower: Boolean
    ): Boolean {
        return hasChild && hasEntry && hasFollower
    }

    companion object {
        /**
         * This is the default spacing given to insertItemsInterval as its interval.
         */
        const val AD_PLACEMENT_INTERVAL = 5
    }
}
