package com.melmelin.common.feedmodel.card

import com.google.gson.annotations.Expose
import com.melmelin.common.feedmodel.FeedItem

/**
 * Single article card to be shown in the list presentation
 */
class ArticleCard(uuid: String, @Expose val article: ArticleGroup? = null) : FeedItem(uuid) {

    /**
     * Null when the card has no params; otherwise a typed view over them.
     */
    override fun dynamicParams() = rawParams?.let { ArticleParams(it) }
}
