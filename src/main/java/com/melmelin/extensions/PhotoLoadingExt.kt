/*
 * Extension functions that load images into an ImageView from a URL, a file path or a resource,
 * mostly through Glide, with a Picasso path as an alternative. The short loadFromUrl and
 * loadFromFile overloads fill in defaults and funnel into loadImageUrl or loadImageFile, which
 * build one request per call and start it at once. Throughout, -1 marks an unset placeholder or
 * size dimension. The transformation is typed Any, so its library type decides whether it is
 * applied. URL loads default to ARGB_8888, while file loads default to RGB_565.
 */
package com.melmelin.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Size
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import java.io.File

fun ImageView.loadFromUrl(url: String?) {
    // A null URL returns without starting a request, so the view keeps whatever it already shows.
    if (url == null) return
    loadFromUrl(url, null, -1)
}

fun ImageView.loadFromUrl(url: String, size: Size?) {
    loadFromUrl(url, size, -1)
}

fun ImageView.loadFromUrl(url: String, size: Size?, placeholder: Int) {
    loadFromUrl(url, size, placeholder, Bitmap.Config.ARGB_8888)
}

fun ImageView.loadFromUrl(
    url: String,
    size: Size?,
    placeholder: Int = -1,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888
) {
    loadImageUrl(url, this, size, placeholder, config, null, null)
}

fun ImageView.loadFromUrl(
    url: String,
    size: Size?,
    placeholder: Int = -1,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888,
    transformation: Any?
) {
    loadImageUrl(url, this, size, placeholder, config, transformation, null)
}

fun ImageView.loadFromUrl(
    url: String,
    size: Size?,
    placeholder: Int = -1,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888,
    transformation: Any?,
    networkPolicy: NetworkPolicy?,
    useGlide: Boolean = true
) {
    // Only this overload can reach the Picasso path, by passing useGlide false, and the network
    // policy matters only there.
    loadImageUrl(
        url,
        this,
        size,
        placeholder,
        config,
        transformation,
        networkPolicy,
        useGlide
    )
}

/**
 * Builds a Glide request directly rather than through loadImageUrl, adding a drawable placeholder
 * fallback and an error image.
 */
fun ImageView.loadFromUrlWithPolicy(
    url: String,
    size: Size?,
    placeholder: Int = -1,
    placeholderDrawable: Drawable? = null,
    error: Int = -1,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888,
    transformation: Any?,
    policy: NetworkPolicy? = NetworkPolicy.OFFLINE
) {
    val builder = Glide.with(this.context).load(url)
    // Both dimensions must be set for an override; Size(300, -1) is skipped, and Glide sizes the
    // image from the view.
    if (size != null && size.width != -1 && size.height != -1) {
        builder.override(size.width, size.height)
    }

    // A resource placeholder wins, and the drawable is used only when placeholder is -1.
    if (placeholder != -1) {
        builder.placeholder(placeholder)
    } else placeholderDrawable?.let {
        builder.placeholder(placeholderDrawable)
    }

    if (error != -1) {
        builder.error(error)
    }

    // Only RGB_565 selects the smaller decode format; every other config, such as ALPHA_8, decodes
    // as ARGB_8888.
    if (config == Bitmap.Config.RGB_565) {
        builder.format(DecodeFormat.PREFER_RGB_565)
    } else {
        builder.format(DecodeFormat.PREFER_ARGB_8888)
    }
    // A Glide BitmapTransformation replaces the center crop; any other object, including a Picasso
    // Transformation, is ignored here.
    if (transformation is BitmapTransformation) {
        builder
            .transform(transformation)
            .into(this)
    } else {
        // DiskCacheStrategy.ALL keeps both the fetched data and the cropped result on disk.
        builder
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(this)
    }
}

/**
 * Image loading using Glide or Picasso
 *
 * @param url            to load image from
 * @param image          to load image into
 * @param size           of image
 * @param placeholder    resource for background
 * @param transformation for customized image
 */
