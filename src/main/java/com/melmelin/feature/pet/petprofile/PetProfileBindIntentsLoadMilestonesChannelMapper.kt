/*
 * Maps a channel-subscriptions response to the pet's checklist items, each flagged as completed or
 * not, paired with the channel's related articles. Only the first subscription and its first
 * checklist are read, and completion comes from a database lookup for this pet.
 */
package com.melmelin.feature.pet.petprofile

import com.melmelin.global.Application

import io.reactivex.functions.Function

internal class PetProfileBindIntentsLoadMilestonesChannelMapper(private val petId: Long) : Function<ChannelSubscriptionsResponse, Pair<List<CheckListItemCompleted>?, List<Article>?>> {
    override fun apply(channelSubResponse: ChannelSubscriptionsResponse): Pair<List<CheckListItemCompleted>?, List<Article>?> {
        val channelSubscriptions = channelSubResponse.channelSubscriptions
        if (!channelSubscriptions.isNullOrEmpty()) {
            val checklists = channelSubscriptions[0].channel.checklists
            // With no checklist, an empty item list still goes out with the related articles, so
            // articles can appear without milestones.
            if (checklists.isNullOrEmpty()) return Pair(ArrayList<CheckListItemCompleted>(), channelSubscriptions[0].channel.relatedArticles)
            val checklistItems = checklists[0].checklistItems
            val allCompletedItemIds = checklistItems.map { it.id }
            val allCompletedCheckListItems = Application.appDB.getAllCompletedCheckListItemsPet(allCompletedItemIds, petId)

            // An item counts as completed when the database holds a completion record for it for this pet
            return Pair(checklistItems.map {
                // For example, items 1, 2 and 3 with a stored record only for 2 give the flags
                // false, true and false.
                if (allCompletedCheckListItems.any { item -> item.checklistItemId == it.id }) CheckListItemCompleted(it, true, checklists[0].id)
                else CheckListItemCompleted(it, false, checklists[0].id)
            }, channelSubscriptions[0].channel.relatedArticles)

        } else {
            // Null or empty subscriptions fail the stream, and the loading chain turns this into
            // an error state.
            throw Throwable("Missing channel Subscriptions")
        }
    }
}
