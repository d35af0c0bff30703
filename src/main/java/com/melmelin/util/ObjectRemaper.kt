/*
 * Converts the response models for users, journals and followers into the storage models field by
 * field. remapFollower calls remapUser for the follower's user, so each follower carries a full
 * user copy. Optional source values are copied only when present, and otherwise the target keeps
 * its own default.
 */
package com.melmelin.util

import com.melmelin.base.model.response.Follower
import com.melmelin.base.model.response.Journal
import com.melmelin.base.model.response.User

/**
 * Copies the API models of the MVP layer into the older models the Java layer stores and reads.
 */
object ObjectRemaper {

    fun remapUser(user: User): com.melmelin.models.User {
        val result = com.melmelin.models.User()
        result.id = user.id
        result.deleted = user.deleted
        result.username = user.username
        // A null publicUsername leaves the target's default in place instead of writing null.
        user.publicUsername?.let { result.publicUsername = it }
        result.firstName = user.firstName
        result.lastName = user.lastName
        result.fullName = user.fullName
        result.emailAddress = user.emailAddress
        result.emailWeeklySummary = user.emailWeeklySummary
        // Each entry of the avatar set goes to its own field on the stored user.
        result.avatarOriginal = user.avatars.o
        result.avatarSmall = user.avatars.s
        result.avatarMedium = user.avatars.m
        result.avatarLarge = user.avatars.l
        result.referralCode = user.referralCode
        result.referralUrl = user.referralUrl
        result.timestamp = user.timestamp
        result.lastUpdatedTimestamp = user.lastUpdatedTimestamp
        // The old model stores these settings by their names.
        result.dateStyle = user.dateStyle.name
        result.measurementSystem = user.measurementSystem.name
        result.emailFrequencyOnNewComment = user.emailFrequencyOnNewComment.name
        result.emailFrequencyOnNewEmotion = user.emailFrequencyOnNewEmotion.name
        // These setters run only when the response has a value, so an absent flag keeps the
        // model's default.
        user.hasMemoriesAccess?.let { result.setMemoriesAccess(it) }
        user.isSubscribedUser?.let { result.setIsSubscribedUser(it) }
        return result
    }

    fun remapJournal(journal: Journal): com.melmelin.models.Journal {
        val result = com.melmelin.models.Journal()
        result.id = journal.id
        // The journal user's id fills both userId and ownerID.
        result.userId = journal.user.id
        result.ownerID = journal.user.id
        result.title = journal.title
        result.disableComments = journal.disableComments
        result.disableDownloads = journal.disableDownloads
        result.timestamp = journal.timestamp
        result.deleted = journal.deleted
        result.shouldShowAds = journal.shouldShowAds
        journal.classification?.let { result.classification = it }
        // Only the subscription's expiry date is kept. Without a subscription the field keeps the
        // model's default.
        journal.currentSubscription?.let { result.latestSubscriptionExpiryDate = it.expiryDate }
        return result
    }

    fun remapFollower(follower: Follower): com.melmelin.models.Follower {
        val result = com.melmelin.models.Follower()
        result.id = follower.id
        result.journalId = follower.journalId
        result.userId = follower.user.id
        // A null relationship stays unset; otherwise its enum name is stored.
        follower.relationship?.let { result.relationship = it.name }
        result.emailFrequencyOnNewEvent = follower.emailFrequencyOnNewEvent.name
        result.coOwner = follower.coOwner
        result.viewEntries = follower.viewEntries
        result.addEntries = follower.addEntries
        result.viewMilestones = follower.viewMilestones
        result.editMilestones = follower.editMilestones
        result.timestamp = follower.timestamp
        // The nested user is remapped from the same object as userId, so userId and user.id agree.
        result.user = remapUser(follower.user)
        return result
    }
}
