/*
 * Wraps a raw parameter map as a feed item, reading and casting each article field once at
 * construction, so a wrong type under any key fails when the card is built.
 */
package com.melmelin.domain.model.feed.card

import com.melmelin.domain.model.feed.FeedItem

class ArticleCard(
    val uuid: String,
    val params: Map<String, Any?>,
) : FeedItem(uuid) {
    val brandLogoUrl: String? = params["brandLogoUrl"] as String?
    val brandName: String? = params["brandName"] as String?
    val subtitle: String = (params["subtitle"] ?: "") as String
    // Numeric values in params are stored as doubles.
    val articleId: Long = (params["articleId"] as Double).toLong()
    /**
     * The elvis applies after the cast, so a missing or null value gives false and this is never
     * actually null.
     */
    val sponsored: Boolean? = params["sponsored"] as Boolean? ?: false
    val trackingPixelUrl: String? = params["trackingPixelUrl"] as String?
    val recommendationId: String? = params["recommendationId"] as String?
    val articleUrl: String = (params["articleUrl"] ?: "") as String
    val thumbnailUrl: String = (params["thumbnailUrl"] ?: "") as String
}