@Suppress("DEPRECATION")
fun loadImageUrl(
    url: String,
    image: ImageView,
    size: Size?,
    placeholder: Int,
    config: Bitmap.Config,
    transformation: Any?,
    networkPolicy: NetworkPolicy? = NetworkPolicy.OFFLINE,
    useGlide: Boolean = true
) {
    // The two branches mirror each other but crop differently: Glide center-crops even without a
    // size, while Picasso crops only once a resize target exists, because its centerCrop needs
    // one.
    if (useGlide) {
        val builder: RequestBuilder<Drawable> = Glide.with(image.context).load(url)

        if (size != null && size.width != -1 && size.height != -1) {
            builder.override(size.width, size.height)
        }
        if (placeholder != -1) {
            builder.placeholder(placeholder)
        }
        if (config === Bitmap.Config.RGB_565) {
            builder.format(DecodeFormat.PREFER_RGB_565)
        } else {
            builder.format(DecodeFormat.PREFER_ARGB_8888)
        }
        // A Picasso Transformation passed with useGlide true is dropped here, and center crop
        // applies instead.
        if (transformation is BitmapTransformation) {
            builder.transform(transformation).into(image)
        } else {
            builder.centerCrop().into(image)
        }
    } else {
        val creator: RequestCreator = Picasso.with(image.context).load(url)

        if (size != null && size.width != -1 && size.height != -1) {
            creator.resize(size.width, size.height).centerCrop()
        }

        if (placeholder != -1) {
            creator.placeholder(placeholder)
        }
        creator.config(config)
        if (transformation is com.squareup.picasso.Transformation) {
            creator.transform(transformation)
        }

        // A null policy leaves Picasso's default network and cache behaviour. The OFFLINE default
        // applies only when a caller omits the argument, and the loadFromUrl overload always
        // passes one.
        networkPolicy?.let { creator.networkPolicy(it) }
        creator.into(image)
    }
}

fun ImageView.loadFromFile(filePath: String) {
    loadFromFile(filePath, null, -1)
}

fun ImageView.loadFromFile(filePath: String, size: Size?) {
    loadFromFile(filePath, size, -1)
}

fun ImageView.loadFromFile(
    filePath: String,
    size: Size?,
    placeholder: Int = -1
) {
    // File overloads pass RGB_565, so images from disk decode at two bytes per pixel unless a
    // caller asks otherwise.
    loadFromFile(filePath, size, placeholder, Bitmap.Config.RGB_565)
}

fun ImageView.loadFromFile(
    filePath: String,
    size: Size?,
    placeholder: Int = -1,
    config: Bitmap.Config = Bitmap.Config.RGB_565
) {
    loadFromFile(filePath, size, placeholder, config, null)
}

fun ImageView.loadFromFile(
    filePath: String,
    size: Size?,
    placeholder: Int = -1,
    config: Bitmap.Config = Bitmap.Config.RGB_565,
    transformation: Any?
) {
    loadImageFile(filePath, this, size, placeholder, config, transformation)
}

fun ImageView.loadFromResource(resourceId: Int) {
    // Passing the view itself ties the request to its host's lifecycle. No size, placeholder or
    // crop is applied.
    Glide.with(this).load(resourceId).into(this)
}

/**
 * Image loading using Glide or Picasso
 *
 * @param filePath of image
 * @param image    view
 * @param size     of image
 */
@Suppress("DEPRECATION")
fun loadImageFile(
    filePath: String,
    image: ImageView,
    size: Size?,
    placeholder: Int,
    config: Bitmap.Config,
    transformation: Any?,
    useGlide: Boolean = true
) {
    if (useGlide) {
        val builder: RequestBuilder<Drawable> = Glide.with(image.context).load(File(filePath))
        if (size != null && size.width != -1 && size.height != -1) {
            builder.override(size.width, size.height)
        }
        if (placeholder != -1) {
            builder.placeholder(placeholder)
        }
        if (config === Bitmap.Config.RGB_565) {
            builder.format(DecodeFormat.PREFER_RGB_565)
        } else {
            builder.format(DecodeFormat.PREFER_ARGB_8888)
        }
        if (transformation is BitmapTransformation) {
            builder.transform(transformation).into(image)
        } else {
            builder.centerCrop().into(image)
        }
    } else {
        // loadFromFile never passes useGlide, so this Picasso branch runs only for direct callers
        // that pass false.
        val creator: RequestCreator = Picasso.with(image.context)
            .load(File(filePath))
        if (size != null && size.width != -1 && size.height != -1) {
            creator.resize(size.width, size.height).centerCrop()
        }
        if (placeholder != -1) {
            creator.placeholder(placeholder)
        }
        creator.config(config)
        if (transformation is com.squareup.picasso.Transformation) {
            creator.transform(transformation)
        }
        creator.into(image)
    }
}
