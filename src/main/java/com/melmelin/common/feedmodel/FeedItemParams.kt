/*
 * Base for typed wrappers over a card's raw params map.
 */
package com.melmelin.common.feedmodel

import androidx.annotation.Keep

@Keep
abstract class FeedItemParams(private val params: Map<String, Any?>) {
    fun isEmpty() = params.isEmpty()
}
