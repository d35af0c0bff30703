/*
 * Fluent contract for configuring one image request. Option methods return a builder to chain, and
 * into or submit ends the chain by binding the image to a view or by returning a future. Only
 * submit exposes a library type, FutureTarget, so callers stay tied to Glide there.
 */
package com.melmelin.integration.imageloading

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.FutureTarget

interface ImageRequestBuilder {
    fun placeholder(resId: Int): ImageRequestBuilder
    fun placeholder(drawable: Drawable): ImageRequestBuilder
    fun thumbnail(sizeMultiplier: Float): ImageRequestBuilder
    fun format(format: Bitmap.Config): ImageRequestBuilder
    fun circleCrop(): ImageRequestBuilder
    fun fitCenter(): ImageRequestBuilder
    fun error(resId: Int): ImageRequestBuilder
    fun override(width: Int, height: Int): ImageRequestBuilder
    fun centerCrop(): ImageRequestBuilder
    fun centerInside(): ImageRequestBuilder
    fun skipMemoryCache(skip: Boolean): ImageRequestBuilder
    fun preload(): ImageRequestBuilder
    fun transform(transformation: Transformations): ImageRequestBuilder
    fun diskCacheStrategy(strategy: CacheStrategy): ImageRequestBuilder
    fun into(target: ImageView)
    fun <T> submit(): FutureTarget<T>?
}
