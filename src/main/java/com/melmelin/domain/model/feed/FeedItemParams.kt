/*
 * Abstract holder of a metadata map that exposes only whether the map is empty.
 */
package com.melmelin.domain.model.feed

abstract class FeedItemParams(private val params: Map<String, Any?>) {
    fun isEmpty() = params.isEmpty()
}
