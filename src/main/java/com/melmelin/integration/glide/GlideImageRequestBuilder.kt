/*
 * Adapts a Glide RequestBuilder to the ImageRequestBuilder interface and translates the app's own
 * cache and transformation types into their Glide equivalents. Every option method applies its
 * setting to the wrapped builder and returns this wrapper, so calls chain until a terminal into or
 * submit starts the load. The wrapper keeps no state of its own beyond the wrapped builder.
 */
package com.melmelin.integration.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.FutureTarget
import com.melmelin.integration.imageloading.CacheStrategy
import com.melmelin.integration.imageloading.ImageRequestBuilder
import com.melmelin.integration.imageloading.Transformations

class GlideImageRequestBuilder(
    private val requestBuilder: RequestBuilder<*>
) : ImageRequestBuilder {

    override fun placeholder(resId: Int): ImageRequestBuilder {
        requestBuilder.placeholder(resId)
        return this
    }

    override fun placeholder(drawable: Drawable): ImageRequestBuilder {
        requestBuilder.placeholder(drawable)
        return this
    }

    /**
     * Glide first loads a scaled copy as a preview; for example, 0.25 requests a thumbnail at a
     * quarter of the target size.
     */
    override fun thumbnail(sizeMultiplier: Float): ImageRequestBuilder {
        requestBuilder.thumbnail(sizeMultiplier)
        return this
    }

    override fun format(format: Bitmap.Config): ImageRequestBuilder {
        // Only the two configs that Glide can prefer map directly; any other config, such as
        // ALPHA_8, falls back to Glide's default decode format.
        val decodeFormat = when (format) {
            Bitmap.Config.ARGB_8888 -> DecodeFormat.PREFER_ARGB_8888
            Bitmap.Config.RGB_565 -> DecodeFormat.PREFER_RGB_565
            else -> DecodeFormat.DEFAULT
        }
        requestBuilder.format(decodeFormat)
        return this
    }

    override fun circleCrop(): ImageRequestBuilder {
        requestBuilder.circleCrop()
        return this
    }

    override fun fitCenter(): ImageRequestBuilder {
        requestBuilder.fitCenter()
        return this
    }

    override fun error(resId: Int): ImageRequestBuilder {
        requestBuilder.error(resId)
        return this
    }

    override fun override(width: Int, height: Int): ImageRequestBuilder {
        requestBuilder.override(width, height)
        return this
    }

    override fun centerCrop(): ImageRequestBuilder {
        requestBuilder.centerCrop()
        return this
    }

    override fun centerInside(): ImageRequestBuilder {
        requestBuilder.centerInside()
        return this
    }

    override fun skipMemoryCache(skip: Boolean): ImageRequestBuilder {
        requestBuilder.skipMemoryCache(skip)
        return this
    }

    /**
     * Starts fetching the image without a target, so a later load of the same model can be served
     * from cache.
     */
    override fun preload(): ImageRequestBuilder {
        requestBuilder.preload()
        return this
    }

    override fun transform(transformation: Transformations): ImageRequestBuilder {
        // toInt truncates the radius toward zero, so 8.7f gives corners of 8 pixels.
        when (transformation) {
            is Transformations.CircleCrop -> requestBuilder.transform(CircleCrop())
            is Transformations.RoundedCorners -> requestBuilder.transform(
                RoundedCorners(
                    transformation.radius.toInt()
                )
            )
        }
        return this
    }

    override fun diskCacheStrategy(strategy: CacheStrategy): ImageRequestBuilder {
        // Each sealed option maps one-to-one onto the Glide strategy of the same name.
        when (strategy) {
            CacheStrategy.All -> requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)
            CacheStrategy.None -> requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE)
            CacheStrategy.Data -> requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA)
            CacheStrategy.Resource -> requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            CacheStrategy.Automatic -> requestBuilder.diskCacheStrategy(
                DiskCacheStrategy.AUTOMATIC
            )
        }
        return this
    }

    override fun into(target: ImageView) {
        requestBuilder.into(target)
    }

    /**
     * The cast cannot check T at runtime because of erasure. The caller must pick a T that matches
     * the load mode, such as Bitmap after asBitmap or File after download. A wrong choice fails
     * only when the result is read.
     */
    override fun <T> submit(): FutureTarget<T>? {
        @Suppress("UNCHECKED_CAST")
        val future = requestBuilder.submit() as? FutureTarget<T>
        return future
    }
}
