/*
 * Maps a tapped feed card to the screen it should open, using extension functions on FeedFragment.
 * startFeedItemAction switches on the card's concrete type and hands off to a helper. Each helper
 * pulls ids from the card's dynamicParams, then either asks the hosting activity to navigate or
 * launches a new activity. Card types that are not matched are ignored. Helpers do nothing when a
 * needed id is null, and those that cast the activity do nothing when the cast fails.
 */
package com.melmelin.feed.ui

import android.content.Intent
import android.os.Bundle
import com.melmelin.activity.MainActivity
import com.melmelin.activity.PayWallActivity
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.common.feedmodel.card.ArticleCard
import com.melmelin.common.feedmodel.card.EntryAddedCard
import com.melmelin.common.feedmodel.card.EntryParams
import com.melmelin.common.feedmodel.card.FirstChildCard
import com.melmelin.common.feedmodel.card.FirstEntryCard
import com.melmelin.common.feedmodel.card.FirstFollowerCard
import com.melmelin.common.feedmodel.card.FlashbackCard
import com.melmelin.common.feedmodel.card.local.GettingStartedAddChildCard
import com.melmelin.common.feedmodel.card.local.GettingStartedAddFollowerCard
import com.melmelin.common.feedmodel.card.local.GettingStartedAddMomentCard
import com.melmelin.global.Application
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.model.TabBar
import com.melmelin.model.UserType
import com.melmelin.model.addChildOnBoardingIntent
import com.melmelin.model.addFollowerIntent
import com.melmelin.model.addMomentIntent

fun FeedFragment.startFeedItemAction(feedItem: FeedItem) {
    // EntryAddedCard and FlashbackCard share openEntry, and both cast dynamicParams to nullable
    // EntryParams, so absent params reach openEntry as null and are handled there.
    when (feedItem) {
        is ArticleCard          -> openArticle(feedItem)

        is EntryAddedCard       -> openEntry(feedItem.dynamicParams() as EntryParams?)
        is FlashbackCard        -> openEntry(feedItem.dynamicParams() as EntryParams?)

        is GettingStartedAddMomentCard -> addEntry(feedItem)
        is GettingStartedAddChildCard -> addChild(feedItem)
        is GettingStartedAddFollowerCard -> addFollower(feedItem)

        is FirstEntryCard       -> openCalendar(feedItem)
        is FirstFollowerCard    -> openFollowers()
        is FirstChildCard       -> openChildProfile(feedItem)

        else -> { } // Ignore
    }
}

fun FeedFragment.openChildProfile(feedItem: FirstChildCard) {
    // childId is converted to Long before the profile opens, and the call is skipped if the host
    // is not a MainActivity.
    feedItem.dynamicParams()?.childId?.let {
        (requireActivity() as? MainActivity)?.openChildProfile(it.toLong())
    }
}

fun FeedFragment.openFollowers() {
    (requireActivity() as? MaterialDesignActivity)?.openTabBar(TabBar.PEOPLE)
}
fun FeedFragment.openCalendar(feedItem: FirstEntryCard) {
    (requireActivity() as? MaterialDesignActivity)?.openTabBar(TabBar.CALENDAR)
}

private fun FeedFragment.addChild(feedItem: GettingStartedAddChildCard) {
    feedItem.dynamicParams()?.journalId?.toLong()?.let {
        // The intent is built with an empty Bundle, so the journal id only decides whether the
        // launch happens, and the result for code 109 comes back to this fragment's
        // onActivityResult.
        startActivityForResult(
            addChildOnBoardingIntent(requireContext(), Bundle()),
            109
        )
    }
}

private fun FeedFragment.addFollower(feedItem: GettingStartedAddFollowerCard) {
    feedItem.dynamicParams()?.journalId?.let { journalId ->
        startActivityForResult(addFollowerIntent(requireContext(), journalId.toLong()),
            107)
    }
}

private fun FeedFragment.openArticle(feedItem: ArticleCard) {
    val uiModel = feedItem.toUiModel()
    val id                  = uiModel.id
    val url                 = uiModel.contentUrl

    // The article opens in a custom tab only when the UI model has an id and a non-blank content
    // URL; a URL of only spaces, for example, leaves the tap with no effect.
    if (id != null && url != null && url.isNotBlank()) {
        customTabHelper.openUrl(requireContext(), url)
    }
}

private fun FeedFragment.openEntry(entryParams: EntryParams?) {
    val entryId         = entryParams?.entryId?.toLong()
    val journalId       = entryParams?.journalId?.toLong()

    // Both ids must be present, so params with entryId set but journalId null open nothing.
    if (entryId != null && journalId != null) {
        (requireActivity() as? MaterialDesignActivity)?.openEntry(journalId, entryId, null)
    }
}

private fun FeedFragment.addEntry(feedItem: GettingStartedAddMomentCard) {
    // The journal id is converted to Long before either branch, and the paywall branch uses plain
    // startActivity, so unlike request code 108 for the add-moment screen, no result comes back
    // from it.
    feedItem.dynamicParams()?.journalId?.let { journalId ->
        val journalIdValue = journalId.toLong()
        // Users above the old free tier are sent to the paywall instead
        if (Application.userSubscriptionType.permissionLevel > (UserType.OLD_FREE).permissionLevel) {
            startActivity(
                Intent(
                    requireContext(),
                    PayWallActivity::class.java
                )
            )
        } else {
            startActivityForResult(
                addMomentIntent(requireContext(), journalIdValue),
                108
            )
        }
    }
}
