/*
 * Entry points that start image requests in a given mode, plus a way to release submitted results.
 */
package com.melmelin.integration.imageloading

interface ImageLoader {
    fun asBitmap(image: Any?): ImageRequestBuilder
    fun download(image: Any?): ImageRequestBuilder
    fun load(image: Any?): ImageRequestBuilder
    fun clear(futureTarget: Any?)
}
