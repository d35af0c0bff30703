/*
 * Implements the ImageLoader abstraction on top of Glide. Each entry point starts a Glide request
 * from the application context in one mode (bitmap, download or plain load) and wraps it in a
 * GlideImageRequestBuilder for the caller to configure and finish. As a singleton, one instance
 * serves every injection point.
 */
package com.melmelin.integration.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.FutureTarget
import com.melmelin.integration.imageloading.ImageLoader
import com.melmelin.integration.imageloading.ImageRequestBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GlideImageLoader @Inject constructor(
    @ApplicationContext private val context: Context
) : AppGlideModule(), ImageLoader {

    override fun asBitmap(image: Any?): ImageRequestBuilder =
        GlideImageRequestBuilder(Glide.with(context).asBitmap().load(image))

    override fun download(image: Any?): ImageRequestBuilder =
        GlideImageRequestBuilder(Glide.with(context).download(image))

    override fun load(image: Any?): ImageRequestBuilder =
        GlideImageRequestBuilder(Glide.with(context).load(image))

    /**
     * A value that is not a FutureTarget reaches Glide as null through the safe cast, so callers
     * should pass the object returned by submit.
     */
    override fun clear(futureTarget: Any?) {
        Glide.with(context).clear(futureTarget as? FutureTarget<*>)
    }
}
