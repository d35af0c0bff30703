/*
 * Turns taps on feed cards and their menus into navigation, toasts or external intents, as
 * extension functions on FeedFragment. onFeedItemClickedAction picks a private helper by card
 * type. Each navigation helper builds a FeedFragmentDirections action and navigates only when the
 * current destination declares that action, so a tap that arrives after the feed has been left
 * does nothing. Follower and child navigation need a non-null journalId, and entry navigation
 * reads entryId from rawParams. A Context helper opens notification settings, and an ImageView
 * helper builds a Glide listener that sizes the view from the loaded image.
 */
package com.melmelin.feature.feed.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melmelin.R
import com.melmelin.domain.model.feed.FeedItem
import com.melmelin.domain.model.feed.card.ArticleCard
import com.melmelin.domain.model.feed.card.EntryAddedCard
import com.melmelin.domain.model.feed.card.FirstChildCard
import com.melmelin.domain.model.feed.card.FirstEntryCard
import com.melmelin.domain.model.feed.card.FirstFollowerCard
import com.melmelin.domain.model.feed.card.FlashbackCard
import com.melmelin.extension.goneIfNot

fun FeedFragment.onFeedItemClickedAction(feedItem: FeedItem) {
    // EntryAddedCard and FlashbackCard share one handler, and any FeedItem type not listed falls
    // through to the placeholder toast.
    when (feedItem) {
        is ArticleCard -> {
            openArticle(feedItem)
        }
        is EntryAddedCard, is FlashbackCard -> {
            openEntry(feedItem)
        }
        is FirstEntryCard -> {
            openCalendar()
        }
        is FirstChildCard -> {
            openChildProfile(feedItem)
        }
        is FirstFollowerCard -> {
            openFollowers()
        }
        else -> {
            Toast.makeText(requireContext(), "Not Implemented yet!", Toast.LENGTH_SHORT).show()
        }
    }
}

private fun FeedFragment.openFollowers() {
    // When journalId is null the tap is dropped silently, with no toast.
    journalId?.let { id ->
        val action = FeedFragmentDirections.feedToFamily(id)
        val controller = findNavController()
        // Navigate only when the current destination declares this action
        if (controller.currentDestination?.getAction(action.actionId) != null) {
            controller.navigate(action)
        }
    }
}

private fun FeedFragment.openChildProfile(feedItem: FeedItem) {
    // This type check repeats the caller's dispatch, so any other item passed here is ignored.
    if (feedItem is FirstChildCard) {
        journalId?.let {
            val action = FeedFragmentDirections.feedToChild(it, feedItem.childId)
            val controller = findNavController()
            if (controller.currentDestination?.getAction(action.actionId) != null) {
                controller.navigate(action)
            }
        }
    }
}

fun FeedFragment.openArticle(feedItem: ArticleCard) {
    val webpage = Intent(Intent.ACTION_VIEW)

    // An empty URL never becomes an intent and gets the same toast as a failed launch.
    if (feedItem.articleUrl.isEmpty()) {
        showUnavailableArticleToast()
    } else {
        webpage.data = Uri.parse(feedItem.articleUrl)
        // With no app able to handle the URI, startActivity throws ActivityNotFoundException; this
        // catch also covers any other exception and shows the toast instead.
        try {
            startActivity(webpage)
        } catch (e: Exception) {
            showUnavailableArticleToast()
        }
    }
}

private fun FeedFragment.showUnavailableArticleToast() {
    Toast.makeText(
            requireContext(), resources.getString(R.string.article_unavailable),
            Toast.LENGTH_SHORT
    ).show()
}

private fun FeedFragment.openEntry(feedItem: FeedItem) {
    // entryId must be in rawParams as a Double; a missing or non-Double value returns here before
    // any navigation. toLong drops any fraction, so 42.0 becomes 42.
    val entryId = (feedItem.rawParams?.get("entryId") as? Double)?.toLong() ?: return
    // Both branches build the same action, using the card's own journalId rather than the
    // fragment's.
    when (feedItem) {
        is FlashbackCard -> {
            val action = FeedFragmentDirections.feedToDayMoment(
                    feedItem.journalId,
                    entryId
            )
            val controller = findNavController()
            if (controller.currentDestination?.getAction(action.actionId) != null) {
                controller.navigate(action)
            }
        }
        is EntryAddedCard -> {
            val action = FeedFragmentDirections.feedToDayMoment(
                    feedItem.journalId,
                    entryId
            )
            val controller = findNavController()
            if (controller.currentDestination?.getAction(action.actionId) != null) {
                controller.navigate(action)
            }
        }
    }
}

private fun FeedFragment.openCalendar() {
    Toast.makeText(requireContext(), "Redirect to Calendar screen", Toast.LENGTH_SHORT).show()
}

fun FeedFragment.onFeedItemMenuClickedAction(feedItem: FeedItem, position: Int) {
    // The item and its list position travel as navigation arguments to the options destination.
    val action = FeedFragmentDirections.feedToFeedOptions(feedItem, position)
    val controller = findNavController()
    if (controller.currentDestination?.getAction(action.actionId) != null) {
        controller.navigate(action)
    }
}

fun Context.openNotificationSettings() {
    val intent = Intent()
    // The action and extra are raw strings; the extra carries this app's package name so the
    // settings screen opens for this app.
    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
    intent.putExtra("android.provider.extra.APP_PACKAGE", this.packageName)
    this.startActivity(intent)
}

fun ImageView.getFeedImageDisplayListener(loading: ProgressBar): RequestListener<Drawable> = object : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        loading.goneIfNot(false)
        // Returning false lets Glide go on with its default failure handling for the target.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // For an image 1200 wide and 800 tall the ratio string becomes "1200:800", and
        // ConstraintLayout sizes the view to that 3:2 shape.
        val width = resource?.intrinsicWidth ?: 0
        val height = resource?.intrinsicHeight ?: 0
        // The cast requires this ImageView to sit directly in a ConstraintLayout; otherwise it
        // throws ClassCastException.
        val params = layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "$width:$height"
        // Assigning layoutParams back requests a new layout, so the changed ratio takes effect.
        layoutParams = params
        loading.goneIfNot(false)
        return false
    }
}
