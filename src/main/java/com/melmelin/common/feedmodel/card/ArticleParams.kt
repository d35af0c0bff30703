/*
 * Exposes an article card's raw params map as typed read-only properties. Each property is
 * delegated to defaultNull over that same map, which also backs isEmpty in the base class.
 */
package com.melmelin.common.feedmodel.card

import com.melmelin.common.feedmodel.FeedItemParams
import com.melmelin.common.feedmodel.util.defaultNull

/**
 * Article dynamic params
 */
class ArticleParams(params: HashMap<String, Any>) : FeedItemParams(params) {
    val articleId by params.defaultNull<Number?>()
    val articleUrl by params.defaultNull<String?>()
    val sponsored by params.defaultNull<Boolean?>()
    val thumbnailUrl by params.defaultNull<String?>()
    val trackingPixelUrl by params.defaultNull<String?>()
}
