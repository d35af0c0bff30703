/*
 * Top-level helpers that feed-card data-binding layouts call to decide visibility and text and to
 * set text, images, colors and backgrounds on views. The JvmName lets the generated binding code
 * call them as static methods of FeedViewsUtils. Remote images are loaded with Picasso only when
 * CacheKey.isWebFile accepts the URL. The onboarding adapters choose resources by the concrete
 * getting-started card class. A positive completion timestamp marks a card as completed.
 */
@file:JvmName("FeedViewsUtils")

package com.melmelin.feed.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.card.MaterialCardView
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.melmelin.R
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.common.feedmodel.card.local.GettingStartedAddChildCard
import com.melmelin.common.feedmodel.card.local.GettingStartedAddFollowerCard
import com.melmelin.common.feedmodel.card.local.GettingStartedAddMomentCard
import com.melmelin.helpers.CacheKey
import com.melmelin.model.Status
import com.melmelin.repository.NetworkState

// Refresh layout loader
fun isRefreshLayoutVisible(refreshNetworkState: NetworkState?) = refreshNetworkState?.status == Status.LOADING

/**
 * A null model counts as not sponsored.
 */
fun isSponsoredAvatarVisible(articleUiModel: ArticleCardUiModel?) = articleUiModel?.sponsored ?: false

/**
 * A null or blank image URL hides the image.
 */
fun isEntryAddedImageVisible(uiModel: EntryAddedCardUiModel) = !uiModel.entryImageUrl.isNullOrBlank()

fun entryAddedAction(uiModel: EntryAddedCardUiModel, context: Context): String? {
    // Returns null when journalName is null; otherwise it fills the type's actionPlaceholder
    // format string with the journal name.
    return uiModel.journalName?.let { context.resources.getString(uiModel.type.actionPlaceholder, it) }
}

fun isEntryAddedVideo(type: EntryAddedUiType) = type == EntryAddedUiType.VIDEO


@BindingAdapter("articleTypeLabel")
fun TextView.articleTypeLabel(isSponsored: Boolean?) {
    // Comparing against true treats a null flag as not sponsored.
    text = if (true == isSponsored) {
        resources.getString(R.string.articleCard_sponsored_title)
    } else {
        resources.getString(R.string.articleCard_default_title)
    }
}

@BindingAdapter("articleBrandName")
fun TextView.bpCardBrandName(brandName: String?) {
    // A null or blank brand name falls back to the default brand string.
    text = if (brandName.isNullOrBlank()) {
        resources.getString(R.string.bp_article_card_default_brand_name)
    } else {
        brandName
    }
}

@BindingAdapter("articleBrandImage")
fun ImageView.bpCardBrandImage(url: String?) {
    // takeIf turns a null or blank URL into null, so only then does the elvis branch set the
    // placeholder. A non-blank URL that isWebFile rejects leaves the current image unchanged.
    url.takeIf { it.isNullOrBlank().not() }?.run {
        // webfile key is URL so we can use it as key to load image
        if (CacheKey.isWebFile(this)) {
            Picasso.with(context)
                .load(this)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(this@bpCardBrandImage)
        }

    } ?: setImageResource(R.drawable.ic_brand_image_placeholder)
}

@BindingAdapter("articleUrl")
fun ImageView.articleUrl(url: String?) {
    // A null or blank URL leaves the view untouched, including its scale type.
    url.takeIf { it.isNullOrBlank().not() }?.run {
        scaleType = ImageView.ScaleType.CENTER_CROP
        if (CacheKey.isWebFile(this)) {
            // The solid placeholder color shows while loading. RGB_565 decodes without alpha at
            // two bytes per pixel.
            val color = ColorDrawable(ContextCompat.getColor(context, R.color.placeHolder))
            Picasso.with(context)
                .load(this)
                .placeholder(color)
                .config(Bitmap.Config.RGB_565)
                .into(this@articleUrl)
        }
    }
}

@BindingAdapter("backgroundColor")
fun MaterialCardView.backgroundColor(completedTimestamp: Long?) {
    // apply returns the non-null timestamp, so the white fallback runs only for null or
    // non-positive values. For example, 0 gives white and 1 gives the completed color.
    completedTimestamp
        ?.takeIf { it > 0 }
        ?.apply {
            setCardBackgroundColor(ContextCompat.getColor(context, R.color.onBoardingCompleted))
        } ?: run {
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.melmelin_white))
    }
}

@BindingAdapter("onboardingCardTitle")
fun TextView.setOnboardingCardTitle(feedItem: FeedItem?) {
    // A null item or any other FeedItem type matches no branch and leaves the current text as it
    // is. The next three adapters behave the same way.
    when (feedItem) {
        is GettingStartedAddMomentCard -> setText(R.string.getting_started_add_moment_title)

        is GettingStartedAddChildCard -> setText(R.string.getting_started_add_child_title)

        is GettingStartedAddFollowerCard -> setText(R.string.getting_started_add_follower_title)
    }
}

@BindingAdapter("onboardingCardSubTitle")
fun TextView.setOnboardingCardSubTitle(feedItem: FeedItem?) {
    when (feedItem) {
        is GettingStartedAddMomentCard -> setText(R.string.getting_started_add_moment_body)

        is GettingStartedAddChildCard -> setText(R.string.getting_started_add_child_body)

        is GettingStartedAddFollowerCard -> setText(R.string.getting_started_add_follower_body)

    }
}

@BindingAdapter("onboardingCardSuccess")
fun TextView.setOnboardingCardSuccess(feedItem: FeedItem?) {
    when (feedItem) {
        is GettingStartedAddMomentCard -> setText(R.string.getting_started_add_moment_success)

        is GettingStartedAddChildCard -> setText(R.string.getting_started_add_child_success)

        is GettingStartedAddFollowerCard -> setText(R.string.getting_started_add_follower_success)
    }
}

@BindingAdapter("onboardingCardImage")
fun ImageView.setOnboardingCardImage(feedItem: FeedItem?) {
    when (feedItem) {
        is GettingStartedAddMomentCard -> setImageResource(R.drawable.ic_onboarding_add_a_memory)

        is GettingStartedAddChildCard -> setImageResource(R.drawable.ic_profile_child)

        is GettingStartedAddFollowerCard -> setImageResource(R.drawable.ic_onboarding_add_family)
    }
}

@BindingAdapter("onboardingBackground")
fun View.setOnboardingBackground(feedItem: FeedItem?) {
    // A null item or a zero timestamp clears the background. A negative timestamp passes this
    // check and falls through to the type-based background.
    if ((feedItem?.completedAtTimestamp ?: 0) == 0L) {
        background = null
        return
    }

    when (feedItem) {
        is GettingStartedAddChildCard -> setBackgroundResource(R.drawable.bg_onboarding_add_child)

        is GettingStartedAddMomentCard -> setBackgroundResource(R.drawable.bg_onboarding_add_memory)

        is GettingStartedAddFollowerCard -> setBackgroundResource(R.drawable.bg_onboarding_add_follower)
    }
}

/**
 * A null timestamp is treated as 0, so it reads as not completed.
 */
fun isOnboardingCardCompleted(completedTimestamp: Long?) = ((completedTimestamp ?: 0) > 0)
